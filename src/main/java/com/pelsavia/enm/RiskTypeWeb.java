package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Type of a risk, stored as its code, for example "RT_Threat". */
public enum RiskTypeWeb
{
    THREAT( "RT_Threat" ),
    /**
     * NULL must stay last, because the array builders drop the final constant of values() rather
     * than checking for a null code.
     */
    NULL( null );

    private final String code;
    private static final Map<String,RiskTypeWeb> lookup = new HashMap<String,RiskTypeWeb>();
    static
    {
        for( RiskTypeWeb v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    RiskTypeWeb( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    public String getDescription( StringLocalizer sl )
    {
        // The key is the prefix plus the exact code, e.g. "enm.RiskTypeWeb.RT_Threat"; NULL gets
        // an empty string without asking the localizer.
        return (code != null) ? sl.getLocalString( "enm.RiskTypeWeb." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static RiskTypeWeb getRiskTypeWeb( String riskTypeWebEnumeration )
    {
        RiskTypeWeb type = null;
        if( riskTypeWebEnumeration != null )
            type = lookup.get( riskTypeWebEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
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
