/*
 * Base for the element handlers that produce properties: each node passes every property to its
 * parent until a node that stores them is reached. It also supplies the mnemonic rule that the
 * nodes share.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import com.pelsavia.database.tools.dbmt.xml.util.PropNode;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;

public class PropSubNode<T extends PropNode> extends SubNode<T> implements PropNode
{

  public PropSubNode(T parent, final String tagname, final Attributes attrs)
  {
    super(parent, tagname, attrs);
  }
  
  
  // Uses the "mnemonic" attribute, falling back to the first letter of the title
  public static char getMnemonic(final Identification id, final Attributes attrs)
  {
    final String mnemString = attrs.getValue("mnemonic");
    if (mnemString == null)
    {
      // An empty title gives the char 0, which EnumValueNode takes to mean there is no mnemonic.
      return id.m_nameVal.length() > 0 ? id.m_nameVal.charAt(0) : 0;
    }
    else
    {
      return mnemString.length() > 0 ? mnemString.charAt(0) : 0;
    }
  }

  /**
   * Same rule on plain strings: a non-null mnemString wins even when empty, giving 0. Only a null
   * one falls back to the first char of the name, e.g. name "Copy" with null gives 'C'.
   */
  public static char getMnemonic(final String name,  final String mnemString)
  {
    if (mnemString == null)
    {
      return name.length() > 0 ? name.charAt(0) : 0;
    }
    else
    {
      return mnemString.length() > 0 ? mnemString.charAt(0) : 0;
    }
  }

  //=== PropNode
  @Override
  public void addProperty(final String key, final String prop)
  {
    ((PropNode)getParent()).addProperty(key, prop);
  }

}
