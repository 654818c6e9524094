/*
 * Unit tests for the in-memory PrmRowSet. Before every test, setUp builds a fresh three-row,
 * seven-column row set from parallel name, type and value arrays. The tests check filtering by
 * column value, slicing by row range, paging through populate, and cell reads and writes by
 * 1-based column index. Each subset test also checks that column count, types and names carry over
 * to the result, even when no row matches. The 3x3 test stands apart and builds its own row set.
 */
package com.pelsavia.bo.common;

import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PrmRowSetTest {

    /**
     * Column names in table order; index j here pairs with m_fieldTypes[j] and with position j of
     * each m_values row, and setUp relies on the three staying aligned.
     */
    private String[] m_fieldNames = new String[] {
            "ActivityId", 
            "ActivityName",
            "StartDate",
            "EndDate",
            "RemainingUnits",
            "RemainingCost",
            "ActualThisPeriodUnits"
        };

    private int[] m_fieldTypes = new int[] {
            Types.INTEGER,
            Types.VARCHAR,
            Types.DATE,
            Types.DATE,
            Types.DOUBLE,
            Types.DOUBLE,
            Types.DOUBLE,
    };

    /**
     * One inner array per row; setUp replaces the null date slots with Calendar dates, and only
     * the last column holds the same value, 100.0, in every row.
     */
    private Object[][] m_values = new Object[][] {
        { 10, "A1000", null, null, 10.5, 105.0, 100.0},
        { 11, "A1001", null, null, 11.5, 115.0, 100.0},
        { 12, "A1002", null, null, 12.5, 125.0, 100.0},
    };

    PrmRowSetMetaData m_metaData;
    PrmRowSet m_rowSet;

    /**
       Make sure our assumptions are correct, otherwise the tests may fail.
    */
    @Test
    public void test3x3RowSet() throws Exception {
        // A magic square: each row, each column and both diagonals sum to 15 (for example 8+1+6,
        // 8+3+4 and 8+5+2), so the sums read back agree only if every write landed in the right
        // cell.
        int vals[][] = {
            {8,1,6},
            {3,5,7},
            {4,9,2} };
        PrmRowSet prs = new PrmRowSet(); 
        prs.appendField("a", Types.INTEGER);
        prs.appendField("b", Types.INTEGER);
        prs.appendField("c", Types.INTEGER);
        // Rows are inserted empty and filled in a second pass driven by next(), so the sums later
        // hold only if updateInt writes to the row the cursor is on.
        prs.insertRow();
        prs.insertRow();
        prs.insertRow();
        prs.beforeFirst();
        for(int row = 0; prs.next(); row++) {
            for(int col = 0; col < 3; col++) { 
                // Row set columns are 1-based while the array is 0-based, hence col+1.
                prs.updateInt(col+1, vals[row][col]);
            }
        }
        Assert.assertEquals(3, prs.getRecordCount());
        // Rewind so the three next() calls below read rows 1, 2 and 3 in order.
        prs.beforeFirst();
        
        int c1Tot = 0, c2Tot = 0, c3Tot = 0;
        int r1Tot = 0, r2Tot = 0, r3Tot = 0;
        // ldTot adds cells (1,1), (2,2) and (3,3), giving 8+5+2; rdTot adds (1,3), (2,2) and
        // (3,1), giving 6+5+4.
        int ldTot = 0, rdTot = 0;
        if (prs.next()) {
            c1Tot += prs.getInt(1); r1Tot += prs.getInt(1); ldTot += prs.getInt(1);
            c2Tot += prs.getInt(2); r1Tot += prs.getInt(2);
            c3Tot += prs.getInt(3); r1Tot += prs.getInt(3); rdTot += prs.getInt(3);
        }
        if (prs.next()) {
            c1Tot += prs.getInt(1); r2Tot += prs.getInt(1);
            c2Tot += prs.getInt(2); r2Tot += prs.getInt(2); ldTot += prs.getInt(2); rdTot += prs.getInt(2);
            c3Tot += prs.getInt(3); r2Tot += prs.getInt(3);
        }
        if (prs.next()) {
            c1Tot += prs.getInt(1); r3Tot += prs.getInt(1); rdTot += prs.getInt(1);
            c2Tot += prs.getInt(2); r3Tot += prs.getInt(2);
            c3Tot += prs.getInt(3); r3Tot += prs.getInt(3); ldTot += prs.getInt(3);
        }
        prs.close();
        Assert.assertEquals(r1Tot, r2Tot);
        Assert.assertEquals(r1Tot, r3Tot);
        Assert.assertEquals(c1Tot, c2Tot);
        Assert.assertEquals(c1Tot, c3Tot);
        Assert.assertEquals(r1Tot, c1Tot);
        Assert.assertEquals(ldTot, rdTot);
        Assert.assertEquals(r1Tot, ldTot);
    }
    
    @Test
    public void testNullSubSet() throws SQLException, IOException {
        Assert.assertEquals(m_rowSet.size(), m_values.length);
        
        // No row has ActivityId 20, so the result is empty, yet its metadata must still match the
        // source column for column.
        PrmRowSet subSet = m_rowSet.subset("ActivityId", Integer.valueOf(20));
        
        Assert.assertEquals(subSet.size(), 0);
        
        ResultSetMetaData subSetMetaData = subSet.getMetaData();
        Assert.assertEquals(m_metaData.getColumnCount(), subSetMetaData.getColumnCount());
        for (int i=0; i<m_metaData.getColumnCount(); i++) {
            Assert.assertEquals(m_metaData.getColumnType(i+1), subSetMetaData.getColumnType(i+1));
            Assert.assertEquals(m_metaData.getColumnName(i+1), subSetMetaData.getColumnName(i+1));
        }
    }

    @Test
    public void testStrictSubSet() throws SQLException, IOException {
        Assert.assertEquals(m_rowSet.size(), m_values.length);
        
        // Each StartDate built in setUp falls in a different month, so matching on the second
        // row's value returns exactly that row, which becomes row 1 of the subset.
        PrmRowSet subSet = m_rowSet.subset("StartDate", m_values[1][2]);
        
        Assert.assertEquals(subSet.size(), 1);
        
        ResultSetMetaData subSetMetaData = subSet.getMetaData();
        Assert.assertEquals(m_metaData.getColumnCount(), subSetMetaData.getColumnCount());
        for (int i=0; i<m_metaData.getColumnCount(); i++) {
            Assert.assertEquals(m_metaData.getColumnType(i+1), subSetMetaData.getColumnType(i+1));
            Assert.assertEquals(m_metaData.getColumnName(i+1), subSetMetaData.getColumnName(i+1));
        }

        subSet.absolute(1);
        for (int j=0; j<m_values[1].length; j++) {
            Assert.assertEquals(subSet.getObject(j+1), m_values[1][j]);
        }
    }

    @Test
    public void testFullSubSet() throws SQLException, IOException {
        Assert.assertEquals(m_rowSet.size(), m_values.length);
        
        // Double.valueOf(100) equals the boxed 100.0 in every row, so all three rows match, and
        // the loop below expects them in source order, checking row i+1 against m_values[i].
        PrmRowSet subSet = m_rowSet.subset("ActualThisPeriodUnits", Double.valueOf(100));
        
        Assert.assertEquals(subSet.size(), 3);
        
        ResultSetMetaData subSetMetaData = subSet.getMetaData();
        Assert.assertEquals(m_metaData.getColumnCount(), subSetMetaData.getColumnCount());
        for (int i=0; i<m_metaData.getColumnCount(); i++) {
            Assert.assertEquals(m_metaData.getColumnType(i+1), subSetMetaData.getColumnType(i+1));
            Assert.assertEquals(m_metaData.getColumnName(i+1), subSetMetaData.getColumnName(i+1));
        }

        for (int i=0; i<m_values.length; i++) {
            subSet.absolute(i+1);
            for (int j=0; j<m_values[i].length; j++) {
                Assert.assertEquals(subSet.getObject(j+1), m_values[i][j]);
            }
        }
    }

    @Test
    public void testSubSetOnIndices() throws Exception  {
        Assert.assertEquals(m_rowSet.size(), m_values.length);
        
        // The expected size of 2 and the checks against the first two value rows mean subset(1, 3)
        // is expected to return source rows 1 and 2.
        PrmRowSet subSet = m_rowSet.subset(1, 3);
        
        Assert.assertEquals(subSet.size(), 2);
        
        ResultSetMetaData subSetMetaData = subSet.getMetaData();
        Assert.assertEquals(m_metaData.getColumnCount(), subSetMetaData.getColumnCount());
        for (int i=0; i<m_metaData.getColumnCount(); i++) {
            Assert.assertEquals(m_metaData.getColumnType(i+1), subSetMetaData.getColumnType(i+1));
            Assert.assertEquals(m_metaData.getColumnName(i+1), subSetMetaData.getColumnName(i+1));
        }
        
        for (int i=0; i<2; i++) {
            subSet.absolute(i+1);
            for (int j=0; j<m_values[i].length; j++) {
                Assert.assertEquals(subSet.getObject(j+1), m_values[i][j]);
            }
        }
    }

    @Test
    public void testPopulate() throws Exception {
        //
        // Populate page by page and check whether more data is reported.
        //
        
        PrmRowSet rowSet = new PrmRowSet(m_metaData);
        // The source cursor is rewound before each populate call so that both pages are read from
        // the start of m_rowSet.
        m_rowSet.beforeFirst();
        // With three source rows, a two-row page leaves one row unread, so hasMoreData must be
        // true; the second call below expects only the last row and no more data.
        rowSet.populate(m_rowSet, 0, 2, true);
        Assert.assertTrue(rowSet.hasMoreData());
        Assert.assertEquals(2L, rowSet.size());

        PrmRowSet nextPageRowSet = new PrmRowSet(m_metaData);
        m_rowSet.beforeFirst();
        nextPageRowSet.populate(m_rowSet, 3, 2, true);
        Assert.assertFalse(nextPageRowSet.hasMoreData());
        Assert.assertEquals(1L, nextPageRowSet.size());
    }

    @Before
    public void setUp() throws Exception {
        Calendar calendar = Calendar.getInstance();
        
        // Calendar months are zero-based, and set(year, month, day) keeps the current time of day,
        // so each row gets a start on day 1 and an end on day 10 of its own month.
        calendar.set(2006,1,1);
        m_values[0][2] = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        m_values[0][3] = calendar.getTime();
        
        calendar.set(2006,2,1);
        m_values[1][2] = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        m_values[1][3] = calendar.getTime();

        calendar.set(2006,3,1);
        m_values[2][2] = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        m_values[2][3] = calendar.getTime();

        m_metaData = new PrmRowSetMetaData();
        m_metaData.appendFields(m_fieldNames, m_fieldTypes);
        Assert.assertEquals(m_metaData.getColumnCount(), m_fieldNames.length);

        m_rowSet = new PrmRowSet(m_metaData);

        for (int i=0; i<m_values.length; i++) {
            m_rowSet.addNew();
            for (int j=0; j<m_values[i].length; j++) {
                // Each value is set by column name and 1-based row number, so row i of m_values
                // becomes row i+1 of the row set.
                m_rowSet.setColumnValue(m_fieldNames[j], i+1, m_values[i][j]);
            }
        }
    }
}
