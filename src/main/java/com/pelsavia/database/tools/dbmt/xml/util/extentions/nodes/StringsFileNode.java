/*
 * FileCollectionNode whose element name, and so its resource category, is fixed to "strings".
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;

import org.xml.sax.Attributes;

public class StringsFileNode extends FileCollectionNode
{
  public StringsFileNode(final ExtentionNode parent, final Attributes attributes)
  {
    super(parent, "strings", attributes);
  }
}
