package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the result of the match process and how the matched object is to be
 * processed. 
 */
public class MatchOptions
{     
    /**
     * Error codes: hasErrors treats any value above NO_ERROR as an error.
     */
    public static final int NO_ERROR = 0;
    public static final int FORBIDDEN_BO_TYPE = 1;

    private BusinessObject m_bo;
    private ObjectId m_objId;
    private ObjectId m_wbsObjId;
    /**
     * Objects are included by default; only skipObject or the three-argument constructor turns
     * this off.
     */
    private boolean m_bIncludeObject = true;
    /**
     * Created on first addSkippedName, so the getter returns null until a name is added.
     */
    private Set<String> m_skippedNames;
    /**
     * Created on first addForcedValue, so the getter returns null until a value is added; adding
     * the same name again replaces its value.
     */
    private Map<String, String> m_forcedValues;
    private String m_logMsg;
    private int m_error = NO_ERROR;
    
    /**
     * Constructor.
     */
    public MatchOptions()
    {
    	super();
    }
    
    /**
     * Constructor.
     * 
     * @param bo {@link BusinessObject BusinessObject}.
     * @param objId {@link ObjectId ObjectId}.
     * @param wbsObjectId Task's {@link com.pelsavia.common.value.ObjectId 
     * ObjectId} in the WBS hierarchy. Only use this on {@link com.pelsavia.
     * integration.client.bo.object.Task Task's}.
     */
    public MatchOptions(BusinessObject bo, ObjectId objId, ObjectId wbsObjectId)
    {
        m_bo = bo;
        m_objId = objId;
        m_wbsObjId = wbsObjectId;
    }

    /**
     * Constructor.
     * 
     * @param bo {@link BusinessObject BusinessObject}.
     * @param objId {@link ObjectId ObjectId}.
     */
    public MatchOptions(BusinessObject bo, ObjectId objId)
    {
        m_bo = bo;
        m_objId = objId;
    }

    /**
     * Constructor.
     * 
     * @param bo {@link BusinessObject BusinessObject}.
     * @param objId {@link ObjectId ObjectId}.
     * @param bIncludeObject Whether the object should be included (i.e., 
     * inserted).
     */
    public MatchOptions(BusinessObject bo, ObjectId objId, 
            boolean bIncludeObject)
    {
        m_bo = bo;
        m_objId = objId;
        m_bIncludeObject = bIncludeObject;
    }
    
    /**
     * Gets the {@link BusinessObject BusinessObject} that was found during 
     * the match process.
     * 
     * @return {@link BusinessObject BusinessObject} that was found during 
     * the match process, or <code>null</code> if none was set.
     */
    public BusinessObject getBusinessObject()
    {
        return m_bo;
    }

    /**
     * Sets the {@link ObjectId ObjectId}.
     * 
     * @param objId {@link ObjectId ObjectId}.
     */
    public void setObjectId(ObjectId objId)
    {
        m_objId = objId;
    }
    
    /**
     * Gets the {@link ObjectId ObjectId}.
     * 
     * @return {@link ObjectId ObjectId}.
     */
    public ObjectId getObjectId()
    {
        return m_objId;
    }

    /**
     * Sets the Task's {@link com.pelsavia.common.value.ObjectId ObjectId} 
     * in the WBS hierarchy. Only use this on {@link com.pelsavia.integration.
     * client.bo.object.Task Task's}. 
     * 
     * @param wbsObjectId {@link com.pelsavia.common.value.ObjectId ObjectId}.
     */
    public void setWbsObjectId(ObjectId wbsObjectId)
    {
        m_wbsObjId = wbsObjectId;
    }
    
    /**
     * Gets the Task's {@link com.pelsavia.common.value.ObjectId ObjectId} 
     * in the WBS hierarchy. Only use this on {@link com.pelsavia.integration.
     * client.bo.object.Task Task's}. 
     * 
     * @return {@link com.pelsavia.common.value.ObjectId ObjectId}.
     */
    public ObjectId getWbsObjectId()
    {
        return m_wbsObjId;
    }

    /**
     * Gets whether the object is included in the import 
     * (i.e. Insert / Update).
     * 
     * @return <code>true</code> if the object is included in the import, 
     * <code>false</code> otherwise.
     */
    public boolean isObjectIncluded()
    {
        return m_bIncludeObject;
    }
    
    /**
     * Sets the flag to indicate that the object should be skipped in the import 
     * (i.e. no Insert / Update).
     */
    public void skipObject()
    {
        m_bIncludeObject = false;
    }

    /**
     * Sets a log message.
     * 
     * @param msg Log message.
     */
    public void setLogMessage(String msg)
    {
        m_logMsg = msg;
    }
    
    /**
     * Gets the log message.
     * 
     * @return Log message.
     */
    public String getLogMessage()
    {
        return m_logMsg;
    }

    /**
     * Causes the {@link MatchOptions MatchOptions} to return a textual 
     * representation when accessed as a <code>String</code>.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectId=");
        sb.append(m_objId);
        sb.append("     Included=");
        sb.append(m_bIncludeObject);
        
        return sb.toString();
    }
    
    /**
     * Adds the field name / field value pair map to the collection of forced 
     * values.
     * 
     * @param name Field name.
     * @param value Field value.
     */
    public void addForcedValue(String name, String value)
    {
        if (m_forcedValues == null)
        {
            m_forcedValues = new HashMap<String, String>();
        }
        
        m_forcedValues.put(name, value);
    }
    
    /**
     * Gets the field name / field value pair map of forced values.
     * 
     * @return field name / field value pair map.
     */
    public Map<String, String> getForcedValueMap()
    {
        // Returns the live map, not a copy, and null when nothing was forced.
        return m_forcedValues;
    }
    
    /**
     * Adds the supplied field name to the collection of skipped names.
     * 
     * @param name Field name.
     */
    public void addSkippedName(String name)
    {
        if (m_skippedNames == null)
        {
            m_skippedNames = new HashSet<String>();
        }
        
        m_skippedNames.add(name);
    }
    
    /**
     * Gets the collection of skipped field names.
     * 
     * @return collection of skipped field names.
     */
    public Set<String> getSkippedNames()
    {
        // Returns the live set, not a copy, and null when nothing was skipped.
        return m_skippedNames;
    }
    
    /**
     * Returns whether this match had an error or not.
     * 
     * @return <code>true</code> if an error occurred, <code>false</code>
     * otherwise.
     */
    public boolean hasErrors()
    {
        // Negative codes are not counted as errors.
        return m_error > 0;
    }
    
    /**
     * Sets the current error status.
     * 
     * @param iError one of the values defined in {@link MatchOptions 
     * MatchOptions}, defining the kind of error that occurred. 
     */
    public void setError(int iError)
    {
        m_error = iError;        
    }
}
