package com.pelsavia.integration.app.common;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class StrUtilTest {
    /** An empty search string matches once at the start, and replacing all of them ends. */
    @Test(timeout = 5000)
    public void emptySearchStringWithReplaceAllEnds() {
        // The timeout turns an endless replace loop into a test failure.
        assertEquals("abc", StrUtil.searchAndReplace("abc", "", "", Locale.ENGLISH, false, true));
    }
}
