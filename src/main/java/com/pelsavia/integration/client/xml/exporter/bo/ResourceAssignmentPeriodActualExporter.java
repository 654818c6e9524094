/*
 * Writes chosen fields of a ResourceAssignmentPeriodActual business object to a PrintStream as XML
 * elements, one element for each requested name. The class extends
 * ResourceAssignmentPeriodActualBaseExporter and supplies the object id, the type name, the
 * thirteen exportable field names and the code that writes each one. EXPORT_FIELDS feeds both
 * getFields and getFieldsSet. exportFields sets the output order by the sequence of its checks,
 * not by the order of the set it receives.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceAssignmentPeriodActualBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceAssignmentPeriodActualExporter
  extends ResourceAssignmentPeriodActualBaseExporter
{
  private static final String BONAME = "ResourceAssignmentPeriodActual";

  /**
   * Only forwards the session and spacing cache to the base exporter. This class keeps no instance
   * state of its own.
   */
  public ResourceAssignmentPeriodActualExporter(Session s, SpacingCache sc)
  {
    super(s, sc);
  }

  /**
   * The cast assumes the caller passes this object type; any other type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceAssignmentPeriodActual) bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Each known name present in fields produces one element at the strPadding indent. Names it does
   * not check for are skipped, and an empty set writes nothing. Example: fields {"WBSObjectId",
   * "ActualCost"} with a null cost writes a nil ActualCost element first, then WBSObjectId.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                              Set<String> fields, String strPadding) throws
    ServerException, NetworkException, BusinessObjectException
  {

    ResourceAssignmentPeriodActual resourceassignmentperiodactual = (
      ResourceAssignmentPeriodActual) bo;

    // IsBaseline and the ids ActivityObjectId, FinancialPeriodObjectId, ProjectObjectId and
    // ResourceAssignmentObjectId are written without an isNull test. The getter's value goes
    // straight to writeElement.
    if (fields.contains("ActivityObjectId"))
    {
      writeElement(ps, strPadding, "ActivityObjectId",
                   resourceassignmentperiodactual.getActivityObjectId(),
                   m_sLineSeparator);
    }

    // Cost and units use the nullable pattern: a null value becomes a nil element instead of a
    // number.
    if (fields.contains("ActualCost"))
    {
      if (resourceassignmentperiodactual.isNull("ActualCost"))
      {
        writeNilElement(ps, strPadding, "ActualCost", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ActualCost",
                     resourceassignmentperiodactual.getActualCost(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("ActualUnits"))
    {
      if (resourceassignmentperiodactual.isNull("ActualUnits"))
      {
        writeNilElement(ps, strPadding, "ActualUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ActualUnits",
                     resourceassignmentperiodactual.getActualUnits(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (resourceassignmentperiodactual.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates are converted by processXMLDate before writing, and only the non-null branch calls
        // it.
        writeElement(ps, strPadding, "CreateDate",
                     processXMLDate(resourceassignmentperiodactual.
                                    getCreateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (resourceassignmentperiodactual.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser",
                     resourceassignmentperiodactual.getCreateUser(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("FinancialPeriodObjectId"))
    {
      writeElement(ps, strPadding, "FinancialPeriodObjectId",
                   resourceassignmentperiodactual.getFinancialPeriodObjectId(),
                   m_sLineSeparator);
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline",
                   resourceassignmentperiodactual.getIsBaseline(),
                   m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (resourceassignmentperiodactual.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate",
                     processXMLDate(resourceassignmentperiodactual.
                                    getLastUpdateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (resourceassignmentperiodactual.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser",
                     resourceassignmentperiodactual.getLastUpdateUser(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, strPadding, "ProjectObjectId",
                   resourceassignmentperiodactual.getProjectObjectId(),
                   m_sLineSeparator);
    }

    if (fields.contains("ResourceAssignmentObjectId"))
    {
      writeElement(ps, strPadding, "ResourceAssignmentObjectId",
                   resourceassignmentperiodactual.getResourceAssignmentObjectId(),
                   m_sLineSeparator);
    }

    // isNull is tested before getResourceType, so intValue is only called when a type is present.
    // A null type produces a nil element.
    if (fields.contains("ResourceType"))
    {
      if (resourceassignmentperiodactual.isNull("ResourceType"))
      {
        writeNilElement(ps, strPadding, "ResourceType", m_sLineSeparator);
      }
      else
      {
        writeEnumElement(ps, strPadding, "ResourceType",
                         resourceassignmentperiodactual.getResourceType().
                         intValue(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSObjectId"))
    {
      if (resourceassignmentperiodactual.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId",
                     resourceassignmentperiodactual.getWBSObjectId(),
                     m_sLineSeparator);
      }
    }

  }

  /**
   * Thirteen names, each matched by a check in exportFields. Keep the strings identical, or the
   * field will be listed but never written.
   */
  private static final String[] EXPORT_FIELDS = new String[]
    {
    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "CreateDate",
    "CreateUser",
    "FinancialPeriodObjectId",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectObjectId",
    "ResourceAssignmentObjectId",
    "ResourceType",
    "WBSObjectId",

  };

  /**
   * Returns a copy of all 13 entries, so callers cannot alter the shared static list.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new HashSet on each call. Passing it to exportFields writes every field, in the
   * method's fixed order.
   */
  public Set<String> getFieldsSet() throws
    BusinessObjectException
  {
    Set<String> hs = new HashSet<String> ();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }

  /**
   * Returns a new empty array, so nothing is excluded for this object type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]
      {};
  }

}
