/*
 * Writes the properties of a BaselineProject business object as named elements to a PrintStream,
 * one element for each property name the caller asks for. The methods here override hooks of
 * BusinessObjectExporter: getTypeName and toObjectId identify the object, writeProperties writes
 * its values, and getPropertyNames, getPropertyNameSet and getAssignedTypeNames report the names
 * this exporter knows. writeProperties checks names in a fixed order, so the output order comes
 * from the code and not from the requested set. Each value goes to one inherited writer chosen by
 * its kind (null element, formatted date, integer, enum description or plain value), and every
 * writer also gets the inherited options field.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Exporter for BaselineProject objects. It adds only the name lists and the per-property dispatch;
 * element writing, date formatting and the options field come from the superclass chain, since
 * none of them is declared in this class.
 */
public class BaselineProjectExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.BusinessObjectExporter
{
    /**
     * Constant returned by getTypeName. Its text matches the BaselineProject class that toObjectId
     * and writeProperties cast to.
     */
    private static final String typeName = "BaselineProject";
    /**
     * Every property this exporter can write, in the same order as the branches of
     * writeProperties, with one branch for each name. The array is static and shared by all
     * instances, so getPropertyNames returns a copy rather than the array itself. A name added
     * here without a matching branch would still be reported by getPropertyNames and
     * getPropertyNameSet but would never be written, because writeProperties only acts on names it
     * tests explicitly.
     */
    private static final String[] propertyNames = {"ActivityDefaultActivityType", "ActivityDefaultCalendarObjectId", "ActivityDefaultCostAccountObjectId", "ActivityDefaultDurationType", "ActivityDefaultPercentCompleteType", "ActivityDefaultPricePerUnit", "ActivityIdBasedOnSelectedActivity", "ActivityIdIncrement", "ActivityIdPrefix", "ActivityIdSuffix", "ActivityPercentCompleteBasedOnActivitySteps", "AddActualToRemaining", "AddedBy", "AnnualDiscountRate", "AnticipatedFinishDate", "AnticipatedStartDate", "AssignmentDefaultDrivingFlag", "AssignmentDefaultRateType", "BaselineTypeName", "BaselineTypeObjectId", "CheckOutDate", "CheckOutStatus", "CheckOutUserObjectId", "ContainsSummaryData", "ContainsSummaryDataOnly", "CostQuantityRecalculateFlag", "CreateDate", "CreateUser", "CriticalActivityFloatLimit", "CriticalActivityPathType", "CurrentBudget", "CurrentVariance", "DataDate", "DateAdded", "DefaultPriceTimeUnits", "DiscountApplicationPeriod", "DistributedCurrentBudget", "EnableSummarization", "EstimatedWeight", "FinishDate", "FiscalYearStartMonth", "ForecastFinishDate", "ForecastStartDate", "GUID", "HasFutureBucketData", "Id", "IndependentETCLaborUnits", "IndependentETCTotalCost", "LastBaselineUpdateDate", "LastFinancialPeriodObjectId", "LastSummarizedDate", "LastUpdateDate", "LastUpdateUser", "LevelingPriority", "LinkActualToActualThisPeriod", "LinkPercentCompleteWithActual", "LinkPlannedAndAtCompletionFlag", "MustFinishByDate", "Name", "OBSName", "OBSObjectId", "ObjectId", "OriginalBudget", "OriginalProjectObjectId", "OwnerResourceObjectId", "ParentEPSObjectId", "PlannedStartDate", "PrimaryResourcesCanMarkActivitiesAsCompleted", "ProjectForecastStartDate", "ProposedBudget", "ResetPlannedToRemainingFlag", "ResourceCanBeAssignedToSameActivityMoreThanOnce", "ResourcesCanAssignThemselvesToActivities", "ResourcesCanEditAssignmentPercentComplete", "RiskLevel", "ScheduledFinishDate", "StartDate", "Status", "StrategicPriority", "SummarizeToWBSLevel", "SummarizedDataDate", "SummaryAccountingVarianceByCost", "SummaryAccountingVarianceByLaborUnits", "SummaryActivityCount", "SummaryActualDuration", "SummaryActualExpenseCost", "SummaryActualFinishDate", "SummaryActualLaborCost", "SummaryActualLaborUnits", "SummaryActualMaterialCost", "SummaryActualNonLaborCost", "SummaryActualNonLaborUnits", "SummaryActualStartDate", "SummaryActualThisPeriodCost", "SummaryActualThisPeriodLaborCost", "SummaryActualThisPeriodLaborUnits", "SummaryActualThisPeriodMaterialCost", "SummaryActualThisPeriodNonLaborCost", "SummaryActualThisPeriodNonLaborUnits", "SummaryActualTotalCost", "SummaryActualValueByCost", "SummaryActualValueByLaborUnits", "SummaryAtCompletionDuration", "SummaryAtCompletionExpenseCost", "SummaryAtCompletionLaborCost", "SummaryAtCompletionLaborUnits", "SummaryAtCompletionMaterialCost", "SummaryAtCompletionNonLaborCost", "SummaryAtCompletionNonLaborUnits", "SummaryAtCompletionTotalCost", "SummaryAtCompletionTotalCostVariance", "SummaryBaselineCompletedActivityCount", "SummaryBaselineDuration", "SummaryBaselineExpenseCost", "SummaryBaselineFinishDate", "SummaryBaselineInProgressActivityCount", "SummaryBaselineLaborCost", "SummaryBaselineLaborUnits", "SummaryBaselineMaterialCost", "SummaryBaselineNonLaborCost", "SummaryBaselineNonLaborUnits", "SummaryBaselineNotStartedActivityCount", "SummaryBaselineStartDate", "SummaryBaselineTotalCost", "SummaryBudgetAtCompletionByCost", "SummaryBudgetAtCompletionByLaborUnits", "SummaryCompletedActivityCount", "SummaryCostPercentComplete", "SummaryCostPercentOfPlanned", "SummaryCostPerformanceIndexByCost", "SummaryCostPerformanceIndexByLaborUnits", "SummaryCostVarianceByCost", "SummaryCostVarianceByLaborUnits", "SummaryCostVarianceIndex", "SummaryCostVarianceIndexByCost", "SummaryCostVarianceIndexByLaborUnits", "SummaryDurationPercentComplete", "SummaryDurationPercentOfPlanned", "SummaryDurationVariance", "SummaryEarnedValueByCost", "SummaryEarnedValueByLaborUnits", "SummaryEstimateAtCompletionByCost", "SummaryEstimateAtCompletionByLaborUnits", "SummaryEstimateAtCompletionHighPercentByLaborUnits", "SummaryEstimateAtCompletionLowPercentByLaborUnits", "SummaryEstimateToCompleteByCost", "SummaryEstimateToCompleteByLaborUnits", "SummaryExpenseCostPercentComplete", "SummaryExpenseCostVariance", "SummaryFinishDateVariance", "SummaryInProgressActivityCount", "SummaryLaborCostPercentComplete", "SummaryLaborCostVariance", "SummaryLaborUnitsPercentComplete", "SummaryLaborUnitsVariance", "SummaryMaterialCostPercentComplete", "SummaryMaterialCostVariance", "SummaryNonLaborCostPercentComplete", "SummaryNonLaborCostVariance", "SummaryNonLaborUnitsPercentComplete", "SummaryNonLaborUnitsVariance", "SummaryNotStartedActivityCount", "SummaryPerformancePercentCompleteByLaborUnits", "SummaryPlannedValueByCost", "SummaryPlannedValueByLaborUnits", "SummaryProgressFinishDate", "SummaryRemainingDuration", "SummaryRemainingExpenseCost", "SummaryRemainingFinishDate", "SummaryRemainingLaborCost", "SummaryRemainingLaborUnits", "SummaryRemainingMaterialCost", "SummaryRemainingNonLaborCost", "SummaryRemainingNonLaborUnits", "SummaryRemainingStartDate", "SummaryRemainingTotalCost", "SummarySchedulePercentComplete", "SummarySchedulePercentCompleteByCost", "SummarySchedulePercentCompleteByLaborUnits", "SummarySchedulePerformanceIndexByCost", "SummarySchedulePerformanceIndexByLaborUnits", "SummaryScheduleVarianceByCost", "SummaryScheduleVarianceByLaborUnits", "SummaryScheduleVarianceIndex", "SummaryScheduleVarianceIndexByCost", "SummaryScheduleVarianceIndexByLaborUnits", "SummaryStartDateVariance", "SummaryToCompletePerformanceIndexByCost", "SummaryTotalCostVariance", "SummaryTotalFloat", "SummaryUnitsPercentComplete", "SummaryVarianceAtCompletionByLaborUnits", "TotalBenefitPlan", "TotalBenefitPlanTally", "TotalSpendingPlan", "TotalSpendingPlanTally", "UnallocatedBudget", "UndistributedCurrentVariance", "WBSCodeSeparator", "WBSObjectId", "WebSiteRootDirectory", "WebSiteURL"};
    /**
     * Assigned type names for this exporter, returned as a copy by getAssignedTypeNames. Unlike
     * propertyNames this is an instance field, so each exporter builds its own array. Nothing in
     * this class changes its contents after construction.
     */
    private final String[] assignedTypeNames =
    { "ActivityCodeTypesAssigned"
    , "ActivityUDFTypesAssigned"
    , "ProjectCodeTypesAssigned"
    , "UDFTypesAssigned" };

    /**
     * Passes the session and export context straight to the superclass. The assignedTypeNames
     * initializer runs after that super call returns, as Java runs instance field initializers
     * once the superclass constructor has finished.
     */
    public BaselineProjectExporter(Session session, ExportContext exportContext)
    {
        super(session, exportContext);
    }
	
      /**
       * Runs the two-argument constructor first, so the superclass and the field initializer are
       * done before the maps reach the inherited setters. map goes to setPropertyMap and map0 to
       * setAssignedTypeMap, in that order. Both are raw Maps passed on as given; what the setters
       * do with them is decided outside this class.
       */
      public BaselineProjectExporter(Session session, ExportContext exportContext,
      Map map, Map map0) {
        this(session, exportContext);
        setPropertyMap(map);
        setAssignedTypeMap(map0);
    }

    /**
     * Gets the id through the BaselineProject getter, so obj must really be a BaselineProject. Any
     * other BusinessObject subtype fails the cast with a ClassCastException before the getter
     * runs. A BusinessObjectException thrown by the getter propagates to the caller unchanged.
     */
    @Override
    protected ObjectId toObjectId(BusinessObject obj)
        throws BusinessObjectException
    {
        return ((BaselineProject)obj).getObjectId();
    }

