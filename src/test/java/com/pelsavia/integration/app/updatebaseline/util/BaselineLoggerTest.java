/*
 * Checks that enabling file logging reads the log file name from an options file named by a system
 * property. Records are written as XML with a stylesheet instruction and no DTD reference. The log
 * is then run through a small XSLT with XslTransformer to show each record's level and message can
 * be read back in order.
 */
package com.pelsavia.integration.app.updatebaseline.util;

import static org.junit.Assert.*;

import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.junit.Test;

public class BaselineLoggerTest {
    @Test
    public void logNamedInTheOptionsFileIsStyledXmlThatTheReportTransformReads() throws Exception {
        final File dir = Files.createTempDirectory("ub").toFile();
        ApplicationContextHolder.setContext((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    // A log call on the context fails the test, so any problem the logger reports
                    // surfaces.
                    if (m.getName().equals("log")) throw new AssertionError(a[0]);
                    // Log location points at the temp folder; all other context calls return null.
                    return m.getName().equals("getLogLocation") ? dir.getPath() : null;
                }
            }));
        File log = new File(dir, "run.xml");
        File options = new File(dir, "options");
        FileWriter w = new FileWriter(options);
        // The options file holds a comment line, then quoted key=value lines that turn file
        // logging on and name the log file.
        w.write("# saved\nLogToFile=\"true\"\nLogFileName=\"" + log.getPath() + "\"\n");
        w.close();
        // The property is cleared in finally so later tests do not pick up this options file.
        System.setProperty("updatebaseline.options.file", options.getPath());
        try {
            BaselineLogger.enableFileLogging();
            BaselineLogger.logInfo("Activity A1 updated");
            BaselineLogger.logWarning("WBS W2 skipped");
            // Handlers are removed before the file is read, since the transform below needs the
            // complete XML.
            BaselineLogger.removeHandlers();
        } finally {
            System.clearProperty("updatebaseline.options.file");
        }

        String xml = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        String[] lines = xml.split("\n");
        assertTrue(lines[0], lines[0].startsWith("<?xml "));
        assertEquals("<?xml-stylesheet type=\"text/xsl\" href=\"UpdateBaselineLog.xsl\"?>", lines[1]);
        assertEquals("<log>", lines[2]);
        // With no DTD reference, parsing the log needs no DTD file beside it.
        assertFalse(xml.contains(".dtd"));

        // A text-output stylesheet that prints level, a colon, the message and a semicolon for
        // each log record in document order.
        String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:output method='text'/><xsl:template match='/'><xsl:for-each select='log/record'>"
            + "<xsl:value-of select='level'/>:<xsl:value-of select='message'/>;</xsl:for-each>"
            + "</xsl:template></xsl:stylesheet>";
        StringWriter out = new StringWriter();
        new XslTransformer().transform(new FileReader(log), new StringReader(xsl), out);
        // Both records come back in the order they were logged, INFO then WARNING.
        assertEquals("INFO:Activity A1 updated;WARNING:WBS W2 skipped;", out.toString());
    }
}
