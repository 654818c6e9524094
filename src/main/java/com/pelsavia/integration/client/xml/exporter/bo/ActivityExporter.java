package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes the requested fields of one Activity as XML elements, using the write helpers inherited
 * from ActivityBaseExporter. EXPORT_FIELDS and the if-chain in exportFields must be kept in step.
 * A name listed in the array with no block writes nothing. A block with no array entry runs only
 * when a caller puts that name in the set anyway.
 */
public class ActivityExporter extends ActivityBaseExporter
{
    /**
     * Shared by all instances and returned unchanged by getBOName.
     */
    private static final String BONAME = "Activity";

    /**
     * Constructor
     * 
     * @param session the current session
     * @param sc the space character manager for formatting
     */
    public ActivityExporter(Session session, SpacingCache sc)
    {
        // Only the session and spacing cache are passed on. No preloaded maps are set by this
        // constructor.
        super(session, sc);
    }

    /**
     * Constructor
     * 
     * @param session the current session
     * @param sc the space character manager for formatting
     * @param hmUDFValue the preloaded UDF values
     * @param hmCodeAssignments the preloaded Code Assignments
     */
    public ActivityExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue, Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments)
    {
        // Java requires the delegating this() call to come first. The base exporter is set up with
        // the session and spacing cache before either preloaded map is handed over.
        this(session, sc);
        // The preloaded UDF values are keyed by ObjectId, the same kind of key getObjectId returns
        // for each activity.
        setUDFValueMap(hmUDFValue);
        // The code assignment map is keyed by ObjectId like the UDF map and is passed in the same
        // way, after the base setup.
        setCodeAssignmentMap(hmCodeAssignments);
    }

    /**
     * This method retrieves the IntegrationObjectId from the Object that is
     * being processed
     * 
     * @param bo the Object to retrieve the objectId for
     * 
     * @return IntegrationObjectId
     * 
     * @throws BusinessObjectException
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The caller must pass an Activity. Any other BusinessObject makes this cast throw
        // ClassCastException before any id is read.
        Activity activity = (Activity)bo;
        // This is the same getter that writes the ObjectId element in exportFields, so the id
        // returned here matches the one written for the record.
        return activity.getObjectId();
    }

    /**
     * Returns the fixed BONAME, so every instance reports the same business object name whatever
     * activity it is writing.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * This method processes the fields for Activity Object and writes the data values
     * for the fields into the file
     * 
     * @param ps the print stream to write to
     * @param bo the object for which the information should be written
     * @param fields the list of fields that are to be exported
     * @param strPadding the spaces to be added for formatting in the XML file
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
    {
        /**
         * Cast the business object to the type of object being handled
         */
        Activity activity = (Activity)bo;

        // Every field follows one pattern. A block runs only when the caller's set names the
        // field. Names in the set that no block matches are skipped without notice. Where isNull
        // is checked first, a null field goes to writeNilElement and its getter is never called,
        // so the element still appears in the output.
        if (fields.contains("AccountingVariance")) {
            if (activity.isNull("AccountingVariance")) {
                writeNilElement(ps, strPadding, "AccountingVariance", m_sLineSeparator);
            }
            else {
                // Every element of the record is written with the same strPadding, so all fields
                // sit at one level. Each also passes the inherited m_sLineSeparator, so one
                // separator is used throughout the record.
                writeElement(ps, strPadding, "AccountingVariance", activity.getAccountingVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AccountingVarianceLaborUnits
         */
        if (fields.contains("AccountingVarianceLaborUnits")) {
            if (activity.isNull("AccountingVarianceLaborUnits")) {
                writeNilElement(ps, strPadding, "AccountingVarianceLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AccountingVarianceLaborUnits", activity.getAccountingVarianceLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualDuration
         */
        if (fields.contains("ActualDuration")) {
            if (activity.isNull("ActualDuration")) {
                writeNilElement(ps, strPadding, "ActualDuration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualDuration", activity.getActualDuration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualExpenseCost
         */
        if (fields.contains("ActualExpenseCost")) {
            if (activity.isNull("ActualExpenseCost")) {
                writeNilElement(ps, strPadding, "ActualExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualExpenseCost", activity.getActualExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualFinishDate
         */
        if (fields.contains("ActualFinishDate")) {
            if (activity.isNull("ActualFinishDate")) {
                writeNilElement(ps, strPadding, "ActualFinishDate", m_sLineSeparator);
            }
            else {
                // Dates are passed through processXMLDate before writing and are never handed to
                // writeElement raw. The conversion runs only in the non-null branch, so it never
                // sees a null ActualFinishDate.
                writeElement(ps, strPadding, "ActualFinishDate", processXMLDate(activity.getActualFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualLaborCost
         */
        if (fields.contains("ActualLaborCost")) {
            // ActualLaborCost has no isNull check, while ActualLaborUnits below has one. A
            // requested ActualLaborCost is always written through writeElement and never as a nil
            // element.
            writeElement(ps, strPadding, "ActualLaborCost", activity.getActualLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: ActualLaborUnits
         */
        if (fields.contains("ActualLaborUnits")) {
            if (activity.isNull("ActualLaborUnits")) {
                writeNilElement(ps, strPadding, "ActualLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualLaborUnits", activity.getActualLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualMaterialCost
         */
        if (fields.contains("ActualMaterialCost")) {
            if (activity.isNull("ActualMaterialCost")) {
                writeNilElement(ps, strPadding, "ActualMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualMaterialCost", activity.getActualMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualNonLaborCost
         */
        if (fields.contains("ActualNonLaborCost")) {
            // ActualNonLaborCost is written without an isNull check, unlike ActualNonLaborUnits
            // below. The element always comes from writeElement when requested.
            writeElement(ps, strPadding, "ActualNonLaborCost", activity.getActualNonLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: ActualNonLaborUnits
         */
        if (fields.contains("ActualNonLaborUnits")) {
            if (activity.isNull("ActualNonLaborUnits")) {
                writeNilElement(ps, strPadding, "ActualNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualNonLaborUnits", activity.getActualNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualStartDate
         */
        if (fields.contains("ActualStartDate")) {
            if (activity.isNull("ActualStartDate")) {
                writeNilElement(ps, strPadding, "ActualStartDate", m_sLineSeparator);
            }
            else {
                // ActualStartDate is converted only after isNull has ruled out a missing value.
                // This is the same order as ActualFinishDate.
                writeElement(ps, strPadding, "ActualStartDate", processXMLDate(activity.getActualStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualThisPeriodLaborCost
         */
        if (fields.contains("ActualThisPeriodLaborCost")) {
            // ActualThisPeriodLaborCost is written unconditionally. The units and material-cost
            // fields around it each have a nil branch; this one does not.
            writeElement(ps, strPadding, "ActualThisPeriodLaborCost", activity.getActualThisPeriodLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: ActualThisPeriodLaborUnits
         */
        if (fields.contains("ActualThisPeriodLaborUnits")) {
            if (activity.isNull("ActualThisPeriodLaborUnits")) {
                writeNilElement(ps, strPadding, "ActualThisPeriodLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualThisPeriodLaborUnits", activity.getActualThisPeriodLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualThisPeriodMaterialCost
         */
        if (fields.contains("ActualThisPeriodMaterialCost")) {
            if (activity.isNull("ActualThisPeriodMaterialCost")) {
                writeNilElement(ps, strPadding, "ActualThisPeriodMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualThisPeriodMaterialCost", activity.getActualThisPeriodMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualThisPeriodNonLaborCost
         */
        if (fields.contains("ActualThisPeriodNonLaborCost")) {
            // ActualThisPeriodNonLaborCost has no isNull check, like ActualThisPeriodLaborCost.
            // When requested it always goes to writeElement.
            writeElement(ps, strPadding, "ActualThisPeriodNonLaborCost", activity.getActualThisPeriodNonLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: ActualThisPeriodNonLaborUnits
         */
        if (fields.contains("ActualThisPeriodNonLaborUnits")) {
            if (activity.isNull("ActualThisPeriodNonLaborUnits")) {
                writeNilElement(ps, strPadding, "ActualThisPeriodNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualThisPeriodNonLaborUnits", activity.getActualThisPeriodNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualTotalCost
         */
        if (fields.contains("ActualTotalCost")) {
            if (activity.isNull("ActualTotalCost")) {
                writeNilElement(ps, strPadding, "ActualTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualTotalCost", activity.getActualTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ActualTotalUnits
         */
        if (fields.contains("ActualTotalUnits")) {
            if (activity.isNull("ActualTotalUnits")) {
                writeNilElement(ps, strPadding, "ActualTotalUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ActualTotalUnits", activity.getActualTotalUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionDuration
         */
        if (fields.contains("AtCompletionDuration")) {
            // AtCompletionDuration is written without an isNull check. There is no nil branch for
            // this field.
            writeElement(ps, strPadding, "AtCompletionDuration", activity.getAtCompletionDuration(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: AtCompletionExpenseCost
         */
        if (fields.contains("AtCompletionExpenseCost")) {
            if (activity.isNull("AtCompletionExpenseCost")) {
                writeNilElement(ps, strPadding, "AtCompletionExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionExpenseCost", activity.getAtCompletionExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionLaborCost
         */
        if (fields.contains("AtCompletionLaborCost")) {
            // AtCompletionLaborCost has no isNull check, unlike AtCompletionExpenseCost above it.
            writeElement(ps, strPadding, "AtCompletionLaborCost", activity.getAtCompletionLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: AtCompletionLaborUnits
         */
        if (fields.contains("AtCompletionLaborUnits")) {
            if (activity.isNull("AtCompletionLaborUnits")) {
                writeNilElement(ps, strPadding, "AtCompletionLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionLaborUnits", activity.getAtCompletionLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionLaborUnitsVariance
         */
        if (fields.contains("AtCompletionLaborUnitsVariance")) {
            if (activity.isNull("AtCompletionLaborUnitsVariance")) {
                writeNilElement(ps, strPadding, "AtCompletionLaborUnitsVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionLaborUnitsVariance", activity.getAtCompletionLaborUnitsVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionMaterialCost
         */
        if (fields.contains("AtCompletionMaterialCost")) {
            if (activity.isNull("AtCompletionMaterialCost")) {
                writeNilElement(ps, strPadding, "AtCompletionMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionMaterialCost", activity.getAtCompletionMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionNonLaborCost
         */
        if (fields.contains("AtCompletionNonLaborCost")) {
            // AtCompletionNonLaborCost is written without an isNull check, matching
            // AtCompletionLaborCost.
            writeElement(ps, strPadding, "AtCompletionNonLaborCost", activity.getAtCompletionNonLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: AtCompletionNonLaborUnits
         */
        if (fields.contains("AtCompletionNonLaborUnits")) {
            if (activity.isNull("AtCompletionNonLaborUnits")) {
                writeNilElement(ps, strPadding, "AtCompletionNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionNonLaborUnits", activity.getAtCompletionNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionTotalCost
         */
        if (fields.contains("AtCompletionTotalCost")) {
            if (activity.isNull("AtCompletionTotalCost")) {
                writeNilElement(ps, strPadding, "AtCompletionTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionTotalCost", activity.getAtCompletionTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionTotalUnits
         */
        if (fields.contains("AtCompletionTotalUnits")) {
            if (activity.isNull("AtCompletionTotalUnits")) {
                writeNilElement(ps, strPadding, "AtCompletionTotalUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionTotalUnits", activity.getAtCompletionTotalUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AtCompletionVariance
         */
        if (fields.contains("AtCompletionVariance")) {
            if (activity.isNull("AtCompletionVariance")) {
                writeNilElement(ps, strPadding, "AtCompletionVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "AtCompletionVariance", activity.getAtCompletionVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: AutoComputeActuals
         */
        if (fields.contains("AutoComputeActuals")) {
            // AutoComputeActuals is written unconditionally when requested. There is no nil
            // branch.
            writeElement(ps, strPadding, "AutoComputeActuals", activity.getAutoComputeActuals(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: Baseline1Duration
         */
        if (fields.contains("Baseline1Duration")) {
            if (activity.isNull("Baseline1Duration")) {
                writeNilElement(ps, strPadding, "Baseline1Duration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1Duration", activity.getBaseline1Duration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1FinishDate
         */
        if (fields.contains("Baseline1FinishDate")) {
            if (activity.isNull("Baseline1FinishDate")) {
                writeNilElement(ps, strPadding, "Baseline1FinishDate", m_sLineSeparator);
            }
            else {
                // Baseline1FinishDate is converted by processXMLDate only in the non-null branch.
                writeElement(ps, strPadding, "Baseline1FinishDate", processXMLDate(activity.getBaseline1FinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedDuration
         */
        if (fields.contains("Baseline1PlannedDuration")) {
            if (activity.isNull("Baseline1PlannedDuration")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedDuration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedDuration", activity.getBaseline1PlannedDuration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedExpenseCost
         */
        if (fields.contains("Baseline1PlannedExpenseCost")) {
            if (activity.isNull("Baseline1PlannedExpenseCost")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedExpenseCost", activity.getBaseline1PlannedExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedLaborCost
         */
        if (fields.contains("Baseline1PlannedLaborCost")) {
            if (activity.isNull("Baseline1PlannedLaborCost")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedLaborCost", activity.getBaseline1PlannedLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedLaborUnits
         */
        if (fields.contains("Baseline1PlannedLaborUnits")) {
            if (activity.isNull("Baseline1PlannedLaborUnits")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedLaborUnits", activity.getBaseline1PlannedLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedMaterialCost
         */
        if (fields.contains("Baseline1PlannedMaterialCost")) {
            if (activity.isNull("Baseline1PlannedMaterialCost")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedMaterialCost", activity.getBaseline1PlannedMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedNonLaborCost
         */
        if (fields.contains("Baseline1PlannedNonLaborCost")) {
            if (activity.isNull("Baseline1PlannedNonLaborCost")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedNonLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedNonLaborCost", activity.getBaseline1PlannedNonLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedNonLaborUnits
         */
        if (fields.contains("Baseline1PlannedNonLaborUnits")) {
            if (activity.isNull("Baseline1PlannedNonLaborUnits")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedNonLaborUnits", activity.getBaseline1PlannedNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1PlannedTotalCost
         */
        if (fields.contains("Baseline1PlannedTotalCost")) {
            if (activity.isNull("Baseline1PlannedTotalCost")) {
                writeNilElement(ps, strPadding, "Baseline1PlannedTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Baseline1PlannedTotalCost", activity.getBaseline1PlannedTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Baseline1StartDate
         */
        if (fields.contains("Baseline1StartDate")) {
            if (activity.isNull("Baseline1StartDate")) {
                writeNilElement(ps, strPadding, "Baseline1StartDate", m_sLineSeparator);
            }
            else {
                // Baseline1StartDate follows the same pattern: isNull first, then processXMLDate.
                writeElement(ps, strPadding, "Baseline1StartDate", processXMLDate(activity.getBaseline1StartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselineDuration
         */
        if (fields.contains("BaselineDuration")) {
            if (activity.isNull("BaselineDuration")) {
                writeNilElement(ps, strPadding, "BaselineDuration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselineDuration", activity.getBaselineDuration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselineFinishDate
         */
        if (fields.contains("BaselineFinishDate")) {
            if (activity.isNull("BaselineFinishDate")) {
                writeNilElement(ps, strPadding, "BaselineFinishDate", m_sLineSeparator);
            }
            else {
                // BaselineFinishDate is converted only when present. A null value becomes a nil
                // element above.
                writeElement(ps, strPadding, "BaselineFinishDate", processXMLDate(activity.getBaselineFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedDuration
         */
        if (fields.contains("BaselinePlannedDuration")) {
            if (activity.isNull("BaselinePlannedDuration")) {
                writeNilElement(ps, strPadding, "BaselinePlannedDuration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedDuration", activity.getBaselinePlannedDuration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedExpenseCost
         */
        if (fields.contains("BaselinePlannedExpenseCost")) {
            if (activity.isNull("BaselinePlannedExpenseCost")) {
                writeNilElement(ps, strPadding, "BaselinePlannedExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedExpenseCost", activity.getBaselinePlannedExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedLaborCost
         */
        if (fields.contains("BaselinePlannedLaborCost")) {
            if (activity.isNull("BaselinePlannedLaborCost")) {
                writeNilElement(ps, strPadding, "BaselinePlannedLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedLaborCost", activity.getBaselinePlannedLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedLaborUnits
         */
        if (fields.contains("BaselinePlannedLaborUnits")) {
            if (activity.isNull("BaselinePlannedLaborUnits")) {
                writeNilElement(ps, strPadding, "BaselinePlannedLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedLaborUnits", activity.getBaselinePlannedLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedMaterialCost
         */
        if (fields.contains("BaselinePlannedMaterialCost")) {
            if (activity.isNull("BaselinePlannedMaterialCost")) {
                writeNilElement(ps, strPadding, "BaselinePlannedMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedMaterialCost", activity.getBaselinePlannedMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedNonLaborCost
         */
        if (fields.contains("BaselinePlannedNonLaborCost")) {
            if (activity.isNull("BaselinePlannedNonLaborCost")) {
                writeNilElement(ps, strPadding, "BaselinePlannedNonLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedNonLaborCost", activity.getBaselinePlannedNonLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedNonLaborUnits
         */
        if (fields.contains("BaselinePlannedNonLaborUnits")) {
            if (activity.isNull("BaselinePlannedNonLaborUnits")) {
                writeNilElement(ps, strPadding, "BaselinePlannedNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedNonLaborUnits", activity.getBaselinePlannedNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselinePlannedTotalCost
         */
        if (fields.contains("BaselinePlannedTotalCost")) {
            if (activity.isNull("BaselinePlannedTotalCost")) {
                writeNilElement(ps, strPadding, "BaselinePlannedTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BaselinePlannedTotalCost", activity.getBaselinePlannedTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BaselineStartDate
         */
        if (fields.contains("BaselineStartDate")) {
            if (activity.isNull("BaselineStartDate")) {
                writeNilElement(ps, strPadding, "BaselineStartDate", m_sLineSeparator);
            }
            else {
                // BaselineStartDate reaches processXMLDate only after the isNull check.
                writeElement(ps, strPadding, "BaselineStartDate", processXMLDate(activity.getBaselineStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: BudgetAtCompletion
         */
        if (fields.contains("BudgetAtCompletion")) {
            if (activity.isNull("BudgetAtCompletion")) {
                writeNilElement(ps, strPadding, "BudgetAtCompletion", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "BudgetAtCompletion", activity.getBudgetAtCompletion(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CalendarName
         */
        if (fields.contains("CalendarName")) {
            if (activity.isNull("CalendarName")) {
                writeNilElement(ps, strPadding, "CalendarName", m_sLineSeparator);
            }
            else {
                // CalendarName can be nil in the output, while CalendarObjectId below is always
                // written.
                writeElement(ps, strPadding, "CalendarName", activity.getCalendarName(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CalendarObjectId
         */
        if (fields.contains("CalendarObjectId")) {
            // CalendarObjectId has no isNull check, unlike CalendarName above. When requested it
            // always goes to writeElement.
            writeElement(ps, strPadding, "CalendarObjectId", activity.getCalendarObjectId(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: CostPercentComplete
         */
        if (fields.contains("CostPercentComplete")) {
            if (activity.isNull("CostPercentComplete")) {
                writeNilElement(ps, strPadding, "CostPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostPercentComplete", activity.getCostPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostPercentOfPlanned
         */
        if (fields.contains("CostPercentOfPlanned")) {
            if (activity.isNull("CostPercentOfPlanned")) {
                writeNilElement(ps, strPadding, "CostPercentOfPlanned", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostPercentOfPlanned", activity.getCostPercentOfPlanned(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostPerformanceIndex
         */
        if (fields.contains("CostPerformanceIndex")) {
            if (activity.isNull("CostPerformanceIndex")) {
                writeNilElement(ps, strPadding, "CostPerformanceIndex", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostPerformanceIndex", activity.getCostPerformanceIndex(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostPerformanceIndexLaborUnits
         */
        if (fields.contains("CostPerformanceIndexLaborUnits")) {
            if (activity.isNull("CostPerformanceIndexLaborUnits")) {
                writeNilElement(ps, strPadding, "CostPerformanceIndexLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostPerformanceIndexLaborUnits", activity.getCostPerformanceIndexLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostVariance
         */
        if (fields.contains("CostVariance")) {
            if (activity.isNull("CostVariance")) {
                writeNilElement(ps, strPadding, "CostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostVariance", activity.getCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostVarianceIndex
         */
        if (fields.contains("CostVarianceIndex")) {
            if (activity.isNull("CostVarianceIndex")) {
                writeNilElement(ps, strPadding, "CostVarianceIndex", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostVarianceIndex", activity.getCostVarianceIndex(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostVarianceIndexLaborUnits
         */
        if (fields.contains("CostVarianceIndexLaborUnits")) {
            if (activity.isNull("CostVarianceIndexLaborUnits")) {
                writeNilElement(ps, strPadding, "CostVarianceIndexLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostVarianceIndexLaborUnits", activity.getCostVarianceIndexLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CostVarianceLaborUnits
         */
        if (fields.contains("CostVarianceLaborUnits")) {
            if (activity.isNull("CostVarianceLaborUnits")) {
                writeNilElement(ps, strPadding, "CostVarianceLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CostVarianceLaborUnits", activity.getCostVarianceLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CreateDate
         */
        if (fields.contains("CreateDate")) {
            if (activity.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else {
                // CreateDate is converted only in the non-null branch, like the other checked
                // dates.
                writeElement(ps, strPadding, "CreateDate", processXMLDate(activity.getCreateDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: CreateUser
         */
        if (fields.contains("CreateUser")) {
            if (activity.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CreateUser", activity.getCreateUser(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: DataDate
         */
        if (fields.contains("DataDate")) {
            if (activity.isNull("DataDate")) {
                writeNilElement(ps, strPadding, "DataDate", m_sLineSeparator);
            }
            else {
                // DataDate reaches processXMLDate only when isNull is false.
                writeElement(ps, strPadding, "DataDate", processXMLDate(activity.getDataDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Duration1Variance
         */
        if (fields.contains("Duration1Variance")) {
            if (activity.isNull("Duration1Variance")) {
                writeNilElement(ps, strPadding, "Duration1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Duration1Variance", activity.getDuration1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: DurationPercentComplete
         */
        if (fields.contains("DurationPercentComplete")) {
            if (activity.isNull("DurationPercentComplete")) {
                writeNilElement(ps, strPadding, "DurationPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "DurationPercentComplete", activity.getDurationPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: DurationPercentOfPlanned
         */
        if (fields.contains("DurationPercentOfPlanned")) {
            if (activity.isNull("DurationPercentOfPlanned")) {
                writeNilElement(ps, strPadding, "DurationPercentOfPlanned", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "DurationPercentOfPlanned", activity.getDurationPercentOfPlanned(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: DurationType
         */
        if (fields.contains("DurationType")) {
            // DurationType has no isNull check. The value goes to writeEnumElement as the integer
            // from intValue, not as a name. This block relies on getDurationType returning a value
            // whenever the field is requested.
            writeEnumElement(ps, strPadding, "DurationType", activity.getDurationType().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: DurationVariance
         */
        if (fields.contains("DurationVariance")) {
            if (activity.isNull("DurationVariance")) {
                writeNilElement(ps, strPadding, "DurationVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "DurationVariance", activity.getDurationVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EarlyFinishDate
         */
        if (fields.contains("EarlyFinishDate")) {
            if (activity.isNull("EarlyFinishDate")) {
                writeNilElement(ps, strPadding, "EarlyFinishDate", m_sLineSeparator);
            }
            else {
                // EarlyFinishDate is converted only after isNull has excluded a missing value.
                writeElement(ps, strPadding, "EarlyFinishDate", processXMLDate(activity.getEarlyFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EarlyStartDate
         */
        if (fields.contains("EarlyStartDate")) {
            if (activity.isNull("EarlyStartDate")) {
                writeNilElement(ps, strPadding, "EarlyStartDate", m_sLineSeparator);
            }
            else {
                // EarlyStartDate follows the same null-then-convert order as EarlyFinishDate.
                writeElement(ps, strPadding, "EarlyStartDate", processXMLDate(activity.getEarlyStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EarnedValueCost
         */
        if (fields.contains("EarnedValueCost")) {
            if (activity.isNull("EarnedValueCost")) {
                writeNilElement(ps, strPadding, "EarnedValueCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EarnedValueCost", activity.getEarnedValueCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EarnedValueLaborUnits
         */
        if (fields.contains("EarnedValueLaborUnits")) {
            if (activity.isNull("EarnedValueLaborUnits")) {
                writeNilElement(ps, strPadding, "EarnedValueLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EarnedValueLaborUnits", activity.getEarnedValueLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EstimateAtCompletionCost
         */
        if (fields.contains("EstimateAtCompletionCost")) {
            if (activity.isNull("EstimateAtCompletionCost")) {
                writeNilElement(ps, strPadding, "EstimateAtCompletionCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EstimateAtCompletionCost", activity.getEstimateAtCompletionCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EstimateAtCompletionLaborUnits
         */
        if (fields.contains("EstimateAtCompletionLaborUnits")) {
            if (activity.isNull("EstimateAtCompletionLaborUnits")) {
                writeNilElement(ps, strPadding, "EstimateAtCompletionLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EstimateAtCompletionLaborUnits", activity.getEstimateAtCompletionLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EstimateToComplete
         */
        if (fields.contains("EstimateToComplete")) {
            if (activity.isNull("EstimateToComplete")) {
                writeNilElement(ps, strPadding, "EstimateToComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EstimateToComplete", activity.getEstimateToComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EstimateToCompleteLaborUnits
         */
        if (fields.contains("EstimateToCompleteLaborUnits")) {
            if (activity.isNull("EstimateToCompleteLaborUnits")) {
                writeNilElement(ps, strPadding, "EstimateToCompleteLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "EstimateToCompleteLaborUnits", activity.getEstimateToCompleteLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: EstimatedWeight
         */
        if (fields.contains("EstimatedWeight")) {
            // EstimatedWeight is written without an isNull check. When requested it always goes
            // through writeElement.
            writeElement(ps, strPadding, "EstimatedWeight", activity.getEstimatedWeight(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: ExpectedFinishDate
         */
        if (fields.contains("ExpectedFinishDate")) {
            if (activity.isNull("ExpectedFinishDate")) {
                writeNilElement(ps, strPadding, "ExpectedFinishDate", m_sLineSeparator);
            }
            else {
                // ExpectedFinishDate is passed to processXMLDate only when present.
                writeElement(ps, strPadding, "ExpectedFinishDate", processXMLDate(activity.getExpectedFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ExpenseCost1Variance
         */
        if (fields.contains("ExpenseCost1Variance")) {
            if (activity.isNull("ExpenseCost1Variance")) {
                writeNilElement(ps, strPadding, "ExpenseCost1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ExpenseCost1Variance", activity.getExpenseCost1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ExpenseCostPercentComplete
         */
        if (fields.contains("ExpenseCostPercentComplete")) {
            if (activity.isNull("ExpenseCostPercentComplete")) {
                writeNilElement(ps, strPadding, "ExpenseCostPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ExpenseCostPercentComplete", activity.getExpenseCostPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ExpenseCostVariance
         */
        if (fields.contains("ExpenseCostVariance")) {
            if (activity.isNull("ExpenseCostVariance")) {
                writeNilElement(ps, strPadding, "ExpenseCostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ExpenseCostVariance", activity.getExpenseCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ExternalEarlyStartDate
         */
        if (fields.contains("ExternalEarlyStartDate")) {
            if (activity.isNull("ExternalEarlyStartDate")) {
                writeNilElement(ps, strPadding, "ExternalEarlyStartDate", m_sLineSeparator);
            }
            else {
                // ExternalEarlyStartDate is converted only in the non-null branch.
                writeElement(ps, strPadding, "ExternalEarlyStartDate", processXMLDate(activity.getExternalEarlyStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ExternalLateFinishDate
         */
        if (fields.contains("ExternalLateFinishDate")) {
            if (activity.isNull("ExternalLateFinishDate")) {
                writeNilElement(ps, strPadding, "ExternalLateFinishDate", m_sLineSeparator);
            }
            else {
                // ExternalLateFinishDate reaches processXMLDate only after the isNull check.
                writeElement(ps, strPadding, "ExternalLateFinishDate", processXMLDate(activity.getExternalLateFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Feedback
         */
        if (fields.contains("Feedback")) {
            if (activity.isNull("Feedback")) {
                writeNilElement(ps, strPadding, "Feedback", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "Feedback", activity.getFeedback(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: FinishDate
         */
        if (fields.contains("FinishDate")) {
            // FinishDate goes through processXMLDate with no isNull check. Whatever that
            // conversion returns for this activity is written through writeElement, and this block
            // never produces a nil element.
            writeElement(ps, strPadding, "FinishDate", processXMLDate(activity.getFinishDate()), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: FinishDate1Variance
         */
        if (fields.contains("FinishDate1Variance")) {
            if (activity.isNull("FinishDate1Variance")) {
                writeNilElement(ps, strPadding, "FinishDate1Variance", m_sLineSeparator);
            }
            else {
                // FinishDate1Variance is passed straight to writeElement without processXMLDate.
                // Of the date-related names, only fields ending in Date are converted.
                writeElement(ps, strPadding, "FinishDate1Variance", activity.getFinishDate1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: FinishDateVariance
         */
        if (fields.contains("FinishDateVariance")) {
            if (activity.isNull("FinishDateVariance")) {
                writeNilElement(ps, strPadding, "FinishDateVariance", m_sLineSeparator);
            }
            else {
                // FinishDateVariance also skips processXMLDate. Only the fields named ending in
                // Date go through that conversion.
                writeElement(ps, strPadding, "FinishDateVariance", activity.getFinishDateVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: FloatPath
         */
        if (fields.contains("FloatPath")) {
            if (activity.isNull("FloatPath")) {
                writeNilElement(ps, strPadding, "FloatPath", m_sLineSeparator);
            }
            else {
                // FloatPath has a nil branch, and so does FloatPathOrder below. The two are
                // checked independently, so one can be nil while the other holds a value.
                writeElement(ps, strPadding, "FloatPath", activity.getFloatPath(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: FloatPathOrder
         */
        if (fields.contains("FloatPathOrder")) {
            if (activity.isNull("FloatPathOrder")) {
                writeNilElement(ps, strPadding, "FloatPathOrder", m_sLineSeparator);
            }
            else {
                // FloatPathOrder is checked with its own isNull, independent of FloatPath above.
                writeElement(ps, strPadding, "FloatPathOrder", activity.getFloatPathOrder(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: FreeFloat
         */
        if (fields.contains("FreeFloat")) {
            if (activity.isNull("FreeFloat")) {
                writeNilElement(ps, strPadding, "FreeFloat", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "FreeFloat", activity.getFreeFloat(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: GUID
         */
        if (fields.contains("GUID")) {
            // The GUID check works differently from every other field. It does not ask the
            // activity through isNull. It tests the returned string: both null and a zero-length
            // string go to writeNilElement, so an empty GUID never reaches writeElement as an
            // empty element.
            String sGUID = activity.getGUID();
            if ((sGUID == null) || (sGUID.length() == 0)) {
                writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "GUID", activity.getGUID(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: HasFutureBucketData
         */
        if (fields.contains("HasFutureBucketData")) {
            if (activity.isNull("HasFutureBucketData")) {
                writeNilElement(ps, strPadding, "HasFutureBucketData", m_sLineSeparator);
            }
            else {
                // HasFutureBucketData has a nil branch, unlike IsBaseline and IsNewFeedback
                // further down.
                writeElement(ps, strPadding, "HasFutureBucketData", activity.getHasFutureBucketData(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Id
         */
        if (fields.contains("Id")) {
            // Id is written unconditionally when requested. There is no nil branch, so the element
            // always comes from writeElement.
            writeElement(ps, strPadding, "Id", activity.getId(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: IsBaseline
         */
        if (fields.contains("IsBaseline")) {
            // IsBaseline has no isNull check, while IsCritical and IsLongestPath below each have
            // one.
            writeElement(ps, strPadding, "IsBaseline", activity.getIsBaseline(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: IsCritical
         */
        if (fields.contains("IsCritical")) {
            if (activity.isNull("IsCritical")) {
                writeNilElement(ps, strPadding, "IsCritical", m_sLineSeparator);
            }
            else {
                // IsCritical is checked with isNull, so a missing value gives a nil element, not a
                // written default.
                writeElement(ps, strPadding, "IsCritical", activity.getIsCritical(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: IsLongestPath
         */
        if (fields.contains("IsLongestPath")) {
            if (activity.isNull("IsLongestPath")) {
                writeNilElement(ps, strPadding, "IsLongestPath", m_sLineSeparator);
            }
            else {
                // IsLongestPath is handled like IsCritical, with its own isNull check.
                writeElement(ps, strPadding, "IsLongestPath", activity.getIsLongestPath(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: IsNewFeedback
         */
        if (fields.contains("IsNewFeedback")) {
            // IsNewFeedback is written unconditionally, unlike Feedback, which has a nil branch.
            writeElement(ps, strPadding, "IsNewFeedback", activity.getIsNewFeedback(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: LaborCost1Variance
         */
        if (fields.contains("LaborCost1Variance")) {
            if (activity.isNull("LaborCost1Variance")) {
                writeNilElement(ps, strPadding, "LaborCost1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborCost1Variance", activity.getLaborCost1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LaborCostPercentComplete
         */
        if (fields.contains("LaborCostPercentComplete")) {
            if (activity.isNull("LaborCostPercentComplete")) {
                writeNilElement(ps, strPadding, "LaborCostPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborCostPercentComplete", activity.getLaborCostPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LaborCostVariance
         */
        if (fields.contains("LaborCostVariance")) {
            if (activity.isNull("LaborCostVariance")) {
                writeNilElement(ps, strPadding, "LaborCostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborCostVariance", activity.getLaborCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LaborUnits1Variance
         */
        if (fields.contains("LaborUnits1Variance")) {
            if (activity.isNull("LaborUnits1Variance")) {
                writeNilElement(ps, strPadding, "LaborUnits1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborUnits1Variance", activity.getLaborUnits1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LaborUnitsPercentComplete
         */
        if (fields.contains("LaborUnitsPercentComplete")) {
            if (activity.isNull("LaborUnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "LaborUnitsPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborUnitsPercentComplete", activity.getLaborUnitsPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LaborUnitsVariance
         */
        if (fields.contains("LaborUnitsVariance")) {
            if (activity.isNull("LaborUnitsVariance")) {
                writeNilElement(ps, strPadding, "LaborUnitsVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LaborUnitsVariance", activity.getLaborUnitsVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LastUpdateDate
         */
        if (fields.contains("LastUpdateDate")) {
            if (activity.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else {
                // LastUpdateDate is converted only when isNull is false.
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activity.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LastUpdateUser
         */
        if (fields.contains("LastUpdateUser")) {
            if (activity.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LastUpdateUser", activity.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LateFinishDate
         */
        if (fields.contains("LateFinishDate")) {
            if (activity.isNull("LateFinishDate")) {
                writeNilElement(ps, strPadding, "LateFinishDate", m_sLineSeparator);
            }
            else {
                // LateFinishDate is converted only in the non-null branch.
                writeElement(ps, strPadding, "LateFinishDate", processXMLDate(activity.getLateFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LateStartDate
         */
        if (fields.contains("LateStartDate")) {
            if (activity.isNull("LateStartDate")) {
                writeNilElement(ps, strPadding, "LateStartDate", m_sLineSeparator);
            }
            else {
                // LateStartDate reaches processXMLDate only after isNull has excluded a missing
                // value.
                writeElement(ps, strPadding, "LateStartDate", processXMLDate(activity.getLateStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: LevelingPriority
         */
        if (fields.contains("LevelingPriority")) {
            // LevelingPriority is written as the integer from intValue with no isNull check. The
            // block relies on getLevelingPriority returning a value.
            writeEnumElement(ps, strPadding, "LevelingPriority", activity.getLevelingPriority().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: MaterialCost1Variance
         */
        if (fields.contains("MaterialCost1Variance")) {
            if (activity.isNull("MaterialCost1Variance")) {
                writeNilElement(ps, strPadding, "MaterialCost1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "MaterialCost1Variance", activity.getMaterialCost1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: MaterialCostPercentComplete
         */
        if (fields.contains("MaterialCostPercentComplete")) {
            if (activity.isNull("MaterialCostPercentComplete")) {
                writeNilElement(ps, strPadding, "MaterialCostPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "MaterialCostPercentComplete", activity.getMaterialCostPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: MaterialCostVariance
         */
        if (fields.contains("MaterialCostVariance")) {
            if (activity.isNull("MaterialCostVariance")) {
                writeNilElement(ps, strPadding, "MaterialCostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "MaterialCostVariance", activity.getMaterialCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Name
         */
        if (fields.contains("Name")) {
            // Name is written without an isNull check. When requested, it always goes through
            // writeElement.
            writeElement(ps, strPadding, "Name", activity.getName(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: NonLaborCost1Variance
         */
        if (fields.contains("NonLaborCost1Variance")) {
            if (activity.isNull("NonLaborCost1Variance")) {
                writeNilElement(ps, strPadding, "NonLaborCost1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborCost1Variance", activity.getNonLaborCost1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NonLaborCostPercentComplete
         */
        if (fields.contains("NonLaborCostPercentComplete")) {
            if (activity.isNull("NonLaborCostPercentComplete")) {
                writeNilElement(ps, strPadding, "NonLaborCostPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborCostPercentComplete", activity.getNonLaborCostPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NonLaborCostVariance
         */
        if (fields.contains("NonLaborCostVariance")) {
            if (activity.isNull("NonLaborCostVariance")) {
                writeNilElement(ps, strPadding, "NonLaborCostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborCostVariance", activity.getNonLaborCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NonLaborUnits1Variance
         */
        if (fields.contains("NonLaborUnits1Variance")) {
            if (activity.isNull("NonLaborUnits1Variance")) {
                writeNilElement(ps, strPadding, "NonLaborUnits1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborUnits1Variance", activity.getNonLaborUnits1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NonLaborUnitsPercentComplete
         */
        if (fields.contains("NonLaborUnitsPercentComplete")) {
            if (activity.isNull("NonLaborUnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "NonLaborUnitsPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborUnitsPercentComplete", activity.getNonLaborUnitsPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NonLaborUnitsVariance
         */
        if (fields.contains("NonLaborUnitsVariance")) {
            if (activity.isNull("NonLaborUnitsVariance")) {
                writeNilElement(ps, strPadding, "NonLaborUnitsVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NonLaborUnitsVariance", activity.getNonLaborUnitsVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: NotesToResources
         */
        if (fields.contains("NotesToResources")) {
            if (activity.isNull("NotesToResources")) {
                writeNilElement(ps, strPadding, "NotesToResources", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "NotesToResources", activity.getNotesToResources(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ObjectId
         */
        if (fields.contains("ObjectId")) {
            // ObjectId is written without an isNull check. It uses the same getter as getObjectId,
            // so the element and the id used for lookups come from one value.
            writeElement(ps, strPadding, "ObjectId", activity.getObjectId(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PercentComplete
         */
        if (fields.contains("PercentComplete")) {
            if (activity.isNull("PercentComplete")) {
                writeNilElement(ps, strPadding, "PercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PercentComplete", activity.getPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PercentCompleteType
         */
        if (fields.contains("PercentCompleteType")) {
            // PercentCompleteType goes to writeEnumElement as its integer, with no isNull check
            // first. The getter must return a value whenever this field is requested.
            writeEnumElement(ps, strPadding, "PercentCompleteType", activity.getPercentCompleteType().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PerformancePercentComplete
         */
        if (fields.contains("PerformancePercentComplete")) {
            if (activity.isNull("PerformancePercentComplete")) {
                writeNilElement(ps, strPadding, "PerformancePercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PerformancePercentComplete", activity.getPerformancePercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PhysicalPercentComplete
         */
        if (fields.contains("PhysicalPercentComplete")) {
            // PhysicalPercentComplete is written without an isNull check, unlike PercentComplete
            // and PerformancePercentComplete.
            writeElement(ps, strPadding, "PhysicalPercentComplete", activity.getPhysicalPercentComplete(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedDuration
         */
        if (fields.contains("PlannedDuration")) {
            // PlannedDuration is written unconditionally. There is no nil branch for it.
            writeElement(ps, strPadding, "PlannedDuration", activity.getPlannedDuration(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedExpenseCost
         */
        if (fields.contains("PlannedExpenseCost")) {
            if (activity.isNull("PlannedExpenseCost")) {
                writeNilElement(ps, strPadding, "PlannedExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedExpenseCost", activity.getPlannedExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedFinishDate
         */
        if (fields.contains("PlannedFinishDate")) {
            // PlannedFinishDate is written without an isNull check, unlike most dates here. The
            // processXMLDate result always goes to writeElement.
            writeElement(ps, strPadding, "PlannedFinishDate", processXMLDate(activity.getPlannedFinishDate()), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedLaborCost
         */
        if (fields.contains("PlannedLaborCost")) {
            // PlannedLaborCost has no isNull check, while PlannedLaborUnits below does.
            writeElement(ps, strPadding, "PlannedLaborCost", activity.getPlannedLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedLaborUnits
         */
        if (fields.contains("PlannedLaborUnits")) {
            if (activity.isNull("PlannedLaborUnits")) {
                writeNilElement(ps, strPadding, "PlannedLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedLaborUnits", activity.getPlannedLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedMaterialCost
         */
        if (fields.contains("PlannedMaterialCost")) {
            if (activity.isNull("PlannedMaterialCost")) {
                writeNilElement(ps, strPadding, "PlannedMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedMaterialCost", activity.getPlannedMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedNonLaborCost
         */
        if (fields.contains("PlannedNonLaborCost")) {
            // PlannedNonLaborCost is written without an isNull check, unlike PlannedNonLaborUnits
            // below.
            writeElement(ps, strPadding, "PlannedNonLaborCost", activity.getPlannedNonLaborCost(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedNonLaborUnits
         */
        if (fields.contains("PlannedNonLaborUnits")) {
            if (activity.isNull("PlannedNonLaborUnits")) {
                writeNilElement(ps, strPadding, "PlannedNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedNonLaborUnits", activity.getPlannedNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedStartDate
         */
        if (fields.contains("PlannedStartDate")) {
            // PlannedStartDate is written without an isNull check, matching PlannedFinishDate.
            // When requested, the element always comes from writeElement.
            writeElement(ps, strPadding, "PlannedStartDate", processXMLDate(activity.getPlannedStartDate()), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: PlannedTotalCost
         */
        if (fields.contains("PlannedTotalCost")) {
            if (activity.isNull("PlannedTotalCost")) {
                writeNilElement(ps, strPadding, "PlannedTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedTotalCost", activity.getPlannedTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedTotalUnits
         */
        if (fields.contains("PlannedTotalUnits")) {
            if (activity.isNull("PlannedTotalUnits")) {
                writeNilElement(ps, strPadding, "PlannedTotalUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedTotalUnits", activity.getPlannedTotalUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedValueCost
         */
        if (fields.contains("PlannedValueCost")) {
            if (activity.isNull("PlannedValueCost")) {
                writeNilElement(ps, strPadding, "PlannedValueCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedValueCost", activity.getPlannedValueCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PlannedValueLaborUnits
         */
        if (fields.contains("PlannedValueLaborUnits")) {
            if (activity.isNull("PlannedValueLaborUnits")) {
                writeNilElement(ps, strPadding, "PlannedValueLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PlannedValueLaborUnits", activity.getPlannedValueLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PrimaryConstraintDate
         */
        if (fields.contains("PrimaryConstraintDate")) {
            if (activity.isNull("PrimaryConstraintDate")) {
                writeNilElement(ps, strPadding, "PrimaryConstraintDate", m_sLineSeparator);
            }
            else {
                // PrimaryConstraintDate is converted only when present. It is checked separately
                // from PrimaryConstraintType below.
                writeElement(ps, strPadding, "PrimaryConstraintDate", processXMLDate(activity.getPrimaryConstraintDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PrimaryConstraintType
         */
        if (fields.contains("PrimaryConstraintType")) {
            if (activity.isNull("PrimaryConstraintType")) {
                writeNilElement(ps, strPadding, "PrimaryConstraintType", m_sLineSeparator);
            }
            else {
                // isNull is checked before intValue is taken, so the enum's integer is read only
                // when PrimaryConstraintType holds a value. When it does not, a nil element is
                // written.
                writeEnumElement(ps, strPadding, "PrimaryConstraintType", activity.getPrimaryConstraintType().intValue(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PrimaryResourceId
         */
        if (fields.contains("PrimaryResourceId")) {
            if (activity.isNull("PrimaryResourceId")) {
                writeNilElement(ps, strPadding, "PrimaryResourceId", m_sLineSeparator);
            }
            else {
                // PrimaryResourceId has its own isNull check, separate from PrimaryResourceName
                // and PrimaryResourceObjectId.
                writeElement(ps, strPadding, "PrimaryResourceId", activity.getPrimaryResourceId(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PrimaryResourceName
         */
        if (fields.contains("PrimaryResourceName")) {
            if (activity.isNull("PrimaryResourceName")) {
                writeNilElement(ps, strPadding, "PrimaryResourceName", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "PrimaryResourceName", activity.getPrimaryResourceName(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: PrimaryResourceObjectId
         */
        if (fields.contains("PrimaryResourceObjectId")) {
            if (activity.isNull("PrimaryResourceObjectId")) {
                writeNilElement(ps, strPadding, "PrimaryResourceObjectId", m_sLineSeparator);
            }
            else {
                // PrimaryResourceObjectId is checked independently, so any of the three
                // primary-resource elements can be nil on its own.
                writeElement(ps, strPadding, "PrimaryResourceObjectId", activity.getPrimaryResourceObjectId(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ProjectId
         */
        if (fields.contains("ProjectId")) {
            if (activity.isNull("ProjectId")) {
                writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
            }
            else {
                // ProjectId has a nil branch, while ProjectObjectId below is written
                // unconditionally.
                writeElement(ps, strPadding, "ProjectId", activity.getProjectId(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ProjectName
         */
        if (fields.contains("ProjectName")) {
            if (activity.isNull("ProjectName")) {
                writeNilElement(ps, strPadding, "ProjectName", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ProjectName", activity.getProjectName(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ProjectObjectId
         */
        if (fields.contains("ProjectObjectId")) {
            // ProjectObjectId is written without an isNull check, unlike ProjectId and ProjectName
            // just above. Neither of those two sets the pattern for this one.
            writeElement(ps, strPadding, "ProjectObjectId", activity.getProjectObjectId(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: RemainingDuration
         */
        if (fields.contains("RemainingDuration")) {
            if (activity.isNull("RemainingDuration")) {
                writeNilElement(ps, strPadding, "RemainingDuration", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingDuration", activity.getRemainingDuration(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingEarlyFinishDate
         */
        if (fields.contains("RemainingEarlyFinishDate")) {
            if (activity.isNull("RemainingEarlyFinishDate")) {
                writeNilElement(ps, strPadding, "RemainingEarlyFinishDate", m_sLineSeparator);
            }
            else {
                // RemainingEarlyFinishDate is converted only in the non-null branch.
                writeElement(ps, strPadding, "RemainingEarlyFinishDate", processXMLDate(activity.getRemainingEarlyFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingEarlyStartDate
         */
        if (fields.contains("RemainingEarlyStartDate")) {
            if (activity.isNull("RemainingEarlyStartDate")) {
                writeNilElement(ps, strPadding, "RemainingEarlyStartDate", m_sLineSeparator);
            }
            else {
                // RemainingEarlyStartDate reaches processXMLDate only after the isNull check.
                writeElement(ps, strPadding, "RemainingEarlyStartDate", processXMLDate(activity.getRemainingEarlyStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingExpenseCost
         */
        if (fields.contains("RemainingExpenseCost")) {
            if (activity.isNull("RemainingExpenseCost")) {
                writeNilElement(ps, strPadding, "RemainingExpenseCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingExpenseCost", activity.getRemainingExpenseCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingFloat
         */
        if (fields.contains("RemainingFloat")) {
            if (activity.isNull("RemainingFloat")) {
                writeNilElement(ps, strPadding, "RemainingFloat", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingFloat", activity.getRemainingFloat(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingLaborCost
         */
        if (fields.contains("RemainingLaborCost")) {
            if (activity.isNull("RemainingLaborCost")) {
                writeNilElement(ps, strPadding, "RemainingLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingLaborCost", activity.getRemainingLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingLaborUnits
         */
        if (fields.contains("RemainingLaborUnits")) {
            if (activity.isNull("RemainingLaborUnits")) {
                writeNilElement(ps, strPadding, "RemainingLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingLaborUnits", activity.getRemainingLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingLateFinishDate
         */
        if (fields.contains("RemainingLateFinishDate")) {
            if (activity.isNull("RemainingLateFinishDate")) {
                writeNilElement(ps, strPadding, "RemainingLateFinishDate", m_sLineSeparator);
            }
            else {
                // RemainingLateFinishDate is converted only when isNull is false.
                writeElement(ps, strPadding, "RemainingLateFinishDate", processXMLDate(activity.getRemainingLateFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingLateStartDate
         */
        if (fields.contains("RemainingLateStartDate")) {
            if (activity.isNull("RemainingLateStartDate")) {
                writeNilElement(ps, strPadding, "RemainingLateStartDate", m_sLineSeparator);
            }
            else {
                // RemainingLateStartDate is converted only in the non-null branch.
                writeElement(ps, strPadding, "RemainingLateStartDate", processXMLDate(activity.getRemainingLateStartDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingMaterialCost
         */
        if (fields.contains("RemainingMaterialCost")) {
            if (activity.isNull("RemainingMaterialCost")) {
                writeNilElement(ps, strPadding, "RemainingMaterialCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingMaterialCost", activity.getRemainingMaterialCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingNonLaborCost
         */
        if (fields.contains("RemainingNonLaborCost")) {
            if (activity.isNull("RemainingNonLaborCost")) {
                writeNilElement(ps, strPadding, "RemainingNonLaborCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingNonLaborCost", activity.getRemainingNonLaborCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingNonLaborUnits
         */
        if (fields.contains("RemainingNonLaborUnits")) {
            if (activity.isNull("RemainingNonLaborUnits")) {
                writeNilElement(ps, strPadding, "RemainingNonLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingNonLaborUnits", activity.getRemainingNonLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingTotalCost
         */
        if (fields.contains("RemainingTotalCost")) {
            if (activity.isNull("RemainingTotalCost")) {
                writeNilElement(ps, strPadding, "RemainingTotalCost", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingTotalCost", activity.getRemainingTotalCost(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: RemainingTotalUnits
         */
        if (fields.contains("RemainingTotalUnits")) {
            if (activity.isNull("RemainingTotalUnits")) {
                writeNilElement(ps, strPadding, "RemainingTotalUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "RemainingTotalUnits", activity.getRemainingTotalUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ResumeDate
         */
        if (fields.contains("ResumeDate")) {
            if (activity.isNull("ResumeDate")) {
                writeNilElement(ps, strPadding, "ResumeDate", m_sLineSeparator);
            }
            else {
                // ResumeDate reaches processXMLDate only after the isNull check.
                writeElement(ps, strPadding, "ResumeDate", processXMLDate(activity.getResumeDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ReviewFinishDate
         */
        if (fields.contains("ReviewFinishDate")) {
            if (activity.isNull("ReviewFinishDate")) {
                writeNilElement(ps, strPadding, "ReviewFinishDate", m_sLineSeparator);
            }
            else {
                // ReviewFinishDate is converted only when present. ReviewStatus below has no such
                // check.
                writeElement(ps, strPadding, "ReviewFinishDate", processXMLDate(activity.getReviewFinishDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ReviewStatus
         */
        if (fields.contains("ReviewStatus")) {
            // ReviewStatus goes to writeEnumElement as its integer with no isNull check. Its
            // getter must return a value when this field is requested.
            writeEnumElement(ps, strPadding, "ReviewStatus", activity.getReviewStatus().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: SchedulePercentComplete
         */
        if (fields.contains("SchedulePercentComplete")) {
            if (activity.isNull("SchedulePercentComplete")) {
                writeNilElement(ps, strPadding, "SchedulePercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "SchedulePercentComplete", activity.getSchedulePercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: SchedulePerformanceIndex
         */
        if (fields.contains("SchedulePerformanceIndex")) {
            if (activity.isNull("SchedulePerformanceIndex")) {
                writeNilElement(ps, strPadding, "SchedulePerformanceIndex", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "SchedulePerformanceIndex", activity.getSchedulePerformanceIndex(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: SchedulePerformanceIndexLaborUnits
         */
        if (fields.contains("SchedulePerformanceIndexLaborUnits")) {
            if (activity.isNull("SchedulePerformanceIndexLaborUnits")) {
                writeNilElement(ps, strPadding, "SchedulePerformanceIndexLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "SchedulePerformanceIndexLaborUnits", activity.getSchedulePerformanceIndexLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ScheduleVariance
         */
        if (fields.contains("ScheduleVariance")) {
            if (activity.isNull("ScheduleVariance")) {
                writeNilElement(ps, strPadding, "ScheduleVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ScheduleVariance", activity.getScheduleVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ScheduleVarianceIndex
         */
        if (fields.contains("ScheduleVarianceIndex")) {
            if (activity.isNull("ScheduleVarianceIndex")) {
                writeNilElement(ps, strPadding, "ScheduleVarianceIndex", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ScheduleVarianceIndex", activity.getScheduleVarianceIndex(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ScheduleVarianceIndexLaborUnits
         */
        if (fields.contains("ScheduleVarianceIndexLaborUnits")) {
            if (activity.isNull("ScheduleVarianceIndexLaborUnits")) {
                writeNilElement(ps, strPadding, "ScheduleVarianceIndexLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ScheduleVarianceIndexLaborUnits", activity.getScheduleVarianceIndexLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ScheduleVarianceLaborUnits
         */
        if (fields.contains("ScheduleVarianceLaborUnits")) {
            if (activity.isNull("ScheduleVarianceLaborUnits")) {
                writeNilElement(ps, strPadding, "ScheduleVarianceLaborUnits", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ScheduleVarianceLaborUnits", activity.getScheduleVarianceLaborUnits(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: SecondaryConstraintDate
         */
        if (fields.contains("SecondaryConstraintDate")) {
            if (activity.isNull("SecondaryConstraintDate")) {
                writeNilElement(ps, strPadding, "SecondaryConstraintDate", m_sLineSeparator);
            }
            else {
                // SecondaryConstraintDate is converted only in the non-null branch. It is checked
                // separately from SecondaryConstraintType.
                writeElement(ps, strPadding, "SecondaryConstraintDate", processXMLDate(activity.getSecondaryConstraintDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: SecondaryConstraintType
         */
        if (fields.contains("SecondaryConstraintType")) {
            if (activity.isNull("SecondaryConstraintType")) {
                writeNilElement(ps, strPadding, "SecondaryConstraintType", m_sLineSeparator);
            }
            else {
                // Same order as PrimaryConstraintType: isNull first, then intValue. The integer
                // passed to writeEnumElement therefore always comes from a present value.
                writeEnumElement(ps, strPadding, "SecondaryConstraintType", activity.getSecondaryConstraintType().intValue(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: StartDate
         */
        if (fields.contains("StartDate")) {
            // StartDate, like FinishDate, is converted by processXMLDate and written without an
            // isNull check. The element is always written through writeElement when requested.
            writeElement(ps, strPadding, "StartDate", processXMLDate(activity.getStartDate()), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: StartDate1Variance
         */
        if (fields.contains("StartDate1Variance")) {
            if (activity.isNull("StartDate1Variance")) {
                writeNilElement(ps, strPadding, "StartDate1Variance", m_sLineSeparator);
            }
            else {
                // StartDate1Variance is written as returned, with no date conversion, like
                // FinishDate1Variance.
                writeElement(ps, strPadding, "StartDate1Variance", activity.getStartDate1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: StartDateVariance
         */
        if (fields.contains("StartDateVariance")) {
            if (activity.isNull("StartDateVariance")) {
                writeNilElement(ps, strPadding, "StartDateVariance", m_sLineSeparator);
            }
            else {
                // StartDateVariance is written without processXMLDate, matching
                // FinishDateVariance.
                writeElement(ps, strPadding, "StartDateVariance", activity.getStartDateVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Status
         */
        if (fields.contains("Status")) {
            // Status is written as its integer through intValue with no isNull check. The getter
            // must return a value for every requested activity.
            writeEnumElement(ps, strPadding, "Status", activity.getStatus().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: SuspendDate
         */
        if (fields.contains("SuspendDate")) {
            if (activity.isNull("SuspendDate")) {
                writeNilElement(ps, strPadding, "SuspendDate", m_sLineSeparator);
            }
            else {
                // SuspendDate reaches processXMLDate only after isNull has excluded a missing
                // value.
                writeElement(ps, strPadding, "SuspendDate", processXMLDate(activity.getSuspendDate()), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: ToCompletePerformanceIndex
         */
        if (fields.contains("ToCompletePerformanceIndex")) {
            if (activity.isNull("ToCompletePerformanceIndex")) {
                writeNilElement(ps, strPadding, "ToCompletePerformanceIndex", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ToCompletePerformanceIndex", activity.getToCompletePerformanceIndex(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: TotalCost1Variance
         */
        if (fields.contains("TotalCost1Variance")) {
            if (activity.isNull("TotalCost1Variance")) {
                writeNilElement(ps, strPadding, "TotalCost1Variance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "TotalCost1Variance", activity.getTotalCost1Variance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: TotalCostVariance
         */
        if (fields.contains("TotalCostVariance")) {
            if (activity.isNull("TotalCostVariance")) {
                writeNilElement(ps, strPadding, "TotalCostVariance", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "TotalCostVariance", activity.getTotalCostVariance(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: TotalFloat
         */
        if (fields.contains("TotalFloat")) {
            if (activity.isNull("TotalFloat")) {
                writeNilElement(ps, strPadding, "TotalFloat", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "TotalFloat", activity.getTotalFloat(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: Type
         */
        if (fields.contains("Type")) {
            // Type, like Status, reaches writeEnumElement as an integer without an isNull check
            // first.
            writeEnumElement(ps, strPadding, "Type", activity.getType().intValue(), m_sLineSeparator);
        }
        /**
         * Write out field value for the field: UnitsPercentComplete
         */
        if (fields.contains("UnitsPercentComplete")) {
            if (activity.isNull("UnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "UnitsPercentComplete", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "UnitsPercentComplete", activity.getUnitsPercentComplete(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: WBSCode
         */
        if (fields.contains("WBSCode")) {
            if (activity.isNull("WBSCode")) {
                writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "WBSCode", activity.getWBSCode(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: WBSName
         */
        if (fields.contains("WBSName")) {
            if (activity.isNull("WBSName")) {
                writeNilElement(ps, strPadding, "WBSName", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "WBSName", activity.getWBSName(), m_sLineSeparator);
            }
        }
        /**
         * Write out field value for the field: WBSObjectId
         */
        if (fields.contains("WBSObjectId")) {
            if (activity.isNull("WBSObjectId")) {
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else {
                // WBSObjectId has its own nil branch. WBSCode and WBSName are checked separately
                // above, so any one of the three can be nil.
                writeElement(ps, strPadding, "WBSObjectId", activity.getWBSObjectId(), m_sLineSeparator);
            }
        }
    }

    /**
     * This String Array contains all the fields for the Activity Object
     * which is the list of fields that can be exported
     */
    private static final String EXPORT_FIELDS[] = {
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
        "ProjectName",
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
     * Returns the fields for the Activity Object
     * 
     * @return a copy of the String Array of all the fields that this exporter
     *         handles for the Activity Object
     * 
     */
    public String[] getFields()
    {
        // Copying keeps the static EXPORT_FIELDS array out of callers' hands. Writing into the
        // result cannot change the list seen by other exporters. Example: 188 names are copied
        // into a new array of length 188 on each call.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the fields that this exporter handles
     * 
     * @return a new set holding the names of the exportable fields
     * 
     * @throws BusinessObjectException
     * 
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A new HashSet is built on every call, so callers may add or remove names without
        // affecting other callers. A HashSet keeps no order, so nothing may depend on iterating
        // this set in array order. Output order comes from the sequence of blocks in exportFields,
        // not from this set.
        Set<String> hs = new HashSet<String>();
        // The array holds no duplicate names, so the set ends up the same size as the array. A
        // duplicate added later would collapse into one entry here but stay twice in getFields.
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * Neither name appears in EXPORT_FIELDS, and exportFields has no block for either. Adding one
     * of them to the export list without removing it here would list it both as exportable and as
     * ignored. Unlike EXPORT_FIELDS, this array belongs to each instance.
     */
    private final String IGNORED_FIELDS[] = {
        "ActivityCodeTypesAssigned",
        "UDFTypesAssigned"
    };

    /**
     * Returns an array of string containing the name of fields that need
     * to be ignored during export.
     * 
     *
     * @return String Array - which holds a list of fields that the exporter
     *         needs to ignore during export
     */
    protected String[] getIgnoredFields()
    {
        // Returns a fresh copy, so a caller that changes the returned array cannot alter
        // IGNORED_FIELDS for later calls. Example: two entries give a new two-element array on
        // every call.
        int iNumFields = IGNORED_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
}