    /**
     * Returns the same constant on every call and for every instance. No state is involved.
     */
    @Override
    protected String getTypeName()
    {
        return typeName;
    }

    /**
     * Writes one element for each requested property, in the fixed order of the branches below. A
     * name in relatedPropSet that matches no branch is ignored, an empty set writes nothing, and
     * since a Set holds no duplicates each property is written at most once. Example: with
     * relatedPropSet {"Name", "DataDate"}, the DataDate element is printed before Name whatever
     * the set's iteration order, because its branch comes first. An exception from a getter or
     * writer stops the method part way, and the elements already printed stay in the stream.
     */
    @Override
    protected void writeProperties(
        PrintStream printStream,
        BusinessObject obj,
        Set<String> relatedPropSet,
        String indent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // One cast up front, so as in toObjectId only BaselineProject instances get past this
        // line. The local is then used for every isNull check and getter below.
        BaselineProject baselineProject = (BaselineProject)obj;
        if(relatedPropSet.contains("ActivityDefaultActivityType"))
        {
            // Enum-valued properties are written with writeEnumElement using the getDescription
            // text of the getter's result, not the enum object itself. This branch, like the other
            // enum branches, calls the getter without asking isNull first.
            writeEnumElement(printStream, indent, "ActivityDefaultActivityType", baselineProject.getActivityDefaultActivityType().getDescription(), options);
        }
        // Nullable reference ids use a two-way pattern. isNull is asked by property name first;
        // only when it returns false is the getter called and its value written. Otherwise
        // writeNullElement writes the element under the same name instead.
        if(relatedPropSet.contains("ActivityDefaultCalendarObjectId"))
        {
            // The literal passed to isNull is the same as the element name and the getter's
            // property. Renaming one of them without the others would test one property and write
            // another.
            if(baselineProject.isNull("ActivityDefaultCalendarObjectId"))
                writeNullElement(printStream, indent, "ActivityDefaultCalendarObjectId", options);
            else
                writeElement(printStream, indent, "ActivityDefaultCalendarObjectId", baselineProject.getActivityDefaultCalendarObjectId(), options);
        }
        // Cost account id follows the same null-checked pattern as the calendar id above. The
        // getter is never reached when isNull reports the property as null.
        if(relatedPropSet.contains("ActivityDefaultCostAccountObjectId"))
        {
            if(baselineProject.isNull("ActivityDefaultCostAccountObjectId"))
                writeNullElement(printStream, indent, "ActivityDefaultCostAccountObjectId", options);
            else
                writeElement(printStream, indent, "ActivityDefaultCostAccountObjectId", baselineProject.getActivityDefaultCostAccountObjectId(), options);
        }
        // Enum written by its description. Requesting this name always produces an element,
        // because no null branch exists here.
        if(relatedPropSet.contains("ActivityDefaultDurationType"))
        {
            writeEnumElement(printStream, indent, "ActivityDefaultDurationType", baselineProject.getActivityDefaultDurationType().getDescription(), options);
        }
        // Another enum read through getDescription. The element text is the description string, so
        // a reader of the output gets that text rather than an enum constant name.
        if(relatedPropSet.contains("ActivityDefaultPercentCompleteType"))
        {
            writeEnumElement(printStream, indent, "ActivityDefaultPercentCompleteType", baselineProject.getActivityDefaultPercentCompleteType().getDescription(), options);
        }
        // Price per unit is nullable and goes through writeElement, not writeIntElement. Its
        // written form therefore depends on what writeElement does with the getter's return type.
        if(relatedPropSet.contains("ActivityDefaultPricePerUnit"))
        {
            if(baselineProject.isNull("ActivityDefaultPricePerUnit"))
                writeNullElement(printStream, indent, "ActivityDefaultPricePerUnit", options);
            else
                writeElement(printStream, indent, "ActivityDefaultPricePerUnit", baselineProject.getActivityDefaultPricePerUnit(), options);
        }
        // Flag-like properties such as this one go straight from getter to writeElement with no
        // isNull check. An element is produced whenever the name is requested, unless the getter
        // or writer throws.
        if(relatedPropSet.contains("ActivityIdBasedOnSelectedActivity"))
        {
            writeElement(printStream, indent, "ActivityIdBasedOnSelectedActivity", baselineProject.getActivityIdBasedOnSelectedActivity(), options);
        }
        // Integer properties use writeIntElement. Here it sits behind the isNull check, so an
        // increment flagged as null gives the null element instead of a number.
        if(relatedPropSet.contains("ActivityIdIncrement"))
        {
            if(baselineProject.isNull("ActivityIdIncrement"))
                writeNullElement(printStream, indent, "ActivityIdIncrement", options);
            else
                writeIntElement(printStream, indent, "ActivityIdIncrement", baselineProject.getActivityIdIncrement(), options);
        }
        // The prefix is written as a plain value with no isNull check. The suffix in the next
        // branch is null-checked and written with writeIntElement, so the two are not handled
        // alike.
        if(relatedPropSet.contains("ActivityIdPrefix"))
        {
            writeElement(printStream, indent, "ActivityIdPrefix", baselineProject.getActivityIdPrefix(), options);
        }
        // Suffix is treated as an integer. When isNull reports it as null, writeIntElement is
        // skipped and writeNullElement is used instead.
        if(relatedPropSet.contains("ActivityIdSuffix"))
        {
            if(baselineProject.isNull("ActivityIdSuffix"))
                writeNullElement(printStream, indent, "ActivityIdSuffix", options);
            else
                writeIntElement(printStream, indent, "ActivityIdSuffix", baselineProject.getActivityIdSuffix(), options);
        }
        // Written directly with writeElement, without asking isNull, like the other on/off style
        // settings in this method.
        if(relatedPropSet.contains("ActivityPercentCompleteBasedOnActivitySteps"))
        {
            writeElement(printStream, indent, "ActivityPercentCompleteBasedOnActivitySteps", baselineProject.getActivityPercentCompleteBasedOnActivitySteps(), options);
        }
        // Unguarded plain value. The getter runs every time this name is requested.
        if(relatedPropSet.contains("AddActualToRemaining"))
        {
            writeElement(printStream, indent, "AddActualToRemaining", baselineProject.getAddActualToRemaining(), options);
        }
        // Plain text element with no null branch; whatever the getter returns is passed to
        // writeElement as is.
        if(relatedPropSet.contains("AddedBy"))
        {
            writeElement(printStream, indent, "AddedBy", baselineProject.getAddedBy(), options);
        }
        // Nullable numeric value. When isNull reports a value, the getter result is written
        // through writeElement, not writeIntElement.
        if(relatedPropSet.contains("AnnualDiscountRate"))
        {
            if(baselineProject.isNull("AnnualDiscountRate"))
                writeNullElement(printStream, indent, "AnnualDiscountRate", options);
            else
                writeElement(printStream, indent, "AnnualDiscountRate", baselineProject.getAnnualDiscountRate(), options);
        }
        // Date properties pass the getter result through the inherited formatDate before writing,
        // so the element carries formatted text rather than the raw date object. The isNull check
        // comes first, so formatDate only receives values that isNull did not flag.
        if(relatedPropSet.contains("AnticipatedFinishDate"))
        {
            if(baselineProject.isNull("AnticipatedFinishDate"))
                writeNullElement(printStream, indent, "AnticipatedFinishDate", options);
            else
                writeElement(printStream, indent, "AnticipatedFinishDate", formatDate(baselineProject.getAnticipatedFinishDate()), options);
        }
        // Same guarded date pattern as the finish date above: isNull, then formatDate, then
        // writeElement.
        if(relatedPropSet.contains("AnticipatedStartDate"))
        {
            if(baselineProject.isNull("AnticipatedStartDate"))
                writeNullElement(printStream, indent, "AnticipatedStartDate", options);
            else
                writeElement(printStream, indent, "AnticipatedStartDate", formatDate(baselineProject.getAnticipatedStartDate()), options);
        }
        // Assignment driving flag is written unguarded, directly from its getter.
        if(relatedPropSet.contains("AssignmentDefaultDrivingFlag"))
        {
            writeElement(printStream, indent, "AssignmentDefaultDrivingFlag", baselineProject.getAssignmentDefaultDrivingFlag(), options);
        }
        // Rate type is an enum and is written by description with writeEnumElement.
        if(relatedPropSet.contains("AssignmentDefaultRateType"))
        {
            writeEnumElement(printStream, indent, "AssignmentDefaultRateType", baselineProject.getAssignmentDefaultRateType().getDescription(), options);
        }
        // The baseline type name is written as text with no null branch. BaselineTypeObjectId in
        // the next branch is separate and is written only if also requested.
        if(relatedPropSet.contains("BaselineTypeName"))
        {
            writeElement(printStream, indent, "BaselineTypeName", baselineProject.getBaselineTypeName(), options);
        }
        // The baseline type id is null-checked. Asking only for BaselineTypeName does not bring
        // this element in, because each branch tests its own exact name.
        if(relatedPropSet.contains("BaselineTypeObjectId"))
        {
            if(baselineProject.isNull("BaselineTypeObjectId"))
                writeNullElement(printStream, indent, "BaselineTypeObjectId", options);
            else
                writeElement(printStream, indent, "BaselineTypeObjectId", baselineProject.getBaselineTypeObjectId(), options);
        }
        // Guarded date. The check-out date is formatted only when isNull says it is present.
        if(relatedPropSet.contains("CheckOutDate"))
        {
            if(baselineProject.isNull("CheckOutDate"))
                writeNullElement(printStream, indent, "CheckOutDate", options);
            else
                writeElement(printStream, indent, "CheckOutDate", formatDate(baselineProject.getCheckOutDate()), options);
        }
        // Check-out status goes through writeElement without an isNull check, unlike the date and
        // user id on either side of it.
        if(relatedPropSet.contains("CheckOutStatus"))
        {
            writeElement(printStream, indent, "CheckOutStatus", baselineProject.getCheckOutStatus(), options);
        }
        // Nullable user id, written with the null-checked pattern.
        if(relatedPropSet.contains("CheckOutUserObjectId"))
        {
            if(baselineProject.isNull("CheckOutUserObjectId"))
                writeNullElement(printStream, indent, "CheckOutUserObjectId", options);
            else
                writeElement(printStream, indent, "CheckOutUserObjectId", baselineProject.getCheckOutUserObjectId(), options);
        }
        // ContainsSummaryData and ContainsSummaryDataOnly are separate elements, each written only
        // when its own name is in the set. Asking for one never brings in the other, even though
        // one name is a prefix of the other, because Set.contains compares whole strings.
        if(relatedPropSet.contains("ContainsSummaryData"))
        {
            writeElement(printStream, indent, "ContainsSummaryData", baselineProject.getContainsSummaryData(), options);
        }
        // Unguarded flag; see the note on the previous branch about exact name matching.
        if(relatedPropSet.contains("ContainsSummaryDataOnly"))
        {
            writeElement(printStream, indent, "ContainsSummaryDataOnly", baselineProject.getContainsSummaryDataOnly(), options);
        }
        // Recalculation flag written straight from its getter.
        if(relatedPropSet.contains("CostQuantityRecalculateFlag"))
        {
            writeElement(printStream, indent, "CostQuantityRecalculateFlag", baselineProject.getCostQuantityRecalculateFlag(), options);
        }
        // Guarded date written through formatDate.
        if(relatedPropSet.contains("CreateDate"))
        {
            if(baselineProject.isNull("CreateDate"))
                writeNullElement(printStream, indent, "CreateDate", options);
            else
                writeElement(printStream, indent, "CreateDate", formatDate(baselineProject.getCreateDate()), options);
        }
        // Creating user is written as plain text without a null branch.
        if(relatedPropSet.contains("CreateUser"))
        {
            writeElement(printStream, indent, "CreateUser", baselineProject.getCreateUser(), options);
        }
        // Nullable limit value, written through writeElement when present.
        if(relatedPropSet.contains("CriticalActivityFloatLimit"))
        {
            if(baselineProject.isNull("CriticalActivityFloatLimit"))
                writeNullElement(printStream, indent, "CriticalActivityFloatLimit", options);
            else
                writeElement(printStream, indent, "CriticalActivityFloatLimit", baselineProject.getCriticalActivityFloatLimit(), options);
        }
        // Enum property written as its description text.
        if(relatedPropSet.contains("CriticalActivityPathType"))
        {
            writeEnumElement(printStream, indent, "CriticalActivityPathType", baselineProject.getCriticalActivityPathType().getDescription(), options);
        }
        // Budget value under the null-checked pattern. A null budget yields the null element, not
        // a zero.
        if(relatedPropSet.contains("CurrentBudget"))
        {
            if(baselineProject.isNull("CurrentBudget"))
                writeNullElement(printStream, indent, "CurrentBudget", options);
            else
                writeElement(printStream, indent, "CurrentBudget", baselineProject.getCurrentBudget(), options);
        }
        // Variance follows the same nullable pattern as CurrentBudget and is written only when its
        // own name is requested.
        if(relatedPropSet.contains("CurrentVariance"))
        {
            if(baselineProject.isNull("CurrentVariance"))
                writeNullElement(printStream, indent, "CurrentVariance", options);
            else
                writeElement(printStream, indent, "CurrentVariance", baselineProject.getCurrentVariance(), options);
        }
        // Guarded date. Formatting happens after the isNull test, never before.
        if(relatedPropSet.contains("DataDate"))
        {
            if(baselineProject.isNull("DataDate"))
                writeNullElement(printStream, indent, "DataDate", options);
            else
                writeElement(printStream, indent, "DataDate", formatDate(baselineProject.getDataDate()), options);
        }
        // DateAdded goes through formatDate but has no isNull branch, unlike the guarded dates
        // around it. The getter result goes straight into formatDate whenever the name is
        // requested.
        if(relatedPropSet.contains("DateAdded"))
        {
            writeElement(printStream, indent, "DateAdded", formatDate(baselineProject.getDateAdded()), options);
        }
        // Enum written by description. The element name and the getter both carry the same
        // property name.
        if(relatedPropSet.contains("DefaultPriceTimeUnits"))
        {
            writeEnumElement(printStream, indent, "DefaultPriceTimeUnits", baselineProject.getDefaultPriceTimeUnits().getDescription(), options);
        }
        // Another enum property, handled like DefaultPriceTimeUnits.
        if(relatedPropSet.contains("DiscountApplicationPeriod"))
        {
            writeEnumElement(printStream, indent, "DiscountApplicationPeriod", baselineProject.getDiscountApplicationPeriod().getDescription(), options);
        }
        // Nullable budget figure, written with writeElement when isNull reports a value.
        if(relatedPropSet.contains("DistributedCurrentBudget"))
        {
            if(baselineProject.isNull("DistributedCurrentBudget"))
                writeNullElement(printStream, indent, "DistributedCurrentBudget", options);
            else
                writeElement(printStream, indent, "DistributedCurrentBudget", baselineProject.getDistributedCurrentBudget(), options);
        }
        // Summarization flag written directly, with no null branch.
        if(relatedPropSet.contains("EnableSummarization"))
        {
            writeElement(printStream, indent, "EnableSummarization", baselineProject.getEnableSummarization(), options);
        }
        // Estimated weight has no isNull check and goes through writeElement, not writeIntElement.
        if(relatedPropSet.contains("EstimatedWeight"))
        {
            writeElement(printStream, indent, "EstimatedWeight", baselineProject.getEstimatedWeight(), options);
        }
        // Guarded date. A null finish date produces the null element in place of formatted text.
        if(relatedPropSet.contains("FinishDate"))
        {
            if(baselineProject.isNull("FinishDate"))
                writeNullElement(printStream, indent, "FinishDate", options);
            else
                writeElement(printStream, indent, "FinishDate", formatDate(baselineProject.getFinishDate()), options);
        }
        // FiscalYearStartMonth uses writeIntElement without an isNull check. Requesting it
        // therefore always calls the getter, unlike the null-checked integers such as
        // ActivityIdIncrement.
        if(relatedPropSet.contains("FiscalYearStartMonth"))
        {
            writeIntElement(printStream, indent, "FiscalYearStartMonth", baselineProject.getFiscalYearStartMonth(), options);
        }
        // Forecast dates share the guarded date pattern. This branch and the next are independent
        // and may be requested separately.
        if(relatedPropSet.contains("ForecastFinishDate"))
        {
            if(baselineProject.isNull("ForecastFinishDate"))
                writeNullElement(printStream, indent, "ForecastFinishDate", options);
            else
                writeElement(printStream, indent, "ForecastFinishDate", formatDate(baselineProject.getForecastFinishDate()), options);
        }
        // Second forecast date, written only when its exact name is in the set.
        if(relatedPropSet.contains("ForecastStartDate"))
        {
            if(baselineProject.isNull("ForecastStartDate"))
                writeNullElement(printStream, indent, "ForecastStartDate", options);
            else
                writeElement(printStream, indent, "ForecastStartDate", formatDate(baselineProject.getForecastStartDate()), options);
        }
        // GUID is written as a plain value with no null branch.
        if(relatedPropSet.contains("GUID"))
        {
            writeElement(printStream, indent, "GUID", baselineProject.getGUID(), options);
        }
        // HasFutureBucketData is null-checked but written through writeElement, not
        // writeEnumElement or writeIntElement.
        if(relatedPropSet.contains("HasFutureBucketData"))
        {
            if(baselineProject.isNull("HasFutureBucketData"))
                writeNullElement(printStream, indent, "HasFutureBucketData", options);
            else
                writeElement(printStream, indent, "HasFutureBucketData", baselineProject.getHasFutureBucketData(), options);
        }
        // Id is written unguarded. It is a separate element from ObjectId, each tested on its own
        // name.
        if(relatedPropSet.contains("Id"))
        {
            writeElement(printStream, indent, "Id", baselineProject.getId(), options);
        }
        // Nullable estimate value under the null-checked pattern.
        if(relatedPropSet.contains("IndependentETCLaborUnits"))
        {
            if(baselineProject.isNull("IndependentETCLaborUnits"))
                writeNullElement(printStream, indent, "IndependentETCLaborUnits", options);
            else
                writeElement(printStream, indent, "IndependentETCLaborUnits", baselineProject.getIndependentETCLaborUnits(), options);
        }
        // Same pattern as the labor units estimate; the two are separate properties.
        if(relatedPropSet.contains("IndependentETCTotalCost"))
        {
            if(baselineProject.isNull("IndependentETCTotalCost"))
                writeNullElement(printStream, indent, "IndependentETCTotalCost", options);
            else
                writeElement(printStream, indent, "IndependentETCTotalCost", baselineProject.getIndependentETCTotalCost(), options);
        }
        // Guarded date, formatted only when present.
        if(relatedPropSet.contains("LastBaselineUpdateDate"))
        {
            if(baselineProject.isNull("LastBaselineUpdateDate"))
                writeNullElement(printStream, indent, "LastBaselineUpdateDate", options);
            else
                writeElement(printStream, indent, "LastBaselineUpdateDate", formatDate(baselineProject.getLastBaselineUpdateDate()), options);
        }
        // Nullable period id, written with writeElement when isNull reports a value.
        if(relatedPropSet.contains("LastFinancialPeriodObjectId"))
        {
            if(baselineProject.isNull("LastFinancialPeriodObjectId"))
                writeNullElement(printStream, indent, "LastFinancialPeriodObjectId", options);
            else
                writeElement(printStream, indent, "LastFinancialPeriodObjectId", baselineProject.getLastFinancialPeriodObjectId(), options);
        }
        // Guarded date through formatDate.
        if(relatedPropSet.contains("LastSummarizedDate"))
        {
            if(baselineProject.isNull("LastSummarizedDate"))
                writeNullElement(printStream, indent, "LastSummarizedDate", options);
            else
                writeElement(printStream, indent, "LastSummarizedDate", formatDate(baselineProject.getLastSummarizedDate()), options);
        }
        // Guarded date. Same handling as LastSummarizedDate.
        if(relatedPropSet.contains("LastUpdateDate"))
        {
            if(baselineProject.isNull("LastUpdateDate"))
                writeNullElement(printStream, indent, "LastUpdateDate", options);
            else
                writeElement(printStream, indent, "LastUpdateDate", formatDate(baselineProject.getLastUpdateDate()), options);
        }
        // Last update user is written as plain text with no isNull check.
        if(relatedPropSet.contains("LastUpdateUser"))
        {
            writeElement(printStream, indent, "LastUpdateUser", baselineProject.getLastUpdateUser(), options);
        }
        // LevelingPriority goes through writeIntElement without an isNull check, like
        // FiscalYearStartMonth. StrategicPriority further down is null-checked.
        if(relatedPropSet.contains("LevelingPriority"))
        {
            writeIntElement(printStream, indent, "LevelingPriority", baselineProject.getLevelingPriority(), options);
        }
        // The three Link* settings that follow are unguarded and written with writeElement, each
        // only when its own name is requested.
        if(relatedPropSet.contains("LinkActualToActualThisPeriod"))
        {
            writeElement(printStream, indent, "LinkActualToActualThisPeriod", baselineProject.getLinkActualToActualThisPeriod(), options);
        }
        // Second of the Link* settings, written straight from its getter.
        if(relatedPropSet.contains("LinkPercentCompleteWithActual"))
        {
            writeElement(printStream, indent, "LinkPercentCompleteWithActual", baselineProject.getLinkPercentCompleteWithActual(), options);
        }
        // Third Link* setting, same unguarded handling.
        if(relatedPropSet.contains("LinkPlannedAndAtCompletionFlag"))
        {
            writeElement(printStream, indent, "LinkPlannedAndAtCompletionFlag", baselineProject.getLinkPlannedAndAtCompletionFlag(), options);
        }
        // Guarded date. A null value skips formatDate and writes the null element.
        if(relatedPropSet.contains("MustFinishByDate"))
        {
            if(baselineProject.isNull("MustFinishByDate"))
                writeNullElement(printStream, indent, "MustFinishByDate", options);
            else
                writeElement(printStream, indent, "MustFinishByDate", formatDate(baselineProject.getMustFinishByDate()), options);
        }
        // Name is written as plain text without a null branch.
        if(relatedPropSet.contains("Name"))
        {
            writeElement(printStream, indent, "Name", baselineProject.getName(), options);
        }
        // OBSName and OBSObjectId are separate elements. OBSName is plain text written directly.
        if(relatedPropSet.contains("OBSName"))
        {
            writeElement(printStream, indent, "OBSName", baselineProject.getOBSName(), options);
        }
        // OBSObjectId is written without an isNull check, unlike most other ObjectId properties
        // here, such as OwnerResourceObjectId.
        if(relatedPropSet.contains("OBSObjectId"))
        {
            writeElement(printStream, indent, "OBSObjectId", baselineProject.getOBSObjectId(), options);
        }
        // Uses the same getter as toObjectId, but this branch writes the id as an element only
        // when ObjectId is among the requested names, independently of toObjectId.
        if(relatedPropSet.contains("ObjectId"))
        {
            writeElement(printStream, indent, "ObjectId", baselineProject.getObjectId(), options);
        }
        // Nullable budget value under the null-checked pattern.
        if(relatedPropSet.contains("OriginalBudget"))
        {
            if(baselineProject.isNull("OriginalBudget"))
                writeNullElement(printStream, indent, "OriginalBudget", options);
            else
                writeElement(printStream, indent, "OriginalBudget", baselineProject.getOriginalBudget(), options);
        }
        // Nullable id of the original project, written through writeElement when present.
        if(relatedPropSet.contains("OriginalProjectObjectId"))
        {
            if(baselineProject.isNull("OriginalProjectObjectId"))
                writeNullElement(printStream, indent, "OriginalProjectObjectId", options);
            else
                writeElement(printStream, indent, "OriginalProjectObjectId", baselineProject.getOriginalProjectObjectId(), options);
        }
        // Nullable owner id. Same null-checked handling as OriginalProjectObjectId.
        if(relatedPropSet.contains("OwnerResourceObjectId"))
        {
            if(baselineProject.isNull("OwnerResourceObjectId"))
                writeNullElement(printStream, indent, "OwnerResourceObjectId", options);
            else
                writeElement(printStream, indent, "OwnerResourceObjectId", baselineProject.getOwnerResourceObjectId(), options);
        }
        // ParentEPSObjectId is written without an isNull check, like OBSObjectId.
        if(relatedPropSet.contains("ParentEPSObjectId"))
        {
            writeElement(printStream, indent, "ParentEPSObjectId", baselineProject.getParentEPSObjectId(), options);
        }
        // PlannedStartDate is formatted through formatDate with no isNull branch, the same as
        // DateAdded.
        if(relatedPropSet.contains("PlannedStartDate"))
        {
            writeElement(printStream, indent, "PlannedStartDate", formatDate(baselineProject.getPlannedStartDate()), options);
        }
        // Permission flag written straight from its getter.
        if(relatedPropSet.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
        {
            writeElement(printStream, indent, "PrimaryResourcesCanMarkActivitiesAsCompleted", baselineProject.getPrimaryResourcesCanMarkActivitiesAsCompleted(), options);
        }
        // Guarded date. Same shape as the other nullable dates.
        if(relatedPropSet.contains("ProjectForecastStartDate"))
        {
            if(baselineProject.isNull("ProjectForecastStartDate"))
                writeNullElement(printStream, indent, "ProjectForecastStartDate", options);
            else
                writeElement(printStream, indent, "ProjectForecastStartDate", formatDate(baselineProject.getProjectForecastStartDate()), options);
        }
        // Nullable budget value, written only when isNull returns false.
        if(relatedPropSet.contains("ProposedBudget"))
        {
            if(baselineProject.isNull("ProposedBudget"))
                writeNullElement(printStream, indent, "ProposedBudget", options);
            else
                writeElement(printStream, indent, "ProposedBudget", baselineProject.getProposedBudget(), options);
        }
        // The settings from here to RiskLevel are unguarded flags written through writeElement.
        if(relatedPropSet.contains("ResetPlannedToRemainingFlag"))
        {
            writeElement(printStream, indent, "ResetPlannedToRemainingFlag", baselineProject.getResetPlannedToRemainingFlag(), options);
        }
        // Unguarded flag. The element name is the full property name, just like the literal in the
        // contains test.
        if(relatedPropSet.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
        {
            writeElement(printStream, indent, "ResourceCanBeAssignedToSameActivityMoreThanOnce", baselineProject.getResourceCanBeAssignedToSameActivityMoreThanOnce(), options);
        }
        // Unguarded flag, handled like the one above.
        if(relatedPropSet.contains("ResourcesCanAssignThemselvesToActivities"))
        {
            writeElement(printStream, indent, "ResourcesCanAssignThemselvesToActivities", baselineProject.getResourcesCanAssignThemselvesToActivities(), options);
        }
        // Last of this run of unguarded flags.
        if(relatedPropSet.contains("ResourcesCanEditAssignmentPercentComplete"))
        {
            writeElement(printStream, indent, "ResourcesCanEditAssignmentPercentComplete", baselineProject.getResourcesCanEditAssignmentPercentComplete(), options);
        }
        // Enum written by its description text.
        if(relatedPropSet.contains("RiskLevel"))
        {
            writeEnumElement(printStream, indent, "RiskLevel", baselineProject.getRiskLevel().getDescription(), options);
        }
        // Guarded date through formatDate.
        if(relatedPropSet.contains("ScheduledFinishDate"))
        {
            if(baselineProject.isNull("ScheduledFinishDate"))
                writeNullElement(printStream, indent, "ScheduledFinishDate", options);
            else
                writeElement(printStream, indent, "ScheduledFinishDate", formatDate(baselineProject.getScheduledFinishDate()), options);
        }
        // Guarded date. StartDate is separate from PlannedStartDate and ProjectForecastStartDate,
        // each with its own branch.
        if(relatedPropSet.contains("StartDate"))
        {
            if(baselineProject.isNull("StartDate"))
                writeNullElement(printStream, indent, "StartDate", options);
            else
                writeElement(printStream, indent, "StartDate", formatDate(baselineProject.getStartDate()), options);
        }
        // Status is an enum and is written by description with writeEnumElement.
        if(relatedPropSet.contains("Status"))
        {
            writeEnumElement(printStream, indent, "Status", baselineProject.getStatus().getDescription(), options);
        }
        // StrategicPriority is null-checked before writeIntElement, unlike LevelingPriority, which
        // is written unguarded.
        if(relatedPropSet.contains("StrategicPriority"))
        {
            if(baselineProject.isNull("StrategicPriority"))
                writeNullElement(printStream, indent, "StrategicPriority", options);
            else
                writeIntElement(printStream, indent, "StrategicPriority", baselineProject.getStrategicPriority(), options);
        }
        // Null-checked integer. A null level writes the null element instead of a number.
        if(relatedPropSet.contains("SummarizeToWBSLevel"))
        {
            if(baselineProject.isNull("SummarizeToWBSLevel"))
                writeNullElement(printStream, indent, "SummarizeToWBSLevel", options);
            else
                writeIntElement(printStream, indent, "SummarizeToWBSLevel", baselineProject.getSummarizeToWBSLevel(), options);
        }
        // Guarded date through formatDate.
        if(relatedPropSet.contains("SummarizedDataDate"))
        {
            if(baselineProject.isNull("SummarizedDataDate"))
                writeNullElement(printStream, indent, "SummarizedDataDate", options);
            else
                writeElement(printStream, indent, "SummarizedDataDate", formatDate(baselineProject.getSummarizedDataDate()), options);
        }
        // From here through SummaryVarianceAtCompletionByLaborUnits every property is
        // null-checked. Summary dates go through formatDate, activity counts through
        // writeIntElement, and all other summary values through writeElement.
        if(relatedPropSet.contains("SummaryAccountingVarianceByCost"))
        {
            if(baselineProject.isNull("SummaryAccountingVarianceByCost"))
                writeNullElement(printStream, indent, "SummaryAccountingVarianceByCost", options);
            else
                writeElement(printStream, indent, "SummaryAccountingVarianceByCost", baselineProject.getSummaryAccountingVarianceByCost(), options);
        }
        // Labor-units counterpart of the previous cost variance, written under its own name.
        if(relatedPropSet.contains("SummaryAccountingVarianceByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryAccountingVarianceByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryAccountingVarianceByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryAccountingVarianceByLaborUnits", baselineProject.getSummaryAccountingVarianceByLaborUnits(), options);
        }
        // Activity counts are integers: when not null they go to writeIntElement, so the element
        // holds a whole number.
        if(relatedPropSet.contains("SummaryActivityCount"))
        {
            if(baselineProject.isNull("SummaryActivityCount"))
                writeNullElement(printStream, indent, "SummaryActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryActivityCount", baselineProject.getSummaryActivityCount(), options);
        }
        // Durations in this section go through writeElement, not writeIntElement, even though they
        // sit beside integer counts.
        if(relatedPropSet.contains("SummaryActualDuration"))
        {
            if(baselineProject.isNull("SummaryActualDuration"))
                writeNullElement(printStream, indent, "SummaryActualDuration", options);
            else
                writeElement(printStream, indent, "SummaryActualDuration", baselineProject.getSummaryActualDuration(), options);
        }
        // Nullable cost figure. The summary cost properties that follow share this exact pattern.
        if(relatedPropSet.contains("SummaryActualExpenseCost"))
        {
            if(baselineProject.isNull("SummaryActualExpenseCost"))
                writeNullElement(printStream, indent, "SummaryActualExpenseCost", options);
            else
                writeElement(printStream, indent, "SummaryActualExpenseCost", baselineProject.getSummaryActualExpenseCost(), options);
        }
        // Summary date. isNull is checked first, then the value is run through formatDate.
        if(relatedPropSet.contains("SummaryActualFinishDate"))
        {
            if(baselineProject.isNull("SummaryActualFinishDate"))
                writeNullElement(printStream, indent, "SummaryActualFinishDate", options);
            else
                writeElement(printStream, indent, "SummaryActualFinishDate", formatDate(baselineProject.getSummaryActualFinishDate()), options);
        }
        // Null-checked summary cost written with writeElement.
        if(relatedPropSet.contains("SummaryActualLaborCost"))
        {
            if(baselineProject.isNull("SummaryActualLaborCost"))
                writeNullElement(printStream, indent, "SummaryActualLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryActualLaborCost", baselineProject.getSummaryActualLaborCost(), options);
        }
        // Labor units are written through writeElement, not writeIntElement.
        if(relatedPropSet.contains("SummaryActualLaborUnits"))
        {
            if(baselineProject.isNull("SummaryActualLaborUnits"))
                writeNullElement(printStream, indent, "SummaryActualLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryActualLaborUnits", baselineProject.getSummaryActualLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryActualMaterialCost"))
        {
            if(baselineProject.isNull("SummaryActualMaterialCost"))
                writeNullElement(printStream, indent, "SummaryActualMaterialCost", options);
            else
                writeElement(printStream, indent, "SummaryActualMaterialCost", baselineProject.getSummaryActualMaterialCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualNonLaborCost"))
        {
            if(baselineProject.isNull("SummaryActualNonLaborCost"))
                writeNullElement(printStream, indent, "SummaryActualNonLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryActualNonLaborCost", baselineProject.getSummaryActualNonLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualNonLaborUnits"))
        {
            if(baselineProject.isNull("SummaryActualNonLaborUnits"))
                writeNullElement(printStream, indent, "SummaryActualNonLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryActualNonLaborUnits", baselineProject.getSummaryActualNonLaborUnits(), options);
        }
        // Summary actual start date, formatted like the other summary dates.
        if(relatedPropSet.contains("SummaryActualStartDate"))
        {
            if(baselineProject.isNull("SummaryActualStartDate"))
                writeNullElement(printStream, indent, "SummaryActualStartDate", options);
            else
                writeElement(printStream, indent, "SummaryActualStartDate", formatDate(baselineProject.getSummaryActualStartDate()), options);
        }
        // The ActualThisPeriod* group that follows holds separate properties. Requesting
        // SummaryActualThisPeriodCost writes only that element and none of the more specific ones.
        if(relatedPropSet.contains("SummaryActualThisPeriodCost"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodCost"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodCost", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodCost", baselineProject.getSummaryActualThisPeriodCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualThisPeriodLaborCost"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodLaborCost"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodLaborCost", baselineProject.getSummaryActualThisPeriodLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualThisPeriodLaborUnits"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodLaborUnits"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodLaborUnits", baselineProject.getSummaryActualThisPeriodLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryActualThisPeriodMaterialCost"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodMaterialCost"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodMaterialCost", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodMaterialCost", baselineProject.getSummaryActualThisPeriodMaterialCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualThisPeriodNonLaborCost"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodNonLaborCost"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodNonLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodNonLaborCost", baselineProject.getSummaryActualThisPeriodNonLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualThisPeriodNonLaborUnits"))
        {
            if(baselineProject.isNull("SummaryActualThisPeriodNonLaborUnits"))
                writeNullElement(printStream, indent, "SummaryActualThisPeriodNonLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryActualThisPeriodNonLaborUnits", baselineProject.getSummaryActualThisPeriodNonLaborUnits(), options);
        }
        // Null-checked total cost. It is independent of the individual cost parts around it;
        // nothing here adds them up.
        if(relatedPropSet.contains("SummaryActualTotalCost"))
        {
            if(baselineProject.isNull("SummaryActualTotalCost"))
                writeNullElement(printStream, indent, "SummaryActualTotalCost", options);
            else
                writeElement(printStream, indent, "SummaryActualTotalCost", baselineProject.getSummaryActualTotalCost(), options);
        }
        // Value measured by cost, paired with the labor-units version in the next branch.
        if(relatedPropSet.contains("SummaryActualValueByCost"))
        {
            if(baselineProject.isNull("SummaryActualValueByCost"))
                writeNullElement(printStream, indent, "SummaryActualValueByCost", options);
            else
                writeElement(printStream, indent, "SummaryActualValueByCost", baselineProject.getSummaryActualValueByCost(), options);
        }
        if(relatedPropSet.contains("SummaryActualValueByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryActualValueByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryActualValueByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryActualValueByLaborUnits", baselineProject.getSummaryActualValueByLaborUnits(), options);
        }
        // The AtCompletion* group starts here. Its duration is written through writeElement, like
        // the other summary durations.
        if(relatedPropSet.contains("SummaryAtCompletionDuration"))
        {
            if(baselineProject.isNull("SummaryAtCompletionDuration"))
                writeNullElement(printStream, indent, "SummaryAtCompletionDuration", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionDuration", baselineProject.getSummaryAtCompletionDuration(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionExpenseCost"))
        {
            if(baselineProject.isNull("SummaryAtCompletionExpenseCost"))
                writeNullElement(printStream, indent, "SummaryAtCompletionExpenseCost", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionExpenseCost", baselineProject.getSummaryAtCompletionExpenseCost(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionLaborCost"))
        {
            if(baselineProject.isNull("SummaryAtCompletionLaborCost"))
                writeNullElement(printStream, indent, "SummaryAtCompletionLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionLaborCost", baselineProject.getSummaryAtCompletionLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionLaborUnits"))
        {
            if(baselineProject.isNull("SummaryAtCompletionLaborUnits"))
                writeNullElement(printStream, indent, "SummaryAtCompletionLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionLaborUnits", baselineProject.getSummaryAtCompletionLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionMaterialCost"))
        {
            if(baselineProject.isNull("SummaryAtCompletionMaterialCost"))
                writeNullElement(printStream, indent, "SummaryAtCompletionMaterialCost", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionMaterialCost", baselineProject.getSummaryAtCompletionMaterialCost(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionNonLaborCost"))
        {
            if(baselineProject.isNull("SummaryAtCompletionNonLaborCost"))
                writeNullElement(printStream, indent, "SummaryAtCompletionNonLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionNonLaborCost", baselineProject.getSummaryAtCompletionNonLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionNonLaborUnits"))
        {
            if(baselineProject.isNull("SummaryAtCompletionNonLaborUnits"))
                writeNullElement(printStream, indent, "SummaryAtCompletionNonLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionNonLaborUnits", baselineProject.getSummaryAtCompletionNonLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryAtCompletionTotalCost"))
        {
            if(baselineProject.isNull("SummaryAtCompletionTotalCost"))
                writeNullElement(printStream, indent, "SummaryAtCompletionTotalCost", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionTotalCost", baselineProject.getSummaryAtCompletionTotalCost(), options);
        }
        // Variance at completion for total cost, written under its own name like every other
        // summary figure.
        if(relatedPropSet.contains("SummaryAtCompletionTotalCostVariance"))
        {
            if(baselineProject.isNull("SummaryAtCompletionTotalCostVariance"))
                writeNullElement(printStream, indent, "SummaryAtCompletionTotalCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryAtCompletionTotalCostVariance", baselineProject.getSummaryAtCompletionTotalCostVariance(), options);
        }
        // Baseline activity counts use writeIntElement behind the isNull check, like the other
        // summary counts.
        if(relatedPropSet.contains("SummaryBaselineCompletedActivityCount"))
        {
            if(baselineProject.isNull("SummaryBaselineCompletedActivityCount"))
                writeNullElement(printStream, indent, "SummaryBaselineCompletedActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryBaselineCompletedActivityCount", baselineProject.getSummaryBaselineCompletedActivityCount(), options);
        }
        // Baseline duration is written through writeElement rather than as an integer.
        if(relatedPropSet.contains("SummaryBaselineDuration"))
        {
            if(baselineProject.isNull("SummaryBaselineDuration"))
                writeNullElement(printStream, indent, "SummaryBaselineDuration", options);
            else
                writeElement(printStream, indent, "SummaryBaselineDuration", baselineProject.getSummaryBaselineDuration(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineExpenseCost"))
        {
            if(baselineProject.isNull("SummaryBaselineExpenseCost"))
                writeNullElement(printStream, indent, "SummaryBaselineExpenseCost", options);
            else
                writeElement(printStream, indent, "SummaryBaselineExpenseCost", baselineProject.getSummaryBaselineExpenseCost(), options);
        }
        // Baseline finish date goes through formatDate after the null test.
        if(relatedPropSet.contains("SummaryBaselineFinishDate"))
        {
            if(baselineProject.isNull("SummaryBaselineFinishDate"))
                writeNullElement(printStream, indent, "SummaryBaselineFinishDate", options);
            else
                writeElement(printStream, indent, "SummaryBaselineFinishDate", formatDate(baselineProject.getSummaryBaselineFinishDate()), options);
        }
        // Null-checked integer count.
        if(relatedPropSet.contains("SummaryBaselineInProgressActivityCount"))
        {
            if(baselineProject.isNull("SummaryBaselineInProgressActivityCount"))
                writeNullElement(printStream, indent, "SummaryBaselineInProgressActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryBaselineInProgressActivityCount", baselineProject.getSummaryBaselineInProgressActivityCount(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineLaborCost"))
        {
            if(baselineProject.isNull("SummaryBaselineLaborCost"))
                writeNullElement(printStream, indent, "SummaryBaselineLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryBaselineLaborCost", baselineProject.getSummaryBaselineLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineLaborUnits"))
        {
            if(baselineProject.isNull("SummaryBaselineLaborUnits"))
                writeNullElement(printStream, indent, "SummaryBaselineLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryBaselineLaborUnits", baselineProject.getSummaryBaselineLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineMaterialCost"))
        {
            if(baselineProject.isNull("SummaryBaselineMaterialCost"))
                writeNullElement(printStream, indent, "SummaryBaselineMaterialCost", options);
            else
                writeElement(printStream, indent, "SummaryBaselineMaterialCost", baselineProject.getSummaryBaselineMaterialCost(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineNonLaborCost"))
        {
            if(baselineProject.isNull("SummaryBaselineNonLaborCost"))
                writeNullElement(printStream, indent, "SummaryBaselineNonLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryBaselineNonLaborCost", baselineProject.getSummaryBaselineNonLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryBaselineNonLaborUnits"))
        {
            if(baselineProject.isNull("SummaryBaselineNonLaborUnits"))
                writeNullElement(printStream, indent, "SummaryBaselineNonLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryBaselineNonLaborUnits", baselineProject.getSummaryBaselineNonLaborUnits(), options);
        }
        // Null-checked integer count, same handling as the other baseline counts.
        if(relatedPropSet.contains("SummaryBaselineNotStartedActivityCount"))
        {
            if(baselineProject.isNull("SummaryBaselineNotStartedActivityCount"))
                writeNullElement(printStream, indent, "SummaryBaselineNotStartedActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryBaselineNotStartedActivityCount", baselineProject.getSummaryBaselineNotStartedActivityCount(), options);
        }
        // Baseline start date, formatted only when present.
        if(relatedPropSet.contains("SummaryBaselineStartDate"))
        {
            if(baselineProject.isNull("SummaryBaselineStartDate"))
                writeNullElement(printStream, indent, "SummaryBaselineStartDate", options);
            else
                writeElement(printStream, indent, "SummaryBaselineStartDate", formatDate(baselineProject.getSummaryBaselineStartDate()), options);
        }
        if(relatedPropSet.contains("SummaryBaselineTotalCost"))
        {
            if(baselineProject.isNull("SummaryBaselineTotalCost"))
                writeNullElement(printStream, indent, "SummaryBaselineTotalCost", options);
            else
                writeElement(printStream, indent, "SummaryBaselineTotalCost", baselineProject.getSummaryBaselineTotalCost(), options);
        }
        // Budget at completion comes in a cost form and a labor-units form; the next branch
        // handles the second.
        if(relatedPropSet.contains("SummaryBudgetAtCompletionByCost"))
        {
            if(baselineProject.isNull("SummaryBudgetAtCompletionByCost"))
                writeNullElement(printStream, indent, "SummaryBudgetAtCompletionByCost", options);
            else
                writeElement(printStream, indent, "SummaryBudgetAtCompletionByCost", baselineProject.getSummaryBudgetAtCompletionByCost(), options);
        }
        if(relatedPropSet.contains("SummaryBudgetAtCompletionByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryBudgetAtCompletionByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryBudgetAtCompletionByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryBudgetAtCompletionByLaborUnits", baselineProject.getSummaryBudgetAtCompletionByLaborUnits(), options);
        }
        // Null-checked integer count written through writeIntElement.
        if(relatedPropSet.contains("SummaryCompletedActivityCount"))
        {
            if(baselineProject.isNull("SummaryCompletedActivityCount"))
                writeNullElement(printStream, indent, "SummaryCompletedActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryCompletedActivityCount", baselineProject.getSummaryCompletedActivityCount(), options);
        }
        // Percent-complete values are written through writeElement, not writeIntElement, so any
        // fractional part is left to writeElement.
        if(relatedPropSet.contains("SummaryCostPercentComplete"))
        {
            if(baselineProject.isNull("SummaryCostPercentComplete"))
                writeNullElement(printStream, indent, "SummaryCostPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryCostPercentComplete", baselineProject.getSummaryCostPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryCostPercentOfPlanned"))
        {
            if(baselineProject.isNull("SummaryCostPercentOfPlanned"))
                writeNullElement(printStream, indent, "SummaryCostPercentOfPlanned", options);
            else
                writeElement(printStream, indent, "SummaryCostPercentOfPlanned", baselineProject.getSummaryCostPercentOfPlanned(), options);
        }
        if(relatedPropSet.contains("SummaryCostPerformanceIndexByCost"))
        {
            if(baselineProject.isNull("SummaryCostPerformanceIndexByCost"))
                writeNullElement(printStream, indent, "SummaryCostPerformanceIndexByCost", options);
            else
                writeElement(printStream, indent, "SummaryCostPerformanceIndexByCost", baselineProject.getSummaryCostPerformanceIndexByCost(), options);
        }
        if(relatedPropSet.contains("SummaryCostPerformanceIndexByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryCostPerformanceIndexByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryCostPerformanceIndexByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryCostPerformanceIndexByLaborUnits", baselineProject.getSummaryCostPerformanceIndexByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryCostVarianceByCost"))
        {
            if(baselineProject.isNull("SummaryCostVarianceByCost"))
                writeNullElement(printStream, indent, "SummaryCostVarianceByCost", options);
            else
                writeElement(printStream, indent, "SummaryCostVarianceByCost", baselineProject.getSummaryCostVarianceByCost(), options);
        }
        if(relatedPropSet.contains("SummaryCostVarianceByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryCostVarianceByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryCostVarianceByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryCostVarianceByLaborUnits", baselineProject.getSummaryCostVarianceByLaborUnits(), options);
        }
        // SummaryCostVarianceIndex and its ByCost and ByLaborUnits variants are three separate
        // properties, each tested on its exact name.
        if(relatedPropSet.contains("SummaryCostVarianceIndex"))
        {
            if(baselineProject.isNull("SummaryCostVarianceIndex"))
                writeNullElement(printStream, indent, "SummaryCostVarianceIndex", options);
            else
                writeElement(printStream, indent, "SummaryCostVarianceIndex", baselineProject.getSummaryCostVarianceIndex(), options);
        }
        if(relatedPropSet.contains("SummaryCostVarianceIndexByCost"))
        {
            if(baselineProject.isNull("SummaryCostVarianceIndexByCost"))
                writeNullElement(printStream, indent, "SummaryCostVarianceIndexByCost", options);
            else
                writeElement(printStream, indent, "SummaryCostVarianceIndexByCost", baselineProject.getSummaryCostVarianceIndexByCost(), options);
        }
        if(relatedPropSet.contains("SummaryCostVarianceIndexByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryCostVarianceIndexByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryCostVarianceIndexByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryCostVarianceIndexByLaborUnits", baselineProject.getSummaryCostVarianceIndexByLaborUnits(), options);
        }
        // Duration percentages, written through writeElement under the null-checked pattern.
        if(relatedPropSet.contains("SummaryDurationPercentComplete"))
        {
            if(baselineProject.isNull("SummaryDurationPercentComplete"))
                writeNullElement(printStream, indent, "SummaryDurationPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryDurationPercentComplete", baselineProject.getSummaryDurationPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryDurationPercentOfPlanned"))
        {
            if(baselineProject.isNull("SummaryDurationPercentOfPlanned"))
                writeNullElement(printStream, indent, "SummaryDurationPercentOfPlanned", options);
            else
                writeElement(printStream, indent, "SummaryDurationPercentOfPlanned", baselineProject.getSummaryDurationPercentOfPlanned(), options);
        }
        // Duration variance goes through writeElement like the other durations.
        if(relatedPropSet.contains("SummaryDurationVariance"))
        {
            if(baselineProject.isNull("SummaryDurationVariance"))
                writeNullElement(printStream, indent, "SummaryDurationVariance", options);
            else
                writeElement(printStream, indent, "SummaryDurationVariance", baselineProject.getSummaryDurationVariance(), options);
        }
        if(relatedPropSet.contains("SummaryEarnedValueByCost"))
        {
            if(baselineProject.isNull("SummaryEarnedValueByCost"))
                writeNullElement(printStream, indent, "SummaryEarnedValueByCost", options);
            else
                writeElement(printStream, indent, "SummaryEarnedValueByCost", baselineProject.getSummaryEarnedValueByCost(), options);
        }
        if(relatedPropSet.contains("SummaryEarnedValueByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryEarnedValueByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryEarnedValueByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryEarnedValueByLaborUnits", baselineProject.getSummaryEarnedValueByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryEstimateAtCompletionByCost"))
        {
            if(baselineProject.isNull("SummaryEstimateAtCompletionByCost"))
                writeNullElement(printStream, indent, "SummaryEstimateAtCompletionByCost", options);
            else
                writeElement(printStream, indent, "SummaryEstimateAtCompletionByCost", baselineProject.getSummaryEstimateAtCompletionByCost(), options);
        }
        if(relatedPropSet.contains("SummaryEstimateAtCompletionByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryEstimateAtCompletionByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryEstimateAtCompletionByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryEstimateAtCompletionByLaborUnits", baselineProject.getSummaryEstimateAtCompletionByLaborUnits(), options);
        }
        // The high and low percent estimates are separate nullable properties. Requesting one
        // never writes the other.
        if(relatedPropSet.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", baselineProject.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", baselineProject.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryEstimateToCompleteByCost"))
        {
            if(baselineProject.isNull("SummaryEstimateToCompleteByCost"))
                writeNullElement(printStream, indent, "SummaryEstimateToCompleteByCost", options);
            else
                writeElement(printStream, indent, "SummaryEstimateToCompleteByCost", baselineProject.getSummaryEstimateToCompleteByCost(), options);
        }
        if(relatedPropSet.contains("SummaryEstimateToCompleteByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryEstimateToCompleteByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryEstimateToCompleteByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryEstimateToCompleteByLaborUnits", baselineProject.getSummaryEstimateToCompleteByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryExpenseCostPercentComplete"))
        {
            if(baselineProject.isNull("SummaryExpenseCostPercentComplete"))
                writeNullElement(printStream, indent, "SummaryExpenseCostPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryExpenseCostPercentComplete", baselineProject.getSummaryExpenseCostPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryExpenseCostVariance"))
        {
            if(baselineProject.isNull("SummaryExpenseCostVariance"))
                writeNullElement(printStream, indent, "SummaryExpenseCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryExpenseCostVariance", baselineProject.getSummaryExpenseCostVariance(), options);
        }
        // SummaryFinishDateVariance is not passed through formatDate. Despite the word Date in its
        // name, its value goes straight to writeElement.
        if(relatedPropSet.contains("SummaryFinishDateVariance"))
        {
            if(baselineProject.isNull("SummaryFinishDateVariance"))
                writeNullElement(printStream, indent, "SummaryFinishDateVariance", options);
            else
                writeElement(printStream, indent, "SummaryFinishDateVariance", baselineProject.getSummaryFinishDateVariance(), options);
        }
        // Null-checked integer count.
        if(relatedPropSet.contains("SummaryInProgressActivityCount"))
        {
            if(baselineProject.isNull("SummaryInProgressActivityCount"))
                writeNullElement(printStream, indent, "SummaryInProgressActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryInProgressActivityCount", baselineProject.getSummaryInProgressActivityCount(), options);
        }
        if(relatedPropSet.contains("SummaryLaborCostPercentComplete"))
        {
            if(baselineProject.isNull("SummaryLaborCostPercentComplete"))
                writeNullElement(printStream, indent, "SummaryLaborCostPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryLaborCostPercentComplete", baselineProject.getSummaryLaborCostPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryLaborCostVariance"))
        {
            if(baselineProject.isNull("SummaryLaborCostVariance"))
                writeNullElement(printStream, indent, "SummaryLaborCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryLaborCostVariance", baselineProject.getSummaryLaborCostVariance(), options);
        }
        if(relatedPropSet.contains("SummaryLaborUnitsPercentComplete"))
        {
            if(baselineProject.isNull("SummaryLaborUnitsPercentComplete"))
                writeNullElement(printStream, indent, "SummaryLaborUnitsPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryLaborUnitsPercentComplete", baselineProject.getSummaryLaborUnitsPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryLaborUnitsVariance"))
        {
            if(baselineProject.isNull("SummaryLaborUnitsVariance"))
                writeNullElement(printStream, indent, "SummaryLaborUnitsVariance", options);
            else
                writeElement(printStream, indent, "SummaryLaborUnitsVariance", baselineProject.getSummaryLaborUnitsVariance(), options);
        }
        if(relatedPropSet.contains("SummaryMaterialCostPercentComplete"))
        {
            if(baselineProject.isNull("SummaryMaterialCostPercentComplete"))
                writeNullElement(printStream, indent, "SummaryMaterialCostPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryMaterialCostPercentComplete", baselineProject.getSummaryMaterialCostPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryMaterialCostVariance"))
        {
            if(baselineProject.isNull("SummaryMaterialCostVariance"))
                writeNullElement(printStream, indent, "SummaryMaterialCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryMaterialCostVariance", baselineProject.getSummaryMaterialCostVariance(), options);
        }
        if(relatedPropSet.contains("SummaryNonLaborCostPercentComplete"))
        {
            if(baselineProject.isNull("SummaryNonLaborCostPercentComplete"))
                writeNullElement(printStream, indent, "SummaryNonLaborCostPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryNonLaborCostPercentComplete", baselineProject.getSummaryNonLaborCostPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryNonLaborCostVariance"))
        {
            if(baselineProject.isNull("SummaryNonLaborCostVariance"))
                writeNullElement(printStream, indent, "SummaryNonLaborCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryNonLaborCostVariance", baselineProject.getSummaryNonLaborCostVariance(), options);
        }
        if(relatedPropSet.contains("SummaryNonLaborUnitsPercentComplete"))
        {
            if(baselineProject.isNull("SummaryNonLaborUnitsPercentComplete"))
                writeNullElement(printStream, indent, "SummaryNonLaborUnitsPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryNonLaborUnitsPercentComplete", baselineProject.getSummaryNonLaborUnitsPercentComplete(), options);
        }
        if(relatedPropSet.contains("SummaryNonLaborUnitsVariance"))
        {
            if(baselineProject.isNull("SummaryNonLaborUnitsVariance"))
                writeNullElement(printStream, indent, "SummaryNonLaborUnitsVariance", options);
            else
                writeElement(printStream, indent, "SummaryNonLaborUnitsVariance", baselineProject.getSummaryNonLaborUnitsVariance(), options);
        }
        // Null-checked count of not-started activities through writeIntElement.
        if(relatedPropSet.contains("SummaryNotStartedActivityCount"))
        {
            if(baselineProject.isNull("SummaryNotStartedActivityCount"))
                writeNullElement(printStream, indent, "SummaryNotStartedActivityCount", options);
            else
                writeIntElement(printStream, indent, "SummaryNotStartedActivityCount", baselineProject.getSummaryNotStartedActivityCount(), options);
        }
        if(relatedPropSet.contains("SummaryPerformancePercentCompleteByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryPerformancePercentCompleteByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryPerformancePercentCompleteByLaborUnits", baselineProject.getSummaryPerformancePercentCompleteByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryPlannedValueByCost"))
        {
            if(baselineProject.isNull("SummaryPlannedValueByCost"))
                writeNullElement(printStream, indent, "SummaryPlannedValueByCost", options);
            else
                writeElement(printStream, indent, "SummaryPlannedValueByCost", baselineProject.getSummaryPlannedValueByCost(), options);
        }
        if(relatedPropSet.contains("SummaryPlannedValueByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryPlannedValueByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryPlannedValueByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryPlannedValueByLaborUnits", baselineProject.getSummaryPlannedValueByLaborUnits(), options);
        }
        // Summary progress finish date goes through formatDate, unlike the date variances.
        if(relatedPropSet.contains("SummaryProgressFinishDate"))
        {
            if(baselineProject.isNull("SummaryProgressFinishDate"))
                writeNullElement(printStream, indent, "SummaryProgressFinishDate", options);
            else
                writeElement(printStream, indent, "SummaryProgressFinishDate", formatDate(baselineProject.getSummaryProgressFinishDate()), options);
        }
        // Remaining duration goes through writeElement, like the other summary durations.
        if(relatedPropSet.contains("SummaryRemainingDuration"))
        {
            if(baselineProject.isNull("SummaryRemainingDuration"))
                writeNullElement(printStream, indent, "SummaryRemainingDuration", options);
            else
                writeElement(printStream, indent, "SummaryRemainingDuration", baselineProject.getSummaryRemainingDuration(), options);
        }
        if(relatedPropSet.contains("SummaryRemainingExpenseCost"))
        {
            if(baselineProject.isNull("SummaryRemainingExpenseCost"))
                writeNullElement(printStream, indent, "SummaryRemainingExpenseCost", options);
            else
                writeElement(printStream, indent, "SummaryRemainingExpenseCost", baselineProject.getSummaryRemainingExpenseCost(), options);
        }
        // Guarded summary date, formatted when present.
        if(relatedPropSet.contains("SummaryRemainingFinishDate"))
        {
            if(baselineProject.isNull("SummaryRemainingFinishDate"))
                writeNullElement(printStream, indent, "SummaryRemainingFinishDate", options);
            else
                writeElement(printStream, indent, "SummaryRemainingFinishDate", formatDate(baselineProject.getSummaryRemainingFinishDate()), options);
        }
        if(relatedPropSet.contains("SummaryRemainingLaborCost"))
        {
            if(baselineProject.isNull("SummaryRemainingLaborCost"))
                writeNullElement(printStream, indent, "SummaryRemainingLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryRemainingLaborCost", baselineProject.getSummaryRemainingLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryRemainingLaborUnits"))
        {
            if(baselineProject.isNull("SummaryRemainingLaborUnits"))
                writeNullElement(printStream, indent, "SummaryRemainingLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryRemainingLaborUnits", baselineProject.getSummaryRemainingLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryRemainingMaterialCost"))
        {
            if(baselineProject.isNull("SummaryRemainingMaterialCost"))
                writeNullElement(printStream, indent, "SummaryRemainingMaterialCost", options);
            else
                writeElement(printStream, indent, "SummaryRemainingMaterialCost", baselineProject.getSummaryRemainingMaterialCost(), options);
        }
        if(relatedPropSet.contains("SummaryRemainingNonLaborCost"))
        {
            if(baselineProject.isNull("SummaryRemainingNonLaborCost"))
                writeNullElement(printStream, indent, "SummaryRemainingNonLaborCost", options);
            else
                writeElement(printStream, indent, "SummaryRemainingNonLaborCost", baselineProject.getSummaryRemainingNonLaborCost(), options);
        }
        if(relatedPropSet.contains("SummaryRemainingNonLaborUnits"))
        {
            if(baselineProject.isNull("SummaryRemainingNonLaborUnits"))
                writeNullElement(printStream, indent, "SummaryRemainingNonLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryRemainingNonLaborUnits", baselineProject.getSummaryRemainingNonLaborUnits(), options);
        }
        // Remaining start date, formatted after the null check like the finish date above.
        if(relatedPropSet.contains("SummaryRemainingStartDate"))
        {
            if(baselineProject.isNull("SummaryRemainingStartDate"))
                writeNullElement(printStream, indent, "SummaryRemainingStartDate", options);
            else
                writeElement(printStream, indent, "SummaryRemainingStartDate", formatDate(baselineProject.getSummaryRemainingStartDate()), options);
        }
        if(relatedPropSet.contains("SummaryRemainingTotalCost"))
        {
            if(baselineProject.isNull("SummaryRemainingTotalCost"))
                writeNullElement(printStream, indent, "SummaryRemainingTotalCost", options);
            else
                writeElement(printStream, indent, "SummaryRemainingTotalCost", baselineProject.getSummaryRemainingTotalCost(), options);
        }
        // The SummarySchedulePercentComplete properties, plain and ByCost and ByLaborUnits, are
        // three separate elements.
        if(relatedPropSet.contains("SummarySchedulePercentComplete"))
        {
            if(baselineProject.isNull("SummarySchedulePercentComplete"))
                writeNullElement(printStream, indent, "SummarySchedulePercentComplete", options);
            else
                writeElement(printStream, indent, "SummarySchedulePercentComplete", baselineProject.getSummarySchedulePercentComplete(), options);
        }
        if(relatedPropSet.contains("SummarySchedulePercentCompleteByCost"))
        {
            if(baselineProject.isNull("SummarySchedulePercentCompleteByCost"))
                writeNullElement(printStream, indent, "SummarySchedulePercentCompleteByCost", options);
            else
                writeElement(printStream, indent, "SummarySchedulePercentCompleteByCost", baselineProject.getSummarySchedulePercentCompleteByCost(), options);
        }
        if(relatedPropSet.contains("SummarySchedulePercentCompleteByLaborUnits"))
        {
            if(baselineProject.isNull("SummarySchedulePercentCompleteByLaborUnits"))
                writeNullElement(printStream, indent, "SummarySchedulePercentCompleteByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummarySchedulePercentCompleteByLaborUnits", baselineProject.getSummarySchedulePercentCompleteByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummarySchedulePerformanceIndexByCost"))
        {
            if(baselineProject.isNull("SummarySchedulePerformanceIndexByCost"))
                writeNullElement(printStream, indent, "SummarySchedulePerformanceIndexByCost", options);
            else
                writeElement(printStream, indent, "SummarySchedulePerformanceIndexByCost", baselineProject.getSummarySchedulePerformanceIndexByCost(), options);
        }
        if(relatedPropSet.contains("SummarySchedulePerformanceIndexByLaborUnits"))
        {
            if(baselineProject.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
                writeNullElement(printStream, indent, "SummarySchedulePerformanceIndexByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummarySchedulePerformanceIndexByLaborUnits", baselineProject.getSummarySchedulePerformanceIndexByLaborUnits(), options);
        }
        if(relatedPropSet.contains("SummaryScheduleVarianceByCost"))
        {
            if(baselineProject.isNull("SummaryScheduleVarianceByCost"))
                writeNullElement(printStream, indent, "SummaryScheduleVarianceByCost", options);
            else
                writeElement(printStream, indent, "SummaryScheduleVarianceByCost", baselineProject.getSummaryScheduleVarianceByCost(), options);
        }
        if(relatedPropSet.contains("SummaryScheduleVarianceByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryScheduleVarianceByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryScheduleVarianceByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryScheduleVarianceByLaborUnits", baselineProject.getSummaryScheduleVarianceByLaborUnits(), options);
        }
        // The schedule variance index group mirrors the cost variance index group, with three
        // separately named properties.
        if(relatedPropSet.contains("SummaryScheduleVarianceIndex"))
        {
            if(baselineProject.isNull("SummaryScheduleVarianceIndex"))
                writeNullElement(printStream, indent, "SummaryScheduleVarianceIndex", options);
            else
                writeElement(printStream, indent, "SummaryScheduleVarianceIndex", baselineProject.getSummaryScheduleVarianceIndex(), options);
        }
        if(relatedPropSet.contains("SummaryScheduleVarianceIndexByCost"))
        {
            if(baselineProject.isNull("SummaryScheduleVarianceIndexByCost"))
                writeNullElement(printStream, indent, "SummaryScheduleVarianceIndexByCost", options);
            else
                writeElement(printStream, indent, "SummaryScheduleVarianceIndexByCost", baselineProject.getSummaryScheduleVarianceIndexByCost(), options);
        }
        if(relatedPropSet.contains("SummaryScheduleVarianceIndexByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryScheduleVarianceIndexByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryScheduleVarianceIndexByLaborUnits", baselineProject.getSummaryScheduleVarianceIndexByLaborUnits(), options);
        }
        // Like SummaryFinishDateVariance, this value goes to writeElement without formatDate.
        if(relatedPropSet.contains("SummaryStartDateVariance"))
        {
            if(baselineProject.isNull("SummaryStartDateVariance"))
                writeNullElement(printStream, indent, "SummaryStartDateVariance", options);
            else
                writeElement(printStream, indent, "SummaryStartDateVariance", baselineProject.getSummaryStartDateVariance(), options);
        }
        if(relatedPropSet.contains("SummaryToCompletePerformanceIndexByCost"))
        {
            if(baselineProject.isNull("SummaryToCompletePerformanceIndexByCost"))
                writeNullElement(printStream, indent, "SummaryToCompletePerformanceIndexByCost", options);
            else
                writeElement(printStream, indent, "SummaryToCompletePerformanceIndexByCost", baselineProject.getSummaryToCompletePerformanceIndexByCost(), options);
        }
        if(relatedPropSet.contains("SummaryTotalCostVariance"))
        {
            if(baselineProject.isNull("SummaryTotalCostVariance"))
                writeNullElement(printStream, indent, "SummaryTotalCostVariance", options);
            else
                writeElement(printStream, indent, "SummaryTotalCostVariance", baselineProject.getSummaryTotalCostVariance(), options);
        }
        // Total float is null-checked and written through writeElement.
        if(relatedPropSet.contains("SummaryTotalFloat"))
        {
            if(baselineProject.isNull("SummaryTotalFloat"))
                writeNullElement(printStream, indent, "SummaryTotalFloat", options);
            else
                writeElement(printStream, indent, "SummaryTotalFloat", baselineProject.getSummaryTotalFloat(), options);
        }
        if(relatedPropSet.contains("SummaryUnitsPercentComplete"))
        {
            if(baselineProject.isNull("SummaryUnitsPercentComplete"))
                writeNullElement(printStream, indent, "SummaryUnitsPercentComplete", options);
            else
                writeElement(printStream, indent, "SummaryUnitsPercentComplete", baselineProject.getSummaryUnitsPercentComplete(), options);
        }
        // Last property of the Summary group. After this the null checks follow the general mix
        // again.
        if(relatedPropSet.contains("SummaryVarianceAtCompletionByLaborUnits"))
        {
            if(baselineProject.isNull("SummaryVarianceAtCompletionByLaborUnits"))
                writeNullElement(printStream, indent, "SummaryVarianceAtCompletionByLaborUnits", options);
            else
                writeElement(printStream, indent, "SummaryVarianceAtCompletionByLaborUnits", baselineProject.getSummaryVarianceAtCompletionByLaborUnits(), options);
        }
        // Benefit and spending plans each have a Tally partner; all four are separate nullable
        // properties written through writeElement.
        if(relatedPropSet.contains("TotalBenefitPlan"))
        {
            if(baselineProject.isNull("TotalBenefitPlan"))
                writeNullElement(printStream, indent, "TotalBenefitPlan", options);
            else
                writeElement(printStream, indent, "TotalBenefitPlan", baselineProject.getTotalBenefitPlan(), options);
        }
        // Tally counterpart of TotalBenefitPlan, written only when its own name is requested.
        if(relatedPropSet.contains("TotalBenefitPlanTally"))
        {
            if(baselineProject.isNull("TotalBenefitPlanTally"))
                writeNullElement(printStream, indent, "TotalBenefitPlanTally", options);
            else
                writeElement(printStream, indent, "TotalBenefitPlanTally", baselineProject.getTotalBenefitPlanTally(), options);
        }
        // Nullable spending plan value under the null-checked pattern.
        if(relatedPropSet.contains("TotalSpendingPlan"))
        {
            if(baselineProject.isNull("TotalSpendingPlan"))
                writeNullElement(printStream, indent, "TotalSpendingPlan", options);
            else
                writeElement(printStream, indent, "TotalSpendingPlan", baselineProject.getTotalSpendingPlan(), options);
        }
        if(relatedPropSet.contains("TotalSpendingPlanTally"))
        {
            if(baselineProject.isNull("TotalSpendingPlanTally"))
                writeNullElement(printStream, indent, "TotalSpendingPlanTally", options);
            else
                writeElement(printStream, indent, "TotalSpendingPlanTally", baselineProject.getTotalSpendingPlanTally(), options);
        }
        // Nullable budget figure, written through writeElement when present.
        if(relatedPropSet.contains("UnallocatedBudget"))
        {
            if(baselineProject.isNull("UnallocatedBudget"))
                writeNullElement(printStream, indent, "UnallocatedBudget", options);
            else
                writeElement(printStream, indent, "UnallocatedBudget", baselineProject.getUnallocatedBudget(), options);
        }
        // Null-checked value, written under the same name that isNull tests.
        if(relatedPropSet.contains("UndistributedCurrentVariance"))
        {
            if(baselineProject.isNull("UndistributedCurrentVariance"))
                writeNullElement(printStream, indent, "UndistributedCurrentVariance", options);
            else
                writeElement(printStream, indent, "UndistributedCurrentVariance", baselineProject.getUndistributedCurrentVariance(), options);
        }
        // The separator is written as plain text with no null branch.
        if(relatedPropSet.contains("WBSCodeSeparator"))
        {
            writeElement(printStream, indent, "WBSCodeSeparator", baselineProject.getWBSCodeSeparator(), options);
        }
        // Nullable WBS id under the null-checked pattern.
        if(relatedPropSet.contains("WBSObjectId"))
        {
            if(baselineProject.isNull("WBSObjectId"))
                writeNullElement(printStream, indent, "WBSObjectId", options);
            else
                writeElement(printStream, indent, "WBSObjectId", baselineProject.getWBSObjectId(), options);
        }
        // The two WebSite* properties are written as plain values without isNull checks.
        if(relatedPropSet.contains("WebSiteRootDirectory"))
        {
            writeElement(printStream, indent, "WebSiteRootDirectory", baselineProject.getWebSiteRootDirectory(), options);
        }
        // Last branch, matching the last entry of propertyNames. Any new property belongs in both
        // places, in the same position, to keep output order and the name list aligned.
        if(relatedPropSet.contains("WebSiteURL"))
        {
            writeElement(printStream, indent, "WebSiteURL", baselineProject.getWebSiteURL(), options);
        }
    }

    /**
     * Returns a new array with the same names in the same order. The shared static array is never
     * handed out, so a caller that sets result[0] to another name still leaves propertyNames[0] as
     * ActivityDefaultActivityType for every instance.
     */
    @Override
    public String[] getPropertyNames()
    {
        // The new array has the same length as propertyNames, so the loop below fills every slot
        // and leaves none null.
        String newPropertyNames[] = new String[propertyNames.length];
        int i = 0;
        // Loop bound l is taken once from the new array's length, which equals
        // propertyNames.length, so the index stays in range for both arrays.
        for(int l = newPropertyNames.length; i < l; i++)
        {
            newPropertyNames[i] = propertyNames[i];
        }
        return newPropertyNames;
    }

    /**
     * Builds a fresh HashSet of all property names on each call. Callers can change it freely, and
     * it keeps no order, unlike getPropertyNames. Lookups are exact and case-sensitive:
     * contains("Name") is true and contains("name") is false. The declared BusinessObjectException
     * is never thrown by this body.
     */
    @Override
    public Set<String> getPropertyNameSet()
        throws BusinessObjectException {
        // Raw HashSet, returned as Set<String>. Only Strings from propertyNames are added, so
        // every element really is a String.
        Set set = new HashSet();
        int i = 0;
        // Adds each name once. If propertyNames ever held a duplicate, the set would simply keep
        // one copy, while getPropertyNames would still return both.
        for(int l = propertyNames.length; i < l; i++)
        {
            set.add(propertyNames[i]);
        }
        return set;
    }

    /**
     * Returns a copy of the instance's assignedTypeNames in declaration order, so changes to the
     * returned array do not reach this exporter.
     */
    @Override
    protected String[] getAssignedTypeNames()
    {
        // Sized from assignedTypeNames, so the copy has exactly as many slots as there are
        // assigned type names and the loop fills all of them.
        String newAssignedTypeNames[] = new String[assignedTypeNames.length];
        int i = 0;
        for(int l = newAssignedTypeNames.length; i < l; i++)
        {
            newAssignedTypeNames[i] = assignedTypeNames[i];
        }
        return newAssignedTypeNames;
    }
}
