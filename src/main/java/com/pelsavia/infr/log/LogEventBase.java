/*
 * Holds a log event's date, type and message. toString renders them as a ">" line followed by
 * "date--type : message". Subclasses stamp the date through updateDate.
 */
package com.pelsavia.infr.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base class for LogEvents
 *
 */
public class LogEventBase
{
    protected static final String lineSeparator = System.getProperty( "line.separator" );
    protected static final String headerPrefix = ">" + lineSeparator;
    /**
     * SimpleDateFormat is not thread-safe, so every event's updateDate holds the lock of this
     * shared static instance while formatting.
     */
    protected static final DateFormat dateFormat = new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss.S" );
    protected String date;
    protected String type;
    protected String message;

    public LogEventBase()
    {
        this.message = "";
        this.type = "";
        this.date = "";
    }

    /**
     * This constructor leaves date null, so toString prints "null" for it unless updateDate runs.
     */
    public LogEventBase( String typeCode, String msg )
    {
        this.type = typeCode;
        message = msg;
    }

    public String getDate()
    {
        return date;
    }

    public String getMessage()
    {
        return message;
    }

    public String getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return headerPrefix + date + "--" + type + " : " + message;
    }

    /**
     * Called from LogEvent's constructor; neither base constructor calls it.
     */
    protected void updateDate()
    {
        Date currentDate = new Date();
        synchronized ( dateFormat )
        {
            date = dateFormat.format( currentDate );
        }
    }
    
}
