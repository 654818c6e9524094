/*
 * One class handles both pre-migrate and post-migrate elements. The action type chosen by
 * SchemaNode decides both the element name and the action passed to the base class. Oracle and
 * sqlserver children reuse the install step containers.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.InstallOracleNode;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class MigrateNode extends DatabaseSchemaOperationNode<SchemaNode>
{
   public MigrateNode(SchemaNode parent, Attributes attrs, ActionType actionType)
   {
      super(parent, getElemName(actionType), attrs, actionType);
   }

   private static String getElemName(ActionType actionType)
   {
      // Maps the action type to the element name, so POST_MIGRATE gives post-migrate; any other
      // type, such as INSTALL, throws a RuntimeException before the node exists.
      if (actionType == ActionType.PRE_MIGRATE)
         return "pre-migrate";
      if (actionType == ActionType.POST_MIGRATE)
         return "post-migrate";
      throw new RuntimeException("Invalid Action Type: " + actionType);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("oracle"))
         return new InstallOracleNode(this, _attributes);

      if (_elemName.equals("sqlserver"))
         return new InstallSqlServerNode(this, _attributes);
      
      return super.nextNode(_elemName, _attributes);
   }
}
