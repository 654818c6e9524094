/*
 * FileCollectionNode whose element name, and so its resource category, is fixed to "menus".
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;

import org.xml.sax.Attributes;

public class MenuFileNode extends FileCollectionNode
{
  public MenuFileNode(final ExtentionNode parent, final Attributes attributes)
  {
    super(parent, "menus", attributes);
  }
}
