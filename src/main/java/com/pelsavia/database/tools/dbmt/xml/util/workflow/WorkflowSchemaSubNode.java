/*
 * Base for workflow nodes below a schema node. Schema and actions are taken from the parent, so
 * every node in a chain shares the same ones, and the property path adds this element's name to
 * the parent's path.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.tools.dbmt.SchemaActions;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;

public abstract class WorkflowSchemaSubNode <T extends WorkflowSchemaNode>
        extends SubNode<T>
        implements WorkflowSchemaNode {

    public WorkflowSchemaSubNode(T parent, String id, Attributes attr) {
        super(parent, id, attr);
    }

    @Override
    public SchemaInfo getSchema() {
        return getParent().getSchema();
    }

    @Override
    public SchemaActions getActions() {
        return getParent().getActions();
    }

    @Override
    public String getPropertyIdPath() {
        // For a parent path "db.create" and getElemName "oracle" this gives "db.create.oracle".
        return getParent().getPropertyIdPath() + "." + getElemName();
    }

}
