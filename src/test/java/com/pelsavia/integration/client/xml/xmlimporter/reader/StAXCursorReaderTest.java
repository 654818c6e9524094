/*
 * Writes a file with entity references in a Currency name and in a Resource's UDF TextValue. It
 * checks that StAXCursorReader.getNodes returns each field's text decoded and whole, both for
 * top-level fields and for fields of a child UDF node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.io.Node;

import java.io.*;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

public class StAXCursorReaderTest {
    /**
     * Each value has &amp; in the middle, where a StAX parser can split the text into separate
     * events.
     */
    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<APIBusinessObjects>"
        + "<Currency><ObjectId>1</ObjectId><Id>USD</Id><Name>Dollars &amp; Cents</Name></Currency>"
        + "<Resource><ObjectId>2</ObjectId><Id>R1</Id><UDF><TypeObjectId>5</TypeObjectId><TextValue>Tom &amp; Jerry</TextValue></UDF></Resource>"
        + "</APIBusinessObjects>\n";

    static String file() throws IOException {
        File f = File.createTempFile("fields", ".xml");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(XML);
        w.close();
        return f.getPath();
    }

    static final Logger LOG = Logger.getLogger(StAXCursorReaderTest.class.getName());

    @Test
    public void cursorReaderKeepsWholeFieldTextAroundAnEntity() throws Exception {
        StAXCursorReader reader = new StAXCursorReader(file(), true, LOG);
        assertEquals("Dollars & Cents", reader.getNodes(true).get(0).getValue("Name"));
        // The second getNodes call returns the next object type, the Resource, whose first child
        // is its UDF; the Currency has no children.
        Node udf = reader.getNodes(true).get(0).getChildrenIterator().next();
        assertEquals("Tom & Jerry", udf.getValue("TextValue"));
    }
}
