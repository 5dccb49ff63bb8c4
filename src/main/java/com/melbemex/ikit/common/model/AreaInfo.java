/*
 * Plain holder for one district's numeric id and display name.
 */
package com.melbemex.ikit.common.model;

/**
 * 区
 */
public class AreaInfo {
    public int id;
    public String name;
}
