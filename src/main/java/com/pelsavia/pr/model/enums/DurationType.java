package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum DurationType {
    DT_FixedQty,DT_FixedDUR2,DT_FixedRate,DT_FixedDrtn;

    /**
     * The stored code equals the constant name. Renaming a constant changes what is written and
     * makes existing rows convert to null.
     */
    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static DurationType convertToEnum(String code) {
        // Exact, case-sensitive match, so "dt_fixedqty" gives null.
        for (DurationType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
