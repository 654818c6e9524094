/*
 * Handler for a file element that passes its src attribute to the enclosing FileCollectionNode
 * when the element starts.
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FileNode extends SubNode<FileCollectionNode>
{
  private final String m_file;
  
  public FileNode(final FileCollectionNode parent, final Attributes attributes)
  {
    super(parent, "file", attributes);
    
    m_file = attributes.getValue("src");
  }

  @Override
  public void onStart() throws SAXException
  {
    // A missing src gives null, and addFile stores null like any other value, once.
    getParent().addFile(m_file);
  }
}
