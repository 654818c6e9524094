package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTaskRsrc;
import com.pelsavia.pr.common.dataif.IDrTimesheetTask;
import com.pelsavia.pr.common.datarec.DrStatus;
import com.pelsavia.pr.common.datarec.DrTimesheetTask;
import com.pelsavia.pr.dao.GenericDao;
import com.pelsavia.pr.dao.ResourceDao;
import com.pelsavia.pr.dao.ResourceHourDao;
import com.pelsavia.pr.dao.ResourceRateDao;
import com.pelsavia.pr.dao.TaskDao;
import com.pelsavia.pr.dao.TaskResourceDao;
import com.pelsavia.pr.dao.TimesheetDao;
import com.pelsavia.pr.dao.TimesheetPeriodDao;
import com.pelsavia.pr.model.Project;
import com.pelsavia.pr.model.ResourceHour;
import com.pelsavia.pr.model.Roles;
import com.pelsavia.pr.model.Task;
import com.pelsavia.pr.model.TaskResource;
import com.pelsavia.pr.model.Timesheet;
import com.pelsavia.pr.model.TimesheetId;
import com.pelsavia.pr.model.TimesheetPeriod;
import com.pelsavia.pr.model.enums.ActivityStatus;
import com.pelsavia.pr.model.enums.DurationType;
import com.pelsavia.pr.model.enums.ResourceType;
import com.pelsavia.pr.services.AddActivitiesService;
import com.pelsavia.pr.services.Session;
import com.pelsavia.common.ByteEncoder;
import com.pelsavia.common.Guid;
import com.pelsavia.pr.utils.NumericNullConversions;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

/**
 * Performs the bulk operations associated with adding labor and non-labor activities
 * to a timesheet.
 */
public class AddActivitiesServiceImpl implements AddActivitiesService {

    private Session session;
    private TimesheetDao timesheetDao;
    private TimesheetPeriodDao timesheetPeriodDao;
    private ResourceDao resourceDao;
    private TaskDao taskDao;
    private TaskResourceDao taskResourceDao;
    private ResourceRateDao resourceRateDao;
    private GenericDao rolesDao;
    private ResourceHourDao hoursDao;

    /**
     * Sets the session.
     * 
     * @param session - the session
     */
    @Resource
    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * Sets the resource dao.
     * 
     * @param resourceDao - the resource dao
     */
    @Resource
    public void setResourceDao(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }

