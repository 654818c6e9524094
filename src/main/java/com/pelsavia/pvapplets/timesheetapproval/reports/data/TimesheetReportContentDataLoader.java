/*
 * Remote loader that fetches only the ReportData field of one report job, using a new session
 * built from the supplied properties. It returns the matching ReportJob objects in a fresh data
 * store. The desktop report viewer calls it through RemoteRequest.loadData and unpacks the first
 * result.
 */
package com.pelsavia.pvapplets.timesheetapproval.reports.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

public class TimesheetReportContentDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -4371033378323539450L;

    /**
     * Connection properties for createSession; the job id is kept as a string and parsed only at
     * load time.
     */
    private final Properties m_properties;
    private final String m_jobId;

    public TimesheetReportContentDataLoader(Properties properties, String jobId)
    {
        m_properties = properties;
        m_jobId = jobId;
    }

    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands commands = createSession(m_properties);
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
        try
        {
            String fields = "ReportData"; //$NON-NLS-1$
            String criteria = "JobId=?"; //$NON-NLS-1$

            PRequestOptions options = new PRequestOptions();
            // The id is bound as an integer parameter; a non-numeric id makes Integer.valueOf
            // throw NumberFormatException, which this method does not catch.
            options.addBindParam(Types.INTEGER, Integer.valueOf(m_jobId));

            // When no row matches, no ReportJob is added, which the viewer treats as nothing to
            // show.
            store.addBusinessObjects((ReportJob[]) ClientDAOFactory.getInstance().getDAO(ReportJob.class).
                                        load(commands, fields, criteria, options));
        }
        catch (PhoenixException e)
        {
            // Only PhoenixException is wrapped, with a fixed message and the cause kept.
            throw new RemoteDataException("Error loading report data", e);  //$NON-NLS-1$
        }
        
        return store;
    }

}
