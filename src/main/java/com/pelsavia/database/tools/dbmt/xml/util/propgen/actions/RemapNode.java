package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.TemplateAccessor;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Contains undeclared values only (so far), so it keeps
 * a map of string (property), string (value)
 * 
 */
public class RemapNode extends PropSubNode<ReferenceNode>
{
  /**
   * Changes one entry of the reference's template copy, found by "id", to a new key and new
   * identification values gathered from its "value" children.
   */
  public RemapNode(final ReferenceNode parent, Attributes attr)
  {
    super(parent, "remap", attr);
    m_id = attr.getValue("id");
  }

  //=== NodeLink ===
  public NodeHandler nextNode(String name, Attributes attrs)
  {
    if (name.equals("value"))
    return new ValueRemapNode(this, attrs);
    
    return super.nextNode(name,attrs);
  }
  
  public String getId()
  {
    return m_id;
  }  
  
  public void setValue(String key, String value)
  {
    // A repeated key keeps the last value.
    m_valueMap.put(key, value);
  }
  
  public Identification remapIdentifiable(final Identification original)
  {
    // Get the mapped values first..
    // default to the original otherwise
    String desc = m_valueMap.get("desc");
    String name = m_valueMap.get("title");
    String mnemonic = m_valueMap.get("mnemonic");
   
    // The description and title fall back to the template's values, but the mnemonic does not:
    // with no remapped "mnemonic" the first letter of the new name is used.
    if (desc == null)
    {
      desc = original.m_descVal;
    }
    
    if (name == null)
    {
      name = original.m_nameVal;
    }
    
    return new Identification(name, desc, PropSubNode.getMnemonic(name, mnemonic) );
  }
  
  public void onEnd() throws SAXException
  {
    // The referenced template must already have been added to the context
    
    final ReferenceNode referenceNode = getParent();
    
    // find the reference node's own copy of the template
    final Map<String, Identification> template 
      = referenceNode.getTemplate();

    String key = m_id;
    final String overrideId = m_valueMap.get("id");
    if (overrideId != null)
    {
      key = overrideId;
    }
    
    // A null template is left to the reference node; an unknown id is skipped
    // rather than passed to remapIdentifiable.
    if (template == null)
    {
      return;
    }
    final Identification originalIdent = template.get(m_id);
    if (originalIdent == null)
    {
      return;
    }
    
    // Remap the template with overriden keys 
    final Identification remappedIdent = remapIdentifiable(originalIdent);
    
    // do some remapping
    template.remove(m_id);
    template.put(key, remappedIdent);

  }

  private final String m_id;
  // keep track of the pairings of key/values being remapped
  private final Map<String, String> m_valueMap = new HashMap<String,String>();
}
