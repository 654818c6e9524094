/*
 * Creates a SqlScriptJob for each run. The script name is computed from the properties returned by
 * cloneJobProperties, while the job's script properties go to the runner as given. Resolving the
 * connect string is left to ParameterizedDatabaseJobFactory, which receives the connection class.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedDatabaseJobFactory;

import java.util.Properties;

public class SqlScriptJobFactory extends ParameterizedDatabaseJobFactory<SqlScriptJob>
{
    public static final String SCRIPT_PROPERTIES_KEY = "script.properties";
    private final ActionClass m_actionClass;
    private final SchemaInfo m_schema;
    private final ScriptStringValue m_file;
    /**
     * May be null, in which case SqlScriptJob falls back to the action type's resource path.
     */
    private final String m_dir;

    public SqlScriptJobFactory(ConnectionClass connType, ActionClass action, SchemaInfo schema, ScriptStringValue script, String dir)
    {
        super(connType);
        m_actionClass = action;
        m_schema = schema;
        m_file = script;
        m_dir = dir;
    }

    public SqlScriptJob createJob(JobProperties properties, String connectString) throws ValueNotFound
    {
        Properties scriptproperties = properties.getScriptProperties();

        Properties clonedProperties = properties.cloneJobProperties();
        return new SqlScriptJob(m_actionClass, m_schema, m_file.getValue(clonedProperties), m_dir, connectString, scriptproperties);
    }
}
