/*
 * Holds a manufacturers string and a model string as a plain bean with no checks, so both stay
 * null until their setters are called.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerFactoryAndTypeModel {
    private String manufacturers;
    private String model;

    public String getManufacturers() {
        return manufacturers;
    }

    public String getModel() {
        return model;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
