package com.pelsavia.pvapplets.users.columns;

import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;

/**
 * Abstract Class of all column types. Extends the FieldTableColumn class.
 * Defines the basic List of operations performed by all sub type.
 */
public abstract class UsersBaseColumn extends FieldTableColumn implements UsersColumns
{
    public UsersBaseColumn(String fieldName, String headerValue)
    {
        super(fieldName, headerValue);
    }

    // Validates column specific data, if needed.
    @Override
    public abstract boolean validateColumnData();

}
