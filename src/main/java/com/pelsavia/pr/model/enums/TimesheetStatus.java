package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum TimesheetStatus {
    TS_Active,TS_Submitted,TS_Review,TS_Approv,TS_Reject,TS_NotStarted,TS_ReActive;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static TimesheetStatus convertToEnum(String code) {
        for (TimesheetStatus v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
