/*
 * Holds a menu entry's int icon, its name and a Class value, all set by the constructor and
 * replaceable through the setters.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeMenuModel {
    private int icon;//图标
    private String name;//名称
    /**
     * Raw Class type, so any class can be stored; nothing here checks what it is.
     */
    private Class tClass;

    public CodeMenuModel(int icon, String name, Class tClass) {
        this.icon = icon;
        this.name = name;
        this.tClass = tClass;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Class gettClass() {
        return tClass;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void settClass(Class tClass) {
        this.tClass = tClass;
    }
}
