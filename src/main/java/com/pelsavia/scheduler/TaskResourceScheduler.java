package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.infr.calendar.CalendarUtil;
import com.pelsavia.scheduler.bucket.BucketLogic;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.inf.TaskResource;

import java.sql.Date;
import java.util.Calendar;

/**
 * Schedules one resource assignment of a task. It reads and writes the dates, quantities, rates,
 * costs and curves held in the TaskResource it was built with, and reads calendars, projects
 * and tasks through the Scheduler2 it holds.
 */
public class TaskResourceScheduler implements  SchedulerConstants {
	
	private TaskResource taskRsrcData;
	private Scheduler2 schedulerInfo; /* reference to Scheduler */
	/**
	 * Set only by saveDates(). A null here means restoreSavedDates() leaves that date as it is.
	 */
	private Date savedStartDate = null;
	private Date savedEndDate = null;

	public TaskResourceScheduler(Scheduler2 schedulerInfo, TaskResource taskRsrcData) {
		this.schedulerInfo = schedulerInfo;
		this.taskRsrcData = taskRsrcData;
	}
	
	@Override
	public String toString()
	{
		return "[" +taskRsrcData.getTaskKey() + ":" + taskRsrcData.getRsrcKey() + "]";
	}
	
	public TaskResource getTaskRsrcData() {
		return taskRsrcData;
	}
	
    // Returns the calendar used to compute the dates of this assignment.
    // A completed assignment of a non-WBS activity uses the default calendar unless the
    // schedule is calendar driven; a resource-dependent activity uses the calendar of the
    // assignment if there is one; otherwise the calendar of the activity is used.
	public Calendar2 getCalendar(TaskLogic t)
	{
		// The default calendar is used only while the scheduler is dirty and the assignment itself
		// is complete, judged by its own actual dates rather than the task status.
		if(schedulerInfo.isDirty() && getActualStatus().equals("TK_Complete") && !t.getTaskData().getTaskType().equals("TT_WBS")
				&& !schedulerInfo.getCalendar().isCalendarDriven())
		{
			return schedulerInfo.getDefaultCalendar();
		}
		else if(t.getTaskData().getTaskType().equals("TT_Rsrc") && taskRsrcData.getTaskKey()!=null)
		{
			// The assignment calendar is looked up by its calendar id. If that lookup gives null,
			// the calendar of the activity is used.
			Calendar2 cal = schedulerInfo.getResources().get(taskRsrcData.getCalendarId());
			if(cal!=null)
				return cal;
		}
		// This can return null if the activity's calendar id is not among the scheduler's
		// resources. Callers pass the result straight to CalendarUtil.
		return schedulerInfo.getResources().get(t.getTaskData().getCalendarId());
	}

/*
 * This method sets the remaining start and end dates and the remaining qty per hr of the assignment,
 * and updates the remaining cost if the cost is updatable.
 */	
	
	public void updateRemainingDates(TaskLogic t) throws PhoenixException
	{		
		TaskData taskData = t.getTaskData();
		String sCode = taskData.getStatusCode();

		/* Set the very start date for Not started and in progress activities */
		if (sCode.equals("TK_NotStart") || sCode.equals("TK_Active"))
		{
			Calendar2 cal = getCalendar(t);
			Duration taskduration;
			// This is computed before any date changes, so a positive qty per hr gives remaining
			// qty divided by that rate, and the old restart and re-end dates give the span
			// otherwise.
			Double remainDrtn  = getRemainingDuration(t);	
			
			Date projectRestart = t.getProjectRestart();
				
			// When the finish can move, the start is the early start plus the remaining lag, moved
			// to the next working time. The finish is that start plus the remaining duration. For
			// example, a 4 h lag and 16 h of work on an 8 h day give a start half a day in and a
			// finish two working days later.
			if(t.canMoveFinish())
			{
				taskRsrcData.setRestartDate(CalendarUtil.getFinishDate(cal,
						t.getTaskData().getEarlyStart(),
						new Duration(getRemainingLag())));
				// This takes the restart just written on the line before, so the two calls must
				// stay in this order.
				taskRsrcData.setRestartDate(CalendarUtil.getNextWorkingStartDate(cal, taskRsrcData.getRestartDate()));
				taskRsrcData.setReendDate(CalendarUtil.getFinishDate(cal,
						taskRsrcData.getRestartDate(),
						new Duration(remainDrtn)));
			}
			else if(projectRestart.before(taskRsrcData.getReendDate()))
			{
				taskRsrcData.setRestartDate(CalendarUtil.getFinishDate(cal,
						t.getTaskData().getEarlyStart(),
						new Duration(getRemainingLag())));
				taskRsrcData.setRestartDate(CalendarUtil.getNextWorkingStartDate(cal, taskRsrcData.getRestartDate()));
				// The finish is kept here and the start is recomputed, so the span changes.
				// setActualFromDuration then turns the new span into qty or rate according to the
				// duration type.
				taskduration = CalendarUtil.getDuration(cal,
						taskRsrcData.getRestartDate(),
						taskRsrcData.getReendDate());
				
				setActualFromDuration(t,new Double(taskduration.doubleValue()));
			}
			else
			{
				
				// The span is measured on the old dates before they are replaced, then moved so
				// that it ends at the project restart.
				taskduration = CalendarUtil.getDuration(cal,
						taskRsrcData.getRestartDate(),
						taskRsrcData.getReendDate());
				remainDrtn 	= taskduration.doubleValue();
				taskRsrcData.setRestartDate(CalendarUtil.getStartDate(cal,
						projectRestart, new Duration(remainDrtn)));
				taskRsrcData.setReendDate(projectRestart);
				
					
				// A zero span keeps the old rate so that no division by zero happens. For example,
				// 40 units over 20 h give 2 per hour.
				if (remainDrtn > 0.0)
					taskRsrcData.setRemainingQtyPerHr(new Double(taskRsrcData.getRemainingQty().doubleValue() / remainDrtn.doubleValue()));
			}
		}
		else if (sCode.equals("TK_Complete"))
		{
			taskRsrcData.setRestartDate((Date)null);
			taskRsrcData.setReendDate((Date)null);
			// A completed task has no remaining work. The qty per hr is updated only when the
			// remaining duration was positive and the duration type is fixed duration.
			setRemainingQty(t, ZERO_DOUBLE, true);
		}

		/*
		   If the cost of the assignment is updatable, update the remaining cost from the
		   remaining quantity and the cost per quantity. This is done after updating the
		   remaining dates because it depends on the remaining values already having been set.
		 */
		if (isCostUpdatable())
		{
			// A missing cost per qty or a missing remaining qty counts as 0, so the cost becomes 0
			// instead of throwing. For example, 10 units at 25 per unit give 250.
			Double costPerQty = getCostPerQty();
			if ( costPerQty == null )
				costPerQty = ZERO_DOUBLE;
			Double remainQty  = taskRsrcData.getRemainingQty();
			if ( remainQty == null )
				remainQty = ZERO_DOUBLE;
			taskRsrcData.setRemainingCost(new Double(remainQty.doubleValue() * costPerQty.doubleValue()));
		}
	}

