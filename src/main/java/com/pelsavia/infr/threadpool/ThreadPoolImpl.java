package com.pelsavia.infr.threadpool;

import com.pelsavia.common.RWLock;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.CalendarPool;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.AverageCounter;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.NormalCounterImpl;
import com.pelsavia.infr.perf.PerformanceMgr;
import com.pelsavia.infr.perf.SampleCounter;
import com.pelsavia.infr.q.QProxyObject;

import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class management a pool of threads that can be used to execute Executables.
 */
public class ThreadPoolImpl implements SettingsListener, Executable, ThreadPool, Runnable {

  private AdminMgr adminManager;
  
  //--- Stuff used for management of the pool itself. ---
  private ExecThread[] execThreads;
  /**
   * Holds each thread's start time, or the start time plus the long-running allowance; 0 means
   * idle, and the maintenance job skips those slots.
   */
  private long[] threadStarts; // thread sets starts[idx]
  private final JobQueue jobQueue = new JobQueue();
  /**
   * The write lock is held for shutdown and resizing; maintenance takes the read lock to replace a
   * timed-out thread.
   */
  private final RWLock lock = new RWLock();
  private SampleCounter activeJobTimeCounter;
  private NormalCounter jobsInQueueCounter;
  private NormalCounter clientJobsInQueueCounter;
  private NormalCounter activeThreadsCounter;
  private int maxTaskDuration;
  private int maxLongRunningTaskDuration;
  private int maintenanceFrequency;
  private boolean debug = false;
  private TimeZone timeZone = null;

  private SettingsManager settingsManager;
  private PerformanceMgr performanceManager;

  public void setSettingsManager(SettingsManager settingsManager) {
    this.settingsManager = settingsManager;
  }

  public void setAdminManager(AdminMgr adminMgr) {
    this.adminManager = adminMgr;
  }
  
  public void setPerformanceManager(PerformanceMgr perfMgr) {
    this.performanceManager = perfMgr;
  }    
  
  public void init() {
    // Records the JVM default zone before workers start to change it with TimeZone.setDefault.
    if (CalendarPool.getSystemDefaultTimeZone() == null) {
      // Ensure that the pool has been tagged correctly
      CalendarPool.setSystemDefaultTimeZone(TimeZone.getDefault());
    }

    this.timeZone =
        new TimeZoneResolver().resolveTimeZone(settingsManager
            .getBooleanSetting(SUITE_IGNORE_DLST_TIME_CHG, false));

    int maxThreads = settingsManager.getIntSetting(NUM_THREADS);
    maxTaskDuration = settingsManager.getIntSetting(MAX_TASK_DURATION);
    // Long-running jobs get a default of 300000 ms (5 minutes) of extra time.
    maxLongRunningTaskDuration = settingsManager.getIntSetting(MAX_TASK_DURATION_LR, 1000 * 60 * 5);
    maintenanceFrequency = settingsManager.getIntSetting(MAINT_FREQ);

    adminManager.addSettingListener(NUM_THREADS, this);
    adminManager.addSettingListener(MAX_TASK_DURATION, this);
    adminManager.addSettingListener(MAINT_FREQ, this);
    adminManager.addSettingListener(MAX_TASK_DURATION_LR, this);
    adminManager.addSettingListener(SUITE_IGNORE_DLST_TIME_CHG, this);

    // Create the perform counters
    StringLocalizer tpStringLocalizer =
        StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
    activeJobTimeCounter =
        new AverageCounter(tpStringLocalizer.getLocalString("perfcounter.activejobtime"));

    jobsInQueueCounter =
        new NormalCounterImpl(tpStringLocalizer.getLocalString("perfcounter.jobsinqueue"));

    clientJobsInQueueCounter =
    new NormalCounterImpl(tpStringLocalizer.getLocalString("perfcounter.clientjobsinqueue"));
    
    activeThreadsCounter =
        new NormalCounterImpl(tpStringLocalizer.getLocalString("perfcounter.activethreads"));

    if (performanceManager != null){
      performanceManager.addCounter(activeJobTimeCounter);
      performanceManager.addCounter(jobsInQueueCounter);
      performanceManager.addCounter(clientJobsInQueueCounter);
      performanceManager.addCounter(activeThreadsCounter);
    }

    // Array slot i holds the thread whose index is i; run() and execute() both depend on this.
    execThreads = new ExecThread[maxThreads];
    threadStarts = new long[maxThreads];
    for (int index = 0; index < maxThreads; index++) {
      threadStarts[index] = 0;
      execThreads[index] = new ExecThread(this, index);
      execThreads[index].setName("PrmThread-" + index);
      execThreads[index].start();
    }

    // Install maintenance job.
    schedule(this, maintenanceFrequency);

    LogMgrRegistry.getLogger2(ThreadPoolImpl.class).info("Thread Pool initialized successfully");
  }

