/*
 * Handles a "commit" element inside a wizard. It writes its identification properties as soon as
 * the start tag is seen, under the wizard prefix plus ".commit." and its id, and it skips all
 * nested content.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CommitNode extends PropSubNode<WizardNode>
{
  public CommitNode(WizardNode parent, Attributes attrs)
  {
    super(parent, "commit", attrs);
    m_id = attrs.getValue("id");
    m_ident = new Identification(attrs);
  }

  public String getPropertyPrefix()
  {
    return getParent().getPropertyPrefix() +  ".commit." + m_id;
  }
  
  public NodeHandler nextNode(String name, Attributes attrs)
  {
    // Every child element goes to a no-op node, so nothing nested adds properties.
    return new RecursiveNoOpNode(this,name, attrs);
  }

  public void onStart() throws SAXException
  {
    // Written at the start tag, since no child contributes anything.
    m_ident.addProperties(getPropertyPrefix(), this);    
  }


  private final String m_id;
  private final Identification m_ident;
}
