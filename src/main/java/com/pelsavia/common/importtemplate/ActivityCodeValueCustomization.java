package com.pelsavia.common.importtemplate;

/** A code value of a code type line and its new value. */
public class ActivityCodeValueCustomization
{
    private String activityCodeValue;
    /**
     * This is separate from the renameTo of the code type line that holds this value.
     */
    private String renameTo;

    public String getActivityCodeValue() { return activityCodeValue; }
    public void setActivityCodeValue(String activityCodeValue) { this.activityCodeValue = activityCodeValue; }
    public String getRenameTo() { return renameTo; }
    public void setRenameTo(String renameTo) { this.renameTo = renameTo; }
}
