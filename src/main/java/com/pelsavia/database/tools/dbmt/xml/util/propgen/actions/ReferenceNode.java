package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.TemplateAccessor;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Relies on templates to be defined in the document. 
 */
public class ReferenceNode extends PropSubNode<TemplateAccessor>
{
  /**
   * Copies every field of a named template into the parent under "<parentPrefix>.fld.<key>".
   */
  public ReferenceNode(TemplateAccessor parent, Attributes attrs)
  {
    super(parent, "reference", attrs);
    m_id = attrs.getValue("id");
  }
  
  /**
   * This runs at the end tag, after the remap children have already rewritten this reference's
   * copy of the template entries.
   */
  public void onEnd() throws SAXException
  {
    // INSERT every single Identifiable
    Map<String, Identification> template = getTemplate();
    if (template == null)
    {
      // An unknown template id is only logged and writes nothing.
      DBMTLogger.warn(Channel.DEV, "No template found for id " + m_id);
    }
    else
    {
      // Fill in the fields!
      final String parentPrefix = getParent().getPropertyPrefix();
      
      Iterator<Map.Entry<String, Identification>> identIt = template.entrySet().iterator();

      while(identIt.hasNext())
      {
        Map.Entry<String, Identification> entry = identIt.next(); 
        entry.getValue().addProperties( 
                                       parentPrefix
                                       + ".fld." 
                                       + entry.getKey(), 
                                       this); 
        
      }
    }
  }
  
  //=== NodeLink === 
  public NodeHandler nextNode(String name, Attributes attrs)
  {
    // Only remap children are handled; other tags go to the base class.
    if (name.equals("remap"))
    {
      return new RemapNode(this, attrs);
    }

    return super.nextNode(name,attrs);
  }
  

  
  public String getId()
  {
    return m_id;
  }
  
  /**
   * This reference's own copy of its template, made on first use, so its remaps leave the shared
   * template as defined for later references; null for an unknown template id.
   */
  public Map<String, Identification> getTemplate()
  {
    if (m_template == null && getParent().getTemplate(m_id) != null)
    {
      m_template = new HashMap<String, Identification>(getParent().getTemplate(m_id));
    }
    return m_template;
  }
  
  private final String m_id;
  private Map<String, Identification> m_template;
}
