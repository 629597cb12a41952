/*
 * Plain holder of a type string and four string values.
 */
package com.prilalia.drainagecalculator.beans;

public class ItemDB {
    public String type;
    public String value1;
    public String value2;
    public String value3;
    public String value4;
}
