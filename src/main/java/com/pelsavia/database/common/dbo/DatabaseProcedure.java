/*
 * Holds the name and kind of one stored program read from a database, both kept as text set by the
 * reader.
 */
package com.pelsavia.database.common.dbo;

public class DatabaseProcedure {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    /** PROCEDURE, FUNCTION or PACKAGE. */
    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }
}
