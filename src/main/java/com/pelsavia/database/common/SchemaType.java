package com.pelsavia.database.common;

/**
 * The database schemas of the products: project management (PM), methodology management (MM),
 * the content repository (JR), and the expedition schema (EXP) with its administration (EXPADM).
 */
public enum SchemaType
{
    /**
     * Constant names are parsed with valueOf and their order drives compareTo. Renaming or
     * reordering changes which names are accepted and how schemas sort.
     */
    PM, MM, JR, EXP, EXPADM;

    public String getName()
    {
        return name();
    }
}
