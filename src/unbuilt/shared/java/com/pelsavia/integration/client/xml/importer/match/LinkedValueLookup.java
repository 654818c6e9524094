/*
 * Matches an imported row linked to two parent objects to an existing row by those two parents and
 * one value field. findObject returns null if either parent key maps to an object inserted by this
 * import, then resolves both keys among existing ids and builds a filter for loadMatch. For
 * Relationship the value is a numeric relationship type and both parents must resolve. For every
 * other business object the value is compared without regard to case. matches applies the same
 * three criteria to two import records.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

public class LinkedValueLookup
  extends AbstractMatcher
{
  protected String valueField;
  protected String parentField;
  protected String secondParentField;
  protected String secondIdField;
  protected String idField;
  
  public LinkedValueLookup(String bo, String parentField, String idField, String secondParentField, String secondIdField, String valueField, String[] columns)
  {
    super(bo, columns);
    this.parentField = parentField;
    this.idField = idField;
    this.secondParentField = secondParentField;
    this.secondIdField = secondIdField;
    this.valueField = valueField;
    // The value field is registered as the only text field of this matcher.
    textFields = new HashSet();
    textFields.add(valueField);
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    return new String[] { idField, secondIdField, valueField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    ObjectId currPk = ObjectId.fromString(currentRecord.getValue(idField));
    ObjectId parentObjId = idMapping.findInsertedObjectId(parentField, currPk);
    if (parentObjId != null) {
      return null;
    }
    ObjectId secondCurrPk = ObjectId.fromString(currentRecord.getValue(secondIdField));
    ObjectId secondParentObjId = idMapping.findInsertedObjectId(secondParentField, secondCurrPk);
    if (secondParentObjId != null) {
      return null;
    }
    // Both keys are now looked up among existing ids, and either result may be null, which the
    // filter below turns into an 'is null' test.
    parentObjId = idMapping.findExistingObjectId(parentField, currPk);
    secondParentObjId = idMapping.findExistingObjectId(secondParentField, secondCurrPk);
    
    String value = currentRecord.getValue(valueField);
    checkRequired(valueField, value);
    
    StringBuffer filter = new StringBuffer();
    if (boName.equals("Relationship")) {
      // A relationship is only matched when both ends already exist; otherwise null is returned
      // and no query is made.
      if ((parentObjId == null) || (secondParentObjId == null)) {
        return null;
      }
      int num = 0;
      try
      {
        // The value must parse as an integer; text such as 'abc' raises an XMLImporterException
        // naming the value and the record's ObjectId.
        num = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
        throw new XMLImporterException("Invalid value for RelationshipType: " + 
          value + " in Relationship with ObjectId " + 
          currentRecord.getValue("ObjectId") + ".");
      }
      // The number is turned into a RelationshipType, and the type's value, not the raw number, is
      // written quoted into the filter.
      RelationshipType type = RelationshipType.getRelationshipType(num);
      
      filter.append(valueField);
      filter.append(" = '");
      filter.append(type.getValue());
      filter.append("'");
    }
    else
    {
      // Both sides are lowered, so 'Alpha' in the record matches 'ALPHA' in the database; quote is
      // applied to the already lowered value.
      filter.append("LOWER(");
      filter.append(valueField);
      filter.append(") = ");
      filter.append(quote(value.toLowerCase()));
    }
    filter.append(" and ");
    filter.append(idField);
    // Example: existing parents 5 and 9 give '... and <idField> = 5 and <secondIdField> = 9'; an
    // unresolved parent gives 'is null' for that column instead.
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
    return (sameParent(currentRecord, prevRecord, parentField, idField, idMapping)) && 
      (sameParent(currentRecord, prevRecord, secondParentField, secondIdField, 
      idMapping)) && (sameValue(currentRecord, prevRecord, valueField));
  }
}
