/*
 * Round-trip check: a config attribute holding an escaped ampersand, quotes and angle brackets is
 * parsed, serialized and parsed again.
 */
package com.pelsavia.admintool;

import static org.junit.Assert.*;

import com.pelsavia.infr.admin.common.AdminNodeParser;
import com.pelsavia.infr.admin.common.FolderNode;

import org.junit.Test;

public class ConfigXmlSerializerTest {
    @Test
    public void serializedAttributeValuesParseBackUnchanged() throws Exception {
        FolderNode root = AdminNodeParser.parseConfig("<MyPrimavera version=\"7.0\">"
            + "<Database desc=\"R&amp;D &quot;main&quot; &lt;1&gt;\"><Name>pm</Name></Database></MyPrimavera>");
        FolderNode again = AdminNodeParser.parseConfig(ConfigXmlSerializer.serialize(root, false));
        // The expectation is the entity-decoded text of the original attribute, so any doubled or
        // dropped escaping in serialize would change it.
        assertEquals("R&D \"main\" <1>", again.getChildAt(0).getAttribute("desc"));
    }
}
