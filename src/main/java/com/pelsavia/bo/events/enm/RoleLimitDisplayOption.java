/*
 * Offers two role-limit display options and a NULL fallback, each with an int value, a label and a
 * stored code; fromString turns a stored code back into its constant.
 */
package com.pelsavia.bo.events.enm;

public enum RoleLimitDisplayOption {

    CUSTOM(0, "Custom Role Limit", "Custom"),
    PRIMARY_ROLE(1, "Calculated Primary Resources Limit", "PrimaryRole"),
    NULL(-1, "", "");

    private final int value;
    private final String description;
    private final String dbValue;

    private RoleLimitDisplayOption(int value, String description, String dbValue) {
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

    public static RoleLimitDisplayOption fromString(String value) {
        RoleLimitDisplayOption[] types = RoleLimitDisplayOption.values();
        for (RoleLimitDisplayOption type : types) {
            // Codes are plain words: "PrimaryRole" yields PRIMARY_ROLE (value 1) and "Custom"
            // yields CUSTOM. "primaryrole" or the label text yields NULL.
            if(type.getDbValue().equals(value))
                return type;
        }
        return RoleLimitDisplayOption.NULL;
    }
}
