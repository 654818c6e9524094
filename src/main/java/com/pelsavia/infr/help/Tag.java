package com.pelsavia.infr.help;

import java.io.IOException;
import java.io.Reader;

/**
 * A markup tag read after its '<': the text up to and including the next '>'. Its type tells
 * the section markers apart: 1 &lt;p3e&gt;, 2 &lt;tp&gt;, 3 &lt;/p3e&gt;, 4 &lt;/tp&gt; (names in any
 * case), 0 any other tag.
 */
class Tag
{
    private final String tag;
    private final int type;

    Tag(Reader in) throws IOException
    {
        StringBuilder sb = new StringBuilder("<");
        int i;
        while ((i = in.read()) != -1)
        {
            sb.append((char) i);
            if (i == '>')
                break;
        }
        tag = sb.toString();
        String name = tag.substring(1, tag.length() - (tag.endsWith(">") ? 1 : 0)).trim().toLowerCase();
        int t = 0;
        String[] names = { "p3e", "tp", "/p3e", "/tp" };
        for (int k = 0; k < names.length; k++)
            if (name.equals(names[k]))
                t = k + 1;
        type = t;
    }

    String getTag()
    {
        return tag;
    }

    int getType()
    {
        return type;
    }
}
