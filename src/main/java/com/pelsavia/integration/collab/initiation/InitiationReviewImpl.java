/*
 * Holds one reviewer's record for a stage: reviewer object id, name, project code type object id,
 * review time and status. setStatus checks the status against InitiationReviewStatus and stores it
 * as lower-cased text, and getStatus looks the enum up again on each call. equals compares all
 * five properties of any InitiationReview through getters. hashCode XORs the hash codes of the
 * non-null fields other than the user name. toString renders each field on its own indented line,
 * with the date as a local-time timestamp.
 */
package com.pelsavia.integration.collab.initiation;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.InitiationReviewStatus;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 
 * Represents a review for a stage:
 * 	Date  - the date the review occurred
 *  ObjectId - the object id of the user (not the user id) who reviewed this stage
 *  Name - the name  of the user
 *  Status - the reviewer's status
 * 
 */
public class InitiationReviewImpl implements InitiationReview, Serializable
{
    private static final long serialVersionUID = 1L;

    @Override
	public Date getDate()
    {
	    return m_reviewTime;
    }
    
    public void setDate(Date reviewTime)
    {
	    m_reviewTime = reviewTime;
    }
    
    @Override
	public ObjectId getUserObjectId()
    {
    	return m_userId;
    }
    
    public void setUserObjectId(ObjectId userid)
    {  m_userId = userid;  }
    
    @Override
	public InitiationReviewStatus getStatus()
    {
    	return InitiationReviewStatus.getInitiationReviewStatus(m_status);
    }
    
    public void setStatus(String status)
    {
    	// Null, empty or whitespace-only input clears the status instead of failing.
    	if(status == null || status.trim().length() == 0)
    	{
    		m_status = null;
    	}
    	else
    	{
        	// Input is lower-cased before the lookup, so the caller's letter case does not matter,
        	// and the stored value is that same lower-cased text.
        	InitiationReviewStatus rv_status = InitiationReviewStatus.getInitiationReviewStatus(status.toLowerCase());
        	
        	// A null lookup result and the NULL constant both count as unknown; when this throws,
        	// the previous status is left unchanged.
        	if (rv_status == null || rv_status.equals(InitiationReviewStatus.NULL))
        		throw new IllegalArgumentException("Unrecognizable value:  " + status);	

        	m_status = status.toLowerCase();
    	}
	}
    
    @Override
	public String getUserName()
    {
    	return m_userName;
    }
    
    public void setUserName(String name)
    {
        m_userName = name;	
    }
    
    public void setProjectCodeTypeObjectId(ObjectId pct_id)
    {
    	m_projCodeType = pct_id;
    }
    
    @Override
	public ObjectId getProjectCodeTypeObjectId()
    {
        return m_projCodeType;
    }
    
    @Override
	public String toString()
    {
        // Each field starts on a new line indented by four spaces, so the block nests under the
        // "Reviewer # n" heading that InitiationStageImpl.toString writes before it.
        StringBuffer retval = new StringBuffer();
        String padding = "    ";
        String newLine = "\n" + padding;
        retval.append(newLine);
        retval.append("UserObjectId: ");
        retval.append(getUserObjectId());
        
        retval.append(newLine);
        retval.append("UserName: ");
        retval.append(getUserName());
               
        retval.append(newLine);
        retval.append("ProjectCodeTypeObjectId: ");
        retval.append(getProjectCodeTypeObjectId());
          
        InitiationReviewStatus status = getStatus();
        retval.append(newLine);
        retval.append("Status: ");
        // When the status maps to NULL, both status and date print as the word null, even if a
        // date is set.
        retval.append(status.equals(InitiationReviewStatus.NULL) ? "null" : status.toString());
        
        retval.append(newLine);
        retval.append("Date: ");
        retval.append(status.equals(InitiationReviewStatus.NULL) ? "null" : formatDate(getDate()));


        return retval.toString();
    }

	/**
	 * Builds a "yyyy-MM-ddTHH:mm:00" string in the JVM's default time zone, with seconds always
	 * written as 00. Example: month 3, day 5, hour 9, minute 7 gives "...-03-05T09:07:00". A null
	 * date gives an empty string.
	 */
	private String formatDate(Date date)
    {
        if(date == null)
            return "";
        
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        
        StringBuffer sb = new StringBuffer();
        
        //  Year
        sb.append(calendar.get(Calendar.YEAR));
        
        sb.append('-');
        
        //  Add a 0 for single-digit months
        //  NOTE:  Months are 0-based.
        int i = calendar.get(Calendar.MONTH) + 1;
        if(i < 10)
            sb.append('0');
        
        sb.append(i);
        
        sb.append('-');
        
        //  Add a 0 for single-digit days
        i = calendar.get(Calendar.DAY_OF_MONTH);
        if(i < 10)
            sb.append('0');
        
        sb.append(i);
        
        sb.append('T');
        
        //  Add a 0 for single-digit hours
        i = calendar.get(Calendar.HOUR_OF_DAY);
        if(i < 10)
            sb.append('0');
        
        sb.append(i);
        
        sb.append(':');
        
        //  Add a 0 for single-digit minutes
        i = calendar.get(Calendar.MINUTE);
        if(i < 10)
            sb.append('0');
        
        sb.append(i);
        
        sb.append(":00");
        
        return sb.toString();
    }


	@Override
	public boolean equals(Object obj)
	{
		// Arguments that are not an InitiationReview fall back to Object identity; any other
		// InitiationReview implementation can compare equal.
		if (!(obj instanceof InitiationReview))
			return super.equals(obj);
		
		InitiationReview input = (InitiationReview) obj;
		// All five properties must match. Status is compared as the looked-up enum, not as the
		// stored string.
		boolean ret =  areEqual(getUserName(), 			input.getUserName()) &&
			   		   areEqual(getUserObjectId(), 		input.getUserObjectId()) &&
			   		   areEqual(getStatus(), 			input.getStatus()) &&
			   		   areEqual(getDate(),				input.getDate()) &&
			   		   areEqual(getProjectCodeTypeObjectId(), input.getProjectCodeTypeObjectId());
		
		return ret;
	}
	
	@Override
	public int hashCode()
	{

         // Starts at 0 and XORs in the hash of each non-null field; the user name is not included.
         int hc = 0;

         if (m_userId != null)
        	 hc = (hc ^ m_userId.hashCode());
         if (m_projCodeType != null)
        	 hc = (hc ^ m_projCodeType.hashCode());
         if (m_reviewTime != null)
        	 hc = (hc ^ m_reviewTime.hashCode());
         if (m_status != null)
        	 hc = (hc ^ m_status.hashCode());

         return hc;
	}
	
	/**
	 * Null-safe equality: two nulls are equal, a single null is not, and otherwise the result is
	 * a.equals(b).
	 */
	private boolean areEqual(Object a, Object b)
	{
		if (a == null && b == null)
			return true;
		else if (a == null && b != null)
			return false;
		else if (a != null && b == null)
			return false;
		
		return a.equals(b);
	}
	
	private Date m_reviewTime;
	private String m_status;
    private ObjectId m_userId;
    private String m_userName;
    private ObjectId m_projCodeType;
}
