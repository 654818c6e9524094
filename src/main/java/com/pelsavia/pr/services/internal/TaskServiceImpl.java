/*
 * Reads and updates tasks, their resource assignments (TaskResource rows), task steps (TaskProc),
 * memos, manager notes and feedback through injected DAOs, and turns the records into Dr* data
 * objects for callers. Each public method is its own Spring transaction; the loaders are
 * read-only. Searches, range summaries and single-task lookups are scoped by the resource id held
 * in the injected Session. updateTaskSummary is the main write path: it compares the status stored
 * on the Task with the status and review type requested in an IDrTaskSummary, then calls one
 * transition helper that updates the task, walks the task's assignments and saves each one. All
 * private helpers run inside the transaction of the public method that calls them.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.beans.SettingsDynaBean;
import com.pelsavia.pr.common.dataif.IDrRsrcSummary;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTaskMemo;
import com.pelsavia.pr.common.dataif.IDrTaskRange;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrRsrcSummary;
import com.pelsavia.pr.common.datarec.DrStatus;
import com.pelsavia.pr.common.datarec.DrTaskMemo;
import com.pelsavia.pr.common.datarec.DrTaskSearchCriteria;
import com.pelsavia.pr.common.datarec.DrTaskSearchResult;
import com.pelsavia.pr.common.datarec.DrTaskSummary;
import com.pelsavia.pr.common.utils.BigDecimalConversion;
import com.pelsavia.pr.dao.GenericDao;
import com.pelsavia.pr.dao.ProjectDao;
import com.pelsavia.pr.dao.ProjectWBSDao;
import com.pelsavia.pr.dao.ResourceDao;
import com.pelsavia.pr.dao.ResourceHourDao;
import com.pelsavia.pr.dao.TaskDao;
import com.pelsavia.pr.dao.TaskMemoDao;
import com.pelsavia.pr.dao.TaskProcDao;
import com.pelsavia.pr.dao.TaskResourceDao;
import com.pelsavia.pr.model.Account;
import com.pelsavia.pr.model.Calendar;
import com.pelsavia.pr.model.Obs;
import com.pelsavia.pr.model.Project;
import com.pelsavia.pr.model.ProjectWBS;
import com.pelsavia.pr.model.ResourceHour;
import com.pelsavia.pr.model.Roles;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.TaskFeedback;
import com.pelsavia.pr.model.TaskMemo;
import com.pelsavia.pr.model.TaskNote;
import com.pelsavia.pr.model.TaskProc;
import com.pelsavia.pr.model.TaskResource;
import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.ActivityType;
import com.pelsavia.pr.model.enums.ReviewStatus;
import com.pelsavia.pr.parsers.CalendarObj;
import com.pelsavia.pr.services.Session;
import com.pelsavia.pr.services.TaskService;
import com.pelsavia.pr.services.admin.AdminService;
import com.pelsavia.pr.utils.NumericNullConversions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.annotation.Resource;
import javax.persistence.NoResultException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("rawtypes")
public class TaskServiceImpl implements TaskService{
    private static final int unsetId = 0;
    /**
     * Curve id that applyCurveValues passes to getTaskResourceByTaskIdAndCurvId; only assignments
     * with this curve id get their remaining curve moved onto the actual curve when a task is
     * completed.
     */
    private static final int defaultCurveId = 9;
   
    /**
     * Source of the current user's resource id, which scopes the resource search, the pattern
     * search, the range summaries and getTaskSummaryById.
     */
    private Session session;
    private ProjectDao projectDao;
    private ProjectWBSDao projectWBSDao;
    private TaskDao taskDao;
    private TaskResourceDao taskResourceDao;
    private ResourceHourDao resourceHourDao;
    private ResourceDao resourceDao;
    private TaskProcDao taskProcDao;
    private TaskMemoDao taskMemoDao;
    /**
     * Untyped DAO; its results are cast to TaskFeedback, and getTaskFeedback looks rows up by task
     * id.
     */
    private GenericDao taskFeedbackDao;
    /**
     * Untyped DAO; its results are cast to TaskNote and looked up by task id in getManagerNotes.
     */
    private GenericDao taskNotesDao;
    /**
     * Used here only to load the Application settings, from which maxSearchResults caps the
     * pattern search.
     */
    private AdminService adminService;
    
	final private Logger logger=LoggerFactory.getLogger(TaskServiceImpl.class);
    
    /**
     * Leaves every collaborator null; the container is expected to fill them through the setters
     * below before any service method runs.
     */
    public TaskServiceImpl(){
    }
    	  
	  @Resource
	  public void setSession(Session session) {
	    this.session = session;
	  } 
	  @Resource
	  public void setProjectDao(ProjectDao dao) {
	    this.projectDao = dao;
	  } 
	  @Resource
	  public void setTaskResourceDao(TaskResourceDao dao) {
	    this.taskResourceDao = dao;
	  }
	  @Resource
	  public void setTaskProcDao(TaskProcDao dao) {
	    this.taskProcDao = dao;
	  }
	  @Resource
	  public void setTaskDao(TaskDao dao) {
	    this.taskDao = dao;
	  }
	  @Resource
	  public void setTaskMemoDao(TaskMemoDao dao) {
	    this.taskMemoDao = dao;
	  }
	  @Resource
	  public void setResourceDao(ResourceDao dao) {
	    this.resourceDao = dao;
	  }
	  @Resource
	  public void setTaskNotesDao(GenericDao dao) {
	    this.taskNotesDao = dao;
	  }
	  @Resource
	  public void setTaskFeedbackDao(GenericDao dao) {
	    this.taskFeedbackDao = dao;
	  }
	  @Resource
	  public void setProjectWBSDao(ProjectWBSDao dao) {
	    this.projectWBSDao = dao;
	  }
	  @Resource
	  public void setResourceHourDao(ResourceHourDao dao) {
	    this.resourceHourDao = dao;
	  }
	  @Resource
	  public void setAdminService(AdminService service) {
	    this.adminService = service;
	  }

	/**
	   * Sets the tsPendActEndFlag in the taskresource row for the taskRsrcId given.
	   * @param taskRsrcId the taskrsrc table row key, not the rsrcId @see TaskResource.getTaskRsrcId() and IDrRsrcSummary.getTaskRsrcId()
	   * @param complete when true, the resource indicates that it has finished its work for this activity. 
	   * @return an IDrStatus with success, or failure when unmarking an assignment that already has an actual end date
	   */
	  @Override
	  @Transactional
	  public IDrStatus updateTaskRsrcStatus(int taskRsrcId, boolean complete){
		  // Starts with success unset; only the refusal branch and the final save path set it.
		  IDrStatus status =  new DrStatus();   
		  // The row must exist: the result is dereferenced without a null check.
		  TaskResource tr = (TaskResource)taskResourceDao.get(taskRsrcId);
		  if(complete)
		  {
			  // Marking complete also forces pending remaining quantity to 0 and pending percent
			  // to 100, so the pending values agree with the flag.
			  tr.setTsPendActEndFlagValue("Y");
			  tr.setPendRemainQty(BigDecimal.ZERO);
			  tr.setPendCompletePct(new BigDecimal(100));
		  }
		  else
		  {
			  // Unmarking is refused once the assignment has an actual end date: the status comes
			  // back unsuccessful with code 1 and nothing is saved.
			  if(tr.getActEndDate()!=null)
			  {
				 status.setSuccess(false);
				 status.setStatusCode(1);
				 return status;
			  }
			  tr.setTsPendActEndFlagValue("N");
		  }
		  
		  // Reached only on the success path; saves the flag and, when completing, the pending
		  // values set above.
		  taskResourceDao.save(tr);
		  status.setSuccess(true);
		  return status;
	  }
	  	  
    /**
     * Save Pending percent complete and other pending actual and pending remaining entered values.
     * @param taskId not used.
     * @param summaries a list of the taskresource summary data objects to be saved to 
     * the database. Place the correct taskrsrcId in each; entries with taskrsrcId -99 are skipped.
     * Pending fields may contain nulls.
     */
    @Override
    @Transactional
    public void setTaskRsrcSummary(int taskId, List summaries){
    	 // Scratch holder reused for each pending quantity of the current row.
    	 BigDecimal bdtemp;
       
      // A null or empty list does nothing.
      if(summaries !=null && !summaries.isEmpty()){                  	  
        for(Iterator i = summaries.iterator(); i.hasNext();){
          IDrRsrcSummary rsrcSummary = (IDrRsrcSummary)i.next();
          
          // -99 marks a summary without an assignment row, so there is nothing to load and the
          // entry is skipped.
          if(rsrcSummary.getTaskRsrcId()==-99)
            continue;  
          // Loaded by assignment key; the row must exist because it is written to without a null
          // check.
          TaskResource taskRsrc = (TaskResource)taskResourceDao.get(rsrcSummary.getTaskRsrcId());
          // Each pending field is copied on its own: a null clears the column, and a value is
          // first passed through bigDecimalLimitDecimalPoints before being stored.
          if (rsrcSummary.getPendCompletePct() == null) {
            taskRsrc.setPendCompletePct(null);
          }
          else {
            taskRsrc.setPendCompletePct(BigDecimalConversion.bigDecimalLimitDecimalPoints(rsrcSummary.getPendCompletePct()));
          }
          bdtemp = rsrcSummary.getPendRemainQty();
          if (bdtemp == null) {
        	  taskRsrc.setPendRemainQty(null);
          }  else {
        	  taskRsrc.setPendRemainQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
          }
          bdtemp = rsrcSummary.getPendActOtQty();
          if (bdtemp == null) {
        	  taskRsrc.setPendActOtQty(null);
          }  else {
        	  taskRsrc.setPendActOtQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
          }
          
          bdtemp = rsrcSummary.getPendActRegQty();
          if (bdtemp == null) {
        	  taskRsrc.setPendActRegQty(null);
          }  else {
        	  taskRsrc.setPendActRegQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
          }
          
          // Saved per row inside the one method transaction, so a runtime exception on a later row
          // rolls back the earlier saves as well.
          taskResourceDao.save(taskRsrc);
        }
      }
        
    }
    
    /**
     * Applies a single summary with the same rules as the loop in setTaskRsrcSummary: -99 is
     * skipped, a null pending value clears the column, other values go through
     * bigDecimalLimitDecimalPoints, and the row is saved in the caller's transaction.
     */
    private void applyRsrcSummary(IDrRsrcSummary rsrcSummary){
    	 BigDecimal bdtemp;
       
      if(rsrcSummary.getTaskRsrcId()==-99)
              return;  
      TaskResource taskRsrc = (TaskResource)taskResourceDao.get(rsrcSummary.getTaskRsrcId());
      if (rsrcSummary.getPendCompletePct() == null) {
        taskRsrc.setPendCompletePct(null);
      }
      else {
        taskRsrc.setPendCompletePct(BigDecimalConversion.bigDecimalLimitDecimalPoints(rsrcSummary.getPendCompletePct()));
      }
      bdtemp = rsrcSummary.getPendRemainQty();
      if (bdtemp == null) {
    	  taskRsrc.setPendRemainQty(null);
      }  else {
    	  taskRsrc.setPendRemainQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
      }
      bdtemp = rsrcSummary.getPendActOtQty();
      if (bdtemp == null) {
    	  taskRsrc.setPendActOtQty(null);
      }  else {
    	  taskRsrc.setPendActOtQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
      }
      
      bdtemp = rsrcSummary.getPendActRegQty();
      if (bdtemp == null) {
    	  taskRsrc.setPendActRegQty(null);
      }  else {
    	  taskRsrc.setPendActRegQty(BigDecimalConversion.bigDecimalLimitDecimalPoints(bdtemp));
      }
      
      taskResourceDao.save(taskRsrc);
    }
    
    // stores the completion flag and percent of a task step; procId -99 is ignored
    @Override
    @Transactional
    public void setTaskMemo(IDrTaskMemo memo){
      // -99 means no step row; returning early avoids a lookup of a key that has no row.
      if(memo.getProcId()==-99)
        return;
      
      // The step must exist; it is written to without a null check.
      TaskProc prc=  (TaskProc)taskProcDao.get(memo.getProcId());
 
      // The boolean flag is stored as the string "Y" or "N".
      prc.setCompleteFlagValue( memo.getCompleteFlag()? "Y" : "N");
      // The percent goes through numberToBigDecimal before it is stored.
      prc.setCompletePct(BigDecimalConversion.numberToBigDecimal(memo.getCompletePct()));
      taskProcDao.save(prc);
    }

    /**
     * 
     * load and return the array of search results that meet the search criteria. 
     * The arguments should be set in the data object. @see DrTaskSearchCriteria @see searchCrit
     * The search structure to fill is is an array. @see DrTaskSearchResult
     * @param searchCrit should contain either arguments which identify a list of resource tasks, or criteria to filter a list of tasks.  
     * @return a list of tasks.
     */
    @Override
    @Transactional(readOnly=true)
    public List doTaskSearch(DrTaskSearchCriteria searchCrit){
    	// Mode "R" lists the tasks of the session resource's parent resource; any other mode,
    	// including null because the literal is the receiver of equals, runs the pattern search.
    	boolean isResourceSearch = "R".equals(searchCrit.getSearchMode());
        if(isResourceSearch){
            List resultSet = new ArrayList();
            
            // The session resource must exist, since its parent is read without a null check.
            com.pelsavia.pr.model.Resource rsrc = (com.pelsavia.pr.model.Resource) resourceDao.get(session.getResourceId());
            // The variable named slave holds the parent resource; without one an empty list is
            // returned before any project or task query runs.
            com.pelsavia.pr.model.Resource slave = rsrc.getParentResource();
            if(slave==null){
            	return resultSet;
            }
            int projId = searchCrit.getProjId();
            Project project = (Project) projectDao.get(projId);
            // When the project allows multiple assignment, every task of the parent is listed even
            // if the session resource is also assigned to it.
            boolean projIsRshared = project.getRsrcMultiAssignFlag();                        
            Collection slaveTasks = taskDao.loadTasksForResourceInProject(slave.getResourceId(), projId);
            Collection masterTasks = taskDao.loadTasksForResourceInProject(rsrc.getResourceId(), projId);
            // For each task of the parent, the session resource's tasks are scanned for the same
            // id.
            for(Iterator it = slaveTasks.iterator(); it.hasNext();){
            	Task slaveTask = (Task)it.next();
        		boolean hasTask = false;
              for(Iterator it2 = masterTasks.iterator(); it2.hasNext();){
              	Task masterTask = (Task)it2.next();
            	// Ids are compared as int values, not Integer references, so equal ids outside the
            	// Integer cache still match.
            	if(slaveTask.getTaskId().intValue() == masterTask.getTaskId().intValue()){
            		hasTask = true;
            		break;
            	}
            	
              } // end for inner loop for master task
              
              // Example: the parent has tasks 10 and 11 and the session resource has 11; without
              // the shared flag the result holds only 10, with it both 10 and 11.
              if(!hasTask||projIsRshared){
            	  resultSet.add(toSearchResult(slaveTask));
              } // end if
            
            }
        	return resultSet;
        // end of if Resource Search
      	
        }
        else {
        	// Settings are loaded on each call; maxSearchResults must hold an Integer or the cast
        	// below fails.
        	SettingsDynaBean settings = adminService.loadSettings("Application");
        
        // Passes the boxed project id, the session resource id, the search field, the pattern and
        // the result cap to the DAO, then maps each Task in query order.
        Collection t = taskDao.loadTasksByPattern(Integer.valueOf(searchCrit.getProjId()), session.getResourceId(), searchCrit.getSearchField(), searchCrit.getTaskCodePattern(), 
                (Integer)settings.get("maxSearchResults"));
        return toSearchResults(t);
        }  
    } // end of doSearch
    
    /**
     * Same parent-resource search as the "R" branch of doTaskSearch: empty list when the session
     * resource has no parent, otherwise parent tasks not shared with the session resource, or all
     * of them when the project allows multiple assignment.
     */
    private List searchResourceTasks(DrTaskSearchCriteria searchCrit) {
        List resultSet = new ArrayList();
        
        com.pelsavia.pr.model.Resource rsrc = (com.pelsavia.pr.model.Resource) resourceDao.get(session.getResourceId());
        com.pelsavia.pr.model.Resource slave = rsrc.getParentResource();
        if(slave==null){
        	return resultSet;
        }
        int projId = searchCrit.getProjId();
        Project project = (Project) projectDao.get(projId);
        boolean projIsRshared = project.getRsrcMultiAssignFlag();                        
        Collection slaveTasks = taskDao.loadTasksForResourceInProject(slave.getResourceId(), projId);
        Collection masterTasks = taskDao.loadTasksForResourceInProject(rsrc.getResourceId(), projId);
        for(Iterator it = slaveTasks.iterator(); it.hasNext();){
        	Task slaveTask = (Task)it.next();
    		boolean hasTask = false;
          for(Iterator it2 = masterTasks.iterator(); it2.hasNext();){
          	Task masterTask = (Task)it2.next();
        	if(slaveTask.getTaskId().intValue() == masterTask.getTaskId().intValue()){
        		hasTask = true;
        		break;
        	}
        	
          } // end for inner loop for master task
          
          if(!hasTask||projIsRshared){
        	  resultSet.add(toSearchResult(slaveTask));
          } // end if
        
        }
        
        return resultSet;        
    } // end of searchResourceTasks
    
    /**
     * Same pattern search as the non-"R" branch of doTaskSearch, capped by the maxSearchResults
     * setting.
     */
    private List searchTasksByPattern(DrTaskSearchCriteria searchCrit) {
    	SettingsDynaBean settings = adminService.loadSettings("Application");
        
        return toSearchResults(taskDao.loadTasksByPattern(  searchCrit.getProjId(), session.getResourceId(), searchCrit.getSearchField(), searchCrit.getTaskCodePattern(), 
                (Integer)settings.get("maxSearchResults")));
        
    }
    
    /**
     * Maps each Task through toSearchResult in iteration order; an empty collection gives an empty
     * list.
     */
    private List toSearchResults(Collection dbResults){
        List searchResults = new ArrayList();            
        for(Iterator it = dbResults.iterator(); it.hasNext();){
        	Task currentTask = (Task)it.next();          
        	searchResults.add(toSearchResult(currentTask));
        }
    	return searchResults;
    }
    
    // map data object from TaskBean
	private static DrTaskSearchResult toSearchResult(Task task){
		DrTaskSearchResult record = new DrTaskSearchResult();

		record.setTaskId(task.getTaskId());
		record.setTaskCode(task.getTaskCode());
		record.setTaskName(task.getTaskName());
		// Review type, status and task type are stored as their database codes through dbValue(),
		// so each of them must be non-null on the task.
		record.setReviewType(task.getReviewType().dbValue());
	    
		// Resource id and name stay unset on the record when the task has no resource.
		if (task.getResource()!=null){
			record.setRsrcId(task.getResource().getResourceId());
			record.setRsrcName(task.getResource().getResourceName());	
		}
		
		record.setStatusCode(task.getStatusCode().dbValue());
		record.setTaskType(task.getTaskType().dbValue());
		return record;
		}

