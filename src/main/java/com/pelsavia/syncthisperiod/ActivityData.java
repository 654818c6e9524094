/*
 * Holds one activity's figures in groups of three for labor and non-labor units and cost, material
 * and expense cost, earned value and planned value: the value to date, the value for this period,
 * and the total over past periods. It also keeps the activity's labor, non-labor and material
 * assignments in three separate lists. A sync handler sets the to-date and past-period values,
 * then computes the this-period values either by subtracting one from the other or by summing an
 * assignment list. The object is then queued as a Persistable, and persist turns it into a
 * parameterised update of the task row keyed by activityId. toString renders the to-date figures
 * and the nested assignments as tag-wrapped text.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Every numeric field starts at 0.0 until set, so a past-period total that is never set makes the
 * derived this-period value equal the whole to-date value.
 */
public class ActivityData implements Persistable
{
    /**
     * Bound as the INTEGER parameter of the WHERE clause in persist, so it decides which task row
     * receives the this-period values.
     */
    private int activityId;
    /**
     * To-date labor units. When there are no labor assignments, the handler subtracts
     * totalPastPeriodLaborUnits from this value; for example 120 minus 80 gives 40 this-period
     * units.
     */
    private double actualLaborUnits;
    /**
     * Bound first in persist and stored in task.act_this_per_work_qty.
     */
    private double thisPeriodActualLaborUnits;
    /**
     * Total of this figure over all earlier periods. Each totalPastPeriod field plays the same
     * role for its own figure.
     */
    private double totalPastPeriodLaborUnits;
    private double actualLaborCost;
    private double thisPeriodActualLaborCost;
    private double totalPastPeriodLaborCost;
    private double actualNonLaborUnits;
    /**
     * Bound second in persist and stored in task.act_this_per_equip_qty.
     */
    private double thisPeriodActualNonLaborUnits;
    private double totalPastPeriodNonLaborUnits;
    private double actualNonLaborCost;
    private double thisPeriodActualNonLaborCost;
    private double totalPastPeriodNonLaborCost;
    /**
     * Material has cost fields only and no unit fields, which matches the handler summing only the
     * costs of material assignments.
     */
    private double actualMaterialCost;
    private double thisPeriodActualMaterialCost;
    private double totalPastPeriodMaterialCost;
    /**
     * Expense has no assignment list, so its this-period value always comes from to-date minus
     * past-period.
     */
    private double actualExpenseCost;
    private double thisPeriodActualExpenseCost;
    private double totalPastPeriodExpenseCost;
    /**
     * The earned-value and planned-value groups are always derived as to-date minus past-period,
     * whatever assignments the activity has.
     */
    private double earnedValueLaborUnits;
    private double thisPeriodEarnedValueLaborUnits;
    private double totalPastPeriodEarnedValueLaborUnits;
    private double earnedValueCost;
    private double thisPeriodEarnedValueCost;
    private double totalPastPeriodEarnedValueCost;
    private double plannedValueLaborUnits;
    private double thisPeriodPlannedValueLaborUnits;
    private double totalPastPeriodPlannedValueLaborUnits;
    private double plannedValueCost;
    private double thisPeriodPlannedValueCost;
    private double totalPastPeriodPlannedValueCost;

    /**
     * The three lists are final and created empty, so the has and get methods never see null. They
     * grow through the package-private add methods, or through the list objects that the getters
     * return.
     */
    private final List<AssignmentData> laborAssignments = new ArrayList<AssignmentData>();
    private final List<AssignmentData> nonLaborAssignments = new ArrayList<AssignmentData>();
    private final List<AssignmentData> materialAssignments = new ArrayList<AssignmentData>();

    //---------------------------------------------------------
    // Interface Implementation
    //---------------------------------------------------------
    @Override
    public DMLClause persist()
    {
        // The SQL type array and the value array are positional and must match the three
        // placeholders in order: two DOUBLE this-period quantities, then the INTEGER task id. The
        // other this-period figures the handler computes are not part of this statement.
        return new DMLClause(
                "update task set task.act_this_per_work_qty = ?, task.act_this_per_equip_qty = ? where task.task_id = ?",
                new int[]{Types.DOUBLE, Types.DOUBLE, Types.INTEGER},
                new Object[]{thisPeriodActualLaborUnits, thisPeriodActualNonLaborUnits, activityId});
    }

