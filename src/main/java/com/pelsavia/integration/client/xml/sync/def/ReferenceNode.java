package com.pelsavia.integration.client.xml.sync.def;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.FieldListProvider;

/**
 * Node holding a copy of the load field values
 * of another node.
 */
public class ReferenceNode extends NodeImpl
{

  /**
   * Creates a copy of the node with the
   * load field values it provides.
   * @param node
   */
  public ReferenceNode(Node node)
  {
    super(node.getName());
    copyValues(node);
  }
  
  /**
   * Creates empty node
   * @param objectName
   */
  public ReferenceNode(String objectName)
  {
    super(objectName);
  }
  
  private void copyValues(Node node)
  {
    
    // Only the fields the provider lists for this type are copied; null values are skipped, so
    // they stay unset.
    String[] loadFields = FieldListProvider.getLoadFields(node.getName()).getFieldNamesArray();
    
    for (String field : loadFields)
    {
      String value = node.getValue(field);
      if (value != null)
      {
        this.setValue(field, value);
      }
    }
  }

}
