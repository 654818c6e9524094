package com.pelsavia.common.util;

/**
 * A set of helper methods that adds code readability to passing query strings
 */
public final class QueryStringUtil
{
    private QueryStringUtil()
    {
    }

    public static void addParameter(StringBuilder queryString, String name, String value)
    {
        String delimiter = "?";
        String strQueryString = queryString.toString();
        // A '?' at any position, including 0, switches the delimiter to '&'. Name and
        // value are appended without encoding.
        if (strQueryString.indexOf("?") >= 0)
            delimiter = "&";
        queryString.append(delimiter).append(name).append("=").append(value);
    }
}
