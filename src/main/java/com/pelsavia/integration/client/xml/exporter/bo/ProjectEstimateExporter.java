/*
 * Writes one ProjectEstimate business object as a run of XML child elements, building on a base
 * exporter that supplies the writeElement, writeNilElement and writeEnumElement helpers,
 * processXMLDate and m_sLineSeparator. exportFields casts the object and walks its 28 fields in
 * one fixed order, emitting an element only for names present in the caller's field set; fields
 * the object reports as null become nil elements. getFields and getFieldsSet hand out that same
 * 28-name list from EXPORT_FIELDS, while getBOName and getObjectId give the type name and the
 * object's identity.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectEstimateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports XML data for the specified ProjectEstimate class object.
 */
public class ProjectEstimateExporter extends ProjectEstimateBaseExporter
{

  /**
   * ProjectEstimateExporter constructor.
   * <p>
   *
   * @param session Session to associate with this object
   * @param sc SpacingCache to use for formatting XML output
   */
  public ProjectEstimateExporter(Session session,
                                 SpacingCache sc)
  {
     // Both arguments go unchanged to the base exporter; this class keeps no state of its own
     // besides its static constants.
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
    // The cast means bo must be a ProjectEstimate; any other BusinessObject raises
    // ClassCastException before the getter runs.
    return ((ProjectEstimate)bo).getObjectId();
  }

  /**
   * Method to get the name of the BO type
   */
  protected String getBOName()
  {
    // Returns the constant held in BONAME, so every instance reports the same type name,
    // "ProjectEstimate".
    return BONAME;
  }

