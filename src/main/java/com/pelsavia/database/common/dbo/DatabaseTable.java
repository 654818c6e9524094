package com.pelsavia.database.common.dbo;

/**
 * Holds only the table name; the type is fixed.
 */
public class DatabaseTable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    /** Only base tables are read, so the type is always TABLE. */
    public String getTableType() {
        return "TABLE";
    }
}
