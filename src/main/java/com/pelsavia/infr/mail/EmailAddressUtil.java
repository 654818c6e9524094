package com.pelsavia.infr.mail;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

/**
 * Utility methods for creation of a set of Emails Addresses.
 */
public class EmailAddressUtil extends EmailBaseUtil
{
    /**
     * Entries that parseAddress rejects are dropped without notice, so the array can be shorter
     * than the list, or empty.
     */
    public static Address[] toAddresses(String addressString)
    {
        //get available email addresses
        List<String> al = getAddressList(addressString);
        
        //convert to valid internet addresses
        List<Address> emailList = new ArrayList<Address>();
        for (String address : al)
		{
            Address internetAddress = parseAddress(address);
			if (null != internetAddress)
			{
                emailList.add(internetAddress);
			}
		}
        //convert List<Address> to Address[] and return
        return emailList.toArray(new Address[emailList.size()]);
    }

    /**
    Converts the passed String to an InternetAddress. Any text before the
    right-most space, quote or open brace is used as the personal name.

    @param   address   A string value that must be converted to an  
                       InternetAddress.

    @return Address    An internet address for the specified String, or
                       null if it could not be created.
    */
    public static Address parseAddress(String address)
    {
        Address addr = null;
        String personal = EMPTY_STRING;
        // address must not be null: lastIndexOf throws NullPointerException here, before the try.
        int posSpace = address.lastIndexOf(SPACE);
        int posQuote = address.lastIndexOf(DOUBLE_QUOTE);
        int posOpenBrace = address.lastIndexOf(OPEN_BRACE);
        // get the right-most occurence of SPACE/QUOTE/OPEN_BRACE 
        int leftover = -1;
        // get the right-most bound of the personal name to identify email
        if(posSpace > posQuote)
        {
            if(posSpace > posOpenBrace)
                leftover = posSpace;
            else
                leftover = posOpenBrace;
        }
        else
        {
            if(posQuote > posOpenBrace)
                leftover = posQuote;
            else
                leftover = posOpenBrace;
        }

        if(leftover > 0)
        {
            String namePart = address.substring(0, leftover);
            // a blank name part leaves the personal name empty
            if (namePart.trim().length() > 0)
            {
                personal = stripDelimiters(
                            namePart,
                            DOUBLE_QUOTE, DOUBLE_QUOTE).trim();
            }
            // If the string ends with the delimiter, this leaves "", which stripDelimiters fails
            // on inside the try, so null is returned.
            address = address.substring(leftover+1);
        }

        try
        {
            addr =
                new InternetAddress(stripDelimiters(address, OPEN_BRACE, 
                                    CLOSE_BRACE), personal, ENCODING_SCHEME);
        }
        catch (Exception e)
        {
            addr = null;
        }
        return addr;
    }

    /**
    Trims the specified String and strips a leading start delimiter and a
    trailing end delimiter.

    @param   strName      The String to be parsed.
    @param   startDelim   The starting delimiter character.
    @param   endDelim     The ending delimiter character.

    @return  The trimmed String without the delimiters.  If the value does
             not contain delimiters, the trimmed String itself is returned.
             If null is specified, null is returned.
    */
    protected static String stripDelimiters(String strName, 
                                            char startDelim, char endDelim)
    {
        if (strName == null)
            return null;

        // A blank string, or a lone start delimiter, throws StringIndexOutOfBoundsException at
        // charAt; parseAddress only passes a non-blank name or calls inside its try.
        strName = strName.trim();
        // Check if the String is wrapped in delimiters ( <....>  or 
        //" <..."> )
        if (strName.charAt(0) == startDelim)
            strName = strName.substring(1);                              
        
        if (strName.charAt(strName.length() - 1) == endDelim)
            strName = strName.substring(0, strName.length() - 1);
        return strName;
    }

    // Static access only
    EmailAddressUtil()
    {
    }
}
