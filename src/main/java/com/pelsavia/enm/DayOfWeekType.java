/*
 * Converts between weekday constants, one-based digit codes and localized descriptions. A
 * constant's number is a zero-based index into codes, so the code it shows is one higher than its
 * rawValue. getDayOfWeekType maps a code back through codeLookup, and the comma-separated helpers
 * use constant names; unmatched input becomes NULL.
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
public enum DayOfWeekType
{
    /**
     * Numbers run 0 to 6 from Sunday to Saturday and index codes, giving Sunday the code "1".
     */
    DOW_SUNDAY          ( 0 ),
    DOW_MONDAY          ( 1 ),
    DOW_TUESDAY         ( 2 ),
    DOW_WEDNESDAY       ( 3 ),
    DOW_THURSDAY        ( 4 ),
    DOW_FRIDAY          ( 5 ),
    DOW_SATURDAY        ( 6 ),
    NULL                ( -1 );

    private int typeCode = -1;
    /**
     * One-based codes: index 3 (DOW_WEDNESDAY) holds "4".
     */
    private static final String[] codes = { "1", "2", "3", "4", "5", "6", "7" };
    private static Map<String,DayOfWeekType> codeLookup = new HashMap<String,DayOfWeekType>();
    static
    {
        codeLookup.put( "1", DOW_SUNDAY );
        codeLookup.put( "2", DOW_MONDAY );
        codeLookup.put( "3", DOW_TUESDAY );
        codeLookup.put( "4", DOW_WEDNESDAY );
        codeLookup.put( "5", DOW_THURSDAY );
        codeLookup.put( "6", DOW_FRIDAY );
        codeLookup.put( "7", DOW_SATURDAY );
    }

    /**
     * Numbers outside 0 to 6 keep typeCode at -1, the value NULL relies on.
     */
    DayOfWeekType( int type ){ if( (type >= 0) && (type <= 6) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DayOfWeekType." + codes[typeCode] ) : "";
    }

    /**
     * Takes the one-based code, not the raw value: "1" gives DOW_SUNDAY whose rawValue is 0, and
     * "0", "8" or null give NULL.
     */
    public static DayOfWeekType getDayOfWeekType( String dayOfWeekTypeEnumeration )
    {
        DayOfWeekType type = null;
        if( dayOfWeekTypeEnumeration != null )
        {
            dayOfWeekTypeEnumeration = dayOfWeekTypeEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dayOfWeekTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        if( type == null )
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Zero-based, so it differs from the code by one; NULL returns -1.
     */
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DayOfWeekType." + codes[i] );
        return fields;
    }

    /**
     * Reads names such as "DOW_MONDAY"; a digit code like "2" is not a name and becomes NULL.
     */
    public static DayOfWeekType[] csvToDayOfWeekTypeArray( String s )
    {
        String[] ss = s.split( "," );
        DayOfWeekType[] types = new DayOfWeekType[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DayOfWeekType.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * Writes names, so the output can be read back by csvToDayOfWeekTypeArray but not by
     * getDayOfWeekType.
     */
    public static String dayOfWeekTypeArrayToCsv( DayOfWeekType[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DayOfWeekType type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
