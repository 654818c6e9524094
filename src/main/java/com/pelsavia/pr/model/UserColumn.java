/*
 * Describes one column entry: its id, the table name it belongs to, its column name, a label and a
 * logical data type. The data type is held as plain text rather than an enum, so any string is
 * accepted and nothing here validates it against the table.
 */
package com.pelsavia.pr.model;

public class UserColumn implements java.io.Serializable {
    private Integer userColumnId;
    private String tableName;
    private String userColumnName;
    private String userColumnLabel;
    private String logicalDataType;
    public Integer getUserColumnId() { return userColumnId; }
    public void setUserColumnId(Integer v) { userColumnId = v; }
    public String getTableName() { return tableName; }
    public void setTableName(String v) { tableName = v; }
    public String getUserColumnName() { return userColumnName; }
    public void setUserColumnName(String v) { userColumnName = v; }
    public String getUserColumnLabel() { return userColumnLabel; }
    public void setUserColumnLabel(String v) { userColumnLabel = v; }
    public String getLogicalDataType() { return logicalDataType; }
    public void setLogicalDataType(String v) { logicalDataType = v; }
}
