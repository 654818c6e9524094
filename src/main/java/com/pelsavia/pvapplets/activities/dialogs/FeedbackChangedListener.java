package com.pelsavia.pvapplets.activities.dialogs;

/**
 * Listener for feedback changes.
 */
public interface FeedbackChangedListener
{
    /**
     * Indicates that the feedback has changed.
     * 
     * @param feedbackFieldName name of the field containing feedback
     * @param feedbackValue new value of feedback
     */
    void feedbackChanged(String feedbackFieldName, String feedbackValue);
}
