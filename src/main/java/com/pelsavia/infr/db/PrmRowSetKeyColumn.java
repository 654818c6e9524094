package com.pelsavia.infr.db;

import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a key column in a PrmRowSet, for fast row
 * retrieval given a key value.
 *
 */
public class PrmRowSetKeyColumn {
    /**
     * Stays null until a setKeyColumn overload runs; the findRowByKey methods throw until then.
     */
    private Map<Object, Integer> rowIndexByKey = null;
    private PrmRowSet rowSet;

    public PrmRowSetKeyColumn(PrmRowSet prs) {
        rowSet = prs;
    }

    /**
     * Sets the column used as key.
     *
     * @param column    The index of column (starting from 1).
     */
    public void setKeyColumn(int column) throws PrmRowSetException {
        // Rebuilding the map drops every previous key, so only the last key column set is
        // searchable.
        if (rowIndexByKey == null) {
            rowIndexByKey = new HashMap<>();
        } else
            rowIndexByKey.clear();

        // Remembered so the scan below, which moves the cursor to every row, leaves the row set
        // where it was.
        int curRow = rowSet.getRow();
        int size = rowSet.size();

        for (int row = 1; row <= size; ++row) {
            rowSet.absolute(row);
            // Rows are numbered from 1; if two rows share a key, the later row wins.
            rowIndexByKey.put(rowSet.getInt(column), row);
        }
        //
        // Restore the current row directly instead of through absolute()
        //
        rowSet.currentRow = curRow;
    }

    /**
     * Sets the column value as a key, using its name.
     *
     * @param   columnName the name of the column
     */
    public void setKeyColumn(String columnName) throws PrmRowSetException {
        setKeyColumn(rowSet.findColumn(columnName));
    }

    /**
     * Sets a key column when the database table
     * has a composite key made up of 2 columns.
     *
     * @param column1   The index of the first key column
     * @param column2   The index of the second key column
     */
    public void setKeyColumn(int column1, int column2) throws PrmRowSetException {
        if (rowIndexByKey == null) {
            rowIndexByKey = new HashMap<>();
        } else
            rowIndexByKey.clear();

        int curRow = rowSet.getRow();
        int size = rowSet.size();

        for (int row = 1; row <= size; ++row) {
            rowSet.absolute(row);
            // Composite of two int columns; lookup must build the same ObjectId from the same two
            // values in the same order.
            rowIndexByKey.put(new ObjectId(rowSet.getInt(column1), rowSet.getInt(column2)), row);
        }

        //
        // Restore the current row directly instead of through absolute()
        //
        rowSet.currentRow = curRow;
    }

    public void setKeyColumn(String columnName1, String columnName2) throws PrmRowSetException {
        setKeyColumn(rowSet.findColumn(columnName1), rowSet.findColumn(columnName2));
    }
    /**
     * Assign a PrmRowSetKey column, based on multiple PrmRowSet specified column names.
     *
     * @param columns    The names of columns.
     */
    public void setKeyColumn(String[] columns) throws PrmRowSetException 
    {
            int[] cols = new int[columns.length];
            for (int i = 0; i < cols.length; i++) 
            {
                cols[i] = rowSet.findColumn(columns[i]);
            }
        setKeyColumn(cols);
    }

    /**
     * Assign a PrmRowSetKey column, based on multiple PrmRowSet specified column indexes.
     *
     * @param columns    The indexes (>=1) of columns.
     */
    public void setKeyColumn(int[] columns) throws PrmRowSetException {
        if (rowIndexByKey == null) {
            rowIndexByKey = new HashMap<>();
        } else
            rowIndexByKey.clear();

        int curRow = rowSet.getRow();
        int size = rowSet.size();

        for (int row = 1; row <= size; ++row) {
            // No database type is given, so values are stored as read, without the Oracle Long
            // conversion.
            PrmRowSetKey key = new PrmRowSetKey();
            rowSet.absolute(row);
            for (int i = 0; i < columns.length; i++) {
                rowSet.assertValidColumn(columns[i]);
                List<Object> vCol = rowSet.getColumnValues(columns[i]);
                // Reads the value straight from the column list at index row - 1, the zero-based
                // form of the current row.
                key.addKeyValue(vCol.get(row - 1));
            }
            rowIndexByKey.put(key, row);
        }
        //
        // Restore the current row directly instead of through absolute()
        //
        rowSet.currentRow = curRow;
    }

    /**
     * Search to row
     *
     * @param key   The key
     * @return  the row index
     */
    public int findRowByKey(int key) throws PrmRowSetException {
        if (rowIndexByKey == null) {
            throw new PrmRowSetException("The key column is not set in PrmRowSet.");
        }
        // Autoboxes to Integer, so this finds only keys stored from a single int column.
        final Integer v = rowIndexByKey.get(key);
        if (v != null)
            return v;
        else
            return 0;
    }

    /**
     * Search to row for a composite key.
     *
     * @param key1   The 1st field of the key
     * @param key2   The 2nd field of the key
     * @return  the row index
     */
    public int findRowByKey(int key1, int key2) throws PrmRowSetException {
        if (rowIndexByKey == null) {
            throw new PrmRowSetException("The key column is not set in PrmRowSet.");
        }
        final Integer v = rowIndexByKey.get(new ObjectId(key1, key2));
        if (v != null)
            return v;
        else
            return 0;
    }

    /**
     * Search to row for a generic key/value.
     *
     * @param key   The key/value to search
     * @return  the row index
     */
    public int findRowByKey(PrmRowSetKey key) throws PrmRowSetException {
        if (rowIndexByKey == null) {
            throw new PrmRowSetException("The key column is not set in PrmRowSet.");
        }
        final Integer v = rowIndexByKey.get(key);
        if (v != null)
            return v;
        else
            return 0;
    }
}
