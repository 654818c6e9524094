/*
 * Writes one UDF code as XML child elements, one for each requested name in fields, in the fixed
 * order of the checks in exportFields. Only CreateDate and LastUpdateDate are checked with isNull
 * and written as nil elements when empty. Every other field is written straight from its getter.
 * getFields and getFieldsSet return fresh copies of the ten names in EXPORT_FIELDS, which follow
 * the same order as the checks.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UDFCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents the UDFCode element in the Export XML tree.
 */
public class UDFCodeExporter extends UDFCodeBaseExporter
{
  public UDFCodeExporter(Session session, SpacingCache sc)
  {
    // Forwards the session and spacing cache to the base exporter; no per-instance state is added.
    super(session, sc);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast requires bo to be a UDFCode and throws ClassCastException for any other
    // BusinessObject.
    return ((UDFCode)bo).getObjectId();
  }
  
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Call each of the 'getXXX()' methods on the UDFCode object to export the
   * fields to the Export XML.
   */
  @Override
  protected void exportFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // The same cast rule applies here; with fields {"SequenceNumber", "CodeValue"} the output is
    // CodeValue then SequenceNumber, because the blocks run in EXPORT_FIELDS order whatever order
    // the set has.
    UDFCode udfcode = (UDFCode)bo;
    // The code type is exported both as its id and as its title, each under its own name, so a
    // caller may request either one or both.
    if(fields.contains("CodeTypeObjectId"))
        writeElement(
          ps,
          strPadding,
          "CodeTypeObjectId",
          udfcode.getCodeTypeObjectId(), m_sLineSeparator);
    if(fields.contains("CodeTypeTitle"))
        writeElement(
          ps,
          strPadding,
          "CodeTypeTitle",
          udfcode.getCodeTypeTitle(), m_sLineSeparator);
    if(fields.contains("CodeValue"))
        writeElement(
          ps,
          strPadding,
          "CodeValue",
          udfcode.getCodeValue(), m_sLineSeparator);
    if(fields.contains("CreateDate"))
    {
        // Testing isNull first keeps an empty CreateDate away from processXMLDate and writes it
        // with writeNilElement instead.
        if(udfcode.isNull("CreateDate"))
          writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "CreateDate",
                processXMLDate(udfcode.getCreateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
        writeElement(
          ps,
          strPadding,
          "CreateUser",
          udfcode.getCreateUser(), m_sLineSeparator);
    if(fields.contains("Description"))
        writeElement(
          ps,
          strPadding,
          "Description",
          udfcode.getDescription(), m_sLineSeparator);
    if(fields.contains("LastUpdateDate"))
    {
        if(udfcode.isNull("LastUpdateDate"))
          writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "LastUpdateDate",
                processXMLDate(udfcode.getLastUpdateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
        writeElement(
          ps,
          strPadding,
          "LastUpdateUser",
          udfcode.getLastUpdateUser(), m_sLineSeparator);
    // The same getter supplies both this field and the value getObjectId returns.
    if(fields.contains("ObjectId"))
        writeElement(
          ps,
          strPadding,
          "ObjectId",
          udfcode.getObjectId(), m_sLineSeparator);
    if(fields.contains("SequenceNumber"))
        writeElement(
          ps,
          strPadding,
          "SequenceNumber",
          udfcode.getSequenceNumber(), m_sLineSeparator);
  }

  @Override
  public String[] getFields()
  {
      // re-use the constant that contains the field names
      int iNumFields = EXPORT_FIELDS.length;
      String[] fields = new String[iNumFields];
      // Copies the constant into a new array so the shared static list cannot be changed through
      // the result; ten names in export order.
      System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
  
      return fields;
  }

  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
      // re-use the constant that contains the field names
      Set<String> hs = new HashSet<String>();
      // Builds a new HashSet of ten entries on each call; the array's order is lost, but
      // exportFields does not depend on it.
      for(int i=0; i < EXPORT_FIELDS.length; i++)
        hs.add(EXPORT_FIELDS[i]);
  
      return hs;
  }

  @Override
  protected String[] getIgnoredFields() {
    // No field is excluded; a new empty array is returned per call.
    return new String[] {};
  }


  private static final String BONAME = "UDFCode";
  /**
   * Each name must have a matching block in exportFields, and a new field needs both.
   */
  private static final String[] EXPORT_FIELDS = {
    "CodeTypeObjectId",
    "CodeTypeTitle",
    "CodeValue",
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "SequenceNumber"
    };
}
