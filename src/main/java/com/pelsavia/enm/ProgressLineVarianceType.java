/*
 * Maps each progress-line variance choice to a string code and back, with NULL returned for
 * anything unknown. The codes array, indexed by each constant's value, feeds toString, localized
 * descriptions and getEnumValues. Lookup holds the same codes in lower case for parsing. The CSV
 * helpers work on constant names instead, so an array written by
 * progressLineVarianceTypeArrayToCsv reads back unchanged.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProgressLineVarianceType {
    START_DATES  ( 0),
    FINISH_DATES ( 1),
    NULL(-1);

    /**
     * Left at -1 unless the constructor gets 0..1, so NULL keeps -1; every other value indexes
     * codes, whose order must match the constants.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "PLV_START_DATES",
                                             "PLV_FINISH_DATES" };
    private static Map<String, ProgressLineVarianceType> lookup = new HashMap<>();
    
    static
    {
        lookup.put("plv_start_dates",  START_DATES);
        lookup.put("plv_finish_dates", FINISH_DATES);
    }

    /**
     * Constants are built before the static codes and lookup fields exist, so only the instance
     * field may be set here.
     */
    private ProgressLineVarianceType(int type) {
        if (type >= 0 && type <= 1) {
            this.value = type;
        }
    }

    @Override
    public String toString() {
        if (value >=0) {
            return codes[value];
        }
        return null;
    }
    
    public String getDescription(StringLocalizer sl)
    {
        if (value >=0) {
            return sl.getLocalString("enm.ProgressLineVarianceType." + codes[value]);
        }
        return "";
    }
    
    /**
     * Spaces become underscores and English lower-casing follows, so "PLV Start Dates" becomes
     * "plv_start_dates" and yields START_DATES; null or unmatched text gives NULL, never a Java
     * null.
     */
    public static ProgressLineVarianceType getProgressLineVarianceType( String progressLineVarianceTypeEnumeration )
    {
        ProgressLineVarianceType type = null;
        if ( progressLineVarianceTypeEnumeration != null )
        {
            progressLineVarianceTypeEnumeration = progressLineVarianceTypeEnumeration.replace(' ', '_');
            type = lookup.get( progressLineVarianceTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        
        if ( type == null ) type = NULL;
        
        return type;
    }

    public int rawValue() {
        return value;
    }

    public static String[] getEnumValues()
    {
        String[] fields = new String[codes.length];
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProgressLineVarianceType."+codes[i]);
        return fields;
    }

    /**
     * Parts must equal constant names exactly, so "START_DATES, FINISH_DATES" gives START_DATES
     * then NULL because of the space; a null s throws NullPointerException.
     */
    public static ProgressLineVarianceType[] csvToProgressLineVarianceTypeArray( String s ) {
        String[] ss = s.split(",");
        ProgressLineVarianceType[] types = new ProgressLineVarianceType[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                types[i] = Enum.valueOf(ProgressLineVarianceType.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                types[i] = NULL;
            }
        }
        return types;
    }
    
    public static String progressLineVarianceTypeArrayToCsv( ProgressLineVarianceType[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProgressLineVarianceType progressLineVarianceType : enms ) {
            csv.append( comma ); csv.append( progressLineVarianceType.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
