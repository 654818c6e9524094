/*
 * Maps an ObjectType to a newly built handler for that type, giving each one the caller's
 * SyncContext; every call returns a fresh instance, and a type with no case ends in a
 * SyncRuntimeException.
 */
package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.bo.ActivityExpenseHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.ActivityHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.ProjectHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.ResourceAssignmentHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.UDFValueHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.WBSHandler;

/**
 * Factory class for creating Handler instances.
 */
public class HandlerFactory
{
    /**
     * Create a Handler instance.
     *
     * @param objectType the object type of the handler
     * @param context the synchronization context
     *
     * @return a new Handler instance
     */
    public static Handler createHandler(final ObjectType objectType,
                                               final SyncContext context)
    {
        // Each handler wraps the same context object, so it reads and changes the state the caller
        // holds.
        switch (objectType)
        {
            case Project:
                return new ProjectHandler(context);

            case WBS:
                return new WBSHandler(context);

            case Activity:
                return new ActivityHandler(context);

            case ActivityExpense:
                return new ActivityExpenseHandler(context);

            case ResourceAssignment:
                return new ResourceAssignmentHandler(context);

            // Built with the context alone; DefaultHandler instead builds its UDF handler with the
            // subject object type as a second argument.
            case UDFValue:
                return new UDFValueHandler(context);

            default:
                // The message names the class from the context's BO helper, not the objectType
                // argument.
                throw new SyncRuntimeException("No handler available for " +
                                               context.getBOHelper().getClassName() +
                                               ".");
        }
    }
}
