/*
 * Serializable bean describing a user column: its id, the table it belongs to, its name, its
 * display label and its logical data type, each with a plain get and set pair.
 */
package com.pelsavia.pr.common.datarec;

public class DrUserCol implements java.io.Serializable {
    /**
     * Integer rather than int, so it reads null until setUserColId is called.
     */
    private Integer userColId;
    private String logicalDataType;
    private String tableName;
    private String userColLabel;
    private String userColName;
    public Integer getUserColId() { return userColId; }
    public void setUserColId(Integer v) { userColId = v; }
    public String getLogicalDataType() { return logicalDataType; }
    public void setLogicalDataType(String v) { logicalDataType = v; }
    public String getTableName() { return tableName; }
    public void setTableName(String v) { tableName = v; }
    public String getUserColLabel() { return userColLabel; }
    public void setUserColLabel(String v) { userColLabel = v; }
    public String getUserColName() { return userColName; }
    public void setUserColName(String v) { userColName = v; }
}
