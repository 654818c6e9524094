package com.pelsavia.common.util;

/**
 * XML text helpers.
 */
public class XmlUtil
{
    /** @return value with the XML special characters escaped, for text or attribute values. */
    public static String escape(String value)
    {
        // Any "&#39;" from encodeHTML becomes the named XML entity "&apos;".
        return value == null ? null : EncodingUtil.encodeHTML(value).replace("&#39;", "&apos;");
    }
}
