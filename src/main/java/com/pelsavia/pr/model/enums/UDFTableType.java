package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum UDFTableType {
    /**
     * This is the only code, so any other stored value converts to null.
     */
    TASKPROC;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static UDFTableType convertToEnum(String code) {
        for (UDFTableType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
