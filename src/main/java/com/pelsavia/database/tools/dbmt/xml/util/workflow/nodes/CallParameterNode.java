/*
 * Handles a param element under a call: it reads the key attribute when the element opens and, on
 * close, appends it to the enclosing call's list, so parameter order follows document order.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CallParameterNode extends WorkflowSchemaSubNode<CallNode>
{
   private final String key;

   public CallParameterNode(CallNode parent, Attributes attrs)
   {
      super(parent, "param", attrs);
      key = attrs.getValue("key");
   }

   @Override
   public void onEnd() throws SAXException
   {
      super.onEnd();
      getParent().addParameterKey(key);
   }
}
