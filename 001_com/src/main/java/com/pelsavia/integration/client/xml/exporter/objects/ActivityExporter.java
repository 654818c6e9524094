package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Activity exporter that writes each requested Activity field as one XML element. The superclass
 * shares this simple name but lives in the objects2 package, so it has to be written out in full
 * in the extends clause.
 */
public class ActivityExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter
{
    /**
     * Passes straight to the superclass. No UDF value map or activity code assignment map is set
     * here, so an instance built this way carries neither unless they are set later.
     */
    public ActivityExporter(
        Session session, 
        ExportContext context)
    {        
        super(session, context);
    }
    
    /**
     * Same as the two-argument constructor, but also takes the UDF values and activity code
     * assignments. Both maps are raw Map types and are handed on exactly as received.
     */
    public ActivityExporter(
        Session session, 
        ExportContext context, 
        Map udfValues, 
        Map activityCodeAssignments)
    {
        // Delegating through this(...) must be the first statement. It ensures the superclass is
        // fully initialised before either setter runs against it.
        this(session, context);
        
        // Setting these after construction means the two maps are the only difference between the
        // two constructors.
        setUdfValues(udfValues);
        
        setActivityCodeAssignments(activityCodeAssignments);
    }

    /**
     * The object must be an Activity. Any other BusinessObject fails here with a
     * ClassCastException before any ObjectId is read.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Activity) bo).getObjectId();
    }
    
    /**
     * Every instance returns the same constant, "Activity", regardless of the session or context
     * it was built with.
     */
    @Override
    protected String getElementName()
    {
        return objectTypeName;
    }
    
