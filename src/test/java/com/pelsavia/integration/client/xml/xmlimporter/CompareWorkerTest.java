/*
 * Checks that one CompareWorker can run compareXML twice on the same pair of files and report a
 * match both times. State left by the first comparison must not spoil the second.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.Test;

public class CompareWorkerTest {
    static String file(String xml) throws IOException {
        File f = File.createTempFile("cmp", ".xml");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(xml);
        w.close();
        return f.getPath();
    }

    @Test
    public void sameWorkerComparesTwice() throws Exception {
        String a = file("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<APIBusinessObjects>"
            + "<Currency><ObjectId>1</ObjectId><Id>USD</Id><Name>Dollar</Name><Symbol>$</Symbol></Currency>"
            + "</APIBusinessObjects>\n");
        // The printed report goes to an in-memory stream that is never read; only the boolean
        // results are checked.
        CompareWorker worker = new CompareWorker(new PrintStream(new ByteArrayOutputStream(), true));
        assertTrue(worker.compareXML(a, a));
        assertTrue(worker.compareXML(a, a));
    }
}
