package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.List;

/** Splits a text at any of the given delimiters into its trimmed, non-empty pieces. */
public class DelimitedTokenizer
{
    private final List<String> tokens = new ArrayList<String>();

    public DelimitedTokenizer(String text, String[] delimiters)
    {
        int start = 0, i = 0;
        // The loop runs one step past the end, so the text after the last delimiter is still
        // added.
        while (i <= text.length()) {
            String delimiter = null;
            for (String d : delimiters)
                if (d.length() > 0 && text.startsWith(d, i) && (delimiter == null || d.length() > delimiter.length())) delimiter = d;
            if (delimiter == null && i < text.length()) { i++; continue; }
            String token = text.substring(start, i).trim();
            if (token.length() > 0) tokens.add(token);
            i += delimiter == null ? 1 : delimiter.length();
            start = i;
        }
    }

    /** The pieces in text order, in a list the caller may change. */
    public List<String> getTokens() { return tokens; }
}
