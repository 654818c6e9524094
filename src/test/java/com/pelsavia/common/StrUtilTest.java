/*
 * Checks that characterStreamToString returns the whole text from a reader that hands back at most
 * 100 chars per read. This means it must keep reading until end of stream instead of stopping
 * after a short read.
 */
package com.pelsavia.common;

import static org.junit.Assert.*;

import java.io.FilterReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class StrUtilTest {
    @Test
    public void characterStreamToStringReadsPastShortReads() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 500; i++)
            text.append("line ").append(i).append('\n');
        FilterReader chunked = new FilterReader(new StringReader(text.toString())) {
            @Override
            public int read(char[] cbuf, int off, int len) throws IOException {
                // Caps each bulk read at 100 chars; 500 numbered lines come to about 4,390 chars,
                // so dozens of reads are needed.
                return super.read(cbuf, off, Math.min(len, 100));
            }
        };
        assertEquals(text.toString(), StrUtil.characterStreamToString(chunked));
    }
}
