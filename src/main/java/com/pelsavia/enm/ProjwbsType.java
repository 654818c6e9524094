/*
 * Maps the WBS, PROJECT and EPS constants to codes, offering case-insensitive parsing through
 * lookup, localized descriptions keyed "enm.ProjwbsType." plus the code, and name-based CSV
 * conversion. Unknown input parses to NULL, whose value -1 makes toString return null and
 * getDescription return an empty string.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjwbsType {
    WBS          ( 0),
    PROJECT      ( 1),
    EPS          ( 2),
    NULL(-1);

    /**
     * Holds 0..2 for real constants and serves as the index into codes; NULL keeps -1.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "WBS",
                                             "Project",
                                             "EPS" };
    private static Map<String, ProjwbsType> lookup = new HashMap<>();
    
    static
    {
        lookup.put("wbs",     WBS);
        lookup.put("project", PROJECT);
        lookup.put("eps",     EPS);
    }

    private ProjwbsType(int type) {
        if (type >= 0 && type <= 2) {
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
            return sl.getLocalString("enm.ProjwbsType." + codes[value]);
        }
        return "";
    }
    
    /**
     * Mixed case is accepted: "Project", "PROJECT" and "project" all return PROJECT; spaces become
     * underscores first, and null or a miss gives NULL.
     */
    public static ProjwbsType getProjwbsType( String projwbsTypeEnumeration )
    {
        ProjwbsType type = null;
        if ( projwbsTypeEnumeration != null )
        {
            projwbsTypeEnumeration = projwbsTypeEnumeration.replace(' ', '_');
            type = lookup.get( projwbsTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        
        if ( type == null ) type = NULL;
        
        return type;
    }

    public int rawValue() {
        return value;
    }

    public static String[] getEnumValues()
    {
        String[] fields = new String[codes.length];
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    /**
     * Produces one description per code, WBS, Project, then EPS, matching the order of
     * getEnumValues.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProjwbsType."+codes[i]);
        return fields;
    }

    /**
     * Unlike getProjwbsType, this parsing is case-sensitive and by name, so "Project" becomes NULL
     * while "PROJECT" becomes PROJECT.
     */
    public static ProjwbsType[] csvToProjwbsTypeArray( String s ) {
        String[] ss = s.split(",");
        ProjwbsType[] types = new ProjwbsType[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                types[i] = Enum.valueOf(ProjwbsType.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                types[i] = NULL;
            }
        }
        return types;
    }
    
    /**
     * The comma is added before every element except the first, so [WBS, EPS] gives "WBS,EPS"; a
     * null element throws NullPointerException.
     */
    public static String projwbsTypeArrayToCsv( ProjwbsType[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjwbsType projwbsType : enms ) {
            csv.append( comma ); csv.append( projwbsType.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
