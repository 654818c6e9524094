/*
 * Converts between date separator constants, the separator characters themselves and localized
 * descriptions. A constant's number picks its character from codes, used by toString and as the
 * suffix of the localizer key; getDateSeparator looks a character up in codeLookup. The
 * comma-separated helpers use constant names, and unmatched input becomes NULL.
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
public enum DateSeparator
{
    /**
     * The order here must match codes: SLASH (0) is "/", DASH (1) is "-", DOT (2) is ".".
     */
    SLASH               ( 0 ),
    DASH                ( 1 ),
    DOT                 ( 2 ),
    NULL                ( -1 );

    private int typeCode = -1;
    private static final String[] codes = { "/", "-", "." };
    private static Map<String,DateSeparator> codeLookup = new HashMap<String,DateSeparator>();
    static
    {
        codeLookup.put( "/", SLASH );
        codeLookup.put( "-", DASH );
        codeLookup.put( ".", DOT );
    }

    DateSeparator( int type ){ if( (type >= 0) && (type <= 2) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    /**
     * Builds keys such as "enm.DateSeparator./" from the character; NULL returns an empty string
     * without calling the localizer.
     */
    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DateSeparator." + codes[typeCode] ) : "";
    }

    /**
     * A single space turns into "_" before the lookup and so returns NULL, as do null and any text
     * other than one of the three characters.
     */
    public static DateSeparator getDateSeparator( String dateSeparatorEnumeration )
    {
        DateSeparator type = null;
        if( dateSeparatorEnumeration != null )
        {
            dateSeparatorEnumeration = dateSeparatorEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dateSeparatorEnumeration.toLowerCase( Locale.ENGLISH ) );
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DateSeparator." + codes[i] );
        return fields;
    }

    /**
     * Splits on commas only, so "DASH,DOT" gives DASH then DOT; a character such as "-" is not a
     * name and becomes NULL.
     */
    public static DateSeparator[] csvToDateSeparatorArray( String s )
    {
        String[] ss = s.split( "," );
        DateSeparator[] types = new DateSeparator[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DateSeparator.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * A null element in enms throws NullPointerException when its name is read.
     */
    public static String dateSeparatorArrayToCsv( DateSeparator[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DateSeparator type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
