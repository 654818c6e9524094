package com.pelsavia.bo.events;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds business-object events as XML elements from a row set of new values and one of old
 * values. Field names are mapped to integration names and emitted in integration-name order.
 */
public class BOEventBuilder extends BaseEventBuilder {

  /**
   * Cost-typed fields (logical type COST) are left out of the update field list unless this is set
   * true.
   */
  private boolean showCosts = false;

  public BusinessEvent createEvent (BusinessObjectDef boDef,
                                    String boName,
                                    PrmRowSet prsUpdate,
                                    int updateRowIndex,
                                    PrmRowSet prsOldValues,
                                    int oldRowIndex,
                                    EventOpcode boActionType) {
    BusinessEvent bsevent = null;
    try {
      MessageObject msgObjUpdate = new MessageObject(boName, boDef, prsUpdate, updateRowIndex);
      MessageObject msgObjOld = new MessageObject(boName, boDef, prsOldValues, oldRowIndex);
      // buildEvent runs twice: once to test for null and once more to build the payload, so the
      // whole document is built twice. Null means an update touched no exposed field, and then no
      // event is returned.
      if ( buildEvent(boName, msgObjUpdate, msgObjOld, boActionType)!= null)
      {
        bsevent = new BusinessEvent(buildEventQName(boActionType, boName),
                               buildEvent(boName, msgObjUpdate, msgObjOld, boActionType));
      }
    } catch (MessageObjectException e) {
      // Build failures are logged, not thrown; the caller gets null just as when nothing changed.
      LogMgrRegistry.getLogger2(BOEventBuilder.class).error(
                         "Exception occured building event for " + boDef.getBOName(), e);
    }
    return bsevent;
  }



  /*
   * Looks at raw datatable data, and returns a BO name that is appropriate. Usually, just returns boDef
   * name, unless for some reason we choose to override with more descriptive string.
   */
  public String getBOName(BusinessObjectDef boDef, PrmRowSet newVals, int newValIndex,
                          PrmRowSet oldVals, int oldValIndex) {
    // A row-set error while reading the type columns yields "Unknown" rather than the default
    // integration name.
    try {
      // Only ProjwbsDef needs its ProjwbsType field checked
      if (boDef == ProjwbsDef.PROJWBS_DEF) {
        String boName = getProjwbsTypeName(newVals, newValIndex);
        if (boName != null)
          return boName;
        // If no boName found, try the old values
        boName = getProjwbsTypeName(oldVals, oldValIndex);
        if (boName != null)
          return boName;
      }
    } catch (PrmRowSetException e) {
      return "Unknown";
    }
    return boDef.getIntegrationBOName();
  }


  public void setShowCosts(boolean showCosts) {
    this.showCosts = showCosts;
  }

  // Returns ProjwbsType as appropriate BO name, except in case of Baseline
  private static String getProjwbsTypeName(PrmRowSet prs, int index) throws PrmRowSetException {
    // Returns null when the row set lacks the ProjwbsType column or holds the NULL type, so the
    // caller can try the other row set.
    if (prs.doesColumnExist("ProjwbsType")) {
      prs.absolute(index);
      ProjwbsType projwbsType =
          ProjwbsType.getProjwbsType(prs.getString("ProjwbsType"));
      if (projwbsType == ProjwbsType.PROJECT) {
        if (prs.doesColumnExist("ProjectId")
            && prs.doesColumnExist("ProjectOriginalId")) {
          // Moves to the row again before reading the id columns, so both reads come from the same
          // row.
          prs.absolute(index);
          int projId = prs.getInt("ProjectId");
          int projOrigId = prs.getInt("ProjectOriginalId");
          // wasNull reflects only the last read, ProjectOriginalId. A row whose original id
          // differs from its own id is reported as a baseline; a null original id keeps it a plain
          // "Project".
          if (!prs.wasNull() && projId != projOrigId)
            return "BaselineProject";
        }
        return "Project";
      } else if (projwbsType != ProjwbsType.NULL) {
        return projwbsType.toString();
      }
    }
    return null;
  }

