/*
 * Builds a GanttData model from SAX parse events. The root element resets the handler's state,
 * reads chart-wide settings and pushes the data's root group onto a stack. Each group element is
 * pushed on that stack, so bars and subgroups attach to the innermost open group until the group's
 * end tag pops it. Each spec element registers a bar configuration under the next consecutive
 * index. The root element has to be seen before any other handled element, because openGantt
 * creates the stack that the other handlers peek at. Tags are matched case-insensitively on the
 * qualified name, and any other tag is ignored.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX XML handler for the gantt chart
 */
public class GanttHandler extends DefaultHandler
{
    //
    // /public methods/
    //

    /**
     * Constructor for a particular data object
     * 
     * @param data
     */
    public GanttHandler(GanttData data)
    {
        m_data = data;
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    public void startElement(String nsURI, String localName, String qName, Attributes attrs)
    {
        if (qName.equalsIgnoreCase(GANTT))
        {
            openGantt(attrs);
        }
        else if (qName.equalsIgnoreCase(GANTT_BAR))
        {
            openGanttBar(attrs);
        }
        else if (qName.equalsIgnoreCase(GANTT_BAR_GROUP))
        {
            openGanttBarGroup(attrs);
        }
        else if (qName.equalsIgnoreCase(GANTT_BAR_SPEC))
        {
            openGanttBarSpec(attrs);
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    public void endElement(String nsURI, String localName, String qName)
    {
        // Only group elements push a level that has to be removed again, so no other end tag needs
        // handling.
        if (qName.equalsIgnoreCase(GANTT_BAR_GROUP))
        {
            closeGanttBarGroup();
        }
    }

    /**
     * @param attrs
     */
    public void openGantt(Attributes attrs)
    {
        // State is reset for each root element, so the handler can parse a second document with
        // spec indices starting again at 0 and an empty stack.
        m_configIndex = 0;
        m_ganttBarGroupStack = new Stack<GanttBarGroup>();

        try
        {
            // Integer.parseInt also throws NumberFormatException for a null value, so a missing
            // attribute leaves the count unchanged and parsing carries on.
            m_data.setConfigCount(Integer.parseInt(attrs.getValue("bar-spec-count")));
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        try
        {
            int rowHeight = Integer.parseInt(attrs.getValue("bar-group-height"));
            m_data.setTotalBarHeight(rowHeight);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        // The guards are needed because Float.parseFloat throws NullPointerException on null. Both
        // values share one try block, so a malformed datadate also skips start-offset. The date
        // stays -1 when it is absent, empty or malformed.
        float dataDate = -1.0F;
        try
        {
            String value = attrs.getValue("datadate");
            if ((value != null) && (value.length() > 0))
            {
                dataDate = Float.parseFloat(attrs.getValue("datadate"));
            }
            value = attrs.getValue("start-offset");
            if ((value != null) && (value.length() > 0))
            {
                m_data.setStartOffset(Float.parseFloat(attrs.getValue("start-offset")));
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        m_data.setDataDate(dataDate);
        m_data.setPopupStartLabel(attrs.getValue("start-text"));
        m_data.setPopupFinishLabel(attrs.getValue("finish-text"));
        // The root group sits at the bottom of the stack, so top-level bars and groups attach to
        // it.
        m_ganttBarGroupStack.push((GanttBarGroup) m_data.getRoot());
    }

    /**
     * @param attrs
     */
    public void openGanttBar(Attributes attrs)
    {
        try
        {
            // A NumberFormatException thrown while building the bar is swallowed, and that bar is
            // dropped from the chart.
            GanttElementConfig config = m_data.lookupBarConfig(attrs.getValue("type"));
            GanttElement bar = config.createBar(attrs, m_data.getTimeUnitCount());
            m_ganttBarGroupStack.peek().addBar(bar);
        }
        catch (NumberFormatException nfe)
        {
        }
    }

    /**
     * @param attrs
     */
    public void openGanttBarGroup(Attributes attrs)
    {
        // Only a case-insensitive "true" expands the group; a missing value or any other value
        // leaves it collapsed.
        boolean expanded = "true".equalsIgnoreCase(attrs.getValue("expand"));
        GanttBarGroup bg = new GanttBarGroup(attrs.getValue("name"));
        bg.setKey(attrs.getValue("id"));
        bg.setExpanded(expanded);
        GanttBarGroup parent = m_ganttBarGroupStack.peek();
        parent.addBarGroup(bg);
        // The parent is flagged as loaded once it receives a child group.
        parent.setLoaded(true);
        // Nested bars and groups attach to this group until its end tag pops it.
        m_ganttBarGroupStack.push(bg);
    }

    /**
     * Closes the current bar group.
     */
    public void closeGanttBarGroup()
    {
        // Each pop has to pair with the push in openGanttBarGroup; a surplus end tag would remove
        // the root group.
        m_ganttBarGroupStack.pop();
    }

    /**
     * @param attrs
     */
    public void openGanttBarSpec(Attributes attrs)
    {
        String name = attrs.getValue("id");
        String bclass = attrs.getValue("class");
        Color startColor = ColorManager.toColor(attrs.getValue("color"));
        Color endColor = ColorManager.toColor(attrs.getValue("second-color"));
        int offset;
        int height;

        try
        {
            // If offset or height is missing or malformed, the whole spec is skipped and the index
            // is not advanced, so the specs that follow still take consecutive indices without
            // gaps.
            offset = Integer.parseInt(attrs.getValue("offset"));
            height = Integer.parseInt(attrs.getValue("height"));
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            return;
        }

        m_data.addConfig(name, m_configIndex, bclass, startColor, endColor, height, offset);
        m_configIndex++;
    }

    //
    // /data/
    //

    public final String GANTT = "gantt";
    public final String GANTT_BAR = "gantt-bar";
    public final String GANTT_BAR_GROUP = "gantt-bar-group";
    public final String GANTT_BAR_SPEC = "gantt-bar-spec";

    private GanttData m_data;
    private Stack<GanttBarGroup> m_ganttBarGroupStack;
    /**
     * Index that the next successfully parsed spec receives.
     */
    private int m_configIndex;
}
