/*
 * Writes selected fields of one ResourceCode business object as XML elements to a PrintStream.
 * exportFields checks each known name against the requested set and writes matching elements in
 * EXPORT_FIELDS order. getFields and getFieldsSet return that list of names, and getBOName,
 * getObjectId and getParentObjectId supply the type name, the object's id and its parent's id. The
 * class keeps no instance state of its own beyond what the constructor passes to the base class.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The derived ResourceCode Exporter object class to export information into
 * XML format for the ResourceCode data.
 */
public class ResourceCodeExporter extends ResourceCodeBaseExporter
{

  /**
   * getBOName returns this string, so it names every object handled here.
   */
  private static final String BONAME = "ResourceCode";

  /**
   * Forwards the session and spacing cache to the base class and adds nothing else.
   */
  public ResourceCodeExporter(Session session, SpacingCache sc) {
    super(session, sc);
  }

  /*
   * Get the ObjectId value
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    // Casting fails with ClassCastException if the object is not a ResourceCode.
    return ((ResourceCode) bo).getObjectId();
  }

  /*
   * Get the Primary Relationship Id value
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException {
    // Returns the same value the ParentObjectId element writes when that field is not null; no
    // isNull check is made here, unlike in exportFields.
    return ((ResourceCode) bo).getParentObjectId();
  }

  /*
   * Get the ResourceCode Business Object name
   */
  @Override
  protected String getBOName() {
    return BONAME;
  }

  /*
   * Generate the export fields for ResourceCode object
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields,
      String strPadding) throws ServerException, NetworkException, BusinessObjectException {
    // Requested names must match exactly; the blocks run in EXPORT_FIELDS order, so the output
    // order never depends on the set's own iteration order.
    ResourceCode resourcecode = (ResourceCode) bo;
    if (fields.contains("CodeTypeName")) {
      writeElement(ps, strPadding, "CodeTypeName", resourcecode.getCodeTypeName(), m_sLineSeparator);
    }
    if (fields.contains("CodeTypeObjectId")) {
      writeElement(ps, strPadding, "CodeTypeObjectId", resourcecode.getCodeTypeObjectId(),
          m_sLineSeparator);
    }
    if (fields.contains("CodeValue")) {
      writeElement(ps, strPadding, "CodeValue", resourcecode.getCodeValue(), m_sLineSeparator);
    }
    if (fields.contains("CreateDate")) {
      // Dates and ParentObjectId are checked with isNull so an unset value becomes a nil element
      // rather than going through the getter.
      if (resourcecode.isNull("CreateDate") == true) {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcecode.getCreateDate()),
            m_sLineSeparator);
      }
    }
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", resourcecode.getCreateUser(), m_sLineSeparator);
    }
    if (fields.contains("Description")) {
      writeElement(ps, strPadding, "Description", resourcecode.getDescription(), m_sLineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if (resourcecode.isNull("LastUpdateDate") == true) {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate",
            processXMLDate(resourcecode.getLastUpdateDate()), m_sLineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", resourcecode.getLastUpdateUser(),
          m_sLineSeparator);
    }
    // ObjectId is written without a nil branch, while ParentObjectId below has one.
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", resourcecode.getObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ParentObjectId")) {
      if (resourcecode.isNull("ParentObjectId") == true) {
        writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ParentObjectId", resourcecode.getParentObjectId(),
            m_sLineSeparator);
      }
    }
    // SequenceNumber is written as the getter returns it, with no isNull check.
    if (fields.contains("SequenceNumber")) {
      writeElement(ps, strPadding, "SequenceNumber", resourcecode.getSequenceNumber(),
          m_sLineSeparator);
    }
  }

  /*
   * The fields exported for the ResourceCode BO, in the order in which they
   * are written
   */
  private static final String[] EXPORT_FIELDS = {
      "CodeTypeName", "CodeTypeObjectId", "CodeValue", "CreateDate", "CreateUser", "Description",
      "LastUpdateDate", "LastUpdateUser", "ObjectId", "ParentObjectId", "SequenceNumber",};

  /*
   * Return a copy of the export field list.
   */
  @Override
  public String[] getFields() {
    // Copying protects EXPORT_FIELDS from edits made to the returned array, which holds 11 names
    // here.
    int iNumFields = EXPORT_FIELDS.length;

    // Copy the export order into a new array for returning
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new unordered HashSet of the 11 export names on each call. Passing it back as the
   * fields argument requests every element, still in EXPORT_FIELDS order.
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
    // An empty array is returned, so no field names are reported as ignored.
    return new String[0];
  }
}
