/*
 * Dispatches the children of a schema's database element: oracle goes to OracleNode, sqlserver to
 * SqlServerNode, and other names to the inherited nextNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class DatabaseNode extends WorkflowSchemaSubNode<SchemaNode>
{
   public DatabaseNode(SchemaNode parent, Attributes attrs)
   {
      super(parent, "database", attrs);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("oracle"))
         return new OracleNode(this, _attributes);

      if(_elemName.equals("sqlserver"))
         return new SqlServerNode(this, _attributes);
      return super.nextNode(_elemName, _attributes);
   }
}
