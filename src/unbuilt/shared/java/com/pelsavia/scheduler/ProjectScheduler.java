/*
 * Loads the projects, tasks, resource assignments, calendars, relationships and WBS nodes for the
 * schedule's project ids through a data factory. It wraps them in scheduling objects, runs
 * forward, backward, level-of-effort, float-path and critical passes over them, and writes the
 * changed rows back. The load order matters: loadProjects must run before loadTasks, which decides
 * scope by project id, and loadTasks must run before loadTaskRsrcs and loadTaskPreds, which look
 * tasks up in the in-scope map. buildTaskLists then sorts in-scope tasks into the ordered lists
 * that scheduleForward, scheduleBackward, initializeTasks and the level-of-effort passes walk. The
 * scheduler is passed to each task object as its ScheduleContext, and writeScheduleLog turns
 * counts and task lists into XSL parameters for a rendered log.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.XslTransformer;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.threadpool.Task;
import com.pelsavia.scheduler.debug.ScheduleDumper;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.ProjWbs;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.SCBucketInfo;
import com.pelsavia.scheduler.inf.SCCalendarData;
import com.pelsavia.scheduler.inf.SCDataFactory;
import com.pelsavia.scheduler.inf.SCProjectData;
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

import javax.sql.DataSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Holds the shared state of one scheduling run; most maps and lists stay null until their load or
 * build method has run, so the getters return null before then.
 */
public class ProjectScheduler implements ScheduleContext, SchedulerConstants 
{

  /**
   * Created in the constructor; dumpSchedule and close forward to it, so both need an initialized
   * scheduler.
   */
  ScheduleDumper runner;

  /**
   * Filled by partitionTasks with as-late-as-possible tasks in successor-first order;
   * initializeTasks walks it once and then sets it to null.
   */
  List<TaskLogic> initTasks = null;
  List<TaskLogic> backwardTasks = null;
  /**
   * Every relationship read by loadTaskPreds is appended here, including ones whose tasks were not
   * found or whose projects are not loaded; the log counts are taken from this list.
   */
  private List<DependencyLogic> dependencies = null;

  /**
   * Ordered so each task comes after the in-scope predecessors it had when ordering began;
   * scheduleForward walks it front to back.
   */
  private List<TaskLogic> forwardTasks = null;
  /**
   * Tasks whose status is not started or active, taken from all in-scope tasks before duration,
   * WBS and level-of-effort tasks are split off.
   */
  List<TaskLogic> activeTasks = null;
  List<TaskLogic> loeTasks = null;
  List<TaskLogic> wbsTasks = null;
  private List<TaskLogic> durationTasks = null;
  private Map<Integer, SCCalendarData> calendars = null;
  /**
   * Tasks whose project id is not among the loaded projects, keyed by task id and marked out of
   * scope.
   */
  private Map<Integer, TaskLogic> outOfScopeTasks = null;

  private Map<Integer, ProjWBSLogic> wbsMap = null;

  /**
   * In-scope tasks keyed by task id; most passes and every log count iterate this map.
   */
  Map<Integer, TaskLogic> tasks = null;
  private Map<Integer, SCProjectData> projects = null;

  private Map<Integer, TaskRsrcLogic> taskRsrcs = null;
  /**
   * Union of the in-scope and out-of-scope maps, built at the end of buildTaskLists.
   */
  Map<Integer, TaskLogic> allTasks = null;

  SCDataFactory dataFactory;
  
  ScheduleOptions2 settings;

  SCBucketInfo bucketInfo;
  ScheduleData scheduleData;
  /**
   * Set from outside through setLoopedTasks; while null, the log reports an empty looped-task
   * list.
   */
  private Collection<TaskLogic> loopedTasks = null;
  /**
   * Cleared by close and never set back, so isOpen reports false for the rest of this object's
   * life.
   */
  private boolean open = true;
  private boolean initialized = false;


  /**
   * When the factory returns no schedule data the constructor returns early with initialized
   * false, leaving bucketInfo, settings, runner and dependencies null, so callers should check
   * isInitialized before any other call.
   */
  public ProjectScheduler(DataSource source, Object context) throws Exception 
  {

    this.dataFactory = SCDataFactory.getSCDataFactory(source, context);
    this.scheduleData = this.dataFactory.getScheduleData();
    if(this.scheduleData == null)
    {
      this.initialized = false;

      return;
    }
    this.bucketInfo = SCBucketInfo.getSCBucketInfo(source);
    this.settings = this.scheduleData.getOptions();

    this.runner = new ScheduleDumper(this);

    // Created here rather than in loadTaskPreds, so a second loadTaskPreds call appends to the
    // same list instead of replacing it.
    this.dependencies = new ArrayList();

    this.initialized = true;
  }
  public boolean isInitialized()
  {
    return this.initialized;
  }
  public boolean isOpen()
  {
    return this.open;
  }
  public ScheduleOptions2 getSettings()
  {
    return this.settings;
  }
  public ScheduleDumper getRunner()
  {
    return this.runner;
  }
  public ScheduleData getScheduleData()
  {
    return this.scheduleData;
  }
  public Map<Integer, ProjWBSLogic> getWbsMap()
  {
    return this.wbsMap;
  }
  public Map<Integer, SCCalendarData> getCalendars()
  {
    return this.calendars;
  }
  public Map<Integer, SCProjectData> getProjects()
  {
    return this.projects;
  }
  public Map<Integer, TaskLogic> getOutOfScopeTasks()
  {
    return this.outOfScopeTasks;
  }
  public Map<Integer, TaskRsrcLogic> getTaskRsrcs()
  {
    return this.taskRsrcs;
  }
  public List<TaskLogic> getDurationTasks()
  {
    return this.durationTasks;
  }
  public List<TaskLogic> getWbsTasks()
  {
    return this.wbsTasks;
  }

  /**
   * Each project receives the schedule's data date before being keyed by its id; the resulting key
   * set is what loadTasks and loadTaskPreds use to decide scope.
   */
  public void loadProjects() throws Exception 
  {
    Project2[] projList = this.dataFactory.loadProjects(this.scheduleData.getProjectIds());

    // The capacity is only a sizing hint computed from the row count; the map grows on its own
    // when more entries arrive.
    this.projects = new HashMap((int)((double)projList.length * (double)0.75F));

    for(int x = 0; x < projList.length; x++) 
    {
      projList[x].setDataDate(this.scheduleData.getDataDate());

      ((Map)this.projects).put(projList[x].getProjectId(), projList[x]);

    }
  }