    /**
     * Writes one element for each name in fieldNames that this method knows about. Inside this
     * method, fieldNames is the caller's Set and hides the static array of the same name. Elements
     * come out in the fixed order of the blocks below, not in the Set's iteration order, so two
     * calls with the same names always produce the same layout. An empty set writes nothing. A
     * name with no matching block is ignored without any error. A null set fails on the first
     * contains call.
     */
    @Override
    protected void writeFields(
        PrintStream out, 
        BusinessObject bo, 
        Set<String> fieldNames, 
        String indent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same cast as getObjectId. A non-Activity object fails here before anything is written to
        // out.
        Activity obj = (Activity) bo;
        
        // Most blocks follow this pattern: skip the field if it was not requested, write a nil
        // element if the Activity reports it as null, otherwise write the value. The string passed
        // to contains, to isNull and to the writer must be identical for each field. If they
        // differ, the field is either never exported or is checked against the wrong field.
        if ( fieldNames.contains("AccountingVariance") )
        {
            if ( obj.isNull("AccountingVariance") )
            {
                // A requested field with no value still produces an element, marked nil. This lets
                // a reader tell "exported but empty" apart from "not exported".
                writeNilElement(out, indent, "AccountingVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "AccountingVariance", obj.getAccountingVariance(), newline);
            }
        }
        
        if ( fieldNames.contains("AccountingVarianceLaborUnits") )
        {
            if ( obj.isNull("AccountingVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "AccountingVarianceLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "AccountingVarianceLaborUnits", obj.getAccountingVarianceLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ActualDuration") )
        {
            if ( obj.isNull("ActualDuration") )
            {
                writeNilElement(out, indent, "ActualDuration", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualDuration", obj.getActualDuration(), newline);
            }
        }

        if ( fieldNames.contains("ActualExpenseCost") )
        {
            if ( obj.isNull("ActualExpenseCost") )
            {
                writeNilElement(out, indent, "ActualExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualExpenseCost", obj.getActualExpenseCost(), newline);
            }
        }

        if ( fieldNames.contains("ActualFinishDate") )
        {
            if ( obj.isNull("ActualFinishDate") )
            {
                writeNilElement(out, indent, "ActualFinishDate", newline);
            }                       
            else
            {
                // Date fields pass through formatDateTime before writing. Because this call sits
                // in the else branch, formatDateTime is reached only after isNull has returned
                // false.
                writeElement(out, indent, "ActualFinishDate", formatDateTime(obj.getActualFinishDate()), newline);
            }
        }

        // Written without an isNull check. This field never produces a nil element, and whatever
        // the getter returns goes straight to writeElement.
        if ( fieldNames.contains("ActualLaborCost") )
        {
            writeElement(out, indent, "ActualLaborCost", obj.getActualLaborCost(), newline);
        }

        if ( fieldNames.contains("ActualLaborUnits") )
        {
            if ( obj.isNull("ActualLaborUnits") )
            {
                writeNilElement(out, indent, "ActualLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualLaborUnits", obj.getActualLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ActualMaterialCost") )
        {
            if ( obj.isNull("ActualMaterialCost") )
            {
                writeNilElement(out, indent, "ActualMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualMaterialCost", obj.getActualMaterialCost(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("ActualNonLaborCost") )
        {
            writeElement(out, indent, "ActualNonLaborCost", obj.getActualNonLaborCost(), newline);
        }

        if ( fieldNames.contains("ActualNonLaborUnits") )
        {
            if ( obj.isNull("ActualNonLaborUnits") )
            {
                writeNilElement(out, indent, "ActualNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualNonLaborUnits", obj.getActualNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ActualStartDate") )
        {
            if ( obj.isNull("ActualStartDate") )
            {
                writeNilElement(out, indent, "ActualStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualStartDate", formatDateTime(obj.getActualStartDate()), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("ActualThisPeriodLaborCost") )
        {
            writeElement(out, indent, "ActualThisPeriodLaborCost", obj.getActualThisPeriodLaborCost(), newline);
        }

        if ( fieldNames.contains("ActualThisPeriodLaborUnits") )
        {
            if ( obj.isNull("ActualThisPeriodLaborUnits") )
            {
                writeNilElement(out, indent, "ActualThisPeriodLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualThisPeriodLaborUnits", obj.getActualThisPeriodLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ActualThisPeriodMaterialCost") )
        {
            if ( obj.isNull("ActualThisPeriodMaterialCost") )
            {
                writeNilElement(out, indent, "ActualThisPeriodMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualThisPeriodMaterialCost", obj.getActualThisPeriodMaterialCost(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("ActualThisPeriodNonLaborCost") )
        {
            writeElement(out, indent, "ActualThisPeriodNonLaborCost", obj.getActualThisPeriodNonLaborCost(), newline);
        }

        if ( fieldNames.contains("ActualThisPeriodNonLaborUnits") )
        {
            if ( obj.isNull("ActualThisPeriodNonLaborUnits") )
            {
                writeNilElement(out, indent, "ActualThisPeriodNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualThisPeriodNonLaborUnits", obj.getActualThisPeriodNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ActualTotalCost") )
        {
            if ( obj.isNull("ActualTotalCost") )
            {
                writeNilElement(out, indent, "ActualTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualTotalCost", obj.getActualTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("ActualTotalUnits") )
        {
            if ( obj.isNull("ActualTotalUnits") )
            {
                writeNilElement(out, indent, "ActualTotalUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ActualTotalUnits", obj.getActualTotalUnits(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("AtCompletionDuration") )
        {
            writeElement(out, indent, "AtCompletionDuration", obj.getAtCompletionDuration(), newline);
        }

        if ( fieldNames.contains("AtCompletionExpenseCost") )
        {
            if ( obj.isNull("AtCompletionExpenseCost") )
            {
                writeNilElement(out, indent, "AtCompletionExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionExpenseCost", obj.getAtCompletionExpenseCost(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("AtCompletionLaborCost") )
        {
            writeElement(out, indent, "AtCompletionLaborCost", obj.getAtCompletionLaborCost(), newline);
        }

        if ( fieldNames.contains("AtCompletionLaborUnits") )
        {
            if ( obj.isNull("AtCompletionLaborUnits") )
            {
                writeNilElement(out, indent, "AtCompletionLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionLaborUnits", obj.getAtCompletionLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("AtCompletionLaborUnitsVariance") )
        {
            if ( obj.isNull("AtCompletionLaborUnitsVariance") )
            {
                writeNilElement(out, indent, "AtCompletionLaborUnitsVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionLaborUnitsVariance", obj.getAtCompletionLaborUnitsVariance(), newline);
            }
        }

        if ( fieldNames.contains("AtCompletionMaterialCost") )
        {
            if ( obj.isNull("AtCompletionMaterialCost") )
            {
                writeNilElement(out, indent, "AtCompletionMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionMaterialCost", obj.getAtCompletionMaterialCost(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("AtCompletionNonLaborCost") )
        {
            writeElement(out, indent, "AtCompletionNonLaborCost", obj.getAtCompletionNonLaborCost(), newline);
        }

        if ( fieldNames.contains("AtCompletionNonLaborUnits") )
        {
            if ( obj.isNull("AtCompletionNonLaborUnits") )
            {
                writeNilElement(out, indent, "AtCompletionNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionNonLaborUnits", obj.getAtCompletionNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("AtCompletionTotalCost") )
        {
            if ( obj.isNull("AtCompletionTotalCost") )
            {
                writeNilElement(out, indent, "AtCompletionTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionTotalCost", obj.getAtCompletionTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("AtCompletionTotalUnits") )
        {
            if ( obj.isNull("AtCompletionTotalUnits") )
            {
                writeNilElement(out, indent, "AtCompletionTotalUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionTotalUnits", obj.getAtCompletionTotalUnits(), newline);
            }
        }

        if ( fieldNames.contains("AtCompletionVariance") )
        {
            if ( obj.isNull("AtCompletionVariance") )
            {
                writeNilElement(out, indent, "AtCompletionVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "AtCompletionVariance", obj.getAtCompletionVariance(), newline);
            }
        }

        // Written without an isNull check. The getter's result goes directly to writeElement.
        if ( fieldNames.contains("AutoComputeActuals") )
        {
            writeElement(out, indent, "AutoComputeActuals", obj.getAutoComputeActuals(), newline);
        }

        if ( fieldNames.contains("Baseline1Duration") )
        {
            if ( obj.isNull("Baseline1Duration") )
            {
                writeNilElement(out, indent, "Baseline1Duration", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1Duration", obj.getBaseline1Duration(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1FinishDate") )
        {
            if ( obj.isNull("Baseline1FinishDate") )
            {
                writeNilElement(out, indent, "Baseline1FinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1FinishDate", formatDateTime(obj.getBaseline1FinishDate()), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedDuration") )
        {
            if ( obj.isNull("Baseline1PlannedDuration") )
            {
                writeNilElement(out, indent, "Baseline1PlannedDuration", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedDuration", obj.getBaseline1PlannedDuration(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedExpenseCost") )
        {
            if ( obj.isNull("Baseline1PlannedExpenseCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedExpenseCost", obj.getBaseline1PlannedExpenseCost(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedLaborCost") )
        {
            if ( obj.isNull("Baseline1PlannedLaborCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedLaborCost", obj.getBaseline1PlannedLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedLaborUnits") )
        {
            if ( obj.isNull("Baseline1PlannedLaborUnits") )
            {
                writeNilElement(out, indent, "Baseline1PlannedLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedLaborUnits", obj.getBaseline1PlannedLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedMaterialCost") )
        {
            if ( obj.isNull("Baseline1PlannedMaterialCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedMaterialCost", obj.getBaseline1PlannedMaterialCost(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedNonLaborCost") )
        {
            if ( obj.isNull("Baseline1PlannedNonLaborCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedNonLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedNonLaborCost", obj.getBaseline1PlannedNonLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedNonLaborUnits") )
        {
            if ( obj.isNull("Baseline1PlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "Baseline1PlannedNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedNonLaborUnits", obj.getBaseline1PlannedNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedTotalCost") )
        {
            if ( obj.isNull("Baseline1PlannedTotalCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1PlannedTotalCost", obj.getBaseline1PlannedTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("Baseline1StartDate") )
        {
            if ( obj.isNull("Baseline1StartDate") )
            {
                writeNilElement(out, indent, "Baseline1StartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "Baseline1StartDate", formatDateTime(obj.getBaseline1StartDate()), newline);
            }
        }

        if ( fieldNames.contains("BaselineDuration") )
        {
            if ( obj.isNull("BaselineDuration") )
            {
                writeNilElement(out, indent, "BaselineDuration", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselineDuration", obj.getBaselineDuration(), newline);
            }
        }

        if ( fieldNames.contains("BaselineFinishDate") )
        {
            if ( obj.isNull("BaselineFinishDate") )
            {
                writeNilElement(out, indent, "BaselineFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselineFinishDate", formatDateTime(obj.getBaselineFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedDuration") )
        {
            if ( obj.isNull("BaselinePlannedDuration") )
            {
                writeNilElement(out, indent, "BaselinePlannedDuration", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedDuration", obj.getBaselinePlannedDuration(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedExpenseCost") )
        {
            if ( obj.isNull("BaselinePlannedExpenseCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedExpenseCost", obj.getBaselinePlannedExpenseCost(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedLaborCost") )
        {
            if ( obj.isNull("BaselinePlannedLaborCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedLaborCost", obj.getBaselinePlannedLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedLaborUnits") )
        {
            if ( obj.isNull("BaselinePlannedLaborUnits") )
            {
                writeNilElement(out, indent, "BaselinePlannedLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedLaborUnits", obj.getBaselinePlannedLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedMaterialCost") )
        {
            if ( obj.isNull("BaselinePlannedMaterialCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedMaterialCost", obj.getBaselinePlannedMaterialCost(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedNonLaborCost") )
        {
            if ( obj.isNull("BaselinePlannedNonLaborCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedNonLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedNonLaborCost", obj.getBaselinePlannedNonLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedNonLaborUnits") )
        {
            if ( obj.isNull("BaselinePlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "BaselinePlannedNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedNonLaborUnits", obj.getBaselinePlannedNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("BaselinePlannedTotalCost") )
        {
            if ( obj.isNull("BaselinePlannedTotalCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselinePlannedTotalCost", obj.getBaselinePlannedTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("BaselineStartDate") )
        {
            if ( obj.isNull("BaselineStartDate") )
            {
                writeNilElement(out, indent, "BaselineStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "BaselineStartDate", formatDateTime(obj.getBaselineStartDate()), newline);
            }
        }

        if ( fieldNames.contains("BudgetAtCompletion") )
        {
            if ( obj.isNull("BudgetAtCompletion") )
            {
                writeNilElement(out, indent, "BudgetAtCompletion", newline);
            }                       
            else
            {
                writeElement(out, indent, "BudgetAtCompletion", obj.getBudgetAtCompletion(), newline);
            }
        }

        if ( fieldNames.contains("CalendarName") )
        {
            if ( obj.isNull("CalendarName") )
            {
                writeNilElement(out, indent, "CalendarName", newline);
            }                       
            else
            {
                writeElement(out, indent, "CalendarName", obj.getCalendarName(), newline);
            }
        }

        // Unlike CalendarName just above, this field has no isNull branch. It is always written
        // through writeElement.
        if ( fieldNames.contains("CalendarObjectId") )
        {
            writeElement(out, indent, "CalendarObjectId", obj.getCalendarObjectId(), newline);
        }

        if ( fieldNames.contains("CostPercentComplete") )
        {
            if ( obj.isNull("CostPercentComplete") )
            {
                writeNilElement(out, indent, "CostPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostPercentComplete", obj.getCostPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("CostPercentOfPlanned") )
        {
            if ( obj.isNull("CostPercentOfPlanned") )
            {
                writeNilElement(out, indent, "CostPercentOfPlanned", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostPercentOfPlanned", obj.getCostPercentOfPlanned(), newline);
            }
        }

        if ( fieldNames.contains("CostPerformanceIndex") )
        {
            if ( obj.isNull("CostPerformanceIndex") )
            {
                writeNilElement(out, indent, "CostPerformanceIndex", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostPerformanceIndex", obj.getCostPerformanceIndex(), newline);
            }
        }

        if ( fieldNames.contains("CostPerformanceIndexLaborUnits") )
        {
            if ( obj.isNull("CostPerformanceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "CostPerformanceIndexLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostPerformanceIndexLaborUnits", obj.getCostPerformanceIndexLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("CostVariance") )
        {
            if ( obj.isNull("CostVariance") )
            {
                writeNilElement(out, indent, "CostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostVariance", obj.getCostVariance(), newline);
            }
        }

        if ( fieldNames.contains("CostVarianceIndex") )
        {
            if ( obj.isNull("CostVarianceIndex") )
            {
                writeNilElement(out, indent, "CostVarianceIndex", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostVarianceIndex", obj.getCostVarianceIndex(), newline);
            }
        }

        if ( fieldNames.contains("CostVarianceIndexLaborUnits") )
        {
            if ( obj.isNull("CostVarianceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "CostVarianceIndexLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostVarianceIndexLaborUnits", obj.getCostVarianceIndexLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("CostVarianceLaborUnits") )
        {
            if ( obj.isNull("CostVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "CostVarianceLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "CostVarianceLaborUnits", obj.getCostVarianceLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("CreateDate") )
        {
            if ( obj.isNull("CreateDate") )
            {
                writeNilElement(out, indent, "CreateDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "CreateDate", formatDateTime(obj.getCreateDate()), newline);
            }
        }

        if ( fieldNames.contains("CreateUser") )
        {
            if ( obj.isNull("CreateUser") )
            {
                writeNilElement(out, indent, "CreateUser", newline);
            }                       
            else
            {
                writeElement(out, indent, "CreateUser", obj.getCreateUser(), newline);
            }
        }

        if ( fieldNames.contains("DataDate") )
        {
            if ( obj.isNull("DataDate") )
            {
                writeNilElement(out, indent, "DataDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "DataDate", formatDateTime(obj.getDataDate()), newline);
            }
        }

        if ( fieldNames.contains("Duration1Variance") )
        {
            if ( obj.isNull("Duration1Variance") )
            {
                writeNilElement(out, indent, "Duration1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "Duration1Variance", obj.getDuration1Variance(), newline);
            }
        }

        if ( fieldNames.contains("DurationPercentComplete") )
        {
            if ( obj.isNull("DurationPercentComplete") )
            {
                writeNilElement(out, indent, "DurationPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "DurationPercentComplete", obj.getDurationPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("DurationPercentOfPlanned") )
        {
            if ( obj.isNull("DurationPercentOfPlanned") )
            {
                writeNilElement(out, indent, "DurationPercentOfPlanned", newline);
            }                       
            else
            {
                writeElement(out, indent, "DurationPercentOfPlanned", obj.getDurationPercentOfPlanned(), newline);
            }
        }

        // The getter's result is converted to its int code, so the element carries a number rather
        // than a name. There is no isNull check, so this block depends on getDurationType
        // returning a non-null value.
        if ( fieldNames.contains("DurationType") )
        {
            writeElement(out, indent, "DurationType", obj.getDurationType().intValue(), newline);
        }

        if ( fieldNames.contains("DurationVariance") )
        {
            if ( obj.isNull("DurationVariance") )
            {
                writeNilElement(out, indent, "DurationVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "DurationVariance", obj.getDurationVariance(), newline);
            }
        }

        if ( fieldNames.contains("EarlyFinishDate") )
        {
            if ( obj.isNull("EarlyFinishDate") )
            {
                writeNilElement(out, indent, "EarlyFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "EarlyFinishDate", formatDateTime(obj.getEarlyFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("EarlyStartDate") )
        {
            if ( obj.isNull("EarlyStartDate") )
            {
                writeNilElement(out, indent, "EarlyStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "EarlyStartDate", formatDateTime(obj.getEarlyStartDate()), newline);
            }
        }

        if ( fieldNames.contains("EarnedValueCost") )
        {
            if ( obj.isNull("EarnedValueCost") )
            {
                writeNilElement(out, indent, "EarnedValueCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "EarnedValueCost", obj.getEarnedValueCost(), newline);
            }
        }

        if ( fieldNames.contains("EarnedValueLaborUnits") )
        {
            if ( obj.isNull("EarnedValueLaborUnits") )
            {
                writeNilElement(out, indent, "EarnedValueLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "EarnedValueLaborUnits", obj.getEarnedValueLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("EstimateAtCompletionCost") )
        {
            if ( obj.isNull("EstimateAtCompletionCost") )
            {
                writeNilElement(out, indent, "EstimateAtCompletionCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "EstimateAtCompletionCost", obj.getEstimateAtCompletionCost(), newline);
            }
        }

        if ( fieldNames.contains("EstimateAtCompletionLaborUnits") )
        {
            if ( obj.isNull("EstimateAtCompletionLaborUnits") )
            {
                writeNilElement(out, indent, "EstimateAtCompletionLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "EstimateAtCompletionLaborUnits", obj.getEstimateAtCompletionLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("EstimateToComplete") )
        {
            if ( obj.isNull("EstimateToComplete") )
            {
                writeNilElement(out, indent, "EstimateToComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "EstimateToComplete", obj.getEstimateToComplete(), newline);
            }
        }

        if ( fieldNames.contains("EstimateToCompleteLaborUnits") )
        {
            if ( obj.isNull("EstimateToCompleteLaborUnits") )
            {
                writeNilElement(out, indent, "EstimateToCompleteLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "EstimateToCompleteLaborUnits", obj.getEstimateToCompleteLaborUnits(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("EstimatedWeight") )
        {
            writeElement(out, indent, "EstimatedWeight", obj.getEstimatedWeight(), newline);
        }

        if ( fieldNames.contains("ExpectedFinishDate") )
        {
            if ( obj.isNull("ExpectedFinishDate") )
            {
                writeNilElement(out, indent, "ExpectedFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExpectedFinishDate", formatDateTime(obj.getExpectedFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("ExpenseCost1Variance") )
        {
            if ( obj.isNull("ExpenseCost1Variance") )
            {
                writeNilElement(out, indent, "ExpenseCost1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExpenseCost1Variance", obj.getExpenseCost1Variance(), newline);
            }
        }

        if ( fieldNames.contains("ExpenseCostPercentComplete") )
        {
            if ( obj.isNull("ExpenseCostPercentComplete") )
            {
                writeNilElement(out, indent, "ExpenseCostPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExpenseCostPercentComplete", obj.getExpenseCostPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("ExpenseCostVariance") )
        {
            if ( obj.isNull("ExpenseCostVariance") )
            {
                writeNilElement(out, indent, "ExpenseCostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExpenseCostVariance", obj.getExpenseCostVariance(), newline);
            }
        }

        if ( fieldNames.contains("ExternalEarlyStartDate") )
        {
            if ( obj.isNull("ExternalEarlyStartDate") )
            {
                writeNilElement(out, indent, "ExternalEarlyStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExternalEarlyStartDate", formatDateTime(obj.getExternalEarlyStartDate()), newline);
            }
        }

        if ( fieldNames.contains("ExternalLateFinishDate") )
        {
            if ( obj.isNull("ExternalLateFinishDate") )
            {
                writeNilElement(out, indent, "ExternalLateFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ExternalLateFinishDate", formatDateTime(obj.getExternalLateFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("Feedback") )
        {
            if ( obj.isNull("Feedback") )
            {
                writeNilElement(out, indent, "Feedback", newline);
            }                       
            else
            {
                writeElement(out, indent, "Feedback", obj.getFeedback(), newline);
            }
        }

        // formatDateTime is applied with no isNull check first. It receives whatever getFinishDate
        // returns, and this field never produces a nil element.
        if ( fieldNames.contains("FinishDate") )
        {
            writeElement(out, indent, "FinishDate", formatDateTime(obj.getFinishDate()), newline);
        }

        if ( fieldNames.contains("FinishDate1Variance") )
        {
            if ( obj.isNull("FinishDate1Variance") )
            {
                writeNilElement(out, indent, "FinishDate1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "FinishDate1Variance", obj.getFinishDate1Variance(), newline);
            }
        }

        if ( fieldNames.contains("FinishDateVariance") )
        {
            if ( obj.isNull("FinishDateVariance") )
            {
                writeNilElement(out, indent, "FinishDateVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "FinishDateVariance", obj.getFinishDateVariance(), newline);
            }
        }

        // FloatPath and FloatPathOrder are the only fields written through writeIntElement rather
        // than writeElement. Moving them to writeElement could change how their values are
        // rendered.
        if ( fieldNames.contains("FloatPath") )
        {
            if ( obj.isNull("FloatPath") )
            {
                writeNilElement(out, indent, "FloatPath", newline);
            }                       
            else
            {
                writeIntElement(out, indent, "FloatPath", obj.getFloatPath(), newline);
            }
        }

        if ( fieldNames.contains("FloatPathOrder") )
        {
            if ( obj.isNull("FloatPathOrder") )
            {
                writeNilElement(out, indent, "FloatPathOrder", newline);
            }                       
            else
            {
                writeIntElement(out, indent, "FloatPathOrder", obj.getFloatPathOrder(), newline);
            }
        }

        if ( fieldNames.contains("FreeFloat") )
        {
            if ( obj.isNull("FreeFloat") )
            {
                writeNilElement(out, indent, "FreeFloat", newline);
            }                       
            else
            {
                writeElement(out, indent, "FreeFloat", obj.getFreeFloat(), newline);
            }
        }

        // GUID is the only field whose nil test looks at the value itself rather than calling
        // isNull.
        if ( fieldNames.contains("GUID") )
        {
            String value = obj.getGUID();
            
            // A null GUID and an empty GUID both come out as a nil element. An empty GUID element
            // is never written.
            if ( value == null || value.length() == 0 )
            {
                writeNilElement(out, indent, "GUID", newline);
            }
            else
            {   
                writeElement(out, indent, "GUID", obj.getGUID(), newline);
            }
        }

        if ( fieldNames.contains("HasFutureBucketData") )
        {
            if ( obj.isNull("HasFutureBucketData") )
            {
                writeNilElement(out, indent, "HasFutureBucketData", newline);
            }                       
            else
            {
                writeElement(out, indent, "HasFutureBucketData", obj.getHasFutureBucketData(), newline);
            }
        }

        // Written without an isNull check, so Id never produces a nil element.
        if ( fieldNames.contains("Id") )
        {
            writeElement(out, indent, "Id", obj.getId(), newline);
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("IsBaseline") )
        {
            writeElement(out, indent, "IsBaseline", obj.getIsBaseline(), newline);
        }

        if ( fieldNames.contains("IsCritical") )
        {
            if ( obj.isNull("IsCritical") )
            {
                writeNilElement(out, indent, "IsCritical", newline);
            }                       
            else
            {
                writeElement(out, indent, "IsCritical", obj.getIsCritical(), newline);
            }
        }

        if ( fieldNames.contains("IsLongestPath") )
        {
            if ( obj.isNull("IsLongestPath") )
            {
                writeNilElement(out, indent, "IsLongestPath", newline);
            }                       
            else
            {
                writeElement(out, indent, "IsLongestPath", obj.getIsLongestPath(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("IsNewFeedback") )
        {
            writeElement(out, indent, "IsNewFeedback", obj.getIsNewFeedback(), newline);
        }

        if ( fieldNames.contains("LaborCost1Variance") )
        {
            if ( obj.isNull("LaborCost1Variance") )
            {
                writeNilElement(out, indent, "LaborCost1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborCost1Variance", obj.getLaborCost1Variance(), newline);
            }
        }

        if ( fieldNames.contains("LaborCostPercentComplete") )
        {
            if ( obj.isNull("LaborCostPercentComplete") )
            {
                writeNilElement(out, indent, "LaborCostPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborCostPercentComplete", obj.getLaborCostPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("LaborCostVariance") )
        {
            if ( obj.isNull("LaborCostVariance") )
            {
                writeNilElement(out, indent, "LaborCostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborCostVariance", obj.getLaborCostVariance(), newline);
            }
        }

        if ( fieldNames.contains("LaborUnits1Variance") )
        {
            if ( obj.isNull("LaborUnits1Variance") )
            {
                writeNilElement(out, indent, "LaborUnits1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborUnits1Variance", obj.getLaborUnits1Variance(), newline);
            }
        }

        if ( fieldNames.contains("LaborUnitsPercentComplete") )
        {
            if ( obj.isNull("LaborUnitsPercentComplete") )
            {
                writeNilElement(out, indent, "LaborUnitsPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborUnitsPercentComplete", obj.getLaborUnitsPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("LaborUnitsVariance") )
        {
            if ( obj.isNull("LaborUnitsVariance") )
            {
                writeNilElement(out, indent, "LaborUnitsVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "LaborUnitsVariance", obj.getLaborUnitsVariance(), newline);
            }
        }

        if ( fieldNames.contains("LastUpdateDate") )
        {
            if ( obj.isNull("LastUpdateDate") )
            {
                writeNilElement(out, indent, "LastUpdateDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "LastUpdateDate", formatDateTime(obj.getLastUpdateDate()), newline);
            }
        }

        if ( fieldNames.contains("LastUpdateUser") )
        {
            if ( obj.isNull("LastUpdateUser") )
            {
                writeNilElement(out, indent, "LastUpdateUser", newline);
            }                       
            else
            {
                writeElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), newline);
            }
        }

        if ( fieldNames.contains("LateFinishDate") )
        {
            if ( obj.isNull("LateFinishDate") )
            {
                writeNilElement(out, indent, "LateFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "LateFinishDate", formatDateTime(obj.getLateFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("LateStartDate") )
        {
            if ( obj.isNull("LateStartDate") )
            {
                writeNilElement(out, indent, "LateStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "LateStartDate", formatDateTime(obj.getLateStartDate()), newline);
            }
        }

        // Converted to its int code with no isNull check. This block depends on
        // getLevelingPriority returning a non-null value.
        if ( fieldNames.contains("LevelingPriority") )
        {
            writeElement(out, indent, "LevelingPriority", obj.getLevelingPriority().intValue(), newline);
        }

        if ( fieldNames.contains("MaterialCost1Variance") )
        {
            if ( obj.isNull("MaterialCost1Variance") )
            {
                writeNilElement(out, indent, "MaterialCost1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "MaterialCost1Variance", obj.getMaterialCost1Variance(), newline);
            }
        }

        if ( fieldNames.contains("MaterialCostPercentComplete") )
        {
            if ( obj.isNull("MaterialCostPercentComplete") )
            {
                writeNilElement(out, indent, "MaterialCostPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "MaterialCostPercentComplete", obj.getMaterialCostPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("MaterialCostVariance") )
        {
            if ( obj.isNull("MaterialCostVariance") )
            {
                writeNilElement(out, indent, "MaterialCostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "MaterialCostVariance", obj.getMaterialCostVariance(), newline);
            }
        }

        // Written without an isNull check, so Name never produces a nil element.
        if ( fieldNames.contains("Name") )
        {
            writeElement(out, indent, "Name", obj.getName(), newline);
        }

        if ( fieldNames.contains("NonLaborCost1Variance") )
        {
            if ( obj.isNull("NonLaborCost1Variance") )
            {
                writeNilElement(out, indent, "NonLaborCost1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborCost1Variance", obj.getNonLaborCost1Variance(), newline);
            }
        }

        if ( fieldNames.contains("NonLaborCostPercentComplete") )
        {
            if ( obj.isNull("NonLaborCostPercentComplete") )
            {
                writeNilElement(out, indent, "NonLaborCostPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborCostPercentComplete", obj.getNonLaborCostPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("NonLaborCostVariance") )
        {
            if ( obj.isNull("NonLaborCostVariance") )
            {
                writeNilElement(out, indent, "NonLaborCostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborCostVariance", obj.getNonLaborCostVariance(), newline);
            }
        }

        if ( fieldNames.contains("NonLaborUnits1Variance") )
        {
            if ( obj.isNull("NonLaborUnits1Variance") )
            {
                writeNilElement(out, indent, "NonLaborUnits1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborUnits1Variance", obj.getNonLaborUnits1Variance(), newline);
            }
        }

        if ( fieldNames.contains("NonLaborUnitsPercentComplete") )
        {
            if ( obj.isNull("NonLaborUnitsPercentComplete") )
            {
                writeNilElement(out, indent, "NonLaborUnitsPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborUnitsPercentComplete", obj.getNonLaborUnitsPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("NonLaborUnitsVariance") )
        {
            if ( obj.isNull("NonLaborUnitsVariance") )
            {
                writeNilElement(out, indent, "NonLaborUnitsVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "NonLaborUnitsVariance", obj.getNonLaborUnitsVariance(), newline);
            }
        }

        if ( fieldNames.contains("NotesToResources") )
        {
            if ( obj.isNull("NotesToResources") )
            {
                writeNilElement(out, indent, "NotesToResources", newline);
            }                       
            else
            {
                writeElement(out, indent, "NotesToResources", obj.getNotesToResources(), newline);
            }
        }

        // Written without an isNull check. This uses the same getter as getObjectId above, so the
        // element and the exporter's own identifier come from the same value.
        if ( fieldNames.contains("ObjectId") )
        {
            writeElement(out, indent, "ObjectId", obj.getObjectId(), newline);
        }

        if ( fieldNames.contains("PercentComplete") )
        {
            if ( obj.isNull("PercentComplete") )
            {
                writeNilElement(out, indent, "PercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "PercentComplete", obj.getPercentComplete(), newline);
            }
        }

        // Converted to its int code with no isNull check. This block depends on
        // getPercentCompleteType returning a non-null value.
        if ( fieldNames.contains("PercentCompleteType") )
        {
            writeElement(out, indent, "PercentCompleteType", obj.getPercentCompleteType().intValue(), newline);
        }

        if ( fieldNames.contains("PerformancePercentComplete") )
        {
            if ( obj.isNull("PerformancePercentComplete") )
            {
                writeNilElement(out, indent, "PerformancePercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "PerformancePercentComplete", obj.getPerformancePercentComplete(), newline);
            }
        }

        // Written without an isNull check, unlike the other percent-complete fields around it.
        if ( fieldNames.contains("PhysicalPercentComplete") )
        {
            writeElement(out, indent, "PhysicalPercentComplete", obj.getPhysicalPercentComplete(), newline);
        }

        // Written without an isNull check, unlike the other duration fields.
        if ( fieldNames.contains("PlannedDuration") )
        {
            writeElement(out, indent, "PlannedDuration", obj.getPlannedDuration(), newline);
        }

        if ( fieldNames.contains("PlannedExpenseCost") )
        {
            if ( obj.isNull("PlannedExpenseCost") )
            {
                writeNilElement(out, indent, "PlannedExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedExpenseCost", obj.getPlannedExpenseCost(), newline);
            }
        }

        // formatDateTime is applied with no isNull check first, so this field never produces a nil
        // element.
        if ( fieldNames.contains("PlannedFinishDate") )
        {
            writeElement(out, indent, "PlannedFinishDate", formatDateTime(obj.getPlannedFinishDate()), newline);
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("PlannedLaborCost") )
        {
            writeElement(out, indent, "PlannedLaborCost", obj.getPlannedLaborCost(), newline);
        }

        if ( fieldNames.contains("PlannedLaborUnits") )
        {
            if ( obj.isNull("PlannedLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedLaborUnits", obj.getPlannedLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("PlannedMaterialCost") )
        {
            if ( obj.isNull("PlannedMaterialCost") )
            {
                writeNilElement(out, indent, "PlannedMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedMaterialCost", obj.getPlannedMaterialCost(), newline);
            }
        }

        // Written without an isNull check, so no nil element is ever produced for this field.
        if ( fieldNames.contains("PlannedNonLaborCost") )
        {
            writeElement(out, indent, "PlannedNonLaborCost", obj.getPlannedNonLaborCost(), newline);
        }

        if ( fieldNames.contains("PlannedNonLaborUnits") )
        {
            if ( obj.isNull("PlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedNonLaborUnits", obj.getPlannedNonLaborUnits(), newline);
            }
        }

        // formatDateTime is applied with no isNull check first, so this field never produces a nil
        // element.
        if ( fieldNames.contains("PlannedStartDate") )
        {
            writeElement(out, indent, "PlannedStartDate", formatDateTime(obj.getPlannedStartDate()), newline);
        }

        if ( fieldNames.contains("PlannedTotalCost") )
        {
            if ( obj.isNull("PlannedTotalCost") )
            {
                writeNilElement(out, indent, "PlannedTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedTotalCost", obj.getPlannedTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("PlannedTotalUnits") )
        {
            if ( obj.isNull("PlannedTotalUnits") )
            {
                writeNilElement(out, indent, "PlannedTotalUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedTotalUnits", obj.getPlannedTotalUnits(), newline);
            }
        }

        if ( fieldNames.contains("PlannedValueCost") )
        {
            if ( obj.isNull("PlannedValueCost") )
            {
                writeNilElement(out, indent, "PlannedValueCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedValueCost", obj.getPlannedValueCost(), newline);
            }
        }

        if ( fieldNames.contains("PlannedValueLaborUnits") )
        {
            if ( obj.isNull("PlannedValueLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedValueLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "PlannedValueLaborUnits", obj.getPlannedValueLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("PrimaryConstraintDate") )
        {
            if ( obj.isNull("PrimaryConstraintDate") )
            {
                writeNilElement(out, indent, "PrimaryConstraintDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "PrimaryConstraintDate", formatDateTime(obj.getPrimaryConstraintDate()), newline);
            }
        }

        // Here the int conversion sits behind an isNull check. intValue is called only when the
        // Activity reports a value, and a missing one becomes a nil element instead.
        if ( fieldNames.contains("PrimaryConstraintType") )
        {
            if ( obj.isNull("PrimaryConstraintType") )
            {
                writeNilElement(out, indent, "PrimaryConstraintType", newline);
            }                       
            else
            {
                writeElement(out, indent, "PrimaryConstraintType", obj.getPrimaryConstraintType().intValue(), newline);
            }
        }

        if ( fieldNames.contains("PrimaryResourceId") )
        {
            if ( obj.isNull("PrimaryResourceId") )
            {
                writeNilElement(out, indent, "PrimaryResourceId", newline);
            }                       
            else
            {
                writeElement(out, indent, "PrimaryResourceId", obj.getPrimaryResourceId(), newline);
            }
        }

        if ( fieldNames.contains("PrimaryResourceName") )
        {
            if ( obj.isNull("PrimaryResourceName") )
            {
                writeNilElement(out, indent, "PrimaryResourceName", newline);
            }                       
            else
            {
                writeElement(out, indent, "PrimaryResourceName", obj.getPrimaryResourceName(), newline);
            }
        }

        if ( fieldNames.contains("PrimaryResourceObjectId") )
        {
            if ( obj.isNull("PrimaryResourceObjectId") )
            {
                writeNilElement(out, indent, "PrimaryResourceObjectId", newline);
            }                       
            else
            {
                writeElement(out, indent, "PrimaryResourceObjectId", obj.getPrimaryResourceObjectId(), newline);
            }
        }

        if ( fieldNames.contains("ProjectId") )
        {
            if ( obj.isNull("ProjectId") )
            {
                writeNilElement(out, indent, "ProjectId", newline);
            }                       
            else
            {
                writeElement(out, indent, "ProjectId", obj.getProjectId(), newline);
            }
        }

        // Written without an isNull check, unlike ProjectId just above.
        if ( fieldNames.contains("ProjectObjectId") )
        {
            writeElement(out, indent, "ProjectObjectId", obj.getProjectObjectId(), newline);
        }

        if ( fieldNames.contains("RemainingDuration") )
        {
            if ( obj.isNull("RemainingDuration") )
            {
                writeNilElement(out, indent, "RemainingDuration", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingDuration", obj.getRemainingDuration(), newline);
            }
        }

        if ( fieldNames.contains("RemainingEarlyFinishDate") )
        {
            if ( obj.isNull("RemainingEarlyFinishDate") )
            {
                writeNilElement(out, indent, "RemainingEarlyFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingEarlyFinishDate", formatDateTime(obj.getRemainingEarlyFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("RemainingEarlyStartDate") )
        {
            if ( obj.isNull("RemainingEarlyStartDate") )
            {
                writeNilElement(out, indent, "RemainingEarlyStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingEarlyStartDate", formatDateTime(obj.getRemainingEarlyStartDate()), newline);
            }
        }

        if ( fieldNames.contains("RemainingExpenseCost") )
        {
            if ( obj.isNull("RemainingExpenseCost") )
            {
                writeNilElement(out, indent, "RemainingExpenseCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingExpenseCost", obj.getRemainingExpenseCost(), newline);
            }
        }

        if ( fieldNames.contains("RemainingFloat") )
        {
            if ( obj.isNull("RemainingFloat") )
            {
                writeNilElement(out, indent, "RemainingFloat", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingFloat", obj.getRemainingFloat(), newline);
            }
        }

        if ( fieldNames.contains("RemainingLaborCost") )
        {
            if ( obj.isNull("RemainingLaborCost") )
            {
                writeNilElement(out, indent, "RemainingLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingLaborCost", obj.getRemainingLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("RemainingLaborUnits") )
        {
            if ( obj.isNull("RemainingLaborUnits") )
            {
                writeNilElement(out, indent, "RemainingLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingLaborUnits", obj.getRemainingLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("RemainingLateFinishDate") )
        {
            if ( obj.isNull("RemainingLateFinishDate") )
            {
                writeNilElement(out, indent, "RemainingLateFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingLateFinishDate", formatDateTime(obj.getRemainingLateFinishDate()), newline);
            }
        }

        if ( fieldNames.contains("RemainingLateStartDate") )
        {
            if ( obj.isNull("RemainingLateStartDate") )
            {
                writeNilElement(out, indent, "RemainingLateStartDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingLateStartDate", formatDateTime(obj.getRemainingLateStartDate()), newline);
            }
        }

        if ( fieldNames.contains("RemainingMaterialCost") )
        {
            if ( obj.isNull("RemainingMaterialCost") )
            {
                writeNilElement(out, indent, "RemainingMaterialCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingMaterialCost", obj.getRemainingMaterialCost(), newline);
            }
        }

        if ( fieldNames.contains("RemainingNonLaborCost") )
        {
            if ( obj.isNull("RemainingNonLaborCost") )
            {
                writeNilElement(out, indent, "RemainingNonLaborCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingNonLaborCost", obj.getRemainingNonLaborCost(), newline);
            }
        }

        if ( fieldNames.contains("RemainingNonLaborUnits") )
        {
            if ( obj.isNull("RemainingNonLaborUnits") )
            {
                writeNilElement(out, indent, "RemainingNonLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingNonLaborUnits", obj.getRemainingNonLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("RemainingTotalCost") )
        {
            if ( obj.isNull("RemainingTotalCost") )
            {
                writeNilElement(out, indent, "RemainingTotalCost", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingTotalCost", obj.getRemainingTotalCost(), newline);
            }
        }

        if ( fieldNames.contains("RemainingTotalUnits") )
        {
            if ( obj.isNull("RemainingTotalUnits") )
            {
                writeNilElement(out, indent, "RemainingTotalUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "RemainingTotalUnits", obj.getRemainingTotalUnits(), newline);
            }
        }

        if ( fieldNames.contains("ResumeDate") )
        {
            if ( obj.isNull("ResumeDate") )
            {
                writeNilElement(out, indent, "ResumeDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ResumeDate", formatDateTime(obj.getResumeDate()), newline);
            }
        }

        if ( fieldNames.contains("ReviewFinishDate") )
        {
            if ( obj.isNull("ReviewFinishDate") )
            {
                writeNilElement(out, indent, "ReviewFinishDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "ReviewFinishDate", formatDateTime(obj.getReviewFinishDate()), newline);
            }
        }

        // Converted to its int code with no isNull check. This block depends on getReviewStatus
        // returning a non-null value.
        if ( fieldNames.contains("ReviewStatus") )
        {
            writeElement(out, indent, "ReviewStatus", obj.getReviewStatus().intValue(), newline);
        }

        if ( fieldNames.contains("SchedulePercentComplete") )
        {
            if ( obj.isNull("SchedulePercentComplete") )
            {
                writeNilElement(out, indent, "SchedulePercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "SchedulePercentComplete", obj.getSchedulePercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("SchedulePerformanceIndex") )
        {
            if ( obj.isNull("SchedulePerformanceIndex") )
            {
                writeNilElement(out, indent, "SchedulePerformanceIndex", newline);
            }                       
            else
            {
                writeElement(out, indent, "SchedulePerformanceIndex", obj.getSchedulePerformanceIndex(), newline);
            }
        }

        if ( fieldNames.contains("SchedulePerformanceIndexLaborUnits") )
        {
            if ( obj.isNull("SchedulePerformanceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "SchedulePerformanceIndexLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "SchedulePerformanceIndexLaborUnits", obj.getSchedulePerformanceIndexLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ScheduleVariance") )
        {
            if ( obj.isNull("ScheduleVariance") )
            {
                writeNilElement(out, indent, "ScheduleVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "ScheduleVariance", obj.getScheduleVariance(), newline);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceIndex") )
        {
            if ( obj.isNull("ScheduleVarianceIndex") )
            {
                writeNilElement(out, indent, "ScheduleVarianceIndex", newline);
            }                       
            else
            {
                writeElement(out, indent, "ScheduleVarianceIndex", obj.getScheduleVarianceIndex(), newline);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceIndexLaborUnits") )
        {
            if ( obj.isNull("ScheduleVarianceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "ScheduleVarianceIndexLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ScheduleVarianceIndexLaborUnits", obj.getScheduleVarianceIndexLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceLaborUnits") )
        {
            if ( obj.isNull("ScheduleVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "ScheduleVarianceLaborUnits", newline);
            }                       
            else
            {
                writeElement(out, indent, "ScheduleVarianceLaborUnits", obj.getScheduleVarianceLaborUnits(), newline);
            }
        }

        if ( fieldNames.contains("SecondaryConstraintDate") )
        {
            if ( obj.isNull("SecondaryConstraintDate") )
            {
                writeNilElement(out, indent, "SecondaryConstraintDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "SecondaryConstraintDate", formatDateTime(obj.getSecondaryConstraintDate()), newline);
            }
        }

        // Same guarded int conversion as PrimaryConstraintType. intValue is reached only when
        // isNull returns false.
        if ( fieldNames.contains("SecondaryConstraintType") )
        {
            if ( obj.isNull("SecondaryConstraintType") )
            {
                writeNilElement(out, indent, "SecondaryConstraintType", newline);
            }                       
            else
            {
                writeElement(out, indent, "SecondaryConstraintType", obj.getSecondaryConstraintType().intValue(), newline);
            }
        }

        // formatDateTime is applied with no isNull check first, so this field never produces a nil
        // element.
        if ( fieldNames.contains("StartDate") )
        {
            writeElement(out, indent, "StartDate", formatDateTime(obj.getStartDate()), newline);
        }

        if ( fieldNames.contains("StartDate1Variance") )
        {
            if ( obj.isNull("StartDate1Variance") )
            {
                writeNilElement(out, indent, "StartDate1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "StartDate1Variance", obj.getStartDate1Variance(), newline);
            }
        }

        if ( fieldNames.contains("StartDateVariance") )
        {
            if ( obj.isNull("StartDateVariance") )
            {
                writeNilElement(out, indent, "StartDateVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "StartDateVariance", obj.getStartDateVariance(), newline);
            }
        }

        // Converted to its int code with no isNull check. This block depends on getStatus
        // returning a non-null value.
        if ( fieldNames.contains("Status") )
        {
            writeElement(out, indent, "Status", obj.getStatus().intValue(), newline);
        }

        if ( fieldNames.contains("SuspendDate") )
        {
            if ( obj.isNull("SuspendDate") )
            {
                writeNilElement(out, indent, "SuspendDate", newline);
            }                       
            else
            {
                writeElement(out, indent, "SuspendDate", formatDateTime(obj.getSuspendDate()), newline);
            }
        }

        if ( fieldNames.contains("ToCompletePerformanceIndex") )
        {
            if ( obj.isNull("ToCompletePerformanceIndex") )
            {
                writeNilElement(out, indent, "ToCompletePerformanceIndex", newline);
            }                       
            else
            {
                writeElement(out, indent, "ToCompletePerformanceIndex", obj.getToCompletePerformanceIndex(), newline);
            }
        }

        if ( fieldNames.contains("TotalCost1Variance") )
        {
            if ( obj.isNull("TotalCost1Variance") )
            {
                writeNilElement(out, indent, "TotalCost1Variance", newline);
            }                       
            else
            {
                writeElement(out, indent, "TotalCost1Variance", obj.getTotalCost1Variance(), newline);
            }
        }

        if ( fieldNames.contains("TotalCostVariance") )
        {
            if ( obj.isNull("TotalCostVariance") )
            {
                writeNilElement(out, indent, "TotalCostVariance", newline);
            }                       
            else
            {
                writeElement(out, indent, "TotalCostVariance", obj.getTotalCostVariance(), newline);
            }
        }

        if ( fieldNames.contains("TotalFloat") )
        {
            if ( obj.isNull("TotalFloat") )
            {
                writeNilElement(out, indent, "TotalFloat", newline);
            }                       
            else
            {
                writeElement(out, indent, "TotalFloat", obj.getTotalFloat(), newline);
            }
        }

        // Converted to its int code with no isNull check. This block depends on getType returning
        // a non-null value.
        if ( fieldNames.contains("Type") )
        {
            writeElement(out, indent, "Type", obj.getType().intValue(), newline);
        }

        if ( fieldNames.contains("UnitsPercentComplete") )
        {
            if ( obj.isNull("UnitsPercentComplete") )
            {
                writeNilElement(out, indent, "UnitsPercentComplete", newline);
            }                       
            else
            {
                writeElement(out, indent, "UnitsPercentComplete", obj.getUnitsPercentComplete(), newline);
            }
        }

        if ( fieldNames.contains("WBSCode") )
        {
            if ( obj.isNull("WBSCode") )
            {
                writeNilElement(out, indent, "WBSCode", newline);
            }                       
            else
            {
                writeElement(out, indent, "WBSCode", obj.getWBSCode(), newline);
            }
        }

        if ( fieldNames.contains("WBSName") )
        {
            if ( obj.isNull("WBSName") )
            {
                writeNilElement(out, indent, "WBSName", newline);
            }                       
            else
            {
                writeElement(out, indent, "WBSName", obj.getWBSName(), newline);
            }
        }

        if ( fieldNames.contains("WBSObjectId") )
        {
            if ( obj.isNull("WBSObjectId") )
            {
                writeNilElement(out, indent, "WBSObjectId", newline);
            }                       
            else
            {
                writeElement(out, indent, "WBSObjectId", obj.getWBSObjectId(), newline);
            }
        }
    }
   
    /**
     * Returns a new array holding every exportable field name, in the same order as the blocks in
     * writeFields. A caller may change the returned array without affecting the static list.
     */
    public String[] getFieldNames()
    {   
        // The local array declared on the next line is not yet in scope here. This length
        // therefore comes from the static fieldNames.
        int length = fieldNames.length;
        String[] fieldNames = new String[length];
        
        // The class-qualified name is required because the local variable now hides the static
        // field. An unqualified fieldNames would copy the new empty array onto itself.
        System.arraycopy(ActivityExporter.fieldNames, 0, fieldNames, 0, 
            length);

        return fieldNames;
    }
    
    /**
     * Builds a new HashSet on every call, so callers may modify it freely. Its iteration order is
     * unrelated to the array order. A name listed twice in the array would appear once here but
     * twice in getFieldNames. Nothing in this body throws the declared BusinessObjectException.
     */
    @Override
    public Set<String> getFieldNameSet()
        throws BusinessObjectException
    {
        Set<String> fieldSet = new HashSet<String>();
        
        for (int i = 0; i < fieldNames.length; i++)
        {
            fieldSet.add(fieldNames[i]);
        }
        
        return fieldSet;
    }
    
    /**
     * Returns a copy of the instance's secondary names. Changes made by a caller do not reach
     * secondaryFieldNames.
     */
    protected String[] getSecondaryFieldNames()
    {   
        // The local array hides the static fieldNames only within this method. The copy source is
        // the instance field secondaryFieldNames.
        int length = secondaryFieldNames.length;
        String[] fieldNames = new String[length];
        
        System.arraycopy(secondaryFieldNames, 0, fieldNames, 0, length);

        return fieldNames;
    }

    /**
     * The type name reported by getObjectTypeName. Each name in the static list below should have
     * a matching block in writeFields. A listed name without a block is accepted by
     * getFieldNameSet but writes nothing.
     */
    private static final String objectTypeName = 
        "Activity";

    /*
     * Names of all fields written by the exporter.
     */
    private static final String[] fieldNames =
    {
        "AccountingVariance",
        "AccountingVarianceLaborUnits",
        "ActualDuration",
        "ActualExpenseCost",
        "ActualFinishDate",
        "ActualLaborCost",
        "ActualLaborUnits",
        "ActualMaterialCost",
        "ActualNonLaborCost",
        "ActualNonLaborUnits",
        "ActualStartDate",
        "ActualThisPeriodLaborCost",
        "ActualThisPeriodLaborUnits",
        "ActualThisPeriodMaterialCost",
        "ActualThisPeriodNonLaborCost",
        "ActualThisPeriodNonLaborUnits",
        "ActualTotalCost",
        "ActualTotalUnits",
        "AtCompletionDuration",
        "AtCompletionExpenseCost",
        "AtCompletionLaborCost",
        "AtCompletionLaborUnits",
        "AtCompletionLaborUnitsVariance",
        "AtCompletionMaterialCost",
        "AtCompletionNonLaborCost",
        "AtCompletionNonLaborUnits",
        "AtCompletionTotalCost",
        "AtCompletionTotalUnits",
        "AtCompletionVariance",
        "AutoComputeActuals",
        "Baseline1Duration",
        "Baseline1FinishDate",
        "Baseline1PlannedDuration",
        "Baseline1PlannedExpenseCost",
        "Baseline1PlannedLaborCost",
        "Baseline1PlannedLaborUnits",
        "Baseline1PlannedMaterialCost",
        "Baseline1PlannedNonLaborCost",
        "Baseline1PlannedNonLaborUnits",
        "Baseline1PlannedTotalCost",
        "Baseline1StartDate",
        "BaselineDuration",
        "BaselineFinishDate",
        "BaselinePlannedDuration",
        "BaselinePlannedExpenseCost",
        "BaselinePlannedLaborCost",
        "BaselinePlannedLaborUnits",
        "BaselinePlannedMaterialCost",
        "BaselinePlannedNonLaborCost",
        "BaselinePlannedNonLaborUnits",
        "BaselinePlannedTotalCost",
        "BaselineStartDate",
        "BudgetAtCompletion",
        "CalendarName",
        "CalendarObjectId",
        "CostPercentComplete",
        "CostPercentOfPlanned",
        "CostPerformanceIndex",
        "CostPerformanceIndexLaborUnits",
        "CostVariance",
        "CostVarianceIndex",
        "CostVarianceIndexLaborUnits",
        "CostVarianceLaborUnits",
        "CreateDate",
        "CreateUser",
        "DataDate",
        "Duration1Variance",
        "DurationPercentComplete",
        "DurationPercentOfPlanned",
        "DurationType",
        "DurationVariance",
        "EarlyFinishDate",
        "EarlyStartDate",
        "EarnedValueCost",
        "EarnedValueLaborUnits",
        "EstimateAtCompletionCost",
        "EstimateAtCompletionLaborUnits",
        "EstimateToComplete",
        "EstimateToCompleteLaborUnits",
        "EstimatedWeight",
        "ExpectedFinishDate",
        "ExpenseCost1Variance",
        "ExpenseCostPercentComplete",
        "ExpenseCostVariance",
        "ExternalEarlyStartDate",
        "ExternalLateFinishDate",
        "Feedback",
        "FinishDate",
        "FinishDate1Variance",
        "FinishDateVariance",
        "FloatPath",
        "FloatPathOrder",
        "FreeFloat",
        "GUID",
        "HasFutureBucketData",
        "Id",
        "IsBaseline",
        "IsCritical",
        "IsLongestPath",
        "IsNewFeedback",
        "LaborCost1Variance",
        "LaborCostPercentComplete",
        "LaborCostVariance",
        "LaborUnits1Variance",
        "LaborUnitsPercentComplete",
        "LaborUnitsVariance",
        "LastUpdateDate",
        "LastUpdateUser",
        "LateFinishDate",
        "LateStartDate",
        "LevelingPriority",
        "MaterialCost1Variance",
        "MaterialCostPercentComplete",
        "MaterialCostVariance",
        "Name",
        "NonLaborCost1Variance",
        "NonLaborCostPercentComplete",
        "NonLaborCostVariance",
        "NonLaborUnits1Variance",
        "NonLaborUnitsPercentComplete",
        "NonLaborUnitsVariance",
        "NotesToResources",
        "ObjectId",
        "PercentComplete",
        "PercentCompleteType",
        "PerformancePercentComplete",
        "PhysicalPercentComplete",
        "PlannedDuration",
        "PlannedExpenseCost",
        "PlannedFinishDate",
        "PlannedLaborCost",
        "PlannedLaborUnits",
        "PlannedMaterialCost",
        "PlannedNonLaborCost",
        "PlannedNonLaborUnits",
        "PlannedStartDate",
        "PlannedTotalCost",
        "PlannedTotalUnits",
        "PlannedValueCost",
        "PlannedValueLaborUnits",
        "PrimaryConstraintDate",
        "PrimaryConstraintType",
        "PrimaryResourceId",
        "PrimaryResourceName",
        "PrimaryResourceObjectId",
        "ProjectId",
        "ProjectObjectId",
        "RemainingDuration",
        "RemainingEarlyFinishDate",
        "RemainingEarlyStartDate",
        "RemainingExpenseCost",
        "RemainingFloat",
        "RemainingLaborCost",
        "RemainingLaborUnits",
        "RemainingLateFinishDate",
        "RemainingLateStartDate",
        "RemainingMaterialCost",
        "RemainingNonLaborCost",
        "RemainingNonLaborUnits",
        "RemainingTotalCost",
        "RemainingTotalUnits",
        "ResumeDate",
        "ReviewFinishDate",
        "ReviewStatus",
        "SchedulePercentComplete",
        "SchedulePerformanceIndex",
        "SchedulePerformanceIndexLaborUnits",
        "ScheduleVariance",
        "ScheduleVarianceIndex",
        "ScheduleVarianceIndexLaborUnits",
        "ScheduleVarianceLaborUnits",
        "SecondaryConstraintDate",
        "SecondaryConstraintType",
        "StartDate",
        "StartDate1Variance",
        "StartDateVariance",
        "Status",
        "SuspendDate",
        "ToCompletePerformanceIndex",
        "TotalCost1Variance",
        "TotalCostVariance",
        "TotalFloat",
        "Type",
        "UnitsPercentComplete",
        "WBSCode",
        "WBSName",
        "WBSObjectId"
    };
    
    /**
     * Unlike the static field list, this array is per instance and final. writeFields never checks
     * these two names, so requesting them there produces no element.
     */
    private final String[] secondaryFieldNames = 
    {
        "ActivityCodeTypesAssigned",
        "UDFTypesAssigned"
    };    
}
