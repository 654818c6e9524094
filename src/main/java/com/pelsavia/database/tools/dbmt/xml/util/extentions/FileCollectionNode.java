/*
 * Collects src values from the file children of an extension section. When the section ends, it
 * registers each value with the ExtentionManager under the section's element name. FileNode
 * children call addFile when they start, so resources reach the manager only after the closing
 * tag.
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.ExtentionNode;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.FileNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FileCollectionNode extends SubNode<ExtentionNode>
{
  private final Collection<String> m_files = new ArrayList<String>();
  
  public FileCollectionNode(final ExtentionNode parent, final String elemName, final Attributes attributes)
  {
    super(parent, elemName, attributes);
  }

  public final Iterable<String> files() { return m_files; }

  /**
   * Duplicates are skipped by a linear scan and first-seen order is kept: adding a.xml, b.xml,
   * a.xml stores two entries.
   */
  public final void addFile(final String src)
  {
    if (!m_files.contains(src))
      m_files.add(src);
  }
  
  @Override
  public void onEnd() throws SAXException
  {
    for (final String file : files())
    {
      // The element name serves as the resource category, so a properties section passes
      // "properties" with each file.
      getParent().getExtentionMgr().addExtentionResource(getElemName(), file);
    }
  }

  @Override
  public NodeHandler nextNode(final String elemName, final Attributes attributes)
  {
    if (elemName.equals("file"))
      return new FileNode(this, attributes);
    
    return super.nextNode(elemName, attributes);
  }
  
  
}
