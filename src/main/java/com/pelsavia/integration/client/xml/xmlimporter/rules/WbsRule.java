package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Rules for objects matched on project, WBS and name.
 */
public class WbsRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * 
   * @param context
   *          the context to use
   * @throws XMLImporterException 
   */
  public WbsRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // Name alone is not unique; the match also requires the same project and parent WBS.
    configureMatcher("<MatchRule><And>"
        + "<Field>ProjectObjectId</Field>"
        + "<Field>WBSObjectId</Field>" 
        + "<Field>Name</Field>"
        + "</And></MatchRule>");
  }

  /**
   * Filter to only objects from this project.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    return "ProjectObjectId = " + this.context.getProjectDbId();
  }

  /**
   * Normalizes an empty WBSObjectId before validating references.
   */
  @Override
  public ImportOption validateReferences(ImportOption option, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    // This must run before the base validation, so an empty WBSObjectId is checked as a missing
    // reference.
    nullifyEmptyValue(node, "WBSObjectId");
    
    return super.validateReferences(option, node);
  }
  
  /**
   * Remove an OBSObjectId field that is null or an empty string.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption option, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    super.removeUnresolvedReferences(option, node);
    
    String value = node.getValue("OBSObjectId");
    // A null or empty OBS is removed so it is not sent as a reference.
    if( value == null || value.length() == 0)
    {
      node.removeField( "OBSObjectId" );
    }
  }


}