	/**
	 * Sets the remaining dates of this resource from the planned finish of its task,
	 * or clears them for a completed task.
	 * 
	 * @param t		a TaskLogic object representing the task of this resource
	 * 
	 */
	public void updateActualDates(TaskLogic t) throws PhoenixException
	{
		
		String sType = t.getTaskData().getStatusCode();
		if (sType.equals("TK_NotStart") || sType.equals("TK_Active"))
		{
			/* If remaining lag is null, set it to ZERO */
			if (taskRsrcData.getRemainingLag() == null)
			{
				taskRsrcData.setRemainingLag(ZERO_DOUBLE);
			}
			// This is computed from the current restart and re-end, before the re-end below is
			// overwritten.
			Double remainDrtn = getRemainingDurationHrs();

			taskRsrcData.setReendDate(t.getTaskData().getPlannedFinish());
			// The end is pulled back to the last working finish on or before the planned finish.
			// The start is then counted backwards from that end by the remaining hours.
			taskRsrcData.setReendDate(CalendarUtil.getPrevWorkingFinishDate(getCalendar(t), taskRsrcData.getReendDate()));
			taskRsrcData.setRestartDate( CalendarUtil.getStartDate(getCalendar(t), taskRsrcData.getReendDate(), 
					new Duration(remainDrtn)));
		} 
		else if (sType.equals("TK_Complete")) {
			taskRsrcData.setRestartDate((Date)null);
			taskRsrcData.setReendDate((Date)null);
			setRemainingQty(t, ZERO_DOUBLE, false);
		}
	}

	/**
	 * Method to return the value of the remaining duration for this resource.
	 * The value is computed by either computing (via the Calendar2) the number of work hours
	 * between the re-start and re-end dates, or if the remaining qty per hour is greater than zero, by dividing the
	 * remaining qty by the remaining qty per hour amount.  Holidays are not considered in the latter case. 
	 * 
	 * @return the remaining duration (in hours) associated with this resource.
	 */
	public Double getRemainingDuration(TaskLogic t) throws PhoenixException
	{
		Double qtyPerHr = taskRsrcData.getRemainingQtyPerHr();

		// A null or non-positive rate falls back to calendar work hours. A positive rate uses a
		// plain division that ignores holidays, with the result rounded by TaskLogic.roundTo.
		if (qtyPerHr != null && qtyPerHr > 0)
			return TaskLogic.roundTo(
					taskRsrcData.getRemainingQty().doubleValue() / qtyPerHr.doubleValue());
		else
		{
			Calendar2 cal = getCalendar(t);
			Duration d = CalendarUtil.getDuration(cal, taskRsrcData.getRestartDate(), 
					taskRsrcData.getReendDate());
			return d.doubleValue();
		}
	}

	/**
	 * Sets the remaining quantity for the resource. Nothing happens if the value
	 * equals the current remaining quantity. A positive value reopens a completed
	 * task and clears the actual finish date; a zero value clears the remaining curve.
	 * For fixed duration types the remaining qty per hr is updated if requested.
	 * @param t
	 * @param value
	 * @param updateQtyPerHr
	 * @throws PhoenixException
	 */
	public void setRemainingQty(TaskLogic t, Double value, boolean updateQtyPerHr) throws PhoenixException
	{
		// Double.equals compares exact bit patterns, so a value that differs only by rounding
		// still counts as a change. A null value throws here.
		if (value.equals(taskRsrcData.getRemainingQty())) return;

		// if value changes, we won't allow task status to be Complete 
		if( value > ZERO_DOUBLE )
		{
			if( t.getTaskData().getStatusCode().equals("TK_Complete") )
				t.getTaskData().setStatusCode("TK_Active");
		}
		
		// The duration is read before the qty changes, because with a positive rate it is derived
		// from the qty.
		Double curRemainDrtnHrCnt = getRemainingDuration(t);
		taskRsrcData.setRemainingQty(value);
		// A negative value neither clears the actual finish nor clears the curve.
		if (value > ZERO_DOUBLE)
			taskRsrcData.setActualFinishDate((Date)null);
		else if (DoubleType.EQ(value.doubleValue(), 0.0))
			taskRsrcData.setRemainingCurve((String)null);	 

		/*
		Update the assignement qty/hr 
		 */

		if (updateQtyPerHr) 
		{
			String dType = t.getTaskData().getDurationType();
			// For fixed duration types the rate follows the new qty over the old duration. For
			// example, 30 units over the previous 15 h give 2 per hour.
			if( (dType.equals("DT_FixedDrtn") 
					|| dType.equals("DT_FixedDUR2") )
					&& curRemainDrtnHrCnt > ZERO_DOUBLE)
				taskRsrcData.setRemainingQtyPerHr(new Double(value.doubleValue() / curRemainDrtnHrCnt.doubleValue()));
		}

	}

	/**
	 * Sets the target quantity for the resource. Nothing happens if the value
	 * equals the current target quantity. A positive value reopens a completed
	 * task. For fixed duration types the target qty per hr is updated if requested.
	 * @param t
	 * @param value
	 * @param updateQtyPerHr
	 * @throws PhoenixException
	 */
	public void setTargetQty(TaskLogic t, Double value, boolean updateQtyPerHr) throws PhoenixException
	{
		if (value.equals(taskRsrcData.getTargetQty())) 
			return;

		// if value changes, we won't allow task status to be Complete 
		if( value > ZERO_DOUBLE )
		{
			if( t.getTaskData().getStatusCode().equals("TK_Complete") )
				t.getTaskData().setStatusCode("TK_Active");
		}

		// The duration is taken before the target qty changes, for the same reason as in
		// setRemainingQty.
		Double curTargetDrtnHrCnt = getTargetDuration(t);
		taskRsrcData.setTargetQty(value);

		/*
		Update the assignement qty/hr 
		 */

		if (updateQtyPerHr) {
			String dType = t.getTaskData().getDurationType();
			if((dType.equals("DT_FixedDrtn") || dType.equals("DT_FixedDUR2"))
					&& curTargetDrtnHrCnt > ZERO_DOUBLE)
				taskRsrcData.setTargetQtyPerHr(new Double(value.doubleValue() / curTargetDrtnHrCnt.doubleValue()));
		}

	}
	
