package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Matches by one key field, within the record's WBS or, failing that, within its project. The key
 * is the only unique field.
 */
public class KeyedImporter extends BaseImporter
{
  protected String fieldName;

  public KeyedImporter(String sObjectName, String sFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    fieldName = sFieldName;
    keyFields = new HashSet<String>();
    keyFields.add(sFieldName);
  }

  @Override
  public String[] getFields()
  {
    if(loadFields != null)
      return loadFields;
    return new String[] { fieldName, "ProjectObjectId", "WBSObjectId" };
  }

  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId)
      throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
  {
    // Look for object indirectly under a WBS:
    String sWbsObjId = node.getValue("WBSObjectId");
    ObjectId wbsId = ObjectId.fromString(sWbsObjId);
    if(wbsId != null)
    {
      // Check if new WBS will appear in DB already:
      ObjectId dbWbsId = container.getCreatedId("WBS", wbsId);
      if(dbWbsId != null)
      {
        // WBS will appear DB, so load and match against all objects under it
        // when it appears
        return null;  // do not match now, match later when root of secured area appears
      }
      // get DBID of same WBS as originally resolved; start search there
      dbWbsId = container.getMatchedOrUpdatedId("WBS", wbsId);
      // A WBS that was neither created nor matched falls through to the project-wide search below.
      if(dbWbsId != null)
      {
        // Get value:
        String sValue = node.getValue(fieldName);
        requireNonEmpty(fieldName, sValue);

        StringBuffer filter = new StringBuffer();
        // Get fieldName portion of filter:
        if(objectName.equals("ProjectSpendingPlan"))
        {
          // The ProjectSpendingPlan key is a date, compared against the first day of its month at
          // midnight. Other keys are compared case-insensitively by lowering both sides.
          filter.append(toDateFilter(session, fieldName, sValue, true));
        } 
        else
        {
          filter.append("LOWER(");
          filter.append(fieldName);
          filter.append(") = ");
          filter.append(quoteString(sValue.toLowerCase()));
        }
        // Match on this WBS only:
        filter.append(" and WBSObjectId = ");
        filter.append(dbWbsId.toString());
        return findOneUnderParent(session, parentBO,
            getFields(), filter.toString(), txId);
      }
    }

    // Check under project instead:
    String sProjObjId = node.getValue("ProjectObjectId");
    ObjectId projId = ObjectId.fromString(sProjObjId);
    ObjectId objId = container.getCreatedId("Project", projId);
    // Matching is deferred when the project is created in this import.
    if(objId != null)
    {
      // Project will be created
      return null;  // do not attempt to match now
    }

    String sValue = node.getValue(fieldName);
    // The key is checked again here because the WBS branch may not have run.
    requireNonEmpty(fieldName, sValue);

    String sFilter;
    // Get fieldName portion of filter:
    if(objectName.equals("ProjectSpendingPlan"))
    {
      sFilter = toDateFilter(session, fieldName, sValue, true);
    }
    else
    {
      sFilter = "LOWER(" + fieldName + ") = " + quoteString(sValue.toLowerCase());
    }
    // Match within the project:
    return findOneInProject(session, (Project)parentBO,
        getFields(), sFilter, txId);
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
      InternalBOHelper<? extends BusinessObject> boHelper,
      Map<String,Map<String,String>> hmIdMap)
      throws XMLImporterException
  {
    // The WBS key is always compared. ProjectObjectId is compared only when the source record
    // gives no WBS.
    if(!matchParent(srcNode, dstNode, "WBS", "WBSObjectId", hmIdMap))
      return false;

    // Check if WBSObjectId was specified in import record:
    String wbsOid = srcNode.getValue("WBSObjectId");
    if(wbsOid == null || wbsOid.equals(""))
    {
      // WBSObjectId was not specified, so check ProjectObjectId instead
      if(!matchParent(srcNode, dstNode, "Project", "ProjectObjectId", hmIdMap))
        return false;
    }

    // This is an exact, case-sensitive comparison, unlike the LOWER() filter in resolve().
    return matchField(srcNode, dstNode, fieldName);
  }
}
