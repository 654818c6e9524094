/*
 * Loads one schedule's projects, tasks, task resources, calendars, dependencies and WBS nodes from
 * the data factory, runs a critical-path calculation over them, writes the results back and
 * renders an XSL summary log. Each load method fills one shared map keyed by id, and later steps
 * read those maps, so the loads have to run first: calculateDates fills projects, which
 * calculateFloat needs to split tasks, and calculatePaths and saveResults attach resources and
 * dependencies to those tasks. computeCosts then orders the tasks into lists that drive the
 * forward pass (validateLinks), the backward pass (checkCycles), ALAP lag propagation,
 * level-of-effort iteration and float and path work. finalizeSchedule pushes the projects, tasks
 * and task resources back through the factory, and writeScheduleLog reads the finished state.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.XslTransformer;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.scheduler.dump.ScheduleDumper;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.ProjWbs;
import com.pelsavia.scheduler.inf.SCDataFactory;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.ScheduleData;
import com.pelsavia.scheduler.inf.ScheduleOptions2;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.inf.TaskPred;
import com.pelsavia.scheduler.inf.TaskResource;

import java.io.StringWriter;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.transform.stream.StreamResult;

public class ScheduleCalculator implements Scheduler2, SchedulerConstants 
{
	/**
	 * Created only when schedule data exists; it writes the before and after dumps, and
	 * applyResources closes its files.
	 */
	ScheduleDumper scheduleHelper;

	// task lists filled by sortTasksIntoLists
	List<TaskLogic> alapTasks = null; // ALAP schedule
	List<TaskLogic> backwardTasks = null; // backward pass order
	private List<TaskRelationship> dependencies = null;
	private List<TaskLogic> forwardTasks = null;
	List<TaskLogic> inProgressTasks = null; // not started and active tasks
	List<TaskLogic> levelOfEffortTasks = null; // not started and active level of effort tasks
	List<TaskLogic> mandatoryTasks = null; // mandatory scheduling
	private List<TaskLogic> summaryTasks = null; // WBS summary tasks
	private Map<Integer, Calendar2> calendars = null;
	/**
	 * Tasks whose project id is not among the loaded projects; calculateFloat pauses them, and
	 * they join allTasks but are never written back by finalizeSchedule.
	 */
	private Map<Integer, TaskLogic> unprojectedTasks = null;
	private Map<Integer, WbsNode> wbsNodes = null;

	// maps of the schedule
	Map<Integer, TaskLogic> tasks = null;
	private Map<Integer, Project2> projects = null;
	private Map<Integer, TaskResourceScheduler> taskResources = null;

	/**
	 * Union of tasks and unprojectedTasks, rebuilt by computeCosts; lookups by getTask and the
	 * out-of-sequence check in the log go through it.
	 */
	Map<Integer, TaskLogic> allTasks = null;

	// Data model storage
	SCDataFactory dataFactory;
	ScheduleOptions2 settings;
	ScheduleData scheduleData;

	/**
	 * Collection handed in through addTasks; writeScheduleLog names its members as looped
	 * activities and leaves the list empty while it is null.
	 */
	private Collection<TaskLogic> loopTasks = null;

	/**
	 * Starts true and is cleared only by applyResources; isDirty reports it.
	 */
	private boolean accepting = true;
	private boolean initialized = false;

	private SchedulerService service;

	/**
	 * When the factory has no schedule data, the constructor returns early with initialized false,
	 * leaving settings, scheduleHelper and dependencies null, so any step that reads them would
	 * fail.
	 */
	public ScheduleCalculator(SchedulerService schedulerService,SCDataFactory dataFactory) throws Exception
	{

		this.service = schedulerService;
		this.dataFactory = dataFactory;
		scheduleData = this.dataFactory.getScheduleData();
		if (scheduleData == null)
		{
			initialized = false;
			return;
		}

		settings = this.scheduleData.getOptions();
		scheduleHelper = new ScheduleDumper(this);
		dependencies = new ArrayList<TaskRelationship>();

		initialized = true;
	}
	
	@Override
	public boolean isCalculated()
	{
		return initialized;
	}
	@Override
	public boolean isDirty()
	{
		return accepting;
	}
	@Override
	public ScheduleOptions2 getCalendar()
	{
		return settings;
	}
	@Override
	public ScheduleDumper getProjectData()
	{
		return scheduleHelper;
	}
	@Override
	public ScheduleData getCodeData()
	{
		return scheduleData;
	}
	@Override
	public Map<Integer, WbsNode> getWbsNodes()
	{
		// Null until resetState finds at least one WBS row.
		return wbsNodes;
	}
	@Override
	public Map<Integer, Calendar2> getResources()
	{
		// Returns the calendar map filled by loadData, keyed by calendar id.
		return calendars;
	}
	@Override
	public Map<Integer, Project2> getProjects()
	{
		return projects;
	}
	@Override
	public Map<Integer, TaskLogic> getActivities()
	{
		// Returns the paused tasks from projects that were not loaded.
		return unprojectedTasks;
	}
	@Override
	public Map<Integer, TaskResourceScheduler> getWbsCodes()
	{
		// Returns the task resource schedulers filled by calculatePaths, keyed by task resource
		// id.
		return taskResources;
	}
	@Override
	public List<TaskLogic> getTopTasks()
	{
		// Returns the WBS summary tasks collected by computeCosts.
		return summaryTasks;
	}
	@Override
	public List<TaskLogic> getLeafTasks()
	{
		// Returns the mandatory-start tasks collected by computeCosts.
		return mandatoryTasks;
	}
	@Override
	public void calculateDates() throws Exception
	{
		// The schedule date of each project starts out as its data date.
		Project2[] projectData = dataFactory.loadProjects(scheduleData.getScheduleKey());
		// The capacity is only a sizing hint; for example, 8 projects give an initial capacity of
		// 6, and the map grows as entries are added.
		projects = new HashMap<Integer, Project2>((int) (projectData.length * .75));
		for (Project2 project : projectData)
		{
			project.setScheduleDate(project.getDataDate());
			projects.put(project.getProjId(), project);
		}
	}

	@Override
	public void calculateFloat() throws Exception
	{
		TaskData[] taskArray = dataFactory.loadTasks(scheduleData.getScheduleKey());
		// Requires calculateDates to have run, because every task is routed by whether its project
		// id is a key of projects.
		tasks = new HashMap<Integer, TaskLogic>((int) (taskArray.length * .5));
		unprojectedTasks = new HashMap<Integer, TaskLogic>((int) (taskArray.length * .25));
		for (TaskData task : taskArray)
		{
			TaskLogic taskLogic = new TaskLogic(this,task);
			Integer projID = task.getProjId();
			if (projects.containsKey(projID)
			)
			{
				// Project is activated
				tasks.put(task.getTaskId(), taskLogic);
			}
			else
			{
				// Project is deactivated, don't process
				taskLogic.pause();
				unprojectedTasks.put(task.getTaskId(), taskLogic);
			}
		}
	}

	@Override
	public void calculatePaths() throws Exception
	{
		TaskResource[] taskRsrcs = dataFactory.loadTaskRsrcs(scheduleData.getScheduleKey());
		taskResources = new HashMap<Integer, TaskResourceScheduler>(
				(int) (taskRsrcs.length * .75));

		// Zero-length array used only to type the toArray results.
		TaskResourceScheduler[] proto = new TaskResourceScheduler[0];
		List<TaskResourceScheduler> resources = null;
		Integer oldTaskID = null;
		Integer newTaskID = null;
		// Consecutive rows for the same task id are collected into one list, and the list is
		// handed to the task when the id changes; for ids 5, 5, 7 task 5 gets two resources when 7
		// arrives, and task 7 gets its one after the loop. Only adjacent rows are grouped, so a
		// task whose rows come in two separate runs gets setResources once per run.
		for (TaskResource taskRsrc : taskRsrcs)
		{
			TaskResourceScheduler tr = new TaskResourceScheduler(this,taskRsrc);
			newTaskID = taskRsrc.getTaskId();
			if (!newTaskID.equals(oldTaskID))
			{
				if (oldTaskID != null)
				{
					// Rows for paused tasks are still kept in taskResources but are attached to no
					// task, since tasks holds only tasks of loaded projects.
					TaskLogic taskLogic = tasks.get(oldTaskID);
					if (taskLogic != null)
					{
						taskLogic.setResources(resources.toArray(proto));
					}
				}
				oldTaskID = newTaskID;
				resources = new ArrayList<com.pelsavia.scheduler.TaskResourceScheduler>();
			}
			resources.add(tr);
			taskResources.put(taskRsrc.getTaskRsrcId(), tr);
		}

		// The loop hands over a list only when the id changes, so the final group is attached
		// here; with no rows, resources stays null and nothing happens.
		if (resources != null && !resources.isEmpty() && oldTaskID != null)
		{
			// The last entry is not added above
			TaskLogic taskLogic = tasks.get(oldTaskID);
			if (taskLogic != null)
			{
				taskLogic.setResources(resources.toArray(proto));
			}
		}
	}

	@Override
	public void loadData() throws Exception
	{
		Calendar2[] calendarArray = dataFactory.loadCalendars(scheduleData.getScheduleKey());
		calendars = new HashMap<Integer, Calendar2>((int)(calendarArray.length * .75));
		
		for (Calendar2 calendar : calendarArray)
		{
			calendars.put(calendar.getClndrId(),calendar);
		}
		
	}

	@Override
	public void saveResults() throws Exception
	{
		// Both ends are looked up in tasks only, so an end belonging to a paused task resolves to
		// null and receives nothing.
		TaskPred[] taskPreds = dataFactory.loadTaskPreds(scheduleData.getScheduleKey());
		for (TaskPred taskPred : taskPreds)
		{
			TaskLogic predTask = tasks.get(taskPred.getPredTaskId());
			TaskLogic succTask = tasks.get(taskPred.getSuccTaskId());
			boolean unusedDependency = false;
			// A link is unused when either end is a WBS task; the predecessor is checked first,
			// and a null end skips its check.
			if (predTask != null
					&& predTask.getTaskData().getTaskType().equals("TT_WBS"))
			{
				// WBS to something not in the CPM network
				unusedDependency = true;
			}
			else if (succTask != null
					&& succTask.getTaskData().getTaskType().equals("TT_WBS"))
			{
				// something in the CPM network to WBS
				unusedDependency = true;
			}
			// Every dependency is built and kept in dependencies, whether or not either end takes
			// it, so log counts include links to unloaded projects.
			TaskRelationship dependency = new TaskRelationship(
					this,taskPred.getTaskPredId(), taskPred.getPredTaskId(), taskPred.getSuccTaskId(), taskPred.getPredProjId(),
					taskPred.getSuccProjId(), taskPred.getPredType(), taskPred.getLag());
			// Each end takes the link only when its own project is loaded and its task exists; an
			// unused link only bumps that end's done counter instead of being linked.
			if (projects.containsKey(taskPred.getPredProjId())
			)
			{
				// Add the dependency to the predecessor task
				if (predTask != null)
				{
					if (unusedDependency)
					{
						predTask.incSuccDoneCount();
					}
					else
					{
						predTask.addSuccessor(dependency);
					}
				}
			}
			if (projects.containsKey(taskPred.getSuccProjId())
			)
			{
				// Add the dependency to the successor task
				if (succTask != null)
				{
					if (unusedDependency)
					{
						succTask.incPredDoneCount();
					}
					else
					{
						succTask.addPredecessor(dependency);
					}
				}
			}
			// Save the dependency for processing later
			dependencies.add(dependency);
		}
	}

	@Override
	public boolean isRunning()
	{
		// True once computeCosts has found at least one WBS summary task.
		return summaryTasks != null && !summaryTasks.isEmpty();
	}

	@Override
	public void resetState() throws Exception
	{
		// get the WBS nodes for this schedule
		ProjWbs[] projWbses = dataFactory.loadProjWbses(scheduleData.getScheduleKey());

		// Preprocess - build the WBS tree for this schedule
		if (projWbses.length > 0)
		{
			// When the schedule has no WBS rows, wbsNodes is left as it was, which is null on the
			// first run, and rollUpWbs would then fail for any summary task.
			wbsNodes = new HashMap<Integer, WbsNode>((int)(projWbses.length * .75));
			for (ProjWbs projWbse : projWbses)
			{
				WbsNode wbsNode = new WbsNode(this,projWbse);
				wbsNodes.put(projWbse.getWbsId(), wbsNode);
			}

			// Linking runs as a second pass so that it starts only after every node of the
			// schedule is in wbsNodes, whatever order the rows came in.
			Iterator<WbsNode> it = wbsNodes.values().iterator();
			while (it.hasNext())
			{
				WbsNode wbsNode = it.next();
				wbsNode.linkToParent();
			}
		}
	}

	@Override
	public void computeCosts() throws PhoenixException
	{
		// Each call replaces all lists, so any earlier ordering is discarded; calculateFloat must
		// have filled tasks and unprojectedTasks first.
		alapTasks = new ArrayList<TaskLogic>();
		forwardTasks = new ArrayList<TaskLogic>();
		levelOfEffortTasks = new ArrayList<TaskLogic>();
		summaryTasks = new ArrayList<TaskLogic>();
		backwardTasks = new ArrayList<TaskLogic>();
		mandatoryTasks = new ArrayList<TaskLogic>();
		inProgressTasks = new ArrayList<TaskLogic>();

		// Paused tasks go in last, so for a shared id the paused entry would be the one kept.
		allTasks = new HashMap<Integer, TaskLogic>((int) ((tasks.size() + unprojectedTasks.size()) * .75));
		allTasks.putAll(tasks);
		allTasks.putAll(unprojectedTasks);

		sortTasksIntoLists(alapTasks, mandatoryTasks, levelOfEffortTasks,
				summaryTasks, inProgressTasks, forwardTasks, backwardTasks);
	}

	@Override
	public void applyCalendars() throws PhoenixException
	{
		// Dump the schedule state before scheduling
		scheduleHelper.dumpBeforeSchedule();
	}

	@Override
	public void applyResources() throws PhoenixException
	{
		// After this the dump files are closed, so the dumper should not be asked to write again.
		accepting = false;
		scheduleHelper.dumpAfterSchedule();
		scheduleHelper.closeDumpFiles();
	}

	@Override
	public void validateLinks() throws PhoenixException
	{
		// Reset project finishes so we can calculate them
		Iterator<Project2> it = projects.values().iterator();
		// Project finishes are nulled first so that updateProjectFinishDates, which keeps the
		// later of each task finish and the project's current value, starts from scratch.
		while (it.hasNext())
		{
			Project2 project = it.next();
			project.setScdEndDate(null);
		}

		// Apply the mandatory start constraints
		pinMandatoryStarts();

		// Start at the front of the schedule
		for (TaskLogic task : forwardTasks)
		{
			task.scheduleForward(this);
		}

		// Finish dates come from every task of loaded projects, not only the forward list, so
		// mandatory and level-of-effort tasks also copy their early dates.
		List<TaskLogic> allTaskList = new ArrayList<TaskLogic>();
		allTaskList.addAll(tasks.values());
		updateProjectFinishDates(allTaskList);
	}

	@Override
	public void checkCycles() throws PhoenixException
	{
		// Apply the mandatory finish constraints
		pinMandatoryFinishes();
		// The backward list is ordered so that a task is handled after the tasks it must follow in
		// the backward pass, as sortTasksIntoLists builds it.
		for (TaskLogic task : backwardTasks)
		{
			task.scheduleBackward(this);
		}

		scheduleLoeBackward();

		// Runs after the level-of-effort backward pass, so every task of a loaded project gets
		// restorePlanned as the last step.
		recalcAllTasks();
	}

	/**
	 * The mandatory start constraints are applied to the mandatory tasks.
	 * 
	 * @throws PhoenixException
	 */
	public void pinMandatoryStarts() throws PhoenixException
	{

		// Loop over the mandatory tasks
		if (mandatoryTasks == null || mandatoryTasks.isEmpty())
		{
			// nothing to do, move on
			return;
		}

		// Mandatory tasks were taken out of the ordered lists, so they are rescheduled here before
		// the forward list runs.
		Iterator<TaskLogic> it = mandatoryTasks.iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			task.rescheduleForward();
		}
	}

	public void pinMandatoryFinishes() throws PhoenixException
	{

		// Loop over the mandatory tasks
		if (mandatoryTasks == null || mandatoryTasks.isEmpty())
		{
			// nothing to do, move on
			return;
		}

		Iterator<TaskLogic> it = mandatoryTasks.iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			task.rescheduleBackward();
		}
	}

	/**
	 * For every task the restart and re-end dates become the early start and finish and the
	 * resource flags are cleared; LOE and WBS tasks do nothing else. With per-project end dates
	 * each project keeps the latest finish of its own tasks, otherwise every project with a
	 * counted task gets the latest finish over all of them: if project P1's tasks end on day 10
	 * and P2's on day 15, per-project gives P1 day 10 and P2 day 15, and otherwise both get day
	 * 15.
	 */
	public void updateProjectFinishDates(List<TaskLogic> tasks)
	{
		// Update project finish dates
		boolean bUseEachProjectEndDateForFloat = settings
				.isUseEachProjectEndDate();
		Date maxTaskEndDate = null;
		List<Project2> projList = new ArrayList<Project2>();

		for (TaskLogic task : tasks)
		{
			TaskData taskData = task.getTaskData();
			taskData.setEarlyStartDate(taskData.getRestartDate());
			taskData.setEarlyEndDate(taskData.getReendDate());

			if (taskData.getTaskType().equals(
							"TT_LOE")
					|| taskData.getTaskType().equals(
							"TT_WBS"))
			{
				// These tasks do not participate in
				// calculating the project finish date
			}
			else
			{
				// Update the project finish dates with our results
				Date reendDate = taskData.getReendDate();
				Project2 project = getProjects().get(
						taskData.getProjectId());

				// In this mode the project's own value is the running maximum, so the caller must
				// null it beforehand, as validateLinks does.
				if (bUseEachProjectEndDateForFloat)
				{
					Date projScdEndDate = project.getScdEndDate();

					// Compare task finish dates against the
					// project's current Scheduled
					// Finish Date, then save the later date on the
					// project.
					if (reendDate != null
							&& (projScdEndDate == null 
									|| reendDate
											.after(projScdEndDate)))
					{
						project.setScdEndDate(reendDate);
					}
				}
				else
				{
					// Save the projects in an array so they can be set
					// later with the max Task end date. 
					projList.add(project);

					// A null re-end is ignored, and a project may be added once per task, which
					// only repeats the same assignment below.
					if (reendDate != null
							&& (maxTaskEndDate == null || reendDate
									.after(maxTaskEndDate)))
					{
						maxTaskEndDate = reendDate;
					}
				}
			}

			// Clear resource flags
			task.clearResourceFlags();
		}
		// if bUseEachProjectEndDateForFloat is false, then use the
		// max Task end date for every project end date
		if (!bUseEachProjectEndDateForFloat && maxTaskEndDate != null)
		{
			// Projects whose tasks were all LOE or WBS are not in projList and keep their previous
			// end date; when no task had a re-end date, no project is changed.
			Iterator<Project2> it = projList.iterator();
			Project2 project;

			while (it.hasNext())
			{
				project = it.next();
				project.setScdEndDate(
						maxTaskEndDate);
			}
		}
	}

	/**
	 * Covers only tasks of loaded projects; paused tasks are left alone.
	 */
	public void recalcAllTasks() throws PhoenixException
	{
		Iterator<TaskLogic> it = tasks.values().iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();

			task.restorePlanned();
		}
	}

	/**
	 * A null type matches every task except LOE and WBS; any other value matches only that exact
	 * type, so "TT_LOE" selects just level-of-effort tasks.
	 */
	public boolean matchesTaskType(TaskLogic task, String desiredTaskType)
	{
		// Check the task type to see if it is appropriate to do this.
		String taskType = task.getTaskData().getTaskType();

		if (desiredTaskType == null)
		{
			if ("TT_LOE".equals(taskType) || "TT_WBS".equals(taskType))
			{
				return false;
			}
		}
		else
		{
			if (!desiredTaskType.equals(taskType))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Total float and free float are computed by two jobs handed to the service with no delay, and
	 * the method returns only after both report done; with a null or empty list it returns at
	 * once.
	 */
	@Override
	public void logMessages(final List<TaskLogic> tasks,
			final String taskType)
	{

		if (tasks == null || tasks.isEmpty())
		{
			return;
		}
		// Compute the total float for each task
		CompletableJob totalFloatJob = new CompletableJob()
		{
			// Written and read only while holding the job's own monitor, which is also what the
			// waiting code locks, so the done flag and notify reach the waiting thread.
			private boolean done = false;
			@Override
			public long delay()
			{
				return 0;
			}
			@Override
			public boolean reschedule()
			{
				return false;
			}
			@Override
			public boolean isDone()
			{
				return done;
			}
			@Override
			public void execute()
			{
				// A failing task is caught so the loop carries on with the next; progress is
				// logged at each index that is a multiple of 1000 and matches the type, so at most
				// about one line per thousand tasks.
				long st = System.currentTimeMillis();
				for (int i = 0; i < tasks.size(); i++)
				{
					try
					{
						TaskLogic task = tasks.get(i);
						if (matchesTaskType(task, taskType))
						{
							task.computeTotalFloat();
							if (i % 1000 == 0)
							{
								long et = System.currentTimeMillis();
								service.debug("TF: " + i + " > "
										+ (et - st) + " ms", false);
							}
						}
					}
					catch (Exception ex)
					{
					}
				}
				// Here this is the anonymous job, the same object the caller synchronizes and
				// waits on.
				synchronized (this)
				{
					done = true;
					notify();
				}
			}
		};

		// Submitted before the free float job is created, so the two may run at the same time
		// depending on the service.
		service.executeJob(totalFloatJob, 0);

		CompletableJob freeFloatJob = new CompletableJob()
		{
			private boolean done = false;
			@Override
			public long delay()
			{
				return 0;
			}
			@Override
			public boolean reschedule()
			{
				return false;
			}
			@Override
			public boolean isDone()
			{
				return done;
			}
			@Override
			public void execute()
			{
				for (TaskLogic task : tasks)
				{
					try
					{
						if (!matchesTaskType(task, taskType))
						{
							continue;
						}
						task.computeFreeFloat();
					}
					catch (Exception ex)
					{
					}
				}
				synchronized (this)
				{
					done = true;
					notify();
				}
			}
		};
		service.executeJob(freeFloatJob, 0);

		// Wait for the job to complete
		synchronized (freeFloatJob)
		{
			// The done flag is rechecked in a loop, so a job that finished before the wait began,
			// or a wake-up without notify, does not leave the caller stuck; an interrupt ends this
			// wait and the method moves on.
			try
			{
				while (!freeFloatJob.isDone())
				{
					freeFloatJob.wait();
				}
			}
			catch (InterruptedException ie)
			{
			}
		}
		// Wait for the job to complete
		synchronized (totalFloatJob)
		{
			try
			{
				while (!totalFloatJob.isDone())
				{
					totalFloatJob.wait();
				}
			}
			catch (InterruptedException ie)
			{
			}
		}
	}

	/**
	 * Adds a completion flag to an executable so the submitting thread can wait on it.
	 */
	interface CompletableJob extends Executable
	{
		boolean isDone();
	}

	/**
	 * All flags are reset first, so a task marked critical in an earlier run loses the flag unless
	 * it qualifies again.
	 */
	@Override
	public void applyConstraints() throws PhoenixException
	{
		// reset any previous critical flag
		Iterator<TaskLogic> it = tasks.values().iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			task.getTaskData().setCriticalFlag("N");
		}
		// set the critical flag if the early finish equals the
		// project scheduled finish
		it = tasks.values().iterator();
		// Compares exact dates: with a project finish of day 20, a task whose early finish is day
		// 20 is marked and one finishing day 19 is not; a null early finish is skipped.
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			Project2 project = getProjects().get(
					task.getTaskData().getProjectId());

			if (task.getTaskData().getEarlyEndDate() == null)
			{
				// no early finish date
				continue;
			}

			// task is critical if its early finish is equal to
			// project scheduled finish
			if (task.getTaskData()
					.getEarlyEndDate()
					.equals(project.getScdEndDate()))
			{
				task.markCritical();
			}
		}
	}

	@Override
	public void buildTree() throws PhoenixException
	{
		// Calculate the float paths
		int maxPaths = -1;

		releaseLocks();

		TaskLogic keyActivity = findKeyActivity();
		// Holds the tasks that take part in float paths: loaded, not LOE or WBS, and not complete
		// unless completed tasks are to be included.
		Map<Integer, TaskLogic> lpTasks = new HashMap<Integer, TaskLogic>();
		Iterator<TaskLogic> it = tasks.values().iterator();
		while (it.hasNext())
		{
			TaskLogic t = it.next();
			// exclude 100% complete activities unless we want them
			if ("TK_Complete".equals(t.getTaskData().getStatusCode())
					&& !settings.isIncludeCompleted())
			{
				continue;
			}
			if (t.isLoeOrWbs())
			{
			}
			else
			{
				lpTasks.put(t.getTaskData().getTaskId(), t);
			}
		}

		// -1 is passed when paths are not limited; when they are, a limit below 1, such as 0,
		// becomes 1.
		if (settings.isLimitFloatPaths())
		{
			maxPaths = Math.max(1,
					settings.getMaxFloatPaths());
		}

		FloatPathCalculator floatPathCalc = new FloatPathCalculator(
				this,
				settings.isUseFreeFloat() ? 0 : 1,
				maxPaths);

		// Paths are traced to the key activity only when it exists and is not complete; otherwise
		// every float path is computed, and reset runs in both cases.
		if (keyActivity != null
				&& !"TK_Complete".equals(keyActivity
						.getTaskData().getStatusCode()))
		{
			// Only calculate the paths to the specified task
			floatPathCalc.computePartialPath(lpTasks, keyActivity);
		}
		else
		{
			// Compute all float paths
			floatPathCalc.computeFloatPaths(lpTasks);
		}
		floatPathCalc.resetFloatPaths(lpTasks);
	}

	/**
	 * Clears the float path id and order on every loaded task so buildTree starts without stale
	 * paths.
	 */
	@Override
	public void releaseLocks()
	{
		Iterator<TaskLogic> it = tasks.values().iterator();
		while (it.hasNext())
		{
			TaskLogic t = it.next();
			t.getTaskData().setFloatPathId((Integer) null);
			t.getTaskData().setFloatPathOrder((Integer) null);
		}
	}

	/**
	 * An id of 0 means no key activity; otherwise a linear scan of loaded tasks returns the match
	 * or null, so paused tasks are never found.
	 */
	public TaskLogic findKeyActivity()
	{
		int keyID = settings.getKeyActivityId();
		if (keyID == 0)
		{
			return null;
		}
		else
		{
			Iterator<TaskLogic> it = tasks.values().iterator();
			while (it.hasNext())
			{
				TaskLogic t = it.next();
				if (t.getTaskData().getTaskId()
						.intValue() == keyID)
				{
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * The ALAP list is ordered by successors, so lag reaches a task's predecessors only after its
	 * successors have passed theirs on.
	 */
	@Override
	public void scheduleTasks() throws PhoenixException
	{
		for (TaskLogic task : alapTasks)
		{
			task.propagateLagToPreds(this);
		}

		// The list is dropped afterwards, so this step can run once per computeCosts.
		alapTasks = null; // done with the ALAP tasks
	}

	@Override
	public void applyConstraintsToLoe() throws PhoenixException
	{
		if (levelOfEffortTasks == null || levelOfEffortTasks.isEmpty())
		{ // nothing to do, move on
			return;
		}

		{
			// Round 0 always schedules with (true, true) and never counts as settled; later rounds
			// use (false, true) and stop at the first round where no date changed. With 3 LOE
			// tasks there are at most 7 rounds, and if round 1 changes nothing the loop ends after
			// it.
			int numTasks = levelOfEffortTasks.size();
			// repeat until the dates settle, at most numTasks + 4 rounds
			for (int todo = 0; todo < numTasks + 4; todo++)
			{
				boolean datesHaveChanged = false;
				for (TaskLogic task : levelOfEffortTasks)
				{
					Date oldRestart = task.getTaskData()
							.getRestartDate();
					Date oldReend = task.getTaskData()
							.getReendDate();
					if (todo == 0)
					{
						// first round
						task.scheduleStartedTask(true, true);
					}
					else
					{
						// later rounds
						task.scheduleStartedTask(false, true);
					}
					// Once a change is seen, the other tasks in the round are still scheduled but
					// no longer compared.
					if (datesHaveChanged
							|| todo <= 0)
					{
						continue;
					}
					// A change is a date going from null to a value or from a value to anything
					// different; equals on a null new date returns false, so a date turning null
					// also counts.
					if ((oldRestart == null && task.getTaskData()
							.getRestartDate() != null)
							|| (oldReend == null && task.getTaskData()
									.getReendDate() != null)
							|| (oldRestart != null && !oldRestart
									.equals(task.getTaskData()
											.getRestartDate()))
							|| (oldReend != null && !oldReend
									.equals(task.getTaskData()
											.getReendDate())))
					{
						datesHaveChanged = true;
					}
				}
				if (!datesHaveChanged && todo > 0)
				{
					break;
				}
			}
			// Early dates are copied and resource flags cleared for the LOE tasks, then float is
			// computed for those of type "TT_LOE" only.
			updateProjectFinishDates(levelOfEffortTasks);
			logMessages(levelOfEffortTasks, "TT_LOE");
		}
	}

	/**
	 * Same settling loop as applyConstraintsToLoe, calling scheduleRemainingTask with (true, true)
	 * on round 0 and (true, false) after, without copying finish dates or computing float.
	 */
	public void scheduleLoeBackward() throws PhoenixException
	{
		if (levelOfEffortTasks == null || levelOfEffortTasks.isEmpty())
		{
			// nothing to do, move on
			return;
		}

		{
			int numTasks = levelOfEffortTasks.size();
			// repeat until the dates settle, at most numTasks + 4 rounds
			for (int todo = 0; todo < numTasks + 4; todo++)
			{
				boolean datesHaveChanged = false;
				for (TaskLogic task : levelOfEffortTasks)
				{
					Date oldRestart = task.getTaskData()
							.getRestartDate();
					Date oldReend = task.getTaskData()
							.getReendDate();
					if (todo == 0)
					{
						// first round
						task.scheduleRemainingTask(true, true);
					}
					else
					{
						// later rounds
						task.scheduleRemainingTask(true, false);
					}
					if (datesHaveChanged
							|| todo <= 0)
					{
						continue;
					}
					if ((oldRestart == null && task.getTaskData()
							.getRestartDate() != null)
							|| (oldReend == null && task.getTaskData()
									.getReendDate() != null)
							|| (oldRestart != null && !oldRestart
									.equals(task.getTaskData()
											.getRestartDate()))
							|| (oldReend != null && !oldReend
									.equals(task.getTaskData()
											.getReendDate())))
					{
						datesHaveChanged = true;
					}
				}
				if (!datesHaveChanged && todo > 0)
				{
					break;
				}
			}
		}
	}

	/**
	 * Needs resetState to have built wbsNodes; each summary task gets the node whose id matches
	 * its WBS id.
	 */
	@Override
	public void rollUpWbs() throws PhoenixException
	{
		// Apply the WBS nodes to their summary tasks
		Iterator<TaskLogic> it = summaryTasks.iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			Integer wbsId = task.getTaskData().getWbsId();
			WbsNode wbsNode = wbsNodes.get(wbsId);
			wbsNode.applyToTask(task);
		}
	}

	/**
	 * Only not-started tasks are touched: those in projects flagged "Y" are reset to target, and
	 * the others get their target start moved to the restart date when the two differ; a null
	 * target start is left alone.
	 */
	@Override
	public void updateProgress() throws PhoenixException
	{
		// align the target start of not started tasks with their restart dates
		Iterator<TaskLogic> it = inProgressTasks.iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();

			if (task.getTaskData().getStatusCode()
					.equals("TK_NotStart"))
			{
				Project2 project = getProjects().get(
						task.getTaskData().getProjectId());

				if (project.getTargetScheduleFlag()
						.equals("Y"))
				{
					// project is set to use target schedule
					task.resetToTarget();
					continue;
				}

				Date targetStartDate = task.getTaskData().getTargetStart();
				Date restartDate = task.getTaskData().getRestartDate();
				if (targetStartDate != null
						&& !targetStartDate.equals(restartDate))
				{
					task.setTargetStart(restartDate);
					task.updateTargetDates();
				}
			}
		}
	}

	/**
	 * Does nothing before computeCosts has built allTasks; completed tasks of both loaded and
	 * paused projects have their actuals cleared.
	 */
	@Override
	public void clearResults()
	{
		// process the completed activities
		if (allTasks == null)
		{
			return;
		}

		Iterator<TaskLogic> it = allTasks.values().iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();

			if (task.getTaskData().getStatusCode()
					.equals("TK_Complete"))
			{
				task.clearActuals();
			}
		}
	}

	/**
	 * Writes back every loaded project, the tasks of loaded projects and every task resource,
	 * including resources of paused tasks; paused tasks themselves are not written.
	 */
	@Override
	public void finalizeSchedule() throws Exception
	{
		Project2[] projectData = new Project2[projects.size()];
		Iterator<Project2> it = projects.values().iterator();
		int index = 0;
		while (it.hasNext())
		{
			projectData[index++] = it.next();
		}
		dataFactory.updateProjects(projectData);

		TaskData[] taskData = new TaskData[tasks.size()];
		Iterator<TaskLogic> it1 = tasks.values().iterator();
		index = 0;
		while (it1.hasNext())
		{
			TaskLogic tl = it1.next();
			taskData[index++] = tl.getTaskData();
		}
		dataFactory.updateTasks(taskData);

		TaskResource[] taskRsrcData = new TaskResource[taskResources.size()];
		Iterator<TaskResourceScheduler> it2 = taskResources.values().iterator();
		index = 0;
		while (it2.hasNext())
		{
			TaskResourceScheduler trl = it2.next();
			taskRsrcData[index++] = trl.getTaskRsrcData();
		}
		dataFactory.updateTaskRsrcs(taskRsrcData);
	}

	/**
	 * Splits tasks into summary, mandatory and level-of-effort groups, then orders what is left
	 * three ways. Each order is built in sweeps: a sweep removes every task that passes its check
	 * against the tasks still waiting, and a sweep that removes nothing throws with the tasks
	 * left. With 5 tasks where 2 pass in sweep one and 3 in sweep two, those 2 come first; a
	 * removal during a sweep can let a later task in the same sweep pass, so order within a sweep
	 * follows map iteration.
	 */
	private void sortTasksIntoLists(List<TaskLogic> alap,
			List<TaskLogic> mandatory, List<TaskLogic> levelOfEffort,
			List<TaskLogic> summary, List<TaskLogic> inProgress,
			List<TaskLogic> forward, List<TaskLogic> backward)
			throws PhoenixException
	{
		Map<Integer, TaskLogic> toDoForward = new HashMap<Integer, TaskLogic>(30, 0.75f);
		Map<Integer, TaskLogic> toDoBackward = new HashMap<Integer, TaskLogic>(30, 0.75f);
		Map<Integer, TaskLogic> toDoAlap = new HashMap<Integer, TaskLogic>(30, 0.75f);

		// Only tasks of loaded projects are sorted; paused tasks take part in none of the lists.
		toDoForward.putAll(tasks);

		// Collect the tasks that are not started or active

		Iterator<TaskLogic> it = toDoForward.values().iterator();
		// In-progress is collected from every loaded task first, so WBS and mandatory tasks can
		// also be in it, and the LOE test below can consult it.
		while (it.hasNext())
		{
			TaskLogic task = it.next();
			String statusCode = task.getTaskData().getStatusCode();
			if (statusCode.equals("TK_NotStart")
					|| statusCode.equals("TK_Active"))
			{
				inProgress.add(task);
			}
		}

		// Checks run in order, so a task that is both WBS and mandatory goes only to summary; LOE
		// tasks that are neither not started nor active stay in the general pool.
		it = toDoForward.values().iterator();
		while (it.hasNext())
		{
			TaskLogic task = it.next();

			// Get out the special tasks - leave the rest for later
			if (task.isWbs())
			{
				summary.add(task);
				it.remove();
			}
			else if (task.isMandatoryStart())
			{
				// Keep track of the mandatory tasks separately
				mandatory.add(task);
				it.remove();
			}
			else if (task.isLoe() && inProgress.contains(task))
			{
				// Keep track of the Level of Effort tasks
				levelOfEffort.add(task);
				it.remove();
			}
		}

		if (settings.isExcludeCompleted())
		{
			// Remove the completed activities from the normal process
			it = toDoForward.values().iterator();
			while (it.hasNext())
			{
				TaskLogic task = it.next();
				if ("TK_Complete".equals(task
						.getTaskData().getStatusCode()))
				{
					it.remove();
				}
			}
		}

		// The backward and ALAP orders start from the same remaining tasks as the forward order.
		toDoBackward.putAll(toDoForward); // copy by value what remains
		toDoAlap.putAll(toDoForward); // copy by value what remains

		while (!toDoForward.isEmpty())
		{
			// take the tasks whose predecessors are already ordered
			boolean madeProgress = false;
			it = toDoForward.values().iterator();
			while (it.hasNext())
			{
				TaskLogic task = it.next();
				// LOE or WBS tasks still in the pool pass at once.
				if (task.isLoeOrWbs()
						|| !task.hasUnscheduledPred(toDoForward))
				{
					it.remove();
					forward.add(task);
					madeProgress = true;
				}
			}

			// throw something when we make no progress
			if (!madeProgress)
			{
				// The exception carries the tasks still waiting, which are the ones no sweep could
				// release.
				throw new LoopingTasksException(
						"Loop found during forward scheduling", toDoForward
								.values(),
						"FORWARD");
			}
		}
		while (!toDoBackward.isEmpty())
		{
			// take the tasks whose successors are already ordered
			boolean madeProgress = false;
			it = toDoBackward.values().iterator();
			while (it.hasNext())
			{
				TaskLogic task = it.next();
				if (task.isLoeOrWbs()
						|| !task.hasUnscheduledSucc(toDoBackward))
				{
					it.remove();
					backward.add(task);
					madeProgress = true;
				}
			}

			// throw something
			if (!madeProgress)
			{
				throw new LoopingTasksException(
						"Loop found during backward scheduling",
						toDoBackward.values(), "BACKWARD");
			}
		}

		// Tasks without the ALAP constraint are dropped in the first sweep and count as progress;
		// ALAP tasks are ordered by the successor check, so the list holds only ALAP tasks.
		while (!toDoAlap.isEmpty())
		{
			// order the ALAP tasks by their successors,
			// drop all other tasks
			boolean madeProgress = false;
			it = toDoAlap.values().iterator();
			while (it.hasNext())
			{
				TaskLogic task = it.next();
				String cstrType = task.getTaskData().getConstraintType1();
				if (cstrType == null || !cstrType.equals("CS_ALAP"))
				{
					it.remove();
					madeProgress = true;
					continue;
				}

				if (task.isLoeOrWbs()
						|| !task.hasUnscheduledSucc(toDoAlap))
				{
					it.remove();
					alap.add(task);
					madeProgress = true;
				}
			}
			// throw something
			if (!madeProgress)
			{
				throw new LoopingTasksException(
						"Loop found during alap scheduling", toDoAlap
								.values(),
						"ALAP");
			}
		}
	}

	@Override
	public Map<Integer, TaskLogic> getCriticalTasks()
	{
		// Returns allTasks, which is null before computeCosts.
		return allTasks;
	}
	@Override
	public Map<Integer, TaskLogic> getTasksById()
	{
		return tasks;
	}
	@Override
	public TaskLogic getTask(Integer taskID)
	{
		// Looks up both loaded and paused tasks, and needs computeCosts to have run.
		return allTasks.get(taskID);
	}
	@Override
	public Calendar2 getCalendarById(Integer calendarId)
	{
		return calendars.get(calendarId);
	}
	@Override
	public Calendar2 getDefaultCalendar()
	{
		// Always supplied by the data factory rather than the loaded calendar map.
		return dataFactory.getContinuousCalendar();
	}
	@Override
	public List<TaskLogic> getOrderedTasks()
	{
		// Returns the forward order built by computeCosts.
		return forwardTasks;
	}
	@Override
	public List<TaskRelationship> getRelationships()
	{
		return dependencies;
	}
	@Override
	public void addTasks(Collection<TaskLogic> loopTasks)
	{
		// Keeps the caller's collection as given; writeScheduleLog tests membership in it later.
		this.loopTasks = loopTasks;
	}

	/**
	 * Sets each stylesheet parameter from settings, the schedule's own project and counts or
	 * descriptions over loaded tasks, transforms into a string and stores it as the schedule log.
	 * Any exception, including a project id not among the loaded projects, is caught and logged
	 * with the project id, and then no log is stored.
	 */
	@Override
	public void writeScheduleLog()
	{
		int projectId = scheduleData.getProjectId();
		try
		{
			XslTransformer transformer = XslTransformer
					.create(ScheduleCalculator.class
							.getResource("/com/pelsavia/scheduler/schedulerlog.xsl"));

			@SuppressWarnings("synthetic-access") final Project2 project = projects
					.get(projectId);
			
			// constant
			transformer.setParameter("projectname", project.getProjName());
			transformer.setParameter("ignorerelationships", String.valueOf("SD_None".equals(String.valueOf(settings.getDependencyMode()))));
			transformer.setParameter("openendedcritical", String.valueOf(settings.isOpenEndedCritical()));
			transformer.setParameter("useexpectedfinish",String.valueOf(settings.isUseExpectedFinish()));
			// "0" when completed tasks are excluded, "1" when they are included, "2" when neither
			// setting is on.
			transformer.setParameter("progressedactivities",settings.isExcludeCompleted() ? "0" : settings.isIncludeCompleted() ? "1" : "2");
			transformer.setParameter("startlagcalc",settings.isStartLagCalc() ? "true" : "false");		
			transformer.setParameter("definecriticalfloat",String.valueOf("CT_TotFloat".equals(project.getCriticalDefinition()))); // boolean
			transformer.setParameter("criticalfloatlimit",String.valueOf(project.getCriticalFloatLimit()));
			transformer.setParameter("computetotalfloat",settings.getFloatType());		
			transformer.setParameter("relationshiplagcal",settings.getRelationshipLagCalendar());
			transformer.setParameter("multiplefloatpaths",String.valueOf(settings.getMultipleFloatPaths()));
			transformer.setParameter("numactivities",String.valueOf((tasks.size())));
			
			// variables to count
			transformer.setParameter("numnotstarted",String.valueOf(countTasks(new TaskPredicate() {
				@Override
				public boolean test(TaskLogic tl)
				{
					return "TK_NotStart".equals(tl.getTaskData().getStatusCode());
				}
			})));
			transformer.setParameter("numinprogress",String.valueOf(countTasks(new TaskPredicate() {
				@Override
				public boolean test(TaskLogic tl)
				{
					return "TK_Active".equals(tl.getTaskData().getStatusCode());
				}
			})));
			transformer.setParameter("numcompleted",String.valueOf(countTasks(new TaskPredicate() {
				@Override
				public boolean test(TaskLogic tl)
				{
					return "TK_Complete".equals(tl.getTaskData().getStatusCode());
				}
			})));
			transformer.setParameter("numrelationships",String.valueOf(dependencies.size()));
			transformer.setParameter("numactivitieswithconstraints",String.valueOf(countTasks(new TaskPredicate() {
				@Override
				public boolean test(TaskLogic tl)
				{
					String cstr = tl.getTaskData().getConstraintType1();
					return cstr != null && !"CS_NONE".equals(cstr);
				}
			})));
			// Entries are tasks from the looped collection handed to addTasks; without one the
			// value is an empty string.
			transformer.setParameter("loopedactivities",loopTasks == null ? 
					"" : describeTasks(new TaskPredicate(){
				@Override
				public boolean test(TaskLogic tl)
				{
					return loopTasks.contains(tl);
				}}));
			
			transformer.setParameter("activitieswithoutpredecessors",describeTasks(new TaskPredicate(){
				@Override
				public boolean test(TaskLogic tl)
				{
					TaskRelationship[] preds = tl.getPredecessors();
					return preds == null || preds.length == 0;
				}}));
			transformer.setParameter("activitieswithoutsuccessors",describeTasks(new TaskPredicate(){
				@Override
				public boolean test(TaskLogic tl)
				{
					TaskRelationship[] succs = tl.getSuccessors();
					return succs == null || succs.length == 0;
				}}));
			// A task that has started or finished is flagged when a finish-to-start predecessor is
			// not complete or a start-to-start predecessor has not started; predecessors are
			// looked up in allTasks, so paused ones are found too.
			transformer.setParameter("outofsequenceactivities",describeTasks(new TaskPredicate(){
				@Override
				public boolean test(TaskLogic tl)
				{
					TaskData data = tl.getTaskData();
					String status = data.getStatusCode();
					if("TK_NotStart".equals(status))
					{
						return false;
					}
					TaskRelationship[] preds = tl.getPredecessors();
					if(preds != null && preds.length > 0)
					{
						for(TaskRelationship pred : preds)
						{
							TaskLogic predecessor = allTasks.get(pred.getPredTaskId());
							String predStatus = predecessor.getTaskData().getStatusCode();
							if(!"TK_Complete".equals(predStatus) && "PR_FS".equals(pred.getPredType()))
							{
								return true;
							}
							if("TK_NotStart".equals(predStatus) && "PR_SS".equals(pred.getPredType()))
							{
								return true;
							}
						}
					}
					return false;
				}}));
			// The data date is read once when the predicate is created; a started or finished task
			// is listed when its actual start is after it.
			transformer.setParameter("activitieswithactualsafterdata",
					describeTasks(new TaskPredicate(){
						Date dataDate = project.getDataDate();
						@Override
						public boolean test(TaskLogic tl)
						{
							TaskData data = tl.getTaskData();
							if("TK_NotStart".equals(data.getStatusCode()))
							{
								return false; //will have no actual date
							}
							Date actualStart = data.getActualStart();
							if(actualStart == null)
							{
								return false;
							}
							return actualStart.after(dataDate);
						}}));
			// When either end is null, both ends fall back to the project's data date so the log
			// always gets two times.
			Date[] dates = getProjectDateRange();
			if(dates[0] == null || dates[1] == null)
			{
				dates[0] = dates[1] = project.getDataDate();
			}
			transformer.setParameter("earliestearlystartdate",dates[0].getTime());
			transformer.setParameter("latestearlyfinishdate",dates[1].getTime());
			transformer.setParameter("milestoneswithinvalidrelationships",
					describeTasks(new MilestoneLinkChecker()));
			transformer.setParameter("numactivitiesscheduled",
					countTasks(new TaskPredicate(){
						@Override
						public boolean test(TaskLogic tl)
						{
							return tl.getTaskData().isScheduled();
						}}));
			// A link counts when either end's project differs from this schedule's project id.
			transformer.setParameter("relationshipswithotherprojects",
					countDependencies(new DependencyFilter(){
						@Override
						public boolean accept(TaskRelationship dep)
						{
							return dep.getPredProjId().intValue() != projectId || dep.getSuccProjId().intValue() != projectId;
						}}));
			transformer.setParameter("datadate",String.valueOf(project.getDataDate().getTime()));
			transformer.setParameter("criticalactivities",String.valueOf(countTasks(new TaskPredicate(){
						@Override
						public boolean test(TaskLogic tl)
						{
							return "Y".equals(tl.getCriticalFlag());
						}})));
			// Start is the restart date for not-started tasks and the actual start otherwise;
			// finish is the actual end for completed tasks and the re-end date otherwise. With a
			// start-on-or-before constraint on day 10 and a start on day 12, the task is counted.
			transformer.setParameter("numunsatisfiedconstraints",String.valueOf(countTasks(new TaskPredicate(){
						@Override
						public boolean test(TaskLogic tl)
						{
							TaskData data = tl.getTaskData();
							String cstrType = data.getConstraintType1();
							Date cstrDate = data.getConstraintDate1();
							if(cstrType == null || cstrDate == null || "CS_NONE".equals(cstrType))
							{
								return false;
							}
							String status = data.getStatusCode();
							Date startDate = "TK_NotStart".equals(status) ? data.getRestartDate() : data.getActualStart();
							Date finishDate = "TK_Complete".equals(status) ? data.getActualEnd() : data.getReendDate();
							if("CS_MSO".equals(cstrType) ||
								"CS_MANDSTART".equals(cstrType)){
								return !cstrDate.equals(startDate);
							}else if("CS_MSOB".equals(cstrType)){
								return cstrDate.before(startDate);
							}else if("CS_MSOA".equals(cstrType)){
								return cstrDate.after(startDate);
							}else if("CS_MEO".equals(cstrType) ||
								"CS_MANDFIN".equals(cstrType)){
								return !cstrDate.equals(finishDate);
							}else if("CS_MEOB".equals(cstrType)){
								return cstrDate.before(finishDate);
							}else if("CS_MEOA".equals(cstrType)){
								return cstrDate.after(finishDate);
							}else{
								return false; //SNET,PNET,etc have no forced dates
							}
						}})));
			// Counts tasks whose early bound is before the start set by their driving predecessor;
			// any exception from that check leaves the task uncounted.
			transformer.setParameter("numunsatisfiedconstraints",String.valueOf(countTasks(new TaskPredicate(){
						@Override
						public boolean test(TaskLogic tl)
						{
							try{
								String[] drivingDepType = new String[1];
								Date[] drivingFinishDate = new Date[1];
								Date dependRestart = tl.getDrivingPredStart(getCriticalTasks(),
										drivingDepType,
										drivingFinishDate);
								return tl.getEarlyBound(true).before(dependRestart);
							}catch(Exception ex){
								return false;
							}
						}})));
			transformer.setParameter("numactivitieswithexternaldates",String.valueOf(countTasks(new TaskPredicate(){
						@Override
						public boolean test(TaskLogic tl)
						{
							return tl.getTaskData().getExternalDate() != null;
						}})));
			// The transform output is collected in memory and stored only after it completes.
			final StringWriter writer = new StringWriter();
			transformer.transform(new StreamResult(writer));
			scheduleData.setScheduleLog(writer.toString());
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger(ScheduleCalculator.class).error(
					"Failed scheduling project " + projectId, ex);
		}
	}

	/**
	 * Counts only tasks of loaded projects, as the other log helpers do.
	 */
	private int countTasks(TaskPredicate includer)
	{
		int count = 0;
		for (TaskLogic tl : tasks.values())
		{
			if (includer.test(tl))
			{
				count++;
			}
		}
		return count;
	}

	interface DependencyFilter
	{
		boolean accept(TaskRelationship dep);
	}
	private int countDependencies(DependencyFilter includer)
	{
		int count = 0;
		for (TaskRelationship dep : dependencies)
		{
			if (includer.accept(dep))
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Each matching task becomes project short name, project name, task code and task name joined
	 * by "_,,_", and entries are joined by "_;;_"; two matches give
	 * "S_,,_N_,,_C_,,_T_;;_S2_,,_N2_,,_C2_,,_T2", and no match gives an empty string.
	 */
	public String describeTasks(TaskPredicate predicate)
	{
		StringBuilder builder = new StringBuilder(100);
		String separator = "";

		for (TaskLogic taskLogic : tasks.values())
		{
			if (predicate.test(taskLogic))
			{
				builder.append(separator);
				TaskData taskData = taskLogic.getTaskData();
				builder.append(projects.get(
						taskData.getProjectId()).getProjShortName());
				builder.append("_,,_");
				builder.append(projects.get(
						taskData.getProjectId()).getProjName());
				builder.append("_,,_");
				builder.append(taskData.getTaskCode());
				builder.append("_,,_");
				builder.append(taskData.getTaskName());
				separator = "_;;_";
			}
		}
		return builder.toString();
	}
	/**
	 * Returns the earliest early start and latest early finish over loaded tasks; a null date is
	 * replaced by the next task's date, so either end is null only when every task lacks that
	 * date.
	 */
	private Date[] getProjectDateRange()
	{
		Date startDate = null;
		Date finishDate = null;
		for (TaskLogic tl : tasks.values())
		{
			TaskData data = tl.getTaskData();

			Date taskEarlyStart = data.getEarlyStartDate();
			// A later null never replaces a date already found, because the comparison needs a
			// non-null task date.
			if (startDate == null
					|| (taskEarlyStart != null && taskEarlyStart.before(startDate)))
			{
				startDate = taskEarlyStart;
			}
			Date taskEarlyFinish = data.getEarlyEndDate();
			if (finishDate == null
					|| (taskEarlyFinish != null && taskEarlyFinish.after(finishDate)))
			{
				finishDate = taskEarlyFinish;
			}
		}
		return new Date[]
		{ startDate, finishDate };
	}
}
