/*
 * Holds an errors array, a success flag and data with one content string.
 */
package com.prilalia.drainagecalculator.beans;

public class Content {
	public Error[] errors;
	public boolean success;
	public Data data;

	private static class Error {
	}

	public static class Data {
		public String content;
	}
}
