package com.pelsavia.integration.collab.initiation;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.InitiationReviewStatus;

import java.util.Date;

/**
 * An Initiation Review is a record of an user's review decision for a Initiation Stage.
 */
public interface InitiationReview
{

    /**
     * Fetch the date for when the stage review occured.
     * @return when the stage review occured.
     */
    public Date getDate();

    /**
     * Fetch the status     
     * @return InitiationReviewStatus - status of the review    
     */
    public InitiationReviewStatus getStatus();

    /**
     * Fetch the user's name
     * @return user's name 
     */
    public String getUserName();

    /**
     * Fetch the ObjectId of the user who reviewed the stage
     * @return user's ObjectId 
     */
    public ObjectId getUserObjectId();

    /**
     * Fetch the ObjectId for the project code associated to the user
     * @return project code type ObjectId 
     */
    public ObjectId getProjectCodeTypeObjectId();
}
