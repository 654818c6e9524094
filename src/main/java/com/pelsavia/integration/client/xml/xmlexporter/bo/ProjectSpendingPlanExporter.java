/*
 * Writes selected fields of one project spending plan as XML-style elements, using helpers
 * inherited from its base exporter. The caller passes a stream, a set of names drawn from
 * getFields or getFieldsSet, and an indent string to exportFields. That method writes each
 * requested name in the fixed order of its blocks. There is no UDF map constructor here, and
 * getIgnoredFields reports no excluded fields.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectSpendingPlanBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exportable fields live both in EXPORT_FIELDS and in a branch of exportFields, and the two lists
 * must stay matched one for one.
 */
public class ProjectSpendingPlanExporter
  extends ProjectSpendingPlanBaseExporter
{
  private static final String BONAME = "ProjectSpendingPlan";

  public ProjectSpendingPlanExporter(Session session,
    SpacingCache sc)
  {
    super(session,sc);
  }

  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast is unchecked, so a business object of any other type throws ClassCastException.
    return ((ProjectSpendingPlan)bo).getObjectId();
  }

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
    // Requested names are written in the order of the blocks below, whatever order the set
    // iterates in. Unknown names are skipped, and an empty set writes nothing. Blocks guarded by
    // isNull write a nil element for unset values, such as BenefitPlan or SpendingPlan, instead of
    // reading the getter.
    ProjectSpendingPlan projectspendingplan = (ProjectSpendingPlan)bo;

    if (fields.contains("BenefitPlan"))
    {
      if (projectspendingplan.isNull("BenefitPlan"))
      {
        writeNilElement(ps, strPadding, "BenefitPlan", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "BenefitPlan", projectspendingplan.getBenefitPlan(), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateDate"))
    {
      if (projectspendingplan.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(projectspendingplan.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", projectspendingplan.getCreateUser(), m_sLineSeparator);
    }

    // Date goes through processXMLDate like CreateDate, but without an isNull block, so the
    // getter's result is always passed on.
    if (fields.contains("Date"))
    {
      writeElement(ps, strPadding, "Date", processXMLDate(projectspendingplan.getDate()), m_sLineSeparator);
    }

    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline", projectspendingplan.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (projectspendingplan.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectspendingplan.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", projectspendingplan.getLastUpdateUser(), m_sLineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", projectspendingplan.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", projectspendingplan.getProjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectObjectId"))
    {
      if (projectspendingplan.isNull("ProjectObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectObjectId", projectspendingplan.getProjectObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("SpendingPlan"))
    {
      if (projectspendingplan.isNull("SpendingPlan"))
      {
        writeNilElement(ps, strPadding, "SpendingPlan", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "SpendingPlan", projectspendingplan.getSpendingPlan(), m_sLineSeparator);
      }
    }

    if (fields.contains("WBSCode"))
    {
      writeElement(ps, strPadding, "WBSCode", projectspendingplan.getWBSCode(), m_sLineSeparator);
    }

    if (fields.contains("WBSName"))
    {
      writeElement(ps, strPadding, "WBSName", projectspendingplan.getWBSName(), m_sLineSeparator);
    }

    if (fields.contains("WBSObjectId"))
    {
      if (projectspendingplan.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId", projectspendingplan.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }

  /**
   * Holds 14 names matching the exportFields blocks one for one and in the same order. The full
   * set from getFieldsSet therefore writes every field.
   */
  private static final String[] EXPORT_FIELDS =
  {
    "BenefitPlan",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "SpendingPlan",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
  };

  /**
   * Returns a fresh copy, so callers cannot modify the static EXPORT_FIELDS.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }

  /**
   * Builds a new set on each call. Its unordered iteration does not affect output, because
   * exportFields decides the order.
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
   * Returns an empty array created anew on each call, meaning no field of this object is excluded.
   */
  protected String[] getIgnoredFields()
  {
    String[] fields = {};

    return fields;
  }
}
