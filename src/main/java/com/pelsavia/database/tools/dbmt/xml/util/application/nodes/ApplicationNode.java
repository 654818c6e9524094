/*
 * Root handler for the application element, holding the Application that the server child nodes
 * register with. nextNode maps each child element name to a server or user-directory handler.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class ApplicationNode extends RootNodeAdapter
{
  private final Application m_app;
  
  public ApplicationNode(final Application app, final Attributes attributes)
  {
    super("application");
    
    m_app = app;
  }

  public final Application getApp() { return m_app; }
  
  @Override
  public NodeHandler nextNode(final String path, final Attributes attributes)
  {
    // Names are matched exactly and case-sensitively. Any other name, such as "postgres", falls
    // through to the base adapter's handling.
    if (path.equals("mssql"))
      return new MSSqlNode(this, attributes);
    else if (path.equals("oracle"))
      return new OracleNode(this, attributes);
    else if (path.equals("user-directories"))
      return new UserDirectoriesNode(this, attributes);
    
    return super.nextNode(path, attributes);
  }
}
