/*
 * Writes a file with an entity reference inside a Currency name and checks that
 * XmlObjectReader.readObjects returns the first object's Name decoded and whole, as "Dollars &
 * Cents".
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.io.Node;

import java.io.*;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

public class XmlObjectReaderTest {
    /**
     * The Resource's UDF TextValue also carries an entity, though only the Currency is checked
     * here.
     */
    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<APIBusinessObjects>"
        + "<Currency><ObjectId>1</ObjectId><Id>USD</Id><Name>Dollars &amp; Cents</Name></Currency>"
        + "<Resource><ObjectId>2</ObjectId><Id>R1</Id><UDF><TypeObjectId>5</TypeObjectId><TextValue>Tom &amp; Jerry</TextValue></UDF></Resource>"
        + "</APIBusinessObjects>\n";

    /**
     * Written as UTF-8 to match the declared encoding, and deleted when the JVM exits.
     */
    static String file() throws IOException {
        File f = File.createTempFile("fields", ".xml");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(XML);
        w.close();
        return f.getPath();
    }

    static final Logger LOG = Logger.getLogger(XmlObjectReaderTest.class.getName());

    @Test
    public void objectReaderKeepsWholeFieldTextAroundAnEntity() throws Exception {
        List<Node> nodes = new XmlObjectReader(file(), true, LOG).readObjects(true);
        assertEquals("Dollars & Cents", nodes.get(0).getValue("Name"));
    }
}
