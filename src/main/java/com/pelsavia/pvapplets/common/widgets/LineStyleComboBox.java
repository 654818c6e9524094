package com.pelsavia.pvapplets.common.widgets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * A combo box for setting the dash array pattern for a line.
 * 
 */
public class LineStyleComboBox extends JComboBox
{
    private static final long serialVersionUID = -3693113868057325625L;

    /**
     * Each row is a BasicStroke dash array of alternating opaque and transparent lengths. {10, 0}
     * has a zero gap, so it draws a solid line.
     */
    private static final float[][] DEFAULT_DASHES = 
    {
        { 10.0f, 0.0f }, {  8.0f, 8.0f }, {  3.0f,  3.0f },
        { 10.0f, 3.0f }, {  3.0f, 10.0f }, { 12.0f,  4.0f, 12.0f, 12.0f },
        {  2.0f, 10.0f, 4.0f, 10.0f }, { 20.0f, 20.0f, 1.0f }, {  8.0f, 20.0f, 8.0f, 10.0f }
    };
    
    LineStyleRenderer renderer;
    
    /**
     * Create a LineStyleComboBox with a set of default dash array values.
     */
    public LineStyleComboBox()
    {
        // The wrappers keep references to these shared rows rather than copies, so changing a row
        // changes the pattern in every default combo box.
        this(DEFAULT_DASHES);
    }
    
    /**
     * Create a LineStyleComboBox with a custom set of dash array values.
     */
    public LineStyleComboBox(float[][] dashes)
    {
        // Every pattern goes through the checked addItem, so it must be wrapped. Items are added
        // before the renderer exists.
        for(float[] dash : dashes)
            addItem(new DashingWrapper(dash));

        renderer = new LineStyleRenderer();
        setRenderer(renderer);
        
        // Fix up the preferred size
        Dimension d = getPreferredSize();
        // Only the width is fixed; the height computed from the renderer and prototype is kept.
        d.width = 200;
        setPreferredSize(d);

    }

    /**
     * Overridden to pass the foreground to the renderer. The renderer may not
     * exist yet when the super class constructor sets the foreground.
     *
     */
    public void setForeground(Color fgColor)
    {    
        super.setForeground(fgColor);
    
        if(renderer != null)
            renderer.setForeground(fgColor);
    }
    

    
    /**
     * Overridden to accept only DashingWrapper items.
     *
     */
    public final void addItem(Object o)
    {
        // This method is final because the constructor calls it, so a subclass override cannot run
        // during construction.
        if(!(o instanceof DashingWrapper))
            throw new IllegalArgumentException("Failed adding item to LinestyleComboBox. " +
                    "Item " + o + " is not of type DashingWrapper");
            
        super.addItem(o);
    }    

    /**
     * Overridden to accept only DashingWrapper items.
     *
     */
    public void setSelectedItem(Object o)
    {
        // A null argument also fails the instanceof test, so the selection cannot be cleared by
        // passing null.
        if(!(o instanceof DashingWrapper))
            throw new IllegalArgumentException("Failed setting selected item to LinestyleComboBox. " +
                    "Item " + o + " is not of type DashingWrapper");
        
        super.setSelectedItem(o);
    }

    /**
     * Overridden to accept only DashingWrapper items.
     *
     */
    public void insertItemAt(Object o, int index)
    {
        if(!(o instanceof DashingWrapper))
            throw new IllegalArgumentException("Failed inserting item to LinestyleComboBox. " +
                    "Item " + o + " is not of type DashingWrapper");
    
        super.insertItemAt(o, index);
    }
    
    /**
     * Overridden to accept only DashingWrapper items.
     *
     */
    public void removeItem(Object o)
    {    
        if(!(o instanceof DashingWrapper))
            throw new IllegalArgumentException("Failed removing item to LinestyleComboBox. " +
                    "Item " + o + " is not of type DashingWrapper");
    
        super.removeItem(o);
    }
    
    /**
     * Overridden to return a short dash pattern as the prototype value.
     *
     */
    public Object getPrototypeDisplayValue()
    {    
        // A JComboBox sizes its cells from this prototype instead of measuring every item. A new
        // instance is returned on each call.
        return new DashingWrapper(new float[] { 10.0f, 1.0f });
    }
    
    /**
     * A class used internally to wrap a dash pattern.
     */
    public static class DashingWrapper
    {
        private float[] m_dashPattern;
        
        public DashingWrapper(float[] dashes)
        {
            // The array is stored without copying.
            m_dashPattern = dashes;
        }
        
        public float[] getDashPattern()
        {
            return m_dashPattern;
        }
        
        public int hashCode()
        {
            // This stays consistent with equals, because equal arrays have the same length and
            // first element. For example, {8, 8} gives 2 * 8 = 16, and {12, 4, 12, 12} gives 48.
            // An empty array throws here.
            return (int)(m_dashPattern.length * m_dashPattern[0]);
        }
        
        public boolean equals(Object o)
        {
            // Wrappers compare by array contents, so removeItem and setSelectedItem match a new
            // wrapper built from equal values.
            if(o instanceof DashingWrapper)
                return Arrays.equals(m_dashPattern, ((DashingWrapper)o).getDashPattern());
            else
                return false;
        }
    }
    
    /**
     * Used to render the various line styles for the combo box.
     */
    private class LineStyleRenderer extends JPanel implements ListCellRenderer
    {
        private static final long serialVersionUID = -939961650831113568L;

        private float[] curDash;
        
        public LineStyleRenderer()
        {
            // The preferred height of 20 sets the row height in the popup list.
            setPreferredSize(new Dimension(100, 20));
            setOpaque(true);
        }
        
        /**
         * Overridden to handle objects of DashingWrapper and float[].
         *
         * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus)
        {
            // A raw float[] is also accepted; any other value must be a DashingWrapper or the cast
            // throws.
            if(value.getClass().isArray() && value.getClass().getComponentType().equals(float.class))
            {
                curDash = (float[])value;
            }
            else
            {
                curDash = ((DashingWrapper)value).getDashPattern();
            }
            
            if(isSelected)
            {
                setBackground(UIManager.getColor("Table.selectionBackground"));
            }
            else
            {
                setBackground(UIManager.getColor("Table.background"));
            }
            
            // One panel is reused for every cell; curDash is reset on each call before painting.
            return this;
        }
        
        public void paint(Graphics g)
        {
            // The background is filled first so the line is drawn on top of it.
            super.paint(g);
            
            // Save the graphics context
            final Graphics2D g2d = (Graphics2D)g;
            // The Graphics is shared with the rest of the list, so the stroke and color are
            // restored in finally.
            final Stroke saveStroke = g2d.getStroke();
            final Color saveFore = g2d.getColor();
            
            try
            {
                // The dash phase is 0, so each pattern starts with its first opaque segment. The
                // miter limit of 0 is only accepted because the join is JOIN_ROUND; a JOIN_MITER
                // join requires at least 1.
                final BasicStroke lineStroke = 
                    new BasicStroke(2,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,0.0f,curDash,0);
                
                g2d.setStroke(lineStroke);
                g2d.setColor(getForeground());
                
                Dimension d = getSize();
                // The line is inset 10 pixels from each side and vertically centred. A 200x20 cell
                // draws from x=10 to x=190 at y=10.
                g2d.drawLine(10, d.height/2, d.width-10, d.height/2);
            }
            finally
            {
                // Restore the graphics context
                g2d.setStroke(saveStroke);
                g2d.setColor(saveFore);
            }
            
        }
    }

}
