/*
 * Writes one ProjectIssue's requested fields as a run of child elements, always in one fixed
 * order, whatever order the requested names come in. The protected overrides supply the pieces the
 * ProjectIssueBaseExporter superclass asks for: getBOName gives the element name, getObjectId
 * reads the id, and exportFields writes the field values. getFields and getFieldsSet publish
 * EXPORT_FIELDS, and getIgnoredFields returns the single name held in IGNORED_FIELDS. The
 * three-argument constructor also stores a map of UDFValue lists keyed by ObjectId through the
 * inherited setUDFValueMap. EXPORT_FIELDS and the branches of exportFields are separate lists that
 * must be kept matching by hand.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectIssueBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectIssueExporter
  extends ProjectIssueBaseExporter
{
  /**
   * Constant name returned by getBOName for every ProjectIssue this exporter handles.
   */
  private final static String BONAME = "ProjectIssue";


  /**
   * This form never calls setUDFValueMap, so whatever UDF map the superclass holds is left as it
   * was.
   */
  public ProjectIssueExporter(Session session, 
                      SpacingCache sc)
  {
    super(session, sc);
  }
  
  public ProjectIssueExporter(Session session, 
          SpacingCache sc,
          Map<ObjectId, List<UDFValue>> hmUDFValue)
  { 
    // Java requires the this(...) delegation to come first, so the superclass is built with the
    // session and spacing cache before the UDF map is attached.
    this(session, sc);
    setUDFValueMap(hmUDFValue);
  }

  /**
   * The cast is unchecked: any BusinessObject that is not a ProjectIssue makes this throw
   * ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
  throws BusinessObjectException
  {
    return ((ProjectIssue) bo).getObjectId();
  }


  protected String getBOName()
  {
    return BONAME;
  }


  /**
   * Only names present in fields are written, and the order of the branches below fixes the output
   * order. For example, {"Name", "ActivityId"} writes ActivityId first and then Name. An empty set
   * writes nothing, and any name with no branch here is skipped without error.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
  throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast rests on the same assumption as getObjectId: only ProjectIssue objects reach this
    // exporter.
    ProjectIssue projectIssue = (ProjectIssue) bo;
    
    // Currently this filters the fields to only those that
    // can possibly exist.
 

    if (fields.contains("ActivityId")) {
      // Fields with no isNull check pass the getter's result straight to writeElement, with no nil
      // element.
      writeElement(ps, strPadding, "ActivityId", projectIssue.getActivityId(), m_sLineSeparator);
    }

 
    if (fields.contains("ActivityName")) {
      writeElement(ps, strPadding, "ActivityName", projectIssue.getActivityName(), m_sLineSeparator);
    }

 
    if (fields.contains("ActivityObjectId")) {
      // For nullable fields, isNull is asked first, and a nil element is written instead of
      // calling the getter. Twelve branches here follow this pattern.
      if (projectIssue.isNull("ActivityObjectId")) { 
        writeNilElement(ps, strPadding, "ActivityObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ActivityObjectId", projectIssue.getActivityObjectId(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("ActualValue")) {
      if (projectIssue.isNull("ActualValue")) { 
        writeNilElement(ps, strPadding, "ActualValue", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ActualValue", projectIssue.getActualValue(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("CreateDate")) {
      if (projectIssue.isNull("CreateDate")) { 
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        // Date fields go through processXMLDate before writing, while numbers, ids and strings are
        // passed unchanged.
        writeElement(ps, strPadding, "CreateDate", 
        		processXMLDate(projectIssue.getCreateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", projectIssue.getCreateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("DateIdentified")) {
      if (projectIssue.isNull("DateIdentified")) { 
        writeNilElement(ps, strPadding, "DateIdentified", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "DateIdentified", 
        		processXMLDate(projectIssue.getDateIdentified()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("IdentifiedBy")) {
      writeElement(ps, strPadding, "IdentifiedBy", projectIssue.getIdentifiedBy(), m_sLineSeparator);
    }

 
    if (fields.contains("IsBaseline")) {
      writeElement(ps, strPadding, "IsBaseline", projectIssue.getIsBaseline(), m_sLineSeparator);
    }

 
    if (fields.contains("LastUpdateDate")) {
      if (projectIssue.isNull("LastUpdateDate")) { 
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate", 
        		processXMLDate(projectIssue.getLastUpdateDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", projectIssue.getLastUpdateUser(), m_sLineSeparator);
    }

 
    if (fields.contains("LowerThreshold")) {
      if (projectIssue.isNull("LowerThreshold")) { 
        writeNilElement(ps, strPadding, "LowerThreshold", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LowerThreshold", projectIssue.getLowerThreshold(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("Name")) {
      writeElement(ps, strPadding, "Name", projectIssue.getName(), m_sLineSeparator);
    }

 
    if (fields.contains("Notes")) {
      writeElement(ps, strPadding, "Notes", projectIssue.getNotes(), m_sLineSeparator);
    }

 
    if (fields.contains("OBSName")) {
      writeElement(ps, strPadding, "OBSName", projectIssue.getOBSName(), m_sLineSeparator);
    }

 
    if (fields.contains("OBSObjectId")) {
      // OBSObjectId is written without an isNull check, unlike ActivityObjectId and
      // ResourceObjectId.
      writeElement(ps, strPadding, "OBSObjectId", projectIssue.getOBSObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", projectIssue.getObjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("Priority")) {
      // Enum fields write the value's getDescription() text through writeEnumElement rather than
      // the value itself.
      writeEnumElement(ps, strPadding, "Priority", projectIssue.getPriority().getDescription(), m_sLineSeparator);
    }

 
    if (fields.contains("ProjectId")) {
      writeElement(ps, strPadding, "ProjectId", projectIssue.getProjectId(), m_sLineSeparator);
    }

 
    if (fields.contains("ProjectName")) {
      writeElement(ps, strPadding, "ProjectName", projectIssue.getProjectName(), m_sLineSeparator);
    }

 
    if (fields.contains("ProjectObjectId")) {
      writeElement(ps, strPadding, "ProjectObjectId", projectIssue.getProjectObjectId(), m_sLineSeparator);
    }

 
    // The isNull check uses the same string as the element name, so renaming one without the other
    // breaks the nil test.
    if (fields.contains("ProjectThresholdObjectId")) {
      if (projectIssue.isNull("ProjectThresholdObjectId")) { 
        writeNilElement(ps, strPadding, "ProjectThresholdObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ProjectThresholdObjectId", projectIssue.getProjectThresholdObjectId(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("RawTextNote")) {
      writeElement(ps, strPadding, "RawTextNote", projectIssue.getRawTextNote(), m_sLineSeparator);
    }

 
    if (fields.contains("ResolutionDate")) {
      if (projectIssue.isNull("ResolutionDate")) { 
        writeNilElement(ps, strPadding, "ResolutionDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ResolutionDate", 
        		processXMLDate(projectIssue.getResolutionDate()), m_sLineSeparator);
      }
    }

 
    if (fields.contains("ResourceId")) {
      writeElement(ps, strPadding, "ResourceId", projectIssue.getResourceId(), m_sLineSeparator);
    }

 
    if (fields.contains("ResourceName")) {
      writeElement(ps, strPadding, "ResourceName", projectIssue.getResourceName(), m_sLineSeparator);
    }

 
    if (fields.contains("ResourceObjectId")) {
      if (projectIssue.isNull("ResourceObjectId")) { 
        writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ResourceObjectId", projectIssue.getResourceObjectId(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("Status")) {
      // Status is handled like Priority: its description text goes through writeEnumElement.
      writeEnumElement(ps, strPadding, "Status", projectIssue.getStatus().getDescription(), m_sLineSeparator);
    }

 
    if (fields.contains("ThresholdParameterObjectId")) {
      if (projectIssue.isNull("ThresholdParameterObjectId")) { 
        writeNilElement(ps, strPadding, "ThresholdParameterObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ThresholdParameterObjectId", projectIssue.getThresholdParameterObjectId(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("UpperThreshold")) {
      if (projectIssue.isNull("UpperThreshold")) { 
        writeNilElement(ps, strPadding, "UpperThreshold", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "UpperThreshold", projectIssue.getUpperThreshold(), m_sLineSeparator);
      }
    }

 
    if (fields.contains("WBSCode")) {
      writeElement(ps, strPadding, "WBSCode", projectIssue.getWBSCode(), m_sLineSeparator);
    }

 
    if (fields.contains("WBSName")) {
      writeElement(ps, strPadding, "WBSName", projectIssue.getWBSName(), m_sLineSeparator);
    }

 
    if (fields.contains("WBSObjectId")) {
      if (projectIssue.isNull("WBSObjectId")) { 
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "WBSObjectId", projectIssue.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }


  /**
   * The 33 names here match the exportFields branches one for one and in the same order. A name
   * added here without a branch would be advertised by getFields but never written.
   */
  private final static String[] EXPORT_FIELDS = {
        "ActivityId",	
        "ActivityName",	
        "ActivityObjectId",	
        "ActualValue",	
        "CreateDate",	
        "CreateUser",	
        "DateIdentified",	
        "IdentifiedBy",	
        "IsBaseline",	
        "LastUpdateDate",	
        "LastUpdateUser",	
        "LowerThreshold",	
        "Name",	
        "Notes",	
        "OBSName",	
        "OBSObjectId",	
        "ObjectId",	
        "Priority",	
        "ProjectId",	
        "ProjectName",	
        "ProjectObjectId",	
        "ProjectThresholdObjectId",	
        "RawTextNote",	
        "ResolutionDate",	
        "ResourceId",	
        "ResourceName",	
        "ResourceObjectId",	
        "Status",	
        "ThresholdParameterObjectId",	
        "UpperThreshold",	
        "WBSCode",	
        "WBSName",	
        "WBSObjectId"	
      };


  /**
   * Returns a fresh copy, so a caller that changes the array cannot alter the shared static list.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * Builds a new HashSet on each call, so callers may change it freely. It does not keep the
   * array's order, and since the 33 names are distinct, its size is 33.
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
   * The one property name reported as ignored for this object type.
   */
  private final String[] IGNORED_FIELDS = {
    "UDFTypesAssigned"};


  /**
   * Copies the array, like getFields, so the instance array is never handed out directly.
   */
  protected String[] getIgnoredFields() 
  {
    int iNumFields = IGNORED_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

}
