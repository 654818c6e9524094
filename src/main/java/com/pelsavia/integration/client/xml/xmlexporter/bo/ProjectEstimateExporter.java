/*
 * Writes a chosen subset of a project estimate's fields to a PrintStream as XML elements, one
 * element per field. It also reports which field names it can export. The field names are a fixed
 * list in EXPORT_FIELDS. exportFields tests each name against the caller's set and writes the
 * fields in the same order as that list. For most numeric, date and object-id fields, a null value
 * produces a nil element instead of a value element. Each line ends with the inherited
 * m_sLineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectEstimateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Project Estimate Exporter
 */
public class ProjectEstimateExporter extends ProjectEstimateBaseExporter
{
  /**
   * Business object name that getBOName returns; it matches the object name this exporter handles.
   */
  private static final String BONAME = "ProjectEstimate";

  /**
   * Constructs a new Project Estimate exporter
   * @param s the Session to read data from
   * @param sc the SpacingCache to use
   */
  public ProjectEstimateExporter(Session s, SpacingCache sc)
  {
    // Passes the session and spacing cache to the base exporter. This class keeps no instance
    // state of its own.
    super(s, sc);
  }

  /**
   * Gets the objectId of a project estimate
   * @param bo the project estimate to process
   * @return the ObjectId of the project estimate
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast assumes the caller passes a ProjectEstimate; any other BusinessObject subtype
    // throws ClassCastException here.
    return (((ProjectEstimate)bo).getObjectId());
  }

  /**
   * Gets the name of the Project Estimate business object
   * @return the business object name
   */
  protected String getBOName()
  {
    // Returns the shared constant, so every instance reports the same name.
    return (BONAME);
  }

