/*
 * Root handler for a schema document. It reads the name and version attributes and creates the
 * SchemaInfoImpl that child nodes reach through getSchema. Each top-level child element is
 * dispatched to its own handler. The SchemaActions given at construction are returned unchanged by
 * getActions, and version queries reported from below are stored on the same schema info.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.SchemaActions;
import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.WorkflowSchemaNode;
import com.pelsavia.database.tools.dbmti.ActionType;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class SchemaNode extends RootNodeAdapter
   implements WorkflowSchemaNode
{
   private final String m_name;
   private final String m_version;

   private final SchemaActions m_actions;
   private final SchemaInfoImpl m_schema;

   public SchemaNode(Attributes attrs, SchemaActions actions)
   {
      super("schema");
      m_actions = actions;
      m_name = attrs.getValue("name");
      m_version = attrs.getValue("version");
      // The schema info is built once here and shared by every node that asks for it.
      m_schema = SchemaInfoImpl.create(m_name, m_version);
   }

   @Override
   public NodeHandler nextNode(String _elemName, Attributes _attributes)
   {
      if (_elemName.equals("database"))
         return new DatabaseNode(this, _attributes);

      if (_elemName.equals("create"))
         return new CreateNode(this, _attributes);

      if (_elemName.equals("version"))
         return new VersionNode(this, _attributes);

      if (_elemName.equals("install"))
         return new InstallNodeNode(this, _attributes);

      if (_elemName.equals("upgrade"))
         return new UpgradeNode(this, _attributes);

      // Both migrate elements share MigrateNode; the action type passed here selects which one it
      // is.
      if (_elemName.equals("pre-migrate"))
         return new MigrateNode(this, _attributes, ActionType.PRE_MIGRATE);

      if (_elemName.equals("post-migrate"))
         return new MigrateNode(this, _attributes, ActionType.POST_MIGRATE);

      if (_elemName.equals("features"))
         return new FeaturesNode(this, _attributes);

      return super.nextNode(_elemName, _attributes);
   }

   @Override
   public String getPropertyIdPath()
   {
      // Example: name core and version 2.1 give schema.core.2.1; a missing attribute shows up as
      // null in the path.
      return "schema." + m_name + "." + m_version;
   }

   @Override
   public final SchemaActions getActions()
   {
      return m_actions;
   }

   @Override
   public final SchemaInfo getSchema()
   {
      return m_schema;
   }

   public void setVersionQuery(final String queryString, final ServerType serverType)
   {
      // QueryNode calls this either once per ServerType or once for a single type.
      m_schema.setVersionQuery(queryString, serverType);
   }
}
