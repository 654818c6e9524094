/*
 * Serializable name and value string pair with plain accessors; both start null and nothing is
 * checked.
 */
package com.pelsavia.pr.common.datarec;

public class DrProperty implements java.io.Serializable {
    private String name;
    private String value;
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getValue() { return value; }
    public void setValue(String v) { value = v; }
}
