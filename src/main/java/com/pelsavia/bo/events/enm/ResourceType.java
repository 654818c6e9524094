/*
 * Lists resource kinds, each with an int value, a label and a stored code; fromString resolves a
 * stored code to its kind, or to NULL.
 */
package com.pelsavia.bo.events.enm;

public enum ResourceType {
	
	LABOR(0, "Labor", "RT_Labor"),
	/**
	 * NONLABOR's code is "RT_Equip", which matches neither its name nor its label, so
	 * fromString("RT_Equip") is the only string that yields it.
	 */
	NONLABOR(1, "Nonlabor", "RT_Equip"),
	MATERIAL(2, "Material", "RT_Mat"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private ResourceType(int value, String description, String dbValue) {
        this.value = value;
        this.description = description;
        this.dbValue = dbValue;
    }

    public int getValue() {
        return value;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getDescription() {
        return description;
    }
    
    public static ResourceType fromString(String value) {
    	ResourceType[] types = ResourceType.values();
    	for (ResourceType type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return ResourceType.NULL;
    }
}