    /**
     * Sets the task dao.
     * 
     * @param taskDao - the task dao
     */
    @Resource
    public void setTaskDao(TaskDao taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * Sets the task resource dao.
     * 
     * @param taskResourceDao - the task resource dao
     */
    @Resource
    public void setTaskResourceDao(TaskResourceDao taskResourceDao) {
        this.taskResourceDao = taskResourceDao;
    }

    /**
     * Sets the resource rate dao.
     * 
     * @param resourceRateDao - the resource rate dao
     */
    @Resource
    public void setResourceRateDao(ResourceRateDao resourceRateDao) {
        this.resourceRateDao = resourceRateDao;
    }

    /**
     * Sets the roles dao.
     * 
     * @param rolesDao - the roles dao
     */
    @Resource
    public void setRolesDao(GenericDao rolesDao) {
        this.rolesDao = rolesDao;
    }

    /**
     * Sets the resource hours dao.
     * 
     * @param hoursDao - the resource hours dao
     */
    @Resource
    public void setHoursDao(ResourceHourDao hoursDao) {
        this.hoursDao = hoursDao;
    }

    /**
     * Sets the timesheet period dao.
     * 
     * @param timesheetPeriodDao - the timesheet period dao
     */
    @Resource
    public void setTimesheetPeriodDao(TimesheetPeriodDao timesheetPeriodDao) {
        this.timesheetPeriodDao = timesheetPeriodDao;
    }

    /**
     * Sets the timesheet dao.
     * 
     * @param timesheetDao - the timesheet dao
     */
    @Resource
    public void setTimesheetDao(TimesheetDao timesheetDao) {
        this.timesheetDao = timesheetDao;
    }

    /**
     * Iterates through the list of tasks, assigning the logged-in resource to each,
     * then adding those task assignments to the user's timesheet if all assignments
     * succeeded.
     * Returns a list containing a status object for the bulk add as a whole, followed
     * by the timesheet task created for each added assignment. If the status object for
     * the bulk add is failure, then none of the activities were added. If it's success,
     * then all of the activities were added.
     * @param tsId - the id of the timesheet to which the activity should be added
     * @param list - the list of tasks with which a resource should be associated (assigned)
     * @return a list of status objects
     */
    @Override
	@Transactional
    public List assignAndAddActivities(int tsId, List list) {
        // Results start with one overall status, then one timesheet task per assignment loaded
        // back, so callers read element 0 before anything else.
        List results = new ArrayList();

        List taskIds = new ArrayList();
        List statusObjectIds = new ArrayList();

        // The task ids are collected but not read again in this method.
        for(Iterator i = list.iterator(); i.hasNext();) {
            IDrTaskRsrc taskResource = (IDrTaskRsrc)i.next();
            taskIds.add(taskResource.getTaskId());
        }

        // The overall status starts as success with code 6 and drops to failure with code 7 if any
        // single assignment fails, the same codes assignActivity uses.
        IDrStatus addActivityStatus = new DrStatus();
        addActivityStatus.setSuccess(true);
        addActivityStatus.setStatusCode(6);

        //assign the activities
        List assignStatusList = assignActivities(list);

        //iterate through the assignment results.
        //If any assignment fails, then addActivityStatus must be set to failed.
        for(Iterator i = assignStatusList.iterator(); i.hasNext();) {
            IDrStatus status = (IDrStatus)i.next();

            if(!status.getSuccess()) {
                addActivityStatus.setSuccess(false);
                addActivityStatus.setStatusCode(7);

            } else {
                statusObjectIds.add(status.getStatusObjectId());
            }
        }

        // The overall status is added even on failure, so the result list is never empty.
        results.add(addActivityStatus);

        //if the master assignment activity was successful, then find the taskId and taskrsrcId
        //of each of the successful assignments, from the statusObjectIds list, and add them to
        //the timesheet.
        if(addActivityStatus.getSuccess()) {
            Integer resourceId = session.getResourceId();
            TaskResource taskResource;

            // The resource is looked up once for the whole batch and reused for every query.
            com.pelsavia.pr.model.Resource resource = (com.pelsavia.pr.model.Resource) resourceDao.get(resourceId);
            //find the TaskResources corresponding with the statusObjectIds
            Collection trs = loadAssignmentsForResource(resource, statusObjectIds);

            List newTsTasks = new ArrayList();
            DrTimesheetTask newTimesheetTask;
            Integer taskId;
            Integer taskrsrcId;
            Integer projId;

            for(Iterator i = trs.iterator(); i.hasNext();) {
                taskResource = (TaskResource)i.next();

                taskId = taskResource.getTask().getTaskId();
                taskrsrcId = taskResource.getTaskrsrcId();
                projId = taskResource.getProject().getProjId();

                //create the task to add to the timesheet
                newTimesheetTask = (DrTimesheetTask)newTimesheetTask(tsId, taskId, taskrsrcId, projId);

                //add the new task to the list that will get added to the timesheet
                newTsTasks.add(newTimesheetTask);

                //add the new timesheet task to the results
                results.add(newTimesheetTask);
            }

            //now go through the newTsTasks list and add them to the timesheet
            addActivitiesToTimesheet(newTsTasks);
        }

        return results;
    }

    /**
     * Builds a timesheet entry for a project activity: non-work type -99 marks it as not a
     * non-work entry, and the duplicate check flag is always on.
     */
    private static IDrTimesheetTask newTimesheetTask(int tsId, Integer taskId,
                                                     Integer taskRsrcId, Integer projId) {
        IDrTimesheetTask retObj = new DrTimesheetTask();

        retObj.setTsId(tsId);
        retObj.setTaskId(taskId);
        retObj.setTaskRsrcId(taskRsrcId);
        retObj.setProjId(projId);
        retObj.setNonworkTypeId(-99);
        retObj.setCheckExist(true);

        return retObj;
    }

    /*
      Loads the assignments between the resource and the given task resource ids
      in batches of 200 ids.
    */
    private List loadAssignmentsForResource(com.pelsavia.pr.model.Resource resource,
                List statusObjectIds) {

        List tasks = new ArrayList();

        // The ids are split into slices of at most 200 per query. Example: 450 ids give three
        // queries, for ids 0 to 199, 200 to 399 and 400 to 449.
        int size = statusObjectIds.size();
        int batchSize = 200;

        for (int i = 0; i < (1 + size / batchSize); i++) {
            int start = i*batchSize;
            int end = (i+1)*batchSize;
            // The last slice is cut at the list size so subList stays in range.
            if( end > size)
                end = size;

            List truncList = statusObjectIds.subList(start, end);
            tasks.addAll(taskResourceDao.getAssignmentsBetweenResourceAndTasks(resource, truncList));
        }

        return tasks;
    }

    /**
     * Iterates through the list of tasks, assigning the logged-in resource to each.
     * Returns a list of status objects, a status object for each entry in the list of
     * tasks.
     * @param list - the list of tasks to which a resource should be assigned
     * @return a list of status objects
     */
    @Override
	@Transactional
    public List assignActivities(List list) {
        List results = new ArrayList();
        IDrStatus status;

        // Null and empty input both give an empty list, not null.
        if(list == null || list.isEmpty()) {
            return results;
        }

        // Results keep the order of the input, one status per task.
        for(Iterator i = list.iterator(); i.hasNext();) {
            IDrTaskRsrc taskInfo = (IDrTaskRsrc)i.next();
            status = assignActivity(taskInfo);
            results.add(status);
        }

        return results;
    }

    /**
     * Creates one assignment of the session's resource to the given task, updates the task's work
     * totals and saves both. Failures are reported in the returned status rather than thrown.
     */
    private IDrStatus assignActivity(IDrTaskRsrc taskInfo) {
        IDrStatus retObj = new DrStatus();
        Roles role;
        Task task;

        Integer resourceId = session.getResourceId();
        com.pelsavia.pr.model.Resource resource = (com.pelsavia.pr.model.Resource) resourceDao.get(resourceId);
        // A missing resource for the session fails with code 3 before any task lookup.
        if(resource == null) {
            retObj.setSuccess(false);
            retObj.setStatus("Unknown error");
            retObj.setDetail("Please contact the system administrator");
            retObj.setStatusCode(3);
            return retObj;
        }

        Integer roleId = taskInfo.getRoleId();
        Integer taskId = taskInfo.getTaskId();

        task = (Task)taskDao.get(taskId);
        if (task == null) {
            //Activity Not Found
            retObj.setSuccess(false);
            retObj.setDetail("The selected Activity was not found in the database. Database ID = " + taskId);
            retObj.setStatus("Activity Not Found");
            retObj.setStatusCode(3);
            return retObj;
        }

        // Completed activities cannot take new resources; this is the one failure here that uses
        // code 7.
        if(task.getStatusCode() == ActivityStatus.TK_Complete) {
            retObj.setSuccess(false);
            retObj.setStatusCode(7);
            retObj.setStatus("Complete");
            retObj.setDetail("This activity is complete and cannot be assigned additional resources.");
            return retObj;
        }

        Project project = task.getProject();
        Integer acctId = project.getAcctId();
        // An account id of 0 is stored as null on the assignment.
        if (acctId != null && acctId.equals(0)) {
            acctId = null;
        }

        Date currentDate = new Date();
        // Only the first rate returned for today is used; with no rates the cost per unit is 0.
        List rates = resourceRateDao.loadCostPerQuantities(resourceId, currentDate);
        BigDecimal rate = new BigDecimal(0);
        if(rates != null && !rates.isEmpty()) {
            rate = (BigDecimal)rates.get(0);
        }

        //If the task has no active labor resources, then Task.Target Drtn Hr Cnt is
        //multiplied by the activity assignment's Target Qty/Hr

        List taskResources = taskResourceDao.getLaborResourcesForTask(task);
        // An activity with no labor assignments takes the full activity quantities; one that
        // already has labor only adds to its work totals.
        boolean hasLaborResources = (taskResources == null || taskResources.isEmpty()) ? false : true;

        // A null overtime factor or null default units per hour on the resource becomes 0, so the
        // multiplications below never see null.
        BigDecimal overtimeFactor = new BigDecimal(0);
        if(resource.getOtFactor() != null) {
            overtimeFactor = resource.getOtFactor();
        }
        BigDecimal defQtyPerHour = resource.getDefQtyPerHour();
        if(defQtyPerHour == null) {
            defQtyPerHour = new BigDecimal(0);
        }
        BigDecimal targetQtyPerHr = defQtyPerHour;
        Date targetStartDate = task.getTargetStartDate();
        Date targetEndDate;
        Date restartDate = task.getRestartDate();
        Date reendDate;
        Date actualStartDate = task.getActStartDate();
        Date actualEndDate = task.getActEndDate();
        BigDecimal actualRegQty = new BigDecimal(0);
        BigDecimal actualOTQty = new BigDecimal(0);
        BigDecimal targetLagDrtnHrCnt = new BigDecimal(0);
        BigDecimal remainQtyPerHr = defQtyPerHour;
        BigDecimal relagDrtnHrCnt = new BigDecimal(0);
        BigDecimal remainQty;
        BigDecimal remainWork;
        BigDecimal targetWork;
        BigDecimal targetQty;

        boolean hasNoActiveResources = !hasLaborResources;
        boolean costQtyLinkFlag = true;

        // Fixed duration: units per hour stay at the resource default and quantity is hours times
        // rate. Example: 40 remaining hours at 2 per hour give a remaining quantity of 80.
        if (task.getDurationType() == DurationType.DT_FixedDrtn) {
            targetQtyPerHr = defQtyPerHour;
            remainQtyPerHr = defQtyPerHour;
            reendDate = task.getReendDate();
            remainQty = task.getRemainDrtnHrCnt().multiply(remainQtyPerHr);
            targetEndDate = task.getTargetEndDate();

            if (hasNoActiveResources) {
                targetQty = task.getTargetDrtnHrCnt()
                        .multiply(targetQtyPerHr);
                targetWork = targetQty;
                remainWork = remainQty;
            }
            else {

                // Among activities that already have labor, only one not yet started gets a target
                // quantity; a started one gets 0 and its target end set to its target start.
                if (task.getStatusCode() == ActivityStatus.TK_NotStart) {
                    targetEndDate = task.getTargetEndDate();
                    targetQty = task.getTargetDrtnHrCnt()
                            .multiply(targetQtyPerHr);
                }
                else {
                    targetEndDate = task.getTargetStartDate();
                    targetQty = BigDecimal.ZERO;
                }
                // The new quantities are added on top of the work already on the activity.
                targetWork = task.getTargetWorkQty().add(targetQty);
                remainWork = task.getRemainWorkQty().add(remainQty);
            }
        }
        else {
            if (hasNoActiveResources) {
                targetEndDate = task.getTargetEndDate();
                reendDate = task.getReendDate();

                // With no labor yet, a zero work total is rebuilt from duration times the default
                // rate; otherwise the existing work becomes this assignment's quantity.
                if (task.getTargetWorkQty().compareTo(BigDecimal.ZERO) == 0) {
                    targetWork = task.getTargetDrtnHrCnt()
                            .multiply(defQtyPerHour);
                }
                else {
                    targetWork = task.getTargetWorkQty();
                }
                targetQty = targetWork;

                if (task.getRemainWorkQty().compareTo(BigDecimal.ZERO) == 0) {
                    remainWork = task.getRemainDrtnHrCnt()
                            .multiply(defQtyPerHour);
                }
                else {
                    remainWork = task.getRemainWorkQty();
                }
                remainQty = remainWork;

                // Units per hour are derived only for positive durations. Example: target work 80
                // over 40 target hours gives 2 per hour. A zero or negative duration keeps the
                // default.
                if (task.getTargetDrtnHrCnt().compareTo(BigDecimal.ZERO) == 1) {
                    targetQtyPerHr = targetWork.divide(task.getTargetDrtnHrCnt(), MathContext.DECIMAL64);
                }
                else {
                    targetQtyPerHr = defQtyPerHour;
                }
                if (task.getRemainDrtnHrCnt().compareTo(BigDecimal.ZERO) == 1) {
                    remainQtyPerHr = remainWork.divide(task.getRemainDrtnHrCnt(), MathContext.DECIMAL64);
                }
                else {
                    remainQtyPerHr = defQtyPerHour;
                }
            }
            else {
                // Other duration types with labor already assigned add a zero quantity and leave
                // the activity's work totals unchanged.
                targetEndDate = task.getTargetStartDate();
                reendDate = task.getRestartDate();
                targetQty = BigDecimal.ZERO;
                remainQty = BigDecimal.ZERO;
                remainQtyPerHr = defQtyPerHour;
                targetQtyPerHr = defQtyPerHour;
                targetWork = task.getTargetWorkQty();
                remainWork = task.getRemainWorkQty();
            }
        }

        TaskResource taskResourceToSave =  new TaskResource();
        taskResourceToSave.setResource(resource);
        taskResourceToSave.setResourceId(resourceId);
        taskResourceToSave.setTask(task);
        taskResourceToSave.setProject(task.getProject());

        // Account id is null when the project has none or has 0.
        taskResourceToSave.setAcctId(acctId);

        taskResourceToSave.setRsrcType(resource.getResourceType());
        taskResourceToSave.setOtFactor(overtimeFactor);

        taskResourceToSave.setCostPerQty(rate);

        taskResourceToSave.setTargetQtyPerHr(targetQtyPerHr);
        taskResourceToSave.setTargetLagDrtnHrCnt(targetLagDrtnHrCnt);
        taskResourceToSave.setTargetQty(targetQty);
        taskResourceToSave.setTargetStartDate(targetStartDate);
        taskResourceToSave.setTargetEndDate(targetEndDate);

        taskResourceToSave.setActRegQty(actualRegQty);
        taskResourceToSave.setActOtQty(actualOTQty);

        taskResourceToSave.setActStartDate(actualStartDate);
        taskResourceToSave.setActEndDate(actualEndDate);

        taskResourceToSave.setRemainQtyPerHr(remainQtyPerHr);
        taskResourceToSave.setRelagDrtnHrCnt(relagDrtnHrCnt);
        taskResourceToSave.setRemainQty(remainQty);

        taskResourceToSave.setRestartDate(restartDate);
        taskResourceToSave.setReendDate(reendDate);

        //a role id of -99 means no role is set
        if(roleId.intValue() != -99) {
            //load the role
            role = (Roles)rolesDao.get(roleId);
            taskResourceToSave.setRole(role);
        }

        // Each new assignment gets a fresh compressed GUID.
        Guid guidGenerator = new Guid();
        String guid = String.valueOf(ByteEncoder.encode(guidGenerator.toByteArray()));
        taskResourceToSave.setGuid(guid);

        // The resource's default cost link flag is stored as "Y" or "N".
        Boolean costQtyLinkValue = (resource.getDefCostQtyLinkFlag() ? Boolean.TRUE : Boolean.FALSE);
        costQtyLinkFlag = costQtyLinkValue.booleanValue();
        String linkFlag = costQtyLinkFlag ? "Y" : "N";
        taskResourceToSave.setCostQtyLinkFlagValue(linkFlag);

        // Costs are set only when linked: cost is rate times quantity. Example: rate 50 and
        // remaining quantity 80 give a remaining cost of 4000. When not linked, the costs stay
        // unset.
        if(costQtyLinkFlag) {
            //set costs per qty
            BigDecimal cost_remain = rate.multiply(remainQty);
            BigDecimal cost_target = rate.multiply(targetQty);

            taskResourceToSave.setRemainCost(cost_remain);
            taskResourceToSave.setTargetCost(cost_target);
        }

        // The saved object is used for the id, since the generated id comes back on it; that id is
        // what assignAndAddActivities later loads.
        taskResourceToSave = (TaskResource)taskResourceDao.save(taskResourceToSave);
        retObj.setStatusObjectId(taskResourceToSave.getTaskrsrcId());

        // Activity work totals are written after the assignment is saved, in the same transaction.
        task.setTargetWorkQty(targetWork);
        task.setRemainWorkQty(remainWork);

        if(resource.getResourceType() != null) {
            com.pelsavia.pr.model.Resource existingResource = task.getResource();

            //set the task labor resource_id if there is currently no resource assigned, and
            // the current resource is a labor.
            if(existingResource == null && resource.getResourceType() == ResourceType.RT_Labor) {
                task.setResource(resource);
                task.setResourceId(resourceId);
            }
        }

        taskDao.save(task);

        // Success uses code 6 and an empty detail.
        retObj.setSuccess(true);
        retObj.setStatusCode(6);
        retObj.setStatus("Success");
        retObj.setDetail("");

        return retObj;
    }

    /**
     * Iterates through the list of tasks, adding each to the user's timesheet.
     * Any exceptions encountered are printed to the console and rethrown, so the
     * transaction is rolled back.
     * @param list - the tasks to add to the user's timesheet
     */
    @Override
	@Transactional
    public void addActivitiesToTimesheet(List list) {
        // Any exception in the loop is printed and rethrown, so entries saved before it are rolled
        // back and later ones are not tried.
        try {
            if (list == null || list.isEmpty()) {
                return;
            }
            Collection timesheetTasks;
            IDrTimesheetTask task;
            boolean taskExists;
            ResourceHour rh;
            int taskRsrcId;
            TaskResource taskResource;
            TimesheetPeriod timesheetPeriod;
            com.pelsavia.pr.model.Resource myResource;
            Timesheet timesheet;
            TimesheetId timesheetId;

            for (Iterator i = list.iterator(); i.hasNext(); ) {
                task = (IDrTimesheetTask) i.next();

                // Null entries are skipped.
                if (task == null) {
                    continue;
                }

                taskExists = false;

                // With the check flag off, the entry is added without looking for duplicates.
                if (task.getCheckExist()) {
                    Integer resourceId = session.getResourceId();

                    //load the assigned activities for this resource and timesheet period
                    timesheetTasks = hoursDao.getHoursWithYesTaskTimesheetFlag(task.getTsId(), resourceId, false);
                    ResourceHour rhour;
                    TaskResource trsrc;

                    if (timesheetTasks != null) {
                        for (Iterator i2 = timesheetTasks.iterator(); i2.hasNext(); ) {
                            rhour = (ResourceHour) i2.next();
                            // A non-work type of -99 marks a project activity: it is a duplicate
                            // only when both the project id and the assignment id match an
                            // existing row.
                            if (task.getNonworkTypeId() == -99) {
                                //compare tasks using project id and task resource id
                                if (rhour.getProjectId() == null ||
                                    !rhour.getProjectId().equals(
                                            task.getProjId())) {
                                    continue;
                                }
                                else {
                                    //If we found a matching task, then we are done
                                    //searching and the task cannot be added

                                    Integer trs_id = null;
                                    // Rows with no assignment cannot match a project activity, so
                                    // the search goes on.
                                    trsrc = rhour.getTaskResource();
                                    if (trsrc != null) {
                                        trs_id = trsrc.getTaskrsrcId();
                                    }
                                    else {
                                        continue;
                                    }

                                    if(trs_id.equals(
                                            task.getTaskRsrcId())) {
                                        taskExists = true;
                                        break;
                                    }
                                    else {
                                        continue;
                                    }
                                }
                            }
                            else {
                                //compare tasks using nonwork type id
                                if (Integer.valueOf(task.getNonworkTypeId()).
                                    equals(rhour.getNonWorkTypeId())
                                    && rhour.getProjectId().equals(-99)) {

                                    //If the matching entry has no task resource
                                    //(none at all, or an id of -99), then the task
                                    //already exists and cannot be added.
                                    trsrc = rhour.getTaskResource();
                                    if (trsrc == null || trsrc.getTaskrsrcId().equals(-99)) {
                                        taskExists = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                //the task does not exist in the timesheet and thus can be added
                if (!taskExists) {

                    rh = new com.pelsavia.pr.model.ResourceHour();

                    // The new row's kind follows the assignment id rather than the non-work type:
                    // any id other than -99 makes a project row, and -99 makes a non-work row with
                    // project -99.
                    if (task.getTaskRsrcId() != -99) {
                        rh.setProjectId(NumericNullConversions.intToInteger(task.getProjId()));

                        taskRsrcId = task.getTaskRsrcId();
                        TaskResource existingTaskResource = (TaskResource) taskResourceDao.
                                get(taskRsrcId);

                        // When the assignment is not found, a bare object holding only the id is
                        // attached so the row still points at that id.
                        if (existingTaskResource != null) {
                            rh.setTaskResource(existingTaskResource);
                        }
                        else {
                            taskResource = new TaskResource();
                            taskResource.setTaskrsrcId(taskRsrcId);
                            rh.setTaskResource(taskResource);
                        }

                        rh.setNonWorkTypeId(null);

                    }
                    else {
                        rh.setNonWorkTypeId(
                                NumericNullConversions.intToInteger(task.getNonworkTypeId()));
                        rh.setProjectId(NumericNullConversions.intToInteger(-99));
                        rh.setTaskResource(null);
                    }

                    // The period and timesheet are both loaded from the task's timesheet id; the
                    // timesheet key also needs the session resource.
                    timesheetPeriod = (TimesheetPeriod) timesheetPeriodDao.get(task.getTsId());
                    timesheetId = createTimesheetId(task.getTsId());
                    timesheet = (Timesheet) timesheetDao.get(timesheetId);

                    myResource = (com.pelsavia.pr.model.Resource) resourceDao.get(session.getResourceId());

                    rh.setTimesheet(timesheet);
                    rh.setTimesheetPeriod(timesheetPeriod);
                    // New rows carry the dummy flag "Y" and start with zero regular and overtime
                    // hours, pending and actual.
                    rh.setDummyFlagValue("Y");
                    rh.setPendingHours(0.0);
                    rh.setPendingOvertimeHours(0.0);
                    rh.setActualHours(0.0);
                    rh.setActualOvertimeHours(0.0);
                    rh.setResource(myResource);

                    hoursDao.save(rh);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Attaches the stored assignment with this id to the row, or a bare one holding only the id
     * when none is found.
     */
    private void attachTaskResource(int taskRsrcId, ResourceHour rh) {
        TaskResource taskResource;
        TaskResource existingTaskResource = (TaskResource)taskResourceDao.get(taskRsrcId);

        if(existingTaskResource != null) {
            rh.setTaskResource(existingTaskResource);
        }
        else {
            taskResource = new TaskResource();
            taskResource.setTaskrsrcId(taskRsrcId);
            rh.setTaskResource(taskResource);
        }

    }

    /**
     * Returns true when the resource's timesheet already has a row for the same project
     * assignment, or for the same non-work type, using the same matching rules as
     * addActivitiesToTimesheet.
     */
    private boolean hasExistingHours(IDrTimesheetTask task,
                                     Integer resourceId) {
        TaskResource mTaskResource;
        Collection timesheetTasks = hoursDao.getHoursWithYesTaskTimesheetFlag(task.getTsId(),
                resourceId, false);
        ResourceHour existingHours;
        if (timesheetTasks != null) {
            for (Iterator i2 = timesheetTasks.iterator(); i2.hasNext(); ) {
                existingHours = (ResourceHour) i2.next();
                if (task.getNonworkTypeId() == -99) {
                    //compare tasks using project id and task resource id
                    if (existingHours.getProjectId() != null &&
                        existingHours.getProjectId().equals(task.getProjId())) {
                        mTaskResource = existingHours.getTaskResource();
                        //the existing entry matches only if its task resource
                        //matches the task resource of the task to be added.
                        //If it does not, keep searching.
                        if (mTaskResource != null &&
                            mTaskResource.getTaskrsrcId().equals(
                                    task.getTaskRsrcId()))
                            return true;
                    }
                }
                else {
                    //compare tasks using nonwork type id
                    if (Integer.valueOf(task.getNonworkTypeId()).
                        equals(existingHours.getNonWorkTypeId()) &&
                        existingHours.getProjectId().equals(-99)) {

                        mTaskResource = existingHours.getTaskResource();

                        if (mTaskResource == null || mTaskResource.getTaskrsrcId().equals(-99))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds an unsaved timesheet row for the task with zero hours and the dummy flag "Y"; the
     * caller decides whether to save it.
     */
    private ResourceHour buildResourceHour(IDrTimesheetTask task) {
        ResourceHour rh = new com.pelsavia.pr.model.ResourceHour();

        if (task.getTaskRsrcId() != -99) {
            rh.setProjectId(NumericNullConversions.intToInteger(task.getProjId()));
            int taskRsrcId = task.getTaskRsrcId();
            TaskResource existingTaskResource = (TaskResource) taskResourceDao.
                    get(taskRsrcId);

            if (existingTaskResource != null) {
                rh.setTaskResource(existingTaskResource);
            }
            else {
                TaskResource taskResource = new TaskResource();
                taskResource.setTaskrsrcId(taskRsrcId);
                rh.setTaskResource(taskResource);
            }

            rh.setNonWorkTypeId(null);

        }
        else {
            rh.setNonWorkTypeId(
                    NumericNullConversions.intToInteger(task.getNonworkTypeId()));
            rh.setProjectId(NumericNullConversions.intToInteger(-99));
            rh.setTaskResource(null);
        }

        TimesheetPeriod timesheetPeriod = (TimesheetPeriod) timesheetPeriodDao.get(task.getTsId());
        TimesheetId timesheetId = createTimesheetId(task.getTsId());
        Timesheet timesheet = (Timesheet) timesheetDao.get(timesheetId);
        com.pelsavia.pr.model.Resource myResource = (com.pelsavia.pr.model.Resource) resourceDao.get(session.getResourceId());

        rh.setTimesheet(timesheet);
        rh.setTimesheetPeriod(timesheetPeriod);
        rh.setDummyFlagValue("Y");
        rh.setPendingHours(0.0);
        rh.setPendingOvertimeHours(0.0);
        rh.setActualHours(0.0);
        rh.setActualOvertimeHours(0.0);
        rh.setResource(myResource);

        return rh;
    }

    /**
     * Adds the task to the user's timesheet
     * @param task - the task to add to the timesheet
     */
    private void addActivityToTimesheet(IDrTimesheetTask task) {
        boolean taskExists;
        ResourceHour rh;
        int taskRsrcId;
        TaskResource taskResource;
        TaskResource mTaskResource;
        TimesheetPeriod timesheetPeriod;
        com.pelsavia.pr.model.Resource myResource;
        Timesheet timesheet;
        TimesheetId timesheetId;

        if (task == null) {
            return;
        }

        taskExists = false;

        if (task.getCheckExist()) {
            Integer resourceId = session.getResourceId();

            //load the assigned activities for this resource and timesheet period
            Collection timesheetTasks = hoursDao.getHoursWithYesTaskTimesheetFlag(
                    task.getTsId(), resourceId, false);

            ResourceHour existingHours;

            if (timesheetTasks != null) {
                for (Iterator i2 = timesheetTasks.iterator(); i2.hasNext(); ) {
                    existingHours = (ResourceHour) i2.next();

                    if (task.getNonworkTypeId() == -99) {
                        //compare tasks using project id and task resource id
                        if (existingHours.getProjectId() == null ||
                            !existingHours.getProjectId().equals(
                                    task.getProjId())) {
                            continue;
                        }
                        else {
                            //If we found a matching task, then we are done
                            //searching and the task cannot be added

                            mTaskResource = existingHours.getTaskResource();
                            //the existing entry matches only if its task resource
                            //matches the task resource of the task to be added.
                            //If it does not, keep searching.

                            if (mTaskResource != null) {
                                if (mTaskResource.getTaskrsrcId().equals(
                                        task.getTaskRsrcId())) {
                                    taskExists = true;
                                    break;
                                }
                                else {
                                    continue;
                                }
                            }
                        }
                    }
                    else {
                        //compare tasks using nonwork type id
                        if (Integer.valueOf(task.getNonworkTypeId()).
                            equals(existingHours.getNonWorkTypeId()) &&
                            existingHours.getProjectId().equals(-99)) {

                            //If the matching entry has no task resource
                            //(none at all, or an id of -99), then the task
                            //already exists and cannot be added.

                            mTaskResource = existingHours.getTaskResource();

                            if (mTaskResource == null || mTaskResource.getTaskrsrcId().equals(-99)) {
                                taskExists = true;
                                break;
                            }
                        }
                    }
                }
            }
        }


        //the task does not exist in the timesheet and thus can be added
        if (!taskExists) {

            rh = new com.pelsavia.pr.model.ResourceHour();

            if (task.getTaskRsrcId() != -99) {
                rh.setProjectId(NumericNullConversions.intToInteger(task.getProjId()));

                taskRsrcId = task.getTaskRsrcId();
                TaskResource existingTaskResource = (TaskResource) taskResourceDao.
                        get(taskRsrcId);

                if (existingTaskResource != null) {
                    rh.setTaskResource(existingTaskResource);
                }
                else {
                    taskResource = new TaskResource();
                    taskResource.setTaskrsrcId(taskRsrcId);
                    rh.setTaskResource(taskResource);
                }

                rh.setNonWorkTypeId(null);

            }
            else {
                rh.setNonWorkTypeId(
                        NumericNullConversions.intToInteger(task.getNonworkTypeId()));
                rh.setProjectId(NumericNullConversions.intToInteger(-99));
                rh.setTaskResource(null);
            }

            timesheetPeriod = (TimesheetPeriod) timesheetPeriodDao.get(task.getTsId());
            timesheetId = createTimesheetId(task.getTsId());
            timesheet = (Timesheet) timesheetDao.get(timesheetId);

            myResource = (com.pelsavia.pr.model.Resource) resourceDao.get(session.getResourceId());

            rh.setTimesheet(timesheet);
            rh.setTimesheetPeriod(timesheetPeriod);
            rh.setDummyFlagValue("Y");
            rh.setPendingHours(0.0);
            rh.setPendingOvertimeHours(0.0);
            rh.setActualHours(0.0);
            rh.setActualOvertimeHours(0.0);
            rh.setResource(myResource);

            hoursDao.save(rh);
        }
    }

    /**
     * The timesheet key pairs the timesheet id with the session's resource, so only the logged-in
     * user's timesheet is loaded.
     */
    private TimesheetId createTimesheetId(int tsId) {
        return new TimesheetId(tsId, session.getResourceId());
    }
}
