/*
 * Writes one Activity business object as a run of XML child elements on a PrintStream, one element
 * for each field the caller asks for. writeBusinessObject takes the requested names, the indent
 * and the line separator. It walks a fixed, alphabetical list of field checks and hands each value
 * to a writer chosen for that field: cost, units, duration, percent, double, int, boolean, object
 * id, or text, with dates formatted into text first. writeNilElement is used instead when the
 * activity reports the field as null. The static fieldNames array lists the same names, and
 * getFieldNames, getSupportedFields and getSecondaryFieldNames hand out new arrays or sets built
 * from the two name arrays. The constructors pass the session and context up, and optionally
 * forward UDF values and code assignments to inherited setters.
 */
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
 * Extends the objects2 ActivityExporter, which has the same simple name, so the superclass must be
 * written with its full package path. Inside this class the bare name ActivityExporter means this
 * subclass, and getFieldNames relies on that when it writes ActivityExporter.fieldNames to reach
 * the static array past a local of the same name.
 */
public class ActivityExporter extends com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter
{
    /**
     * Passes the session and export context straight to the superclass and does nothing else. This
     * form supplies no UDF values or code assignments of its own; the four-argument form adds them
     * through the inherited setters after this one has run.
     */
    public ActivityExporter(
        Session session, 
        ExportContext context)
    {        
        super(session, context);
    }
    
    /**
     * Delegates to the two-argument constructor first, so the superclass is set up before either
     * inherited setter runs. The maps are raw types and go to the setters exactly as given.
     * Nothing here checks them for null or for the types of their keys and values.
     */
    public ActivityExporter(
        Session session, 
        ExportContext context, 
        Map udfValues, 
        Map activityCodeAssignments)
    {
        // Chaining through this(...) rather than super(...) means whatever the two-argument
        // constructor does also happens on this path, and it happens before either map is applied.
        this(session, context);
        
        // Neither map is read anywhere in this class; both are only forwarded. The UDF values are
        // set before the code assignments.
        setUdfValues(udfValues);
        
        setCodeAssignments(activityCodeAssignments);
    }

    /**
     * Unchecked downcast: the caller must pass an Activity, or a ClassCastException is thrown
     * before any id is read. The value is the same getObjectId result that writeBusinessObject
     * prints under the ObjectId element when that field is requested.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Activity) bo).getObjectId();
    }
    
    /**
     * Returns the constant "Activity" held in objectTypeName rather than deriving a name from the
     * class. Renaming or moving this class therefore leaves the element name in the output
     * unchanged.
     */
    @Override
    protected String getElementName()
    {
        return objectTypeName;
    }
    
