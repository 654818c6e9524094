/*
 * Step container for a sqlserver element under install, pre-migrate or post-migrate, bound to
 * ServerType.SQLSERVER. The constructor takes any schema operation node so that MigrateNode can
 * reuse it.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.AbstractStepContainerNode;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.DatabaseSchemaOperationNode;

import org.xml.sax.Attributes;

public class InstallSqlServerNode extends AbstractStepContainerNode<InstallNodeNode>
{
   public InstallSqlServerNode(DatabaseSchemaOperationNode parent, Attributes attrs)
   {
      super(parent, "sqlserver", attrs, ServerType.SQLSERVER);
   }
}
