/*
 * Holds the title, description and mnemonic character of one element and writes them as three
 * properties under a prefix the caller gives. It is built either from SAX attributes or from
 * values already worked out, as when a template entry is remapped.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import com.pelsavia.database.tools.dbmt.xml.util.PropNode;

import org.xml.sax.Attributes;

public class Identification
{

  public Identification(Attributes attrs)
  {
    m_nameVal = attrs.getValue("title");
    m_descVal = attrs.getValue("desc");
    // With no "mnemonic" attribute the first letter of the title is used; an empty value yields
    // the char 0.
    m_mnemonic = PropSubNode.getMnemonic(m_nameVal, attrs.getValue("mnemonic"));
    
  }
  public Identification(String name, String desc, Character mnemonic)
  {
    m_nameVal = name;
    m_descVal = desc;
    m_mnemonic = mnemonic;
  }
  
  public void addProperties(final String basename, PropNode node)
  {
    node.addProperty(basename + ".name", m_nameVal);
    node.addProperty(basename + ".desc", m_descVal);
    // Example: basename "a.b" gives the keys a.b.name, a.b.desc and a.b.mnemonic.
    node.addProperty(basename + ".mnemonic", new Character(m_mnemonic).toString());
  }
  
  public final String m_nameVal;
  public final String m_descVal;
  
  public final char m_mnemonic;
  
  
}
