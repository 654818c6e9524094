package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.guisupport.util.ColorByActivityCodeHelper;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.swing.calendarview.IlvDefaultActivityCalendarRenderer;
import ilog.views.gantt.swing.calendarview.IlvMonthPanel;
import ilog.views.graphic.IlvPolygon;
import ilog.views.util.java2d.IlvLinearGradientPaint;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Calendar;

/**
 * CalendarBarRenderer the renderer for the activities bar chart when the
 * gantt display format is month.
 */
public class CalendarBarRenderer
    extends IlvDefaultActivityCalendarRenderer
{
    private ActivitiesBarOptions m_options;
    private GanttContext m_context;
    
    /**
     * CalendarBarRenderer() constructor.
     */
    public CalendarBarRenderer(ActivitiesBarOptions options, GanttContext context)
    {
        m_options = options;
        m_context = context;
    }

    /**
     * This does the actual drawing of the bar.
     */
    public void draw(Graphics gc,
                     IlvActivity act,
                     boolean isSelected,
                     Rectangle rect,
                     ComponentOrientation screenOrientation,
                     int start,
                     int end)
    {
        // Only ActivityGanttTreeNode activities are drawn; any other IlvActivity passed in gets no
        // bar at all, not even the superclass bar.
        if (act instanceof ActivityGanttTreeNode)
        {
            ActivityGanttTreeNode treeNode = (ActivityGanttTreeNode)act;
            // Group rows draw no bar.
            if (!treeNode.isGroup())
            {
                // get the type of the activity to see if it's a Finish
                // Milestone or a Milestone.
                Activity activity = (Activity)treeNode.getBO();
                try
                {
                    // The raw value is compared against the enum's string form, so a null raw
                    // value falls through to a regular bar rather than throwing.
                    String actTypeStr = (String)activity.getRawValue(ActivityDef.FLD_ActivityType);
                    if (actTypeStr != null &&
                        (actTypeStr.equals(ActivityType.FINISH_MILESTONE.toString())
                         || actTypeStr.equals(ActivityType.MILESTONE.toString())))
                    {
                        // draw a diamond instead of a bar
                        drawMilestoneBar(gc, rect, act.getName());
                    }
                    else // draw a regular bar
                    {
                        // set up the look of the bar
                        getBarOptions(gc, act, rect);                        
                        // getBarOptions must run before super.draw, because the superclass paints
                        // with the fill, stroke and selection paints set on this renderer;
                        // skipping it leaves whatever paints the previous activity set.
                        super.draw(gc, act, isSelected, rect,
                                   screenOrientation, start, end);
                    }
                }
                catch (PhoenixException pe)
                {
                    //just paint the bar like normal.
                    super.draw(gc, act, isSelected, rect,
                               screenOrientation, start, end);
                }
            }
        }
    }
    
    /**
     * Get the proper bar options from the ActivityBarOptions object from
     * the preference properties.
     *
     * @param gc The <code>Graphics</code> object that was passed into
     * the draw() method of this renderer.
     * @param act The activity of this bar.
     * @param rect The rectangle under the bar.
     */
    private void getBarOptions(Graphics gc, IlvActivity act, Rectangle rect)
    {                
        // Stays false when critical bars are turned off in the options, so the activity-code color
        // or the first bar color is used instead.
        boolean critical = false;                        
        ActivityGanttTreeNode treeNode = (ActivityGanttTreeNode) act;
        BusinessObject activity = treeNode.getBO();
        try
        {
            // this is the beginning of the algorithm for determining which
            // bar color to use
            // find out if this activity is critical
            if (m_options.isShowCriticalBar())
            {
                String critStr =
                    activity.getValue(ActivityDef.FLD_Critical);
                // The string is converted through YesNo.getYesNo, so only a value that maps to YES
                // marks the activity as critical.
                if (YesNo.YES.equals(YesNo.getYesNo(critStr)))
                {
                    critical = true;
                }
            }
            
            // found out which color to use based on the array of color by
            // activity code cards we have.
            Color c;
            if (critical) // if the activity is critical
            {
                c = m_options.getCriticalBarColor();
            }
            else  // not critical
            {
                // the first bar is mapped under the key "0"
                String fieldId = m_options.getBarToCodeMap().get(String.valueOf(0));
                if (fieldId != null)
                {
                    // for the particular activity code card, find the color
                    // for the activity code that the activity is being assigned.
                    c = ColorByActivityCodeHelper.getActivityCodeBarColor(
                        (Activity)activity,
                        fieldId,
                        m_context.getRemoteDataStore()
                        );
                }
                else
                {
                    // if all else fails use the first bar color
                    c = m_options.getBarColors()[0];
                }
            }
            
            // If the helper returns a null color, calling darker() throws, and the catch below
            // only prints the trace, leaving the previous paints in place.
            Color darkerBarColor = c.darker();
            Color[] lGrd = {Color.lightGray, darkerBarColor};
            // The gradient runs from light gray at 0.0 to the darker bar color at 0.8; from 0.8
            // down to the bottom of the bar the color stays solid.
            float[] fractions = { 0.0f, 0.8F };
    
            // The start and end points are (0,0) and (0,1), which makes the gradient vertical,
            // running top to bottom across the bar.
            Point2D startPoint = new Point2D.Float(0f,0f);
            Point2D endPoint   = new Point2D.Float(0f,1f);
                        
            // set the gradient paint into this object's paint so that
            // when this object renders itself, it uses the correct
            // paint.
            IlvLinearGradientPaint gradPaint
                = new IlvLinearGradientPaint(startPoint, endPoint, fractions, lGrd,
                                             (short) 1, true);
    
            // Both stops use the same color, so a selected bar is filled solid with the darker
            // color.
            Color[] selectedColors = {darkerBarColor, darkerBarColor};
            // paint used when the bar is selected
            IlvLinearGradientPaint selectedPaint
                = new IlvLinearGradientPaint(startPoint, endPoint, fractions, selectedColors,
                                             (short) 1, true);
            
            setFillPaint(gradPaint);
            setStrokePaint(darkerBarColor);
            setStroke(new BasicStroke(1.75F));                    
            setSelectionStrokePaint(Color.BLACK);
            setSelectionFillPaint(selectedPaint);
        }
        catch (Exception pe)       
        {
            // Any failure, a runtime one included, is only printed, and the bar is then drawn with
            // the paints left over from the last successful call.
            pe.printStackTrace();
        }
    }
    
    /**
     * Draws a bar of a milestone.
     *
     * @param gc The graphics context to draw on.
     * @param rect The rectangle that we set the polygon for this
     * milestone to.
     * @param label The label drawn next to the milestone.
     */
    private void drawMilestoneBar(Graphics gc, Rectangle rect, String label)
    {                
        // The diamond's width equals the rect height; for example, height 10 gives the points
        // (x+5,y), (x+10,y+5), (x+5,y+10), (x,y+5), and the last point closes the shape back at
        // the first.
        float halfHeight = (float)(rect.height / 2.0);
        IlvPoint[] points = {
            new IlvPoint(rect.x + halfHeight, rect.y),
            new IlvPoint(rect.x + rect.height, rect.y + halfHeight),
            new IlvPoint(rect.x + halfHeight, rect.y + rect.height),
            new IlvPoint(rect.x, rect.y + halfHeight),
            new IlvPoint(rect.x + halfHeight, rect.y)
        };                
        
        // now set up the ilvpolygon in the point list shape.
        IlvPolygon p = new IlvPolygon(points);
        
        // The diamond is filled and outlined in the finish milestone color for both kinds of
        // milestone, plain and finish.
        p.setBackground(m_options.getFinishMilestoneBarColor());
        p.setForeground(m_options.getFinishMilestoneBarColor());
        p.setFillOn(true);
        // An identity transformer is used because the points are already given in device
        // coordinates.
        p.draw(gc, new IlvTransformer());
        
        // calculate a label string, taking into consideration that the
        // rectangle under it is probably not going to be as wide as the
        // bar for the milestone.
        float startPoint = (3 * halfHeight);
        // This can be negative when the rect is narrower than the label offset; the value is
        // passed on to computeDisplayedLabel as it is.
        float clip = (rect.width - startPoint);
        label = IlvMonthPanel.computeDisplayedLabel(label, gc.getFontMetrics(),
                                                    (int)clip);
        
        // render the string over the milestone.
        gc.drawString(label, (int)(rect.x + startPoint), rect.y + rect.height);        
    }
    
    public String getToolTipText(IlvActivity act, IlvGanttModel model,
            Calendar cal, MouseEvent me)
    {
        if (act instanceof ActivityGanttTreeNode)
        {
            BusinessObject bo;
            try
            {
                bo = ((ActivityGanttTreeNode)act).getBO();
                String[] resources = {
                        bo.getRawString(ActivityDef.FLD_ProjectIdName),
                        bo.getRawString(ActivityDef.FLD_ProjectName),
                        bo.getRawString(ActivityDef.FLD_ActivityCode),
                        bo.getRawString(ActivityDef.FLD_ActivityName)
                };
                // The four fields are shown as a multi-line tooltip; the second argument is passed
                // through to IlvSwingUtil.createMultiLineToolTipText as it stands.
                return IlvSwingUtil.createMultiLineToolTipText(resources, 2);
            }
            catch (PhoenixException pe) {
            }
        }

        // Also reached when reading any field fails, so the default tooltip replaces the custom
        // one.
        return super.getToolTipText(act, model, cal, me);
    }
}
