/*
 * Writes one ActivityExpense business object's requested plain fields as XML elements, and reports
 * which field names it can write and which it leaves out. The caller passes the set of wanted
 * names to writeBody, and only those fields are written. Fields that can be empty are checked with
 * isNull and written as a nil element instead of a value. The fieldNames list, the writeBody
 * blocks and getSupportedFields must name the same fields, so adding a field means changing both
 * the list and writeBody. UDFTypesAssigned is reported as ignored through a copy of a one-entry
 * array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is responsible for writing the fields of the
 * {@link ActivityExpense} business object to an XML file.
 * */
public class ActivityExpenseExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityExpenseExporter
{
  /**
   * A Constructor
   *
   * @param  session  The Session used by this object.
   * @param  format   The formatter.
   */
  public ActivityExpenseExporter(Session session, XMLFormatter format)
  {
    // Only the session and formatter are handed up, so no UDF values are set until setUdfValues is
    // called.
    super(session, format);
  }

  /**
   * Another Constructor
   * <p>
   * Allows pre-populating this class with UDF values.
   *
   * @param  session  The Session used by this object.
   * @param  format   The formatter.
   * @param  udfs     A predefined set of UDF values for this object.
   */
  public ActivityExpenseExporter(
    Session session,
    XMLFormatter format,
    Map<ObjectId,List<UDFValue>> udfs)
  {
    // Java requires the chained constructor call to come first, so the session and formatter are
    // set before the UDF map is applied.
    this(session, format);
    // The map is keyed by ObjectId, so each object's list of UDF values can be found by its id.
    setUdfValues(udfs);
  }

  /**
   * @return The name of the XML tag of the table.
   */
  @Override
  protected String getTagName()
  {
    // Used as the element name for each exported ActivityExpense, so it must match the business
    // object's name exactly.
    return "ActivityExpense";
  }

