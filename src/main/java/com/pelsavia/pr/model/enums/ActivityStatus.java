package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum ActivityStatus {
    TK_NotStart,TK_Active,TK_Complete;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static ActivityStatus convertToEnum(String code) {
        for (ActivityStatus v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
