package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.ExtentionLoader;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.ExtentionNode;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.MenuFileNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

/**
 * Extention loader for menu extentions, these nodes define and populate menus
 * in the top level viewer.
 */
public class MenuExtentionLoader
  implements ExtentionLoader
{
  /**
   * Create a new MenuFileNode handler and return it
   */
  public NodeHandler createHandler(ExtentionNode parent, Attributes attrs)
  {
    // Each call returns a new handler for one menu file node under the given parent.
    return new MenuFileNode(parent, attrs);
  }
}
