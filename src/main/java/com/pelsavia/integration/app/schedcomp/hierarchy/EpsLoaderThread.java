/*
 * Worker threads split one shared EPS list among themselves: each thread repeatedly claims the
 * next unclaimed index under a class-wide lock, loads that EPS's projects and appends them to its
 * own results list, which loadComplete in the cache reads only after joining the thread.
 */
package com.pelsavia.integration.app.schedcomp.hierarchy;

import com.pelsavia.integration.app.schedcomp.ScheduleDataLoader;
import com.pelsavia.integration.client.bo.object.EPS;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker thread loading the projects of the EPS entries it claims from a shared list
 */
class EpsLoaderThread extends Thread
{
    /**
     * Static, so one counter serves all instances and each index goes to exactly one thread;
     * claimNextIndex returns -1 once it reaches the list size.
     */
    private static int nextIndex = 0;
    private List epsList;
    private List results = new ArrayList();
    private String[] selectFields;
    private ScheduleDataLoader queryHelper = new ScheduleDataLoader();

    public EpsLoaderThread(List epsList, String[] selectFields)
    {
        this.epsList = epsList;
        this.selectFields = selectFields;
    }

    public int claimNextIndex()
    {
        // the index is shared by all worker threads
        synchronized (EpsLoaderThread.class)
        {
            if (nextIndex >= epsList.size())
            {
                return -1;
            }
            return nextIndex++;
        }
    }

    public void run()
    {
        int index = claimNextIndex();
        while (index != -1)
        {
            EPS eps = (EPS)epsList.get(index);
            results.addAll(queryHelper.loadEpsProjects(eps, selectFields, null, null));
            index = claimNextIndex();
        }
    }

    public List getResults()
    {
        return results;
    }
}
