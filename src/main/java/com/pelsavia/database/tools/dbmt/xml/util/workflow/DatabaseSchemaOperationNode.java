/*
 * Schema workflow node that carries the action type of one operation; step containers below it
 * combine that type with their server type to form their action class.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.tools.dbmti.ActionType;

import org.xml.sax.Attributes;

public class DatabaseSchemaOperationNode<T extends WorkflowSchemaNode> extends WorkflowSchemaSubNode<T> {
    public DatabaseSchemaOperationNode(T parent, String id, Attributes attrs, ActionType action) {
        super(parent, id, attrs);
        m_action = action;
    }

    public final ActionType getActionType() { return m_action; }

    private final ActionType m_action;
}
