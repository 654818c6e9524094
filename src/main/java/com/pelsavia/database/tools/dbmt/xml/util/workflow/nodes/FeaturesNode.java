/*
 * Handles a schema's features element: each nested feature element gets a FeatureNode, and any
 * other child name goes to the inherited nextNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class FeaturesNode extends WorkflowSchemaSubNode<SchemaNode>
{
   public FeaturesNode(SchemaNode parent, Attributes attrs)
   {
      super(parent, "features", attrs);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("feature"))
         return new FeatureNode(this, _attributes);

      return super.nextNode(_elemName, _attributes);
   }
}
