package com.pelsavia.database.common.dbo;

/**
 * Owner and type of a synonym entry, both null until set.
 */
public class DatabaseSynonym {

    private String owner;
    private String type;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    /** SYNONYM, or LDV for a same-named view owned by a grantee. */
    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }
}