	public boolean isCostUpdatable()
	{
		// This throws if the auto flag is null, because equals is called on it.
		return (!schedulerInfo.getCalendar().isCostDisabled() && taskRsrcData.getAutoFlag().equals("Y"));
	}
	
	public Double getCostPerQty()
	{
		// The project is looked up by the activity key. It is used only when there is no override,
		// and then it must exist.
		Project2 p = schedulerInfo.getProjects().get(taskRsrcData.getActivityKey());

		if (taskRsrcData.getCostPerQtyOverride() == null)
			return p.getCostPerQty();
		else
			return taskRsrcData.getCostPerQtyOverride();
	}
	
	/**
	 * Copies the remaining dates, lag, qty per hr, qty, cost and curve to the target values.
	 */
	public void resetDates( )
	{
		// The target values are overwritten with the remaining ones as they stand, including any
		// nulls.
		taskRsrcData.setTargetStartDate(taskRsrcData.getRestartDate() );
		taskRsrcData.setTargetEndDate(taskRsrcData.getReendDate() );
		taskRsrcData.setTargetLag(taskRsrcData.getRemainingLag() );
		taskRsrcData.setTargetQtyPerHr(taskRsrcData.getRemainingQtyPerHr() );
		taskRsrcData.setTargetQty(taskRsrcData.getRemainingQty());
		taskRsrcData.setTargetCost(taskRsrcData.getRemainingCost());
		taskRsrcData.setTargetCurve(taskRsrcData.getRemainingCurve());
		
        // If a distribution curve is no longer used, change curve_id to null.
		clearCurveIfEmpty();
	}

	
	/**
	 * Determines whether the activity is a WBS summary whose actual start is
	 * later than the data date. In that case the remaining end date may be set
	 * earlier than the actual start.
	 * 
	 * @param t  the activity in question.
	 * @return true if this is a WBS activity with an actual start after the data date. Otherwise, false.
	 */

    private boolean isStartBeforeDataDate(TaskLogic t)
    {
        Date dataDate  = t.getProjectRestart();
        Date actStart  = t.getTaskData().getActualStart();

        // The data date is the project restart, so a null restart throws only when the other
        // conditions have not already decided the result.
        return ("TT_WBS".equals(t.getTaskData().getTaskType()) && 
                  actStart != null && dataDate.before(actStart));
    }
    
	/**
	 * Sets the remaining end date for the resource. If the date is null, the
	 * remaining end date and curve are cleared unless the task is not started
	 * or in progress. Otherwise the date is ignored if it is earlier than the
	 * project restart date, the re-start date or (unless the activity starts
	 * after the data date) the actual start. A completed task is set back to
	 * active. If the duration between the re-end and planned finish dates is 0,
	 * or the new date is earlier than the re-end date of a resource with the
	 * flag set, setActualFromDuration() determines the remaining work with the
	 * resource's duration type. The remaining curve is cleared if the new
	 * remaining duration or the remaining qty is 0, and for fixed duration LOE
	 * or WBS assignments with a profile curve the remaining profile is scaled
	 * to the new end date.
	 * 
	 * @param t a TaskLogic object used here to retrieve the task status and
	 *  project restart date.
	 * @param reendDate the new remaining end date.
	 * @throws PhoenixException if an exception occurs here.
	 */
	public void setRemainingEndDate(TaskLogic t, java.util.Date reendDate) throws PhoenixException
	{
		String sCode    = t.getTaskData().getStatusCode();
		
		/*
		   If reendDate is null and the activity has not started or is in
		   progress, just return
		 */
		if (reendDate == null)
		{
			// For a not started or active task a null date changes nothing. For any other status
			// the re-end and the remaining curve are cleared.
			if (sCode.equals("TK_NotStart") || sCode.equals("TK_Active")) {
				return;
			}
			else
			{
				taskRsrcData.setReendDate((Date)null);
				taskRsrcData.setRemainingCurve((String)null);
			}
		}
		else
		{
			// Each check below leaves silently without changing anything when the new date is out
			// of range.
			if (reendDate.before(t.getProjectRestart())) return;

			Date asDate = taskRsrcData.getActualStartDate();
			if (! isStartBeforeDataDate(t) && asDate != null && reendDate.before(asDate)) return;

			Date aeDate = taskRsrcData.getActualFinishDate();
			if (aeDate != null)
			{
				// This local is cleared but not read again, so the stored actual finish is left
				// unchanged here.
				if (reendDate.before(aeDate)) aeDate = null;
			}

			Date rsDate = taskRsrcData.getRestartDate();
			if (rsDate != null){
			if (reendDate.before(rsDate)) return;
			}
			if( sCode.equals("TK_Complete") )
				t.getTaskData().setStatusCode("TK_Active");
			
			Date taskRsrcEndDate = taskRsrcData.getReendDate();
			Date start = null;
			Date finish = null;
			// This orders the planned finish and the stored re-end as start and finish, so the
			// measured duration is never negative. If the stored re-end is null, finish is null.
			if(taskRsrcEndDate!= null
					&& t.getTaskData().getPlannedFinish().after(taskRsrcEndDate))
			{
				start = taskRsrcEndDate;
				finish = t.getTaskData().getPlannedFinish();
			}
			else
			{
				start = t.getTaskData().getPlannedFinish();
				finish = taskRsrcEndDate;
			}

			Calendar2 rsrcCal = getCalendar(t);
			Duration dur = CalendarUtil.getDuration(rsrcCal, 
					start, 
					finish);
			// This duration and the original remaining duration are both taken before
			// setActualFromDuration can change the rate or the qty.
			Duration newRemainDrtn = CalendarUtil.getDuration(rsrcCal,
					taskRsrcData.getRestartDate(), reendDate);
			Double       origRemainDrtn = getRemainingDurationHrs();
            Double       remainQty      = taskRsrcData.getRemainingQty();
			Date         restartDate    = taskRsrcData.getRestartDate();
			/* If duration is zero between re-end and planned finish date, it should
			   treat it as a remaining duration
			 */
			if (dur.doubleValue() == 0.0 || ((taskRsrcData.getReendDate().after(reendDate)) && taskRsrcData.getDrivingFlag().equals("Y")))
			{
				setActualFromDuration(t,
						new Double(CalendarUtil.getDuration(rsrcCal,
								taskRsrcData.getRestartDate(), reendDate).doubleValue()));
			}
			
            TaskData   taskData  = t.getTaskData();
            String     sTaskType = taskData.getTaskType();
            String     sDrtnType = taskData.getDurationType();

		/*
		   See if we have to clear the distribution curve.
		   If newRemainDrtn (shift) or remaining quantity (reshape) is zero,
		   clear the distribution curve.
		 */
            
            if (DoubleType.EQ(newRemainDrtn, 0.0) || DoubleType.EQ(remainQty, 0.0)) {
              taskRsrcData.setRemainingCurve( (String) null);
            }

		/*
		   See if we have to adjust the remaining profile for a fixed duration LOE or WBS assignment:
		   the duration has changed, the task is LOE or WBS summary and the remaining curve
		   has some data.
		 */
            
            Integer curveId = taskRsrcData.getCurveId();
            // The remaining profile is scaled only for the profile curve on an LOE or WBS
            // activity, and only when the duration actually changes.
            if (curveId != null && curveId.intValue() == PROFILE_CURVE_ID.intValue() &&
            	  ("TT_LOE".equals(sTaskType) || "TT_WBS".equals(sTaskType)) &&    
            	  DoubleType.CMP(origRemainDrtn, newRemainDrtn) != 0)     {   
                  
            	String  remainCrv = taskRsrcData.getRemainingCurve();        
              
                if ("DT_FixedDrtn".equals(sDrtnType) &&
                    remainCrv != null && remainCrv.length() > 0)
                {
                  BucketLogic bucketLogic    = null;
                  
                  // The old end is rebuilt from the original hours so that the profile is read
                  // over the span it was made for.
                  Date        shiftedReendDate = CalendarUtil.getFinishDate(rsrcCal,
                                                                            restartDate,
                                                                            new Duration(origRemainDrtn));

                  /* Create a BucketLogic object.
                     Set the new remaining end date in the bucket logic.
                     This scales the profile and finds it's total units.
                     We also need duration to set the Qty per hour in case it is changed.
                  */
                  bucketLogic = new BucketLogic(rsrcCal, remainCrv, restartDate, shiftedReendDate, remainQty);
                  bucketLogic.setBucketNewEndDate(reendDate);
                  
                  taskRsrcData.setRemainingCurve(bucketLogic.getProfileString());
                  remainQty =  bucketLogic.getTotalUnits();
                  taskRsrcData.setRemainingQty(remainQty);
                  
              	  // The bucket end replaces the requested date, so the re-end written at the end
              	  // of this method is the scaled one.
              	  reendDate =  new Date(bucketLogic.getEndDate().getTime());

                  taskRsrcData.setReendDate(new Date(reendDate.getTime()));
                  
                  Duration newDuration = CalendarUtil.getDuration(rsrcCal,
                                                                  restartDate,
                                                                  reendDate);
                  // The rate is updated only for a positive span, which avoids a division by zero.
                  if (newDuration.compareTo(0.0) > 0)
                  {
                    taskRsrcData.setRemainingQtyPerHr(new Double(remainQty.doubleValue() / newDuration.doubleValue()));
                  }
                }
              }
            
            clearCurveIfEmpty();
            // A fresh java.sql.Date is stored because the argument may be a plain java.util.Date.
            taskRsrcData.setReendDate(new Date(reendDate.getTime()));
		}
	}

