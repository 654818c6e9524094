/*
 * Builds the combined custom-column workflow step for a run. It resolves the source string from
 * the job properties and parses it to decide whether records come from a database or from a
 * sample-data zip. It then wraps a CSDF job and a GCDF job, both aimed at the same target
 * connection, in one WorkflowStepJob. The sample branch needs a schema info list already stored in
 * the job properties. ValueNotFound and ConnectionNotFoundException pass through unchanged, and
 * any other exception is wrapped in a RuntimeException.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DSType;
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
import com.pelsavia.database.tools.dbmt.InvalidCustomColumnDatasourceException;
import com.pelsavia.database.tools.dbmt.WorkflowStepJob;
import com.pelsavia.database.tools.dbmt.actions.InstallSuitePropertyAction;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ExpedtionCustomColumnJobFactory implements ParameterizedJobFactory<WorkflowStepJob>
{
    /**
     * Yields the source connect string; it is evaluated against the properties returned by
     * cloneJobProperties, not against the job properties object itself.
     */
    private final ScriptStringValue m_value;
    /**
     * Connection class that is looked up in the job properties to get the connect string of the
     * database both sub-jobs update.
     */
    private final ConnectionClass m_connection;
    public ExpedtionCustomColumnJobFactory(ScriptStringValue sourcedatabase, ConnectionClass connection)
    {
        m_value = sourcedatabase;
        m_connection = connection;
    }

    public WorkflowStepJob createJob(JobProperties properties)
        throws ValueNotFound, ConnectionNotFoundException
    {
        try
        {
            String source = m_value.getValue(properties.cloneJobProperties());
            ConnectStringParse parse = new ConnectStringParse(source);

            // The parsed connection type selects the retriever; each retriever exposes its CSDF
            // and GCDF record retrievers as separate fields, which are handed to the two sub-jobs.
            if (parse.getConnectionType() == DSType.DATABASE)
            {
                RetrieveExpCustomfieldInfoFromDatabase retriever = new RetrieveExpCustomfieldInfoFromDatabase(source);
                return createJobFromRetrievers(retriever.m_csdfRecordRetriever, retriever.m_gcdfRecordRetriever, properties.getConnection(m_connection));
            }
            else if (parse.getConnectionType() == DSType.SAMPLE)
            {
                // The double cast treats the untyped entry collection as Map.Entry values so every
                // job property can be written to the dev log before the schema lookup.
                for (Map.Entry e : (Collection<Map.Entry>) (Collection) properties.getJobPropertyEntries())
                {
                    DBMTLogger.info(Channel.DEV, " ------- " + e.getKey() + " = " + e.getValue());
                }
                List<SchemaInfo> list = (List<SchemaInfo>)
                        properties.getJobProperty(InstallSuitePropertyAction.SCHEMA_INFO_LIST_KEY);
                // A missing or empty list is reported as a missing property instead of failing on
                // get(0); only the first schema in the list is used to read the sample zip.
                if (list == null || list.isEmpty())
                {
                    throw new JobPropertyNotFound(InstallSuitePropertyAction.SCHEMA_INFO_LIST_KEY);
                }
                RetrieveExpCustomfieldInfoFromSampleDataZip retriever =
                        new RetrieveExpCustomfieldInfoFromSampleDataZip(source, list.get(0));
                return createJobFromRetrievers(retriever.m_csdfRecordRetriever, retriever.m_gcdfRecordRetriever, properties.getConnection(m_connection));
            }
            else
            {
                // Any other connection type is rejected, carrying the source string so the bad
                // datasource can be identified.
                throw new InvalidCustomColumnDatasourceException(source);
            }

        }
        catch (ValueNotFound e)
        {
            // Rethrown as is so callers get the declared checked exceptions instead of the
            // RuntimeException wrapping below.
            throw e;
        }
        catch (ConnectionNotFoundException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Every other exception, including checked ones from the retriever constructors,
            // leaves this method unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * The CSDF job is added before the GCDF job, so the step runs them in that order, and both
     * update the same database.
     */
    private static WorkflowStepJob createJobFromRetrievers(RetrieveExpCustomFieldInfo<CSDFRecord> csdfRetriever,
                                                           RetrieveExpCustomFieldInfo<GCDFRecord> gcdfRetriever,
                                                           String databaseToUpdate)
    {
        List jobs = new ArrayList();
        jobs.add(new ExpeditionCSDFCustomColumnJob(csdfRetriever, databaseToUpdate));
        jobs.add(new ExpeditionGCDFCustomColumnJob(gcdfRetriever, databaseToUpdate));
        return new WorkflowStepJob(StringLocalizer.get("dbmt.customcolumns.job.jobname"), jobs);
    }
}
