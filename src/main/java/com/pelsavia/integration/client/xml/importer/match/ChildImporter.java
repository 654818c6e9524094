/*
 * Matches objects identified by one field value under a single parent reference. resolve builds a
 * case-insensitive equality filter on the key field plus a parent condition taken from the import
 * tracker, then loads the first candidate through the parent object. matches instead compares two
 * nodes, first by the mapped parent id and then by the exact field value.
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

public class ChildImporter extends BaseImporter
{
  protected String fieldName;
  protected String parentObjectName;
  protected String parentFieldName;

  public ChildImporter(String sObjectName,
      String sParentObjectName, String sParentFieldName,
      String sFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    parentObjectName = sParentObjectName;
    parentFieldName = sParentFieldName;
    fieldName = sFieldName;
    // The key field is the only unique field this importer reports.
    keyFields = new HashSet<String>();
    keyFields.add(sFieldName);
  }

  @Override
  public String[] getFields()
  {
    // Default load list when none was given: the parent reference field followed by the key field.
    if(loadFields != null)
      return loadFields;
    return new String[] { parentFieldName, fieldName };
  }
  
  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId)
      throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
  {
    // Check for parent
    String sParentObjId = node.getValue(parentFieldName);
    ObjectId parentObjId = ObjectId.fromString(sParentObjId);

    // Check if parent will appear in DB already:
    ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
    // A parent being created in this import has no database row yet, so returning null postpones
    // matching until it exists.
    if(objId != null)
    {
      return null;  // do not match now, match later when object appears
    }

    // Check if parent was already matched or updated:
    // Even if not created, may have been matched or updated:
    objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);

    // Retrieve objects under parent with given field value:
    String sValue = node.getValue(fieldName);
    // A missing or empty key value stops the import with an XMLImporterException instead of
    // producing an empty filter.
    requireNonEmpty(fieldName, sValue);
    
  	StringBuilder filter = new StringBuilder();    
    filter.append("LOWER(");
    filter.append(fieldName);
    filter.append(") = ");
    filter.append(quoteString(sValue.toLowerCase()));
    
    filter.append(" and ");    
    filter.append(parentFieldName);

    // When the parent was neither created nor matched, the filter looks for rows without a parent,
    // giving "LOWER(f) = 'abc' and p is null"; otherwise it ends "and p = 88" with the tracked
    // database id.
    if(objId == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId.toString());
    }

    return findOneUnderParent(session, parentBO,
        getFields(), filter.toString(), txId);
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
      InternalBOHelper<? extends BusinessObject> boHelper,
      Map<String,Map<String,String>> hmIdMap)
      throws XMLImporterException
  {
    if(!matchParent(srcNode, dstNode, parentObjectName, parentFieldName, hmIdMap))
      return false;

    return matchField(srcNode, dstNode, fieldName);
  }
}