/**
 * 
 * load and return the resource assignments of a task. The returned objects implement the interface @see IDrRsrcSummary
 * @param taskId table row key to identify the task, not the alphabetic identifier.
 * @return a list of assignment summaries.
 */
@Override
@SuppressWarnings("rawtypes")
@Transactional(readOnly=true)
public List getResourcesAssignedToTask(int taskId, boolean empactAll ){
	// empactAll is passed straight to the DAO, which decides which assignments are returned.
	Collection assignments = taskResourceDao.getAssignmentsForTask(taskId, empactAll);
	List ids  = new ArrayList();
	for(Iterator it = assignments.iterator(); it.hasNext();){
		TaskResource currentRsrcAssigned = (TaskResource)it.next();
		// One DrRsrcSummary is built per assignment, copying resource contact data, actual,
		// pending and target quantities and dates.
		DrRsrcSummary element = new DrRsrcSummary();
		element.setTaskRsrcId(currentRsrcAssigned.getTaskrsrcId());
		element.setTaskId(currentRsrcAssigned.getTask().getTaskId());
		// The assignment's resource must be present; its fields are read without a null check.
		com.pelsavia.pr.model.Resource rsrc = currentRsrcAssigned.getResource();
		element.setRsrcId(rsrc.getResourceId());
		element.setRsrcName(rsrc.getResourceName());
		element.setRsrcType(rsrc.getResourceType().dbValue());
		element.setRsrcShortName(rsrc.getResourceShortName());
		element.setEmailAddr(rsrc.getEmailAddress());
		element.setOfficePhone(rsrc.getOfficePhone());	
		element.setOtFlag(rsrc.getOtFlag());
		// The unit abbreviation is set only when the resource has a unit of measure.
		if(rsrc.getUnitOfMeasure()!=null){
			element.setUnitAbbrev(rsrc.getUnitOfMeasure().getAbbreviation());						
		}

		element.setActStartDate( currentRsrcAssigned.getActStartDate());
		element.setActEndDate( currentRsrcAssigned.getActEndDate());
		element.setRestartDate( currentRsrcAssigned.getRestartDate());
		element.setReendDate( currentRsrcAssigned.getReendDate());
		element.setActRegQty( currentRsrcAssigned.getActRegQty());
		element.setActOtQty( currentRsrcAssigned.getActOtQty());
		element.setPendActRegQty( currentRsrcAssigned.getPendActRegQty());
		element.setPendActOtQty( currentRsrcAssigned.getPendActOtQty());
		element.setTargetQty( currentRsrcAssigned.getTargetQty());
		element.setPendCompletePct( currentRsrcAssigned.getPendCompletePct());

		element.setTargetQty( currentRsrcAssigned.getTargetQty());
		element.setPendCompletePct( currentRsrcAssigned.getPendCompletePct());
		element.setPendRemainQty( currentRsrcAssigned.getPendRemainQty());

  
		element.setRelagDrtnHrCnt(toDouble(currentRsrcAssigned.getRelagDrtnHrCnt()));

		element.setRemainQtyPerHr(toDouble(currentRsrcAssigned.getRemainQtyPerHr()));

		// Remaining quantity is passed as stored, so a null stays null here unlike the two values
		// above.
		element.setRemainingQty(currentRsrcAssigned.getRemainQty());

		// Marked complete reflects the pending end flag, not whether an actual end date exists.
		element.setMarkedComplete(currentRsrcAssigned.getTsPendActEndFlag());
		
		// The driving flag comes from the assignment's rollupDatesFlag.
		element.setIsDrivingFlag(currentRsrcAssigned.getRollupDatesFlag());
	
		// Role names are copied only when the assignment has a role.
		if(currentRsrcAssigned.getRole()!=null){
			element.setRoleName(currentRsrcAssigned.getRole().getRoleName());
			element.setRoleShortName(currentRsrcAssigned.getRole().getRoleShortName());
		}
		
		// The cost account name is copied only when an account is set.
		Account account = currentRsrcAssigned.getCostAccount();
		if(account!=null){
			element.setCostAccount(account.getAccountName());		
		}
		
		// resource-type activities use the resource's calendar, others the task's
		Task task=currentRsrcAssigned.getTask();
		// For a resource-type activity the resource's calendar is used, otherwise the task's; the
		// chosen calendar must be non-null.
		Calendar cal  = null;
		if(task.getTaskType()==ActivityType.TT_Rsrc)
			cal = rsrc.getCalendar();
		else
			cal  =  task.getCalendar();

		// The calendar's day, week, month and year hour counts are copied as doubles and must all
		// be non-null.
		element.setDayHrCnt(cal.getDayHrCnt().doubleValue());
		element.setWeekHrCnt(cal.getWeekHrCnt().doubleValue());
		element.setMonthHrCnt(cal.getMonthHrCnt().doubleValue());
		element.setYearHrCnt(cal.getYearHrCnt().doubleValue());
		ids.add(element);
	}
	return ids;
	 
  }

