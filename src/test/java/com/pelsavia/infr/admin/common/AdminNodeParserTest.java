/*
 * Checks how AdminNodeParser.parseConfig reads CDATA content, both when indentation surrounds it
 * and when its element has no attributes.
 */
package com.pelsavia.infr.admin.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdminNodeParserTest {

    @Test
    public void indentedCdataValueIsRead() throws Exception {
        FolderNode root = AdminNodeParser.parseConfig("<MyPrimavera>\n"
            + "  <Eventing type=\"EventingConfig\">\n"
            + "    <![CDATA[<events/>]]>\n"
            + "  </Eventing>\n"
            + "</MyPrimavera>");
        FolderNode eventing = (FolderNode) root.getChildAt(0);
        // The whitespace around the CDATA section must not end up in the leaf's value.
        assertEquals("<events/>", eventing.getLeafChild().getActualValue());
    }

    @Test
    public void cdataWithoutAttributesParses() throws Exception {
        FolderNode root = AdminNodeParser.parseConfig("<MyPrimavera><Name><![CDATA[abc]]></Name></MyPrimavera>");
        FolderNode name = (FolderNode) root.getChildAt(0);
        // The CDATA text must give the Name folder exactly one child.
        assertEquals(1, name.getChildCount());
    }
}
