/*
 * Feeds UpdateProject documents as strings to StAXCursorReader and walks them in the order the
 * reader is driven. openNextProject enters a Project, getObjects reads the object group that
 * follows, and getNextObjectName tells what comes next. The tests check that field text survives
 * entity references and that a group stops where its project ends when the markup has no
 * whitespace.
 */
package com.pelsavia.integration.client.xml.sync.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;

import java.util.List;

import org.junit.Test;

public class StAXCursorReaderTest {
    /** Text with entity references reaches the field whole. */
    @Test
    public void fieldTextWithEntityReferencesIsReadWhole() throws Exception {
        StAXCursorReader reader = new StAXCursorReader(
            "<UpdateProject><Project><WBS action=\"create\"><Name>Design &amp; build &lt;phase 1&gt;</Name></WBS></Project></UpdateProject>");
        reader.openNextProject();
        List<ControlObject> wbs = reader.getObjects(false);
        assertEquals(1, wbs.size());
        // A StAX parser can deliver text split at entity references; the field must join the
        // pieces into one decoded value.
        assertEquals("Design & build <phase 1>", wbs.get(0).getNode().getValue("Name"));
    }

    /** Without whitespace between the tags, a group still ends where its parent ends. */
    @Test
    public void compactGroupEndsAtItsParentsEnd() throws Exception {
        StAXCursorReader reader = new StAXCursorReader(
            "<UpdateProject><Project><Name>P1</Name><WBS action=\"create\"><Name>W1</Name></WBS></Project>"
            + "<Project><Name>P2</Name></Project></UpdateProject>");
        Node project = reader.openNextProject();
        assertEquals("P1", project.getValue("Name"));
        assertEquals(1, reader.getObjects(false).size());
        // Null means the current project has no more object groups, even though the next Project
        // element follows at once.
        assertNull(reader.getNextObjectName());
        // The reader can still open the second project after the first one's group has ended.
        assertEquals("P2", reader.openNextProject().getValue("Name"));
    }
}
