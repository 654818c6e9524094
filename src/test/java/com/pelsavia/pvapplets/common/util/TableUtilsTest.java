/*
 * Checks that TableUtils.findNext, searching from row 0 for "foo" as a whole word with case
 * matched, selects row 1 and skips "Foo" in row 0.
 */
package com.pelsavia.pvapplets.common.util;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Test;

import com.pelsavia.pvapplets.common.widgets.dialogs.FindDialog;

public class TableUtilsTest {
    @Test
    public void wholeWordFindWithMatchCaseSkipsOtherCase() {
        JTable table = new JTable(new Object[][] {{"Foo bar"}, {"foo bar"}}, new Object[] {"Name"});
        // The three true flags of FindState set up the whole-word, match-case search that the
        // test's name describes.
        TableUtils.findNext(table, new FindDialog.FindState("foo", true, true, true), null, null, 0);
        assertEquals(1, table.getSelectedRow());
    }
}
