package com.pelsavia.infr.mail;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

public class InternetAddressParser extends EmailBaseUtil
{
    /**
     * Package-private constructor; the class is used through its static methods.
     */
    InternetAddressParser(){

    }


    /**
     * 
     * This the default internet address parser that is used to
     * parse a distribution list into an array of InternetAddress objects
     * 
     * The names & aliases if present are constructed into the InternetAddress
     * and encoded using the usual means  
     * 
     * @param sMailAddrList
     */
    public static Address[] parseAddresses(String sMailAddrList)
    {
        List<Address> result = new ArrayList<Address>();


        List<String> addrList = getAddressList(sMailAddrList);


        for (String addrStr : addrList)
        {
            // Entries that cannot be turned into an InternetAddress come back as null and are
            // dropped, so the array can be shorter than the entry list.
            Address addr = parseAddress(addrStr);
            if (addr != null)
                result.add(addr);
        } 


        // An input with no parseable address yields an empty array, not null.
        return result.toArray(new Address[result.size()]);
    }

    public static Address parseAddress(String sAddress)
    {
        String personalName = EMPTY_STRING;


        // The personal name ends at whichever of the last space, last '"' or last '<' lies
        // furthest right; that index is taken as the split point.
        int iSpaceIndex = sAddress.lastIndexOf(SPACE);


        int iDoubleQuoteIndex = sAddress.lastIndexOf(DOUBLE_QUOTE);


        int iOpenSpaceIndex = sAddress.lastIndexOf(OPEN_BRACE);


        //get the maximum index
        if (iSpaceIndex < iDoubleQuoteIndex)
        {
            iSpaceIndex = iDoubleQuoteIndex;
        }

        if (iSpaceIndex < iOpenSpaceIndex)
        {
            iSpaceIndex = iOpenSpaceIndex;
        }


        //Has a personal name
        if (iSpaceIndex > 0)
        {
            // The name is everything before the split point with surrounding quotes removed. Index
            // 0 means no name, because nothing lies before it.
            personalName = trimDelimiters(sAddress.substring(0, iSpaceIndex), DOUBLE_QUOTE, DOUBLE_QUOTE).trim();


            sAddress = sAddress.substring(iSpaceIndex + 1);
        }


        try
        {
            // Strips the remaining '<' and '>' and encodes the name as UTF-8. Any exception,
            // including one from an empty entry, makes the method return null.
            Address addr = new InternetAddress(trimDelimiters(sAddress, OPEN_BRACE, CLOSE_BRACE), personalName,
                    ENCODING_SCHEME);
            return addr;
        }
        catch (Exception iexc)
        {
            //omit the address
            return null;
        }
    }


    protected static String trimDelimiters(String value, char beginChar, char endChar)
    {
        if (value == null)
        {
            return null;
        }


        value = value.trim();

        if (value.isEmpty())
        {
            return value;
        }


        // Removes at most one delimiter at each end, and only if present. An empty string after
        // trimming is returned as it is.
        if (value.charAt(0) == beginChar)
        {
            value = value.substring(1);
        }


        if (value.charAt(value.length() - 1) == endChar)
        {
            value = value.substring(0, value.length() - 1);
        }


        return value;
    }

}
