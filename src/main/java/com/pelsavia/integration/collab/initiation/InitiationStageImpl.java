/*
 * Holds one stage of a project's initiation flow: its name, number, status, review type and the
 * reviews recorded against it. Status and review type are checked in their setters against
 * InitiationStageStatus and InitiationStageReviewType and stored in raw form; the getters map them
 * back to enum values. Reviews accumulate through addReview and are returned as a new array.
 * toString prints the stage fields followed by each review's own text.
 */
package com.pelsavia.integration.collab.initiation;

import com.pelsavia.integration.client.bo.enm.InitiationStageReviewType;
import com.pelsavia.integration.client.bo.enm.InitiationStageStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents information about a single stage in the initiation flow
 * the project has progressed through. One or more Initiation StageReviews
 * are associated to a single Stage.
 *
 */
public class InitiationStageImpl implements InitiationStage, Serializable
{
    private static final long serialVersionUID = 1L;

    @Override
	public String getName()
    {
    	return m_name;
    }
    
    public void setName(String name)
    {
    	m_name = name;
    }
    
    @Override
	public int getNumber()
    {
    	return m_number;	
    }
    
    public void setNumber(int number)
    {
    	m_number = number;
    }
    
    @Override
	public InitiationStageStatus getStatus()
    {
    	return InitiationStageStatus.getInitiationStageStatus(m_status);
    }
    
    public void setStatus(String stageReviewStatus)
    {
    	// Blank text clears the status. Otherwise the lower-cased value must map to a known
    	// status, or an IllegalArgumentException is thrown and the old value is kept.
    	if(stageReviewStatus == null || stageReviewStatus.trim().length() == 0)
    		m_status = null;
    	else
    	{
    		InitiationStageStatus stageReview = InitiationStageStatus.getInitiationStageStatus(stageReviewStatus.toLowerCase());
    		
    		if (stageReview == null || stageReview.equals(InitiationStageStatus.NULL))
    			throw new IllegalArgumentException("Unrecognizable value:  " + stageReviewStatus);
    		
    		m_status = stageReviewStatus.toLowerCase();
    	}
    }
    
    @Override
	public InitiationStageReviewType getReviewType()
    {
		return InitiationStageReviewType.getInitiationStageReviewType(m_reviewType);
    }
    
    public void setReviewType(int reviewType)
    {
      	// Unlike setStatus there is no blank case: every int is looked up, and one that maps to
      	// null or NULL is rejected without changing m_reviewType.
      	InitiationStageReviewType type = InitiationStageReviewType.getInitiationStageReviewType(reviewType);
      	
      	if (type == null || type.equals(InitiationStageReviewType.NULL))
    		throw new IllegalArgumentException("Unrecoginzable value:  " + reviewType);
      		
      	m_reviewType = reviewType;
    }
    
    @Override
	public InitiationReview[] getReviews()
    {
    	// The array is created fresh on each call, so callers can change it without touching
    	// m_reviews; the review objects themselves are shared.
    	InitiationReview[] retval = new InitiationReview[m_reviews.size()];
    	m_reviews.toArray(retval);
    	return retval;	
    }
    
    public void addReview(InitiationReview data)
    {
    	// Null reviews are silently ignored.
    	if(data == null)
    		return;
    		
    	if(m_reviews == null)
    		m_reviews = new ArrayList<InitiationReview>();
            
        m_reviews.add(data);	
    }
    
    @Override
	public String toString()
    {
    	StringBuffer retval = new StringBuffer();
    	String padding = " ";
    	// Lines are separated by "\n\r" plus one space; each review's toString then adds its own
    	// four-space-indented lines.
    	String newLine = "\n\r" + padding;
    	
    	retval.append("InitiationStage");
    	retval.append(newLine);
    	retval.append("Number: ");
    	retval.append(getNumber());
    	retval.append(newLine);
    	retval.append("Name: ");
    	retval.append(getName());
       	retval.append(newLine);
    	retval.append("Status: ");
    	retval.append(getStatus());
    	retval.append(newLine);
    	retval.append("ReviewType: ");
    	retval.append(getReviewType());
    	
    	InitiationReview[] reviews = getReviews();
    	int len;
    	len = reviews.length;
    	// An empty review list prints a "No Reviewers found" line; otherwise reviewers are
    	// numbered from 1.
    	if (len == 0)
    	{
            retval.append(newLine);
            retval.append("No Reviewers found");
    	}
    	
    	for (int i = 0; i < len; ++i)
    	{
            retval.append(newLine);
            retval.append("Reviewer # ");
            retval.append(i + 1);
            retval.append(reviews[i].toString());
    	}
    	    	
        return retval.toString();
    }

    private String m_name;
    private int m_number;
    private String m_status;
    private int m_reviewType;
    private List<InitiationReview> m_reviews = new ArrayList<InitiationReview>();
}
