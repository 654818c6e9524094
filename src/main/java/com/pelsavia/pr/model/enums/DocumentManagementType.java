package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum DocumentManagementType {
    DM_Local,DM_iManage;

    /**
     * The stored code equals the constant name. Renaming a constant changes what is written and
     * makes existing rows convert to null.
     */
    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static DocumentManagementType convertToEnum(String code) {
        // Exact, case-sensitive match, so "dm_local" gives null.
        for (DocumentManagementType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
