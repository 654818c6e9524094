package com.pelsavia.common.util;

/**
 * Text kept in the database uses one line-break form; the user sees the platform's.
 */
public class TextUtils
{
    /** @return text with each "\r\n" or "\r" line break stored as "\n". */
    public static String normalize(String text)
    {
        // The "\r\n" pass must run first; replacing '\r' alone would turn each "\r\n" into two
        // line breaks.
        return text == null ? null : text.replace("\r\n", "\n").replace('\r', '\n');
    }

    /** @return stored text with its "\n" line breaks shown as the platform's line separator. */
    public static String toDisplayString(String text)
    {
        return text == null ? null : normalize(text).replace("\n", System.lineSeparator());
    }
}
