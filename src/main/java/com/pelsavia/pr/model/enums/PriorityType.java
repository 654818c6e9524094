package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum PriorityType {
    PT_Lowest,PT_Low,PT_Normal,PT_High,PT_Top;

    /**
     * Returns the constant name, so renaming a constant changes both the stored code and the code
     * matched.
     */
    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static PriorityType convertToEnum(String code) {
        for (PriorityType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
