package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectFundingBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports XML data for the specified ProjectFunding class object.
 */
public class ProjectFundingExporter extends ProjectFundingBaseExporter
{

  /**
   * ProjectFundingExporter constructor.
   * <p>
   *
   * @param session Session to associate with this object
   * @param sc SpacingCache to use for formatting XML output
   */
  public ProjectFundingExporter(Session session,
                                SpacingCache sc)
  {
     super(session, sc);
  }

  /**
   * Get the object id value from the specified business object.<p>
   *
   * @param bo Business object to get the object id value from
   * @return ObjectId value of the specified business object
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast assumes the caller only passes ProjectFunding objects; any other type fails here
    // with a ClassCastException.
    return ((ProjectFunding)bo).getObjectId();
  }

  /**
   * Method to get the name of the BO type
   */
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Exports elements for the rest of the ProjectFunding fields
   * @param ps the PrintStream to send the XML to
   * @param bo the business object to export
   * @param fields the set of field names that are to be exported
   * @param PADDING the amount of padding to use when laying out multiple elements
   * @throws ServerException for Server errors
   * @throws NetworkException for transport errors
   * @throws BusinessObjectException for business object errors
   */
  protected void exportFields(PrintStream ps,
                              BusinessObject bo,
                              Set<String> fields,
                              String PADDING)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Requested fields are written in the order of EXPORT_FIELDS. A nullable field that holds no
    // value is written as a nil element instead of being left out.
    ProjectFunding projectfunding = (ProjectFunding)bo;
    if (fields.contains("Amount"))
    {
      if (projectfunding.isNull("Amount"))
      {
        writeNilElement(ps, PADDING, "Amount", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "Amount", projectfunding.getAmount(), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (projectfunding.isNull("CreateDate"))
      {
        writeNilElement(ps, PADDING, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "CreateDate", processXMLDate(projectfunding.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (projectfunding.isNull("CreateUser"))
      {
        writeNilElement(ps, PADDING, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "CreateUser", projectfunding.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("FundShare"))
    {
      if (projectfunding.isNull("FundShare"))
      {
        writeNilElement(ps, PADDING, "FundShare", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "FundShare", projectfunding.getFundShare(), m_sLineSeparator);
      }
    }

    // FundingSourceObjectId, IsBaseline, ObjectId, ProjectId and ProjectObjectId are written
    // without a null check, so their getters are always called.
    if (fields.contains("FundingSourceObjectId"))
    {
      writeElement(ps, PADDING, "FundingSourceObjectId", projectfunding.getFundingSourceObjectId(), m_sLineSeparator);
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, PADDING, "IsBaseline", projectfunding.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectfunding.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, PADDING, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "LastUpdateDate", processXMLDate(projectfunding.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (projectfunding.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, PADDING, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "LastUpdateUser", projectfunding.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("ObjectId"))
    {
      writeElement(ps, PADDING, "ObjectId", projectfunding.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeElement(ps, PADDING, "ProjectId", projectfunding.getProjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, PADDING, "ProjectObjectId", projectfunding.getProjectObjectId(), m_sLineSeparator);
    }
  }

  /**
   * The type name returned by getBOName.
   */
  private static final String BONAME="ProjectFunding";

  // all the fields in the right order
  private static final String[] EXPORT_FIELDS = { 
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
    "ProjectObjectId"
  };

  // list of fields for getFields()
  public String[] getFields()
  {
    // A copy is returned so the shared static EXPORT_FIELDS array stays unchanged whatever callers
    // do with the result.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  // list of fields for getFieldsSet()
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // A new unordered set of the 11 export field names is built on every call.
    Set<String> hs = new HashSet<String>();
    for (int i=0;i<EXPORT_FIELDS.length;i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  // list of conditionally ignored fields for getIgnoredFields()
  protected String[] getIgnoredFields()
  {
    // No field of this type is conditionally ignored, so the array is always empty.
    return new String[] {
    };
  }

  
}
