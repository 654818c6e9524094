/*
 * Handles an "actionset" element, which may nest further sets and actions. It adds its id to the
 * container path, and it passes template registration and lookup straight to its parent, so every
 * nested node reaches the same top container.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.Map;

import org.xml.sax.Attributes;

public class ActionSetNode extends PropSubNode<ActionContainer>  implements ActionContainer
{

  public ActionSetNode(ActionContainer parent, Attributes attrs)
  {
    super(parent, "actionset", attrs);
    m_id = attrs.getValue("id");
 }



  //=== PropSubNode (or SubNodeAdapter)
  public NodeHandler nextNode(final String name, final Attributes attrs)
  {
    if (name.equals("actionset"))
    {
      return new ActionSetNode(this, attrs);
    }
    else if (name.equals("action"))
    {
      return new ActionNode(this, attrs);
    }
    
    return super.nextNode(name, attrs);
  }


  @Override
  public String containerPath()
  {
    // Nested sets chain their ids: context class Foo, set "a" and inner set "b" give
    // action.Foo.a.b.
    return getParent().containerPath() + "." + m_id;
  }

  //=== ActionContainer ===  
  public void addTemplateIds(Map<String, Map<String, Identification>>ids)
  {
    // Delegated upward, so templates imported inside a set can be looked up from anywhere in the
    // context.
    getParent().addTemplateIds(ids);
  }
  
  public Map<String, Identification> getTemplate(String templateName)
  {
    return getParent().getTemplate(templateName);
  }

  
  private final String m_id;
}
