/*
 * Writes the fields of one ActivityExpense business object as XML elements to a PrintStream, as
 * the concrete exporter on top of ActivityExpenseBaseExporter. The base class supplies the element
 * writers, the padding and m_sLineSeparator. This class supplies the object's name, its ObjectId,
 * the list of exportable field names and the per-field writing in exportFields. The caller chooses
 * which fields appear by passing a set of names. A map of user-defined field values keyed by
 * ObjectId can also be given at construction. UDFTypesAssigned is reported through
 * getIgnoredFields rather than written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityExpenseBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityExpenseExporter extends ActivityExpenseBaseExporter
{

  /**
   * Builds the exporter without a UDF value map; the session and spacing cache go straight to the
   * base class.
   */
  public ActivityExpenseExporter(Session session,SpacingCache sc)
  {
    super(session,sc);
  }

  /**
   * This variant also registers user-defined field values. They are keyed by the same ObjectId
   * type that getObjectId returns for each exported object.
   */
  public ActivityExpenseExporter(Session  session,
                                        SpacingCache sc,
                                        Map<ObjectId, List<UDFValue>> hmUDFValue)
  {
    // Delegating to the two-argument constructor first keeps the base-class setup in one place, so
    // setUDFValueMap runs on an exporter whose base is already built.
    this(session,sc);
    setUDFValueMap(hmUDFValue);
  }
    
  /**
   * Casts to ActivityExpense, so passing any other BusinessObject type raises ClassCastException
   * instead of returning a value.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ActivityExpense)bo).getObjectId();
  }
    
  /**
   * Returns the BONAME constant, "ActivityExpense".
   */
  protected String getBOName()
  {
    return BONAME;
  }
  
  /**
   * The order of the checks below fixes the output order, not the iteration order of fields. For
   * fields {"ActualCost", "ActivityId"}, ActivityId is written first and then ActualCost. Names
   * absent from fields are skipped, so an empty set writes nothing. Names in fields that have no
   * branch here are passed over without output. The cast throws ClassCastException if bo is not an
   * ActivityExpense.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityExpense activityexpense = (ActivityExpense)bo;
        
    if(fields.contains("AccrualType"))
    {
      // The accrual type is the one field here written through writeEnumElement, with its
      // description text, instead of through writeElement.
      writeEnumElement(ps, strPadding, "AccrualType", activityexpense.getAccrualType().getDescription(), m_sLineSeparator);
    }
        
    if(fields.contains("ActivityId"))
    {
      writeElement(ps, strPadding, "ActivityId", activityexpense.getActivityId(), m_sLineSeparator);
    }
        
    if(fields.contains("ActivityName"))
    {
	    writeElement(ps, strPadding, "ActivityName", activityexpense.getActivityName(), m_sLineSeparator);
    }

    if(fields.contains("ActivityObjectId"))
    {
	    writeElement(ps, strPadding, "ActivityObjectId", activityexpense.getActivityObjectId(), m_sLineSeparator);
    }
        
    if(fields.contains("ActualCost"))
    {
      // Fields checked with isNull take the writeNilElement path when the object reports no value,
      // so the requested element is still emitted. For example, an expense whose actual cost is
      // unset still yields an ActualCost element, written as a nil element.
      if(activityexpense.isNull("ActualCost"))
      {
        writeNilElement(ps, strPadding, "ActualCost", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ActualCost", activityexpense.getActualCost(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("ActualUnits"))
    {
      if(activityexpense.isNull("ActualUnits"))
      {
        writeNilElement(ps, strPadding, "ActualUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ActualUnits", activityexpense.getActualUnits(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("AtCompletionCost"))
    {
      if(activityexpense.isNull("AtCompletionCost"))
      {
        writeNilElement(ps, strPadding, "AtCompletionCost", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "AtCompletionCost", activityexpense.getAtCompletionCost(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("AtCompletionUnits"))
    {
      if(activityexpense.isNull("AtCompletionUnits"))
      {
        writeNilElement(ps, strPadding, "AtCompletionUnits", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "AtCompletionUnits", activityexpense.getAtCompletionUnits(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("AutoComputeActuals"))
    {
	    // Fields without an isNull check, like this one, pass whatever the getter returns straight
	    // to writeElement.
	    writeElement(ps, strPadding, "AutoComputeActuals", activityexpense.getAutoComputeActuals(), m_sLineSeparator);
    }

    if(fields.contains("CostAccountId"))
    {
	    writeElement(ps, strPadding, "CostAccountId", activityexpense.getCostAccountId(), m_sLineSeparator);
    }

    if(fields.contains("CostAccountName"))
    {
	    writeElement(ps, strPadding, "CostAccountName", activityexpense.getCostAccountName(), m_sLineSeparator);
    }

    if(fields.contains("CostAccountObjectId"))
    {
      if(activityexpense.isNull("CostAccountObjectId"))
      {
        writeNilElement(ps, strPadding, "CostAccountObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CostAccountObjectId", activityexpense.getCostAccountObjectId(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("CreateDate"))
    {
      if(activityexpense.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        // Dates are converted by processXMLDate before writing. Because of the isNull branch
        // above, processXMLDate is only reached when the object reports a value.
        writeElement(ps, strPadding, "CreateDate", processXMLDate(activityexpense.getCreateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("CreateUser"))
    {
	    writeElement(ps, strPadding, "CreateUser", activityexpense.getCreateUser(), m_sLineSeparator);
    }

    if(fields.contains("DocumentNumber"))
    {
	    writeElement(ps, strPadding, "DocumentNumber", activityexpense.getDocumentNumber(), m_sLineSeparator);
    }

    if(fields.contains("ExpenseCategoryName"))
    {
	    writeElement(ps, strPadding, "ExpenseCategoryName", activityexpense.getExpenseCategoryName(), m_sLineSeparator);
    }

    if(fields.contains("ExpenseCategoryObjectId"))
    {
      if(activityexpense.isNull("ExpenseCategoryObjectId"))
      {
        writeNilElement(ps, strPadding, "ExpenseCategoryObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExpenseCategoryObjectId", activityexpense.getExpenseCategoryObjectId(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("ExpenseDescription"))
    {
	    writeElement(ps, strPadding, "ExpenseDescription", activityexpense.getExpenseDescription(), m_sLineSeparator);
    }

    if(fields.contains("ExpenseItem"))
    {
	    writeElement(ps, strPadding, "ExpenseItem", activityexpense.getExpenseItem(), m_sLineSeparator);
    }

    if(fields.contains("ExpensePercentComplete"))
    {
      if(activityexpense.isNull("ExpensePercentComplete"))
      {
        writeNilElement(ps, strPadding, "ExpensePercentComplete", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ExpensePercentComplete", activityexpense.getExpensePercentComplete(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("IsBaseline"))
    {
	    writeElement(ps, strPadding, "IsBaseline", activityexpense.getIsBaseline(), m_sLineSeparator);
    }

    if(fields.contains("LastUpdateDate"))
    {
      if(activityexpense.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activityexpense.getLastUpdateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("LastUpdateUser"))
    {
	    writeElement(ps, strPadding, "LastUpdateUser", activityexpense.getLastUpdateUser(), m_sLineSeparator);
    }

    if(fields.contains("ObjectId"))
    {
	    // ObjectId is written without an isNull check; it is the same value getObjectId reads for
	    // this object.
	    writeElement(ps, strPadding, "ObjectId", activityexpense.getObjectId(), m_sLineSeparator);
    }

    if(fields.contains("OverBudget"))
    {
      if(activityexpense.isNull("OverBudget"))
      {
        writeNilElement(ps, strPadding, "OverBudget", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "OverBudget", activityexpense.getOverBudget(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("PlannedCost"))
    {
      if(activityexpense.isNull("PlannedCost"))
      {
        writeNilElement(ps, strPadding, "PlannedCost", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "PlannedCost", activityexpense.getPlannedCost(), m_sLineSeparator);
      }
    }
        
    // PlannedUnits and RemainingUnits are written without an isNull check, unlike PlannedCost and
    // RemainingCost next to them, so they never take the writeNilElement path.
    if(fields.contains("PlannedUnits"))
    {
	    writeElement(ps, strPadding, "PlannedUnits", activityexpense.getPlannedUnits(), m_sLineSeparator);
    }

    if(fields.contains("PricePerUnit"))
    {
	    writeElement(ps, strPadding, "PricePerUnit", activityexpense.getPricePerUnit(), m_sLineSeparator);
    }

    if(fields.contains("ProjectId"))
    {
	    writeElement(ps, strPadding, "ProjectId", activityexpense.getProjectId(), m_sLineSeparator);
    }

    if(fields.contains("ProjectObjectId"))
    {
	    writeElement(ps, strPadding, "ProjectObjectId", activityexpense.getProjectObjectId(), m_sLineSeparator);
    }

    if(fields.contains("RemainingCost"))
    {
      if(activityexpense.isNull("RemainingCost"))
      {
        writeNilElement(ps, strPadding, "RemainingCost", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "RemainingCost", activityexpense.getRemainingCost(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("RemainingUnits"))
    {
	    writeElement(ps, strPadding, "RemainingUnits", activityexpense.getRemainingUnits(), m_sLineSeparator);
    }

    if(fields.contains("UnitOfMeasure"))
    {
	    writeElement(ps, strPadding, "UnitOfMeasure", activityexpense.getUnitOfMeasure(), m_sLineSeparator);
    }

    if(fields.contains("Vendor"))
    {
	    writeElement(ps, strPadding, "Vendor", activityexpense.getVendor(), m_sLineSeparator);
    }

    if(fields.contains("WBSObjectId"))
    {
      if(activityexpense.isNull("WBSObjectId"))
      {
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "WBSObjectId", activityexpense.getWBSObjectId(), m_sLineSeparator);
      }
    }
  }

  /**
   * Master list of the 35 exportable field names, in the same order as the checks in exportFields.
   * A name added here also needs a matching branch there, or it will be listed but never written.
   */
  private final static String[] EXPORT_FIELDS = {"AccrualType",
                                                        "ActivityId",
                                                        "ActivityName",
                                                        "ActivityObjectId",
                                                        "ActualCost",
                                                        "ActualUnits",
                                                        "AtCompletionCost",
                                                        "AtCompletionUnits",
                                                        "AutoComputeActuals",
                                                        "CostAccountId",
                                                        "CostAccountName",
                                                        "CostAccountObjectId",
                                                        "CreateDate",
                                                        "CreateUser",
                                                        "DocumentNumber",
                                                        "ExpenseCategoryName",
                                                        "ExpenseCategoryObjectId",
                                                        "ExpenseDescription",
                                                        "ExpenseItem",
                                                        "ExpensePercentComplete",
                                                        "IsBaseline",
                                                        "LastUpdateDate",
                                                        "LastUpdateUser",
                                                        "ObjectId",
                                                        "OverBudget",
                                                        "PlannedCost",
                                                        "PlannedUnits",
                                                        "PricePerUnit",
                                                        "ProjectId",
                                                        "ProjectObjectId",
                                                        "RemainingCost",
                                                        "RemainingUnits",
                                                        "UnitOfMeasure",
                                                        "Vendor",
                                                        "WBSObjectId",
                       };

    
  /**
   * Returns a fresh copy of EXPORT_FIELDS on each call, so a caller that edits the returned array
   * cannot change the static list shared by all instances.
   */
  public String []getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new HashSet from EXPORT_FIELDS on every call. Passing it to exportFields writes all
   * 35 fields, and a caller that modifies it affects no other caller.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length;i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  /**
   * Field names this exporter leaves out of its output. Unlike EXPORT_FIELDS it is an instance
   * field, so each exporter holds its own array.
   */
  private final String[]IGNORED_FIELDS = {
    "UDFTypesAssigned",
  };
  
  /**
   * Copies IGNORED_FIELDS into a new array, so callers cannot alter this instance's list through
   * the result.
   */
  protected String[]getIgnoredFields()
  {
    int iNumFields = IGNORED_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }
  


    /**
     * Business object name returned by getBOName.
     */
    private static final String BONAME = "ActivityExpense";

}
