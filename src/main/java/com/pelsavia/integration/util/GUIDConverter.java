package com.pelsavia.integration.util;

import com.pelsavia.common.ByteEncoder;
import com.pelsavia.integration.client.bo.InvalidValueException;

/**
 * Translates GUIDs stored in the format internal to P6 to the standard
 * GUID format, and back.
 * <p>
 * The format of a GUID in the standard format is commonly represented as
 * follows (where each character is a hexidecimal digit):<br>
 * &nbsp;&nbsp;    {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}
 * <p>
 * A 128 bit value counts for all of the possible hex values in the 32 
 * characters displayed (i.e., not including the dashes and brackets).
 *
 *@see ByteEncoder
 */
public final class GUIDConverter
{
    /*
     * Disallow instances of this class.
     */
    private GUIDConverter()
    {
    }
    
    /**
     * Converts a GUID string in the internal format to a standard GUID string
     * format.
     * 
     *@param sInternalGUID the GUID string to translate.
     * 
     *@return GUID string formatted in the following manner: {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}.
     * If an empty string or null value is passed in to this method, null is 
     * returned.
     *
     *@throws InvalidValueException if the internal GUID could not be decoded.
     */
    public static String convertInternalGUIDToStandardFormat(String sInternalGUID)
        throws InvalidValueException
    {
        // Index by a nibble value 0 to 15 gives its uppercase hex digit.
        String transTable = "0123456789ABCDEF";
        
        if ( sInternalGUID == null )
            return null;
        
        if ( sInternalGUID.length() == 0 )
            return null;
        
        // A null result from decoding is treated as badly formed input.
        byte[] rawGuid = null;
        try {
            rawGuid = java.util.Base64.getDecoder().decode(sInternalGUID);
        } catch (IllegalArgumentException e) {
        }
        if ( rawGuid == null )
            throw new InvalidValueException("Internal GUID was not in the correct format.");
        
        // Now build the standard format string:
        StringBuffer buf = new StringBuffer(38);
        buf.append('{');         // Position 0
        for (int i=0; i < rawGuid.length; i++)
        {
            // Dashes go before bytes 4, 6, 8 and 10, giving 8-4-4-4-12 hex digits for a 16-byte
            // value; other lengths still format but do not fit that shape.
            if ( (i == 4) || (i == 6) || (i == 8) || (i == 10) )
                buf.append('-');
            
            // The mask after shifting undoes sign extension of the byte, e.g. (byte)0xAB gives 'A'
            // and then 'B'.
            buf.append( transTable.charAt((rawGuid[i] >> 4) & 0x0F) );
            buf.append( transTable.charAt(rawGuid[i] & 0x0F) );
        }
        buf.append('}'); // Position 37
        
        return buf.toString();
    }
    
    /**
     * Converts a GUID in the standard format to the GUID format used internally
     * in the P6 system.
     * 
     *@param sStandardGUID the GUID in the standard format.  It must be in the
     * following format (where each X is a hexadecimal character: {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}.
     * <p>
     * If this parameter is null or an empty string, an empty string is returned.
     * 
     *@return a GUID formatted for use in the P6 system.
     *
     *@throws InvalidValueException if the GUID is not in the standard format.
     */
    public static String convertStandardGUIDToInternalFormat(String sStandardGUID)
        throws InvalidValueException
    {
        if ( sStandardGUID == null )
            return "";
        
        sStandardGUID = sStandardGUID.trim();
        
        // Look for the "extras":
        if ( sStandardGUID.startsWith("{") &&
             sStandardGUID.endsWith("}")      )
            sStandardGUID = sStandardGUID.substring(1, sStandardGUID.length()-1).trim();
        
        int iLength = sStandardGUID.length();
        if ( iLength == 0 )
            return "";
        
        // 36 is 32 hex digits plus 4 dashes, with the braces already stripped.
        if ( iLength != 36 )
            throw new InvalidValueException("GUID must be empty or of the format {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}, where each 'X' is a hexadecimal character.");
        
        char ch;
        byte nibble;
        
        // Hold the desired GUID as bytes:
        byte[] rawGuid = new byte[16];
        
        // Parse to a byte array:
        boolean isHi = true;
        byte hi = 0;
        for (int i=0, x=0; i < iLength; i++)
        {
            ch = sStandardGUID.charAt(i);
                
            // These are the dash positions in 8-4-4-4-12 form without braces.
            if ( (i == 8) || (i == 13) || (i == 18) || (i == 23) )
            {
                // Each of these positions is supposed to be a dash ('-')
                if ( ch != '-' )
                    throw new InvalidValueException("GUID must be empty or of the format {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}, where each 'X' is a hexadecimal character.");
                else
                    continue;
            }
            
            // Match the hex characters to nibbles:
            if ( (ch >= '0') && (ch <= '9') )
                nibble = (byte)(ch - 48);
            else if ( (ch >= 'a') && (ch <= 'f') )
                nibble = (byte)(ch - 97 + 10);
            else if ( (ch >= 'A') && (ch <= 'F') )
                nibble = (byte)(ch - 65 + 10);
            else
                throw new InvalidValueException("GUID must be empty or of the format {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX}, where each 'X' is a hexadecimal character." +
                	"  Wrong character: " + ch + " at position: " + (i+1) + ".");
            
            // Digits alternate high then low: the first of each pair is kept shifted, the second
            // is ORed in, e.g. "A" then "B" gives 0xAB.
            isHi = !isHi;
            if (isHi)
                rawGuid[x++] = (byte)(hi | nibble);
            else
                hi = (byte)(nibble << 4);
        }
        
        // Encode the raw bytes into the internal format:
        return new String(ByteEncoder.encode(rawGuid));
    }
    
}
