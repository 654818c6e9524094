package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/**
 * Resource rules, matched on the resource Id.
 **/
public class ResourceRule extends ParentFirstImporter
{
  /**
   * Constructor
   * 
   * @param context
   *          the context to use
   * @throws XMLImporterException 
   */
  public ResourceRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // Resources are identified by Id, not by name.
    configureMatcher("<MatchRule><Field>Id</Field></MatchRule>");
  }

  /**
   * Filter on the resource Id.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    return buildLikeClause(node, "Id");
  }

  /**
   * Removes the ParentObjectId field when the parent resource is not known
   * in the database.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption option, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    super.removeUnresolvedReferences(option, node);

    // Check if a value exists in the DB for this Resource
    String fieldValue = node.getValue("ParentObjectId");
    // A parent that is absent from the database is removed instead of failing, so the resource is
    // imported without a parent.
    if (null != fieldValue && fieldValue.length() > 0)
    {
      ObjectId parentObjectId = ObjectId.fromString(fieldValue);
      // The lookup takes the file's object id and returns null when no database resource is mapped
      // to it.
      if (null == this.context.getDbLookup().getNewId("Resource", parentObjectId))
        node.removeField("ParentObjectId");
    }
  }

  /**
   * Keeps the database ShiftObjectId of a resource.
   */
  @Override
  public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO)
      throws XMLImporterException, XMLProcessingException
  {
    // ShiftObjectId comes from the database node after creation, so the file value does not take
    // effect.
    super.afterMatchedCreate(fileNode, dbNode, newBO);

    // Copy the ShiftObjectId value from the DB node
    copyFieldFromDb("ShiftObjectId", dbNode, fileNode);
  }

  /**
   * Do not allow UseTimesheets to force a conflict.
   */
  @Override
  public boolean isMatchAcceptable(Node fileNode, NodeAccess match)
      throws XMLImporterException, XMLProcessingException
  {
    // UseTimesheets is removed before the conflict check, so it is never imported or compared for
    // matched resources.
    fileNode.removeField("UseTimesheets");
    return super.isMatchAcceptable(fileNode, match);
  }
}
