/*
 * Lists positive currency layout patterns with int values 0 to 3 plus NULL. Each constant's
 * description and stored code are the same pattern string, so fromString also resolves the text
 * shown to a user.
 */
package com.pelsavia.bo.events.enm;

public enum PositiveCurrencyFormat {
	
	SYMBOL_NUMBER(0, "#1.1", "#1.1"),
	NUMBER_SYMBOL(1, "1.1#", "1.1#"),
	SYMBOL_SPACE_NUMBER(2, "# 1.1", "# 1.1"),
	NUMBER_SPACE_SYMBOL(3, "1.1 #", "1.1 #"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private PositiveCurrencyFormat(int value, String description, String dbValue) {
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
    
    public static PositiveCurrencyFormat fromString(String value) {
    	PositiveCurrencyFormat[] types = PositiveCurrencyFormat.values();
    	for (PositiveCurrencyFormat type : types) {
    		// Spaces count in the comparison: "# 1.1" gives SYMBOL_SPACE_NUMBER and "#1.1" gives
    		// SYMBOL_NUMBER, while any unlisted pattern gives NULL.
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return PositiveCurrencyFormat.NULL;
    }
}
