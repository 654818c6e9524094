package com.pelsavia.to.treetable.data;

/** Change to apply to a grid cell when the grid is saved. */
public enum CellActionType
{
    NO_OP, UPDATE;

    /**
     * Returns the constant's name, so UPDATE gives "UPDATE" and renaming a constant changes the
     * string.
     */
    public String getTypeString() { return name(); }
}
