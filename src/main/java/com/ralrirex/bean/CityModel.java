/*
 * A plain public id and name pair, both set by the only constructor.
 */
package com.ralrirex.bean;

public class CityModel {
    public CityModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int id;
    public String name;
}
