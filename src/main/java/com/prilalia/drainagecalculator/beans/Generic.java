/*
 * Holds errors, a success flag and a data object without fields.
 */
package com.prilalia.drainagecalculator.beans;

public class Generic {
    public Error[] errors;
    public boolean success;
    public Data data;

    private static class Error {
    }

    private static class Data {
    }
}
