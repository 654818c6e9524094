package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.util.HashMap;

/**
 * ActivityStatusObject utility class to encapsulate activity status objects
 * 
 */
public class ActivityStatusObject {

    /**
     * Localization keys of the activity status types
     */
    private final static String[] ACTIVITYSTATUS_I18N_STRINGS = {
        "txt.activityfilter.notstarted", 
        "txt.activityfilter.inprogress", 
        "txt.activityfilter.completed", 
        "txt.activityfilter.critical",
        "txt.activityfilter.notstartedandinprogress"};
    
    /**
     * Parallel to the localization keys: the same index gives the fallback text used when no
     * localized string is found.
     */
    private final static String[] ACTIVITYSTATUS_DESCRIPTIONS = {
        "Not Started", 
        "In Progress", 
        "Completed", 
        "Critical",
        "Not Started and In Progress"};

    
    /**
     * Filter expressions indexed by status type; the empty entry for CRITICAL means that type adds
     * no filter condition.
     */
    private final static String[] ACTIVITYSTATUS_FILTER_STRINGS = {
        "Status=TK_NotStart", 
        "Status=TK_Active", 
        "Status=TK_Complete", 
        "",
        "Status=TK_Active or Status=TK_NotStart"};

    //ActivityStatus types
    
    public final static int NULL  = -1;
    /**
     * These values double as indexes into the three string arrays, so they must stay 0..4 and in
     * the same order.
     */
    public final static int NOT_STARTED = 0;
    public final static int IN_PROGRESS = 1;
    public final static int COMPLETED = 2;
    public final static int CRITICAL = 3;
    public final static int NOT_STARTED_OR_IN_PROGRESS = 4;
    
    /**
     * Map of Strings to IntegerTypes
     */
    private static HashMap s_TypeMap = new HashMap();

    // Static initialization of the filter string to type HashMap.
    static {
        
    	// Keys are the filter strings, so getActivityStatus(String) can map a stored filter back
    	// to its type; every entry must be distinct or a later put replaces an earlier one.
    	s_TypeMap.put(ACTIVITYSTATUS_FILTER_STRINGS[0], new Integer(NOT_STARTED));
    	s_TypeMap.put(ACTIVITYSTATUS_FILTER_STRINGS[1], new Integer(IN_PROGRESS));
    	s_TypeMap.put(ACTIVITYSTATUS_FILTER_STRINGS[2], new Integer(COMPLETED));
    	s_TypeMap.put(ACTIVITYSTATUS_FILTER_STRINGS[3], new Integer(CRITICAL));
    	s_TypeMap.put(ACTIVITYSTATUS_FILTER_STRINGS[4], new Integer(NOT_STARTED_OR_IN_PROGRESS));
    }

    //value is the activityStatus value . Refer to the above types...
    private int value;

    /**
     * private constructor.
     */
    private ActivityStatusObject(int type) {
        
        //run bounds checks on the type. It should not go above MAX and lower
        // than 0.

        if ((type < 0) || (type >= ACTIVITYSTATUS_FILTER_STRINGS.length))
            return;

        // An out-of-range type returns before this line, so value keeps its default of 0 and the
        // object behaves as NOT_STARTED.
        this.value = type;
    }

    /**
     * Return the string representation of the ActivityStatusObject
     * @return String
     */
    public String toString() {
        return getDescription();
    }

    
    public int getValue()
    {
        return this.value;
    }
    
    public String getFilterString()
    {
        // Guards the array lookup; the constructor never stores a negative value, so this branch
        // always runs for constructed objects.
        if (value >= 0)
            return ACTIVITYSTATUS_FILTER_STRINGS[value];
            
        return null;
    }
    
    
    /**
     * @return the display text of the display object.
     */
    public String getDescription() 
    {
        if (value >= 0)
        {
            // Falls back to the English description when the localizer has no entry for the key.
            return ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString(
                    ACTIVITYSTATUS_I18N_STRINGS[value], 
                    ACTIVITYSTATUS_DESCRIPTIONS[value]);
            
        }
        
        return "";
    }


    /**
     * Return a new instance of the ActivityStatustype 
     * specified by the integer parameter.
     *
     * @return     New ActivityStatusObject Object
     */
    public static ActivityStatusObject getActivityStatus(int type) {
        
        ActivityStatusObject p = null;
        
        // Negative types, including NULL, give a null result rather than an object.
        if (type >= 0)
            p = new ActivityStatusObject(type);
        
        return p;
    }

    /**
     * Return a new instance of the ActivityStatusObject
     * for the filter string specified by the String parameter.
     *
     * @return     New ActivityStatusObject Object
     */
    public static ActivityStatusObject getActivityStatus(String type) {
        
        ActivityStatusObject p = null;
        
        if (type != null)
        {
            // An unknown filter string leaves the lookup null, and a null or unknown string falls
            // through to the default below.
            Integer iType = (Integer) 
                s_TypeMap.get(type);
     
            if (iType != null)
            {
                p = new ActivityStatusObject(iType.intValue());
            }
            
        }
        
        // A null or unrecognised filter string yields NOT_STARTED_OR_IN_PROGRESS, so this overload
        // never returns null.
        if (p == null)
            p = ActivityStatusObject.getActivityStatus(
                ActivityStatusObject.NOT_STARTED_OR_IN_PROGRESS);
        
        return p;
    }

}
