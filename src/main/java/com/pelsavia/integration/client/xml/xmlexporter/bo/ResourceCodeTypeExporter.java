/*
 * Writes selected fields of one ResourceCodeType business object as XML elements to a PrintStream.
 * exportFields writes each requested field it knows in EXPORT_FIELDS order, using nil elements for
 * unset dates. getFields and getFieldsSet expose that list of names, and getBOName and getObjectId
 * give the type name and identifier.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The derived ResourceCodeType Exporter object class to export information
 * into XML format for the ResourceCodeType data.
 */
public class ResourceCodeTypeExporter extends
ResourceCodeTypeBaseExporter {

  /**
   * getBOName returns this text for every object handled here.
   */
  private static final String BONAME = "ResourceCodeType";

  /**
   * Passes both arguments to the base class; this subclass adds no instance fields.
   */
  public ResourceCodeTypeExporter(Session session, SpacingCache sc) {
    super(session, sc);
  }

  /*
   * Get the ObjectId value
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    // Throws ClassCastException if the object passed is not a ResourceCodeType.
    return ((ResourceCodeType) bo).getObjectId();
  }

  /*
   * Get the ResourceCodeType Business Object name
   */
  @Override
  protected String getBOName() {
    return BONAME;
  }

  /*
   * Generate the export fields for ResourceCodeType object
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields,
      String strPadding) throws ServerException, NetworkException, BusinessObjectException {
    // Blocks are tested against the requested set by exact name and run in EXPORT_FIELDS order; an
    // empty set writes no elements.
    ResourceCodeType resourcecodetype = (ResourceCodeType) bo;
    if (fields.contains("CreateDate")) {
      // Only the create and update dates are checked with isNull; an unset date becomes a nil
      // element and skips processXMLDate.
      if (resourcecodetype.isNull("CreateDate") == true) {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CreateDate",
            processXMLDate(resourcecodetype.getCreateDate()), m_sLineSeparator);
      }
    }
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", resourcecodetype.getCreateUser(), m_sLineSeparator);
    }
    // IsSecureCode, Length, Name and the other non-date fields go to writeElement as their getters
    // return them.
    if (fields.contains("IsSecureCode")) {
      writeElement(ps, strPadding, "IsSecureCode", resourcecodetype.getIsSecureCode(),
          m_sLineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if (resourcecodetype.isNull("LastUpdateDate") == true) {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate",
            processXMLDate(resourcecodetype.getLastUpdateDate()), m_sLineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", resourcecodetype.getLastUpdateUser(),
          m_sLineSeparator);
    }
    if (fields.contains("Length")) {
      writeElement(ps, strPadding, "Length", resourcecodetype.getLength(), m_sLineSeparator);
    }
    if (fields.contains("Name")) {
      writeElement(ps, strPadding, "Name", resourcecodetype.getName(), m_sLineSeparator);
    }
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", resourcecodetype.getObjectId(), m_sLineSeparator);
    }
    if (fields.contains("SequenceNumber")) {
      writeElement(ps, strPadding, "SequenceNumber", resourcecodetype.getSequenceNumber(),
          m_sLineSeparator);
    }
  }

  /*
   * The fields exported for the ResourceCodeType BO, in the order in which
   * they are written
   */
  private static final String[] EXPORT_FIELDS = {
      "CreateDate", "CreateUser", "IsSecureCode", "LastUpdateDate", "LastUpdateUser", "Length",
      "Name", "ObjectId", "SequenceNumber",};

  /*
   * Return a copy of the export field list.
   */
  @Override
  public String[] getFields() {
    // The fresh copy keeps callers from changing EXPORT_FIELDS; it holds 9 names here.
    int iNumFields = EXPORT_FIELDS.length;

    // Copy the export order into a new array for returning
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Returns a new unordered HashSet of the 9 export names on each call, suitable as the fields
   * argument to request every element.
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
    // Returns an empty array, so this exporter reports no ignored fields.
    return new String[0];
  }
}
