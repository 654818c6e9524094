/*
 * Loads one string table per process on first use and keeps it for all later lookups.
 * getStringConstant reads a code from that table, and getProcessedStringConstant also fills the
 * numbered placeholders of the text it gets.
 */
package com.pelsavia.common.strcon;

import java.util.Locale;

/**
 * Gives the string table of the system language (<lang>_StringConstants, English when there is
 * none) and fills its {0}, {1}, {2} parameters.
 */
public class StringConstantsFactory
{
    private static StringConstants s_system;

    public static synchronized StringConstants getSystemStringConstants()
    {
        if (s_system == null)
        {
            try
            {
                // The class name is built from the default locale's language, so "de" loads
                // de_StringConstants from this package. Since the result is cached, the locale
                // seen on the first call decides the table for the whole run.
                s_system = (StringConstants) Class.forName(StringConstantsFactory.class.getPackage().getName()
                        + "." + Locale.getDefault().getLanguage() + "_StringConstants").getDeclaredConstructor().newInstance();
            }
            catch (Exception e)
            {
                // Any failure to find or create that class, such as a language with no table,
                // falls back to English.
                s_system = new en_StringConstants();
            }
        }
        return s_system;
    }

    public static String getStringConstant(int iStringID)
    {
        return getSystemStringConstants().getString(iStringID);
    }

    public static String getProcessedStringConstant(int iStringID, String str1)
    {
        return getProcessedStringConstant(iStringID, str1, null, null);
    }

    /** Null parameters leave their placeholder as it is. */
    public static String getProcessedStringConstant(int iStringID, String str1, String str2, String str3)
    {
        String s = getStringConstant(iStringID);
        String[] params = { str1, str2, str3 };
        // Placeholders are filled in the order {0}, {1}, {2}. A null string from an unknown code
        // skips the loop and is returned as null.
        for (int i = 0; s != null && i < params.length; i++)
        {
            if (params[i] != null)
                s = s.replace("{" + i + "}", params[i]);
        }
        return s;
    }
}
