/*
 * Wraps one page of workflow instances together with the numbers used to fetch it: the total
 * count, the start offset and the fetch size. It is not Serializable and has no no-argument
 * constructor, so it must be built with all four values.
 */
package com.pelsavia.to.workflows;

import java.util.List;

public class WorkflowPagedResults
{
    private List<WorkflowInstanceTO> m_results;
    private int m_totalSize;
    private int m_startValue;
    private int m_fetchSize;

    /**
     * All four values are stored as given, with no check that they agree with the size of the
     * list.
     */
    public WorkflowPagedResults(List<WorkflowInstanceTO> results, int totalSize, int startValue, int fetchSize )
    {
        m_results = results;
        m_totalSize = totalSize;
        m_startValue = startValue;
        m_fetchSize = fetchSize;
    }
    public List<WorkflowInstanceTO> getResults()
    {
        return m_results;
    }
    public void setResults(List<WorkflowInstanceTO> results)
    {
        this.m_results = results;
    }
    public int getTotalSize()
    {
        return m_totalSize;
    }
    public void setTotalSize(int totalSize)
    {
        this.m_totalSize = totalSize;
    }
    public int getStartValue()
    {
        return m_startValue;
    }
    public void setStartValue(int startValue)
    {
        this.m_startValue = startValue;
    }
    public int getFetchSize()
    {
        return m_fetchSize;
    }
    public void setFetchSize(int fetchSize)
    {
        this.m_fetchSize = fetchSize;
    }

}
