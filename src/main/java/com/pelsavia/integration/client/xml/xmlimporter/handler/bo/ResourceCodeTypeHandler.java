/*
 * Imports resource code types matched by name, with candidates narrowed by a name prefix filter.
 * After matching, the base refinement runs first and then the code-type refinement. After an
 * update conversion, IsSecureCode is merged between the database and file nodes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

public class ResourceCodeTypeHandler extends DefaultProcessor
{
  public ResourceCodeTypeHandler(ImportContext context)
    throws XMLImporterException
  {
    super(context);

    createMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  public String getFilterKey(Node node)
    throws XMLImporterException
  {
    return getPrefixFilter(node, "Name");
  }

  public void postMatchRefineNode(Match match, ImportOption importOption,
                                  Node node, boolean create)
    throws XMLImporterException, XMLProcessingException
  {
    super.postMatchRefineNode(match, importOption, node, create);
    // The code-type refinement runs after the base class has refined the node, so it sees the node
    // in its refined state.
    postMatchRefineNodeCodeType(match, importOption, node, create);

  }

  public void postConvertForUpdate(Node fileNode, Node dbNode,
                                    BusinessObject newBO)
    throws XMLImporterException, XMLProcessingException
  {
    super.postConvertForUpdate(fileNode, dbNode, newBO);

    // Only IsSecureCode is merged here, after the base update conversion has finished.
    mergeFieldToNode("IsSecureCode", dbNode, fileNode);

  }

}
