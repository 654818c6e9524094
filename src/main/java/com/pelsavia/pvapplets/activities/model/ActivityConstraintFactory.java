/*
 * Builds a new Dependency business object whenever the Gantt chart asks for a constraint between
 * two activities, fills it from the two activities and the chart's constraint type, and wraps it
 * in an ActivitiesConstraint for display. The session passed to the constructor is shared by every
 * dependency it creates. The predecessor activity must be a GanttTreeNode, because its business
 * object supplies the UDF field definitions and the hours per period copied to the new dependency.
 */
package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvConstraintFactory;
import ilog.views.gantt.IlvConstraintType;

/**
 * ConstraintFactory impl.
 */
public class ActivityConstraintFactory implements IlvConstraintFactory
{
    /**
     * contstructor
     *
     * @param session for getting server stuff
     */
    public ActivityConstraintFactory(PSessionCommands session)
    {
        m_session = session;
    }

    /**
     * creates a dependency and returns a constraint in gantt form wrapping
     * that dependency for display.
     *
     * @param fromActivity connect from
     * @param toActivity connect to
     * @param type the type to use
     * @return the constraint
     */
    public IlvConstraint createConstraint(IlvActivity fromActivity,
                                          IlvActivity toActivity,
                                          IlvConstraintType type)
    {
        try
        {
            // The null second argument goes straight to the Dependency constructor, and the ids of
            // both ends are taken from the IlvActivity ids.
            Dependency dependency = new Dependency(m_session, null);
            dependency.setPredecessorActivityId(fromActivity.getID());
            dependency.setSuccessorActivityId(toActivity.getID());
            // Maps the chart's constraint type to a dependency type string; for example,
            // IlvConstraintType.END_END becomes the FINISH_TO_FINISH value, and any unmatched type
            // falls back to FINISH_TO_START.
            dependency.setDependencyType(
              ActivitiesConstraint.getDependencyType(type));
            // A new link starts with zero lag and is not driving.
            dependency.setRawValue(DependencyDef.FLD_Lag, new Duration(0.0));
            dependency.setRawValue(DependencyDef.FLD_Driving, YesNo.NO.toString());

            // The cast needs the predecessor to be a GanttTreeNode, and any other IlvActivity
            // throws a ClassCastException that the PhoenixException catch does not handle.
            BusinessObject pred = ((GanttTreeNode)fromActivity).getBO();
            // The predecessor's UDF field definitions are applied to both the dependency's
            // definition and its prm row set, so the new dependency carries the same UDF fields as
            // the activity it starts from.
            dependency.getBODef().importUDFFieldDefs(pred.getBODef().exportUDFFieldDefs());
            dependency.getPrmRowSet().setUDFFieldDefs(pred.getBODef().exportUDFFieldDefs());
            dependency.setHoursPerPeriod(pred.getHoursPerPeriod());
            return new ActivitiesConstraint(dependency, fromActivity, toActivity);

        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        // This is reached only after a PhoenixException, and in that case the caller gets null
        // instead of a constraint.
        return null;
    }

    // our session
    private PSessionCommands m_session;
}
