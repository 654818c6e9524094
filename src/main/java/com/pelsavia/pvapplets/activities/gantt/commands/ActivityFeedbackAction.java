/*
 * Toolbar or menu action that opens the container's quick edit panel on the activity feedback
 * field, titled "Feedback".
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class ActivityFeedbackAction extends BaseAction
{
    private static final long serialVersionUID = -1388906815947196353L;

    public ActivityFeedbackAction(GanttContext gc)
    {
        super("gantt.action.editfeedback", gc);
        setIcon("/icons/feedback_icon.gif");
    }
    
    /**
     * @see ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        ((ActivitiesContainer)m_context.getGanttContainer()).displayEasyEditPanel(ActivityDef.FLD_Feedback, "Feedback", true);
    }
}
