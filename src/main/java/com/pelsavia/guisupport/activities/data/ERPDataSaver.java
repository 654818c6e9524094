/*
 * Hands a project synchronisation request to AIAHandler.syncProjects, using values a client placed
 * in the remote data store and the request of the store's session.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.remotable.AIAHandler;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractTransactionHandlingDataSaver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ERPDataSaver extends AbstractTransactionHandlingDataSaver implements Serializable
{
    private static final long serialVersionUID = -353912942271021988L;
    /**
     * These are the property keys the client must set in the data store before save is called.
     */
    public static final String PROJIDS = "projIds"; //$NON-NLS-1$
    public static final String BUDGET = "projBudget"; //$NON-NLS-1$
    public static final String SYNC_PROJ = "syncProj"; //$NON-NLS-1$
    public static final String SYNC_TIMESHEET = "syncTimesheet"; //$NON-NLS-1$
    public static final String TS_ID = "tsPeriodId"; //$NON-NLS-1$

    /**
     * "save" the objects in the remote data store
     * @param ds the remote data store to be saved
     */
    @Override
    @SuppressWarnings({ "unchecked", "boxing" })
    public void save(RemoteDataStore ds) throws RemoteDataException
    {
        // The project list must be an ArrayList, and the three flags must be non-null Booleans
        // because they are unboxed into primitives. A missing flag fails here, before the try
        // block, with a NullPointerException.
        Collection<ObjectId> projects =
            (ArrayList<ObjectId>)ds.getProperty(PROJIDS);
        boolean syncBudget =
            (Boolean)ds.getProperty(BUDGET);
        boolean syncSchedule =
            (Boolean)ds.getProperty(SYNC_PROJ);
        boolean syncTimesheet =
            (Boolean)ds.getProperty(SYNC_TIMESHEET);
        ObjectId tsPeriod =
            ObjectId.fromString((String)ds.getProperty(TS_ID));

        try
        {
            AIAHandler.syncProjects(ds.getSession().getRequest(), projects,
                                    syncSchedule, syncBudget, syncTimesheet,
                                    tsPeriod);
        }
        catch(Exception e)
        {
            // Only the message is carried into RemoteDataException; the original exception is not
            // attached as its cause.
            throw new RemoteDataException(e.getMessage());
        }
    }
}