/**
 * @return A list containing the text of all the text memos associated with a given task.
 */
@Override
@Transactional(readOnly=true)
public List getTaskDetail( int taskId){
	// Memos come back in DAO order; each becomes a DrTaskMemo with the task id, the memo type's
	// sequence number and name, and the memo text.
	Collection c = taskMemoDao.getTaskMemos(taskId);
	List memos = new ArrayList();
	for(Iterator it = c.iterator(); it.hasNext();){
		TaskMemo memoRec = (TaskMemo)it.next();
		DrTaskMemo memo = new DrTaskMemo();
		// The Integer task id is unboxed to int for the memo.
		memo.setTaskId((int)memoRec.getTask().getTaskId());
		// The memo type must be present; its sequence number is converted with integerToInt.
		memo.setSeqNum(NumericNullConversions.integerToInt(memoRec.getMemoType().getSeqNum()));	
		memo.setMemoType(memoRec.getMemoType().getMemoType());
		// These memos carry real text, so the simulated flag is always false here.
		memo.setSimulatedDesc(false);
		memo.setMemoDesc(memoRec.getTaskMemo());		
		memos.add(memo);
	}
	return memos;
}

/**
 * A null decimal maps to 0.0, so callers cannot tell a missing value from zero.
 */
private static double toDouble(BigDecimal decimal){
	if(decimal == null)
		return 0.0;
	return decimal.doubleValue();
}


