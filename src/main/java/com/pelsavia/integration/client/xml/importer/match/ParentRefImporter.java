/*
 * Matches an object to an existing one by its parent reference alone: resolve maps the node's
 * parent id through the ImportNodeTracker and asks findOneUnderParent for the single object whose
 * parent field holds that id, and matches compares only the parent.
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

import java.util.Map;

/**
 * Handles import of object in which only field in the parent reference should
 * be used.
 */
public class ParentRefImporter extends BaseImporter
{
  protected String parentObjectName;
  protected String parentFieldName;

  public ParentRefImporter(String sObjectName, String sParentObjectName,
    String sParentFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    this.parentObjectName = sParentObjectName;
    this.parentFieldName = sParentFieldName;
  }

  @Override
  public String[] getFields()
  {
    if (loadFields != null)
      return loadFields;
    // Without caller-supplied load fields only the parent reference is fetched, since it is the
    // sole match criterion.
    return new String[]{parentFieldName};
  }

  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
    BusinessObject parentBO, ImportNode node, RemoteTXId CompoundTxId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException
  {
    String sParentObjId = node.getValue(parentFieldName);
    ObjectId parentObjId = ObjectId.fromString(sParentObjId);

    // For RoleRate a created parent does not end the lookup: the created id is kept and used in
    // the filter, so a rate under a new role is still searched for.
    ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
    // If parent is a newly added object, this object is going to be added too.
    if (objId != null && !objectName.equals("RoleRate"))
      return null;

    // The matched or updated id is looked up only when no created id was found; if that is missing
    // too, the filter becomes e.g. "RoleObjectId is null", otherwise "RoleObjectId = 42".
    if (objId == null)
      objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);
    StringBuilder filter = new StringBuilder();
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

    return findOneUnderParent(session, parentBO, getFields(), filter.toString(),
      CompoundTxId);
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap) throws XMLImporterException
  {
    return matchParent(srcNode, dstNode, parentObjectName, parentFieldName,
      hmIdMap);
  }
}
