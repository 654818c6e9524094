/*
 * Handles a "value" element inside an enum field. At its start tag it writes the value's
 * identification under the field prefix plus ".value." and its id, then writes the mnemonic again
 * in upper case when there is one.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;

public class EnumValueNode extends PropSubNode<EnumFieldNode>
{
  public EnumValueNode(EnumFieldNode field, Attributes attrs)
  {
    super(field, "value", attrs);
    m_id = attrs.getValue("id");
    m_ident = new Identification(attrs);
    // Same rule as in Identification, so this equals m_ident.m_mnemonic; 0 means neither a
    // mnemonic nor a title letter was found.
    m_mnemonic = PropSubNode.getMnemonic(m_ident, attrs);
  }

  //=== SubNodeAdapter ===
  public void onStart()
  {
    m_ident.addProperties(getParent().getPropertyPrefix() + ".value." + m_id, this);
    // This key is the same one addProperties wrote, so the upper-case form replaces it, e.g. "p"
    // becomes "P".
    if (m_mnemonic != 0)
    {

      // tag on the mnemonic
      addProperty(getParent().getPropertyPrefix()
                  + ".value." + m_id + ".mnemonic",
          new Character(Character.toUpperCase(m_mnemonic)).toString());

    }
  }  

  private final String m_id;
  private final char m_mnemonic;
  private final Identification m_ident; 
}
