/*
 * Pairs the PHYSICAL, DURATION and UNITS constants with mixed-case codes such as "CP_Drtn",
 * parsing them case-insensitively through lookup and localizing them through a StringLocalizer.
 * Failed parses return NULL, whose value -1 gives a null toString and an empty description. The
 * CSV helpers round-trip constant names, not codes.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjectDefaultPctCptType {
    PHYSICAL ( 0),
    DURATION ( 1),
    UNITS    ( 2),
    NULL(-1);

    /**
     * Holds 0..2 for real constants, used as the index into codes; NULL keeps the initial -1
     * because the constructor ignores out-of-range input.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "CP_Phys",
                                             "CP_Drtn",
                                             "CP_Units" };
    private static Map<String, ProjectDefaultPctCptType> lookup = new HashMap<>();
    
    /**
     * Keys are lower-case forms of the codes, matching the lower-casing in
     * getProjectDefaultPctCptType; toString still returns the mixed-case code.
     */
    static
    {
        lookup.put("cp_phys",  PHYSICAL);
        lookup.put("cp_drtn",  DURATION);
        lookup.put("cp_units", UNITS);
    }

    private ProjectDefaultPctCptType(int type) {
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
            return sl.getLocalString("enm.ProjectDefaultPctCptType." + codes[value]);
        }
        return "";
    }
    
    /**
     * Any casing matches: "CP_UNITS" and "cp units" both become "cp_units" and return UNITS; null
     * or unknown text returns NULL.
     */
    public static ProjectDefaultPctCptType getProjectDefaultPctCptType( String projectDefaultPctCptTypeEnumeration )
    {
        ProjectDefaultPctCptType type = null;
        if ( projectDefaultPctCptTypeEnumeration != null )
        {
            projectDefaultPctCptTypeEnumeration = projectDefaultPctCptTypeEnumeration.replace(' ', '_');
            type = lookup.get( projectDefaultPctCptTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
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
     * Returns three entries in value order, one per code, so NULL never appears in the list.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProjectDefaultPctCptType."+codes[i]);
        return fields;
    }

    public static ProjectDefaultPctCptType[] csvToProjectDefaultPctCptTypeArray( String s ) {
        String[] ss = s.split(",");
        ProjectDefaultPctCptType[] types = new ProjectDefaultPctCptType[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                types[i] = Enum.valueOf(ProjectDefaultPctCptType.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                types[i] = NULL;
            }
        }
        return types;
    }
    
    /**
     * Uses name(), giving "PHYSICAL,UNITS" rather than codes; the builder's starting size of ten
     * characters per element is only a capacity hint.
     */
    public static String projectDefaultPctCptTypeArrayToCsv( ProjectDefaultPctCptType[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjectDefaultPctCptType projectDefaultPctCptType : enms ) {
            csv.append( comma ); csv.append( projectDefaultPctCptType.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
