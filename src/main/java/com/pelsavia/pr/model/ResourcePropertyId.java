/*
 * Composite key of a resource id and a property name, both plain values with a setter each and no
 * checks.
 */
package com.pelsavia.pr.model;

public class ResourcePropertyId implements java.io.Serializable {
    private Integer resourceId;
    private String propertyName;
    public Integer getResourceId() { return resourceId; }
    public void setResourceId(Integer v) { resourceId = v; }
    public String getPropertyName() { return propertyName; }
    public void setPropertyName(String v) { propertyName = v; }
}
