/*
 * Indexes the rows of a PrmRowSet by the value of one, two or several columns, so a row number can
 * be looked up by key. A setKeyColumn call scans every row from 1 to size and fills a map from key
 * to row number. It then puts the row set's current row back. findRowByKey needs that call first
 * and returns 0 for an unknown key.
 */
package com.pelsavia.bo.common;

import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrmRowSetKeyColumn {
    /**
     * Stays null until the first setKeyColumn call; findRowByKey uses that to tell that no index
     * has been built.
     */
    private Map<Object, Integer> m_keyMap = null;

    private PrmRowSet m_prmRowSet;

    public PrmRowSetKeyColumn(PrmRowSet prs) {
        m_prmRowSet = prs;
    }

    public void setKeyColumn(int column) throws PrmRowSetException {
        if (m_keyMap == null) {
            m_keyMap = new HashMap<Object, Integer>();
        }

        // Clearing drops the old index, so only the latest key choice is searchable.
        m_keyMap.clear();

        int curRow = m_prmRowSet.getRow();
        int size = m_prmRowSet.size();

        int row = 1;
        while (row <= size) {
            m_prmRowSet.absolute(row);
            // When two rows share a key, the later row overwrites the earlier one, so if rows 2
            // and 5 both hold 7, key 7 maps to row 5.
            m_keyMap.put(m_prmRowSet.getInt(column), row);
            row++;
        }

        // The scan moved the cursor with absolute, so the saved position is written back directly.
        m_prmRowSet.m_currentRow = curRow;
    }

    public void setKeyColumn(String columnName) throws PrmRowSetException {
        setKeyColumn(m_prmRowSet.findColumn(columnName));
    }

    public void setKeyColumn(int column1, int column2) throws PrmRowSetException {
        if (m_keyMap == null) {
            m_keyMap = new HashMap<Object, Integer>();
        }

        m_keyMap.clear();

        int curRow = m_prmRowSet.getRow();
        int size = m_prmRowSet.size();

        int row = 1;
        while (row <= size) {
            m_prmRowSet.absolute(row);
            // The two column values are paired in an ObjectId, which findRowByKey(int, int)
            // rebuilds for the lookup.
            m_keyMap.put(new ObjectId(m_prmRowSet.getInt(column1), m_prmRowSet.getInt(column2)), row);
            row++;
        }

        m_prmRowSet.m_currentRow = curRow;
    }

    public void setKeyColumn(String columnName1, String columnName2) throws PrmRowSetException {
        setKeyColumn(m_prmRowSet.findColumn(columnName1), m_prmRowSet.findColumn(columnName2));
    }

    public void setKeyColumn(String[] columns) throws PrmRowSetException {
        int[] cols = new int[columns.length];
        for (int i = 0; i < cols.length; i++) {
            cols[i] = m_prmRowSet.findColumn(columns[i]);
        }
        setKeyColumn(cols);
    }

    public void setKeyColumn(int[] columns) throws PrmRowSetException {
        if (m_keyMap == null) {
            m_keyMap = new HashMap<Object, Integer>();
        }

        m_keyMap.clear();

        int curRow = m_prmRowSet.getRow();
        int size = m_prmRowSet.size();

        int row = 1;
        while (row <= size) {
            PrmRowSetKey key = new PrmRowSetKey();
            m_prmRowSet.absolute(row);
            for (int i = 0; i < columns.length; i++) {
                m_prmRowSet.checkColumn(columns[i]);
                List<Object> vCol = m_prmRowSet.getColumnValues(columns[i]);
                // Reads the raw column objects at index row - 1 rather than going through getInt.
                // A lookup key must therefore hold values of the same types, in the same column
                // order.
                key.addKeyValue(vCol.get(row - 1));
            }
            m_keyMap.put(key, row);
            row++;
        }

        m_prmRowSet.m_currentRow = curRow;
    }

    public int findRowByKey(int key) throws PrmRowSetException {
        if (m_keyMap != null) {
            Integer v = m_keyMap.get(key);

            if (v != null) {
                return v;
            }

            // Row numbers start at 1, so 0 means that no row has this key.
            return 0;
        }

        throw new PrmRowSetException("The key column is not set in PrmRowSet.");
    }

    public int findRowByKey(int key1, int key2) throws PrmRowSetException {
        if (m_keyMap != null) {
            Integer v = m_keyMap.get(new ObjectId(key1, key2));

            if (v != null) {
                return v;
            }

            return 0;
        }

        throw new PrmRowSetException("The key column is not set in PrmRowSet.");
    }

    public int findRowByKey(PrmRowSetKey key) throws PrmRowSetException {
        if (m_keyMap != null) {
            Integer v = m_keyMap.get(key);

            if (v != null) {
                return v;
            }

            return 0;
        }

        throw new PrmRowSetException("The key column is not set in PrmRowSet.");
    }
}