  /**
   * Every task row is wrapped in an ActivityScheduler2 and placed in exactly one of the two maps,
   * depending on whether its project was loaded; projects must already be filled, because it is
   * dereferenced for each row.
   */
  public void loadTasks() throws Exception 
  {
    TaskData[] taskList = this.dataFactory.loadTasks(this.scheduleData.getProjectIds());

    this.tasks = new HashMap((int)((double)taskList.length * (double)0.5F));
    this.outOfScopeTasks = new HashMap((int)((double)taskList.length * (double)0.25F));

    for(int x = 0; x < taskList.length; x++) 
    {
      ActivityScheduler2 task = new ActivityScheduler2(this, taskList[x]);
      Integer projectId = taskList[x].getProjectId();

      if(this.projects.containsKey(projectId)) 
      {
        ((Map)this.tasks).put(taskList[x].getTaskId(), task);
      } 
      else 
      {
        // Marking happens before the task is stored, so anything reading outOfScopeTasks sees only
        // marked tasks.
        task.markOutOfScope();
        ((Map)this.outOfScopeTasks).put(taskList[x].getTaskId(), task);
      }
    }
  }

  /**
   * Builds one ActivityScheduler per assignment, keys it by assignment id, and gives each in-scope
   * task the array of its assignments. Grouping relies on rows sorted by task id: for ids 5, 5, 7
   * the group of two is flushed to task 5 when 7 appears, and the last group is flushed after the
   * loop.
   */
  public void loadTaskRsrcs() throws Exception 
  {
    TaskResource[] taskRsrcList = this.dataFactory.loadTaskRsrcs(this.scheduleData.getProjectIds());

    this.taskRsrcs = new HashMap((int)((double)taskRsrcList.length * (double)0.75F));

    // Zero-length typed array so toArray returns an ActivityScheduler array the cast accepts.
    ActivityScheduler[] emptyArray = new ActivityScheduler[0];
    List group = null;
    Integer taskId = null;

    // the resource assignments arrive grouped by task
    for(int x = 0; x < taskRsrcList.length; x++) 
    {

      ActivityScheduler taskRsrc = new ActivityScheduler(this, taskRsrcList[x]);
      Integer rsrcTaskId = taskRsrcList[x].getTaskId();
      // On the first row taskId is null, equals returns false, and a new group starts without any
      // flush.
      if(!rsrcTaskId.equals(taskId)) 
      {
        if(taskId != null) 
        {

          // Assignments of out-of-scope or unknown tasks get no owner here, but they stay in
          // taskRsrcs and are still written back by updateData.
          ActivityScheduler2 task = (ActivityScheduler2)this.tasks.get(taskId);
          if(task != null) 
          {
            task.setTaskRsrcs((ActivityScheduler[])group.toArray(emptyArray));
          }
        }

        taskId = rsrcTaskId;
        group = new ArrayList();
      }

      group.add(taskRsrc);

      ((Map)this.taskRsrcs).put(taskRsrcList[x].getTaskRsrcId(), taskRsrc);
    }

    // Flushes the final group; with no rows group stays null and nothing is attached.
    if(group != null && group.size() > 0 && taskId != null) 
    {

      ActivityScheduler2 task = (ActivityScheduler2)this.tasks.get(taskId);

      if(task != null) 
      {
        task.setTaskRsrcs((ActivityScheduler[])group.toArray(emptyArray));
      }
    }
  }


  /**
   * Keys calendars by id for getCalendar; a repeated id keeps the last row read.
   */
  public void loadCalendars() throws Exception {
    Calendar2[] cals = this.dataFactory.loadCalendars(this.scheduleData.getProjectIds());

    this.calendars = new HashMap((int)((double)cals.length * (double)0.75F));

    for(int x = 0; x < cals.length; x++) 
    {
      ((Map)this.calendars).put(cals[x].getCalendarId(), cals[x]);
    }
  }

  /**
   * For each relationship row, attaches one RelationshipLogic to the successor's predecessors and
   * the predecessor's successors, but only on a side whose project is loaded and whose task is in
   * scope. When either end is a WBS task the link is not added; both sides are only flagged
   * instead.
   */
  public void loadTaskPreds() throws Exception 
  {

    TaskPred[] predList = this.dataFactory.loadTaskPreds(scheduleData.getProjectIds());

    for(int x = 0; x < predList.length; x++) 
    {

      TaskPred p = predList[x];
      ActivityScheduler2 task = (ActivityScheduler2)this.tasks.get(p.getTaskId());
      ActivityScheduler2 pred = (ActivityScheduler2)this.tasks.get(p.getPredTaskId());
      boolean touchesWbs = false;

      // One WBS end is enough, so the predecessor side is checked only when the successor side is
      // not a WBS task.
      if(task != null && task.getActivity().getTaskType().equals("TT_WBS")) 
      {
        touchesWbs = true;
      } 
      else if(pred != null && pred.getActivity().getTaskType().equals("TT_WBS")) 
      {
        touchesWbs = true;
      }

      RelationshipLogic rl = new RelationshipLogic(this, p.getTaskPredId(), p.getTaskId(), p.getPredTaskId(), 
          p.getProjectId(), p.getPredProjectId(), p.getPredType(), p.getLag());

      // Scope is judged from the relationship row's own project id together with the task lookup,
      // so both must hold before the successor side is linked.
      if(this.projects.containsKey(p.getProjectId()) && task != null) 
      {
        if(touchesWbs) 
        {
          task.markWbsPredecessor();
        } 
        else 
        {

          task.addPredecessor(rl);
        }
      }

      // The predecessor side is checked on its own, so a relationship can be linked on one side
      // only when the other side's project is not loaded.
      if(this.projects.containsKey(p.getPredProjectId()) && pred != null) 
      {
        if(touchesWbs) 
        {
          pred.markWbsSuccessor();
        } 
        else 
        {
          pred.addSuccessor(rl);
        }
      }

      ((List)this.dependencies).add(rl);
    }
  }

  /**
   * Returns false before buildTaskLists, when the list is still null.
   */
  public boolean hasDurationTasks() 
  {
    return this.durationTasks != null && this.durationTasks.size() > 0;
  }

