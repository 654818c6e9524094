/*
 * Keeps one shared registry that maps each SchemaInfo to its SchemaWorkflow.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.SchemaInfo;

import java.util.HashMap;
import java.util.Map;

public class SchemaWorkflowManager
{
    private static final SchemaWorkflowManager s_inst = new SchemaWorkflowManager();

    private final Map<SchemaInfo, SchemaWorkflow> m_map = new HashMap<SchemaInfo, SchemaWorkflow>();

    private SchemaWorkflowManager()
    {
    }

    public static SchemaWorkflowManager inst()
    {
        return s_inst;
    }

    /**
     * A later workflow for an equal schema replaces the earlier one; equality follows SchemaInfo's
     * equals and hashCode.
     */
    public void addWorkflow(SchemaInfo schema, SchemaWorkflow wf)
    {
        m_map.put(schema, wf);
    }

}