  public void destroy() {
    // New jobs stop first, and the queue is fully shut down only after the threads have ended.
    jobQueue.shutdown(false);

    try {
      this.lock.acquireWriteLock();

      if (execThreads != null) {
        // Threads are asked to stop, given one second, then interrupted and joined; a thread
        // blocked in a job may delay the join.
        for (int index = 0; index < execThreads.length; index++) {
          // Tell all threads to end.
          execThreads[index].end();
        }

        // Wait one second to give them a chance to finish anything they're doing...
        Thread.sleep(1000);

        for (int index = 0; index < execThreads.length; index++) {
          // Just interrupt them if they haven't commited suicide.
          execThreads[index].interrupt();
        }

        for (int index = 0; index < execThreads.length; index++) {
          try {
            execThreads[index].join();
          } catch (InterruptedException e) {
            LogMgrRegistry.getLogger2(ThreadPoolImpl.class).warn(
                "A Thread in the threadpool failed to terminate correctly.", e);
          }
          execThreads[index] = null;
        }
        execThreads = null;
      }

      jobQueue.shutdown(true);

    } catch (InterruptedException ie) {
      LogMgrRegistry.getLogger2(ThreadPoolImpl.class).error(
          "Exception occured when destroying thread pool", ie);
    } finally {
      this.lock.dropWriteLock();
    }

    LogMgrRegistry.getLogger2(ThreadPoolImpl.class).info("Thread Pool destroyed successfully");
  }

  /** Turns printing of executed job class names on or off. Off by default. */
  public void setDebug(boolean on) {
    debug = on;
  }

  /** ThreadPool 'Interface'. */
  @Override
  public void schedule(Executable job, long millisFromNow) {
    // Counters are raised before the job is queued, so a worker cannot decrement one before it has
    // been incremented.
    this.jobsInQueueCounter.incrementCounter();
    if (job instanceof QProxyObject) {
      this.clientJobsInQueueCounter.incrementCounter();
    }
    jobQueue.schedule(job, millisFromNow);
  }

  @Override
  public Executable getCurrentJob() {
    Thread t = Thread.currentThread();
    if (t instanceof ExecThread) return ((ExecThread) t).getJob();
    else return null;
  }

  /** This is the heart of the thread. When it returns, the thread will be recycled.
   * This may occur by calling end() on the thread.
   */
  @Override
  public void run() {
    ExecThread thread = (ExecThread) Thread.currentThread();

    // Run until told to stop.
    while (!thread.ended()) {
      Executable job = null;
      long start = 0;
      try {
        // Fetch job from the JobQueue.
        job = jobQueue.take(false);
        if (job != null) {
          // Every job runs with the pool's resolved zone, since the previous job may have changed
          // the JVM default.
          TimeZone.setDefault(timeZone);
          if (debug) System.out.println("TP:> " + job.getClass().getName());
          thread.setJob(job);
          start = System.currentTimeMillis();

          if (job instanceof LongRunningJob) {
            // Pushing the recorded start into the future postpones the timeout check by the
            // long-running allowance.
            start += maxLongRunningTaskDuration;
          }
          threadStarts[thread.index] = start;
          this.jobsInQueueCounter.decrementCounter();
          if (job instanceof QProxyObject) {
            this.clientJobsInQueueCounter.decrementCounter();
          }
          this.activeThreadsCounter.incrementCounter();
          job.execute();
        }
      } catch (Throwable t) {
        // Avoid dying!
        LogMgrRegistry.getLogger2(ThreadPoolImpl.class).error(
            "An uncaught thread exception was caught by the threadpool.", t);
      } finally {
        // Rescheduling happens in finally, so a job that throws is still queued again when
        // reschedule() returns true.
        if (job != null && job.reschedule()) {
          schedule(job, job.delay());
        }
      }
        
      if (job != null) {
        thread.setJob(null);
        // For long-running jobs the sample can be negative, because the recorded start was moved
        // forward.
        this.activeJobTimeCounter.addSample((int)(System.currentTimeMillis() - start));
        this.activeThreadsCounter.decrementCounter();
      }
      // Clearing the slot stops the maintenance job from timing out an idle thread; a replaced
      // thread leaves the slot of its replacement alone.
      if (threadStarts[thread.index] == start) {
        threadStarts[thread.index] = 0;
      }
    } // End while.
  }

  @Override
  public void updated(String key, int operation, int beforePosition, Collection<String> ids) {
    // Item-level setting changes are ignored.
  }

  /** Implementation for SettingsListener. */
  @Override
  public void updated(String key, int operation) {
    // If the Thread Count settings is this, than ...
    if (key.equals(NUM_THREADS)) {
      // Resize
      resizeThreads(settingsManager.getIntSetting(NUM_THREADS));
    } else if (key.equals(MAX_TASK_DURATION)) {
      maxTaskDuration = settingsManager.getIntSetting(MAX_TASK_DURATION);
    } else if (key.equals(MAINT_FREQ)) {
      maintenanceFrequency = settingsManager.getIntSetting(MAINT_FREQ);
    } else if (key.equals(MAX_TASK_DURATION_LR)) {
      maxLongRunningTaskDuration = settingsManager.getIntSetting(MAX_TASK_DURATION_LR);
    } else if (key.equals(SUITE_IGNORE_DLST_TIME_CHG)) {

      this.timeZone =
          new TimeZoneResolver().resolveTimeZone(settingsManager
              .getBooleanSetting(SUITE_IGNORE_DLST_TIME_CHG, false));
    }
  }

