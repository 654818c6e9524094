/*
 * Handles a schema's install element as a schema operation tagged ActionType.INSTALL. Each
 * server-specific child gets its own step container with this node as parent: oracle, sqlserver
 * and sybase each map to a dedicated install handler. Unrecognised names fall back to the
 * inherited nextNode.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.InstallOracleNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.InstallSybaseNode;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class InstallNodeNode extends DatabaseSchemaOperationNode<SchemaNode>
{
   public InstallNodeNode(SchemaNode parent, Attributes attrs)
   {
      super(parent, "install", attrs, ActionType.INSTALL);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("oracle"))
         return new InstallOracleNode(this, _attributes);
      if(_elemName.equals("sqlserver"))
         return new InstallSqlServerNode(this, _attributes);
      if(_elemName.equals("sybase"))
         return new InstallSybaseNode(this,_attributes);
      return super.nextNode(_elemName, _attributes);
   }
}
