/*
 * Static helpers that read model objects into display values. One builds a work-breakdown node's
 * full name by walking up its parent chain. Two overloads copy a task's start and end dates into a
 * summary or dependency record, choosing the dates from the task's activity and review status.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.datarec.DrTaskDepend;
import com.pelsavia.pr.common.datarec.DrTaskSummary;
import com.pelsavia.pr.model.ProjectWBS;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.ReviewStatus;

// Helper class to query objects and 
// return edfired information.
public class Fields
{

  public static String getWBSName(ProjectWBS wbsNode)
  {
    // When the node is itself the project node, only its own short name is returned.
    String name = wbsNode.getWbsShortName();
    if (!wbsNode.getProjNodeFlag())
    {
      ProjectWBS pwbsNode = wbsNode.getParentWBS();
      String sepStr = wbsNode.getProject().getNameSepChar();
      // Parent names are prepended one by one until the walk reaches the project node or runs out
      // of parents. For example, project P, then W1, then W2, with separator "." gives "W1.W2"
      // after the loop.
      for (; pwbsNode != null && !pwbsNode.getProjNodeFlag(); pwbsNode = pwbsNode.getParentWBS())
      {
        String pname = pwbsNode.getWbsShortName();
        name = pname + sepStr + name;
      }
      // The project node ends the loop, so it is prepended separately, which turns "W1.W2" into
      // "P.W1.W2"; any ancestors above it are never visited.
      if (pwbsNode != null) // project node
      {
        String pname = pwbsNode.getWbsShortName();
        name = pname + sepStr + name;
      }
    }
    return name;
  }
	
	/**
	 * A not-started task gets both dates from its restart and re-end dates. An active task gets
	 * only an end date: the re-end date when its review status is RV_OK, otherwise the review end
	 * date. Tasks with any other status leave the record unchanged.
	 */
	public static void setStartEndByStatus(Task task, DrTaskSummary summary )
	{
	  if( task.getStatusCode() == ActivityStatus.TK_NotStart){
		  summary.setStartDate( task.getRestartDate() );
		  summary.setEndDate  ( task.getReendDate() );
		  return;
	  }
	  if( task.getStatusCode()== ActivityStatus.TK_Active) {
		 if( task.getReviewType() == ReviewStatus.RV_OK ){
			  summary.setEndDate( task.getReendDate() );
			  return;
		  }		 
		  summary.setEndDate  ( task.getReviewEndDate() );		  
	  }
  }
	
  
  /**
   * Follows the same date rules as the DrTaskSummary overload, applied to a dependency record.
   */
  public static void setStartEndByStatus(Task task, DrTaskDepend depend )
	{
	  if( task.getStatusCode() == ActivityStatus.TK_NotStart){
		  depend.setStartDate( task.getRestartDate() );
		  depend.setEndDate  ( task.getReendDate() );
		  return;
	  }
	  if( task.getStatusCode() == ActivityStatus.TK_Active) {
		 if( task.getReviewType() == ReviewStatus.RV_OK ){
			  depend.setEndDate( task.getReendDate() );
			  return;
		  }		 
		  depend.setEndDate  ( task.getReviewEndDate() );		  
	  }
  }
	
}
