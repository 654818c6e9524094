package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.FundingSourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the FundingSource business object.
 */
public class FundingSourceExporter extends FundingSourceBaseExporter
{
  /**
   * The name of the business object.
   */
  private static final String BONAME = "FundingSource";


  /**
   * Creates an instance of the FundingSource exporter.
   *
   * @param session The session on which exported data is activated
   * @param sc cache of indentation strings
   */
  public FundingSourceExporter(final Session session, final SpacingCache sc)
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
    return ((FundingSource)bo).getObjectId();
  }


  /**
   * Returns the identifier of the parent of the specified BusinessObject.
   * @param bo The BusinessObject instance for which to return the value
   * @return The identifier of the parent of the specified BusinessObject
   * @exception BusinessObjectException Invalid BusinessObject instance
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Used by the base exporter to relate a funding source to its parent; it can be null for a
    // top-level source, which exportFields writes as a nil element.
    return ((FundingSource)bo).getParentObjectId();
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
    // The cast requires a FundingSource; only requested field names are written, in the order of
    // this method, and names not handled here produce no output.
    final FundingSource fundingsource = (FundingSource)bo;
    if (fields.contains("CreateDate"))
    {
      // An unset CreateDate is written as a nil element so processXMLDate is never given a missing
      // value.
      if (fundingsource.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
      writeElement(
        ps, 
        strPadding,
        "CreateDate",
        processXMLDate(fundingsource.getCreateDate()),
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
        fundingsource.getCreateUser(),
        m_sLineSeparator
      );
    }
    // Description is written without a null check, so an unset value goes straight to
    // writeElement.
    if (fields.contains("Description"))
    {
      writeElement(
        ps, 
        strPadding,
        "Description",
        fundingsource.getDescription(),
        m_sLineSeparator
      );
    }
    if (fields.contains("LastUpdateDate"))
    {
      // Same nil handling as CreateDate for an unset LastUpdateDate.
      if (fundingsource.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
      writeElement(
        ps, 
        strPadding,
        "LastUpdateDate",
        processXMLDate(fundingsource.getLastUpdateDate()),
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
        fundingsource.getLastUpdateUser(),
        m_sLineSeparator
      );
    }
    if (fields.contains("Name"))
    {
      writeElement(
        ps, 
        strPadding,
        "Name",
        fundingsource.getName(),
        m_sLineSeparator
      );
    }
    if (fields.contains("ObjectId"))
    {
      writeElement(
        ps, 
        strPadding,
        "ObjectId",
        fundingsource.getObjectId(),
        m_sLineSeparator
      );
    }
    if (fields.contains("ParentObjectId"))
    {
      // A source with no parent has a null ParentObjectId; writing a nil element keeps that
      // distinct from an omitted field, which happens only when ParentObjectId is not in the
      // requested set.
      if (fundingsource.isNull("ParentObjectId"))
      {
        writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
      }
      else
      {
      writeElement(
        ps, 
        strPadding,
        "ParentObjectId",
        fundingsource.getParentObjectId(),
        m_sLineSeparator
      );
      }
    }
    if (fields.contains("SequenceNumber"))
    {
      // SequenceNumber is passed through without a null check, so its value goes to writeElement
      // unchanged.
      writeElement(
        ps, 
        strPadding,
        "SequenceNumber",
        fundingsource.getSequenceNumber(),
        m_sLineSeparator
      );
    }
  }


  /**
   * Names of the FundingSource fields which are exported.
   */
  private final static String[] EXPORT_FIELDS =
  {
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber"
  };


  /**
   * {@inheritDoc}
   */
  @Override
  public String[] getFields()
  {
    // A copy is returned so callers cannot change the shared EXPORT_FIELDS; with nine names the
    // copy has length 9.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * {@inheritDoc}
   *
   * @return A Set containing the names of FundingSource fields which are
   * exported.
   */
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // A new set each call, holding all nine distinct names, so callers may change it without
    // affecting later calls.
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
    // No fields are ignored, so all nine names in EXPORT_FIELDS may be exported.
    return new String[] {};
  }
}
