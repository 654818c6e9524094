package com.pelsavia.integration.collab.initiation;

import com.pelsavia.integration.client.bo.enm.InitiationStageReviewType;
import com.pelsavia.integration.client.bo.enm.InitiationStageStatus;

/**
 * An Initiation Stage stores specific information such as: name, stage, status, 
 * review type, along with a collection of Reviews.
 */
public interface InitiationStage
{
    /**
     * Fetch the name of the stage    
     * @return name of the stage  
     */
    public String getName();

    /**
     * Fetch the stage number
     * @return stage number 
     */
    public int getNumber();

    /**
     * Fetch the status    
     * @return InitiationStageStatus the status of the stage  
     */
    public InitiationStageStatus getStatus();

    /**
     * Fetch the review type 
     * 
     * @return InitiationStageReviewType review type of the stage 
     */
    public InitiationStageReviewType getReviewType();

    /**
     * Returns information on all users that took part in reviewing this stage
     * @return a collection of Review beans.  If there are no Review beans the
     * a collection will be returned with size 0
     */
    public InitiationReview[] getReviews();

}
