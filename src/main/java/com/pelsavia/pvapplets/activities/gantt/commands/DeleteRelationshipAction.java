/*
 * Deletes the relationship a popup menu was opened on. actionPerformed gets the popup context from
 * the clicked menu item. If that context belongs to a constraint, it passes the constraint to the
 * container's deleteRelationship.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActionContainer;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.swing.IlvPopupMenuConstraintContext;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class DeleteRelationshipAction
    extends BaseAction
{
    //
    // Constants
    //

    private static final long serialVersionUID = 2317512398115623390L;

    //
    // Constructors
    //

    public DeleteRelationshipAction(
        GanttContext ganttContext)
    {
        super("gantt.action.delete_relationship", ganttContext); //$NON-NLS-1$
    }

    //
    // Methods
    //

    /**
     * Deletes a relationship.
     * 
     * @param  ae  ActionEvent object.
     */
    @Override
    public void actionPerformed(
        ActionEvent ae)
    {
        Object menuObj = ae.getSource();

        // The event source is cast to JMenuItem, so firing this action from any other component
        // throws ClassCastException.
        JMenuItem menuItem = (JMenuItem)menuObj;
        IlvPopupMenuContext iPopupMenuCtx = 
            IlvPopupMenuManager.getPopupMenuContext(menuItem);

        // A popup opened over anything other than a constraint gives a different context type, and
        // the click then does nothing.
        if(iPopupMenuCtx instanceof IlvPopupMenuConstraintContext)
        {
            // The Gantt container must be an ActionContainer and the constraint an
            // ActivitiesConstraint, or the casts below throw ClassCastException.
            IlvConstraint ilvConstraint = 
                ((IlvPopupMenuConstraintContext)iPopupMenuCtx).getConstraint();
            ((ActionContainer)m_context.getGanttContainer())
                .deleteRelationship((ActivitiesConstraint)ilvConstraint);
        }
    }
}
