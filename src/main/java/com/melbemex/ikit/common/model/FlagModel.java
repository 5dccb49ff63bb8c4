/*
 * Reply carrying one boolean flag, false unless filled in.
 */
package com.melbemex.ikit.common.model;

public class FlagModel {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
