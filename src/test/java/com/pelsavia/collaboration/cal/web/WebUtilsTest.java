/*
 * Checks that setQueryParameter inserts a parameter before a #fragment. It also checks that
 * urlDecode turns percent-encoded UTF-8 and '+' into characters while leaving characters already
 * unescaped as they are.
 */
package com.pelsavia.collaboration.cal.web;

import static org.junit.Assert.*;

import org.junit.Test;

public class WebUtilsTest {
    @Test
    public void aParameterGoesBeforeTheAnchor() {
        assertEquals("http://host/page?a=1#top", WebUtils.setQueryParameter("http://host/page#top", "a", "1"));
    }

    @Test
    public void decodesUtf8EscapesAndKeepsRawText() {
        assertEquals("\u00e9 \u65e5", WebUtils.urlDecode("%C3%A9+\u65e5"));
    }
}
