/*
 * Holds one index read from a database: its name, its table, whether it is unique, and its columns
 * in order.
 */
package com.pelsavia.database.common.dbo;

import java.util.ArrayList;

public class DatabaseIndex {

    private String name;
    private String tableName;
    private boolean unique;
    private final ArrayList<String> fields = new ArrayList<String>();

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

    public void setUnique(boolean pUnique) {
        unique = pUnique;
    }

    public String getUniqueText() {
        // The flag starts false, so an index never marked unique reports NONUNIQUE.
        return unique ? "UNIQUE" : "NONUNIQUE";
    }

    public void addField(String field) {
        // Duplicates are kept, and the list only grows.
        fields.add(field);
    }

    /** The fields in index order, separated by commas. */
    public String getFieldList() {
        return String.join(",", fields);
    }
}
