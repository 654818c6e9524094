/*
 * Pairs the codes "CI_Delete", "CI_Modify" and "CI_Add" with DELETE, MODIFY and ADD, and uses NULL
 * when no code matches. Each constant's index picks its code from stringValues for toString and
 * localization. lookupMap resolves codes back to constants without regard to case. The CSV helpers
 * work on constant names rather than codes.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.SyncActionType" enumeration.
*/
public enum SyncActionType
{
    /**
     * The numbers are positions in stringValues and the values rawValue reports; DELETE is 0 and
     * ADD is 2.
     */
    DELETE(0),
    MODIFY(1),
    ADD(2),
    NULL(-1);

    private int index = -1;
    private static final String[] stringValues = {"CI_Delete", "CI_Modify", "CI_Add" };

    SyncActionType(int type)
    {
        // Bounds 0 to 2 match the three codes; NULL's -1 keeps the default.
        if(type >= 0 && type <= 2)
            index = type;
    }

    private static Map<String, SyncActionType> lookupMap = new HashMap<String, SyncActionType>();

    static
    {
        lookupMap.put("ci_delete",DELETE );
        lookupMap.put("ci_modify",MODIFY );
        lookupMap.put("ci_add",ADD );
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
            // ADD resolves the key "enm.SyncActionType.CI_Add"; NULL skips the localizer and
            // yields "".
            return sl.getLocalString("enm.SyncActionType." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static SyncActionType getSyncActionType(String syncActionTypeEnumeration)
    {
        SyncActionType type = null;
        if(syncActionTypeEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            syncActionTypeEnumeration = syncActionTypeEnumeration.replace(' ', '_');
            // "CI Add" and "ci_add" both give ADD, while "ADD" matches no key and gives NULL.
            type = lookupMap.get(syncActionTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        if(type == null)
            type = NULL;

        return type;
    }

    public int rawValue()
    {
        return index;
    }

    public static String[] getEnumValues()
    {
        String[] fields = new String[stringValues.length];
        // Returned as a copy, so changes by a caller do not reach toString or the localization
        // keys.
        System.arraycopy(stringValues, 0, fields,0, stringValues.length);

        return fields;
    }

    // Returns the localized descriptions of all values.
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        String[] fields = new String[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.SyncActionType."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static SyncActionType[] csvToSyncActionTypeArray(final String s)
    {
        final String[] ss = s.split(",");
        final SyncActionType[] types = new SyncActionType[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                // Unlike getSyncActionType, this needs exact constant names, so "MODIFY,CI_Modify"
                // parses to [MODIFY, NULL].
                types[i] = Enum.valueOf(SyncActionType.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                types[i] = SyncActionType.NULL;
            }
        }

        return types;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String syncActionTypeArrayToCsv(SyncActionType[] enms)
    {
        // For [DELETE, ADD] this builds "DELETE,ADD"; an empty array gives "", and a null element
        // throws NullPointerException.
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final SyncActionType syncActionType : enms)
        {
            csv.append(comma);
            csv.append(syncActionType.name());
            comma = ",";
        }

        return csv.toString();
    }
}
