package com.pelsavia.to.treetable.data;

/** Change to apply to a grid row when the grid is saved. */
public enum RowActionType
{
    NO_OP, INSERT, UPDATE, DELETE, PASTE;

    /**
     * Returns the constant name, such as "DELETE", so renaming a constant changes this text.
     */
    public String getTypeString() { return name(); }
}