	/**
	 * For a profile curve (curve ID 9), if the target, actual and remaining
	 * curve fields are all null or have zero length, the curve ID is set to null.
	 */
	private void clearCurveIfEmpty() {
		
		Integer curveId = taskRsrcData.getCurveId();
		// The curve id is cleared only when all three profile strings are null or empty.
		if (curveId != null && curveId.intValue() == PROFILE_CURVE_ID.intValue()) {
			String targetCrv = taskRsrcData.getTargetCurve();
			String actualCrv = taskRsrcData.getActualCurve();
			String remainCrv = taskRsrcData.getRemainingCurve();
			
			if ((targetCrv == null || targetCrv.length() == 0) &&
					(actualCrv == null || actualCrv.length() == 0) &&
					(remainCrv == null || remainCrv.length() == 0)) {
				taskRsrcData.setCurveId(null);
			}
		
		}
	}



	/**
	 * Sets the target end date for the resource. The argument is ignored if it
	 * is null, earlier than the target start date, or earlier than the project
	 * restart date when backdating is allowed. For fixed duration LOE or WBS
	 * assignments with a profile curve the target profile is scaled to the new
	 * end date; otherwise setRemainingFromDuration() calculates the target
	 * values from the duration between the target start and end dates.
	 * 
	 * @param t a TaskLogic object from which here to retrieve the task status.
	 * @param targetEndDate the new target end date.
	 * @throws PhoenixException if an exception occurs here.
	 */
	public void setTargetEndDate(TaskLogic t, java.util.Date targetEndDate) throws PhoenixException
	{
		if (targetEndDate == null) return;
		// A date before the project restart is rejected only when backdating is allowed. Otherwise
		// it is accepted.
		if(targetEndDate.before(t.getProjectRestart()) && schedulerInfo.getCalendar().isBackdateAllowed())
			return;

		Date targetStartDate = taskRsrcData.getTargetStartDate();
		// A null target start throws here.
		if (targetEndDate.before(targetStartDate)) return;

		Double       origTargetDrtn = getTargetDurationHrs();

		Calendar2 rsrcCal = getCalendar(t);
		Duration newTargetDrtn = CalendarUtil.getDuration(rsrcCal,
				targetStartDate, targetEndDate);
		String sDrtnType = t.getTaskData().getDurationType();
	    	String sTaskType = t.getTaskData().getTaskType();
	    	Double targetQty = taskRsrcData.getTargetQty();
		if ( DoubleType.EQ(newTargetDrtn.doubleValue(), 0.0) || DoubleType.EQ(targetQty, 0.0)) {
				taskRsrcData.setTargetCurve(null);
		}
	        // Any duration change that is not a fixed duration profile scale goes to
	        // setRemainingFromDuration, which sets the target qty or the target rate.
	        if (PROFILE_CURVE_ID.equals(taskRsrcData.getCurveId()) &&
	            ("TT_LOE".equals(sTaskType) || "TT_WBS".equals(sTaskType)) &&    
	            (("DT_FixedDrtn".equals(sDrtnType) || "DT_FixedDUR2".equals(sDrtnType))) &&
	            DoubleType.CMP(origTargetDrtn, newTargetDrtn.doubleValue()) != 0) {
	        	String  targetCrv = taskRsrcData.getTargetCurve();
	              
	                if ("DT_FixedDrtn".equals(sDrtnType) &&
	                    targetCrv != null && targetCrv.length() > 0)
	                {
	                  
	        	  BucketLogic         bucketLogic = null;        	  
	        	  // The end is rebuilt from the original target hours so that the profile spans
	        	  // the range it was made for.
	        	  Date                shiftedTargetEndDate = CalendarUtil.getFinishDate(rsrcCal,
                                  targetStartDate,
                                  new Duration(origTargetDrtn));
	        	  // This bucket logic is used by both FD Drtn LOE and WBS summary tasks
	                  /* Create a BucketLogic object.
	                     Set the new target end date in the bucket logic.
	                     This scales the profile and finds it's total units.
	                     We also need duration to set the Qty per hour in case it is changed.
	                  */
	                  bucketLogic = new BucketLogic(rsrcCal, targetCrv, targetStartDate, shiftedTargetEndDate, targetQty);
	                  bucketLogic.setBucketNewEndDate(targetEndDate);
	                  
	                  taskRsrcData.setTargetCurve(bucketLogic.getProfileString());
	                  targetQty =  bucketLogic.getTotalUnits();
	                  taskRsrcData.setTargetQty(targetQty);
	                  
	                  targetEndDate =  new Date(bucketLogic.getEndDate().getTime());
	                  taskRsrcData.setTargetEndDate(new Date(targetEndDate.getTime()));
	                  
	                  
	                  Duration newDuration = CalendarUtil.getDuration(rsrcCal,
	                                                                  targetStartDate,
	                                                                  targetEndDate);
	                  if (newDuration.compareTo(0.0) > 0)
	                  {
	                    taskRsrcData.setTargetQtyPerHr(new Double(targetQty.doubleValue() / newDuration.doubleValue()));
	                  }
	        	}
	                  else	    	    		 
	              setRemainingFromDuration(t, new Double(newTargetDrtn.doubleValue()));
	            } 
	              else	    	    		 
	              setRemainingFromDuration(t, new Double(newTargetDrtn.doubleValue()));
	      
	  
	  }
	/**
	 * Sets the target quantity or the target quantity per hr for this
	 * resource. The equation: target_qty = target_qty_per_hr(TQPH) *
	 * target_duration(TD) accompanied with the target special constraints of
	 * FixedQty, FixedDUR2, FixedDrtn, or FixedRate will tell us which value should be set:
	 * target qty or target qty per hr. For FixedQty or FixedDUR2, if the value of
	 * target duration is not positive, the target qty is set to 0 and the target
	 * end date to the target start date.
	 * 
	 * @param t
	 *            a TaskLogic object from which we get the task's
	 *            duration type.
	 * @param cnt
	 *            a valid duration value (in hours).
	 */
	public void setRemainingFromDuration(TaskLogic t, Double cnt) throws PhoenixException
	{
		double value = cnt;

		String dType = t.getTaskData().getDurationType();
		// for fixedqty and fixeddur2, targetQtyPerHour is changed
		Calendar2 cal = getCalendar(t);
		// For fixed quantity types the qty stays and the rate follows. For example, 40 units over
		// 10 h give 4 per hour. A non-positive span zeroes the qty and collapses the end onto the
		// start.
		if(dType.equals("DT_FixedQty") || dType.equals("DT_FixedDUR2"))
		{
			if( value > ZERO_DOUBLE)
			{
				taskRsrcData.setTargetQtyPerHr(new Double(taskRsrcData.getTargetQty().doubleValue() / value));
				// With a zero qty and a zero rate, the end is set from the start plus cnt hours
				// converted to milliseconds.
				if(taskRsrcData.getTargetQtyPerHr().doubleValue() == 0 && taskRsrcData.getTargetQty().doubleValue() == 0)
					taskRsrcData.setTargetEndDate(new Date(CalendarUtil.getFinishDate(cal, taskRsrcData.getTargetStartDate(), (long)(cnt.doubleValue()*3600*1000)).getTime()));
				
			}
			else
			{
				// set target qty to 0
				taskRsrcData.setTargetQty(new Double(0));
				taskRsrcData.setTargetEndDate(taskRsrcData.getTargetStartDate());
			}
		}
		else if (dType.equals("DT_FixedDrtn") || dType.equals("DT_FixedRate"))
		{
			// for fixedrate and fixedduration, targetqtyperhour is invariant
			/* Compute tqph if it has not been set but target qty exists. */
			if (value > ZERO_DOUBLE && taskRsrcData.getTargetQtyPerHr().doubleValue() == 0 && taskRsrcData.getTargetQty() > ZERO_DOUBLE)
				taskRsrcData.setTargetQtyPerHr(new Double(taskRsrcData.getTargetQty().doubleValue() / value));

			/* Set the target qty based on the given target qty per hr. */
			setTargetQty(t, new Double(value * taskRsrcData.getTargetQtyPerHr().doubleValue()), false);

			if(value > ZERO_DOUBLE && taskRsrcData.getTargetQtyPerHr().doubleValue() == 0 && taskRsrcData.getTargetQty().doubleValue() == 0)
				taskRsrcData.setTargetEndDate(new Date(CalendarUtil.getFinishDate(cal, taskRsrcData.getTargetStartDate(), (long)(cnt.doubleValue()*3600*1000)).getTime()));
			
		}
	}

