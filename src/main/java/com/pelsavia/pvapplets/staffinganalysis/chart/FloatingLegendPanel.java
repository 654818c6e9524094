/*
 * Builds a legend panel for a chart: a fixed-size title bar above a vertically scrolling list with
 * one row for each dataset. The constructor adds the header first and the rows second. Each row
 * pairs a small icon with the dataset name. The icon is either a filled swatch painted from the
 * dataset's Gc or, for threshold datasets when thresholds are enabled, a thin bar whose color is
 * picked by the threshold's internal name. With a count of zero the panel adds nothing and asks
 * for no space.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.guisupport.charts.ColorPalette;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.pelsavia.pvapplets.common.charts.LegendSupport;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Gc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

public class FloatingLegendPanel extends Panel
{
    private static final long serialVersionUID = 6960674790222459052L;
    
	private static final Color LEGEND_COLOR = new Color( 0x8a9cb3 );
    /**
     * Icon sizes in pixels: the swatch outline is ICON_WIDTH by ICON_HEIGHT and the threshold bar
     * is ICON_WIDTH by LINE_HEIGHT, so both icons line up at the same width.
     */
    private static final int ICON_HEIGHT = 7;
    private static final int ICON_WIDTH = 15;
    private static final int LINE_HEIGHT = 3;
    
    /**
     * Read by ThresholdComponent when it paints, which is why that class is an inner class and not
     * a static one.
     */
    private ColorPalette m_colorPalette = ColorPalette.getPalette("TH_PRIMARY");
    /**
     * Set by getRows, and each call to getRows replaces it with a new scroll pane.
     */
    private JScrollPane m_scrollPane;

    /**
     * A non-null datasetCount limits the rows to the first datasetCount entries of datasets, and
     * null means every entry. For example, a list of 5 entries with a count of 3 gives rows for
     * entries 0 to 2 only.
     */
    public FloatingLegendPanel( List<Dataset> datasets, boolean hasThresholds, String legendTitle, Integer datasetCount)
    {
        int actualDatasetCount = ( datasetCount == null ? datasets.size() : datasetCount );

        if ( actualDatasetCount > 0 )
        {
	        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
	
	        // Heavyweight tooltips let the row tooltips show above this AWT Panel, which
	        // lightweight popups would be drawn beneath. The setting is on the shared manager, so
	        // it applies to every tooltip in the application.
	        ToolTipManager.sharedInstance().setLightWeightPopupEnabled( false );
	
	        add( getHeaderPanel( legendTitle ) );
	        add( getRows( datasets, hasThresholds, actualDatasetCount ) );
	    }
        else
        {
        	// nothing to show, so take up no space
        	setPreferredSize( new Dimension( 0, 0 ) );
        }
    }

    /**
     * datasetCount must not exceed datasets.size(), since each index below it is read with get and
     * a larger count throws IndexOutOfBoundsException.
     */
    public Component getRows( List<Dataset> datasets, boolean hasThresholds, Integer datasetCount )
    {
        JPanel rowContainer = new JPanel();

        rowContainer.setLayout( new BoxLayout( rowContainer, BoxLayout.Y_AXIS ) );
        rowContainer.setBackground( Color.WHITE );
        
        for ( int i = 0; i < datasetCount; i++ )
        {
            rowContainer.add( createRow( datasets.get( i ), hasThresholds ) );
        }

        m_scrollPane = new JScrollPane(rowContainer);
        // Horizontal scrolling is off, so long names are clipped at the panel's width rather than
        // widening it.
        m_scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        return m_scrollPane;
    }

	private Component getHeaderPanel( String legendTitle )
    {
        final JLabel header = new JLabel( legendTitle, SwingConstants.CENTER );
        header.setFont( header.getFont().deriveFont( Font.BOLD ) );
        header.setBackground( LEGEND_COLOR );
        header.setOpaque( true );
        header.setForeground( Color.WHITE );

        final JPanel headerPanel = new JPanel( new BorderLayout() );
        // Preferred, minimum and maximum sizes are all the same, so the vertical BoxLayout cannot
        // stretch or shrink the title bar.
        Dimension headerSize = new Dimension( 150, 20 );
        headerPanel.setPreferredSize( headerSize );
        headerPanel.setMinimumSize( headerSize );
        headerPanel.setMaximumSize( headerSize );
        headerPanel.add( header, BorderLayout.CENTER );
        return headerPanel;
    }

	private Component createRow( Dataset dataset, boolean hasThresholds )
    {
        final JPanel rowPanel = new JPanel();
        rowPanel.setLayout( new BoxLayout( rowPanel, BoxLayout.X_AXIS ) );
        rowPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
        rowPanel.setBackground( Color.WHITE );
        
        JComponent colorComponent;
        // The threshold bar is used only when both conditions hold. A ThresholdDataset with
        // hasThresholds false still gets a plain color swatch.
        if ( dataset instanceof ThresholdDataset && hasThresholds )
		{
        	ThresholdDataset thresholdDataset = ( ThresholdDataset ) dataset;
			colorComponent = new ThresholdComponent( thresholdDataset.getInternalName() );
        }
        else
        {
        	colorComponent = new ColorComponent( dataset.getGc() );
        }

        rowPanel.add( Box.createHorizontalStrut( 1 ) );
        rowPanel.add( colorComponent );
        final JLabel rowLabel = new JLabel( dataset.getName() );
        // The full name is repeated as a tooltip because a clipped label cannot be scrolled into
        // view.
        rowLabel.setToolTipText( dataset.getName() );
        rowPanel.add( Box.createHorizontalStrut( 5 ) );
        rowPanel.add( rowLabel );

        return rowPanel;
    }

	/**
	 * Paints a Gc-colored swatch with a black border, sized to stay fixed inside the row's
	 * BoxLayout.
	 */
	private static class ColorComponent extends JComponent
    {
        private static final long serialVersionUID = 2189920150335363163L;
        private Gc m_gc;

        public ColorComponent( Gc gc )
        {
            m_gc = gc;
        }

        public void paint( Graphics g )
        {
            Graphics2D g2d = ( Graphics2D ) g;
            g2d.setColor( Color.BLACK );
            // The outline drawn from 0,0 covers ICON_WIDTH+1 by ICON_HEIGHT+1 pixels, which is why
            // getPreferredSize adds one to each side. The fill then starts at 1,1 so the border
            // stays visible: 14 by 6 inside a 16 by 8 box.
            g2d.draw( new Rectangle( ICON_WIDTH, ICON_HEIGHT ) );
            LegendSupport.setFillColor( m_gc, g2d );
            g2d.fill( new Rectangle( 1, 1, ICON_WIDTH - 1, ICON_HEIGHT - 1 ) );
        }

        /**
         * Minimum and maximum both return the preferred size so BoxLayout keeps the icon at its
         * exact size.
         */
        public Dimension getMaximumSize()
        {
            return getPreferredSize();
        }
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }

        public Dimension getPreferredSize()
        {
            return new Dimension( ICON_WIDTH + 1, ICON_HEIGHT + 1 );
        }
    }
	
	/**
	 * Paints a short horizontal bar whose color depends on the threshold's internal name.
	 */
	private class ThresholdComponent extends JComponent
	{
		private static final long serialVersionUID = 3495396677583007394L;
		private String m_thresholdName;

		public ThresholdComponent(String thresholdName)
		{
			m_thresholdName = thresholdName;
		}

		public void paint( Graphics g )
		{
			Graphics2D g2d = ( Graphics2D ) g;
			
			// Only these two names set a color. Any other name paints with whatever color the
			// Graphics already holds.
			if ( "limitline".equals( m_thresholdName ) )
			{
				g2d.setColor( m_colorPalette.getColorForHex( "db3607" ) );
			}
			else if ( "planninglimitline".equals( m_thresholdName ) )
			{
				g2d.setColor( m_colorPalette.getColorForHex( "FFA500" ) );
			}
			
			g2d.fillRect(0, 0, ICON_WIDTH, LINE_HEIGHT);
		}

		public Dimension getMaximumSize()
        {
            return getPreferredSize();
        }
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
        }

        public Dimension getPreferredSize()
        {
            return new Dimension( ICON_WIDTH + 1, LINE_HEIGHT + 1 );
        }
	}
}
