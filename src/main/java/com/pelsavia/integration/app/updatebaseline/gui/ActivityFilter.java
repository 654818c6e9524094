/*
 * Wraps one of five activity filter choices, held as an index shared by three parallel arrays:
 * label keys, default labels and filter codes. Instances come only from fromType or fromCode. The
 * label is looked up through the current application's localizer each time it is read, so toString
 * gives a localized name suited to a list display.
 */
package com.pelsavia.integration.app.updatebaseline.gui;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.util.HashMap;

public class ActivityFilter
{
    // label keys
    private static final String labelKeys[] = {
        "txt.activityfilter.notstarted", 
        "txt.activityfilter.inprogress",
        "txt.activityfilter.completed",
        "txt.activityfilter.critical",
        "txt.activityfilter.notstartedandinprogress"
    };
    
    private static final String labels[] = {
        "Not Started",
        "In Progress",
        "Completed",
        "Critical",
        "Not Started and In Progress"
    };
    
    // codes used to communicate with the Integration API activity filter alg
    private static final String[] codes = {
        "Status=TK_NotStart",
        "Status=TK_Active",
        "Status=TK_Complete",
        "",
        "Status=TK_Active or Status=TK_NotStart"
    };
    
    /**
     * Maps each filter code back to its array index so fromCode can reverse getCode; the empty
     * code for Critical maps to 3.
     */
    private static HashMap codeMap = new HashMap();
    
    static
    {
        codeMap.put(codes[0], new Integer(0));
        codeMap.put(codes[1], new Integer(1));
        codeMap.put(codes[2], new Integer(2));
        codeMap.put(codes[3], new Integer(3));
        codeMap.put(codes[4], new Integer(4));
    }
    
    private int type;
    
    /**
     * An out-of-range type leaves the field at its default of 0.
     */
    private ActivityFilter(int type)
    {
        if(type >= 0 && type < codes.length)
            this.type = type;
    }
    
    public String toString()
    {
        return getLabel();
    }
    
    public int getType()
    {
        return type;
    }
    
    public String getCode()
    {
        if(type >= 0)
            return codes[type];
            
        return null;
    }
    
    public String getLabel()
    {
        if(type >= 0)
            return ApplicationContextHolder.getContext().getLocalizer().getLocalString(labelKeys[type], labels[type]);
        
        return "";
    }
    
    public static ActivityFilter fromType(int code)
    {
        ActivityFilter object = null;
        
        if(code >= 0)
            object = new ActivityFilter(code);
        
        return object;
    }
    
    /**
     * A null or unrecognised code falls back to type 4; for example "Status=TK_Complete" gives
     * type 2, while "Status=TK_Foo" gives the Not Started and In Progress filter.
     */
    public static ActivityFilter fromCode(String code)
    {
        ActivityFilter object = null;
        
        if(code != null)
        {
            Integer iCode = (Integer)codeMap.get(code);    
            if(iCode != null)
                object = new ActivityFilter(iCode.intValue());
        }
        
        if(object == null)
            return fromType(4);
        
        return object;
    }
}
