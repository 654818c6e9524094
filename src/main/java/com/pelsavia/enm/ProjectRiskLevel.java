/*
 * Maps five risk levels to the codes "1" to "5", localizes them under "enm.ProjectRiskLevel." plus
 * the code, and parses codes back through lookup, with NULL for anything unmatched. Codes are one
 * above each constant's value, so code and rawValue differ. CSV conversion works by constant name.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjectRiskLevel {
    VERY_HIGH     ( 0),
    HIGH          ( 1),
    MEDIUM        ( 2),
    LOW           ( 3),
    VERY_LOW      ( 4),
    NULL(-1);

    /**
     * VERY_HIGH holds 0 and codes[0] is "1", so toString gives "1" while rawValue gives 0; NULL
     * keeps -1.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "1",
                                             "2",
                                             "3",
                                             "4",
                                             "5" };
    private static Map<String, ProjectRiskLevel> lookup = new HashMap<>();
    
    /**
     * Each key matches codes[value] for its constant; keeping the two in step is what lets parsing
     * invert toString.
     */
    static
    {
        lookup.put("1", VERY_HIGH);
        lookup.put("2", HIGH);
        lookup.put("3", MEDIUM);
        lookup.put("4", LOW);
        lookup.put("5", VERY_LOW);
    }

    private ProjectRiskLevel(int type) {
        if (type >= 0 && type <= 4) {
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
            return sl.getLocalString("enm.ProjectRiskLevel." + codes[value]);
        }
        return "";
    }
    
    /**
     * getProjectRiskLevel("3") lower-cases to "3", finds MEDIUM, and that constant's rawValue is
     * 2; "0", "6", null or other text give NULL.
     */
    public static ProjectRiskLevel getProjectRiskLevel( String projectRiskLevelEnumeration )
    {
        ProjectRiskLevel type = null;
        if ( projectRiskLevelEnumeration != null )
        {
            projectRiskLevelEnumeration = projectRiskLevelEnumeration.replace(' ', '_');
            type = lookup.get( projectRiskLevelEnumeration.toLowerCase( Locale.ENGLISH ) );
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
     * Entry i describes the constant whose rawValue is i, fetched with the key built from
     * codes[i], for example "enm.ProjectRiskLevel.1" at index 0.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProjectRiskLevel."+codes[i]);
        return fields;
    }

    /**
     * Expects names like "HIGH,LOW"; the codes "1,2" do not parse here and become NULL entries, as
     * does an empty string.
     */
    public static ProjectRiskLevel[] csvToProjectRiskLevelArray( String s ) {
        String[] ss = s.split(",");
        ProjectRiskLevel[] levels = new ProjectRiskLevel[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                levels[i] = Enum.valueOf(ProjectRiskLevel.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                levels[i] = NULL;
            }
        }
        return levels;
    }
    
    public static String projectRiskLevelArrayToCsv( ProjectRiskLevel[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjectRiskLevel projectRiskLevel : enms ) {
            csv.append( comma ); csv.append( projectRiskLevel.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
