/*
 * Lists rate source preferences whose stored code is the decimal text of the int value; for
 * example, ASKME has value 2 and code "2". fromString resolves such codes back to constants.
 */
package com.pelsavia.bo.events.enm;

public enum RateSourcePreference {
	
	RESOURCE(0, "Resource", "0"),
	ROLE(1, "Role", "1"),
	ASKME(2, "Ask Me", "2"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RateSourcePreference(int value, String description, String dbValue) {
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
    
    public static RateSourcePreference fromString(String value) {
    	RateSourcePreference[] types = RateSourcePreference.values();
    	// Matching is by string equality, not numeric parsing. So "2" returns ASKME, but " 2" or
    	// "02" returns NULL, as does "-1", since NULL's own code is not "-1".
    	for (RateSourcePreference type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RateSourcePreference.NULL;
    }
}