    /**
     * Prints one child element for each requested field, in the fixed order of the checks below,
     * not the iteration order of the set. The parameter fieldNames hides the static array of the
     * same name, so every contains call here tests the caller's set. Names that match no check,
     * such as "Bogus", are ignored, and an empty set prints nothing. For example, {"Name",
     * "ActualStartDate", "Bogus"} prints ActualStartDate first, then Name. If a getter throws
     * partway through, the elements already printed stay in out.
     */
    @Override
    protected void writeBusinessObject(
        PrintStream out, 
        BusinessObject bo, 
        Set<String> fieldNames, 
        String indent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The one cast is done up front. A non-Activity argument fails here with
        // ClassCastException before anything is printed, so a wrong type cannot leave a partial
        // record in out.
        Activity obj = (Activity) bo;
        
        // Most fields follow this pattern. The literal name is tested against the requested set,
        // passed to isNull, and reused as the element name, so the three strings must stay
        // identical. A typo in any one of them silently drops the field, mislabels it, or asks
        // isNull about the wrong field. When isNull is true, the value getter is not called at
        // all.
        if ( fieldNames.contains("AccountingVariance") )
        {
            if ( obj.isNull("AccountingVariance") )
            {
                // A requested field that is null is still printed, through writeNilElement, rather
                // than left out. This keeps the element names in the output matched one for one
                // with the names that were requested and recognised.
                writeNilElement(out, indent, "AccountingVariance", lineSeparator);
            }                       
            else
            {
                // Cost values go through writeCostElement. Every variance, cost, budget and
                // estimate field below that is printed as a cost uses this same writer, so a
                // change to cost output there reaches all of them at once.
                writeCostElement(out, indent, "AccountingVariance", obj.getAccountingVariance(), lineSeparator);
            }
        }
        
        // Labor-unit variance is kept apart from AccountingVariance above. It is a unit quantity,
        // so it goes to writeUnitElement, and requesting one of the pair does not bring in the
        // other.
        if ( fieldNames.contains("AccountingVarianceLaborUnits") )
        {
            if ( obj.isNull("AccountingVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "AccountingVarianceLaborUnits", lineSeparator);
            }                       
            else
            {
                // Unit quantities use writeUnitElement, not writeCostElement, so amounts counted
                // in units and amounts counted in currency are printed by separate routines even
                // though both come from numeric getters.
                writeUnitElement(out, indent, "AccountingVarianceLaborUnits", obj.getAccountingVarianceLaborUnits(), lineSeparator);
            }
        }

        // Durations are nil-checked like most fields, but writeDurationElement serves far more
        // than plain durations. The float fields and the start and finish date variances further
        // down also go through it.
        if ( fieldNames.contains("ActualDuration") )
        {
            if ( obj.isNull("ActualDuration") )
            {
                writeNilElement(out, indent, "ActualDuration", lineSeparator);
            }                       
            else
            {
                // Only reached after isNull reports false, so writeDurationElement is given
                // getActualDuration's value only when the activity holds one.
                writeDurationElement(out, indent, "ActualDuration", obj.getActualDuration(), lineSeparator);
            }
        }

        // The expense, labor, material and nonlabor cost groups are checked one field at a time,
        // so a request for ActualExpenseCost alone prints a single element and leaves the other
        // actual costs out.
        if ( fieldNames.contains("ActualExpenseCost") )
        {
            if ( obj.isNull("ActualExpenseCost") )
            {
                writeNilElement(out, indent, "ActualExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ActualExpenseCost", obj.getActualExpenseCost(), lineSeparator);
            }
        }

        // Date fields have no writer of their own. The getter's value is turned into text by
        // formatDateTime and printed with writeStringElement. Because the call sits in the else
        // branch, formatDateTime is never given a field the activity reports as null.
        if ( fieldNames.contains("ActualFinishDate") )
        {
            if ( obj.isNull("ActualFinishDate") )
            {
                writeNilElement(out, indent, "ActualFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ActualFinishDate", formatDateTime(obj.getActualFinishDate()), lineSeparator);
            }
        }

        // This field has no isNull check. When it is requested, the cost getter's result goes
        // straight to writeCostElement, so this method never prints it as nil. ActualNonLaborCost,
        // ActualThisPeriodLaborCost, ActualThisPeriodNonLaborCost, AtCompletionLaborCost,
        // AtCompletionNonLaborCost, PlannedLaborCost and PlannedNonLaborCost use the same
        // unguarded form.
        if ( fieldNames.contains("ActualLaborCost") )
        {
            writeCostElement(out, indent, "ActualLaborCost", obj.getActualLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("ActualLaborUnits") )
        {
            if ( obj.isNull("ActualLaborUnits") )
            {
                writeNilElement(out, indent, "ActualLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ActualLaborUnits", obj.getActualLaborUnits(), lineSeparator);
            }
        }

        // Material cost is nil-checked even though the labor and nonlabor cost totals around it
        // are not. Whether a field has a nil branch is decided field by field, so copying a
        // neighbour's block can add or remove a nil branch without notice.
        if ( fieldNames.contains("ActualMaterialCost") )
        {
            if ( obj.isNull("ActualMaterialCost") )
            {
                writeNilElement(out, indent, "ActualMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ActualMaterialCost", obj.getActualMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ActualNonLaborCost") )
        {
            writeCostElement(out, indent, "ActualNonLaborCost", obj.getActualNonLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("ActualNonLaborUnits") )
        {
            if ( obj.isNull("ActualNonLaborUnits") )
            {
                writeNilElement(out, indent, "ActualNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ActualNonLaborUnits", obj.getActualNonLaborUnits(), lineSeparator);
            }
        }

        // The actual start and finish dates are separate requests, each with its own nil branch. A
        // record can therefore carry an ActualStartDate element and a nil ActualFinishDate element
        // side by side.
        if ( fieldNames.contains("ActualStartDate") )
        {
            if ( obj.isNull("ActualStartDate") )
            {
                writeNilElement(out, indent, "ActualStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ActualStartDate", formatDateTime(obj.getActualStartDate()), lineSeparator);
            }
        }

        // Unlike its neighbours ActualThisPeriodLaborUnits and ActualThisPeriodMaterialCost, this
        // field has no nil branch. getActualThisPeriodLaborCost's result goes to writeCostElement
        // without isNull being asked.
        if ( fieldNames.contains("ActualThisPeriodLaborCost") )
        {
            writeCostElement(out, indent, "ActualThisPeriodLaborCost", obj.getActualThisPeriodLaborCost(), lineSeparator);
        }

        // The this-period unit fields are nil-checked and printed through writeUnitElement, the
        // same writer the whole-activity ActualLaborUnits uses.
        if ( fieldNames.contains("ActualThisPeriodLaborUnits") )
        {
            if ( obj.isNull("ActualThisPeriodLaborUnits") )
            {
                writeNilElement(out, indent, "ActualThisPeriodLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ActualThisPeriodLaborUnits", obj.getActualThisPeriodLaborUnits(), lineSeparator);
            }
        }

        // This-period material cost is nil-checked, while the this-period labor and nonlabor costs
        // on either side are written unconditionally.
        if ( fieldNames.contains("ActualThisPeriodMaterialCost") )
        {
            if ( obj.isNull("ActualThisPeriodMaterialCost") )
            {
                writeNilElement(out, indent, "ActualThisPeriodMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ActualThisPeriodMaterialCost", obj.getActualThisPeriodMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ActualThisPeriodNonLaborCost") )
        {
            writeCostElement(out, indent, "ActualThisPeriodNonLaborCost", obj.getActualThisPeriodNonLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("ActualThisPeriodNonLaborUnits") )
        {
            if ( obj.isNull("ActualThisPeriodNonLaborUnits") )
            {
                writeNilElement(out, indent, "ActualThisPeriodNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ActualThisPeriodNonLaborUnits", obj.getActualThisPeriodNonLaborUnits(), lineSeparator);
            }
        }

        // The actual totals, ActualTotalCost here and ActualTotalUnits next, are requested,
        // nil-checked and printed apart from the labor, nonlabor and expense parts above.
        if ( fieldNames.contains("ActualTotalCost") )
        {
            if ( obj.isNull("ActualTotalCost") )
            {
                writeNilElement(out, indent, "ActualTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ActualTotalCost", obj.getActualTotalCost(), lineSeparator);
            }
        }

        // A units total uses writeUnitElement, while the matching cost total just above uses
        // writeCostElement. The writer follows the kind of quantity, not the Total prefix.
        if ( fieldNames.contains("ActualTotalUnits") )
        {
            if ( obj.isNull("ActualTotalUnits") )
            {
                writeNilElement(out, indent, "ActualTotalUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ActualTotalUnits", obj.getActualTotalUnits(), lineSeparator);
            }
        }

        // Written unconditionally, unlike ActualDuration above. writeDurationElement always
        // receives getAtCompletionDuration's result when this field is requested.
        if ( fieldNames.contains("AtCompletionDuration") )
        {
            writeDurationElement(out, indent, "AtCompletionDuration", obj.getAtCompletionDuration(), lineSeparator);
        }

        if ( fieldNames.contains("AtCompletionExpenseCost") )
        {
            if ( obj.isNull("AtCompletionExpenseCost") )
            {
                writeNilElement(out, indent, "AtCompletionExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "AtCompletionExpenseCost", obj.getAtCompletionExpenseCost(), lineSeparator);
            }
        }

        // An at-completion cost with no nil branch, matching ActualLaborCost.
        // AtCompletionExpenseCost just above and AtCompletionMaterialCost below do check isNull.
        if ( fieldNames.contains("AtCompletionLaborCost") )
        {
            writeCostElement(out, indent, "AtCompletionLaborCost", obj.getAtCompletionLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("AtCompletionLaborUnits") )
        {
            if ( obj.isNull("AtCompletionLaborUnits") )
            {
                writeNilElement(out, indent, "AtCompletionLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "AtCompletionLaborUnits", obj.getAtCompletionLaborUnits(), lineSeparator);
            }
        }

        // Although it is a variance, this field is a unit quantity and goes to writeUnitElement.
        // AtCompletionVariance further down goes to writeCostElement.
        if ( fieldNames.contains("AtCompletionLaborUnitsVariance") )
        {
            if ( obj.isNull("AtCompletionLaborUnitsVariance") )
            {
                writeNilElement(out, indent, "AtCompletionLaborUnitsVariance", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "AtCompletionLaborUnitsVariance", obj.getAtCompletionLaborUnitsVariance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("AtCompletionMaterialCost") )
        {
            if ( obj.isNull("AtCompletionMaterialCost") )
            {
                writeNilElement(out, indent, "AtCompletionMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "AtCompletionMaterialCost", obj.getAtCompletionMaterialCost(), lineSeparator);
            }
        }

        // Another unguarded labor-family cost. Requesting it never triggers an isNull call for
        // AtCompletionNonLaborCost.
        if ( fieldNames.contains("AtCompletionNonLaborCost") )
        {
            writeCostElement(out, indent, "AtCompletionNonLaborCost", obj.getAtCompletionNonLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("AtCompletionNonLaborUnits") )
        {
            if ( obj.isNull("AtCompletionNonLaborUnits") )
            {
                writeNilElement(out, indent, "AtCompletionNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "AtCompletionNonLaborUnits", obj.getAtCompletionNonLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("AtCompletionTotalCost") )
        {
            if ( obj.isNull("AtCompletionTotalCost") )
            {
                writeNilElement(out, indent, "AtCompletionTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "AtCompletionTotalCost", obj.getAtCompletionTotalCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("AtCompletionTotalUnits") )
        {
            if ( obj.isNull("AtCompletionTotalUnits") )
            {
                writeNilElement(out, indent, "AtCompletionTotalUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "AtCompletionTotalUnits", obj.getAtCompletionTotalUnits(), lineSeparator);
            }
        }

        // AtCompletionVariance comes after AtCompletionTotalUnits because the order is
        // alphabetical. 'V' sorts after 'T', so the variance follows the totals in both this
        // method and the static array.
        if ( fieldNames.contains("AtCompletionVariance") )
        {
            if ( obj.isNull("AtCompletionVariance") )
            {
                writeNilElement(out, indent, "AtCompletionVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "AtCompletionVariance", obj.getAtCompletionVariance(), lineSeparator);
            }
        }

        // A boolean printed by writeBooleanElement with no nil branch, so a requested
        // AutoComputeActuals element always carries the getter's value. IsBaseline and
        // IsNewFeedback follow the same form. IsCritical, IsLongestPath and HasFutureBucketData
        // check isNull first.
        if ( fieldNames.contains("AutoComputeActuals") )
        {
            writeBooleanElement(out, indent, "AutoComputeActuals", obj.getAutoComputeActuals(), lineSeparator);
        }

        // The Baseline1 group matches the Baseline group further down field for field. Both groups
        // are nil-checked on every field, so each requested baseline field is printed either as
        // nil or with its value.
        if ( fieldNames.contains("Baseline1Duration") )
        {
            if ( obj.isNull("Baseline1Duration") )
            {
                writeNilElement(out, indent, "Baseline1Duration", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "Baseline1Duration", obj.getBaseline1Duration(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1FinishDate") )
        {
            if ( obj.isNull("Baseline1FinishDate") )
            {
                writeNilElement(out, indent, "Baseline1FinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "Baseline1FinishDate", formatDateTime(obj.getBaseline1FinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedDuration") )
        {
            if ( obj.isNull("Baseline1PlannedDuration") )
            {
                writeNilElement(out, indent, "Baseline1PlannedDuration", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "Baseline1PlannedDuration", obj.getBaseline1PlannedDuration(), lineSeparator);
            }
        }

        // Baseline planned costs are each nil-checked, unlike PlannedLaborCost and
        // PlannedNonLaborCost on the activity itself, which are written without a nil branch.
        if ( fieldNames.contains("Baseline1PlannedExpenseCost") )
        {
            if ( obj.isNull("Baseline1PlannedExpenseCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "Baseline1PlannedExpenseCost", obj.getBaseline1PlannedExpenseCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedLaborCost") )
        {
            if ( obj.isNull("Baseline1PlannedLaborCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "Baseline1PlannedLaborCost", obj.getBaseline1PlannedLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedLaborUnits") )
        {
            if ( obj.isNull("Baseline1PlannedLaborUnits") )
            {
                writeNilElement(out, indent, "Baseline1PlannedLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "Baseline1PlannedLaborUnits", obj.getBaseline1PlannedLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedMaterialCost") )
        {
            if ( obj.isNull("Baseline1PlannedMaterialCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "Baseline1PlannedMaterialCost", obj.getBaseline1PlannedMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedNonLaborCost") )
        {
            if ( obj.isNull("Baseline1PlannedNonLaborCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedNonLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "Baseline1PlannedNonLaborCost", obj.getBaseline1PlannedNonLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1PlannedNonLaborUnits") )
        {
            if ( obj.isNull("Baseline1PlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "Baseline1PlannedNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "Baseline1PlannedNonLaborUnits", obj.getBaseline1PlannedNonLaborUnits(), lineSeparator);
            }
        }

        // Baseline1 carries a planned total cost but no planned total units. There is no
        // Baseline1PlannedTotalUnits check, and the static array has no such name either.
        if ( fieldNames.contains("Baseline1PlannedTotalCost") )
        {
            if ( obj.isNull("Baseline1PlannedTotalCost") )
            {
                writeNilElement(out, indent, "Baseline1PlannedTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "Baseline1PlannedTotalCost", obj.getBaseline1PlannedTotalCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Baseline1StartDate") )
        {
            if ( obj.isNull("Baseline1StartDate") )
            {
                writeNilElement(out, indent, "Baseline1StartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "Baseline1StartDate", formatDateTime(obj.getBaseline1StartDate()), lineSeparator);
            }
        }

        // The order is alphabetical by element name. The "Baseline1..." entries sort before
        // "BaselineDuration" because the character '1' comes before 'D', and the static fieldNames
        // array follows the same order.
        if ( fieldNames.contains("BaselineDuration") )
        {
            if ( obj.isNull("BaselineDuration") )
            {
                writeNilElement(out, indent, "BaselineDuration", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "BaselineDuration", obj.getBaselineDuration(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselineFinishDate") )
        {
            if ( obj.isNull("BaselineFinishDate") )
            {
                writeNilElement(out, indent, "BaselineFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "BaselineFinishDate", formatDateTime(obj.getBaselineFinishDate()), lineSeparator);
            }
        }

        // Baseline planned duration is nil-checked, while the activity's own PlannedDuration
        // further down is written without a nil branch.
        if ( fieldNames.contains("BaselinePlannedDuration") )
        {
            if ( obj.isNull("BaselinePlannedDuration") )
            {
                writeNilElement(out, indent, "BaselinePlannedDuration", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "BaselinePlannedDuration", obj.getBaselinePlannedDuration(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedExpenseCost") )
        {
            if ( obj.isNull("BaselinePlannedExpenseCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BaselinePlannedExpenseCost", obj.getBaselinePlannedExpenseCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedLaborCost") )
        {
            if ( obj.isNull("BaselinePlannedLaborCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BaselinePlannedLaborCost", obj.getBaselinePlannedLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedLaborUnits") )
        {
            if ( obj.isNull("BaselinePlannedLaborUnits") )
            {
                writeNilElement(out, indent, "BaselinePlannedLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "BaselinePlannedLaborUnits", obj.getBaselinePlannedLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedMaterialCost") )
        {
            if ( obj.isNull("BaselinePlannedMaterialCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BaselinePlannedMaterialCost", obj.getBaselinePlannedMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedNonLaborCost") )
        {
            if ( obj.isNull("BaselinePlannedNonLaborCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedNonLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BaselinePlannedNonLaborCost", obj.getBaselinePlannedNonLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedNonLaborUnits") )
        {
            if ( obj.isNull("BaselinePlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "BaselinePlannedNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "BaselinePlannedNonLaborUnits", obj.getBaselinePlannedNonLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("BaselinePlannedTotalCost") )
        {
            if ( obj.isNull("BaselinePlannedTotalCost") )
            {
                writeNilElement(out, indent, "BaselinePlannedTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BaselinePlannedTotalCost", obj.getBaselinePlannedTotalCost(), lineSeparator);
            }
        }

        // BaselineStartDate goes through formatDateTime like every other nil-checked date. It
        // closes the Baseline group just before BudgetAtCompletion.
        if ( fieldNames.contains("BaselineStartDate") )
        {
            if ( obj.isNull("BaselineStartDate") )
            {
                writeNilElement(out, indent, "BaselineStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "BaselineStartDate", formatDateTime(obj.getBaselineStartDate()), lineSeparator);
            }
        }

        // BudgetAtCompletion is a nil-checked cost. It sorts after the Baseline group because "Bu"
        // follows "Ba".
        if ( fieldNames.contains("BudgetAtCompletion") )
        {
            if ( obj.isNull("BudgetAtCompletion") )
            {
                writeNilElement(out, indent, "BudgetAtCompletion", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "BudgetAtCompletion", obj.getBudgetAtCompletion(), lineSeparator);
            }
        }

        // Text fields go to writeStringElement exactly as the getter returns them, with no
        // formatDateTime step. Only date getters pass through that formatter.
        if ( fieldNames.contains("CalendarName") )
        {
            if ( obj.isNull("CalendarName") )
            {
                writeNilElement(out, indent, "CalendarName", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "CalendarName", obj.getCalendarName(), lineSeparator);
            }
        }

        // Object-id references use writeObjectIdElement. CalendarObjectId, ObjectId and
        // ProjectObjectId have no nil branch. PrimaryResourceObjectId and WBSObjectId check isNull
        // first and may print nil.
        if ( fieldNames.contains("CalendarObjectId") )
        {
            writeObjectIdElement(out, indent, "CalendarObjectId", obj.getCalendarObjectId(), lineSeparator);
        }

        // Percentages use writePercentElement rather than writeDoubleElement, so all of them are
        // printed by one writer of their own. PhysicalPercentComplete is the only percent field
        // below written without an isNull check.
        if ( fieldNames.contains("CostPercentComplete") )
        {
            if ( obj.isNull("CostPercentComplete") )
            {
                writeNilElement(out, indent, "CostPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "CostPercentComplete", obj.getCostPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("CostPercentOfPlanned") )
        {
            if ( obj.isNull("CostPercentOfPlanned") )
            {
                writeNilElement(out, indent, "CostPercentOfPlanned", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "CostPercentOfPlanned", obj.getCostPercentOfPlanned(), lineSeparator);
            }
        }

        // Index and ratio fields use writeDoubleElement, separate from the cost and percent
        // writers. EstimatedWeight uses it too, but without a nil branch.
        if ( fieldNames.contains("CostPerformanceIndex") )
        {
            if ( obj.isNull("CostPerformanceIndex") )
            {
                writeNilElement(out, indent, "CostPerformanceIndex", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "CostPerformanceIndex", obj.getCostPerformanceIndex(), lineSeparator);
            }
        }

        if ( fieldNames.contains("CostPerformanceIndexLaborUnits") )
        {
            if ( obj.isNull("CostPerformanceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "CostPerformanceIndexLaborUnits", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "CostPerformanceIndexLaborUnits", obj.getCostPerformanceIndexLaborUnits(), lineSeparator);
            }
        }

        // CostVariance is a cost, while CostVarianceIndex just below is a double and
        // CostVarianceLaborUnits is a unit quantity. The three share a prefix but take three
        // different writers.
        if ( fieldNames.contains("CostVariance") )
        {
            if ( obj.isNull("CostVariance") )
            {
                writeNilElement(out, indent, "CostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "CostVariance", obj.getCostVariance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("CostVarianceIndex") )
        {
            if ( obj.isNull("CostVarianceIndex") )
            {
                writeNilElement(out, indent, "CostVarianceIndex", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "CostVarianceIndex", obj.getCostVarianceIndex(), lineSeparator);
            }
        }

        if ( fieldNames.contains("CostVarianceIndexLaborUnits") )
        {
            if ( obj.isNull("CostVarianceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "CostVarianceIndexLaborUnits", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "CostVarianceIndexLaborUnits", obj.getCostVarianceIndexLaborUnits(), lineSeparator);
            }
        }

        // Although it sits among the cost-variance fields, this one is a unit quantity and goes to
        // writeUnitElement. The writer is chosen per field, not by name prefix, so a moved or
        // copied block must keep its own writer.
        if ( fieldNames.contains("CostVarianceLaborUnits") )
        {
            if ( obj.isNull("CostVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "CostVarianceLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "CostVarianceLaborUnits", obj.getCostVarianceLaborUnits(), lineSeparator);
            }
        }

        // CreateDate goes through formatDateTime, while CreateUser below is text printed as
        // returned. LastUpdateDate and LastUpdateUser are paired the same way.
        if ( fieldNames.contains("CreateDate") )
        {
            if ( obj.isNull("CreateDate") )
            {
                writeNilElement(out, indent, "CreateDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "CreateDate", formatDateTime(obj.getCreateDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("CreateUser") )
        {
            if ( obj.isNull("CreateUser") )
            {
                writeNilElement(out, indent, "CreateUser", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "CreateUser", obj.getCreateUser(), lineSeparator);
            }
        }

        // DataDate is an ordinary nil-checked date on the activity. It goes through the same
        // formatDateTime step as the schedule dates.
        if ( fieldNames.contains("DataDate") )
        {
            if ( obj.isNull("DataDate") )
            {
                writeNilElement(out, indent, "DataDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "DataDate", formatDateTime(obj.getDataDate()), lineSeparator);
            }
        }

        // The "1" variance fields, such as Duration1Variance here, sit alphabetically before their
        // unnumbered partners like DurationVariance, because '1' sorts before letters.
        if ( fieldNames.contains("Duration1Variance") )
        {
            if ( obj.isNull("Duration1Variance") )
            {
                writeNilElement(out, indent, "Duration1Variance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "Duration1Variance", obj.getDuration1Variance(), lineSeparator);
            }
        }

        // Two percent fields for duration are printed next to each other, each with its own nil
        // branch, so one can be nil while the other has a value.
        if ( fieldNames.contains("DurationPercentComplete") )
        {
            if ( obj.isNull("DurationPercentComplete") )
            {
                writeNilElement(out, indent, "DurationPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "DurationPercentComplete", obj.getDurationPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("DurationPercentOfPlanned") )
        {
            if ( obj.isNull("DurationPercentOfPlanned") )
            {
                writeNilElement(out, indent, "DurationPercentOfPlanned", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "DurationPercentOfPlanned", obj.getDurationPercentOfPlanned(), lineSeparator);
            }
        }

        // Written unconditionally and reduced with intValue(), so the element holds the integer
        // value of the returned object. There is no isNull guard, so getDurationType must return
        // an object here; calling intValue() on null throws NullPointerException.
        if ( fieldNames.contains("DurationType") )
        {
            writeIntElement(out, indent, "DurationType", obj.getDurationType().intValue(), lineSeparator);
        }

        if ( fieldNames.contains("DurationVariance") )
        {
            if ( obj.isNull("DurationVariance") )
            {
                writeNilElement(out, indent, "DurationVariance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "DurationVariance", obj.getDurationVariance(), lineSeparator);
            }
        }

        // The early, late and remaining schedule dates are each nil-checked and formatted on their
        // own. Requesting EarlyFinishDate does not print EarlyStartDate.
        if ( fieldNames.contains("EarlyFinishDate") )
        {
            if ( obj.isNull("EarlyFinishDate") )
            {
                writeNilElement(out, indent, "EarlyFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "EarlyFinishDate", formatDateTime(obj.getEarlyFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("EarlyStartDate") )
        {
            if ( obj.isNull("EarlyStartDate") )
            {
                writeNilElement(out, indent, "EarlyStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "EarlyStartDate", formatDateTime(obj.getEarlyStartDate()), lineSeparator);
            }
        }

        // The earned-value and estimate fields come in cost and labor-unit pairs. Each half is
        // requested and nil-checked on its own and goes to writeCostElement or writeUnitElement
        // according to its kind.
        if ( fieldNames.contains("EarnedValueCost") )
        {
            if ( obj.isNull("EarnedValueCost") )
            {
                writeNilElement(out, indent, "EarnedValueCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "EarnedValueCost", obj.getEarnedValueCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("EarnedValueLaborUnits") )
        {
            if ( obj.isNull("EarnedValueLaborUnits") )
            {
                writeNilElement(out, indent, "EarnedValueLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "EarnedValueLaborUnits", obj.getEarnedValueLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("EstimateAtCompletionCost") )
        {
            if ( obj.isNull("EstimateAtCompletionCost") )
            {
                writeNilElement(out, indent, "EstimateAtCompletionCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "EstimateAtCompletionCost", obj.getEstimateAtCompletionCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("EstimateAtCompletionLaborUnits") )
        {
            if ( obj.isNull("EstimateAtCompletionLaborUnits") )
            {
                writeNilElement(out, indent, "EstimateAtCompletionLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "EstimateAtCompletionLaborUnits", obj.getEstimateAtCompletionLaborUnits(), lineSeparator);
            }
        }

        // EstimateToComplete has no "Cost" suffix but is still printed through writeCostElement.
        // Its labor-unit partner below uses writeUnitElement.
        if ( fieldNames.contains("EstimateToComplete") )
        {
            if ( obj.isNull("EstimateToComplete") )
            {
                writeNilElement(out, indent, "EstimateToComplete", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "EstimateToComplete", obj.getEstimateToComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("EstimateToCompleteLaborUnits") )
        {
            if ( obj.isNull("EstimateToCompleteLaborUnits") )
            {
                writeNilElement(out, indent, "EstimateToCompleteLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "EstimateToCompleteLaborUnits", obj.getEstimateToCompleteLaborUnits(), lineSeparator);
            }
        }

        // EstimatedWeight is the only double field here written with no nil branch.
        // writeDoubleElement always receives getEstimatedWeight's result when this field is
        // requested.
        if ( fieldNames.contains("EstimatedWeight") )
        {
            writeDoubleElement(out, indent, "EstimatedWeight", obj.getEstimatedWeight(), lineSeparator);
        }

        // ExpectedFinishDate sorts after EstimatedWeight because "Exp" comes after "Est". It is a
        // nil-checked date like the rest.
        if ( fieldNames.contains("ExpectedFinishDate") )
        {
            if ( obj.isNull("ExpectedFinishDate") )
            {
                writeNilElement(out, indent, "ExpectedFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ExpectedFinishDate", formatDateTime(obj.getExpectedFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("ExpenseCost1Variance") )
        {
            if ( obj.isNull("ExpenseCost1Variance") )
            {
                writeNilElement(out, indent, "ExpenseCost1Variance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ExpenseCost1Variance", obj.getExpenseCost1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ExpenseCostPercentComplete") )
        {
            if ( obj.isNull("ExpenseCostPercentComplete") )
            {
                writeNilElement(out, indent, "ExpenseCostPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "ExpenseCostPercentComplete", obj.getExpenseCostPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ExpenseCostVariance") )
        {
            if ( obj.isNull("ExpenseCostVariance") )
            {
                writeNilElement(out, indent, "ExpenseCostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ExpenseCostVariance", obj.getExpenseCostVariance(), lineSeparator);
            }
        }

        // The external early-start and late-finish dates are independent requests, each
        // nil-checked and formatted on its own.
        if ( fieldNames.contains("ExternalEarlyStartDate") )
        {
            if ( obj.isNull("ExternalEarlyStartDate") )
            {
                writeNilElement(out, indent, "ExternalEarlyStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ExternalEarlyStartDate", formatDateTime(obj.getExternalEarlyStartDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("ExternalLateFinishDate") )
        {
            if ( obj.isNull("ExternalLateFinishDate") )
            {
                writeNilElement(out, indent, "ExternalLateFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ExternalLateFinishDate", formatDateTime(obj.getExternalLateFinishDate()), lineSeparator);
            }
        }

        // Feedback is free text, nil-checked and printed as returned. IsNewFeedback further down
        // is a separate boolean with no nil branch.
        if ( fieldNames.contains("Feedback") )
        {
            if ( obj.isNull("Feedback") )
            {
                writeNilElement(out, indent, "Feedback", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "Feedback", obj.getFeedback(), lineSeparator);
            }
        }

        // FinishDate has no nil branch, so formatDateTime always receives getFinishDate's result
        // when this field is requested. PlannedStartDate, PlannedFinishDate and StartDate are
        // handled the same way; every other date field is nil-checked.
        if ( fieldNames.contains("FinishDate") )
        {
            writeStringElement(out, indent, "FinishDate", formatDateTime(obj.getFinishDate()), lineSeparator);
        }

        // Date variances are durations, not dates. They go to writeDurationElement and skip
        // formatDateTime, so they are printed like ActualDuration rather than like FinishDate.
        if ( fieldNames.contains("FinishDate1Variance") )
        {
            if ( obj.isNull("FinishDate1Variance") )
            {
                writeNilElement(out, indent, "FinishDate1Variance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "FinishDate1Variance", obj.getFinishDate1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("FinishDateVariance") )
        {
            if ( obj.isNull("FinishDateVariance") )
            {
                writeNilElement(out, indent, "FinishDateVariance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "FinishDateVariance", obj.getFinishDateVariance(), lineSeparator);
            }
        }

        // FloatPath and FloatPathOrder are nil-checked and passed to writeIntElement without
        // intValue(). Compare DurationType, which needs an explicit intValue() call.
        if ( fieldNames.contains("FloatPath") )
        {
            if ( obj.isNull("FloatPath") )
            {
                writeNilElement(out, indent, "FloatPath", lineSeparator);
            }                       
            else
            {
                writeIntElement(out, indent, "FloatPath", obj.getFloatPath(), lineSeparator);
            }
        }

        if ( fieldNames.contains("FloatPathOrder") )
        {
            if ( obj.isNull("FloatPathOrder") )
            {
                writeNilElement(out, indent, "FloatPathOrder", lineSeparator);
            }                       
            else
            {
                writeIntElement(out, indent, "FloatPathOrder", obj.getFloatPathOrder(), lineSeparator);
            }
        }

        // FreeFloat is a duration, nil-checked like TotalFloat and RemainingFloat further down.
        if ( fieldNames.contains("FreeFloat") )
        {
            if ( obj.isNull("FreeFloat") )
            {
                writeNilElement(out, indent, "FreeFloat", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "FreeFloat", obj.getFreeFloat(), lineSeparator);
            }
        }

        // GUID is the one field that ignores isNull. It treats both null and an empty string as
        // missing: a getGUID() result of null or "" prints a nil element, and any other text is
        // printed as is. The getter is called a second time for the write, so the printed value is
        // whatever that second call returns.
        if ( fieldNames.contains("GUID") )
        {
            String value = obj.getGUID();
            
            if ( value == null || value.length() == 0 )
            {
                writeNilElement(out, indent, "GUID", lineSeparator);
            }
            else
            {   
                writeStringElement(out, indent, "GUID", obj.getGUID(), lineSeparator);
            }
        }

        // HasFutureBucketData is a nil-checked boolean. Unlike AutoComputeActuals, it can print as
        // nil.
        if ( fieldNames.contains("HasFutureBucketData") )
        {
            if ( obj.isNull("HasFutureBucketData") )
            {
                writeNilElement(out, indent, "HasFutureBucketData", lineSeparator);
            }                       
            else
            {
                writeBooleanElement(out, indent, "HasFutureBucketData", obj.getHasFutureBucketData(), lineSeparator);
            }
        }

        // Id and Name are written unconditionally through writeStringElement. Unlike CalendarName
        // or WBSName there is no nil branch, so the element always carries the getter's result.
        if ( fieldNames.contains("Id") )
        {
            writeStringElement(out, indent, "Id", obj.getId(), lineSeparator);
        }

        if ( fieldNames.contains("IsBaseline") )
        {
            writeBooleanElement(out, indent, "IsBaseline", obj.getIsBaseline(), lineSeparator);
        }

        if ( fieldNames.contains("IsCritical") )
        {
            if ( obj.isNull("IsCritical") )
            {
                writeNilElement(out, indent, "IsCritical", lineSeparator);
            }                       
            else
            {
                writeBooleanElement(out, indent, "IsCritical", obj.getIsCritical(), lineSeparator);
            }
        }

        // IsCritical and IsLongestPath are nil-checked booleans, so a null on either prints nil
        // rather than a false value.
        if ( fieldNames.contains("IsLongestPath") )
        {
            if ( obj.isNull("IsLongestPath") )
            {
                writeNilElement(out, indent, "IsLongestPath", lineSeparator);
            }                       
            else
            {
                writeBooleanElement(out, indent, "IsLongestPath", obj.getIsLongestPath(), lineSeparator);
            }
        }

        // IsNewFeedback has no nil branch and always goes to writeBooleanElement with
        // getIsNewFeedback's value.
        if ( fieldNames.contains("IsNewFeedback") )
        {
            writeBooleanElement(out, indent, "IsNewFeedback", obj.getIsNewFeedback(), lineSeparator);
        }

        // The labor cost and labor units families each print a "1" variance, a percent complete
        // and a plain variance. They are kept apart by writer: cost, percent and unit.
        if ( fieldNames.contains("LaborCost1Variance") )
        {
            if ( obj.isNull("LaborCost1Variance") )
            {
                writeNilElement(out, indent, "LaborCost1Variance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "LaborCost1Variance", obj.getLaborCost1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LaborCostPercentComplete") )
        {
            if ( obj.isNull("LaborCostPercentComplete") )
            {
                writeNilElement(out, indent, "LaborCostPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "LaborCostPercentComplete", obj.getLaborCostPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LaborCostVariance") )
        {
            if ( obj.isNull("LaborCostVariance") )
            {
                writeNilElement(out, indent, "LaborCostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "LaborCostVariance", obj.getLaborCostVariance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LaborUnits1Variance") )
        {
            if ( obj.isNull("LaborUnits1Variance") )
            {
                writeNilElement(out, indent, "LaborUnits1Variance", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "LaborUnits1Variance", obj.getLaborUnits1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LaborUnitsPercentComplete") )
        {
            if ( obj.isNull("LaborUnitsPercentComplete") )
            {
                writeNilElement(out, indent, "LaborUnitsPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "LaborUnitsPercentComplete", obj.getLaborUnitsPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LaborUnitsVariance") )
        {
            if ( obj.isNull("LaborUnitsVariance") )
            {
                writeNilElement(out, indent, "LaborUnitsVariance", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "LaborUnitsVariance", obj.getLaborUnitsVariance(), lineSeparator);
            }
        }

        // LastUpdateDate goes through formatDateTime, and LastUpdateUser just below is text. Each
        // is nil-checked on its own.
        if ( fieldNames.contains("LastUpdateDate") )
        {
            if ( obj.isNull("LastUpdateDate") )
            {
                writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "LastUpdateDate", formatDateTime(obj.getLastUpdateDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("LastUpdateUser") )
        {
            if ( obj.isNull("LastUpdateUser") )
            {
                writeNilElement(out, indent, "LastUpdateUser", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
            }
        }

        if ( fieldNames.contains("LateFinishDate") )
        {
            if ( obj.isNull("LateFinishDate") )
            {
                writeNilElement(out, indent, "LateFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "LateFinishDate", formatDateTime(obj.getLateFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("LateStartDate") )
        {
            if ( obj.isNull("LateStartDate") )
            {
                writeNilElement(out, indent, "LateStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "LateStartDate", formatDateTime(obj.getLateStartDate()), lineSeparator);
            }
        }

        // Like DurationType, this value is reduced with intValue() and written without a nil
        // check, so the getter must not return null here. PercentCompleteType, ReviewStatus,
        // Status and Type use the same form. PrimaryConstraintType and SecondaryConstraintType
        // also call intValue(), but only after isNull reports false.
        if ( fieldNames.contains("LevelingPriority") )
        {
            writeIntElement(out, indent, "LevelingPriority", obj.getLevelingPriority().intValue(), lineSeparator);
        }

        // Material cost variances and percent complete follow the same three-part pattern as the
        // labor cost group, each field nil-checked.
        if ( fieldNames.contains("MaterialCost1Variance") )
        {
            if ( obj.isNull("MaterialCost1Variance") )
            {
                writeNilElement(out, indent, "MaterialCost1Variance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "MaterialCost1Variance", obj.getMaterialCost1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("MaterialCostPercentComplete") )
        {
            if ( obj.isNull("MaterialCostPercentComplete") )
            {
                writeNilElement(out, indent, "MaterialCostPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "MaterialCostPercentComplete", obj.getMaterialCostPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("MaterialCostVariance") )
        {
            if ( obj.isNull("MaterialCostVariance") )
            {
                writeNilElement(out, indent, "MaterialCostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "MaterialCostVariance", obj.getMaterialCostVariance(), lineSeparator);
            }
        }

        // Name is written without a nil branch, the same as Id. It sits between the material and
        // nonlabor groups because of the alphabetical order.
        if ( fieldNames.contains("Name") )
        {
            writeStringElement(out, indent, "Name", obj.getName(), lineSeparator);
        }

        if ( fieldNames.contains("NonLaborCost1Variance") )
        {
            if ( obj.isNull("NonLaborCost1Variance") )
            {
                writeNilElement(out, indent, "NonLaborCost1Variance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "NonLaborCost1Variance", obj.getNonLaborCost1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("NonLaborCostPercentComplete") )
        {
            if ( obj.isNull("NonLaborCostPercentComplete") )
            {
                writeNilElement(out, indent, "NonLaborCostPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "NonLaborCostPercentComplete", obj.getNonLaborCostPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("NonLaborCostVariance") )
        {
            if ( obj.isNull("NonLaborCostVariance") )
            {
                writeNilElement(out, indent, "NonLaborCostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "NonLaborCostVariance", obj.getNonLaborCostVariance(), lineSeparator);
            }
        }

        // The nonlabor unit fields match the labor unit fields: a "1" variance and a plain
        // variance through writeUnitElement, and a percent through writePercentElement.
        if ( fieldNames.contains("NonLaborUnits1Variance") )
        {
            if ( obj.isNull("NonLaborUnits1Variance") )
            {
                writeNilElement(out, indent, "NonLaborUnits1Variance", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "NonLaborUnits1Variance", obj.getNonLaborUnits1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("NonLaborUnitsPercentComplete") )
        {
            if ( obj.isNull("NonLaborUnitsPercentComplete") )
            {
                writeNilElement(out, indent, "NonLaborUnitsPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "NonLaborUnitsPercentComplete", obj.getNonLaborUnitsPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("NonLaborUnitsVariance") )
        {
            if ( obj.isNull("NonLaborUnitsVariance") )
            {
                writeNilElement(out, indent, "NonLaborUnitsVariance", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "NonLaborUnitsVariance", obj.getNonLaborUnitsVariance(), lineSeparator);
            }
        }

        // NotesToResources is nil-checked text, printed as returned by the getter.
        if ( fieldNames.contains("NotesToResources") )
        {
            if ( obj.isNull("NotesToResources") )
            {
                writeNilElement(out, indent, "NotesToResources", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "NotesToResources", obj.getNotesToResources(), lineSeparator);
            }
        }

        // The same id that getObjectId returns is printed here, but only when "ObjectId" is in the
        // requested set. This method does not add it on its own.
        if ( fieldNames.contains("ObjectId") )
        {
            writeObjectIdElement(out, indent, "ObjectId", obj.getObjectId(), lineSeparator);
        }

        // PercentComplete is nil-checked, unlike PhysicalPercentComplete a few checks below, which
        // is passed to writePercentElement unconditionally.
        if ( fieldNames.contains("PercentComplete") )
        {
            if ( obj.isNull("PercentComplete") )
            {
                writeNilElement(out, indent, "PercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "PercentComplete", obj.getPercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PercentCompleteType") )
        {
            writeIntElement(out, indent, "PercentCompleteType", obj.getPercentCompleteType().intValue(), lineSeparator);
        }

        if ( fieldNames.contains("PerformancePercentComplete") )
        {
            if ( obj.isNull("PerformancePercentComplete") )
            {
                writeNilElement(out, indent, "PerformancePercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "PerformancePercentComplete", obj.getPerformancePercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PhysicalPercentComplete") )
        {
            writePercentElement(out, indent, "PhysicalPercentComplete", obj.getPhysicalPercentComplete(), lineSeparator);
        }

        // Written unconditionally, whereas RemainingDuration and ActualDuration are nil-checked.
        // writeDurationElement always gets getPlannedDuration's value here.
        if ( fieldNames.contains("PlannedDuration") )
        {
            writeDurationElement(out, indent, "PlannedDuration", obj.getPlannedDuration(), lineSeparator);
        }

        // The planned cost fields mix both forms. PlannedExpenseCost, PlannedMaterialCost and
        // PlannedTotalCost are nil-checked, while PlannedLaborCost and PlannedNonLaborCost are
        // not.
        if ( fieldNames.contains("PlannedExpenseCost") )
        {
            if ( obj.isNull("PlannedExpenseCost") )
            {
                writeNilElement(out, indent, "PlannedExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "PlannedExpenseCost", obj.getPlannedExpenseCost(), lineSeparator);
            }
        }

        // The planned finish and start dates have no nil branch, so formatDateTime always receives
        // their getters' values when requested.
        if ( fieldNames.contains("PlannedFinishDate") )
        {
            writeStringElement(out, indent, "PlannedFinishDate", formatDateTime(obj.getPlannedFinishDate()), lineSeparator);
        }

        if ( fieldNames.contains("PlannedLaborCost") )
        {
            writeCostElement(out, indent, "PlannedLaborCost", obj.getPlannedLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("PlannedLaborUnits") )
        {
            if ( obj.isNull("PlannedLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "PlannedLaborUnits", obj.getPlannedLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PlannedMaterialCost") )
        {
            if ( obj.isNull("PlannedMaterialCost") )
            {
                writeNilElement(out, indent, "PlannedMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "PlannedMaterialCost", obj.getPlannedMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PlannedNonLaborCost") )
        {
            writeCostElement(out, indent, "PlannedNonLaborCost", obj.getPlannedNonLaborCost(), lineSeparator);
        }

        if ( fieldNames.contains("PlannedNonLaborUnits") )
        {
            if ( obj.isNull("PlannedNonLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "PlannedNonLaborUnits", obj.getPlannedNonLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PlannedStartDate") )
        {
            writeStringElement(out, indent, "PlannedStartDate", formatDateTime(obj.getPlannedStartDate()), lineSeparator);
        }

        // PlannedTotalCost is nil-checked. It sorts after PlannedStartDate because "T" follows
        // "S".
        if ( fieldNames.contains("PlannedTotalCost") )
        {
            if ( obj.isNull("PlannedTotalCost") )
            {
                writeNilElement(out, indent, "PlannedTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "PlannedTotalCost", obj.getPlannedTotalCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PlannedTotalUnits") )
        {
            if ( obj.isNull("PlannedTotalUnits") )
            {
                writeNilElement(out, indent, "PlannedTotalUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "PlannedTotalUnits", obj.getPlannedTotalUnits(), lineSeparator);
            }
        }

        // The planned-value fields pair a cost with labor units, and each goes to its own writer
        // after its own nil check.
        if ( fieldNames.contains("PlannedValueCost") )
        {
            if ( obj.isNull("PlannedValueCost") )
            {
                writeNilElement(out, indent, "PlannedValueCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "PlannedValueCost", obj.getPlannedValueCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PlannedValueLaborUnits") )
        {
            if ( obj.isNull("PlannedValueLaborUnits") )
            {
                writeNilElement(out, indent, "PlannedValueLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "PlannedValueLaborUnits", obj.getPlannedValueLaborUnits(), lineSeparator);
            }
        }

        // The constraint date and type are handled separately. Each has its own request check and
        // nil branch, so requesting only PrimaryConstraintType prints that element alone, without
        // the date.
        if ( fieldNames.contains("PrimaryConstraintDate") )
        {
            if ( obj.isNull("PrimaryConstraintDate") )
            {
                writeNilElement(out, indent, "PrimaryConstraintDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "PrimaryConstraintDate", formatDateTime(obj.getPrimaryConstraintDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("PrimaryConstraintType") )
        {
            if ( obj.isNull("PrimaryConstraintType") )
            {
                writeNilElement(out, indent, "PrimaryConstraintType", lineSeparator);
            }                       
            else
            {
                // intValue() is called only after isNull reports false, so a null constraint type
                // prints a nil element instead of reaching intValue().
                writeIntElement(out, indent, "PrimaryConstraintType", obj.getPrimaryConstraintType().intValue(), lineSeparator);
            }
        }

        // The three primary-resource fields are separate requests. Asking for PrimaryResourceName
        // does not bring in its Id or ObjectId, and each can be nil on its own.
        if ( fieldNames.contains("PrimaryResourceId") )
        {
            if ( obj.isNull("PrimaryResourceId") )
            {
                writeNilElement(out, indent, "PrimaryResourceId", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "PrimaryResourceId", obj.getPrimaryResourceId(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PrimaryResourceName") )
        {
            if ( obj.isNull("PrimaryResourceName") )
            {
                writeNilElement(out, indent, "PrimaryResourceName", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "PrimaryResourceName", obj.getPrimaryResourceName(), lineSeparator);
            }
        }

        if ( fieldNames.contains("PrimaryResourceObjectId") )
        {
            if ( obj.isNull("PrimaryResourceObjectId") )
            {
                writeNilElement(out, indent, "PrimaryResourceObjectId", lineSeparator);
            }                       
            else
            {
                writeObjectIdElement(out, indent, "PrimaryResourceObjectId", obj.getPrimaryResourceObjectId(), lineSeparator);
            }
        }

        // ProjectId is nil-checked text, while ProjectObjectId just below is written without a nil
        // branch.
        if ( fieldNames.contains("ProjectId") )
        {
            if ( obj.isNull("ProjectId") )
            {
                writeNilElement(out, indent, "ProjectId", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ProjectId", obj.getProjectId(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ProjectObjectId") )
        {
            writeObjectIdElement(out, indent, "ProjectObjectId", obj.getProjectObjectId(), lineSeparator);
        }

        if ( fieldNames.contains("RemainingDuration") )
        {
            if ( obj.isNull("RemainingDuration") )
            {
                writeNilElement(out, indent, "RemainingDuration", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "RemainingDuration", obj.getRemainingDuration(), lineSeparator);
            }
        }

        // Each remaining early and late date is nil-checked and formatted on its own. Requesting
        // RemainingEarlyFinishDate alone prints just that element.
        if ( fieldNames.contains("RemainingEarlyFinishDate") )
        {
            if ( obj.isNull("RemainingEarlyFinishDate") )
            {
                writeNilElement(out, indent, "RemainingEarlyFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "RemainingEarlyFinishDate", formatDateTime(obj.getRemainingEarlyFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingEarlyStartDate") )
        {
            if ( obj.isNull("RemainingEarlyStartDate") )
            {
                writeNilElement(out, indent, "RemainingEarlyStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "RemainingEarlyStartDate", formatDateTime(obj.getRemainingEarlyStartDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingExpenseCost") )
        {
            if ( obj.isNull("RemainingExpenseCost") )
            {
                writeNilElement(out, indent, "RemainingExpenseCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "RemainingExpenseCost", obj.getRemainingExpenseCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingFloat") )
        {
            if ( obj.isNull("RemainingFloat") )
            {
                writeNilElement(out, indent, "RemainingFloat", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "RemainingFloat", obj.getRemainingFloat(), lineSeparator);
            }
        }

        // RemainingLaborCost is nil-checked, unlike the actual, at-completion and planned labor
        // costs, which are written unconditionally.
        if ( fieldNames.contains("RemainingLaborCost") )
        {
            if ( obj.isNull("RemainingLaborCost") )
            {
                writeNilElement(out, indent, "RemainingLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "RemainingLaborCost", obj.getRemainingLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingLaborUnits") )
        {
            if ( obj.isNull("RemainingLaborUnits") )
            {
                writeNilElement(out, indent, "RemainingLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "RemainingLaborUnits", obj.getRemainingLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingLateFinishDate") )
        {
            if ( obj.isNull("RemainingLateFinishDate") )
            {
                writeNilElement(out, indent, "RemainingLateFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "RemainingLateFinishDate", formatDateTime(obj.getRemainingLateFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingLateStartDate") )
        {
            if ( obj.isNull("RemainingLateStartDate") )
            {
                writeNilElement(out, indent, "RemainingLateStartDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "RemainingLateStartDate", formatDateTime(obj.getRemainingLateStartDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingMaterialCost") )
        {
            if ( obj.isNull("RemainingMaterialCost") )
            {
                writeNilElement(out, indent, "RemainingMaterialCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "RemainingMaterialCost", obj.getRemainingMaterialCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingNonLaborCost") )
        {
            if ( obj.isNull("RemainingNonLaborCost") )
            {
                writeNilElement(out, indent, "RemainingNonLaborCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "RemainingNonLaborCost", obj.getRemainingNonLaborCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingNonLaborUnits") )
        {
            if ( obj.isNull("RemainingNonLaborUnits") )
            {
                writeNilElement(out, indent, "RemainingNonLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "RemainingNonLaborUnits", obj.getRemainingNonLaborUnits(), lineSeparator);
            }
        }

        // RemainingTotalCost and RemainingTotalUnits close the remaining group. Both are
        // nil-checked and go to the cost and unit writers respectively.
        if ( fieldNames.contains("RemainingTotalCost") )
        {
            if ( obj.isNull("RemainingTotalCost") )
            {
                writeNilElement(out, indent, "RemainingTotalCost", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "RemainingTotalCost", obj.getRemainingTotalCost(), lineSeparator);
            }
        }

        if ( fieldNames.contains("RemainingTotalUnits") )
        {
            if ( obj.isNull("RemainingTotalUnits") )
            {
                writeNilElement(out, indent, "RemainingTotalUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "RemainingTotalUnits", obj.getRemainingTotalUnits(), lineSeparator);
            }
        }

        // ResumeDate and SuspendDate are both nil-checked dates. They sit far apart in the output
        // only because of the alphabetical order.
        if ( fieldNames.contains("ResumeDate") )
        {
            if ( obj.isNull("ResumeDate") )
            {
                writeNilElement(out, indent, "ResumeDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ResumeDate", formatDateTime(obj.getResumeDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("ReviewFinishDate") )
        {
            if ( obj.isNull("ReviewFinishDate") )
            {
                writeNilElement(out, indent, "ReviewFinishDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "ReviewFinishDate", formatDateTime(obj.getReviewFinishDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("ReviewStatus") )
        {
            writeIntElement(out, indent, "ReviewStatus", obj.getReviewStatus().intValue(), lineSeparator);
        }

        // SchedulePercentComplete is a nil-checked percent and goes to writePercentElement, unlike
        // the schedule index fields after it, which use writeDoubleElement.
        if ( fieldNames.contains("SchedulePercentComplete") )
        {
            if ( obj.isNull("SchedulePercentComplete") )
            {
                writeNilElement(out, indent, "SchedulePercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "SchedulePercentComplete", obj.getSchedulePercentComplete(), lineSeparator);
            }
        }

        if ( fieldNames.contains("SchedulePerformanceIndex") )
        {
            if ( obj.isNull("SchedulePerformanceIndex") )
            {
                writeNilElement(out, indent, "SchedulePerformanceIndex", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "SchedulePerformanceIndex", obj.getSchedulePerformanceIndex(), lineSeparator);
            }
        }

        if ( fieldNames.contains("SchedulePerformanceIndexLaborUnits") )
        {
            if ( obj.isNull("SchedulePerformanceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "SchedulePerformanceIndexLaborUnits", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "SchedulePerformanceIndexLaborUnits", obj.getSchedulePerformanceIndexLaborUnits(), lineSeparator);
            }
        }

        // ScheduleVariance is printed as a cost through writeCostElement, while
        // ScheduleVarianceLaborUnits below goes to writeUnitElement. The writer is chosen per
        // field.
        if ( fieldNames.contains("ScheduleVariance") )
        {
            if ( obj.isNull("ScheduleVariance") )
            {
                writeNilElement(out, indent, "ScheduleVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "ScheduleVariance", obj.getScheduleVariance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceIndex") )
        {
            if ( obj.isNull("ScheduleVarianceIndex") )
            {
                writeNilElement(out, indent, "ScheduleVarianceIndex", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "ScheduleVarianceIndex", obj.getScheduleVarianceIndex(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceIndexLaborUnits") )
        {
            if ( obj.isNull("ScheduleVarianceIndexLaborUnits") )
            {
                writeNilElement(out, indent, "ScheduleVarianceIndexLaborUnits", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "ScheduleVarianceIndexLaborUnits", obj.getScheduleVarianceIndexLaborUnits(), lineSeparator);
            }
        }

        if ( fieldNames.contains("ScheduleVarianceLaborUnits") )
        {
            if ( obj.isNull("ScheduleVarianceLaborUnits") )
            {
                writeNilElement(out, indent, "ScheduleVarianceLaborUnits", lineSeparator);
            }                       
            else
            {
                writeUnitElement(out, indent, "ScheduleVarianceLaborUnits", obj.getScheduleVarianceLaborUnits(), lineSeparator);
            }
        }

        // The secondary constraint pair follows the same pattern as the primary pair: a
        // nil-checked date, then a type that calls intValue() only when it is not null.
        if ( fieldNames.contains("SecondaryConstraintDate") )
        {
            if ( obj.isNull("SecondaryConstraintDate") )
            {
                writeNilElement(out, indent, "SecondaryConstraintDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "SecondaryConstraintDate", formatDateTime(obj.getSecondaryConstraintDate()), lineSeparator);
            }
        }

        if ( fieldNames.contains("SecondaryConstraintType") )
        {
            if ( obj.isNull("SecondaryConstraintType") )
            {
                writeNilElement(out, indent, "SecondaryConstraintType", lineSeparator);
            }                       
            else
            {
                writeIntElement(out, indent, "SecondaryConstraintType", obj.getSecondaryConstraintType().intValue(), lineSeparator);
            }
        }

        if ( fieldNames.contains("StartDate") )
        {
            writeStringElement(out, indent, "StartDate", formatDateTime(obj.getStartDate()), lineSeparator);
        }

        // The start date variances, like the finish date variances, are durations and go through
        // writeDurationElement, not formatDateTime.
        if ( fieldNames.contains("StartDate1Variance") )
        {
            if ( obj.isNull("StartDate1Variance") )
            {
                writeNilElement(out, indent, "StartDate1Variance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "StartDate1Variance", obj.getStartDate1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("StartDateVariance") )
        {
            if ( obj.isNull("StartDateVariance") )
            {
                writeNilElement(out, indent, "StartDateVariance", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "StartDateVariance", obj.getStartDateVariance(), lineSeparator);
            }
        }

        // Status is written unconditionally with intValue(), so the getter must return an object
        // whenever Status is requested.
        if ( fieldNames.contains("Status") )
        {
            writeIntElement(out, indent, "Status", obj.getStatus().intValue(), lineSeparator);
        }

        if ( fieldNames.contains("SuspendDate") )
        {
            if ( obj.isNull("SuspendDate") )
            {
                writeNilElement(out, indent, "SuspendDate", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "SuspendDate", formatDateTime(obj.getSuspendDate()), lineSeparator);
            }
        }

        // ToCompletePerformanceIndex is the last double field in the order, nil-checked like the
        // other indices.
        if ( fieldNames.contains("ToCompletePerformanceIndex") )
        {
            if ( obj.isNull("ToCompletePerformanceIndex") )
            {
                writeNilElement(out, indent, "ToCompletePerformanceIndex", lineSeparator);
            }                       
            else
            {
                writeDoubleElement(out, indent, "ToCompletePerformanceIndex", obj.getToCompletePerformanceIndex(), lineSeparator);
            }
        }

        // The total cost variances close the cost-variance fields, and each goes to
        // writeCostElement after its own nil check.
        if ( fieldNames.contains("TotalCost1Variance") )
        {
            if ( obj.isNull("TotalCost1Variance") )
            {
                writeNilElement(out, indent, "TotalCost1Variance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "TotalCost1Variance", obj.getTotalCost1Variance(), lineSeparator);
            }
        }

        if ( fieldNames.contains("TotalCostVariance") )
        {
            if ( obj.isNull("TotalCostVariance") )
            {
                writeNilElement(out, indent, "TotalCostVariance", lineSeparator);
            }                       
            else
            {
                writeCostElement(out, indent, "TotalCostVariance", obj.getTotalCostVariance(), lineSeparator);
            }
        }

        // The float values, TotalFloat here and FreeFloat and RemainingFloat above, are durations.
        // Each goes through writeDurationElement with its own nil branch.
        if ( fieldNames.contains("TotalFloat") )
        {
            if ( obj.isNull("TotalFloat") )
            {
                writeNilElement(out, indent, "TotalFloat", lineSeparator);
            }                       
            else
            {
                writeDurationElement(out, indent, "TotalFloat", obj.getTotalFloat(), lineSeparator);
            }
        }

        if ( fieldNames.contains("Type") )
        {
            writeIntElement(out, indent, "Type", obj.getType().intValue(), lineSeparator);
        }

        // UnitsPercentComplete is the last percent field printed. Its nil branch matches the other
        // percent fields except PhysicalPercentComplete.
        if ( fieldNames.contains("UnitsPercentComplete") )
        {
            if ( obj.isNull("UnitsPercentComplete") )
            {
                writeNilElement(out, indent, "UnitsPercentComplete", lineSeparator);
            }                       
            else
            {
                writePercentElement(out, indent, "UnitsPercentComplete", obj.getUnitsPercentComplete(), lineSeparator);
            }
        }

        // The WBS fields are the last group printed, matching the end of the static fieldNames
        // array. Each is nil-checked, and WBSObjectId goes to writeObjectIdElement rather than
        // writeStringElement.
        if ( fieldNames.contains("WBSCode") )
        {
            if ( obj.isNull("WBSCode") )
            {
                writeNilElement(out, indent, "WBSCode", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "WBSCode", obj.getWBSCode(), lineSeparator);
            }
        }

        if ( fieldNames.contains("WBSName") )
        {
            if ( obj.isNull("WBSName") )
            {
                writeNilElement(out, indent, "WBSName", lineSeparator);
            }                       
            else
            {
                writeStringElement(out, indent, "WBSName", obj.getWBSName(), lineSeparator);
            }
        }

        if ( fieldNames.contains("WBSObjectId") )
        {
            if ( obj.isNull("WBSObjectId") )
            {
                writeNilElement(out, indent, "WBSObjectId", lineSeparator);
            }                       
            else
            {
                writeObjectIdElement(out, indent, "WBSObjectId", obj.getWBSObjectId(), lineSeparator);
            }
        }
    }
   
    /**
     * Returns a new copy of the static fieldNames array, so callers can reorder or overwrite
     * entries without changing what getSupportedFields reports. The copy is shallow, which is
     * enough because String is immutable. The order is the declaration order, the same
     * alphabetical order writeBusinessObject uses.
     */
    public String[] getFieldNames()
    {   
        // The local array is not declared yet at this point, so the unqualified fieldNames still
        // means the static field. The next line then hides it with the local.
        int length = fieldNames.length;
        String[] fieldNames = new String[length];
        
        // Because the local now hides the static field, the source must be written as
        // ActivityExporter.fieldNames. An unqualified name would copy the new array of nulls onto
        // itself.
        System.arraycopy(ActivityExporter.fieldNames, 0, fieldNames, 0, 
            length);

        return fieldNames;
    }
    
    /**
     * Builds a new HashSet from the static fieldNames array on every call, so each caller gets its
     * own set to change freely. The set loses the array's order, and a duplicate name in the array
     * would collapse to one entry. The secondary names are not added, so
     * contains("UDFTypesAssigned") is false on the result.
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        Set<String> fieldSet = new HashSet<String>();
        
        // The static array is not hidden inside this method, so fieldNames here is that array.
        // Each of its names goes into the set once.
        for (int i = 0; i < fieldNames.length; i++)
        {
            fieldSet.add(fieldNames[i]);
        }
        
        return fieldSet;
    }
    
    /**
     * Copies the instance array secondaryFieldNames into a new array, so the returned array is
     * detached from this exporter. The local named fieldNames hides the static array only inside
     * this method, and the static array is not read here.
     */
    protected String[] getSecondaryFieldNames()
    {   
        int length = secondaryFieldNames.length;
        String[] fieldNames = new String[length];
        
        System.arraycopy(secondaryFieldNames, 0, fieldNames, 0, length);

        return fieldNames;
    }

    /**
     * The element name returned by getElementName. Because it is a static constant, every instance
     * uses "Activity".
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
     * Unlike fieldNames, this array is an instance field, so each exporter holds its own array of
     * these two names. They are kept apart from fieldNames, left out of getSupportedFields, and
     * have no branch in writeBusinessObject; this class hands them out only through
     * getSecondaryFieldNames.
     */
    private final String[] secondaryFieldNames = 
    {
        "ActivityCodeTypesAssigned",
        "UDFTypesAssigned"
    };    
}
