/*
 * Builds a timestamped log event. When a Throwable is given, the message combines the caller's
 * text, the exception class and message, and a trimmed stack trace.
 */
package com.pelsavia.infr.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log an event.  Nice wrapper for log messages, including exception class, message and stack trace.
 */
public class LogEvent extends LogEventBase
{
    public LogEvent( String typeCode, String msg )
    {
        this( typeCode, msg, null );
    }

    public LogEvent( String type, String msg, Throwable th )
    {
        super();
        this.type = type;
        updateDate();
        if ( th != null )
        {
            // Create the full message:
            StringBuilder fullMsgBuf = new StringBuilder();
            // Example: msg "load failed" with IOException("disk") gives "Exception(load failed)
            // [Class=java.io.IOException] disk", then a line break and the trace; a null msg
            // becomes empty.
            fullMsgBuf.append( "Exception(" ).append( msg != null ? msg : "" ).append( ") [Class=" ).append( th.getClass()
                    .getName() ).append( "] " ).append( th.getMessage() ).append( lineSeparator ).append( getStackTrace(th) );

            this.message = fullMsgBuf.toString();
        }
        else
        {
            this.message = msg;
        }
    }
    
    public static String getStackTrace( Throwable thr )
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        thr.printStackTrace( pw );
        pw.close();
        StringBuffer sb = sw.getBuffer();

        int tabCount = 0;
        int pos = 0;
        for ( pos = 0; pos < sb.length(); pos++ )
        {
            // Stops at the second tab; deleting through it removes the exception header and the
            // first frame, so the result starts with "at" of the second frame. With fewer than two
            // tabs, pos reaches the length and the whole text is removed, giving an empty string.
            if ( sb.charAt( pos ) == '\t' && ++tabCount >= 2 )
            {
                break;
            }
        }
        sb.delete( 0, pos + 1 );
        return sb.toString();
    }
}
