/*
 * Handles a "dialog" element within an action. Field children register their identifications here
 * at their start tags, and these are written at this node's end tag under ".dlg.fld." plus each
 * field id. Template lookups go through the action to its container.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.TemplateAccessor;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DialogNode extends PropSubNode<ActionNode> implements TemplateAccessor
{
  public DialogNode(ActionNode parent, Attributes attrs)
  {
    super(parent, "dialog", attrs);
    m_ident = new Identification(attrs);
  }
  
  @Override
  public void onStart()
  {
    // The dialog's own name, description and mnemonic go under ".dlg", where the dialog's data
    // definition reads its title.
    m_ident.addProperties(getPropertyPrefix(), this);
  }
  
  @Override
  public void onEnd() throws SAXException
  {
    // Example: action prefix action.Foo.copy gives action.Foo.copy.dlg.fld., so field "NAME"
    // yields action.Foo.copy.dlg.fld.NAME.name, .desc and .mnemonic.
    final String basePropName = getPropertyPrefix() + ".fld.";
    
    // Field data is collected by the child field nodes
    // and written out only now.
    for (Map.Entry<String, Identification> entry : m_fields.entrySet() )
    {
      entry.getValue().addProperties(  basePropName + entry.getKey(), this);
    }

    for (Map.Entry<String, Character> entry : m_mnemonics.entrySet())
    {
      getParent().addProperty(basePropName + entry.getKey(), entry.getValue().toString());
    }
  }

  // Store the field ids that this DialogNode references
  public void addFieldIdent(final String id, final Identification ident)
  {
    // A repeated id replaces the earlier identification, so only the last field with that id is
    // written.
    m_fields.put(id,ident);
  }

  //=== SubNodeAdapter ====
  public NodeHandler nextNode(String name, Attributes attrs)
  {
    // Simple field types share one handler, which is given the tag name as its element name.
    if  (name.equals("string") ||
         name.equals("password")||
         name.equals("bool") ||
         name.equals("int") ||
         name.equals("file") )
    {
       return new SimpleFieldNode(this, name,  attrs);
    }
    else if (name.equals("enum") ||
             name.equals("select") )
    {
      // "enum" and "select" both use the enum handler, which also reads nested "value" elements.
      return new EnumFieldNode(this, attrs);
    }
    else if (name.equals("test"))
    {
      // A test block and all its content produce no properties.
      return new RecursiveNoOpNode(this, name, attrs); 
    }
    return super.nextNode(name, attrs);
  }

  
  public String getPropertyPrefix()
  {
    return getParent().getPropertyPrefix() + ".dlg";
  }  

  //=== TemplateAccessor ===
  public Map<String, Identification> getTemplate(String templId)
  {
    // The action's parent is its ActionContainer, which holds the templates or delegates to the
    // one that does.
    return getParent().getParent().getTemplate(templId);
  }
  
  
  private final Identification m_ident;
  private final Map<String, Identification> m_fields = new HashMap<String,Identification>(); 
  private final Map<String, Character> m_mnemonics = new HashMap<String,Character>();
}
