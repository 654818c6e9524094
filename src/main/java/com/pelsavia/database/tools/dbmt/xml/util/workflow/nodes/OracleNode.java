/*
 * Handles an oracle element under database: nested tablespace elements go to TablespaceNode and
 * user elements to UserNode, and any other name goes to the inherited nextNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class OracleNode extends WorkflowSchemaSubNode<DatabaseNode>
{
   public OracleNode(DatabaseNode parent, Attributes attrs)
   {
      super(parent, "oracle", attrs);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("tablespace"))
         return new TablespaceNode(this, _attributes);

      if (_elemName.equals("user"))
         return new UserNode(this, _attributes);
      return super.nextNode(_elemName, _attributes);
   }
}
