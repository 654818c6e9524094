/*
 * Builds an MSSqlServerInfo from an mssql element's name, host, port and user attributes for
 * AbstractServerNode to register.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmt.xml.util.application.AbstractServerNode;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import org.xml.sax.Attributes;

public class MSSqlNode extends AbstractServerNode
{
  public MSSqlNode(final ApplicationNode parent, final Attributes attributes)
  {
    super(parent, "mssql", attributes);
  }

  @Override
  protected ServerInfo createServerInfo(final Attributes attributes)
  {
    final MSSqlServerInfo server = new MSSqlServerInfo(attributes.getValue("name"), attributes.getValue("host"));
    
    // A missing or non-numeric port, such as port="abc", makes Integer.parseInt throw
    // NumberFormatException, which escapes the node's constructor.
    server.setPort(Integer.parseInt(attributes.getValue("port")));
    server.setUsername(attributes.getValue("user"));
    
    return server;
  }
  
}
