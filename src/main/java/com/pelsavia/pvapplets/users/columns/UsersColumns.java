package com.pelsavia.pvapplets.users.columns;

public interface UsersColumns
{
    /**
     * Each column decides what validation means; all columns shown return false.
     */
    public boolean validateColumnData(); // Validates column related data
}
