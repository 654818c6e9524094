package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Bean representation of the PublicationService enumeration.
 */
public enum PublicationService
{
    /**
     * Each constructor argument is used as an index into _names, so the ordinals 0 to 3 must keep
     * the same order as that array.
     */
    SECURITY(0),
    DATA(1),
    SUMMARIES(2),
    MANAGEMENT(3),
    /**
     * NULL passes -1, which fails the range check in the constructor, so its _typeValue keeps the
     * default -1.
     */
    NULL(-1);

    private PublicationService(int type)
    {
        // Values outside 0..3 leave _typeValue at -1, so toString and getDescription treat the
        // constant like NULL.
        if (type >= 0 && type <= 3)
            _typeValue = type;
    }
    
    @Override
    public String toString()
    {
        // Returns null for NULL and does not return the constant name, so callers should use
        // name() when they need a non-null identifier.
        if (_typeValue >= 0)
            return _names[_typeValue];
        else
            return null;
    }
    
    public java.lang.String getDescription(StringLocalizer sl)
    {
        if (_typeValue >= 0)
        {
            // Key example: SECURITY gives "enm.PublicationService.JT_Security"; spaces become
            // underscores to form the key.
            return sl.getLocalString("enm.PublicationService." + _names[_typeValue].replace(' ', '_'));
        }
        else
        {
            return "";
        }
    }
    
    public static PublicationService getPublicationService(final String publicationServiceEnumeration)
    {
        PublicationService type = null;
        if (publicationServiceEnumeration != null)
        {
            // Spaces are mapped to underscores and then lowercased, so "jt security" and
            // "JT_SECURITY" both resolve to SECURITY.
            String pubServiceEnumStr = publicationServiceEnumeration.replace(' ', '_');
            type = byLowerName.get(pubServiceEnumStr.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null input yields NULL, never a Java null.
        if (type == null)
            type = NULL;

        return type;
    }
    
    public int rawValue()
    {
        return _typeValue;
    }
    
    public static java.lang.String[] getEnumValues()
    {
        java.lang.String[] fields = new java.lang.String[_names.length];
        
        // Returns a copy so callers cannot change the shared _names array.
        System.arraycopy(_names, 0, fields, 0, _names.length);
        
        return fields;
    }
    
    public static java.lang.String[] getEnumDescriptions(StringLocalizer sl)
    {
        java.lang.String[] fields = new java.lang.String[_names.length];
        
        for (int i = 0; i < _names.length; i++)
            fields[i] = sl.getLocalString("enm.PublicationService." + _names[i].replace(' ', '_'));
        
        return fields;
    }
    
    /**
     * This method accepts a given non-null comma-separated value (CSV)
     * String of PublicationService enum values and converts it into an
     * array of PublicationService enums. A CSV entry that does not map
     * to an enum constant is mapped to the NULL value.
     *
     * @param  csv            a non-null CSV String whose values map to enums, if possible
     * @return                a non-null array of PublicationService enums derived from the given csv String
     * @throws NullPointerException thrown if the given String is null
     */
    public static PublicationService[] csvToPublicationServiceArray(String csv)
    {
        String[] types = csv.split(",");

        PublicationService[] publicationServices = new PublicationService[types.length];

        for (int t = 0; t < types.length; ++t)
        {
            try
            {
                // This looks up the Java constant name (for example "DATA") and is case-sensitive,
                // unlike getPublicationService, which looks up the _names text. Surrounding
                // whitespace is not trimmed.
                publicationServices[t] = Enum.valueOf(PublicationService.class, types[t]);
            }
            catch (IllegalArgumentException iae)
            {
                // An empty string also maps here, for example the single entry produced by
                // splitting "".
                publicationServices[t] = NULL;
            }
        }

        return publicationServices;
    }

    /**
     * This method accepts a given non-null PublicationService[] and converts it
     * into a comma-separated value (CSV) representation.
     *
     * @param  enms           a non-null array of PublicationService enums to be formatted into a CSV representation
     * @return                a non-null CSV String version of the given enums
     * @throws NullPointerException thrown if the given PublicationService array is null
     */
    public static String publicationServiceArrayToCsv(PublicationService... enms)
    {
        // The initial capacity is only a size estimate; the builder still grows past it.
        StringBuilder csv = new StringBuilder(enms.length * 10);

        String comma = "";

        for (PublicationService publicationService : enms)
        {
            // The comma goes before every element except the first, so there is no trailing comma.
            // An empty array returns "".
            csv.append(comma)
               .append(publicationService.name());

            comma = ",";
        }

        return csv.toString();
    }
    
    private int _typeValue = -1;

    private final static String[] _names = { "JT_Security", "JT_EnterpriseData",
    	"JT_EnterpriseSum", "JT_ResourceMgmt" };
    
	// map lowercase enum Strings to enum values
	private static Map<String, PublicationService> byLowerName;

	// static initialization of enum value map
	static {
		byLowerName = new HashMap<String, PublicationService>();
		// The keys must be the lowercased _names entries, because getPublicationService lowercases
		// its input before the lookup.
		byLowerName.put("jt_security", PublicationService.SECURITY);
		byLowerName.put("jt_enterprisedata", PublicationService.DATA);
		byLowerName.put("jt_enterprisesum", PublicationService.SUMMARIES);
		byLowerName.put("jt_resourcemgmt", PublicationService.MANAGEMENT);
	}
    
}
