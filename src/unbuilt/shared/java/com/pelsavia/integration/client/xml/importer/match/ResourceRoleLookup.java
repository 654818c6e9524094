/*
 * Matches an imported row that joins two parents to an existing row by those two links alone.
 * findObject requires both key values and resolves each one first among ids inserted by this
 * import, then among existing ids. It sends a filter on the two parent columns to loadMatch.
 * Outside ResourceRole, a parent inserted by this import ends the search with null. matches checks
 * that two records share both parents.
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

public class ResourceRoleLookup
  extends AbstractMatcher
{
  protected String secondParentField;
  protected String parentField;
  protected String secondIdField;
  protected String idField;
  
  public ResourceRoleLookup(String bo, String parentField, String idField, String secondParentField, String secondIdField, String[] columns)
  {
    super(bo, columns);
    this.parentField = parentField;
    this.idField = idField;
    this.secondParentField = secondParentField;
    this.secondIdField = secondIdField;
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    // The default match columns are the two parent keys, with no value column.
    return new String[] { idField, secondIdField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    // Unlike the rate lookups, both key values go through checkRequired before they are parsed
    // into ObjectIds.
    String resourceObjId = currentRecord.getValue(idField);
    checkRequired(idField, resourceObjId);
    ObjectId currPk = ObjectId.fromString(resourceObjId);
    ObjectId parentObjId = idMapping.findInsertedObjectId(parentField, currPk);
    
    // resource roles are still matched under parents inserted by this import
    if ((parentObjId != null) && (!boName.equals("ResourceRole"))) {
      return null;
    }
    String roleObjId = currentRecord.getValue(secondIdField);
    checkRequired(secondIdField, roleObjId);
    ObjectId secondCurrPk = ObjectId.fromString(roleObjId);
    ObjectId secondParentObjId = idMapping.findInsertedObjectId(secondParentField, secondCurrPk);
    if ((secondParentObjId != null) && (!boName.equals("ResourceRole"))) {
      return null;
    }
    // An inserted id, which is kept only for ResourceRole, is not replaced by an existing one.
    if (parentObjId == null) {
      parentObjId = idMapping.findExistingObjectId(parentField, currPk);
    }
    if (secondParentObjId == null) {
      secondParentObjId = idMapping.findExistingObjectId(secondParentField, secondCurrPk);
    }
    StringBuffer filter = new StringBuffer();
    // The two parent ids alone decide the match. Example: ids 3 and 8 give '<idField> = 3 and
    // <secondIdField> = 8', and an unresolved side becomes '<column> is null'.
    filter.append(idField);
    if (parentObjId == null) {
      filter.append(" is null");
    } else {
      filter.append(" = ");
      filter.append(parentObjId.toString());
    }
    filter.append(" and ");
    filter.append(secondIdField);
    if (secondParentObjId == null) {
      filter.append(" is null");
    } else {
      filter.append(" = ");
      filter.append(secondParentObjId.toString());
    }
    return loadMatch(session, previousItem, getMatchColumns(), filter
      .toString(), txId);
  }
  
  @Override
  public boolean matches(ImportNode currentRecord, ImportNode prevRecord, InternalBOHelper parentBOHelper, Map idMapping)
    throws XMLImporterException
  {
    // Both parent links must agree, and the second is compared only when the first does.
    return (sameParent(currentRecord, prevRecord, parentField, idField, idMapping)) && 
      (sameParent(currentRecord, prevRecord, secondParentField, secondIdField, 
      idMapping));
  }
}
