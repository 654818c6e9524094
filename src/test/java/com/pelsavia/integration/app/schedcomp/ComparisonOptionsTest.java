/*
 * Checks that schedule-comparison options saved to a startup properties file load back into a new
 * instance. It also checks that loading a missing file gives defaults: HTML format, an empty
 * report name and every comparator selected. The app context is a proxy that answers only the
 * app-data location.
 */
package com.pelsavia.integration.app.schedcomp;

import static org.junit.Assert.*;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.ApplicationContext;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class ComparisonOptionsTest {
    @Test
    public void savedChoicesComeBackFromTheStartupFile() throws Exception {
        // Creating a temp file and then deleting it gives a unique path with nothing there, so
        // save must cope with a folder that does not yet exist.
        final File dir = File.createTempFile("opts", "");
        dir.delete();
        AppContextHolder.setInstance((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    // Every other context call returns null.
                    return m.getName().equals("getAppDataLocation") ? dir.getPath() : null;
                }
            }));
        ComparisonOptions opts = new ComparisonOptions();
        opts.setSelected("WBSAddedComparator", false);
        // Backslash is an escape character in properties files, so this Windows path checks that
        // save and load keep it intact.
        opts.setReportFileName("C:\\reports\\diff.csv");
        opts.setFormat(ComparisonOptions.CSV_FORMAT);
        opts.setGroup(true);
        String file = new File(dir, "startup.properties").getPath();
        assertTrue(opts.save(file));

        ComparisonOptions back = new ComparisonOptions(file);
        // ActivityComparator was never changed, so it reads back as selected by default.
        assertTrue(back.isSelected("ActivityComparator"));
        assertFalse(back.isSelected("WBSAddedComparator"));
        assertEquals("C:\\reports\\diff.csv", back.getReportFileName());
        assertEquals("CSV", back.getFormat());
        assertTrue(back.isGroup());
        // The view option was never set and reads back false.
        assertFalse(back.isViewOp());

        ComparisonOptions none = new ComparisonOptions(new File(dir, "missing").getPath());
        assertEquals("HTML", none.getFormat());
        assertEquals("", none.getReportFileName());
        assertTrue(none.isSelected("WBSAddedComparator"));
    }
}
