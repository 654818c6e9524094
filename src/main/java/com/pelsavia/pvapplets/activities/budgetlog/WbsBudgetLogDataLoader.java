/*
 * Loads the budget change log entries of one WBS element on demand. It asks the BudgetChangeLog
 * DAO for rows whose WbsId equals the given id, passing the id as an integer bind parameter. Only
 * the fields in m_loadFields are requested. The results go into a new DefaultRemoteDataStore,
 * which also records which fields were loaded. A PhoenixException from the load is rethrown as a
 * RemoteDataException.
 */
package com.pelsavia.pvapplets.activities.budgetlog;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BudgetChangeLog;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;

/**
 * Data loader for the WBS Budget Log
 * 
 * 
 */
public class WbsBudgetLogDataLoader extends AbstractRemoteDataLoader
{

    /**
     * The WBS id is parsed as an integer only when load runs, and a non-numeric id then throws
     * NumberFormatException, which the PhoenixException handler does not catch.
     */
    public WbsBudgetLogDataLoader(String wbsId, PSessionCommands session)
    {
        m_wbsId = wbsId;
        m_session = session;
    }

    @SuppressWarnings(
        { "unchecked", "rawtypes" })
    public RemoteDataStore load() throws RemoteDataException
    {

        try
        {
            // filter
            String filter = "WbsId = ?"; //$NON-NLS-1$
            PRequestOptions options = new PRequestOptions();
            // Clears any bind parameters first, so the single ? in the filter lines up with the
            // one parameter added next.
            options.removeBindParams();
            options.addBindParam(Types.INTEGER, Integer.valueOf(m_wbsId));

            // create bus field list
            String busFields = StrUtil.collectionToCSV(Arrays.asList(m_loadFields));

            // create a local data store
            DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore(m_session);

            // The DAO result is cast to a BudgetChangeLog array before being added to the store.
            remoteDataStore.addBusinessObjects((BudgetChangeLog[]) ClientDAOFactory.getInstance().getDAO(BudgetChangeLog.class).load(
                m_session, busFields, filter, options));
            // Records the comma-separated field list against BudgetChangeLog in the store, so the
            // store knows which fields the loaded objects carry.
            remoteDataStore.setLoadedFields(BudgetChangeLog.class, busFields);

            // return the data
            return remoteDataStore;

        }
        catch (PhoenixException e)
        {
            throw new RemoteDataException("Error in loading Budget logs", e);
        }

    }

    // data
    private final String m_wbsId;
    /**
     * The fields requested for each log entry; the same list is used for the query and for
     * setLoadedFields.
     */
    private static final String[] m_loadFields =
        {
            BudgetChangeLogDef.FLD_WbsId, BudgetChangeLogDef.FLD_BudgetChangeId, BudgetChangeLogDef.FLD_ChangeDate,
            BudgetChangeLogDef.FLD_Amount, BudgetChangeLogDef.FLD_Responsible, BudgetChangeLogDef.FLD_BudgetChangeStatus,
            BudgetChangeLogDef.FLD_Reason, BudgetChangeLogDef.FLD_ChangeNumber };
    private PSessionCommands m_session;

    private static final long serialVersionUID = -1817373468406761455L;
}
