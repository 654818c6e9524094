package com.pelsavia.infr.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *   Simple implementation of a log event that all custom log entries can extend.
 */
public class BaseLogEvent
{
    /*=======================================================================
    ** Methods
    **=====================================================================*/
    /**
     * Create a default LogEvent.
     */
    public BaseLogEvent()
    {
        // Empty strings instead of null keep toString from printing "null".
        message = "";
        type = "";
        date = "";
    }

    /**
     * Create a LogEvent with the message and type specfied.
     * @param type a string indicating the type of error.
     * @param msg a string with the text of the message.
     */
    public BaseLogEvent(String type, String msg)
    {
        this.type = type;
        message = msg;
    }

    /**
    * Gets the date string that gets sent into this log event.
    * 
    * @return the date string.
    */
    public String getDate()
    {
      return date;
    }

    /**
     *   Gets the message of the log event.
     *
     * @return the message.
     */
    public String getMessage()
    {
        return message;
    }

    /**
     *  Gets the type of the log event.
     *
     * @return the type.
     */
    public String getType()
    {
        return type;
    }

    /**
     *   Returns a string representation of the event
     *
     * @return string representation of the event
     */
    public String toString()
    {
        // Starts with ">" and a line break, so each event begins on its own line. Example:
        // ">\n01/02/2024 13:05:09.7--ERROR : text".
        return prefix + date +"--"+ type + " : " + message;
    }

    /**
     *   Stamps the date
     *
     */
    protected void stampDate()
    {
        Date currentDate = new Date();
        // SimpleDateFormat is not thread-safe, so this shared static instance is only used
        // while holding its own lock. The "S" field prints
        // milliseconds unpadded, so 7 ms shows as ".7".
        synchronized (dateFormat)
        {
            date = dateFormat.format(currentDate);
        }
    }

    protected static final String lineSeparator = System.getProperty("line.separator");
    protected static final String prefix = ">" + lineSeparator;
    protected static final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.S");

    /*=======================================================================
    ** Members
    **=====================================================================*/
    protected String date;
    protected String type;
    protected String message;
}