    //---------------------------------------------------------
    // Begin Setters/Getters
    //---------------------------------------------------------
    public int getActivityId()
    {
        return activityId;
    }

    public void setActivityId(int activityId)
    {
        this.activityId = activityId;
    }

    public double getTotalPastPeriodExpenseCost()
    {
        return totalPastPeriodExpenseCost;
    }

    public void setTotalPastPeriodExpenseCost(double totalPastPeriodExpenseCost)
    {
        this.totalPastPeriodExpenseCost = totalPastPeriodExpenseCost;
    }

    public double getTotalPastPeriodLaborCost()
    {
        return totalPastPeriodLaborCost;
    }

    public void setTotalPastPeriodLaborCost(double totalPastPeriodLaborCost)
    {
        this.totalPastPeriodLaborCost = totalPastPeriodLaborCost;
    }

    public double getTotalPastPeriodLaborUnits()
    {
        return totalPastPeriodLaborUnits;
    }

    public void setTotalPastPeriodLaborUnits(double totalPastPeriodLaborUnits)
    {
        this.totalPastPeriodLaborUnits = totalPastPeriodLaborUnits;
    }

    public double getTotalPastPeriodMaterialCost()
    {
        return totalPastPeriodMaterialCost;
    }

    public void setTotalPastPeriodMaterialCost(double totalPastPeriodMaterialCost)
    {
        this.totalPastPeriodMaterialCost = totalPastPeriodMaterialCost;
    }

    public double getTotalPastPeriodNonLaborCost()
    {
        return totalPastPeriodNonLaborCost;
    }

    public void setTotalPastPeriodNonLaborCost(double totalPastPeriodNonLaborCost)
    {
        this.totalPastPeriodNonLaborCost = totalPastPeriodNonLaborCost;
    }

    public double getTotalPastPeriodNonLaborUnits()
    {
        return totalPastPeriodNonLaborUnits;
    }

    public void setTotalPastPeriodNonLaborUnits(double totalPastPeriodNonLaborUnits)
    {
        this.totalPastPeriodNonLaborUnits = totalPastPeriodNonLaborUnits;
    }

    public double getTotalPastPeriodEarnedValueCost()
    {
        return totalPastPeriodEarnedValueCost;
    }

    public void setTotalPastPeriodEarnedValueCost(double totalPastPeriodEarnedValueCost)
    {
        this.totalPastPeriodEarnedValueCost = totalPastPeriodEarnedValueCost;
    }

    public double getTotalPastPeriodEarnedValueLaborUnits()
    {
        return totalPastPeriodEarnedValueLaborUnits;
    }

    public void setTotalPastPeriodEarnedValueLaborUnits(double totalPastPeriodEarnedValueLaborUnits)
    {
        this.totalPastPeriodEarnedValueLaborUnits = totalPastPeriodEarnedValueLaborUnits;
    }

    public double getTotalPastPeriodPlannedValueCost()
    {
        return totalPastPeriodPlannedValueCost;
    }

    public void setTotalPastPeriodPlannedValueCost(double totalPastPeriodPlannedValueCost)
    {
        this.totalPastPeriodPlannedValueCost = totalPastPeriodPlannedValueCost;
    }

    public double getTotalPastPeriodPlannedValueLaborUnits()
    {
        return totalPastPeriodPlannedValueLaborUnits;
    }

    public void setTotalPastPeriodPlannedValueLaborUnits(double totalPastPeriodPlannedValueLaborUnits)
    {
        this.totalPastPeriodPlannedValueLaborUnits = totalPastPeriodPlannedValueLaborUnits;
    }

    public double getThisPeriodActualExpenseCost()
    {
        return thisPeriodActualExpenseCost;
    }

    public void setThisPeriodActualExpenseCost(double thisPeriodActualExpenseCost)
    {
        this.thisPeriodActualExpenseCost = thisPeriodActualExpenseCost;
    }

    public double getThisPeriodActualLaborCost()
    {
        return thisPeriodActualLaborCost;
    }

    public void setThisPeriodActualLaborCost(double thisPeriodActualLaborCost)
    {
        this.thisPeriodActualLaborCost = thisPeriodActualLaborCost;
    }

    public double getThisPeriodActualLaborUnits()
    {
        return thisPeriodActualLaborUnits;
    }

