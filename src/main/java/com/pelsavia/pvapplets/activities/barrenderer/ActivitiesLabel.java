/*
 * Draws an activity's text label beside its bar or centred on it, in an ILOG Gantt chart, taking
 * offset, alignment, colour, font and source field from a shared ActivitiesBarOptions object.
 * resetLabel copies the options onto the renderer, and getBounds and draw call it again for each
 * child node, so option changes take effect at the next layout or paint. The label text comes from
 * the inner ClippedStringProperty, which reads the configured field from the node. When the label
 * sits on the bar, draw first shortens the text to the main bar's width and stores that result,
 * which the property then returns. getBarInfo reports the label's current state as
 * semicolon-separated key='value' pairs.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.graphic.renderer.IlvActivityLabel;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;
import ilog.views.gantt.property.IlvAbstractStringProperty;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.ParseException;

import javax.swing.SwingConstants;

/**
 * A renderer for a Label Bar.  The label is dependent upon the options specified for the Gantt
 */
public class ActivitiesLabel extends IlvActivityLabel implements PrmInspectableBar
{
    /**
     * Read again on every layout and paint rather than cached, so edits to the shared options show
     * up at the next redraw.
     */
    ActivitiesBarOptions options;
    /**
     * One instance serves every activity this renderer draws, and it keeps only the most recently
     * clipped text. That text is valid only between the setClippedValue call in draw and the
     * super.draw call that follows it.
     */
    ClippedStringProperty clippedProperty;

    public ActivitiesLabel(IlvActivityBar bar, ActivitiesBarOptions options)
    {
        super(bar);

        this.options=options;

        resetLabel();
        clippedProperty = new ClippedStringProperty();

        // Routes all label text through the clipped property instead of the renderer's default
        // property.
        setDisplayedProperty(clippedProperty);


    }
    
    /**
     * The offset is set first and then overwritten for On, so a centred label is never shifted.
     * For example, Left with offset 4 gives LEFT alignment and offset 4, while On with offset 4
     * gives CENTER alignment and offset 0.
     */
    protected void resetLabel()
    {
        setOffset(options.getLabelOffset());

        ActivitiesBarOptions.LabelPosition pos = options.getLabelPosition();

        if(pos == ActivitiesBarOptions.LabelPosition.Left)
            setHorizontalAlignment(SwingConstants.LEFT);

        else if(pos == ActivitiesBarOptions.LabelPosition.On)
        {
            setHorizontalAlignment(SwingConstants.CENTER);
            setOffset(0f);
        }

        else
            setHorizontalAlignment(SwingConstants.RIGHT);

        setForeground(options.getLabelColor());


    }


