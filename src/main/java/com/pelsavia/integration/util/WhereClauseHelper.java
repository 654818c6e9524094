package com.pelsavia.integration.util;

import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.util.Date;

/**
 * Utility class that helps with construction of
 * <code>where</code> clauses.
 *
 */
public final class WhereClauseHelper 
{
    /**
     * Not instantiable; every member is static.
     */
    private WhereClauseHelper() 
    {}

    /**
    * Format a <code>java.util.Date</code> into a String suitable for use
    * in a <code>where</code> clause.
    *
    * @param date The <code>java.util.Date</code> to format.
    * @return  The String that represents the date.
    * @see     com.pelsavia.common.bo.DBDateFormatter#getDBDateString(java.util.Date)
    * @deprecated   The format of date values is database dependent. Use
    *               {@link #formatDate(Session,Date)} to format a date value 
    *               considering the database type.
    */
    @Deprecated
    public static String formatDate(Date date)
    {
        if (date == null)
            throw new IllegalArgumentException(
                "Date parameter may not be null.");

        // This form does not take the database type into account, unlike the session-aware
        // overload.
        return DBDateFormatter.getDBDateString(date);
    }

    /**
     * Format a <code>java.util.Date</code> into a String suitable for use
     * in a <code>where</code> clause, considering the session's database type.
     * <p>
     * @param session The <code>Session</code> for the connection.
     * @param date    The <code>java.util.Date</code> to format.
     * @return        The String that represents the date.
     * @see     com.pelsavia.common.bo.DBDateFormatter#getDBLiteralDateString
     */
    public static String formatDate(Session session, Date date)
    {
        if (date == null)
            throw new IllegalArgumentException(
                "Date parameter may not be null.");

        // The literal form depends on the session's database type, so the same date can format
        // differently per connection.
        return DBDateFormatter.getDBLiteralDateString(
            date, session.getDatabaseType());
    }

    /**
     * Format a standard Primavera GUID into a Primavera internal format GUID.
     *
     * @param sGUID The Primavera standard-format GUID
     * @return  The Primavera internal-format GUID
     */
    public static String formatGUID(String sGUID)
        throws InvalidValueException
    {
        // Converts a GUID from the standard format to the internal one used in where clauses.
        // Conversion failures surface as InvalidValueException.
        return GUIDConverter.convertStandardGUIDToInternalFormat(sGUID);
    }

    /**
    * Escapes any single quotes in the string with another single quote.
    *
    * This is useful if you need to construct a string literal in a SQL
    * 'where' clause and this literal may contain some quotes.
    *
    * @param s The original string. May not be null.
    *
    * @return the string with embedded quotes are escaped.
    *
    * @throws  IllegalArgumentException If the original string is null
    */
    public static String escapeSqlString(String s)
    {
        if (s == null)
        {
            throw new IllegalArgumentException("Original string parameter may not be null.");
        }
        // Example: O'Brien becomes O''Brien. An empty string gives an empty result, and no
        // surrounding quotes are added.
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Each quote is doubled by writing an extra quote before the original character.
            if (c == '\'') 
                sb.append('\'');
            sb.append(c);
        }
        
        return sb.toString();
    }  

}
