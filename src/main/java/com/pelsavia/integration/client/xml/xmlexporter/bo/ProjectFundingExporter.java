package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectFundingBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Project Funding Exporter
 */
public class ProjectFundingExporter extends ProjectFundingBaseExporter
{
  private static final String BONAME = "ProjectFunding";

  /**
   * Constructs a new Project Funding exporter
   * @param s the Session to read data from
   * @param sc the SpacingCache to use
   */
  public ProjectFundingExporter(Session s, SpacingCache sc)
  {
    super(s, sc);
  }

  /**
   * Gets the objectId of a project funding
   * @param bo the project funding to process
   * @return the ObjectId of the project funding
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Throws ClassCastException when bo is not a ProjectFunding.
    return (((ProjectFunding)bo).getObjectId());
  }

  /**
   * Gets the name of the Project Funding business object
   * @return the business object name
   */
  protected String getBOName()
  {
    return (BONAME);
  }

  /**
   * Exports the fields of a project funding
   * @param ps the PrintStream to write to
   * @param bo the project funding to export
   * @param fields the fields to export
   * @param strPadding the padding to use
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
    Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only fields named in the set are written. Their order follows this method and EXPORT_FIELDS,
    // not the set.
    ProjectFunding projectfunding = (ProjectFunding)bo;

    // A null Amount becomes a nil element instead of being left out, so an empty value stays
    // visible in the output.
    if (fields.contains("Amount"))
    {
      if (projectfunding.isNull("Amount"))
      {
        writeNilElement(ps, strPadding, "Amount", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "Amount", 
          projectfunding.getAmount(), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (projectfunding.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates are passed through processXMLDate, which is only reached for non-null values.
        writeElement(ps, strPadding, "CreateDate", 
          processXMLDate(projectfunding.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", 
        projectfunding.getCreateUser(), m_sLineSeparator);
    }

    if (fields.contains("FundShare"))
    {
      if (projectfunding.isNull("FundShare"))
      {
        writeNilElement(ps, strPadding, "FundShare", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "FundShare", 
          projectfunding.getFundShare(), m_sLineSeparator);
      }
    }

    // FundingSourceObjectId has no isNull check, so its value is passed to writeElement as is.
    if (fields.contains("FundingSourceObjectId"))
    {
      writeElement(ps, strPadding, "FundingSourceObjectId", 
        projectfunding.getFundingSourceObjectId(), m_sLineSeparator);
    }

    // IsBaseline is written directly with no null handling.
    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline", 
        projectfunding.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectfunding.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", 
          processXMLDate(projectfunding.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", 
        projectfunding.getLastUpdateUser(), m_sLineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", 
        projectfunding.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", 
        projectfunding.getProjectId(), m_sLineSeparator);
    }

    // ProjectObjectId is the last element written, matching the end of EXPORT_FIELDS.
    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, strPadding, "ProjectObjectId", 
        projectfunding.getProjectObjectId(), m_sLineSeparator);
    }

  }

  // The exported fields, in the order exportFields() writes them
  private static final String[] EXPORT_FIELDS =
  {
    "Amount",
    "CreateDate",
    "CreateUser",
    "FundShare",
    "FundingSourceObjectId",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
  };

  /**
   * Gets the list of fields exported by this exporter
   * @return the array of fields
   */
  public String[] getFields()
  {
    // Copying EXPORT_FIELDS keeps the shared static array from being changed by callers. Here the
    // copy holds 11 names.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
   
    return (fields);
  }

  /**
   * Gets the list of fields exported by this exporter as a Set
   * @return the fields as a Set
   */
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // The set is rebuilt on each call and has no order, so it is meant for lookups, not for the
    // order of output.
    Set<String> hs = new HashSet<String>();
    for (int i=0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    
    return (hs);
  }
  
  /**
   *   Gets the fields to be ignored; this exporter ignores none
   */
  protected String[] getIgnoredFields()
  {
    // An empty array, not null, means no fields are ignored.
    String[] s = new String[]{};
    return (s);
  }
}
