package com.pelsavia.scheduler;

import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.scheduler.inf.SCDataFactory;

import java.text.DateFormat;
import java.util.Date;

import javax.sql.DataSource;

/**
 * This class is created by Scheduler Service to provide scheduling of tasks. It
 * creates a ScheduleCalculator to perform the actual scheduling
 * 
 */
class Scheduler implements Executable
{

    private final SchedulerService schedulerService;

    private boolean scheduled = false;

    private boolean active = false;

    private boolean terminated = false;

    /**
     * Constructor to initialize Scheduler
     * 
     * @param ss
     *            Reference to the scheduler service
     */
    Scheduler(SchedulerService ss)
    {
        schedulerService = ss;
    }

    /**
     * Tell whether the scheduler is active
     */
    public boolean isActive()
    {
        return active;
    }

    /**
     * Set whether the scheduler is active
     */
    public void setActive(boolean a)
    {
        active = a;
    }

    /**
     * Tells the scheduler service to terminate the scheduling thread
     */
    public synchronized void terminate()
    {
        terminated = true;
    }
    
    /**
     * Main scheduler method
     * 
     * @param s
     *            ScheduleCalculator object
     */
    public boolean schedule(Scheduler2 s)
    {
        // The outer try exists only so the finally block releases a hold on both success and
        // failure. s must not be null, because the finally block dereferences it.
        try {
            try {
                long start;
                int sec, msec;
                DateFormat df = DateFormat.getDateTimeInstance();
                schedulerService.debug("Scheduling " + s.getCodeData().getScheduleName() + "(Default Project="
                        + s.getCodeData().getScheduleId() + ") "
                        + " begun " + df.format(new Date()), true);

                // load the calendars of the project
                s.loadData();

                schedulerService.debug(s.getResources().size() + " Calendars loaded " + df.format(new Date()), false);

                // load the projects
                s.calculateDates();

                schedulerService.debug(s.getProjects().size() + " Projects loaded " + df.format(new Date()), false);

                // load the activities
                s.calculateFloat();

                schedulerService.debug(s.getTasksById().size() + s.getActivities().size() + " Tasks loaded "
                        + df.format(new Date()), false);

                // load task resource

                s.calculatePaths();

                schedulerService.debug(s.getWbsCodes().size() + " TaskRsrcs loaded " + df.format(new Date()),
                        false);

                // Load Relationships
                s.saveResults();
                // Timing starts after loading, so the reported algorithm time covers only the
                // calculation.
                start = System.currentTimeMillis();
                schedulerService.debug(s.getRelationships().size() + " TaskPreds loaded " + df.format(new Date()),
                        false);

                // Set Forward Pass Dates
                s.resetState();

                // Set Driving Logic
                if (s.isDirty()) {
                    s.applyCalendars();
                }
                
                // Set the flags in the calculation dates
                s.computeCosts();

                // Do the forward pass
                s.validateLinks();

                schedulerService.debug("Forward pass completed " + df.format(new Date()), false);

                // Do the backward pass
                s.checkCycles();

                schedulerService.debug("Backward pass completed " + df.format(new Date()), false);

                // Calculate Float on the scheduled activities
                s.logMessages(s.getOrderedTasks(), null);

                schedulerService.debug("Float calculations completed " + df.format(new Date()), false);

                // Set finished ALAP (backward pass) values.
                s.scheduleTasks();
                schedulerService.debug("ALAP Dates completed " + df.format(new Date()), false);

                // Set any dates for LOEs on this project
                s.applyConstraintsToLoe();
                schedulerService.debug("LOE Dates completed " + df.format(new Date()), false);

                // Synchronize the Target values with the calculated values
                s.updateProgress();

                schedulerService.debug("Target Values synchronized " + df.format(new Date()), false);

                // Set summary level values for dates and float
                s.rollUpWbs();

                // Set the WBS summary dates
                s.logMessages(s.getTopTasks(), "TT_WBS");
                s.logMessages(s.getLeafTasks(), null);

                schedulerService.debug("WBS Summary Dates completed " + df.format(new Date()), false);

                s.clearResults();

                schedulerService.debug("Driving Path completed " + df.format(new Date()), false);

                // do multiple critical paths or just critical path
                if (s.getCalendar().getMultipleFloatPaths()) {
                    s.buildTree();
                    schedulerService.debug("Multiple Longest Path completed " + df.format(new Date()), false);
                }
                else {
                    s.applyConstraints();
                }

                // Output how long the algorithm took.
                msec = (int) (System.currentTimeMillis() - start);
                sec = msec / 1000;
                msec -= sec * 1000;
                schedulerService.debug("Scheduling Algorithm time: " + sec + "." + msec + " secs", true);

                // Persist the dates and float calculated during scheduling
                // operation
                s.finalizeSchedule();

                // Persist any scheduler messages
                s.persistMessages();

                // Persist any addition report operations
                s.applyResources();

                // Sets the schedule running status and message in the schedule
                // object
                s.getCodeData().setLabel(2, null);

                schedulerService.debug("Scheduler.schedule " + s.getCodeData().getScheduleName() + " completed "
                        + df.format(new Date()), true);
                String reportFileGenerated = s.getProjectData().debugFilePath();
                
                if(reportFileGenerated != null)
                	schedulerService.debug("Scheduler.schedule wrote report file to " + reportFileGenerated, true);         

                return true;
            } // try

            catch (Exception ex) {
                if (s != null) {
                    // We have failed to schedule; set the project status and
                    // message in it
                    s.getCodeData().setLabel(3,
                            (ex.getClass().getName() + "--" + ex.getMessage()));
                    LogMgrRegistry.getLogger2(Scheduler.class).error(
                            "Scheduling " + s.getCodeData().getScheduleName() + " failed", ex);

                    // if looping activities were the cause, do something about
                    // it
                    if (ex instanceof LoopingTasksException) {
                        // After a loop error, the looping tasks are added before results are
                        // persisted, so they are included in what is saved.
                        s.addTasks(((LoopingTasksException)ex)
                                .getLoopingTasks());
                    }

                    // A failure to persist partial results is ignored so that the original failure
                    // is what gets reported.
                    try {
                        s.finalizeSchedule();
                    }

                    // ignore any exceptions here
                    catch (Exception rep) {
                    }
                } // if
                else {
                    // Something caused us an Exception before
                    // we started actual scheduling (e.g. DB closed)
                    LogMgrRegistry.getLogger2(Scheduler.class).error(
                            "Scheduler.schedule Exception", ex);
                }

                return false;
            } // catch
        } // try
        finally {
            // Release the scheduler from hold status
            if (s.getCodeData().isLoaded()) {
                s.writeScheduleLog();
            }
        } // finally

    } // schedule

