/*
 * Writes the requested fields of a ThresholdParameter as XML elements to a PrintStream, using
 * write helpers, padding and m_sLineSeparator inherited from the base exporter. exportFields does
 * the writing for whatever subset of names the caller passes, while getFields and getFieldsSet
 * publish the full list from EXPORT_FIELDS. Field names live both in that array and as literals in
 * exportFields, so the two must be edited together.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ThresholdParameterBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ThresholdParameterExporter extends ThresholdParameterBaseExporter
{
  public ThresholdParameterExporter (Session session, SpacingCache sc)
  {
    super(session, sc);
  }
  
  /**
   * The cast means any BusinessObject that is not a ThresholdParameter fails here with a
   * ClassCastException; exportFields makes the same cast.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ThresholdParameter)bo).getObjectId();
  }
  
  private static final String BONAME = "ThresholdParameter";
  protected String getBOName()
  {
    return BONAME;
  }
  
  /**
   * Output order follows the if-chain, not the set: fields {"Name","CreateDate"} writes
   * CreateDate, then Name. Names the chain does not test are ignored.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                              Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ThresholdParameter thresholdparameter = (ThresholdParameter)bo;

    if(fields.contains("CreateDate"))
    {
      // The two dates and ObjectId are checked with isNull and written as nil elements when null;
      // the user fields, Name and Type are written without that check.
      if (thresholdparameter.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "CreateDate", processXMLDate(thresholdparameter.getCreateDate()), m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", thresholdparameter.getCreateUser(), m_sLineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
      if (thresholdparameter.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(thresholdparameter.getLastUpdateDate()), m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", thresholdparameter.getLastUpdateUser(), m_sLineSeparator);
    }
    if(fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", thresholdparameter.getName(), m_sLineSeparator);
    }
    if(fields.contains("ObjectId"))
    {
      if (thresholdparameter.isNull("ObjectId"))
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ObjectId", thresholdparameter.getObjectId(), m_sLineSeparator);
    }
    if(fields.contains("Type"))
    {
      writeEnumElement(ps, strPadding, "Type", thresholdparameter.getType().getDescription() , m_sLineSeparator);
    }
  }

  /**
   * A name added here also needs a branch in exportFields, or it is offered to callers but never
   * written.
   */
  private static final String[] EXPORT_FIELDS = {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "Type",
  };
  
  /**
   * Copies the 7 names so callers cannot change EXPORT_FIELDS through the result.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }
  
  /**
   * An empty array, not null: nothing is ignored for this type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
