/*
 * Holds the name of one trigger read from a database and the name of the table it belongs to.
 */
package com.pelsavia.database.common.dbo;

public class DatabaseTrigger {

    private String name;
    private String tableName;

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
}
