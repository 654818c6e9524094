/*
 * Finds the existing row that an imported dated rate row stands for by matching its two parent
 * links and its date. findObject resolves each parent key in the record through the IdMapping,
 * first among ids inserted by this import and then among existing ids. It builds a filter string
 * from the date and the two resolved parent ids and passes it to loadMatch. For any business
 * object other than ResourceRate, a parent inserted by this import ends the search with null.
 * matches compares two import records on the same three criteria without querying the server.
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
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.Map;

public class DatedRateLookup
  extends AbstractMatcher
{
  /**
   * Each parent field is used only together with its id field: idField holds the key that is
   * looked up under parentField, and secondIdField pairs with secondParentField in the same way.
   */
  protected String parentField;
  protected String secondParentField;
  protected String secondIdField;
  protected String idField;
  protected String dateField;
  
  public DatedRateLookup(String bo, String parentField, String idField, String secondParentField, String secondIdField, String dateField, String[] columns)
  {
    super(bo, columns);
    this.parentField = parentField;
    this.idField = idField;
    this.secondParentField = secondParentField;
    this.secondIdField = secondIdField;
    this.dateField = dateField;
  }
  
  @Override
  public String[] getMatchColumns()
  {
    // A non-null matchColumns takes precedence; otherwise the default columns are the two parent
    // key columns and the date.
    if (matchColumns != null) {
      return matchColumns;
    }
    return new String[] { idField, secondIdField, dateField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    ObjectId currPk = ObjectId.fromString(currentRecord.getValue(idField));
    ObjectId parentObjId = idMapping.findInsertedObjectId(parentField, currPk);
    
    // resource rates are still matched under parents inserted by this import
    if ((parentObjId != null) && (!boName.equals("ResourceRate"))) {
      return null;
    }
    ObjectId secondCurrPk = ObjectId.fromString(currentRecord.getValue(secondIdField));
    ObjectId secondParentObjId = idMapping.findInsertedObjectId(secondParentField, secondCurrPk);
    if ((secondParentObjId != null) && (!boName.equals("ResourceRate"))) {
      return null;
    }
    // The existing lookup runs only when the parent was not inserted by this import; for
    // ResourceRate an inserted id is kept and goes into the filter as is.
    if (parentObjId == null) {
      parentObjId = idMapping.findExistingObjectId(parentField, currPk);
    }
    if (secondParentObjId == null) {
      secondParentObjId = idMapping.findExistingObjectId(secondParentField, secondCurrPk);
    }
    String xsdDate = currentRecord.getValue(dateField);
    checkRequired(dateField, xsdDate);
    
    // The XSD date text is parsed and reformatted into the database date form, so it can sit
    // directly in the filter string.
    String dbDate = DBDateFormatter.
      getDBDateString(XSDHelper.getDateFromString(xsdDate));
    
    StringBuilder filter = new StringBuilder();
    filter.append(dateField);
    filter.append(" = ");
    filter.append(dbDate);
    filter.append(" and ");
    filter.append(idField);
    // A parent that resolves to no id is matched with 'is null'. Example: parent id 12 and no
    // second parent give '<dateField> = <dbDate> and <idField> = 12 and <secondIdField> is null'.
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
    return loadMatch(session, previousItem, getMatchColumns(), filter.toString(), 
      txId);
  }
  
  @Override
  public boolean matches(ImportNode currentRecord, ImportNode prevRecord, InternalBOHelper parentBOHelper, Map idMapping)
    throws XMLImporterException
  {
    // Both parent links and the date must agree, and the && chain stops at the first difference.
    return (sameParent(currentRecord, prevRecord, parentField, idField, idMapping)) && 
      (sameParent(currentRecord, prevRecord, secondParentField, secondIdField, 
      idMapping)) && (sameValue(currentRecord, prevRecord, dateField));
  }
}
