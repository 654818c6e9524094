/*
 * Holds a unit's numeric id and its abbreviation text, as a plain bean with no validation or
 * defaults.
 */
package com.pelsavia.pr.model;

public class UnitOfMeasure implements java.io.Serializable {
    private Integer unitId;
    private String abbreviation;
    public Integer getUnitId() { return unitId; }
    public void setUnitId(Integer v) { unitId = v; }
    public String getAbbreviation() { return abbreviation; }
    public void setAbbreviation(String v) { abbreviation = v; }
}
