package com.pelsavia.common.util;

/**
 * Escapes text for HTML/XML markup and for JavaScript string literals, and undoes the HTML
 * escapes.
 */
public class EncodingUtil
{
    /**
     * The ampersand entry must stay first. Otherwise the &lt; and the others already written would
     * become &amp;lt;.
     */
    private static final String[][] HTML = { { "&", "&amp;" }, { "<", "&lt;" }, { ">", "&gt;" },
        { "\"", "&quot;" }, { "'", "&#39;" } };

    /** @return s with &amp; &lt; &gt; &quot; and ' escaped; "" for null. */
    public static String encodeHTML(String s)
    {
        if (s == null)
            return "";
        for (String[] e : HTML)
            s = s.replace(e[0], e[1]);
        return s;
    }

    /** Undoes encodeHTML, and decodes numeric references such as &amp;#233; too. */
    public static String decodeHTML(String s)
    {
        if (s == null || s.indexOf('&') < 0)
            return s;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Only the text up to the next ';' is tried as an entity. An '&' with no later ';' is
            // copied as it is.
            int end = c == '&' ? s.indexOf(';', i) : -1;
            String rep = end > i ? entity(s.substring(i + 1, end)) : null;
            if (rep == null)
                sb.append(c);
            else
            {
                sb.append(rep);
                // Jumps to the ';', and the loop's increment then moves past it.
                i = end;
            }
        }
        return sb.toString();
    }

    private static String entity(String name)
    {
        for (String[] e : HTML)
            if (e[1].equals("&" + name + ";"))
                return e[0];
        if (name.equals("apos"))
            return "'";
        try
        {
            if (name.startsWith("#x") || name.startsWith("#X"))
                return String.valueOf((char) Integer.parseInt(name.substring(2), 16));
            if (name.startsWith("#"))
                return String.valueOf((char) Integer.parseInt(name.substring(1)));
        }
        catch (NumberFormatException e)
        {
            // not a reference: kept as it is
        }
        return null;
    }

    /** @return s escaped for a JavaScript string literal in ' or "; "" for null. */
    public static String jsFormat(String s)
    {
        if (s == null)
            return "";
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (char c : s.toCharArray())
        {
            switch (c)
            {
                // Backslash and both quote kinds are escaped, so the result fits inside either
                // quote style.
                case '\\': case '\'': case '"': sb.append('\\').append(c); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
