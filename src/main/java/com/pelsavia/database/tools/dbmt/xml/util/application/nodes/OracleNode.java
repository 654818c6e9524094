/*
 * Builds an OracleServerInfo from an oracle element's name, host, instance, port and user
 * attributes for AbstractServerNode to register.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmt.xml.util.application.AbstractServerNode;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import org.xml.sax.Attributes;

public class OracleNode extends AbstractServerNode
{

  public OracleNode(final ApplicationNode parent, final Attributes attributes)
  {
    super(parent, "oracle", attributes);
  }

  @Override
  protected ServerInfo createServerInfo(final Attributes attributes)
  {
    // Port and user are set through BaseServerInfo after construction, because the constructor
    // takes only name, host and instance.
    final BaseServerInfo server = new OracleServerInfo(attributes.getValue("name"), attributes.getValue("host"), attributes.getValue("instance"));
    
    // A missing or non-numeric port makes Integer.parseInt throw NumberFormatException inside the
    // node's constructor.
    server.setPort(Integer.parseInt(attributes.getValue("port")));
    server.setUsername(attributes.getValue("user"));
    
    return server;
  }
  
}
