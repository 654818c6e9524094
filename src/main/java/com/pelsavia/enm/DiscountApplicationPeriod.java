/*
 * Converts between discount period constants, mixed-case text codes and localized descriptions.
 * Each constant's number indexes codes for toString and getDescription, and
 * getDiscountApplicationPeriod maps text back through the lower-case codeLookup map. The
 * comma-separated helpers use the upper-case constant names, and anything unmatched becomes NULL.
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
public enum DiscountApplicationPeriod
{
    /**
     * Numbers index codes, so QUARTER (1) has code "Quarter".
     */
    MONTH               ( 0 ),
    QUARTER             ( 1 ),
    YEAR                ( 2 ),
    NULL                ( -1 );

    private int typeCode = -1;
    /**
     * Mixed case is what toString returns and what the localizer key ends with, e.g.
     * "enm.DiscountApplicationPeriod.Year".
     */
    private static final String[] codes = { "Month", "Quarter", "Year" };
    private static Map<String,DiscountApplicationPeriod> codeLookup = new HashMap<String,DiscountApplicationPeriod>();
    static
    {
        codeLookup.put( "month", MONTH );
        codeLookup.put( "quarter", QUARTER );
        codeLookup.put( "year", YEAR );
    }

    /**
     * Numbers outside 0 to 2 keep typeCode at -1, the value NULL relies on.
     */
    DiscountApplicationPeriod( int type ){ if( (type >= 0) && (type <= 2) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DiscountApplicationPeriod." + codes[typeCode] ) : "";
    }

    /**
     * Matching ignores case, so "Month", "MONTH" and "month" all give MONTH; null or other text
     * gives NULL.
     */
    public static DiscountApplicationPeriod getDiscountApplicationPeriod( String discountApplicationPeriodEnumeration )
    {
        DiscountApplicationPeriod type = null;
        if( discountApplicationPeriodEnumeration != null )
        {
            discountApplicationPeriodEnumeration = discountApplicationPeriodEnumeration.replace( ' ', '_' );
            type = codeLookup.get( discountApplicationPeriodEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        if( type == null )
        {
            type = NULL;
        }
        return type;
    }

    public int rawValue() { return typeCode; }

    /**
     * Returns a copy of the mixed-case codes in index order, leaving codes itself unchanged.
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DiscountApplicationPeriod." + codes[i] );
        return fields;
    }

    /**
     * Names are matched exactly, so "QUARTER" parses but toString's "Quarter" becomes NULL.
     */
    public static DiscountApplicationPeriod[] csvToDiscountApplicationPeriodArray( String s )
    {
        String[] ss = s.split( "," );
        DiscountApplicationPeriod[] periods = new DiscountApplicationPeriod[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                periods[i] = Enum.valueOf( DiscountApplicationPeriod.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                periods[i] = NULL;
            }
        }
        return periods;
    }

    /**
     * Writes constant names, not codes: {MONTH, YEAR} gives "MONTH,YEAR"; an empty array gives an
     * empty string.
     */
    public static String discountApplicationPeriodArrayToCsv( DiscountApplicationPeriod[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DiscountApplicationPeriod period : enms )
        {
            csv.append( comma );
            csv.append( period.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
