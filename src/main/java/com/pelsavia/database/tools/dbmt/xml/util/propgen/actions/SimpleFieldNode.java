/*
 * Handles one field element of a simple type. At its start tag it registers its id and
 * identification with the enclosing dialog or page, which writes them later, and it skips
 * everything nested inside. Its prefix, the container prefix plus ".fld." and the id, is what enum
 * value children build on.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.RecursiveNoOpNode;
import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.FieldContainer;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.PropSubNode;

import org.xml.sax.Attributes;

/**
 * Load fields that have been defined as Identifiable.
 */
public class SimpleFieldNode extends PropSubNode<FieldContainer>
{
  public SimpleFieldNode(final FieldContainer parent, final String fieldType, final Attributes attrs)
  {
    super(parent, fieldType, attrs);
    m_id = attrs.getValue("id");
    m_ident = new Identification(attrs);
  }


  
  public void onStart()
  {
    // Registered at the start tag so the container has the field before its own end tag writes it
    // out.
    getParent().addFieldIdent(m_id, m_ident);
  }
  
  //=== NodeLink ===
  public SubNodeAdapter nextNode(String name, Attributes attrs)
  {
    // Nested elements are ignored
    return new RecursiveNoOpNode(this, name, attrs);
  }


  
  public String getPropertyPrefix()
  {
    // Example: dialog prefix action.Foo.copy.dlg and id NAME give action.Foo.copy.dlg.fld.NAME.
    return getParent().getPropertyPrefix() + ".fld." + m_id;
  }
  
  
  private final Identification m_ident;
  private final String m_id;
}
