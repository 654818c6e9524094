package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.interactor.IlvActivityGraphicSelection;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.awt.Color;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The ActivitiesBar provides access to the ActivitiesBarOptions settings and
 * creates the Gantt chart bar and Resizing handles used to indicate the
 * graphic for the Activity's Start to Finish dates.
 */
public class ActivitiesBar extends AbstractActivitiesBar
{
    /**
     * Set of Activity fields that are used to define a bar.
     */
    private static final Set<String> redrawFields;
    /**
     * Property names whose change moves or recolors the bar. A user property event for any other
     * field never triggers a redraw of this bar.
     */
    static
    {
        redrawFields = new HashSet<String>();
        redrawFields.add(ActivityDef.FLD_ActivityType);
        redrawFields.add(ActivityDef.FLD_Critical);
        redrawFields.add(ActivityDef.FLD_ResumeDate);
        redrawFields.add(ActivityDef.FLD_SuspendDate);
        redrawFields.add(ActivityDef.FLD_StartDate);
        redrawFields.add(ActivityDef.FLD_FinishDate);
    }

    /**
     * Constructor for the ActivitiesBar.
     * @param options ActivitiesBarOptions settings used by this bar
     * @param ganttContext the GanttContext used to derive project, calendar and date settings
     * @param barSlot the slot of this bar in relation to all of the bars for the Activity
     */
    public ActivitiesBar(ActivitiesBarOptions options,
                         GanttContext ganttContext,
                         int barSlot)
    {
        super(options, ganttContext, barSlot);
    }

    /**
     * Returns true if the ActivityEvent requires repainting of this bar, that is,
     * if the associated Activity field has been modified.
     *
     * @param activityEvent the event that fired the need to update the bar
     * @return true if the associated field meets the set of fields that affects
     * the bar, false otherwise
     */
    public boolean isRedrawNeeded(ActivityEvent activityEvent)
    {
        // The cast through Object lets this test compile whatever the static relation between the
        // two event types. Events that are not property events go to the superclass.
        if ((Object)activityEvent instanceof ActivityUserPropertyEvent)
        {
            String field = ((ActivityUserPropertyEvent)(Object)activityEvent).
                getPropertyName();
            // Only the fields in redrawFields count here; the superclass is never consulted for
            // property events.
            return redrawFields.contains(field);
        }
        else
        {
            // pass other requests from highest bar to others
            return super.isRedrawNeeded(activityEvent);
        }
    }

