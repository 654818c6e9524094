/*
 * Reads characters from a pushback reader and returns one Token2 per nextToken call, skipping
 * whitespace and returning null at end of input. Two-character operators, numbers, words and
 * quoted strings end by reading one character ahead and pushing it back when it does not belong.
 * Words are matched against the keyword table only after being read in full.
 */
package com.pelsavia.bo.base.util.sql;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/**
 * Splits a filter or ORDER BY text into the tokens SqlParser reads: keywords (case-insensitive),
 * identifiers (letters, digits, '_', '.', '$', '#', ':'), whole numbers, quoted strings ('' stands
 * for a quote), parentheses, commas and the operators =, *=, =*, <>, !=, < and >.
 */
public class SqlLexer implements Lexer
{
    /**
     * Parallel arrays: the index of a matched word picks its token type, so both must keep the
     * same order.
     */
    private static final String[] KEYWORDS = { "AND", "OR", "IN", "NOT", "IS", "NULL", "ORDER", "BY", "LIKE" };
    private static final int[] KEYWORD_TYPES = { SqlToken.kwAND, SqlToken.kwOR, SqlToken.kwIN, SqlToken.kwNOT, SqlToken.kwIS, SqlToken.kwNULL, SqlToken.kwORDER, SqlToken.kwBY, SqlToken.kwLIKE };

    private final PushbackReader in;

    public SqlLexer(Reader reader)
    {
        in = new PushbackReader(reader, 2);
    }

    public Token2 nextToken() throws IOException
    {
        int c = in.read();
        while (c != -1 && Character.isWhitespace(c))
            c = in.read();
        if (c == -1)
            return null;
        switch (c)
        {
            case '(': return new Token2(SqlToken.LPARAN);
            case ')': return new Token2(SqlToken.RPARAN);
            case ',': return new Token2(SqlToken.COMMA);
            // '<>' and '!=' both give NOTEQ; with no <= or >= tokens, '<=' becomes LESS then
            // EQUAL.
            case '<': return new Token2(accept('>') ? SqlToken.NOTEQ : SqlToken.LESS);
            case '>': return new Token2(SqlToken.GREATER);
            case '=': return new Token2(accept('*') ? SqlToken.RJOIN : SqlToken.EQUAL);
            case '!':
                if (accept('='))
                    return new Token2(SqlToken.NOTEQ);
                break;
            case '*':
                if (accept('='))
                    return new Token2(SqlToken.LJOIN);
                break;
            case '\'':
                StringBuilder sb = new StringBuilder();
                while (true)
                {
                    int d = in.read();
                    if (d == -1)
                        throw new IOException("Unterminated string: '" + sb);
                    // Two quotes in a row add one quote, so 'it''s' gives it's; a quote followed
                    // by anything else ends the string and leaves that character pushed back.
                    if (d == '\'' && !accept('\''))
                        return new Token2(SqlToken.STRING, sb.toString());
                    sb.append((char) d);
                }
            default:
                if (Character.isDigit(c))
                {
                    // Builds the value digit by digit, so 42 is 4*10+2. No sign or decimal point
                    // is read, values past int range wrap, and 1abc gives NUMBER 1 then IDENT abc.
                    int value = c - '0';
                    for (int d = in.read(); d != -1; d = in.read())
                    {
                        if (!Character.isDigit(d))
                        {
                            in.unread(d);
                            break;
                        }
                        value = value * 10 + (d - '0');
                    }
                    return new Token2(SqlToken.NUMBER, value);
                }
                if (isIdentifierPart(c))
                {
                    StringBuilder id = new StringBuilder().append((char) c);
                    for (int d = in.read(); d != -1; d = in.read())
                    {
                        if (!isIdentifierPart(d))
                        {
                            in.unread(d);
                            break;
                        }
                        id.append((char) d);
                    }
                    String text = id.toString();
                    // Whole words are compared ignoring case, so 'order' is kwORDER but t.order
                    // stays an identifier.
                    for (int i = 0; i < KEYWORDS.length; i++)
                        if (KEYWORDS[i].equalsIgnoreCase(text))
                            return new Token2(KEYWORD_TYPES[i]);
                    return new Token2(SqlToken.IDENT, text);
                }
        }
        // Reached for a '!' or '*' not followed by '=', and for any character that starts no
        // token.
        throw new IOException("Unexpected character '" + (char) c + "'");
    }

    /**
     * Consumes the next character only when it matches, otherwise pushes it back; at end of input
     * nothing is pushed back.
     */
    private boolean accept(char expected) throws IOException
    {
        int d = in.read();
        if (d == expected)
            return true;
        if (d != -1)
            in.unread(d);
        return false;
    }

    private static boolean isIdentifierPart(int c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$' || c == '#' || c == ':';
    }
}