  /**
   * Runs in two passes: every node is created and keyed first, and only then is each linked to its
   * parent, so a parent that appears later in the array can still be found. With no rows, wbsMap
   * stays null.
   */
  public void loadProjWbses() throws Exception 
  {
    ProjWbs[] wbs = this.dataFactory.loadProjWbses(this.scheduleData.getProjectIds());

    if(wbs.length > 0) 
    {

      this.wbsMap = new HashMap((int)((double)wbs.length * (double)0.75F));

      for(int x = 0; x < wbs.length; x++) 
      {
        WbsNode n = new WbsNode(this, wbs[x]);

        ((Map)this.wbsMap).put(wbs[x].getWbsId(), n);
      }

      Iterator it = this.wbsMap.values().iterator();

      while(it.hasNext()) 
      {

        WbsNode n = (WbsNode)it.next();

        n.linkParent();

      }
    }
  }

  /**
   * partitionTasks runs first, so when it throws on a relationship loop, allTasks is not rebuilt
   * and the new lists are only partly filled.
   */
  public void buildTaskLists() throws PhoenixException {
    
    this.initTasks = new ArrayList();
    this.wbsTasks = new ArrayList();
    this.loeTasks = new ArrayList();
    this.durationTasks = new ArrayList();
    this.activeTasks = new ArrayList();
    this.forwardTasks = new ArrayList();
    this.backwardTasks = new ArrayList();

    // add items to buckets
    this.partitionTasks(this.initTasks, this.wbsTasks, this.loeTasks, this.durationTasks, this.activeTasks, this.forwardTasks, this.backwardTasks);

    // Sized from both maps together; the capacity is only a hint.
    this.allTasks = new HashMap(
        (int)((double)(this.tasks.size()+this.outOfScopeTasks.size()) * (double)0.75F));

    this.allTasks.putAll(this.tasks);
    this.allTasks.putAll(this.outOfScopeTasks);
  }

  public void dumpSchedule()
  throws PhoenixException {
    this.runner.dump();
  }

  /**
   * The flag is cleared before the runner is finished and closed, so isOpen reports false even
   * when either of those calls throws.
   */
  public void close()
  throws PhoenixException {
    this.open = false;
    this.runner.finish();
    this.runner.close();
  }

  /**
   * Project finish dates are set to null before the pass, so none carries over from an earlier
   * run. WBS tasks go first, then forwardTasks in order so every predecessor is handled before its
   * successors, and finally update runs on every in-scope task, not only on those in forwardTasks.
   */
  public void scheduleForward()
  throws PhoenixException {
    
    Iterator it = this.projects.values().iterator();
    while(it.hasNext()) {
      Project2 proj = (Project2)it.next();
      proj.setFinishDate(null);
    }

    this.scheduleWbsForward();
    
    Iterator forward = this.forwardTasks.iterator();

    while(forward.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)forward.next();
      task.scheduleForward(this);
    }

    // Copies the map values into a List because updateTasks takes a List.
    ArrayList list = new ArrayList();
    list.addAll(this.tasks.values());

