package com.pelsavia.common.importtemplate;

/**
 * Import template line for a resource: its id and name, the resource to import it under, and
 * the id of an existing resource it maps to.
 */
public class ResourceCustomization extends ImportCustomization
{
    private String id;
    private String type;
    /**
     * Holds a reference to another resource line. mappedId, by contrast, is a plain id string.
     */
    private ResourceCustomization importUnder;
    private String mappedId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public ResourceCustomization getImportUnder() { return importUnder; }
    public void setImportUnder(ResourceCustomization importUnder) { this.importUnder = importUnder; }
    public String getMappedId() { return mappedId; }
    public void setMappedId(String mappedId) { this.mappedId = mappedId; }
}
