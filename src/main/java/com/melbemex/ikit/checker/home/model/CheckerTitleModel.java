/*
 * Pairs a display name with a boolean checked flag, both read and written directly; the flag
 * starts false until set.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerTitleModel {

    private String name;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }
}
