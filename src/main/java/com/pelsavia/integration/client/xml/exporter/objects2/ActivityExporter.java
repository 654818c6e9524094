package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.objects.ActivitySpreadExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  A class for exporting Activity objects to XML.
 *
 */

public class ActivityExporter extends ActivitySpreadExporter {

    /**
     * This form sets no UDF values and no code assignments. Use the four-argument constructor when
     * those maps are available.
     */
    public ActivityExporter(Session session,SpacingCache spacing) {
        super(session,spacing);
    }

    /**
     * Both maps are keyed by ObjectId, the same type that getObjectId8 returns for each activity.
     */
    public ActivityExporter(Session session,SpacingCache spacing,
                            Map<ObjectId,List<UDFValue>> hmUDFValue,
                            Map<ObjectId,List<ActivityCodeAssignment>> hmCodeAssignments) {
        // Java requires the delegating call to come first, so the base state from the two-argument
        // form exists before the maps are set.
        this(session,spacing);

        // The maps are passed to the inherited setters as given. This class holds no reference to
        // them itself.
        setUdfValues(hmUDFValue);
        setCodeAssignments(hmCodeAssignments);
    }

    /**
     * Returns the object id of the given activity.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException {

        // The cast throws ClassCastException if bo is not an Activity. No isNull test is made on
        // the object id before it is returned.
        return ((Activity)bo).getObjectId();
    }

    /*
     *  Return's "Activity".
     */
    @Override
    protected String getElementName() {
        // This returns a fixed string, so every object exported by this class reports the same
        // type whatever fields it holds.
        return "Activity";
    }

