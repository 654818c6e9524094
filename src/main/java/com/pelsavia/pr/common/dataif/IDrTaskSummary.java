/*
 * Mostly read-only activity summary; the nonwork type id is its only settable value.
 */
package com.pelsavia.pr.common.dataif;

import java.util.Date;

/** Activity summary exchanged with the timesheet client; ids are -99 when unset. */
public interface IDrTaskSummary {
    int getTaskId();
    int getProjId();
    int getRsrcId();
    int getTaskRsrcId();
    int getNonworkTypeId();
    void setNonworkTypeId(int v);
    String getStatusCode();
    String getReviewType();
    String getTaskType();
    String getTaskName();
    Date getStartDate();
    Date getEndDate();
    Date getExpectEndDate();
    Date getRestartDate();
    Date getResumeDate();
    Date getReviewEndDate();
    Date getSuspendDate();
    boolean getAddTimeToEndDate();
    boolean getAddTimeToExpectEndDate();
    boolean getTaskRsrcComplete();
    /**
     * Unlike getTaskRsrcComplete, this returns a wrapper Boolean, so it can also be null when not
     * given.
     */
    Boolean getTaskRsrcMarkedComplete();
}
