/*
 * Restores a remembered file-dialog directory for a key from a userdir element, applied at
 * construction and only when the location exists on disk.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.gui.util.FileDialogUtil;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import java.io.File;

import org.xml.sax.Attributes;

public class UserDirNode extends SubNode<UserDirectoriesNode>
{

  public UserDirNode(final UserDirectoriesNode parent, final Attributes attributes)
  {
    super(parent, "userdir", attributes);
    
    // A missing location attribute gives null, and new File(null) throws NullPointerException.
    final File location = new File(attributes.getValue("location"));
    
    if (location.exists())
      FileDialogUtil.setMostRecentDirectory(attributes.getValue("key"), location);
  }
  
}
