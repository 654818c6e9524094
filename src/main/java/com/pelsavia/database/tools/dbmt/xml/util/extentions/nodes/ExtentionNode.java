/*
 * Root handler for the extention element, holding the ExtentionManager that the file collections
 * report to at their end.
 */
package com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes;

import com.pelsavia.database.tools.dbmt.ExtentionManager;
import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.FileCollectionNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class ExtentionNode extends RootNodeAdapter
{
  private final ExtentionManager m_extentionMgr;
  
  public ExtentionNode(final ExtentionManager extentionMgr, final Attributes attributes)
  {
    super("extention");
    
    m_extentionMgr = extentionMgr;
  }

  public final ExtentionManager getExtentionMgr() { return m_extentionMgr; }
  
  @Override
  public NodeHandler nextNode(final String path, final Attributes attributes)
  {
    // Every child element becomes a FileCollectionNode whatever its name, and that name becomes
    // the resource category. A new category therefore needs no dispatch change here.
    return new FileCollectionNode(this, path, attributes);
  }
}
