/*
 * Splits a comma-separated field list only at commas outside parentheses, so a call with its own
 * arguments stays one field. hasMore and nextField share the read position, while countFields
 * rescans from the start without moving it.
 */
package com.pelsavia.bo.base.util.sql;

public class FieldListParser
{
    private String text;
    private int length;
    private int position;

    public FieldListParser(String sFieldList)
    {
        text = sFieldList;
        length = text.length();
        position = skipWhitespace(0);
    }

    public boolean hasMore()
    {
        return position < length;
    }

    public String nextField()
    {
        // A field keeps spaces before its comma; only whitespace after a comma is skipped, so "a ,
        // f(b,c)" yields "a " then "f(b,c)".
        int endPos = findFieldEnd(position);
        String sField = text.substring(position, endPos);
        position = skipWhitespace(endPos + 1);
        return sField;
    }

    public int countFields()
    {
        int pos = skipWhitespace(0);
        int iCount = 0;

        while (pos < length) {
            ++iCount;
            pos = findFieldEnd(pos);
            pos = skipWhitespace(pos + 1);
        }

        return iCount;
    }

    private int findFieldEnd(int pos)
    {
        int iParenCount = 0;

        while (pos < length) {
            char ch = text.charAt(pos);

            if (iParenCount == 0 && ch == ',') {
                return pos;
            }

            if (ch == '(') {
                ++iParenCount;
            }
            else if (ch == ')' && iParenCount > 0) {
                --iParenCount;
            }

            ++pos;
        }

        return pos;
    }

    private int skipWhitespace(int pos)
    {
        while (pos < length) {
            char ch = text.charAt(pos);

            // Only space, newline and tab count as whitespace here.
            if (ch != ' ' && ch != '\n' && ch != '\t') {
                return pos;
            }

            ++pos;
        }

        return pos;
    }
}