    public void setThisPeriodActualLaborUnits(double thisPeriodActualLaborUnits)
    {
        this.thisPeriodActualLaborUnits = thisPeriodActualLaborUnits;
    }

    public double getThisPeriodActualMaterialCost()
    {
        return thisPeriodActualMaterialCost;
    }

    public void setThisPeriodActualMaterialCost(double thisPeriodActualMaterialCost)
    {
        this.thisPeriodActualMaterialCost = thisPeriodActualMaterialCost;
    }

    public double getThisPeriodActualNonLaborCost()
    {
        return thisPeriodActualNonLaborCost;
    }

    public void setThisPeriodActualNonLaborCost(double thisPeriodActualNonLaborCost)
    {
        this.thisPeriodActualNonLaborCost = thisPeriodActualNonLaborCost;
    }

    public double getThisPeriodActualNonLaborUnits()
    {
        return thisPeriodActualNonLaborUnits;
    }

    public void setThisPeriodActualNonLaborUnits(double thisPeriodActualUnits)
    {
        this.thisPeriodActualNonLaborUnits = thisPeriodActualUnits;
    }

    public double getThisPeriodEarnedValueCost()
    {
        return thisPeriodEarnedValueCost;
    }

    public void setThisPeriodEarnedValueCost(double thisPeriodEarnedValueCost)
    {
        this.thisPeriodEarnedValueCost = thisPeriodEarnedValueCost;
    }

    public double getThisPeriodEarnedValueLaborUnits()
    {
        return thisPeriodEarnedValueLaborUnits;
    }

    public void setThisPeriodEarnedValueLaborUnits(double thisPeriodEarnedValueLaborUnits)
    {
        this.thisPeriodEarnedValueLaborUnits = thisPeriodEarnedValueLaborUnits;
    }

    public double getThisPeriodPlannedValueCost()
    {
        return thisPeriodPlannedValueCost;
    }

    public void setThisPeriodPlannedValueCost(double thisPeriodPlannedValueCost)
    {
        this.thisPeriodPlannedValueCost = thisPeriodPlannedValueCost;
    }

    public double getThisPeriodPlannedValueLaborUnits()
    {
        return thisPeriodPlannedValueLaborUnits;
    }

    public void setThisPeriodPlannedValueLaborUnits(double thisPeriodPlannedValueLaborUnits)
    {
        this.thisPeriodPlannedValueLaborUnits = thisPeriodPlannedValueLaborUnits;
    }

    public double getEarnedValueCost()
    {
        return earnedValueCost;
    }

    public void setEarnedValueCost(double earnedValueCost)
    {
        this.earnedValueCost = earnedValueCost;
    }

    public double getEarnedValueLaborUnits()
    {
        return earnedValueLaborUnits;
    }

    public void setEarnedValueLaborUnits(double earnedValueLaborUnits)
    {
        this.earnedValueLaborUnits = earnedValueLaborUnits;
    }

    public double getActualExpenseCost()
    {
        return actualExpenseCost;
    }

    public void setActualExpenseCost(double actualExpenseCost)
    {
        this.actualExpenseCost = actualExpenseCost;
    }

    public double getActualLaborCost()
    {
        return actualLaborCost;
    }

    public void setActualLaborCost(double actualLaborCost)
    {
        this.actualLaborCost = actualLaborCost;
    }

    public double getActualLaborUnits()
    {
        return actualLaborUnits;
    }

    public void setActualLaborUnits(double actualLaborUnits)
    {
        this.actualLaborUnits = actualLaborUnits;
    }

    public double getActualMaterialCost()
    {
        return actualMaterialCost;
    }

    public void setActualMaterialCost(double actualMaterialCost)
    {
        this.actualMaterialCost = actualMaterialCost;
    }

    public double getActualNonLaborCost()
    {
        return actualNonLaborCost;
    }

    public void setActualNonLaborCost(double actualNonLaborCost)
    {
        this.actualNonLaborCost = actualNonLaborCost;
    }

    public double getActualNonLaborUnits()
    {
        return actualNonLaborUnits;
    }

    public void setActualNonLaborUnits(double actualNonLaborUnits)
    {
        this.actualNonLaborUnits = actualNonLaborUnits;
    }

    public double getPlannedValueCost()
    {
        return plannedValueCost;
    }

