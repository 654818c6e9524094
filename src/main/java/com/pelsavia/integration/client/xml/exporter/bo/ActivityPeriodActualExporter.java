/*
 * Writes the requested fields of one ActivityPeriodActual business object as XML elements through
 * the element writers inherited from its base exporter. The object is cast once, and each field
 * name in the requested set is then matched against a fixed sequence of checks that mirrors
 * EXPORT_FIELDS, so output order is always the order of that list. Most fields are nullable and
 * produce a nil element when isNull reports them unset. The two ID fields and IsBaseline, along
 * with ProjectObjectId, are written directly with no null check. getFields and getFieldsSet return
 * fresh copies of the field list, so no caller shares or modifies the static array.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityPeriodActualBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityPeriodActualExporter extends ActivityPeriodActualBaseExporter
{
  public ActivityPeriodActualExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast assumes only ActivityPeriodActual objects reach this exporter; another type throws
   * ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
       throws BusinessObjectException
  {
    return ((ActivityPeriodActual)bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Fields that are requested but not tested below are silently skipped. For example, fields =
   * {"CreateDate", "ActualLaborCost"}, with CreateDate unset, writes a valued ActualLaborCost
   * element first, then a nil CreateDate element, because the checks run in list order, not set
   * order.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                                              Set<String> fields,
                                              String strPadding)
       throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityPeriodActual activityperiodactual = (ActivityPeriodActual)bo;

    // ActivityObjectId is written without an isNull check, so the getter's result is always
    // emitted as a value element.
    if (fields.contains( "ActivityObjectId" ) )
    {
      writeElement( ps, strPadding, "ActivityObjectId", activityperiodactual.getActivityObjectId(), m_sLineSeparator);
    }

    // From here on, each nullable field is checked with isNull before its getter is called. An
    // unset value becomes a nil element, and no value element is written for it.
    if (fields.contains( "ActualExpenseCost" ) )
    {
      if (activityperiodactual.isNull("ActualExpenseCost"))
      {
        writeNilElement( ps, strPadding, "ActualExpenseCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualExpenseCost", activityperiodactual.getActualExpenseCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActualLaborCost" ) )
    {
      if (activityperiodactual.isNull("ActualLaborCost"))
      {
        writeNilElement( ps, strPadding, "ActualLaborCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualLaborCost", activityperiodactual.getActualLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActualLaborUnits" ) )
    {
      if (activityperiodactual.isNull("ActualLaborUnits"))
      {
        writeNilElement( ps, strPadding, "ActualLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualLaborUnits", activityperiodactual.getActualLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActualMaterialCost" ) )
    {
      if (activityperiodactual.isNull("ActualMaterialCost"))
      {
        writeNilElement( ps, strPadding, "ActualMaterialCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualMaterialCost", activityperiodactual.getActualMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActualNonLaborCost" ) )
    {
      if (activityperiodactual.isNull("ActualNonLaborCost"))
      {
        writeNilElement( ps, strPadding, "ActualNonLaborCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualNonLaborCost", activityperiodactual.getActualNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "ActualNonLaborUnits" ) )
    {
      if (activityperiodactual.isNull("ActualNonLaborUnits"))
      {
        writeNilElement( ps, strPadding, "ActualNonLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "ActualNonLaborUnits", activityperiodactual.getActualNonLaborUnits(), m_sLineSeparator);
      }
    }

    // The two date fields, CreateDate and LastUpdateDate, are the only ones converted with
    // processXMLDate; every other value goes to writeElement as the getter returns it.
    if (fields.contains( "CreateDate" ) )
    {
      if (activityperiodactual.isNull("CreateDate"))
      {
        writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "CreateDate", processXMLDate(activityperiodactual.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "CreateUser" ) )
    {
      if (activityperiodactual.isNull("CreateUser"))
      {
        writeNilElement( ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "CreateUser", activityperiodactual.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains( "EarnedValueCost" ) )
    {
      if (activityperiodactual.isNull("EarnedValueCost"))
      {
        writeNilElement( ps, strPadding, "EarnedValueCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "EarnedValueCost", activityperiodactual.getEarnedValueCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "EarnedValueLaborUnits" ) )
    {
      if (activityperiodactual.isNull("EarnedValueLaborUnits"))
      {
        writeNilElement( ps, strPadding, "EarnedValueLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "EarnedValueLaborUnits", activityperiodactual.getEarnedValueLaborUnits(), m_sLineSeparator);
      }
    }

    // FinancialPeriodObjectId, like IsBaseline and ProjectObjectId below, has no isNull check and
    // is always written with its getter's value when requested.
    if (fields.contains( "FinancialPeriodObjectId" ) )
    {
      writeElement( ps, strPadding, "FinancialPeriodObjectId", activityperiodactual.getFinancialPeriodObjectId(), m_sLineSeparator);
    }

    if (fields.contains( "IsBaseline" ) )
    {
      writeElement( ps, strPadding, "IsBaseline", activityperiodactual.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains( "LastUpdateDate" ) )
    {
      if (activityperiodactual.isNull("LastUpdateDate"))
      {
        writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        // Same date conversion as CreateDate, applied only when the value is set.
        writeElement( ps, strPadding, "LastUpdateDate", processXMLDate(activityperiodactual.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains( "LastUpdateUser" ) )
    {
      if (activityperiodactual.isNull("LastUpdateUser"))
      {
        writeNilElement( ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "LastUpdateUser", activityperiodactual.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains( "PlannedValueCost" ) )
    {
      if (activityperiodactual.isNull("PlannedValueCost"))
      {
        writeNilElement( ps, strPadding, "PlannedValueCost", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "PlannedValueCost", activityperiodactual.getPlannedValueCost(), m_sLineSeparator);
      }
    }

    if (fields.contains( "PlannedValueLaborUnits" ) )
    {
      if (activityperiodactual.isNull("PlannedValueLaborUnits"))
      {
        writeNilElement( ps, strPadding, "PlannedValueLaborUnits", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "PlannedValueLaborUnits", activityperiodactual.getPlannedValueLaborUnits(), m_sLineSeparator);
      }
    }

    // Written directly with no null check, unlike WBSObjectId just below, which may produce a nil
    // element.
    if (fields.contains( "ProjectObjectId" ) )
    {
      writeElement( ps, strPadding, "ProjectObjectId", activityperiodactual.getProjectObjectId(), m_sLineSeparator);
    }

    // WBSObjectId is the last check, so when it is requested its element always closes this
    // object's field list.
    if (fields.contains( "WBSObjectId" ) )
    {
      if (activityperiodactual.isNull("WBSObjectId"))
      {
        writeNilElement( ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement( ps, strPadding, "WBSObjectId", activityperiodactual.getWBSObjectId(), m_sLineSeparator);
      }
    }

  }

  /**
   * Name reported by getBOName for this object type.
   */
  private static final String BONAME = "ActivityPeriodActual";

  /**
   * Nineteen names in the same order that exportFields tests them; keeping both in step keeps
   * output order and field availability consistent. The trailing comma adds no extra element.
   */
  private static final String[] EXPORT_FIELDS = new String[]
  {
    "ActivityObjectId",
    "ActualExpenseCost",
    "ActualLaborCost",
    "ActualLaborUnits",
    "ActualMaterialCost",
    "ActualNonLaborCost",
    "ActualNonLaborUnits",
    "CreateDate",
    "CreateUser",
    "EarnedValueCost",
    "EarnedValueLaborUnits",
    "FinancialPeriodObjectId",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "PlannedValueCost",
    "PlannedValueLaborUnits",
    "ProjectObjectId",
    "WBSObjectId",
  };

  @Override
  public String[] getFields()
  {
    // return a copy of the fields as Strings
    int iNumFields = EXPORT_FIELDS.length;
    // The array is copied into a new one on each call, so changes a caller makes to the result
    // never reach EXPORT_FIELDS.
    String[] fields = new String[iNumFields];
    System.arraycopy( EXPORT_FIELDS,
                      0,
                      fields,
                      0,
                      iNumFields );
    return fields;
  }

  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    // A new set per call holds all nineteen names; being a HashSet, its iteration order carries no
    // meaning for output.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i < EXPORT_FIELDS.length; i++ )
    {
      hs.add( EXPORT_FIELDS[i] );
    }

    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // no ignored fields for this object, so return an empty array.
    return new String[]
    {
    };
  }

}