    /*
     * Writes a set of field elements.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps,BusinessObject bo,
                               Set<String> fields,String spacing)
        throws ServerException,
               NetworkException,
               BusinessObjectException {

        // The cast throws ClassCastException for any BusinessObject that is not an Activity. The
        // order of elements in the output is fixed by the order of the blocks below, which follows
        // allFieldNames alphabetically. The iteration order of fields plays no part in it. A name
        // in fields that has no block here is skipped without error. An empty set writes nothing,
        // and a null set throws NullPointerException at the first contains call.
        Activity activity = (Activity)bo;

        // Write the "AccountingVariance" field element if it is included.
        if(fields.contains("AccountingVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AccountingVariance")) {
                // The String parameter spacing shadows the inherited field. The indent therefore
                // goes in as spacing, and the field has to be reached as this.spacing; dropping
                // the prefix would pass the String in both places. Each block repeats its field
                // name in contains, in isNull and in the element call. All three must match the
                // entry in allFieldNames exactly, including case, and must be changed together
                // when a field is renamed.
                writeNilElement(ps,spacing,"AccountingVariance",
                                 this.lineSeparator);
            } else {
                // The getter runs only after isNull has returned false, so this branch never reads
                // an undefined value. The same holds for every block below that has an isNull
                // test.
                writeCostElement(ps,spacing,"AccountingVariance",
                             activity.getAccountingVariance(),this.lineSeparator);
            }
        }

        // Write the "AccountingVarianceLaborUnits" field element if it is included.
        if(fields.contains("AccountingVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AccountingVarianceLaborUnits")) {
                writeNilElement(ps,spacing,"AccountingVarianceLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"AccountingVarianceLaborUnits",
                             activity.getAccountingVarianceLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ActualDuration" field element if it is included.
        if(fields.contains("ActualDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualDuration")) {
                writeNilElement(ps,spacing,"ActualDuration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"ActualDuration",
                             activity.getActualDuration(),this.lineSeparator);
            }
        }

        // Write the "ActualExpenseCost" field element if it is included.
        if(fields.contains("ActualExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualExpenseCost")) {
                writeNilElement(ps,spacing,"ActualExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ActualExpenseCost",
                             activity.getActualExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "ActualFinishDate" field element if it is included.
        if(fields.contains("ActualFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualFinishDate")) {
                writeNilElement(ps,spacing,"ActualFinishDate",
                                 this.lineSeparator);
            } else {
                // Dates go through formatDate before they are written. In guarded blocks like this
                // one, formatDate is only called when the date is defined.
                writeStringElement(ps,spacing,"ActualFinishDate",
                             formatDateTime(activity.getActualFinishDate()),this.lineSeparator);
            }
        }

        // Write the "ActualLaborCost" field element if it is included.
        if(fields.contains("ActualLaborCost")) {
            // ActualLaborCost has no isNull test, so a value element is always written when it is
            // requested, never a null element. ActualLaborUnits, just below, is guarded.
            writeCostElement(ps,spacing,"ActualLaborCost",
                         activity.getActualLaborCost(),this.lineSeparator);
        }

        // Write the "ActualLaborUnits" field element if it is included.
        if(fields.contains("ActualLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualLaborUnits")) {
                writeNilElement(ps,spacing,"ActualLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ActualLaborUnits",
                             activity.getActualLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ActualMaterialCost" field element if it is included.
        if(fields.contains("ActualMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualMaterialCost")) {
                writeNilElement(ps,spacing,"ActualMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ActualMaterialCost",
                             activity.getActualMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "ActualNonLaborCost" field element if it is included.
        if(fields.contains("ActualNonLaborCost")) {
            // ActualNonLaborCost is written without an isNull test, while ActualMaterialCost above
            // and ActualNonLaborUnits below are guarded.
            writeCostElement(ps,spacing,"ActualNonLaborCost",
                         activity.getActualNonLaborCost(),this.lineSeparator);
        }

        // Write the "ActualNonLaborUnits" field element if it is included.
        if(fields.contains("ActualNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualNonLaborUnits")) {
                writeNilElement(ps,spacing,"ActualNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ActualNonLaborUnits",
                             activity.getActualNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ActualStartDate" field element if it is included.
        if(fields.contains("ActualStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualStartDate")) {
                writeNilElement(ps,spacing,"ActualStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ActualStartDate",
                             formatDateTime(activity.getActualStartDate()),this.lineSeparator);
            }
        }

        // Write the "ActualThisPeriodLaborCost" field element if it is included.
        if(fields.contains("ActualThisPeriodLaborCost")) {
            // ActualThisPeriodLaborCost is written without an isNull test; the matching units
            // field below is guarded.
            writeCostElement(ps,spacing,"ActualThisPeriodLaborCost",
                         activity.getActualThisPeriodLaborCost(),this.lineSeparator);
        }

        // Write the "ActualThisPeriodLaborUnits" field element if it is included.
        if(fields.contains("ActualThisPeriodLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodLaborUnits")) {
                writeNilElement(ps,spacing,"ActualThisPeriodLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ActualThisPeriodLaborUnits",
                             activity.getActualThisPeriodLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ActualThisPeriodMaterialCost" field element if it is included.
        if(fields.contains("ActualThisPeriodMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodMaterialCost")) {
                writeNilElement(ps,spacing,"ActualThisPeriodMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ActualThisPeriodMaterialCost",
                             activity.getActualThisPeriodMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "ActualThisPeriodNonLaborCost" field element if it is included.
        if(fields.contains("ActualThisPeriodNonLaborCost")) {
            // ActualThisPeriodNonLaborCost is written without an isNull test, unlike the material
            // cost field before it and the units field after it.
            writeCostElement(ps,spacing,"ActualThisPeriodNonLaborCost",
                         activity.getActualThisPeriodNonLaborCost(),this.lineSeparator);
        }

        // Write the "ActualThisPeriodNonLaborUnits" field element if it is included.
        if(fields.contains("ActualThisPeriodNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodNonLaborUnits")) {
                writeNilElement(ps,spacing,"ActualThisPeriodNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ActualThisPeriodNonLaborUnits",
                             activity.getActualThisPeriodNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ActualTotalCost" field element if it is included.
        if(fields.contains("ActualTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualTotalCost")) {
                writeNilElement(ps,spacing,"ActualTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ActualTotalCost",
                             activity.getActualTotalCost(),this.lineSeparator);
            }
        }

        // Write the "ActualTotalUnits" field element if it is included.
        if(fields.contains("ActualTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualTotalUnits")) {
                writeNilElement(ps,spacing,"ActualTotalUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ActualTotalUnits",
                             activity.getActualTotalUnits(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionDuration" field element if it is included.
        if(fields.contains("AtCompletionDuration")) {
            // AtCompletionDuration has no isNull test, so the getter's value is always written.
            // ActualDuration is guarded.
            writeDurationElement(ps,spacing,"AtCompletionDuration",
                         activity.getAtCompletionDuration(),this.lineSeparator);
        }

        // Write the "AtCompletionExpenseCost" field element if it is included.
        if(fields.contains("AtCompletionExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionExpenseCost")) {
                writeNilElement(ps,spacing,"AtCompletionExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"AtCompletionExpenseCost",
                             activity.getAtCompletionExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionLaborCost" field element if it is included.
        if(fields.contains("AtCompletionLaborCost")) {
            // AtCompletionLaborCost is written unguarded, while AtCompletionLaborUnits below is
            // guarded.
            writeCostElement(ps,spacing,"AtCompletionLaborCost",
                         activity.getAtCompletionLaborCost(),this.lineSeparator);
        }

        // Write the "AtCompletionLaborUnits" field element if it is included.
        if(fields.contains("AtCompletionLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionLaborUnits")) {
                writeNilElement(ps,spacing,"AtCompletionLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"AtCompletionLaborUnits",
                             activity.getAtCompletionLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionLaborUnitsVariance" field element if it is included.
        if(fields.contains("AtCompletionLaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionLaborUnitsVariance")) {
                writeNilElement(ps,spacing,"AtCompletionLaborUnitsVariance",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"AtCompletionLaborUnitsVariance",
                             activity.getAtCompletionLaborUnitsVariance(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionMaterialCost" field element if it is included.
        if(fields.contains("AtCompletionMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionMaterialCost")) {
                writeNilElement(ps,spacing,"AtCompletionMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"AtCompletionMaterialCost",
                             activity.getAtCompletionMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionNonLaborCost" field element if it is included.
        if(fields.contains("AtCompletionNonLaborCost")) {
            // AtCompletionNonLaborCost is written unguarded, while AtCompletionNonLaborUnits below
            // is guarded.
            writeCostElement(ps,spacing,"AtCompletionNonLaborCost",
                         activity.getAtCompletionNonLaborCost(),this.lineSeparator);
        }

        // Write the "AtCompletionNonLaborUnits" field element if it is included.
        if(fields.contains("AtCompletionNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionNonLaborUnits")) {
                writeNilElement(ps,spacing,"AtCompletionNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"AtCompletionNonLaborUnits",
                             activity.getAtCompletionNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionTotalCost" field element if it is included.
        if(fields.contains("AtCompletionTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionTotalCost")) {
                writeNilElement(ps,spacing,"AtCompletionTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"AtCompletionTotalCost",
                             activity.getAtCompletionTotalCost(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionTotalUnits" field element if it is included.
        if(fields.contains("AtCompletionTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionTotalUnits")) {
                writeNilElement(ps,spacing,"AtCompletionTotalUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"AtCompletionTotalUnits",
                             activity.getAtCompletionTotalUnits(),this.lineSeparator);
            }
        }

        // Write the "AtCompletionVariance" field element if it is included.
        if(fields.contains("AtCompletionVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionVariance")) {
                writeNilElement(ps,spacing,"AtCompletionVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"AtCompletionVariance",
                             activity.getAtCompletionVariance(),this.lineSeparator);
            }
        }

        // Write the "AutoComputeActuals" field element if it is included.
        if(fields.contains("AutoComputeActuals")) {
            // AutoComputeActuals is written without an isNull test, so it never produces a null
            // element.
            writeBooleanElement(ps,spacing,"AutoComputeActuals",
                         activity.getAutoComputeActuals(),this.lineSeparator);
        }

        // Write the "Baseline1Duration" field element if it is included.
        if(fields.contains("Baseline1Duration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1Duration")) {
                writeNilElement(ps,spacing,"Baseline1Duration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"Baseline1Duration",
                             activity.getBaseline1Duration(),this.lineSeparator);
            }
        }

        // Write the "Baseline1FinishDate" field element if it is included.
        if(fields.contains("Baseline1FinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1FinishDate")) {
                writeNilElement(ps,spacing,"Baseline1FinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"Baseline1FinishDate",
                             formatDateTime(activity.getBaseline1FinishDate()),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedDuration" field element if it is included.
        if(fields.contains("Baseline1PlannedDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedDuration")) {
                writeNilElement(ps,spacing,"Baseline1PlannedDuration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"Baseline1PlannedDuration",
                             activity.getBaseline1PlannedDuration(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedExpenseCost" field element if it is included.
        if(fields.contains("Baseline1PlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedExpenseCost")) {
                writeNilElement(ps,spacing,"Baseline1PlannedExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"Baseline1PlannedExpenseCost",
                             activity.getBaseline1PlannedExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedLaborCost" field element if it is included.
        if(fields.contains("Baseline1PlannedLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedLaborCost")) {
                writeNilElement(ps,spacing,"Baseline1PlannedLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"Baseline1PlannedLaborCost",
                             activity.getBaseline1PlannedLaborCost(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedLaborUnits" field element if it is included.
        if(fields.contains("Baseline1PlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedLaborUnits")) {
                writeNilElement(ps,spacing,"Baseline1PlannedLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"Baseline1PlannedLaborUnits",
                             activity.getBaseline1PlannedLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedMaterialCost" field element if it is included.
        if(fields.contains("Baseline1PlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedMaterialCost")) {
                writeNilElement(ps,spacing,"Baseline1PlannedMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"Baseline1PlannedMaterialCost",
                             activity.getBaseline1PlannedMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedNonLaborCost" field element if it is included.
        if(fields.contains("Baseline1PlannedNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedNonLaborCost")) {
                writeNilElement(ps,spacing,"Baseline1PlannedNonLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"Baseline1PlannedNonLaborCost",
                             activity.getBaseline1PlannedNonLaborCost(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedNonLaborUnits" field element if it is included.
        if(fields.contains("Baseline1PlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedNonLaborUnits")) {
                writeNilElement(ps,spacing,"Baseline1PlannedNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"Baseline1PlannedNonLaborUnits",
                             activity.getBaseline1PlannedNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "Baseline1PlannedTotalCost" field element if it is included.
        if(fields.contains("Baseline1PlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedTotalCost")) {
                writeNilElement(ps,spacing,"Baseline1PlannedTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"Baseline1PlannedTotalCost",
                             activity.getBaseline1PlannedTotalCost(),this.lineSeparator);
            }
        }

        // Write the "Baseline1StartDate" field element if it is included.
        if(fields.contains("Baseline1StartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1StartDate")) {
                writeNilElement(ps,spacing,"Baseline1StartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"Baseline1StartDate",
                             formatDateTime(activity.getBaseline1StartDate()),this.lineSeparator);
            }
        }

        // Write the "BaselineDuration" field element if it is included.
        if(fields.contains("BaselineDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineDuration")) {
                writeNilElement(ps,spacing,"BaselineDuration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"BaselineDuration",
                             activity.getBaselineDuration(),this.lineSeparator);
            }
        }

        // Write the "BaselineFinishDate" field element if it is included.
        if(fields.contains("BaselineFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineFinishDate")) {
                writeNilElement(ps,spacing,"BaselineFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"BaselineFinishDate",
                             formatDateTime(activity.getBaselineFinishDate()),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedDuration" field element if it is included.
        if(fields.contains("BaselinePlannedDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedDuration")) {
                writeNilElement(ps,spacing,"BaselinePlannedDuration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"BaselinePlannedDuration",
                             activity.getBaselinePlannedDuration(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedExpenseCost" field element if it is included.
        if(fields.contains("BaselinePlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedExpenseCost")) {
                writeNilElement(ps,spacing,"BaselinePlannedExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BaselinePlannedExpenseCost",
                             activity.getBaselinePlannedExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedLaborCost" field element if it is included.
        if(fields.contains("BaselinePlannedLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedLaborCost")) {
                writeNilElement(ps,spacing,"BaselinePlannedLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BaselinePlannedLaborCost",
                             activity.getBaselinePlannedLaborCost(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedLaborUnits" field element if it is included.
        if(fields.contains("BaselinePlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedLaborUnits")) {
                writeNilElement(ps,spacing,"BaselinePlannedLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"BaselinePlannedLaborUnits",
                             activity.getBaselinePlannedLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedMaterialCost" field element if it is included.
        if(fields.contains("BaselinePlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedMaterialCost")) {
                writeNilElement(ps,spacing,"BaselinePlannedMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BaselinePlannedMaterialCost",
                             activity.getBaselinePlannedMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedNonLaborCost" field element if it is included.
        if(fields.contains("BaselinePlannedNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedNonLaborCost")) {
                writeNilElement(ps,spacing,"BaselinePlannedNonLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BaselinePlannedNonLaborCost",
                             activity.getBaselinePlannedNonLaborCost(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedNonLaborUnits" field element if it is included.
        if(fields.contains("BaselinePlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedNonLaborUnits")) {
                writeNilElement(ps,spacing,"BaselinePlannedNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"BaselinePlannedNonLaborUnits",
                             activity.getBaselinePlannedNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "BaselinePlannedTotalCost" field element if it is included.
        if(fields.contains("BaselinePlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedTotalCost")) {
                writeNilElement(ps,spacing,"BaselinePlannedTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BaselinePlannedTotalCost",
                             activity.getBaselinePlannedTotalCost(),this.lineSeparator);
            }
        }

        // Write the "BaselineStartDate" field element if it is included.
        if(fields.contains("BaselineStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineStartDate")) {
                writeNilElement(ps,spacing,"BaselineStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"BaselineStartDate",
                             formatDateTime(activity.getBaselineStartDate()),this.lineSeparator);
            }
        }

        // Write the "BudgetAtCompletion" field element if it is included.
        if(fields.contains("BudgetAtCompletion")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BudgetAtCompletion")) {
                writeNilElement(ps,spacing,"BudgetAtCompletion",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"BudgetAtCompletion",
                             activity.getBudgetAtCompletion(),this.lineSeparator);
            }
        }

        // Write the "CalendarName" field element if it is included.
        if(fields.contains("CalendarName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CalendarName")) {
                writeNilElement(ps,spacing,"CalendarName",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"CalendarName",
                             activity.getCalendarName(),this.lineSeparator);
            }
        }

        // Write the "CalendarObjectId" field element if it is included.
        if(fields.contains("CalendarObjectId")) {
            // CalendarObjectId is written without an isNull test, unlike CalendarName just above.
            writeObjectIdElement(ps,spacing,"CalendarObjectId",
                         activity.getCalendarObjectId(),this.lineSeparator);
        }

        // Write the "CostPercentComplete" field element if it is included.
        if(fields.contains("CostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPercentComplete")) {
                writeNilElement(ps,spacing,"CostPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"CostPercentComplete",
                             activity.getCostPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "CostPercentOfPlanned" field element if it is included.
        if(fields.contains("CostPercentOfPlanned")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPercentOfPlanned")) {
                writeNilElement(ps,spacing,"CostPercentOfPlanned",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"CostPercentOfPlanned",
                             activity.getCostPercentOfPlanned(),this.lineSeparator);
            }
        }

        // Write the "CostPerformanceIndex" field element if it is included.
        if(fields.contains("CostPerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPerformanceIndex")) {
                writeNilElement(ps,spacing,"CostPerformanceIndex",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"CostPerformanceIndex",
                             activity.getCostPerformanceIndex(),this.lineSeparator);
            }
        }

        // Write the "CostPerformanceIndexLaborUnits" field element if it is included.
        if(fields.contains("CostPerformanceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPerformanceIndexLaborUnits")) {
                writeNilElement(ps,spacing,"CostPerformanceIndexLaborUnits",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"CostPerformanceIndexLaborUnits",
                             activity.getCostPerformanceIndexLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "CostVariance" field element if it is included.
        if(fields.contains("CostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVariance")) {
                writeNilElement(ps,spacing,"CostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"CostVariance",
                             activity.getCostVariance(),this.lineSeparator);
            }
        }

        // Write the "CostVarianceIndex" field element if it is included.
        if(fields.contains("CostVarianceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceIndex")) {
                writeNilElement(ps,spacing,"CostVarianceIndex",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"CostVarianceIndex",
                             activity.getCostVarianceIndex(),this.lineSeparator);
            }
        }

        // Write the "CostVarianceIndexLaborUnits" field element if it is included.
        if(fields.contains("CostVarianceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceIndexLaborUnits")) {
                writeNilElement(ps,spacing,"CostVarianceIndexLaborUnits",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"CostVarianceIndexLaborUnits",
                             activity.getCostVarianceIndexLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "CostVarianceLaborUnits" field element if it is included.
        if(fields.contains("CostVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceLaborUnits")) {
                writeNilElement(ps,spacing,"CostVarianceLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"CostVarianceLaborUnits",
                             activity.getCostVarianceLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "CreateDate" field element if it is included.
        if(fields.contains("CreateDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CreateDate")) {
                writeNilElement(ps,spacing,"CreateDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"CreateDate",
                             formatDateTime(activity.getCreateDate()),this.lineSeparator);
            }
        }

        // Write the "CreateUser" field element if it is included.
        if(fields.contains("CreateUser")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CreateUser")) {
                writeNilElement(ps,spacing,"CreateUser",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"CreateUser",
                             activity.getCreateUser(),this.lineSeparator);
            }
        }

        // Write the "DataDate" field element if it is included.
        if(fields.contains("DataDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DataDate")) {
                writeNilElement(ps,spacing,"DataDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"DataDate",
                             formatDateTime(activity.getDataDate()),this.lineSeparator);
            }
        }

        // Write the "Duration1Variance" field element if it is included.
        if(fields.contains("Duration1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Duration1Variance")) {
                writeNilElement(ps,spacing,"Duration1Variance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"Duration1Variance",
                             activity.getDuration1Variance(),this.lineSeparator);
            }
        }

        // Write the "DurationPercentComplete" field element if it is included.
        if(fields.contains("DurationPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationPercentComplete")) {
                writeNilElement(ps,spacing,"DurationPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"DurationPercentComplete",
                             activity.getDurationPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "DurationPercentOfPlanned" field element if it is included.
        if(fields.contains("DurationPercentOfPlanned")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationPercentOfPlanned")) {
                writeNilElement(ps,spacing,"DurationPercentOfPlanned",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"DurationPercentOfPlanned",
                             activity.getDurationPercentOfPlanned(),this.lineSeparator);
            }
        }

        // Write the "DurationType" field element if it is included.
        if(fields.contains("DurationType")) {
            // DurationType has no isNull test and is written through intValue(), so the element
            // always holds a number. A null result from the getter would throw
            // NullPointerException here.
            writeIntElement(ps,spacing,"DurationType",
                         activity.getDurationType().intValue(),this.lineSeparator);
        }

        // Write the "DurationVariance" field element if it is included.
        if(fields.contains("DurationVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationVariance")) {
                writeNilElement(ps,spacing,"DurationVariance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"DurationVariance",
                             activity.getDurationVariance(),this.lineSeparator);
            }
        }

        // Write the "EarlyFinishDate" field element if it is included.
        if(fields.contains("EarlyFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarlyFinishDate")) {
                writeNilElement(ps,spacing,"EarlyFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"EarlyFinishDate",
                             formatDateTime(activity.getEarlyFinishDate()),this.lineSeparator);
            }
        }

        // Write the "EarlyStartDate" field element if it is included.
        if(fields.contains("EarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarlyStartDate")) {
                writeNilElement(ps,spacing,"EarlyStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"EarlyStartDate",
                             formatDateTime(activity.getEarlyStartDate()),this.lineSeparator);
            }
        }

        // Write the "EarnedValueCost" field element if it is included.
        if(fields.contains("EarnedValueCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarnedValueCost")) {
                writeNilElement(ps,spacing,"EarnedValueCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"EarnedValueCost",
                             activity.getEarnedValueCost(),this.lineSeparator);
            }
        }

        // Write the "EarnedValueLaborUnits" field element if it is included.
        if(fields.contains("EarnedValueLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarnedValueLaborUnits")) {
                writeNilElement(ps,spacing,"EarnedValueLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"EarnedValueLaborUnits",
                             activity.getEarnedValueLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "EstimateAtCompletionCost" field element if it is included.
        if(fields.contains("EstimateAtCompletionCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateAtCompletionCost")) {
                writeNilElement(ps,spacing,"EstimateAtCompletionCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"EstimateAtCompletionCost",
                             activity.getEstimateAtCompletionCost(),this.lineSeparator);
            }
        }

        // Write the "EstimateAtCompletionLaborUnits" field element if it is included.
        if(fields.contains("EstimateAtCompletionLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateAtCompletionLaborUnits")) {
                writeNilElement(ps,spacing,"EstimateAtCompletionLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"EstimateAtCompletionLaborUnits",
                             activity.getEstimateAtCompletionLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "EstimateToComplete" field element if it is included.
        if(fields.contains("EstimateToComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateToComplete")) {
                writeNilElement(ps,spacing,"EstimateToComplete",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"EstimateToComplete",
                             activity.getEstimateToComplete(),this.lineSeparator);
            }
        }

        // Write the "EstimateToCompleteLaborUnits" field element if it is included.
        if(fields.contains("EstimateToCompleteLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateToCompleteLaborUnits")) {
                writeNilElement(ps,spacing,"EstimateToCompleteLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"EstimateToCompleteLaborUnits",
                             activity.getEstimateToCompleteLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "EstimatedWeight" field element if it is included.
        if(fields.contains("EstimatedWeight")) {
            // EstimatedWeight is written without an isNull test, unlike the estimate fields around
            // it.
            writeDoubleElement(ps,spacing,"EstimatedWeight",
                         activity.getEstimatedWeight(),this.lineSeparator);
        }

        // Write the "ExpectedFinishDate" field element if it is included.
        if(fields.contains("ExpectedFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpectedFinishDate")) {
                writeNilElement(ps,spacing,"ExpectedFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ExpectedFinishDate",
                             formatDateTime(activity.getExpectedFinishDate()),this.lineSeparator);
            }
        }

        // Write the "ExpenseCost1Variance" field element if it is included.
        if(fields.contains("ExpenseCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCost1Variance")) {
                writeNilElement(ps,spacing,"ExpenseCost1Variance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ExpenseCost1Variance",
                             activity.getExpenseCost1Variance(),this.lineSeparator);
            }
        }

        // Write the "ExpenseCostPercentComplete" field element if it is included.
        if(fields.contains("ExpenseCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCostPercentComplete")) {
                writeNilElement(ps,spacing,"ExpenseCostPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"ExpenseCostPercentComplete",
                             activity.getExpenseCostPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "ExpenseCostVariance" field element if it is included.
        if(fields.contains("ExpenseCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCostVariance")) {
                writeNilElement(ps,spacing,"ExpenseCostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ExpenseCostVariance",
                             activity.getExpenseCostVariance(),this.lineSeparator);
            }
        }

        // Write the "ExternalEarlyStartDate" field element if it is included.
        if(fields.contains("ExternalEarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExternalEarlyStartDate")) {
                writeNilElement(ps,spacing,"ExternalEarlyStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ExternalEarlyStartDate",
                             formatDateTime(activity.getExternalEarlyStartDate()),this.lineSeparator);
            }
        }

        // Write the "ExternalLateFinishDate" field element if it is included.
        if(fields.contains("ExternalLateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExternalLateFinishDate")) {
                writeNilElement(ps,spacing,"ExternalLateFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ExternalLateFinishDate",
                             formatDateTime(activity.getExternalLateFinishDate()),this.lineSeparator);
            }
        }

        // Write the "Feedback" field element if it is included.
        if(fields.contains("Feedback")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Feedback")) {
                writeNilElement(ps,spacing,"Feedback",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"Feedback",
                             activity.getFeedback(),this.lineSeparator);
            }
        }

        // Write the "FinishDate" field element if it is included.
        if(fields.contains("FinishDate")) {
            // FinishDate is formatted and written with no isNull test. formatDate always receives
            // the getter's result, and a value element is always emitted when the field is
            // requested.
            writeStringElement(ps,spacing,"FinishDate",
                         formatDateTime(activity.getFinishDate()),this.lineSeparator);
        }

        // Write the "FinishDate1Variance" field element if it is included.
        if(fields.contains("FinishDate1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FinishDate1Variance")) {
                writeNilElement(ps,spacing,"FinishDate1Variance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"FinishDate1Variance",
                             activity.getFinishDate1Variance(),this.lineSeparator);
            }
        }

        // Write the "FinishDateVariance" field element if it is included.
        if(fields.contains("FinishDateVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FinishDateVariance")) {
                writeNilElement(ps,spacing,"FinishDateVariance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"FinishDateVariance",
                             activity.getFinishDateVariance(),this.lineSeparator);
            }
        }

        // Write the "FloatPath" field element if it is included.
        if(fields.contains("FloatPath")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FloatPath")) {
                writeNilElement(ps,spacing,"FloatPath",
                                 this.lineSeparator);
            } else {
                // FloatPath and FloatPathOrder are the only fields written with writeLabelElement
                // rather than writeElement. Keep that call when editing either block.
                writeIntElement(ps,spacing,"FloatPath",
                                  activity.getFloatPath(),this.lineSeparator);
            }
        }

        // Write the "FloatPathOrder" field element if it is included.
        if(fields.contains("FloatPathOrder")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FloatPathOrder")) {
                writeNilElement(ps,spacing,"FloatPathOrder",
                                 this.lineSeparator);
            } else {
                // This is written with writeLabelElement like FloatPath. Only the non-null branch
                // differs from the other guarded blocks; the null branch uses writeNullElement as
                // usual.
                writeIntElement(ps,spacing,"FloatPathOrder",
                                  activity.getFloatPathOrder(),this.lineSeparator);
            }
        }

        // Write the "FreeFloat" field element if it is included.
        if(fields.contains("FreeFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FreeFloat")) {
                writeNilElement(ps,spacing,"FreeFloat",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"FreeFloat",
                             activity.getFreeFloat(),this.lineSeparator);
            }
        }

        // Write the "GUID" field element if it is included.
        if(fields.contains("GUID")) {
            // Write a null field if the GUID is missing or empty.
            String guid = activity.getGUID();
            // Unlike the other fields, GUID is tested on the string itself rather than with
            // isNull, so an empty string is also written as a null element. The null test comes
            // first so that length() is never called on null.
            if(guid==null || guid.length()==0) {
                writeNilElement(ps,spacing,"GUID",this.lineSeparator);
            } else {
                // The getter is called again here instead of reusing guid. The null and empty test
                // above applied to the result of the first call.
                writeStringElement(ps,spacing,"GUID",
                             activity.getGUID(),this.lineSeparator);
            }
        }

        // Write the "HasFutureBucketData" field element if it is included.
        if(fields.contains("HasFutureBucketData")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("HasFutureBucketData")) {
                writeNilElement(ps,spacing,"HasFutureBucketData",
                                 this.lineSeparator);
            } else {
                writeBooleanElement(ps,spacing,"HasFutureBucketData",
                             activity.getHasFutureBucketData(),this.lineSeparator);
            }
        }

        // Write the "Id" field element if it is included.
        if(fields.contains("Id")) {
            // Id is written straight from the getter with no isNull or empty test, unlike GUID
            // above.
            writeStringElement(ps,spacing,"Id",
                         activity.getId(),this.lineSeparator);
        }

        // Write the "IsBaseline" field element if it is included.
        if(fields.contains("IsBaseline")) {
            // IsBaseline has no isNull test, while IsCritical and IsLongestPath below are guarded.
            writeBooleanElement(ps,spacing,"IsBaseline",
                         activity.getIsBaseline(),this.lineSeparator);
        }

        // Write the "IsCritical" field element if it is included.
        if(fields.contains("IsCritical")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("IsCritical")) {
                writeNilElement(ps,spacing,"IsCritical",
                                 this.lineSeparator);
            } else {
                writeBooleanElement(ps,spacing,"IsCritical",
                             activity.getIsCritical(),this.lineSeparator);
            }
        }

        // Write the "IsLongestPath" field element if it is included.
        if(fields.contains("IsLongestPath")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("IsLongestPath")) {
                writeNilElement(ps,spacing,"IsLongestPath",
                                 this.lineSeparator);
            } else {
                writeBooleanElement(ps,spacing,"IsLongestPath",
                             activity.getIsLongestPath(),this.lineSeparator);
            }
        }

        // Write the "IsNewFeedback" field element if it is included.
        if(fields.contains("IsNewFeedback")) {
            // IsNewFeedback has no isNull test, unlike Feedback further up.
            writeBooleanElement(ps,spacing,"IsNewFeedback",
                         activity.getIsNewFeedback(),this.lineSeparator);
        }

        // Write the "LaborCost1Variance" field element if it is included.
        if(fields.contains("LaborCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCost1Variance")) {
                writeNilElement(ps,spacing,"LaborCost1Variance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"LaborCost1Variance",
                             activity.getLaborCost1Variance(),this.lineSeparator);
            }
        }

        // Write the "LaborCostPercentComplete" field element if it is included.
        if(fields.contains("LaborCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCostPercentComplete")) {
                writeNilElement(ps,spacing,"LaborCostPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"LaborCostPercentComplete",
                             activity.getLaborCostPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "LaborCostVariance" field element if it is included.
        if(fields.contains("LaborCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCostVariance")) {
                writeNilElement(ps,spacing,"LaborCostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"LaborCostVariance",
                             activity.getLaborCostVariance(),this.lineSeparator);
            }
        }

        // Write the "LaborUnits1Variance" field element if it is included.
        if(fields.contains("LaborUnits1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnits1Variance")) {
                writeNilElement(ps,spacing,"LaborUnits1Variance",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"LaborUnits1Variance",
                             activity.getLaborUnits1Variance(),this.lineSeparator);
            }
        }

        // Write the "LaborUnitsPercentComplete" field element if it is included.
        if(fields.contains("LaborUnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnitsPercentComplete")) {
                writeNilElement(ps,spacing,"LaborUnitsPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"LaborUnitsPercentComplete",
                             activity.getLaborUnitsPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "LaborUnitsVariance" field element if it is included.
        if(fields.contains("LaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnitsVariance")) {
                writeNilElement(ps,spacing,"LaborUnitsVariance",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"LaborUnitsVariance",
                             activity.getLaborUnitsVariance(),this.lineSeparator);
            }
        }

        // Write the "LastUpdateDate" field element if it is included.
        if(fields.contains("LastUpdateDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LastUpdateDate")) {
                writeNilElement(ps,spacing,"LastUpdateDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"LastUpdateDate",
                             formatDateTime(activity.getLastUpdateDate()),this.lineSeparator);
            }
        }

        // Write the "LastUpdateUser" field element if it is included.
        if(fields.contains("LastUpdateUser")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LastUpdateUser")) {
                writeNilElement(ps,spacing,"LastUpdateUser",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"LastUpdateUser",
                             activity.getLastUpdateUser(),this.lineSeparator);
            }
        }

        // Write the "LateFinishDate" field element if it is included.
        if(fields.contains("LateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LateFinishDate")) {
                writeNilElement(ps,spacing,"LateFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"LateFinishDate",
                             formatDateTime(activity.getLateFinishDate()),this.lineSeparator);
            }
        }

        // Write the "LateStartDate" field element if it is included.
        if(fields.contains("LateStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LateStartDate")) {
                writeNilElement(ps,spacing,"LateStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"LateStartDate",
                             formatDateTime(activity.getLateStartDate()),this.lineSeparator);
            }
        }

        // Write the "LevelingPriority" field element if it is included.
        if(fields.contains("LevelingPriority")) {
            // LevelingPriority is converted with intValue() without an isNull test, so a null
            // result from the getter throws NullPointerException. Otherwise a number is always
            // written.
            writeIntElement(ps,spacing,"LevelingPriority",
                         activity.getLevelingPriority().intValue(),this.lineSeparator);
        }

        // Write the "MaterialCost1Variance" field element if it is included.
        if(fields.contains("MaterialCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCost1Variance")) {
                writeNilElement(ps,spacing,"MaterialCost1Variance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"MaterialCost1Variance",
                             activity.getMaterialCost1Variance(),this.lineSeparator);
            }
        }

        // Write the "MaterialCostPercentComplete" field element if it is included.
        if(fields.contains("MaterialCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCostPercentComplete")) {
                writeNilElement(ps,spacing,"MaterialCostPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"MaterialCostPercentComplete",
                             activity.getMaterialCostPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "MaterialCostVariance" field element if it is included.
        if(fields.contains("MaterialCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCostVariance")) {
                writeNilElement(ps,spacing,"MaterialCostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"MaterialCostVariance",
                             activity.getMaterialCostVariance(),this.lineSeparator);
            }
        }

        // Write the "Name" field element if it is included.
        if(fields.contains("Name")) {
            // Name is written with no isNull or empty test, so its element never takes the null
            // form.
            writeStringElement(ps,spacing,"Name",
                         activity.getName(),this.lineSeparator);
        }

        // Write the "NonLaborCost1Variance" field element if it is included.
        if(fields.contains("NonLaborCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCost1Variance")) {
                writeNilElement(ps,spacing,"NonLaborCost1Variance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"NonLaborCost1Variance",
                             activity.getNonLaborCost1Variance(),this.lineSeparator);
            }
        }

        // Write the "NonLaborCostPercentComplete" field element if it is included.
        if(fields.contains("NonLaborCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCostPercentComplete")) {
                writeNilElement(ps,spacing,"NonLaborCostPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"NonLaborCostPercentComplete",
                             activity.getNonLaborCostPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "NonLaborCostVariance" field element if it is included.
        if(fields.contains("NonLaborCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCostVariance")) {
                writeNilElement(ps,spacing,"NonLaborCostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"NonLaborCostVariance",
                             activity.getNonLaborCostVariance(),this.lineSeparator);
            }
        }

        // Write the "NonLaborUnits1Variance" field element if it is included.
        if(fields.contains("NonLaborUnits1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnits1Variance")) {
                writeNilElement(ps,spacing,"NonLaborUnits1Variance",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"NonLaborUnits1Variance",
                             activity.getNonLaborUnits1Variance(),this.lineSeparator);
            }
        }

        // Write the "NonLaborUnitsPercentComplete" field element if it is included.
        if(fields.contains("NonLaborUnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnitsPercentComplete")) {
                writeNilElement(ps,spacing,"NonLaborUnitsPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"NonLaborUnitsPercentComplete",
                             activity.getNonLaborUnitsPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "NonLaborUnitsVariance" field element if it is included.
        if(fields.contains("NonLaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnitsVariance")) {
                writeNilElement(ps,spacing,"NonLaborUnitsVariance",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"NonLaborUnitsVariance",
                             activity.getNonLaborUnitsVariance(),this.lineSeparator);
            }
        }

        // Write the "NotesToResources" field element if it is included.
        if(fields.contains("NotesToResources")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NotesToResources")) {
                writeNilElement(ps,spacing,"NotesToResources",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"NotesToResources",
                             activity.getNotesToResources(),this.lineSeparator);
            }
        }

        // Write the "ObjectId" field element if it is included.
        if(fields.contains("ObjectId")) {
            // ObjectId is written without an isNull test. It is the same value getObjectId8
            // returns for this activity.
            writeObjectIdElement(ps,spacing,"ObjectId",
                         activity.getObjectId(),this.lineSeparator);
        }

        // Write the "PercentComplete" field element if it is included.
        if(fields.contains("PercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PercentComplete")) {
                writeNilElement(ps,spacing,"PercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"PercentComplete",
                             activity.getPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "PercentCompleteType" field element if it is included.
        if(fields.contains("PercentCompleteType")) {
            // PercentCompleteType is written as intValue() with no isNull test. A null result from
            // the getter throws NullPointerException, and a requested field is never written as a
            // null element.
            writeIntElement(ps,spacing,"PercentCompleteType",
                         activity.getPercentCompleteType().intValue(),this.lineSeparator);
        }

        // Write the "PerformancePercentComplete" field element if it is included.
        if(fields.contains("PerformancePercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PerformancePercentComplete")) {
                writeNilElement(ps,spacing,"PerformancePercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"PerformancePercentComplete",
                             activity.getPerformancePercentComplete(),this.lineSeparator);
            }
        }

        // Write the "PhysicalPercentComplete" field element if it is included.
        if(fields.contains("PhysicalPercentComplete")) {
            // PhysicalPercentComplete is written unguarded, while PercentComplete and
            // PerformancePercentComplete above are guarded.
            writePercentElement(ps,spacing,"PhysicalPercentComplete",
                         activity.getPhysicalPercentComplete(),this.lineSeparator);
        }

        // Write the "PlannedDuration" field element if it is included.
        if(fields.contains("PlannedDuration")) {
            // PlannedDuration has no isNull test, unlike BaselinePlannedDuration and
            // Baseline1PlannedDuration.
            writeDurationElement(ps,spacing,"PlannedDuration",
                         activity.getPlannedDuration(),this.lineSeparator);
        }

        // Write the "PlannedExpenseCost" field element if it is included.
        if(fields.contains("PlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedExpenseCost")) {
                writeNilElement(ps,spacing,"PlannedExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"PlannedExpenseCost",
                             activity.getPlannedExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "PlannedFinishDate" field element if it is included.
        if(fields.contains("PlannedFinishDate")) {
            // PlannedFinishDate has no isNull test, so formatDate receives the getter's result
            // unconditionally. The next date field checked with isNull is PrimaryConstraintDate.
            writeStringElement(ps,spacing,"PlannedFinishDate",
                         formatDateTime(activity.getPlannedFinishDate()),this.lineSeparator);
        }

        // Write the "PlannedLaborCost" field element if it is included.
        if(fields.contains("PlannedLaborCost")) {
            // PlannedLaborCost is written unguarded, while PlannedLaborUnits below is guarded.
            writeCostElement(ps,spacing,"PlannedLaborCost",
                         activity.getPlannedLaborCost(),this.lineSeparator);
        }

        // Write the "PlannedLaborUnits" field element if it is included.
        if(fields.contains("PlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedLaborUnits")) {
                writeNilElement(ps,spacing,"PlannedLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"PlannedLaborUnits",
                             activity.getPlannedLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "PlannedMaterialCost" field element if it is included.
        if(fields.contains("PlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedMaterialCost")) {
                writeNilElement(ps,spacing,"PlannedMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"PlannedMaterialCost",
                             activity.getPlannedMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "PlannedNonLaborCost" field element if it is included.
        if(fields.contains("PlannedNonLaborCost")) {
            // PlannedNonLaborCost is written unguarded, while PlannedNonLaborUnits below is
            // guarded.
            writeCostElement(ps,spacing,"PlannedNonLaborCost",
                         activity.getPlannedNonLaborCost(),this.lineSeparator);
        }

        // Write the "PlannedNonLaborUnits" field element if it is included.
        if(fields.contains("PlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedNonLaborUnits")) {
                writeNilElement(ps,spacing,"PlannedNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"PlannedNonLaborUnits",
                             activity.getPlannedNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "PlannedStartDate" field element if it is included.
        if(fields.contains("PlannedStartDate")) {
            // PlannedStartDate is passed to formatDate without an isNull test, the same as
            // PlannedFinishDate.
            writeStringElement(ps,spacing,"PlannedStartDate",
                         formatDateTime(activity.getPlannedStartDate()),this.lineSeparator);
        }

        // Write the "PlannedTotalCost" field element if it is included.
        if(fields.contains("PlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedTotalCost")) {
                writeNilElement(ps,spacing,"PlannedTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"PlannedTotalCost",
                             activity.getPlannedTotalCost(),this.lineSeparator);
            }
        }

        // Write the "PlannedTotalUnits" field element if it is included.
        if(fields.contains("PlannedTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedTotalUnits")) {
                writeNilElement(ps,spacing,"PlannedTotalUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"PlannedTotalUnits",
                             activity.getPlannedTotalUnits(),this.lineSeparator);
            }
        }

        // Write the "PlannedValueCost" field element if it is included.
        if(fields.contains("PlannedValueCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedValueCost")) {
                writeNilElement(ps,spacing,"PlannedValueCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"PlannedValueCost",
                             activity.getPlannedValueCost(),this.lineSeparator);
            }
        }

        // Write the "PlannedValueLaborUnits" field element if it is included.
        if(fields.contains("PlannedValueLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedValueLaborUnits")) {
                writeNilElement(ps,spacing,"PlannedValueLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"PlannedValueLaborUnits",
                             activity.getPlannedValueLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "PrimaryConstraintDate" field element if it is included.
        if(fields.contains("PrimaryConstraintDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryConstraintDate")) {
                writeNilElement(ps,spacing,"PrimaryConstraintDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"PrimaryConstraintDate",
                             formatDateTime(activity.getPrimaryConstraintDate()),this.lineSeparator);
            }
        }

        // Write the "PrimaryConstraintType" field element if it is included.
        if(fields.contains("PrimaryConstraintType")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryConstraintType")) {
                writeNilElement(ps,spacing,"PrimaryConstraintType",
                                 this.lineSeparator);
            } else {
                // Here intValue() is reached only when isNull is false, so the conversion is
                // guarded, unlike DurationType and the other unguarded intValue() writes.
                writeIntElement(ps,spacing,"PrimaryConstraintType",
                             activity.getPrimaryConstraintType().intValue(),this.lineSeparator);
            }
        }

        // Write the "PrimaryResourceId" field element if it is included.
        if(fields.contains("PrimaryResourceId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceId")) {
                writeNilElement(ps,spacing,"PrimaryResourceId",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"PrimaryResourceId",
                             activity.getPrimaryResourceId(),this.lineSeparator);
            }
        }

        // Write the "PrimaryResourceName" field element if it is included.
        if(fields.contains("PrimaryResourceName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceName")) {
                writeNilElement(ps,spacing,"PrimaryResourceName",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"PrimaryResourceName",
                             activity.getPrimaryResourceName(),this.lineSeparator);
            }
        }

        // Write the "PrimaryResourceObjectId" field element if it is included.
        if(fields.contains("PrimaryResourceObjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceObjectId")) {
                writeNilElement(ps,spacing,"PrimaryResourceObjectId",
                                 this.lineSeparator);
            } else {
                writeObjectIdElement(ps,spacing,"PrimaryResourceObjectId",
                             activity.getPrimaryResourceObjectId(),this.lineSeparator);
            }
        }

        // Write the "ProjectId" field element if it is included.
        if(fields.contains("ProjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ProjectId")) {
                writeNilElement(ps,spacing,"ProjectId",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ProjectId",
                             activity.getProjectId(),this.lineSeparator);
            }
        }

        // Write the "ProjectName" field element if it is included.
        if(fields.contains("ProjectName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ProjectName")) {
                writeNilElement(ps,spacing,"ProjectName",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ProjectName",
                             activity.getProjectName(),this.lineSeparator);
            }
        }

        // Write the "ProjectObjectId" field element if it is included.
        if(fields.contains("ProjectObjectId")) {
            // ProjectObjectId is written without an isNull test, unlike ProjectId and ProjectName
            // above and WBSObjectId further down.
            writeObjectIdElement(ps,spacing,"ProjectObjectId",
                         activity.getProjectObjectId(),this.lineSeparator);
        }

        // Write the "RemainingDuration" field element if it is included.
        if(fields.contains("RemainingDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingDuration")) {
                writeNilElement(ps,spacing,"RemainingDuration",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"RemainingDuration",
                             activity.getRemainingDuration(),this.lineSeparator);
            }
        }

        // Write the "RemainingEarlyFinishDate" field element if it is included.
        if(fields.contains("RemainingEarlyFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingEarlyFinishDate")) {
                writeNilElement(ps,spacing,"RemainingEarlyFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"RemainingEarlyFinishDate",
                             formatDateTime(activity.getRemainingEarlyFinishDate()),this.lineSeparator);
            }
        }

        // Write the "RemainingEarlyStartDate" field element if it is included.
        if(fields.contains("RemainingEarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingEarlyStartDate")) {
                writeNilElement(ps,spacing,"RemainingEarlyStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"RemainingEarlyStartDate",
                             formatDateTime(activity.getRemainingEarlyStartDate()),this.lineSeparator);
            }
        }

        // Write the "RemainingExpenseCost" field element if it is included.
        if(fields.contains("RemainingExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingExpenseCost")) {
                writeNilElement(ps,spacing,"RemainingExpenseCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"RemainingExpenseCost",
                             activity.getRemainingExpenseCost(),this.lineSeparator);
            }
        }

        // Write the "RemainingFloat" field element if it is included.
        if(fields.contains("RemainingFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingFloat")) {
                writeNilElement(ps,spacing,"RemainingFloat",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"RemainingFloat",
                             activity.getRemainingFloat(),this.lineSeparator);
            }
        }

        // Write the "RemainingLaborCost" field element if it is included.
        if(fields.contains("RemainingLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLaborCost")) {
                writeNilElement(ps,spacing,"RemainingLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"RemainingLaborCost",
                             activity.getRemainingLaborCost(),this.lineSeparator);
            }
        }

        // Write the "RemainingLaborUnits" field element if it is included.
        if(fields.contains("RemainingLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLaborUnits")) {
                writeNilElement(ps,spacing,"RemainingLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"RemainingLaborUnits",
                             activity.getRemainingLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "RemainingLateFinishDate" field element if it is included.
        if(fields.contains("RemainingLateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLateFinishDate")) {
                writeNilElement(ps,spacing,"RemainingLateFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"RemainingLateFinishDate",
                             formatDateTime(activity.getRemainingLateFinishDate()),this.lineSeparator);
            }
        }

        // Write the "RemainingLateStartDate" field element if it is included.
        if(fields.contains("RemainingLateStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLateStartDate")) {
                writeNilElement(ps,spacing,"RemainingLateStartDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"RemainingLateStartDate",
                             formatDateTime(activity.getRemainingLateStartDate()),this.lineSeparator);
            }
        }

        // Write the "RemainingMaterialCost" field element if it is included.
        if(fields.contains("RemainingMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingMaterialCost")) {
                writeNilElement(ps,spacing,"RemainingMaterialCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"RemainingMaterialCost",
                             activity.getRemainingMaterialCost(),this.lineSeparator);
            }
        }

        // Write the "RemainingNonLaborCost" field element if it is included.
        if(fields.contains("RemainingNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingNonLaborCost")) {
                writeNilElement(ps,spacing,"RemainingNonLaborCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"RemainingNonLaborCost",
                             activity.getRemainingNonLaborCost(),this.lineSeparator);
            }
        }

        // Write the "RemainingNonLaborUnits" field element if it is included.
        if(fields.contains("RemainingNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingNonLaborUnits")) {
                writeNilElement(ps,spacing,"RemainingNonLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"RemainingNonLaborUnits",
                             activity.getRemainingNonLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "RemainingTotalCost" field element if it is included.
        if(fields.contains("RemainingTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingTotalCost")) {
                writeNilElement(ps,spacing,"RemainingTotalCost",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"RemainingTotalCost",
                             activity.getRemainingTotalCost(),this.lineSeparator);
            }
        }

        // Write the "RemainingTotalUnits" field element if it is included.
        if(fields.contains("RemainingTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingTotalUnits")) {
                writeNilElement(ps,spacing,"RemainingTotalUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"RemainingTotalUnits",
                             activity.getRemainingTotalUnits(),this.lineSeparator);
            }
        }

        // Write the "ResumeDate" field element if it is included.
        if(fields.contains("ResumeDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ResumeDate")) {
                writeNilElement(ps,spacing,"ResumeDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ResumeDate",
                             formatDateTime(activity.getResumeDate()),this.lineSeparator);
            }
        }

        // Write the "ReviewFinishDate" field element if it is included.
        if(fields.contains("ReviewFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ReviewFinishDate")) {
                writeNilElement(ps,spacing,"ReviewFinishDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"ReviewFinishDate",
                             formatDateTime(activity.getReviewFinishDate()),this.lineSeparator);
            }
        }

        // Write the "ReviewStatus" field element if it is included.
        if(fields.contains("ReviewStatus")) {
            // ReviewStatus is written as intValue() with no isNull test, following the same rule
            // as DurationType and Status.
            writeIntElement(ps,spacing,"ReviewStatus",
                         activity.getReviewStatus().intValue(),this.lineSeparator);
        }

        // Write the "SchedulePercentComplete" field element if it is included.
        if(fields.contains("SchedulePercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePercentComplete")) {
                writeNilElement(ps,spacing,"SchedulePercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"SchedulePercentComplete",
                             activity.getSchedulePercentComplete(),this.lineSeparator);
            }
        }

        // Write the "SchedulePerformanceIndex" field element if it is included.
        if(fields.contains("SchedulePerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePerformanceIndex")) {
                writeNilElement(ps,spacing,"SchedulePerformanceIndex",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"SchedulePerformanceIndex",
                             activity.getSchedulePerformanceIndex(),this.lineSeparator);
            }
        }

        // Write the "SchedulePerformanceIndexLaborUnits" field element if it is included.
        if(fields.contains("SchedulePerformanceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePerformanceIndexLaborUnits")) {
                writeNilElement(ps,spacing,"SchedulePerformanceIndexLaborUnits",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"SchedulePerformanceIndexLaborUnits",
                             activity.getSchedulePerformanceIndexLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ScheduleVariance" field element if it is included.
        if(fields.contains("ScheduleVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVariance")) {
                writeNilElement(ps,spacing,"ScheduleVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"ScheduleVariance",
                             activity.getScheduleVariance(),this.lineSeparator);
            }
        }

        // Write the "ScheduleVarianceIndex" field element if it is included.
        if(fields.contains("ScheduleVarianceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceIndex")) {
                writeNilElement(ps,spacing,"ScheduleVarianceIndex",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"ScheduleVarianceIndex",
                             activity.getScheduleVarianceIndex(),this.lineSeparator);
            }
        }

        // Write the "ScheduleVarianceIndexLaborUnits" field element if it is included.
        if(fields.contains("ScheduleVarianceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceIndexLaborUnits")) {
                writeNilElement(ps,spacing,"ScheduleVarianceIndexLaborUnits",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"ScheduleVarianceIndexLaborUnits",
                             activity.getScheduleVarianceIndexLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "ScheduleVarianceLaborUnits" field element if it is included.
        if(fields.contains("ScheduleVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceLaborUnits")) {
                writeNilElement(ps,spacing,"ScheduleVarianceLaborUnits",
                                 this.lineSeparator);
            } else {
                writeUnitElement(ps,spacing,"ScheduleVarianceLaborUnits",
                             activity.getScheduleVarianceLaborUnits(),this.lineSeparator);
            }
        }

        // Write the "SecondaryConstraintDate" field element if it is included.
        if(fields.contains("SecondaryConstraintDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SecondaryConstraintDate")) {
                writeNilElement(ps,spacing,"SecondaryConstraintDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"SecondaryConstraintDate",
                             formatDateTime(activity.getSecondaryConstraintDate()),this.lineSeparator);
            }
        }

        // Write the "SecondaryConstraintType" field element if it is included.
        if(fields.contains("SecondaryConstraintType")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SecondaryConstraintType")) {
                writeNilElement(ps,spacing,"SecondaryConstraintType",
                                 this.lineSeparator);
            } else {
                // As with PrimaryConstraintType, intValue() runs only in the non-null branch.
                writeIntElement(ps,spacing,"SecondaryConstraintType",
                             activity.getSecondaryConstraintType().intValue(),this.lineSeparator);
            }
        }

        // Write the "StartDate" field element if it is included.
        if(fields.contains("StartDate")) {
            // StartDate is formatted and written with no isNull test, unlike ActualStartDate,
            // BaselineStartDate and the other start dates.
            writeStringElement(ps,spacing,"StartDate",
                         formatDateTime(activity.getStartDate()),this.lineSeparator);
        }

        // Write the "StartDate1Variance" field element if it is included.
        if(fields.contains("StartDate1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("StartDate1Variance")) {
                writeNilElement(ps,spacing,"StartDate1Variance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"StartDate1Variance",
                             activity.getStartDate1Variance(),this.lineSeparator);
            }
        }

        // Write the "StartDateVariance" field element if it is included.
        if(fields.contains("StartDateVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("StartDateVariance")) {
                writeNilElement(ps,spacing,"StartDateVariance",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"StartDateVariance",
                             activity.getStartDateVariance(),this.lineSeparator);
            }
        }

        // Write the "Status" field element if it is included.
        if(fields.contains("Status")) {
            // Status is converted with intValue() and no isNull test, so this block never produces
            // a null element. A null result from the getter throws NullPointerException.
            writeIntElement(ps,spacing,"Status",
                         activity.getStatus().intValue(),this.lineSeparator);
        }

        // Write the "SuspendDate" field element if it is included.
        if(fields.contains("SuspendDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SuspendDate")) {
                writeNilElement(ps,spacing,"SuspendDate",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"SuspendDate",
                             formatDateTime(activity.getSuspendDate()),this.lineSeparator);
            }
        }

        // Write the "ToCompletePerformanceIndex" field element if it is included.
        if(fields.contains("ToCompletePerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ToCompletePerformanceIndex")) {
                writeNilElement(ps,spacing,"ToCompletePerformanceIndex",
                                 this.lineSeparator);
            } else {
                writeDoubleElement(ps,spacing,"ToCompletePerformanceIndex",
                             activity.getToCompletePerformanceIndex(),this.lineSeparator);
            }
        }

        // Write the "TotalCost1Variance" field element if it is included.
        if(fields.contains("TotalCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalCost1Variance")) {
                writeNilElement(ps,spacing,"TotalCost1Variance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"TotalCost1Variance",
                             activity.getTotalCost1Variance(),this.lineSeparator);
            }
        }

        // Write the "TotalCostVariance" field element if it is included.
        if(fields.contains("TotalCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalCostVariance")) {
                writeNilElement(ps,spacing,"TotalCostVariance",
                                 this.lineSeparator);
            } else {
                writeCostElement(ps,spacing,"TotalCostVariance",
                             activity.getTotalCostVariance(),this.lineSeparator);
            }
        }

        // Write the "TotalFloat" field element if it is included.
        if(fields.contains("TotalFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalFloat")) {
                writeNilElement(ps,spacing,"TotalFloat",
                                 this.lineSeparator);
            } else {
                writeDurationElement(ps,spacing,"TotalFloat",
                             activity.getTotalFloat(),this.lineSeparator);
            }
        }

        // Write the "Type" field element if it is included.
        if(fields.contains("Type")) {
            // Type is written as intValue() without an isNull test. A null result from the getter
            // throws NullPointerException.
            writeIntElement(ps,spacing,"Type",
                         activity.getType().intValue(),this.lineSeparator);
        }

        // Write the "UnitsPercentComplete" field element if it is included.
        if(fields.contains("UnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("UnitsPercentComplete")) {
                writeNilElement(ps,spacing,"UnitsPercentComplete",
                                 this.lineSeparator);
            } else {
                writePercentElement(ps,spacing,"UnitsPercentComplete",
                             activity.getUnitsPercentComplete(),this.lineSeparator);
            }
        }

        // Write the "WBSCode" field element if it is included.
        if(fields.contains("WBSCode")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSCode")) {
                writeNilElement(ps,spacing,"WBSCode",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"WBSCode",
                             activity.getWBSCode(),this.lineSeparator);
            }
        }

        // Write the "WBSName" field element if it is included.
        if(fields.contains("WBSName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSName")) {
                writeNilElement(ps,spacing,"WBSName",
                                 this.lineSeparator);
            } else {
                writeStringElement(ps,spacing,"WBSName",
                             activity.getWBSName(),this.lineSeparator);
            }
        }

        // Write the "WBSObjectId" field element if it is included.
        if(fields.contains("WBSObjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSObjectId")) {
                writeNilElement(ps,spacing,"WBSObjectId",
                                 this.lineSeparator);
            } else {
                writeObjectIdElement(ps,spacing,"WBSObjectId",
                             activity.getWBSObjectId(),this.lineSeparator);
            }
        }


    }

    // All supported field names, in their correct case.
    private final static String[] allFieldNames = new String[] {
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

    /*
     *  Returns the set of supported field names, ie. all recognized
     *  'Activity' object field names.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException {

        // A new HashSet is built on every call, so a caller may add or remove names without
        // affecting allFieldNames or later calls. Every name in the array must also have a block
        // in writeFields, or it is accepted here but never written. Duplicate entries in the array
        // would collapse, leaving the set smaller than the array.
        Set<String> hs = new HashSet<String>();

        // Names are added in array order, but a HashSet keeps no order. The order of elements in
        // the output comes only from writeFields.
        for(int i=0;i<allFieldNames.length;i++) {
            hs.add(allFieldNames[i]);
        }

        return hs;
    }

    /**
     * Unlike allFieldNames, this array is an instance field. It is only handed out through the
     * copy made in getAssignedTypeNames.
     */
    private final String[] assignedTypeNames =
    {"ActivityCodeTypesAssigned",
    "UDFTypesAssigned"};

    /*
     *  Returns a copy of the assigned type names.
     */
    protected String[] getIgnoredFields() {

        // With the two names above, iNumFields is 2, and arraycopy copies indices 0 and 1 into a
        // new array of length 2.
        int iNumFields = assignedTypeNames.length;
        String[] fields = new String[iNumFields];
        // The copy keeps assignedTypeNames unchanged when a caller writes into the returned array.
        System.arraycopy(assignedTypeNames,0,fields,0,iNumFields);

        return fields;
    }

}
