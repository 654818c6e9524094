/*
 * Converts between time display constants, digit codes and localized descriptions. Each constant's
 * number indexes codes for toString and getDescription, while getDateTimeFormatType maps a code
 * back through codeLookup and falls back to NULL. The comma-separated helpers read and write
 * constant names rather than codes.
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
public enum DateTimeFormatType
{
    /**
     * These numbers index codes, so TWENTY_FOUR_HOUR (1) has code "1" and rawValue 1.
     */
    TWELVE_HOUR         ( 0 ),
    TWENTY_FOUR_HOUR    ( 1 ),
    DO_NOT_SHOW_TIME    ( 2 ),
    NULL                ( -1 );

    /**
     * Stays -1 only for NULL; every other constant gets a number from 0 to 2 in the constructor.
     */
    private int typeCode = -1;
    private static final String[] codes = { "0", "1", "2" };
    private static Map<String,DateTimeFormatType> codeLookup = new HashMap<String,DateTimeFormatType>();
    static
    {
        codeLookup.put( "0", TWELVE_HOUR );
        codeLookup.put( "1", TWENTY_FOUR_HOUR );
        codeLookup.put( "2", DO_NOT_SHOW_TIME );
    }

    DateTimeFormatType( int type ){ if( (type >= 0) && (type <= 2) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    /**
     * Keys look like "enm.DateTimeFormatType.2" for DO_NOT_SHOW_TIME.
     */
    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DateTimeFormatType." + codes[typeCode] ) : "";
    }

    /**
     * Lower-casing and replacing spaces leave digit codes unchanged; "2" gives DO_NOT_SHOW_TIME,
     * and null or an unknown code gives NULL, never a Java null.
     */
    public static DateTimeFormatType getDateTimeFormatType( String dateTimeFormatTypeEnumeration )
    {
        DateTimeFormatType type = null;
        if( dateTimeFormatTypeEnumeration != null )
        {
            dateTimeFormatTypeEnumeration = dateTimeFormatTypeEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dateTimeFormatTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        if( type == null )
        {
            type = NULL;
        }
        return type;
    }

    public int rawValue() { return typeCode; }

    /**
     * Returns a fresh copy of the codes in index order: "0", "1", "2".
     */
    public static String[] getEnumValues()
    {
        String[] fields = new String[codes.length];
        System.arraycopy( codes, 0, fields, 0, codes.length );
        return fields;
    }

    public static String[] getEnumDescriptions( StringLocalizer sl )
    {
        String[] fields = new String[codes.length];
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DateTimeFormatType." + codes[i] );
        return fields;
    }

    /**
     * Each item must match a constant name exactly; "TWELVE_HOUR,x" gives TWELVE_HOUR then NULL.
     * An empty string yields one NULL.
     */
    public static DateTimeFormatType[] csvToDateTimeFormatTypeArray( String s )
    {
        String[] ss = s.split( "," );
        DateTimeFormatType[] types = new DateTimeFormatType[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DateTimeFormatType.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static String dateTimeFormatTypeArrayToCsv( DateTimeFormatType[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DateTimeFormatType type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
