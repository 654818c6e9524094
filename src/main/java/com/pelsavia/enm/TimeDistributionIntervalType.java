package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Bean representation of the TimeDistributionIntervalType enumeration.
 */
public enum TimeDistributionIntervalType
{
    /**
     * Each constructor argument is used as an index into _names, so DAY and WEEK must keep
     * positions 0 and 1.
     */
    DAY(0),
    WEEK(1),
    NULL(-1);

    private TimeDistributionIntervalType(int type)
    {
        // Only 0 and 1 are stored; NULL's -1 leaves the default -1 in place, which marks it as
        // having no name.
        if (type >= 0 && type <= 1)
            _typeValue = type;
    }
    
    @Override
    public String toString()
    {
        // Returns null for NULL, so string concatenation prints "null"; name() always gives the
        // constant.
        if (_typeValue >= 0)
            return _names[_typeValue];
        else
            return null;
    }

    public java.lang.String getDescription(StringLocalizer sl)
    {
        if (_typeValue >= 0)
        {
            // Key example: WEEK gives "enm.TimeDistributionIntervalType.SBT_WEEK".
            return sl.getLocalString("enm.TimeDistributionIntervalType." + _names[_typeValue].replace(' ', '_'));
        }
        else
        {
            return "";
        }
    }

    public static TimeDistributionIntervalType getTimeDistributionIntervalType(
                                                final String timeDistributionIntervalTypeEnumeration)
    {
        TimeDistributionIntervalType type = null;

        if (timeDistributionIntervalTypeEnumeration != null)
        {
            // Input is normalised with spaces changed to underscores and Locale.ENGLISH
            // lowercasing, so "SBT DAY" resolves to DAY.
            String timeDistIntervalsEnumStr = timeDistributionIntervalTypeEnumeration.replace(' ', '_');
            type = byLowerName.get(timeDistIntervalsEnumStr.toLowerCase(Locale.ENGLISH));
        }

        // Null input and unmatched text both fall back to NULL, so the caller always gets a
        // constant.
        if (type == null)
            type = TimeDistributionIntervalType.NULL;

        return type;
    }
    
    public int rawValue()
    {
        return _typeValue;
    }
    
    public static java.lang.String[] getEnumValues()
    {
        java.lang.String[] fields = new java.lang.String[_names.length];
        
        // A copy is returned so that callers cannot modify the shared _names array.
        System.arraycopy(_names, 0, fields, 0, _names.length);
        
        return fields;
    }
 
    public static java.lang.String[] getEnumDescriptions(StringLocalizer sl)
    {
        java.lang.String[] fields = new java.lang.String[_names.length];
        
        for (int i = 0; i < _names.length; i++)
            fields[i] = sl.getLocalString("enm.TimeDistributionIntervalType." + _names[i].replace(' ', '_'));
        
        return fields;
    }
    
    /**
     * This method accepts a given non-null comma-separated value (CSV)
     * String of TimeDistributionIntervalType enum values and converts it into an
     * array of TimeDistributionIntervalType enums. A CSV entry that does not map
     * to an enum constant is mapped to the NULL value.
     *
     * @param  csv            a non-null CSV String whose values map to enums, if possible
     * @return                a non-null array of TimeDistributionIntervalType enums derived from the given csv String
     * @throws NullPointerException thrown if the given String is null
     */
    public static TimeDistributionIntervalType[] csvToTimeDistributionIntervalTypeArray(String csv)
    {
        String[] types = csv.split(",");

        TimeDistributionIntervalType[] timeDistributionIntervalTypes = new TimeDistributionIntervalType[types.length];

        for (int t = 0; t < types.length; ++t)
        {
            try
            {
                // Matches Java constant names such as "WEEK", not "SBT_WEEK". Case and whitespace
                // must match exactly.
                timeDistributionIntervalTypes[t] = Enum.valueOf(TimeDistributionIntervalType.class, types[t]);
            }
            catch (IllegalArgumentException iae)
            {
                // Unrecognised entries, including empty ones, become NULL, so the array length
                // always equals the number of split parts.
                timeDistributionIntervalTypes[t] = NULL;
            }
        }

        return timeDistributionIntervalTypes;
    }

    /**
     * This method accepts a given non-null TimeDistributionIntervalType[] and converts it
     * into a comma-separated value (CSV) representation.
     *
     * @param  enms           a non-null array of TimeDistributionIntervalType enums to be formatted into a CSV representation
     * @return                a non-null CSV String version of the given enums
     * @throws NullPointerException thrown if the given TimeDistributionIntervalType array is null
     */
    public static String timeDistributionIntervalTypeArrayToCsv(TimeDistributionIntervalType... enms)
    {
        StringBuilder csv = new StringBuilder(enms.length * 10);

        String comma = "";

        for (TimeDistributionIntervalType timeDistributionIntervalType : enms)
        {
            // The separator is added before each element after the first. Example: {DAY, WEEK}
            // gives "DAY,WEEK".
            csv.append(comma)
               .append(timeDistributionIntervalType.name());

            comma = ",";
        }

        return csv.toString();
    }

    private int _typeValue = -1;
    
    private final static String[] _names = { "SBT_DAY", "SBT_WEEK" };
    
	// map lowercase enum Strings to enum values
	private static Map<String, TimeDistributionIntervalType> byLowerName;

	// static initialization of enum value map
	static {
		byLowerName = new HashMap<String, TimeDistributionIntervalType>();
		// The keys must equal the lowercased _names values for the lookup to work.
		byLowerName.put("sbt_day", TimeDistributionIntervalType.DAY);
		byLowerName.put("sbt_week", TimeDistributionIntervalType.WEEK);
	}
    
}
