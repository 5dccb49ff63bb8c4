/*
 * Serializable company with id, name, phone, address and type, all read-only; an id the reply
 * leaves out reads as null.
 */
package com.melbemex.ikit.coder.home.model;

import java.io.Serializable;

public class CodeCompanyModel implements Serializable {
    private Integer id;
    private String name;
    private String phone;
    private String address;
    private String type;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }
}
