/*
 * Holds one table constraint read from a database: its name, table, type, optional referenced
 * table and check condition, and two ordered column lists.
 */
package com.pelsavia.database.common.dbo;

import java.util.ArrayList;

public class DatabaseConstraint {

    private String name;
    private String tableName;
    /**
     * The target table and search condition start as empty strings, not null, so a constraint
     * without a reference or check still yields text.
     */
    private String targetTableName = "";
    private String type;
    private String searchCondition = "";
    private final ArrayList<String> fields = new ArrayList<String>();
    private final ArrayList<String> targetFields = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String pTableName) {
        tableName = pTableName;
    }

    public String getTargetTableName() {
        return targetTableName;
    }

    public void setTargetTableName(String pName) {
        targetTableName = pName;
    }

    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String pCondition) {
        searchCondition = pCondition;
    }

    public void addField(String field) {
        fields.add(field);
    }

    public void addTargetField(String field) {
        targetFields.add(field);
    }

    /**
     * Columns are joined in the order they were added, with bare commas and no check for
     * duplicates. Adding ID and then NAME gives "ID,NAME", and no columns gives an empty string.
     */
    public String getFieldList() {
        return String.join(",", fields);
    }

    public String getTargetFieldList() {
        return String.join(",", targetFields);
    }
}
