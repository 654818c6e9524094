package com.pelsavia.common.sqlparse;

import com.pelsavia.common.StrUtil;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Various SQL related utilities.
 */
public class SqlUtil
{
    
    /**
     * Trims first; anything Double.parseDouble accepts counts, including "1e3", "NaN" and
     * "Infinity".
     */
    public static boolean isNumber(String tkn)
    {
        tkn = tkn.trim();
        try
        {
            Double.parseDouble(tkn);
            return true;
        }
        catch(NumberFormatException ex)
        {
            return false;
        }        
    }
    
    /**
     * Extract the tables from a sql statement.
     * The token following each FROM keyword is taken;
     * found tables are concatenated without a separator.
     * 
     * @param sqlText
     * @return the concatenated table names
     */
    public static String extractFromTable(String sqlText)
    {
        String result = "";
        // Uppercased, so names come back in upper case. Only the first token after each FROM is
        // taken, e.g. "select a from t1, t2 where x in (select b from t3)" gives "T1T3".
        StringTokenizer st = new StringTokenizer(sqlText.toUpperCase(), " ,()\t\n\r\f");
        while(st.hasMoreTokens())
        {
            String nextToken = st.nextToken();
            if (nextToken.equalsIgnoreCase("FROM"))
            {
                if(st.hasMoreTokens())
                {
                    result += st.nextToken();
                }
            }
        }
        return result;
    }
    
    public static boolean isQuoted(String tkn)
    {
        tkn = tkn.trim();
        boolean result = false;
        if(tkn.length()>0)
        {
            // A lone quote counts as quoted, since it is both the first and last character.
            result = (tkn.charAt(0) == '\'') && (tkn.charAt(tkn.length() - 1) == '\'');
        }
        return result;
    }
    
    public static String joinTokens(List<String> tokenList)
    {
        StringBuilder result = new StringBuilder(tokenList.size() * 8);
        for(String token : tokenList)
        {
            result.append(token);
        }
        return result.toString();
    }

    /**
     * Replace a parameter in a list of tokens with a new value.
     * Helper method mainly used for replacing placeholders with
     * hint values.
     * 
     * Note; replacement is done per token. 
     * 
     * @param listObj
     * @param param
     * @param value
     * @return whether any token was replaced
     */
    public static boolean replaceParam(List<String> listObj, String param, String value)
    {
        boolean result = false;
        for (int i = 0; i < listObj.size(); i++)
        {
            String token = listObj.get(i);
            // Matching uses param as given, but once a colon is prefixed it stays for the
            // remaining tokens. An empty param throws at charAt(0).
            if (token.indexOf(param) != -1)
            {
                if (param.charAt(0) != ':')
                {
                    param = ":" + param;
                }
                token = StrUtil.searchAndReplace(token, param, value, Locale.ENGLISH, true, false);
                listObj.set(i, token);
                result = true;
            }
        }
        return result;
    }

    /**
     * Extract values for a list of tokens generated
     * by the bind parser. 
     * 
     * @param listObj
     * @param delimiter
     *            to separate the values retrieved.
     * @return values extracted from the token
     */
    public static String extractValues(List<String> listObj, String delimiter)
    {
        StringBuilder result = new StringBuilder();
        List<String> tokenList = listObj;
        for (int i = 0; i < tokenList.size(); i++)
        {
            String curToken = tokenList.get(i);
            // Keeps the text after the first '=' and skips tokens without one: ["x=1","y","z=2"]
            // with "," gives "1,2".
            int eqPos = curToken.indexOf("=");
            if (eqPos != -1)
            {
                curToken = curToken.substring(eqPos + 1);
                if (result.length() == 0)
                {
                    result.append(curToken);
                }
                else
                {
                    result.append(delimiter).append(curToken);
                }
            }
        }

        return result.toString();
    }
    
}
