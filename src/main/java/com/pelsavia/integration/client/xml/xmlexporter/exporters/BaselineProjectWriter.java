/*
 * Writes the body of one BaselineProject business object as XML, emitting one child value for each
 * field name the client asked for. writeBody is the per-object hook: it casts the object once,
 * then runs a fixed sequence of membership tests against selectFields. Output order therefore
 * follows the order of the blocks in the code, not the iteration order of the set. Each field goes
 * through one of the inherited helpers, writeValue, writeString or writeNull, together with the
 * inherited formatter. Fields the object reports as null go to writeNull, dates pass through
 * formatDate, and enumerated values are written as their getDescription text. getSupportedFields
 * builds the set of recognised names from a static list, and getIgnoredFields hands out a fresh
 * copy of a second list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility routines for writing Object Model objects into an XML document
 */
public class BaselineProjectWriter extends BusinessObjectXmlExporter
{
  /**
   * Constructor
   *
   * @param       session              Needed in order to retrieve object field
   *                                   values during object retrieval.
   * @param       xmlFormatter         Handles data rendering
   */
  public BaselineProjectWriter( Session session, XMLFormatter xmlFormatter )
  {
    // Nothing is stored in this class; both arguments go to the base exporter. writeBody later
    // reads the inherited formatter field and passes it to every write helper call, rather than
    // keeping its own reference.
    super( session, xmlFormatter );
  }


  /**
   * Gets this object's XML tag name.
   *
   * @return      The XML tag name
   */
  @Override
  protected String getTagName()
  {
    // Returns a fixed literal that serves as this exporter's element name. It does not depend on
    // the Java class name, so renaming the class leaves the XML unchanged, while editing the
    // literal changes what readers of the output must match.
    return "BaselineProject";
  }


  /**
   * Writes the body of the object's XML definition
   *
   * @param       out                  Write XML output to this stream
   * @param       bo                   Object to get data from
   * @param       selectFields         Fields requested by the client
   * @param       tabs                 Formatting string
   * @exception   BusinessObjectException
   *                If the object is in a state that is not allowed
   *                by the business rules of the data base
   * @exception   NetworkException
   *                If a network error occurred
   * @exception   ServerException
   *                If a Primavera server error occurred
   */
  @Override
  protected void writeBody( PrintStream        out,
                            BusinessObject     bo,
                            Set<String>               selectFields,
                            String             tabs )
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // This downcast is the method's only type check. Any business object other than a
    // BaselineProject raises ClassCastException here, before a single field is written. Every
    // later getter and isNull call uses this one reference, so the whole body reflects the values
    // of a single object.
    BaselineProject bp = (BaselineProject) bo;

    // Each block tests for an exact field name with Set.contains, so a differently cased name such
    // as activityDefaultActivityType matches nothing. A null selectFields fails right here with
    // NullPointerException, and an empty set writes an empty body. Example: with selectFields
    // holding ObjectId, Name and Bogus, the Name block runs first because it comes earlier in the
    // code, ObjectId follows, and Bogus matches no block and produces nothing.
    if (selectFields.contains( "ActivityDefaultActivityType" ))
    {
      // Enumerated fields such as the activity type have no isNull guard. getDescription is called
      // directly on the getter's result, and that description text, not the enumerated value
      // itself, is what reaches writeValue.
      writeValue( out, tabs,
                    "ActivityDefaultActivityType",
                    bp.getActivityDefaultActivityType().getDescription(),
                    formatter );
    }

    // Fields that can be empty take a two-way branch keyed on isNull with the same name string.
    // Example: if isNull reports true, writeNull runs and getActivityDefaultCalendarObjectId is
    // never called; if it reports false, the getter's value goes to writeValue. Either way a
    // requested field reaches exactly one helper instead of being skipped.
    if (selectFields.contains( "ActivityDefaultCalendarObjectId" ))
    {
      // The name passed to isNull must match both the name tested in contains and the getter
      // below. If a copied block changes only one of the three strings, it would test the nullness
      // of one field while writing another.
      if (bp.isNull( "ActivityDefaultCalendarObjectId" ))
      {
        writeNull( out, tabs,
                         "ActivityDefaultCalendarObjectId",
                         formatter );
      }
      else
      {
        // writeValue receives the getter's typed result, and turning it into text is left to the
        // helper and the formatter. If any getter throws ServerException, NetworkException or
        // BusinessObjectException partway through, the elements already printed stay on the
        // stream, because nothing here buffers or undoes output.
        writeValue( out, tabs,
                         "ActivityDefaultCalendarObjectId",
                         bp.getActivityDefaultCalendarObjectId(),
                         formatter );
      }
    }

    // Links to other records, like this cost account id, get the isNull guard. By contrast,
    // ObjectId, OBSObjectId and ParentEPSObjectId further down go straight to writeValue without
    // one.
    if (selectFields.contains( "ActivityDefaultCostAccountObjectId" ))
    {
      if (bp.isNull( "ActivityDefaultCostAccountObjectId" ))
      {
        writeNull( out, tabs,
                         "ActivityDefaultCostAccountObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "ActivityDefaultCostAccountObjectId",
                         bp.getActivityDefaultCostAccountObjectId(),
                         formatter );
      }
    }

    // Like the activity type above, the duration type is exported as its description text. The
    // text that appears in the XML therefore follows whatever getDescription returns for the
    // current value.
    if (selectFields.contains( "ActivityDefaultDurationType" ))
    {
      writeValue( out, tabs,
                    "ActivityDefaultDurationType",
                    bp.getActivityDefaultDurationType().getDescription(),
                    formatter );
    }

    // There is no isNull test here either, so when this field is requested the getter's result
    // always reaches getDescription.
    if (selectFields.contains( "ActivityDefaultPercentCompleteType" ))
    {
      writeValue( out, tabs,
                    "ActivityDefaultPercentCompleteType",
                    bp.getActivityDefaultPercentCompleteType().getDescription(),
                    formatter );
    }

    // The default price is a nullable number. A null value becomes a writeNull call; otherwise the
    // number goes to writeValue, and this class does no rounding or formatting of its own.
    if (selectFields.contains( "ActivityDefaultPricePerUnit" ))
    {
      if (bp.isNull( "ActivityDefaultPricePerUnit" ))
      {
        writeNull( out, tabs,
                         "ActivityDefaultPricePerUnit",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "ActivityDefaultPricePerUnit",
                         bp.getActivityDefaultPricePerUnit(),
                         formatter );
      }
    }

    // Flag-style fields are passed directly to writeValue with no null branch. Requesting this one
    // always calls the getter and hands its result over as returned.
    if (selectFields.contains( "ActivityIdBasedOnSelectedActivity" ))
    {
      writeValue( out, tabs,
                    "ActivityIdBasedOnSelectedActivity",
                    bp.getActivityIdBasedOnSelectedActivity(),
                    formatter );
    }

    // The increment is guarded by isNull, so getActivityIdIncrement is reached only when the
    // object reports a value for it.
    if (selectFields.contains( "ActivityIdIncrement" ))
    {
      if (bp.isNull( "ActivityIdIncrement" ))
      {
        writeNull( out, tabs,
                         "ActivityIdIncrement",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "ActivityIdIncrement",
                         bp.getActivityIdIncrement(),
                         formatter );
      }
    }

    // Text fields go through writeString and skip the isNull test, so the getter's result is
    // handed over unchanged. How an empty or missing prefix shows up in the XML depends entirely
    // on writeString.
    if (selectFields.contains( "ActivityIdPrefix" ))
    {
      writeString( out, tabs,
                       "ActivityIdPrefix",
                       bp.getActivityIdPrefix(),
                       formatter );
    }

    // Unlike the prefix just above, the suffix is tested with isNull and rendered through
    // writeValue rather than writeString. The two neighbouring parts of the activity id can
    // therefore reach the output through different helpers.
    if (selectFields.contains( "ActivityIdSuffix" ))
    {
      if (bp.isNull( "ActivityIdSuffix" ))
      {
        writeNull( out, tabs,
                         "ActivityIdSuffix",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "ActivityIdSuffix",
                         bp.getActivityIdSuffix(),
                         formatter );
      }
    }

    // This is another unguarded flag: asking for it always calls the getter, and its result goes
    // to writeValue.
    if (selectFields.contains( "ActivityPercentCompleteBasedOnActivitySteps" ))
    {
      writeValue( out, tabs,
                    "ActivityPercentCompleteBasedOnActivitySteps",
                    bp.getActivityPercentCompleteBasedOnActivitySteps(),
                    formatter );
    }

    // This flag is written with writeValue and has no null branch, the same as the other unguarded
    // flags.
    if (selectFields.contains( "AddActualToRemaining" ))
    {
      writeValue( out, tabs,
                    "AddActualToRemaining",
                    bp.getAddActualToRemaining(),
                    formatter );
    }

    // This audit text is written through writeString without a null branch, so no writeNull call
    // is ever made for AddedBy.
    if (selectFields.contains( "AddedBy" ))
    {
      writeString( out, tabs,
                       "AddedBy",
                       bp.getAddedBy(),
                       formatter );
    }

    // The discount rate is numeric and nullable, so it follows the isNull split: writeNull for an
    // unset rate, writeValue for a set one.
    if (selectFields.contains( "AnnualDiscountRate" ))
    {
      if (bp.isNull( "AnnualDiscountRate" ))
      {
        writeNull( out, tabs,
                         "AnnualDiscountRate",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "AnnualDiscountRate",
                         bp.getAnnualDiscountRate(),
                         formatter );
      }
    }

    // Dates add a conversion step. When isNull is false the date passes through the inherited
    // formatDate, and the resulting text goes to writeString, so date layout in the XML is set by
    // formatDate rather than by writeValue. Example: a set finish date becomes writeString with
    // formatDate(date), while an unset one becomes writeNull.
    if (selectFields.contains( "AnticipatedFinishDate" ))
    {
      // Testing isNull first means formatDate is only reached when the object reports a finish
      // date.
      if (bp.isNull( "AnticipatedFinishDate" ))
      {
        writeNull( out, tabs,
                         "AnticipatedFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "AnticipatedFinishDate",
                         formatDate( bp.getAnticipatedFinishDate() ),
                         formatter );
      }
    }

