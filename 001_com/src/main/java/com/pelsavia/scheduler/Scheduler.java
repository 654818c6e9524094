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
                schedulerService.debug("Scheduling " + s.getScheduleStatus().getName() + "(Default Project="
                        + s.getScheduleStatus().getDefaultProject() + ") "
                        + " begun " + df.format(new Date()), true);

                // load the calendars of the project
                s.loadCalendars();

                schedulerService.debug(s.getCalendars().size() + " Calendars loaded " + df.format(new Date()), false);

                // load the projects
                s.loadProjects();

                schedulerService.debug(s.getProjects().size() + " Projects loaded " + df.format(new Date()), false);

                // load the activities
                s.loadTasks();

                schedulerService.debug(s.getTasks().size() + s.getAdditionalTasks().size() + " Tasks loaded "
                        + df.format(new Date()), false);

                // load task resource

                s.loadTaskResources();

                schedulerService.debug(s.getTaskResources().size() + " TaskRsrcs loaded " + df.format(new Date()),
                        false);

                // Load Relationships
                s.loadRelationships();
                // Timing starts after loading, so the reported algorithm time covers only the
                // calculation.
                start = System.currentTimeMillis();
                schedulerService.debug(s.getRelationships().size() + " TaskPreds loaded " + df.format(new Date()),
                        false);

                // Set Forward Pass Dates
                s.setForwardPassDates();

                // Set Driving Logic
                if (s.isDrivingLogicNeeded()) {
                    s.setDrivingLogic();
                }
                
                // Set the flags in the calculation dates
                s.setCalculationFlags();

                // Do the forward pass
                s.forwardPass();

                schedulerService.debug("Forward pass completed " + df.format(new Date()), false);

                // Do the backward pass
                s.backwardPass();

                schedulerService.debug("Backward pass completed " + df.format(new Date()), false);

                // Calculate Float on the scheduled activities
                s.calculateValues(s.getScheduledTasks(), null);

                schedulerService.debug("Float calculations completed " + df.format(new Date()), false);

                // Set finished ALAP (backward pass) values.
                s.setAlapDates();
                schedulerService.debug("ALAP Dates completed " + df.format(new Date()), false);

                // Set any dates for LOEs on this project
                s.setLoeDates();
                schedulerService.debug("LOE Dates completed " + df.format(new Date()), false);

                // Synchronize the Target values with the calculated values
                s.synchronizeTargetValues();

                schedulerService.debug("Target Values synchronized " + df.format(new Date()), false);

                // Set summary level values for dates and float
                s.setSummaryValues();

                // Set the WBS summary dates
                s.calculateValues(s.getWbsItems(), "TT_WBS");
                s.calculateValues(s.getSummaryTasks(), null);

                schedulerService.debug("WBS Summary Dates completed " + df.format(new Date()), false);

                s.calculateDrivingPath();

                schedulerService.debug("Driving Path completed " + df.format(new Date()), false);

                // do multiple critical paths or just critical path
                if (s.getOptions().isMultipleLongestPath()) {
                    s.calculateMultipleLongestPaths();
                    schedulerService.debug("Multiple Longest Path completed " + df.format(new Date()), false);
                }
                else {
                    s.calculateLongestPath();
                }

                // Output how long the algorithm took.
                msec = (int) (System.currentTimeMillis() - start);
                sec = msec / 1000;
                msec -= sec * 1000;
                schedulerService.debug("Scheduling Algorithm time: " + sec + "." + msec + " secs", true);

                // Persist the dates and float calculated during scheduling
                // operation
                s.persistResults();

                // Persist any scheduler messages
                s.persistMessages();

                // Persist any addition report operations
                s.persistReports();

                // Sets the schedule running status and message in the schedule
                // object
                s.getScheduleStatus().setStatus(2, null);

                schedulerService.debug("Scheduler.schedule " + s.getScheduleStatus().getName() + " completed "
                        + df.format(new Date()), true);
                String reportFileGenerated = s.getReport().getReportFileName();
                
                if(reportFileGenerated != null)
                	schedulerService.debug("Scheduler.schedule wrote report file to " + reportFileGenerated, true);         

                return true;
            } // try

            catch (Exception ex) {
                if (s != null) {
                    // We have failed to schedule; set the project status and
                    // message in it
                    s.getScheduleStatus().setStatus(3,
                            (ex.getClass().getName() + "--" + ex.getMessage()));
                    LogMgrRegistry.getLogger2(Scheduler.class).error(
                            "Scheduling " + s.getScheduleStatus().getName() + " failed", ex);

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
                        s.persistResults();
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
            if (s.getScheduleStatus().isOnHold()) {
                s.releaseHold();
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
