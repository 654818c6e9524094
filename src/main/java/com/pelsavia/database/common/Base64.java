package com.pelsavia.database.common;

/**
 * Base64 text of LOB values in data files.
 */
public class Base64
{
    public static String encodeBytes(byte[] bytes)
    {
        // Basic alphabet with padding and no line breaks, which the MIME decoder below reads back.
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /** Line breaks and other characters outside the alphabet are ignored. */
    public static byte[] decode(String text)
    {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
