/*
 * Acts as a value key: equality and hash both come from the namespace and the name together, so it
 * can serve as a map key.
 */
package com.pelsavia.pr.model;

/** Key of a stored setting: namespace plus setting name. */
public class SettingId implements java.io.Serializable {
    private String namespace;
    private String settingName;
    public String getNamespace() { return namespace; }
    public void setNamespace(String v) { namespace = v; }
    public String getSettingName() { return settingName; }
    public void setSettingName(String v) { settingName = v; }
    public SettingId() {}
    public SettingId(String namespace, String settingName) { this.namespace = namespace; this.settingName = settingName; }
    /**
     * Two ids are equal only when the namespace and the name both match, with null matching null.
     * The instanceof test also rejects a null argument.
     */
    @Override public boolean equals(Object o) { return o instanceof SettingId && java.util.Objects.equals(namespace, ((SettingId) o).namespace) && java.util.Objects.equals(settingName, ((SettingId) o).settingName); }
    /**
     * The hash agrees with equals, so equal ids hash alike. Changing either field while the id is
     * a key in a hash map makes the entry unfindable.
     */
    @Override public int hashCode() { return java.util.Objects.hash(namespace, settingName); }
}
