package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum DBEngineType {
    TS,TS_ONLY,TP_TS,P3E_TS;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static DBEngineType convertToEnum(String code) {
        for (DBEngineType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
