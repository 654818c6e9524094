package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum ActivityType {
    TT_Task,TT_Rsrc,TT_Mile,TT_StartMile,TT_FinMile,TT_LOE,TT_WBS;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static ActivityType convertToEnum(String code) {
        for (ActivityType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
