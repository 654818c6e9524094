package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Status of a project threshold, stored as its code, for example "TS_Enable". */
public enum ThresholdStatus
{
    ENABLED( "TS_Enable" ),
    DISABLED( "TS_Disable" ),
    NULL( null );

    private final String code;
    private static final Map<String,ThresholdStatus> lookup = new HashMap<String,ThresholdStatus>();
    static
    {
        for( ThresholdStatus v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    ThresholdStatus( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    public String getDescription( StringLocalizer sl )
    {
        return (code != null) ? sl.getLocalString( "enm.ThresholdStatus." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static ThresholdStatus getThresholdStatus( String thresholdStatusEnumeration )
    {
        ThresholdStatus type = null;
        if( thresholdStatusEnumeration != null )
            type = lookup.get( thresholdStatusEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
        return (type == null) ? NULL : type;
    }

    /** @return the codes in order, NULL left out. */
    public static String[] getEnumValues()
    {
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
