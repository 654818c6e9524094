package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.Set;

/**
 * The match result contains the matched BO (can be null) and its object Id (can be
 * null) and whether the object is included in the import or not and any names associated with
 * the object.
 * @see IdentifierMatcher
 */
public class MatchResult
{
    private BusinessObject businessObject;
    private ObjectId objectId;       
    private ObjectId wbsObjectId;

    /**
     * A result is included unless built with false or later excluded.
     */
    private boolean included = true; // default include
    private Set<String> names;
    private String message;

    /**
     * Zero means no error; any positive value makes hasError true.
     */
    private int errorCode = 0;
    
    /**
     * Default constructor
     */    
    public MatchResult()
    {
    }

    /**
     * Constructor
     * 
     * @param bo the matched business object if any
     * @param objId the ObjectId value of the object, if there is an existing object
     * @param wbsObjectId the WBS ObjectId of the object
     */
    public MatchResult(BusinessObject bo, ObjectId objId, ObjectId wbsObjectId)
    {
        this.businessObject = bo;
        this.objectId = objId;
        this.wbsObjectId = wbsObjectId;
    }

    /**
     * Constructor
     * 
     * @param bo the matched business object if any
     * @param objId the ObjectId value of the object, if there is an existing object
     */
    public MatchResult(BusinessObject bo, ObjectId objId)
    {
        this.businessObject = bo;
        this.objectId = objId;
    }


    /**
     * Constructor
     * 
     * @param bo the matched business object if any
     * @param objId the ObjectId of the object, if there is an existing object
     * @param bIncludeObject true to indicate that this object must be included
     *            in the import, false if it must be excluded
     */
    public MatchResult(BusinessObject bo, ObjectId objId, boolean bIncludeObject)
    {
    	// Used when the caller decides inclusion up front, independent of whether a match was
    	// found.
    	this.businessObject = bo;
        this.objectId = objId;
        this.included = bIncludeObject;
    }
    
    /**
     * Retrieve the matched business object    
     * 
     * @return The matched business object 
     */
    public BusinessObject getBusinessObject()
    {
    	return businessObject;
    }
    
    /**
     * Retrieve the object's Id
     * 
     * @return the object's Id
     */
    public ObjectId getObjectId()
    {
        return objectId;
    }

    /**
     * Indicates whether the object source must be included in the import process
     * or not
     * 
     * @return true to indicate that this object must be included in the import,
     *         false if it must be excluded
     */
    public boolean isIncluded()
    {
        return included;
    }

    /**
     * Exclude source object from the import process
     */
    public void exclude()
    {
        included = false;
    }

    /**
     * Sets an optional message associated with this match.
     * 
     * @param msg an optional message, can be null
     */
    public void setMessage(String msg)
    {
    	this.message = msg;
    }

    /**
     * Gets the message associated with this MatchResult.
     * 
     * @return the message associated with this MatchResult. This can be null.
     */
    public String getMessage()
    {
    	return message;
    }
    
    /**
     * @return the result in a human readable way
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectId=");
        sb.append(objectId);
        sb.append("     Included=");
        sb.append(included);

        // Only ObjectId and inclusion are printed; message, error code and WBS id are left out.
        return sb.toString();
    }


    public Set<String> getNames()
    {
        // Nothing shown sets this set, so it may be null.
        return names;
    }
    
    public boolean hasError()
    {
        // Negative codes count as no error as well as zero.
        return this.errorCode > 0;
    }
    
    public void setErrorCode(int iError)
    {
        this.errorCode = iError;
    }

}
