/*
 * Serializable holder pairing a workflow id with a review status string; both start as null and
 * are set independently.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;

public class ReviewData implements Serializable
{
    private String workflowId;
    private String reviewStatus;
    
    public String getWorkflowId() {
        return this.workflowId;
    }
    
    public void setWorkflowId(final String workflowId) {
        this.workflowId = workflowId;
    }
    
    public String getReviewStatus() {
        return this.reviewStatus;
    }
    
    public void setReviewStatus(final String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
