/*
 * FileCollectionNode whose element name, and so its resource category, is fixed to "actions".
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;

import org.xml.sax.Attributes;

public class ActionFileNode extends FileCollectionNode
{
  public ActionFileNode(final ExtentionNode parent, final Attributes attributes)
  {
    super(parent, "actions", attributes);
  }
}
