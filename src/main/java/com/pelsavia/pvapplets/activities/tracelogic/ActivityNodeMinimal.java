/*
 * Draws an activity as one plain labelled node that shows only the activity name, read from the
 * business object of the wrapped Gantt tree node. initNode must run first to set the shape, size,
 * label and unselected background. After that, setSelected only swaps the background colour.
 * Critical, inter-project and progress settings are accepted but discarded.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.UIConstants;

import ilog.views.sdm.graphic.IlvGeneralNode;

/**
 * Minimal activity node that only shows the activity name as its label.
 */
public class ActivityNodeMinimal extends IlvGeneralNode implements
    PertChartNode, SelectablePertItem
{
    private static final long serialVersionUID = -4999153992245616022L;

    /** node this object represents */
    private ActivityGanttTreeNode m_node;

    /**
     * Initializes a new instance
     * 
     * @param node
     *            activity node
     */
    public ActivityNodeMinimal(ActivityGanttTreeNode node)
    {
        m_node = node;
    }

    @Override
    public String getActivityId()
    {
        try
        {
            // If the ID cannot be read, the stack trace is printed and an empty string is returned
            // instead of throwing.
            return m_node.getBO().getRawString(ActivityDef.FLD_ActivityId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();

            return "";
        }
    }

    @Override
    public ActivityGanttTreeNode getGanttNode()
    {
        return m_node;
    }

    @Override
    public void initNode()
    {
        setShapeType(2);
        setLabelMode(2);

        setShapeHeight(80f);
        setShapeWidth(165f);

        setLabelZoomable(true);

        // Starts with the same colour that setSelected(false) applies, so an unselected node looks
        // the same before and after selection toggles.
        setBackground(UIConstants.TRACE_LOGIC_END_COLOR);

        try
        {
            // If the name cannot be read, no label is set here, and the label position below is
            // still applied.
            setLabel(m_node.getBO().getRawString(ActivityDef.FLD_ActivityName));
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        setLabelPosition(16);
    }

    @Override
    public boolean isCritical()
    {
        // Always false, because setCritical discards its argument.
        return false;
    }

    @Override
    public boolean isInterProject()
    {
        return false;
    }

    @Override
    public void setCritical(boolean critical)
    {

    }

    @Override
    public void setInterProject(boolean interProject)
    {

    }

    /**
     * See {@link SelectablePertItem#setSelected(boolean)}
     */
    @Override
    public void setSelected(boolean select)
    {
        if (select)
        {
            setBackground(UIConstants.TRACE_LOGIC_SEL_END_COLOR);
        }
        else
        {
            setBackground(UIConstants.TRACE_LOGIC_END_COLOR);
        }
    }

    @Override
    public void setShowProgress(boolean showProgress)
    {

    }
}
