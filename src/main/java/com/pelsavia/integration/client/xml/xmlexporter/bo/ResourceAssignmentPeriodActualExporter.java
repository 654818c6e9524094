/*
 * Writes selected fields of one ResourceAssignmentPeriodActual business object as XML elements to
 * a PrintStream. exportFields takes the stream, the object, a set of requested field names and an
 * indentation prefix, and writes one element for each requested name it knows, in the fixed order
 * that EXPORT_FIELDS also lists. getFields and getFieldsSet return that same list of names.
 * getBOName and getObjectId supply the object's type name and identifier. The class adds no
 * instance fields, so all state comes from the base class built in the constructor.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceAssignmentPeriodActualBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The derived ResourceAssignmentPeriodActual Exporter object class to export
 * information into XML format for the ResourceAssignmentPeriodActual data.
 */
public class ResourceAssignmentPeriodActualExporter extends
ResourceAssignmentPeriodActualBaseExporter {

  /**
   * Returned unchanged by getBOName, so editing this text changes the name reported for every
   * object this exporter handles.
   */
  private static final String BONAME = "ResourceAssignmentPeriodActual";

  /**
   * Hands the session and spacing cache straight to the base class; this subclass keeps nothing
   * else per instance.
   */
  public ResourceAssignmentPeriodActualExporter(Session session, SpacingCache sc) {
    super(session, sc);
  }

  /*
   * Get the ObjectId value
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    // The cast assumes a ResourceAssignmentPeriodActual is passed; any other BusinessObject fails
    // here with a ClassCastException before an id is read.
    return ((ResourceAssignmentPeriodActual) bo).getObjectId();
  }

  /*
   * Get the ResourceAssignmentPeriodActual Business Object name
   */
  @Override
  protected String getBOName() {
    return BONAME;
  }

  /*
   * Generate the export fields for ResourceAssignmentPeriodActual object
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields,
      String strPadding) throws ServerException, NetworkException, BusinessObjectException {
    // Each block below writes only when its exact name is in fields. An empty set therefore writes
    // nothing, and names that match no block are skipped. The blocks run in EXPORT_FIELDS order,
    // which fixes the element order in the output.
    ResourceAssignmentPeriodActual resourceassignmentperiodactual = (ResourceAssignmentPeriodActual) bo;
    if (fields.contains("ActivityObjectId")) {
      writeElement(ps, strPadding, "ActivityObjectId",
          resourceassignmentperiodactual.getActivityObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ActualCost")) {
      // isNull is checked first so an unset ActualCost becomes a nil element and getActualCost is
      // never called for it; ActualUnits, both dates and WBSObjectId follow the same pattern.
      if (resourceassignmentperiodactual.isNull("ActualCost") == true) {
        writeNilElement(ps, strPadding, "ActualCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ActualCost", resourceassignmentperiodactual.getActualCost(),
            m_sLineSeparator);
      }
    }
    if (fields.contains("ActualUnits")) {
      if (resourceassignmentperiodactual.isNull("ActualUnits") == true) {
        writeNilElement(ps, strPadding, "ActualUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ActualUnits", resourceassignmentperiodactual.getActualUnits(),
            m_sLineSeparator);
      }
    }
    if (fields.contains("CreateDate")) {
      if (resourceassignmentperiodactual.isNull("CreateDate") == true) {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        // Dates pass through processXMLDate before writeElement, unlike the id, number and text
        // fields, which are written as the getter returns them.
        writeElement(ps, strPadding, "CreateDate",
            processXMLDate(resourceassignmentperiodactual.getCreateDate()), m_sLineSeparator);
      }
    }
    // CreateUser, the id fields and IsBaseline have no isNull check, so whatever the getter
    // returns goes straight to writeElement.
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", resourceassignmentperiodactual.getCreateUser(),
          m_sLineSeparator);
    }
    if (fields.contains("FinancialPeriodObjectId")) {
      writeElement(ps, strPadding, "FinancialPeriodObjectId",
          resourceassignmentperiodactual.getFinancialPeriodObjectId(), m_sLineSeparator);
    }
    if (fields.contains("IsBaseline")) {
      writeElement(ps, strPadding, "IsBaseline", resourceassignmentperiodactual.getIsBaseline(),
          m_sLineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if (resourceassignmentperiodactual.isNull("LastUpdateDate") == true) {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate",
            processXMLDate(resourceassignmentperiodactual.getLastUpdateDate()), m_sLineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser",
          resourceassignmentperiodactual.getLastUpdateUser(), m_sLineSeparator);
    }
    if (fields.contains("ProjectObjectId")) {
      writeElement(ps, strPadding, "ProjectObjectId",
          resourceassignmentperiodactual.getProjectObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ResourceAssignmentObjectId")) {
      writeElement(ps, strPadding, "ResourceAssignmentObjectId",
          resourceassignmentperiodactual.getResourceAssignmentObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ResourceType")) {
      // ResourceType is written through writeEnumElement using the enum's description string
      // rather than the enum value itself, and it has no nil branch.
      writeEnumElement(ps, strPadding, "ResourceType",
          resourceassignmentperiodactual.getResourceType().getDescription(), m_sLineSeparator);
    }
    if (fields.contains("WBSObjectId")) {
      if (resourceassignmentperiodactual.isNull("WBSObjectId") == true) {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "WBSObjectId", resourceassignmentperiodactual.getWBSObjectId(),
            m_sLineSeparator);
      }
    }
  }

  /*
   * The fields exported for the ResourceAssignmentPeriodActual BO, in the
   * order in which they are written
   */
  private static final String[] EXPORT_FIELDS = {
      "ActivityObjectId", "ActualCost", "ActualUnits", "CreateDate", "CreateUser",
      "FinancialPeriodObjectId", "IsBaseline", "LastUpdateDate", "LastUpdateUser",
      "ProjectObjectId", "ResourceAssignmentObjectId", "ResourceType", "WBSObjectId",};

  /*
   * Return a copy of the export field list.
   */
  @Override
  public String[] getFields() {
    // Copying into a fresh array means a caller that edits the result cannot change or reorder
    // EXPORT_FIELDS; here the copy holds 13 names.
    int iNumFields = EXPORT_FIELDS.length;

    // Copy the export order into a new array for returning
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new HashSet of the same 13 names on every call. The set loses the order that
   * getFields keeps, so element order comes only from exportFields. Passing this set as the fields
   * argument requests every element.
   */
  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException {
    Set<String> hs = new HashSet<>();

    for (int i = 0; i < EXPORT_FIELDS.length; i++) {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }

  /*
   * Fields that are ignored during export into XML
   */
  @Override
  protected String[] getIgnoredFields() {
    // Returns an empty array, so this exporter reports no field names as ignored.
    return new String[0];
  }
}