/**
 * Load the current resource's assigned activities and milestones that fall within the
 * planned range (not started) or the actuals range (completed or under review).
 */
	  @Override
	  @Transactional(readOnly=true)
          public List getTaskSummariesInRange(IDrTaskRange plannedRange,
                                              IDrTaskRange actualsRange) throws
      DataSourceException{
		
		// Results from both passes below are collected here; assignments are added first, then
		// milestones.
		List list = new ArrayList();
		/* get summary of my tasks on current timesheet */
		Collection myTasks=taskResourceDao.getTaskSummaries(	session.getResourceId(),false);
		// Task ids already emitted; a task with several assignments for this resource, or also
		// returned as a milestone, is listed once.
		Set taskMemOfList = new HashSet();
		// Filled by the first pass and topped up by the milestone pass, so each project's name is
		// loaded once.
		Map projNames = new HashMap();// contains mapping from projId to obsName-wbsName
		
		if(!myTasks.isEmpty()){
			
			// Distinct project ids so the node names load in a single query.
			Set projIds = new HashSet();
			for(Iterator it=myTasks.iterator(); it.hasNext();){
				TaskResource task = (TaskResource)it.next();
				if(task.getProject()!=null){
					projIds.add(task.getProject().getProjId());
				}
			}		
			if(!projIds.isEmpty()){
				projNames.putAll(projectWBSDao.loadProjectNodeNames(projIds));			
			}
			// Keyed by each task's owning resource id; values start null and are filled after one
			// batch load, avoiding a query per task.
			Map m = new HashMap();
			for(Iterator it=myTasks.iterator(); it.hasNext();){
				TaskResource task = (TaskResource)it.next();
				if(task.getTask().getResourceId()!=null){
					m.put(task.getTask().getResourceId(), null);
				}			
			}
			
			/* load all referenced resources in one call */
			List resources = resourceDao.getResources(m.keySet());
			
			// Ids with no matching Resource stay mapped to null, and toTaskSummary then reports
			// rsrcId 0.
			for (Iterator it = resources.iterator(); it.hasNext();) {
				com.pelsavia.pr.model.Resource r = (com.pelsavia.pr.model.Resource) it.next();
				m.put(r.getResourceId(), r);	
			}
			
			for(Iterator it=myTasks.iterator(); it.hasNext();){
				TaskResource taskRsrc = (TaskResource)it.next();
				Integer taskId = taskRsrc.getTask().getTaskId();
				// The seen check runs first, so isTaskInRange is skipped for a task already added.
				if(!taskMemOfList.contains(taskId)&& isTaskInRange(taskRsrc.getTask(),plannedRange,actualsRange)){
					taskMemOfList.add(taskId);
					// flush out task fields
					com.pelsavia.pr.model.Resource rsrc = (com.pelsavia.pr.model.Resource) m.get(taskRsrc.getTask().getResourceId());
					// Builds an assignment-level summary: task fields first, then the assignment's
					// dates, role and completion flags.
					IDrTaskSummary rsrcSum = toRsrcSummary(taskRsrc, rsrc, projNames);
				
					
					list.add(rsrcSum);
				}
				
			}
						        
		}

		/* get list of tasks that are marked as 'milestone' and which are assigned to to me */
		Collection mileTasks = taskDao.getMilestoneTaskSummaries(session.getResourceId());
		
		// Second pass: milestones assigned to the session resource; only project ids not already
		// named are queried.
		if( !mileTasks.isEmpty()){
			Set projIds = new HashSet();
			for(Iterator it=mileTasks.iterator(); it.hasNext();){
				Task task = (Task)it.next();
				if(task.getProject()!=null){
					if(!projNames.containsKey(task.getProject().getProjId()))
						projIds.add(task.getProject().getProjId());
				}
			}
						
			if(!projIds.isEmpty()){
				projNames.putAll(projectWBSDao.loadProjectNodeNames(projIds));			
			}
			
			for(Iterator it=mileTasks.iterator(); it.hasNext();){
				Task task = (Task)it.next();
				Integer taskId = task.getTaskId();
				// A milestone already listed from the assignments is skipped.
				if(isTaskInRange(task,plannedRange,actualsRange) && !taskMemOfList.contains(taskId)){
					// Uses the task's own resource and no assignment, so assignment fields keep
					// their defaults.
					IDrTaskSummary rsrcSum = toTaskSummary(task, task.getResource(), projNames);
					list.add(rsrcSum);
				}
			}
		}
		
		return list;
	}

	/**
	 * Not-started tasks are tested against the planned range on remaining dates, completed tasks
	 * against the actuals range on actual dates, and active tasks under review by review end.
	 * Every other case, including active tasks not under review, counts as in range.
	 */
	private boolean isTaskInRange(Task task, IDrTaskRange plannedRange, IDrTaskRange actualsRange){

		
		switch (task.getStatusCode()) {
		case TK_NotStart:		
			return overlapsRange(plannedRange, task.getRestartDate(), task.getReendDate());			
		case  TK_Complete:
			return overlapsRange(actualsRange,task.getActStartDate(), task.getActEndDate());
	
		case TK_Active:
			if(task.getReviewType() == ReviewStatus.RV_Review){
				// Only the start of the actuals range matters: with a range start at time 1000, a
				// review end of 1000 is kept and 999 is not. The review end date must be non-null.
				if (task.getReviewEndDate().getTime() >= actualsRange.getStart().getTime()) {
					return true;
					
				}
				return false;
			}
			break;
		default:
			break;
		}
				
		return true;
	}
	
	/** Checks whether the span from start to end overlaps the given date range. */
	private static boolean overlapsRange( IDrTaskRange range, Date start, Date end )
	{
	 	// Closed-interval test: start on or before the range end and end on or after the range
	 	// start, so touching endpoints count. Example: range [5,10] overlaps span [10,12] but not
	 	// [11,12]. Both dates must be non-null.
	 	boolean intersect =  ( start.getTime() <= range.getEnd().getTime() );
	 	intersect = intersect & ( end.getTime()>= range.getStart().getTime() );		
	 	if( intersect ){
			return true;
	 	}
		return false;
	}
	
	/**
	 * Starts from the task-level summary, then overlays assignment data: target dates as resource
	 * dates, the assignment id, role names, the pending end flag and whether the assignment has an
	 * actual end.
	 */
	private DrTaskSummary toRsrcSummary(TaskResource taskRsrc, com.pelsavia.pr.model.Resource rsrc, Map projNames){
		
		Task task  = taskRsrc.getTask();
		
		/* task summary info */
		DrTaskSummary rsrcSum  = toTaskSummary(task,  rsrc, projNames);
		rsrcSum.setRsrcStartDate( taskRsrc.getTargetStartDate());
		rsrcSum.setRsrcEndDate(taskRsrc.getTargetEndDate());
		
		// The assignment id is unboxed with integerToInt.
		rsrcSum.setTaskRsrcId(NumericNullConversions.integerToInt( taskRsrc.getTaskrsrcId()));	
		Roles role = taskRsrc.getRole();
		if(role!=null){
			rsrcSum.setRoleName(role.getRoleName());
			rsrcSum.setRoleShortName(role.getRoleShortName());
		}		

		rsrcSum.setTaskRsrcMarkedComplete(taskRsrc.getTsPendActEndFlag());
		rsrcSum.setTaskRsrcComplete(taskRsrc.getActEndDate()!=null);
		return rsrcSum;
	}
	
	
	/**
	 * Needs the task's project, WBS, the WBS's OBS, calendar, duration type, status, review and
	 * completion-percent types to be non-null; priority is the only optional enum.
	 */
	private static DrTaskSummary toTaskSummary(Task task, com.pelsavia.pr.model.Resource rsrc,
			Map projNames){
		DrTaskSummary summary;

		Project project = task.getProject();

		ProjectWBS projWbs = task.getProjectWBS();
		Obs obs = projWbs.getObs();

		summary = new DrTaskSummary();			
		summary.setTaskId(NumericNullConversions.integerToInt( task.getTaskId()));		
		summary.setTaskName(task.getTaskName());
		summary.setTaskCode(task.getTaskCode());
		summary.setStatusCode(task.getStatusCode().dbValue());
		summary.setReviewType(task.getReviewType().dbValue());

		summary.setStartDate(task.getActStartDate());
		summary.setEndDate(task.getActEndDate());		
		summary.setRestartDate(task.getRestartDate());
		summary.setReendDate(task.getReendDate());			
		summary.setExpectEndDate(task.getExpectEndDate());
		summary.setReviewEndDate(task.getReviewEndDate());

		if(task.getPriorityType()!=null)
			summary.setPriorityType(task.getPriorityType().dbValue());
		summary.setDurationType(task.getDurationType().dbValue());

		summary.setProjId(project.getProjId());
		// The name is looked up in projNames; it is null when the project's name was not loaded.
		summary.setProjName((String)projNames.get(project.getProjId()));		

		// A missing resource is reported as id 0.
		summary.setRsrcId((rsrc==null)?0:rsrc.getResourceId().intValue());		

		// -99 marks a missing value
		if(task.getTotalFloatHrCnt()!=null)
			summary.setTotalFloatHrCnt(task.getTotalFloatHrCnt().doubleValue());
		else
			summary.setTotalFloatHrCnt(-99d);

		if(task.getTargetDrtnHrCnt()!=null)
			summary.setTargetDrtnHrCnt(task.getTargetDrtnHrCnt().doubleValue());
		else 
			summary.setTargetDrtnHrCnt(-99d);

		if(project.getCriticalDrtnHrCnt()!=null)
			summary.setCriticalDrtnHrCnt(project.getCriticalDrtnHrCnt().doubleValue());
		else 
			summary.setCriticalDrtnHrCnt(-99d);
		// Project-level flags (allow complete, change percent, checkout as "Y"/"N", resource may
		// mark actual finish) are copied for the caller.
		summary.setRevCompleteFlag(project.getAllowCompleteFlag());
		summary.setProjShortName(project.getProjShortName());
		summary.setWbsName(Fields.getWBSName(projWbs));
		summary.setWbsDescription( projWbs.getWbsName());
		summary.setObsName(obs.getObsName());
		summary.setChngEffCmpPctFlag(project.getChngEffCmpPctFlag());
		summary.setProjCheckoutFlag((project.getCheckoutFlag()?"Y":"N"));
		summary.setTaskType(task.getTaskType().dbValue());
		summary.setCompletePctType(task.getCompletePctType().dbValue());
		summary.setSuspendDate(task.getSuspendDate());
		summary.setResumeDate(task.getResumeDate());
		summary.setRsrcEditAsgnActDtFlag(project.getTsRsrcMarkActFinishFlag());
		summary.setProjStatusCode(projWbs.getStatusCode().dbValue());
		// Summaries built here always carry -99 as the non-work type id.
		summary.setNonworkTypeId(-99);
		// Called after every date field above has been set, with both the task and the summary.
		Fields.setStartEndByStatus(task, summary);
		Calendar calendar = task.getCalendar();
		// Calendar hour counts are copied as doubles and must be non-null.
		summary.setDayHrCnt(calendar.getDayHrCnt().doubleValue());
		summary.setWeekHrCnt(calendar.getWeekHrCnt().doubleValue());
		summary.setMonthHrCnt(calendar.getMonthHrCnt().doubleValue());
		summary.setYearHrCnt(calendar.getYearHrCnt().doubleValue());
		return summary;

	}


	/**
	 * Return the note object describing the activity note data object associated with 
	 * the task whose key value is taskId  
	 * @see IDrTaskMemo
	 * @param taskId
	 * @return the note as a memo; empty if the task has no note
	 */
	  @Override
	  @Transactional
	  public DrTaskMemo getManagerNotes(int taskId){
		  // Looked up by task id; the result is cast to TaskNote.
		  TaskNote taskNotsDto=(TaskNote)taskNotesDao.get(taskId);
		  DrTaskMemo taskMemo=new DrTaskMemo();
          // With no note, an empty DrTaskMemo is returned and its task id is left at the default.
          if(taskNotsDto!=null){
			taskMemo.setMemoDesc(taskNotsDto.getNotes());					              
            taskMemo.setTaskId(taskId);
          }
		  return taskMemo;
	  }
	  
	/**
	 * Save each feedback in the list to the Task. It uses the property taskId and note to identify the task and 
	 * the note to save. 
	 * @param feedbacks a vector containing one or more data objects describing feedback properties of a task.
	 */
	  @Override
	  @Transactional
	  public void updateTaskFeedback(Vector feedbacks){
		  
		  // A null or empty vector does nothing.
		  if( feedbacks!=null && feedbacks.size()!=0){		  		  
			  for(Iterator it=feedbacks.iterator(); it.hasNext(); ){
				DrTaskMemo memo =  (DrTaskMemo)it.next();
				// Invalid entries are skipped silently, without any status.
				if( isValidMemo(memo)){				
					// A new TaskFeedback row is created for every valid memo; fillFeedback saves
					// it and the task's review feedback flag is then set to "Y".
					TaskFeedback feedback = new TaskFeedback();
					// The task must exist, since fillFeedback reads it without a null check.
					Task task = (Task)taskDao.get(memo.getTaskId());					
					fillFeedback(memo,feedback, task);					
					markFeedbackFlag(task);
				} 		
			}
		  }
	  }

	  /**
	   * Rejects a null memo and the task ids 0 and -99; any other id is accepted without a lookup.
	   */
	  private static boolean isValidMemo(DrTaskMemo memo){
		   if(memo == null)
			 return false; 
		   if(memo.getTaskId()== 0)
			 return false;
		   if(memo.getTaskId()== -99) // unset id marker
              return false;
		   
		   return true;			   
	  }
	  /**
	   * Handles one memo with the same checks and steps as the loop in updateTaskFeedback.
	   */
	  private void addTaskFeedback(DrTaskMemo memo){
	  
	    if(  memo == null || memo.getTaskId() == 0 ||  memo.getTaskId() == -99 )
		  return;
	    TaskFeedback feedback = new TaskFeedback();
		Task task = (Task)taskDao.get(memo.getTaskId());					
	    fillFeedback(memo,feedback, task);					
		markFeedbackFlag(task);
	  }

	  /**
	   * Links the feedback to the task's id and project, copies the memo text and saves it.
	   */
	  private void fillFeedback(DrTaskMemo  memo, TaskFeedback feedback, Task task){
	    feedback.setTaskId(task.getTaskId());
		feedback.setFeedback(memo.getMemoDesc()) ;
		feedback.setProject(task.getProject());
		taskFeedbackDao.save(feedback);
	  }

	  /**
	   * Sets the review feedback flag to "Y" and saves the task.
	   */
	  private void markFeedbackFlag(Task task){
		task.setRevFdbkFlagValue("Y"); 
		taskDao.save(task);
	  }
	
	  // getManagerNotes() ties the task note to the taskId directly.  
	  @Override
	  @Transactional(readOnly=true)
	  public DrTaskMemo getTaskFeedback(int taskId){
	  	// A missing row gives a memo with the task id and no text; any exception is logged and an
	  	// empty memo without the task id is returned instead.
	  	try{		 
  			TaskFeedback feedback = (TaskFeedback)taskFeedbackDao.get(taskId);
			DrTaskMemo taskMemo=new DrTaskMemo();
  			if(feedback!=null){
				taskMemo.setMemoDesc(feedback.getFeedback());					
  			}	        
	        taskMemo.setTaskId(taskId);
  			return taskMemo;	  		  		  		  			  			
	  	}catch(Exception e){
	  		logger.error("Error in getTaskFeedback", e);
	  	}
	  	return new DrTaskMemo();
	  }
	 
	  /**
	   * Baseline result for updateTaskSummary: success, code 0 and empty strings, replaced or
	   * changed only on the failure paths.
	   */
	  private static IDrStatus successStatus(){
			IDrStatus status = new DrStatus();
			status.setSuccess(true);
			status.setStatusCode(0);  
			status.setDetail("");  
			status.setStatus("");

			return status;
	  }
	  
	/**
	 * Puts a finish milestone under review with the summary's review end date.
	 * @param summary  the summary object which includes the review end date.
	 */	  
	private void setReviewDate(IDrTaskSummary summary, Task task){
		// Only the review fields change; actual and remaining dates stay as they are.
		task.setReviewEndDate(summary.getReviewEndDate());
		task.setReviewType(ReviewStatus.RV_Review);
		taskDao.save(task);
		
	}

	/**
	 * Resets the task and its resources to the planned values, clearing actuals, 
	 * expected and review information.
	 * @param summary
	 */
	private void resetTaskToPlan(IDrTaskSummary summary, Task task,Boolean costQtyLink){
		// Actual dates and task-level actual quantities are cleared, status goes to not started
		// with review OK, and expected, review, suspend and resume dates are removed.
		task.setActStartDate(null);
		task.setActEndDate(null);
		task.setActWorkQty(new BigDecimal(0));
		task.setActEquipQty(new BigDecimal(0));
		
		task.setStatusCode(ActivityStatus.TK_NotStart);
		task.setReviewType(ReviewStatus.RV_OK);
		task.setExpectEndDate(null);
		task.setReviewEndDate(null);
		
		task.setSuspendDate(null);
		task.setResumeDate(null);

		// Remaining dates, duration and quantities are copied back from the targets, so the task
		// is back on its plan.
		task.setRestartDate(task.getTargetStartDate());
		task.setReendDate(task.getTargetEndDate());		
		task.setRemainDrtnHrCnt(task.getTargetDrtnHrCnt());		
		task.setRemainWorkQty(task.getTargetWorkQty());
		task.setRemainEquipQty(task.getTargetEquipQty());
		
		taskDao.save(task);
		// Assignments are loaded by the summary's task id, which is the task loaded by
		// updateTaskSummary.
		List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(summary.getTaskId());
		for(Iterator it = taskResources.iterator();it.hasNext();){
			TaskResource resource = (TaskResource)it.next();
			resource.setActStartDate(null);
			resource.setActEndDate(null);
			// Each assignment's actual quantities are zeroed and its remaining dates, lag, rate,
			// quantity and cost are copied from its targets.
			resource.setActRegQty(new BigDecimal(0));
			resource.setActOtQty(new BigDecimal(0));
			
			resource.setRestartDate(resource.getTargetStartDate() );
			resource.setReendDate(resource.getTargetEndDate());

			resource.setRelagDrtnHrCnt(resource.getTargetLagDrtnHrCnt());
			resource.setRemainQtyPerHr(resource.getTargetQtyPerHr());
			resource.setRemainQty(resource.getTargetQty());
			resource.setRemainCost(resource.getTargetCost());
						
			// Actual costs are cleared only when the primary assignment's cost-quantity link flag
			// is TRUE; null counts as false.
			if(costQtyLink!=null && costQtyLink.booleanValue()){
				resource.setActRegCost(new BigDecimal(0));
				resource.setActOtCost(new BigDecimal(0));
				
			}
			taskResourceDao.save(resource);
			
		}
	}

	// puts an active task under review and zeroes the remaining values of the task and its resources
	private void resumeTaskReview(IDrTaskSummary summary, Task task, Date startDate, Boolean costQtyLnk){
		/* transfer values to task */
		task.setStatusCode(ActivityStatus.TK_Active);
		// The review end date comes from the summary and the task is put under review while
		// staying active.
		task.setReviewEndDate(summary.getReviewEndDate());
		task.setReviewType(ReviewStatus.RV_Review);
		// Remaining start moves to the remaining end and remaining duration and quantities go to
		// zero, so no work remains while the task is under review.
		task.setRestartDate(task.getReendDate());
		task.setRemainDrtnHrCnt(new BigDecimal(0));
		task.setRemainWorkQty(new BigDecimal(0));
		task.setRemainEquipQty(new BigDecimal(0));
		
		// Applied after the move above, so when the summary has no start the actual start becomes
		// the old remaining end date.
		if(summary.getStartDate()==null){
			task.setActStartDate(task.getRestartDate());
		}
		/* persist task */
		taskDao.save(task);
		
		List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(summary.getTaskId());
		for(Iterator it = taskResources.iterator();it.hasNext();){
			TaskResource resource = (TaskResource)it.next();
			
			// startDate is the primary assignment's actual start; when it is null every assignment
			// takes its remaining start as actual start, read before that date is moved.
			if(startDate==null){
				resource.setActStartDate(resource.getRestartDate());
			}
			resource.setRestartDate(resource.getReendDate() );			
			
			// Each assignment's remaining lag and quantity are zeroed; remaining cost only when
			// the cost-quantity link flag is TRUE.
			resource.setRelagDrtnHrCnt(new BigDecimal(0));			
			resource.setRemainQty(new BigDecimal(0));			
			if(costQtyLnk!=null && costQtyLnk.booleanValue()){				
				resource.setRemainCost(new BigDecimal(0));				
			}	
			taskResourceDao.save(resource);
		}			
	}

	/**
	 * Encodes a date as "newtime:" plus epoch milliseconds, e.g. "newtime:1000" for new
	 * Date(1000); null gives "". updateTaskSummary passes the result back in the status detail.
	 */
	private static String formatNewTime(Date newDate){
		if(newDate==null)
			return "";
		return "newtime:" + newDate.getTime();
	}
	
