/*
 * Matches an imported row to an existing one under a single parent by a name compared without
 * regard to case. findObject returns null when the parent key maps to an object inserted by this
 * import. Otherwise it resolves the key among existing ids, passes the name to checkRequired and
 * sends a filter on the lowered name and the parent column to loadMatch. matches compares two
 * import records on the parent and the name.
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

import java.util.HashSet;
import java.util.Map;

public class NamedParentLookup
  extends AbstractMatcher
{
  protected String nameField;
  protected String parentField;
  protected String idField;
  
  public NamedParentLookup(String bo, String parentField, String idField, String nameField, String[] columns)
  {
    super(bo, columns);
    this.parentField = parentField;
    this.idField = idField;
    this.nameField = nameField;
    // The name field is recorded as the matcher's only text field.
    textFields = new HashSet();
    textFields.add(nameField);
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    return new String[] { idField, nameField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    ObjectId currPk = ObjectId.fromString(currentRecord.getValue(idField));
    ObjectId parentObjId = idMapping.findInsertedObjectId(parentField, currPk);
    // a parent inserted by this import has no existing children to match
    if (parentObjId != null) {
      return null;
    }
    // The existing lookup may also give null, and then the filter requires the parent column to be
    // null. Example: name 'Main' with parent 7 gives 'LOWER(<nameField>) = ' + quote('main') + '
    // and <idField> = 7'.
    parentObjId = idMapping.findExistingObjectId(parentField, currPk);
    
    String name = currentRecord.getValue(nameField);
    checkRequired(nameField, name);
    
    StringBuilder filter = new StringBuilder();
    filter.append("LOWER(");
    filter.append(nameField);
    filter.append(") = ");
    filter.append(quote(name.toLowerCase()));
    filter.append(" and ");
    filter.append(idField);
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
    return (sameParent(currentRecord, prevRecord, parentField, idField, idMapping)) && 
      (sameValue(currentRecord, prevRecord, nameField));
  }
}