    // This start date takes the same path as the finish date above. The two branches are
    // independent, so one can be written as null while the other carries a formatted date.
    if (selectFields.contains( "AnticipatedStartDate" ))
    {
      if (bp.isNull( "AnticipatedStartDate" ))
      {
        writeNull( out, tabs,
                         "AnticipatedStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "AnticipatedStartDate",
                         formatDate( bp.getAnticipatedStartDate() ),
                         formatter );
      }
    }

    // This driving flag goes to writeValue with no isNull test.
    if (selectFields.contains( "AssignmentDefaultDrivingFlag" ))
    {
      writeValue( out, tabs,
                    "AssignmentDefaultDrivingFlag",
                    bp.getAssignmentDefaultDrivingFlag(),
                    formatter );
    }

    // The rate type is an enumerated field: it has no isNull test, and only its getDescription
    // text is written.
    if (selectFields.contains( "AssignmentDefaultRateType" ))
    {
      writeValue( out, tabs,
                    "AssignmentDefaultRateType",
                    bp.getAssignmentDefaultRateType().getDescription(),
                    formatter );
    }

    // The baseline type name is written as text through writeString without a null branch, while
    // the type's object id just below is guarded by isNull.
    if (selectFields.contains( "BaselineTypeName" ))
    {
      writeString( out, tabs,
                       "BaselineTypeName",
                       bp.getBaselineTypeName(),
                       formatter );
    }

    // The type reference id can be unset, so it is checked with isNull before its getter is
    // called.
    if (selectFields.contains( "BaselineTypeObjectId" ))
    {
      if (bp.isNull( "BaselineTypeObjectId" ))
      {
        writeNull( out, tabs,
                         "BaselineTypeObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "BaselineTypeObjectId",
                         bp.getBaselineTypeObjectId(),
                         formatter );
      }
    }

    // The checkout date takes the nullable date path: writeNull when unset, formatDate followed by
    // writeString when set.
    if (selectFields.contains( "CheckOutDate" ))
    {
      if (bp.isNull( "CheckOutDate" ))
      {
        writeNull( out, tabs,
                         "CheckOutDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "CheckOutDate",
                         formatDate( bp.getCheckOutDate() ),
                         formatter );
      }
    }

    // CheckOutStatus goes to writeValue as returned, with no getDescription call and no isNull
    // test. This differs from the Status field further down, which is written as a description.
    if (selectFields.contains( "CheckOutStatus" ))
    {
      writeValue( out, tabs,
                    "CheckOutStatus",
                    bp.getCheckOutStatus(),
                    formatter );
    }

    // The user reference for the checkout is guarded, so an object that is not checked out can
    // yield a null element here.
    if (selectFields.contains( "CheckOutUserObjectId" ))
    {
      if (bp.isNull( "CheckOutUserObjectId" ))
      {
        writeNull( out, tabs,
                         "CheckOutUserObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "CheckOutUserObjectId",
                         bp.getCheckOutUserObjectId(),
                         formatter );
      }
    }

    // ContainsSummaryData and the ContainsSummaryDataOnly block that follows are separate names
    // and separate branches, so requesting one does not write the other.
    if (selectFields.contains( "ContainsSummaryData" ))
    {
      writeValue( out, tabs,
                    "ContainsSummaryData",
                    bp.getContainsSummaryData(),
                    formatter );
    }

    // Like its neighbour above, this flag is written directly with no null branch.
    if (selectFields.contains( "ContainsSummaryDataOnly" ))
    {
      writeValue( out, tabs,
                    "ContainsSummaryDataOnly",
                    bp.getContainsSummaryDataOnly(),
                    formatter );
    }

    // This recalculation flag goes to writeValue without a null test.
    if (selectFields.contains( "CostQuantityRecalculateFlag" ))
    {
      writeValue( out, tabs,
                    "CostQuantityRecalculateFlag",
                    bp.getCostQuantityRecalculateFlag(),
                    formatter );
    }

    // The creation date follows the nullable date path, so it is passed through formatDate only
    // when isNull reports a value.
    if (selectFields.contains( "CreateDate" ))
    {
      if (bp.isNull( "CreateDate" ))
      {
        writeNull( out, tabs,
                         "CreateDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "CreateDate",
                         formatDate( bp.getCreateDate() ),
                         formatter );
      }
    }

    // The creating user is written as text. No null element is produced here; how a missing value
    // appears depends on writeString.
    if (selectFields.contains( "CreateUser" ))
    {
      writeString( out, tabs,
                       "CreateUser",
                       bp.getCreateUser(),
                       formatter );
    }

    // The float limit is a nullable number, split between writeNull and writeValue.
    if (selectFields.contains( "CriticalActivityFloatLimit" ))
    {
      if (bp.isNull( "CriticalActivityFloatLimit" ))
      {
        writeNull( out, tabs,
                         "CriticalActivityFloatLimit",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "CriticalActivityFloatLimit",
                         bp.getCriticalActivityFloatLimit(),
                         formatter );
      }
    }

    // The critical path type is enumerated, so only its description text reaches writeValue,
    // without a prior isNull check.
    if (selectFields.contains( "CriticalActivityPathType" ))
    {
      writeValue( out, tabs,
                    "CriticalActivityPathType",
                    bp.getCriticalActivityPathType().getDescription(),
                    formatter );
    }

    // CurrentBudget and CurrentVariance below each make their own isNull call. One can be written
    // as null while the other carries a number.
    if (selectFields.contains( "CurrentBudget" ))
    {
      if (bp.isNull( "CurrentBudget" ))
      {
        writeNull( out, tabs,
                         "CurrentBudget",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "CurrentBudget",
                         bp.getCurrentBudget(),
                         formatter );
      }
    }

    // The variance is guarded separately from the budget above, even though both are requested
    // through the same selectFields set.
    if (selectFields.contains( "CurrentVariance" ))
    {
      if (bp.isNull( "CurrentVariance" ))
      {
        writeNull( out, tabs,
                         "CurrentVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "CurrentVariance",
                         bp.getCurrentVariance(),
                         formatter );
      }
    }

    // The data date is nullable and is converted by formatDate only when the object reports it as
    // set.
    if (selectFields.contains( "DataDate" ))
    {
      if (bp.isNull( "DataDate" ))
      {
        writeNull( out, tabs,
                         "DataDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "DataDate",
                         formatDate( bp.getDataDate() ),
                         formatter );
      }
    }

    // DateAdded skips the isNull step that most dates in this method take. formatDate receives the
    // getter's result directly and writeString always runs, so this field has no writeNull branch.
    if (selectFields.contains( "DateAdded" ))
    {
      writeString( out, tabs,
                       "DateAdded",
                       formatDate( bp.getDateAdded() ),
                       formatter );
    }

    // The price time unit is exported as description text from an enumerated value, with no null
    // guard.
    if (selectFields.contains( "DefaultPriceTimeUnits" ))
    {
      writeValue( out, tabs,
                    "DefaultPriceTimeUnits",
                    bp.getDefaultPriceTimeUnits().getDescription(),
                    formatter );
    }

    // The discount period is also enumerated: getDescription is called on the getter's result and
    // that text is what gets written.
    if (selectFields.contains( "DiscountApplicationPeriod" ))
    {
      writeValue( out, tabs,
                    "DiscountApplicationPeriod",
                    bp.getDiscountApplicationPeriod().getDescription(),
                    formatter );
    }

    // The distributed budget is a nullable number, independent of CurrentBudget above. Each has
    // its own contains and isNull test.
    if (selectFields.contains( "DistributedCurrentBudget" ))
    {
      if (bp.isNull( "DistributedCurrentBudget" ))
      {
        writeNull( out, tabs,
                         "DistributedCurrentBudget",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "DistributedCurrentBudget",
                         bp.getDistributedCurrentBudget(),
                         formatter );
      }
    }

    // This summarization flag is written with writeValue and has no null branch.
    if (selectFields.contains( "EnableSummarization" ))
    {
      writeValue( out, tabs,
                    "EnableSummarization",
                    bp.getEnableSummarization(),
                    formatter );
    }

    // The weight goes straight to writeValue. This method neither checks it for null nor checks
    // its range.
    if (selectFields.contains( "EstimatedWeight" ))
    {
      writeValue( out, tabs,
                    "EstimatedWeight",
                    bp.getEstimatedWeight(),
                    formatter );
    }

    // The finish date uses the guarded date path, in the same way as the anticipated and forecast
    // dates.
    if (selectFields.contains( "FinishDate" ))
    {
      if (bp.isNull( "FinishDate" ))
      {
        writeNull( out, tabs,
                         "FinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "FinishDate",
                         formatDate( bp.getFinishDate() ),
                         formatter );
      }
    }

    // The month value is passed to writeValue with no null branch and no range check, so whatever
    // the getter returns is written.
    if (selectFields.contains( "FiscalYearStartMonth" ))
    {
      writeValue( out, tabs,
                    "FiscalYearStartMonth",
                    bp.getFiscalYearStartMonth(),
                    formatter );
    }

    // The forecast finish date is nullable and, when set, is formatted by formatDate before
    // writeString.
    if (selectFields.contains( "ForecastFinishDate" ))
    {
      if (bp.isNull( "ForecastFinishDate" ))
      {
        writeNull( out, tabs,
                         "ForecastFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "ForecastFinishDate",
                         formatDate( bp.getForecastFinishDate() ),
                         formatter );
      }
    }

    // The forecast start date is a separate field from ProjectForecastStartDate further down; each
    // is requested and guarded on its own.
    if (selectFields.contains( "ForecastStartDate" ))
    {
      if (bp.isNull( "ForecastStartDate" ))
      {
        writeNull( out, tabs,
                         "ForecastStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "ForecastStartDate",
                         formatDate( bp.getForecastStartDate() ),
                         formatter );
      }
    }

