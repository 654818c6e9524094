package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements presentation space view types.
 *
 * 
 */
public enum ViewType {

    /** Portfolio (Summary + Detail) view */
    PORTFOLIO_VIEW(0),

    /** Staffing (Demand + Supply) analysis view */
    STAFFING_ANALYSIS_VIEW(1),
    
    /** Scenario (Proforma) view */
    SCENARIO_VIEW(2),
    
    /** Activity view */
    ACTIVITY_VIEW(3),
   
    /**
     * NULL is the fallback for unknown names; its value stays -1, so toString() returns null and
     * getDescription() returns an empty string.
     */
    NULL(-1);

    /**
     * Only the constructor sets this field. Any argument outside 0..3 leaves -1, which every
     * method here treats as "no valid type".
     */
    private int value = -1; // ensures we are dealing with a valid ViewType

    // names[] must be kept in sync with the 0-based enumerations listed above
    private final static String[] names = { "VT_PORTFOLIO",
                                            "VT_STAFFING_ANALYSIS",
                                            "VT_SCENARIO",
                                            "VT_ACTIVITY"};

    // lookup returns a ViewType enum given the name -- used
    // when we want to get an enum from the name. See getViewType().
    // The key is the name converted to lowercase.
    private static Map<String, ViewType> lookup =
        new HashMap<String, ViewType>();

    static {
        // Keys must be the lower-cased names[] entries, because getViewType() lower-cases its
        // input before the lookup. For example, "VT Portfolio" becomes "vt_portfolio".
        lookup.put("vt_portfolio",  ViewType.PORTFOLIO_VIEW);
        lookup.put("vt_staffing_analysis",
                   ViewType.STAFFING_ANALYSIS_VIEW);
        lookup.put("vt_scenario",  ViewType.SCENARIO_VIEW);
        lookup.put("vt_activity",  ViewType.ACTIVITY_VIEW);
    }

    /**
     * Creates ViewType with a specified value. Constructor is private
     * to ensure only valid enum types.
     */
    private ViewType(int type) {
        // 0..3 are the valid enumerations
        if (type >= 0 && type <= 3)
            value = type;
    }

    /**
     * <p>toString
     *
     * @return String
     */
    public String toString() {
        // value indexes names[] directly, so value N must sit at position N in the array. Adding a
        // constant without a matching names[] entry causes an out-of-bounds error here.
        return (value >=0) ? names[value] : null;
    }

    /**
     * getDescription returns the description of the viewtype
     *
     * @param sl StringLocalizer
     * @return String
     */
    public String getDescription(StringLocalizer sl) {
        if (value >= 0) {
            return sl.getLocalString( "enm.ViewType." + names[value] );
        } else {    // produce an exception maybe?
            return "";
        }
    }

    /**
     * getViewType returns the ViewType value of the viewtypeEnumeration
     * string passed in.
     *
     * @param viewTypeEnumeration String
     * @return ViewType
     */
    public static ViewType getViewType(String viewTypeEnumeration) {
        ViewType type = null;

        if (viewTypeEnumeration != null) {
            // substitute spaces with _ but don't worry about case
            viewTypeEnumeration = viewTypeEnumeration.replace( ' ', '_' );
            // Locale.ENGLISH keeps the lower-casing stable, so a default locale with special
            // casing rules cannot make the key miss the map.
            type = lookup.get(viewTypeEnumeration.toLowerCase( Locale.ENGLISH ));
        }
        // A null argument and an unknown name both end up as NULL, never as Java null, so callers
        // need no null check.
        if (type == null) {
            type = NULL;
        }
        
        return type;
    }

    /**
     * getting the integer value of the ViewType
     *
     * @return int
     */
    public int rawValue() {
        return value;
    }

     /*
      * Provides access to values and descr after construction
      */

    /**
     * getEnumValues returns an array of the enumerated values.
     *
     * @return String[]
     */
    public static String[] getEnumValues(){
        String[] fields = new String[names.length];
        System.arraycopy( names, 0, fields, 0, names.length );

        return fields;
     }

    /**
     * <p>getEnumDescriptions
     *
     * @param sl StringLocalizer
     * @return String[]
     */
    public static String[] getEnumDescriptions(StringLocalizer sl){
        String[] fields = new String[names.length];

        for ( int i = 0; i < names.length; i++ ) {
            fields[i] = sl.getLocalString( "enm.ViewType." + names[i] );
        }

        return( fields );
    }

    /**
     * csvToViewTypeArray returns an array of ViewType enums converted from
     * the string s.  The string may contain a set of comma separated
     * ViewType values.
     *
     * @param s String
     * @return ViewType[]
     */
    public static ViewType[] csvToViewTypeArray(String s)
    {
        // This parses Java constant names such as "SCENARIO_VIEW", not the "VT_..." names that
        // toString() returns. Parsing is exact: case must match and whitespace is not trimmed, so
        // "A, B" makes the second entry NULL. A null s throws, and an empty s gives a one-element
        // array holding NULL.
        String[] ss = s.split(",");
        ViewType[] types = new ViewType[ss.length];

        for (int i = 0; i < ss.length; i++)
        {
            try
            {
                // Enum.valueOf throws IllegalArgumentException for an unmatched name, and that is
                // mapped to NULL so one bad entry does not fail the whole list.
                types[i] = Enum.valueOf(ViewType.class,  ss[i]);
            }
            catch (IllegalArgumentException iae)
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * viewTypeArrayToCsv returns a csv string converted from an array of
     * ViewType enums
     *
     * @param enms ViewType[]
     * @return String
     */
    public static String viewTypeArrayToCsv(ViewType[] enms)
    {
        // The capacity of 10 characters per entry is only a sizing hint. The builder grows as
        // needed.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (ViewType viewType : enms)
        {
            csv.append(comma);
            // name() is used instead of toString() so that csvToViewTypeArray() can read the
            // output back; toString() would return "VT_..." names or null. A null array element
            // throws here.
            csv.append(viewType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
