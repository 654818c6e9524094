package com.pelsavia.pr.model.enums;

/** Stored codes of the column; each constant is named after its code. */
public enum ResourceType {
    /**
     * RT_Labor is the type AddActivitiesServiceImpl checks before making a resource the activity's
     * own.
     */
    RT_Labor,RT_Equip,RT_Mat;

    public String dbValue() { return name(); }

    /** The constant for a stored code; null for null or an unknown code. */
    public static ResourceType convertToEnum(String code) {
        for (ResourceType v : values()) if (v.name().equals(code)) return v;
        return null;
    }
}