  /** This method cycles through and causes timeouts. */
  @Override
  public void execute() {
    StringLocalizer tpStringLocalizer =
        StringLocalizerFactory.getStringLocalizer(Locale.getDefault());

    // The calling implementation will reschedule.
    long now = System.currentTimeMillis();
    // Any slot busy longer than maxTaskDuration gets its thread ended and interrupted and a new
    // thread put in its place; the stuck job itself is not stopped.
    for (int index = 0; index < threadStarts.length; index++) {
      long start = threadStarts[index];
      if (start != 0 && now - start > maxTaskDuration) {
        // --- If we're here, something as timed out.  Murder it, and make a new one.
        LogMgrRegistry.getLogger2(ThreadPoolImpl.class).info(
            tpStringLocalizer.getLocalString("services.thread.death"));
        try {
          lock.acquireReadLock();
          // Make the old thread leave its loop so it does not keep taking jobs.
          execThreads[index].end();
          // Interrupting only ends jobs that respond to interruption, because threads are never
          // stopped forcibly.
          execThreads[index].interrupt();
          threadStarts[index] = 0;
          execThreads[index] = new ExecThread(this, index);
          execThreads[index].start();
        } catch (InterruptedException ie) {
          // There's nothing we can do but let it pass.
        } finally {
          lock.dropReadLock();
        }
      }
    }
  }

  @Override
  public boolean reschedule() {
    return true;
  }

  @Override
  public long delay() {
    return maintenanceFrequency;
  }

  /** UTIL METHOD */
  private void resizeThreads(int newSize) {
    try {
      // Stop the timing for a moment
      this.lock.acquireWriteLock();

      int diff = newSize - execThreads.length;
      if (diff != 0) {
        // figure out how much to leave running based upon the difference
        ExecThread[] tempThreads = new ExecThread[newSize];
        if (diff > 0) {
          // Only the grow path replaces threadStarts; after shrinking the array stays longer than
          // execThreads.
          long[] tempThreadStarts = new long[newSize];

          // ---- Increase the size of the thread pool
          // 1st copy the old threads
          System.arraycopy(execThreads, 0, tempThreads, 0, execThreads.length);
          System.arraycopy(threadStarts, 0, tempThreadStarts, 0, execThreads.length);

          // Make new threads
          for (int index = execThreads.length; index < newSize; index++) {
            tempThreads[index] = new ExecThread(this, index);
            tempThreadStarts[index] = 0;
            tempThreads[index].setName("ThreadPool-" + index);
          }
          threadStarts = tempThreadStarts;

          // start'em
          for (int index = execThreads.length; index < newSize; index++) {
            tempThreads[index].start();
          }

        } else {
          // --- Decrease the size of the thread pool
          // Leave existing running
          System.arraycopy(execThreads, 0, tempThreads, 0, newSize);

          // And kill the remainters
          for (int index = newSize; index < execThreads.length; index++) {

            execThreads[index].end();
          }
        }
        // Threads ended while shrinking can still finish their current job before they exit.
        execThreads = tempThreads;
      }

    } catch (InterruptedException ie) {

      System.out.println("Exception caught in ThreadPool.adjustThreadCount: " + ie.getMessage());
    } finally {

      this.lock.dropWriteLock();
    }
  }

  // //////////////////////////////////////////////////////////////////////////////////
  // Setting names //

  private static final String NUM_THREADS = "ThreadPool.NumThreads";
  private static final String MAX_TASK_DURATION = "ThreadPool.MaxTaskDuration";
  private static final String MAX_TASK_DURATION_LR = "ThreadPool.MaxTaskDurationLongRunning";
  private static final String MAINT_FREQ = "ThreadPool.MaintenanceFrequency";
  private static final String SUITE_IGNORE_DLST_TIME_CHG =
      "Application.IgnoreDaylightSavingsTime";

  // //////////////////////////////////////////////////////////////////////////////////
  // ------ NESTED CLASS -----------

  /** An extention to the Thread class. We don't Thread.stop ever since it isn't safe.
   */
  public static class ExecThread extends Thread {
    /**
     * All pool threads are placed in this shared group.
     */
    private static ThreadGroup threadGroup = new ThreadGroup("My Primavera");

    protected int index;
    private Executable currentJob = null;
    private boolean endRequested = false;

    public ExecThread(Runnable r, int id) {
      super(threadGroup, r);
      index = id;
    }

    /**
     * Setting the flag is observed only when run() next checks it, between jobs.
     */
    public void end() {
      synchronized (this) {
        endRequested = true;
      }
    }

    public boolean ended() {
      synchronized (this) {
        return endRequested;
      }
    }

    protected Executable getJob() {
      return currentJob;
    }

    protected void setJob(Executable job) {
      currentJob = job;
    }
  }
}
