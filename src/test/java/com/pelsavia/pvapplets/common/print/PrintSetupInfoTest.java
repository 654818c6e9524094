/*
 * Checks that a PrintSetupInfo saved as a string under a German default locale reads back with the
 * same paper width. The default locale is restored afterwards.
 */
package com.pelsavia.pvapplets.common.print;

import static org.junit.Assert.*;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Locale;

import org.junit.Test;

public class PrintSetupInfoTest {
    @Test
    public void paperSavedUnderADecimalCommaLocaleIsReadBack() {
        Locale old = Locale.getDefault();
        // The German locale writes decimals with a comma, so the fractional sizes below would come
        // out as "595,5" if formatted by locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            PageFormat pf = new PageFormat();
            Paper paper = new Paper();
            // Both sizes are fractional so that a decimal separator appears in the saved text.
            paper.setSize(595.5, 842.25);
            pf.setPaper(paper);
            String saved = PrintSetupInfo.pageToString(new PrintSetupInfo(pf));
            PrintSetupInfo read = new PrintSetupInfo(new PageFormat());
            PrintSetupInfo.populate(read, saved, null, null);
            assertEquals(595.5, read.getPageFormat().getPaper().getWidth(), 0.001);
        } finally {
            // Restoring the default locale in finally keeps later tests from running under the
            // German locale even when an assertion fails.
            Locale.setDefault(old);
        }
    }
}