	/**
	 * Recalculates the remaining units and remaining qty per hour from the
	 * given remaining duration according to the duration type. For FixedQty
	 * or FixedDUR2, if cnt > 0 the remaining units are divided by cnt, else
	 * the remaining units are set to 0. For FixedDrtn or FixedRate the
	 * remaining units become cnt * remaining qty per hour.
	 * 
	 * @param cnt
	 *            duration in hrs.
	 * 
	 */
	public void setActualFromDuration(TaskLogic t, Double cnt)
		 throws PhoenixException
	{
			double value = cnt;

			// Positive remaining work reopens a completed task before the rest of the method runs.
			if( value > 0 && t.getTaskData().getStatusCode().equals("TK_Complete") )
			{
				t.getTaskData().setStatusCode("TK_Active");
			}
	    Calendar2 cal = getCalendar(t);
		String dType = t.getTaskData().getDurationType();
		// This mirrors setRemainingFromDuration but for the remaining values. Here a non-positive
		// span also clears the remaining curve.
		if(dType.equals("DT_FixedQty") || dType.equals("DT_FixedDUR2")) {
	      	if( value > ZERO_DOUBLE)
		    {
		      taskRsrcData.setRemainingQtyPerHr(new Double(taskRsrcData.getRemainingQty().doubleValue() / value));
			  if(taskRsrcData.getRemainingQtyPerHr().doubleValue() == 0 && taskRsrcData.getRemainingQty().doubleValue() == 0)
					taskRsrcData.setReendDate(new Date(CalendarUtil.getFinishDate(cal, taskRsrcData.getRestartDate(), (long)(cnt.doubleValue()*3600*1000)).getTime()));
			  	}
		   else
		   {
			  taskRsrcData.setRemainingQty(ZERO_DOUBLE);
			  taskRsrcData.setRemainingCurve((String)null);
			  taskRsrcData.setReendDate(taskRsrcData.getRestartDate());
		   }
		} else if (dType.equals("DT_FixedDrtn") || dType.equals("DT_FixedRate")) {
			// setRemainingQty is called with false so that the rate it relies on is not recomputed
			// from itself.
			setRemainingQty(t, new Double(value * taskRsrcData.getRemainingQtyPerHr().doubleValue()), false);
			if(taskRsrcData.getRemainingQty() > 0)
				    taskRsrcData.setActualFinishDate((Date)null);
			if(value > ZERO_DOUBLE && taskRsrcData.getRemainingQtyPerHr().doubleValue() == 0 && taskRsrcData.getRemainingQty().doubleValue() == 0)
					taskRsrcData.setReendDate(new Date(CalendarUtil.getFinishDate(cal, taskRsrcData.getRestartDate(), (long)(cnt.doubleValue()*3600*1000)).getTime()));
		}
	}