/**
 * Used when the status is unchanged: moves assignment actual dates to follow the summary's new
 * start and end, then writes status, review and dates to the task. Returns the encoded new time
 * when end-of-day minutes were added, otherwise "".
 */
private String applyTaskDates(IDrTaskSummary summary, Task task){
	String newTime = "";
	Date newExpectDateTime;
	Date newActualDateTime;
	
	// With addTimeToEndDate the end date is moved forward by the minutes to the end of work in the
	// task calendar; null minutes leave it as is.
	newActualDateTime=summary.getEndDate();
	if(summary.getAddTimeToEndDate()){
		Integer newTimeMinute = findEndOfWorkMinutes(task, summary.getEndDate());
		newActualDateTime= addMinutes(summary.getEndDate(), newTimeMinute);
		newTime = formatNewTime(newActualDateTime);		
	}
	// Must be non-null, since it is compared in both start-date tests below.
	Date activityStartDate = summary.getStartDate();
	
	/*************************
	 * start handling actual start date
	 ************************/		
	for(Iterator it = taskResourceDao.getTaskResourcesbyTaskId(task.getTaskId()).iterator(); it.hasNext();){
		TaskResource rsrc = (TaskResource)it.next();
		Date activityActual = task.getActStartDate();
		Date resourceActual = (rsrc.getActStartDate());

		// move resource starts earlier along with the activity start
		if(resourceActual!=null && resourceActual.compareTo(activityActual) <= 0 && activityStartDate.compareTo(activityActual) < 0){
			rsrc.setActStartDate(activityStartDate);
			taskResourceDao.save(rsrc);
		}

		// fix up the resource start dates
		if(resourceActual!=null && resourceActual.compareTo(activityStartDate) < 0 && activityStartDate.compareTo(activityActual) > 0){
			rsrc.setActStartDate(activityStartDate);
			taskResourceDao.save(rsrc);
		}							
	}
  /*************************
	* end  handling actual start date
	************************/

	/**************************
	 * Handle Actual End Date
	 */	
	Date activeEndDate=newActualDateTime;
	for(Iterator it = taskResourceDao.getTaskResourcesbyTaskId(task.getTaskId()).iterator(); it.hasNext();){
		TaskResource rsrc= (TaskResource)it.next();
		// End dates are adjusted only when the stored status is complete, checked before the
		// status is overwritten below; the task and assignment actual ends must then be non-null.
		if(task.getStatusCode().compareTo(ActivityStatus.TK_Complete)==0){
			Date taskDate = (task.getActEndDate());
			Date rsrcEnd = (rsrc.getActEndDate());
			// Handle moving the end dates outward 
			if(activeEndDate.compareTo(taskDate) > 0 && rsrcEnd.compareTo(taskDate)>= 0){
				rsrc.setActEndDate(activeEndDate);
				taskResourceDao.save(rsrc);
			}					

			// fix up the finish dates
			if(activeEndDate.compareTo(taskDate) < 0 && activeEndDate.compareTo(rsrcEnd) < 0){						
				rsrc.setActEndDate(activeEndDate);
				taskResourceDao.save(rsrc);
			}
		} // end if
	}// end for
	
	/**************************
	 * End Handle Actual End Date
	 */		

	newExpectDateTime=summary.getExpectEndDate();
	// Same end-of-day treatment for the expected end; when both flags are set the returned time
	// reflects the expected end.
	if(summary.getAddTimeToExpectEndDate()){
		Integer newTimeMinute = findEndOfWorkMinutes(task, newExpectDateTime);
		newExpectDateTime= addMinutes(summary.getExpectEndDate(), newTimeMinute);
		newTime = formatNewTime(newExpectDateTime);					
	}

	// Status and review codes from the summary are converted to enums before being stored.
	ActivityStatus newStatus = ActivityStatus.convertToEnum(summary.getStatusCode());
	ReviewStatus newReview = ReviewStatus.convertToEnum(summary.getReviewType());

	task.setStatusCode(newStatus);
	task.setReviewType(newReview);
	task.setExpectEndDate(newExpectDateTime);
	task.setReviewEndDate(summary.getReviewEndDate());
	task.setSuspendDate(summary.getSuspendDate());		
	task.setResumeDate(summary.getResumeDate());		

	// The actual start is taken from the summary, which can be null.
	task.setActStartDate(summary.getStartDate());
	// The actual end is written in every case except active with review OK, which keeps its stored
	// actual end.
	if( ! (newStatus == ActivityStatus.TK_Active && newReview == ReviewStatus.RV_OK)){
		task.setActEndDate(newActualDateTime);
	}	 
		
	taskDao.save(task);
	return newTime;
}

/**
 * Applies the start-date rules of the first loop in applyTaskDates, with newTime as the new
 * activity start.
 */
private void shiftActualStart(Task task, Date newTime){
		for(Iterator it = taskResourceDao.getTaskResourcesbyTaskId(task.getTaskId()).iterator(); it.hasNext();){
			TaskResource rsrc = (TaskResource)it.next();
			Date activityActual = task.getActStartDate();
			Date resourceActual = (rsrc.getActStartDate());

			// move resource starts earlier along with the activity start
			if(resourceActual!=null && resourceActual.compareTo(activityActual) <= 0 && newTime.compareTo(activityActual) < 0){
				rsrc.setActStartDate(newTime);
				taskResourceDao.save(rsrc);					
			}

			// fix up the resource start dates
			if(resourceActual!=null && resourceActual.compareTo(newTime) < 0 && newTime.compareTo(activityActual) > 0){
				rsrc.setActStartDate(newTime);
				taskResourceDao.save(rsrc);
			}							
		}		
 
}

/**
 * Applies the end-date rules of the second loop in applyTaskDates, with newTime as the new
 * activity end; nothing changes unless the task is complete.
 */
private void shiftActualEnd(Task task, Date newTime){
	for(Iterator it = taskResourceDao.getTaskResourcesbyTaskId(task.getTaskId()).iterator(); it.hasNext();){
		TaskResource rsrc= (TaskResource)it.next();
		if(task.getStatusCode().compareTo(ActivityStatus.TK_Complete)==0){
			Date activityActual = task.getActEndDate();
			Date rsrcEnd = (rsrc.getActEndDate());
			// Handle moving the end dates outward 
			if(newTime.compareTo(activityActual) > 0 && rsrcEnd.compareTo(activityActual)>= 0){
				rsrc.setActEndDate(newTime);
				taskResourceDao.save(rsrc);
			}
			// fix up the finish dates
			if(newTime.compareTo(activityActual) < 0 && newTime.compareTo(rsrcEnd) < 0){								
				rsrc.setActEndDate(newTime);
				taskResourceDao.save(rsrc);					
			}				
		} // end if		
	}// end for
	
}

/** Looks up the end of the working day in the task's calendar for the given date.
 * @param task
 * @return minutes to the end of work for that day, or null if the task has no calendar data.
 */

