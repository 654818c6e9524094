/*
 * Orders data row numbers 0..n-1 by the chosen column's value in the model's data vector and
 * writes them into the array returned by getIndexes.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a SortableTableModel's rows by one column: it reorders the model's index array (shown
 * position to data row) and leaves the data itself in place. Empty cells sort first; text ignores
 * case.
 */
class TableSorter
{
    private final SortableTableModel m_model;

    TableSorter(SortableTableModel model)
    {
        m_model = model;
    }

    void sort(final int column, final boolean isAscent)
    {
        int[] indexes = m_model.getIndexes();
        // The positions start as plain data row numbers, so any earlier ordering in the index
        // array is replaced, not refined.
        Integer[] rows = new Integer[indexes.length];
        for (int i = 0; i < rows.length; i++)
            rows[i] = i;
        Comparator<Integer> byValue = new Comparator<Integer>()
        {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public int compare(Integer a, Integer b)
            {
                Object x = ((List) m_model.getDataVector().get(a)).get(column);
                Object y = ((List) m_model.getDataVector().get(b)).get(column);
                int result;
                if (x == null || y == null)
                    result = x == null ? (y == null ? 0 : -1) : 1;
                else if (x instanceof String && y instanceof String)
                    result = ((String) x).compareToIgnoreCase((String) y);
                else if (x instanceof Comparable && x.getClass() == y.getClass())
                    result = ((Comparable) x).compareTo(y);
                else
                    result = x.toString().compareToIgnoreCase(y.toString());
                return isAscent ? result : -result;
            }
        };
        // Arrays.sort on objects is stable, so rows with equal values keep their data order,
        // reversed or not.
        Arrays.sort(rows, byValue);
        for (int i = 0; i < rows.length; i++)
            indexes[i] = rows[i];
    }
}
