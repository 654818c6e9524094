package com.pelsavia.common;

import java.util.Base64;

/** Standard (padded) Base64 encoding, for binary content handed over as text, such as a workbook. */
public final class Base64Util
{
    private Base64Util()
    {
    }

    public static char[] base64Encode(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes).toCharArray();
    }
}
