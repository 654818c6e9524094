package com.pelsavia.common;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class StrUtil
{
    /**
      *  Search a string for occurrences of a substring and replace them.
    * After each match the search resumes behind the matched text of the
    * original string.
    * @param strIn The string to search
    * @param strSearch The substring to search for
    * @param strReplaceWith The string to replace occurrences of strSearch
    * @param loc The locale used for case conversion
    * @param bIgnoreCase <CODE>true</CODE> to match regardless of case
    * @param bAll <CODE>false</CODE> to stop after only the first occurrence
    * @return A copy of strIn with occurrences of strSearch replaced with strReplaceWith
      */
    public static String searchAndReplace( String strIn, String strSearch, String strReplaceWith, Locale loc, boolean bIgnoreCase, boolean bAll )
    {
        // Positions found in sSource are applied to the chars of strIn, so when bIgnoreCase is
        // true this relies on toLowerCase(loc) keeping the length of both strings.
        String sFind, sSource;
        int j = 0;
        if ( bIgnoreCase )
        {
            sFind = strSearch.toLowerCase(loc);
            sSource = strIn.toLowerCase(loc);
        }
        else
        {
            sFind = strSearch;
            sSource = strIn;
        }
        // Searching once before building anything lets the no-match case return strIn itself
        // without making a copy.
        int i = sSource.indexOf( sFind, j );
        if (i < 0) return strIn;

        StringBuilder buf = new StringBuilder();
        char[] orig = strIn.toCharArray();
        int iFindLen = sFind.length();
        // With bAll false only the first match is replaced. For example, "aXbXc" with "X" replaced
        // by "--" gives "a--bXc".
        do
        {
            buf.append( orig, j, i - j ) ;
            buf.append( strReplaceWith );
            // The search resumes behind the whole match, so overlapping matches are not replaced.
            // For example, "aaa" with "aa" replaced by "R" gives "Ra".
            j = i + iFindLen;
            i = sSource.indexOf( sFind, j );
        }
        while ( i != -1 && bAll );
        buf.append( orig, j, strIn.length() - j );
        return buf.toString();
    }

    /**
      * Find the index of the first occurrence in 'strIn' of any
      * of the characters in the string 'searchChars'.
      * @param strIn The string to search.
      * @param searchChars The characters to look for.
      * @param loc The locale used for case conversion
      * @param bIgnoreCase <CODE>true</CODE> to match regardless of case
      * @return The index in 'strIn' of the first occurrence of
      * any character in 'searchChars'. -1 if none are found.
      */
    public static int findFirstOf(String strIn, String searchChars, Locale loc, boolean bIgnoreCase)
    {
        // Both strings are lowered with the same locale, so a match ignores case only as far as
        // that locale's lower-case mapping goes.
        if (bIgnoreCase) {
            strIn = strIn.toLowerCase(loc);
            searchChars = searchChars.toLowerCase(loc);
        }
        int length = strIn.length();
        for (int i=0; i<length; i++) {
            if (searchChars.indexOf(strIn.charAt(i)) >= 0)
                return i;
        }
        return -1;
    }

    /**
      * Find the index of the last occurrence in 'strIn' of any
      * of the characters in the string 'searchChars'.
      * @param strIn The string to search.
      * @param searchChars The characters to look for.
     * @param loc The locale used for case conversion
      * @param bIgnoreCase <CODE>true</CODE> to match regardless of case
      * @return The index in strIn of the last occurrence of
      * any character of searchChars. -1 if none are found.
      */
    public static int findLastOf(String strIn, String searchChars, Locale loc, boolean bIgnoreCase)
    {
        if (bIgnoreCase) {
            strIn = strIn.toLowerCase(loc);
            searchChars = searchChars.toLowerCase(loc);
        }
        int length = strIn.length();
        for (int i = length-1; i>=0; i--) {
            if (searchChars.indexOf(strIn.charAt(i)) >= 0)
                return i;
        }
        return -1;
    }

    /**
      * Prepares a string for use within a SQL statement. This will
      * double all occurrences of the single quote character.
      * @param origStr The original string.
      * @return A string that is a copy of origStr, except
      * that all occurrences of the single quote character are
      * changed to two single-quote characters.
      */
    public static String escapeSqlString(String origStr)
    {
        if (origStr.indexOf('\'') < 0)
        {
            // short cut, only make copy if needed
            return origStr;
        }

        // The copy is made only here, after at least one quote is known to exist.
        StringBuilder buf = new StringBuilder(origStr);

        // The scan runs backwards so an inserted quote lies behind i and is never visited again.
        // For example, "it's" becomes "it''s".
        for (int i=buf.length()-1; i>=0; i--)
        {
            if (buf.charAt(i) == '\'')
                buf.insert(i,'\'');
        }
        return buf.toString();
    }

    /**
     * Removes all whitespace from a string.
     */
    public static String removeWhitespace ( String s )
    {
        // Only space, tab, CR and LF are removed; other whitespace characters stay in the result.
        StringTokenizer st = new StringTokenizer(s, " \t\r\n");
        StringBuilder sb = new StringBuilder();
        while ( st.hasMoreElements() ) sb.append( st.nextElement() );
        return sb.toString();
    }

    /**
     * Returns the index of the next non-whitespace character
     * in the given string starting at index, or -1 if there
     * are no non-whitespace characters following.
     *
     * @param str          The string to parse
     * @param index        The start index to search from
     *
     * @return The index of the next non-whitespace character, or
     *         -1 if none are found.
     */
    public static int skipWhitespace ( String str, int index )
    {
        int length = str.length();
        // A start index at or past the end returns -1. A negative index makes charAt throw.
        while ( index < length && Character.isWhitespace( str.charAt( index ) ) )
        {
            index ++;
        }
        if ( index >= length ) return -1;
        return index;
    }


    /**
     * Returns the index of the next whitespace character
     * in the given string starting at index, or -1 if there
     * are no whitespace characters following.
     *
     * @param str          The string to parse
     * @param index        The start index to search from
     *
     * @return The index of the next whitespace character, or
     *         -1 if none are found.
     */
    public static int skipNonWhitespace ( String str, int index )
    {
        int length = str.length();
        while ( index < length && !Character.isWhitespace( str.charAt( index ) ) )
        {
            index ++;
        }
        if ( index >= length ) return -1;
        return index;
    }

    /**
     *  Looks for the specified word in text. <b>Only</b> white-space characters
     * are discarded.
     */
    public static boolean hasWordInText (final String text, final String word)
    {
        // The tokenizer splits on its default whitespace set. The comparison is exact and
        // case-sensitive, so "Word," does not match "Word".
        StringTokenizer tokenizer = new StringTokenizer(text);
        while( tokenizer.hasMoreElements() )
        {
            String token = tokenizer.nextToken();
            if( token.compareTo( word ) == 0 )
                   return true;
        }
        return false;
    }

    /**
     * Creates a String from the given Collection, with the collection's
     * elements separated by the given separatorStr String.
     */
    public static String collectionToString( Collection<?> col, String separatorStr )
    {
        if ( col == null || col.isEmpty() )
            return "";

        StringBuilder sb = new StringBuilder(100); 
        String separator = "";

        Iterator<?> it = col.iterator();
        while ( it.hasNext() )
        {
            // The separator is empty before the first element, so there is no leading separator. A
            // null element makes toString throw a NullPointerException.
            sb.append( separator );
            sb.append( it.next().toString() );
            separator = separatorStr;
        }

        return sb.toString();
    }

    /**
     * Creates a comma-separated ("CSV") String from the given Collection.
     */
    public static String collectionToCSV( Collection<?> col )
    {
        return collectionToString( col, "," );
    }


    /**
     * Creates a List of Strings from a given comma-separated ("CSV") String.
     */
    public static List<String> csvToList( String csv )
    {
        List<String> list = new ArrayList<String>();

        // If given String is null, return an empty list.
        if ( csv == null )
        {
            return list;
        }

        // StringTokenizer skips empty fields and trims nothing. For example, "a,,b" gives [a, b],
        // and " a" keeps its space.
        for ( StringTokenizer st = new StringTokenizer( csv , "," );
              st.hasMoreTokens(); )
        {
            list.add( st.nextToken() );
        }

        return list;
    }

    /**
     * Obtains a String from an open Reader and closes it.
     *
     * @param reader      the character stream to read from
     *
     * @return A String read from the given reader, or null if the reader
     *         is null or cannot be read.
     */
    public static String characterStreamToString( Reader reader )
    {
        if (reader == null)
            return null;

        // Any IOException yields null rather than a partial string.
        int len = 0;
        int iBufferSize = 4096;
        char[] chars = new char[ iBufferSize ];
        StringBuilder buf = new StringBuilder();
        try
        {
            while ( ( len = reader.read( chars ) ) != -1 )
            {
                buf.append( chars, 0, len );
            }
            reader.close();
        }
        catch (IOException e)
        {
            return null;
        }
        return buf.toString();
    }

    /**
     *  This method will split a string into an array of strings, each having no more than maxCharLength characters.
     * For example if passed in 6 then it splits all tokens into max 6 chars, by trying to split based on the given separator.
     * @param givenText
     * @param separator
     * @param maxCharLength
     * @return the split array of chunks
     */
    public static String[] splitNumberofCharaters(String givenText, String separator, int maxCharLength)
    {
        List<String> charChunks = new ArrayList<String>();
        String finalChars;
        String setofChars;
        int numberOfProcessedCharacters = 0;
        int startIndex = 0;
        int lastSeperator;
        int originalLength = givenText.length();
        // Each pass cuts at most maxCharLength characters from the front of givenText. If more
        // text follows, the cut is moved back to the last separator, and that separator is
        // dropped. For example, "aaa bbb ccc" with " " and 5 gives [aaa, bbb, ccc]: the passes
        // consume 4, 4 and then the rest.
        while (numberOfProcessedCharacters < originalLength)
        {
            setofChars = StringUtils.left(givenText, maxCharLength);
            finalChars = new String(setofChars.toCharArray());
            // For the final chunk the count includes one extra character, which only serves to end
            // the loop.
            int consumed = finalChars.length() + 1;
            if ((setofChars.length() + numberOfProcessedCharacters) < originalLength)
            {
                lastSeperator = setofChars.lastIndexOf(separator);
                // Without a separator in the window, the chunk is cut hard at maxCharLength.
                finalChars = (lastSeperator != -1) ? setofChars.substring(0, lastSeperator) : setofChars;
                finalChars = new String(finalChars.toCharArray());
                // without a separator the chunk is cut at maxCharLength and nothing is skipped
                startIndex = (lastSeperator != -1) ? lastSeperator + 1 : setofChars.length();
                givenText = givenText.substring(startIndex);
                consumed = startIndex;
            }
            charChunks.add(finalChars);
            numberOfProcessedCharacters += consumed;
        }
        return charChunks.toArray(new String[charChunks.size()]);
    }

    /**This method will call StringEscapeUtils.escapeSql on each String object and
     * pre-pend and append a single quote (i.e. ') to all the values.
     * Each single quote in a String is replaced with two single quotes.
     *
     * @param values
     * @return the quoted values if values is a String array, otherwise values itself
     */
    public static Object[] encodeSQL(Object[] values)
    {
        // The check is on the runtime array type, so an Object[] that holds only strings is
        // returned unchanged, without quotes.
        if (values instanceof String[])
        {
            Object[] sqlValues = new String[values.length];
            for (int i = 0; i < values.length; i++)
            {
                //append and pre-pend quotation marks
                sqlValues[i] = "'"
                        + StringEscapeUtils.escapeSql((String) values[i]) + "'";
            }
            return sqlValues;
        }
        else
        {
            return values;
        }
    }

    /**
     * Escapes a regular expression for use in calls to Pattern.compile.
     */
    public static String regexEscape(String input){
        int len = input.length();
        StringBuilder escape = new StringBuilder( len * 2 ); // initial size to avoid resizing
        for (int i = 0; i < len; i++){
            char c = input.charAt(i);
            // Letters and digits, including non-ASCII ones, are copied as they are. Every other
            // character gets a backslash, so "a.b" becomes "a\\.b".
            if (Character.isLetter(c) || Character.isDigit(c)){
                escape.append(c);
            } else {
                escape.append('\\').append(c);
            }
        }
        return escape.toString();
    }

    /**
     *  Convert a byte array to a string of upper-case hex digits.
     * @param data An array of bytes to convert
     * @return A string representing the bytes
     */
    public static String byteOctetsToString(byte[] data){
        StringBuilder sb = new StringBuilder(data.length*2);
        byte b;
        byte hi;
        byte lo;

        for (byte aData : data)
        {
            b = aData;
            // The nibble is masked after the shift because a negative byte shifts in sign bits.
            // For example, 0xAF gives hi 10 and lo 15, which is "AF".
            hi = (byte)((b >> 4) & 0x0f);
            lo = (byte)(b & 0x0f);

            if (hi >= 10)
            {
                sb.append((char)((int)'A' + (hi-10)));
            }
            else
            {
                sb.append((char)('0' + hi));
            }

            if (lo >= 10)
            {
                sb.append((char)((int)'A' + (lo-10)));
            }
            else
            {
                sb.append((char)('0' + lo));
            }
        }
        return sb.toString();
    }

}
