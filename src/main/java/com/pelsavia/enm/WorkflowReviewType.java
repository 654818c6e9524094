package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements review types .
 *
 * 
 */
public enum WorkflowReviewType {

    /** Anyone */
    ANYONE(0),


    /** Everyone */
    EVERYONE(1),

    /** Sequential */
    SEQUENTIAL(2),

 /**
  * NULL is the fallback for unknown names; its value stays -1, so toString() returns null and
  * getDescription() returns an empty string.
  */
 NULL(-1);

    /**
     * Only the constructor sets this field. Any argument outside 0..2 leaves -1, which every
     * method here treats as "no valid type".
     */
    private int value = -1; // ensures we are dealing with a valid ReviewType

    // names[] must be kept in sync with the 0-based enumerations listed above
    private final static String[] names = { "RT_Anyone",
                                            "RT_Everyone",
                                            "RT_Sequential"};

    // lookup returns a ReviewType enum given the name -- used
    // when we want to get an enum from the name. See getWorkflowReviewType().
    // The key is the name converted to lowercase.
    private static Map<String, WorkflowReviewType> lookup =
        new HashMap<String, WorkflowReviewType>();

    static {
        // Keys must be the lower-cased names[] entries, because getWorkflowReviewType()
        // lower-cases its input. For example, "RT Anyone" becomes "rt_anyone".
        lookup.put("rt_anyone",  WorkflowReviewType.ANYONE);
        lookup.put("rt_everyone", WorkflowReviewType.EVERYONE);
        lookup.put("rt_sequential",  WorkflowReviewType.SEQUENTIAL);
    }


    /**
     * Creates WorkflowReviewType with a specified value. Constructor is private
     * to ensure only valid enum types.
     */
    private WorkflowReviewType(int type) {
        // 0..2 are the valid enumerations
        if (type >= 0 && type <= 2)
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
     * getDescription returns the description of the review type
     *
     * @param sl StringLocalizer
     * @return String
     */
    public String getDescription(StringLocalizer sl) {
        if (value >= 0) {
            return sl.getLocalString( "enm.WorkflowReviewType." + names[value] );
        } else {    // produce an exception maybe?
            return "";
        }
    }

    /**
     * getWorkflowReviewType returns the WorkflowReviewType value of the workflowreviewtypeEnumeration
     * string passed in.
     *
     * @param workflowReviewTypeEnumeration String
     * @return review type
     */
    public static WorkflowReviewType getWorkflowReviewType(String workflowReviewTypeEnumeration) {
        WorkflowReviewType type = null;

        if (workflowReviewTypeEnumeration != null) {
            // substitute spaces with _ but don't worry about case
            workflowReviewTypeEnumeration = workflowReviewTypeEnumeration.replace( ' ', '_' );
            // Locale.ENGLISH keeps the lower-casing stable, so a default locale with special
            // casing rules cannot make the key miss the map.
            type = lookup.get(workflowReviewTypeEnumeration.toLowerCase( Locale.ENGLISH ));
        }
        // A null argument and an unknown name both end up as NULL, never as Java null.
        if (type == null) {
            type = NULL;
        }
        
        return type;
    }

    /**
     * getting the integer value of the review type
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
            fields[i] = sl.getLocalString( "enm.WorkflowReviewType." + names[i] );
        }

        return( fields );
    }

    /**
     * csvToWorkflowReviewTypeArray returns an array of review-type enums converted from
     * the string s.  The string may contain a set of comma separated
     * WorkflowReviewType values.
     *
     * @param s String
     * @return review-type[]
     */
    public static WorkflowReviewType[] csvToWorkflowReviewTypeArray(String s)
    {
        // This parses Java constant names such as "SEQUENTIAL", not the "RT_..." names that
        // toString() returns. Parsing is exact: case must match and whitespace is not trimmed. A
        // null s throws, and an empty s gives a one-element array holding NULL.
        String[] ss = s.split(",");
        WorkflowReviewType[] types = new WorkflowReviewType[ss.length];

        for (int i = 0; i < ss.length; i++)
        {
            try
            {
                // Enum.valueOf throws IllegalArgumentException for an unmatched name, and that is
                // mapped to NULL so one bad entry does not fail the whole list.
                types[i] = Enum.valueOf(WorkflowReviewType.class,  ss[i]);
            }
            catch (IllegalArgumentException iae)
            {
                types[i] = NULL;
            }
        }
        return types;
    }

    /**
     * workflowReviewTypeArrayToCsv returns a csv string converted from an array of
     * WorkflowReviewType enums
     *
     * @param enms review type[]
     * @return String
     */
    public static String workflowReviewTypeArrayToCsv(WorkflowReviewType[] enms)
    {
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (WorkflowReviewType workflowReviewType : enms)
        {
            csv.append(comma);
            // name() is used instead of toString() so that csvToWorkflowReviewTypeArray() can read
            // the output back. A null array element throws here.
            csv.append(workflowReviewType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
