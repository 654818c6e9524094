package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Type of a risk response plan, stored as its code, for example "RP_Accept". */
public enum RiskResponseType
{
    /**
     * Codes must stay unique ignoring case, because the lookup keys are lower-cased and a later
     * duplicate would replace the earlier entry.
     */
    ACCEPT( "RP_Accept" ),
    /**
     * NULL must stay the last constant: getEnumValues and getEnumDescriptions drop the final
     * element of values(), so a constant placed after NULL would be left out and NULL's null code
     * listed instead.
     */
    NULL( null );

    private final String code;
    private static final Map<String,RiskResponseType> lookup = new HashMap<String,RiskResponseType>();
    static
    {
        for( RiskResponseType v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    RiskResponseType( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    public String getDescription( StringLocalizer sl )
    {
        return (code != null) ? sl.getLocalString( "enm.RiskResponseType." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static RiskResponseType getRiskResponseType( String riskResponseTypeEnumeration )
    {
        RiskResponseType type = null;
        if( riskResponseTypeEnumeration != null )
            type = lookup.get( riskResponseTypeEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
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
