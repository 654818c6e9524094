/*
 * Writes the properties of one BaselineProject business object as XML child elements, emitting
 * only the properties whose names appear in a caller-supplied set. It extends a superclass of the
 * same simple name and overrides its protected hooks. It supplies the object id, the type name,
 * the per-field writing and the list of assigned type names. The element helpers, formatDate,
 * writeOptions and the two project map setters all come from that superclass. The recognised field
 * names sit in a static array that getFieldNames and getFieldNameSet publish only as copies.
 * writeFields emits elements in its own fixed order, whatever order the requested set iterates in.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Writes BaselineProject business objects as XML elements.
 */
public class BaselineProjectExporter extends com.pelsavia.integration.client.xml.exporter.objects2.BaselineProjectExporter
{
  /**
   * Two-argument constructor: passes the session and export context to the superclass and installs
   * no project maps; the four-argument form calls this one first.
   */
  public BaselineProjectExporter(
    Session session,
    ExportContext context)
  {
    // Java runs the instance initializer for assignedTypeNames right after this super call
    // returns; typeName and fieldNames are static and are already set when the class initializes.
    super(session, context);
  }

  /**
   * Adds two maps on top of the basic constructor; both are raw Map types, so the compiler checks
   * neither their key types nor their value types at this call site.
   */
  public BaselineProjectExporter(
    Session session,
    ExportContext context,
    Map projectObjectId,
    Map projectCodes)
  {
    // Delegating through this(...) must be the first statement, so the superclass is fully built
    // before the inherited setters below touch it.
    this(session, context);

    // The object id map reference goes to the inherited setter unchanged; any validation or
    // copying happens inside that setter, not here.
    setProjectObjectIds(projectObjectId);
    // The project codes map goes through its own inherited setter, in the same way as the map on
    // the line above.
    setProjectCodes(projectCodes);
  }

  /**
   * Gets the identifier by downcasting to BaselineProject, so any other BusinessObject subtype
   * makes the cast throw ClassCastException; the getter's BusinessObjectException propagates to
   * the caller.
   */
  @Override
  protected ObjectId objectIdOf(BusinessObject object)
                                 throws BusinessObjectException
  {
    return ((BaselineProject)object).getObjectId();
  }

  /**
   * Returns the static constant, so every instance reports the same type name no matter which
   * constructor built it.
   */
  @Override
  protected String getTypeName()
  {
    return typeName;
  }

