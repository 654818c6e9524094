package com.pelsavia.pvapplets.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;

import java.util.Map;

public class ExceptionParser
{
    public static String parseException(Exception e)
    {
        StringBuilder message = new StringBuilder();

        String exMessage = e.getMessage();
        // Begins with the exception's message, or its class name when there is none.
        message.append(exMessage != null ? exMessage : e.getClass().getName());

        Throwable cause = e.getCause();

        // TODO This is not a good way to do this at all. We should support more field exceptions
        // than this, and formalize the way this is done.

        // Go through the causes of this exception and add all native error messages with details to the
        // message
        while (cause != null)
        {
            if (cause instanceof BOFieldException)
            {
                message.append("\n");
                BOFieldException boE = (BOFieldException) cause;

                Map<String, String> errors = boE.getUserFieldErrors();

                // User-facing field errors are preferred, with the raw field errors as fallback.
                if (errors.isEmpty())
                {
                    errors = boE.getFieldErrors();
                }

                for (String msg : errors.values())
                {
                    //Strip out references to raw IDs
                    message.append(ErrorParsing.stripRawIdsFromMessage(msg));
                    message.append("\n");
                }
            }
            else if (cause instanceof BusinessRuleException)
            {
                message.append("\n");
                // Assumes a BusinessRuleException has a message. A null one would reach the regex
                // matcher.
                message.append(ErrorParsing.stripRawIdsFromMessage(cause.getMessage()));
            }

            //Move on to the next cause
            Throwable subCause = cause.getCause();

            // PhoenixException keeps its wrapped exception separately from the standard cause
            if (subCause == null && cause instanceof PhoenixException)
            {
                cause = ((PhoenixException) cause).getOriginalException();
            }
            else
            {
                // The loop ends once both the cause and the original exception are null. A cycle
                // in the cause chain would make it loop forever.
                cause = subCause;
            }
        }

        return message.toString();
    }
}
