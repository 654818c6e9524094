package com.pelsavia.admintool;

/**
 * Helpers for the XML special characters "&", "<" and ">": computing the
 * escaped length of values and escaping them.
 */
public class ConfigNameUtils
{   
    /**
     * Sums the escaped lengths of both strings together. For example, "A&B" plus "<" gives 1+5+1+4
     * = 11. If either string is null, the result is false.
     */
    static boolean fitsEscapedLength(String strCurrent, String strNew, int iMaxLength)
    {
        if (strCurrent == null || strNew == null)
            return false;
        
        int iLen = 0;

        char[] curr = strCurrent.toCharArray();
        for (int i = 0; i < curr.length; i++)
        {
            iLen += escapedLength(curr[i]);
        }
        
        char[] newstr = strNew.toCharArray();
        for (int i = 0; i < newstr.length; i++)
        {
            iLen += escapedLength(newstr[i]);
        }
        
        return (iLen <= iMaxLength);
    }

    /**
     * Must stay in step with escapeXml: "&amp;" is 5 characters, "&lt;" and "&gt;" are 4, and any
     * other character is 1.
     */
    static int escapedLength(char c)
    {
        if (c == '&')
            return 5;
        
        if (c == '<')
            return 4;
        
        if (c == '>')
            return 4;
        
        return 1; 
    }
    
    /**
     * Only these three characters are replaced. A null input yields null.
     */
    static String escapeXml(String strOld)
    {
        if (strOld == null)
            return null;
        
        StringBuilder sbx = new StringBuilder(32);
        
        char[] xml = strOld.toCharArray();
        for (int j = 0; j < xml.length; j++)
        {
            char c = xml[j];
            if (c == '&')
                sbx.append("&amp;");
            else
            if (c == '<')
                sbx.append("&lt;");
            else
            if (c == '>')
                sbx.append("&gt;");
            else
                sbx.append(c);
        }
        return sbx.toString();
    }
}
