/*
 * Matches dated records that hang off two parent references, each of which may be absent. resolve
 * looks up both parents in the import tracker, defers when either is being created (except for
 * ResourceRate), and filters on the exact date plus an equality or "is null" condition per parent.
 * matches compares both mapped parents and then the raw field text. No key fields are set, so
 * getUniqueFields returns null for this importer.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Map;

public class RateImporter extends BaseImporter
{
  protected String fieldName;
  protected String parentObjectName1;
  protected String parentFieldName1;
  protected String parentObjectName2;
  protected String parentFieldName2;

  public RateImporter(String sObjectName,
      String sParentObjectName1, String sParentFieldName1,
      String sParentObjectName2, String sParentFieldName2,
      String sFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    parentObjectName1 = sParentObjectName1;
    parentFieldName1 = sParentFieldName1;
    parentObjectName2 = sParentObjectName2;
    parentFieldName2 = sParentFieldName2;
    fieldName = sFieldName;
  }

  @Override
  public String[] getFields()
  {
    if(loadFields != null)
      return loadFields;
    // Default load list when none was given: both parent reference fields and the date field.
    return new String[] { parentFieldName1, parentFieldName2, fieldName };
  }
  
  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId)
      throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
  {
    // Check for parent 1:
    String sParentObjId1 = node.getValue(parentFieldName1);
    ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);

    // Check if parent will appear in DB already:
    ObjectId objId1 = container.getCreatedId(parentObjectName1, parentObjId1);
    if(objId1 != null)
    {
      // Only ResourceRate continues when a parent is being created. Its filter then uses the
      // created id directly, because the matched-or-updated lookup below runs only when the id is
      // still null.
      if ( !objectName.equals("ResourceRate") )
        return null;
    }

    // Check for parent 2:
    String sParentObjId2 = node.getValue(parentFieldName2);
    ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);

    // Check if parent will appear in DB already:
    ObjectId objId2 = container.getCreatedId(parentObjectName2, parentObjId2);
    if(objId2 != null)
    {
      if ( !objectName.equals("ResourceRate") )
        return null;
    }

    // Check if parent was already matched or updated:
    if(objId1 == null)
    {
      // Even if not created, may have been matched or updated:
      objId1 = container.getMatchedOrUpdatedId(parentObjectName1, parentObjId1);
    }

    // Parent 2 is resolved the same way, independently of parent 1; either may end up null.
    if(objId2 == null)
    {
      objId2 = container.getMatchedOrUpdatedId(parentObjectName2, parentObjId2);
    }

    // Retrieve objects under parent with given field value:
    String sValue = node.getValue(fieldName);
    requireNonEmpty(fieldName, sValue);

    // The parsed date is compared exactly, without the day truncation toDateFilter applies, and a
    // parse failure surfaces as BusinessObjectException rather than XMLImporterException.
    Date date = XSDHelper.getDateFromString(sValue);
    String sDateValue = DBDateFormatter.getDBDateString(date);
    
    StringBuilder filter = new StringBuilder();
    
    filter.append(fieldName);
    filter.append(" = ");
    filter.append(sDateValue);

    filter.append(" and ");    
    filter.append(parentFieldName1);

    // Each parent adds its own condition, so parent 1 at id 5 and an unresolved parent 2 give "d =
    // <date> and p1 = 5 and p2 is null".
    if(objId1 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId1.toString());
    }

    filter.append(" and ");    
    filter.append(parentFieldName2);

    if(objId2 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId2.toString());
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
    // Both parents must match through the id map before the date text is compared, and that
    // comparison is a case-sensitive string equality on the raw values.
    if(!matchParent(srcNode, dstNode, parentObjectName1, parentFieldName1, hmIdMap))
      return false;
    if(!matchParent(srcNode, dstNode, parentObjectName2, parentFieldName2, hmIdMap))
      return false;
    return matchField(srcNode, dstNode, fieldName);
  }
}
