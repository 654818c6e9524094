/*
 * Maps five project status constants to "WS_" codes for parsing, display and localization, with
 * NULL returned for unknown input. Code names do not always echo constant names: ACTIVE uses
 * "WS_Open" and INACTIVE "WS_Closed". Parsing goes by code while the CSV helpers go by constant
 * name.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ProjectStatusCode {
    PLANNED       ( 0),
    ACTIVE        ( 1),
    INACTIVE      ( 2),
    WHAT_IF       ( 3),
    REQUESTED     ( 4),
    NULL(-1);

    /**
     * Indexes codes for the five real constants; NULL keeps -1 since the constructor only accepts
     * 0..4.
     */
    private        int             value  =-1;
    private static final String[]  codes  = { "WS_Planned",
                                             "WS_Open",
                                             "WS_Closed",
                                             "WS_Whatif",
                                             "WS_Requested" };
    private static Map<String, ProjectStatusCode> lookup = new HashMap<>();
    
    /**
     * Each key is the lower-cased code, so "WS_Open" is found as "ws_open" after
     * getProjectStatusCode lower-cases its input.
     */
    static
    {
        lookup.put("ws_planned",   PLANNED);
        lookup.put("ws_open",      ACTIVE);
        lookup.put("ws_closed",    INACTIVE);
        lookup.put("ws_whatif",    WHAT_IF);
        lookup.put("ws_requested", REQUESTED);
    }

    private ProjectStatusCode(int type) {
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
            return sl.getLocalString("enm.ProjectStatusCode." + codes[value]);
        }
        return "";
    }
    
    /**
     * Input "ws open" becomes "ws_open" and returns ACTIVE, while the name "ACTIVE" gives NULL
     * because only codes are keys.
     */
    public static ProjectStatusCode getProjectStatusCode( String projectStatusCodeEnumeration )
    {
        ProjectStatusCode type = null;
        if ( projectStatusCodeEnumeration != null )
        {
            projectStatusCodeEnumeration = projectStatusCodeEnumeration.replace(' ', '_');
            type = lookup.get( projectStatusCodeEnumeration.toLowerCase( Locale.ENGLISH ) );
        }
        
        if ( type == null ) type = NULL;
        
        return type;
    }

    public int rawValue() {
        return value;
    }

    /**
     * Returns a copy, so callers may change the array without affecting toString or descriptions.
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
            fields[i] = sl.getLocalString("enm.ProjectStatusCode."+codes[i]);
        return fields;
    }

    /**
     * The local array named codes shadows the static codes field inside this method, so codes[i]
     * here is a parsed constant, not a code string.
     */
    public static ProjectStatusCode[] csvToProjectStatusCodeArray( String s ) {
        String[] ss = s.split(",");
        ProjectStatusCode[] codes = new ProjectStatusCode[ss.length];
        for ( int i = 0; i < ss.length; i++ ) { 
            try {
                codes[i] = Enum.valueOf(ProjectStatusCode.class, ss[i]);
            } catch ( IllegalArgumentException e ) {
                codes[i] = NULL;
            }
        }
        return codes;
    }
    
    /**
     * Writes names such as "ACTIVE,INACTIVE", which csvToProjectStatusCodeArray reads back, rather
     * than codes.
     */
    public static String projectStatusCodeArrayToCsv( ProjectStatusCode[] enms ) {
        StringBuilder csv = new StringBuilder( enms.length * 10 );
        String comma = "";
        for ( ProjectStatusCode projectStatusCode : enms ) {
            csv.append( comma ); csv.append( projectStatusCode.name() );
            comma = ",";
        }
        return csv.toString();
    }
}
