/*
 * Converts between date format constants, the digit codes "0" to "2" and localized descriptions.
 * The constant number indexes codes for toString and getDescription, while getDateFormatType maps
 * a code back through codeLookup. The comma-separated helpers work on constant names, and anything
 * unmatched becomes NULL.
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
public enum DateFormatType
{
    /**
     * The number doubles as the index into codes, so here rawValue and the code agree:
     * YEAR_MONTH_DAY is 2 and "2".
     */
    MONTH_DAY_YEAR      ( 0 ),
    DAY_MONTH_YEAR      ( 1 ),
    YEAR_MONTH_DAY      ( 2 ),
    NULL                ( -1 );

    private int typeCode = -1;
    private static final String[] codes = { "0", "1", "2" };
    private static Map<String,DateFormatType> codeLookup = new HashMap<String,DateFormatType>();
    static
    {
        codeLookup.put( "0", MONTH_DAY_YEAR );
        codeLookup.put( "1", DAY_MONTH_YEAR );
        codeLookup.put( "2", YEAR_MONTH_DAY );
    }

    /**
     * Numbers outside 0 to 2 keep typeCode at -1, the value NULL relies on.
     */
    DateFormatType( int type ){ if( (type >= 0) && (type <= 2) ) typeCode = type; }
    /**
     * NULL has no code, so toString returns null for it.
     */
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DateFormatType." + codes[typeCode] ) : "";
    }

    /**
     * The space and case handling have no effect on digit codes; "1" gives DAY_MONTH_YEAR, while
     * null, "" or "3" gives NULL.
     */
    public static DateFormatType getDateFormatType( String dateFormatTypeEnumeration )
    {
        DateFormatType type = null;
        if( dateFormatTypeEnumeration != null )
        {
            dateFormatTypeEnumeration = dateFormatTypeEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dateFormatTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DateFormatType." + codes[i] );
        return fields;
    }

    /**
     * Expects names such as "MONTH_DAY_YEAR", not digit codes, so "0" parses to NULL.
     */
    public static DateFormatType[] csvToDateFormatTypeArray( String s )
    {
        String[] ss = s.split( "," );
        DateFormatType[] types = new DateFormatType[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DateFormatType.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * Output items are constant names separated by commas with no spaces.
     */
    public static String dateFormatTypeArrayToCsv( DateFormatType[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DateFormatType type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
