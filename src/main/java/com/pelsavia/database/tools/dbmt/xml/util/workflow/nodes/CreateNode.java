/*
 * Dispatches the children of a schema's create element: oracle and sqlserver get creation handlers
 * bound to the matching server type, and any other element name falls back to the inherited
 * nextNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class CreateNode extends WorkflowSchemaSubNode<SchemaNode>
{
   public CreateNode(SchemaNode parent, Attributes attrs)
   {
      super(parent, "create", attrs);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("oracle"))
         return new OracleCreateNode(this, _attributes);
      if (_elemName.equals("sqlserver"))
         return new SqlServerCreateNode(this, _attributes);
      return super.nextNode(_elemName, _attributes);
   }
}
