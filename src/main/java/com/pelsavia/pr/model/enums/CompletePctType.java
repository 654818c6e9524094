package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum CompletePctType {
    CP_Drtn,CP_Units,CP_Phys;

    /**
     * The stored code equals the constant name. Renaming a constant changes what is written and
     * makes existing rows convert to null.
     */
    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static CompletePctType convertToEnum(String code) {
        // Exact, case-sensitive match, so "cp_units" gives null.
        for (CompletePctType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