    // The GUID is written as text through writeString without a null test.
    if (selectFields.contains( "GUID" ))
    {
      writeString( out, tabs,
                       "GUID",
                       bp.getGUID(),
                       formatter );
    }

    // Although this is flag-like, HasFutureBucketData is guarded by isNull, unlike the other flags
    // in this method, so it can come out through writeNull.
    if (selectFields.contains( "HasFutureBucketData" ))
    {
      if (bp.isNull( "HasFutureBucketData" ))
      {
        writeNull( out, tabs,
                         "HasFutureBucketData",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "HasFutureBucketData",
                         bp.getHasFutureBucketData(),
                         formatter );
      }
    }

    // Id is written as text with writeString; the numeric ObjectId is a separate field handled
    // further down.
    if (selectFields.contains( "Id" ))
    {
      writeString( out, tabs,
                       "Id",
                       bp.getId(),
                       formatter );
    }

    // The labor-units estimate and the total-cost estimate below are two nullable numbers, each
    // with its own isNull test.
    if (selectFields.contains( "IndependentETCLaborUnits" ))
    {
      if (bp.isNull( "IndependentETCLaborUnits" ))
      {
        writeNull( out, tabs,
                         "IndependentETCLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "IndependentETCLaborUnits",
                         bp.getIndependentETCLaborUnits(),
                         formatter );
      }
    }

    // The cost estimate is independent of the labor-units estimate above, so either may be null
    // while the other is set.
    if (selectFields.contains( "IndependentETCTotalCost" ))
    {
      if (bp.isNull( "IndependentETCTotalCost" ))
      {
        writeNull( out, tabs,
                         "IndependentETCTotalCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "IndependentETCTotalCost",
                         bp.getIndependentETCTotalCost(),
                         formatter );
      }
    }

    // The date of the last baseline update is nullable and goes through formatDate only when set.
    if (selectFields.contains( "LastBaselineUpdateDate" ))
    {
      if (bp.isNull( "LastBaselineUpdateDate" ))
      {
        writeNull( out, tabs,
                         "LastBaselineUpdateDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "LastBaselineUpdateDate",
                         formatDate( bp.getLastBaselineUpdateDate() ),
                         formatter );
      }
    }

    // The financial period reference can be unset, so the getter is called only after isNull
    // reports false.
    if (selectFields.contains( "LastFinancialPeriodObjectId" ))
    {
      if (bp.isNull( "LastFinancialPeriodObjectId" ))
      {
        writeNull( out, tabs,
                         "LastFinancialPeriodObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "LastFinancialPeriodObjectId",
                         bp.getLastFinancialPeriodObjectId(),
                         formatter );
      }
    }

    // LastSummarizedDate is a separate field from SummarizedDataDate further down, and each has
    // its own isNull guard.
    if (selectFields.contains( "LastSummarizedDate" ))
    {
      if (bp.isNull( "LastSummarizedDate" ))
      {
        writeNull( out, tabs,
                         "LastSummarizedDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "LastSummarizedDate",
                         formatDate( bp.getLastSummarizedDate() ),
                         formatter );
      }
    }

    // The date of the last update takes the guarded date path, in the same way as CreateDate.
    if (selectFields.contains( "LastUpdateDate" ))
    {
      if (bp.isNull( "LastUpdateDate" ))
      {
        writeNull( out, tabs,
                         "LastUpdateDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "LastUpdateDate",
                         formatDate( bp.getLastUpdateDate() ),
                         formatter );
      }
    }

    // The user of the last update is written as text without a null branch.
    if (selectFields.contains( "LastUpdateUser" ))
    {
      writeString( out, tabs,
                       "LastUpdateUser",
                       bp.getLastUpdateUser(),
                       formatter );
    }

    // The leveling priority goes to writeValue without a guard, whereas StrategicPriority further
    // down is guarded by isNull.
    if (selectFields.contains( "LevelingPriority" ))
    {
      writeValue( out, tabs,
                    "LevelingPriority",
                    bp.getLevelingPriority(),
                    formatter );
    }

    // The three link flags that start here are tested one by one, and none of them has a null
    // branch.
    if (selectFields.contains( "LinkActualToActualThisPeriod" ))
    {
      writeValue( out, tabs,
                    "LinkActualToActualThisPeriod",
                    bp.getLinkActualToActualThisPeriod(),
                    formatter );
    }

    // This is a separate flag from the one above; requesting either writes only that one.
    if (selectFields.contains( "LinkPercentCompleteWithActual" ))
    {
      writeValue( out, tabs,
                    "LinkPercentCompleteWithActual",
                    bp.getLinkPercentCompleteWithActual(),
                    formatter );
    }

    // The last link flag is written directly with writeValue.
    if (selectFields.contains( "LinkPlannedAndAtCompletionFlag" ))
    {
      writeValue( out, tabs,
                    "LinkPlannedAndAtCompletionFlag",
                    bp.getLinkPlannedAndAtCompletionFlag(),
                    formatter );
    }

    // The must-finish-by date is nullable and is formatted by formatDate only when the object
    // reports a value.
    if (selectFields.contains( "MustFinishByDate" ))
    {
      if (bp.isNull( "MustFinishByDate" ))
      {
        writeNull( out, tabs,
                         "MustFinishByDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "MustFinishByDate",
                         formatDate( bp.getMustFinishByDate() ),
                         formatter );
      }
    }

    // Name is written as text through writeString. Because of block order it is written before
    // ObjectId when both are requested.
    if (selectFields.contains( "Name" ))
    {
      writeString( out, tabs,
                       "Name",
                       bp.getName(),
                       formatter );
    }

    // The OBS name is text written with no null branch, while its object id just below goes to
    // writeValue, also unguarded.
    if (selectFields.contains( "OBSName" ))
    {
      writeString( out, tabs,
                       "OBSName",
                       bp.getOBSName(),
                       formatter );
    }

    // The OBS object id is written without an isNull test, unlike the other reference ids in this
    // method that are guarded.
    if (selectFields.contains( "OBSObjectId" ))
    {
      writeValue( out, tabs,
                    "OBSObjectId",
                    bp.getOBSObjectId(),
                    formatter );
    }

    // ObjectId is written without a guard, so asking for it always calls getObjectId.
    if (selectFields.contains( "ObjectId" ))
    {
      writeValue( out, tabs,
                    "ObjectId",
                    bp.getObjectId(),
                    formatter );
    }

    // The original budget is a nullable number, split between writeNull and writeValue.
    if (selectFields.contains( "OriginalBudget" ))
    {
      if (bp.isNull( "OriginalBudget" ))
      {
        writeNull( out, tabs,
                         "OriginalBudget",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "OriginalBudget",
                         bp.getOriginalBudget(),
                         formatter );
      }
    }

    // The reference to the original project is guarded, so the getter runs only when isNull is
    // false.
    if (selectFields.contains( "OriginalProjectObjectId" ))
    {
      if (bp.isNull( "OriginalProjectObjectId" ))
      {
        writeNull( out, tabs,
                         "OriginalProjectObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "OriginalProjectObjectId",
                         bp.getOriginalProjectObjectId(),
                         formatter );
      }
    }

    // The owner resource reference can be unset and is checked with isNull first.
    if (selectFields.contains( "OwnerResourceObjectId" ))
    {
      if (bp.isNull( "OwnerResourceObjectId" ))
      {
        writeNull( out, tabs,
                         "OwnerResourceObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "OwnerResourceObjectId",
                         bp.getOwnerResourceObjectId(),
                         formatter );
      }
    }

    // The parent EPS id goes straight to writeValue with no null test.
    if (selectFields.contains( "ParentEPSObjectId" ))
    {
      writeValue( out, tabs,
                    "ParentEPSObjectId",
                    bp.getParentEPSObjectId(),
                    formatter );
    }

    // Like DateAdded, PlannedStartDate is formatted without a prior isNull check. formatDate
    // always receives the getter's result and writeString always runs.
    if (selectFields.contains( "PlannedStartDate" ))
    {
      writeString( out, tabs,
                       "PlannedStartDate",
                       formatDate( bp.getPlannedStartDate() ),
                       formatter );
    }

    // This flag and the resource-permission flags that follow are each tested separately and
    // written unguarded through writeValue.
    if (selectFields.contains( "PrimaryResourcesCanMarkActivitiesAsCompleted" ))
    {
      writeValue( out, tabs,
                    "PrimaryResourcesCanMarkActivitiesAsCompleted",
                    bp.getPrimaryResourcesCanMarkActivitiesAsCompleted(),
                    formatter );
    }

    // ProjectForecastStartDate has its own name, isNull test and getter, separate from
    // ForecastStartDate earlier. Requesting one does not write the other.
    if (selectFields.contains( "ProjectForecastStartDate" ))
    {
      if (bp.isNull( "ProjectForecastStartDate" ))
      {
        writeNull( out, tabs,
                         "ProjectForecastStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "ProjectForecastStartDate",
                         formatDate( bp.getProjectForecastStartDate() ),
                         formatter );
      }
    }

    // The proposed budget follows the nullable numeric path.
    if (selectFields.contains( "ProposedBudget" ))
    {
      if (bp.isNull( "ProposedBudget" ))
      {
        writeNull( out, tabs,
                         "ProposedBudget",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "ProposedBudget",
                         bp.getProposedBudget(),
                         formatter );
      }
    }

    // This reset flag is written directly, with no null branch.
    if (selectFields.contains( "ResetPlannedToRemainingFlag" ))
    {
      writeValue( out, tabs,
                    "ResetPlannedToRemainingFlag",
                    bp.getResetPlannedToRemainingFlag(),
                    formatter );
    }

    // This permission flag is unguarded; requesting it always calls the getter.
    if (selectFields.contains( "ResourceCanBeAssignedToSameActivityMoreThanOnce" ))
    {
      writeValue( out, tabs,
                    "ResourceCanBeAssignedToSameActivityMoreThanOnce",
                    bp.getResourceCanBeAssignedToSameActivityMoreThanOnce(),
                    formatter );
    }

