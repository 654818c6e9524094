/*
 * Matches an imported row under a single parent to an existing row by that parent alone.
 * findObject resolves the parent key among ids inserted by this import and returns null for those
 * except for RoleRate. It then resolves the key among existing ids and passes a one-column filter
 * to loadMatch. matches compares only the parent link.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

public class RoleRateLookup
  extends AbstractMatcher
{
  protected String parentField;
  protected String idField;
  
  public RoleRateLookup(String bo, String parentField, String idField, String[] columns)
  {
    super(bo, columns);
    this.parentField = parentField;
    this.idField = idField;
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    // The default match uses only the parent key column.
    return new String[] { idField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    ObjectId currPk = ObjectId.fromString(currentRecord.getValue(idField));
    ObjectId parentObjId = idMapping.findInsertedObjectId(parentField, currPk);
    
    // role rates are still matched under parents inserted by this import
    if ((parentObjId != null) && (!boName.equals("RoleRate"))) {
      return null;
    }
    if (parentObjId == null) {
      parentObjId = idMapping.findExistingObjectId(parentField, currPk);
    }
    StringBuilder filter = new StringBuilder();
    filter.append(idField);
    // Example: parent 15 gives '<idField> = 15', and an unresolved parent gives '<idField> is
    // null'.
    if (parentObjId == null) {
      filter.append(" is null");
    } else {
      filter.append(" = ");
      filter.append(parentObjId.toString());
    }
    return loadMatch(session, previousItem, getMatchColumns(), filter
      .toString(), txId);
  }
  
  @Override
  public boolean matches(ImportNode currentRecord, ImportNode prevRecord, InternalBOHelper parentBOHelper, Map idMapping)
    throws XMLImporterException
  {
    return sameParent(currentRecord, prevRecord, parentField, idField, idMapping);
  }
}
