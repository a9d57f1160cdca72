// Stand-in for part of the Baidu location SDK (com.baidu.location.Poi; vendor SDK, not available): a point of interest near a location.
package com.baidu.location;

public class Poi {
    public String id;
    public String name;
    public double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }
}
