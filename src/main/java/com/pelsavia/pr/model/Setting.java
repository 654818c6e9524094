/*
 * Pairs a SettingId key with its string value. The two-argument constructor fills both fields at
 * once, while the no-argument one leaves both null.
 */
package com.pelsavia.pr.model;

public class Setting implements java.io.Serializable {
    private SettingId id;
    private String settingValue;
    public SettingId getId() { return id; }
    public void setId(SettingId v) { id = v; }
    public String getSettingValue() { return settingValue; }
    public void setSettingValue(String v) { settingValue = v; }
    public Setting() {}
    public Setting(SettingId id, String settingValue) { this.id = id; this.settingValue = settingValue; }
}
