package com.pelsavia.common;

import java.util.Base64;

/**
 * Base64 (with padding) between bytes and characters, for values stored as text.
 */
public class Base64Coder
{
    public static char[] encode(byte[] data)
    {
        return Base64.getEncoder().encodeToString(data).toCharArray();
    }

    public static byte[] decode(char[] text)
    {
        // As with any java.util.Base64 decoder, non-Base64 characters cause
        // IllegalArgumentException.
        return Base64.getDecoder().decode(new String(text));
    }
}
