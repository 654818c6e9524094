/*
 * Converts status codes such as "WS_Open" to enum constants and back, with NULL for anything
 * unrecognised. The constant names differ from the codes: ACTIVE reads "WS_Open" and INACTIVE
 * reads "WS_Closed". Because of this, the code-based methods go through stringValues and
 * lookupMap, while the CSV pair uses constant names.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.StatusCode" enumeration.
*/
public enum StatusCode
{
    PLANNED(0),
    ACTIVE(1),
    INACTIVE(2),
    WHAT_IF(3),
    REQUESTED(4),
    NULL(-1);

    private int index = -1;
    /**
     * Indexed by the constructor argument, so PLANNED (0) is "WS_Planned" and REQUESTED (4) is
     * "WS_Requested".
     */
    private static final String[] stringValues = {"WS_Planned", "WS_Open", "WS_Closed", "WS_Whatif", "WS_Requested" };

    StatusCode(int type)
    {
        if(type >= 0 && type <= 4)
            index = type;
    }

    /**
     * Keys are the codes lower-cased, matching how getStatusCode normalises its input.
     */
    private static Map<String, StatusCode> lookupMap = new HashMap<String, StatusCode>();

    static
    {
        lookupMap.put("ws_planned",PLANNED );
        lookupMap.put("ws_open",ACTIVE );
        lookupMap.put("ws_closed",INACTIVE );
        lookupMap.put("ws_whatif",WHAT_IF );
        lookupMap.put("ws_requested",REQUESTED );
    }

    @Override
    public String toString()
    {
        if(index >= 0)
            return stringValues[index];
        else
            return null;
    }

    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if (index >= 0) {
            // The localizer key is built from the code, so ACTIVE looks up
            // "enm.StatusCode.WS_Open".
            return sl.getLocalString("enm.StatusCode." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static StatusCode getStatusCode(String statusCodeEnumeration)
    {
        StatusCode type = null;
        if(statusCodeEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            statusCodeEnumeration = statusCodeEnumeration.replace(' ', '_');
            // Passing "ws open" yields "ws_open" and so ACTIVE; "Active", the constant name,
            // matches no key and gives NULL.
            type = lookupMap.get(statusCodeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        if(type == null)
            type = NULL;

        return type;
    }

    /**
     * Returns the index given in the constant's declaration, and -1 for NULL.
     */
    public int rawValue()
    {
        return index;
    }

    public static String[] getEnumValues()
    {
        String[] fields = new String[stringValues.length];
        System.arraycopy(stringValues, 0, fields,0, stringValues.length);

        return fields;
    }

    // Returns the localized descriptions of all values.
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        String[] fields = new String[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.StatusCode."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static StatusCode[] csvToStatusCodeArray(final String s)
    {
        final String[] ss = s.split(",");
        final StatusCode[] codes = new StatusCode[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                // Enum.valueOf matches declared names only, so "ACTIVE" parses but "WS_Open"
                // becomes NULL. An empty s yields a one-element array holding NULL.
                codes[i] = Enum.valueOf(StatusCode.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                codes[i] = StatusCode.NULL;
            }
        }

        return codes;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String statusCodeArrayToCsv(StatusCode[] enms)
    {
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final StatusCode statusCode : enms)
        {
            csv.append(comma);
            // Writes constant names, the form csvToStatusCodeArray expects.
            csv.append(statusCode.name());
            comma = ",";
        }

        return csv.toString();
    }
}