  /**
   * Create the qualified name for this event.
   * 
   * @param boActionType the EventOpcode for this business object
   * @param boName the business object name used as the event name prefix
   * @return the qualified name of the event.
   */
  private QName buildEventQName (EventOpcode boActionType, String boName) {
    // The local name is the BO name plus the opcode description, and it matches the main element
    // name built in buildEventElement.
    return new QName("http://xmlns.oracle.com/Primavera/P6/V7/Common/Event", boName + boActionType.getDescription());
  }

  /**
   * Constructs the event element for a business object.
   * 
   * @param boName - business object name
   * @param msgObj - business object with update values.
   * @param msgObjOld business object with old values.
   * @param boActionType EventOpcode for this Business object.
   * @return element node of the event document.
   */
  private Element buildEvent (String boName, MessageObject msgObj, MessageObject msgObjOld,
                              EventOpcode boActionType) throws MessageObjectException {
    try {
      // A created object has no prior state, so no old values are passed and there is no fallback.
      if (boActionType == EventOpcode.CREATED) {
        return buildEventElement(boName, msgObj, null, boActionType);
      }
      return buildEventElement(boName, msgObj, msgObjOld, boActionType);
    } catch (ParserConfigurationException ex) {
      throw new MessageObjectException(
                         "Exception occured building event for " + msgObj.getBoDef().getBOName(),
                         ex);
    }

  }

