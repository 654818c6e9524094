package com.pelsavia.pr.utils;

/**
 * This class is used to manipulate strings
 * 
 * 
 */
public class StringMethods
{

    /**
     * @param c
     *            character to check for
     * @param str
     *            String to check for character
     * @return true if <b>c</b> is found in <b>str</b> otherwise return false
     */
    public static boolean stringContainsChar(final char c, final String str)
    {
        // A null str throws NullPointerException; an empty string always gives false.
        if (str.indexOf(c) != -1)
        {
            return true;
        }

        return false;
    }
    
    

    
    /**
     * @param str
     *            String to replace character's
     * @param c
     *            character to search for
     * @param repStr
     *            string to replace found character with
     * @return String with replaced characters
     */
    public static String replaceCharacterWithString(final String str, final char c, final String repStr)
    {
        // Every occurrence of c is replaced, and an empty repStr deletes them; for example,
        // replacing 'a' with "xy" in "banana" gives "bxynxynxy".
        StringBuilder strBld = new StringBuilder();
        for (int i = 0; i < str.length(); i++)
        {
            char strChar = str.charAt(i);
            if (strChar == c)
            {
                // repStr is appended as given, so a null repStr adds the text "null".
                strBld.append(repStr);
            }
            else
            {
                strBld.append(strChar);
            }
        }

        return strBld.toString();
    }
}