	/**
	 * Return the starting date of the next working time of the resource.
	 * 
	 * @param cal
	 *            a Calendar2 object used to determine the next working
	 *            time.
	 * @param reendDate
	 *            a Date indicating the base starting point.
	 * @return Date the real starting date of the next working time.
	 * @throws PhoenixException
	 *             if an exception occurs here.
	 */
	public Date getNextWorkingStart(Calendar2 cal, Date reendDate, String taskType, boolean ignoreMilestones) throws PhoenixException
	{
		// In work time mode the result is the given date, possibly moved. Otherwise the result
		// comes from the branches below.
		if (reendDate == null) return null;

		Calendar	c = null;
		try
		{
			// The Calendar is borrowed from a shared pool and returned in the finally block on
			// every path, including the recursive milestone return.
			c = CalendarUtil.CALENDAR_POOL.pop();
			if (schedulerInfo.getCalendar().isWorkTimeEnabled()) {
				/* If we are using work time activity dates, first check to make sure
				   that the date does not correspond to the beginning of a work period.
 				 */
				c.setTime(reendDate);
				// A date that directly follows non-working time is moved to the next work time.
				// With the one-minute offset it is also pushed one minute later.
				c.add(Calendar.MINUTE, -1);
				if (!CalendarUtil.isWork(cal, c.getTime()))
				{
					if (TaskLogic.isOneMinuteOffset()) {
						if (!CalendarUtil.isWork(cal, reendDate)) {
							reendDate = CalendarUtil.getNextWorkTime(cal, reendDate, Calendar2.FORWARD);
						}
						c.setTime(reendDate);
						c.add(Calendar.MINUTE, 1);
						reendDate = new Date(c.getTime().getTime());
					}
					else
						reendDate = CalendarUtil.getNextWorkTime(cal, reendDate, Calendar2.FORWARD);
				}
			} else if( !ignoreMilestones && taskType.equals("TT_Mile") ) {
				return getNextWorkingStart( cal, reendDate );

			}
			else {
				/* The calendar is not in the use work time mode.
				   Reset to beginning of day so we can check against the calendar
				   to find out if the day is a work day. When the re-end date is
				   midnight of a work day, the re-start date is the midnight time
				   of the same work day.
				 */
				c.setTime(reendDate);
				CalendarUtil.rollBackToBeginningOfDay(c);
				Date workDate = null;
				// A date at exact midnight is treated as the end of the previous day. For example,
				// a midnight at the start of Tuesday is checked as Monday.
				if (c.getTime().equals(reendDate))
				{
					c.setTime(reendDate);
					c.add(Calendar.DATE, -1);
					workDate = new Date(c.getTime().getTime());
				}
				else
				{
					workDate = reendDate;
				}

				Date endDate = CalendarUtil.getNextWorkingStartDate(cal, workDate);
				// If the day is already working, the date is kept. Otherwise the result is
				// midnight after the next working start day.
				if (!endDate.after(workDate)) return reendDate;
				c.setTime(endDate);
				c.add(Calendar.DATE, 1);
				return new Date(c.getTime().getTime());
			}
		}
		finally
		{
			CalendarUtil.CALENDAR_POOL.push(c);
		}
		
		return reendDate;
	}


	/**
	 * Return the starting date of the next working time of the resource.
	 * 
	 * 
	 * @param cal
	 *            a Calendar2 object used to determine the next working
	 *            time.
	 * @param restartDate
	 *            a Date indicating the base starting point.
	 * @return Date the real starting date of the next working time.
	 * @throws PhoenixException
	 *             if an exception occurs here.
	 */
   private Date getNextWorkingStart(Calendar2 cal, Date restartDate)
	 throws PhoenixException
    {
    	if (restartDate == null)
        {
          return restartDate;
        }
        return CalendarUtil.getNextWorkingStartDate(cal, restartDate);
  
      
    }
	
	/**
	 * Returns the remaining lag for the given resource: the stored remaining lag
	 * for LOE and not started tasks, 0 for completed tasks, and for in progress
	 * tasks the stored remaining lag less the actual duration, but not below 0.
	 * 
	 * @return 	the remaining Lag for this task.
	 */
	public Double getRemainingLag() throws PhoenixException
	{
		TaskLogic task = schedulerInfo.getTask(taskRsrcData.getTaskId());
		if(task.getTaskData().getTaskType().equals("TT_LOE"))
			return taskRsrcData.getRemainingLag();

		String sType = task.getTaskData().getStatusCode();
		if (sType.equals("TK_NotStart")) {
			return taskRsrcData.getRemainingLag();
		} else if (sType.equals("TK_Complete")) {
			return (ZERO_DOUBLE);
		} else if (sType.equals("TK_Active")) {

			Date         dataDate  = task.getProjectRestart();
			Duration     actDrtn   = null;

			// Only the part of the actual work before the data date is used up from the lag. For
			// example, a 10 h lag with 6 h done leaves 4 h, and never less than 0. This throws if
			// the actual start is null.
			if(dataDate.after(task.getTaskData().getActualStart()))
			{
				actDrtn = SuspendAwareDuration.calculateWorkingDuration(getCalendar(task),
					task.getTaskData().getActualStart(), task.getActualDate(),
					task,
					false);
			}
			else
				actDrtn = new Duration(0.0);

			Double relagDrtnHrCnt = taskRsrcData.getRemainingLag();
			if(relagDrtnHrCnt != null && relagDrtnHrCnt > actDrtn.doubleValue())
				return taskRsrcData.getRemainingLag()-actDrtn.doubleValue();
			else return 0.0; // if remaining lag <= actual duration return 0
		} else {
			return ZERO_DOUBLE;
		}
	}

