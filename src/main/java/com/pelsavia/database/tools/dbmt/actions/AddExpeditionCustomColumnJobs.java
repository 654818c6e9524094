/*
 * Queues one workflow job that creates custom columns from CSDF and GCDF records. It reads a
 * data-source connection string from the property named at construction and parses it. A database
 * source reads the records from database tables. A sample source reads them from a sample data
 * zip, using the first entry of the schema info list. Each case wraps a CSDF job followed by a
 * GCDF job against the administrative connection in one WorkflowStepJob. Any other source type is
 * rejected.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.CSDFRecord;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.GCDFRecord;
import com.pelsavia.database.tools.RetrieveExpCustomFieldInfo;
import com.pelsavia.database.tools.RetrieveExpCustomfieldInfoFromDatabase;
import com.pelsavia.database.tools.RetrieveExpCustomfieldInfoFromSampleDataZip;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.InvalidCustomColumnDatasourceException;
import com.pelsavia.database.tools.dbmt.WorkflowStepJob;
import com.pelsavia.database.tools.dbmt.workflow.ExpeditionCSDFCustomColumnJob;
import com.pelsavia.database.tools.dbmt.workflow.ExpeditionGCDFCustomColumnJob;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AddExpeditionCustomColumnJobs extends AbstractJobAdder{

    /**
     * Property key, of any object type, whose value names the data source.
     */
    private final Object m_dataSourceKey;

    public AddExpeditionCustomColumnJobs(String pageId, Object dataSourceKey) {
        super(pageId);
        m_dataSourceKey = dataSourceKey;
    }

    @Override
    protected void getJobsToAdd(WizardInteractorData wid, 
                                JobProperties jps, 
                                List<Job> jobs)
                   throws ValueNotFound, 
                          ConnectionNotFoundException, 
                          InteractorDataError, 
                          DBMTException {
        // Exactly one job is added; if the source cannot be resolved, the exception propagates and
        // nothing is added.
        jobs.add(getCustomFieldInfoSource(jps));
    }

    protected Job getCustomFieldInfoSource(JobProperties jps) 
                   throws ConnectionNotFoundException,
                          InvalidCustomColumnDatasourceException,
                          JobPropertyNotFound {
        Object cJP = jps.getJobProperty(m_dataSourceKey);
        if (cJP == null) {
            // Unchecked, so it escapes even though it is not among the declared exceptions.
            throw new RuntimeException("Datasource connection is null");
        }
        // toString lets the property hold any object whose text is a connection string.
        String dataSourceConnection = cJP.toString();
        ConnectStringParse csp= new ConnectStringParse(dataSourceConnection);
        // The parsed connection type alone decides which retriever reads the records.
        if (csp.getConnectionType() == DSType.DATABASE) { // opening CSDF and GCDF Tables to fetch data
            RetrieveExpCustomfieldInfoFromDatabase retriever = 
                new RetrieveExpCustomfieldInfoFromDatabase(dataSourceConnection);
            // Both retrievers are taken from the public fields of the constructed retriever
            // object.
            return createJobFromRetrievers(retriever.m_csdfRecordRetriever, 
                                           retriever.m_gcdfRecordRetriever,
                                           jps.getConnection(ConnectionClass.ADMINISTRATIVE));
        } else if (csp.getConnectionType() == DSType.SAMPLE) { //opening sample data zip to fetch data
            // Writes every job property to the development log before the sample lookup; the raw
            // casts let the entries be iterated as Map.Entry.
            for (Map.Entry<?, ?> entry : (Collection<Map.Entry<?, ?>>) (Collection) jps.getJobPropertyEntries()) {
                DBMTLogger.info(Channel.DEV, " ------- " + entry.getKey() + " = " + entry.getValue());
            }
            // Key taken from InstallSuitePropertyAction, not InstallSuiteOptionKeys; the unchecked
            // cast assumes the stored list holds SchemaInfo.
            List<SchemaInfo> schemaInfoList = (List<SchemaInfo>)jps.getJobProperty(InstallSuitePropertyAction.SCHEMA_INFO_LIST_KEY);
            if (schemaInfoList != null && !schemaInfoList.isEmpty()) {
                // Only the first schema info is used, even when the list holds several.
                RetrieveExpCustomfieldInfoFromSampleDataZip retriever = 
                    new RetrieveExpCustomfieldInfoFromSampleDataZip(dataSourceConnection, schemaInfoList.get(0));
                return createJobFromRetrievers(retriever.m_csdfRecordRetriever, 
                                               retriever.m_gcdfRecordRetriever,
                                               jps.getConnection(ConnectionClass.ADMINISTRATIVE));
            } else {
                // A missing or empty schema list is reported under the key that was looked up.
                throw new JobPropertyNotFound(InstallSuitePropertyAction.SCHEMA_INFO_LIST_KEY);
            }
        } else {
            // Types other than DATABASE and SAMPLE are rejected with the raw connection string.
            throw new InvalidCustomColumnDatasourceException(dataSourceConnection);
        }
    }
    
    /**
     * The CSDF job is placed before the GCDF job, and both use the same administrative connection
     * string; the wrapper's name is a localized string.
     */
    private Job createJobFromRetrievers(RetrieveExpCustomFieldInfo<CSDFRecord> csdfRetriever, 
                                        RetrieveExpCustomFieldInfo<GCDFRecord> gcdfRetriever, 
                                        String dbAdminConnectionString) {
        List<Job> additionalJobs = new ArrayList<Job>();
        additionalJobs.add(new ExpeditionCSDFCustomColumnJob(csdfRetriever, dbAdminConnectionString));
        additionalJobs.add(new ExpeditionGCDFCustomColumnJob(gcdfRetriever, dbAdminConnectionString));
        return new WorkflowStepJob(StringLocalizer.get("dbmt.customcolumns.job.jobname"), 
                                   additionalJobs);
    }
}
