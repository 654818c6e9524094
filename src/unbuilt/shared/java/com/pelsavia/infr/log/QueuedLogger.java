package com.pelsavia.infr.log;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.threadpool.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This class represents the base class for any logger destined to act
 * on Log Events in a deferred manner. This gives us the opportunity to work
 * asynchronously.
 */

public abstract class QueuedLogger implements Task, LogSink
{

    /**
     * Log events waiting to be written.
     */
    protected ConcurrentLinkedQueue<BaseLogEvent> pending;

    protected boolean scheduled;

    protected boolean released;

    /**
     * Frequency in milliseconds between writes. Default is 5 seconds.
     */
    protected int writeFrequency;

    /**
     * Cached log directory.
     */
    protected String logDir;

    /**
     * Creates an empty Logger.
     */
    public QueuedLogger()
    {
        pending = new ConcurrentLinkedQueue<BaseLogEvent>();
        scheduled = false;
        released = false;
        writeFrequency = 5000;
        logDir = null;
    }

    /**
     * @see com.pelsavia.infr.threadpool.Task#execute()
     */
    public void execute()
    {
        // Locked on pending so flush and execute do not write the same batch twice.
        synchronized (pending)
        {
            if (pending.size() > 0)
            {
                // Only the events taken off the queue are written; later ones stay queued.
                writeEvents(drainPending());
            }
            // Cleared only after the write, so events queued meanwhile do not start a second job.
            scheduled = false;
        }
    }

    /**
     * @see com.pelsavia.infr.threadpool.Task#reschedule()
     */
    public boolean reschedule()
    {
        return false;
    }

    /**
     * Forces an immediate write of all buffered log messages.
     */
    public void flush()
    {
        // Takes the events off the queue, so the next execute does not write them again.
        synchronized (pending)
        {
            if (pending.size() > 0)
            {
                writeEvents(drainPending());
            }
        }
    }

    /**
     * Removes the currently queued events and returns them in order.
     */
    private Iterator<BaseLogEvent> drainPending()
    {
        List<BaseLogEvent> batch = new ArrayList<BaseLogEvent>();
        BaseLogEvent event;
        while ((event = pending.poll()) != null)
        {
            batch.add(event);
        }
        return batch.iterator();
    }

    /**
     * @see com.pelsavia.infr.threadpool.Task#delay()
     */
    public long delay()
    {
        return 0L;
    }

    /**
     * @param flag
     */
    public void setReleased(boolean flag)
    {
        this.released = flag;
    }

    /**
     * @return boolean
     */
    public boolean isReleased()
    {
        return released;
    }

    /**
     * Queues an event and schedules a write unless one is already scheduled.
     */
    public void enqueue(BaseLogEvent o)
    {
        pending.add(o);
        // Unlocked check first to avoid the lock; the recheck inside keeps it to one scheduled
        // job.
        if (released == false && scheduled == false)
        {
            synchronized (pending)
            {
                if (scheduled == false)
                {
                    scheduled = true;
                    SysServiceable sysServices = SysServicesFactory
                            .getSysServices();
                    sysServices.scheduleJob(this, writeFrequency);
                }
            }
        }
    }

    /**
     * Returns the directory where all of the logs will be. This method ensures
     * that the directory exists before it returns the directory.
     * 
     * @return the log dir
     */
    protected String getLogDir()
    {
        // Already looked up?
        if (logDir != null)
        {
            return logDir;
        }

        try
        {
            logDir = MetaCfg.getCurrentLogDir();
        }
        catch (PhoenixException ex)
        {
            ex.printStackTrace();
            // A missing log directory ends the whole process.
            onError(ex.getMessage() + "\nProgram aborted.");
            System.exit(-1);
        }

        File dir = new File(logDir);
        if (dir.exists() == false)
        {
            // Try to create the directory
            dir.mkdirs();
        }

        return logDir;
    }

    public void log(String event, String message)
    {
        enqueue(new BaseLogEvent(event, message));
    }

    /**
     * A method provided for the extending class to actually do the work of
     * writing LogEvents.
     * 
     * @param it
     */
    protected abstract void writeEvents(Iterator<BaseLogEvent> it);

    /**
     * A framework hook method to close the resource.
     */
    protected abstract void close();

    /**
     * A framework hook method to handle any errors. The default behavior is a
     * no-op.
     * 
     * @param message
     */
    protected void onError(String message)
    {
        // do nothing
    }
}
