/*
 * Writes selected fields of one project risk record as XML-style elements, using write helpers,
 * processXMLDate and m_sLineSeparator inherited from its base exporter. A caller takes names from
 * getFields or getFieldsSet, picks the ones it wants, and passes them with a stream and an indent
 * string to exportFields, which writes one element per requested name. getIgnoredFields reports
 * the one field name this exporter does not write. The three-argument constructor also hands a UDF
 * value map, keyed by object id, to the base class through setUDFValueMap.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectRiskBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each exportable field appears in two places, EXPORT_FIELDS and a matching branch of
 * exportFields. A new field needs both: without the branch it is offered but never written, and
 * without the array entry getFields never offers it.
 */
public class ProjectRiskExporter
  extends ProjectRiskBaseExporter
{
  private static final String BONAME = "ProjectRisk";

  public ProjectRiskExporter(Session session,
    SpacingCache sc)
  {
    super(session,sc);
  }

  public ProjectRiskExporter(Session session,
    SpacingCache sc,
    Map<ObjectId,List<UDFValue>> hmUDFValue)
  {
    // Delegates to the two-argument constructor first, so the base class is built before the map
    // is stored.
    this(session,sc);
    setUDFValueMap(hmUDFValue);
  }

  /**
   * The cast is unchecked, so any business object that is not a ProjectRisk throws
   * ClassCastException here.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ProjectRisk)bo).getObjectId();
  }

  /**
   * Returns the constant "ProjectRisk" from BONAME.
   */
  protected String getBOName()
  {
    return BONAME;
  }

  protected void exportFields(PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Uses the same unchecked cast as getObjectId, so a wrong type fails here before anything
    // reaches ps.
    ProjectRisk projectrisk = (ProjectRisk)bo;

    // Output order follows the order of these blocks, not the iteration order of fields. For
    // fields {"Name", "CreateDate"}, CreateDate is written first and then Name. Names without a
    // block below are ignored, and an empty set writes nothing. Blocks that test isNull write a
    // nil element for an unset value instead of calling the getter.
    if (fields.contains("CreateDate"))
    {
      if (projectrisk.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Date values pass through processXMLDate before writeElement receives them. This holds
        // for DateIdentified, ImpactDate and LastUpdateDate too.
        writeElement(ps, strPadding, "CreateDate", processXMLDate(projectrisk.getCreateDate()), m_sLineSeparator);
      }
    }

    // This field, and the others without an isNull block, passes the getter's result straight to
    // writeElement.
    if (fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", projectrisk.getCreateUser(), m_sLineSeparator);
    }

    if (fields.contains("DateIdentified"))
    {
      writeElement(ps, strPadding, "DateIdentified", processXMLDate(projectrisk.getDateIdentified()), m_sLineSeparator);
    }

    if (fields.contains("Description"))
    {
      writeElement(ps, strPadding, "Description", projectrisk.getDescription(), m_sLineSeparator);
    }

    if (fields.contains("ExposureExpenses"))
    {
      if (projectrisk.isNull("ExposureExpenses"))
      {
        writeNilElement(ps, strPadding, "ExposureExpenses", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExposureExpenses", projectrisk.getExposureExpenses(), m_sLineSeparator);
      }
    }

    if (fields.contains("ExposureLaborUnits"))
    {
      if (projectrisk.isNull("ExposureLaborUnits"))
      {
        writeNilElement(ps, strPadding, "ExposureLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExposureLaborUnits", projectrisk.getExposureLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ExposureMaterialUnits"))
    {
      if (projectrisk.isNull("ExposureMaterialUnits"))
      {
        writeNilElement(ps, strPadding, "ExposureMaterialUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExposureMaterialUnits", projectrisk.getExposureMaterialUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ExposureNonLaborUnits"))
    {
      if (projectrisk.isNull("ExposureNonLaborUnits"))
      {
        writeNilElement(ps, strPadding, "ExposureNonLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExposureNonLaborUnits", projectrisk.getExposureNonLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactDate"))
    {
      if (projectrisk.isNull("ImpactDate"))
      {
        writeNilElement(ps, strPadding, "ImpactDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactDate", processXMLDate(projectrisk.getImpactDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactExpenses"))
    {
      if (projectrisk.isNull("ImpactExpenses"))
      {
        writeNilElement(ps, strPadding, "ImpactExpenses", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactExpenses", projectrisk.getImpactExpenses(), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactLaborUnits"))
    {
      if (projectrisk.isNull("ImpactLaborUnits"))
      {
        writeNilElement(ps, strPadding, "ImpactLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactLaborUnits", projectrisk.getImpactLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactMaterialUnits"))
    {
      if (projectrisk.isNull("ImpactMaterialUnits"))
      {
        writeNilElement(ps, strPadding, "ImpactMaterialUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactMaterialUnits", projectrisk.getImpactMaterialUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactNonLaborUnits"))
    {
      if (projectrisk.isNull("ImpactNonLaborUnits"))
      {
        writeNilElement(ps, strPadding, "ImpactNonLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactNonLaborUnits", projectrisk.getImpactNonLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("ImpactProbability"))
    {
      if (projectrisk.isNull("ImpactProbability"))
      {
        writeNilElement(ps, strPadding, "ImpactProbability", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ImpactProbability", projectrisk.getImpactProbability(), m_sLineSeparator);
      }
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline", projectrisk.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectrisk.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectrisk.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", projectrisk.getLastUpdateUser(), m_sLineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", projectrisk.getName(), m_sLineSeparator);
    }

    if (fields.contains("OBSName"))
    {
      writeElement(ps, strPadding, "OBSName", projectrisk.getOBSName(), m_sLineSeparator);
    }

    if (fields.contains("OBSObjectId"))
    {
      writeElement(ps, strPadding, "OBSObjectId", projectrisk.getOBSObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", projectrisk.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("Priority"))
    {
      // Priority is an enum, so its getDescription text is written through writeEnumElement rather
      // than the enum value itself.
      writeEnumElement(ps, strPadding, "Priority", projectrisk.getPriority().getDescription(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", projectrisk.getProjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectName"))
    {
      writeElement(ps, strPadding, "ProjectName", projectrisk.getProjectName(), m_sLineSeparator);
    }

    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, strPadding, "ProjectObjectId", projectrisk.getProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ResourceId"))
    {
      writeElement(ps, strPadding, "ResourceId", projectrisk.getResourceId(), m_sLineSeparator);
    }

    if (fields.contains("ResourceName"))
    {
      writeElement(ps, strPadding, "ResourceName", projectrisk.getResourceName(), m_sLineSeparator);
    }

    if (fields.contains("ResourceObjectId"))
    {
      if (projectrisk.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceObjectId", projectrisk.getResourceObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("RiskControlPlan"))
    {
      writeElement(ps, strPadding, "RiskControlPlan", projectrisk.getRiskControlPlan(), m_sLineSeparator);
    }

    if (fields.contains("RiskTypeObjectId"))
    {
      if (projectrisk.isNull("RiskTypeObjectId"))
      {
        writeNilElement(ps, strPadding, "RiskTypeObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "RiskTypeObjectId", projectrisk.getRiskTypeObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("Status"))
    {
      // Handled like Priority: the description text of the enum is what gets written.
      writeEnumElement(ps, strPadding, "Status", projectrisk.getStatus().getDescription(), m_sLineSeparator);
    }

    if (fields.contains("Type"))
    {
      writeElement(ps, strPadding, "Type", projectrisk.getType(), m_sLineSeparator);
    }

    if (fields.contains("WBSCode"))
    {
      writeElement(ps, strPadding, "WBSCode", projectrisk.getWBSCode(), m_sLineSeparator);
    }

    if (fields.contains("WBSName"))
    {
      writeElement(ps, strPadding, "WBSName", projectrisk.getWBSName(), m_sLineSeparator);
    }

    if (fields.contains("WBSObjectId"))
    {
      if (projectrisk.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId", projectrisk.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }

  /**
   * Holds 35 names in the same order as the exportFields blocks. Passing the whole set from
   * getFieldsSet to exportFields therefore writes every one of them.
   */
  private static final String[] EXPORT_FIELDS =
  {
    "CreateDate",
    "CreateUser",
    "DateIdentified",
    "Description",
    "ExposureExpenses",
    "ExposureLaborUnits",
    "ExposureMaterialUnits",
    "ExposureNonLaborUnits",
    "ImpactDate",
    "ImpactExpenses",
    "ImpactLaborUnits",
    "ImpactMaterialUnits",
    "ImpactNonLaborUnits",
    "ImpactProbability",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "OBSName",
    "OBSObjectId",
    "ObjectId",
    "Priority",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "RiskControlPlan",
    "RiskTypeObjectId",
    "Status",
    "Type",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
  };

  /**
   * Returns a fresh copy, so a caller that edits the returned array cannot change the static
   * EXPORT_FIELDS shared by all instances.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }

  /**
   * Builds a new HashSet from EXPORT_FIELDS on each call. Callers may change the set without
   * affecting other calls. Its lack of order does not matter, because exportFields fixes the
   * output order itself.
   */
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();

    for (int i = 0; i < EXPORT_FIELDS.length ; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }

  /**
   * Lists the field names this exporter leaves out. Unlike EXPORT_FIELDS, this array belongs to
   * each instance rather than being static.
   */
  private final String[] IGNORED_FIELDS =
  {
    "UDFTypesAssigned"
  };

  /**
   * Copies the array for the same reason as getFields: callers must not be able to alter
   * IGNORED_FIELDS through the returned array.
   */
  protected String[] getIgnoredFields()
  {
    int iNumFields = IGNORED_FIELDS.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }
}
