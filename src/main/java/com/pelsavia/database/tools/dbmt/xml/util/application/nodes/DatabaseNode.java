/*
 * Handler for a database element under an mssql element that keeps only its name attribute, which
 * is null when the attribute is absent.
 */
package com.pelsavia.database.tools.dbmt.xml.util.application.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.SubNode;

import org.xml.sax.Attributes;

public class DatabaseNode extends SubNode<MSSqlNode>
{
  
  private final String m_name;
  
  public DatabaseNode(final MSSqlNode parent, final Attributes attributes)
  {
    super(parent, "database", attributes);
    
    m_name = attributes.getValue("name");
  }

  public final String getName() { return m_name; }
  
}
