package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.StepData;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for 'step' elements.
 *
 */
public class StepNode
    extends WorkflowSchemaSubNode<AbstractStepContainerNode<?>>
{
    /**
     * Jobs are collected in document order while child elements are parsed, and copied into the
     * step data only in onEnd.
     */
    private final List<ParameterizedJobFactory<?>> m_jobs           =
        new ArrayList<ParameterizedJobFactory<?>>();
    private final String                           m_name;
    private final String                           m_condition;
    /**
     * Defaults to the administrative connection class unless a child element calls
     * setConnectionType before the step ends.
     */
    private       String                           m_connectionType =
        ConnectionClass.ADMINISTRATIVE.toString();
    
    public StepNode(
        final AbstractStepContainerNode<?> parent,
        final Attributes                   attributes)
    {
        super(parent, "step", attributes);
        
        m_name      = attributes.getValue("name");
        m_condition = attributes.getValue("condition");
    }

    /**
     * Returns a node handler for child elements.
     * @param localName  The name of the child element.
     * @param atts       The attributes for the child element.
     * @return           A node handler for the child element.
     */
    public NodeHandler nextNode(
        final String     localName,
        final Attributes atts)
    {
        // Each recognised child gets a handler bound to this step; unknown names are passed to the
        // inherited handler.
        if(localName.equals("description"))
        {
            return new DescriptionNode(this, atts);
        }
        else if(localName.equals("connection"))
        {
            return new ConnectionNode(this, atts);
        }
        else if(localName.equals("parameter"))
        {
            return new ParameterNode(this, atts);
        }
        else if(localName.equals("script"))
        {
            return new ScriptNode(this, atts);
        }
        else if(localName.equals("call"))
        {
            return new CallNode(this, atts);
        }
        else if(localName.equals("datapump"))
        {
            return new DatapumpNode(this, atts);
        }
        else if(localName.equals("customcolumns"))
        {
            return new CustomColumnsNode(this, atts);
        }
        else
        {
            return super.nextNode(localName, atts);
        }
    }

    /**
     * Returns a bundle id path for this node.
     * The bundle id path for this node is built as follows:
     * <ol>
     * <li>the inherited property id path
     * <li>a '.', and
     * <li>the value of property 'name' for this node
     * </ol>
     * @return  The bundle id path for this node
     */
    @Override
    public String getPropertyIdPath()
    {
        // A missing "name" attribute yields the text "null" in the path, since string
        // concatenation prints a null reference as "null". For example a parent path "a.b" and
        // name "init" give "a.b.init".
        return super.getPropertyIdPath()+'.'+m_name;
    }

    /**
     * Adds the step data stored in this node to the parent.
     */
    @Override
    public void onEnd()
        throws SAXException
    {
        /*
         * Resource bundle key for step description is constructed by
         * appending constant '.desc' to the bundle id path of this node
         */
        final StepData data =
            new StepData(m_connectionType, getPropertyIdPath()+".desc");
        // The condition is passed through as given, and may be null when the element has no
        // "condition" attribute.
        data.setConditionKey(m_condition);
        
        // Jobs are added in the order they were collected, so the step runs them in document
        // order.
        for(ParameterizedJobFactory<?> job: m_jobs)
        {
            data.addJob(job);
        }
        // The step is handed to the parent only at element end, after all children have added
        // their jobs and connection type.
        getParent().addStepData(data);
    }
    /**
     * Adds the given job to this step node.
     * @param job  The job to add
     */
    public final void addJobFactory(
        final ParameterizedJobFactory<?> job)
    {
        m_jobs.add(job);
    }
    /**
     * Sets the connection type required by all jobs in this step node.
     * @param connectionType  The connection type required by all jobs in this
     *                        step node
     */
    public final void setConnectionType(
        final String connectionType)
    {
        // The last call wins; this replaces the default for the whole step, not for a single job.
        m_connectionType = connectionType;
    }
}
