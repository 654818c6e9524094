/*
 * Lays out the whole spreadsheet: a split pane with the legend table in a left scroll pane, and on
 * the right a SpreadScrollPane holding the data table. The data pane shows the timescale as its
 * column header and plus/minus zoom icons in its upper-right corner. The constructor builds the
 * parts in updateView, then addListeners wires the parts that updateView created. Vertical
 * scrolling of the data pane sets the legend's view position so that rows line up, and timescale
 * drags move the data viewport sideways. Scroll and zoom results are reported to the page through
 * JSHelper under HPOS, VPOS and TSDENSITY.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class SpreadView extends ViewRoot implements TimescaleBounder
    {
	private static final long serialVersionUID = -6163226408265622506L;
	/**
	 * Supplies the timescale, the header and data tables and a resize listener; the tables come
	 * from it rather than being built here.
	 */
	private final HOGSManager m_HManager;
    
    JScrollPane leftScrollPane;
    private JSplitPane splitPane;
    /**
     * Clicking plusIcon calls resizeTimescale(true) and clicking minusIcon calls
     * resizeTimescale(false).
     */
    PlusMinusIcon minusIcon;
    PlusMinusIcon plusIcon;
    private ScrollablePanel leftPanel;
    SpreadDataTable dataTable;
    SpreadRowHeaderTable headerTable;
    SpreadScrollPane scrollPane;
    TimescaleDisplay timescale;
    
    
    public SpreadView ( SpreadData data, HOGSManager mgr )
        {
        super( data );
        m_HManager = mgr;

        // updateView must run first because addListeners registers on the components it creates.
        updateView();
        addListeners();
        }
    
    
	/*
	 * @see TimescaleBounder#getBoundWidth()
	 */
	@Override
	public int getBoundWidth()
		{
		Rectangle r = scrollPane.getVisibleRect();
		return (int) r.getWidth();
		}

	
	/**
	 * @return Height of left data row headers
	 */
	public int getRowHeaderHeight()
		{
		return headerTable.getSpreadHeight();
		}
        
        
    /**
     * @return Larger of the left panel and data scroll pane heights.
     */
    public int getSpreadHeight()
        {
        // Uses the taller of the legend panel and the data pane, so whichever side is longer sets
        // the height.
        return ( leftPanel.getHeight() > scrollPane.getHeight() ) ?
            leftPanel.getHeight() : scrollPane.getHeight();
        }

    
    /**
     * @return Width of the whole spreadsheet
     */
    public int getSpreadWidth()
        {
        // The divider location is the legend's width on screen, so this is the legend width plus
        // the full data table width.
        return splitPane.getDividerLocation() + dataTable.getWidth();
        }


	public void setTimeScaleHorPosition ( int x )
		{
		// Only the x coordinate changes; the vertical scroll position is kept.
		Point p = scrollPane.getViewport().getViewPosition();
		p.x = x;
		scrollPane.getViewport().setViewPosition( p );
		}

        
	public void setVerScrollPosition ( int y )
		{
		Point p = scrollPane.getViewport().getViewPosition();
        p.y = y;
		scrollPane.getViewport().setViewPosition( p );
		}

	
	/*
	 * Add the listeners for the various components.
	 */
	public void addListeners()
		{
		    
        // timescale events
        scrollPane.addComponentListener( m_HManager.getHRListener() );
        // The data table gets timescale events directly, alongside the drag handler below.
        timescale.addTimescaleListener( dataTable );
        timescale.addTimescaleListener( new TimescaleAdapter()
        	{
        	// Integer.MIN_VALUE means no drag is in progress; dragComplete puts it back.
        	private int lastDragAmt = Integer.MIN_VALUE;

        	
        	@Override
			public void timescaleDragged(TimescaleEvent te)
        		{
        		int value = te.getValue();
        		// The event value is negated, and after the first event the previous step is
        		// added. With values 10 then 5, the first step is -10 and the second is -5 + -10 =
        		// -15, which moves x from 100 to 90 and then to 75.
        		value *= -1;

        		if (lastDragAmt != Integer.MIN_VALUE)
        			{
        			value += lastDragAmt;
        			}

        		int width = m_data.getGraphWidth();

				Point p = scrollPane.getViewport().getViewPosition();
				p.x += value;

				// Clamps to the graph: with a graph width of 1000 and a visible width of 300, an x
				// of 800 becomes 1000 - 300 + 1 = 701.
				if (p.x < 0)
					{
					p.x =0;	
					}
					
				if ( (p.x + scrollPane.getViewport().getVisibleRect().width) > width )
					{
					p.x = width - scrollPane.getViewport().getVisibleRect().width + 1;	
					}
				
        		scrollPane.getViewport().setViewPosition(p);
				    		
				lastDragAmt = value;
        		}
        		
        		
			@Override
			public void dragComplete ( TimescaleEvent te )
				{
				lastDragAmt = Integer.MIN_VALUE;

				// Reports the final horizontal position to the page once the drag ends.
				JSHelper.callDefaultJSMethod( "HPOS", String.valueOf( scrollPane.getViewport().getViewPosition().x ));
				}
			
        		
        	@Override
			public void changeComplete(TimescaleEvent te)
        		{
        		// After a zoom, the timescale is laid out again, the viewport size is reset to the
        		// table's new preferred size, and the new time unit width is reported.
        		timescale.revalidate();
		        dataTable.setPreferredScrollableViewportSize( dataTable.getPreferredSize() );

				JSHelper.callDefaultJSMethod( "TSDENSITY", String.valueOf( m_data.getTimeUnitWidth() ));
        		}
        	} );
        

        // scroll events
        JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
        if ( scrollBar != null )
            {
            scrollBar.addAdjustmentListener(new AdjustmentListener()
                {
                @Override
                public void adjustmentValueChanged ( AdjustmentEvent ae )
                    {
					// Copies the data pane's vertical value into the legend, whose own vertical
					// scrollbar is disabled, so that rows stay aligned.
					Point p = leftScrollPane.getViewport().getViewPosition();
					p.y = ae.getValue();
					leftScrollPane.getViewport().setViewPosition( p );
                    }
                } );
            }

        
        // resize
        addComponentListener( new ComponentAdapter()
        	{
        	@Override
        	public void componentResized(ComponentEvent ce)
        		{
        		// On resize, the divider is recomputed and the viewport size is reset to the
        		// table's preferred size.
        		updateSplitPane();
        		dataTable.setPreferredScrollableViewportSize( dataTable.getPreferredSize() );
        		}
        	} );

		
		// print popup
		final JPopupMenu popup = new JPopupMenu();
		final JMenuItem print = new JMenuItem( m_data.getPrintLabel() );
		popup.add( print );
		
		ActionListener printListener = new ActionListener()
			{
			@Override
			public void actionPerformed ( ActionEvent e )
				{
				if ( e.getSource() == print )
					{
					// Assumes this view sits directly in the HOGSApplet's root pane; otherwise
					// this cast fails.
					HOGSApplet appObj = (HOGSApplet) getRootPane().getParent();
					appObj.invokePrint();
					}
				}
			};

		print.addActionListener( printListener );


        // mouse listener
		MouseListener listener = new MouseAdapter()
            {
            @Override
            public void mouseClicked( MouseEvent me )
                {
                boolean increase = true;
				if (me.getSource() == minusIcon)
					{
					increase = false;
					timescale.resizeTimescale(increase);
					}
				if (me.getSource() == plusIcon)
					{
					increase = true;
					timescale.resizeTimescale(increase);
                	}

				// The popup is checked on click, press and release because platforms differ in
				// which mouse event is the popup trigger.
				if ( ( me.getSource() == headerTable ) || ( me.getSource() == dataTable ) ||
					( me.getSource() == leftScrollPane ) || ( me.getSource() == scrollPane ))
					showPopup(me);
                }


			@Override
			public void mouseReleased(MouseEvent me)
				{
				if ( ( me.getSource() == headerTable ) || ( me.getSource() == dataTable ) ||
					( me.getSource() == leftScrollPane ) || ( me.getSource() == scrollPane ))
					showPopup(me);
				}

			
			@Override
			public void mousePressed(MouseEvent me)
				{
				// Presses use the same check as releases.
				mouseReleased(me);
				}

				
        	private void showPopup(MouseEvent me)
				{
				if (me.isPopupTrigger())
					{
					popup.show( me.getComponent(),
                	    me.getX(), me.getY() );
					}            	
				}
            };

		// One listener serves all six components; the source checks decide whether a click zooms
		// or may open the popup.
		plusIcon.addMouseListener( listener );
		minusIcon.addMouseListener( listener );
        headerTable.addMouseListener( listener );
        dataTable.addMouseListener( listener );
        leftScrollPane.addMouseListener( listener );
        scrollPane.addMouseListener( listener );
		}
	
	
	/**
	 * Print SpreadView panels individually so that they work together
	 * @param g2d
	 */
	public void printJob( Graphics g2d)
		{
		// The translations add up, so the timescale prints at the divider location and the data
		// table below it at (divider location, timescale height).
		leftPanel.print( g2d );

		g2d.translate( splitPane.getDividerLocation(), 0 );
		
		timescale.print( g2d );

		g2d.translate( 0, timescale.getHeight() );
		
		dataTable.print( g2d );
		}
	

	/**
	 * @param timeUnit offset in time units
	 */
	public void shiftViewTo ( double timeUnit )
		{
		// Converts time units to pixels and only ever moves the view right: at 40 pixels per unit,
		// 3.5 units gives 140, so a view at 100 moves to 140 and a view at 200 stays where it is.
		int x = (int) ( timeUnit * m_data.getTimeUnitWidth() );
        Point p = scrollPane.getViewport().getViewPosition();
        if ( p.x < x )
			{
			p.x = x;
            scrollPane.getViewport().setViewPosition( p );
			}
		}


	@Override
	public void syncSize()
		{
		repaint();
		}
	

	public void updateSplitPane()
		{
		int width = getWidth();
		// Same width formula as the legend's preferred size in updateView.
		int legendWidth = m_data.getLegendWidth() + headerTable.getColumnCount() + 1;
		int dividerSize = splitPane.getDividerSize();
		
		// The data pane's minimum width is taken from the uncapped legend width.
		int minWidth = width - legendWidth - dividerSize;
		scrollPane.setMinimumSize( new Dimension ( minWidth, 0 ));

		// The divider is capped at a third of the view: a width of 900 with a 400-pixel legend
		// puts the divider at 300.
		if ( legendWidth > width / 3 )
			legendWidth = width / 3;

		splitPane.setDividerLocation( legendWidth );
		}
	
	
	public void updateView()
		{
		// Removes the previous components so the view can be rebuilt from scratch.
		removeAll();

		// left panel
		leftPanel = new ScrollablePanel();
		leftPanel.setLayout( new BorderLayout( 0, 0 ) );

		timescale = m_HManager.createNewTimescale();

		
		// Row Headers
		headerTable = m_HManager.getHeaderTable();
		// Preferred height is the sum of the legend's row heights, so the left pane can scroll the
		// full legend.
		headerTable.setPreferredSize(new Dimension(
			m_data.getLegendWidth()+headerTable.getColumnCount()+1, 
			headerTable.getSpreadHeight()) );

		    
		// The vertical position is driven by the data pane's scrollbar through the listener in
		// addListeners.
		leftScrollPane = new JScrollPane( headerTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		leftScrollPane.setBorder( null );
		leftScrollPane.getViewport().setBackground( m_data.getLegendBgColor() );
		leftPanel.add( leftScrollPane, BorderLayout.CENTER );


		// scrollPane which contains the datatable for the right side of the splitPane,
		// with the timescale as its column header.
		scrollPane = new SpreadScrollPane( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );

		dataTable = m_HManager.getDataTable();
		scrollPane.setViewportView( dataTable );
		scrollPane.setColumnHeaderView( timescale );
		// Lets scrollPane.syncSize update this table's column widths.
		scrollPane.setTable( dataTable );

		scrollPane.getViewport().setBackground( m_data.getLegendBgColor() );

		// update TimeScale when scrollbar updated.
		scrollPane.getHorizontalScrollBar().addAdjustmentListener( timescale );

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout( new GridLayout( 2, 1 ) );

		plusIcon = new PlusMinusIcon(m_data.getPlusIconURL());
		minusIcon = new PlusMinusIcon(m_data.getMinusIconURL());

		buttonPanel.add(plusIcon);
		buttonPanel.add(minusIcon);

		scrollPane.setCorner( JScrollPane.UPPER_RIGHT_CORNER, buttonPanel );
		    

		// layout main view
		setLayout( new BorderLayout( 0, 0 ) );

		splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT );
		splitPane.setLeftComponent( leftPanel );
		splitPane.setRightComponent( scrollPane );
		// updateSplitPane subtracts this divider size when it computes the data pane's minimum
		// width.
		splitPane.setDividerSize(5);

		add( splitPane, BorderLayout.CENTER );

        
        // scroll pane resync
        scrollPane.syncSize();
    	// syncSize above already calls updateColumnWidth through setTable; this second call runs
    	// it once more directly.
    	dataTable.updateColumnWidth();

		    
		// A release on the horizontal bar reports the horizontal view position to the page.
		scrollPane.getHorizontalScrollBar().addMouseListener( new MouseAdapter()
			{
			@Override
			public void mouseReleased(MouseEvent evt)
				{
				JSHelper.callDefaultJSMethod( "HPOS", String.valueOf( scrollPane.getViewport().getViewPosition().x ));
				}
			});

		// A release on the vertical bar reports the vertical view position to the page.
		scrollPane.getVerticalScrollBar().addMouseListener( new MouseAdapter()
			{
			@Override
			public void mouseReleased(MouseEvent evt)
				{
				JSHelper.callDefaultJSMethod( "VPOS", String.valueOf( scrollPane.getViewport().getViewPosition().y ));
				}
			});

        }   
    }
