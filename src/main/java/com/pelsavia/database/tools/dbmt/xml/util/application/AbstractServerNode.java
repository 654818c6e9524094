/*
 * Turns a server element of the application XML into a ServerInfo and registers it with the
 * parent's Application. The constructor gets the object from the subclass's createServerInfo.
 * onStart then wraps that single object in a one-element list for addServers.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.application.nodes.ApplicationNode;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class AbstractServerNode extends SubNode<ApplicationNode>
{
  private final ServerInfo m_server;
  
  public AbstractServerNode(final ApplicationNode parent, final String elemName, final Attributes attributes)
  {
    super(parent, elemName, attributes);
    
    // This runs inside the superclass constructor chain, so subclass instance fields are still
    // unset here and implementations can rely only on the attributes.
    m_server = createServerInfo(attributes);
  }

  protected abstract ServerInfo createServerInfo(final Attributes attributes);
  
  public final ServerInfo getServer() { return m_server; }
  
  @Override
  public void onStart() throws SAXException
  {
    final List<ServerInfo> servers = new ArrayList<ServerInfo>();
    
    servers.add(m_server);
    
    getParent().getApp().addServers(servers);
  }

}
