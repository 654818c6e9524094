package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum PegasusTaskStatus {
    /**
     * Codes match exactly and case-sensitively; renaming a constant changes what is stored and
     * what is read.
     */
    PTS_NotStart,PTS_Active,PTS_Complete,PTS_Review,PTS_Reject,PTS_Invalid;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static PegasusTaskStatus convertToEnum(String code) {
        for (PegasusTaskStatus v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
