/*
 * Handles a wizard "page" element: its identification goes out at the start tag under the wizard
 * prefix plus ".page." and its id. Field children register identifications that are written at the
 * end tag under ".fld." plus each id. References, also hosted here, fetch templates by climbing
 * from the page up to the action's container. Unknown children are skipped with all their content.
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

public class PageNode extends PropSubNode<WizardNode>  implements TemplateAccessor
{
  public PageNode(WizardNode parent, Attributes attrs)
  {
    super(parent, "page", attrs);
    m_id = attrs.getValue("id");
    m_ident = new Identification(attrs);

  }

  public String getPropertyPrefix()
  {
    // Example: wizard prefix W and page id "p1" give W.page.p1.
    return getParent().getPropertyPrefix() + ".page." + m_id;
  }

  public NodeHandler nextNode(String name, Attributes attrs)
  {
    if ( name.equals("string") ||
         name.equals("password") ||
         name.equals("bool")    ||
         name.equals("int")     ||
         name.equals("file") )
    {
      return new SimpleFieldNode(this, name, attrs);
    }
    else if (name.equals("enum") ||
             name.equals("select") )
    {
      return new EnumFieldNode(this, attrs);
    }
    else if (name.equals("text"))
    {
      return new TextNode(this, attrs);
    }
    else if (name.equals("reference"))
    {
      // A reference fills fields from a template at its own end tag, using this page's prefix.
      return new ReferenceNode(this, attrs);
    }
    else 
    return new RecursiveNoOpNode(this,name, attrs);
  }


  public void onStart()
  {
    m_ident.addProperties(getPropertyPrefix(), this);
  }


  public void addFieldIdent(String name, Identification ident)
  {
    // The same id twice keeps only the last identification.
    m_fields.put(name, ident);
  }

  @Override
  public void onEnd() throws SAXException
  {
    // Write out the identification values here...
    final String basePropName = getPropertyPrefix() + ".fld.";
    
    // Field data is collected by the child field nodes
    // and written out only now.
    for (Map.Entry<String, Identification>entry : m_fields.entrySet())
    {
      entry.getValue().addProperties(basePropName + entry.getKey(), this);
    }
  }

  
//=== TemplateAccessor
  public Map<String, Identification> getTemplate(String name)
  {
    // Three steps up: the wizard, then the action that creates it, then that action's container,
    // where templates are registered.
    return getParent().getParent().getParent().getTemplate(name);
  }
  
  private final String m_id;
  private final Identification m_ident;
  private final Map<String, Identification> m_fields= new HashMap<String,Identification>();
}
