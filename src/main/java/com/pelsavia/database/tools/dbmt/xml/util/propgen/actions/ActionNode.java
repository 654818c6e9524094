/*
 * Handles an "action" element: it reads its id and identification, hands "dialog" and "wizard"
 * children to their own nodes, and at the end tag writes its three identification properties.
 * Child nodes build their keys on getPropertyPrefix.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActionNode extends PropSubNode<ActionContainer>
{
  public ActionNode(ActionContainer parent, Attributes attrs)
  {
    super(parent, "action", attrs);
    m_id = attrs.getValue("id");
    m_ident = new Identification(attrs);    
  }


  /**
   * Returns a DialogNode for "dialog" tags and a WizardNode for "wizard" tags.
   */
  public NodeHandler nextNode(String name, Attributes attrs) 
  {
    if (name.equals("dialog"))
    {
      return new DialogNode(this, attrs);
    }
    else if (name.equals("wizard"))
    {
      return new WizardNode(this, attrs);
    }
    
    return super.nextNode(name, attrs);
  }

  //=== SubNodeAdapter ===
  @Override
  public void onEnd() throws SAXException
  {
    // Written at the end tag, after the children; the order has no effect on the output, since the
    // context keeps properties in a map.
    m_ident.addProperties(getPropertyPrefix(), this);  
  }

  String getPropertyPrefix()
  {
    // Example: context class Foo, actionset "edit" and action id "copy" give action.Foo.edit.copy.
    return getParent().containerPath() + "." + m_id;
  }    

  // action.<actType>.<id>.<nodestuff>
  
  private final String m_id;  
  private final Identification m_ident;
}
