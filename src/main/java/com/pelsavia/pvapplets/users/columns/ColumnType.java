/*
 * Column kinds; UsersColumnFactory returns null for PICKER_COLUMN and HEADER_COLUMN.
 */
package com.pelsavia.pvapplets.users.columns;

public enum ColumnType
{
    TREE_COLUMN,
    STRING_COLUMN,
    BOOLEAN_COLUMN,
    PICKER_COLUMN,
    COMBOBOX_COLUMN,
    HEADER_COLUMN;
}
