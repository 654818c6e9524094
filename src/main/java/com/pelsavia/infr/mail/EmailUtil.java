package com.pelsavia.infr.mail;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

/**
 * Used to parse email address lists appropriately
 * When parsing email addresses, respects quotes as delimitters between names containing spaces
 */
public class EmailUtil extends EmailBaseUtil
{
    EmailUtil() {} // NO_UCD

    /**
     * Used to parse a list of email addresses
     *
     * @param sMailAddrList The list of email addresses
     * @return An array of the addresses that could be parsed
     */
    public static Address[] parseAddresses(String sMailAddrList)
    {
        List<Address> result = new ArrayList<>();

        List<String> addrList = getAddressList(sMailAddrList);

        for (String addrStr : addrList)
        {
            Address addr = getAddress(addrStr);
            if (addr != null)
            {
                result.add(addr);
            }
        }

        return result.toArray(new Address[result.size()]);
    }

    /**
     * Parses the given string and returns an InternetAddress object
     *
     * @param sAddress An email address
     * @return The parsed InternetAddress, or null if it could not be created
     */
    public static Address getAddress(String sAddress)
    {
        String personalName = "";

        int iSpaceIndex = sAddress.lastIndexOf(' ');
        int iDoubleQuoteIndex = sAddress.lastIndexOf('"');
        int iOpenSpaceIndex = sAddress.lastIndexOf('<');

        if (iSpaceIndex < iDoubleQuoteIndex)
        {
            iSpaceIndex = iDoubleQuoteIndex;
        }

        if (iSpaceIndex < iOpenSpaceIndex)
        {
            iSpaceIndex = iOpenSpaceIndex;
        }

        // A separator at index 0 is ignored, so a bare <addr> keeps its whole text as the address
        // with an empty personal name.
        if (iSpaceIndex > 0)
        {
            // stripDelimiters throws on an empty string, so a blank name part is skipped; a lone
            // leading quote before the separator still leads to an exception outside the try block.
            String sName = sAddress.substring(0, iSpaceIndex);
            if (!sName.trim().isEmpty())
            {
                personalName = (stripDelimiters(sName, '\"', '\"')).trim();
            }
            sAddress = sAddress.substring(iSpaceIndex + 1);
        }
        try
        {
            // if there is a bad address then ignore it, is this ok?
            Address addr = new InternetAddress(
                    stripDelimiters(sAddress, '<', '>'), personalName, "UTF-8");
            return addr;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * This is not a safe implementation of stipping or delimiters.  If invalid parameters
     * are passed in we'll end up having huge problems.  however this is ok for just parsing
     * email address ( for now )
     * <P>
     * This will strip delimiters on starting and ending chars
     *
     * @param value         String to remove 'white space' and preceding and trailing delimiters
     * @param beginChar     delimiter char used to start, i.e.','
     * @param endChar       delimiter char to end the value
     * @return              a trimmed string obeying the beginChar and endChar
     */
     protected static String stripDelimiters(String value, char beginChar, char endChar)
     {
         if (value == null) { return null; }
         value = value.trim();

         // Assumes value is non-empty after trimming; an empty or all-blank string throws
         // StringIndexOutOfBoundsException here.
         if (value.charAt(0) == beginChar)
         {
            value = value.substring(1);
         }

         // Only one delimiter is removed from each end, and the end check runs on the
         // already-shortened string, so a lone "<" becomes empty and then throws here.
         if (value.charAt(value.length() - 1) == endChar)
         {
             value = value.substring(0, value.length() - 1);
         }

         return value;
     }
}