    @Override
    public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer transformer)
    {
        // The font is restored in finally even if super.getBounds throws, so the label font is
        // applied only while this measurement runs.
        Font saveFont = getFont();

        try
        {
            IlvActivity ilogActivity = ag.getActivity();
            if(ilogActivity instanceof ActivityGanttTreeNode)
            {
                ActivityGanttTreeNode node = (ActivityGanttTreeNode)ilogActivity;
                // Root nodes are measured with whatever settings the renderer currently holds;
                // only child nodes get the label font and options applied.
                if(node.getParent() == null)
                    return super.getBounds(ag, transformer);
                Font labelFont = options.getLabelFont();
                resetLabel();
                setFont(labelFont);
                return super.getBounds(ag, transformer);
            }
            else
            {
                return super.getBounds(ag, transformer);
            }
        }
        finally
        {
            setFont(saveFont);
        }
    }
    
    /**
     * Root nodes draw nothing at all, because the method returns before super.draw. For child
     * nodes the label font goes on both the Graphics and the renderer, so the measurement and the
     * painted text agree.
     */
    public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer transformer)
    {
        Font saveFont = g.getFont();

        try
        {
            /* invalidate the region of this activity graphic */
            IlvManager ilvManager = ag.getGraphicBag();
            // The region is invalidated before drawing, which also happens for root nodes that
            // then return without painting.
            if (ilvManager != null)
                ilvManager.invalidateRegion(ag);

            IlvActivity ilogActivity = ag.getActivity();
            if(ilogActivity instanceof ActivityGanttTreeNode)
            {
                ActivityGanttTreeNode node = (ActivityGanttTreeNode)ilogActivity;
                if(node.getParent() == null)
                    return;

                g.setFont(options.getLabelFont());
                setFont(options.getLabelFont());
                resetLabel();


                if(options.getLabelPosition() == ActivitiesBarOptions.LabelPosition.On)
                {
                    // With no label field configured, the text is the empty string.
                    String labelField = getLabelField();

                    Object value = null;
                    if(labelField != null && labelField.trim().length() > 0)
                        value = node.getValue(labelField);

                    String displayValue;

                    if(value == null)
                        displayValue = "";
                    else
                        displayValue = value.toString();

                    // These metrics are taken after the label font was set on g, so the widths
                    // match the font that will be painted.
                    FontMetrics fm = g.getFontMetrics();

                    IlvActivityRenderer mainBar = getMainRenderer();

                    // The limit is the main bar's width under the same transformer, so the text
                    // stays inside the bar as it appears on screen.
                    IlvRect bounds = mainBar.getBounds(ag, transformer);

                    displayValue = getClippedString(bounds.width, fm, displayValue);

                    clippedProperty.setClippedValue(displayValue);

                }


            }
            super.draw(g, ag, transformer);
        }
        finally
        {
             g.setFont(saveFont);
        }   
    }

    /**
     * If the options throw, the stack trace is printed and the activity name field is used
     * instead.
     */
    private String getLabelField()
    {
        try
        {
            return options.getLabelField();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return ActivityDef.FLD_ActivityName;
        }
    }

    /**
     * Every activity event causes the label to be redrawn.
     */
    public boolean isRedrawNeeded(ActivityEvent activityEvent)
    {
        return true;
    }

    /**
     * Returns the value unchanged if it is narrower than maxWidth. Returns "" if even "..." does
     * not fit. Otherwise it binary-searches over prefix lengths within maxWidth minus the width of
     * "...", then drops one more character. Example at 10px per character, with "ABCDEFGHIJ" and
     * maxWidth 60: the budget becomes 30 and the search goes mid=5 (hi=4), then mid=2 (lo=3), then
     * mid=3 (lo=4). hi is then cut to 3, giving "ABC..." at 60px.
     */
    private String getClippedString(float maxWidth, FontMetrics fm, String value) 
    {
        if (value == null) 
        {
          return "";
        }

        char chars[] = value.toCharArray();
        int len = value.length();

        int width = fm.charsWidth(chars, 0, len);
        // The test is strictly less than, so text exactly as wide as the bar is still clipped.
        if (width < maxWidth)
        {
          return value;
        }

        // Take in account the Ellipsis width.
        int dotWidth = fm.charsWidth("...".toCharArray(), 0, 3);
        if (dotWidth > maxWidth) 
        {
          return "";
        }
        maxWidth -= dotWidth;

        // Perform a dichotomic search
        int lo = 0, hi = len;
        while (lo < hi)
        {
          int mid = (lo + hi) / 2;
          width = fm.charsWidth(chars, 0, mid);
          if (width > maxWidth) 
          {
            hi = mid - 1;
          } else {
            lo = mid + 1;
          }     
        }
        if (hi > 0) hi--;
        return value.substring(0, hi) + "...";
      }

    /**
     * Activities that are not tree nodes report only BarClass. If a PhoenixException is thrown,
     * appending stops and the pairs built so far are returned.
     */
    public String getBarInfo(IlvActivityGraphic ag)
    {
        StringBuilder sb = new StringBuilder(200);

        try
        {
            sb.append("BarClass='LABEL_BAR';");

            IlvActivity ilogActivity = ag.getActivity();
            if(ilogActivity instanceof ActivityGanttTreeNode)
            {
                ActivityGanttTreeNode node = (ActivityGanttTreeNode)ilogActivity;

                Activity act = (Activity)node.getBO();
                String type = act.getActivityType();

                sb.append("BarType='").append(type).append("';");
                // The label is read through the displayed property, so in On mode this reports the
                // last clipped text.
                sb.append("Label='").append(getDisplayedProperty().getValue(ilogActivity)).append("';");

                int alignmnet = getHorizontalAlignment();

                if(alignmnet==SwingConstants.CENTER)
                    sb.append("Alignment='CENTER';");
                else if(alignmnet==SwingConstants.LEFT)
                    sb.append("Alignment='LEFT';");
                else
                    sb.append("Alignment='RIGHT';");

                sb.append("Offset='").append(getOffset()).append("';");

                sb.append("StartDate='").append(act.getStartDate()).append("';");
                sb.append("FinishDate='").append(act.getFinishDate()).append("';");

                sb.append("Colors='{");
                sb.append(ActivitiesBarOptions.colorToHexString(options.getLabelColor()));
                sb.append("}';");


                // An identity transformer gives bounds in untransformed units. getBounds also
                // reapplies the label options and font.
                IlvTransformer t = new IlvTransformer();
                IlvRect bounds = getBounds(ag, t);

                sb.append("Bounds='").append(bounds.x).append(",").append(bounds.y).append(",").append(bounds.width).append(",").append(bounds.height).append("';");

            }
        }
        catch(PhoenixException pe)
        {

        }

        return sb.toString();

    }

    class ClippedStringProperty extends IlvAbstractStringProperty
    {
        String clippedValue=null;

        public Class<?> getEventClass() {
            return ActivityUserPropertyEvent.class;
        }

        public String getValue(Object target) {
            return (String) getValueImpl(target);
        }

        /**
         * In On mode the stored clipped text is returned for any target once it has been set.
         * Otherwise the configured field is read from the target, which must be an
         * ActivityGanttTreeNode or the cast throws ClassCastException.
         */
        protected Object getValueImpl(Object target) {

            if(options.getLabelPosition() == ActivitiesBarOptions.LabelPosition.On)
            {
                if(clippedValue != null)
                    return clippedValue;
            }


            ActivityGanttTreeNode node = (ActivityGanttTreeNode)target;


            String labelField = getLabelField();
            if(labelField == null || labelField.trim().length() == 0)
                return "";

            Object value = node.getValue(labelField);

            if(value == null)
                return "";
            else
                return value.toString();
        }

        protected void setValueImpl(Object target, Object newValue) throws ParseException
        {
            System.out.println("setValueImpl called... Need to implement?");
        }

        public void setClippedValue(String value)
        {
            this.clippedValue = value;
        }

    }

}
