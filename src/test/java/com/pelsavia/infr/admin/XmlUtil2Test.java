/*
 * Checks that XmlUtil2.collectSettings still files a following sibling as a single setting when
 * the element before it is repeated, carries an id and has no content.
 */
package com.pelsavia.infr.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Document;

public class XmlUtil2Test {

    @Test
    public void emptyDuplicatedElementDoesNotAffectFollowingSettings() throws Exception {
        Document doc = XmlUtil2.parseDocumentString("<Cfg><Database>"
            + "<Instance id=\"1\"/>"
            + "<Name>pm</Name>"
            + "</Database></Cfg>");
        Map<String, String> single = new HashMap<String, String>();
        Map<String, String> duplicated = new HashMap<String, String>();
        XmlUtil2.collectSettings(doc.getDocumentElement(), single, duplicated);
        // The sibling's key is its element names joined by dots, and it must not be attached under
        // the empty Instance with id 1.
        assertEquals("pm", single.get("Database.Name"));
        assertFalse(duplicated.containsKey("Database.Instance.#1.Name"));
    }
}
