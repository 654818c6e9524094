/*
 * Contract for nodes in a schema workflow tree: each node exposes the schema and its actions, plus
 * a dotted property path used to build description keys.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.tools.dbmt.SchemaActions;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface WorkflowSchemaNode extends NodeHandler {


    public SchemaActions getActions();
    public SchemaInfo getSchema();

    public String getPropertyIdPath();
}
