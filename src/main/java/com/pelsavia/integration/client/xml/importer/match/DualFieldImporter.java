/*
 * Finds an existing object under the same parent whose first or second key field equals the
 * imported value, ignoring case, and skips the lookup when the parent is being created in this
 * import. resolve translates the node's parent id through the ImportNodeTracker, builds a filter
 * string, queries through findOneUnderParent and, on a hit, writes the stored values back into the
 * node. matches compares two nodes by parent and both fields.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Matches objects below a parent by either of two fields, compared
 * case-insensitively.
 */
public class DualFieldImporter extends BaseImporter
{
  /**
   * Both names also go into keyFields in the constructor; if the two names are equal they collapse
   * to one set entry.
   */
  protected String firstField;
  protected String secondField;
  protected String parentObjectName;
  protected String parentFieldName;

  public DualFieldImporter(String sObjectName, String sParentObjectName,
    String sParentFieldName, String sFieldName1, String sFieldName2,
    String[] loadFields)
  {
    super(sObjectName, loadFields);
    this.parentObjectName = sParentObjectName;
    this.parentFieldName = sParentFieldName;
    this.firstField = sFieldName1;
    this.secondField = sFieldName2;
    this.keyFields = new HashSet<String>();
    keyFields.add(sFieldName1);
    keyFields.add(sFieldName2);
  }

  @Override
  public String[] getFields()
  {
    // Caller-supplied load fields take precedence; otherwise only the parent reference and the two
    // key fields are fetched.
    if (loadFields != null)
      return loadFields;
    return new String[]{parentFieldName, firstField, secondField};
  }

  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
    BusinessObject parentBO, ImportNode node, RemoteTXId CompoundTxId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException
  {
    String sParentObjId = node.getValue(parentFieldName);
    ObjectId parentObjId = ObjectId.fromString(sParentObjId);

    // A created id means the parent has no existing counterpart, so no child under it can exist
    // yet, and null tells the caller to add this one.
    ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
    if (objId != null)
    {
      // Parent is a newly added object, so this object is going to be added
      // too.
      return null;
    }

    // If the tracker has neither a matched nor an updated id, objId stays null and the filter
    // below selects objects whose parent field is null.
    objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);

    String sValue1 = node.getValue(this.firstField);
    requireNonEmpty(firstField, sValue1);
    String sValue2 = node.getValue(this.secondField);
    requireNonEmpty(secondField, sValue2);

    // Both sides are lowercased, so with Id "AB", Name "Dev" and parent 42 the filter reads
    // (LOWER(Id) = quoted ab or LOWER(Name) = quoted dev) and ParentObjectId = 42; the parentheses
    // keep the or from absorbing the parent test.
    StringBuilder filter = new StringBuilder("(LOWER(");
    filter.append(firstField);
    filter.append(") = ");
    filter.append(quoteString(sValue1.toLowerCase()));
    filter.append(" or LOWER(");
    filter.append(secondField);
    filter.append(") = ");
    filter.append(quoteString(sValue2.toLowerCase()));
    filter.append(") and ");
    filter.append(parentFieldName);
    if (objId == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId.toString());
    }

    MatchResult result = findOneUnderParent(session, parentBO, getFields(), filter
      .toString(), CompoundTxId);
    // On a hit the stored values replace the imported ones, so a stored Name of "Dev" overwrites
    // an imported "DEV" in the node.
    if (result != null)
    {
      BusinessObject bo = result.getBusinessObject();
      sValue1 = BaseImporter.getValue(bo, firstField);
      node.setValue(firstField, sValue1);
      sValue2 = BaseImporter.getValue(bo, secondField);
      node.setValue(secondField, sValue2);
    }
    return result;
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap) throws XMLImporterException
  {
    // Unlike resolve, which accepts either field, this requires the parent and both fields to
    // pass, checked in that order and stopping at the first failure.
    return matchParent(srcNode, dstNode, parentObjectName, parentFieldName,
      hmIdMap)
      && matchField(srcNode, dstNode, firstField)
      && matchField(srcNode, dstNode, secondField);
  }
}
