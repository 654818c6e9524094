/*
 * Loads two rows into an in-memory H2 table and reads them through SQLRowContainer with a scrubber
 * that rejects the row whose NAME is 'A'. It checks that the kept row B reports its own NULL NOTE
 * and not the rejected row's 'x'.
 */
package com.pelsavia.database.common.container;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

public class SQLRowContainerTest {

    @Test
    public void aKeptRowAfterARejectedOneKeepsItsOwnNull() throws Exception {
        // The named in-memory database lives while this connection is open, so closing it in
        // finally discards the table.
        Connection c = DriverManager.getConnection("jdbc:h2:mem:rowcontainer", "sa", "");
        try {
            Statement s = c.createStatement();
            s.execute("CREATE TABLE T (ID INT, NAME VARCHAR(10), NOTE VARCHAR(10))");
            s.execute("INSERT INTO T VALUES (1, 'A', 'x')");
            s.execute("INSERT INTO T VALUES (2, 'B', NULL)");
            RowScrubber rejectA = new RowScrubber() {
                // keepRow is the only filter here: it drops the row whose NAME is 'A', so Next
                // must skip row 1 and land on row 2.
                public boolean keepRow(RowContainer rc) { return !"A".equals(rc.get("NAME").getValue()); }
                public RowElement clean(RowElement re) { return re; }
                public boolean needsScrub(String name) { return true; }
                public boolean needsElementScrub(String name, String elemName) { return false; }
                public boolean isExcluded(String name) { return false; }
                public boolean forceBase64(String name, String elemName) { return false; }
                public boolean treatEmptyStringsAsNull(String table, String column) { return true; }
            };
            // ORDER BY ID puts the rejected row first, so any value left over from it would show
            // up in B's NOTE.
            SQLRowContainer rc = new SQLRowContainer(s.executeQuery("SELECT NAME, NOTE FROM T ORDER BY ID"), "T", rejectA);
            assertTrue(rc.Next());
            assertEquals("B", rc.get("NAME").getValue());
            // The NULL must belong to row 2; a leftover 'x' from the skipped row would fail this.
            assertTrue(rc.get("NOTE").isNull(true));
            // Only one row survives the scrubber, so a second Next reports the end.
            assertFalse(rc.Next());
        } finally {
            c.close();
        }
    }
}
