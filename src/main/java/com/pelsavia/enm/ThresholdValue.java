package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Map;

/**
 * Threshold percentages of the performance and earned value thresholds (user settings), stored
 * as their number, for example "10". Localized string description can be obtained via the
 * public String getDescription(StringLocalizer) method.
 */
public enum ThresholdValue
{
    /**
     * The argument is an index into codes, not the percentage: TEN is index 1 and maps to "10".
     * The constants must keep the same order as that array.
     */
    FIVE    ( 0 ),
    TEN     ( 1 ),
    FIFTEEN ( 2 ),
    TWENTY  ( 3 ),
    TWENTY_FIVE ( 4 ),
    THIRTY  ( 5 ),
    FORTY   ( 6 ),
    FIFTY   ( 7 ),
    NULL    ( -1 );

    private int typeCode = -1;
    private static final String[] codes = { "5", "10", "15", "20", "25", "30", "40", "50" };
    private static Map<String,ThresholdValue> codeLookup = new HashMap<String,ThresholdValue>();
    static
    {
        for( ThresholdValue v : values() ) if( v.typeCode >= 0 ) codeLookup.put( codes[v.typeCode], v );
    }

    /**
     * An index outside 0 to 7 leaves typeCode at -1, so the constant behaves like NULL. The bound
     * 8 must match codes.length.
     */
    ThresholdValue( int type ){ if( (type >= 0) && (type < 8) ) typeCode = type; }
    @Override
    public String toString(){ return (typeCode >= 0) ? codes[typeCode] : null; }

    public String getDescription( StringLocalizer sl )
    {
        return (typeCode >= 0) ? sl.getLocalString( "enm.ThresholdValue." + codes[typeCode] ) : "";
    }

    /** Matches the number ("10", surrounding blanks ignored); anything else gives NULL. */
    public static ThresholdValue getThresholdValue( String thresholdValueEnumeration )
    {
        ThresholdValue type = null;
        if( thresholdValueEnumeration != null )
        {
            type = codeLookup.get( thresholdValueEnumeration.trim() );
        }
        return (type == null) ? NULL : type;
    }

    /**
     * Returns the index, not the percentage: FORTY gives 6 and NULL gives -1.
     */
    public int rawValue() { return typeCode; }

    public static String[] getEnumValues()
    {
        return codes.clone();
    }

    public static String[] getEnumDescriptions( StringLocalizer sl )
    {
        String[] fields = new String[codes.length];
        for( int i = 0; i < codes.length; i++ ) fields[i] = sl.getLocalString( "enm.ThresholdValue." + codes[i] );
        return fields;
    }
}
