/*
 * An area id and display name, read-only once filled from the answer.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * One area of the "areaList" answer, kept in Global.areas.
 */
public class Area {
    private int areaId;
    private String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
