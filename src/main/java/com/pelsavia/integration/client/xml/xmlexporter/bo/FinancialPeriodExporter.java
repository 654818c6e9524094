package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.FinancialPeriodBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the FinancialPeriod business object.
 */
public class FinancialPeriodExporter extends FinancialPeriodBaseExporter
{
  /**
   * The name of the business object.
   */
  private static final String BONAME = "FinancialPeriod";


  /**
   * Creates an instance of the FinancialPeriod exporter.
   *
   * @param session The session on which exported data is activated
   * @param sc cache of indentation strings
   */
  public FinancialPeriodExporter(final Session session, final SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Returns the identifier of the specified BusinessObject.
   * @param bo The BusinessObject instance for which to return the value
   * @return The identifier of the specified BusinessObject
   * @exception BusinessObjectException Invalid BusinessObject instance
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((FinancialPeriod)bo).getObjectId();
  }


  /**
   * Returns the business object name for this exporter.
   * @return the business object name for this exporter
   */
  @Override
  protected String getBOName()
  {
    return BONAME;
  }


  /**
   * Exports the fields of the specified BusinessObject
   * to the specified PrintStream.
   * <p>
   * This method retrieves the requested fields from the specified business
   * object and writes them to the print stream as XML elements.
   *
   * @param ps the print stream to write to
   * @param bo the business object from which to retrieve the fields
   * @param fields The set of field names to export
   * @param strPadding whitespace used to pad the start of each line
   *
   * @exception  NetworkException  Thrown if network failed
   * @exception  ServerException  Thrown if failed to communicate with server
   * @exception  BusinessObjectException  Thrown if failed to get business
   *       object.
   */
  @Override
  protected void exportFields(final PrintStream ps, final BusinessObject bo,
    final Set<String> fields, final String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast fails with a ClassCastException if the exporter is handed any other business object
    // type; every field below is written only if its name is in the requested set, in the fixed
    // order of this method, so an absent name simply omits that element.
    final FinancialPeriod financialperiod = (FinancialPeriod)bo;
    if (fields.contains("CreateDate"))
    {
      // CreateDate may be unset, so it is written as a nil element rather than passed to
      // processXMLDate, which keeps the element present for readers that expect it.
      if (financialperiod.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
      writeElement(
        ps, 
        strPadding,
        "CreateDate",
        processXMLDate(financialperiod.getCreateDate()),
        m_sLineSeparator
      );
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeElement(
        ps, 
        strPadding,
        "CreateUser",
        financialperiod.getCreateUser(),
        m_sLineSeparator
      );
    }
    if (fields.contains("EndDate"))
    {
      // EndDate has no null check, unlike CreateDate and LastUpdateDate, so its value always goes
      // through processXMLDate whatever it holds.
      writeElement(
        ps, 
        strPadding,
        "EndDate",
        processXMLDate(financialperiod.getEndDate()),
        m_sLineSeparator
      );
    }
    if (fields.contains("LastUpdateDate"))
    {
      // Same nil handling as CreateDate: an unset LastUpdateDate yields a nil element instead of a
      // formatted date.
      if (financialperiod.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
      writeElement(
        ps, 
        strPadding,
        "LastUpdateDate",
        processXMLDate(financialperiod.getLastUpdateDate()),
        m_sLineSeparator
      );
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeElement(
        ps, 
        strPadding,
        "LastUpdateUser",
        financialperiod.getLastUpdateUser(),
        m_sLineSeparator
      );
    }
    if (fields.contains("Name"))
    {
      writeElement(
        ps, 
        strPadding,
        "Name",
        financialperiod.getName(),
        m_sLineSeparator
      );
    }
    if (fields.contains("ObjectId"))
    {
      writeElement(
        ps, 
        strPadding,
        "ObjectId",
        financialperiod.getObjectId(),
        m_sLineSeparator
      );
    }
    // StartDate, like EndDate, is formatted without a null check.
    if (fields.contains("StartDate"))
    {
      writeElement(
        ps, 
        strPadding,
        "StartDate",
        processXMLDate(financialperiod.getStartDate()),
        m_sLineSeparator
      );
    }
  }


  /**
   * Names of the FinancialPeriod fields which are exported.
   */
  private final static String[] EXPORT_FIELDS =
  {
    "CreateDate",
    "CreateUser",
    "EndDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "StartDate"
  };


  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getFields()
  {
    // A copy is returned so callers can change the array without altering EXPORT_FIELDS, which
    // every instance shares; with eight names the copy has length 8.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * {@inheritDoc}
   *
   * @return A Set containing the names of FinancialPeriod fields which are
   * exported.
   */
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // Built afresh on each call from EXPORT_FIELDS, so a caller may change the returned set
    // freely; the names are distinct, so the set holds all eight.
    Set<String> hs = new HashSet<>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }


  /**
   * Override and implement this method
   * to return an array containing the names of any non-optional
   * business object fields that should not be exported.
   * <p>
   * <b>Note:</b>
   * Ignoring non-optional fields may cause invalid XML files.
   *
   * @return An array containing the names of the non-optional
   *         business object fields which should not be exported.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array means every field in EXPORT_FIELDS stays eligible for export.
    return new String[] {};
  }
}