  /**
   * Writes each requested field of the business object as an XML element.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
    Set<String> nonUdfFields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Callers must pass an ActivityExpense; any other BusinessObject throws ClassCastException
    // here before anything is written.
    ActivityExpense object = (ActivityExpense)bo;

    // Each block runs only when its exact, case-sensitive name is in nonUdfFields, and the block
    // order sets the element order in the output, alphabetical as in fieldNames. Names not listed
    // here are never written, even if requested.
    if(nonUdfFields.contains("AccrualType"))
    {
      // Writes the accrual type's description text rather than the object itself.
      this.writeOptionalElement(out, strPadding, "AccrualType", object.getAccrualType().getDescription(), lineSeparator);
    }
    if(nonUdfFields.contains("ActivityId"))
    {
      this.writeStringElement(out, strPadding, "ActivityId", object.getActivityId(), lineSeparator);
    }
    if(nonUdfFields.contains("ActivityName"))
    {
      this.writeStringElement(out, strPadding, "ActivityName", object.getActivityName(), lineSeparator);
    }
    if(nonUdfFields.contains("ActivityObjectId"))
    {
      // This id is written without an isNull check, unlike CostAccountObjectId and WBSObjectId
      // below.
      this.writeObjectIdElement(out, strPadding, "ActivityObjectId", object.getActivityObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ActualCost"))
    {
      // For a field that can be empty, isNull is tested before the getter is called; if ActualCost
      // is null, an empty ActualCost nil element is written and getActualCost is never reached.
      if (object.isNull("ActualCost"))
    this.writeNilElement(out, strPadding, "ActualCost", lineSeparator);
      else
    this.writeCostElement(out, strPadding, "ActualCost", object.getActualCost(), lineSeparator);
    }
    if(nonUdfFields.contains("ActualUnits"))
    {
      if (object.isNull("ActualUnits"))
    this.writeNilElement(out, strPadding, "ActualUnits", lineSeparator);
      else
    this.writeDoubleElement(out, strPadding, "ActualUnits", object.getActualUnits(), lineSeparator);
    }
    if(nonUdfFields.contains("AtCompletionCost"))
    {
      if (object.isNull("AtCompletionCost"))
    this.writeNilElement(out, strPadding, "AtCompletionCost", lineSeparator);
      else
    this.writeDoubleElement(out, strPadding, "AtCompletionCost", object.getAtCompletionCost(), lineSeparator);
    }
    if(nonUdfFields.contains("AtCompletionUnits"))
    {
      if (object.isNull("AtCompletionUnits"))
    this.writeNilElement(out, strPadding, "AtCompletionUnits", lineSeparator);
      else
    this.writeDoubleElement(out, strPadding, "AtCompletionUnits", object.getAtCompletionUnits(), lineSeparator);
    }
    if(nonUdfFields.contains("AutoComputeActuals"))
    {
      // Boolean fields such as this one are passed through writeBooleanElement so their text form
      // comes from the shared writer.
      this.writeBooleanElement(out, strPadding, "AutoComputeActuals", object.getAutoComputeActuals(), lineSeparator);
    }
    if(nonUdfFields.contains("CostAccountId"))
    {
      this.writeStringElement(out, strPadding, "CostAccountId", object.getCostAccountId(), lineSeparator);
    }
    if(nonUdfFields.contains("CostAccountName"))
    {
      this.writeStringElement(out, strPadding, "CostAccountName", object.getCostAccountName(), lineSeparator);
    }
    if(nonUdfFields.contains("CostAccountObjectId"))
    {
      if (object.isNull("CostAccountObjectId"))
    this.writeNilElement(out, strPadding, "CostAccountObjectId", lineSeparator);
      else
    this.writeObjectIdElement(out, strPadding, "CostAccountObjectId", object.getCostAccountObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("CreateDate"))
    {
      // Dates are turned into text by formatDate and then written as a string element, so their
      // layout follows the exporter's formatter.
      if (object.isNull("CreateDate"))
    this.writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "CreateDate", this.formatDate(object.getCreateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("CreateUser"))
    {
      this.writeStringElement(out, strPadding, "CreateUser", object.getCreateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("DocumentNumber"))
    {
      this.writeStringElement(out, strPadding, "DocumentNumber", object.getDocumentNumber(), lineSeparator);
    }
    if(nonUdfFields.contains("ExpenseCategoryName"))
    {
      this.writeStringElement(out, strPadding, "ExpenseCategoryName", object.getExpenseCategoryName(), lineSeparator);
    }
    if(nonUdfFields.contains("ExpenseCategoryObjectId"))
    {
      if (object.isNull("ExpenseCategoryObjectId"))
    this.writeNilElement(out, strPadding, "ExpenseCategoryObjectId", lineSeparator);
      else
    this.writeObjectIdElement(out, strPadding, "ExpenseCategoryObjectId", object.getExpenseCategoryObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ExpenseDescription"))
    {
      this.writeStringElement(out, strPadding, "ExpenseDescription", object.getExpenseDescription(), lineSeparator);
    }
    if(nonUdfFields.contains("ExpenseItem"))
    {
      this.writeStringElement(out, strPadding, "ExpenseItem", object.getExpenseItem(), lineSeparator);
    }
    if(nonUdfFields.contains("ExpensePercentComplete"))
    {
      // The percentage goes through writePercentElement rather than the plain double writer.
      if (object.isNull("ExpensePercentComplete"))
    this.writeNilElement(out, strPadding, "ExpensePercentComplete", lineSeparator);
      else
    this.writePercentElement(out, strPadding, "ExpensePercentComplete", object.getExpensePercentComplete(), lineSeparator);
    }
    if(nonUdfFields.contains("IsBaseline"))
    {
      this.writeBooleanElement(out, strPadding, "IsBaseline", object.getIsBaseline(), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateDate"))
    {
      if (object.isNull("LastUpdateDate"))
    this.writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "LastUpdateDate", this.formatDate(object.getLastUpdateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateUser"))
    {
      this.writeStringElement(out, strPadding, "LastUpdateUser", object.getLastUpdateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("ObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "ObjectId", object.getObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("OverBudget"))
    {
      // OverBudget is the only boolean here that gets a nil element when empty; AutoComputeActuals
      // and IsBaseline always call their getters.
      if (object.isNull("OverBudget"))
    this.writeNilElement(out, strPadding, "OverBudget", lineSeparator);
      else
    this.writeBooleanElement(out, strPadding, "OverBudget", object.getOverBudget(), lineSeparator);
    }
    if(nonUdfFields.contains("PlannedCost"))
    {
      if (object.isNull("PlannedCost"))
    this.writeNilElement(out, strPadding, "PlannedCost", lineSeparator);
      else
    this.writeCostElement(out, strPadding, "PlannedCost", object.getPlannedCost(), lineSeparator);
    }
    if(nonUdfFields.contains("PlannedUnits"))
    {
      this.writeDoubleElement(out, strPadding, "PlannedUnits", object.getPlannedUnits(), lineSeparator);
    }
    if(nonUdfFields.contains("PricePerUnit"))
    {
      // Cost fields use writeCostElement, which keeps their formatting apart from unit counts
      // written by writeDoubleElement.
      this.writeCostElement(out, strPadding, "PricePerUnit", object.getPricePerUnit(), lineSeparator);
    }
    if(nonUdfFields.contains("ProjectId"))
    {
      this.writeStringElement(out, strPadding, "ProjectId", object.getProjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("ProjectObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "ProjectObjectId", object.getProjectObjectId(), lineSeparator);
    }
    if(nonUdfFields.contains("RemainingCost"))
    {
      if (object.isNull("RemainingCost"))
    this.writeNilElement(out, strPadding, "RemainingCost", lineSeparator);
      else
    this.writeCostElement(out, strPadding, "RemainingCost", object.getRemainingCost(), lineSeparator);
    }
    if(nonUdfFields.contains("RemainingUnits"))
    {
      this.writeDoubleElement(out, strPadding, "RemainingUnits", object.getRemainingUnits(), lineSeparator);
    }
    if(nonUdfFields.contains("UnitOfMeasure"))
    {
      this.writeStringElement(out, strPadding, "UnitOfMeasure", object.getUnitOfMeasure(), lineSeparator);
    }
    if(nonUdfFields.contains("Vendor"))
    {
      this.writeStringElement(out, strPadding, "Vendor", object.getVendor(), lineSeparator);
    }
    if(nonUdfFields.contains("WBSObjectId"))
    {
      if (object.isNull("WBSObjectId"))
    this.writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
      else
    this.writeObjectIdElement(out, strPadding, "WBSObjectId", object.getWBSObjectId(), lineSeparator);
    }
  }

  /**
   * Thirty-five names, in the same order as the writeBody blocks; each has a matching block there,
   * and getSupportedFields builds its set from this array.
   */
  private static final String[] fieldNames =
    {
      "AccrualType",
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
      "WBSObjectId"
    };

  /**
   * All of the fields that are supported by this class.
   *
   * @return A set of all the fields that are supported by this class.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new HashSet is built on every call, so a caller may change the returned set without
    // touching fieldNames; the set keeps no order and holds 35 entries, as the array has no
    // duplicates.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i<fieldNames.length; i++)
    {
      hs.add(fieldNames[i]);
    }

    return hs;
  }

  /**
   * Holds only UDFTypesAssigned, the one field name getIgnoredFields reports.
   */
  private final String udfFieldNames[] =
  {
    "UDFTypesAssigned"
  };

  /**
   * @return A copy of the fields of the business object that are ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    String[] fields;
    // The copy is sized from the array, so adding a name to udfFieldNames needs no change here.
    int iNumFields = udfFieldNames.length;
    fields = new String[iNumFields];
    // A new array is returned, so a caller that writes into it cannot change udfFieldNames for
    // later calls.
    System.arraycopy(udfFieldNames, 0, fields, 0, iNumFields);

    return fields;
  }
}
