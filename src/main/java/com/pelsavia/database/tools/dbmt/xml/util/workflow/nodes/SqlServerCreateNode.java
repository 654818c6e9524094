/*
 * Creation handler for a sqlserver element under create; it only binds the shared
 * BaseDatabaseCreationNode logic to ServerType.SQLSERVER.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationNode;

import org.xml.sax.Attributes;

public class SqlServerCreateNode extends BaseDatabaseCreationNode
{
   public SqlServerCreateNode(final CreateNode parent, final Attributes attrs)
   {
      super(parent, "sqlserver", attrs, ServerType.SQLSERVER);
   }
}
