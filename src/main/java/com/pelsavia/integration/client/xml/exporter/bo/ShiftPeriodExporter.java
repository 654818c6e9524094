package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ShiftPeriodBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports the fields of a ShiftPeriod to XML.
 */
public class ShiftPeriodExporter extends ShiftPeriodBaseExporter
{
  /**
   * Name of the source business object
   */
  private static final String BONAME = "ShiftPeriod";

  /**
   * Constructor
   *
   * @param session the session to use
   * @param sc      cache of spacing Strings
   */
  public ShiftPeriodExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Casts without a type check, so a business object of any other class makes this throw
   * ClassCastException instead of returning an id.
   */
  @Override
  protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((com.pelsavia.integration.client.bo.object.ShiftPeriod) bo).getObjectId();
  }

  /**
   * Getter for source BO name
   *
   * @return source BO name
   */
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Create the XML for from a ShiftPeriod and write it to the
   * provided PrintStream. Only the fields named in the provided Set
   * will be included in the XML. The XML is
   * indented with the provided strPadding.
   *
   * @param ps a PrintStream to write the XML to
   * @param bo the object to create the XML from
   * @param fields only elements representing the fields named in the set will be written
   * @param strPadding XML pre-indentation formatting (white space)
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast happens before any field is tested, so a wrong object type fails even when the
    // field set is empty.
    com.pelsavia.integration.client.bo.object.ShiftPeriod shiftperiod = (com.pelsavia.integration.client.bo.object.ShiftPeriod) bo;
    // Each field is written only when named in the set, and the elements come out in this fixed
    // order whatever order the set iterates in. An empty set writes nothing.
    if (fields.contains("CreateDate"))
    {
      // A field that is null on the object is still written, as a nil element, so a requested
      // field always yields exactly one element.
      if (shiftperiod.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates pass through processXMLDate before writing, while the user, id and hour values
        // below are handed to writeElement as they are.
        writeElement(ps, strPadding, "CreateDate", processXMLDate(shiftperiod.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (shiftperiod.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser", shiftperiod.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (shiftperiod.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(shiftperiod.getLastUpdateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (shiftperiod.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser", shiftperiod.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("ObjectId"))
    {
      if (shiftperiod.isNull("ObjectId"))
      {
        writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ObjectId", shiftperiod.getObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("StartHour"))
    {
      if (shiftperiod.isNull("StartHour"))
      {
        writeNilElement(ps, strPadding, "StartHour", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "StartHour", shiftperiod.getStartHour(), m_sLineSeparator);
      }
    }
  }

  /**
   * List of XML fields to write for this element when exporting *
   */
  private static final String[] EXPORT_FIELDS = {
                                                "CreateDate",
                                                "CreateUser",
                                                "LastUpdateDate",
                                                "LastUpdateUser",
                                                "ObjectId",
                                                "StartHour"
  };

  /**
   * Returns a list of the fields that are written for this element
   *
   * @return array of strings containing the names of the fields
   */
  @Override
  public String[] getFields()
  {
    // Returns a fresh copy, so a caller that changes the returned array cannot alter EXPORT_FIELDS
    // for later calls or other exporters.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }

  /**
   * Returns a Set of the fields that are written for this element - used to
   * determine if the exporter should include data for a specific field.
   *
   * @return a Set of Strings containing the names of the fields to export
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   */
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // Builds a new HashSet on every call, so callers may modify it freely. Membership matches
    // EXPORT_FIELDS exactly, since the names hold no duplicates.
    Set<String> hs = new HashSet<>();

    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);

    return hs;
  }

  /**
   * List of object fields that should be ignored by this exporter
   *
   * @return the fields that should be ignored, return empty array if none
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array rather than null, so callers can loop over the result without a null
    // check.
    return new String[0];
  }
}
