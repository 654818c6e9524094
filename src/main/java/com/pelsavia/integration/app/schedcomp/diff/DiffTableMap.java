package com.pelsavia.integration.app.schedcomp.diff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The report of one comparison: difference tables by key, kept in the order first added.
 */
public class DiffTableMap
{
    private Map tables = new HashMap();
    /**
     * addTable updates tables and keys together, so each key appears once in keys.
     */
    private List keys = new ArrayList();

    /**
     * Returns the table already added under the key (its title unchanged), else a new one.
     */
    public DiffTable addTable(String key, String title)
    {
        DiffTable table = (DiffTable) tables.get(key);
        if (table == null)
        {
            table = new DiffTable(title);
            tables.put(key, table);
            keys.add(key);
        }
        return table;
    }

    public Iterator tableIterator()
    {
        // Builds a snapshot list, so tables added during iteration are not seen, and remove() only
        // affects the copy.
        List list = new ArrayList();
        for (int i = 0; i < keys.size(); i++)
            list.add(tables.get(keys.get(i)));
        return list.iterator();
    }

    /**
     * Null and "" count as the same value.
     */
    public static boolean sameNullableString(String left, String right)
    {
        return (left == null ? "" : left).equals(right == null ? "" : right);
    }
}