    public void setPlannedValueCost(double plannedValueCost)
    {
        this.plannedValueCost = plannedValueCost;
    }

    public double getPlannedValueLaborUnits()
    {
        return plannedValueLaborUnits;
    }

    public void setPlannedValueLaborUnits(double plannedValueLaborUnits)
    {
        this.plannedValueLaborUnits = plannedValueLaborUnits;
    }

    /**
     * Appends without checking for null or duplicates. Adding the same assignment twice makes the
     * handler count its this-period values twice.
     */
    void addLaborAssignment(AssignmentData assignment)
    {
        laborAssignments.add(assignment);
    }

    void addNonLaborAssignment(AssignmentData assignment)
    {
        nonLaborAssignments.add(assignment);
    }

    void addMaterialAssignment(AssignmentData assignment)
    {
        materialAssignments.add(assignment);
    }

    /**
     * Chooses the branch in ActivitySyncHandler. True means the labor this-period values are
     * summed from the assignments; false means they are derived from to-date minus past-period
     * totals.
     */
    boolean hasLaborAssignments()
    {
        return laborAssignments.size() > 0;
    }
    
    /**
     * Returns the list object itself, not a copy, so changes made through it alter this activity
     * and its has check.
     */
    List<AssignmentData> getLaborAssignments()
    {
        return laborAssignments;
    }
    
    /**
     * Chooses the non-labor branch in the same way as hasLaborAssignments.
     */
    boolean hasNonLaborAssignments()
    {
        return nonLaborAssignments.size() > 0;
    }
    
    List<AssignmentData> getNonLaborAssignments()
    {
        return nonLaborAssignments;
    }

    /**
     * Chooses the material branch. With no material assignments, the this-period material cost
     * becomes actualMaterialCost minus totalPastPeriodMaterialCost.
     */
    boolean hasMaterialAssignments()
    {
        return materialAssignments.size() > 0;
    }
    
    List<AssignmentData> getMaterialAssignments()
    {
        return materialAssignments;
    }

    /**
     * Writes the id and the to-date actual, earned and planned figures, then one assignment
     * element per list entry: labor first, then non-labor, then material. The past-period and
     * this-period figures are not written.
     */
    @Override
    public String toString()
    {
        // 128 is only the initial capacity; the builder grows as assignments are appended.
        StringBuilder buffer = new StringBuilder(128);

        buffer.append("<ActivityId>").append(activityId).append("</ActivityId>");
        buffer.append("<ActualLaborUnits>").append(actualLaborUnits).append("</ActualLaborUnits>");
        buffer.append("<ActualLaborCost>").append(actualLaborCost).append("</ActualLaborCost>");
        buffer.append("<ActualNonLaborUnits>").append(actualNonLaborUnits).append("</ActualNonLaborUnits>");
        buffer.append("<ActualNonLaborCost>").append(actualNonLaborCost).append("</ActualNonLaborCost>");
        buffer.append("<ActualMaterialCost>").append(actualMaterialCost).append("</ActualMaterialCost>");
        buffer.append("<ActualExpenseCost>").append(actualExpenseCost).append("</ActualExpenseCost>");
        buffer.append("<EarnedVauleUnits>").append(earnedValueLaborUnits).append("</EarnedVauleUnits>");
        buffer.append("<EarnedValueCost>").append(earnedValueCost).append("</EarnedValueCost>");
        buffer.append("<PlannedValueLaborCost>").append(plannedValueLaborUnits).append("</PlannedValueLaborCost>");
        buffer.append("<PlannedLaborCost>").append(plannedValueCost).append("</PlannedLaborCost>");

        // Each assignment's own toString is nested inside an element whose type attribute names
        // the list it came from. This keeps entries of the same AssignmentData class apart by
        // category.
        for (AssignmentData ad : laborAssignments)
        {
            buffer.append("<assignment type=\"labor\">");
            buffer.append(ad.toString());
            buffer.append("</assignment>");
        }

        for (AssignmentData ad : nonLaborAssignments)
        {
            buffer.append("<assignment type=\"non-labor\">");
            buffer.append(ad.toString());
            buffer.append("</assignment>");
        }

        for (AssignmentData ad : materialAssignments)
        {
            buffer.append("<assignment type=\"material\">");
            buffer.append(ad.toString());
            buffer.append("</assignment>");
        }

        return buffer.toString();
    }
}