    // This permission flag is independent of the two around it and is written as returned.
    if (selectFields.contains( "ResourcesCanAssignThemselvesToActivities" ))
    {
      writeValue( out, tabs,
                    "ResourcesCanAssignThemselvesToActivities",
                    bp.getResourcesCanAssignThemselvesToActivities(),
                    formatter );
    }

    // This last permission flag is also written straight through writeValue.
    if (selectFields.contains( "ResourcesCanEditAssignmentPercentComplete" ))
    {
      writeValue( out, tabs,
                    "ResourcesCanEditAssignmentPercentComplete",
                    bp.getResourcesCanEditAssignmentPercentComplete(),
                    formatter );
    }

    // RiskLevel is enumerated. Its description text is written and no isNull test precedes the
    // getDescription call.
    if (selectFields.contains( "RiskLevel" ))
    {
      writeValue( out, tabs,
                    "RiskLevel",
                    bp.getRiskLevel().getDescription(),
                    formatter );
    }

    // The scheduled finish date uses the guarded date path with formatDate and writeString.
    if (selectFields.contains( "ScheduledFinishDate" ))
    {
      if (bp.isNull( "ScheduledFinishDate" ))
      {
        writeNull( out, tabs,
                         "ScheduledFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "ScheduledFinishDate",
                         formatDate( bp.getScheduledFinishDate() ),
                         formatter );
      }
    }

    // StartDate is nullable and is formatted only when set. It is independent of PlannedStartDate,
    // which has no guard.
    if (selectFields.contains( "StartDate" ))
    {
      if (bp.isNull( "StartDate" ))
      {
        writeNull( out, tabs,
                         "StartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "StartDate",
                         formatDate( bp.getStartDate() ),
                         formatter );
      }
    }

    // Status is written as getDescription text, unlike CheckOutStatus above, which is passed to
    // writeValue as returned.
    if (selectFields.contains( "Status" ))
    {
      writeValue( out, tabs,
                    "Status",
                    bp.getStatus().getDescription(),
                    formatter );
    }

    // StrategicPriority is guarded by isNull, so it can be written as null, unlike the unguarded
    // LevelingPriority.
    if (selectFields.contains( "StrategicPriority" ))
    {
      if (bp.isNull( "StrategicPriority" ))
      {
        writeNull( out, tabs,
                         "StrategicPriority",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "StrategicPriority",
                         bp.getStrategicPriority(),
                         formatter );
      }
    }

    // The WBS summarization level is a nullable number, split between writeNull and writeValue.
    if (selectFields.contains( "SummarizeToWBSLevel" ))
    {
      if (bp.isNull( "SummarizeToWBSLevel" ))
      {
        writeNull( out, tabs,
                         "SummarizeToWBSLevel",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarizeToWBSLevel",
                         bp.getSummarizeToWBSLevel(),
                         formatter );
      }
    }

    // Despite the similar name, SummarizedDataDate is distinct from DataDate and from
    // LastSummarizedDate. It has its own isNull test and its own formatDate call.
    if (selectFields.contains( "SummarizedDataDate" ))
    {
      if (bp.isNull( "SummarizedDataDate" ))
      {
        writeNull( out, tabs,
                         "SummarizedDataDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummarizedDataDate",
                         formatDate( bp.getSummarizedDataDate() ),
                         formatter );
      }
    }

    // Every Summary block from here through SummaryVarianceAtCompletionByLaborUnits uses the
    // isNull guard. Numeric ones end in writeValue, and the date-valued ones end in formatDate and
    // writeString. The ByCost and ByLaborUnits variants are separate names, so asking for this one
    // alone writes only this element.
    if (selectFields.contains( "SummaryAccountingVarianceByCost" ))
    {
      if (bp.isNull( "SummaryAccountingVarianceByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAccountingVarianceByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAccountingVarianceByCost",
                         bp.getSummaryAccountingVarianceByCost(),
                         formatter );
      }
    }

    // The labor-units variant is tested and guarded independently of the ByCost block above, so it
    // can be null while the ByCost value is set.
    if (selectFields.contains( "SummaryAccountingVarianceByLaborUnits" ))
    {
      if (bp.isNull( "SummaryAccountingVarianceByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryAccountingVarianceByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAccountingVarianceByLaborUnits",
                         bp.getSummaryAccountingVarianceByLaborUnits(),
                         formatter );
      }
    }

    // The activity count is nullable here. A requested count with no value yields a writeNull
    // call; this code never substitutes a zero.
    if (selectFields.contains( "SummaryActivityCount" ))
    {
      if (bp.isNull( "SummaryActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActivityCount",
                         bp.getSummaryActivityCount(),
                         formatter );
      }
    }

    // The actual duration is a guarded number passed to writeValue as returned.
    if (selectFields.contains( "SummaryActualDuration" ))
    {
      if (bp.isNull( "SummaryActualDuration" ))
      {
        writeNull( out, tabs,
                         "SummaryActualDuration",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualDuration",
                         bp.getSummaryActualDuration(),
                         formatter );
      }
    }

    // The actual expense cost follows the same guarded numeric path. The cost blocks that follow
    // differ only in the field they read.
    if (selectFields.contains( "SummaryActualExpenseCost" ))
    {
      if (bp.isNull( "SummaryActualExpenseCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualExpenseCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualExpenseCost",
                         bp.getSummaryActualExpenseCost(),
                         formatter );
      }
    }

    // The actual finish date is the first summary date. When set, formatDate converts it before
    // writeString, in the same way as the non-summary dates above.
    if (selectFields.contains( "SummaryActualFinishDate" ))
    {
      if (bp.isNull( "SummaryActualFinishDate" ))
      {
        writeNull( out, tabs,
                         "SummaryActualFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryActualFinishDate",
                         formatDate( bp.getSummaryActualFinishDate() ),
                         formatter );
      }
    }

    // The actual labor cost and the actual labor units below are separate fields, each with its
    // own isNull test.
    if (selectFields.contains( "SummaryActualLaborCost" ))
    {
      if (bp.isNull( "SummaryActualLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualLaborCost",
                         bp.getSummaryActualLaborCost(),
                         formatter );
      }
    }

    // The labor units are guarded independently of the labor cost above.
    if (selectFields.contains( "SummaryActualLaborUnits" ))
    {
      if (bp.isNull( "SummaryActualLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryActualLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualLaborUnits",
                         bp.getSummaryActualLaborUnits(),
                         formatter );
      }
    }

    // The actual material cost is a guarded number, written with writeValue when present.
    if (selectFields.contains( "SummaryActualMaterialCost" ))
    {
      if (bp.isNull( "SummaryActualMaterialCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualMaterialCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualMaterialCost",
                         bp.getSummaryActualMaterialCost(),
                         formatter );
      }
    }

    // The nonlabor cost and the nonlabor units that follow are two independent nullable values.
    if (selectFields.contains( "SummaryActualNonLaborCost" ))
    {
      if (bp.isNull( "SummaryActualNonLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualNonLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualNonLaborCost",
                         bp.getSummaryActualNonLaborCost(),
                         formatter );
      }
    }

    // The nonlabor units are checked by their own name string. If a copied block left the cost
    // name here, the wrong field's nullness would be tested.
    if (selectFields.contains( "SummaryActualNonLaborUnits" ))
    {
      if (bp.isNull( "SummaryActualNonLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryActualNonLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualNonLaborUnits",
                         bp.getSummaryActualNonLaborUnits(),
                         formatter );
      }
    }

    // The actual start date uses formatDate and writeString when isNull is false, and writeNull
    // otherwise.
    if (selectFields.contains( "SummaryActualStartDate" ))
    {
      if (bp.isNull( "SummaryActualStartDate" ))
      {
        writeNull( out, tabs,
                         "SummaryActualStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryActualStartDate",
                         formatDate( bp.getSummaryActualStartDate() ),
                         formatter );
      }
    }

