/*
 * Converts four project-set data types to "PS_"-prefixed codes and back, with lookup-based parsing
 * that ignores case and treats spaces as underscores. Descriptions come from a StringLocalizer
 * under "enm.ProjectSetDataType." plus the code, while the CSV helpers store constant names. NULL,
 * value -1, is what parsing returns on any miss and has no code.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjectSetDataType {
    PROJECT       ( 0),
    EPS           ( 1),
    PROJECTCODE   ( 2),
    PORTFOLIO     ( 3),
    NULL(-1);

    /**
     * Valid only as 0..3 set by the constructor; it indexes codes, so PORTFOLIO (3) maps to
     * "PS_Portfolio".
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "PS_Project",
                                             "PS_EPS",
                                             "PS_ProjectCode",
                                             "PS_Portfolio" };
    private static Map<String, ProjectSetDataType> lookup = new HashMap<>();
    
    static
    {
        lookup.put("ps_project",  PROJECT);
        lookup.put("ps_eps",      EPS);
        lookup.put("ps_projectcode",  PROJECTCODE);
        lookup.put("ps_portfolio",    PORTFOLIO);
    }

    /**
     * Enum constants are created before the static codes and lookup fields, so the constructor
     * must not read them.
     */
    private ProjectSetDataType(int type) {
        if (type >= 0 && type <= 3) {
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
            return sl.getLocalString("enm.ProjectSetDataType." + codes[value]);
        }
        return "";
    }
    
    /**
     * For "PS ProjectCode" the space turns into an underscore and lower-casing gives
     * "ps_projectcode", returning PROJECTCODE; null or an unknown code returns NULL.
     */
    public static ProjectSetDataType getProjectSetDataType( String projectSetDataTypeEnumeration )
    {
        ProjectSetDataType type = null;
        if ( projectSetDataTypeEnumeration != null )
        {
            projectSetDataTypeEnumeration = projectSetDataTypeEnumeration.replace(' ', '_');
            type = lookup.get( projectSetDataTypeEnumeration.toLowerCase( Locale.ENGLISH ) );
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

    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[codes.length];
        for (int i=0; i<fields.length; i++)
            fields[i] = sl.getLocalString("enm.ProjectSetDataType."+codes[i]);
        return fields;
    }

    /**
     * Parts must match constant names exactly, so "PROJECT,EPS" works but "PS_Project" or
     * "project" become NULL.
     */
    public static ProjectSetDataType[] csvToProjectSetDataTypeArray( String s ) {
        String[] ss = s.split(",");
        ProjectSetDataType[] types = new ProjectSetDataType[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                types[i] = Enum.valueOf(ProjectSetDataType.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                types[i] = NULL;
            }
        }
        return types;
    }
    
    /**
     * Elements are written by name() with commas between them; a null element throws
     * NullPointerException and an empty array gives an empty string.
     */
    public static String projectSetDataTypeArrayToCsv( ProjectSetDataType[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjectSetDataType projectSetDataType : enms ) {
            csv.append( comma ); csv.append( projectSetDataType.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
