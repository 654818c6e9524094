package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/**
 * Rules for SecureCode objects.
 **/
public class SecureCodeRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * 
   * @param context
   *          the context to use
   * @throws XMLImporterException 
   */
  public SecureCodeRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // Codes are matched on Name alone, so two file codes with the same name match the same
    // database code.
    configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  /**
   * Filter on the Name field.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    return buildLikeClause(node, "Name");
  }

  /**
   * Removes ignored fields, then applies the code length handling.
   * 
   * @param match
   *          the existing node from the database
   * @param option
   *          the import option for the file+existing node
   * @param node
   *          the file node
   * @throws XMLImporterException
   * @throws XMLProcessingException
   */
  @Override
  public void removeIgnoredFields(NodeAccess match, ImportOption option,
      Node node, boolean ignorePartialKeys) throws XMLImporterException,
      XMLProcessingException
  {
    // Base ignored-field removal must run before restoreCodeLength, so the length handling sees
    // the pruned node.
    super.removeIgnoredFields(match, option, node, ignorePartialKeys);
    restoreCodeLength(match, option, node, ignorePartialKeys);
  }
  
  /**
   * Copy the IsSecureCode value from the match if it exists.
   */
  @Override
  public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO)
      throws XMLImporterException, XMLProcessingException
  {
    // The base afterCreate runs first; IsSecureCode is then taken from the database node, so the
    // file value does not decide it.
    super.afterMatchedCreate(fileNode, dbNode, newBO);
    copyFieldFromDb("IsSecureCode", dbNode, fileNode);
  }

}
