/*
 * Writes one UDF type definition as XML child elements, one for each requested name in fields, in
 * the fixed order of the checks in exportFields. The two dates and the IsCalculated and
 * IsConditional flags are checked with isNull and written as nil elements when empty. DataType and
 * SubjectArea are written through writeEnumElement using their description text. getFields and
 * getFieldsSet return fresh copies of the eleven names in EXPORT_FIELDS.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.UDFTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents the UDFType element in the Export XML tree.
 */
public class UDFTypeExporter extends UDFTypeBaseExporter
{
  public UDFTypeExporter(Session session, SpacingCache sc)
  {
    // Forwards the session and spacing cache to the base exporter.
    super(session, sc);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Requires bo to be a UDFType; the cast throws ClassCastException for any other type.
    return ((UDFType)bo).getObjectId();
  }
  
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Call each of the 'getXXX()' methods on the UDFType object to export the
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
    // Blocks run in EXPORT_FIELDS order, so a request for {"Title", "DataType"} writes DataType
    // first and Title last; names without a block are skipped.
    UDFType udftype = (UDFType)bo;
    if(fields.contains("CreateDate"))
    {
        if(udftype.isNull("CreateDate"))
          writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "CreateDate",
                processXMLDate(udftype.getCreateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
        writeElement(
          ps,
          strPadding,
          "CreateUser",
          udftype.getCreateUser(), m_sLineSeparator);
    // The element's text is the description of the value returned by getDataType, written through
    // writeEnumElement rather than writeElement.
    if(fields.contains("DataType"))
        writeEnumElement(
          ps,
          strPadding,
          "DataType",
          udftype.getDataType().getDescription(), m_sLineSeparator);
    // This flag can be empty, so isNull is checked before getIsCalculated is called, and an empty
    // flag becomes a nil element; IsConditional below follows the same rule.
    if(fields.contains("IsCalculated"))
    {
        if(udftype.isNull("IsCalculated"))
          writeNilElement(ps, strPadding, "IsCalculated", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "IsCalculated",
                udftype.getIsCalculated(),
                  m_sLineSeparator);
    }
    if(fields.contains("IsConditional"))
    {
        if(udftype.isNull("IsConditional"))
          writeNilElement(ps, strPadding, "IsConditional", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "IsConditional",
                udftype.getIsConditional(),
                  m_sLineSeparator);
    }
    // Unlike the two flags above, IsSecureCode has no isNull branch and is always written from its
    // getter.
    if(fields.contains("IsSecureCode"))
        writeElement(
          ps,
          strPadding,
          "IsSecureCode",
          udftype.getIsSecureCode(), m_sLineSeparator);
    if(fields.contains("LastUpdateDate"))
    {
        if(udftype.isNull("LastUpdateDate"))
          writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "LastUpdateDate",
                processXMLDate(udftype.getLastUpdateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
        writeElement(
          ps,
          strPadding,
          "LastUpdateUser",
          udftype.getLastUpdateUser(), m_sLineSeparator);
    if(fields.contains("ObjectId"))
        writeElement(
          ps,
          strPadding,
          "ObjectId",
          udftype.getObjectId(), m_sLineSeparator);
    // Written like DataType, as the description text of the value returned by getSubjectArea.
    if(fields.contains("SubjectArea"))
        writeEnumElement(
          ps,
          strPadding,
          "SubjectArea",
          udftype.getSubjectArea().getDescription(), m_sLineSeparator);
    if(fields.contains("Title"))
        writeElement(
          ps,
          strPadding,
          "Title",
          udftype.getTitle(), m_sLineSeparator);
  }

  @Override
  public String[] getFields()
  {
      // re-use the constant that contains the field names
      int iNumFields = EXPORT_FIELDS.length;
      String[] fields = new String[iNumFields];
      // A new array each call holding the eleven names in export order, so the static list stays
      // unchanged whatever callers do with the result.
      System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
  
      return fields;
  }

  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
      // re-use the constant that contains the field names
      Set<String> hs = new HashSet<String>();
      // A new unordered HashSet of eleven entries on each call; passing it to exportFields writes
      // every element.
      for(int i=0; i < EXPORT_FIELDS.length; i++)
        hs.add(EXPORT_FIELDS[i]);
  
      return hs;
  }

  @Override
  protected String[] getIgnoredFields() {
    // Nothing is excluded for this type; a new empty array is returned each time.
    return new String[] {};
  }


  private static final String BONAME = "UDFType";
  /**
   * Must stay in step with the blocks in exportFields, with one block for each name listed here.
   */
  private static final String[] EXPORT_FIELDS = {
    "CreateDate",
    "CreateUser",
    "DataType",
    "IsCalculated",
    "IsConditional",
    "IsSecureCode",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "SubjectArea",
    "Title"
    };
}
