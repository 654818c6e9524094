package com.pelsavia.database.tools.dbmti;

/**
 * License type of a product key, named by the key's first two characters.
 */
public enum LicenseType
{
    IT;

    /**
     * The id is the constant name, for example "IT".
     */
    public String asId()
    {
        return name();
    }
}