  /**
   * Constructs the event node for a business object.
   * 
   * @param boName - business object name
   * @param newObj - business object with update values.
   * @param oldObj - business object with old values.
   * @param boActionType - action type of this event.
   * @return event node for the business object.
   */
  private Element buildEventElement (String boName, MessageObject newObj, MessageObject oldObj,
                                      EventOpcode boActionType)
                                          throws MessageObjectException, ParserConfigurationException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Node mainNode = doc.createElement(boName + boActionType.getDescription());
    root.appendChild(mainNode);
    // Get definition of the integration BO for this integration BO name
    BusinessObjectDef intgBODef = newObj.resolveDef();
    List<String> eventSupportFields = sortFieldsByIntegrationName(intgBODef, 
                                                                  getEventSupportFields(intgBODef));
    // Every eventing field is written with its current value. Fields the update did not load fall
    // back to the old row, so the element shows the full state after the change.
    appendFieldElementsWithFallback(newObj, oldObj, doc, mainNode, eventSupportFields);
    if (boActionType == EventOpcode.UPDATED) {
      // For updates, the changed fields are the columns in the update row set's metadata. Key
      // fields are removed in lower case to match the keys of that field map.
      Map<String, Integer> fieldMap = ((PrmRowSetMetaData) newObj.getPrmRowSet().getMetaData()).getFieldMap();
      Collection<String> updatedFields = new ArrayList<String>(fieldMap.keySet());
      for (String keyName : newObj.getBoDef().getKeyFieldNames()) {
        updatedFields.remove(keyName.toLowerCase());
      }
      Collection<String> exposedUpdatedFields = filterExposedFields(intgBODef, updatedFields);
      // Returning null here tells createEvent to send no event at all, even though the main
      // element was already filled.
      if (exposedUpdatedFields.size() == 0) {
        // Skip out of entire method if there are no exposed updateable fields.
        return null;
      }
      List<String> sortedFields = sortFieldsByIntegrationName(intgBODef, exposedUpdatedFields);
      Element newVals = doc.createElement("NewValues");
      appendFieldElements(newObj, doc, newVals, sortedFields);
      mainNode.appendChild(newVals);
      Element oldVals = doc.createElement("OldValues");
      appendFieldElements(oldObj, doc, oldVals, sortedFields);
      mainNode.appendChild(oldVals);
    }
    return doc.getDocumentElement();
  }

  /*
   * Filters the given fields according to their integration exposed property
   * 
   * @param intgBODef the BO containing the given fields
   * 
   * @param fields the field names to filter
   * 
   * @return the field names that are exposed via integration from the given set of fields
   */
  private Collection<String> filterExposedFields(BusinessObjectDef intgBODef,
                                                Collection<String> fields) {
    Collection<String> exposedFields = new ArrayList<String>();
    for (String field : fields) {
      int fieldId = intgBODef.safeGetFieldId(field);
      // Zero or negative means the name does not resolve on this integration BO; findField is
      // never called for such ids.
      if (fieldId <= 0) {
        // Skip fields that aren't on this version BO
        continue;
      }
      FieldDef fieldDef = intgBODef.findField(fieldId);
      if (fieldDef.getIntegrationExposed()) {
        String intgFieldName = fieldDef.getIntegrationName();
        // Cost fields are only included when costs are shown
        if (!"GUID".equals(intgFieldName) && 
            !"SequenceNumber".equals(intgFieldName) && 
            fieldDef.getLogicalType() != FieldType.LONGSTRING && !fieldDef.isCalculated() &&
             !fieldDef.getIntegrationReadOnly() && 
             (fieldDef.getLogicalType() != FieldType.COST || showCosts)) {
          exposedFields.add(field);
        }
      }
    }
    return exposedFields;
  }
  
  /*
   * Sort fields based on integration field name order
   */
  private List<String> sortFieldsByIntegrationName(final BusinessObjectDef intgBODef, Collection<String> fields) {
    // Use a copy of the fields in a list so we can sort it
    List<String> fieldList = new ArrayList<String>(fields);
    // Sorts by integration name, not by internal name, so the output order follows the names that
    // appear in the XML.
    Collections.sort(fieldList, new Comparator<String>() {
      @Override
      public int compare(String fieldName0, String fieldName1) {
        int fieldId0 = intgBODef.getFieldId(fieldName0);
        int fieldId1 = intgBODef.getFieldId(fieldName1);
        String intgField0 = intgBODef.getIntegrationFieldName(fieldId0);
        String intgField1 = intgBODef.getIntegrationFieldName(fieldId1);
        // Assumes every field resolves to a non-null integration name; a null one would throw
        // during the sort.
        return intgField0.compareTo(intgField1);
      }
    });
    return fieldList;
  }

  /*
   * Returns all fields that support eventing
   * 
   * @param boDef - the BO to get eventing fields for
   * 
   * @return a list of all fields that support eventing, or an empty list
   */
  private List<String> getEventSupportFields(BusinessObjectDef boDef) {
    List<String> eventFieldNames = new ArrayList<String>();
    for (FieldDef fd : boDef.getFieldDef()) {
      if (fd.supportsEventing()) {
        eventFieldNames.add(fd.getName());
      }
    }
    // The sort by internal name is replaced by the later sort by integration name, so this order
    // does not reach the output.
    Collections.sort(eventFieldNames);
    return eventFieldNames;
  }
  
  /*
   * Adds the specified elements to the specified node with any available values from the MessageObject
   * 
   * @param mo - the MessageObject to get values from
   * 
   * @param doc - the Document to create XML elements from
   * 
   * @param objectNode - the XML node where the elements are appended
   * 
   * @param fields - the field names for the elements
   */
  private void appendFieldElements(MessageObject mo, Document doc, Node objectNode,
                                   Collection<String> fields) throws MessageObjectException {
    for (String field : fields) {
      // Fields not loaded in this row set are skipped, so the NewValues and OldValues lists can
      // differ in length.
      if (mo.isFieldLoaded(field)) {
        appendFieldElement(mo, doc, objectNode, field);
      }
    }
  }

  /*
   * Adds the specified elements to the specified node with any available values from the MessageObjects In
   * an update event, the newMo will not have a new value for unchanged fields.
   * 
   * @param newMo - the MessageObject to get new/updated values from
   * 
   * @param oldMo - the MessageObject to fallback to, for values from unchanged fields
   * 
   * @param doc - the Document to create XML elements from
   * 
   * @param objectNode - the XML node where the elements are appended
   * 
   * @param fields - the field names for the elements
   */
  private void appendFieldElementsWithFallback(MessageObject newMo, MessageObject oldMo, Document doc,
                                              Node objectNode, Collection<String> fields)
                                                  throws MessageObjectException {
    for (String field : fields) {
      if (newMo.isFieldLoaded(field)) {
        appendFieldElement(newMo, doc, objectNode, field);
      } else if (oldMo != null && oldMo.isFieldLoaded(field)) {
        appendFieldElement(oldMo, doc, objectNode, field);
      }
    }
  }
  
  /*
  * Adds the specified element to the document with values from the MessageObject
  * 
  * @param mo - the MessageObject to get values from
  * 
  * @param doc - the Document to create XML elements from
  * 
  * @param objectNode - the XML node where the elements are appended
  * 
  * @param field - the field name for the element
  */
  private void appendFieldElement(MessageObject mo, Document doc, Node objectNode, String field)
                                    throws MessageObjectException {
    BusinessObjectDef intgBODef = mo.resolveDef();
    // The integration name comes from the resolved integration definition. The id is then looked
    // up again on the object's own definition, because getValue and isNull use that definition's
    // ids.
    int fieldId = intgBODef.getFieldId(field);
	
    String integrationFieldName = intgBODef.getIntegrationFieldName(fieldId);
    fieldId = mo.getBoDef().getFieldId(field);

    Element fieldElement = doc.createElement(integrationFieldName);
    Object fieldVal = mo.getValue(fieldId);

    FieldDef fieldDef = mo.getBoDef().findField(fieldId);
    // Set the field value if it is not null or the field is non-nillable and not null; otherwise mark it nil
    if (!fieldDef.getIntegrationXSDNillable() && fieldDef.getIntegrationNotNull() || !mo.isNull(fieldId)) {
      setFieldValue(mo, fieldId, fieldElement, fieldVal);
    } else {
      fieldElement.setAttribute("xsi:nil", "true");
    }
    objectNode.appendChild(fieldElement);

  }

  /**
   * Casts the value to the Java type that matches the field type code. A value of another type
   * throws ClassCastException.
   */
  private void setFieldValue(MessageObject mo, int fieldId, Element fieldElement, Object fieldVal) {

    switch (mo.getBoDef().getFieldType(fieldId)) {
      case FieldType.DATE:
        setElementValue(fieldElement, (Date) fieldVal);
        break;
      case FieldType.COST:
        setElementValue(fieldElement, (Cost) fieldVal);
        break;
      case FieldType.UNIT:
        setElementValue(fieldElement, (PrmNumber) fieldVal);
        break;
      case FieldType.DURATION:
        setElementValue(fieldElement, (PrmNumber) fieldVal);
        break;
      case FieldType.DOUBLE:
        setElementValue(fieldElement, (Double) fieldVal);
        break;
      case FieldType.OBJECTID:
        setElementValue(fieldElement, (ObjectId) fieldVal);
        break;
      case FieldType.INT:
        setElementValue(fieldElement, (Integer) fieldVal);
        break;
      case FieldType.LONG:
        setElementValue(fieldElement, (Long) fieldVal);
        break;
      case FieldType.BOOLEAN:
        setElementValue(fieldElement, (Boolean) fieldVal);
        break;
      case FieldType.STRING:
        setElementValue(fieldElement, (String) fieldVal);
        break;
      case FieldType.ENUM:
        // For this type, null or empty strings leave the element empty. Other text is set as is,
        // and the DOM escapes it when written.
        if (fieldVal != null && !((String) fieldVal).isEmpty())
          fieldElement.setTextContent(fieldVal.toString());
        break;
      case FieldType.PERCENT:
        setElementValue(fieldElement, (PrmNumber) fieldVal);
        break;
      case FieldType.UNITSPERTIME:
        setElementValue(fieldElement, (UnitsPerTime) fieldVal);
        break;
      case FieldType.BEGINDATE:
        setElementValue(fieldElement, (Date) fieldVal);
        break;
      case FieldType.ENDDATE:
        setElementValue(fieldElement, (Date) fieldVal);
        break;
      case FieldType.YESNO:
        setElementValue(fieldElement, (Boolean) fieldVal);
        break;
      case FieldType.LONGSTRING:
        setElementValue(fieldElement, (String) fieldVal);
        break;
      default:
        // Any unknown type is written as text; String.valueOf turns null into "null".
        setElementValue(fieldElement, String.valueOf(fieldVal));
        break;
    }
  }

}
