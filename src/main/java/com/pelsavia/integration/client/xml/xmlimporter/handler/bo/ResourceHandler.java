/*
 * Imports resources as a hierarchy, matching on Id with candidates narrowed by a prefix filter on
 * Id. The import option is refined for the hierarchy before the base refinement. ShiftObjectId is
 * merged between the database and file nodes after an update. UseTimesheets is removed from the
 * file node before a resource is created.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

public class ResourceHandler extends HierarchyProcessor
{
  public ResourceHandler(ImportContext context)
      throws XMLImporterException
  {
    super(context);
    
    createMatcher("<MatchRule><Field>Id</Field></MatchRule>");
  }
  
  public String getFilterKey(Node node)
    throws XMLImporterException
  {
    return getPrefixFilter(node, "Id");
  }
  
  public ImportOption preMatchRefineImportOption(ImportOption importOption,
      Node node) throws XMLImporterException, XMLProcessingException
  {
    // The hierarchy refinement runs first, and its result is what the base class refines next.
    importOption = refineImportOptionHierarchy(importOption, node);
    importOption = super.preMatchRefineImportOption(importOption, node);
    
    
    return importOption;
  }
  
  public void postConvertForUpdate(Node fileNode, Node dbNode,
                                    BusinessObject newBO)
    throws XMLImporterException, XMLProcessingException
  {
    super.postConvertForUpdate(fileNode, dbNode, newBO);
    
    // Only ShiftObjectId is merged, after the base update conversion has finished.
    mergeFieldToNode("ShiftObjectId", dbNode, fileNode);
  }

  public boolean preConvertForCreate(Node fileNode, Match match)
  throws XMLImporterException, XMLProcessingException
  {
    // UseTimesheets is never taken from the file when creating a resource.
    fileNode.removeField("UseTimesheets");
    // The field is removed before the base pre-create step, so that step never sees UseTimesheets.
    return super.preConvertForCreate(fileNode, match);
  }
}
