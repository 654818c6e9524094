package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Base date of a threshold time window expression, stored as its two-letter code, for example "PS". */
public enum ThresholdTimeWindowType
{
    /**
     * Codes contain no underscore, so the blank-to-underscore step cannot produce a match here: "P
     * S" becomes "p_s" and gives NULL, while "ps" gives EARLIEST_PROJECT_START.
     */
    EARLIEST_PROJECT_START( "PS" ),
    LATEST_PROJECT_FINISH( "PF" ),
    EARLIEST_DATA_DATE( "DD" ),
    CURRENT_DATE( "CD" ),
    CURRENT_WEEK( "CW" ),
    CURRENT_MONTH( "CM" ),
    /**
     * This enum has no getEnumValues, so NULL's position only affects the order of values().
     */
    NULL( null );

    private final String code;
    private static final Map<String,ThresholdTimeWindowType> lookup = new HashMap<String,ThresholdTimeWindowType>();
    static
    {
        for( ThresholdTimeWindowType v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    ThresholdTimeWindowType( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static ThresholdTimeWindowType getThresholdTimeWindowType( String thresholdTimeWindowTypeEnumeration )
    {
        ThresholdTimeWindowType type = null;
        if( thresholdTimeWindowTypeEnumeration != null )
            type = lookup.get( thresholdTimeWindowTypeEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
        return (type == null) ? NULL : type;
    }
}