  /**
   * Exports the fields of a project estimate
   * @param ps the PrintStream to write to
   * @param bo the project estimate to export
   * @param fields the fields to export
   * @param strPadding the padding to use
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
    Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Uses the same cast as getObjectId, so a non-ProjectEstimate object fails before any element
    // is written.
    ProjectEstimate projectestimate = (ProjectEstimate)bo;

    // Each field block writes only when its name is in the caller's set, so an empty set writes
    // nothing. Element order comes from the order of these blocks, not from the set's iteration
    // order. For example, a set holding {"Units", "AdjustedUnits"} still writes AdjustedUnits
    // first.
    if (fields.contains("AdjustedUnits"))
    {
      // The isNull check comes before the getter, so an unset value becomes a nil element and its
      // getter is not called.
      if (projectestimate.isNull("AdjustedUnits"))
      {
        writeNilElement(ps, strPadding, "AdjustedUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "AdjustedUnits", 
          projectestimate.getAdjustedUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("AdjustmentFactor"))
    {
      if (projectestimate.isNull("AdjustmentFactor"))
      {
        writeNilElement(ps, strPadding, "AdjustmentFactor", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "AdjustmentFactor", 
          projectestimate.getAdjustmentFactor(), m_sLineSeparator);
      }
    }

    // Applied has no nil branch; whatever getApplied returns goes straight to writeElement.
    if (fields.contains("Applied"))
    {
      writeElement(ps, strPadding, "Applied", 
        projectestimate.getApplied(), m_sLineSeparator);
    }

    if (fields.contains("AverageProductivity"))
    {
      if (projectestimate.isNull("AverageProductivity"))
      {
        writeNilElement(ps, strPadding, "AverageProductivity", 
          m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "AverageProductivity", 
          projectestimate.getAverageProductivity(), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (projectestimate.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Date values go through processXMLDate before writing, so the element text is whatever
        // that conversion produces, not the raw date object.
        writeElement(ps, strPadding, "CreateDate", 
          processXMLDate(projectestimate.getCreateDate()), m_sLineSeparator);
      }
    }

    // CreateUser and the other text fields below, such as Name, Notes, ProjectId and the WBS and
    // resource names, are written without an isNull check.
    if (fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", 
        projectestimate.getCreateUser(), m_sLineSeparator);
    }

    if (fields.contains("Date"))
    {
      if (projectestimate.isNull("Date"))
      {
        writeNilElement(ps, strPadding, "Date", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "Date", 
          processXMLDate(projectestimate.getDate()), m_sLineSeparator);
      }
    }

    // FunctionPointCount, TotalActivities, TotalDegreeOfInfluence and UnadjustedFunctionPointCount
    // use the same pattern: a nil element when isNull reports true, and the getter value
    // otherwise.
    if (fields.contains("FunctionPointCount"))
    {
      if (projectestimate.isNull("FunctionPointCount"))
      {
        writeNilElement(ps, strPadding, "FunctionPointCount", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "FunctionPointCount", 
          projectestimate.getFunctionPointCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline", 
        projectestimate.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectestimate.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", 
          processXMLDate(projectestimate.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", 
        projectestimate.getLastUpdateUser(), m_sLineSeparator);
    }

    if (fields.contains("Method"))
    {
      // Method is written through writeEnumElement using the value's description text, not the
      // enum value itself, and it has no nil branch.
      writeEnumElement(ps, strPadding, "Method", 
        projectestimate.getMethod().getDescription(), m_sLineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", 
        projectestimate.getName(), m_sLineSeparator);
    }

    if (fields.contains("Notes"))
    {
      writeElement(ps, strPadding, "Notes", 
        projectestimate.getNotes(), m_sLineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      // ObjectId is written with plain writeElement and no nil branch, unlike ResourceObjectId and
      // WBSObjectId further down.
      writeElement(ps, strPadding, "ObjectId", 
        projectestimate.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", 
        projectestimate.getProjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, strPadding, "ProjectObjectId", 
        projectestimate.getProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ResourceId"))
    {
      writeElement(ps, strPadding, "ResourceId", 
        projectestimate.getResourceId(), m_sLineSeparator);
    }

    if (fields.contains("ResourceName"))
    {
      writeElement(ps, strPadding, "ResourceName", 
        projectestimate.getResourceName(), m_sLineSeparator);
    }

    if (fields.contains("ResourceObjectId"))
    {
      // ResourceObjectId is nullable here, whereas ProjectObjectId above is written directly.
      if (projectestimate.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceObjectId", 
          projectestimate.getResourceObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceType"))
    {
      // ResourceType is handled like Method: its description text goes to writeEnumElement.
      writeEnumElement(ps, strPadding, "ResourceType", 
        projectestimate.getResourceType().getDescription(), m_sLineSeparator);
    }

    if (fields.contains("TotalActivities"))
    {
      if (projectestimate.isNull("TotalActivities"))
      {
        writeNilElement(ps, strPadding, "TotalActivities", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "TotalActivities", 
          projectestimate.getTotalActivities(), m_sLineSeparator);
      }
    }

    if (fields.contains("TotalDegreeOfInfluence"))
    {
      if (projectestimate.isNull("TotalDegreeOfInfluence"))
      {
        writeNilElement(ps, strPadding, "TotalDegreeOfInfluence", 
          m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "TotalDegreeOfInfluence", 
          projectestimate.getTotalDegreeOfInfluence(), m_sLineSeparator);
      }
    }

    if (fields.contains("UnadjustedFunctionPointCount"))
    {
      if (projectestimate.isNull("UnadjustedFunctionPointCount"))
      {
        writeNilElement(ps, strPadding, "UnadjustedFunctionPointCount", 
          m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "UnadjustedFunctionPointCount", 
          projectestimate.getUnadjustedFunctionPointCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("Units"))
    {
      // Units can be nil, like AdjustedUnits.
      if (projectestimate.isNull("Units"))
      {
        writeNilElement(ps, strPadding, "Units", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "Units", 
          projectestimate.getUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSCode"))
    {
      writeElement(ps, strPadding, "WBSCode", 
        projectestimate.getWBSCode(), m_sLineSeparator);
    }

    if (fields.contains("WBSName"))
    {
      writeElement(ps, strPadding, "WBSName", 
        projectestimate.getWBSName(), m_sLineSeparator);
    }

    if (fields.contains("WBSObjectId"))
    {
      // WBSObjectId is the last element written; adding a field after it means adding a block here
      // and appending its name to EXPORT_FIELDS so the two orders stay the same.
      if (projectestimate.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId", 
          projectestimate.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }

  // The exported fields, in the order exportFields() writes them
  private static final String[] EXPORT_FIELDS =
  {
    "AdjustedUnits",
    "AdjustmentFactor",
    "Applied",
    "AverageProductivity",
    "CreateDate",
    "CreateUser",
    "Date",
    "FunctionPointCount",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "Method",
    "Name",
    "Notes",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "ResourceType",
    "TotalActivities",
    "TotalDegreeOfInfluence",
    "UnadjustedFunctionPointCount",
    "Units",
    "WBSCode",
    "WBSName",
    "WBSObjectId",
  };

  /**
   * Gets the list of fields exported by this exporter
   * @return the array of fields
   */
  public String[] getFields()
  {
    // Sizes the copy from the array itself, so it holds all 28 names; adding a name to
    // EXPORT_FIELDS lengthens the result with no change here.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    // Copies into a new array so a caller that edits the returned array cannot change
    // EXPORT_FIELDS, which other calls read later.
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
    // Builds a new HashSet on each call, so callers can add or remove names without affecting
    // other calls. The 28 names are distinct, so the set holds 28 entries. Passing this set
    // unchanged to exportFields writes every field.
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
    // Returns a new zero-length array, meaning no field of this object is excluded.
    String[] s = new String[]{};
    return (s);
  }
}
