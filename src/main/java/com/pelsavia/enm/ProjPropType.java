/*
 * Ties the apply-actuals and scheduling constants to lower-case string codes, parsed through
 * lookup and localized through a StringLocalizer under keys "enm.ProjPropType." plus the code.
 * NULL, with value -1, is what every failed parse returns and has no code: toString gives null and
 * getDescription an empty string.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjPropType {
    APPLYACTUALS ( 0),
    SCHEDULING   ( 1),
    NULL(-1);

    private        int             value  =-1;
    private static final String[]  codes  = { "apply_actuals",
                                             "scheduling" };
    /**
     * Keys equal the codes because the codes are already lower case; adding a constant means
     * adding both a code and a key here.
     */
    private static Map<String, ProjPropType> lookup = new HashMap<>();
    
    static
    {
        lookup.put("apply_actuals",  APPLYACTUALS);
        lookup.put("scheduling",     SCHEDULING);
    }

    private ProjPropType(int type) {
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
            return sl.getLocalString("enm.ProjPropType." + codes[value]);
        }
        return "";
    }
    
    /**
     * For "Apply Actuals" the space becomes an underscore and lower-casing gives "apply_actuals",
     * so APPLYACTUALS is returned; the constant name "APPLYACTUALS" itself has no key and gives
     * NULL.
     */
    public static ProjPropType getProjPropType( String projPropTypeEnumeration )
    {
        ProjPropType type = null;
        if ( projPropTypeEnumeration != null )
        {
            projPropTypeEnumeration = projPropTypeEnumeration.replace(' ', '_');
            type = lookup.get( projPropTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        
        if ( type == null ) type = NULL;
        
        return type;
    }

    public int rawValue() {
        return value;
    }

    /**
     * Returns a new array without NULL, so a caller changing it leaves codes untouched.
     */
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
            fields[i] = sl.getLocalString("enm.ProjPropType."+codes[i]);
        return fields;
    }

    public static ProjPropType[] csvToProjPropTypeArray( String s ) {
        String[] ss = s.split(",");
        ProjPropType[] types = new ProjPropType[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                types[i] = Enum.valueOf(ProjPropType.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                types[i] = NULL;
            }
        }
        return types;
    }
    
    /**
     * Writes constant names, not codes, joined by commas with none leading; an empty array gives
     * "" and a null element throws NullPointerException.
     */
    public static String projPropTypeArrayToCsv( ProjPropType[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjPropType projPropType : enms ) {
            csv.append( comma ); csv.append( projPropType.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
