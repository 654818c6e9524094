/*
 * Holds one property value for a resource, keyed by a ResourcePropertyId that pairs the resource
 * id with the property name.
 */
package com.pelsavia.pr.model;

public class ResourceProperty implements java.io.Serializable {
    private ResourcePropertyId id;
    private String propertyValue;
    public ResourcePropertyId getId() { return id; }
    public void setId(ResourcePropertyId v) { id = v; }
    public String getPropertyValue() { return propertyValue; }
    public void setPropertyValue(String v) { propertyValue = v; }
}
