package com.pelsavia.collaboration.cal.web;

import com.pelsavia.common.i18n.InternationalizationUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Web utility methods.
 * 
 *
 */
public class WebUtils
{
    //characters
    private static final char SPACE = ' ';
    private static final char PERCENT = '%';
    private static final char PLUS = '+';
    private static final char NEWLINE = '\n';
    private static final char CARRIAGE_RETURN = '\r';
    private static final char DOUBLE_QUOTE = '\"';
    private static final char AMPERSAND = '&';
    private static final char GREATER_THAN = '>';
    private static final char LESS_THAN = '<';
    private static final char QUESTION_MARK = '?';

    //strings
    private final static String EMPTY = "";
    private final static String LATIN1_CHARSET = "8859_1";
    private static final String BR_NEWLINE = "<br>\r\n";
    private static final String QUOT_ENTITY = "&quot;";
    private static final String AMP_ENTITY = "&amp;";
    private static final String GT_ENTITY = "&gt;";
    private static final String LT_ENTITY = "&lt;";
    private final static String EQUALS = "=";
    private final static String AMPERSAND_STR = "&";
    private final static String HASH = "#";
    private final static String QUESTION_STR = "?";

    /**
     * Sets a query parameter on a URL (the value is URL-encoded).
     *
     * @param url   url to set the query parameter on.
     * @param name  name of the parameter.
     * @param s  value of the parameter (will be URL-encoded).
     *
     * @return url with parameter set.
     */
    public static String setQueryParameter(String url, String name, String s)
    {
        // Encoding is switched on here. A null value removes the parameter instead of setting it.
        return setQueryParameter(url, name, s, true);
    }

    /**
     *  Sets a query parameter on the query string of a URL.
     * 
     *  For example, given the following URL string:
     *  http://localhost?param1Name=param1Value&param2Name=param2Value#Anchor%20Example
     *  Using setQueryParameter() to set a parameter param2Name2 would return the following string.
     *  http://localhost?param1Name=param1Value&param2Name=param2Value&param2Name2=param2Value2#Anchor%20Example
     * 
     *  The url string can be either a fully formed URL like
     *  "http://localhost?param1Name=param1Value&param2Name=param2Value#Anchor%20example"
     *  or just a query string, like "param1Name=param1Value&param2Name=param2Value#Anchor%20example"
     *
     * @param url   url to set the query parameter on.
     * @param name  name of the parameter.
     * @param value  value of the parameter, or null to remove the parameter.
     * @param transliterate true if value should be URL-encoded, false otherwise
     * @return url with parameter set.
     */
   public static String setQueryParameter(String url, String name, String value, boolean transliterate )
   {
       String query = EMPTY;
       String base = EMPTY;
       String anchor = EMPTY;
       if (url != null)
       {
           query = url.trim();
       }

       // Adding one makes q the length of the base including its '?', or 0 when there is no '?'.
       int q = query.indexOf(QUESTION_MARK) + 1;
       if(q > 0) {
           base = query.substring(0, q);
           query = query.substring(q);
       } else if (!query.equals("") && query.indexOf(EQUALS) < 0){
           int h = query.indexOf(HASH);
           if(h > -1) {
               anchor = query.substring(h);
               query = query.substring(0, h);
           }
           base = query + QUESTION_STR;
           query = EMPTY;
       }

       // The anchor is cut off so that new parameters go before it. The last '#' marks where it
       // starts.
       q = query.lastIndexOf(HASH);
       if(q > -1) {
           anchor = query.substring(q);
           query = query.substring(0, q);
       }

       String queryPrefix = name + EQUALS;
       String encodedValue = value;
       if(encodedValue != null && transliterate) {
           encodedValue = WebUtils.encodeText(encodedValue);
       }

       // Putting '&' in front of both sides matches whole names only. For name "id", "&uid=5" does
       // not contain "&id=".
       if((AMPERSAND_STR + query).indexOf(AMPERSAND_STR + queryPrefix) < 0) {
           if(encodedValue != null) {
               // A separator is added unless the query is empty or already ends in '&'.
               query += (query.equals("") || query.endsWith(AMPERSAND_STR)) ? EMPTY : AMPERSAND_STR;
               query += queryPrefix + encodedValue;
           }
       } else {
           //find and remove/replace the named parameter
           int paramStart = query.indexOf(AMPERSAND_STR + queryPrefix) + 1;
           // paramStart is 0 when the match is at the very start, because indexOf returns -1
           // there. Otherwise it points just past the '&'. Only that one occurrence is replaced or
           // removed, and it runs to the next '&' or to the end.
           int paramEnd = query.indexOf(AMPERSAND_STR, paramStart);
           if(paramEnd < 0) {
               paramEnd = query.length();
           }

           //did we get a new value or remove it?
           if(encodedValue != null) {
               query = query.substring(0, paramStart) +
                       queryPrefix + encodedValue +
                       query.substring(paramEnd, query.length());

           }
           else {
               // For example, removing a from "a=1&b=2" leaves "b=2", and removing b leaves "a=1".
               if(paramStart == 0) {
                   //at the beginning, remove the parameter and delimiter (if present)
                   query = query.substring(paramEnd, query.length());
                   if(query.startsWith(AMPERSAND_STR))
                       query = query.substring(1);
               }
               else {
                   //elsewhere remove the parameter and the leading delimiter
                   query = query.substring(0, paramStart-1) +
                       query.substring(paramEnd, query.length());
               }
           }
       }

       // The base keeps its '?' even when the query ends up empty. Removing the only parameter
       // from "p?a=1" gives "p?".
       return base + query + anchor;
   }

