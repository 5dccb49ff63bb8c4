/*
 * One province's id and name with its list of cities, the top of the province, city, district
 * tree.
 */
package com.melbemex.ikit.common.model;

import java.util.List;

public class ProvinceInfo {
    public List<CityInfo> data;
    public int id;
    public String name;
}
