/*
 * Filters log calls by severity before queuing them: each level method builds a LogEvent only when
 * the configured threshold allows it, then hands it to the inherited enqueue for deferred writing.
 * The thresholds are 2, 4, 8 and 16 for debug, info, warning and error, and a call passes when the
 * current threshold is at most its own value. Subclasses supply the config keys and writeEvents,
 * and execute adds a step that returns a released logger to its LogMgr.
 */
package com.pelsavia.infr.log;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.ChangeListener;

/**
 * A logger based on discrete levels, eg Error, Warning, Information, Debug.
 * These levels are typically from lowest to highest, ie min(Debug) to
 * max(Error).
 *
 */
public abstract class LevelFilteredLogger extends QueuedLogger implements
        ChangeListener, Logger2
{

    private static final String ERROR_LABEL = "ERROR";

    private static final String WARNING_LABEL = "WARNING";

    private static final String INFO_LABEL = "INFO";

    private static final String DEBUG_LABEL = "DEBUG";

    /**
     * The individual Loggers will have their own settings.
     */
    protected AdminMgr adminMgr;

    private LogMgr logMgr = null;

    /**
     * Level determines which events should be logged.
     */
    private int level;

    /**
     * 
     * @param logMgr
     */
    public LevelFilteredLogger(LogMgr logMgr)
    {
        super();

        this.adminMgr = AdminMgr.getAdminMgr();
        this.logMgr = logMgr;
        // Starts at the info threshold, so debug calls are dropped until setSeverity lowers it.
        level = 4;
    }

    /**
     * For example, "warning" sets 8, so debug (2) and info (4) calls are dropped while warn (8)
     * and error (16) pass. Unknown text falls back to 4, and a null severity throws at
     * toUpperCase.
     */
    public void setSeverity(String severity)
    {
        severity = severity.toUpperCase();

        if (severity.equalsIgnoreCase(DEBUG_LABEL))
            this.level = 2;
        else if (severity.equalsIgnoreCase(INFO_LABEL))
            this.level = 4;
        else if (severity.equalsIgnoreCase(WARNING_LABEL))
            this.level = 8;
        else if (severity.equalsIgnoreCase(ERROR_LABEL))
            this.level = 16;
        else
            this.level = 4;
    }

    public void execute()
    {
        super.execute();
        // Checked after the base write, so a released logger hands itself back only after its
        // pending batch has been written.
        if (released == true)
        {
            logMgr.releaseLogger(this);
        }
    }

    public void debug(Object obj)
    {
        debug(obj, null);
    }

    public void debug(Object obj, Throwable t)
    {
        if (this.level <= 2)
        {
            // obj.toString() is called directly, so obj must be non-null. The Throwable may be
            // null, which is what the one-argument overloads pass.
            enqueue(new LogEvent(DEBUG_LABEL, obj.toString(), t));
        }
    }

    public void error(Object obj)
    {
        error(obj, null);
    }

    public void error(Object obj, Throwable t)
    {
        // error passes at every threshold setSeverity can set, since the highest is 16.
        if (this.level <= 16)
        {
            enqueue(new LogEvent(ERROR_LABEL, obj.toString(), t));
        }
    }

    public void info(Object obj)
    {
        info(obj, null);
    }

    public void info(Object obj, Throwable t)
    {
        if (this.level <= 4)
        {
            enqueue(new LogEvent(INFO_LABEL, obj.toString(), t));
        }
    }

    public void warn(Object obj)
    {
        warn(obj, null);
    }

    public void warn(Object obj, Throwable t)
    {
        if (this.level <= 8)
        {
            enqueue(new LogEvent("WARN", obj.toString(), t));
        }
    }

    /**
     * Configuration Keys that define if this logger is enabled.
     */
    public abstract String getEnabledConfigKey();

    public abstract String getSeverityConfigKey();

}
