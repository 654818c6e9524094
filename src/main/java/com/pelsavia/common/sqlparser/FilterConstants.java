package com.pelsavia.common.sqlparser;

/** Token images of the filter grammar, indexed by token kind, for parse error messages. */
public interface FilterConstants
{
    /** "&lt;EOF&gt;" for kind 0, the quoted literal for kinds with a fixed spelling, else "&lt;kind&gt;". */
    String[] tokenImage = Images.build();

    final class Images
    {
        static String[] build()
        {
            String[] lit = SqlParserTokenManager.jjstrLiteralImages;
            String[] img = new String[lit.length];
            img[0] = "<EOF>";
            // Kinds without a fixed spelling have a null literal image and are shown by number,
            // for example kind 7 as "<7>".
            for (int i = 1; i < lit.length; i++) img[i] = lit[i] != null ? "\"" + lit[i] + "\"" : "<" + i + ">";
            return img;
        }
    }
}
