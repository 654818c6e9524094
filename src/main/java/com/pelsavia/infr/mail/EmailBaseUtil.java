package com.pelsavia.infr.mail;

import java.util.ArrayList;
import java.util.List;

public class EmailBaseUtil
{
    /**
     * Character constants are given as code points: 32 space, 60 '<', 62 '>', 34 '"', 59 ';', 10
     * newline, 44 ',', 64 '@'.
     */
    public static final char    SPACE                    = 32;


    public static final char    CLOSE_BRACE              = 62;


    public static final char    OPEN_BRACE               = 60;


    //header constants
    public static final String  ENCODING_SCHEME          = "UTF-8";


    public static final char    DOUBLE_QUOTE             = 34;


    public static final String  EMPTY_STRING             = "";


    public static final String  DEFAULT_EMAIL_DELIMETER  = ";";


    public static final char    SEMI_COLON_CHAR          = 59;


    public static final char    NEW_LINE_CHAR            = 10;


    public static final char    COMMA_CHAR               = 44;

    public static final char    AT_CHAR                  = 64;

    EmailBaseUtil()
    {

    }

    /**
     * 
     * @param emailAddrStrList String that contains 
     *      the distribution list of email addresses. Each email address:
     *      <ul>
     *      <li> is delimited by the delimiters like the , ; and for email addresses without
     *      angle brackets &lt;&gt; newline has been added
     * 		<li> can have ",", ";" as part of the personal names
     *      <li> can have ";" newline as part of aliases
     * </ul>
     * @return a list of email address strings.
     */
    public static List<String> getAddressList(String emailAddrStrList)
    {

        List<String> addrList = new ArrayList<String>();


        // Null, empty or whitespace-only input returns an empty list rather than one blank entry.
        if ((null == emailAddrStrList)
            || (0 == emailAddrStrList.trim().length()))
            return addrList;

        emailAddrStrList = emailAddrStrList.trim();

        // bInDoubleQuote tracks an open quoted personal name; bHasAtChar records whether the
        // current entry has reached its '@' yet.
        boolean bInDoubleQuote = false, bHasAtChar = false;

        StringBuilder sb = new StringBuilder();

        char cChar;

        for (int i = 0; i < emailAddrStrList.length(); i++)
        {

            cChar = emailAddrStrList.charAt(i);

            //all characters except " are consumed.
            if (DOUBLE_QUOTE == cChar)
            {

                // Quotes toggle the state and are kept in the output, so parseAddress can still
                // see and strip them.
                bInDoubleQuote = (!bInDoubleQuote);

                sb.append(cChar);
            }

            else
            {

                if (bInDoubleQuote)
                {

                    //Append all
                    sb.append(cChar);
                }

                else
                {

                    if ((SEMI_COLON_CHAR == cChar) || (NEW_LINE_CHAR == cChar)
                        || ((COMMA_CHAR == cChar) && bHasAtChar))
                    {
                        //If you see a comma, wait till you see an '@'
                        //otherwise it could be part of the email address

                        addrList.add(sb.toString());
                        // The flag resets with each new entry, so a later comma needs another '@'
                        // before it splits.
                        bHasAtChar = false;
                        sb = new StringBuilder();
                    }

                    //ok. Scanned through comma and inside a valid address
                    else
                    {
                        sb.append(cChar);
                        if (cChar == AT_CHAR)
                            bHasAtChar = true;
                    }

                }
            }
        }

        //cleanup. Somehow there was no ';' or ','
        if (sb.length() > 0)
        {

            // Keeps the final entry, which has no trailing delimiter. Empty entries from adjacent
            // delimiters such as ";;" are still added by the split above.
            addrList.add(sb.toString());
        }

        return addrList;
    }


}
