package com.pelsavia.common.util;

import java.util.Arrays;

/**
 * Splits SQL text into pieces that, joined again, give the text back: names (dotted names kept
 * whole, optionally led by one of the given prefixes), quoted strings, numbers and bind variables,
 * and single other characters. nextToken(flags) sets flags[0] for a name and flags[1 + i] when
 * the name starts with prefixes[i].
 */
public class SqlTokenizer
{
    private final String sql;
    private final String[] prefixes;
    private int pos;

    public SqlTokenizer(String sql, String[] prefixes)
    {
        this.sql = sql == null ? "" : sql;
        this.prefixes = prefixes == null ? new String[0] : prefixes;
    }

    public boolean hasMoreTokens()
    {
        return pos < sql.length();
    }

    public String nextToken(boolean[] flags)
    {
        Arrays.fill(flags, false);
        int n = sql.length(), start = pos;
        char c = sql.charAt(pos);
        if (c == '\'' || c == '"')
        {
            for (pos++; pos < n; pos++)
                if (sql.charAt(pos) == c && !(pos + 1 < n && sql.charAt(pos + 1) == c && pos++ > 0))
                    break;
            pos = Math.min(pos + 1, n);
            return sql.substring(start, pos);
        }
        for (int i = 0; i < prefixes.length; i++)
        {
            if (sql.startsWith(prefixes[i], pos))
            {
                pos += prefixes[i].length();
                skipWord();
                flags[0] = true;
                if (i + 1 < flags.length)
                    flags[i + 1] = true;
                return sql.substring(start, pos);
            }
        }
        if (Character.isLetter(c) || c == '_')
            flags[0] = true;
        else if (!(Character.isDigit(c) || c == ':' && pos + 1 < n && isWordChar(sql.charAt(pos + 1))))
            return sql.substring(start, ++pos);
        pos++;
        skipWord();
        return sql.substring(start, pos);
    }

    private void skipWord()
    {
        while (pos < sql.length() && (isWordChar(sql.charAt(pos)) || sql.charAt(pos) == '.'))
            pos++;
    }

    private static boolean isWordChar(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }
}
