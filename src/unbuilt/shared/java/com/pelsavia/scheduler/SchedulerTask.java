/*
 * Thread-pool task that runs one full scheduling job. execute builds a ProjectScheduler context
 * for the service's data source and, if that context loaded, passes it to scheduleProject, which
 * makes a fixed sequence of context calls: loading, computing, saving, date, float, critical and
 * duration steps, then consistency checks. The job status is set to 2 on success, and to 3 with
 * the exception's class and message on failure. reschedule and delay tell the pool whether and
 * when to run again, using the executed flag, the reschedule request and the service's rerun
 * settings.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.threadpool.Task;

import java.text.DateFormat;
import java.util.Date;

public class SchedulerTask
    implements StringCodes, Task
{

    private SchedulerService service; 
    /**
     * Cleared at the start of each execute and set once a loaded context has been passed to
     * scheduleProject, whether or not scheduling succeeded.
     */
    private boolean executed = false;
    /**
     * Set true at the start of execute and false in its finally block.
     */
    private boolean running = false;
    /**
     * Written by requestReschedule and read by reschedule, both while holding this object's lock.
     */
    private boolean rescheduleRequested = false;

    public SchedulerTask(SchedulerService service)
    {
        this.service = service;
    }
    

    public boolean getRunning()
    {
        return running;
    }

    public void setRunning(boolean flag)
    {
        running = flag;
    }

    public synchronized void requestReschedule()
    {
        rescheduleRequested = true;
    }

    /**
     * Returns true only if every step completes. Any exception marks the job failed, is logged and
     * makes the method return false instead of propagating. The calls run in this fixed order, and
     * each is followed by a timestamped debug line.
     */
    public boolean scheduleProject(ScheduleContext context)
    {

        try
        {
            long l = 0L;
            DateFormat dateformat = DateFormat.getDateTimeInstance();
            SchedulerService.debug((new StringBuilder()).append("Scheduling ").append(context.getJob().getName()).append("(Default Project=").append(context.getJob().getDefaultProject()).append(") ").append(" begun ").append(dateformat.format(new Date())).toString(), true);
            // This check runs before any reload, so a conflict fails the job without touching the
            // data.
            if(context.hasFuturePeriodAssignmentConflict())
                throw new PhoenixException("Cannot run scheduler because future period assignment data exists in at least one Level of Effort or WBS Summary activity that has a duration type of Fixed Duration & Units/Time.");
            context.reload();
            SchedulerService.debug((new StringBuilder()).append(context.getCalendarMap().size()).append(" Calendars loaded ").append(dateformat.format(new Date())).toString(), false);
            context.loadData();
            SchedulerService.debug((new StringBuilder()).append(context.getProjectDataMap().size()).append(" Projects loaded ").append(dateformat.format(new Date())).toString(), false);
            context.prepareData();
            SchedulerService.debug((new StringBuilder()).append(context.getTaskLogicMap().size() + context.getActivityMap().size()).append(" Tasks loaded ").append(dateformat.format(new Date())).toString(), false);
            context.computeSchedule();
            SchedulerService.debug((new StringBuilder()).append(context.getRsrcLogicMap().size()).append(" TaskRsrcs loaded ").append(dateformat.format(new Date())).toString(), false);
            context.resetState();
            // The timer starts here, so the reported algorithm time leaves out the reload, load,
            // prepare, compute, reset and count steps above.
            l = System.currentTimeMillis();
            SchedulerService.debug((new StringBuilder()).append(context.getDependencies().size()).append(" TaskPreds loaded ").append(dateformat.format(new Date())).toString(), false);
            context.saveResults();
            // If the save step left errors, the context is initialized again before the remaining
            // steps.
            if(context.hasErrors())
                context.initialize();
            context.flushCaches();
            context.validate();
            SchedulerService.debug((new StringBuilder()).append("Forward pass completed ").append(dateformat.format(new Date())).toString(), false);
            context.calculateDates();
            SchedulerService.debug((new StringBuilder()).append("Backward pass completed ").append(dateformat.format(new Date())).toString(), false);
            context.assignGroup(context.getTasks(), null);
            SchedulerService.debug((new StringBuilder()).append("Float calculations completed ").append(dateformat.format(new Date())).toString(), false);
            context.calculateFloat();
            SchedulerService.debug((new StringBuilder()).append("ALAP Dates completed ").append(dateformat.format(new Date())).toString(), false);
            context.applyConstraints();
            SchedulerService.debug((new StringBuilder()).append("LOE Dates completed ").append(dateformat.format(new Date())).toString(), false);
            context.updateLinks();
            SchedulerService.debug((new StringBuilder()).append("Target Values synchronized ").append(dateformat.format(new Date())).toString(), false);
            context.computeCritical();
            context.assignGroup(context.getTaskList(), "TT_WBS");
            context.assignGroup(context.getTaskSubset(), null);
            SchedulerService.debug((new StringBuilder()).append("WBS Summary Dates completed ").append(dateformat.format(new Date())).toString(), false);
            context.computeDurations();
            SchedulerService.debug((new StringBuilder()).append("Driving Path completed ").append(dateformat.format(new Date())).toString(), false);
            // When multiple longest paths are enabled, the context is refreshed; otherwise the
            // schedule is reset.
            if(context.getOptions().isMultipleLongestPath())
            {
                context.refresh();
                SchedulerService.debug((new StringBuilder()).append("Multiple Longest Path completed ").append(dateformat.format(new Date())).toString(), false);
            } else
            {
                context.resetSchedule();
            }
            l = (System.currentTimeMillis() - l);
            // The elapsed milliseconds are split into whole seconds and a remainder; e.g. 12345 ms
            // gives i=12 and j=345, logged as 12.345.
            int i = (int)(l / 1000L);
            int j = (int)(l - (long)(i * 1000));
            SchedulerService.debug((new StringBuilder()).append("Scheduling Algorithm time: ").append(i).append(".").append(j).append(" secs").toString(), true);
            context.checkConsistency();
            context.clearCaches();
            context.scheduleAll();
            // Status 2 is reached only after every step above has returned normally.
            context.getJob().setStatus(2, null);
            SchedulerService.debug((new StringBuilder()).append("Scheduler.schedule ").append(context.getJob().getName()).append(" completed ").append(dateformat.format(new Date())).toString(), true);
            String s = context.getBuilder().getReportFilePath();
            if(s != null)
                SchedulerService.debug((new StringBuilder()).append("Scheduler.schedule wrote report file to ").append(s).toString(), true);
            return true;
        }
        catch(Exception exception1)
        {
            if(context != null)
            {
                // The failure status records the exception's class name and message joined by two
                // dashes.
                context.getJob().setStatus(3, (new StringBuilder()).append(exception1.getClass().getName()).append("--").append(exception1.getMessage()).toString());
                SysServicesFactory.getSysServices().error((new StringBuilder()).append("Scheduling ").append(context.getJob().getName()).append(" failed").toString(), exception1);
                // Tasks carried by a SchedulingLogicException are handed to the context; getTasks
                // returns null if the exception was built without tasks.
                if(exception1 instanceof SchedulingLogicException)
                    context.addTasks(((SchedulingLogicException)exception1).getTasks());
                // A consistency check is still attempted, and any exception it throws is
                // discarded, so the result stays false from the original failure.
                try
                {
                    context.checkConsistency();
                }
                catch(Exception exception)
                    { }
            } else
            {
                SysServicesFactory.getSysServices().error("Scheduler.schedule Exception", exception1);
            }
            return false;
        }
        finally
        {
            // Runs after both success and failure whenever the job asks for a finish step.
            if(context.getJob().isFinishRequired())
                context.finish();

        }
    }

    /**
     * Runs one scheduling cycle. A context that did not load is skipped without scheduling, and
     * exceptions are logged, not thrown.
     */
    public void execute()
    {
    	Object obj = null;
        executed = false;
        try
        {
        	setRunning(true);
            ScheduleContext context = new ProjectScheduler(service.dataSourceName, null);
            if(context.isLoaded())
            {
                scheduleProject(context);
                executed = true;
            }
        }
        catch(Exception exception)
        {
            SysServicesFactory.getSysServices().error("Exception in Scheduler.execute()", exception);
        }
        finally
        {
            setRunning(false);
        }
    }

    /**
     * Returns true until requestReschedule has been called and false after that; nothing here
     * clears the flag.
     */
    public boolean reschedule()
    {
        synchronized(this)
        {
            return !rescheduleRequested;
        }
    }

    /**
     * A zero delay means run again at once. That happens only when the last execute reached
     * scheduleProject and the service allows immediate reruns; otherwise the service's run
     * interval is used.
     */
    public long delay()
    {
        if(executed && service.rerunImmediately)
            return 0L;
        else
            return service.runInterval;
    }

}
