/*
 * Handles a connection element inside a step by passing its type attribute on to the step.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ConnectionNode extends WorkflowSchemaSubNode<StepNode>
{
   private final String m_connectionTypeName;

   public ConnectionNode(StepNode parent, Attributes attrs)
   {
      super(parent, "connection", attrs);

      m_connectionTypeName = attrs.getValue("type");
   }

   @Override
   public void onStart() throws SAXException
   {
      // This is done on start rather than end, so the step has the type as soon as the element
      // opens; a missing type attribute passes null.
      getParent().setConnectionType(m_connectionTypeName);
   }

}
