/*
 * Converts between dependency constants, their "PR_" text codes and localized descriptions. Each
 * constant's number indexes codes for toString and getDescription, and getDependencyType maps a
 * code back through the lower-case codeLookup map. The comma-separated helpers use constant names,
 * and unmatched input gives NULL.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
* Localized string description can be obtained via the
* public String getDescription(StringLocalizer) method.
*/
public enum DependencyType
{
    /**
     * The number indexes codes, so START_TO_START (2) pairs with "PR_SS"; keep the two lists
     * aligned.
     */
    FINISH_TO_START     ( 0 ),
    FINISH_TO_FINISH    ( 1 ),
    START_TO_START      ( 2 ),
    START_TO_FINISH     ( 3 ),
    NULL                ( -1 );

    private int typeCode = -1;
    /**
     * Kept in upper case for toString and localizer keys, while codeLookup holds the same codes
     * lower-cased.
     */
    private static final String[] codes = { "PR_FS", "PR_FF", "PR_SS", "PR_SF" };
    private static Map<String,DependencyType> codeLookup = new HashMap<String,DependencyType>();
    static
    {
        codeLookup.put( "pr_fs", FINISH_TO_START );
        codeLookup.put( "pr_ff", FINISH_TO_FINISH );
        codeLookup.put( "pr_ss", START_TO_START );
        codeLookup.put( "pr_sf", START_TO_FINISH );
    }

    /**
     * Numbers outside 0 to 3 keep typeCode at -1, the value NULL relies on.
     */
    DependencyType( int type ){ if( (type >= 0) && (type <= 3) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DependencyType." + codes[typeCode] ) : "";
    }

    /**
     * Case and spaces are normalized first, so "PR FS", "pr_fs" and "PR_FS" all give
     * FINISH_TO_START; null or unknown text gives NULL.
     */
    public static DependencyType getDependencyType( String dependencyTypeEnumeration )
    {
        DependencyType type = null;
        if( dependencyTypeEnumeration != null )
        {
            dependencyTypeEnumeration = dependencyTypeEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dependencyTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        if( type == null )
        {
            type = NULL;
        }
        return type;
    }

    public int rawValue() { return typeCode; }

    public static String[] getEnumValues()
    {
        String[] fields = new String[codes.length];
        System.arraycopy( codes, 0, fields, 0, codes.length );
        return fields;
    }

    public static String[] getEnumDescriptions( StringLocalizer sl )
    {
        String[] fields = new String[codes.length];
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DependencyType." + codes[i] );
        return fields;
    }

    /**
     * Reads names like "FINISH_TO_START"; a code such as "PR_FS" is not a name and becomes NULL.
     */
    public static DependencyType[] csvToDependencyTypeArray( String s )
    {
        String[] ss = s.split( "," );
        DependencyType[] types = new DependencyType[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DependencyType.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * Writes names, the form csvToDependencyTypeArray reads back; a null element throws
     * NullPointerException.
     */
    public static String dependencyTypeArrayToCsv( DependencyType[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DependencyType type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
