/*
 * Maps each threshold parameter to the code it is stored under, and back. A static table keyed by
 * lower-cased codes gives lookup that ignores case. getDescription turns a code into localized
 * text, and the array methods list codes and descriptions in declaration order. NULL stands for a
 * missing or unknown code.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Value a threshold parameter monitors, stored as its code, for example "free_float_hr_cnt". */
public enum ThresholdParameterType
{
    AV_ACCOUNTING_VARIANCE( "AV" ),
    CV_COST_VARIANCE( "CV" ),
    SV_SCHEDULE_VARIANCE( "SV" ),
    VAC_VARIANCE_AT_COMPLETION( "VAC" ),
    COST_PERCENT_OF_PLANNED( "act_pct_spent" ),
    CPI_COST_PERFORMANCE_INDEX( "CPI" ),
    CVI_COST_VARIANCE_INDEX( "CVI" ),
    SPI_SCHEDULE_PERFORMANCE_INDEX( "SPI" ),
    SVI_SCHEDULE_VARIANCE_INDEX( "SVI" ),
    DURATION_PERCENT_OF_PLANNED( "drtn_pct_spent" ),
    START_DATE_VARIANCE( "var_start_date_drtn_hr_cnt" ),
    FINISH_DATE_VARIANCE( "var_end_date_drtn_hr_cnt" ),
    TOTAL_FLOAT( "total_float_hr_cnt" ),
    FREE_FLOAT( "free_float_hr_cnt" ),
    NULL( null );

    private final String code;
    private static final Map<String,ThresholdParameterType> lookup = new HashMap<String,ThresholdParameterType>();
    static
    {
        // Keys are lower-cased in the English locale; NULL has no code and is left out.
        for( ThresholdParameterType v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    ThresholdParameterType( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    public String getDescription( StringLocalizer sl )
    {
        // The resource key is the prefix plus the code, for example
        // enm.ThresholdParameterType.CPI; NULL gives an empty string.
        return (code != null) ? sl.getLocalString( "enm.ThresholdParameterType." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static ThresholdParameterType getThresholdParameterType( String thresholdParameterTypeEnumeration )
    {
        ThresholdParameterType type = null;
        // Blanks become underscores before lower-casing, so "Total Float Hr Cnt" finds
        // TOTAL_FLOAT.
        if( thresholdParameterTypeEnumeration != null )
            type = lookup.get( thresholdParameterTypeEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
        return (type == null) ? NULL : type;
    }

    /** @return the codes in order, NULL left out. */
    public static String[] getEnumValues()
    {
        // Relies on NULL being declared last: 15 constants give 14 codes, from AV to
        // free_float_hr_cnt.
        String[] fields = new String[values().length - 1];
        for( int i = 0; i < fields.length; i++ ) fields[i] = values()[i].code;
        return fields;
    }

    public static String[] getEnumDescriptions( StringLocalizer sl )
    {
        String[] fields = new String[values().length - 1];
        for( int i = 0; i < fields.length; i++ ) fields[i] = values()[i].getDescription( sl );
        return fields;
    }
}