    // The ThisPeriod fields are separate from the plain Actual ones. Requesting
    // SummaryActualLaborCost, for example, does not write SummaryActualThisPeriodLaborCost.
    if (selectFields.contains( "SummaryActualThisPeriodCost" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodCost",
                         bp.getSummaryActualThisPeriodCost(),
                         formatter );
      }
    }

    // The ThisPeriod labor cost has its own guard, independent of the ThisPeriod total above.
    if (selectFields.contains( "SummaryActualThisPeriodLaborCost" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodLaborCost",
                         bp.getSummaryActualThisPeriodLaborCost(),
                         formatter );
      }
    }

    // The ThisPeriod labor units are a guarded number.
    if (selectFields.contains( "SummaryActualThisPeriodLaborUnits" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodLaborUnits",
                         bp.getSummaryActualThisPeriodLaborUnits(),
                         formatter );
      }
    }

    // The ThisPeriod material cost follows the same guarded path.
    if (selectFields.contains( "SummaryActualThisPeriodMaterialCost" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodMaterialCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodMaterialCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodMaterialCost",
                         bp.getSummaryActualThisPeriodMaterialCost(),
                         formatter );
      }
    }

    // The ThisPeriod nonlabor cost is independent of the ThisPeriod nonlabor units below.
    if (selectFields.contains( "SummaryActualThisPeriodNonLaborCost" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodNonLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodNonLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodNonLaborCost",
                         bp.getSummaryActualThisPeriodNonLaborCost(),
                         formatter );
      }
    }

    // The ThisPeriod nonlabor units are guarded separately.
    if (selectFields.contains( "SummaryActualThisPeriodNonLaborUnits" ))
    {
      if (bp.isNull( "SummaryActualThisPeriodNonLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryActualThisPeriodNonLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualThisPeriodNonLaborUnits",
                         bp.getSummaryActualThisPeriodNonLaborUnits(),
                         formatter );
      }
    }

    // The actual total cost is its own field. This method does not compute it from the labor,
    // nonlabor, material or expense values above; it writes what the getter returns.
    if (selectFields.contains( "SummaryActualTotalCost" ))
    {
      if (bp.isNull( "SummaryActualTotalCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualTotalCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualTotalCost",
                         bp.getSummaryActualTotalCost(),
                         formatter );
      }
    }

    // The actual value by cost and the actual value by labor units below form another pair of
    // independent names.
    if (selectFields.contains( "SummaryActualValueByCost" ))
    {
      if (bp.isNull( "SummaryActualValueByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryActualValueByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualValueByCost",
                         bp.getSummaryActualValueByCost(),
                         formatter );
      }
    }

    // The labor-units form of the actual value is guarded on its own.
    if (selectFields.contains( "SummaryActualValueByLaborUnits" ))
    {
      if (bp.isNull( "SummaryActualValueByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryActualValueByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryActualValueByLaborUnits",
                         bp.getSummaryActualValueByLaborUnits(),
                         formatter );
      }
    }

    // The AtCompletion group starts here. Each block reads a stored value from the object, and
    // none is derived in this method.
    if (selectFields.contains( "SummaryAtCompletionDuration" ))
    {
      if (bp.isNull( "SummaryAtCompletionDuration" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionDuration",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionDuration",
                         bp.getSummaryAtCompletionDuration(),
                         formatter );
      }
    }

    // The at-completion expense cost is a guarded number.
    if (selectFields.contains( "SummaryAtCompletionExpenseCost" ))
    {
      if (bp.isNull( "SummaryAtCompletionExpenseCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionExpenseCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionExpenseCost",
                         bp.getSummaryAtCompletionExpenseCost(),
                         formatter );
      }
    }

    // The at-completion labor cost is separate from the at-completion labor units below.
    if (selectFields.contains( "SummaryAtCompletionLaborCost" ))
    {
      if (bp.isNull( "SummaryAtCompletionLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionLaborCost",
                         bp.getSummaryAtCompletionLaborCost(),
                         formatter );
      }
    }

    // The at-completion labor units are guarded independently.
    if (selectFields.contains( "SummaryAtCompletionLaborUnits" ))
    {
      if (bp.isNull( "SummaryAtCompletionLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionLaborUnits",
                         bp.getSummaryAtCompletionLaborUnits(),
                         formatter );
      }
    }

    // The at-completion material cost follows the guarded numeric path.
    if (selectFields.contains( "SummaryAtCompletionMaterialCost" ))
    {
      if (bp.isNull( "SummaryAtCompletionMaterialCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionMaterialCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionMaterialCost",
                         bp.getSummaryAtCompletionMaterialCost(),
                         formatter );
      }
    }

    // The at-completion nonlabor cost is independent of the nonlabor units block that follows.
    if (selectFields.contains( "SummaryAtCompletionNonLaborCost" ))
    {
      if (bp.isNull( "SummaryAtCompletionNonLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionNonLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionNonLaborCost",
                         bp.getSummaryAtCompletionNonLaborCost(),
                         formatter );
      }
    }

    // The at-completion nonlabor units are checked with their own isNull call.
    if (selectFields.contains( "SummaryAtCompletionNonLaborUnits" ))
    {
      if (bp.isNull( "SummaryAtCompletionNonLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionNonLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionNonLaborUnits",
                         bp.getSummaryAtCompletionNonLaborUnits(),
                         formatter );
      }
    }

    // The at-completion total cost is read as stored, not summed here from the parts above.
    if (selectFields.contains( "SummaryAtCompletionTotalCost" ))
    {
      if (bp.isNull( "SummaryAtCompletionTotalCost" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionTotalCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionTotalCost",
                         bp.getSummaryAtCompletionTotalCost(),
                         formatter );
      }
    }

    // The variance for the at-completion total is its own field with its own isNull test,
    // independent of SummaryAtCompletionTotalCost just above.
    if (selectFields.contains( "SummaryAtCompletionTotalCostVariance" ))
    {
      if (bp.isNull( "SummaryAtCompletionTotalCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryAtCompletionTotalCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryAtCompletionTotalCostVariance",
                         bp.getSummaryAtCompletionTotalCostVariance(),
                         formatter );
      }
    }

    // The baseline activity counts begin here. Each count is nullable and written with writeValue
    // only when the object reports it as set.
    if (selectFields.contains( "SummaryBaselineCompletedActivityCount" ))
    {
      if (bp.isNull( "SummaryBaselineCompletedActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineCompletedActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineCompletedActivityCount",
                         bp.getSummaryBaselineCompletedActivityCount(),
                         formatter );
      }
    }

    // The baseline duration is a guarded number, separate from the actual and at-completion
    // durations.
    if (selectFields.contains( "SummaryBaselineDuration" ))
    {
      if (bp.isNull( "SummaryBaselineDuration" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineDuration",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineDuration",
                         bp.getSummaryBaselineDuration(),
                         formatter );
      }
    }

    // The baseline expense cost follows the guarded numeric path.
    if (selectFields.contains( "SummaryBaselineExpenseCost" ))
    {
      if (bp.isNull( "SummaryBaselineExpenseCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineExpenseCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineExpenseCost",
                         bp.getSummaryBaselineExpenseCost(),
                         formatter );
      }
    }

    // The baseline finish date is date-valued, so when set it is converted by formatDate and
    // written with writeString.
    if (selectFields.contains( "SummaryBaselineFinishDate" ))
    {
      if (bp.isNull( "SummaryBaselineFinishDate" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryBaselineFinishDate",
                         formatDate( bp.getSummaryBaselineFinishDate() ),
                         formatter );
      }
    }

    // The in-progress count for the baseline is independent of the completed and not-started
    // counts around it.
    if (selectFields.contains( "SummaryBaselineInProgressActivityCount" ))
    {
      if (bp.isNull( "SummaryBaselineInProgressActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineInProgressActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineInProgressActivityCount",
                         bp.getSummaryBaselineInProgressActivityCount(),
                         formatter );
      }
    }

    // The baseline labor cost and the labor units below are separate guarded fields.
    if (selectFields.contains( "SummaryBaselineLaborCost" ))
    {
      if (bp.isNull( "SummaryBaselineLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineLaborCost",
                         bp.getSummaryBaselineLaborCost(),
                         formatter );
      }
    }

    // The baseline labor units are checked with their own name string.
    if (selectFields.contains( "SummaryBaselineLaborUnits" ))
    {
      if (bp.isNull( "SummaryBaselineLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineLaborUnits",
                         bp.getSummaryBaselineLaborUnits(),
                         formatter );
      }
    }

    // The baseline material cost is a guarded number.
    if (selectFields.contains( "SummaryBaselineMaterialCost" ))
    {
      if (bp.isNull( "SummaryBaselineMaterialCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineMaterialCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineMaterialCost",
                         bp.getSummaryBaselineMaterialCost(),
                         formatter );
      }
    }

    // The baseline nonlabor cost is independent of the nonlabor units that follow.
    if (selectFields.contains( "SummaryBaselineNonLaborCost" ))
    {
      if (bp.isNull( "SummaryBaselineNonLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineNonLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineNonLaborCost",
                         bp.getSummaryBaselineNonLaborCost(),
                         formatter );
      }
    }

    // The baseline nonlabor units follow the same guarded numeric path.
    if (selectFields.contains( "SummaryBaselineNonLaborUnits" ))
    {
      if (bp.isNull( "SummaryBaselineNonLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineNonLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineNonLaborUnits",
                         bp.getSummaryBaselineNonLaborUnits(),
                         formatter );
      }
    }

    // The not-started count for the baseline is nullable, so an absent count goes to writeNull
    // rather than being written as a number.
    if (selectFields.contains( "SummaryBaselineNotStartedActivityCount" ))
    {
      if (bp.isNull( "SummaryBaselineNotStartedActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineNotStartedActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineNotStartedActivityCount",
                         bp.getSummaryBaselineNotStartedActivityCount(),
                         formatter );
      }
    }

    // The baseline start date takes the date path: writeNull when unset, formatDate followed by
    // writeString when set.
    if (selectFields.contains( "SummaryBaselineStartDate" ))
    {
      if (bp.isNull( "SummaryBaselineStartDate" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryBaselineStartDate",
                         formatDate( bp.getSummaryBaselineStartDate() ),
                         formatter );
      }
    }

    // The baseline total cost is read as stored from the object.
    if (selectFields.contains( "SummaryBaselineTotalCost" ))
    {
      if (bp.isNull( "SummaryBaselineTotalCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBaselineTotalCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBaselineTotalCost",
                         bp.getSummaryBaselineTotalCost(),
                         formatter );
      }
    }

    // The budget at completion comes as a ByCost and ByLaborUnits pair of independent nullable
    // values.
    if (selectFields.contains( "SummaryBudgetAtCompletionByCost" ))
    {
      if (bp.isNull( "SummaryBudgetAtCompletionByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryBudgetAtCompletionByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBudgetAtCompletionByCost",
                         bp.getSummaryBudgetAtCompletionByCost(),
                         formatter );
      }
    }

    // The labor-units form of the budget at completion is guarded separately from the cost form.
    if (selectFields.contains( "SummaryBudgetAtCompletionByLaborUnits" ))
    {
      if (bp.isNull( "SummaryBudgetAtCompletionByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryBudgetAtCompletionByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryBudgetAtCompletionByLaborUnits",
                         bp.getSummaryBudgetAtCompletionByLaborUnits(),
                         formatter );
      }
    }

    // The completed activity count for the project is distinct from the baseline completed count
    // above.
    if (selectFields.contains( "SummaryCompletedActivityCount" ))
    {
      if (bp.isNull( "SummaryCompletedActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryCompletedActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCompletedActivityCount",
                         bp.getSummaryCompletedActivityCount(),
                         formatter );
      }
    }

    // Percent values are passed to writeValue as returned; this method does no scaling or
    // clamping.
    if (selectFields.contains( "SummaryCostPercentComplete" ))
    {
      if (bp.isNull( "SummaryCostPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryCostPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostPercentComplete",
                         bp.getSummaryCostPercentComplete(),
                         formatter );
      }
    }

    // The percent-of-planned cost value is independent of the percent-complete cost value above.
    if (selectFields.contains( "SummaryCostPercentOfPlanned" ))
    {
      if (bp.isNull( "SummaryCostPercentOfPlanned" ))
      {
        writeNull( out, tabs,
                         "SummaryCostPercentOfPlanned",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostPercentOfPlanned",
                         bp.getSummaryCostPercentOfPlanned(),
                         formatter );
      }
    }

    // The performance index by cost is a guarded number, written only when the object reports it.
    if (selectFields.contains( "SummaryCostPerformanceIndexByCost" ))
    {
      if (bp.isNull( "SummaryCostPerformanceIndexByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryCostPerformanceIndexByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostPerformanceIndexByCost",
                         bp.getSummaryCostPerformanceIndexByCost(),
                         formatter );
      }
    }

    // The labor-units performance index has its own isNull test.
    if (selectFields.contains( "SummaryCostPerformanceIndexByLaborUnits" ))
    {
      if (bp.isNull( "SummaryCostPerformanceIndexByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryCostPerformanceIndexByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostPerformanceIndexByLaborUnits",
                         bp.getSummaryCostPerformanceIndexByLaborUnits(),
                         formatter );
      }
    }

    // The cost variance by cost and by labor units form another independent pair.
    if (selectFields.contains( "SummaryCostVarianceByCost" ))
    {
      if (bp.isNull( "SummaryCostVarianceByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryCostVarianceByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostVarianceByCost",
                         bp.getSummaryCostVarianceByCost(),
                         formatter );
      }
    }

    // The labor-units cost variance is guarded on its own.
    if (selectFields.contains( "SummaryCostVarianceByLaborUnits" ))
    {
      if (bp.isNull( "SummaryCostVarianceByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryCostVarianceByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostVarianceByLaborUnits",
                         bp.getSummaryCostVarianceByLaborUnits(),
                         formatter );
      }
    }

    // SummaryCostVarianceIndex without a suffix is a separate name from the ByCost and
    // ByLaborUnits forms that follow. All three can be requested together, and each is written
    // once.
    if (selectFields.contains( "SummaryCostVarianceIndex" ))
    {
      if (bp.isNull( "SummaryCostVarianceIndex" ))
      {
        writeNull( out, tabs,
                         "SummaryCostVarianceIndex",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostVarianceIndex",
                         bp.getSummaryCostVarianceIndex(),
                         formatter );
      }
    }

    // The ByCost variance index has its own branch, separate from the unsuffixed index above.
    if (selectFields.contains( "SummaryCostVarianceIndexByCost" ))
    {
      if (bp.isNull( "SummaryCostVarianceIndexByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryCostVarianceIndexByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostVarianceIndexByCost",
                         bp.getSummaryCostVarianceIndexByCost(),
                         formatter );
      }
    }

    // The ByLaborUnits variance index is guarded independently.
    if (selectFields.contains( "SummaryCostVarianceIndexByLaborUnits" ))
    {
      if (bp.isNull( "SummaryCostVarianceIndexByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryCostVarianceIndexByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryCostVarianceIndexByLaborUnits",
                         bp.getSummaryCostVarianceIndexByLaborUnits(),
                         formatter );
      }
    }

    // The duration percent complete is a guarded number.
    if (selectFields.contains( "SummaryDurationPercentComplete" ))
    {
      if (bp.isNull( "SummaryDurationPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryDurationPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryDurationPercentComplete",
                         bp.getSummaryDurationPercentComplete(),
                         formatter );
      }
    }

    // The duration percent of planned is separate from the duration percent complete above.
    if (selectFields.contains( "SummaryDurationPercentOfPlanned" ))
    {
      if (bp.isNull( "SummaryDurationPercentOfPlanned" ))
      {
        writeNull( out, tabs,
                         "SummaryDurationPercentOfPlanned",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryDurationPercentOfPlanned",
                         bp.getSummaryDurationPercentOfPlanned(),
                         formatter );
      }
    }

    // The duration variance is a number, not a date, so it goes to writeValue without formatDate.
    if (selectFields.contains( "SummaryDurationVariance" ))
    {
      if (bp.isNull( "SummaryDurationVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryDurationVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryDurationVariance",
                         bp.getSummaryDurationVariance(),
                         formatter );
      }
    }

    // The earned value by cost and by labor units are independent guarded values.
    if (selectFields.contains( "SummaryEarnedValueByCost" ))
    {
      if (bp.isNull( "SummaryEarnedValueByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryEarnedValueByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEarnedValueByCost",
                         bp.getSummaryEarnedValueByCost(),
                         formatter );
      }
    }

    // The labor-units earned value is guarded separately.
    if (selectFields.contains( "SummaryEarnedValueByLaborUnits" ))
    {
      if (bp.isNull( "SummaryEarnedValueByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryEarnedValueByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEarnedValueByLaborUnits",
                         bp.getSummaryEarnedValueByLaborUnits(),
                         formatter );
      }
    }

    // The estimate at completion by cost is a guarded number.
    if (selectFields.contains( "SummaryEstimateAtCompletionByCost" ))
    {
      if (bp.isNull( "SummaryEstimateAtCompletionByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateAtCompletionByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateAtCompletionByCost",
                         bp.getSummaryEstimateAtCompletionByCost(),
                         formatter );
      }
    }

    // The labor-units estimate at completion has its own isNull test.
    if (selectFields.contains( "SummaryEstimateAtCompletionByLaborUnits" ))
    {
      if (bp.isNull( "SummaryEstimateAtCompletionByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateAtCompletionByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateAtCompletionByLaborUnits",
                         bp.getSummaryEstimateAtCompletionByLaborUnits(),
                         formatter );
      }
    }

    // The high-percent and low-percent estimates are separate names. Requesting one does not write
    // the other.
    if (selectFields.contains( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ))
    {
      if (bp.isNull( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateAtCompletionHighPercentByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateAtCompletionHighPercentByLaborUnits",
                         bp.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
                         formatter );
      }
    }

    // The low-percent estimate is guarded independently of the high-percent one.
    if (selectFields.contains( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ))
    {
      if (bp.isNull( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateAtCompletionLowPercentByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateAtCompletionLowPercentByLaborUnits",
                         bp.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
                         formatter );
      }
    }

    // The estimate to complete by cost is a guarded number.
    if (selectFields.contains( "SummaryEstimateToCompleteByCost" ))
    {
      if (bp.isNull( "SummaryEstimateToCompleteByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateToCompleteByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateToCompleteByCost",
                         bp.getSummaryEstimateToCompleteByCost(),
                         formatter );
      }
    }

    // The labor-units estimate to complete is checked on its own.
    if (selectFields.contains( "SummaryEstimateToCompleteByLaborUnits" ))
    {
      if (bp.isNull( "SummaryEstimateToCompleteByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryEstimateToCompleteByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryEstimateToCompleteByLaborUnits",
                         bp.getSummaryEstimateToCompleteByLaborUnits(),
                         formatter );
      }
    }

    // The expense cost percent complete is passed as returned, with no scaling.
    if (selectFields.contains( "SummaryExpenseCostPercentComplete" ))
    {
      if (bp.isNull( "SummaryExpenseCostPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryExpenseCostPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryExpenseCostPercentComplete",
                         bp.getSummaryExpenseCostPercentComplete(),
                         formatter );
      }
    }

    // The expense cost variance follows the guarded numeric path.
    if (selectFields.contains( "SummaryExpenseCostVariance" ))
    {
      if (bp.isNull( "SummaryExpenseCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryExpenseCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryExpenseCostVariance",
                         bp.getSummaryExpenseCostVariance(),
                         formatter );
      }
    }

    // The finish date variance is a number, not a date, so it goes to writeValue and never through
    // formatDate.
    if (selectFields.contains( "SummaryFinishDateVariance" ))
    {
      if (bp.isNull( "SummaryFinishDateVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryFinishDateVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryFinishDateVariance",
                         bp.getSummaryFinishDateVariance(),
                         formatter );
      }
    }

    // The in-progress activity count is nullable, so an absent count yields writeNull.
    if (selectFields.contains( "SummaryInProgressActivityCount" ))
    {
      if (bp.isNull( "SummaryInProgressActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryInProgressActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryInProgressActivityCount",
                         bp.getSummaryInProgressActivityCount(),
                         formatter );
      }
    }

    // The labor cost percent complete is independent of the labor cost variance below.
    if (selectFields.contains( "SummaryLaborCostPercentComplete" ))
    {
      if (bp.isNull( "SummaryLaborCostPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryLaborCostPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryLaborCostPercentComplete",
                         bp.getSummaryLaborCostPercentComplete(),
                         formatter );
      }
    }

    // The labor cost variance is a guarded number.
    if (selectFields.contains( "SummaryLaborCostVariance" ))
    {
      if (bp.isNull( "SummaryLaborCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryLaborCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryLaborCostVariance",
                         bp.getSummaryLaborCostVariance(),
                         formatter );
      }
    }

    // The labor units percent complete is a separate field from the labor units variance that
    // follows.
    if (selectFields.contains( "SummaryLaborUnitsPercentComplete" ))
    {
      if (bp.isNull( "SummaryLaborUnitsPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryLaborUnitsPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryLaborUnitsPercentComplete",
                         bp.getSummaryLaborUnitsPercentComplete(),
                         formatter );
      }
    }

    // The labor units variance is guarded independently.
    if (selectFields.contains( "SummaryLaborUnitsVariance" ))
    {
      if (bp.isNull( "SummaryLaborUnitsVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryLaborUnitsVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryLaborUnitsVariance",
                         bp.getSummaryLaborUnitsVariance(),
                         formatter );
      }
    }

    // The material cost percent complete is written as returned when present.
    if (selectFields.contains( "SummaryMaterialCostPercentComplete" ))
    {
      if (bp.isNull( "SummaryMaterialCostPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryMaterialCostPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryMaterialCostPercentComplete",
                         bp.getSummaryMaterialCostPercentComplete(),
                         formatter );
      }
    }

    // The material cost variance follows the guarded numeric path.
    if (selectFields.contains( "SummaryMaterialCostVariance" ))
    {
      if (bp.isNull( "SummaryMaterialCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryMaterialCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryMaterialCostVariance",
                         bp.getSummaryMaterialCostVariance(),
                         formatter );
      }
    }

    // The nonlabor cost percent complete is independent of the nonlabor cost variance below.
    if (selectFields.contains( "SummaryNonLaborCostPercentComplete" ))
    {
      if (bp.isNull( "SummaryNonLaborCostPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryNonLaborCostPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryNonLaborCostPercentComplete",
                         bp.getSummaryNonLaborCostPercentComplete(),
                         formatter );
      }
    }

    // The nonlabor cost variance has its own isNull test.
    if (selectFields.contains( "SummaryNonLaborCostVariance" ))
    {
      if (bp.isNull( "SummaryNonLaborCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryNonLaborCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryNonLaborCostVariance",
                         bp.getSummaryNonLaborCostVariance(),
                         formatter );
      }
    }

    // The nonlabor units percent complete is a guarded number.
    if (selectFields.contains( "SummaryNonLaborUnitsPercentComplete" ))
    {
      if (bp.isNull( "SummaryNonLaborUnitsPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryNonLaborUnitsPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryNonLaborUnitsPercentComplete",
                         bp.getSummaryNonLaborUnitsPercentComplete(),
                         formatter );
      }
    }

    // The nonlabor units variance is guarded separately.
    if (selectFields.contains( "SummaryNonLaborUnitsVariance" ))
    {
      if (bp.isNull( "SummaryNonLaborUnitsVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryNonLaborUnitsVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryNonLaborUnitsVariance",
                         bp.getSummaryNonLaborUnitsVariance(),
                         formatter );
      }
    }

    // The not-started activity count is nullable and is written through writeNull when absent.
    if (selectFields.contains( "SummaryNotStartedActivityCount" ))
    {
      if (bp.isNull( "SummaryNotStartedActivityCount" ))
      {
        writeNull( out, tabs,
                         "SummaryNotStartedActivityCount",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryNotStartedActivityCount",
                         bp.getSummaryNotStartedActivityCount(),
                         formatter );
      }
    }

    // The performance percent complete by labor units is a guarded number passed to writeValue.
    if (selectFields.contains( "SummaryPerformancePercentCompleteByLaborUnits" ))
    {
      if (bp.isNull( "SummaryPerformancePercentCompleteByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryPerformancePercentCompleteByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryPerformancePercentCompleteByLaborUnits",
                         bp.getSummaryPerformancePercentCompleteByLaborUnits(),
                         formatter );
      }
    }

    // The planned value by cost and by labor units are two independent guarded fields.
    if (selectFields.contains( "SummaryPlannedValueByCost" ))
    {
      if (bp.isNull( "SummaryPlannedValueByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryPlannedValueByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryPlannedValueByCost",
                         bp.getSummaryPlannedValueByCost(),
                         formatter );
      }
    }

    // The labor-units planned value is checked on its own.
    if (selectFields.contains( "SummaryPlannedValueByLaborUnits" ))
    {
      if (bp.isNull( "SummaryPlannedValueByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryPlannedValueByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryPlannedValueByLaborUnits",
                         bp.getSummaryPlannedValueByLaborUnits(),
                         formatter );
      }
    }

    // The progress finish date is date-valued and is formatted by formatDate before writeString
    // when set.
    if (selectFields.contains( "SummaryProgressFinishDate" ))
    {
      if (bp.isNull( "SummaryProgressFinishDate" ))
      {
        writeNull( out, tabs,
                         "SummaryProgressFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryProgressFinishDate",
                         formatDate( bp.getSummaryProgressFinishDate() ),
                         formatter );
      }
    }

    // The remaining duration is a guarded number, separate from the actual and at-completion
    // durations.
    if (selectFields.contains( "SummaryRemainingDuration" ))
    {
      if (bp.isNull( "SummaryRemainingDuration" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingDuration",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingDuration",
                         bp.getSummaryRemainingDuration(),
                         formatter );
      }
    }

    // The remaining expense cost follows the guarded numeric path.
    if (selectFields.contains( "SummaryRemainingExpenseCost" ))
    {
      if (bp.isNull( "SummaryRemainingExpenseCost" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingExpenseCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingExpenseCost",
                         bp.getSummaryRemainingExpenseCost(),
                         formatter );
      }
    }

    // The remaining finish date takes the date path: writeNull when unset, formatted text
    // otherwise.
    if (selectFields.contains( "SummaryRemainingFinishDate" ))
    {
      if (bp.isNull( "SummaryRemainingFinishDate" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingFinishDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryRemainingFinishDate",
                         formatDate( bp.getSummaryRemainingFinishDate() ),
                         formatter );
      }
    }

    // The remaining labor cost is independent of the remaining labor units below.
    if (selectFields.contains( "SummaryRemainingLaborCost" ))
    {
      if (bp.isNull( "SummaryRemainingLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingLaborCost",
                         bp.getSummaryRemainingLaborCost(),
                         formatter );
      }
    }

    // The remaining labor units are guarded separately.
    if (selectFields.contains( "SummaryRemainingLaborUnits" ))
    {
      if (bp.isNull( "SummaryRemainingLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingLaborUnits",
                         bp.getSummaryRemainingLaborUnits(),
                         formatter );
      }
    }

    // The remaining material cost is a guarded number.
    if (selectFields.contains( "SummaryRemainingMaterialCost" ))
    {
      if (bp.isNull( "SummaryRemainingMaterialCost" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingMaterialCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingMaterialCost",
                         bp.getSummaryRemainingMaterialCost(),
                         formatter );
      }
    }

    // The remaining nonlabor cost is independent of the remaining nonlabor units that follow.
    if (selectFields.contains( "SummaryRemainingNonLaborCost" ))
    {
      if (bp.isNull( "SummaryRemainingNonLaborCost" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingNonLaborCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingNonLaborCost",
                         bp.getSummaryRemainingNonLaborCost(),
                         formatter );
      }
    }

    // The remaining nonlabor units have their own isNull test.
    if (selectFields.contains( "SummaryRemainingNonLaborUnits" ))
    {
      if (bp.isNull( "SummaryRemainingNonLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingNonLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingNonLaborUnits",
                         bp.getSummaryRemainingNonLaborUnits(),
                         formatter );
      }
    }

    // The remaining start date is date-valued and goes through formatDate only when set.
    if (selectFields.contains( "SummaryRemainingStartDate" ))
    {
      if (bp.isNull( "SummaryRemainingStartDate" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingStartDate",
                         formatter );
      }
      else
      {
        writeString( out, tabs,
                         "SummaryRemainingStartDate",
                         formatDate( bp.getSummaryRemainingStartDate() ),
                         formatter );
      }
    }

    // The remaining total cost is read as stored, not summed here from the remaining parts above.
    if (selectFields.contains( "SummaryRemainingTotalCost" ))
    {
      if (bp.isNull( "SummaryRemainingTotalCost" ))
      {
        writeNull( out, tabs,
                         "SummaryRemainingTotalCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryRemainingTotalCost",
                         bp.getSummaryRemainingTotalCost(),
                         formatter );
      }
    }

    // The unsuffixed schedule percent complete is a separate name from its ByCost and ByLaborUnits
    // forms below. Each one is written only when requested by its own name.
    if (selectFields.contains( "SummarySchedulePercentComplete" ))
    {
      if (bp.isNull( "SummarySchedulePercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummarySchedulePercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarySchedulePercentComplete",
                         bp.getSummarySchedulePercentComplete(),
                         formatter );
      }
    }

    // The ByCost form of the schedule percent complete is guarded independently.
    if (selectFields.contains( "SummarySchedulePercentCompleteByCost" ))
    {
      if (bp.isNull( "SummarySchedulePercentCompleteByCost" ))
      {
        writeNull( out, tabs,
                         "SummarySchedulePercentCompleteByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarySchedulePercentCompleteByCost",
                         bp.getSummarySchedulePercentCompleteByCost(),
                         formatter );
      }
    }

    // The ByLaborUnits form is checked with its own isNull call.
    if (selectFields.contains( "SummarySchedulePercentCompleteByLaborUnits" ))
    {
      if (bp.isNull( "SummarySchedulePercentCompleteByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummarySchedulePercentCompleteByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarySchedulePercentCompleteByLaborUnits",
                         bp.getSummarySchedulePercentCompleteByLaborUnits(),
                         formatter );
      }
    }

    // The schedule performance index by cost and by labor units form another independent pair.
    if (selectFields.contains( "SummarySchedulePerformanceIndexByCost" ))
    {
      if (bp.isNull( "SummarySchedulePerformanceIndexByCost" ))
      {
        writeNull( out, tabs,
                         "SummarySchedulePerformanceIndexByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarySchedulePerformanceIndexByCost",
                         bp.getSummarySchedulePerformanceIndexByCost(),
                         formatter );
      }
    }

    // The labor-units schedule performance index is guarded separately.
    if (selectFields.contains( "SummarySchedulePerformanceIndexByLaborUnits" ))
    {
      if (bp.isNull( "SummarySchedulePerformanceIndexByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummarySchedulePerformanceIndexByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummarySchedulePerformanceIndexByLaborUnits",
                         bp.getSummarySchedulePerformanceIndexByLaborUnits(),
                         formatter );
      }
    }

    // The schedule variance by cost is a guarded number.
    if (selectFields.contains( "SummaryScheduleVarianceByCost" ))
    {
      if (bp.isNull( "SummaryScheduleVarianceByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryScheduleVarianceByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryScheduleVarianceByCost",
                         bp.getSummaryScheduleVarianceByCost(),
                         formatter );
      }
    }

    // The labor-units schedule variance has its own branch.
    if (selectFields.contains( "SummaryScheduleVarianceByLaborUnits" ))
    {
      if (bp.isNull( "SummaryScheduleVarianceByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryScheduleVarianceByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryScheduleVarianceByLaborUnits",
                         bp.getSummaryScheduleVarianceByLaborUnits(),
                         formatter );
      }
    }

    // The unsuffixed schedule variance index is distinct from the ByCost and ByLaborUnits index
    // forms that follow.
    if (selectFields.contains( "SummaryScheduleVarianceIndex" ))
    {
      if (bp.isNull( "SummaryScheduleVarianceIndex" ))
      {
        writeNull( out, tabs,
                         "SummaryScheduleVarianceIndex",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryScheduleVarianceIndex",
                         bp.getSummaryScheduleVarianceIndex(),
                         formatter );
      }
    }

    // The ByCost schedule variance index is guarded independently.
    if (selectFields.contains( "SummaryScheduleVarianceIndexByCost" ))
    {
      if (bp.isNull( "SummaryScheduleVarianceIndexByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryScheduleVarianceIndexByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryScheduleVarianceIndexByCost",
                         bp.getSummaryScheduleVarianceIndexByCost(),
                         formatter );
      }
    }

    // The ByLaborUnits schedule variance index is checked on its own.
    if (selectFields.contains( "SummaryScheduleVarianceIndexByLaborUnits" ))
    {
      if (bp.isNull( "SummaryScheduleVarianceIndexByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryScheduleVarianceIndexByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryScheduleVarianceIndexByLaborUnits",
                         bp.getSummaryScheduleVarianceIndexByLaborUnits(),
                         formatter );
      }
    }

    // The start date variance is a number, so like the finish date variance it goes to writeValue
    // rather than through formatDate.
    if (selectFields.contains( "SummaryStartDateVariance" ))
    {
      if (bp.isNull( "SummaryStartDateVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryStartDateVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryStartDateVariance",
                         bp.getSummaryStartDateVariance(),
                         formatter );
      }
    }

    // The to-complete performance index by cost is a guarded number.
    if (selectFields.contains( "SummaryToCompletePerformanceIndexByCost" ))
    {
      if (bp.isNull( "SummaryToCompletePerformanceIndexByCost" ))
      {
        writeNull( out, tabs,
                         "SummaryToCompletePerformanceIndexByCost",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryToCompletePerformanceIndexByCost",
                         bp.getSummaryToCompletePerformanceIndexByCost(),
                         formatter );
      }
    }

    // The total cost variance is separate from the at-completion total cost variance above.
    if (selectFields.contains( "SummaryTotalCostVariance" ))
    {
      if (bp.isNull( "SummaryTotalCostVariance" ))
      {
        writeNull( out, tabs,
                         "SummaryTotalCostVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryTotalCostVariance",
                         bp.getSummaryTotalCostVariance(),
                         formatter );
      }
    }

    // The total float is a guarded number, written as returned.
    if (selectFields.contains( "SummaryTotalFloat" ))
    {
      if (bp.isNull( "SummaryTotalFloat" ))
      {
        writeNull( out, tabs,
                         "SummaryTotalFloat",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryTotalFloat",
                         bp.getSummaryTotalFloat(),
                         formatter );
      }
    }

    // The units percent complete follows the guarded numeric path.
    if (selectFields.contains( "SummaryUnitsPercentComplete" ))
    {
      if (bp.isNull( "SummaryUnitsPercentComplete" ))
      {
        writeNull( out, tabs,
                         "SummaryUnitsPercentComplete",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryUnitsPercentComplete",
                         bp.getSummaryUnitsPercentComplete(),
                         formatter );
      }
    }

    // This is the last Summary block; fields after it return to the mix of guarded and unguarded
    // handling seen earlier.
    if (selectFields.contains( "SummaryVarianceAtCompletionByLaborUnits" ))
    {
      if (bp.isNull( "SummaryVarianceAtCompletionByLaborUnits" ))
      {
        writeNull( out, tabs,
                         "SummaryVarianceAtCompletionByLaborUnits",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "SummaryVarianceAtCompletionByLaborUnits",
                         bp.getSummaryVarianceAtCompletionByLaborUnits(),
                         formatter );
      }
    }

    // The benefit plan and its tally are two independent nullable numbers, each tested on its own.
    if (selectFields.contains( "TotalBenefitPlan" ))
    {
      if (bp.isNull( "TotalBenefitPlan" ))
      {
        writeNull( out, tabs,
                         "TotalBenefitPlan",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "TotalBenefitPlan",
                         bp.getTotalBenefitPlan(),
                         formatter );
      }
    }

    // The tally is guarded separately from TotalBenefitPlan above.
    if (selectFields.contains( "TotalBenefitPlanTally" ))
    {
      if (bp.isNull( "TotalBenefitPlanTally" ))
      {
        writeNull( out, tabs,
                         "TotalBenefitPlanTally",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "TotalBenefitPlanTally",
                         bp.getTotalBenefitPlanTally(),
                         formatter );
      }
    }

    // The spending plan and its tally form another independent pair.
    if (selectFields.contains( "TotalSpendingPlan" ))
    {
      if (bp.isNull( "TotalSpendingPlan" ))
      {
        writeNull( out, tabs,
                         "TotalSpendingPlan",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "TotalSpendingPlan",
                         bp.getTotalSpendingPlan(),
                         formatter );
      }
    }

    // The spending plan tally has its own isNull test.
    if (selectFields.contains( "TotalSpendingPlanTally" ))
    {
      if (bp.isNull( "TotalSpendingPlanTally" ))
      {
        writeNull( out, tabs,
                         "TotalSpendingPlanTally",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "TotalSpendingPlanTally",
                         bp.getTotalSpendingPlanTally(),
                         formatter );
      }
    }

    // The unallocated budget is a guarded number.
    if (selectFields.contains( "UnallocatedBudget" ))
    {
      if (bp.isNull( "UnallocatedBudget" ))
      {
        writeNull( out, tabs,
                         "UnallocatedBudget",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "UnallocatedBudget",
                         bp.getUnallocatedBudget(),
                         formatter );
      }
    }

    // The undistributed variance is independent of CurrentVariance earlier.
    if (selectFields.contains( "UndistributedCurrentVariance" ))
    {
      if (bp.isNull( "UndistributedCurrentVariance" ))
      {
        writeNull( out, tabs,
                         "UndistributedCurrentVariance",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "UndistributedCurrentVariance",
                         bp.getUndistributedCurrentVariance(),
                         formatter );
      }
    }

    // The separator is text written through writeString with no null branch.
    if (selectFields.contains( "WBSCodeSeparator" ))
    {
      writeString( out, tabs,
                       "WBSCodeSeparator",
                       bp.getWBSCodeSeparator(),
                       formatter );
    }

    // The WBS reference can be unset, so it is checked with isNull before the getter runs.
    if (selectFields.contains( "WBSObjectId" ))
    {
      if (bp.isNull( "WBSObjectId" ))
      {
        writeNull( out, tabs,
                         "WBSObjectId",
                         formatter );
      }
      else
      {
        writeValue( out, tabs,
                         "WBSObjectId",
                         bp.getWBSObjectId(),
                         formatter );
      }
    }

    // The root directory is plain text written without a guard.
    if (selectFields.contains( "WebSiteRootDirectory" ))
    {
      writeString( out, tabs,
                       "WebSiteRootDirectory",
                       bp.getWebSiteRootDirectory(),
                       formatter );
    }

    // This is the last block. Once it runs the method returns, so any requested name that matched
    // none of the blocks above leaves no trace in the output.
    if (selectFields.contains( "WebSiteURL" ))
    {
      writeString( out, tabs,
                       "WebSiteURL",
                       bp.getWebSiteURL(),
                       formatter );
    }
  }


  //======================================
  //  S U P P O R T E D   F I E L D S
  //======================================

  private static final String[] projectFieldNames =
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
    "WebSiteURL",
  };


  /**
   * @see         BusinessObjectXmlExporter#getSupportedFields()
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new HashSet is built on every call, so callers may add or remove names without affecting
    // projectFieldNames or the results of later calls. Duplicate entries in the array would
    // collapse into one.
    Set<String>    hs = new HashSet<String>();
    // The counter is declared outside the loop, in the file's style, and is used only as the array
    // index.
    int                i;

    // Copies the static name list entry by entry. The set's iteration order has nothing to do with
    // the array order, and the order of XML output is set by writeBody instead.
    for (i = 0;  i < projectFieldNames.length;  ++i)
    {
      hs.add( projectFieldNames[i] );
    }

    // The result lists the names this exporter accepts. A name added to the array without a
    // matching block in writeBody would be reported as supported yet never written.
    return hs;
  }


  //======================================
  //  I G N O R E D   F I E L D S
  //======================================

  private final String[] codeTypeFieldNames =
  {
    "ActivityCodeTypesAssigned",
    "ActivityUDFTypesAssigned",
    "ProjectCodeTypesAssigned",
    "UDFTypesAssigned",
  };


  /**
   * Gets a copy of the array of fields that should be ignored.
   *
   * @return       Array of Strings
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // The length is read from the instance array, so adding names to codeTypeFieldNames needs no
    // change here.
    int                      iNumFields = codeTypeFieldNames.length;
    String[]                 fields = new String[iNumFields];

    // Copying keeps callers from changing codeTypeFieldNames through the returned array. The
    // String elements are shared, but Strings cannot be changed.
    System.arraycopy( codeTypeFieldNames, 0, fields, 0, iNumFields );

    // Each call returns a new array holding the same names in the same order as
    // codeTypeFieldNames.
    return fields;
  }
}
