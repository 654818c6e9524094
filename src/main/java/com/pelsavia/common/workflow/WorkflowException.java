package com.pelsavia.common.workflow;

/**
 * This class represents an exception that occurred with a Workflow.
 */

public class WorkflowException extends Exception
{
    /**
     * Create a WorkflowException with a <code>null</code> message.
     */
    public WorkflowException(){
    }
 
    /**
     * Creates a WorkflowException with the specified message.
     * @param message The exception's message.
     */
    public WorkflowException(String message){
        super(message);
    }
 
    /**
     * Creates a WorkflowException with the specified message and a reference to the original exception.
     * @param message The exception's message.
     * @param origException The exception that caused this exception to be thrown.
     */
    public WorkflowException(String message, Throwable origException){
        // The cause is kept, so getCause() and stack traces show the underlying failure.
        super(message, origException);
    }
}
