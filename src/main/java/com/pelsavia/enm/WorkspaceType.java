package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements workspace types.
 *
 * 
 */
public enum WorkspaceType {

    /** SPW */
    SPW(0),

    /** Projects */
    PROJECT(1),

    /** Requests */
    REQUEST(2),

    /**
     * NULL is the fallback for unknown names; its value stays -1, so toString() returns null and
     * getDescription() returns an empty string.
     */
    NULL(-1);

    /**
     * Only the constructor sets this field. Any argument outside 0..2 leaves -1.
     */
    private int value = -1; // ensures we are dealing with a valid WorkspaceType

    // names[] must be kept in sync with the 0-based enumerations listed above
    private final static String[] names = { "WT_SPW",
                                            "WT_PROJECT",
                                            "WT_REQUEST"};

    // lookup returns a WorkspaceType enum given the name -- used
    // when we want to get an enum from the name. See getWorkspaceType().
    // The key is the name converted to lowercase.
    private static Map<String, WorkspaceType> lookup =
        new HashMap<String, WorkspaceType>();

    static {
        // Keys must be the lower-cased names[] entries, because getWorkspaceType() lower-cases its
        // input. For example, "WT Project" becomes "wt_project".
        lookup.put("wt_spw", WorkspaceType.SPW);
        lookup.put("wt_project", WorkspaceType.PROJECT);
        lookup.put("wt_request", WorkspaceType.REQUEST);
    }

    private WorkspaceType(int type) {
        // 0..2 are the valid enumerations
        if (type >= 0 && type <= 2)
            value = type;
    }

    public String toString() {
        // value indexes names[] directly, so value N must sit at position N in the array.
        return (value >=0) ? names[value] : null;
    }

    public String getDescription(StringLocalizer sl) {
        if (value >= 0) {
            return sl.getLocalString( "enm.WorkspaceType." + names[value] );
        } else {    // produce an exception maybe?
            return "";
        }
    }

    /**
     * getWorkspaceType returns the WorkspaceType value of the workspaceTypeEnumeration
     * string passed in.
     *
     * @param workspaceTypeEnumeration String
     * @return WorkspaceType
     */
    public static WorkspaceType getWorkspaceType(String workspaceTypeEnumeration) {
        WorkspaceType type = null;

        if (workspaceTypeEnumeration != null) {
            // substitute spaces with _ but don't worry about case
            workspaceTypeEnumeration = workspaceTypeEnumeration.replace( ' ', '_' );
            // Locale.ENGLISH keeps the lower-casing independent of the default locale.
            type = lookup.get(workspaceTypeEnumeration.toLowerCase( Locale.ENGLISH ));
        }
        // A null argument and an unknown name both end up as NULL, never as Java null.
        if (type == null) {
            type = NULL;
        }
        
        return type;
    }

    public int rawValue() {
        return value;
    }

     /*
      * Provides access to values and descr after construction
      */
    public static String[] getEnumValues(){
        String[] fields = new String[names.length];
        System.arraycopy( names, 0, fields, 0, names.length );

        return fields;
     }

    public static String[] getEnumDescriptions(StringLocalizer sl){
        String[] fields = new String[names.length];

        for ( int i = 0; i < names.length; i++ ) {
            fields[i] = sl.getLocalString( "enm.WorkspaceType." + names[i] );
        }

        return( fields );
    }

    /**
     * csvToWorkspaceTypeArray returns an array of WorkspaceType enums converted from
     * the string s.  The string may contain a set of comma separated
     * WorkspaceType values.
     *
     * @param s String
     * @return WorkspaceType[]
     */
    public static WorkspaceType[] csvToWorkspaceTypeArray(String s)
    {
        // This parses Java constant names such as "PROJECT", not the "WT_..." names; matching is
        // exact and untrimmed. A null s throws, and an empty s gives a one-element array holding
        // NULL.
        String[] ss = s.split(",");
        WorkspaceType[] types = new WorkspaceType[ss.length];

        for (int i = 0; i < ss.length; i++)
        {
            try
            {
                types[i] = Enum.valueOf(WorkspaceType.class,  ss[i]);
            }
            catch (IllegalArgumentException iae)
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * workspaceTypeArrayToCsv returns a csv string converted from an array of
     * WorkspaceType enums
     *
     * @param enms WorkspaceTypes[]
     * @return String
     */
    public static String workspaceTypeArrayToCsv(WorkspaceType[] enms)
    {
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (WorkspaceType workspaceType : enms)
        {
            csv.append(comma);
            // name() is used instead of toString() so that csvToWorkspaceTypeArray() can read the
            // output back. A null array element throws here.
            csv.append(workspaceType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
