/*
 * Combines a task's activity status and review status into one PegasusTaskStatus in the
 * constructor. Range methods then switch on that status to decide whether a task belongs to a
 * timesheet period. Each status compares a different pair of dates. Active and rejected tasks
 * always count as in range.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.PegasusTaskStatus;
import com.pelsavia.pr.model.enums.ReviewStatus;

import java.util.Date;

public class PegasusTaskStatusImpl
{
	private PegasusTaskStatus taskStatus;
	
	public PegasusTaskStatusImpl( ActivityStatus tkStatus, ReviewStatus reviewStatus ) {
		// Not-started and complete tasks map directly, whatever the review status.
		if( tkStatus == ActivityStatus.TK_NotStart) {
			taskStatus = PegasusTaskStatus.PTS_NotStart;
			return;
		}
		if( tkStatus == ActivityStatus.TK_Complete) {
			taskStatus = PegasusTaskStatus.PTS_Complete;
			return;
		}
		
		if( tkStatus == ActivityStatus.TK_Active) {
			// For an active task the review status picks Active, Review or Reject.
			if( reviewStatus == ReviewStatus.RV_OK){ // Active
				taskStatus = PegasusTaskStatus.PTS_Active;
			} 			
			if( reviewStatus == ReviewStatus.RV_Review) { // Review
				taskStatus = PegasusTaskStatus.PTS_Review;
			}
			if(reviewStatus  == ReviewStatus.RV_Reject) { // Reject,
				taskStatus = PegasusTaskStatus.PTS_Reject;
				return;
			}
		} else {
		  // Any activity status other than not-started, complete or active maps to PTS_Invalid.
		  taskStatus = PegasusTaskStatus.PTS_Invalid;
		}
	}
	
	public PegasusTaskStatus getPegasusTaskStatus(){
		return taskStatus;
	}
	
	public boolean isTaskSummaryInRange( Date trStartDate, Date trEndDate, Date actualStartDate,
		                                Date actualFinishDate, Date startTimesheetPeriod, Date endTimesheetPeriod )
	{
		switch ( taskStatus ){
			case PTS_NotStart :
				// Not-started tasks match when the planned span overlaps the period. For example,
				// a plan from day 5 to day 10 against a period from day 1 to day 7 gives 5 <= 7
				// and 10 >= 1, so true.
				if (trStartDate.compareTo(endTimesheetPeriod) <= 0 && 
            trEndDate.compareTo(startTimesheetPeriod) >= 0)
				   return true;
			  return false;
			case PTS_Complete: 				
			  // Complete tasks use the actual finish date instead of the planned end, with the
			  // same overlap test.
			  if (trStartDate.compareTo(endTimesheetPeriod) <= 0 &&
		      actualFinishDate.compareTo(startTimesheetPeriod) >= 0)
				  return true;
			    else
				  return false;
			case PTS_Review : 
			  // Tasks under review match when their actual start is on or after the period start.
			  if (actualStartDate.compareTo(startTimesheetPeriod) >= 0)
				 return true;
			  return false;
			case PTS_Active: 
			case PTS_Reject:
			   return true;
			default :
				return false;
		}
	}
	
	public boolean isTaskSummaryStrictlyInTimesheetRange( Date trStartDate, Date trEndDate, 
		                                   Date actualStartDate, Date actualFinishDate,
		                                   Date startTimesheetPeriod, Date endTimesheetPeriod, Date currTimesheetTime )
	{
		switch ( taskStatus ){
			case PTS_NotStart :
			  // A not-started task is excluded when both planned dates fall on or before the
			  // period end. It is also excluded when both fall on or after the current timesheet
			  // time. Only a plan that crosses one of these bounds returns true.
			  if (trStartDate.compareTo(endTimesheetPeriod) <= 0 && 
            trEndDate.compareTo(endTimesheetPeriod) <= 0)
			   return false;
			  if (trStartDate.compareTo(currTimesheetTime) >= 0 && 
            trEndDate.compareTo(currTimesheetTime) >= 0)
				 return false;
				return true;
			case PTS_Complete: 				
			  // The second comparison checks the period start against the period end, so for an
			  // ordinary period this excludes any task that finished on or before the period end.
			  if (actualFinishDate.compareTo(endTimesheetPeriod) <= 0 && 
            startTimesheetPeriod.compareTo(endTimesheetPeriod) <= 0)
				  return false;
			  if( actualFinishDate.compareTo(currTimesheetTime) >= 0 && 
            startTimesheetPeriod.compareTo(currTimesheetTime) >= 0) 
				  return false;
				return true;
			case PTS_Review: 				
	     // Unlike the looser check, review tasks match only when the actual start is on or after
	     // the period end.
	     if (actualStartDate.compareTo(endTimesheetPeriod) >= 0) 
				 return true;
				return false;
			case PTS_Active :
			case PTS_Reject:
				return true;
			default :
				return false;
		}
	}
	

  public boolean isTaskSummaryStrictlyInTimesheetRange( Task task)
  {
	
	return false; 
	
	
  }

}
