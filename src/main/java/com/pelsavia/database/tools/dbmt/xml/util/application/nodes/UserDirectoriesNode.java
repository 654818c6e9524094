/*
 * Handler for the user-directories element that creates a UserDirNode for each userdir child. The
 * restoring happens in those children's constructors.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class UserDirectoriesNode extends SubNode<ApplicationNode>
{

  public UserDirectoriesNode(final ApplicationNode parent, final Attributes attributes)
  {
    super(parent, "user-directories", attributes);
  }

  @Override
  public NodeHandler nextNode(final String path, final Attributes attributes)
  {
    // Any other child name goes to the base SubNode handling.
    if (path.equals("userdir"))
      return new UserDirNode(this, attributes);
    
    return super.nextNode(path, attributes);
  }
}
