package com.pelsavia.bo.base.util;

import java.util.Map;

/**
 * Finds the row set column of a field in a map from field name to column index.
 */
public class ColumnFinder
{
    /** Returns the column index of the field, or -1 when the field is not in the map. */
    public static int findColumn(String fieldName, Map<String, Integer> fieldColumnMap)
    {
        // A null map throws. A key mapped to null also gives -1.
        Integer column = fieldColumnMap.get(fieldName);
        return column == null ? -1 : column.intValue();
    }
}
