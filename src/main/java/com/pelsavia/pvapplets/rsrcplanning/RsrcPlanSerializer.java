package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.to.treetable.data.RPGridUtil;

import java.io.IOException;
import java.io.Serializable;

/** Posts a grid object to the resource planning servlet and returns the object the servlet sends back. */
public class RsrcPlanSerializer<T extends Serializable>
{
    private final String m_servletUrl;

    public RsrcPlanSerializer(String servletUrl)
    {
        m_servletUrl = servletUrl;
    }

    /**
     * The cast is unchecked because of erasure, so a reply of another type fails only where the
     * caller uses it as T.
     */
    @SuppressWarnings("unchecked")
    public T serializeAndUpdate(T obj) throws IOException, ClassNotFoundException
    {
        return (T) RPGridUtil.getInstance().serializeToUrlAndUpdate(m_servletUrl, obj);
    }
}
