/*
 * Wraps one PRequest and answers the session-command calls from it. Every getter reads the wrapped
 * request, so a null request makes getDBID and getUserId throw NullPointerException. The options
 * overload changes that same request in place before returning it.
 */
package com.pelsavia.bo.ganttdata;

import com.pelsavia.bo.base.PSessionCommandsAdapter;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;

import java.io.Serializable;

public class GanttSession extends PSessionCommandsAdapter implements Serializable
{
    static final long serialVersionUID = -5762437789237943431L;

    PRequest request = null;

    public GanttSession(PRequest request)
    {
        this.request = request;
    }

    @Override
    public PRequest getRequest()
    {
        return request;
    }

    @Override
    public PRequest getRequest(PRequestOptions userOptions)
    {
        // The options stay set on the shared request, so later plain getRequest calls see them
        // too.
        this.request.setRequestOptions(userOptions);
        return request;
    }

    @Override
    public String getDBID()
    {
        return this.request.getDBID();
    }

    @Override
    public int getUserId()
    {
        return this.request.getUserId().toInteger();
    }
}
