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
        setUDFValues(hmUDFValue);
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
                writeNullElement(ps,spacing,"AccountingVariance",
                                 this.spacing);
            } else {
                // The getter runs only after isNull has returned false, so this branch never reads
                // an undefined value. The same holds for every block below that has an isNull
                // test.
                writeElement(ps,spacing,"AccountingVariance",
                             activity.getAccountingVariance(),this.spacing);
            }
        }

        // Write the "AccountingVarianceLaborUnits" field element if it is included.
        if(fields.contains("AccountingVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AccountingVarianceLaborUnits")) {
                writeNullElement(ps,spacing,"AccountingVarianceLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AccountingVarianceLaborUnits",
                             activity.getAccountingVarianceLaborUnits(),this.spacing);
            }
        }

        // Write the "ActualDuration" field element if it is included.
        if(fields.contains("ActualDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualDuration")) {
                writeNullElement(ps,spacing,"ActualDuration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualDuration",
                             activity.getActualDuration(),this.spacing);
            }
        }

        // Write the "ActualExpenseCost" field element if it is included.
        if(fields.contains("ActualExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualExpenseCost")) {
                writeNullElement(ps,spacing,"ActualExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualExpenseCost",
                             activity.getActualExpenseCost(),this.spacing);
            }
        }

        // Write the "ActualFinishDate" field element if it is included.
        if(fields.contains("ActualFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualFinishDate")) {
                writeNullElement(ps,spacing,"ActualFinishDate",
                                 this.spacing);
            } else {
                // Dates go through formatDate before they are written. In guarded blocks like this
                // one, formatDate is only called when the date is defined.
                writeElement(ps,spacing,"ActualFinishDate",
                             formatDate(activity.getActualFinishDate()),this.spacing);
            }
        }

        // Write the "ActualLaborCost" field element if it is included.
        if(fields.contains("ActualLaborCost")) {
            // ActualLaborCost has no isNull test, so a value element is always written when it is
            // requested, never a null element. ActualLaborUnits, just below, is guarded.
            writeElement(ps,spacing,"ActualLaborCost",
                         activity.getActualLaborCost(),this.spacing);
        }

        // Write the "ActualLaborUnits" field element if it is included.
        if(fields.contains("ActualLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualLaborUnits")) {
                writeNullElement(ps,spacing,"ActualLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualLaborUnits",
                             activity.getActualLaborUnits(),this.spacing);
            }
        }

        // Write the "ActualMaterialCost" field element if it is included.
        if(fields.contains("ActualMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualMaterialCost")) {
                writeNullElement(ps,spacing,"ActualMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualMaterialCost",
                             activity.getActualMaterialCost(),this.spacing);
            }
        }

        // Write the "ActualNonLaborCost" field element if it is included.
        if(fields.contains("ActualNonLaborCost")) {
            // ActualNonLaborCost is written without an isNull test, while ActualMaterialCost above
            // and ActualNonLaborUnits below are guarded.
            writeElement(ps,spacing,"ActualNonLaborCost",
                         activity.getActualNonLaborCost(),this.spacing);
        }

        // Write the "ActualNonLaborUnits" field element if it is included.
        if(fields.contains("ActualNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualNonLaborUnits")) {
                writeNullElement(ps,spacing,"ActualNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualNonLaborUnits",
                             activity.getActualNonLaborUnits(),this.spacing);
            }
        }

        // Write the "ActualStartDate" field element if it is included.
        if(fields.contains("ActualStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualStartDate")) {
                writeNullElement(ps,spacing,"ActualStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualStartDate",
                             formatDate(activity.getActualStartDate()),this.spacing);
            }
        }

        // Write the "ActualThisPeriodLaborCost" field element if it is included.
        if(fields.contains("ActualThisPeriodLaborCost")) {
            // ActualThisPeriodLaborCost is written without an isNull test; the matching units
            // field below is guarded.
            writeElement(ps,spacing,"ActualThisPeriodLaborCost",
                         activity.getActualThisPeriodLaborCost(),this.spacing);
        }

        // Write the "ActualThisPeriodLaborUnits" field element if it is included.
        if(fields.contains("ActualThisPeriodLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodLaborUnits")) {
                writeNullElement(ps,spacing,"ActualThisPeriodLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualThisPeriodLaborUnits",
                             activity.getActualThisPeriodLaborUnits(),this.spacing);
            }
        }

        // Write the "ActualThisPeriodMaterialCost" field element if it is included.
        if(fields.contains("ActualThisPeriodMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodMaterialCost")) {
                writeNullElement(ps,spacing,"ActualThisPeriodMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualThisPeriodMaterialCost",
                             activity.getActualThisPeriodMaterialCost(),this.spacing);
            }
        }

        // Write the "ActualThisPeriodNonLaborCost" field element if it is included.
        if(fields.contains("ActualThisPeriodNonLaborCost")) {
            // ActualThisPeriodNonLaborCost is written without an isNull test, unlike the material
            // cost field before it and the units field after it.
            writeElement(ps,spacing,"ActualThisPeriodNonLaborCost",
                         activity.getActualThisPeriodNonLaborCost(),this.spacing);
        }

        // Write the "ActualThisPeriodNonLaborUnits" field element if it is included.
        if(fields.contains("ActualThisPeriodNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualThisPeriodNonLaborUnits")) {
                writeNullElement(ps,spacing,"ActualThisPeriodNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualThisPeriodNonLaborUnits",
                             activity.getActualThisPeriodNonLaborUnits(),this.spacing);
            }
        }

        // Write the "ActualTotalCost" field element if it is included.
        if(fields.contains("ActualTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualTotalCost")) {
                writeNullElement(ps,spacing,"ActualTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualTotalCost",
                             activity.getActualTotalCost(),this.spacing);
            }
        }

        // Write the "ActualTotalUnits" field element if it is included.
        if(fields.contains("ActualTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ActualTotalUnits")) {
                writeNullElement(ps,spacing,"ActualTotalUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ActualTotalUnits",
                             activity.getActualTotalUnits(),this.spacing);
            }
        }

        // Write the "AtCompletionDuration" field element if it is included.
        if(fields.contains("AtCompletionDuration")) {
            // AtCompletionDuration has no isNull test, so the getter's value is always written.
            // ActualDuration is guarded.
            writeElement(ps,spacing,"AtCompletionDuration",
                         activity.getAtCompletionDuration(),this.spacing);
        }

        // Write the "AtCompletionExpenseCost" field element if it is included.
        if(fields.contains("AtCompletionExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionExpenseCost")) {
                writeNullElement(ps,spacing,"AtCompletionExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionExpenseCost",
                             activity.getAtCompletionExpenseCost(),this.spacing);
            }
        }

        // Write the "AtCompletionLaborCost" field element if it is included.
        if(fields.contains("AtCompletionLaborCost")) {
            // AtCompletionLaborCost is written unguarded, while AtCompletionLaborUnits below is
            // guarded.
            writeElement(ps,spacing,"AtCompletionLaborCost",
                         activity.getAtCompletionLaborCost(),this.spacing);
        }

        // Write the "AtCompletionLaborUnits" field element if it is included.
        if(fields.contains("AtCompletionLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionLaborUnits")) {
                writeNullElement(ps,spacing,"AtCompletionLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionLaborUnits",
                             activity.getAtCompletionLaborUnits(),this.spacing);
            }
        }

        // Write the "AtCompletionLaborUnitsVariance" field element if it is included.
        if(fields.contains("AtCompletionLaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionLaborUnitsVariance")) {
                writeNullElement(ps,spacing,"AtCompletionLaborUnitsVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionLaborUnitsVariance",
                             activity.getAtCompletionLaborUnitsVariance(),this.spacing);
            }
        }

        // Write the "AtCompletionMaterialCost" field element if it is included.
        if(fields.contains("AtCompletionMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionMaterialCost")) {
                writeNullElement(ps,spacing,"AtCompletionMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionMaterialCost",
                             activity.getAtCompletionMaterialCost(),this.spacing);
            }
        }

        // Write the "AtCompletionNonLaborCost" field element if it is included.
        if(fields.contains("AtCompletionNonLaborCost")) {
            // AtCompletionNonLaborCost is written unguarded, while AtCompletionNonLaborUnits below
            // is guarded.
            writeElement(ps,spacing,"AtCompletionNonLaborCost",
                         activity.getAtCompletionNonLaborCost(),this.spacing);
        }

        // Write the "AtCompletionNonLaborUnits" field element if it is included.
        if(fields.contains("AtCompletionNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionNonLaborUnits")) {
                writeNullElement(ps,spacing,"AtCompletionNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionNonLaborUnits",
                             activity.getAtCompletionNonLaborUnits(),this.spacing);
            }
        }

        // Write the "AtCompletionTotalCost" field element if it is included.
        if(fields.contains("AtCompletionTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionTotalCost")) {
                writeNullElement(ps,spacing,"AtCompletionTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionTotalCost",
                             activity.getAtCompletionTotalCost(),this.spacing);
            }
        }

        // Write the "AtCompletionTotalUnits" field element if it is included.
        if(fields.contains("AtCompletionTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionTotalUnits")) {
                writeNullElement(ps,spacing,"AtCompletionTotalUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionTotalUnits",
                             activity.getAtCompletionTotalUnits(),this.spacing);
            }
        }

        // Write the "AtCompletionVariance" field element if it is included.
        if(fields.contains("AtCompletionVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("AtCompletionVariance")) {
                writeNullElement(ps,spacing,"AtCompletionVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"AtCompletionVariance",
                             activity.getAtCompletionVariance(),this.spacing);
            }
        }

        // Write the "AutoComputeActuals" field element if it is included.
        if(fields.contains("AutoComputeActuals")) {
            // AutoComputeActuals is written without an isNull test, so it never produces a null
            // element.
            writeElement(ps,spacing,"AutoComputeActuals",
                         activity.getAutoComputeActuals(),this.spacing);
        }

        // Write the "Baseline1Duration" field element if it is included.
        if(fields.contains("Baseline1Duration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1Duration")) {
                writeNullElement(ps,spacing,"Baseline1Duration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1Duration",
                             activity.getBaseline1Duration(),this.spacing);
            }
        }

        // Write the "Baseline1FinishDate" field element if it is included.
        if(fields.contains("Baseline1FinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1FinishDate")) {
                writeNullElement(ps,spacing,"Baseline1FinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1FinishDate",
                             formatDate(activity.getBaseline1FinishDate()),this.spacing);
            }
        }

        // Write the "Baseline1PlannedDuration" field element if it is included.
        if(fields.contains("Baseline1PlannedDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedDuration")) {
                writeNullElement(ps,spacing,"Baseline1PlannedDuration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedDuration",
                             activity.getBaseline1PlannedDuration(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedExpenseCost" field element if it is included.
        if(fields.contains("Baseline1PlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedExpenseCost")) {
                writeNullElement(ps,spacing,"Baseline1PlannedExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedExpenseCost",
                             activity.getBaseline1PlannedExpenseCost(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedLaborCost" field element if it is included.
        if(fields.contains("Baseline1PlannedLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedLaborCost")) {
                writeNullElement(ps,spacing,"Baseline1PlannedLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedLaborCost",
                             activity.getBaseline1PlannedLaborCost(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedLaborUnits" field element if it is included.
        if(fields.contains("Baseline1PlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedLaborUnits")) {
                writeNullElement(ps,spacing,"Baseline1PlannedLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedLaborUnits",
                             activity.getBaseline1PlannedLaborUnits(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedMaterialCost" field element if it is included.
        if(fields.contains("Baseline1PlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedMaterialCost")) {
                writeNullElement(ps,spacing,"Baseline1PlannedMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedMaterialCost",
                             activity.getBaseline1PlannedMaterialCost(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedNonLaborCost" field element if it is included.
        if(fields.contains("Baseline1PlannedNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedNonLaborCost")) {
                writeNullElement(ps,spacing,"Baseline1PlannedNonLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedNonLaborCost",
                             activity.getBaseline1PlannedNonLaborCost(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedNonLaborUnits" field element if it is included.
        if(fields.contains("Baseline1PlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedNonLaborUnits")) {
                writeNullElement(ps,spacing,"Baseline1PlannedNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedNonLaborUnits",
                             activity.getBaseline1PlannedNonLaborUnits(),this.spacing);
            }
        }

        // Write the "Baseline1PlannedTotalCost" field element if it is included.
        if(fields.contains("Baseline1PlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1PlannedTotalCost")) {
                writeNullElement(ps,spacing,"Baseline1PlannedTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1PlannedTotalCost",
                             activity.getBaseline1PlannedTotalCost(),this.spacing);
            }
        }

        // Write the "Baseline1StartDate" field element if it is included.
        if(fields.contains("Baseline1StartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Baseline1StartDate")) {
                writeNullElement(ps,spacing,"Baseline1StartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Baseline1StartDate",
                             formatDate(activity.getBaseline1StartDate()),this.spacing);
            }
        }

        // Write the "BaselineDuration" field element if it is included.
        if(fields.contains("BaselineDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineDuration")) {
                writeNullElement(ps,spacing,"BaselineDuration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselineDuration",
                             activity.getBaselineDuration(),this.spacing);
            }
        }

        // Write the "BaselineFinishDate" field element if it is included.
        if(fields.contains("BaselineFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineFinishDate")) {
                writeNullElement(ps,spacing,"BaselineFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselineFinishDate",
                             formatDate(activity.getBaselineFinishDate()),this.spacing);
            }
        }

        // Write the "BaselinePlannedDuration" field element if it is included.
        if(fields.contains("BaselinePlannedDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedDuration")) {
                writeNullElement(ps,spacing,"BaselinePlannedDuration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedDuration",
                             activity.getBaselinePlannedDuration(),this.spacing);
            }
        }

        // Write the "BaselinePlannedExpenseCost" field element if it is included.
        if(fields.contains("BaselinePlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedExpenseCost")) {
                writeNullElement(ps,spacing,"BaselinePlannedExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedExpenseCost",
                             activity.getBaselinePlannedExpenseCost(),this.spacing);
            }
        }

        // Write the "BaselinePlannedLaborCost" field element if it is included.
        if(fields.contains("BaselinePlannedLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedLaborCost")) {
                writeNullElement(ps,spacing,"BaselinePlannedLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedLaborCost",
                             activity.getBaselinePlannedLaborCost(),this.spacing);
            }
        }

        // Write the "BaselinePlannedLaborUnits" field element if it is included.
        if(fields.contains("BaselinePlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedLaborUnits")) {
                writeNullElement(ps,spacing,"BaselinePlannedLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedLaborUnits",
                             activity.getBaselinePlannedLaborUnits(),this.spacing);
            }
        }

        // Write the "BaselinePlannedMaterialCost" field element if it is included.
        if(fields.contains("BaselinePlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedMaterialCost")) {
                writeNullElement(ps,spacing,"BaselinePlannedMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedMaterialCost",
                             activity.getBaselinePlannedMaterialCost(),this.spacing);
            }
        }

        // Write the "BaselinePlannedNonLaborCost" field element if it is included.
        if(fields.contains("BaselinePlannedNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedNonLaborCost")) {
                writeNullElement(ps,spacing,"BaselinePlannedNonLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedNonLaborCost",
                             activity.getBaselinePlannedNonLaborCost(),this.spacing);
            }
        }

        // Write the "BaselinePlannedNonLaborUnits" field element if it is included.
        if(fields.contains("BaselinePlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedNonLaborUnits")) {
                writeNullElement(ps,spacing,"BaselinePlannedNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedNonLaborUnits",
                             activity.getBaselinePlannedNonLaborUnits(),this.spacing);
            }
        }

        // Write the "BaselinePlannedTotalCost" field element if it is included.
        if(fields.contains("BaselinePlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselinePlannedTotalCost")) {
                writeNullElement(ps,spacing,"BaselinePlannedTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselinePlannedTotalCost",
                             activity.getBaselinePlannedTotalCost(),this.spacing);
            }
        }

        // Write the "BaselineStartDate" field element if it is included.
        if(fields.contains("BaselineStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BaselineStartDate")) {
                writeNullElement(ps,spacing,"BaselineStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BaselineStartDate",
                             formatDate(activity.getBaselineStartDate()),this.spacing);
            }
        }

        // Write the "BudgetAtCompletion" field element if it is included.
        if(fields.contains("BudgetAtCompletion")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("BudgetAtCompletion")) {
                writeNullElement(ps,spacing,"BudgetAtCompletion",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"BudgetAtCompletion",
                             activity.getBudgetAtCompletion(),this.spacing);
            }
        }

        // Write the "CalendarName" field element if it is included.
        if(fields.contains("CalendarName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CalendarName")) {
                writeNullElement(ps,spacing,"CalendarName",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CalendarName",
                             activity.getCalendarName(),this.spacing);
            }
        }

        // Write the "CalendarObjectId" field element if it is included.
        if(fields.contains("CalendarObjectId")) {
            // CalendarObjectId is written without an isNull test, unlike CalendarName just above.
            writeElement(ps,spacing,"CalendarObjectId",
                         activity.getCalendarObjectId(),this.spacing);
        }

        // Write the "CostPercentComplete" field element if it is included.
        if(fields.contains("CostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPercentComplete")) {
                writeNullElement(ps,spacing,"CostPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostPercentComplete",
                             activity.getCostPercentComplete(),this.spacing);
            }
        }

        // Write the "CostPercentOfPlanned" field element if it is included.
        if(fields.contains("CostPercentOfPlanned")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPercentOfPlanned")) {
                writeNullElement(ps,spacing,"CostPercentOfPlanned",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostPercentOfPlanned",
                             activity.getCostPercentOfPlanned(),this.spacing);
            }
        }

        // Write the "CostPerformanceIndex" field element if it is included.
        if(fields.contains("CostPerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPerformanceIndex")) {
                writeNullElement(ps,spacing,"CostPerformanceIndex",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostPerformanceIndex",
                             activity.getCostPerformanceIndex(),this.spacing);
            }
        }

        // Write the "CostPerformanceIndexLaborUnits" field element if it is included.
        if(fields.contains("CostPerformanceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostPerformanceIndexLaborUnits")) {
                writeNullElement(ps,spacing,"CostPerformanceIndexLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostPerformanceIndexLaborUnits",
                             activity.getCostPerformanceIndexLaborUnits(),this.spacing);
            }
        }

        // Write the "CostVariance" field element if it is included.
        if(fields.contains("CostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVariance")) {
                writeNullElement(ps,spacing,"CostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostVariance",
                             activity.getCostVariance(),this.spacing);
            }
        }

        // Write the "CostVarianceIndex" field element if it is included.
        if(fields.contains("CostVarianceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceIndex")) {
                writeNullElement(ps,spacing,"CostVarianceIndex",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostVarianceIndex",
                             activity.getCostVarianceIndex(),this.spacing);
            }
        }

        // Write the "CostVarianceIndexLaborUnits" field element if it is included.
        if(fields.contains("CostVarianceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceIndexLaborUnits")) {
                writeNullElement(ps,spacing,"CostVarianceIndexLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostVarianceIndexLaborUnits",
                             activity.getCostVarianceIndexLaborUnits(),this.spacing);
            }
        }

        // Write the "CostVarianceLaborUnits" field element if it is included.
        if(fields.contains("CostVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CostVarianceLaborUnits")) {
                writeNullElement(ps,spacing,"CostVarianceLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CostVarianceLaborUnits",
                             activity.getCostVarianceLaborUnits(),this.spacing);
            }
        }

        // Write the "CreateDate" field element if it is included.
        if(fields.contains("CreateDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CreateDate")) {
                writeNullElement(ps,spacing,"CreateDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CreateDate",
                             formatDate(activity.getCreateDate()),this.spacing);
            }
        }

        // Write the "CreateUser" field element if it is included.
        if(fields.contains("CreateUser")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("CreateUser")) {
                writeNullElement(ps,spacing,"CreateUser",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"CreateUser",
                             activity.getCreateUser(),this.spacing);
            }
        }

        // Write the "DataDate" field element if it is included.
        if(fields.contains("DataDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DataDate")) {
                writeNullElement(ps,spacing,"DataDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"DataDate",
                             formatDate(activity.getDataDate()),this.spacing);
            }
        }

        // Write the "Duration1Variance" field element if it is included.
        if(fields.contains("Duration1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Duration1Variance")) {
                writeNullElement(ps,spacing,"Duration1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Duration1Variance",
                             activity.getDuration1Variance(),this.spacing);
            }
        }

        // Write the "DurationPercentComplete" field element if it is included.
        if(fields.contains("DurationPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationPercentComplete")) {
                writeNullElement(ps,spacing,"DurationPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"DurationPercentComplete",
                             activity.getDurationPercentComplete(),this.spacing);
            }
        }

        // Write the "DurationPercentOfPlanned" field element if it is included.
        if(fields.contains("DurationPercentOfPlanned")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationPercentOfPlanned")) {
                writeNullElement(ps,spacing,"DurationPercentOfPlanned",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"DurationPercentOfPlanned",
                             activity.getDurationPercentOfPlanned(),this.spacing);
            }
        }

        // Write the "DurationType" field element if it is included.
        if(fields.contains("DurationType")) {
            // DurationType has no isNull test and is written through intValue(), so the element
            // always holds a number. A null result from the getter would throw
            // NullPointerException here.
            writeElement(ps,spacing,"DurationType",
                         activity.getDurationType().intValue(),this.spacing);
        }

        // Write the "DurationVariance" field element if it is included.
        if(fields.contains("DurationVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("DurationVariance")) {
                writeNullElement(ps,spacing,"DurationVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"DurationVariance",
                             activity.getDurationVariance(),this.spacing);
            }
        }

        // Write the "EarlyFinishDate" field element if it is included.
        if(fields.contains("EarlyFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarlyFinishDate")) {
                writeNullElement(ps,spacing,"EarlyFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EarlyFinishDate",
                             formatDate(activity.getEarlyFinishDate()),this.spacing);
            }
        }

        // Write the "EarlyStartDate" field element if it is included.
        if(fields.contains("EarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarlyStartDate")) {
                writeNullElement(ps,spacing,"EarlyStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EarlyStartDate",
                             formatDate(activity.getEarlyStartDate()),this.spacing);
            }
        }

        // Write the "EarnedValueCost" field element if it is included.
        if(fields.contains("EarnedValueCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarnedValueCost")) {
                writeNullElement(ps,spacing,"EarnedValueCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EarnedValueCost",
                             activity.getEarnedValueCost(),this.spacing);
            }
        }

        // Write the "EarnedValueLaborUnits" field element if it is included.
        if(fields.contains("EarnedValueLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EarnedValueLaborUnits")) {
                writeNullElement(ps,spacing,"EarnedValueLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EarnedValueLaborUnits",
                             activity.getEarnedValueLaborUnits(),this.spacing);
            }
        }

        // Write the "EstimateAtCompletionCost" field element if it is included.
        if(fields.contains("EstimateAtCompletionCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateAtCompletionCost")) {
                writeNullElement(ps,spacing,"EstimateAtCompletionCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EstimateAtCompletionCost",
                             activity.getEstimateAtCompletionCost(),this.spacing);
            }
        }

        // Write the "EstimateAtCompletionLaborUnits" field element if it is included.
        if(fields.contains("EstimateAtCompletionLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateAtCompletionLaborUnits")) {
                writeNullElement(ps,spacing,"EstimateAtCompletionLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EstimateAtCompletionLaborUnits",
                             activity.getEstimateAtCompletionLaborUnits(),this.spacing);
            }
        }

        // Write the "EstimateToComplete" field element if it is included.
        if(fields.contains("EstimateToComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateToComplete")) {
                writeNullElement(ps,spacing,"EstimateToComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EstimateToComplete",
                             activity.getEstimateToComplete(),this.spacing);
            }
        }

        // Write the "EstimateToCompleteLaborUnits" field element if it is included.
        if(fields.contains("EstimateToCompleteLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("EstimateToCompleteLaborUnits")) {
                writeNullElement(ps,spacing,"EstimateToCompleteLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"EstimateToCompleteLaborUnits",
                             activity.getEstimateToCompleteLaborUnits(),this.spacing);
            }
        }

        // Write the "EstimatedWeight" field element if it is included.
        if(fields.contains("EstimatedWeight")) {
            // EstimatedWeight is written without an isNull test, unlike the estimate fields around
            // it.
            writeElement(ps,spacing,"EstimatedWeight",
                         activity.getEstimatedWeight(),this.spacing);
        }

        // Write the "ExpectedFinishDate" field element if it is included.
        if(fields.contains("ExpectedFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpectedFinishDate")) {
                writeNullElement(ps,spacing,"ExpectedFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExpectedFinishDate",
                             formatDate(activity.getExpectedFinishDate()),this.spacing);
            }
        }

        // Write the "ExpenseCost1Variance" field element if it is included.
        if(fields.contains("ExpenseCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCost1Variance")) {
                writeNullElement(ps,spacing,"ExpenseCost1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExpenseCost1Variance",
                             activity.getExpenseCost1Variance(),this.spacing);
            }
        }

        // Write the "ExpenseCostPercentComplete" field element if it is included.
        if(fields.contains("ExpenseCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCostPercentComplete")) {
                writeNullElement(ps,spacing,"ExpenseCostPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExpenseCostPercentComplete",
                             activity.getExpenseCostPercentComplete(),this.spacing);
            }
        }

        // Write the "ExpenseCostVariance" field element if it is included.
        if(fields.contains("ExpenseCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExpenseCostVariance")) {
                writeNullElement(ps,spacing,"ExpenseCostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExpenseCostVariance",
                             activity.getExpenseCostVariance(),this.spacing);
            }
        }

        // Write the "ExternalEarlyStartDate" field element if it is included.
        if(fields.contains("ExternalEarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExternalEarlyStartDate")) {
                writeNullElement(ps,spacing,"ExternalEarlyStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExternalEarlyStartDate",
                             formatDate(activity.getExternalEarlyStartDate()),this.spacing);
            }
        }

        // Write the "ExternalLateFinishDate" field element if it is included.
        if(fields.contains("ExternalLateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ExternalLateFinishDate")) {
                writeNullElement(ps,spacing,"ExternalLateFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ExternalLateFinishDate",
                             formatDate(activity.getExternalLateFinishDate()),this.spacing);
            }
        }

        // Write the "Feedback" field element if it is included.
        if(fields.contains("Feedback")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("Feedback")) {
                writeNullElement(ps,spacing,"Feedback",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"Feedback",
                             activity.getFeedback(),this.spacing);
            }
        }

        // Write the "FinishDate" field element if it is included.
        if(fields.contains("FinishDate")) {
            // FinishDate is formatted and written with no isNull test. formatDate always receives
            // the getter's result, and a value element is always emitted when the field is
            // requested.
            writeElement(ps,spacing,"FinishDate",
                         formatDate(activity.getFinishDate()),this.spacing);
        }

        // Write the "FinishDate1Variance" field element if it is included.
        if(fields.contains("FinishDate1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FinishDate1Variance")) {
                writeNullElement(ps,spacing,"FinishDate1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"FinishDate1Variance",
                             activity.getFinishDate1Variance(),this.spacing);
            }
        }

        // Write the "FinishDateVariance" field element if it is included.
        if(fields.contains("FinishDateVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FinishDateVariance")) {
                writeNullElement(ps,spacing,"FinishDateVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"FinishDateVariance",
                             activity.getFinishDateVariance(),this.spacing);
            }
        }

        // Write the "FloatPath" field element if it is included.
        if(fields.contains("FloatPath")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FloatPath")) {
                writeNullElement(ps,spacing,"FloatPath",
                                 this.spacing);
            } else {
                // FloatPath and FloatPathOrder are the only fields written with writeLabelElement
                // rather than writeElement. Keep that call when editing either block.
                writeLabelElement(ps,spacing,"FloatPath",
                                  activity.getFloatPath(),this.spacing);
            }
        }

        // Write the "FloatPathOrder" field element if it is included.
        if(fields.contains("FloatPathOrder")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FloatPathOrder")) {
                writeNullElement(ps,spacing,"FloatPathOrder",
                                 this.spacing);
            } else {
                // This is written with writeLabelElement like FloatPath. Only the non-null branch
                // differs from the other guarded blocks; the null branch uses writeNullElement as
                // usual.
                writeLabelElement(ps,spacing,"FloatPathOrder",
                                  activity.getFloatPathOrder(),this.spacing);
            }
        }

        // Write the "FreeFloat" field element if it is included.
        if(fields.contains("FreeFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("FreeFloat")) {
                writeNullElement(ps,spacing,"FreeFloat",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"FreeFloat",
                             activity.getFreeFloat(),this.spacing);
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
                writeNullElement(ps,spacing,"GUID",this.spacing);
            } else {
                // The getter is called again here instead of reusing guid. The null and empty test
                // above applied to the result of the first call.
                writeElement(ps,spacing,"GUID",
                             activity.getGUID(),this.spacing);
            }
        }

        // Write the "HasFutureBucketData" field element if it is included.
        if(fields.contains("HasFutureBucketData")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("HasFutureBucketData")) {
                writeNullElement(ps,spacing,"HasFutureBucketData",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"HasFutureBucketData",
                             activity.getHasFutureBucketData(),this.spacing);
            }
        }

        // Write the "Id" field element if it is included.
        if(fields.contains("Id")) {
            // Id is written straight from the getter with no isNull or empty test, unlike GUID
            // above.
            writeElement(ps,spacing,"Id",
                         activity.getId(),this.spacing);
        }

        // Write the "IsBaseline" field element if it is included.
        if(fields.contains("IsBaseline")) {
            // IsBaseline has no isNull test, while IsCritical and IsLongestPath below are guarded.
            writeElement(ps,spacing,"IsBaseline",
                         activity.getIsBaseline(),this.spacing);
        }

        // Write the "IsCritical" field element if it is included.
        if(fields.contains("IsCritical")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("IsCritical")) {
                writeNullElement(ps,spacing,"IsCritical",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"IsCritical",
                             activity.getIsCritical(),this.spacing);
            }
        }

        // Write the "IsLongestPath" field element if it is included.
        if(fields.contains("IsLongestPath")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("IsLongestPath")) {
                writeNullElement(ps,spacing,"IsLongestPath",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"IsLongestPath",
                             activity.getIsLongestPath(),this.spacing);
            }
        }

        // Write the "IsNewFeedback" field element if it is included.
        if(fields.contains("IsNewFeedback")) {
            // IsNewFeedback has no isNull test, unlike Feedback further up.
            writeElement(ps,spacing,"IsNewFeedback",
                         activity.getIsNewFeedback(),this.spacing);
        }

        // Write the "LaborCost1Variance" field element if it is included.
        if(fields.contains("LaborCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCost1Variance")) {
                writeNullElement(ps,spacing,"LaborCost1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborCost1Variance",
                             activity.getLaborCost1Variance(),this.spacing);
            }
        }

        // Write the "LaborCostPercentComplete" field element if it is included.
        if(fields.contains("LaborCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCostPercentComplete")) {
                writeNullElement(ps,spacing,"LaborCostPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborCostPercentComplete",
                             activity.getLaborCostPercentComplete(),this.spacing);
            }
        }

        // Write the "LaborCostVariance" field element if it is included.
        if(fields.contains("LaborCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborCostVariance")) {
                writeNullElement(ps,spacing,"LaborCostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborCostVariance",
                             activity.getLaborCostVariance(),this.spacing);
            }
        }

        // Write the "LaborUnits1Variance" field element if it is included.
        if(fields.contains("LaborUnits1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnits1Variance")) {
                writeNullElement(ps,spacing,"LaborUnits1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborUnits1Variance",
                             activity.getLaborUnits1Variance(),this.spacing);
            }
        }

        // Write the "LaborUnitsPercentComplete" field element if it is included.
        if(fields.contains("LaborUnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnitsPercentComplete")) {
                writeNullElement(ps,spacing,"LaborUnitsPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborUnitsPercentComplete",
                             activity.getLaborUnitsPercentComplete(),this.spacing);
            }
        }

        // Write the "LaborUnitsVariance" field element if it is included.
        if(fields.contains("LaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LaborUnitsVariance")) {
                writeNullElement(ps,spacing,"LaborUnitsVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LaborUnitsVariance",
                             activity.getLaborUnitsVariance(),this.spacing);
            }
        }

        // Write the "LastUpdateDate" field element if it is included.
        if(fields.contains("LastUpdateDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LastUpdateDate")) {
                writeNullElement(ps,spacing,"LastUpdateDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LastUpdateDate",
                             formatDate(activity.getLastUpdateDate()),this.spacing);
            }
        }

        // Write the "LastUpdateUser" field element if it is included.
        if(fields.contains("LastUpdateUser")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LastUpdateUser")) {
                writeNullElement(ps,spacing,"LastUpdateUser",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LastUpdateUser",
                             activity.getLastUpdateUser(),this.spacing);
            }
        }

        // Write the "LateFinishDate" field element if it is included.
        if(fields.contains("LateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LateFinishDate")) {
                writeNullElement(ps,spacing,"LateFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LateFinishDate",
                             formatDate(activity.getLateFinishDate()),this.spacing);
            }
        }

        // Write the "LateStartDate" field element if it is included.
        if(fields.contains("LateStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("LateStartDate")) {
                writeNullElement(ps,spacing,"LateStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"LateStartDate",
                             formatDate(activity.getLateStartDate()),this.spacing);
            }
        }

        // Write the "LevelingPriority" field element if it is included.
        if(fields.contains("LevelingPriority")) {
            // LevelingPriority is converted with intValue() without an isNull test, so a null
            // result from the getter throws NullPointerException. Otherwise a number is always
            // written.
            writeElement(ps,spacing,"LevelingPriority",
                         activity.getLevelingPriority().intValue(),this.spacing);
        }

        // Write the "MaterialCost1Variance" field element if it is included.
        if(fields.contains("MaterialCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCost1Variance")) {
                writeNullElement(ps,spacing,"MaterialCost1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"MaterialCost1Variance",
                             activity.getMaterialCost1Variance(),this.spacing);
            }
        }

        // Write the "MaterialCostPercentComplete" field element if it is included.
        if(fields.contains("MaterialCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCostPercentComplete")) {
                writeNullElement(ps,spacing,"MaterialCostPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"MaterialCostPercentComplete",
                             activity.getMaterialCostPercentComplete(),this.spacing);
            }
        }

        // Write the "MaterialCostVariance" field element if it is included.
        if(fields.contains("MaterialCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("MaterialCostVariance")) {
                writeNullElement(ps,spacing,"MaterialCostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"MaterialCostVariance",
                             activity.getMaterialCostVariance(),this.spacing);
            }
        }

        // Write the "Name" field element if it is included.
        if(fields.contains("Name")) {
            // Name is written with no isNull or empty test, so its element never takes the null
            // form.
            writeElement(ps,spacing,"Name",
                         activity.getName(),this.spacing);
        }

        // Write the "NonLaborCost1Variance" field element if it is included.
        if(fields.contains("NonLaborCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCost1Variance")) {
                writeNullElement(ps,spacing,"NonLaborCost1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborCost1Variance",
                             activity.getNonLaborCost1Variance(),this.spacing);
            }
        }

        // Write the "NonLaborCostPercentComplete" field element if it is included.
        if(fields.contains("NonLaborCostPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCostPercentComplete")) {
                writeNullElement(ps,spacing,"NonLaborCostPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborCostPercentComplete",
                             activity.getNonLaborCostPercentComplete(),this.spacing);
            }
        }

        // Write the "NonLaborCostVariance" field element if it is included.
        if(fields.contains("NonLaborCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborCostVariance")) {
                writeNullElement(ps,spacing,"NonLaborCostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborCostVariance",
                             activity.getNonLaborCostVariance(),this.spacing);
            }
        }

        // Write the "NonLaborUnits1Variance" field element if it is included.
        if(fields.contains("NonLaborUnits1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnits1Variance")) {
                writeNullElement(ps,spacing,"NonLaborUnits1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborUnits1Variance",
                             activity.getNonLaborUnits1Variance(),this.spacing);
            }
        }

        // Write the "NonLaborUnitsPercentComplete" field element if it is included.
        if(fields.contains("NonLaborUnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnitsPercentComplete")) {
                writeNullElement(ps,spacing,"NonLaborUnitsPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborUnitsPercentComplete",
                             activity.getNonLaborUnitsPercentComplete(),this.spacing);
            }
        }

        // Write the "NonLaborUnitsVariance" field element if it is included.
        if(fields.contains("NonLaborUnitsVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NonLaborUnitsVariance")) {
                writeNullElement(ps,spacing,"NonLaborUnitsVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NonLaborUnitsVariance",
                             activity.getNonLaborUnitsVariance(),this.spacing);
            }
        }

        // Write the "NotesToResources" field element if it is included.
        if(fields.contains("NotesToResources")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("NotesToResources")) {
                writeNullElement(ps,spacing,"NotesToResources",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"NotesToResources",
                             activity.getNotesToResources(),this.spacing);
            }
        }

        // Write the "ObjectId" field element if it is included.
        if(fields.contains("ObjectId")) {
            // ObjectId is written without an isNull test. It is the same value getObjectId8
            // returns for this activity.
            writeElement(ps,spacing,"ObjectId",
                         activity.getObjectId(),this.spacing);
        }

        // Write the "PercentComplete" field element if it is included.
        if(fields.contains("PercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PercentComplete")) {
                writeNullElement(ps,spacing,"PercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PercentComplete",
                             activity.getPercentComplete(),this.spacing);
            }
        }

        // Write the "PercentCompleteType" field element if it is included.
        if(fields.contains("PercentCompleteType")) {
            // PercentCompleteType is written as intValue() with no isNull test. A null result from
            // the getter throws NullPointerException, and a requested field is never written as a
            // null element.
            writeElement(ps,spacing,"PercentCompleteType",
                         activity.getPercentCompleteType().intValue(),this.spacing);
        }

        // Write the "PerformancePercentComplete" field element if it is included.
        if(fields.contains("PerformancePercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PerformancePercentComplete")) {
                writeNullElement(ps,spacing,"PerformancePercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PerformancePercentComplete",
                             activity.getPerformancePercentComplete(),this.spacing);
            }
        }

        // Write the "PhysicalPercentComplete" field element if it is included.
        if(fields.contains("PhysicalPercentComplete")) {
            // PhysicalPercentComplete is written unguarded, while PercentComplete and
            // PerformancePercentComplete above are guarded.
            writeElement(ps,spacing,"PhysicalPercentComplete",
                         activity.getPhysicalPercentComplete(),this.spacing);
        }

        // Write the "PlannedDuration" field element if it is included.
        if(fields.contains("PlannedDuration")) {
            // PlannedDuration has no isNull test, unlike BaselinePlannedDuration and
            // Baseline1PlannedDuration.
            writeElement(ps,spacing,"PlannedDuration",
                         activity.getPlannedDuration(),this.spacing);
        }

        // Write the "PlannedExpenseCost" field element if it is included.
        if(fields.contains("PlannedExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedExpenseCost")) {
                writeNullElement(ps,spacing,"PlannedExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedExpenseCost",
                             activity.getPlannedExpenseCost(),this.spacing);
            }
        }

        // Write the "PlannedFinishDate" field element if it is included.
        if(fields.contains("PlannedFinishDate")) {
            // PlannedFinishDate has no isNull test, so formatDate receives the getter's result
            // unconditionally. The next date field checked with isNull is PrimaryConstraintDate.
            writeElement(ps,spacing,"PlannedFinishDate",
                         formatDate(activity.getPlannedFinishDate()),this.spacing);
        }

        // Write the "PlannedLaborCost" field element if it is included.
        if(fields.contains("PlannedLaborCost")) {
            // PlannedLaborCost is written unguarded, while PlannedLaborUnits below is guarded.
            writeElement(ps,spacing,"PlannedLaborCost",
                         activity.getPlannedLaborCost(),this.spacing);
        }

        // Write the "PlannedLaborUnits" field element if it is included.
        if(fields.contains("PlannedLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedLaborUnits")) {
                writeNullElement(ps,spacing,"PlannedLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedLaborUnits",
                             activity.getPlannedLaborUnits(),this.spacing);
            }
        }

        // Write the "PlannedMaterialCost" field element if it is included.
        if(fields.contains("PlannedMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedMaterialCost")) {
                writeNullElement(ps,spacing,"PlannedMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedMaterialCost",
                             activity.getPlannedMaterialCost(),this.spacing);
            }
        }

        // Write the "PlannedNonLaborCost" field element if it is included.
        if(fields.contains("PlannedNonLaborCost")) {
            // PlannedNonLaborCost is written unguarded, while PlannedNonLaborUnits below is
            // guarded.
            writeElement(ps,spacing,"PlannedNonLaborCost",
                         activity.getPlannedNonLaborCost(),this.spacing);
        }

        // Write the "PlannedNonLaborUnits" field element if it is included.
        if(fields.contains("PlannedNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedNonLaborUnits")) {
                writeNullElement(ps,spacing,"PlannedNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedNonLaborUnits",
                             activity.getPlannedNonLaborUnits(),this.spacing);
            }
        }

        // Write the "PlannedStartDate" field element if it is included.
        if(fields.contains("PlannedStartDate")) {
            // PlannedStartDate is passed to formatDate without an isNull test, the same as
            // PlannedFinishDate.
            writeElement(ps,spacing,"PlannedStartDate",
                         formatDate(activity.getPlannedStartDate()),this.spacing);
        }

        // Write the "PlannedTotalCost" field element if it is included.
        if(fields.contains("PlannedTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedTotalCost")) {
                writeNullElement(ps,spacing,"PlannedTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedTotalCost",
                             activity.getPlannedTotalCost(),this.spacing);
            }
        }

        // Write the "PlannedTotalUnits" field element if it is included.
        if(fields.contains("PlannedTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedTotalUnits")) {
                writeNullElement(ps,spacing,"PlannedTotalUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedTotalUnits",
                             activity.getPlannedTotalUnits(),this.spacing);
            }
        }

        // Write the "PlannedValueCost" field element if it is included.
        if(fields.contains("PlannedValueCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedValueCost")) {
                writeNullElement(ps,spacing,"PlannedValueCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedValueCost",
                             activity.getPlannedValueCost(),this.spacing);
            }
        }

        // Write the "PlannedValueLaborUnits" field element if it is included.
        if(fields.contains("PlannedValueLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PlannedValueLaborUnits")) {
                writeNullElement(ps,spacing,"PlannedValueLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PlannedValueLaborUnits",
                             activity.getPlannedValueLaborUnits(),this.spacing);
            }
        }

        // Write the "PrimaryConstraintDate" field element if it is included.
        if(fields.contains("PrimaryConstraintDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryConstraintDate")) {
                writeNullElement(ps,spacing,"PrimaryConstraintDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PrimaryConstraintDate",
                             formatDate(activity.getPrimaryConstraintDate()),this.spacing);
            }
        }

        // Write the "PrimaryConstraintType" field element if it is included.
        if(fields.contains("PrimaryConstraintType")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryConstraintType")) {
                writeNullElement(ps,spacing,"PrimaryConstraintType",
                                 this.spacing);
            } else {
                // Here intValue() is reached only when isNull is false, so the conversion is
                // guarded, unlike DurationType and the other unguarded intValue() writes.
                writeElement(ps,spacing,"PrimaryConstraintType",
                             activity.getPrimaryConstraintType().intValue(),this.spacing);
            }
        }

        // Write the "PrimaryResourceId" field element if it is included.
        if(fields.contains("PrimaryResourceId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceId")) {
                writeNullElement(ps,spacing,"PrimaryResourceId",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PrimaryResourceId",
                             activity.getPrimaryResourceId(),this.spacing);
            }
        }

        // Write the "PrimaryResourceName" field element if it is included.
        if(fields.contains("PrimaryResourceName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceName")) {
                writeNullElement(ps,spacing,"PrimaryResourceName",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PrimaryResourceName",
                             activity.getPrimaryResourceName(),this.spacing);
            }
        }

        // Write the "PrimaryResourceObjectId" field element if it is included.
        if(fields.contains("PrimaryResourceObjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("PrimaryResourceObjectId")) {
                writeNullElement(ps,spacing,"PrimaryResourceObjectId",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"PrimaryResourceObjectId",
                             activity.getPrimaryResourceObjectId(),this.spacing);
            }
        }

        // Write the "ProjectId" field element if it is included.
        if(fields.contains("ProjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ProjectId")) {
                writeNullElement(ps,spacing,"ProjectId",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ProjectId",
                             activity.getProjectId(),this.spacing);
            }
        }

        // Write the "ProjectName" field element if it is included.
        if(fields.contains("ProjectName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ProjectName")) {
                writeNullElement(ps,spacing,"ProjectName",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ProjectName",
                             activity.getProjectName(),this.spacing);
            }
        }

        // Write the "ProjectObjectId" field element if it is included.
        if(fields.contains("ProjectObjectId")) {
            // ProjectObjectId is written without an isNull test, unlike ProjectId and ProjectName
            // above and WBSObjectId further down.
            writeElement(ps,spacing,"ProjectObjectId",
                         activity.getProjectObjectId(),this.spacing);
        }

        // Write the "RemainingDuration" field element if it is included.
        if(fields.contains("RemainingDuration")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingDuration")) {
                writeNullElement(ps,spacing,"RemainingDuration",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingDuration",
                             activity.getRemainingDuration(),this.spacing);
            }
        }

        // Write the "RemainingEarlyFinishDate" field element if it is included.
        if(fields.contains("RemainingEarlyFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingEarlyFinishDate")) {
                writeNullElement(ps,spacing,"RemainingEarlyFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingEarlyFinishDate",
                             formatDate(activity.getRemainingEarlyFinishDate()),this.spacing);
            }
        }

        // Write the "RemainingEarlyStartDate" field element if it is included.
        if(fields.contains("RemainingEarlyStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingEarlyStartDate")) {
                writeNullElement(ps,spacing,"RemainingEarlyStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingEarlyStartDate",
                             formatDate(activity.getRemainingEarlyStartDate()),this.spacing);
            }
        }

        // Write the "RemainingExpenseCost" field element if it is included.
        if(fields.contains("RemainingExpenseCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingExpenseCost")) {
                writeNullElement(ps,spacing,"RemainingExpenseCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingExpenseCost",
                             activity.getRemainingExpenseCost(),this.spacing);
            }
        }

        // Write the "RemainingFloat" field element if it is included.
        if(fields.contains("RemainingFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingFloat")) {
                writeNullElement(ps,spacing,"RemainingFloat",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingFloat",
                             activity.getRemainingFloat(),this.spacing);
            }
        }

        // Write the "RemainingLaborCost" field element if it is included.
        if(fields.contains("RemainingLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLaborCost")) {
                writeNullElement(ps,spacing,"RemainingLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingLaborCost",
                             activity.getRemainingLaborCost(),this.spacing);
            }
        }

        // Write the "RemainingLaborUnits" field element if it is included.
        if(fields.contains("RemainingLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLaborUnits")) {
                writeNullElement(ps,spacing,"RemainingLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingLaborUnits",
                             activity.getRemainingLaborUnits(),this.spacing);
            }
        }

        // Write the "RemainingLateFinishDate" field element if it is included.
        if(fields.contains("RemainingLateFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLateFinishDate")) {
                writeNullElement(ps,spacing,"RemainingLateFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingLateFinishDate",
                             formatDate(activity.getRemainingLateFinishDate()),this.spacing);
            }
        }

        // Write the "RemainingLateStartDate" field element if it is included.
        if(fields.contains("RemainingLateStartDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingLateStartDate")) {
                writeNullElement(ps,spacing,"RemainingLateStartDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingLateStartDate",
                             formatDate(activity.getRemainingLateStartDate()),this.spacing);
            }
        }

        // Write the "RemainingMaterialCost" field element if it is included.
        if(fields.contains("RemainingMaterialCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingMaterialCost")) {
                writeNullElement(ps,spacing,"RemainingMaterialCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingMaterialCost",
                             activity.getRemainingMaterialCost(),this.spacing);
            }
        }

        // Write the "RemainingNonLaborCost" field element if it is included.
        if(fields.contains("RemainingNonLaborCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingNonLaborCost")) {
                writeNullElement(ps,spacing,"RemainingNonLaborCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingNonLaborCost",
                             activity.getRemainingNonLaborCost(),this.spacing);
            }
        }

        // Write the "RemainingNonLaborUnits" field element if it is included.
        if(fields.contains("RemainingNonLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingNonLaborUnits")) {
                writeNullElement(ps,spacing,"RemainingNonLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingNonLaborUnits",
                             activity.getRemainingNonLaborUnits(),this.spacing);
            }
        }

        // Write the "RemainingTotalCost" field element if it is included.
        if(fields.contains("RemainingTotalCost")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingTotalCost")) {
                writeNullElement(ps,spacing,"RemainingTotalCost",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingTotalCost",
                             activity.getRemainingTotalCost(),this.spacing);
            }
        }

        // Write the "RemainingTotalUnits" field element if it is included.
        if(fields.contains("RemainingTotalUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("RemainingTotalUnits")) {
                writeNullElement(ps,spacing,"RemainingTotalUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"RemainingTotalUnits",
                             activity.getRemainingTotalUnits(),this.spacing);
            }
        }

        // Write the "ResumeDate" field element if it is included.
        if(fields.contains("ResumeDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ResumeDate")) {
                writeNullElement(ps,spacing,"ResumeDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ResumeDate",
                             formatDate(activity.getResumeDate()),this.spacing);
            }
        }

        // Write the "ReviewFinishDate" field element if it is included.
        if(fields.contains("ReviewFinishDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ReviewFinishDate")) {
                writeNullElement(ps,spacing,"ReviewFinishDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ReviewFinishDate",
                             formatDate(activity.getReviewFinishDate()),this.spacing);
            }
        }

        // Write the "ReviewStatus" field element if it is included.
        if(fields.contains("ReviewStatus")) {
            // ReviewStatus is written as intValue() with no isNull test, following the same rule
            // as DurationType and Status.
            writeElement(ps,spacing,"ReviewStatus",
                         activity.getReviewStatus().intValue(),this.spacing);
        }

        // Write the "SchedulePercentComplete" field element if it is included.
        if(fields.contains("SchedulePercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePercentComplete")) {
                writeNullElement(ps,spacing,"SchedulePercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"SchedulePercentComplete",
                             activity.getSchedulePercentComplete(),this.spacing);
            }
        }

        // Write the "SchedulePerformanceIndex" field element if it is included.
        if(fields.contains("SchedulePerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePerformanceIndex")) {
                writeNullElement(ps,spacing,"SchedulePerformanceIndex",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"SchedulePerformanceIndex",
                             activity.getSchedulePerformanceIndex(),this.spacing);
            }
        }

        // Write the "SchedulePerformanceIndexLaborUnits" field element if it is included.
        if(fields.contains("SchedulePerformanceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SchedulePerformanceIndexLaborUnits")) {
                writeNullElement(ps,spacing,"SchedulePerformanceIndexLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"SchedulePerformanceIndexLaborUnits",
                             activity.getSchedulePerformanceIndexLaborUnits(),this.spacing);
            }
        }

        // Write the "ScheduleVariance" field element if it is included.
        if(fields.contains("ScheduleVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVariance")) {
                writeNullElement(ps,spacing,"ScheduleVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ScheduleVariance",
                             activity.getScheduleVariance(),this.spacing);
            }
        }

        // Write the "ScheduleVarianceIndex" field element if it is included.
        if(fields.contains("ScheduleVarianceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceIndex")) {
                writeNullElement(ps,spacing,"ScheduleVarianceIndex",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ScheduleVarianceIndex",
                             activity.getScheduleVarianceIndex(),this.spacing);
            }
        }

        // Write the "ScheduleVarianceIndexLaborUnits" field element if it is included.
        if(fields.contains("ScheduleVarianceIndexLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceIndexLaborUnits")) {
                writeNullElement(ps,spacing,"ScheduleVarianceIndexLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ScheduleVarianceIndexLaborUnits",
                             activity.getScheduleVarianceIndexLaborUnits(),this.spacing);
            }
        }

        // Write the "ScheduleVarianceLaborUnits" field element if it is included.
        if(fields.contains("ScheduleVarianceLaborUnits")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ScheduleVarianceLaborUnits")) {
                writeNullElement(ps,spacing,"ScheduleVarianceLaborUnits",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ScheduleVarianceLaborUnits",
                             activity.getScheduleVarianceLaborUnits(),this.spacing);
            }
        }

        // Write the "SecondaryConstraintDate" field element if it is included.
        if(fields.contains("SecondaryConstraintDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SecondaryConstraintDate")) {
                writeNullElement(ps,spacing,"SecondaryConstraintDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"SecondaryConstraintDate",
                             formatDate(activity.getSecondaryConstraintDate()),this.spacing);
            }
        }

        // Write the "SecondaryConstraintType" field element if it is included.
        if(fields.contains("SecondaryConstraintType")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SecondaryConstraintType")) {
                writeNullElement(ps,spacing,"SecondaryConstraintType",
                                 this.spacing);
            } else {
                // As with PrimaryConstraintType, intValue() runs only in the non-null branch.
                writeElement(ps,spacing,"SecondaryConstraintType",
                             activity.getSecondaryConstraintType().intValue(),this.spacing);
            }
        }

        // Write the "StartDate" field element if it is included.
        if(fields.contains("StartDate")) {
            // StartDate is formatted and written with no isNull test, unlike ActualStartDate,
            // BaselineStartDate and the other start dates.
            writeElement(ps,spacing,"StartDate",
                         formatDate(activity.getStartDate()),this.spacing);
        }

        // Write the "StartDate1Variance" field element if it is included.
        if(fields.contains("StartDate1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("StartDate1Variance")) {
                writeNullElement(ps,spacing,"StartDate1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"StartDate1Variance",
                             activity.getStartDate1Variance(),this.spacing);
            }
        }

        // Write the "StartDateVariance" field element if it is included.
        if(fields.contains("StartDateVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("StartDateVariance")) {
                writeNullElement(ps,spacing,"StartDateVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"StartDateVariance",
                             activity.getStartDateVariance(),this.spacing);
            }
        }

        // Write the "Status" field element if it is included.
        if(fields.contains("Status")) {
            // Status is converted with intValue() and no isNull test, so this block never produces
            // a null element. A null result from the getter throws NullPointerException.
            writeElement(ps,spacing,"Status",
                         activity.getStatus().intValue(),this.spacing);
        }

        // Write the "SuspendDate" field element if it is included.
        if(fields.contains("SuspendDate")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("SuspendDate")) {
                writeNullElement(ps,spacing,"SuspendDate",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"SuspendDate",
                             formatDate(activity.getSuspendDate()),this.spacing);
            }
        }

        // Write the "ToCompletePerformanceIndex" field element if it is included.
        if(fields.contains("ToCompletePerformanceIndex")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("ToCompletePerformanceIndex")) {
                writeNullElement(ps,spacing,"ToCompletePerformanceIndex",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"ToCompletePerformanceIndex",
                             activity.getToCompletePerformanceIndex(),this.spacing);
            }
        }

        // Write the "TotalCost1Variance" field element if it is included.
        if(fields.contains("TotalCost1Variance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalCost1Variance")) {
                writeNullElement(ps,spacing,"TotalCost1Variance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"TotalCost1Variance",
                             activity.getTotalCost1Variance(),this.spacing);
            }
        }

        // Write the "TotalCostVariance" field element if it is included.
        if(fields.contains("TotalCostVariance")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalCostVariance")) {
                writeNullElement(ps,spacing,"TotalCostVariance",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"TotalCostVariance",
                             activity.getTotalCostVariance(),this.spacing);
            }
        }

        // Write the "TotalFloat" field element if it is included.
        if(fields.contains("TotalFloat")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("TotalFloat")) {
                writeNullElement(ps,spacing,"TotalFloat",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"TotalFloat",
                             activity.getTotalFloat(),this.spacing);
            }
        }

        // Write the "Type" field element if it is included.
        if(fields.contains("Type")) {
            // Type is written as intValue() without an isNull test. A null result from the getter
            // throws NullPointerException.
            writeElement(ps,spacing,"Type",
                         activity.getType().intValue(),this.spacing);
        }

        // Write the "UnitsPercentComplete" field element if it is included.
        if(fields.contains("UnitsPercentComplete")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("UnitsPercentComplete")) {
                writeNullElement(ps,spacing,"UnitsPercentComplete",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"UnitsPercentComplete",
                             activity.getUnitsPercentComplete(),this.spacing);
            }
        }

        // Write the "WBSCode" field element if it is included.
        if(fields.contains("WBSCode")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSCode")) {
                writeNullElement(ps,spacing,"WBSCode",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"WBSCode",
                             activity.getWBSCode(),this.spacing);
            }
        }

        // Write the "WBSName" field element if it is included.
        if(fields.contains("WBSName")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSName")) {
                writeNullElement(ps,spacing,"WBSName",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"WBSName",
                             activity.getWBSName(),this.spacing);
            }
        }

        // Write the "WBSObjectId" field element if it is included.
        if(fields.contains("WBSObjectId")) {
            // Write a null field if the field is undefined.
            if(activity.isNull("WBSObjectId")) {
                writeNullElement(ps,spacing,"WBSObjectId",
                                 this.spacing);
            } else {
                writeElement(ps,spacing,"WBSObjectId",
                             activity.getWBSObjectId(),this.spacing);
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
    protected String[] getAssignedTypeNames() {

        // With the two names above, iNumFields is 2, and arraycopy copies indices 0 and 1 into a
        // new array of length 2.
        int iNumFields = assignedTypeNames.length;
        String[] fields = new String[iNumFields];
        // The copy keeps assignedTypeNames unchanged when a caller writes into the returned array.
        System.arraycopy(assignedTypeNames,0,fields,0,iNumFields);

        return fields;
    }

}
