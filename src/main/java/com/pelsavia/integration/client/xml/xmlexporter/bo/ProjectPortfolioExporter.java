/*
 * Writes one ProjectPortfolio's requested fields as child elements in a fixed order, following the
 * same override pattern as the other exporters. getBOName and getObjectId identify the object,
 * exportFields writes the values, and getFields and getFieldsSet publish EXPORT_FIELDS. Only
 * CreateDate, LastUpdateDate and UserObjectId can come out as nil elements. Type is written
 * through its description text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectPortfolioBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectPortfolioExporter
  extends ProjectPortfolioBaseExporter
{
  /**
   * Constant element name returned by getBOName.
   */
  private final static String BONAME = "ProjectPortfolio";


  public ProjectPortfolioExporter(Session session, 
                      SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Unchecked cast, so any other BusinessObject type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
  throws BusinessObjectException
  {
    return ((ProjectPortfolio) bo).getObjectId();
  }


  protected String getBOName()
  {
    return BONAME;
  }


  /**
   * Names missing from fields are skipped, and names with no branch are ignored. The output order
   * follows the branches, so {"Type", "Name"} writes Name and then Type.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
  throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectPortfolio projectPortfolio = (ProjectPortfolio) bo;
    
    // Currently this filters the fields to only those that
    // can possibly exist.
 

    if (fields.contains("CreateDate")) {
      // The nullable fields call isNull first and write a nil element rather than reading the
      // getter; dates are also passed through processXMLDate.
      if (projectPortfolio.isNull("CreateDate")) { 
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CreateDate", 
        		processXMLDate(projectPortfolio.getCreateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", projectPortfolio.getCreateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("Description")) {
      writeElement(ps, strPadding, "Description", projectPortfolio.getDescription(), m_sLineSeparator);
    }

 
    if (fields.contains("IncludeClosedProjects")) {
      // The two Include flags have no isNull check and always go through writeElement.
      writeElement(ps, strPadding, "IncludeClosedProjects", projectPortfolio.getIncludeClosedProjects(), m_sLineSeparator);
    }

 
    if (fields.contains("IncludeWhatIfProjects")) {
      writeElement(ps, strPadding, "IncludeWhatIfProjects", projectPortfolio.getIncludeWhatIfProjects(), m_sLineSeparator);
    }

 
    if (fields.contains("LastUpdateDate")) {
      if (projectPortfolio.isNull("LastUpdateDate")) { 
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate", 
        		processXMLDate(projectPortfolio.getLastUpdateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", projectPortfolio.getLastUpdateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("Name")) {
      writeElement(ps, strPadding, "Name", projectPortfolio.getName(), m_sLineSeparator);
    }

 
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", projectPortfolio.getObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("Type")) {
      // Type is an enum; its getDescription() text goes through writeEnumElement.
      writeEnumElement(ps, strPadding, "Type", projectPortfolio.getType().getDescription(), m_sLineSeparator);
    }

 
    if (fields.contains("UserName")) {
      writeElement(ps, strPadding, "UserName", projectPortfolio.getUserName(), m_sLineSeparator);
    }

 
    if (fields.contains("UserObjectId")) {
      if (projectPortfolio.isNull("UserObjectId")) { 
        writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "UserObjectId", projectPortfolio.getUserObjectId(), m_sLineSeparator);
      }
    }

  }


  /**
   * The 12 names match the exportFields branches in number and order, and must be edited together
   * with them.
   */
  private final static String[] EXPORT_FIELDS = {
        "CreateDate",	
        "CreateUser",	
        "Description",	
        "IncludeClosedProjects",	
        "IncludeWhatIfProjects",	
        "LastUpdateDate",	
        "LastUpdateUser",	
        "Name",	
        "ObjectId",	
        "Type",	
        "UserName",	
        "UserObjectId"	
      };


  /**
   * Copies the array so the static list stays unchanged by callers.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * A fresh HashSet of the 12 names on each call, with no ordering.
   */
  public Set<String> getFieldsSet()
  throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();

    for (int i=0; i<EXPORT_FIELDS.length; i++) {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }


  /**
   * A new empty array: portfolios list no ignored properties.
   */
  protected String[] getIgnoredFields() 
  {
    return new String[0];
  }

}
