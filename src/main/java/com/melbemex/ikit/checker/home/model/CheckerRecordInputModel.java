/*
 * Holds one input row's type, value, hint and hour and minute unit strings as plain data, with no
 * validation.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerRecordInputModel {
    /**
     * This field is public and also has accessors, so code can read or change it either way. As an
     * int it starts at 0 and is never null.
     */
    public int type;

    private String unitHour;
    private String unitMin;

    private String value;
    private String hint;

    public String getHint() {
        return hint;
    }

    public int getType() {
        return type;
    }

    public String getUnitHour() {
        return unitHour;
    }

    public String getUnitMin() {
        return unitMin;
    }

    public String getValue() {
        return value;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitHour(String unitHour) {
        this.unitHour = unitHour;
    }

    public void setUnitMin(String unitMin) {
        this.unitMin = unitMin;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
