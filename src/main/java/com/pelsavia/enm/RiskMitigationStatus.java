package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Status of a risk mitigation (response action), stored as its code, for example "MS_Propose". */
public enum RiskMitigationStatus
{
    PROPOSED( "MS_Propose" ),
    /**
     * Must stay last, because getEnumValues and getEnumDescriptions skip only the final constant.
     */
    NULL( null );

    private final String code;
    private static final Map<String,RiskMitigationStatus> lookup = new HashMap<String,RiskMitigationStatus>();
    static
    {
        // This runs after all constants exist, so the map follows values() and needs no entries by
        // hand; NULL's null code is skipped.
        for( RiskMitigationStatus v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    RiskMitigationStatus( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    /**
     * NULL gets "" without calling the localizer.
     */
    public String getDescription( StringLocalizer sl )
    {
        return (code != null) ? sl.getLocalString( "enm.RiskMitigationStatus." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static RiskMitigationStatus getRiskMitigationStatus( String riskMitigationStatusEnumeration )
    {
        RiskMitigationStatus type = null;
        if( riskMitigationStatusEnumeration != null )
            type = lookup.get( riskMitigationStatusEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
        return (type == null) ? NULL : type;
    }

    /** @return the codes in order, NULL left out. */
    public static String[] getEnumValues()
    {
        String[] fields = new String[values().length - 1];
        // Relies on NULL being last; a constant added after it would be dropped and NULL's null
        // code returned instead.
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
