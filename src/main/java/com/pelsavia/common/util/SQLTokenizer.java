package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits SQL text into tokens without whitespace: words (names, keywords, numbers and bind
 * variables such as :x, dotted names kept whole), quoted strings and identifiers kept whole
 * (with doubled quotes inside), the two-character operators <= >= <> != || and any other
 * character on its own, so "a IN (1,2)" gives a, IN, (, 1, ",", 2, ).
 */
public class SQLTokenizer
{
    private static final String[] OPS = { "<=", ">=", "<>", "!=", "||" };

    public static List<String> tokenizeSQL(String sql)
    {
        List<String> tokens = new ArrayList<String>();
        // A null text gives an empty list rather than an exception.
        int n = sql == null ? 0 : sql.length();
        int i = 0;
        while (i < n)
        {
            char c = sql.charAt(i);
            int start = i;
            if (Character.isWhitespace(c))
            {
                i++;
                continue;
            }
            if (c == '\'' || c == '"')
            {
                i++;
                // Stops at the closing quote; a doubled quote is not a close, and the ++i inside
                // the condition steps over its first half, so 'it''s' stays one token.
                while (i < n && (sql.charAt(i) != c || (i + 1 < n && sql.charAt(i + 1) == c && ++i > 0)))
                    i++;
                // An unterminated quote runs to the end of the text; min keeps the end index
                // within n.
                i = Math.min(i + 1, n);
            }
            else if (isWordChar(c) || c == ':' && i + 1 < n && isWordChar(sql.charAt(i + 1)))
            {
                i++;
                while (i < n && (isWordChar(sql.charAt(i)) || sql.charAt(i) == '.'))
                    i++;
            }
            else
            {
                i++;
                // At most one operator can match here, since each shares no first two characters
                // with another.
                for (String op : OPS)
                    if (sql.startsWith(op, start))
                        i = start + 2;
            }
            tokens.add(sql.substring(start, i));
        }
        return tokens;
    }

    private static boolean isWordChar(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }
}
