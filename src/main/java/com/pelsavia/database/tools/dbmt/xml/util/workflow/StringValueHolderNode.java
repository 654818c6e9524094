/*
 * Schema workflow node that can take script string values from child elements through
 * addStringValue.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.tools.dbmt.workflow.ScriptStringValue;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

public interface StringValueHolderNode <T extends NodeHandler>
        extends WorkflowSchemaNode {

    public void addStringValue(ScriptStringValue stringValue);
}