private static Integer findEndOfWorkMinutes(Task task, Date nonWorkStartDate){
	// Stays null when the task, its calendar or the calendar data is missing, and addMinutes
	// treats null as no change.
	Integer nonWorkMinutes = null;
	if(task!=null){				
		Calendar calendar = task.getCalendar();
		if (calendar != null) {
			String calData = calendar.getCalendarData();
			if (calData != null && calData.length() > 0) {
				java.util.Calendar javaCal = java.util.Calendar.getInstance();
				// The day of week comes from a default time-zone Calendar, 1 for Sunday through 7
				// for Saturday, and is passed with the date to CalendarObj.
				javaCal.setTime(nonWorkStartDate);
				nonWorkMinutes = CalendarObj.findEndOfWorkForDay(calData, javaCal.get(java.util.Calendar.DAY_OF_WEEK), nonWorkStartDate);
			}
		}
	} // end if			
	return nonWorkMinutes;
}

/** return the newTime given by adding the minutes to the realDate.
 * @param realDate
 * @param addMinutes minutes to add; when null, realDate is returned unchanged
 * @return
 */
private static Date addMinutes(	Date realDate,	Integer addMinutes){
	// Null minutes return the same Date object; otherwise a new Date is built with Calendar.add in
	// the default time zone, e.g. 09:00 plus 480 minutes gives 17:00.
	if(addMinutes==null)
		return realDate;	
	java.util.Calendar javaCal = java.util.Calendar.getInstance();
    javaCal.setTime(realDate);
    javaCal.add(java.util.Calendar.MINUTE, addMinutes);
	return javaCal.getTime();	
}

/**
 * Handle marking the task complete. Persist this info, and the actual dates of the task's resources.
 * Remaining values are forced to zero and schedule dates are cleared.
 * @param startDate the primary resource's actual start; when null, resource starts are taken from their remaining start
 */
private void completeTaskWithResources(IDrTaskSummary summary, Task task, Date startDate, boolean costQtyLink){	
	// The actual start is filled from the remaining start only when the summary has none.
	if(summary.getStartDate()==null) {
		task.setActStartDate(task.getRestartDate());		
	}	
	task.setStatusCode(ActivityStatus.TK_Complete);
	// The actual end is read from the remaining end before the remaining dates are cleared, so
	// this order must stay.
	task.setActEndDate(task.getReendDate());
	task.setRestartDate(null);
	task.setSuspendDate(summary.getSuspendDate());
    task.setResumeDate(summary.getResumeDate());  
	task.setReendDate(null);	
	task.setRemainDrtnHrCnt(new BigDecimal(0));
	task.setRemainWorkQty( new BigDecimal(0));
	task.setRemainEquipQty( new BigDecimal(0));	
	task.setExpectEndDate(null);
	task.setReviewEndDate(null);			
	task.setReviewType(ReviewStatus.RV_OK);	
	// All early and late schedule dates and both floats are cleared, and physical percent complete
	// is set to 100.
	task.setEarlyStartDate(null);
	task.setEarlyEndDate( null);	
	task.setLateStartDate( null);
	task.setLateEndDate( null);
	task.setRemLateStartDate(null); 
	task.setRemLateEndDate( null);
	task.setTotalFloatHrCnt(null);
	task.setFreeFloatHrCnt(null);
	task.setPhysCompletePct(new BigDecimal(100));
	taskDao.save(task);
	
	// Assignments are loaded by the summary's task id; a null or empty list leaves only the task
	// changed.
	List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(NumericNullConversions.intToInteger(summary.getTaskId()));
	if(taskResources!=null && !taskResources.isEmpty()){	
		for(Iterator it = taskResources.iterator();it.hasNext();){
			TaskResource resource = (TaskResource)it.next();
			// startDate is the primary assignment's actual start; when it is null every assignment
			// takes its remaining start as actual start.
			if(startDate==null){
				resource.setActStartDate(resource.getRestartDate());
			}
			// As on the task, the actual end is read from the remaining end before both remaining
			// dates are nulled.
			resource.setActEndDate(resource.getReendDate());
			resource.setRestartDate(null );
			resource.setReendDate(null);
					
			resource.setRelagDrtnHrCnt(new BigDecimal(0));
			resource.setRemainQty(new BigDecimal(0));
			// Remaining cost is zeroed only when the primary assignment's cost-quantity link flag
			// is set.
			if(costQtyLink){
				resource.setRemainCost(new BigDecimal(0));				
			}					

			taskResourceDao.save(resource);
		}
	}		
 }

/**
 * The Task is already completed; mark it active again so that it can be worked on.
 * The remaining dates are set to the old actual end date, or to the project default date if there is none.
 */

private void restartTask(IDrTaskSummary summary, Task task){	
	// The new remaining start and end are both the old actual end, so the task restarts with no
	// span at its old finish.
	Date newRestartDate = task.getActEndDate();
	
	// Without an actual end, the project default date is used, which is null when the project does
	// not exist.
	if(task.getActEndDate() == null){
		// by default, handle case where we are setting in Progress, but finishdate is null.
		newRestartDate = getProjectDefaultDate(NumericNullConversions.intToInteger( summary.getProjId()));
	}
	 
	task.setStatusCode(ActivityStatus.TK_Active);
	task.setRestartDate(newRestartDate);
	task.setReendDate(newRestartDate);
	task.setActEndDate(null);
	taskDao.save(task);
 
	
	// Each assignment gets the same remaining dates and loses its actual end; actual starts are
	// kept.
	List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(NumericNullConversions.intToInteger(summary.getTaskId()));
	for(Iterator it = taskResources.iterator();it.hasNext();){
		TaskResource resource = (TaskResource)it.next();
		
		resource.setReendDate(newRestartDate);
		resource.setRestartDate(newRestartDate);		
		resource.setActEndDate(null);		
		taskResourceDao.save(resource);
	}			
}
/**
 * find the later of the planned start date of the project, 
 * or the last date that the project was recalculated. 
 * 
 * @param projId the project id
 * @return date, or null if there is no such project
 */
private Date getProjectDefaultDate(Integer projId){
	// Picks the later of the last recalculation date and the planned start; on a tie the planned
	// start is returned. Both dates must be non-null when the project exists.
	Project project = (Project)projectDao.get(projId);
	Date projDate = null;
	if(project!=null){
		if(project.getLastRecalcDate().compareTo(project.getPlanStartDate()) > 0)
			projDate = project.getLastRecalcDate();
		else
			projDate = project.getPlanStartDate();				
	}
	return projDate;
}


/**
 * Marks failure with code 0, a short status and a detail text; updateTaskSummary returns it
 * without changing the task.
 */
private static IDrStatus markHasActuals(IDrStatus status){
	status.setSuccess(false);
	status.setStatusCode(0);
	status.setStatus("Task has Actuals");
	status.setDetail("This Activity has actuals, it cannot be marked as Inactive.");
	return status;
}

/**
 * True when work plus equipment actual quantity is above zero, or when only one of them is set and
 * it is above zero; both null gives false. compareTo == 1 means strictly greater, so work 2 with
 * equipment -2 sums to 0 and gives false.
 */
private static boolean hasActualQty(Task task){
	if(task.getActWorkQty() != null && task.getActEquipQty() != null)
	{
		BigDecimal rc = task.getActWorkQty().add(task.getActEquipQty());
		if(rc.compareTo(new BigDecimal(0))==1)
		return true;	
	}
	else if(task.getActWorkQty() != null){
		if(task.getActWorkQty().compareTo(new BigDecimal(0))==1)
			return true;
	}else if(task.getActEquipQty() != null){
		if(task.getActEquipQty().compareTo(new BigDecimal(0))==1)
			return true;
	}
	return false;
}

/**
 * Same test per assignment with regular and overtime actual quantities; the first assignment above
 * zero returns true.
 */
private boolean hasResourceActuals(Task task){
	List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(task.getTaskId());
	TaskResource resource=null;
	for(Iterator it = taskResources.iterator();it.hasNext();){// checks all resources of the task
		resource =(TaskResource)it.next();		
		if(resource.getActRegQty()!= null && resource.getActOtQty() != null)
		{
			BigDecimal rc = resource.getActRegQty().add(resource.getActOtQty());
			if(rc.compareTo(new BigDecimal(0))==1)
			return true;	
		}
		else if(resource.getActRegQty() != null){
			if(resource.getActRegQty().compareTo(new BigDecimal(0))==1)
				return true;
		}else if(resource.getActOtQty() != null){
			if(resource.getActOtQty().compareTo(new BigDecimal(0))==1)
				return true;
		}						
	}
	return false;
}

/**
 * Any hour row with positive actual, actual overtime, pending or pending overtime hours counts as
 * actuals.
 */
private boolean hasResourceHourActuals(Task task){
	Collection resourceHours = resourceHourDao.getResourceHourByTaskResourceTaskId(task.getTaskId());
	
	ResourceHour rHour = null;
	for(Iterator it = resourceHours.iterator();it.hasNext();){
		rHour =(ResourceHour)it.next();
		
		if(rHour!=null && rHour.getActualHours() != null && rHour.getActualHours()>0)
		{
			return true;
		}
		else if(rHour!=null && rHour.getActualOvertimeHours()!= null && rHour.getActualOvertimeHours()>0)
		{
			return true;
		}
		else if(rHour.getPendingHours()!= null && rHour.getPendingHours()>0)
		{
			return true;
		}
		else if(rHour.getPendingOvertimeHours()!= null && rHour.getPendingOvertimeHours()>0)
		{
			return true;
		}
	}
	return false;
}

/**
 * Checks run in order and stop at the first true, so the two DAO-backed checks only run when the
 * task-level quantities show nothing.
 */
private boolean hasAnyActuals(Task task){
	if(	hasActualQty(task) || hasResourceActuals(task) || hasResourceHourActuals(task))
		return true;
	return false;
}

/**
 * Applies the status, review and date changes in the summary to the task and its resources. 
 * @param summary an IDrTaskSummary which references the Task referred to taskId 
 * @return an IDrStatus indicating whether the function succeeded or not. It fails if there is no such task, 
 * or if an active task with actuals is to be marked as not started.  
 */