	/**
	 * Returns the effective start date of the assignment: the actual start
	 * if it is set, otherwise the restart date.
	 * 
	 * @return the effective start date
	 */
	public Date getEffectiveStartDate()
	{
		if (getTaskRsrcData().getActualStartDate() != null)
			return (taskRsrcData.getActualStartDate());
		else
			return (taskRsrcData.getRestartDate());
	}

	/**
	 * Returns the effective end date of the assignment: the actual finish
	 * if it is set, otherwise the re-end date.
	 * 
	 * @return the effective end date
	 */
	public Date getEffectiveEndDate()
	{
		if (getTaskRsrcData().getActualFinishDate() != null)
			return (taskRsrcData.getActualFinishDate());
		else
			return (taskRsrcData.getReendDate());
	}

	/**
	 * Returns the target duration (in hours) for this resource. The value is
	 * computed either by computing (via the Calendar2) the the number of
	 * work hours between target start and target end date, or, if target qty
	 * per hour is non-zero, by dividing target quantity by that. Holidays are
	 * not considered in the latter method.
	 * 
	 * @return the target duration assigned for this resource.
	 */
	public Double getTargetDuration(TaskLogic t) throws PhoenixException
	{
		Double qtyPerHr = taskRsrcData.getTargetQtyPerHr();
		// The rate is null or zero here. A negative rate takes the division path, unlike in
		// getTargetDurationHrs.
		if (qtyPerHr == null || qtyPerHr.doubleValue() == 0)
		{
		  
		  Calendar2 cal = getCalendar(t);
		  Duration d = CalendarUtil.getDuration(cal,taskRsrcData.getTargetStartDate(), 
							 				   taskRsrcData.getTargetEndDate());
		return (d.doubleValue());

		}
		    
		return TaskLogic.roundTo(taskRsrcData.getTargetQty().doubleValue()
				/ qtyPerHr.doubleValue());
	}
	
	/**
	 * Returns the remaining duration (in hours) for this resource. If the
	 * remaining qty per hour is greater than zero, the value is the remaining
	 * quantity divided by it; otherwise it is the number of work hours (via
	 * the Calendar2 of the task) between the re-start and re-end dates.
	 * 
	 * @return the remaining duration assigned for this resource.
	 */
	public Double getRemainingDurationHrs() throws PhoenixException
	{
		Double qtyPerHr = taskRsrcData.getRemainingQtyPerHr();

		if (qtyPerHr != null && qtyPerHr > 0)
		{
			return TaskLogic.roundTo(
				taskRsrcData.getRemainingQty().doubleValue() / qtyPerHr.doubleValue());
		}
		TaskLogic task = schedulerInfo.getTask(taskRsrcData.getTaskId());

		Calendar2 cal = getCalendar(task);
		Duration d = CalendarUtil.getDuration(cal, taskRsrcData.getRestartDate(),
				taskRsrcData.getReendDate());
		return (d.doubleValue());
	}

	/**
	 * Returns the target duration (in hours) for this resource. If the target
	 * qty per hour is greater than zero, the value is the target quantity
	 * divided by it; otherwise it is the number of work hours (via the
	 * Calendar2 of the task) between target start and target end date.
	 * 
	 * @return the target duration assigned for this resource.
	 */
	public Double getTargetDurationHrs() throws PhoenixException
	{
		Double targetQtyPerHr = taskRsrcData.getTargetQtyPerHr();
		if (targetQtyPerHr != null && targetQtyPerHr > 0)
		{
			return TaskLogic.roundTo(taskRsrcData.getTargetQty().doubleValue()
							/ targetQtyPerHr.doubleValue());
		}
		
		TaskLogic task = schedulerInfo.getTask(taskRsrcData.getTaskId());	 
		Calendar2 cal = getCalendar(task);
		Duration d = CalendarUtil.getDuration(cal, taskRsrcData.getTargetStartDate(), taskRsrcData
				.getTargetEndDate());
		return (d.doubleValue());
	}

	public String getActualStatus()
	{
		// An actual finish counts as complete even when there is no actual start.
		if (taskRsrcData.getActualFinishDate() != null)
		{
			return "TK_Complete";
		}
		else if (taskRsrcData.getActualStartDate() != null)
		{
			return "TK_Active";
		}
		return "TK_NotStart";
	}
	
	/**
	 * Returns the percent complete for this resource.  This valus is computed by
	 * using actual quantity and remaining quantity.
	 * 
	 * @return  the percent complete as a value between 0 and 100 for this resource.
	 */
	public Double getPercentComplete()
	{

		double actQty = getActualQty();
		double totQty = actQty;
		if(taskRsrcData.getRemainingQty() != null)
			totQty += taskRsrcData.getRemainingQty();
		
		// No actual work gives 0 even if the total is 0. The result is clamped to the range 0 to
		// 100. For example, 30 actual and 90 remaining give 25.
		if (actQty == 0) return ZERO_DOUBLE;
		if (totQty == 0) return ZERO_DOUBLE;

		double effort = (actQty*100.0/totQty);
		
		// just to be safe.
		if (effort < 0) effort = 0;
		if (effort > 100) effort = 100;
		
		return (Double)effort;
		
	}
	
	/**
	 * Returns the sum of actual regular and actual overtime quantities. If either of
	 * them is null, it's treated as zero units in the calculation.
	 * 
	 * @return	the sum of actual regular and actual overtime units
	 */
	public Double getActualQty()
	{
		double actReqQty = 0.0;
		if (taskRsrcData.getActualReqQty() == null)
			actReqQty = 0.0;
		else
			actReqQty = taskRsrcData.getActualReqQty().doubleValue();
		
		double actOtQty = 0.0;
		if (taskRsrcData.getActualOtQty() == null)
			actOtQty = 0.0;
		else
			actOtQty = taskRsrcData.getActualOtQty().doubleValue();
		
		return actReqQty + actOtQty;
	}

