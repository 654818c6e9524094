/*
 * Writes a small import file to a temporary path and checks two components against it.
 * XmlDocumentReader first offers the global objects, here Currency, and after loadRoot it offers
 * the project tree, with parent ids copied down into child nodes. XMLCompareWorker pairs objects
 * across two files even when every ObjectId is renumbered, and it reports a single changed field
 * by name and by both values.
 */
package com.pelsavia.integration.client.xml.importer;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ImportFileReadCompareTest {
    /**
     * One global Currency, then a Project holding a two-level WBS, two activities and a
     * relationship between them. Activity A2 and the nested WBS carry no ProjectObjectId of their
     * own.
     */
    static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<BusinessObjects xmlns=\"urn:test\">\n"
        + "<Currency><ObjectId>1</ObjectId><Id>USD</Id><Name>Dollar</Name><Symbol>$</Symbol></Currency>\n"
        + "<Project><ObjectId>10</ObjectId><Id>P1</Id><Name>Demo</Name><WBSObjectId>11</WBSObjectId>\n"
        + " <WBS><ObjectId>12</ObjectId><Code>W1</Code><Name>Phase</Name><WBS><ObjectId>13</ObjectId><Code>W2</Code><Name>Sub</Name></WBS></WBS>\n"
        + " <Activity><ObjectId>20</ObjectId><Id>A1</Id><Name>Dig</Name><WBSObjectId>12</WBSObjectId><Type>Task Dependent</Type></Activity>\n"
        + " <Activity><ObjectId>21</ObjectId><Id>A2</Id><Name>Pour</Name><Type>Task Dependent</Type></Activity>\n"
        + " <Relationship><ObjectId>30</ObjectId><PredecessorActivityObjectId>20</PredecessorActivityObjectId>"
        + "<SuccessorActivityObjectId>21</SuccessorActivityObjectId><Type>Finish to Start</Type><Lag>0</Lag></Relationship>\n"
        + "</Project>\n</BusinessObjects>\n";

    /**
     * Writes the text as UTF-8, the encoding its XML header declares, into a temp file that is
     * removed when the JVM exits. It returns the path because the readers and the compare worker
     * take file names.
     */
    static String file(String xml) throws IOException {
        File f = File.createTempFile("imp", ".xml");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(xml);
        w.close();
        return f.getPath();
    }

    @Test
    public void importReaderGivesGlobalNodesThenProjectTreeWithFilledDownIds() throws Exception {
        XmlDocumentReader r = new XmlDocumentReader(null, file(XML), true);
        assertTrue(r.hasBoType("Currency"));
        assertFalse(r.hasBoType("Activity"));
        assertEquals("$", r.nodesOfBoType("Currency").get(0).getValue("Symbol"));

        // loadRoot moves the reader from the global section into the first project; after it,
        // Currency nodes are no longer offered.
        ImportNode project = r.loadRoot();
        assertEquals("Project", project.getName());
        assertEquals("Demo", project.getValue("Name"));
        assertNull(project.getValue("WBSObjectId")); // read-only, skipped as ImportWorker asks
        assertFalse(r.hasBoType("Currency"));
        List<ImportNode> acts = r.nodesOfBoType("Activity");
        assertEquals(2, acts.size());
        assertEquals("Pour", acts.get(1).getValue("Name"));
        // The file gives A2 no ProjectObjectId; "10" is copied down from the enclosing project's
        // ObjectId.
        assertEquals("10", acts.get(1).getValue("ProjectObjectId"));
        assertSame(project, acts.get(1).getParent());
        ImportNode rel = r.nodesOfBoType("Relationship").get(0);
        assertEquals("20", rel.getValue("PredecessorActivityObjectId"));
        assertEquals("Finish to Start", rel.getValue("Type"));
        // the nested WBS is not indexed itself, but reached one layer below the top WBS
        assertEquals(1, r.nodesOfBoType("WBS").size());
        // Layer 1 is the WBS nested inside the top WBS and yields only W2. W2's ParentObjectId 12
        // and ProjectObjectId 10 are both filled in from its ancestors.
        Iterator<ImportNode> sub = r.nodesAtLayer("WBS", 1);
        ImportNode w2 = sub.next();
        assertFalse(sub.hasNext());
        assertEquals("W2", w2.getValue("Code"));
        assertEquals("12", w2.getValue("ParentObjectId"));
        assertEquals("10", w2.getValue("ProjectObjectId"));
        // The file holds one project, so a second loadRoot returns null.
        assertNull(r.loadRoot());
    }

    @Test
    public void compareMatchesRenumberedCopyAndReportsChangedField() throws Exception {
        String a = file(XML);
        // The regex puts a 5 in front of every number ending an ObjectId tag, so 1 becomes 51 and
        // 20 becomes 520. This also changes references such as WBSObjectId and
        // PredecessorActivityObjectId, yet the files must still match.
        String renumbered = file(XML.replaceAll("ObjectId>(\\d+)<", "ObjectId>5$1<"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(new XMLCompareWorker(new PrintStream(out, true)).compareXML(a, renumbered));
        assertTrue(out.toString().contains("Two XML file matched."));

        // Clears the first run's output so the following checks see only the second comparison.
        out.reset();
        String changed = file(XML.replace("<Lag>0</Lag>", "<Lag>8</Lag>"));
        assertFalse(new XMLCompareWorker(new PrintStream(out, true)).compareXML(a, changed));
        // Only Lag differs, so relationship 30 still pairs with 30 and the report names the field
        // with both values.
        assertTrue(out.toString(), out.toString().contains(
            "Relationship: 30 in File 1 matched with 30 in File 2,"));
        assertTrue(out.toString().contains("but Field Lag does not match: '0' in File 1 and '8' in File 2."));
    }
}
