/*
 * Checks that BlobPropertyList keeps values and attribute names intact through toString and
 * reparsing, and loads a property string with non-ASCII text unchanged.
 */
package com.pelsavia.infr.blobutils;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlobPropertyListTest {
    /**
     * Sets one property, creating its path nodes, then serializes the list and parses the text
     * into a new list for the test to query.
     */
    static BlobPropertyList roundTrip(String name, String value) throws Exception {
        BlobPropertyList list = new BlobPropertyList();
        list.setPropertyCreatingNodes(name, value);
        return new BlobPropertyList(list.toString(), false);
    }

    @Test
    public void valueStartingWithAnEscapedCharacterSurvivesARoundTrip() throws Exception {
        // Parentheses and the bar must come back exactly after the escaping applied by toString.
        assertEquals("(a|b)", roundTrip("/root/x", "(a|b)").getProperty("/root/x"));
    }

    @Test
    public void attributeNameWithADelimiterKeepsItsValue() throws Exception {
        assertEquals("v", roundTrip("/root/a|b", "v").getProperty("/root/a|b"));
    }

    @Test
    public void nonAsciiPropertyStringIsLoadedUnchanged() throws Exception {
        BlobPropertyList list = new BlobPropertyList();
        list.loadFromPropertyString("/root/name=caf\u00e9");
        assertEquals("caf\u00e9", list.getProperty("/root/name"));
    }
}
