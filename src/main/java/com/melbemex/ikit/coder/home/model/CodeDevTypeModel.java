/*
 * Device type from the server: value code and display name, read-only.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeDevTypeModel {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
