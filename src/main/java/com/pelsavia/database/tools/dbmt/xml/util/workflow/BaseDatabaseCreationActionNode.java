/*
 * Base for an element that runs one SQL script while a database is being created: subclasses
 * supply the connection class and the action type, and on start a single step with one script job
 * is added to the schema's actions. The step's description key is this node's property path
 * followed by ".desc".
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.SqlScriptJobFactory;
import com.pelsavia.database.tools.dbmt.workflow.StaticStringValue;
import com.pelsavia.database.tools.dbmt.workflow.StepData;
import com.pelsavia.database.tools.dbmt.workflow.WorkflowStepJobFactory;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.ActionType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class BaseDatabaseCreationActionNode
        extends WorkflowSchemaSubNode<BaseDatabaseCreationNode> {

    public BaseDatabaseCreationActionNode(BaseDatabaseCreationNode parent,
            String id, Attributes attrs) {
        super(parent, id, attrs);
        m_scriptName = attrs.getValue("script");
        m_dir = attrs.getValue("dir");
    }

    public abstract ConnectionClass getConnectionClass();
    public abstract ActionType getActionType();

    @Override
    public void onStart() throws SAXException {
        StepData step = new StepData(getConnectionClass().toString(),
                getPropertyIdPath() + ".desc");
        step.addJob(new SqlScriptJobFactory(
                step.getConnectionType(), m_actionClass, getSchema(),
                new StaticStringValue(m_scriptName), m_dir));
        getActions().addStep(m_actionClass, new WorkflowStepJobFactory(step));
    }


    
    /**
     * This initializer runs after the superclass constructor but before the constructor body, so
     * getActionType must not rely on subclass fields, which are still unset here.
     */
    private final ActionClass m_actionClass = new ActionClass(
            getActionType(), getParent().getServerType());
    
    private final String m_scriptName;
    private final String m_dir;
}
