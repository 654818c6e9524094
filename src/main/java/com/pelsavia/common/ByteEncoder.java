package com.pelsavia.common;

import java.util.Base64;

/** Encodes bytes as unpadded Base64 characters: a 16-byte Guid gives the 22 characters a guid column holds. */
public final class ByteEncoder
{
    private ByteEncoder()
    {
    }

    public static char[] encode(byte[] bytes)
    {
        // The basic encoder inserts no line breaks, even for long input.
        return Base64.getEncoder().withoutPadding().encodeToString(bytes).toCharArray();
    }
}
