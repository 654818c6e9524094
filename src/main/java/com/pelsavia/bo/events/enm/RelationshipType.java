/*
 * Enumerates four finish/start relationship kinds, each holding an int value, a label and a stored
 * code; fromString maps stored codes back to constants.
 */
package com.pelsavia.bo.events.enm;

public enum RelationshipType {
	
	FINISH_TO_START(0, "Finish to Start", "PR_FS"),
	FINISH_TO_FINISH(1, "Finish to Finish", "PR_FF"),
	START_TO_START(2, "Start to Start", "PR_SS"),
	START_TO_FINISH(3, "Start to Finish", "PR_SF"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RelationshipType(int value, String description, String dbValue) {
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
    
    public static RelationshipType fromString(String value) {
    	RelationshipType[] types = RelationshipType.values();
    	// The two letters after "PR_" follow the label's word order: "PR_SF" returns
    	// START_TO_FINISH (value 3) and "PR_FS" returns FINISH_TO_START, so the order of the
    	// letters matters.
    	for (RelationshipType type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RelationshipType.NULL;
    }
}
