package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Type of a risk score type (threshold), stored as its code, for example "ST_Prob". */
public enum ScoreType
{
    PROBABILITY( "ST_Prob" ),
    /**
     * NULL must stay last, since getEnumValues and getEnumDescriptions leave out the final element
     * of values().
     */
    NULL( null );

    private final String code;
    private static final Map<String,ScoreType> lookup = new HashMap<String,ScoreType>();
    static
    {
        for( ScoreType v : values() ) if( v.code != null ) lookup.put( v.code.toLowerCase( Locale.ENGLISH ), v );
    }

    ScoreType( String code ) { this.code = code; }

    /** @return the stored code, or null for NULL. */
    @Override
    public String toString() { return code; }

    public String getDescription( StringLocalizer sl )
    {
        return (code != null) ? sl.getLocalString( "enm.ScoreType." + code ) : "";
    }

    /** Matches the code ignoring case, blanks read as underscores; null or anything else gives NULL. */
    public static ScoreType getScoreType( String scoreTypeEnumeration )
    {
        ScoreType type = null;
        // Blanks become underscores before lower-casing, so "st prob" matches "ST_Prob" through
        // the key "st_prob".
        if( scoreTypeEnumeration != null )
            type = lookup.get( scoreTypeEnumeration.replace( ' ', '_' ).toLowerCase( Locale.ENGLISH ) );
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
