package com.pelsavia.integration.common;

import com.pelsavia.common.value.ObjectId;

public class JobId extends ObjectId
{
    /**
     * Constructor
     * 
     * @param objId ObjectId representing the Job to use.
     * @param iJobType Job type.
     */
    public JobId(ObjectId objId, int iJobType)
    {
        // Copies only the key values of objId; objId must not be null.
        super(objId.getPrimaryKeyValues());
        
        // The job type is not shown to take part in ObjectId comparison.
        m_iJobType = iJobType;
    }
    
    //
    // 
    // Public API
    // 
    //
    
    /**
     * Gets the Job type.
     * 
     * @return The Job type.
     */
    public int getJobType()
    {
        return(m_iJobType);
    }
    
    //
    //
    // Fields
    //
    //
    
    /** Job type. */
    private int m_iJobType;

    /* Provide class serializable for client/server communication */
    static final long serialVersionUID = 7836754361550811007L;
}
