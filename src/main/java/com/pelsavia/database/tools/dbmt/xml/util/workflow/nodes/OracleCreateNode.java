/*
 * Creation handler for an oracle element under create; it only binds the shared
 * BaseDatabaseCreationNode logic to ServerType.ORACLE.
 */
package com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.BaseDatabaseCreationNode;

import org.xml.sax.Attributes;

public class OracleCreateNode extends BaseDatabaseCreationNode
{
   public OracleCreateNode(CreateNode parent, Attributes attrs)
   {
      super(parent, "oracle", attrs, ServerType.ORACLE);
   }
}