    /**
     * Creates an IlvActivityGraphicSelection that encapsulates support for
     * resizing the associated Activity - changing the start or finish date of
     * the Activity - for this bar.
     *
     * The number of handles is decided in
     * IlvActivityGraphicSelection.getHandleCardinal(): the root node, group
     * nodes, milestones and Activities the user may not edit get none.
     *
     * If the graphic's activity is not an ActivityGanttTreeNode, the request
     * is deferred to the super class.
     *
     * @param g the IlvActivityGraphic to create the selection for
     * @return IlvSelection encapsulating available handles
     */
    @SuppressWarnings("serial")
    public IlvSelection makeSelection(final IlvActivityGraphic g)
    {
        // Held final so the anonymous selection below can capture it. Its casts there are valid
        // only because of the instanceof test that follows.
        final IlvActivity ganttActivity = g.getActivity();
        if (ganttActivity instanceof ActivityGanttTreeNode)
        {
            return new IlvActivityGraphicSelection(g)
            {
                /** Serialization properties */
                static final long serialVersionUID = 0L;

                // Checks run in this order: root node, user access, group node, milestone type.
                // Only an ordinary activity the user may edit gets two handles.
                public int getHandleCardinal()
                {
                    try
                    {
                        if (((ActivityGanttTreeNode)ganttActivity).getParent() ==
                            null)
                        {
                            // root node has no bar so do not generate
                            // any selection handles
                            return 0;
                        }

                        // The root check comes first, so the business object is read only for
                        // nodes that have a parent.
                        Activity activity =
                            (Activity)((ActivityGanttTreeNode)ganttActivity).getBO();
                        if (!m_options.getShowHandles(activity.getProjectId(),
                                                      activity.getWbsId()))
                        {
                            return 0;
                        }
                        if (((ActivityGanttTreeNode)ganttActivity).isGroup())
                        {
                            // don't show handles for group nodes
                            return 0;
                        }
                        // A null or unknown type is not in the milestone set, so it gets both
                        // handles.
                        String type =
                            (String)activity.getRawValue(ActivityDef.FLD_ActivityType);
                        // don't show handles for milestones
                        if (!AbstractActivitiesBar.milestoneTypes.contains(type))
                        {
                            // normal Task type Activities get two resizing handles
                            return 2;
                        }
                        else
                        {
                            return 0;
                        }
                    }
                    catch (Exception e)
                    {
                        // Any failure here, including a bad cast, falls back to the superclass
                        // handle count instead of propagating.
                        e.printStackTrace();
                        return super.getHandleCardinal();
                    }
                }

                // Places a handle at the vertical middle of this bar's band, and horizontally at
                // the start or finish date. Example: a definition rect with y 0 and height 20, top
                // margin 0.2 and bottom margin 0.3 gives y 4, height 10 and a handle y of 9.
                public IlvPoint getHandle(int handle,
                                          IlvTransformer transformer)
                {
                    IlvPoint pt = new IlvPoint();
                    try
                    {
                        IlvRect bounds = g.getDefinitionRect();
                        // isolate y location of graphic
                        float topMargin = ActivitiesBar.this.getTopMargin();
                        // The shift must use the full height, so it has to run before the height
                        // is scaled below.
                        bounds.y += bounds.height * topMargin;
                        float bottomMargin = ActivitiesBar.this.getBottomMargin();
                        bounds.height *=
                                (1 - (topMargin + bottomMargin));
                        pt.y = bounds.y + bounds.height / 2;

                        Activity activity =
                            (Activity)((ActivityGanttTreeNode)ganttActivity).
                            getBO();
                        IlvTimeConverter converter = g.getGanttRow().
                            getTimeConverter();
                        // Handle indices are compared with Handle ordinals, so reordering that
                        // enum changes which date each handle uses. A null date leaves x at the
                        // point's initial value.
                        if (handle == Handle.LeftResize.ordinal() ||
                            handle == Handle.LeftRelationship.ordinal())
                        {
                            Date date =
                                (Date)activity.getRawValue(ActivityDef.
                                FLD_StartDate);
                            if (date != null)
                            {
                                pt.x = (float)converter.getUnits(date);
                            }
                        }
                        else if (handle == Handle.RightResize.ordinal() ||
                                 handle == Handle.RightRelationship.ordinal())
                        {
                            Date date =
                                (Date)activity.getRawValue(ActivityDef.
                                FLD_FinishDate);
                            if (date != null)
                            {
                                pt.x = (float)converter.getUnits(date);
                            }
                        }
                        // Transforming before the offsets below keeps the rounding and the 8-pixel
                        // shifts in view pixels rather than time units.
                        if (transformer != null)
                        {
                            transformer.apply(pt);
                        }

                        // Resize handles snap to a whole pixel plus one, so 100.4 becomes 101.
                        // Relationship handles sit 8 pixels outside the bar's ends.
                        if (handle == Handle.LeftResize.ordinal())
                        {
                            pt.x = Math.round(pt.x) + 1;
                        }
                        else if (handle == Handle.RightResize.ordinal())
                        {
                            pt.x = Math.round(pt.x) + 1;
                        }
                        else if (handle == Handle.LeftRelationship.ordinal())
                        {
                            pt.x -= 8;
                        }
                        else if (handle == Handle.RightRelationship.ordinal())
                        {
                            pt.x += 8;
                        }
                    }
                    catch (PhoenixException pe)
                    {
                        // Only PhoenixException falls back to the superclass point, and the partly
                        // computed point is discarded. Any other exception propagates.
                        pt = super.getHandle(handle, transformer);
                    }
                    return pt;
                }
            };
        }
        // Graphics whose activity is not an ActivityGanttTreeNode get the superclass selection.
        return super.makeSelection(g);
    }