    /**
     *  Gets a query parameter from a URL query string, if there is one matching name.
     * 
     *  For example, given the following URL string:
     *  http://localhost?param1Name=param1Value&param2Name=param2Value#Anchor%20Example
     *  Calling getQueryParameter() and passing in the parameter name param2Name would return the string:
     *  param2Value
     * 
     *  The url string can be either a fully formed URL like
     *  "http://localhost?param1Name=param1Value&param2Name=param2Value#Anchor%20example"
     *  or just a query string, like "param1Name=param1Value&param2Name=param2Value#Anchor%20example"
     *
     * @param url   url to get the query parameter from
     * @param name  name of the parameter.
     * @return parameter value, if it exists, null if not
     */
    public static String getQueryParameter(String url, String name)
    {
        String value = null;

        // A null url or name returns null.
        if ((url != null) && (name != null))
        {
            // With no '?', indexOf gives -1 and the whole string is read as the query.
            String query = url.substring(url.indexOf(QUESTION_MARK)+1);
            String queryPrefix = name + EQUALS;

            if ((AMPERSAND_STR + query).indexOf(AMPERSAND_STR + queryPrefix ) > -1)
            {
                // For example, with query "a=1&b=2" and name "b", "&b=" is at 3. The search for
                // '=' starts at 4 and finds 5, so the value starts at 6. A match at the very start
                // gives -1 + 1 = 0.
                int paramStart = query.indexOf(EQUALS, query.indexOf(AMPERSAND_STR + queryPrefix )+1)+1;
                int paramEnd = query.indexOf(AMPERSAND_STR, paramStart);

                if (paramEnd < 0 )
                {
                    // Only the last parameter can run into the anchor, so '#' is looked for only
                    // when no '&' follows.
                    paramEnd = query.indexOf(HASH, paramStart);
                }

                if(paramEnd < 0)
                {
                    paramEnd = query.length();
                }

                // The value is returned as it appears, with no URL decoding. A parameter that is
                // present but empty gives "" rather than null.
                value = query.substring(paramStart, paramEnd);
            }
        }

        return value;
    }

    /**
     * Escapes a string for use as the value of an attribute.
     *
     * @param sAttrib the string to escape.
     * @return the resulting escaped string.
     */
    public static String escapeHtmlAttribute(String sAttrib)
    {
        char ch;
        String sNext;
        StringBuilder newString = new StringBuilder();
        // A null argument throws NullPointerException.
        int length = sAttrib.length();

        //loop through each character of the string
        for (int i=0; i<length; i++)
        {
           ch = sAttrib.charAt(i);
           // Each input character is mapped once, so the '&' of an entity written here is never
           // escaped again. An entity already in the input, such as "&lt;", comes out as
           // "&amp;lt;".
           switch (ch)
           {
              case DOUBLE_QUOTE:
                 sNext = QUOT_ENTITY;//value for ch is "&quot;"
                 break;
              case AMPERSAND:
                 sNext = AMP_ENTITY;//value for ch is "&amp;"
                 break;
              case LESS_THAN:
                 sNext = LT_ENTITY;//value for ch is "&lt;"
                 break;
              case GREATER_THAN:
                 sNext = GT_ENTITY;//value for ch is "&gt;"
                 break;
              default:
                 sNext = Character.toString(ch);
                 break;
           }

           newString.append(sNext);
        }

        return newString.toString();
    }

    /**
     * Formats plain text for display, dropping single angle brackets so that
     * no raw html tags get through.
     *
     * @param plaintext the string to format.
     * @return a string in HTML format.
     */
    public static String formatPlainText(String plaintext)
    {
        String nextTag;
        StringBuilder newString = new StringBuilder();
        int i, len;
        // A null argument throws NullPointerException.
        for(i=0, len = plaintext.length(); i<len; i++)
        {
           switch (plaintext.charAt(i))
           {
              // Line feeds are dropped and each carriage return becomes a break. So "\r\n" gives
              // one break and a lone "\n" gives none.
              case NEWLINE:
                 break;
              case CARRIAGE_RETURN:
                 nextTag = BR_NEWLINE;
                 newString.append(nextTag);
                 break;
              case LESS_THAN:
                 // Only a '<' followed by another '<' writes anything, and the second one is then
                 // checked against its own next character. "a<<b" gives "a&lt;b", while "<<<"
                 // gives "&lt;&lt;".
                 if(i+1 < len && plaintext.charAt(i+1) == LESS_THAN) {
                    nextTag = LT_ENTITY;//a doubled "<" yields "&lt;"
                    newString.append(nextTag);
                 }

                 break;
              case GREATER_THAN:
                 if(i+1 < len && plaintext.charAt(i+1) == GREATER_THAN) {
                    nextTag = GT_ENTITY;//a doubled ">" yields "&gt;"
                    newString.append(nextTag);
                 }

                 break;
              default:
                 newString.append(plaintext.charAt(i));
                 break;
           }
        }

        return newString.toString();
    }

