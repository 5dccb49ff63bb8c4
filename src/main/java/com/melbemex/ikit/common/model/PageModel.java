/*
 * Paging cursor: current is the page number, starting at 0 as an int default, and size is the page
 * length, defaulting to 10.
 */
package com.melbemex.ikit.common.model;

public class PageModel {
    private int current; //第几页
    public int size = 10; // 每页多少条数据

    public int getCurrent() {
        return current;
    }
    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Moves the cursor forward by exactly one page.
     */
    public void setCurrentAdd(){
        this.current ++;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
