package com.melbemex.ikit.coder.home.model;

/**
 * A device type: its name and value (the type code) from the server, the local icon, and whether
 * it is the chosen one in a list.
 */
public class CodeDevTitleModel {
    private String name;
    private String value;
    private int icon;
    private boolean choose;

    public CodeDevTitleModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
