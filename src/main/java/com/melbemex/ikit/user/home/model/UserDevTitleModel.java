/*
 * Mutable, Serializable item with an int id, a name and a chosen flag, read through isChoose and
 * changed by setChoose.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class UserDevTitleModel implements Serializable {

    /**
     * id : 1
     * name : 加气站
     * isChoose:true
     */

    private int id;
    private String name;
    /**
     * Defaults to false, so a new item starts unchosen until setChoose(true) is called.
     */
    private boolean isChoose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
