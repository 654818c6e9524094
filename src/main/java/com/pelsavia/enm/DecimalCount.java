/*
 * Converts between decimal-count constants, digit codes and localized descriptions. The constant
 * number indexes codes for toString and getDescription, and getDecimalCount maps a code back via
 * codeLookup. The comma-separated helpers use constant names such as "TWO", and any unmatched
 * input becomes NULL.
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
public enum DecimalCount
{
    /**
     * The number, the index into codes and the code text all agree here: ONE is 1 and "1".
     */
    ZERO                ( 0 ),
    ONE                 ( 1 ),
    TWO                 ( 2 ),
    NULL                ( -1 );

    private int typeCode = -1;
    private static final String[] codes = { "0", "1", "2" };
    private static Map<String,DecimalCount> codeLookup = new HashMap<String,DecimalCount>();
    static
    {
        codeLookup.put( "0", ZERO );
        codeLookup.put( "1", ONE );
        codeLookup.put( "2", TWO );
    }

    /**
     * Numbers outside 0 to 2 leave typeCode at -1, which NULL uses.
     */
    DecimalCount( int type ){ if( (type >= 0) && (type <= 2) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    /**
     * NULL returns an empty string without calling the localizer; others build keys like
     * "enm.DecimalCount.0".
     */
    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DecimalCount." + codes[typeCode] ) : "";
    }

    /**
     * Digit codes are untouched by the space and case handling; "2" gives TWO, "3" or null gives
     * NULL.
     */
    public static DecimalCount getDecimalCount( String decimalCountEnumeration )
    {
        DecimalCount type = null;
        if( decimalCountEnumeration != null )
        {
            decimalCountEnumeration = decimalCountEnumeration.replace( ' ', '_' );
            type = codeLookup.get( decimalCountEnumeration.toLowerCase( Locale.ENGLISH ) );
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DecimalCount." + codes[i] );
        return fields;
    }

    /**
     * Expects names, not digits: "ZERO,2" gives ZERO then NULL. A null s throws
     * NullPointerException.
     */
    public static DecimalCount[] csvToDecimalCountArray( String s )
    {
        String[] ss = s.split( "," );
        DecimalCount[] counts = new DecimalCount[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                counts[i] = Enum.valueOf( DecimalCount.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                counts[i] = NULL;
            }
        }
        return counts;
    }

    /**
     * Joins names with commas and no spaces; an empty array gives an empty string.
     */
    public static String decimalCountArrayToCsv( DecimalCount[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DecimalCount count : enms )
        {
            csv.append( comma );
            csv.append( count.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