    /**
     * Handles line breaks and quotations in a string and escapes them for display on the web.
     * @param sText the string to process.
     * @return the resulting escaped string.
     */
    public static String toHtmlWithLineBreaks(String sText)
    {
        char ch;
        String sNext;
        StringBuilder newString = new StringBuilder();
        int i, len;
        for (i=0, len = sText.length(); i<len; i++)
        {
            ch = sText.charAt(i);
            switch (ch)
            {
                // A "\r\n" or "\n\r" pair counts as one break, but "\n\n" counts as two. For
                // example, "a\n\nb" gives "a<br>\r\n<br>\r\nb".
                case CARRIAGE_RETURN:
                    sNext = BR_NEWLINE;
                    newString.append(sNext);
                    if(i+1 < len && sText.charAt(i+1) == NEWLINE) {
                        //skip over the new line of a \r\n sequence
                        i += 1;
                    }
                    break;
                case NEWLINE:
                    sNext = BR_NEWLINE;
                    newString.append(sNext);
                    if(i+1 < len && sText.charAt(i+1) == CARRIAGE_RETURN) {
                       //skip over the carriage return of a \n\r sequence
                       i += 1;
                    }
                    break;
                case DOUBLE_QUOTE:
                    sNext = QUOT_ENTITY; //value for ch is "&quot;"
                    newString.append(sNext);
                    break;
                case AMPERSAND:
                    sNext = AMP_ENTITY; //value for ch is "&amp;"
                    newString.append(sNext);
                    break;
                case LESS_THAN:
                    sNext = LT_ENTITY;  //value for ch is "&lt;"
                    newString.append(sNext);
                    break;
                case GREATER_THAN:
                    sNext = GT_ENTITY; //value for ch is "&gt;"
                    newString.append(sNext);
                    break;
                default:
                    newString.append(ch);
                    break;
            }
        }

        return newString.toString();
    }

    /**
     * Encodes a URL so that it can be passed in a query parameter.
     * @param text the text to encode.
     * @return the resulting encoded text.
     */
    public static String encodeText(String text)
    {
        String encodedText = null;

        if (text == null)
        {
            return null;
        }

        encodedText = InternationalizationUtils.encode(text);
        return encodedText;
    }

    /**
     * Creates a URL decoded string from another string.
     * @param sUrl the url to decode.
     * @return the decoded version of the string sent in.
     */
    public static String urlDecode(String sUrl)
    {
        char c;
        String sData = sUrl;

        if (sData == null)
            return null;

        StringBuilder tmp = new StringBuilder();
        int pos = 0;

        while (pos < sData.length())
        {
            c = sData.charAt(pos);
            switch (c)
            {
                case PLUS:
                  tmp.append(SPACE);
                  break;
                case PERCENT:
                  try
                  {
                    // Two hex digits give a value from 0 to 255, held as one char per byte. The
                    // UTF-8 pass after the loop joins these, so "%C3%A9" becomes "é".
                    tmp.append((char)Integer.parseInt(sData.substring(pos + 1, pos + 3), 16));
                    // This skips the two hex digits. The pos++ at the end of the loop then moves
                    // past the escape.
                    pos += 2;
                  }
                  catch (NumberFormatException | StringIndexOutOfBoundsException e)
                  {
                      //malformed or truncated escape, keep the character as it is
                      tmp.append(c);
                  }
                  break;
                default:
                  // A raw non-ASCII character is split into its UTF-8 bytes, one char each, so
                  // that the final pass rebuilds it. "é" becomes 0xC3 0xA9 here and is "é" again
                  // afterwards.
                  if (c < 0x80)
                  {
                    tmp.append(c);
                  }
                  else
                  {
                    // offsetByCodePoints keeps a surrogate pair together, so it is encoded as one
                    // 4-byte sequence.
                    int end = sData.offsetByCodePoints(pos, 1);
                    tmp.append(new String(sData.substring(pos, end).getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                    // This is minus one because the pos++ at the end of the loop lands on end.
                    pos = end - 1;
                  }
                  break;
            }
            pos++;
        }

        sData = tmp.toString();
        //fix up escaped strings
        try
        {
            // Each char below 0x100 becomes one Latin-1 byte, and the bytes are then read as
            // UTF-8. A lone "%E9" is not valid UTF-8 and comes out as U+FFFD.
            byte[] auchBytes = sData.getBytes(LATIN1_CHARSET);
            sData = new String(auchBytes, "UTF-8");
        }
        catch(UnsupportedEncodingException ue)
        {
            //just use what we have then
        }

        return sData;
    }
}
