/*
 * Holds one resource assignment's to-date and past-period units and cost, the this-period values
 * derived from them, its id, the owning activity id and a resource type text.
 * AssignmentSyncHandler sets the this-period values as to-date minus past-period, and
 * ActivitySyncHandler can sum them per activity. persist builds a parameterised update of the
 * taskrsrc row keyed by assignmentId that stores both this-period values.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public class AssignmentData implements Persistable
{
    private int assignmentId;
    /**
     * Carried and printed only. The handlers pick an activity's assignment list by which list
     * holds the assignment, not by this value.
     */
    private String resourceType;
    /**
     * Stored and printed only; persist keys on assignmentId.
     */
    private int activityId;
    private double totalPastPeriodUnits;
    private double actualUnits;
    private double totalPastPeriodCost;
    private double actualCost;
    /**
     * Both start at 0.0 and stay so until set, so an activity summing them before they are set
     * gets 0.
     */
    private double thisPeriodUnits;
    private double thisPeriodCost;

    //---------------------------------------------------------
    // Interface Implemenation
    //---------------------------------------------------------
    @Override
    public DMLClause persist()
    {
        // Placeholders, types and values are positional: units then cost as DOUBLE, then the
        // assignment id as INTEGER. Reordering one array without the others binds values to the
        // wrong columns.
        return new DMLClause(
                "update taskrsrc set taskrsrc.act_this_per_qty = ?, taskrsrc.act_this_per_cost = ? where taskrsrc.taskrsrc_id = ?",
                new int[]{Types.DOUBLE, Types.DOUBLE, Types.INTEGER},
                new Object[]{thisPeriodUnits, thisPeriodCost, assignmentId});
    }

    //------------------------------------------------------
    // Begin Setters/Getters
    //------------------------------------------------------
    public int getActivityId()
    {
        return activityId;
    }

    public void setActivityId(int activityId)
    {
        this.activityId = activityId;
    }

    public double getThisPeriodCost()
    {
        return thisPeriodCost;
    }

    public void setThisPeriodCost(double periodCost)
    {
        this.thisPeriodCost = periodCost;
    }

    public double getThisPeriodUnits()
    {
        return thisPeriodUnits;
    }

    public void setThisPeriodUnits(double periodUnits)
    {
        this.thisPeriodUnits = periodUnits;
    }

    public double getActualCost()
    {
        return actualCost;
    }

    public void setActualCost(double actualCost)
    {
        this.actualCost = actualCost;
    }

    public double getActualUnits()
    {
        return actualUnits;
    }

    public void setActualUnits(double actualUnits)
    {
        this.actualUnits = actualUnits;
    }

    public int getAssignmentId()
    {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId)
    {
        this.assignmentId = assignmentId;
    }

    public String getResourceType()
    {
        return resourceType;
    }

    public void setResourceType(String resourceType)
    {
        this.resourceType = resourceType;
    }

    public double getTotalPastPeriodCost()
    {
        return totalPastPeriodCost;
    }

    public void setTotalPastPeriodCost(double totalPastPeriodCost)
    {
        this.totalPastPeriodCost = totalPastPeriodCost;
    }

    public double getTotalPastPeriodUnits()
    {
        return totalPastPeriodUnits;
    }

    public void setTotalPastPeriodUnits(double totalPastPeriodUnits)
    {
        this.totalPastPeriodUnits = totalPastPeriodUnits;
    }

    @Override
    public String toString()
    {
        // The this-period values are not written, and a null resourceType appears as the text
        // null.
        StringBuilder buffer = new StringBuilder(128);

        buffer.append("<AssignmentId>").append(assignmentId).append("</AssignmentId>");
        buffer.append("<ActivityId>").append(activityId).append("</ActivityId>");
        buffer.append("<ResourceType>").append(resourceType).append("</ResourceType>");
        buffer.append("<TotalPastPeriodUnits>").append(totalPastPeriodUnits).append(
          "</TotalPastPeriodUnits>");
        buffer.append("<ActualUnits>").append(actualUnits).append("</ActualUnits>");
        buffer.append("<TotalPastPeriodCost>").append(totalPastPeriodCost).append(
          "</TotalPastPeriodCost>");
        buffer.append("<ActualCost>").append(actualCost).append("</ActualCost>");

        return buffer.toString();
    }
}