	/**
	 * Applies the status code of the task to the resource. For a not started activity, set the following to null: 
	 * actual start date, actual finish date, actual curve. For an active activity, set the actual
	 * start date if there are actual units, and clear the actual finish date if there are remaining units.
	 * For a completed activity, fill in missing actual start and finish dates and keep the
	 * actual finish from being earlier than the actual start.
	 * 
	 * @param t a TaskLogic object representing the task of this resource
	 */
	public void applyTaskStatus(TaskLogic t)
	{
		String statusCode = t.getTaskData().getStatusCode();
		if (statusCode.equals("TK_NotStart"))
		{
			taskRsrcData.setActualStartDate((Date)null);
			taskRsrcData.setActualFinishDate((Date)null);
			taskRsrcData.setActualCurve((String)null);
		}
		else if (statusCode.equals("TK_Active"))
		{
			if ( (getActualQty() > 0) && (taskRsrcData.getActualStartDate() == null) )
			{
				// For an active task, the restart date stands in as the actual start once some
				// work has been recorded.
				taskRsrcData.setActualStartDate(taskRsrcData.getRestartDate());
			}
			// This throws if the remaining qty is null.
			if (taskRsrcData.getRemainingQty() > 0)
				taskRsrcData.setActualFinishDate((Date)null);
		}
		else if (statusCode.equals("TK_Complete"))
		{
			if( taskRsrcData.getActualStartDate() == null )
				taskRsrcData.setActualStartDate(taskRsrcData.getActualFinishDate());
		
			if( taskRsrcData.getActualFinishDate() == null )
				taskRsrcData.setActualFinishDate(taskRsrcData.getReendDate());
			
			if( taskRsrcData.getActualStartDate() != null)
			{
				// This throws if the finish is still null, which happens when the re-end is null
				// too.
				if( taskRsrcData.getActualFinishDate().before(taskRsrcData.getActualStartDate()) )
					taskRsrcData.setActualFinishDate(taskRsrcData.getActualStartDate());
			}
		}
	}
	
	/**
	 * Reset (a.k.a. reschedule) the target start and finish dates based on the
	 * late start date. The new TSD is equal to the LSD update for the target
	 * lag, then set to the next working day if it doesn't coincide with one. The new TFD will be
	 * calculated by the late start plus target lag plus target duration.
	 * 
	 * @param t	a TaskLogic object on which to operate.
	 * @throws PhoenixException if an exception occurs here.
	 */
	public void rescheduleTarget(TaskLogic t) throws PhoenixException
	{
		/* use late start date plus target lag as the start */
		Calendar2 rsrcCal = getCalendar(t);
		Double targetDrtn = getTargetDuration(t);
		   
		// The lag is stored in hours and converted to milliseconds. For example, 2 h gives
		// 7,200,000 ms.
		Date startDate  = new Date( CalendarUtil.getFinishDate
				(rsrcCal, 
						t.getTaskData().getLateStart(), 
						(long)(taskRsrcData.getTargetLag()*60*60*1000.0)).getTime());
		
		taskRsrcData.setTargetStartDate(CalendarUtil.getNextWorkingStartDate(rsrcCal, startDate));
		// The end is counted from the start before it is moved to the next working time, so a
		// non-working start does not push the end later.
		taskRsrcData.setTargetEndDate(new Date(CalendarUtil.getFinishDate(rsrcCal, startDate, (long)(targetDrtn*60*60*1000)).getTime()));
		
	}
	
	public void clearActualDates( )
	{
		
		taskRsrcData.setRestartDate((Date)null);
		taskRsrcData.setReendDate((Date)null);
		
		taskRsrcData.setLateStartDate((Date)null);
		taskRsrcData.setLateFinishDate((Date)null);
	
	}
	
	/* 
	 * Moves the restart date of the assignment back to the driving dependency date if
	 * the restart date is later than the driving date, still equals the old start date,
	 * and there is no working time between the two dates.
	 */
	
	public void adjustStartToDriver(Date oldStartDate, Date drivingDepDate)	throws PhoenixException
	{
		Date    restartDate    = taskRsrcData.getRestartDate();
		
		// The restart must still equal the old start, so a date that has already been moved is
		// left alone. A null restart throws.
		if (restartDate.after(drivingDepDate) && restartDate.equals(oldStartDate)) {
			TaskLogic task = schedulerInfo.getTask(taskRsrcData.getTaskId());
			Calendar2 cal = getCalendar(task);
			Duration d = CalendarUtil.getDuration(cal, drivingDepDate, restartDate);

			// The restart moves only across non-working time, so the work hours are unchanged.
			if (d.doubleValue() == 0.0)
				taskRsrcData.setRestartDate(drivingDepDate);
		}
	}

	/**
	 * Moves the re-end date of the assignment forward to the driving dependency date if
	 * the re-end date is earlier than the driving date, still equals the old re-end date,
	 * and there is no working time between the two dates.
	 */
	
	public void adjustEndToDriver(Date oldReendDate, Date drivingDepDate)
	throws PhoenixException
	{
		Date reendDate = taskRsrcData.getReendDate();
		
		// A null re-end throws here.
		if (reendDate.before(drivingDepDate) && reendDate.equals(oldReendDate))
		{
			
			TaskLogic task = schedulerInfo.getTask(taskRsrcData.getTaskId());
			Calendar2 cal = getCalendar(task);
			Duration d = CalendarUtil.getDuration(cal, reendDate, drivingDepDate);
			
			if (d.doubleValue() == 0.0)
				taskRsrcData.setReendDate(drivingDepDate);
		}
	}

	/**
	 * Saves the restart date and reend date of the task resource assignment.
	 */
	public void saveDates()
	{
		savedStartDate = getTaskRsrcData().getRestartDate();
		savedEndDate = getTaskRsrcData().getReendDate();
	}
	
	/**
	 * Restores the saved dates (restart date and reend date) for the resource of the task.
	 */
	public void restoreSavedDates()
	{
		TaskResource taskRsrcData = getTaskRsrcData();
		// Null saved dates are skipped, so restoring can never clear a date.
		if (savedStartDate != null)
			taskRsrcData.setRestartDate(savedStartDate);
		if (savedEndDate != null)
			taskRsrcData.setReendDate(savedEndDate);
	}
	
	// Under the names TaskLogic uses
	public void computeActuals(TaskLogic t) { applyTaskStatus(t); }
	public Date adjustToWorkTime(Calendar2 cal, Date reendDate, String taskType, boolean ignoreMilestones) throws PhoenixException
	{
		return getNextWorkingStart(cal, reendDate, taskType, ignoreMilestones);
	}
}
