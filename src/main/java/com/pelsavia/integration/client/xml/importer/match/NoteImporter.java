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

import java.util.Map;

/**
 * Matches a note to an existing one by its parent reference, searched within the note's WBS when
 * one is given and within the project otherwise.
 */
public class NoteImporter extends BaseImporter
{
  protected String parentObjectName;
  protected String parentFieldName;

  public NoteImporter(String sObjectName, String sParentObjectName,
      String sParentFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    parentObjectName = sParentObjectName;
    parentFieldName = sParentFieldName;
  }

  @Override
  public String[] getFields()
  {
    if(loadFields != null)
      return loadFields;
    // The default fields load the parent key and both scope keys, so every field that matches()
    // compares is available on the loaded rows.
    return new String[] { parentFieldName, "ProjectObjectId", "WBSObjectId" };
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
    ObjectId dbWbsId = null;
    if(wbsId != null)
    {
      // Check if new WBS will appear in DB already:
      dbWbsId = container.getCreatedId("WBS", wbsId);
      // A WBS created in this import has no database rows yet, so returning null defers matching
      // until that WBS exists.
      if(dbWbsId != null)
      {
        // WBS will appear DB, so load and match against all objects under it
        // when it appears
        return null;  // do not match now, match later when root of secured area appears
      }
      // get DBID of same WBS as originally resolved; start search there
      dbWbsId = container.getMatchedOrUpdatedId("WBS", wbsId);
    }
    else
    {
      // Check under project instead:
      String sProjObjId = node.getValue("ProjectObjectId");
      ObjectId projId = ObjectId.fromString(sProjObjId);
      ObjectId objId = container.getCreatedId("Project", projId);
      // The same deferral applies when the note's project is being created in this import.
      if(objId != null)
      {
        // Project will be created
        return null;  // do not attempt to match now
      }
    }

    // Get parent ID:
    String sParentObjId = node.getValue(parentFieldName);
    ObjectId parentId = ObjectId.fromString(sParentObjId);
    ObjectId dbParentId = null;
    if(parentId != null)
    {
      // Check if parent is created:
      dbParentId = container.getCreatedId(parentObjectName, parentId);
      // A parent not created in this import may already have been matched to, or updated as, an
      // existing row; that row's id is used instead.
      if(dbParentId == null)
      {      
        dbParentId = container.getMatchedOrUpdatedId(parentObjectName, parentId);
      }
    }

    if(dbParentId == null)
      return null;  // no usable parent reference, so nothing to match

    StringBuilder filter = new StringBuilder();
    
    // Filter on parent ID:
    filter.append(parentFieldName);
    filter.append(" = ");
    filter.append(dbParentId.toString());

    // With a known WBS, the search runs under parentBO and is limited to that WBS. Otherwise
    // parentBO is cast to Project and the search covers the project's WBS.
    if(dbWbsId != null)
    {
      // Only check within WBS:
      filter.append(" and WBSObjectId = ");
      filter.append(dbWbsId.toString());
      return findOneUnderParent(session, parentBO, getFields(), filter.toString(), txId);
    }
    else
    {
      // filter on project instead:
      return findOneInProject(session, (Project)parentBO, getFields(), filter.toString(), txId);
    }
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
      InternalBOHelper<? extends BusinessObject> boHelper,
      Map<String,Map<String,String>> hmIdMap)
      throws XMLImporterException
  {
    // The WBS key is always compared. ProjectObjectId is compared only when the source gives no
    // WBS, because in that case the project is the only scope.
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

    if(!matchParent(srcNode, dstNode, parentObjectName, parentFieldName, hmIdMap))
      return false;

    return true;
  }
}
