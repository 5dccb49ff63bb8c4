/*
 * One city's id and name with its list of districts.
 */
package com.melbemex.ikit.common.model;

import java.util.List;

/**
 * 市
 */
public class CityInfo {
    public List<AreaInfo> data;
    public int id;
    public String name;
}
