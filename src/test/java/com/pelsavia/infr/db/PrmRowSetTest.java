/*
 * Checks two rowset paths: a copy made through the result-set constructor still reads a TINYINT
 * column as a byte, and a column appended after rows exist starts null in them and takes updates.
 */
package com.pelsavia.infr.db;

import static org.junit.Assert.*;

import java.sql.Types;

import org.junit.Test;

public class PrmRowSetTest {
    @Test
    public void tinyIntFilledFromAResultSetIsReadAsByte() throws Exception {
        PrmRowSet source = new PrmRowSet();
        source.appendField("n", Types.TINYINT);
        source.addNew();
        source.updateByte(1, (byte) 7);
        // The cursor goes back before the first row so the copy reads the source from its start.
        source.beforeFirst();
        PrmRowSet copy = new PrmRowSet(source);
        copy.first();
        assertEquals(7, copy.getByte(1));
    }

    @Test
    public void fieldsAppendedToFilledRowsetCanBeReadAndUpdated() throws Exception {
        PrmRowSet rs = new PrmRowSet();
        rs.appendField("a", Types.INTEGER);
        rs.addNew();
        rs.addNew();
        rs.appendFields(new String[] {"b"}, new int[] {Types.VARCHAR});
        rs.first();
        // Rows added before the column was appended hold null in it.
        assertNull(rs.getString(2));
        rs.updateString(2, "x");
        assertEquals("x", rs.getString(2));
    }
}