    /**
     * Returns the start Date for the Activity in the IlvActivityGraphic.
     * This is the Activity's Start Date, except for Finish Milestones where
     * the IlvRenderer supports the same zero width bar for either the start
     * and finish.  This returns the Finish Date.
     *
     * @param ag Activity graphic to derive the required dates
     * @return Date the start date
     * @throws PhoenixException if unable to get Activity fields
     */
    protected Date getStartDate(IlvActivityGraphic ag) throws
        PhoenixException
    {
        // The cast fails for graphics whose activity is not an ActivityGanttTreeNode. A finish
        // milestone starts at its finish date, so both ends coincide.
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
        String type = act.getRawString(ActivityDef.FLD_ActivityType);
        if (ActivityType.FINISH_MILESTONE.toString().equals(type))
        {
            return (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
        }
        else
        {
            return (Date)act.getRawValue(ActivityDef.FLD_StartDate);
        }
    }

    /**
     * Returns the finish Date for the Activity in the IlvActivityGraphic.
     * This is the Activity's Finish Date, except for Start Milestones where
     * the IlvRenderer supports the same zero width bar for either the start
     * and finish.  This returns the Start Date.
     *
     * @param ag Activity graphic to derive the required dates
     * @return Date the finish date
     * @throws PhoenixException if unable to get Activity fields
     */
    protected Date getFinishDate(IlvActivityGraphic ag) throws
        PhoenixException
    {
        Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
        String type = act.getRawString(ActivityDef.FLD_ActivityType);

        // For ActivityType.MILESTONE the finish is the start date, giving a zero-width bar. Every
        // other type, including a null one, uses the finish date.
        if (ActivityType.MILESTONE.toString().equals(type))
        {
            return (Date)act.getRawValue(ActivityDef.FLD_StartDate);
        }
        else
        {
            return (Date)act.getRawValue(ActivityDef.FLD_FinishDate);
        }
    }

    /**
     * Returns the color that should be applied for the bar graphic.
     * Overriden to check for Milestone settings and critical bar settings.
     *
     * @param ag the activity graphic to use
     * @return Color - color to use
     * @exception PhoenixException - on errors from Phoenix API or invalid
     *            values
     */
    public Color getBarColor(IlvActivityGraphic ag) throws PhoenixException
    {
        try
        {
            Activity act = (Activity)((ActivityGanttTreeNode)ag.getActivity()).getBO();
            String type = act.getRawString(ActivityDef.FLD_ActivityType);
            // Milestone colors take precedence over the critical color. The critical check is
            // skipped unless the option is on.
            if (ActivityType.MILESTONE.toString().equals(type))
            {
                return m_options.getStartMilestoneBarColor();
            }
            else if (ActivityType.FINISH_MILESTONE.toString().equals(type))
            {
                return m_options.getFinishMilestoneBarColor();
            }
            else if (m_options.isShowCriticalBar())
            {
                String critical = act.getValue(ActivityDef.FLD_Critical);
                // A Critical value that YesNo cannot parse throws InvalidYesNoException. It is
                // rewrapped below with the bar slot in the message.
                if (YesNo.YES.equals(YesNo.getYesNo(critical)))
                {
                    return m_options.getCriticalBarColor();
                }
            }
            // get default color per option values
            return super.getBarColor(ag);
        }
        catch (InvalidYesNoException iyne)
        {
            throw new  PhoenixException(
                "Failed to get critical bar color for Activity in position " +
                m_barSlot, iyne);
        }
    }
}