    /**
     * This method is called when the scheduling thread is executed
     */
    public void execute()
    {
        // Declare schedule calculator object variable
        Scheduler2 s = null;

        // Reset at the start of each run, so delay() reflects only this run.
        scheduled = false;

        try {
            // Set the status as active
            setActive(true);

            // get the datasource
            DataSource ds = schedulerService.getDataSource();

            // Get the ScheduleCalculator object
            s = new ScheduleCalculator(schedulerService, SCDataFactory
                    .getSCDataFactory(ds, null));

            // Schedule only if the ScheduleCalculator instance is ready
            if (s.isCalculated()) {
                schedule(s);
                // Set even when schedule() returns false. In active mode, a failed run is
                // therefore retried with no delay.
                scheduled = true;
            }
        }
        catch (Exception eventException) {
            // Ignore the Exception
        }
        finally {
            setActive(false);
        }
    }

    /**
     * @see com.pelsavia.infr.threadpool.Executable#reschedule()
     */
    public boolean reschedule()
    {
        // if terminated return false else true
        synchronized (this) {
            return !terminated;
        }
    }

    /**
     * Get the delay between two consecutive thread execution
     * 
     * @see com.pelsavia.infr.threadpool.Executable#delay()
     */
    public long delay()
    {
        // A zero delay reschedules at once while work is being found in active mode. Otherwise the
        // service interval applies.
        return (scheduled && schedulerService.activeSchedulerMode) ? 0 : schedulerService.schedulingInterval;
    }
}
