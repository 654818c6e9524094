/*
 * Parses a call element inside a step. The class and method attributes are read when the element
 * opens, and each nested param element reports its key back through addParameterKey. When the
 * element closes, a CallJobFactory is built from all of this and registered on the parent step.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.workflow.CallJobFactory;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CallNode extends WorkflowSchemaSubNode<StepNode>
{
   private String className;
   private String methodName;
   /**
    * Parameter keys in document order. CallParameterNode.onEnd fills this list, and that runs
    * before this node's onEnd because a child element closes before its parent.
    */
   private final List<String> parameters = new ArrayList<String>();

   public CallNode(StepNode parent, Attributes attrs)
   {
      super(parent, "call", attrs);
      className = attrs.getValue("class");
      methodName = attrs.getValue("method");
   }

   @Override
   public NodeHandler nextNode(final String _elemName, final Attributes _attributes)
   {
      if(_elemName.equals("param"))
         return new CallParameterNode(this, _attributes);
      return super.nextNode(_elemName, _attributes);
   }

   @Override
   public void onEnd() throws SAXException
   {
      super.onEnd();
      // Example: with property path P, class Foo and method bar, the id is P.Foo.bar.
      final String jobID = getPropertyIdPath() + "." + className + "." + methodName;

      // The step's own parent must be an AbstractStepContainerNode, or the cast throws
      // ClassCastException. The parameter list object itself is passed on.
      getParent().addJobFactory(new CallJobFactory(ConnectionClass.ADMINISTRATIVE,  ((AbstractStepContainerNode<?>)getParent().getParent()).getActionClass(),getSchema(), className, methodName, jobID, parameters));
   }

   public void addParameterKey(String parameterKey)
   {
      parameters.add(parameterKey);

   }
}
