package com.pelsavia.common.workflows;

import com.pelsavia.common.i18n.StringLocalizer;

/**
 * Enum names for all valid statuses in review cycles.
 */
public enum WorkflowReviewStatus{
    	Initiated(0),
    	Submitted(1),
    	InReview(2),
    	Approved(3),
    	Rejected(4),
    	Terminated(5);
  

    private String ordinalValue;

    /**
     * Codes run 0 to 5 in declaration order, so reordering the constants changes nothing here but
     * the explicit numbers must stay.
     */
    WorkflowReviewStatus(int ordinal) {
        this.ordinalValue = Integer.toString(ordinal);
    }

    public String getOrdinalValue() {
        return this.ordinalValue;
    }
    
    /**
     * Looks up the localized text for the given review status name.
     */
    public static String toLocalizedString(StringLocalizer stringLocalizer, String reviewStatus){
    	
    	// The key is built from the given string, so "Approved" looks up
    	// "enm.WorkflowReviewStatus.Approved"; pass the constant name, not the ordinal value.
    	return stringLocalizer.getLocalString("enm.WorkflowReviewStatus." + reviewStatus);
    	
    	
    }

}
