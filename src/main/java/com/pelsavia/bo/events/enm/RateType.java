/*
 * Enumerates five price-per-unit rate slots with int values 0 to 4 and stored codes, plus NULL;
 * fromString maps a stored code to its slot.
 */
package com.pelsavia.bo.events.enm;

public enum RateType {
	
	/**
	 * The first slot's code has no digit, while later codes end in 2 to 5, so the value is one
	 * below that digit: "COST_PER_QTY3" resolves to COSTPERQTY3 with value 2.
	 */
	COSTPERQTY(0, "Price / Unit", "COST_PER_QTY"),
	COSTPERQTY2(1, "Price / Unit 2", "COST_PER_QTY2"),
	COSTPERQTY3(2, "Price / Unit 3", "COST_PER_QTY3"),
	COSTPERQTY4(3, "Price / Unit 4", "COST_PER_QTY4"),
	COSTPERQTY5(4, "Price / Unit 5", "COST_PER_QTY5"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RateType(int value, String description, String dbValue) {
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
    
    public static RateType fromString(String value) {
    	RateType[] types = RateType.values();
    	for (RateType type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RateType.NULL;
    }
}
