package com.pelsavia.pvapplets.staffinganalysis.chart;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

/**
 * Panel for Staffing Analysis Chart. This contains the chart and the floating legend.   
 */
public class StaffingAnalysisChartPanel extends JPanel
{
    private static final long serialVersionUID = -8637088850256972238L;

    /**
     * The drag and position checks keep at least this many pixels of the legend's top inside the
     * panel vertically.
     */
    private static final int LEGEND_HEADER_HEIGHT = 20;

    // Width of legend panel       
    private static final int LEGEND_WIDTH = 150;
    
    // Components   
    private Component m_legendPanel;
    private Applet m_chart;
 
    // Told where the legend was moved to when dragging ends
    private UpdateLegendPositionCommand m_updateLegendPositionCommand;

    // Used to position the floating legend
    private DragListener m_dragListener;


    /**
     * Constructor
     * 
     */
    public StaffingAnalysisChartPanel(Applet chart, UpdateLegendPositionCommand updateLegendPositionCommand)
    {
        
        m_chart = chart;
        m_updateLegendPositionCommand = updateLegendPositionCommand;

        // Only a StaffingAnalysisChart supplies a floating legend, so the drag listener is
        // attached only in that case.
        if (chart instanceof StaffingAnalysisChart)
        {
            StaffingAnalysisChart legendChart = (StaffingAnalysisChart) chart;
            m_legendPanel = legendChart.getFloatingLegend();
            m_legendPanel.setSize(m_legendPanel.getPreferredSize());
               
            // Add Mouse listener for legend
            m_dragListener = new DragListener(m_legendPanel);

            m_legendPanel.addMouseListener(m_dragListener);
            m_legendPanel.addMouseMotionListener(m_dragListener);
        }
        
        // free form layout as we will be dragging the legend around
        setLayout(null); 
        
        //Add the chart to the panel 
        add(m_legendPanel);        
        // The legend is added first, so it has the lower index and is painted above the chart.
        add(m_chart);

        // Under the null layout nothing sizes the chart automatically. sizeChart sets it to the
        // panel size.
        m_chart.setLocation(0, 0);
        setPreferredSize(m_chart.getPreferredSize());
        setMinimumSize(m_chart.getMinimumSize());
        setMaximumSize(m_chart.getMaximumSize());
    }  
    
    /**
     * Size the chart to fill the panel
     */
    public void sizeChart()
    {
        m_chart.setSize(getSize());
        
        Dimension legendSize = m_legendPanel.getPreferredSize();
        // The legend always takes LEGEND_WIDTH and is capped at the panel height. For example, a
        // preferred height of 400 in a 300 pixel tall panel gives 150x300.
        if (legendSize.height > getHeight())
            m_legendPanel.setSize(new Dimension(LEGEND_WIDTH, getSize().height));
        else
            m_legendPanel.setSize(new Dimension(LEGEND_WIDTH, legendSize.height));
            
        // The chart is validated again after its size changes so its contents are laid out again.
        m_chart.invalidate();
        m_chart.validate();

        m_legendPanel.invalidate();
        m_legendPanel.validate();
        
        m_legendPanel.repaint();
    }

    /**
     * Position the legend in the panel. A position outside the panel is replaced
     * by the bottom right corner.
     */
    public Point postionLegend(Point legendPosition)
    {
        Dimension legendSize = m_legendPanel.getPreferredSize();

        // The whole legend width must fit, and its top must be at least LEGEND_HEADER_HEIGHT above
        // the bottom. In an 800x600 panel, x may be 0 to 650 and y may be 0 to 580.
        if (legendPosition.getX() >= 0 && legendPosition.getX() <= (getSize().width - LEGEND_WIDTH)
                && legendPosition.getY() >= 0 && legendPosition.getY() <= (getSize().height - LEGEND_HEADER_HEIGHT))
        {
            m_legendPanel.setLocation(legendPosition); 
        }
        else
        {
            int defaultY = 0;
            int chartHeight = getSize().height;
            
            // The bottom right corner is the default. A legend taller than the panel is pinned to
            // the top instead.
            if (chartHeight > legendSize.height)
                defaultY = chartHeight - legendSize.height;
            
            Point defaultPosition = new Point(getSize().width - LEGEND_WIDTH, defaultY);
            m_legendPanel.setLocation(defaultPosition);
            legendPosition = defaultPosition;
        }
        
        // This returns the position actually used, so the caller can store the replacement.
        return legendPosition;
    }


    /**
     * This destroys the chart applet, detaches the drag listener and clears all children.
     * Afterwards getChart returns null.
     */
    public void destroy()
    {
        m_chart.destroy();
        
        m_legendPanel.removeMouseListener(m_dragListener);
        m_legendPanel.removeMouseMotionListener(m_dragListener);
        
        m_chart = null;
        m_legendPanel = null;
        m_dragListener = null;
        m_updateLegendPositionCommand = null;
        
        this.removeAll();
    }

    // Getters
	public Applet getChart()
    {
	    return m_chart;
    }
	
	
	/**
     * Mouse Listener for the floating legend. 
     */
    private class DragListener extends MouseInputAdapter implements Serializable
    {
        private static final long serialVersionUID = -816573624858614299L;
        private Component  m_component;

        /**
         * The press point is in legend coordinates. It is the offset kept between the cursor and
         * the legend's corner while dragging.
         */
        int pressX;
        int pressY;

        
        public DragListener(Component component)
        {
            m_component = component;
        }


        @Override
        public void mouseDragged(MouseEvent e)
        {
            int labelX = m_component.getX();
            int labelY = m_component.getY();
            
            int mouseDraggedX = e.getX();
            int mouseDraggedY = e.getY();
            
            // Event coordinates are relative to the legend. Legend at (100,50), pressed at (10,5),
            // dragged to (30,15) gives (120,60).
            int newX = ((labelX + mouseDraggedX) - pressX);
            int newY = ((labelY + mouseDraggedY) - pressY);

            if (newX < 0)
            {
                newX = 0;
            }
            // The bounds come from the chart's size, which equals the panel's size after
            // sizeChart.
            if (newX > (m_chart.getSize().width - LEGEND_WIDTH))
            {
                newX = m_chart.getSize().width - LEGEND_WIDTH;
            }
            if (newY < 0)
            {
                newY = 0;
            }
            if (newY > (m_chart.getSize().height - LEGEND_HEADER_HEIGHT))
            {
                newY = m_chart.getSize().height - LEGEND_HEADER_HEIGHT;
            }

            m_component.setLocation(newX, newY);
        }


        /**
         * When entered, change the cursor to the move cursor
         */
        @Override
        public void mouseEntered(MouseEvent e)
        {
            e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
        }


        /**
         * When the mouse exits the legend, set the cursor back to the default
         */
        @Override
        public void mouseExited(MouseEvent e)
        {
            e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        
        /**
         * When the mouse button is pressed, remember the press position
         */
        @Override
        public void mousePressed(MouseEvent e)
        {
            pressX = e.getX();
            pressY = e.getY();
        }
        
        /**
         * When the mouse button is released, save the position of the floating legend
         */
        @Override
        public void mouseReleased(MouseEvent e)
        {
            // The position is reported only on release, not on every drag step.
            m_updateLegendPositionCommand.legendUpdated(m_component.getLocation());
        }
    }
}