@Override
@Transactional
public IDrStatus updateTaskSummary(IDrTaskSummary summary){	

	// Starts as success; only the missing-task and has-actuals paths turn it into a failure.
	IDrStatus status = successStatus();
	Task task = ((Task)taskDao.get(summary.getTaskId()));
	// A missing task returns failure code 3 without changing anything.
	if(task ==null){
		status.setSuccess(false);
		status.setStatusCode(3);  
		status.setDetail("No task associated with the taskId in IDrTaskSummary");  
		return status;		
	}	
	
	ActivityStatus statusInDB = task.getStatusCode();
	// The activity type is taken from the summary, not from the stored task, and decides the
	// milestone path.
	ActivityType activityType = ActivityType.convertToEnum(summary.getTaskType());
		
	ActivityStatus statusRequestedInProcess = ActivityStatus.convertToEnum(summary.getStatusCode());
	ReviewStatus reviewTypeRequestedInProcess = ReviewStatus.convertToEnum(summary.getReviewType());

	// milestones are handled separately from regular activities
	if(
			ActivityType.TT_Mile == activityType
		|| 	ActivityType.TT_FinMile == activityType
		|| 	ActivityType.TT_StartMile == activityType
	){ 	
		// Milestone rules, checked in this order: not started to complete, complete to not
		// started, a finish milestone put under review, a finish milestone taken out of review,
		// and complete with review OK re-dated. Any other combination changes nothing and still
		// returns success.
		ReviewStatus reviewTypeInDbtmp11 = task.getReviewType();					

		if (ActivityStatus.TK_Complete == statusRequestedInProcess	&& statusInDB == ActivityStatus.TK_NotStart){
			 completeTask(summary, task);
		} else {			   
		 if (ActivityStatus.TK_NotStart == statusRequestedInProcess && statusInDB == ActivityStatus.TK_Complete){
            reopenTask(task);
		 } else {
			 
         if (activityType == ActivityType.TT_FinMile
		     && ActivityStatus.TK_NotStart == statusRequestedInProcess
			 && statusInDB == ActivityStatus.TK_NotStart
			 && ReviewStatus.RV_Review == reviewTypeRequestedInProcess) {
	     	setReviewDate(summary, task);
		} else{		 
              
		if (activityType == ActivityType.TT_FinMile
			&& ActivityStatus.TK_NotStart == statusRequestedInProcess
			&& reviewTypeInDbtmp11 == ReviewStatus.RV_Review
			&& ReviewStatus.RV_OK == reviewTypeRequestedInProcess) {
		    notStartTask(task);
		} else {		 
			 if (ActivityStatus.TK_Complete == statusRequestedInProcess
						&& statusInDB == ActivityStatus.TK_Complete
						&& ReviewStatus.RV_OK == reviewTypeRequestedInProcess ) {
						finishTaskOnDates(summary, task);
		    }
		 }
	    }
		}
		}

	} else {		
		// Statuses are compared by their database codes ignoring case; with review OK only the
		// dates change and the encoded new time is returned in the detail.
		if(statusRequestedInProcess.dbValue().equalsIgnoreCase(statusInDB.dbValue()) && ReviewStatus.RV_OK == reviewTypeRequestedInProcess){
			// status unchanged: only the dates are updated
			String newTime = applyTaskDates(summary, task);
			status.setDetail(newTime);
		} else if(statusInDB == ActivityStatus.TK_NotStart && ActivityStatus.TK_Active == statusRequestedInProcess){
			// The primary assignment for the task and the summary's resource id must exist; its
			// remaining start drives the assignment start dates.
			Date rsrcStartDate = taskResourceDao.getPrimaryTaskResourcebyTaskIdAndResourceId(summary.getTaskId(), NumericNullConversions.intToInteger(summary.getRsrcId()))
				.getRestartDate();
			activateTaskAndResources(summary, task, rsrcStartDate);
		} else if (statusInDB == ActivityStatus.TK_Active && ActivityStatus.TK_Complete == statusRequestedInProcess){							
				// Curves are moved before completeTaskWithResources zeroes the remaining values
				// and clears remaining dates.
				applyCurveValues(summary);									
				TaskResource primeResource=  taskResourceDao.getPrimaryTaskResourcebyTaskIdAndResourceId(summary.getTaskId(), NumericNullConversions.intToInteger(summary.getRsrcId()));
				completeTaskWithResources(summary, task, primeResource.getActStartDate(), primeResource.getCostQtyLinkFlag() );
		} else if(statusInDB == ActivityStatus.TK_Complete && ActivityStatus.TK_Active == statusRequestedInProcess){
				restartTask(summary, task);
		} else if (ActivityStatus.TK_Active == statusInDB && ActivityStatus.TK_NotStart == statusRequestedInProcess){		    						
	
			// Going back to not started is refused while any actuals exist, and the failure status
			// is returned without changes.
			if(hasAnyActuals(task))
			{
			   status = markHasActuals(status);
			} else{
				 resetTaskToPlan(summary, task, taskResourceDao.getPrimaryTaskResourcebyTaskIdAndResourceId(Integer.valueOf(summary.getTaskId()), NumericNullConversions.intToInteger(summary.getRsrcId())).getCostQtyLinkFlag());
			}
		}else   if(statusInDB == ActivityStatus.TK_Active && ActivityStatus.TK_Active == statusRequestedInProcess && ReviewStatus.RV_Review == reviewTypeRequestedInProcess){			
			TaskResource primeResource=  taskResourceDao.getPrimaryTaskResourcebyTaskIdAndResourceId(summary.getTaskId(), NumericNullConversions.intToInteger(summary.getRsrcId()));
            resumeTaskReview(summary,task,primeResource.getActStartDate(), primeResource.getCostQtyLinkFlag());
		}	
	}
	return status;
}

// completes a milestone on its remaining dates
private void completeTask(IDrTaskSummary summary, Task task){
	/* get new status */
	ReviewStatus reviewTypeRequestedInProcess = ReviewStatus.convertToEnum(summary.getReviewType());
	// A milestone takes its actual dates from its remaining dates and the review type from the
	// summary; remaining dates are left as they are.
	task.setActStartDate(task.getRestartDate());
	task.setActEndDate(task.getReendDate());			
	task.setStatusCode(ActivityStatus.TK_Complete);
	task.setReviewType(reviewTypeRequestedInProcess);
	taskDao.save(task);
  }

// reverts a completed milestone to not started
private void reopenTask(Task task){
	// The remaining dates are set from the actual end before the actual end is cleared, so this
	// order must stay.
	task.setRestartDate(task.getActEndDate());
	task.setReendDate(task.getActEndDate());
	task.setReviewEndDate(null);
	task.setActStartDate(null);
	task.setActEndDate(null);			
	task.setStatusCode(ActivityStatus.TK_NotStart);
	task.setReviewType(ReviewStatus.RV_OK);
	taskDao.save(task);

}

private void notStartTask(Task task){
	// Clears the review so a finish milestone under review is back to not started with review OK.
	task.setStatusCode(ActivityStatus.TK_NotStart);			
	task.setReviewType(ReviewStatus.RV_OK);
	task.setReviewEndDate(null);
	taskDao.save(task);

}

/**
 * finish the task on the activity end date (finish milestones) or start date (other milestones).
 * @param summary
 * @param task
 */
private void finishTaskOnDates(IDrTaskSummary summary, Task task){
	Date finishDate;
	ActivityType activityType = ActivityType.convertToEnum(summary.getTaskType());
	// A finish milestone finishes on the summary's end date, any other milestone on its start
	// date; both actual dates get that same date. Example: a start milestone with start day 3 gets
	// actual start and end day 3.
	if( activityType == ActivityType.TT_FinMile){
		finishDate = summary.getEndDate();
	} else {
		finishDate = summary.getStartDate();
	}
	task.setActEndDate(finishDate);
	task.setActStartDate(finishDate);			
	task.setRestartDate(null);
	task.setReendDate(null);
	taskDao.save(task);				
}

/**
 * Marks a not started task active and updates the actual dates of its resources.
 * @param summary the summary object initialized appropriately for the new state of the task. 
 * @param rsrcStartDate the remaining start date of the primary resource 
 */
private void activateTaskAndResources(IDrTaskSummary summary, Task task, Date rsrcStartDate){
	/* get new status */
	ReviewStatus reviewTypeRequestedInProcess= ReviewStatus.convertToEnum(summary.getReviewType());

	/* set dates for new status */
	task.setActStartDate(task.getRestartDate());
	// The actual start was already taken from the remaining start; review end and actual end are
	// cleared.
	task.setReviewEndDate(null);
	task.setActEndDate(null);
	task.setStatusCode(ActivityStatus.TK_Active);
	task.setReviewType(reviewTypeRequestedInProcess);
	taskDao.save(task);

	List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(NumericNullConversions.intToInteger(summary.getTaskId()));
	TaskResource resource=null;
	for(Iterator it = taskResources.iterator();it.hasNext();){// all resources of the task
      resource =(TaskResource)it.next();
		// Each assignment takes its remaining start as actual start only when the primary
		// assignment's remaining start is on or before the summary's remaining start; e.g. primary
		// day 4 and summary day 5 sets it, primary day 6 does not. Both dates must be non-null.
		if(rsrcStartDate.compareTo(summary.getRestartDate())<=0){
			resource.setActStartDate(resource.getRestartDate());
		}				  
		resource.setActEndDate(null);
		taskResourceDao.save(resource);
	}	
}

/**
 * Performs the same task and assignment steps as activateTaskAndResources.
 */
private void activateTaskWithResources(IDrTaskSummary summary, Task task, Date rsrcStartDate, boolean useNotEmpact){
    /* get new status */
	ReviewStatus reviewTypeRequestedInProcess= ReviewStatus.convertToEnum(summary.getReviewType());

	task.setActStartDate(task.getRestartDate());
	task.setReviewEndDate(null);
	task.setActEndDate(null);
	task.setStatusCode(ActivityStatus.TK_Active);
	task.setReviewType(reviewTypeRequestedInProcess);

	taskDao.save(task);
	List taskResources =  taskResourceDao.getTaskResourcesbyTaskId(NumericNullConversions.intToInteger(summary.getTaskId()));
	TaskResource resource=null;
	for(Iterator it = taskResources.iterator();it.hasNext();){// all resources of the task
      resource =(TaskResource)it.next();
      if(rsrcStartDate.compareTo(summary.getRestartDate())<=0){
		resource.setActStartDate(resource.getRestartDate());
      }				  
      resource.setActEndDate(null);
      taskResourceDao.save(resource);
	}			
}

/**
 * Only assignments with curve id defaultCurveId are processed; a null or empty result returns at
 * once and null entries are skipped.
 */
private void applyCurveValues(IDrTaskSummary summary){
	List taskResources =  taskResourceDao.getTaskResourceByTaskIdAndCurvId(NumericNullConversions.intToInteger(summary.getTaskId()), defaultCurveId);
	if(taskResources == null || taskResources.isEmpty())
		return;
	TaskResource resource=null;
	Iterator it = taskResources.iterator();
	while (it != null && it.hasNext())
	{// all resources of the task with this curve
		resource =(TaskResource)it.next();

		if(resource == null)
			continue;

		applyRemainCurve(resource);
	}

}

