/*
 * Pairs import nodes with business objects, either as a single node and object or as lists filled
 * through the add methods.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

public interface ImportMatch
{
  public ImportNode getNode();
  public BusinessObject getBusinessObject();
  public List<ImportNode> getNodeList();
  public List<BusinessObject> getBusinessObjectList();
  public void addNode(ImportNode node);
  public void addBusinessObject(BusinessObject bo);
}
