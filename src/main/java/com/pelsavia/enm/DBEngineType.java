/*
 * Converts between engine type constants, their short text codes and localized descriptions. Each
 * constant's number indexes codes, which toString and getDescription read; getDBEngineType goes
 * the other way through the lower-case codeLookup map. The comma-separated helpers use constant
 * names instead of codes, and unmatched input becomes the NULL constant rather than a Java null.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum DBEngineType
{
    /**
     * Each number indexes codes, so both lists must keep the same order: PROJECT_MANAGER (0) pairs
     * with "PM".
     */
    PROJECT_MANAGER         ( 0 ),
    PORTFOLIO_ANALYST       ( 1 ),
    PROGRESS_REPORTER       ( 2 ),
    PRIMAVISION_PORTFOLIOS  ( 3 ),
    PRIMAVISON_PROJECTS     ( 4 ),
    PRIMAVISION_RESOURCES   ( 5 ),
    INTEGRATION_API         ( 6 ),
    TIMESHEET_ONLY          ( 7 ),
    WEB_SERVICES            ( 8 ),
    NULL                    ( -1 );

    private int typeCode = -1;
    private static final String[] codes = {
    "PM",
    "PA",
    "TS",
    "WU",
    "WEB_PM",
    "WEB_RM",
    "INT_API",
    "TS_ONLY",
    "WS" };
    private static Map<String,DBEngineType> codeLookup = new HashMap<String,DBEngineType>();
    static
    {
        codeLookup.put( "pm",       PROJECT_MANAGER );
        codeLookup.put( "pa",       PORTFOLIO_ANALYST );
        codeLookup.put( "ts",       PROGRESS_REPORTER );
        codeLookup.put( "wu",       PRIMAVISION_PORTFOLIOS );
        codeLookup.put( "web_pm",   PRIMAVISON_PROJECTS );
        codeLookup.put( "web_rm",   PRIMAVISION_RESOURCES );
        codeLookup.put( "int_api",  INTEGRATION_API );
        codeLookup.put( "ts_only",  TIMESHEET_ONLY );
        codeLookup.put( "ws",       WEB_SERVICES );
    }

    /**
     * Numbers outside 0 to 8 leave typeCode at -1, which is how NULL gets its value.
     */
    DBEngineType( int type ){ if( (type >= 0) && (type <= 8) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.DBEngineType." + codes[typeCode] ) : "";
    }

    /**
     * Spaces become underscores and the text is lower-cased with Locale.ENGLISH, so "Int API"
     * finds "int_api" and returns INTEGRATION_API; null or unknown text returns NULL.
     */
    public static DBEngineType getDBEngineType( String dBEngineTypeEnumeration )
    {
        DBEngineType type = null;
        if( dBEngineTypeEnumeration != null )
        {
            dBEngineTypeEnumeration = dBEngineTypeEnumeration.replace( ' ', '_' );
            type = codeLookup.get( dBEngineTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        if( type == null )
        {
            type = NULL;
        }
        return type;
    }

    public int rawValue() { return typeCode; }

    /**
     * Returns a copy, so changing it leaves codes untouched.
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
        for(int i = 0 ; i < codes.length ; i++ ) fields[i] = sl.getLocalString( "enm.DBEngineType." + codes[i] );
        return fields;
    }

    /**
     * Reads constant names, case-sensitive and untrimmed: "WEB_SERVICES,PM" gives WEB_SERVICES
     * then NULL. A null s throws NullPointerException.
     */
    public static DBEngineType[] csvToDBEngineTypeArray( String s )
    {
        String[] ss = s.split( "," );
        DBEngineType[] types = new DBEngineType[ss.length];
        for(int i = 0 ; i < ss.length ; i++ )
        {
            try
            {
                types[i] = Enum.valueOf( DBEngineType.class, ss[i] );
            }
            catch( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * Writes constant names, the form csvToDBEngineTypeArray reads back; an empty array gives an
     * empty string.
     */
    public static String dBEngineTypeArrayToCsv( DBEngineType[] enms )
    {
        StringBuilder csv = new StringBuilder( enms.length*10 );
        String comma = "";
        for( DBEngineType type : enms )
        {
            csv.append( comma );
            csv.append( type.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
