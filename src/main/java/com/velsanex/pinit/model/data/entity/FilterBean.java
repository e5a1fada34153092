/*
 * Holds a filter's name, an int drawable id and a type code; only the type can change after
 * construction.
 */
package com.velsanex.pinit.model.data.entity;

public class FilterBean {

    private String filterName;
    private int drawableId;
    private int filterType;

    public FilterBean(String filterName, int drawableId, int filterType) {
        this.filterName = filterName;
        this.drawableId = drawableId;
        this.filterType = filterType;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }
}
