/*
 * Writes selected fields of one ResourceCodeAssignment business object as XML elements to a
 * PrintStream. exportFields checks each known field name against the requested set and writes
 * matching elements in the order of EXPORT_FIELDS. getFields and getFieldsSet hand out that same
 * list of names, and getBOName and getObjectId give the type name and identifier. Beyond the base
 * class set up by the constructor, the class holds only static constants.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceCodeAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The derived ResourceCodeAssignment Exporter object class to export
 * information into XML format for the ResourceCodeAssignment data.
 */
public class ResourceCodeAssignmentExporter extends
ResourceCodeAssignmentBaseExporter {

  /**
   * getBOName returns this text as is, so it names every object this exporter handles.
   */
  private static final String BONAME = "ResourceCodeAssignment";

  /**
   * Passes both arguments to the base class; no further per-instance state is added here.
   */
  public ResourceCodeAssignmentExporter(Session session, SpacingCache sc) {
    super(session, sc);
  }

  /*
   * Get the ObjectId value
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    // A BusinessObject of any other type makes this cast throw ClassCastException.
    return ((ResourceCodeAssignment) bo).getObjectId();
  }

  /*
   * Get the ResourceCodeAssignment Business Object name
   */
  @Override
  protected String getBOName() {
    return BONAME;
  }

  /*
   * Generate the export fields for ResourceCodeAssignment object
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields,
      String strPadding) throws ServerException, NetworkException, BusinessObjectException {
    // Requested names are matched exactly, and blocks run in EXPORT_FIELDS order. For example, a
    // set holding only ResourceName and CreateDate still writes CreateDate first, then
    // ResourceName.
    ResourceCodeAssignment resourcecodeassignment = (ResourceCodeAssignment) bo;
    if (fields.contains("CreateDate")) {
      // Only the two date fields get an isNull check, so an unset date becomes a nil element
      // instead of reaching processXMLDate.
      if (resourcecodeassignment.isNull("CreateDate") == true) {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CreateDate",
            processXMLDate(resourcecodeassignment.getCreateDate()), m_sLineSeparator);
      }
    }
    // The user, code and resource fields from here on have no nil branch and pass the getter's
    // result straight to writeElement.
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", resourcecodeassignment.getCreateUser(),
          m_sLineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if (resourcecodeassignment.isNull("LastUpdateDate") == true) {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate",
            processXMLDate(resourcecodeassignment.getLastUpdateDate()), m_sLineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", resourcecodeassignment.getLastUpdateUser(),
          m_sLineSeparator);
    }
    // The code description, type name, value and resource id and name are written as separate
    // elements alongside the object ids they relate to.
    if (fields.contains("ResourceCodeDescription")) {
      writeElement(ps, strPadding, "ResourceCodeDescription",
          resourcecodeassignment.getResourceCodeDescription(), m_sLineSeparator);
    }
    if (fields.contains("ResourceCodeObjectId")) {
      writeElement(ps, strPadding, "ResourceCodeObjectId",
          resourcecodeassignment.getResourceCodeObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ResourceCodeTypeName")) {
      writeElement(ps, strPadding, "ResourceCodeTypeName",
          resourcecodeassignment.getResourceCodeTypeName(), m_sLineSeparator);
    }
    if (fields.contains("ResourceCodeTypeObjectId")) {
      writeElement(ps, strPadding, "ResourceCodeTypeObjectId",
          resourcecodeassignment.getResourceCodeTypeObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ResourceCodeValue")) {
      writeElement(ps, strPadding, "ResourceCodeValue",
          resourcecodeassignment.getResourceCodeValue(), m_sLineSeparator);
    }
    if (fields.contains("ResourceId")) {
      writeElement(ps, strPadding, "ResourceId", resourcecodeassignment.getResourceId(),
          m_sLineSeparator);
    }
    if (fields.contains("ResourceName")) {
      writeElement(ps, strPadding, "ResourceName", resourcecodeassignment.getResourceName(),
          m_sLineSeparator);
    }
    if (fields.contains("ResourceObjectId")) {
      writeElement(ps, strPadding, "ResourceObjectId", resourcecodeassignment.getResourceObjectId(),
          m_sLineSeparator);
    }
  }

  /*
   * The fields exported for the ResourceCodeAssignment BO, in the order in
   * which they are written
   */
  private static final String[] EXPORT_FIELDS = {
      "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "ResourceCodeDescription",
      "ResourceCodeObjectId", "ResourceCodeTypeName", "ResourceCodeTypeObjectId",
      "ResourceCodeValue", "ResourceId", "ResourceName", "ResourceObjectId",};

  /*
   * Return a copy of the export field list.
   */
  @Override
  public String[] getFields() {
    // The new array keeps callers from altering EXPORT_FIELDS through the result; it holds 12
    // names here.
    int iNumFields = EXPORT_FIELDS.length;

    // Copy the export order into a new array for returning
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Creates a fresh HashSet of the 12 export names on each call. The set has no order, so output
   * order still comes only from exportFields. Using it as the fields argument requests every
   * element.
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
    // Returns an empty array, so no field names are reported as ignored for this object.
    return new String[0];
  }
}
