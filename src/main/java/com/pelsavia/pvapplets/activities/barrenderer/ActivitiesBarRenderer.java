package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.GanttBarDisplayType;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.util.IntPropertyDescConverter;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.graphic.renderer.IlvActivityCompositeRenderer;
import ilog.views.swing.IlvPopupMenuManager;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JPopupMenu;

/**
 * IlvActivityCompositeRenderer that contains multiple bar and label renderers
 * used to display the Gantt bar in the chart.
 *
 * Each sub-renderer is directed to paint specific bar elements and schemes,
 * or perform other operations specific to the renderer (ie: generating
 * handles used to resize the chart).
 */
public class ActivitiesBarRenderer
    extends IlvActivityCompositeRenderer
{
    /**
     * Holds only the two milestone type names and is visible to the package.
     */
    static final Set<String> milestoneTypes;
    static
    {
        milestoneTypes = new HashSet<String>();
        milestoneTypes.add(ActivityType.MILESTONE.toString());
        milestoneTypes.add(ActivityType.FINISH_MILESTONE.toString());
    }

    /**
     * Size of space between adjacent bars
     * Default Value: 4
     */
    public static final int BAR_SEPARATOR_SIZE = 4;

    private ActivitiesBarOptions m_options;
    private ActivitiesLabel m_label;
    private boolean m_hasAccess = true;
    private IlvActivityBar m_currentBar;
    private double m_currentBarCenter = 0;

    /**
     * Stacks the configured bars vertically, centered in the row, and records the main bar and its
     * center. barSizes must have at least as many entries as barTypes, since it is indexed by each
     * type's position.
     */
    public ActivitiesBarRenderer(ActivitiesBarOptions options,
                                 GanttContext ganttContext)
    {
        m_options = options;
        GanttBarDisplayType[] barTypes = options.getBarTypes();
        float totalHeight = ganttContext.getGanttContainer().
            getChart().getRowHeight();
        int[] barHeights = options.getBarSizes();
        // Total height is the first size plus each further size with its separator. Example: sizes
        // 16 and 8 give 16 + 8 + 4 = 28.
        float totalBarHeight = barHeights[0];
        float indent = 0;
        for (int i=1; i < barTypes.length; i++)
        {
            totalBarHeight += (barHeights[i] + BAR_SEPARATOR_SIZE);
        }
        // Centers the stack in the row, so a 40-pixel row with 28 pixels of bars gives an indent
        // of 6. If the bars exceed the row, the indent goes negative and the margins below are
        // clipped.
        indent = (totalHeight - totalBarHeight)/2;
        float runningBarHeight = 0;
        IlvActivityBar topBar = null;
        for (int i=0; i<barTypes.length; i++)
        {
            GanttBarDisplayType displayType = barTypes[i];
            IlvActivityBar subBar = null;
            switch (displayType)
            {
                case NORMAL_BAR:
                    subBar = new ActivitiesBar(options, ganttContext, i);
                    // Only the first NORMAL_BAR becomes the main bar. Its center is measured from
                    // the top of the row.
                    if (m_currentBar == null)
                    {
                        m_currentBar = subBar;
                        m_currentBarCenter =
                            indent + runningBarHeight + barHeights[i]/2.0d;
                    }
                    break;
                case LATE_BAR:
                    subBar = new ActivitiesLateBar(options, ganttContext, i);
                    break;
                case PROJECT_BASELINE_BAR:
                    subBar = new ActivitiesProjectBaselineBar(options,
                        ganttContext, i);
                    break;
                case PRIMARY_BASELINE_BAR:
                    subBar = new ActivitiesPrimaryBaselineBar(options,
                        ganttContext, i);
                    break;
                case FLOAT_BAR:
                    subBar = new ActivitiesFloatBar(options, ganttContext, i);
                    break;
                case FREE_FLOAT_BAR:
                    subBar = new ActivitiesFreeFloatBar(options, ganttContext, i);
                    break;
                case PLAN_BAR:
                    subBar = new ActivitiesPlanBar(options, ganttContext, i);
                    break;
                case PERCENT_COMPLETE_BAR:
                    subBar = new ActivitiesPercentCompleteBar(options,
                        ganttContext, i);
                    break;
                case NULL:
                    // NULL entries add no renderer and do not advance the running height.
                    continue;
            }

            if (topBar == null)
            {
                topBar = subBar;
            }
            // Margins are fractions of the row height. Continuing the example, the first bar gets
            // top 6/40 = 0.15 and bottom 1 - 22/40 = 0.45, and the second starts at 26/40 = 0.65.
            subBar.setTopMargin(clipToRange((indent + runningBarHeight)/totalHeight, 0, 1));
            runningBarHeight += barHeights[i];
            subBar.setBottomMargin(
                clipToRange(1 - (indent + runningBarHeight)/totalHeight, 0, 1));
            runningBarHeight += BAR_SEPARATOR_SIZE;
            // add the subrenderer
            addRenderer(subBar);
        }
        // Without a normal bar, the first drawn bar becomes the main bar, and its center is taken
        // from the first size.
        if (m_currentBar == null)
        {
            m_currentBar = topBar;
            m_currentBarCenter = indent + barHeights[0]/2.0d;
        }
        // The progress bar occupies the same band as the first slot.
        if (options.isShowProgressBar())
        {
            ActivitiesProgressBar prgBar = new ActivitiesProgressBar(options);
            prgBar.setTopMargin(clipToRange((indent )/totalHeight, 0, 1));
            prgBar.setBottomMargin(
                clipToRange(1 - (indent + barHeights[0])/totalHeight, 0, 1));
            addRenderer(prgBar);
        }
        // The label is added only for a non-blank label field, and it follows the main bar.
        if (options.getLabelField().trim().length() > 0)
        {
            m_label = new ActivitiesLabel(m_currentBar, options);
            addRenderer(m_label);
        }
        else
        {
            m_label = null;
        }
    }

    /**
     * Returns the total size set for the Activity bar - sum of the sizes
     * of each Activity bar should they be merged together.
     * @param view ActivityView to determine total bar size
     * @return total size of bars in pixels
     */
    public static float getTotalBarSize(ActivityView view) throws PhoenixException
    {
        // Starting at minus one separator cancels the separator counted with the first bar, so
        // sizes 16 and 8 give -4 + 20 + 12 = 28. An empty list yields -4, which is clamped to 0.
        float totalBarHeight = -BAR_SEPARATOR_SIZE;
        int[] barSizes = IntPropertyDescConverter.descListToInts(
            view.getRawString(ActivityViewDef.FLD_BarSizes));

        for (int barSize : barSizes)
        {
            totalBarHeight += (barSize + BAR_SEPARATOR_SIZE);
        }
        return Math.max(0, totalBarHeight);
    }

    /**
     * Returns the default bar used to process handle events.
     * This is the first normal bar, or the top bar if there is none.
     * @return the main bar used to process bar handle events for this Activity
     */
    public IlvActivityBar getMainBar()
    {
        return m_currentBar;
    }

    /**
     * Returns y location of the center of the Activity's bar, as computed by
     * the ActivitiesBarRenderer.  This will depend on the provided configuration
     * options - ie: how many bars and their heights.
     *
     * The sub-bar used for the computation is the main bar.
     *
     * @return double indicating the desired vertical center
     */
    public double getMainBarCenter()
    {
        return m_currentBarCenter;
    }

    /**
     * Returns a rectangle, which represents the space occupied by the graphic
     * in the specified diagram.
     *
     * Overriden to return only the main bar's bounds if selecting the bar.
     *
     * @param ag Task Graphic to get selection bounds for
     * @param transformer TimeLineTransformer - IlvGraphicTransformer to use
     * @return IlvRect bounds of graphic
     */
    public IlvRect getBounds(IlvActivityGraphic ag,
                             IlvTransformer transformer)
    {
        ActivityGanttTreeNode node = (ActivityGanttTreeNode)ag.getActivity();
        // While selecting, only the main bar and the label define the bounds, so other sub-bars do
        // not widen the hit area.
        if (node.isSelecting())
        {
            // only worry about the main bar for selection, Label may
            // not have hit point inside of it
            IlvRect bounds = m_currentBar.getBounds(ag, transformer);
            if (m_label != null)
            {
                IlvRect.union(bounds,
                    m_label.getBounds(ag, transformer), bounds);
            }
            return bounds;
        }
        else
        {
            // pass to super for everything
            return super.getBounds(ag, transformer);
        }
    }

    /**
     * Creates the selection for the graphic, delegated to the main bar.
     * @param g
     *          the IlvActivityGraphic to make a selection for.
     * @return
     * the selection generally part of the IlvActivityGraphic or a
     * sub-class.
     * @see ilog.views.gantt.graphic.IlvActivityGraphic#makeDefaultSelection
     */
    public IlvSelection makeSelection(IlvActivityGraphic g)
    {
        // Selection handles therefore come only from the main bar.
        return m_currentBar.makeSelection(g);
    }

    /**
     * Returns the name of the JPopupMenu which should be displayed for this
     * graphic.
     *
     * If the user does not have access to manage Activity relationships,
     * do not show a menu for this Graphic.
     */
    public String getPopupMenuName()
    {
        // Uses the flag set by the latest getPopupMenu call, so that call must come first. The
        // flag is shared by every graphic this renderer draws.
        return m_hasAccess ? super.getPopupMenuName() : null;
    }

    /**
     * Returns a JPopupMenu which should be displayed for the selected
     * IlvActivityGraphic.
     *
     * Overriden just to set the boolean for this check for getting the popup
     * menu name later.
     */
    public JPopupMenu getPopupMenu(IlvActivityGraphic graphic, IlvPoint point,
                    IlvTransformer transformer, IlvManagerView managerView,
                    IlvPopupMenuManager popupMenuManager)
    {
        // A null access control grants the menu. Otherwise the user needs relationship edit rights
        // on the activity's WBS. The flag is set before returning in either case.
        UserAccessControl uac = m_options.getUserAccessControl();
        Activity activity =
            (Activity)((ActivityGanttTreeNode)graphic.getActivity()).getBO();
        // no ACL saved, let them have access
        if (uac != null && !uac.canEditAddActivityRelationship(
            activity.getFieldValue(ActivityDef.FLD_WbsId)))
        {
            m_hasAccess = false;
            return null;
        }
        m_hasAccess = true;
        return super.
            getPopupMenu(graphic, point, transformer, managerView, popupMenuManager);
    }

    /**
     * Forces a value to be within a specified range.
     * @param value value to test
     * @param min min value
     * @param max max value
     * @return float forced in the range
     */
    private float clipToRange(float value, float min, float max)
    {
        // Example: -0.1 becomes 0 and 1.2 becomes 1.
        value = Math.max(value, min);
        return Math.min(value, max);
    }
}
