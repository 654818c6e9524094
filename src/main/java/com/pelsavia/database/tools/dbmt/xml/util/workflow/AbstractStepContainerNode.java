/*
 * Collects the step elements of one server-specific block under a schema operation and, when the
 * block ends, adds each as a step to the schema's actions. Its action class pairs the parent
 * operation's action type with the server type passed in, and StepNode children report their data
 * through addStepData while parsing. Nothing reaches the schema actions before onEnd.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.workflow.StepData;
import com.pelsavia.database.tools.dbmt.workflow.WorkflowStepJobFactory;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes.StepNode;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AbstractStepContainerNode<T extends WorkflowSchemaNode>
        extends WorkflowSchemaSubNode<DatabaseSchemaOperationNode<T>> {

    public AbstractStepContainerNode(DatabaseSchemaOperationNode<T> parent, String id, Attributes attr, ServerType srvType) {
        super(parent, id, attr);
        m_actionClass = new ActionClass(parent.getActionType(), srvType);
    }

    @Override
    public void onEnd() throws SAXException {
        // The parent is the operation node, so the schema node is one level further up.
        T schemaNode = getParent().getParent();

        // Steps are added in document order, because the list keeps the order of the addStepData
        // calls.
        for (StepData data : m_steps) {
            schemaNode.getActions().addStep(
                    getActionClass(), new WorkflowStepJobFactory(data));
        }
    }

    @Override
    public NodeHandler nextNode(String type, Attributes attrs) {
        if (type.equals("step")) {
            return new StepNode(this, attrs);
        }
        else {
            return super.nextNode(type, attrs);
        }
    }

    public final void addStepData(StepData step) { m_steps.add(step); }

    public ActionClass getActionClass() { return m_actionClass; }

    private final List<StepData> m_steps = new ArrayList<StepData>();
    private final ActionClass m_actionClass;

}
