/*
 * Match that collects any number of nodes and business objects in two separate lists, kept in the
 * order they were added.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.List;

public class ImportMultiMatch implements ImportMatch
{
  private List<ImportNode> m_nodeList = new ArrayList<ImportNode>();
  private List<BusinessObject> m_boList = new ArrayList<BusinessObject>();
  
  /**
   * The single-item getters return null here, so callers read the lists instead.
   */
  @Override
  public ImportNode getNode()
  {
    return null;
  }
  
  @Override
  public BusinessObject getBusinessObject()
  {
    return null;
  }

  @Override
  public List<ImportNode> getNodeList()
  {
    // Returns the internal list itself, so changes made by callers show in this match.
    return m_nodeList;
  }

  @Override
  public List<BusinessObject> getBusinessObjectList()
  {
    return m_boList;
  }

  @Override
  public void addNode(ImportNode node)
  {
    m_nodeList.add(node);
  }

  @Override
  public void addBusinessObject(BusinessObject bo)
  {
    m_boList.add(bo);
  }

  
  
}
