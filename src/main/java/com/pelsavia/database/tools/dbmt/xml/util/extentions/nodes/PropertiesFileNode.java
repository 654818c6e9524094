/*
 * FileCollectionNode whose element name, and so its resource category, is fixed to "properties".
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;

import org.xml.sax.Attributes;

public class PropertiesFileNode extends FileCollectionNode
{
  public PropertiesFileNode(final ExtentionNode parent, final Attributes attributes)
  {
    super(parent, "properties", attributes);
  }
}