// moves the remaining curve (prefixed by the remaining lag) onto the actual curve
private void applyRemainCurve(TaskResource resource){
	
	if(resource == null)
		return;

	// Both curve strings are compared with "" below, so an empty string means no curve.
	String actCrv = resource.getActualCrv();
	String remainCurve;
	
	BigDecimal remainVal = null;
	// A positive remaining lag is written in front of the remaining curve as "0:" followed by the
	// lag.
	if(resource.getRelagDrtnHrCnt()!= null && resource.getRelagDrtnHrCnt().compareTo(new BigDecimal(0))>0 ){
		
		// A fractional lag is truncated to three decimals and a whole lag shown with one, e.g. 2.5
		// gives "0:2.500" and 4 gives "0:4.0".
		if(resource.getRelagDrtnHrCnt().doubleValue()-resource.getRelagDrtnHrCnt().longValue()>0)
			remainVal =  resource.getRelagDrtnHrCnt().setScale(3, RoundingMode.DOWN);
		else
			remainVal =  resource.getRelagDrtnHrCnt().setScale(1, RoundingMode.HALF_DOWN);
		
   		remainCurve="0:" + remainVal.toPlainString() ;
		
   		// A non-empty remaining curve is appended after ";", e.g. lag 4 and remaining curve R give
   		// "0:4.0;R".
   		if(!"".equals(resource.getRemainCrv())){
   			remainCurve += ";" + resource.getRemainCrv();
   		}
								
	}
	else{
		remainCurve = resource.getRemainCrv();
	}
	
	// Nothing to move, so neither curve is changed or saved.
	if("".equals(remainCurve)){
	 return;
	 }
	
	// An empty actual curve is replaced; otherwise the remaining curve is appended with ";", e.g.
	// actual A and remaining R give "A;R".
	if("".equals(actCrv)){
		actCrv = remainCurve;
	}
	else{
		actCrv = actCrv + ";" + remainCurve;
	}						

	setActualCurve(resource, actCrv);
}

/**
 * The remaining curve is reset to "" after the move, so applying the curves again does not append
 * the same part twice.
 */
private void setActualCurve(TaskResource resource, String actualCurve){
	resource.setActualCrv(actualCurve);
	resource.setRemainCrv("");
    taskResourceDao.save(resource);							 
}

/**
 * Sets the same failure values that updateTaskSummary writes inline for a missing task: code 3 and
 * its detail text.
 */
private static IDrStatus noTaskStatus(IDrStatus status){
	status.setSuccess(false);
	status.setStatusCode(3);  
	status.setDetail("No task associated with the taskId in IDrTaskSummary");  
	return status;
}
	 
/**
 * NoResultException gives an empty name; any other exception propagates to the caller.
 */
private String getProjectNodeName(Integer projId){
	try{
		return projectWBSDao.loadProjectNodeName(projId);
	}catch(NoResultException e){
		return "";
	}
}

@Override
@Transactional(readOnly=true)
public IDrTaskSummary getTaskSummaryById(IDrTaskSummary taskSummary){
	
	// The ids from the summary are boxed; the resource id comes from the session.
	Integer taskId = NumericNullConversions.intToInteger( taskSummary.getTaskId());
	Integer taskRsrcId = NumericNullConversions.intToInteger(taskSummary.getTaskRsrcId());
	Integer projectId = NumericNullConversions.intToInteger(taskSummary.getProjId());
	Integer rsrcId = session.getResourceId();
	Object object = taskDao.getTaskById(taskId, projectId, taskRsrcId, rsrcId);
	// An assignment id is expected whenever it is not 0, and the returned row must then hold a
	// TaskResource.
	boolean scenario = ((taskRsrcId!=0)? true : false);
	
	// Any result that is not an Object[] of the expected types gives null.
	if(!isTaskRow(object, scenario))
		return null;
	
	Object[] o = (Object[])object;
	Task task = (Task)o[0];
	Project project = (Project)o[1];
	// The assignment is read only when the row has a third element.
	TaskResource taskRsrc = (o.length > 2)?(TaskResource)o[2]:null;

	DrTaskSummary summary = new DrTaskSummary();
	summary.setTaskId(task.getTaskId());
	summary.setTaskName(task.getTaskName());
	summary.setTaskCode(task.getTaskCode());
	summary.setStatusCode(task.getStatusCode().dbValue());
	summary.setReviewType(task.getReviewType().dbValue());

	summary.setStartDate(task.getActStartDate());
	summary.setEndDate(task.getActEndDate());		
	summary.setRestartDate(task.getRestartDate());
	summary.setReendDate(task.getReendDate());			
	summary.setExpectEndDate(task.getExpectEndDate());
	summary.setReviewEndDate(task.getReviewEndDate());
	// Resource start and end come from the task's target dates here, unlike toRsrcSummary, which
	// uses the assignment's targets.
	summary.setRsrcStartDate(task.getTargetStartDate());
	summary.setRsrcEndDate(task.getTargetEndDate());	

	// Priority must be non-null here, unlike in toTaskSummary.
	summary.setPriorityType(task.getPriorityType().dbValue());
	summary.setDurationType(task.getDurationType().dbValue());

	summary.setProjId(project.getProjId());

	// The project name is loaded only when a project id was given; a missing node gives "".
	if(projectId!=null)
	   summary.setProjName(getProjectNodeName(projectId));

	summary.setRsrcId(NumericNullConversions.integerToInt(task.getResourceId()));		

	// Nulls are converted by bigDecimalTodouble instead of the -99 used in toTaskSummary.
	summary.setTotalFloatHrCnt(NumericNullConversions.bigDecimalTodouble( task.getTotalFloatHrCnt()));
	summary.setTargetDrtnHrCnt(NumericNullConversions.bigDecimalTodouble(task.getTargetDrtnHrCnt()));
	summary.setCriticalDrtnHrCnt(NumericNullConversions.bigDecimalTodouble(project.getCriticalDrtnHrCnt()));

	summary.setRevCompleteFlag(project.getAllowCompleteFlag());

	summary.setProjShortName(project.getProjShortName());


	// The WBS name comes from Fields.getWBSName; description, OBS name and project status are also
	// read from the task's WBS.
	if(task.getProjectWBS()!=null)
	summary.setWbsName(Fields.getWBSName(task.getProjectWBS()));
	summary.setWbsDescription( task.getProjectWBS().getWbsName());
	summary.setObsName(task.getProjectWBS().getObs().getObsName());

	summary.setChngEffCmpPctFlag(project.getChngEffCmpPctFlag());
	
	summary.setProjCheckoutFlag((project.getCheckoutFlag()?"Y":"N"));
	summary.setTaskType(task.getTaskType().dbValue());
	summary.setCompletePctType(task.getCompletePctType().dbValue());
	summary.setSuspendDate(task.getSuspendDate());
	summary.setResumeDate(task.getResumeDate());
	summary.setRsrcEditAsgnActDtFlag(project.getTsRsrcMarkActFinishFlag());
	summary.setProjStatusCode(task.getProjectWBS().getStatusCode().dbValue());

	// Without an assignment the id is 0.
	summary.setTaskRsrcId((taskRsrc!=null)?taskRsrc.getTaskrsrcId().intValue():0);
	// The non-work type id is -99 unless the assignment id is -99, in which case the caller's
	// value is carried over.
	if(summary.getTaskRsrcId()!=-99)
	  summary.setNonworkTypeId(-99);
	else
		summary.setNonworkTypeId(taskSummary.getNonworkTypeId());

	if(taskRsrc!=null && taskRsrc.getRole()!=null){
		summary.setRoleShortName(taskRsrc.getRole().getRoleShortName());
		summary.setRoleName(taskRsrc.getRole().getRoleName());
	}
    // Both completion flags are false when there is no assignment.
    summary.setTaskRsrcMarkedComplete((taskRsrc!=null)? taskRsrc.getTsPendActEndFlag() : false);
	summary.setTaskRsrcComplete((taskRsrc!=null)? taskRsrc.getActEndDate()!=null : false);

    Fields.setStartEndByStatus(task, summary);
	
	Calendar calendar = task.getCalendar();
	summary.setDayHrCnt(calendar.getDayHrCnt().doubleValue());
	summary.setWeekHrCnt(calendar.getWeekHrCnt().doubleValue());
	summary.setMonthHrCnt(calendar.getMonthHrCnt().doubleValue());
	summary.setYearHrCnt(calendar.getYearHrCnt().doubleValue());

	return summary;
}


/**
 * Checks the element types of the row; the third element is only tested when scenario is true, so
 * [Task, Project] passes with scenario false.
 */
private static boolean isTaskRow(Object object, boolean scenario){
	if(!(object instanceof Object[]))
		return false;
	Object[] o = (Object[])object;
	if(o[0] instanceof Task && o[1] instanceof Project 
			&& ((scenario)?(o[2] instanceof TaskResource):true))
		return true;
	return false;
}

/**
 * Maps a step row to DrTaskMemo: task and project ids, sequence, proc id, completion flag, name,
 * description, and weight and percent converted by bigDecimalTodouble.
 */
private static DrTaskMemo toProcMemo(TaskProc rec){
	DrTaskMemo m = new DrTaskMemo();
	m.setTaskId(rec.getTask().getTaskId());
	m.setSeqNum(rec.getSeqNumber());			
	m.setProcId(rec.getProcId());
	m.setCompleteFlag(rec.getCompleteFlag());						
	m.setMemoName(rec.getProcName());
	m.setSimulatedDesc(false);
	m.setMemoDesc(rec.getProcDescription());
	m.setProc_Wt(NumericNullConversions.bigDecimalTodouble(rec.getProcWt()));

	m.setCompletePct(NumericNullConversions.bigDecimalTodouble(rec.getCompletePct()));
	m.setProjId(rec.getTask().getProject().getProjId());
	return m;		
}

@Override
@SuppressWarnings("rawtypes")
@Transactional(readOnly=true)
public List getTaskProcs(int taskId){
	// Builds the same DrTaskMemo fields as toProcMemo for each step of the task, in DAO order; a
	// task with no steps gives an empty list.
	List memos = new ArrayList();
	for(Iterator it = taskProcDao.getTaskProcs(taskId).iterator(); it.hasNext();){					
		TaskProc rec = (TaskProc)it.next();
		DrTaskMemo m = new DrTaskMemo();
		m.setTaskId(rec.getTask().getTaskId());
		m.setSeqNum(rec.getSeqNumber());			
		m.setProcId(rec.getProcId());
		m.setCompleteFlag(rec.getCompleteFlag());						
		m.setMemoName(rec.getProcName());
		m.setSimulatedDesc(false);
		m.setMemoDesc(rec.getProcDescription());
		m.setProc_Wt(NumericNullConversions.bigDecimalTodouble(rec.getProcWt()));
		m.setCompletePct(NumericNullConversions.bigDecimalTodouble(rec.getCompletePct()));
		m.setProjId(rec.getTask().getProject().getProjId());
		memos.add(m);							
	}
	return memos;		
}	
}
