/*
 * Converts project access levels to and from the digit codes "0", "1" and "2", which equal each
 * constant's value, and supplies localized descriptions keyed "enm.ProjectAccessLevel." plus the
 * digit. Unknown codes parse to NULL, whose value is -1 and which has no code. CSV conversion uses
 * constant names such as SHARED, not digits.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjectAccessLevel {
    READONLY      ( 0),
    SHARED        ( 1),
    EXCLUSIVE     ( 2),
    NULL(-1);

    /**
     * Set by the constructor only for 0..2 and used as the index into codes, so EXCLUSIVE (2) maps
     * to "2"; NULL keeps the initial -1.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "0",
                                             "1",
                                             "2" };
    private static Map<String, ProjectAccessLevel> lookup = new HashMap<>();
    
    static
    {
        lookup.put("0", READONLY);
        lookup.put("1", SHARED);
        lookup.put("2", EXCLUSIVE);
    }

    private ProjectAccessLevel(int type) {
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
            return sl.getLocalString("enm.ProjectAccessLevel." + codes[value]);
        }
        return "";
    }
    
    /**
     * Lower-casing and space replacement leave digits unchanged, so only an exact "0", "1" or "2"
     * matches; " 1" becomes "_1" and gives NULL, as does null.
     */
    public static ProjectAccessLevel getProjectAccessLevel( String projectAccessLevelEnumeration )
    {
        ProjectAccessLevel type = null;
        if ( projectAccessLevelEnumeration != null )
        {
            projectAccessLevelEnumeration = projectAccessLevelEnumeration.replace(' ', '_');
            type = lookup.get( projectAccessLevelEnumeration.toLowerCase( Locale.ENGLISH ) );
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
     * Builds one localized string per code in value order, so index i describes the constant whose
     * rawValue is i; NULL is left out.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProjectAccessLevel."+codes[i]);
        return fields;
    }

    /**
     * Parsing here is by name, so "READONLY,EXCLUSIVE" works but "0,2" yields two NULL entries.
     */
    public static ProjectAccessLevel[] csvToProjectAccessLevelArray( String s ) {
        String[] ss = s.split(",");
        ProjectAccessLevel[] levels = new ProjectAccessLevel[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                levels[i] = Enum.valueOf(ProjectAccessLevel.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                levels[i] = NULL;
            }
        }
        return levels;
    }
    
    public static String projectAccessLevelArrayToCsv( ProjectAccessLevel[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjectAccessLevel projectAccessLevel : enms ) {
            csv.append( comma ); csv.append( projectAccessLevel.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