  /**
   * Exports elements for the rest of the ProjectEstimate fields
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
    // The set only gates which elements appear; output order comes from the sequence of if blocks
    // below, so a set holding {"Units", "AdjustedUnits"} still writes AdjustedUnits first. Names
    // not matched by any block are ignored, and an empty set writes nothing. Because each block
    // names its field as a literal, a new field needs its own block here and its name in
    // EXPORT_FIELDS at the matching position.
    ProjectEstimate projectestimate = (ProjectEstimate)bo;
    if (fields.contains("AdjustedUnits"))
    {
      // Nullable fields are checked by name before the getter is called, so a null value becomes
      // an explicit nil element rather than being left out; a requested field always yields
      // exactly one element either way.
      if (projectestimate.isNull("AdjustedUnits"))
      {
        writeNilElement(ps, PADDING, "AdjustedUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "AdjustedUnits", projectestimate.getAdjustedUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("AdjustmentFactor"))
    {
      if (projectestimate.isNull("AdjustmentFactor"))
      {
        writeNilElement(ps, PADDING, "AdjustmentFactor", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "AdjustmentFactor", projectestimate.getAdjustmentFactor(), m_sLineSeparator);
      }
    }

    // Applied is one of seven fields, with IsBaseline, Method, Name, ObjectId, ProjectObjectId and
    // ResourceType, that skip the isNull check, so their getter's value goes straight to the
    // writer.
    if (fields.contains("Applied"))
    {
      writeElement(ps, PADDING, "Applied", projectestimate.getApplied(), m_sLineSeparator);
    }

    if (fields.contains("AverageProductivity"))
    {
      if (projectestimate.isNull("AverageProductivity"))
      {
        writeNilElement(ps, PADDING, "AverageProductivity", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "AverageProductivity", projectestimate.getAverageProductivity(), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (projectestimate.isNull("CreateDate"))
      {
        writeNilElement(ps, PADDING, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Date values pass through processXMLDate before writing, as do Date and LastUpdateDate
        // below; every other field hands the getter's value to the writer directly.
        writeElement(ps, PADDING, "CreateDate", processXMLDate(projectestimate.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (projectestimate.isNull("CreateUser"))
      {
        writeNilElement(ps, PADDING, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "CreateUser", projectestimate.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("Date"))
    {
      if (projectestimate.isNull("Date"))
      {
        writeNilElement(ps, PADDING, "Date", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "Date", processXMLDate(projectestimate.getDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("FunctionPointCount"))
    {
      if (projectestimate.isNull("FunctionPointCount"))
      {
        writeNilElement(ps, PADDING, "FunctionPointCount", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "FunctionPointCount", projectestimate.getFunctionPointCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, PADDING, "IsBaseline", projectestimate.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectestimate.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, PADDING, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "LastUpdateDate", processXMLDate(projectestimate.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (projectestimate.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, PADDING, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "LastUpdateUser", projectestimate.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("Method"))
    {
      // Enum-valued fields go through writeEnumElement with the enum's intValue(), so the writer
      // receives an int rather than the enum object; ResourceType below takes the same path.
      writeEnumElement(ps, PADDING, "Method", projectestimate.getMethod().intValue(), m_sLineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeElement(ps, PADDING, "Name", projectestimate.getName(), m_sLineSeparator);
    }

    if (fields.contains("Notes"))
    {
      if (projectestimate.isNull("Notes"))
      {
        writeNilElement(ps, PADDING, "Notes", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "Notes", projectestimate.getNotes(), m_sLineSeparator);
      }
    }

    if (fields.contains("ObjectId"))
    {
      // ObjectId is read with the same getter that getObjectId uses, so the exported element and
      // the identity returned by getObjectId come from one source.
      writeElement(ps, PADDING, "ObjectId", projectestimate.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      if (projectestimate.isNull("ProjectId"))
      {
        writeNilElement(ps, PADDING, "ProjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "ProjectId", projectestimate.getProjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, PADDING, "ProjectObjectId", projectestimate.getProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ResourceId"))
    {
      if (projectestimate.isNull("ResourceId"))
      {
        writeNilElement(ps, PADDING, "ResourceId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "ResourceId", projectestimate.getResourceId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceName"))
    {
      if (projectestimate.isNull("ResourceName"))
      {
        writeNilElement(ps, PADDING, "ResourceName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "ResourceName", projectestimate.getResourceName(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceObjectId"))
    {
      if (projectestimate.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, PADDING, "ResourceObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "ResourceObjectId", projectestimate.getResourceObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceType"))
    {
      writeEnumElement(ps, PADDING, "ResourceType", projectestimate.getResourceType().intValue(), m_sLineSeparator);
    }

    if (fields.contains("TotalActivities"))
    {
      if (projectestimate.isNull("TotalActivities"))
      {
        writeNilElement(ps, PADDING, "TotalActivities", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "TotalActivities", projectestimate.getTotalActivities(), m_sLineSeparator);
      }
    }

    if (fields.contains("TotalDegreeOfInfluence"))
    {
      if (projectestimate.isNull("TotalDegreeOfInfluence"))
      {
        writeNilElement(ps, PADDING, "TotalDegreeOfInfluence", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "TotalDegreeOfInfluence", projectestimate.getTotalDegreeOfInfluence(), m_sLineSeparator);
      }
    }

    if (fields.contains("UnadjustedFunctionPointCount"))
    {
      if (projectestimate.isNull("UnadjustedFunctionPointCount"))
      {
        writeNilElement(ps, PADDING, "UnadjustedFunctionPointCount", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "UnadjustedFunctionPointCount", projectestimate.getUnadjustedFunctionPointCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("Units"))
    {
      if (projectestimate.isNull("Units"))
      {
        writeNilElement(ps, PADDING, "Units", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "Units", projectestimate.getUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSCode"))
    {
      if (projectestimate.isNull("WBSCode"))
      {
        writeNilElement(ps, PADDING, "WBSCode", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "WBSCode", projectestimate.getWBSCode(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSName"))
    {
      if (projectestimate.isNull("WBSName"))
      {
        writeNilElement(ps, PADDING, "WBSName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "WBSName", projectestimate.getWBSName(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSObjectId"))
    {
      if (projectestimate.isNull("WBSObjectId"))
      {
        writeNilElement(ps, PADDING, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, PADDING, "WBSObjectId", projectestimate.getWBSObjectId(), m_sLineSeparator);
      }
    }
  }

  /**
   * Returned by getBOName; EXPORT_FIELDS below lists the same 28 names that exportFields checks,
   * in the same order, so the two must be edited together.
   */
  private static final String BONAME="ProjectEstimate";

  // all the fields in the right order
  private static final String[] EXPORT_FIELDS = { 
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
    "WBSObjectId"
  };

  // list of fields for getFields()
  public String[] getFields()
  {
    // EXPORT_FIELDS is copied into a fresh array so a caller that edits the returned array cannot
    // change the shared static list; with 28 names, arraycopy moves entries 0 through 27.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  // list of fields for getFieldsSet()
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // A new HashSet is built on every call, so callers may modify it without touching
    // EXPORT_FIELDS; a HashSet keeps no order, so code needing the export order should use
    // getFields instead. The method declares BusinessObjectException but nothing in its body
    // throws it.
    Set<String> hs = new HashSet<String>();
    for (int i=0;i<EXPORT_FIELDS.length;i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  // list of conditionally ignored fields for getIgnoredFields()
  protected String[] getIgnoredFields()
  {
    // An empty array: no ProjectEstimate field is listed as conditionally ignored.
    return new String[] {
    };
  }

  
}