    this.updateTasks(list);
  }

  /**
   * Mirrors the forward pass: WBS tasks first, then backwardTasks in order so every successor is
   * handled before its predecessors, then the level-of-effort backward passes, and finally
   * finishBackward on every in-scope task.
   */
  public void scheduleBackward()
  throws PhoenixException {
    this.scheduleWbsBackward();
    
    Iterator it = this.backwardTasks.iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 act = (ActivityScheduler2)it.next();
      act.scheduleBackward(this);
    }

    this.scheduleLevelOfEffortBackward();
    this.finishBackwardPass();
  }

  public void scheduleWbsForward()
  throws PhoenixException {
    if(this.wbsTasks == null || this.wbsTasks.size() == 0)
      return;
    
    Iterator it = this.wbsTasks.iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 act = (ActivityScheduler2)it.next();
      act.scheduleWbsForward();
    }
  }

  public void scheduleWbsBackward()
  throws PhoenixException {
    if(this.wbsTasks == null || this.wbsTasks.size() == 0)
      return;
    
    for(Iterator it = this.wbsTasks.iterator(); it.hasNext();) {
      ActivityScheduler2 act = (ActivityScheduler2)it.next();
      act.scheduleWbsBackward();
    }
  }

  /**
   * Every element is cast to ActivityScheduler2, so the list may hold only that type.
   */
  public void updateTasks(List<TaskLogic> data) {
    Iterator it = data.iterator();
    while(it.hasNext()) {
      ActivityScheduler2 act = (ActivityScheduler2)it.next();
      act.update();
    }
  }

  /**
   * Iterates all in-scope tasks, including WBS, duration and level-of-effort tasks that were left
   * out of backwardTasks.
   */
  public void finishBackwardPass()
  throws PhoenixException {
    Iterator it = this.tasks.values().iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 act = (ActivityScheduler2)it.next();
      act.finishBackward();
    }
  }

  /**
   * With a null type every task except level of effort and WBS tasks matches;
   * otherwise only tasks of the given type do.
   */
  public boolean matchesTaskType(final ActivityScheduler2 task, final String tasktype) {
    
    final String taskType = task.getActivity().getTaskType();
    
    // For example, a null type accepts "TT_Task" but rejects "TT_LOE", while the type "TT_LOE"
    // accepts only "TT_LOE".
    if(tasktype == null) {
      if("TT_LOE".equals(taskType) || "TT_WBS".equals(taskType))
        return false;
    }
    else
    if(!tasktype.equals(taskType))
      return false;
    
    return true;
  }

  /**
   * Runs the two float computations on the matching tasks as background jobs
   * and waits for both to finish.
   */
  public void processTasksInParallel(final List<TaskLogic> list, final String taskBucketType) {
    // An empty or null list returns at once, so no jobs are scheduled and nothing is waited on.
    if(list == null || list.size() == 0) return;

    // Total float job: it sets its own done flag and notifies while holding its own monitor, which
    // matches the wait loop further down.
    ProjectScheduler.WaitableJob totalFloatJob = new WaitableJob() {
      private boolean done = false;
      public long delay() { return 0L; }
      public boolean reschedule() { return false; }
      public boolean isDone() { return this.done; }

      public void execute() {
        // start time for the progress log
        long startTime = System.currentTimeMillis();
        int index = 0;

        // The progress line is written at every index divisible by 1000, but only when the task at
        // that index matches, so index 0 is logged whenever the first task matches.
        for( ; index < list.size(); ++index) {
          // An exception from one task is caught inside the loop, so the remaining tasks are still
          // processed and the done flag is still set.
          try {
            ActivityScheduler2 task = (ActivityScheduler2)list.get(index);
            if(ProjectScheduler.this.matchesTaskType(task, taskBucketType)) {
              task.computeTotalFloat();
              if(index % 1000 == 0) {
                long now = System.currentTimeMillis();
                SchedulerService.debug("TF: " + index + " > " + (now - startTime) + " ms", false);
              }
            }
          } catch (Exception e) {}
        }

        // The flag is written under the same monitor the caller waits on, so the waiting thread
        // sees it and cannot miss the notify.
        synchronized (this) {
          this.done = true;
          this.notify();
        }
      }
    };
    
    // Handed to the system services scheduler with no delay; the free float job follows, and this
    // method waits for both before returning.
    SysServicesFactory.getSysServices().scheduleJob(totalFloatJob, 0L);
    
    // Free float job: it walks the same list with the same type filter and signals completion the
    // same way.
    ProjectScheduler.WaitableJob freeFloatJob = new WaitableJob() {
      private boolean done = false;
      public long delay() { return 0L; }
      public boolean reschedule() { return false; }
      public boolean isDone() { return this.done; }

      public void execute() {
        Iterator it = list.iterator();

        while(it.hasNext()) {
          ActivityScheduler2 task1 = (ActivityScheduler2)it.next();
          try {
            if(ProjectScheduler.this.matchesTaskType(task1, taskBucketType)) {
              task1.computeFreeFloat();
            }
          } catch (Exception e) {}
        }

        synchronized(this) {
          this.done = true;
          this.notify();
        }
      }
    };
    
    SysServicesFactory.getSysServices().scheduleJob(freeFloatJob, 0L);

    // isDone is checked in a loop under the job's monitor, so a job that finished before the wait
    // began, or a wakeup without a notify, does not block.
    synchronized(freeFloatJob) {

      try {
        while(!freeFloatJob.isDone()) {
          freeFloatJob.wait();
        }
      }
      catch(InterruptedException e) {
        // An interrupt ends this wait early and moves on to the next one, so the method can return
        // before this job is done.
        ;
      }
    }

    // Waits on the total float job only after the free float job, so the order in which they
    // finish does not matter.
    synchronized(totalFloatJob) {

      try {
        while(!totalFloatJob.isDone()) {
          totalFloatJob.wait();
        }
      }
      catch(InterruptedException e) {
        ;
      }
    }


    return;
  }

  /**
   * First sets every in-scope task's critical flag to "N", then marks those whose early finish
   * equals their project's finish date. A task finishing on the project's finish date is marked;
   * one finishing a day earlier, or one with no early finish, is not.
   */
  public void markCriticalTasks()
  throws PhoenixException {
    
    Iterator it = this.tasks.values().iterator();

    while(it.hasNext()) {
      ActivityScheduler2 sched = (ActivityScheduler2)it.next();
      sched.getActivity().setCriticalFlag("N");
    }

    Iterator it2 = this.tasks.values().iterator();
    while(it2.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it2.next();
      Project2 proj = (Project2)this.projects.get(task.getActivity().getProjectId());
      if(task.getActivity().getEarlyFinish() != null
          && task.getActivity().getEarlyFinish().equals(proj.getFinishDate()))
        task.markCritical();
    }
  }

  /**
   * Clears old paths, then gathers candidates: completed tasks are left out unless progress
   * override is set, and excluded tasks are always left out. The computer works either from the
   * configured float path task or across all candidates, and then prepareActivities runs over the
   * same candidate map.
   */
  public void computeFloatPaths()
  throws PhoenixException {

    this.clearFloatPaths();
    ActivityScheduler2 floatPathTask = this.findFloatPathTask();
    Map candidates = new HashMap();

    // completed tasks take part only when the settings allow it
    Iterator it = this.tasks.values().iterator();
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      if(("TK_Complete".equals(task.getActivity().getStatus()) && !this.settings.isProgressOverride())
          || task.isExcludedFromFloatPaths())
        continue;
      
      candidates.put(task.getActivity().getTaskId(), task);
    }

    // Stays -1 when float paths are not limited; otherwise it is at least 1, so a configured count
    // of 0 becomes 1.
    int maxPaths = -1;
    if(this.settings.isFloatPathLimited()) {
      maxPaths = Math.max(1, this.settings.getFloatPathCount());
    }

    // Passes 0 when free float paths are configured and 1 otherwise.
    FloatPathComputer computer = new FloatPathComputer(this, this.settings.useFreeFloatPaths() ? 0 : 1, maxPaths);

    // A completed target task falls back to the general computation, even when progress override
    // would have kept it as a candidate.
    if(floatPathTask != null && !"TK_Complete".equals(floatPathTask.getActivity().getStatus())) {
      computer.computeFloatFor(candidates, floatPathTask);
    }
    else // no usable float path task
    {
      computer.computeFloatPaths(candidates);
    }

    computer.prepareActivities(candidates);
  }
  public void clearFloatPaths() {
    
    Iterator it = this.tasks.values().iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      task.getActivity().setFloatPath(null);
      task.getActivity().setFloatPathOrder(null);
    }
  }

  /**
   * A configured id of 0 means no target task. Otherwise the in-scope tasks are scanned one by
   * one, and an id that belongs to an out-of-scope task also yields null.
   */
  public ActivityScheduler2 findFloatPathTask() {
    
    int taskId = this.settings.getFloatPathTaskId();
    if(taskId == 0) {
      return null;
    }
    
    Iterator it = this.tasks.values().iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      if(task.getActivity().getTaskId().intValue() == taskId) {
        return task;
      }
    }
    
    return null;
  }
  
  /**
   * Needs buildTaskLists first; because initTasks is set to null at the end, a second call would
   * dereference null.
   */
  public void initializeTasks()
  throws PhoenixException {
    
    Iterator it = this.initTasks.iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      task.initialize(this);
    }
    this.initTasks = null;
  }
  /**
   * Pass 0 calls forwardLevelOfEffort(true, true) and later passes call (false, true). Changes are
   * counted only from pass 1 on, so at least two passes run when there is more than one allowed,
   * and the loop stops after the first later pass that changes nothing. For example, 3 tasks allow
   * at most 7 passes.
   */
  public void scheduleLevelOfEffortForward()
  throws PhoenixException {
    if(this.loeTasks == null || this.loeTasks.size() == 0) {
        return;
    } 
    else {
      int count = this.loeTasks.size();
      
      // repeat until the dates stop changing, at most count + 4 passes
      for(int pass = 0; pass < count + 4; ++pass) {
        
        boolean changed = false;

        for(Iterator it = this.loeTasks.iterator(); it.hasNext(); ) {
          ActivityScheduler2 task = (ActivityScheduler2)it.next();
          Date start = task.getActivity().getRemainingStart();
          Date finish = task.getActivity().getRemainingFinish();
          if(pass == 0) {
            task.forwardLevelOfEffort(true, true);
          } 
          else {
            task.forwardLevelOfEffort(false, true);
          }

          // Compares the remaining dates before and after the call; null to a date, a date to null
          // and one date to another all count as a change, while null to null does not.
          if(!changed && pass > 0 && (start == null && task.getActivity().getRemainingStart() != null
                || finish == null && task.getActivity().getRemainingFinish() != null
                || start != null && !start.equals(task.getActivity().getRemainingStart())
                || finish != null && !finish.equals(task.getActivity().getRemainingFinish())))
          {
            changed = true;
          }
        }

        if(!changed && pass > 0) {
          break;
        }
      }

      // Only after the dates settle are the tasks updated and their total and free float computed,
      // restricted to tasks of type "TT_LOE".
      this.updateTasks(this.loeTasks);
      this.processTasksInParallel(this.loeTasks, "TT_LOE");
    }
  }

  /**
   * Same settle-until-stable loop as the forward pass, but later passes call
   * backwardLevelOfEffort(true, false), and there is no update or float step afterwards.
   */
  public void scheduleLevelOfEffortBackward()
  throws PhoenixException {
    if(this.loeTasks == null || this.loeTasks.size() == 0) {
        return;
    } else {

      int x = this.loeTasks.size();

      // repeat until the dates stop changing, at most x + 4 passes
      for(int y = 0; y < x + 4; ++y) {
        
        boolean changed = false;

        for(Iterator iterator = this.loeTasks.iterator(); iterator.hasNext(); ) {
          ActivityScheduler2 t = (ActivityScheduler2)iterator.next();
          Date start = t.getActivity().getRemainingStart();
          Date finish = t.getActivity().getRemainingFinish();
          if(y == 0) {
            t.backwardLevelOfEffort(true, true);
          } else {
            t.backwardLevelOfEffort(true, false);
          }
          if(!changed && y > 0 && (start == null && t.getActivity().getRemainingStart() != null
                || finish == null && t.getActivity().getRemainingFinish() != null
                || start != null && !start.equals(t.getActivity().getRemainingStart())
                || finish != null && !finish.equals(t.getActivity().getRemainingFinish())))
            changed = true;
        }

        if(!changed && y > 0) {
          break;
        }
      }
    }
  }

  /**
   * Each duration task writes its dates into the WbsNode for its WBS id, so both loadProjWbses and
   * buildTaskLists must have run.
   */
  public void writeWbsDates()
  throws PhoenixException {
    Iterator it = ((List)this.durationTasks).iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      Integer wbsId = task.getActivity().getWbsId();
      ((WbsNode)this.wbsMap.get(wbsId)).writeDates(task);
    }
  }

  /**
   * Only not-started tasks in activeTasks are touched. When the project's reset flag is "Y" the
   * start is reset and nothing else happens; otherwise a recorded previous start that differs from
   * the remaining start is replaced and the task is marked as changed. A null previous start
   * leaves the task alone.
   */
  public void updateNotStartedTasks() throws PhoenixException {
    Iterator it = this.activeTasks.iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 sched = (ActivityScheduler2)it.next();
      if(sched.getActivity().getStatus().equals("TK_NotStart")) {
        
        Project2 project = (Project2)this.getProjects().get(sched.getActivity().getProjectId());
        
        if(project.getResetFlag().equals("Y")) {
          sched.resetStart();
          continue;
        }
        
        Date previousStart = sched.getActivity().getPreviousStart();
        Date remainingStart = sched.getActivity().getRemainingStart();

        if(previousStart != null && !previousStart.equals(remainingStart)) {
          sched.setPreviousStart(remainingStart);
          sched.markStartChanged();
        }
      }
    }
  }

  /**
   * Walks allTasks, so completed out-of-scope tasks are updated too; before buildTaskLists it does
   * nothing.
   */
  public void updateCompletedTasks() {
    if(this.allTasks != null) {
      Iterator it = this.allTasks.values().iterator();
      
      while(it.hasNext()) {
        ActivityScheduler2 sched = (ActivityScheduler2)it.next();
        if(sched.getActivity().getStatus().equals("TK_Complete")) {
          sched.updateCompleted();
        }
      }
    }
  }

  /**
   * Copies projects, in-scope tasks and all assignments into arrays and sends them to the factory
   * in that order. Out-of-scope tasks are not written, but their assignments are, because
   * taskRsrcs holds every assignment loaded.
   */
  public void updateData() throws Exception {
    
    Project2[] projList = new Project2[this.projects.size()];
    
    Iterator it = this.projects.values().iterator();
    int index = 0;
    while(it.hasNext()) {
      Project2 item = (Project2)it.next();
      projList[index++] = item;
    }
    
    this.dataFactory.updateProjects(projList);
    
    TaskData[] taskList = new TaskData[this.tasks.size()];
    index = 0;
    
    it = this.tasks.values().iterator();
    while(it.hasNext()) {
      ActivityScheduler2 item = (ActivityScheduler2)it.next();
      taskList[index++] = item.getActivity();
    }
    
    this.dataFactory.updateTasks(taskList);
    
    TaskResource[] taskRsrcList = new TaskResource[this.taskRsrcs.size()];
    index = 0;
    
    it = this.taskRsrcs.values().iterator();
    while(it.hasNext()) {
      ActivityScheduler item = (ActivityScheduler)it.next();
      taskRsrcList[index++] = item.getTaskResource();
    }
    
    this.dataFactory.updateTaskRsrcs(taskRsrcList);
  }

  /**
   * Sorts the scheduled tasks into the lists used by the scheduling passes.
   * 
   * @throws PhoenixException when a loop is found in the task relationships
   */
  private void partitionTasks(List<TaskLogic> initTasks,
      List<TaskLogic> wbsTasks,
      List<TaskLogic> loeTasks,
      List<TaskLogic> durationTasks,
      List<TaskLogic> activeTasks,
      List<TaskLogic> forwardTasks,
      List<TaskLogic> backwardTasks)
  throws PhoenixException {

    // Working copies that are emptied as tasks are placed, so the tasks map itself is left
    // unchanged.
    Map tasks1 = new HashMap(30, 0.75F);
    Map tasks2 = new HashMap(30, 0.75F);
    Map tasks3 = new HashMap(30, 0.75F);

    tasks1.putAll(this.tasks);

    // adds all "TK_Active" and "TK_NotStart" tasks to activeTasks
    Iterator it = tasks1.values().iterator();
    // activeTasks is taken from every in-scope task before any are split off, so it can include
    // duration and WBS tasks.
    for(;it.hasNext();) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      String status = task.getActivity().getStatus();
      if(status.equals("TK_NotStart") || status.equals("TK_Active")) {
        ((List)activeTasks).add(task);
      }
    }

    it = tasks1.values().iterator();
    
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();

      // Checks run in order: duration first, then WBS, then level of effort, and a level-of-effort
      // task is taken only if it is active. Inactive level-of-effort tasks stay in the copy and
      // are ordered like ordinary tasks; tasks taken here are left out of the three orderings
      // below.
      if(task.isDurationTask()) {
        ((List)durationTasks).add(task);
        it.remove();
      } else if(task.isWbsTask()) {
        ((List)wbsTasks).add(task);
        it.remove();
      }
        else if(task.isLevelOfEffort() && activeTasks.contains(task)) {
          ((List)loeTasks).add(task);
          it.remove();
        }
      }
    
    // Both copies are taken after the split, before the forward ordering empties tasks1.
    tasks2.putAll(tasks1);
    tasks3.putAll(tasks1);

    // forward order
    for(; tasks1.size() > 0; it = tasks1.values().iterator()) {
      boolean removed = false;
      it = tasks1.values().iterator();
      while(it.hasNext()) {
        ActivityScheduler2 task = (ActivityScheduler2)it.next();
        if(!task.hasPredecessorIn(tasks1)) {
          it.remove();
          ((List)forwardTasks).add(task);
          removed = true;
        }
      }

      if(!removed) {
        throw new SchedulingLogicException("Loop found during forward scheduling", tasks1.values(), "FORWARD");
      }
    }

    it = tasks2.values().iterator();
    
    // backward order
    for(; tasks2.size() > 0; it = tasks2.values().iterator()) {
      
      boolean removed = false;
      
      while(it.hasNext()) {
        ActivityScheduler2 task = (ActivityScheduler2)it.next();
        if(!task.hasSuccessorIn(tasks2)) {
          it.remove();
          ((List)backwardTasks).add(task);
          removed = true;
        }
      }

      if(!removed) {
        throw new SchedulingLogicException("Loop found during backward scheduling", tasks2.values(), "BACKWARD");
      }
    }

    it = tasks3.values().iterator();
    
    // as-late-as-possible tasks in backward order
    for(; tasks3.size() > 0; it = tasks3.values().iterator()) {
      
      boolean removed = false;
      
      while(it.hasNext()) {
        ActivityScheduler2 task = (ActivityScheduler2)it.next();
        
        String constraintType = task.getActivity().getConstraintType();
        if(constraintType != null && constraintType.equals("CS_ALAP")) {
          if(!task.hasSuccessorIn(tasks3)) {
            it.remove();
            ((List)initTasks).add(task);
            removed = true;
          }
        } else {
          it.remove();
          removed = true;
        }
      }
      
      if(!removed) {
        throw new SchedulingLogicException("Loop found during alap scheduling", tasks3.values(), "ALAP");
      }
    }

    return;
  }
  public Map<Integer, TaskLogic> getAllTasks() {
    return this.allTasks;
  }
  public Map<Integer, TaskLogic> getTasks() {
    return this.tasks;
  }
  /**
   * Looks only at in-scope tasks; an out-of-scope id returns null.
   */
  public ActivityScheduler2 getTask(Integer taskId) {
    return (ActivityScheduler2)this.tasks.get(taskId);
  }
  public Calendar2 getCalendar(Integer calendarId) {
    return (Calendar2)this.calendars.get(calendarId);
  }
  /**
   * Comes from the data factory rather than the loaded calendar map.
   */
  public Calendar2 getContinuousCalendar() {
    return this.dataFactory.getContinuousCalendar();
  }
  public List<TaskLogic> getForwardTasks() {
    return this.forwardTasks;
  }
  public Project2 getProject(Integer projectId) {
    return (Project2)this.projects.get(projectId);
  }
  public List<DependencyLogic> getDependencies() {
    return this.dependencies;
  }

  public void setLoopedTasks(Collection<TaskLogic> loopedTasks) {
    this.loopedTasks = loopedTasks;
  }

  /**
   * Loads the log stylesheet, fills its parameters from the settings, the schedule's main project
   * and counts over the in-scope tasks, then stores the rendered text on the schedule data. Any
   * exception is reported through the system error log, and in that case no log is stored.
   */
  public void writeScheduleLog() {
    int projectId = this.scheduleData.getProjectId();

    try {
      XslTransformer transformer = 
        XslTransformer.load(
            com.pelsavia.scheduler.ProjectScheduler.class.getResource("/com/pelsavia/scheduler/schedulerlog.xsl"));
      // Looks up the single project id of the schedule data, so the project name and critical
      // settings come from that project only.
      Project2 project = (Project2)this.projects.get(projectId);

      transformer.setParameter("projectname", project.getProjectName());
      transformer.setParameter("ignorerelationships", String.valueOf("SD_None".equals(String.valueOf(this.settings.getIgnoreRelationships()))));
      transformer.setParameter("openendedcritical", String.valueOf(this.settings.isOpenEndedCritical()));
      transformer.setParameter("useexpectedfinish", String.valueOf(this.settings.useExpectedFinish()));
      // Retained logic is checked first, so it gives "0" even when progress override is also set;
      // override alone gives "1" and neither gives "2".
      transformer.setParameter("progressedactivities", this.settings.isRetainedLogic() ? "0" : (this.settings.isProgressOverride() ? "1" : "2"));
      transformer.setParameter("startlagcalc", this.settings.useStartLagCalculation()?"true":"false");
      transformer.setParameter("definecriticalfloat", String.valueOf("CT_TotFloat".equals(project.getCriticalDefinition())));
      transformer.setParameter("criticalfloatlimit", String.valueOf(project.getCriticalFloatLimit()));
      transformer.setParameter("computetotalfloat", this.settings.getComputeTotalFloat());
      transformer.setParameter("relationshiplagcal", this.settings.getRelationshipLagCalendar());
      transformer.setParameter("multiplefloatpaths", String.valueOf(this.settings.isMultipleFloatPaths()));
      transformer.setParameter("numactivities", String.valueOf(this.tasks.size()));
      transformer.setParameter("numnotstarted", 
          String.valueOf(this.countTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              return "TK_NotStart".equals(task.getActivity().getStatus());
            }
          })));
      
      transformer.setParameter("numinprogress", 
          String.valueOf(this.countTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              return "TK_Active".equals(task.getActivity().getStatus());
            }
          })));
      
      transformer.setParameter("numcompleted", 
          String.valueOf(this.countTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              return "TK_Complete".equals(task.getActivity().getStatus());
            }
          })));
      
      transformer.setParameter("numrelationships", String.valueOf(this.dependencies.size()));
      transformer.setParameter("numactivitieswithconstraints", 
          String.valueOf(this.countTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              String constraintType = task.getActivity().getConstraintType();
              return constraintType != null && !"CS_NONE".equals(constraintType);
            }
          })));
      
      // Lists only in-scope tasks that are also in the recorded looped collection; empty when none
      // was recorded.
      transformer.setParameter("loopedactivities", 
          this.loopedTasks == null
          ? ""
              : this.describeTasks(new TaskFilter() {
                public boolean accept(ActivityScheduler2 task) {
                  return ProjectScheduler.this.loopedTasks.contains(task);
                }
              })
          );
      
      transformer.setParameter("activitieswithoutpredecessors", 
          this.describeTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              RelationshipLogic[] preds = task.getPredecessors();
              return preds == null || preds.length == 0;
            }
          }));
      
      transformer.setParameter("activitieswithoutsuccessors", 
          this.describeTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              RelationshipLogic[] succs = task.getSuccessors();
              return succs == null || succs.length == 0;
            }
          }));
      
      // A started or completed task counts when a finish-to-start predecessor is not complete, or
      // when a start-to-start predecessor has not started.
      transformer.setParameter("outofsequenceactivities", 
          this.describeTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              if("TK_NotStart".equals(task.getActivity().getStatus())) {
                return false;
              } else {
                RelationshipLogic[] preds = task.getPredecessors();
                if(preds != null && preds.length > 0) {
                  int x = 0; for(int y = preds.length; x < y; ++x) {
                    RelationshipLogic rel = preds[x];
                    // A predecessor is looked up in the in-scope tasks, then in the out-of-scope
                    // tasks; one found in neither is skipped.
                    ActivityScheduler2 pred = (ActivityScheduler2)ProjectScheduler.this.tasks.get(rel.getPredTaskId());
                    if(pred == null) {
                      pred = (ActivityScheduler2)ProjectScheduler.this.outOfScopeTasks.get(rel.getPredTaskId());
                    }
                    if(pred == null) {
                      continue;
                    }
                    String predStatus = pred.getActivity().getStatus();
                    if(!"TK_Complete".equals(predStatus)
                        && "PR_FS".equals(rel.getType())) {
                      return true;
                    }

                    if("TK_NotStart".equals(predStatus)
                        && "PR_SS".equals(rel.getType())) {
                      return true;
                    }
                  }
                }
                return false;
              }
            }
          }));
      
      transformer.setParameter("activitieswithactualsafterdata", 
          this.describeTasks(new TaskFilter() {
            // Read once, when the filter is created, and reused for every task.
            Date dataDate = ProjectScheduler.this.scheduleData.getDataDate();
            
            public boolean accept(ActivityScheduler2 task) {
              TaskData data = task.getActivity();
              if("TK_NotStart".equals(data.getStatus())) {
                return false;
              } else {
                Date actualStart = data.getActualStart();
                if(actualStart == null) {
                  return false;
                } else {
                  // Uses a strict comparison, so an actual start on the data date itself is not
                  // listed.
                  return actualStart.after(this.dataDate);
                }
              }
            }
          }));
      
      // With no in-scope early dates either end can be null; both ends then fall back to the data
      // date.
      Date[] range = this.getScheduleDateRange();
      if(range[0] == null || range[1] == null) {
        range[0] = range[1] = this.scheduleData.getDataDate();
      }

      transformer.setParameter("earliestearlystartdate", Long.valueOf(range[0].getTime()));
      transformer.setParameter("latestearlyfinishdate", Long.valueOf(range[1].getTime()));
      transformer.setParameter("milestoneswithinvalidrelationships", 
          this.describeTasks(new TaskFilter() {
            public boolean accept(ActivityScheduler2 task) {
              String taskType = task.getActivity().getTaskType();
              // A "TT_Mile" task is listed when it has predecessors and a "TT_FinMile" task when
              // it has successors; all other types are skipped.
              if("TT_Mile".equals(taskType)) {
                RelationshipLogic[] preds = task.getPredecessors();
                return preds != null && preds.length > 0;
              } else if("TT_FinMile".equals(taskType)) {
                RelationshipLogic[] succs = task.getSuccessors();
                return succs != null && succs.length > 0;
              } else {
                return false;
              }
            }
          }));
      
      transformer.setParameter("numactivitiesscheduled", Integer.valueOf(this.countTasks(new TaskFilter() {
        public boolean accept(ActivityScheduler2 task) {
          return task.getActivity().isScheduled();
        }
      })));
      transformer.setParameter("relationshipswithotherprojects", Integer.valueOf(this.countDependencies(
          new DependencyFilter() {
            public boolean accept(RelationshipLogic dependency) {
              // Counts a relationship when either end belongs to a project other than the log's
              // own project.
              return dependency.getProjectId().intValue() != projectId || dependency.getPredProjectId().intValue() != projectId;
            }
          }
      )));
      transformer.setParameter("datadate", String.valueOf(this.scheduleData.getDataDate().getTime()));

      transformer.setParameter("criticalactivities", String.valueOf(this.countTasks(new TaskFilter() {
        public boolean accept(ActivityScheduler2 task) {
          return "Y".equals(task.getCriticalFlag());
        }
      })));
      // Uses the remaining start for a not-started task and the actual start otherwise, and the
      // actual finish for a completed task and the remaining finish otherwise. Exact start or
      // finish constraints must match the date exactly, while before and after constraints are
      // checked in one direction. For example, "CS_MSOB" with a constraint date of day 10 and a
      // start of day 12 is counted.
      transformer.setParameter("numunsatisfiedconstraints", String.valueOf(this.countTasks(new TaskFilter() {
        public boolean accept(ActivityScheduler2 task) {
          TaskData data = task.getActivity();
          String constraintType = data.getConstraintType();
          Date constraintDate = data.getConstraintDate();
          if(constraintType != null && constraintDate != null && !"CS_NONE".equals(constraintType)) {
            String status = data.getStatus();
            Date start = "TK_NotStart".equals(status) ? data.getRemainingStart() : data.getActualStart();
            Date finish = "TK_Complete".equals(status) ? data.getActualFinish() : data.getRemainingFinish();
            if(!"CS_MSO".equals(constraintType) && !"CS_MANDSTART".equals(constraintType)) {
              if("CS_MSOB".equals(constraintType)) {
                return constraintDate.before(start);
              } else if("CS_MSOA".equals(constraintType)) {
                return constraintDate.after(start);
              } else if(!"CS_MEO".equals(constraintType) && !"CS_MANDFIN".equals(constraintType)) {
                if("CS_MEOB".equals(constraintType)) {
                  return constraintDate.before(finish);
                } else {
                  return "CS_MEOA".equals(constraintType)?constraintDate.after(finish):false;
                }
              } else {
                return !constraintDate.equals(finish);
              }
            } else {
              return !constraintDate.equals(start);
            }
          } else {
            return false;
          }
        }
      })));
      transformer.setParameter("numunsatisfiedconstraints", String.valueOf(this.countTasks(new TaskFilter() {
        public boolean accept(ActivityScheduler2 task) {
          try {
            String[] messages = new String[1];
            // The one-element array is handed to getPredecessorDate for messages; any exception,
            // including a start or predecessor date that is null, makes the task count as not
            // matching.
            Date predecessorDate = task.getPredecessorDate(ProjectScheduler.this.getAllTasks(), messages);
            Date start = task.getStartDate(true);
            return start.before(predecessorDate);
          } catch(Exception e) {
            return false;
          }
        }
      })));
      transformer.setParameter("numactivitieswithexternaldates", String.valueOf(this.countTasks(new TaskFilter() {
        public boolean accept(ActivityScheduler2 task) {
          return task.getActivity().getExternalDate() != null;
        }
      })));

      StringWriter writer = new StringWriter();
      transformer.transform(new StreamResult(writer));
      this.scheduleData.setScheduleLog(writer.toString());
    } catch(Exception e) {

      // The message names the project id read before the try block, so it is available even when
      // the failure happened early.
      SysServicesFactory.getSysServices().error("Failed scheduling project " + projectId, e);
    }
  }
  
  /**
   * Counts only in-scope tasks; the out-of-scope map is never consulted.
   */
  private int countTasks(TaskFilter filter) {
    int count = 0;
    
    Iterator it = this.tasks.values().iterator();
    while(it.hasNext()) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      if(filter.accept(task))
        ++count;
    }
    return count;
  }
  private int countDependencies(DependencyFilter filter)
  {
    int count = 0;
    Iterator it = this.dependencies.iterator();
    while(it.hasNext()) {
      RelationshipLogic dep = (RelationshipLogic)it.next();
      if(filter.accept(dep))
        ++count;
    }
    return count;
  }

  /**
   * Joins matching in-scope tasks as code "_,,_" name, separated by "_;;_"; two matches give
   * "A1_,,_Dig_;;_A2_,,_Pour", in map iteration order, and no match gives an empty string.
   */
  public String describeTasks(TaskFilter filter) {
    StringBuilder result = new StringBuilder(100);
    String separator = "";

    for(Iterator it = this.tasks.values().iterator(); it.hasNext(); ) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      if(filter.accept(task)) {
        result.append(separator);

        TaskData activity = task.getActivity();
        result.append(activity.getTaskCode());
        result.append("_,,_");
        result.append(activity.getTaskName());
        separator = "_;;_";
      }
    }
    return result.toString();
  }

  /**
   * Returns the earliest early start and the latest early finish over in-scope tasks. Null dates
   * never replace one already found, and a null seen first is replaced by the next non-null one,
   * so both ends are null only when no task has that date.
   */
  private Date[] getScheduleDateRange() {
    Date earliestTarget = null;
    Date latestFinish = null;

    for(Iterator it = this.tasks.values().iterator(); it.hasNext(); ) {
      ActivityScheduler2 task = (ActivityScheduler2)it.next();
      TaskData taskData = task.getActivity();
      
      Date tempDate = taskData.getEarlyStart();
      if(earliestTarget == null
          || tempDate != null && tempDate.before(earliestTarget))
        earliestTarget = tempDate;

      tempDate = taskData.getEarlyFinish();
      if(latestFinish == null
          || tempDate != null && tempDate.after(latestFinish))
        latestFinish = tempDate;
    }

    Date[] result = new Date[2];
    result[0] = earliestTarget;
    result[1] = latestFinish;
    return result;
  }
  
  /**
   * Uses bucketInfo, which the constructor sets only when schedule data exists.
   */
  public boolean hasBucketData() throws Exception {
    
    return bucketInfo.hasBucketDataInFixedDrtnAndUPTLOEOrWBSActivities(scheduleData.getProjectIds());
  }

  /**
   * Adds a completion flag to the thread pool task so processTasksInParallel can wait on each job.
   */
  interface WaitableJob extends Task {
    boolean isDone();
  }
  interface DependencyFilter {
    boolean accept(RelationshipLogic dependency);
  }
  interface TaskFilter {
    boolean accept(ActivityScheduler2 task);
  }
}
