package com.pelsavia.to.treetable.data;

/** Kind of value a grid cell holds. */
public enum CellType
{
    QUANTITY;

    /**
     * Returns the constant's name, so renaming QUANTITY changes this string.
     */
    public String getTypeString() { return name(); }
}
