package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum ProjectWBSStatus {
    WS_Open,WS_Closed;

    /**
     * Returns the constant name, so renaming a constant changes both the stored code and the code
     * matched.
     */
    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static ProjectWBSStatus convertToEnum(String code) {
        for (ProjectWBSStatus v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
