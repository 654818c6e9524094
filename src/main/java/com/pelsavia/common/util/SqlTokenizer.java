package com.pelsavia.common.util;

import com.pelsavia.PhoenixException;

import java.util.Arrays;

/**
 * Splits SQL text into tokens: names (dotted names kept whole, optionally led by one of the given
 * prefixes), quoted strings, numbers and bind variables, a whole "(select ...)" subquery, the
 * operators <= >= <> != || and single other characters.
 * nextToken()/next() skip blanks; peekToken()/current() look at the next token without taking it.
 * nextToken(flags) also returns the blanks, so joined tokens give the text back; it sets flags[0]
 * for a name and flags[1 + i] when the name starts with prefixes[i].
 */
public class SqlTokenizer
{
    private static final String[] OPS = { "<=", ">=", "<>", "!=", "||" };
    private final String sql;
    private final String[] prefixes;
    private int pos;
    private String peeked;

    public SqlTokenizer(String sql)
    {
        this(sql, null);
    }

    public SqlTokenizer(String sql, String[] prefixes)
    {
        this.sql = sql == null ? "" : sql;
        this.prefixes = prefixes == null ? new String[0] : prefixes;
    }

    public boolean hasMoreTokens()
    {
        // A peeked token still counts after pos has reached the end.
        return peeked != null || blankEnd(pos) < sql.length();
    }

    public boolean hasMore()
    {
        return hasMoreTokens();
    }

    public String nextToken() throws PhoenixException
    {
        String token = peekToken();
        peeked = null;
        return token;
    }

    public String next() throws PhoenixException
    {
        return nextToken();
    }

    public String peekToken() throws PhoenixException
    {
        if (peeked == null)
        {
            // The token is cached, so repeated peeks return it without moving on.
            pos = blankEnd(pos);
            peeked = read(null);
        }
        return peeked;
    }

    public String current() throws PhoenixException
    {
        return peekToken();
    }

    public String nextToken(boolean[] flags) throws PhoenixException
    {
        Arrays.fill(flags, false);
        // This reads from pos; a run of blanks comes back as its own token so the joined tokens
        // give the text back.
        int end = blankEnd(pos);
        if (end > pos)
            return sql.substring(pos, pos = end);
        return read(flags);
    }

    private String read(boolean[] flags) throws PhoenixException
    {
        int n = sql.length(), start = pos;
        // Reading past the end throws instead of returning null; callers test hasMoreTokens()
        // first.
        if (pos >= n)
            throw new PhoenixException("Unexpected end of SQL: " + sql);
        char c = sql.charAt(pos);
        if (c == '\'' || c == '"')
        {
            pos = quoteEnd(pos);
            return sql.substring(start, pos);
        }
        // Blanks may sit between the bracket and select, and the word check keeps "(selected" from
        // counting as a subquery.
        int sel = blankEnd(pos + 1);
        if (c == '(' && sql.regionMatches(true, sel, "select", 0, 6) && (sel + 6 >= n || !isWordChar(sql.charAt(sel + 6))))
        {
            // depth starts at 0 and the opening bracket raises it to 1, so the return comes at the
            // matching close; "(select f(x) from t) y" yields "(select f(x) from t)". Brackets
            // inside quotes are skipped.
            for (int depth = 0; pos < n; )
            {
                char ch = sql.charAt(pos);
                if (ch == '\'' || ch == '"')
                    pos = quoteEnd(pos);
                else if (ch == ')' && --depth == 0)
                    return sql.substring(start, ++pos);
                else
                {
                    if (ch == '(')
                        depth++;
                    pos++;
                }
            }
            throw new PhoenixException("Unbalanced parentheses in SQL: " + sql);
        }
        // Prefixes are tried before the other rules in the order given, and the first match wins;
        // flags[i + 1] is set only when the array is long enough.
        for (int i = 0; i < prefixes.length; i++)
        {
            if (sql.startsWith(prefixes[i], pos))
            {
                pos += prefixes[i].length();
                skipWord();
                if (flags != null)
                {
                    flags[0] = true;
                    if (i + 1 < flags.length)
                        flags[i + 1] = true;
                }
                return sql.substring(start, pos);
            }
        }
        // Only a letter or underscore start counts as a name; numbers and bind variables are read
        // the same way but leave flags[0] false.
        if (Character.isLetter(c) || c == '_')
        {
            if (flags != null)
                flags[0] = true;
        }
        else if (!(Character.isDigit(c) || c == ':' && pos + 1 < n && isWordChar(sql.charAt(pos + 1))))
        {
            for (String op : OPS)
                if (sql.startsWith(op, pos))
                    return sql.substring(start, pos += 2);
            // A lone '$' or '#' lands here as a single-character token.
            return sql.substring(start, ++pos);
        }
        pos++;
        skipWord();
        return sql.substring(start, pos);
    }

    // index just past the quoted text starting at i; a doubled quote stays inside
    private int quoteEnd(int i) throws PhoenixException
    {
        char q = sql.charAt(i);
        for (i++; i < sql.length(); i++)
        {
            if (sql.charAt(i) == q)
            {
                // A doubled quote is part of the text, so the scan steps past both characters.
                if (i + 1 < sql.length() && sql.charAt(i + 1) == q)
                    i++;
                else
                    return i + 1;
            }
        }
        throw new PhoenixException("Unterminated quote in SQL: " + sql);
    }

    private int blankEnd(int i)
    {
        while (i < sql.length() && Character.isWhitespace(sql.charAt(i)))
            i++;
        return i;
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
