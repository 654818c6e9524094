/*
 * Checks that an apostrophe in an attribute value is escaped with a backslash, so the
 * single-quoted value in toJSONString output stays one string.
 */
package com.pelsavia.to.tree;

import static org.junit.Assert.*;

import org.junit.Test;

public class TreeNodeTOTest {
    @Test
    public void attributeTextWithAQuoteStaysOneScriptString() {
        TreeNodeTO node = new TreeNodeTO();
        node.addAttribute("owner", "O'Brien");
        String json = node.toJSONString().toString();
        assertTrue(json, json.endsWith("attributes: {'owner':'O\\'Brien'} }"));
    }
}
