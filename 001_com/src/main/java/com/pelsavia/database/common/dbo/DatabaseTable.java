package com.pelsavia.database.common.dbo;

public class DatabaseTable {

    private String name;
    private String tableType = "TABLE";

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String pType) {
        tableType = pType;
    }
}