  // Writes every requested field; fields without a value are written as empty elements.
  @Override
  protected void writeFields(
    PrintStream outputStream,
    BusinessObject object,
    Set<String> fields,
    String spaces)
  throws ServerException, NetworkException, BusinessObjectException
  {
    // One downcast serves every block below, and it runs before anything is written, so an object
    // of the wrong type fails with ClassCastException and leaves no partial output.
    BaselineProject baselineproject = (BaselineProject)object;

    // Every block tests membership in fields and then writes. The blocks run in this textual
    // order, so the XML element order follows the method, not the set's iteration order. Example:
    // fields = {"Name", "Id"} writes Id first, then Name. Names that no block tests are ignored,
    // and an empty set writes nothing.
    if (fields.contains("ActivityDefaultActivityType"))
    {
      // No isNull test comes first; intValue() reduces the getter's result to its integer code, so
      // this element carries a number and needs a non-null value from the getter.
      writeElement(outputStream,
                      spaces,
                      "ActivityDefaultActivityType",
                      baselineproject.getActivityDefaultActivityType().intValue(),
                      writeOptions);
    }
    // The same literal appears three times: as the key in fields, as the isNull argument and as
    // the element tag. A rename must change all three, and the entry in fieldNames as well.
    if (fields.contains("ActivityDefaultCalendarObjectId"))
    {
      // When isNull reports true the getter is never called, so an absent calendar id is never
      // read, only written as an empty element.
      if (baselineproject.isNull("ActivityDefaultCalendarObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityDefaultCalendarObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ActivityDefaultCalendarObjectId",
                          baselineproject.getActivityDefaultCalendarObjectId(),
                          writeOptions);
    }
    // The cost account id follows the null-aware pattern; in the present case the compiler picks
    // the writeElement overload from the getter's static return type.
    if (fields.contains("ActivityDefaultCostAccountObjectId"))
    {
      if (baselineproject.isNull("ActivityDefaultCostAccountObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityDefaultCostAccountObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ActivityDefaultCostAccountObjectId",
                          baselineproject.getActivityDefaultCostAccountObjectId(),
                          writeOptions);
    }
    // An integer-coded setting with no null branch: only the intValue() result reaches the output,
    // never the object itself.
    if (fields.contains("ActivityDefaultDurationType"))
    {
      writeElement(outputStream,
                      spaces,
                      "ActivityDefaultDurationType",
                      baselineproject.getActivityDefaultDurationType().intValue(),
                      writeOptions);
    }
    // Written whenever it is requested; like every intValue() call in this method, it needs the
    // getter to return an object, because nothing here checks for null first.
    if (fields.contains("ActivityDefaultPercentCompleteType"))
    {
      writeElement(outputStream,
                      spaces,
                      "ActivityDefaultPercentCompleteType",
                      baselineproject.getActivityDefaultPercentCompleteType().intValue(),
                      writeOptions);
    }
    // The price element is empty when isNull reports true; otherwise the number is passed as
    // returned, and any numeric formatting is left to writeElement and writeOptions.
    if (fields.contains("ActivityDefaultPricePerUnit"))
    {
      if (baselineproject.isNull("ActivityDefaultPricePerUnit"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityDefaultPricePerUnit",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ActivityDefaultPricePerUnit",
                          baselineproject.getActivityDefaultPricePerUnit(),
                          writeOptions);
    }
    // Written straight from the getter, with no null branch, so this element appears whenever its
    // name is requested.
    if (fields.contains("ActivityIdBasedOnSelectedActivity"))
    {
      writeElement(outputStream,
                      spaces,
                      "ActivityIdBasedOnSelectedActivity",
                      baselineproject.getActivityIdBasedOnSelectedActivity(),
                      writeOptions);
    }
    // Once isNull has ruled out the absent case, the increment goes through writeIntegerElement
    // rather than writeElement, which keeps its integer form in the output.
    if (fields.contains("ActivityIdIncrement"))
    {
      if (baselineproject.isNull("ActivityIdIncrement"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityIdIncrement",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "ActivityIdIncrement",
                            baselineproject.getActivityIdIncrement(),
                            writeOptions);
    }
    // The string prefix is null-aware only through isNull; a present but zero-length prefix still
    // takes the writeElement branch, unlike the GUID handling further down.
    if (fields.contains("ActivityIdPrefix"))
    {
      if (baselineproject.isNull("ActivityIdPrefix"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityIdPrefix",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ActivityIdPrefix",
                          baselineproject.getActivityIdPrefix(),
                          writeOptions);
    }
    // The suffix goes through writeIntegerElement, while the prefix above goes through
    // writeElement, so the two parts of an activity id are written by different helpers.
    if (fields.contains("ActivityIdSuffix"))
    {
      if (baselineproject.isNull("ActivityIdSuffix"))
        writeNullElement(outputStream,
                  spaces,
                  "ActivityIdSuffix",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "ActivityIdSuffix",
                            baselineproject.getActivityIdSuffix(),
                            writeOptions);
    }
    // A setting with no null branch: its getter's value goes directly to the writeElement overload
    // that matches its type.
    if (fields.contains("ActivityPercentCompleteBasedOnActivitySteps"))
    {
      writeElement(outputStream,
                      spaces,
                      "ActivityPercentCompleteBasedOnActivitySteps",
                      baselineproject.getActivityPercentCompleteBasedOnActivitySteps(),
                      writeOptions);
    }
    // Written unconditionally once requested, with no isNull test.
    if (fields.contains("AddActualToRemaining"))
    {
      writeElement(outputStream,
                      spaces,
                      "AddActualToRemaining",
                      baselineproject.getAddActualToRemaining(),
                      writeOptions);
    }
    // The name of the adding user is null-aware; a present value goes out exactly as getAddedBy
    // returns it.
    if (fields.contains("AddedBy"))
    {
      if (baselineproject.isNull("AddedBy"))
        writeNullElement(outputStream,
                  spaces,
                  "AddedBy",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "AddedBy",
                          baselineproject.getAddedBy(),
                          writeOptions);
    }
    // The discount rate is passed through unscaled; this method does no arithmetic on any value,
    // it only chooses between an empty element and the raw value.
    if (fields.contains("AnnualDiscountRate"))
    {
      if (baselineproject.isNull("AnnualDiscountRate"))
        writeNullElement(outputStream,
                  spaces,
                  "AnnualDiscountRate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "AnnualDiscountRate",
                          baselineproject.getAnnualDiscountRate(),
                          writeOptions);
    }
    // Dates are checked for null first and then run through the inherited formatDate, so the XML
    // holds formatDate's text and not the date object; formatDate never receives an absent date
    // from this block.
    if (fields.contains("AnticipatedFinishDate"))
    {
      if (baselineproject.isNull("AnticipatedFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "AnticipatedFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "AnticipatedFinishDate",
                          formatDate(baselineproject.getAnticipatedFinishDate()),
                          writeOptions);
    }
    // The anticipated start follows the finish-date pattern: an isNull check, then formatDate,
    // then writeElement with the resulting string.
    if (fields.contains("AnticipatedStartDate"))
    {
      if (baselineproject.isNull("AnticipatedStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "AnticipatedStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "AnticipatedStartDate",
                          formatDate(baselineproject.getAnticipatedStartDate()),
                          writeOptions);
    }
    // Written directly, with no isNull branch.
    if (fields.contains("AssignmentDefaultDrivingFlag"))
    {
      writeElement(outputStream,
                      spaces,
                      "AssignmentDefaultDrivingFlag",
                      baselineproject.getAssignmentDefaultDrivingFlag(),
                      writeOptions);
    }
    // The rate type is reduced to its integer code through intValue() and has no null branch.
    if (fields.contains("AssignmentDefaultRateType"))
    {
      writeElement(outputStream,
                      spaces,
                      "AssignmentDefaultRateType",
                      baselineproject.getAssignmentDefaultRateType().intValue(),
                      writeOptions);
    }
    // The baseline type name is a null-aware string, and an absent name yields an empty element
    // rather than no element.
    if (fields.contains("BaselineTypeName"))
    {
      if (baselineproject.isNull("BaselineTypeName"))
        writeNullElement(outputStream,
                  spaces,
                  "BaselineTypeName",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "BaselineTypeName",
                          baselineproject.getBaselineTypeName(),
                          writeOptions);
    }
    // The reference id is written through the ObjectId-typed path when present; an absent
    // reference still produces the tag, so readers can tell "requested but empty" from "not
    // requested".
    if (fields.contains("BaselineTypeObjectId"))
    {
      if (baselineproject.isNull("BaselineTypeObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "BaselineTypeObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "BaselineTypeObjectId",
                          baselineproject.getBaselineTypeObjectId(),
                          writeOptions);
    }
    // The check-out date is null-checked and then formatted, the same two steps used for every
    // formatDate call in this method that has an isNull guard.
    if (fields.contains("CheckOutDate"))
    {
      if (baselineproject.isNull("CheckOutDate"))
        writeNullElement(outputStream,
                  spaces,
                  "CheckOutDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CheckOutDate",
                          formatDate(baselineproject.getCheckOutDate()),
                          writeOptions);
    }
    // The check-out status has no isNull test; the getter's declared type alone picks the
    // writeElement overload.
    if (fields.contains("CheckOutStatus"))
    {
      writeElement(outputStream,
                      spaces,
                      "CheckOutStatus",
                      baselineproject.getCheckOutStatus(),
                      writeOptions);
    }
    // The checking-out user id is null-aware, so a project that is not checked out can still have
    // this element written, empty.
    if (fields.contains("CheckOutUserObjectId"))
    {
      if (baselineproject.isNull("CheckOutUserObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "CheckOutUserObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CheckOutUserObjectId",
                          baselineproject.getCheckOutUserObjectId(),
                          writeOptions);
    }
    // Written directly from its getter, with no null branch.
    if (fields.contains("ContainsSummaryData"))
    {
      writeElement(outputStream,
                      spaces,
                      "ContainsSummaryData",
                      baselineproject.getContainsSummaryData(),
                      writeOptions);
    }
    // Paired with the previous field and handled the same way: requested means written, with no
    // null test.
    if (fields.contains("ContainsSummaryDataOnly"))
    {
      writeElement(outputStream,
                      spaces,
                      "ContainsSummaryDataOnly",
                      baselineproject.getContainsSummaryDataOnly(),
                      writeOptions);
    }
    // Written directly, with no isNull check.
    if (fields.contains("CostQuantityRecalculateFlag"))
    {
      writeElement(outputStream,
                      spaces,
                      "CostQuantityRecalculateFlag",
                      baselineproject.getCostQuantityRecalculateFlag(),
                      writeOptions);
    }
    // The creation date goes through isNull and then formatDate; with fields = {"CreateDate"} and
    // no date recorded, the output is one empty CreateDate element and nothing more.
    if (fields.contains("CreateDate"))
    {
      if (baselineproject.isNull("CreateDate"))
        writeNullElement(outputStream,
                  spaces,
                  "CreateDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CreateDate",
                          formatDate(baselineproject.getCreateDate()),
                          writeOptions);
    }
    // The creating user is null-aware and written as returned.
    if (fields.contains("CreateUser"))
    {
      if (baselineproject.isNull("CreateUser"))
        writeNullElement(outputStream,
                  spaces,
                  "CreateUser",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CreateUser",
                          baselineproject.getCreateUser(),
                          writeOptions);
    }
    // The float limit is null-aware; the numeric value is handed over untouched.
    if (fields.contains("CriticalActivityFloatLimit"))
    {
      if (baselineproject.isNull("CriticalActivityFloatLimit"))
        writeNullElement(outputStream,
                  spaces,
                  "CriticalActivityFloatLimit",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CriticalActivityFloatLimit",
                          baselineproject.getCriticalActivityFloatLimit(),
                          writeOptions);
    }
    // The path type goes out as an intValue() code without a null branch.
    if (fields.contains("CriticalActivityPathType"))
    {
      writeElement(outputStream,
                      spaces,
                      "CriticalActivityPathType",
                      baselineproject.getCriticalActivityPathType().intValue(),
                      writeOptions);
    }
    // The budget block follows the standard pattern: the empty element for null, otherwise the raw
    // value, so a zero budget and a missing budget stay distinguishable.
    if (fields.contains("CurrentBudget"))
    {
      if (baselineproject.isNull("CurrentBudget"))
        writeNullElement(outputStream,
                  spaces,
                  "CurrentBudget",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CurrentBudget",
                          baselineproject.getCurrentBudget(),
                          writeOptions);
    }
    // The variance is null-aware, and a present value keeps its sign since nothing here alters it.
    if (fields.contains("CurrentVariance"))
    {
      if (baselineproject.isNull("CurrentVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "CurrentVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "CurrentVariance",
                          baselineproject.getCurrentVariance(),
                          writeOptions);
    }
    // The data date is null-checked and then formatted.
    if (fields.contains("DataDate"))
    {
      if (baselineproject.isNull("DataDate"))
        writeNullElement(outputStream,
                  spaces,
                  "DataDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "DataDate",
                          formatDate(baselineproject.getDataDate()),
                          writeOptions);
    }
    // There is no isNull check here, so getDateAdded's result goes straight into formatDate and
    // the element is never written empty by this block.
    if (fields.contains("DateAdded"))
    {
      writeElement(outputStream,
                      spaces,
                      "DateAdded",
                      formatDate(baselineproject.getDateAdded()),
                      writeOptions);
    }
    // This is the one block that combines an isNull guard with intValue(): the integer code is
    // taken only after isNull has confirmed a value exists.
    if (fields.contains("DefaultPriceTimeUnits"))
    {
      if (baselineproject.isNull("DefaultPriceTimeUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "DefaultPriceTimeUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "DefaultPriceTimeUnits",
                          baselineproject.getDefaultPriceTimeUnits().intValue(),
                          writeOptions);
    }
    // The discount period is written as an intValue() code without a null check.
    if (fields.contains("DiscountApplicationPeriod"))
    {
      writeElement(outputStream,
                      spaces,
                      "DiscountApplicationPeriod",
                      baselineproject.getDiscountApplicationPeriod().intValue(),
                      writeOptions);
    }
    // The distributed budget is null-aware and passed through raw.
    if (fields.contains("DistributedCurrentBudget"))
    {
      if (baselineproject.isNull("DistributedCurrentBudget"))
        writeNullElement(outputStream,
                  spaces,
                  "DistributedCurrentBudget",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "DistributedCurrentBudget",
                          baselineproject.getDistributedCurrentBudget(),
                          writeOptions);
    }
    // Written directly, without a null branch.
    if (fields.contains("EnableSummarization"))
    {
      writeElement(outputStream,
                      spaces,
                      "EnableSummarization",
                      baselineproject.getEnableSummarization(),
                      writeOptions);
    }
    // The weight has no isNull test; whatever the getter returns is written.
    if (fields.contains("EstimatedWeight"))
    {
      writeElement(outputStream,
                      spaces,
                      "EstimatedWeight",
                      baselineproject.getEstimatedWeight(),
                      writeOptions);
    }
    // The finish date is null-checked, then formatted.
    if (fields.contains("FinishDate"))
    {
      if (baselineproject.isNull("FinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "FinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "FinishDate",
                          formatDate(baselineproject.getFinishDate()),
                          writeOptions);
    }
    // The start month is integer-valued and written through writeIntegerElement with no isNull
    // guard, so the getter must return a value whenever this field is requested.
    if (fields.contains("FiscalYearStartMonth"))
    {
      writeIntegerElement(outputStream,
                          spaces,
                          "FiscalYearStartMonth",
                          baselineproject.getFiscalYearStartMonth(),
                          writeOptions);
    }
    // The forecast finish is null-aware and formatted only when present.
    if (fields.contains("ForecastFinishDate"))
    {
      if (baselineproject.isNull("ForecastFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "ForecastFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ForecastFinishDate",
                          formatDate(baselineproject.getForecastFinishDate()),
                          writeOptions);
    }
    // The forecast start is handled like the forecast finish above it.
    if (fields.contains("ForecastStartDate"))
    {
      if (baselineproject.isNull("ForecastStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "ForecastStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ForecastStartDate",
                          formatDate(baselineproject.getForecastStartDate()),
                          writeOptions);
    }
    // GUID is the only field in this method tested without isNull: a null or zero-length string
    // writes an empty element, so "" and a missing GUID produce identical output.
    if (fields.contains("GUID"))
    {
      // The value is read once into s for the test; the write branch below calls getGUID a second
      // time for the value it emits.
      String s = baselineproject.getGUID();

      // The short-circuit || evaluates s.length() only when s is non-null, which keeps the
      // emptiness test from dereferencing null.
      if ((s == null) || (s.length() == 0))
        writeNullElement(outputStream,
                  spaces,
                  "GUID",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "GUID",
                          baselineproject.getGUID(),
                          writeOptions);
    }
    // This field is null-aware, so it can come out as an empty element rather than a value.
    if (fields.contains("HasFutureBucketData"))
    {
      if (baselineproject.isNull("HasFutureBucketData"))
        writeNullElement(outputStream,
                  spaces,
                  "HasFutureBucketData",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "HasFutureBucketData",
                          baselineproject.getHasFutureBucketData(),
                          writeOptions);
    }
    // The Id is written with no null branch, so a requested Id always produces a tag holding the
    // getter's value.
    if (fields.contains("Id"))
    {
      writeElement(outputStream,
                      spaces,
                      "Id",
                      baselineproject.getId(),
                      writeOptions);
    }
    // The labor units figure is null-aware and passed raw.
    if (fields.contains("IndependentETCLaborUnits"))
    {
      if (baselineproject.isNull("IndependentETCLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "IndependentETCLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "IndependentETCLaborUnits",
                          baselineproject.getIndependentETCLaborUnits(),
                          writeOptions);
    }
    // The total cost figure is null-aware and passed raw, like the labor units above.
    if (fields.contains("IndependentETCTotalCost"))
    {
      if (baselineproject.isNull("IndependentETCTotalCost"))
        writeNullElement(outputStream,
                  spaces,
                  "IndependentETCTotalCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "IndependentETCTotalCost",
                          baselineproject.getIndependentETCTotalCost(),
                          writeOptions);
    }
    // The baseline update date is null-checked, then formatted.
    if (fields.contains("LastBaselineUpdateDate"))
    {
      if (baselineproject.isNull("LastBaselineUpdateDate"))
        writeNullElement(outputStream,
                  spaces,
                  "LastBaselineUpdateDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "LastBaselineUpdateDate",
                          formatDate(baselineproject.getLastBaselineUpdateDate()),
                          writeOptions);
    }
    // The period id is null-aware and written as an ObjectId-typed value when present.
    if (fields.contains("LastFinancialPeriodObjectId"))
    {
      if (baselineproject.isNull("LastFinancialPeriodObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "LastFinancialPeriodObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "LastFinancialPeriodObjectId",
                          baselineproject.getLastFinancialPeriodObjectId(),
                          writeOptions);
    }
    // The summarized date goes through isNull, then formatDate.
    if (fields.contains("LastSummarizedDate"))
    {
      if (baselineproject.isNull("LastSummarizedDate"))
        writeNullElement(outputStream,
                  spaces,
                  "LastSummarizedDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "LastSummarizedDate",
                          formatDate(baselineproject.getLastSummarizedDate()),
                          writeOptions);
    }
    // The last update date is checked for null and formatted like the other guarded dates.
    if (fields.contains("LastUpdateDate"))
    {
      if (baselineproject.isNull("LastUpdateDate"))
        writeNullElement(outputStream,
                  spaces,
                  "LastUpdateDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "LastUpdateDate",
                          formatDate(baselineproject.getLastUpdateDate()),
                          writeOptions);
    }
    // The updating user is a null-aware string.
    if (fields.contains("LastUpdateUser"))
    {
      if (baselineproject.isNull("LastUpdateUser"))
        writeNullElement(outputStream,
                  spaces,
                  "LastUpdateUser",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "LastUpdateUser",
                          baselineproject.getLastUpdateUser(),
                          writeOptions);
    }
    // The leveling priority goes through writeIntegerElement with no isNull guard, unlike
    // StrategicPriority further down, which has one.
    if (fields.contains("LevelingPriority"))
    {
      writeIntegerElement(outputStream,
                          spaces,
                          "LevelingPriority",
                          baselineproject.getLevelingPriority(),
                          writeOptions);
    }
    // Written directly, with no null branch.
    if (fields.contains("LinkActualToActualThisPeriod"))
    {
      writeElement(outputStream,
                      spaces,
                      "LinkActualToActualThisPeriod",
                      baselineproject.getLinkActualToActualThisPeriod(),
                      writeOptions);
    }
    // Written directly, like the neighbouring link setting.
    if (fields.contains("LinkPercentCompleteWithActual"))
    {
      writeElement(outputStream,
                      spaces,
                      "LinkPercentCompleteWithActual",
                      baselineproject.getLinkPercentCompleteWithActual(),
                      writeOptions);
    }
    // The third link setting, also written without an isNull check.
    if (fields.contains("LinkPlannedAndAtCompletionFlag"))
    {
      writeElement(outputStream,
                      spaces,
                      "LinkPlannedAndAtCompletionFlag",
                      baselineproject.getLinkPlannedAndAtCompletionFlag(),
                      writeOptions);
    }
    // The deadline date is null-aware and formatted when present.
    if (fields.contains("MustFinishByDate"))
    {
      if (baselineproject.isNull("MustFinishByDate"))
        writeNullElement(outputStream,
                  spaces,
                  "MustFinishByDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "MustFinishByDate",
                          formatDate(baselineproject.getMustFinishByDate()),
                          writeOptions);
    }
    // The project name is null-aware; with fields = {"Name"} and a name present, exactly one Name
    // element holding that string is written.
    if (fields.contains("Name"))
    {
      if (baselineproject.isNull("Name"))
        writeNullElement(outputStream,
                  spaces,
                  "Name",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "Name",
                          baselineproject.getName(),
                          writeOptions);
    }
    // The OBS name is a null-aware string.
    if (fields.contains("OBSName"))
    {
      if (baselineproject.isNull("OBSName"))
        writeNullElement(outputStream,
                  spaces,
                  "OBSName",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "OBSName",
                          baselineproject.getOBSName(),
                          writeOptions);
    }
    // The OBS id has no isNull test, so this reference is written directly whenever requested,
    // unlike most ObjectId fields here.
    if (fields.contains("OBSObjectId"))
    {
      writeElement(outputStream,
                      spaces,
                      "OBSObjectId",
                      baselineproject.getOBSObjectId(),
                      writeOptions);
    }
    // The object's own id is written without a null check; objectIdOf reads the same getter for
    // the framework's use.
    if (fields.contains("ObjectId"))
    {
      writeElement(outputStream,
                      spaces,
                      "ObjectId",
                      baselineproject.getObjectId(),
                      writeOptions);
    }
    // The original budget is null-aware, with the same empty-versus-value rule as the other budget
    // fields.
    if (fields.contains("OriginalBudget"))
    {
      if (baselineproject.isNull("OriginalBudget"))
        writeNullElement(outputStream,
                  spaces,
                  "OriginalBudget",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "OriginalBudget",
                          baselineproject.getOriginalBudget(),
                          writeOptions);
    }
    // The source project id is null-aware, and an absent link yields an empty element.
    if (fields.contains("OriginalProjectObjectId"))
    {
      if (baselineproject.isNull("OriginalProjectObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "OriginalProjectObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "OriginalProjectObjectId",
                          baselineproject.getOriginalProjectObjectId(),
                          writeOptions);
    }
    // The owner resource id is null-aware.
    if (fields.contains("OwnerResourceObjectId"))
    {
      if (baselineproject.isNull("OwnerResourceObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "OwnerResourceObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "OwnerResourceObjectId",
                          baselineproject.getOwnerResourceObjectId(),
                          writeOptions);
    }
    // The parent EPS id is written directly, with no isNull guard.
    if (fields.contains("ParentEPSObjectId"))
    {
      writeElement(outputStream,
                      spaces,
                      "ParentEPSObjectId",
                      baselineproject.getParentEPSObjectId(),
                      writeOptions);
    }
    // The planned start is formatted with no isNull check, so formatDate receives whatever the
    // getter returns; DateAdded is the only other unguarded date in this method.
    if (fields.contains("PlannedStartDate"))
    {
      writeElement(outputStream,
                      spaces,
                      "PlannedStartDate",
                      formatDate(baselineproject.getPlannedStartDate()),
                      writeOptions);
    }
    // Written directly from its getter.
    if (fields.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
    {
      writeElement(outputStream,
                      spaces,
                      "PrimaryResourcesCanMarkActivitiesAsCompleted",
                      baselineproject.getPrimaryResourcesCanMarkActivitiesAsCompleted(),
                      writeOptions);
    }
    // The project forecast start is null-checked, then formatted.
    if (fields.contains("ProjectForecastStartDate"))
    {
      if (baselineproject.isNull("ProjectForecastStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "ProjectForecastStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ProjectForecastStartDate",
                          formatDate(baselineproject.getProjectForecastStartDate()),
                          writeOptions);
    }
    // The proposed budget is null-aware and raw.
    if (fields.contains("ProposedBudget"))
    {
      if (baselineproject.isNull("ProposedBudget"))
        writeNullElement(outputStream,
                  spaces,
                  "ProposedBudget",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ProposedBudget",
                          baselineproject.getProposedBudget(),
                          writeOptions);
    }
    // Written directly, with no null branch.
    if (fields.contains("ResetPlannedToRemainingFlag"))
    {
      writeElement(outputStream,
                      spaces,
                      "ResetPlannedToRemainingFlag",
                      baselineproject.getResetPlannedToRemainingFlag(),
                      writeOptions);
    }
    // Written directly, like the other permission-style settings around it.
    if (fields.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
    {
      writeElement(outputStream,
                      spaces,
                      "ResourceCanBeAssignedToSameActivityMoreThanOnce",
                      baselineproject.getResourceCanBeAssignedToSameActivityMoreThanOnce(),
                      writeOptions);
    }
    // Written directly, with no null branch.
    if (fields.contains("ResourcesCanAssignThemselvesToActivities"))
    {
      writeElement(outputStream,
                      spaces,
                      "ResourcesCanAssignThemselvesToActivities",
                      baselineproject.getResourcesCanAssignThemselvesToActivities(),
                      writeOptions);
    }
    // Written directly, with no null branch.
    if (fields.contains("ResourcesCanEditAssignmentPercentComplete"))
    {
      writeElement(outputStream,
                      spaces,
                      "ResourcesCanEditAssignmentPercentComplete",
                      baselineproject.getResourcesCanEditAssignmentPercentComplete(),
                      writeOptions);
    }
    // The risk level is reduced to an intValue() code and written without a null test.
    if (fields.contains("RiskLevel"))
    {
      writeElement(outputStream,
                      spaces,
                      "RiskLevel",
                      baselineproject.getRiskLevel().intValue(),
                      writeOptions);
    }
    // The scheduled finish is null-checked and formatted.
    if (fields.contains("ScheduledFinishDate"))
    {
      if (baselineproject.isNull("ScheduledFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "ScheduledFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "ScheduledFinishDate",
                          formatDate(baselineproject.getScheduledFinishDate()),
                          writeOptions);
    }
    // The start date is null-checked and formatted.
    if (fields.contains("StartDate"))
    {
      if (baselineproject.isNull("StartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "StartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "StartDate",
                          formatDate(baselineproject.getStartDate()),
                          writeOptions);
    }
    // The status goes out as its intValue() code, with no null check.
    if (fields.contains("Status"))
    {
      writeElement(outputStream,
                      spaces,
                      "Status",
                      baselineproject.getStatus().intValue(),
                      writeOptions);
    }
    // The strategic priority is guarded by isNull and then written through writeIntegerElement,
    // the guarded counterpart of LevelingPriority.
    if (fields.contains("StrategicPriority"))
    {
      if (baselineproject.isNull("StrategicPriority"))
        writeNullElement(outputStream,
                  spaces,
                  "StrategicPriority",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "StrategicPriority",
                            baselineproject.getStrategicPriority(),
                            writeOptions);
    }
    // The WBS level is guarded and integer-written; an unset level produces an empty element, not
    // a zero.
    if (fields.contains("SummarizeToWBSLevel"))
    {
      if (baselineproject.isNull("SummarizeToWBSLevel"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarizeToWBSLevel",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummarizeToWBSLevel",
                            baselineproject.getSummarizeToWBSLevel(),
                            writeOptions);
    }
    // The summarized data date is null-checked, then formatted.
    if (fields.contains("SummarizedDataDate"))
    {
      if (baselineproject.isNull("SummarizedDataDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarizedDataDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarizedDataDate",
                          formatDate(baselineproject.getSummarizedDataDate()),
                          writeOptions);
    }
    // The Summary fields start here. Each one below is guarded by isNull, so any of them can
    // appear as an empty element when no summary value exists.
    if (fields.contains("SummaryAccountingVarianceByCost"))
    {
      if (baselineproject.isNull("SummaryAccountingVarianceByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAccountingVarianceByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAccountingVarianceByCost",
                          baselineproject.getSummaryAccountingVarianceByCost(),
                          writeOptions);
    }
    // The labor-units variant of the accounting variance, handled exactly like the cost variant
    // above it.
    if (fields.contains("SummaryAccountingVarianceByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryAccountingVarianceByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAccountingVarianceByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAccountingVarianceByLaborUnits",
                          baselineproject.getSummaryAccountingVarianceByLaborUnits(),
                          writeOptions);
    }
    // The activity count goes through writeIntegerElement after the null check; counts use the
    // integer helper throughout this section.
    if (fields.contains("SummaryActivityCount"))
    {
      if (baselineproject.isNull("SummaryActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryActivityCount",
                            baselineproject.getSummaryActivityCount(),
                            writeOptions);
    }
    // A duration value, null-aware and written through writeElement, not the integer helper.
    if (fields.contains("SummaryActualDuration"))
    {
      if (baselineproject.isNull("SummaryActualDuration"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualDuration",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualDuration",
                          baselineproject.getSummaryActualDuration(),
                          writeOptions);
    }
    // The actual figures begin here; each one is written raw after its isNull check.
    if (fields.contains("SummaryActualExpenseCost"))
    {
      if (baselineproject.isNull("SummaryActualExpenseCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualExpenseCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualExpenseCost",
                          baselineproject.getSummaryActualExpenseCost(),
                          writeOptions);
    }
    // A summary date: null-checked and then formatted, unlike the numeric summary values around
    // it.
    if (fields.contains("SummaryActualFinishDate"))
    {
      if (baselineproject.isNull("SummaryActualFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualFinishDate",
                          formatDate(baselineproject.getSummaryActualFinishDate()),
                          writeOptions);
    }
    // The actual labor cost is null-aware and raw.
    if (fields.contains("SummaryActualLaborCost"))
    {
      if (baselineproject.isNull("SummaryActualLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualLaborCost",
                          baselineproject.getSummaryActualLaborCost(),
                          writeOptions);
    }
    // The actual labor units are null-aware and raw.
    if (fields.contains("SummaryActualLaborUnits"))
    {
      if (baselineproject.isNull("SummaryActualLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualLaborUnits",
                          baselineproject.getSummaryActualLaborUnits(),
                          writeOptions);
    }
    // The actual material cost is null-aware and raw.
    if (fields.contains("SummaryActualMaterialCost"))
    {
      if (baselineproject.isNull("SummaryActualMaterialCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualMaterialCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualMaterialCost",
                          baselineproject.getSummaryActualMaterialCost(),
                          writeOptions);
    }
    // The actual non-labor cost is null-aware and raw.
    if (fields.contains("SummaryActualNonLaborCost"))
    {
      if (baselineproject.isNull("SummaryActualNonLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualNonLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualNonLaborCost",
                          baselineproject.getSummaryActualNonLaborCost(),
                          writeOptions);
    }
    // The actual non-labor units are null-aware and raw.
    if (fields.contains("SummaryActualNonLaborUnits"))
    {
      if (baselineproject.isNull("SummaryActualNonLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualNonLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualNonLaborUnits",
                          baselineproject.getSummaryActualNonLaborUnits(),
                          writeOptions);
    }
    // The actual start is null-checked and then formatted.
    if (fields.contains("SummaryActualStartDate"))
    {
      if (baselineproject.isNull("SummaryActualStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualStartDate",
                          formatDate(baselineproject.getSummaryActualStartDate()),
                          writeOptions);
    }
    // The this-period group begins: each figure is null-aware and written as returned.
    if (fields.contains("SummaryActualThisPeriodCost"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodCost",
                          baselineproject.getSummaryActualThisPeriodCost(),
                          writeOptions);
    }
    // The this-period labor cost follows the same guard-then-write steps.
    if (fields.contains("SummaryActualThisPeriodLaborCost"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodLaborCost",
                          baselineproject.getSummaryActualThisPeriodLaborCost(),
                          writeOptions);
    }
    // The this-period labor units follow the same guard-then-write steps.
    if (fields.contains("SummaryActualThisPeriodLaborUnits"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodLaborUnits",
                          baselineproject.getSummaryActualThisPeriodLaborUnits(),
                          writeOptions);
    }
    // The this-period material cost follows the same guard-then-write steps.
    if (fields.contains("SummaryActualThisPeriodMaterialCost"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodMaterialCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodMaterialCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodMaterialCost",
                          baselineproject.getSummaryActualThisPeriodMaterialCost(),
                          writeOptions);
    }
    // The this-period non-labor cost follows the same guard-then-write steps.
    if (fields.contains("SummaryActualThisPeriodNonLaborCost"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodNonLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodNonLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodNonLaborCost",
                          baselineproject.getSummaryActualThisPeriodNonLaborCost(),
                          writeOptions);
    }
    // The this-period non-labor units follow the same guard-then-write steps.
    if (fields.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
      if (baselineproject.isNull("SummaryActualThisPeriodNonLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualThisPeriodNonLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualThisPeriodNonLaborUnits",
                          baselineproject.getSummaryActualThisPeriodNonLaborUnits(),
                          writeOptions);
    }
    // The total actual cost is written raw; the method does not check it against the component
    // costs above.
    if (fields.contains("SummaryActualTotalCost"))
    {
      if (baselineproject.isNull("SummaryActualTotalCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualTotalCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualTotalCost",
                          baselineproject.getSummaryActualTotalCost(),
                          writeOptions);
    }
    // The actual value by cost is null-aware and raw.
    if (fields.contains("SummaryActualValueByCost"))
    {
      if (baselineproject.isNull("SummaryActualValueByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualValueByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualValueByCost",
                          baselineproject.getSummaryActualValueByCost(),
                          writeOptions);
    }
    // The labor-units counterpart of the preceding value, handled identically.
    if (fields.contains("SummaryActualValueByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryActualValueByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryActualValueByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryActualValueByLaborUnits",
                          baselineproject.getSummaryActualValueByLaborUnits(),
                          writeOptions);
    }
    // The at-completion group begins with a duration, written through writeElement after its null
    // check.
    if (fields.contains("SummaryAtCompletionDuration"))
    {
      if (baselineproject.isNull("SummaryAtCompletionDuration"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionDuration",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionDuration",
                          baselineproject.getSummaryAtCompletionDuration(),
                          writeOptions);
    }
    // The at-completion expense cost is null-aware and raw.
    if (fields.contains("SummaryAtCompletionExpenseCost"))
    {
      if (baselineproject.isNull("SummaryAtCompletionExpenseCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionExpenseCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionExpenseCost",
                          baselineproject.getSummaryAtCompletionExpenseCost(),
                          writeOptions);
    }
    // The at-completion labor cost is null-aware and raw.
    if (fields.contains("SummaryAtCompletionLaborCost"))
    {
      if (baselineproject.isNull("SummaryAtCompletionLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionLaborCost",
                          baselineproject.getSummaryAtCompletionLaborCost(),
                          writeOptions);
    }
    // The at-completion labor units are null-aware and raw.
    if (fields.contains("SummaryAtCompletionLaborUnits"))
    {
      if (baselineproject.isNull("SummaryAtCompletionLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionLaborUnits",
                          baselineproject.getSummaryAtCompletionLaborUnits(),
                          writeOptions);
    }
    // The at-completion material cost is null-aware and raw.
    if (fields.contains("SummaryAtCompletionMaterialCost"))
    {
      if (baselineproject.isNull("SummaryAtCompletionMaterialCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionMaterialCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionMaterialCost",
                          baselineproject.getSummaryAtCompletionMaterialCost(),
                          writeOptions);
    }
    // The at-completion non-labor cost is null-aware and raw.
    if (fields.contains("SummaryAtCompletionNonLaborCost"))
    {
      if (baselineproject.isNull("SummaryAtCompletionNonLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionNonLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionNonLaborCost",
                          baselineproject.getSummaryAtCompletionNonLaborCost(),
                          writeOptions);
    }
    // The at-completion non-labor units are null-aware and raw.
    if (fields.contains("SummaryAtCompletionNonLaborUnits"))
    {
      if (baselineproject.isNull("SummaryAtCompletionNonLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionNonLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionNonLaborUnits",
                          baselineproject.getSummaryAtCompletionNonLaborUnits(),
                          writeOptions);
    }
    // The at-completion total cost is written as stored, not summed from the parts above.
    if (fields.contains("SummaryAtCompletionTotalCost"))
    {
      if (baselineproject.isNull("SummaryAtCompletionTotalCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionTotalCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionTotalCost",
                          baselineproject.getSummaryAtCompletionTotalCost(),
                          writeOptions);
    }
    // The at-completion variance is null-aware, and its sign is preserved as returned.
    if (fields.contains("SummaryAtCompletionTotalCostVariance"))
    {
      if (baselineproject.isNull("SummaryAtCompletionTotalCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryAtCompletionTotalCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryAtCompletionTotalCostVariance",
                          baselineproject.getSummaryAtCompletionTotalCostVariance(),
                          writeOptions);
    }
    // The baseline group begins with a count, which takes writeIntegerElement after the null
    // check.
    if (fields.contains("SummaryBaselineCompletedActivityCount"))
    {
      if (baselineproject.isNull("SummaryBaselineCompletedActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineCompletedActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryBaselineCompletedActivityCount",
                            baselineproject.getSummaryBaselineCompletedActivityCount(),
                            writeOptions);
    }
    // The baseline duration is null-aware and goes through writeElement.
    if (fields.contains("SummaryBaselineDuration"))
    {
      if (baselineproject.isNull("SummaryBaselineDuration"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineDuration",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineDuration",
                          baselineproject.getSummaryBaselineDuration(),
                          writeOptions);
    }
    // The baseline expense cost is null-aware and raw.
    if (fields.contains("SummaryBaselineExpenseCost"))
    {
      if (baselineproject.isNull("SummaryBaselineExpenseCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineExpenseCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineExpenseCost",
                          baselineproject.getSummaryBaselineExpenseCost(),
                          writeOptions);
    }
    // The baseline finish is null-checked and then formatted.
    if (fields.contains("SummaryBaselineFinishDate"))
    {
      if (baselineproject.isNull("SummaryBaselineFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineFinishDate",
                          formatDate(baselineproject.getSummaryBaselineFinishDate()),
                          writeOptions);
    }
    // The in-progress count is guarded and integer-written.
    if (fields.contains("SummaryBaselineInProgressActivityCount"))
    {
      if (baselineproject.isNull("SummaryBaselineInProgressActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineInProgressActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryBaselineInProgressActivityCount",
                            baselineproject.getSummaryBaselineInProgressActivityCount(),
                            writeOptions);
    }
    // The baseline labor cost is null-aware and raw.
    if (fields.contains("SummaryBaselineLaborCost"))
    {
      if (baselineproject.isNull("SummaryBaselineLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineLaborCost",
                          baselineproject.getSummaryBaselineLaborCost(),
                          writeOptions);
    }
    // The baseline labor units are null-aware and raw.
    if (fields.contains("SummaryBaselineLaborUnits"))
    {
      if (baselineproject.isNull("SummaryBaselineLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineLaborUnits",
                          baselineproject.getSummaryBaselineLaborUnits(),
                          writeOptions);
    }
    // The baseline material cost is null-aware and raw.
    if (fields.contains("SummaryBaselineMaterialCost"))
    {
      if (baselineproject.isNull("SummaryBaselineMaterialCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineMaterialCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineMaterialCost",
                          baselineproject.getSummaryBaselineMaterialCost(),
                          writeOptions);
    }
    // The baseline non-labor cost is null-aware and raw.
    if (fields.contains("SummaryBaselineNonLaborCost"))
    {
      if (baselineproject.isNull("SummaryBaselineNonLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineNonLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineNonLaborCost",
                          baselineproject.getSummaryBaselineNonLaborCost(),
                          writeOptions);
    }
    // The baseline non-labor units are null-aware and raw.
    if (fields.contains("SummaryBaselineNonLaborUnits"))
    {
      if (baselineproject.isNull("SummaryBaselineNonLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineNonLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineNonLaborUnits",
                          baselineproject.getSummaryBaselineNonLaborUnits(),
                          writeOptions);
    }
    // The not-started count is guarded and integer-written, like the other baseline counts.
    if (fields.contains("SummaryBaselineNotStartedActivityCount"))
    {
      if (baselineproject.isNull("SummaryBaselineNotStartedActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineNotStartedActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryBaselineNotStartedActivityCount",
                            baselineproject.getSummaryBaselineNotStartedActivityCount(),
                            writeOptions);
    }
    // The baseline start is null-checked, then formatted.
    if (fields.contains("SummaryBaselineStartDate"))
    {
      if (baselineproject.isNull("SummaryBaselineStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineStartDate",
                          formatDate(baselineproject.getSummaryBaselineStartDate()),
                          writeOptions);
    }
    // The baseline total cost is null-aware and raw.
    if (fields.contains("SummaryBaselineTotalCost"))
    {
      if (baselineproject.isNull("SummaryBaselineTotalCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBaselineTotalCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBaselineTotalCost",
                          baselineproject.getSummaryBaselineTotalCost(),
                          writeOptions);
    }
    // The budget-at-completion pair starts here, with the cost form.
    if (fields.contains("SummaryBudgetAtCompletionByCost"))
    {
      if (baselineproject.isNull("SummaryBudgetAtCompletionByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBudgetAtCompletionByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBudgetAtCompletionByCost",
                          baselineproject.getSummaryBudgetAtCompletionByCost(),
                          writeOptions);
    }
    // The labor-units form of the budget at completion, handled like the cost form.
    if (fields.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryBudgetAtCompletionByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryBudgetAtCompletionByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryBudgetAtCompletionByLaborUnits",
                          baselineproject.getSummaryBudgetAtCompletionByLaborUnits(),
                          writeOptions);
    }
    // The completed count is guarded and then written through writeIntegerElement.
    if (fields.contains("SummaryCompletedActivityCount"))
    {
      if (baselineproject.isNull("SummaryCompletedActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCompletedActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryCompletedActivityCount",
                            baselineproject.getSummaryCompletedActivityCount(),
                            writeOptions);
    }
    // Percentages are written as the getter returns them; nothing here converts between a fraction
    // and a percent.
    if (fields.contains("SummaryCostPercentComplete"))
    {
      if (baselineproject.isNull("SummaryCostPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostPercentComplete",
                          baselineproject.getSummaryCostPercentComplete(),
                          writeOptions);
    }
    // The percent-of-planned value is null-aware and passed through unchanged.
    if (fields.contains("SummaryCostPercentOfPlanned"))
    {
      if (baselineproject.isNull("SummaryCostPercentOfPlanned"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostPercentOfPlanned",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostPercentOfPlanned",
                          baselineproject.getSummaryCostPercentOfPlanned(),
                          writeOptions);
    }
    // Index values are null-aware and written raw; the method does not compute them from other
    // fields.
    if (fields.contains("SummaryCostPerformanceIndexByCost"))
    {
      if (baselineproject.isNull("SummaryCostPerformanceIndexByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostPerformanceIndexByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostPerformanceIndexByCost",
                          baselineproject.getSummaryCostPerformanceIndexByCost(),
                          writeOptions);
    }
    // The labor-units index is handled like the cost index above.
    if (fields.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryCostPerformanceIndexByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostPerformanceIndexByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostPerformanceIndexByLaborUnits",
                          baselineproject.getSummaryCostPerformanceIndexByLaborUnits(),
                          writeOptions);
    }
    // The cost variance by cost is null-aware and raw, with its sign preserved.
    if (fields.contains("SummaryCostVarianceByCost"))
    {
      if (baselineproject.isNull("SummaryCostVarianceByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostVarianceByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostVarianceByCost",
                          baselineproject.getSummaryCostVarianceByCost(),
                          writeOptions);
    }
    // The cost variance by labor units is null-aware and raw.
    if (fields.contains("SummaryCostVarianceByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryCostVarianceByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostVarianceByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostVarianceByLaborUnits",
                          baselineproject.getSummaryCostVarianceByLaborUnits(),
                          writeOptions);
    }
    // The plain variance index is written as returned, separately from its cost and labor-units
    // forms below.
    if (fields.contains("SummaryCostVarianceIndex"))
    {
      if (baselineproject.isNull("SummaryCostVarianceIndex"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostVarianceIndex",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostVarianceIndex",
                          baselineproject.getSummaryCostVarianceIndex(),
                          writeOptions);
    }
    // The cost form of the variance index is null-aware.
    if (fields.contains("SummaryCostVarianceIndexByCost"))
    {
      if (baselineproject.isNull("SummaryCostVarianceIndexByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostVarianceIndexByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostVarianceIndexByCost",
                          baselineproject.getSummaryCostVarianceIndexByCost(),
                          writeOptions);
    }
    // The labor-units form of the variance index is null-aware.
    if (fields.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryCostVarianceIndexByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryCostVarianceIndexByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryCostVarianceIndexByLaborUnits",
                          baselineproject.getSummaryCostVarianceIndexByLaborUnits(),
                          writeOptions);
    }
    // The duration percent complete is null-aware and raw.
    if (fields.contains("SummaryDurationPercentComplete"))
    {
      if (baselineproject.isNull("SummaryDurationPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryDurationPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryDurationPercentComplete",
                          baselineproject.getSummaryDurationPercentComplete(),
                          writeOptions);
    }
    // The duration percent of planned is null-aware and raw.
    if (fields.contains("SummaryDurationPercentOfPlanned"))
    {
      if (baselineproject.isNull("SummaryDurationPercentOfPlanned"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryDurationPercentOfPlanned",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryDurationPercentOfPlanned",
                          baselineproject.getSummaryDurationPercentOfPlanned(),
                          writeOptions);
    }
    // The duration variance is null-aware, with its sign as returned.
    if (fields.contains("SummaryDurationVariance"))
    {
      if (baselineproject.isNull("SummaryDurationVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryDurationVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryDurationVariance",
                          baselineproject.getSummaryDurationVariance(),
                          writeOptions);
    }
    // The earned-value pair starts here, with the cost form.
    if (fields.contains("SummaryEarnedValueByCost"))
    {
      if (baselineproject.isNull("SummaryEarnedValueByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEarnedValueByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEarnedValueByCost",
                          baselineproject.getSummaryEarnedValueByCost(),
                          writeOptions);
    }
    // The labor-units form of the earned value.
    if (fields.contains("SummaryEarnedValueByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryEarnedValueByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEarnedValueByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEarnedValueByLaborUnits",
                          baselineproject.getSummaryEarnedValueByLaborUnits(),
                          writeOptions);
    }
    // The estimate-at-completion group: each value is null-aware and raw.
    if (fields.contains("SummaryEstimateAtCompletionByCost"))
    {
      if (baselineproject.isNull("SummaryEstimateAtCompletionByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateAtCompletionByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateAtCompletionByCost",
                          baselineproject.getSummaryEstimateAtCompletionByCost(),
                          writeOptions);
    }
    // The labor-units estimate at completion.
    if (fields.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryEstimateAtCompletionByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateAtCompletionByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateAtCompletionByLaborUnits",
                          baselineproject.getSummaryEstimateAtCompletionByLaborUnits(),
                          writeOptions);
    }
    // The high-percent estimate, which is written independently of the low one that follows.
    if (fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateAtCompletionHighPercentByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateAtCompletionHighPercentByLaborUnits",
                          baselineproject.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
                          writeOptions);
    }
    // The low-percent estimate, null-aware and raw.
    if (fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateAtCompletionLowPercentByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateAtCompletionLowPercentByLaborUnits",
                          baselineproject.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
                          writeOptions);
    }
    // The estimate-to-complete pair begins, with the cost form.
    if (fields.contains("SummaryEstimateToCompleteByCost"))
    {
      if (baselineproject.isNull("SummaryEstimateToCompleteByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateToCompleteByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateToCompleteByCost",
                          baselineproject.getSummaryEstimateToCompleteByCost(),
                          writeOptions);
    }
    // The labor-units form of the estimate to complete.
    if (fields.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryEstimateToCompleteByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryEstimateToCompleteByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryEstimateToCompleteByLaborUnits",
                          baselineproject.getSummaryEstimateToCompleteByLaborUnits(),
                          writeOptions);
    }
    // The expense percent complete is null-aware and raw.
    if (fields.contains("SummaryExpenseCostPercentComplete"))
    {
      if (baselineproject.isNull("SummaryExpenseCostPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryExpenseCostPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryExpenseCostPercentComplete",
                          baselineproject.getSummaryExpenseCostPercentComplete(),
                          writeOptions);
    }
    // The expense variance is null-aware, with its sign preserved.
    if (fields.contains("SummaryExpenseCostVariance"))
    {
      if (baselineproject.isNull("SummaryExpenseCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryExpenseCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryExpenseCostVariance",
                          baselineproject.getSummaryExpenseCostVariance(),
                          writeOptions);
    }
    // Despite the date-like name, this variance is not passed through formatDate; the raw value
    // goes to writeElement.
    if (fields.contains("SummaryFinishDateVariance"))
    {
      if (baselineproject.isNull("SummaryFinishDateVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryFinishDateVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryFinishDateVariance",
                          baselineproject.getSummaryFinishDateVariance(),
                          writeOptions);
    }
    // The in-progress count is guarded and integer-written.
    if (fields.contains("SummaryInProgressActivityCount"))
    {
      if (baselineproject.isNull("SummaryInProgressActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryInProgressActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryInProgressActivityCount",
                            baselineproject.getSummaryInProgressActivityCount(),
                            writeOptions);
    }
    // The labor cost percent complete is null-aware and raw.
    if (fields.contains("SummaryLaborCostPercentComplete"))
    {
      if (baselineproject.isNull("SummaryLaborCostPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryLaborCostPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryLaborCostPercentComplete",
                          baselineproject.getSummaryLaborCostPercentComplete(),
                          writeOptions);
    }
    // The labor cost variance is null-aware and raw.
    if (fields.contains("SummaryLaborCostVariance"))
    {
      if (baselineproject.isNull("SummaryLaborCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryLaborCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryLaborCostVariance",
                          baselineproject.getSummaryLaborCostVariance(),
                          writeOptions);
    }
    // The labor units percent complete is null-aware and raw.
    if (fields.contains("SummaryLaborUnitsPercentComplete"))
    {
      if (baselineproject.isNull("SummaryLaborUnitsPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryLaborUnitsPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryLaborUnitsPercentComplete",
                          baselineproject.getSummaryLaborUnitsPercentComplete(),
                          writeOptions);
    }
    // The labor units variance is null-aware and raw.
    if (fields.contains("SummaryLaborUnitsVariance"))
    {
      if (baselineproject.isNull("SummaryLaborUnitsVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryLaborUnitsVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryLaborUnitsVariance",
                          baselineproject.getSummaryLaborUnitsVariance(),
                          writeOptions);
    }
    // The material cost percent complete is null-aware and raw.
    if (fields.contains("SummaryMaterialCostPercentComplete"))
    {
      if (baselineproject.isNull("SummaryMaterialCostPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryMaterialCostPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryMaterialCostPercentComplete",
                          baselineproject.getSummaryMaterialCostPercentComplete(),
                          writeOptions);
    }
    // The material cost variance is null-aware and raw.
    if (fields.contains("SummaryMaterialCostVariance"))
    {
      if (baselineproject.isNull("SummaryMaterialCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryMaterialCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryMaterialCostVariance",
                          baselineproject.getSummaryMaterialCostVariance(),
                          writeOptions);
    }
    // The non-labor cost percent complete is null-aware and raw.
    if (fields.contains("SummaryNonLaborCostPercentComplete"))
    {
      if (baselineproject.isNull("SummaryNonLaborCostPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryNonLaborCostPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryNonLaborCostPercentComplete",
                          baselineproject.getSummaryNonLaborCostPercentComplete(),
                          writeOptions);
    }
    // The non-labor cost variance is null-aware and raw.
    if (fields.contains("SummaryNonLaborCostVariance"))
    {
      if (baselineproject.isNull("SummaryNonLaborCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryNonLaborCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryNonLaborCostVariance",
                          baselineproject.getSummaryNonLaborCostVariance(),
                          writeOptions);
    }
    // The non-labor units percent complete is null-aware and raw.
    if (fields.contains("SummaryNonLaborUnitsPercentComplete"))
    {
      if (baselineproject.isNull("SummaryNonLaborUnitsPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryNonLaborUnitsPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryNonLaborUnitsPercentComplete",
                          baselineproject.getSummaryNonLaborUnitsPercentComplete(),
                          writeOptions);
    }
    // The non-labor units variance is null-aware and raw.
    if (fields.contains("SummaryNonLaborUnitsVariance"))
    {
      if (baselineproject.isNull("SummaryNonLaborUnitsVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryNonLaborUnitsVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryNonLaborUnitsVariance",
                          baselineproject.getSummaryNonLaborUnitsVariance(),
                          writeOptions);
    }
    // The not-started count is guarded and integer-written.
    if (fields.contains("SummaryNotStartedActivityCount"))
    {
      if (baselineproject.isNull("SummaryNotStartedActivityCount"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryNotStartedActivityCount",
                  writeOptions);
      else
        writeIntegerElement(outputStream,
                            spaces,
                            "SummaryNotStartedActivityCount",
                            baselineproject.getSummaryNotStartedActivityCount(),
                            writeOptions);
    }
    // The performance percent is null-aware and raw.
    if (fields.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryPerformancePercentCompleteByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryPerformancePercentCompleteByLaborUnits",
                          baselineproject.getSummaryPerformancePercentCompleteByLaborUnits(),
                          writeOptions);
    }
    // The planned-value pair starts here, with the cost form.
    if (fields.contains("SummaryPlannedValueByCost"))
    {
      if (baselineproject.isNull("SummaryPlannedValueByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryPlannedValueByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryPlannedValueByCost",
                          baselineproject.getSummaryPlannedValueByCost(),
                          writeOptions);
    }
    // The labor-units form of the planned value.
    if (fields.contains("SummaryPlannedValueByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryPlannedValueByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryPlannedValueByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryPlannedValueByLaborUnits",
                          baselineproject.getSummaryPlannedValueByLaborUnits(),
                          writeOptions);
    }
    // The progress finish is a real date: it is null-checked and then formatted.
    if (fields.contains("SummaryProgressFinishDate"))
    {
      if (baselineproject.isNull("SummaryProgressFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryProgressFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryProgressFinishDate",
                          formatDate(baselineproject.getSummaryProgressFinishDate()),
                          writeOptions);
    }
    // The remaining group begins with a duration, which goes through writeElement.
    if (fields.contains("SummaryRemainingDuration"))
    {
      if (baselineproject.isNull("SummaryRemainingDuration"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingDuration",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingDuration",
                          baselineproject.getSummaryRemainingDuration(),
                          writeOptions);
    }
    // The remaining expense cost is null-aware and raw.
    if (fields.contains("SummaryRemainingExpenseCost"))
    {
      if (baselineproject.isNull("SummaryRemainingExpenseCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingExpenseCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingExpenseCost",
                          baselineproject.getSummaryRemainingExpenseCost(),
                          writeOptions);
    }
    // The remaining finish is null-checked, then formatted.
    if (fields.contains("SummaryRemainingFinishDate"))
    {
      if (baselineproject.isNull("SummaryRemainingFinishDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingFinishDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingFinishDate",
                          formatDate(baselineproject.getSummaryRemainingFinishDate()),
                          writeOptions);
    }
    // The remaining labor cost is null-aware and raw.
    if (fields.contains("SummaryRemainingLaborCost"))
    {
      if (baselineproject.isNull("SummaryRemainingLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingLaborCost",
                          baselineproject.getSummaryRemainingLaborCost(),
                          writeOptions);
    }
    // The remaining labor units are null-aware and raw.
    if (fields.contains("SummaryRemainingLaborUnits"))
    {
      if (baselineproject.isNull("SummaryRemainingLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingLaborUnits",
                          baselineproject.getSummaryRemainingLaborUnits(),
                          writeOptions);
    }
    // The remaining material cost is null-aware and raw.
    if (fields.contains("SummaryRemainingMaterialCost"))
    {
      if (baselineproject.isNull("SummaryRemainingMaterialCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingMaterialCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingMaterialCost",
                          baselineproject.getSummaryRemainingMaterialCost(),
                          writeOptions);
    }
    // The remaining non-labor cost is null-aware and raw.
    if (fields.contains("SummaryRemainingNonLaborCost"))
    {
      if (baselineproject.isNull("SummaryRemainingNonLaborCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingNonLaborCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingNonLaborCost",
                          baselineproject.getSummaryRemainingNonLaborCost(),
                          writeOptions);
    }
    // The remaining non-labor units are null-aware and raw.
    if (fields.contains("SummaryRemainingNonLaborUnits"))
    {
      if (baselineproject.isNull("SummaryRemainingNonLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingNonLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingNonLaborUnits",
                          baselineproject.getSummaryRemainingNonLaborUnits(),
                          writeOptions);
    }
    // The remaining start is null-checked, then formatted.
    if (fields.contains("SummaryRemainingStartDate"))
    {
      if (baselineproject.isNull("SummaryRemainingStartDate"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingStartDate",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingStartDate",
                          formatDate(baselineproject.getSummaryRemainingStartDate()),
                          writeOptions);
    }
    // The remaining total cost is written as stored.
    if (fields.contains("SummaryRemainingTotalCost"))
    {
      if (baselineproject.isNull("SummaryRemainingTotalCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryRemainingTotalCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryRemainingTotalCost",
                          baselineproject.getSummaryRemainingTotalCost(),
                          writeOptions);
    }
    // The schedule percent group: the plain form is written first, then the cost and labor-units
    // forms.
    if (fields.contains("SummarySchedulePercentComplete"))
    {
      if (baselineproject.isNull("SummarySchedulePercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarySchedulePercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarySchedulePercentComplete",
                          baselineproject.getSummarySchedulePercentComplete(),
                          writeOptions);
    }
    // The cost form of the schedule percent complete.
    if (fields.contains("SummarySchedulePercentCompleteByCost"))
    {
      if (baselineproject.isNull("SummarySchedulePercentCompleteByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarySchedulePercentCompleteByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarySchedulePercentCompleteByCost",
                          baselineproject.getSummarySchedulePercentCompleteByCost(),
                          writeOptions);
    }
    // The labor-units form of the schedule percent complete.
    if (fields.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
      if (baselineproject.isNull("SummarySchedulePercentCompleteByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarySchedulePercentCompleteByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarySchedulePercentCompleteByLaborUnits",
                          baselineproject.getSummarySchedulePercentCompleteByLaborUnits(),
                          writeOptions);
    }
    // The schedule performance index by cost is null-aware and raw.
    if (fields.contains("SummarySchedulePerformanceIndexByCost"))
    {
      if (baselineproject.isNull("SummarySchedulePerformanceIndexByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarySchedulePerformanceIndexByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarySchedulePerformanceIndexByCost",
                          baselineproject.getSummarySchedulePerformanceIndexByCost(),
                          writeOptions);
    }
    // The labor-units form of the schedule performance index.
    if (fields.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
      if (baselineproject.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummarySchedulePerformanceIndexByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummarySchedulePerformanceIndexByLaborUnits",
                          baselineproject.getSummarySchedulePerformanceIndexByLaborUnits(),
                          writeOptions);
    }
    // The schedule variance by cost is null-aware, with its sign preserved.
    if (fields.contains("SummaryScheduleVarianceByCost"))
    {
      if (baselineproject.isNull("SummaryScheduleVarianceByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryScheduleVarianceByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryScheduleVarianceByCost",
                          baselineproject.getSummaryScheduleVarianceByCost(),
                          writeOptions);
    }
    // The schedule variance by labor units is null-aware and raw.
    if (fields.contains("SummaryScheduleVarianceByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryScheduleVarianceByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryScheduleVarianceByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryScheduleVarianceByLaborUnits",
                          baselineproject.getSummaryScheduleVarianceByLaborUnits(),
                          writeOptions);
    }
    // The plain schedule variance index.
    if (fields.contains("SummaryScheduleVarianceIndex"))
    {
      if (baselineproject.isNull("SummaryScheduleVarianceIndex"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryScheduleVarianceIndex",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryScheduleVarianceIndex",
                          baselineproject.getSummaryScheduleVarianceIndex(),
                          writeOptions);
    }
    // The cost form of the schedule variance index.
    if (fields.contains("SummaryScheduleVarianceIndexByCost"))
    {
      if (baselineproject.isNull("SummaryScheduleVarianceIndexByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryScheduleVarianceIndexByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryScheduleVarianceIndexByCost",
                          baselineproject.getSummaryScheduleVarianceIndexByCost(),
                          writeOptions);
    }
    // The labor-units form of the schedule variance index.
    if (fields.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryScheduleVarianceIndexByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryScheduleVarianceIndexByLaborUnits",
                          baselineproject.getSummaryScheduleVarianceIndexByLaborUnits(),
                          writeOptions);
    }
    // The start variance is not formatted as a date; the raw value is written.
    if (fields.contains("SummaryStartDateVariance"))
    {
      if (baselineproject.isNull("SummaryStartDateVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryStartDateVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryStartDateVariance",
                          baselineproject.getSummaryStartDateVariance(),
                          writeOptions);
    }
    // The to-complete index is null-aware and raw.
    if (fields.contains("SummaryToCompletePerformanceIndexByCost"))
    {
      if (baselineproject.isNull("SummaryToCompletePerformanceIndexByCost"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryToCompletePerformanceIndexByCost",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryToCompletePerformanceIndexByCost",
                          baselineproject.getSummaryToCompletePerformanceIndexByCost(),
                          writeOptions);
    }
    // The total cost variance is null-aware and raw.
    if (fields.contains("SummaryTotalCostVariance"))
    {
      if (baselineproject.isNull("SummaryTotalCostVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryTotalCostVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryTotalCostVariance",
                          baselineproject.getSummaryTotalCostVariance(),
                          writeOptions);
    }
    // The total float is null-aware; a present value is written as returned, so a negative float
    // keeps its sign.
    if (fields.contains("SummaryTotalFloat"))
    {
      if (baselineproject.isNull("SummaryTotalFloat"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryTotalFloat",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryTotalFloat",
                          baselineproject.getSummaryTotalFloat(),
                          writeOptions);
    }
    // The units percent complete is null-aware and raw.
    if (fields.contains("SummaryUnitsPercentComplete"))
    {
      if (baselineproject.isNull("SummaryUnitsPercentComplete"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryUnitsPercentComplete",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryUnitsPercentComplete",
                          baselineproject.getSummaryUnitsPercentComplete(),
                          writeOptions);
    }
    // This is the last Summary field, null-aware like the rest of the section.
    if (fields.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
      if (baselineproject.isNull("SummaryVarianceAtCompletionByLaborUnits"))
        writeNullElement(outputStream,
                  spaces,
                  "SummaryVarianceAtCompletionByLaborUnits",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "SummaryVarianceAtCompletionByLaborUnits",
                          baselineproject.getSummaryVarianceAtCompletionByLaborUnits(),
                          writeOptions);
    }
    // The benefit plan total is null-aware and raw.
    if (fields.contains("TotalBenefitPlan"))
    {
      if (baselineproject.isNull("TotalBenefitPlan"))
        writeNullElement(outputStream,
                  spaces,
                  "TotalBenefitPlan",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "TotalBenefitPlan",
                          baselineproject.getTotalBenefitPlan(),
                          writeOptions);
    }
    // The tally is written separately from the plan total above; this method does not compare the
    // two.
    if (fields.contains("TotalBenefitPlanTally"))
    {
      if (baselineproject.isNull("TotalBenefitPlanTally"))
        writeNullElement(outputStream,
                  spaces,
                  "TotalBenefitPlanTally",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "TotalBenefitPlanTally",
                          baselineproject.getTotalBenefitPlanTally(),
                          writeOptions);
    }
    // The spending plan total is null-aware and raw.
    if (fields.contains("TotalSpendingPlan"))
    {
      if (baselineproject.isNull("TotalSpendingPlan"))
        writeNullElement(outputStream,
                  spaces,
                  "TotalSpendingPlan",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "TotalSpendingPlan",
                          baselineproject.getTotalSpendingPlan(),
                          writeOptions);
    }
    // The spending tally is null-aware and independent of the spending plan total.
    if (fields.contains("TotalSpendingPlanTally"))
    {
      if (baselineproject.isNull("TotalSpendingPlanTally"))
        writeNullElement(outputStream,
                  spaces,
                  "TotalSpendingPlanTally",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "TotalSpendingPlanTally",
                          baselineproject.getTotalSpendingPlanTally(),
                          writeOptions);
    }
    // The unallocated budget is null-aware and raw.
    if (fields.contains("UnallocatedBudget"))
    {
      if (baselineproject.isNull("UnallocatedBudget"))
        writeNullElement(outputStream,
                  spaces,
                  "UnallocatedBudget",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "UnallocatedBudget",
                          baselineproject.getUnallocatedBudget(),
                          writeOptions);
    }
    // The undistributed variance is null-aware, with its sign preserved.
    if (fields.contains("UndistributedCurrentVariance"))
    {
      if (baselineproject.isNull("UndistributedCurrentVariance"))
        writeNullElement(outputStream,
                  spaces,
                  "UndistributedCurrentVariance",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "UndistributedCurrentVariance",
                          baselineproject.getUndistributedCurrentVariance(),
                          writeOptions);
    }

    // The separator has no isNull test, so it is written whenever requested, straight from the
    // getter.
    if (fields.contains("WBSCodeSeparator"))
    {
      writeElement(outputStream,
                      spaces,
                      "WBSCodeSeparator",
                      baselineproject.getWBSCodeSeparator(),
                      writeOptions);
    }
    // The WBS id is null-aware and written through the ObjectId path when present.
    if (fields.contains("WBSObjectId"))
    {
      if (baselineproject.isNull("WBSObjectId"))
        writeNullElement(outputStream,
                  spaces,
                  "WBSObjectId",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "WBSObjectId",
                          baselineproject.getWBSObjectId(),
                          writeOptions);
    }
    // The root directory is a null-aware string written as returned.
    if (fields.contains("WebSiteRootDirectory"))
    {
      if (baselineproject.isNull("WebSiteRootDirectory"))
        writeNullElement(outputStream,
                  spaces,
                  "WebSiteRootDirectory",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "WebSiteRootDirectory",
                          baselineproject.getWebSiteRootDirectory(),
                          writeOptions);
    }
    // This is the last block. An exception thrown by any getter or helper in this method
    // propagates out and leaves the elements already written in outputStream, so a failure can
    // yield partial output.
    if (fields.contains("WebSiteURL"))
    {
      if (baselineproject.isNull("WebSiteURL"))
        writeNullElement(outputStream,
                  spaces,
                  "WebSiteURL",
                  writeOptions);
      else
        writeElement(outputStream,
                          spaces,
                          "WebSiteURL",
                          baselineproject.getWebSiteURL(),
                          writeOptions);
    }
  }

  /**
   * Returns a new copy of the static list, so a caller that sorts or edits the array cannot change
   * what later calls or other instances see.
   */
  @Override
  public String[] getFieldNames()
  {
    // The array is sized to fieldNames exactly, so the copy below fills every slot.
    String[] s = new String[fieldNames.length];

    // A shallow copy of the String references is enough here, because strings are immutable.
    System.arraycopy(fieldNames, 0, s, 0, s.length);
    return s;
  }

  /**
   * Builds a new set on each call, giving callers fast membership tests; the array order is lost
   * because HashSet keeps no order.
   */
  @Override
  public Set<String> getFieldNameSet() throws BusinessObjectException
  {
    // A raw HashSet returned as Set<String>; only Strings are added below, so the contents fit the
    // declared type.
    Set set = new HashSet();

    // Walks the whole array; a name listed twice would collapse into a single set entry.
    for (int i = 0; i < fieldNames.length; i = i + 1)
    {
      set.add(fieldNames[i]);
    }

    return set;
  }

  /**
   * Applies the same copy-on-read approach as getFieldNames to the assigned type names.
   */
  @Override
  protected String[] getAssignedTypeNames()
  {
    // The new array matches the length of the instance list, so nothing is truncated or padded.
    String[] s = new String[assignedTypeNames.length];

    System.arraycopy(assignedTypeNames, 0, s, 0, s.length);
    return s;
  }

  /**
   * The type name reported by getTypeName.
   */
  private static final String typeName = "BaselineProject";
  /**
   * The names writeFields recognises. A block there with no entry here is never advertised by
   * getFieldNames or getFieldNameSet, and an entry here with no block produces no element.
   */
  private static final String[] fieldNames = new String[]
  {
    "ActivityDefaultActivityType",
    "ActivityDefaultCalendarObjectId",
    "ActivityDefaultCostAccountObjectId",
    "ActivityDefaultDurationType",
    "ActivityDefaultPercentCompleteType",
    "ActivityDefaultPricePerUnit",
    "ActivityIdBasedOnSelectedActivity",
    "ActivityIdIncrement",
    "ActivityIdPrefix",
    "ActivityIdSuffix",
    "ActivityPercentCompleteBasedOnActivitySteps",
    "AddActualToRemaining",
    "AddedBy",
    "AnnualDiscountRate",
    "AnticipatedFinishDate",
    "AnticipatedStartDate",
    "AssignmentDefaultDrivingFlag",
    "AssignmentDefaultRateType",
    "BaselineTypeName",
    "BaselineTypeObjectId",
    "CheckOutDate",
    "CheckOutStatus",
    "CheckOutUserObjectId",
    "ContainsSummaryData",
    "ContainsSummaryDataOnly",
    "CostQuantityRecalculateFlag",
    "CreateDate",
    "CreateUser",
    "CriticalActivityFloatLimit",
    "CriticalActivityPathType",
    "CurrentBudget",
    "CurrentVariance",
    "DataDate",
    "DateAdded",
    "DefaultPriceTimeUnits",
    "DiscountApplicationPeriod",
    "DistributedCurrentBudget",
    "EnableSummarization",
    "EstimatedWeight",
    "FinishDate",
    "FiscalYearStartMonth",
    "ForecastFinishDate",
    "ForecastStartDate",
    "GUID",
    "HasFutureBucketData",
    "Id",
    "IndependentETCLaborUnits",
    "IndependentETCTotalCost",
    "LastBaselineUpdateDate",
    "LastFinancialPeriodObjectId",
    "LastSummarizedDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "LevelingPriority",
    "LinkActualToActualThisPeriod",
    "LinkPercentCompleteWithActual",
    "LinkPlannedAndAtCompletionFlag",
    "MustFinishByDate",
    "Name",
    "OBSName",
    "OBSObjectId",
    "ObjectId",
    "OriginalBudget",
    "OriginalProjectObjectId",
    "OwnerResourceObjectId",
    "ParentEPSObjectId",
    "PlannedStartDate",
    "PrimaryResourcesCanMarkActivitiesAsCompleted",
    "ProjectForecastStartDate",
    "ProposedBudget",
    "ResetPlannedToRemainingFlag",
    "ResourceCanBeAssignedToSameActivityMoreThanOnce",
    "ResourcesCanAssignThemselvesToActivities",
    "ResourcesCanEditAssignmentPercentComplete",
    "RiskLevel",
    "ScheduledFinishDate",
    "StartDate",
    "Status",
    "StrategicPriority",
    "SummarizeToWBSLevel",
    "SummarizedDataDate",
    "SummaryAccountingVarianceByCost",
    "SummaryAccountingVarianceByLaborUnits",
    "SummaryActivityCount",
    "SummaryActualDuration",
    "SummaryActualExpenseCost",
    "SummaryActualFinishDate",
    "SummaryActualLaborCost",
    "SummaryActualLaborUnits",
    "SummaryActualMaterialCost",
    "SummaryActualNonLaborCost",
    "SummaryActualNonLaborUnits",
    "SummaryActualStartDate",
    "SummaryActualThisPeriodCost",
    "SummaryActualThisPeriodLaborCost",
    "SummaryActualThisPeriodLaborUnits",
    "SummaryActualThisPeriodMaterialCost",
    "SummaryActualThisPeriodNonLaborCost",
    "SummaryActualThisPeriodNonLaborUnits",
    "SummaryActualTotalCost",
    "SummaryActualValueByCost",
    "SummaryActualValueByLaborUnits",
    "SummaryAtCompletionDuration",
    "SummaryAtCompletionExpenseCost",
    "SummaryAtCompletionLaborCost",
    "SummaryAtCompletionLaborUnits",
    "SummaryAtCompletionMaterialCost",
    "SummaryAtCompletionNonLaborCost",
    "SummaryAtCompletionNonLaborUnits",
    "SummaryAtCompletionTotalCost",
    "SummaryAtCompletionTotalCostVariance",
    "SummaryBaselineCompletedActivityCount",
    "SummaryBaselineDuration",
    "SummaryBaselineExpenseCost",
    "SummaryBaselineFinishDate",
    "SummaryBaselineInProgressActivityCount",
    "SummaryBaselineLaborCost",
    "SummaryBaselineLaborUnits",
    "SummaryBaselineMaterialCost",
    "SummaryBaselineNonLaborCost",
    "SummaryBaselineNonLaborUnits",
    "SummaryBaselineNotStartedActivityCount",
    "SummaryBaselineStartDate",
    "SummaryBaselineTotalCost",
    "SummaryBudgetAtCompletionByCost",
    "SummaryBudgetAtCompletionByLaborUnits",
    "SummaryCompletedActivityCount",
    "SummaryCostPercentComplete",
    "SummaryCostPercentOfPlanned",
    "SummaryCostPerformanceIndexByCost",
    "SummaryCostPerformanceIndexByLaborUnits",
    "SummaryCostVarianceByCost",
    "SummaryCostVarianceByLaborUnits",
    "SummaryCostVarianceIndex",
    "SummaryCostVarianceIndexByCost",
    "SummaryCostVarianceIndexByLaborUnits",
    "SummaryDurationPercentComplete",
    "SummaryDurationPercentOfPlanned",
    "SummaryDurationVariance",
    "SummaryEarnedValueByCost",
    "SummaryEarnedValueByLaborUnits",
    "SummaryEstimateAtCompletionByCost",
    "SummaryEstimateAtCompletionByLaborUnits",
    "SummaryEstimateAtCompletionHighPercentByLaborUnits",
    "SummaryEstimateAtCompletionLowPercentByLaborUnits",
    "SummaryEstimateToCompleteByCost",
    "SummaryEstimateToCompleteByLaborUnits",
    "SummaryExpenseCostPercentComplete",
    "SummaryExpenseCostVariance",
    "SummaryFinishDateVariance",
    "SummaryInProgressActivityCount",
    "SummaryLaborCostPercentComplete",
    "SummaryLaborCostVariance",
    "SummaryLaborUnitsPercentComplete",
    "SummaryLaborUnitsVariance",
    "SummaryMaterialCostPercentComplete",
    "SummaryMaterialCostVariance",
    "SummaryNonLaborCostPercentComplete",
    "SummaryNonLaborCostVariance",
    "SummaryNonLaborUnitsPercentComplete",
    "SummaryNonLaborUnitsVariance",
    "SummaryNotStartedActivityCount",
    "SummaryPerformancePercentCompleteByLaborUnits",
    "SummaryPlannedValueByCost",
    "SummaryPlannedValueByLaborUnits",
    "SummaryProgressFinishDate",
    "SummaryRemainingDuration",
    "SummaryRemainingExpenseCost",
    "SummaryRemainingFinishDate",
    "SummaryRemainingLaborCost",
    "SummaryRemainingLaborUnits",
    "SummaryRemainingMaterialCost",
    "SummaryRemainingNonLaborCost",
    "SummaryRemainingNonLaborUnits",
    "SummaryRemainingStartDate",
    "SummaryRemainingTotalCost",
    "SummarySchedulePercentComplete",
    "SummarySchedulePercentCompleteByCost",
    "SummarySchedulePercentCompleteByLaborUnits",
    "SummarySchedulePerformanceIndexByCost",
    "SummarySchedulePerformanceIndexByLaborUnits",
    "SummaryScheduleVarianceByCost",
    "SummaryScheduleVarianceByLaborUnits",
    "SummaryScheduleVarianceIndex",
    "SummaryScheduleVarianceIndexByCost",
    "SummaryScheduleVarianceIndexByLaborUnits",
    "SummaryStartDateVariance",
    "SummaryToCompletePerformanceIndexByCost",
    "SummaryTotalCostVariance",
    "SummaryTotalFloat",
    "SummaryUnitsPercentComplete",
    "SummaryVarianceAtCompletionByLaborUnits",
    "TotalBenefitPlan",
    "TotalBenefitPlanTally",
    "TotalSpendingPlan",
    "TotalSpendingPlanTally",
    "UnallocatedBudget",
    "UndistributedCurrentVariance",
    "WBSCodeSeparator",
    "WBSObjectId",
    "WebSiteRootDirectory",
    "WebSiteURL"
  };
  /**
   * An instance field, unlike the two static constants above, and final, so it is never
   * reassigned; getAssignedTypeNames returns only copies of it.
   */
  private final String[] assignedTypeNames =
  {
    "ActivityCodeTypesAssigned",
    "ActivityUDFTypesAssigned",
    "ProjectCodeTypesAssigned",
    "UDFTypesAssigned"
  };
}
