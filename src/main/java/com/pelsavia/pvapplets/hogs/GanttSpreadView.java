/*
 * Builds a Swing view with a left column (gantt legend above a row-header table) and a right area
 * (gantt display above the spread data table, each under its own timescale), joined by a
 * horizontal split pane. The whole right area scrolls sideways in one SpreadScrollPane. Each
 * half's vertical position is driven by its own scrollbar in a side panel, which updateScrollBar
 * lays out by hand. The two timescales listen to each other and share one adapter that turns drags
 * into horizontal scrolling. Scroll and zoom results are passed out through
 * JSHelper.callDefaultJSMethod, and the TimescaleBounder methods let positions be set from
 * outside.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.BorderLayout;
import java.awt.Color;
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

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Holds the gantt chart (top) and the spread table (bottom),
 * with their legends on the left.
 */
public class GanttSpreadView extends ViewRoot implements TimescaleBounder
{
	private static final long serialVersionUID = -1594645452780771684L;

	GanttLegend ganttLegend; //Gantt legend displayed in the top-left corner
	HOGSManager hogsManager;

	/**
	 * Holds the plus and minus icons in a two-row grid whose height is the timescale height, so
	 * the icons sit level with the gantt timescale.
	 */
	private JPanel buttonPanel1;

	private JScrollBar scrollBar1; //vertical scrollbar for Gantt Chart
	private JScrollBar scrollBar2; //vertical scrollbar for the Spread Table

	JScrollPane ganttScrollPane; 
	JScrollPane spreadScrollPane;
	JScrollPane headerScrollPane;

	JSplitPane rightSplitPane;
	private JSplitPane splitPane1; //main split pane

	JSplitPane leftSplitPane;

	PlusMinusIcon minusIcon;
	PlusMinusIcon plusIcon;

	private ScrollablePanel leftPanel;
	private ScrollablePanel panel1;
	private ScrollablePanel panel2;
	private ScrollablePanel panel3;
	private ScrollablePanel panel6;
	ScrollablePanel ganttSpreadPanel;
	private ScrollablePanel tablePanel;

	SpreadDataTable spreadDataTable; 
	SpreadRowHeaderTable spreadRowHeaderTable;
	/**
	 * Its viewport x is the single horizontal position shared by both timescales, the gantt
	 * display and the spread table.
	 */
	SpreadScrollPane mainScrollPane;

	TimescaleDisplay ganttTimescale;
	private TimescaleDisplay timescale2;

	//set once the split pane has been sized on the first paint
	private boolean updated = false;

	public GanttSpreadView(SpreadData data, HOGSManager mgr)
	{
		super(data);

		hogsManager = mgr;

		// updateView must run before addListeners, because addListeners uses components that
		// updateView creates; in the other order it would hit null fields.
		updateView();

		addListeners();
	}

	/**
	 * Clears the view with removeAll and rebuilds every panel, scroll pane and timescale, taking
	 * the shared legend, display and tables from hogsManager.
	 */
	public void updateView()
	{
		removeAll();

		leftPanel = new ScrollablePanel();
		leftPanel.setLayout(new BorderLayout(0, 0));

		leftSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		leftSplitPane.setDividerSize(5);
		leftSplitPane.setDividerLocation(0.5);

		// The legend asks for a width of 100 and a height of 0, so the split pane and its divider
		// set the height.
		ganttLegend = hogsManager.getGLegend();
		ganttLegend.setPreferredSize(new Dimension(100, 0));
		leftSplitPane.setTopComponent(ganttLegend);

		//Instantiate timescale objects
		ganttTimescale = hogsManager.createNewTimescale();
		timescale2 = hogsManager.createNewTimescale();
		
		// Both timescales notify the data table and the gantt display, and they are then
		// registered with each other so a change in one reaches the other.
		ganttTimescale.addTimescaleListener(hogsManager.getDataTable());
		timescale2.addTimescaleListener(hogsManager.getDataTable());
		
		ganttTimescale.addTimescaleListener(hogsManager.getGDisplay());
		timescale2.addTimescaleListener(hogsManager.getGDisplay());
		
		//synchronize timescales
		ganttTimescale.addTimescaleListener(timescale2);
		timescale2.addTimescaleListener(ganttTimescale);

		//get the row header table
		spreadRowHeaderTable = hogsManager.getHeaderTable();

		//instantiate a scroll pane for the row header table
		spreadRowHeaderTable.setPreferredSize(new Dimension((m_data.getLegendWidth()+spreadRowHeaderTable.getColumnCount()+1), spreadRowHeaderTable.getSpreadHeight()));
		// The preferred width is the legend width plus the column count plus one, the same formula
		// updateSplitPane uses. The pane never shows a vertical bar because scrollBar2 drives its
		// y. Its horizontal bar is always shown, like mainScrollPane's, so both columns lose the
		// same height at the bottom.
		headerScrollPane = new JScrollPane(spreadRowHeaderTable,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		headerScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
		headerScrollPane.getViewport().setBackground(m_data.getLegendBgColor());

		leftSplitPane.setBottomComponent(headerScrollPane);

		leftSplitPane.setBorder(null);
		leftPanel.add(leftSplitPane, BorderLayout.CENTER);

		ganttSpreadPanel = new ScrollablePanel(true,false);
		ganttSpreadPanel.setLayout(new BorderLayout(0, 0));

		panel1 = new ScrollablePanel(true,false);
		panel1.setLayout(new BorderLayout(0, 0));

		panel1.add(ganttTimescale, BorderLayout.NORTH);

		// Neither bar is shown: vertical position comes only from scrollBar1 or
		// setVerGanttPosition, and horizontal scrolling happens one level up in mainScrollPane.
		ganttScrollPane = new JScrollPane();

		ganttScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		ganttScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		ganttScrollPane.setViewportView(hogsManager.getGDisplay());
		ganttScrollPane.setBorder(null);

		panel1.add(ganttScrollPane, BorderLayout.CENTER);

		rightSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		rightSplitPane.setDividerSize(5);
		rightSplitPane.setDividerLocation(0.5);
		rightSplitPane.setTopComponent(panel1);

		spreadDataTable = hogsManager.getDataTable();

		panel2 = new ScrollablePanel(true,false);
		panel2.setLayout(new BorderLayout(0, 0));

		panel2.add(timescale2, BorderLayout.NORTH);

		tablePanel = new ScrollablePanel();
		tablePanel.setLayout(new BorderLayout(0, 0));

		tablePanel.add(spreadDataTable, BorderLayout.CENTER);
		// Like ganttScrollPane, this pane has no bars of its own; scrollBar2 and
		// setVerSpreadPosition move its viewport.
		spreadScrollPane = new JScrollPane();

		spreadScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		spreadScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		spreadScrollPane.setBorder(null);
		spreadScrollPane.setViewportView(tablePanel);

		panel2.add(spreadScrollPane, BorderLayout.CENTER);

		rightSplitPane.setBottomComponent(panel2);
		ganttSpreadPanel.add(rightSplitPane, BorderLayout.CENTER);

		// Scrolls the whole right split sideways so gantt and spread always show the same time
		// range; vertical scrolling is left to the two separate scrollbars.
		mainScrollPane = new SpreadScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		mainScrollPane.setBorder(null);
		mainScrollPane.setViewportView(ganttSpreadPanel);
		mainScrollPane.setTable(spreadDataTable);

		panel3 = new ScrollablePanel();
		// With a null layout nothing is placed automatically; updateScrollBar sets the bounds of
		// buttonPanel1 and both scrollbars.
		panel3.setLayout(null);

		buttonPanel1 = new JPanel();
		buttonPanel1.setLayout(new GridLayout(2, 1));
		buttonPanel1.setPreferredSize(new Dimension(0, m_data.getTimeScaleHeight()));

		plusIcon = new PlusMinusIcon(m_data.getPlusIconURL());
		minusIcon = new PlusMinusIcon(m_data.getMinusIconURL());

		buttonPanel1.add(plusIcon);
		buttonPanel1.add(minusIcon);
		panel3.add(buttonPanel1);

		//fall back to a default range while the gantt height is not known yet
		int ganttHeight = m_data.getGanttHeight();
		// Uses a maximum of 100 while the gantt height is zero or negative; updateScrollBar later
		// sets the real range from the viewport.
		scrollBar1 = new JScrollBar(JScrollBar.VERTICAL, 0, 10, 0, ganttHeight > 0 ? ganttHeight : 100);
		
		panel3.add(scrollBar1);

		// The side panel is exactly as wide as a vertical scrollbar and leaves the height to the
		// BorderLayout.
		panel3.setPreferredSize(new Dimension(
				scrollBar1.getPreferredSize().width,
				0));

		//initial range; updated later in updateScrollBar()
		scrollBar2 = new JScrollBar(JScrollBar.VERTICAL, 0, 10, 0, 100); 
		panel3.add(scrollBar2);

		panel6 = new ScrollablePanel();
		panel6.setLayout(new BorderLayout(0, 0));

		panel6.add(mainScrollPane, BorderLayout.CENTER);
		panel6.add(panel3, BorderLayout.EAST);

		setLayout(new BorderLayout());

		splitPane1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane1.setLeftComponent(leftPanel);
		splitPane1.setRightComponent(panel6);
		splitPane1.setDividerSize(5);

		add(splitPane1, BorderLayout.CENTER);
		
		// On mouse release the current viewport x is reported under the key HPOS.
		mainScrollPane.getHorizontalScrollBar().addMouseListener(new MouseAdapter(){

    		@Override
            public void mouseReleased(MouseEvent evt) {
    			JSHelper.callDefaultJSMethod("HPOS",String.valueOf((GanttSpreadView.this.mainScrollPane.getViewport().getViewPosition().x)));
            }
        });      	
	}

	/**
	 * Wires timescales, scrollbars, resize handlers, the zoom icons and the print popup to the
	 * components built by updateView.
	 */
	public void addListeners()
	{
		//apply listeners to timescales components
		ganttTimescale.addTimescaleListener(spreadDataTable);
		timescale2.addTimescaleListener(spreadDataTable);
		mainScrollPane.addComponentListener(hogsManager.getHRListener());

		// One adapter serves both timescales, so its drag total is shared between them.
		TimescaleAdapter adapter = new TimescaleAdapter()
		{

			//keeps track of the last dragged amount
			private int lastDragAmt = Integer.MIN_VALUE;

			// The shift is the negated event value plus the previous shift: event values 5 then 3
			// move the view left by 5, then by 8 more. The x is then clamped to the range from 0
			// up to the graph width minus the visible width, plus one.
			@Override
			public void timescaleDragged(TimescaleEvent te)
			{
				//get the dragged amount
				int value = te.getValue();
				//reverse the dragging direction to enforce
				//the illusion of dragging the scene
				value = -1 * value;

				if (lastDragAmt != Integer.MIN_VALUE)
					value += lastDragAmt;

				//get the total graph width
				int width = m_data.getGraphWidth();

				Point viewPosition = mainScrollPane.getViewport().getViewPosition();
				viewPosition.x += value;
				// Example of the upper clamp below: graph width 1000, visible width 300 and x 750
				// give x = 701.
				if (viewPosition.x < 0)
					viewPosition.x = 0;

				//don't allow going out of bounds
				if (viewPosition.x + mainScrollPane.getViewport().getVisibleRect().width > width)
					viewPosition.x = width - mainScrollPane.getViewport().getVisibleRect().width + 1;

				mainScrollPane.getViewport().setViewPosition(viewPosition);
				lastDragAmt = value;
			}

			@Override
			public void dragComplete(TimescaleEvent te)
			{
				// Resetting to the sentinel makes the next drag start from its own first value
				// instead of adding the last drag's shift.
				lastDragAmt = Integer.MIN_VALUE;
				JSHelper.callDefaultJSMethod("HPOS",String.valueOf((GanttSpreadView.this.mainScrollPane.getViewport().getViewPosition().x)));
			}

			// After a zoom, the panel's preferred width becomes the new graph width and its height
			// the current table height. Revalidating then updates mainScrollPane's horizontal
			// range. The new time-unit width is reported under TSDENSITY.
			@Override
			public void changeComplete(TimescaleEvent te)
			{
				Dimension size = spreadDataTable.getSize();
				ganttSpreadPanel.setPreferredSize(new Dimension(m_data.getGraphWidth(), size.height));
				ganttSpreadPanel.revalidate();
				JSHelper.callDefaultJSMethod("TSDENSITY",String.valueOf(m_data.getTimeUnitWidth()));
				ganttSpreadPanel.repaint();
			}
		};

		ganttTimescale.addTimescaleListener(adapter);
		timescale2.addTimescaleListener(adapter);

		//scrollbar adjustment listener for the gantt view
		scrollBar1.addAdjustmentListener(new AdjustmentListener()
		{
			// The scrollbar value becomes the gantt viewport y directly; x is kept, so the
			// horizontal scroll is not disturbed.
			public void adjustmentValueChanged(AdjustmentEvent ae)
			{
				Point viewPosition = ganttScrollPane.getViewport().getViewPosition();
				viewPosition.y = ae.getValue();
				ganttScrollPane.getViewport().setViewPosition(viewPosition);
			}
		});

    	scrollBar1.addMouseListener(new MouseAdapter(){

    		@Override
            public void mouseReleased(MouseEvent evt) {
    			// Reports the gantt viewport y under GANTT_VPOS once the user lets go of
    			// scrollBar1.
    			JSHelper.callDefaultJSMethod("GANTT_VPOS",String.valueOf((GanttSpreadView.this.ganttScrollPane.getViewport().getViewPosition().y)));
            }
        });      	

		//scrollbar adjustment listener for the spread view and its row header
		scrollBar2.addAdjustmentListener(new AdjustmentListener()
		{
			// The spread table and its row header get the same y, so header rows stay level with
			// data rows.
			public void adjustmentValueChanged(AdjustmentEvent ae)
			{
				Point viewPosition = spreadScrollPane.getViewport().getViewPosition();
				viewPosition.y = ae.getValue();
				spreadScrollPane.getViewport().setViewPosition(viewPosition);

				viewPosition = headerScrollPane.getViewport().getViewPosition();
				viewPosition.y = ae.getValue();
				headerScrollPane.getViewport().setViewPosition(viewPosition);
			}
		});

		scrollBar2.addMouseListener(new MouseAdapter(){

    		@Override
            public void mouseReleased(MouseEvent evt) {
    			JSHelper.callDefaultJSMethod("VPOS",String.valueOf((GanttSpreadView.this.spreadScrollPane.getViewport().getViewPosition().y)));
            }
        });      	


		// On each resize the legend width and minimum right width are recomputed, and the left
		// divider is put back at half height.
		addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent ce)
			{
				updateSplitPane();
				leftSplitPane.setDividerLocation(0.5);
			}
		});

		// A change in the gantt display's size changes the gantt scroll range, so the scrollbars
		// are recomputed.
		hogsManager.getGDisplay().addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent ce)
			{
				updateScrollBar();          	
			}
		});

		// panel1 resizes when the right divider moves; the scrollbars are re-laid out and the left
		// divider is moved to match.
		panel1.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent ce)
			{
				updateScrollBar();
				leftSplitPane.setDividerLocation(rightSplitPane.getDividerLocation());
			}
		});

		// The legend resizes when the left divider moves, so the right divider follows; with the
		// panel1 listener, the two dividers stay level.
		ganttLegend.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent ce) {
				rightSplitPane.setDividerLocation(leftSplitPane.getDividerLocation());
			}
		});

		final JPopupMenu popup = new JPopupMenu();
		// The popup has a single print item whose label comes from the view data.
		final JMenuItem print = new JMenuItem(m_data.getPrintLabel());
		popup.add(print);

		ActionListener printListener = new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				if(e.getSource() == print)
				{
					// Assumes the root pane's parent is the HOGSApplet, which does the printing.
					HOGSApplet appObj = (HOGSApplet)GanttSpreadView.this.getRootPane().getParent();
					appObj.invokePrint();
				}
			}        	
		};

		print.addActionListener(printListener);

		// One listener serves the zoom icons and the four components that open the print popup,
		// telling them apart by event source.
		MouseListener listener = new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent me)
			{
				// Only the gantt timescale is told to resize: plus passes true, minus passes
				// false.
				boolean increase = true;

				if(me.getSource() == minusIcon){
					increase = false;
					ganttTimescale.resizeTimescale(increase);
				}
				if(me.getSource() == plusIcon){
					increase = true;
					ganttTimescale.resizeTimescale(increase);
				}
				if(me.getSource() == hogsManager.getGDisplay() || me.getSource() == spreadDataTable || me.getSource() == ganttLegend || me.getSource() == spreadRowHeaderTable)
				{
					showPopup(me);
				}
			}

			@Override
			public void mouseReleased(MouseEvent me)
			{
				if(me.getSource() == hogsManager.getGDisplay() || me.getSource() == spreadDataTable || me.getSource() == ganttLegend || me.getSource() == spreadRowHeaderTable)
				{
					showPopup(me);
				}
			}

			// Some platforms report the popup trigger on press and others on release, so both
			// events go through the same check.
			@Override
			public void mousePressed(MouseEvent me)
			{
				//check for the popup trigger on press as well
				mouseReleased(me);
			}	

			private void showPopup(MouseEvent me)
			{
				if (me.isPopupTrigger())
					popup.show(me.getComponent(), me.getX(), me.getY());
			}
		};    	

		plusIcon.addMouseListener(listener);
		minusIcon.addMouseListener(listener);
		hogsManager.getGDisplay().addMouseListener(listener);	
		spreadDataTable.addMouseListener(listener);
		ganttLegend.addMouseListener(listener);	
		spreadRowHeaderTable.addMouseListener(listener);
	}

	/**
	 * Places the side panel's children by hand: the button panel spans the timescale height at the
	 * top, scrollBar1 sits beside the gantt viewport and scrollBar2 beside the spread viewport. A
	 * bar is disabled while its content fits; otherwise its range is taken from its viewport.
	 */
	public void updateScrollBar()
	{
		int timescaleHeight = m_data.getTimeScaleHeight();
		Dimension gantt = new Dimension(m_data.getGraphWidth(), m_data.getGanttHeight());
		Dimension spread = new Dimension(m_data.getGraphWidth(), spreadDataTable.getHeight());
		Rectangle viewport1 = ganttScrollPane.getViewport().getVisibleRect();
		Rectangle viewport2 = spreadScrollPane.getViewport().getVisibleRect();

		//update gantt portion scrollbar
		int top = timescaleHeight;
		int height = viewport1.height;
		scrollBar1.setBounds(0,
				top,
				scrollBar1.getPreferredSize().width,
				height);
		buttonPanel1.setBounds(0,
				0,
				panel3.getWidth(),
				top);

		if(gantt.height <= viewport1.height)
		{
			if (scrollBar1.isEnabled())
				scrollBar1.setEnabled(false);
		}
		else
		{
			if (!scrollBar1.isEnabled()){
				scrollBar1.setEnabled(true);
			}

			Dimension extentSize = ganttScrollPane.getViewport().getExtentSize();
			Dimension viewSize = ganttScrollPane.getViewport().getViewSize();
			Point viewPosition = ganttScrollPane.getViewport().getViewPosition();

			int extent = extentSize.height;
			int max = viewSize.height;
			// Clamps the position into the valid range: view height 800, extent 300 and y 600 give
			// a value of 500.
			int value = Math.max(0, Math.min(viewPosition.y, max - extent));

			scrollBar1.setValues(value,
					extent,
					0,
					max);
			// Steps are 3% and 10% of the gantt height; a height of 500 gives a unit step of 15
			// and a block step of 50.
			scrollBar1.setUnitIncrement((int)((m_data.getGanttHeight()/100.0) * 3));
			scrollBar1.setBlockIncrement((int)((m_data.getGanttHeight()/100.0) * 10));
		}

		//update spread portion scrollbar
		top = timescaleHeight * 2 + viewport1.height + rightSplitPane.getDividerSize();
		height = viewport2.height;
		// The top skips both timescales, the gantt viewport and the right divider: timescale 20,
		// viewport 200 and divider 5 give 245.
		scrollBar2.setBounds(0,
				top,
				scrollBar2.getPreferredSize().width,
				height);

		if(spread.height <= viewport2.height)
		{
			if (scrollBar2.isEnabled())
				scrollBar2.setEnabled(false);
		}
		else
		{
			if (!scrollBar2.isEnabled())
				scrollBar2.setEnabled(true);

			Dimension extentSize = spreadScrollPane.getViewport().getExtentSize();
			Dimension viewSize = spreadScrollPane.getViewport().getViewSize();
			Point viewPosition = spreadScrollPane.getViewport().getViewPosition();

			int extent = extentSize.height;
			int max = viewSize.height;
			int value = Math.max(0, Math.min(viewPosition.y, max - extent));

			scrollBar2.setValues(value,
					extent,
					0,
					max);
			// Same 3% and 10% rule, based on the table's current height.
			scrollBar2.setUnitIncrement((int)((spreadDataTable.getHeight()/100.0) * 3));
			scrollBar2.setBlockIncrement((int)((spreadDataTable.getHeight()/100.0) * 10));
		}

		// panel3 has no layout manager, so it is revalidated and repainted here for the new bounds
		// to show.
		panel3.revalidate();
		panel3.repaint();
	}

	/**
	 * Only scrolls right: the offset is the time unit times the unit width, truncated, so 2.5
	 * units at 40 pixels gives 100. A view already at x = 150 stays put.
	 */
	public void shiftViewTo(double timeunit)
	{
		int offset = (int)(timeunit * m_data.getTimeUnitWidth());

		Point viewPosition = mainScrollPane.getViewport().getViewPosition();
		if (viewPosition.x < offset)
		{
			viewPosition.x = offset;
			mainScrollPane.getViewport().setViewPosition(viewPosition);
		}
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);

		// The first paint is the earliest point where this view has a real width, so the split
		// pane is sized once here; later sizes come from the resize listener.
		if (!updated)
		{
			updateSplitPane();
			updated = true;
		}
	}

	/**
	 * The legend width is the larger of the base width plus one pixel per header column plus one,
	 * and the legend's own m_iWidth when that is set (Integer.MIN_VALUE means unset). The rest of
	 * the width becomes the minimum for the right side.
	 */
	public void updateSplitPane()
	{
		int width = this.getWidth();

		//base legend width plus one pixel per header column
		int legendWidth = m_data.getLegendWidth() + spreadRowHeaderTable.getColumnCount()+1;
		
		//note: divider width also factors into determining
		//how much legend + gantt chart width we need
		int dividerSize = splitPane1.getDividerSize();

		//ganttLegend.m_iWidth is the minimum gantt legend width
		if (ganttLegend.m_iWidth != Integer.MIN_VALUE && 
				ganttLegend.m_iWidth > legendWidth)
		{
			legendWidth = ganttLegend.m_iWidth;
		}

		// Taken before the one-third cap, so a view 900 wide with a legend of 400 and a divider of
		// 5 gives a minimum of 495, while the divider is then set to 300.
		int minWidth = width - legendWidth - dividerSize;
		panel6.setMinimumSize(new Dimension(minWidth, 0));

		//limit the legend to at most a third of the view
		if (legendWidth > width/3)
			legendWidth = width/3;

		splitPane1.setDividerLocation(legendWidth);
	}

	/**
	 * Draws everything onto one Graphics by moving the origin: the left column first, then the
	 * right area offset by the split divider. The spread starts below the taller of the legend
	 * (its divider location) and the gantt height plus its timescale. The last translation is not
	 * undone.
	 */
	public void printJob(Graphics g2d)
	{
		int spreadStartHeight = 0;
		
		if (leftSplitPane.getDividerLocation() > m_data.getGanttHeight())
    	{
    		spreadStartHeight = leftSplitPane.getDividerLocation();
    	}
    	else
    	{
    		spreadStartHeight = m_data.getGanttHeight() + ganttTimescale.getHeight();
    	}
		
		//print gantt chart legend
		ganttLegend.print(g2d);
		
		//print spread legend
		g2d.translate(0, spreadStartHeight);
		// The row-header table's column header is printed at the spread start, and the rows go one
		// timescale height below it.
		spreadRowHeaderTable.getTableHeader().print(g2d);
		g2d.translate(0, ganttTimescale.getHeight());
		spreadRowHeaderTable.print(g2d);
				
		//print gantt timescale
		g2d.translate(splitPane1.getDividerLocation(), 0 - spreadStartHeight - ganttTimescale.getHeight());
		// The translation just before this moves the origin back to the top, right of the divider.
		ganttTimescale.print(g2d);

		//print gantt chart
		g2d.translate(0, ganttTimescale.getHeight());
		hogsManager.getGDisplay().print(g2d);
		
		//print spread timescale
		g2d.translate(0, spreadStartHeight - ganttTimescale.getHeight());
		// The previous translation puts the origin at spreadStartHeight, below the gantt chart.
		timescale2.print(g2d);

		//print spread
		g2d.translate(0, timescale2.getHeight());
		tablePanel.print(g2d);
	}

	public int getGanttSpreadWidth()
	{
		// Total width is the left column plus the right content panel, not counting the divider.
		return leftPanel.getWidth() + ganttSpreadPanel.getWidth();
	}
	
	/**
	 * Same rule as printJob: the gantt part is as tall as the larger of the left divider location
	 * and the gantt height, plus both timescales and the table.
	 */
	public int getGanttSpreadHeight()
	{
		//if the legend height exceeds gantt chart height
		if (leftSplitPane.getDividerLocation() > m_data.getGanttHeight())
		{
			return ganttTimescale.getHeight() + leftSplitPane.getDividerLocation() + timescale2.getHeight() + tablePanel.getHeight();
		}
		//regular full height
		return ganttTimescale.getHeight() + m_data.getGanttHeight() + timescale2.getHeight() + tablePanel.getHeight();
	}

	/**
	 * From the TimescaleBounder interface
	 */
	 public int getBoundWidth() {
		 // The bound is the visible width of the main scroll pane, not the full graph width.
		 return (int)mainScrollPane.getVisibleRect().getWidth();
	 }

	 public void syncSize() {
		 repaint();
	 }  

	 public void setTimeScaleHorPosition(int x){
		 // Sets x without clamping; y stays the same.
		 Point viewPosition = mainScrollPane.getViewport().getViewPosition();
		 viewPosition.x = x;
		 mainScrollPane.getViewport().setViewPosition(viewPosition);
	 }
	 
	 public void setVerSpreadPosition(int y){
		 // Moves the spread viewport, then sets scrollBar2 to the clamped value. If that value
		 // changes, the scrollbar's adjustment listener moves the row header to the same y.
		 Point viewPosition = spreadScrollPane.getViewport().getViewPosition();
		 viewPosition.y = y;
		 spreadScrollPane.getViewport().setViewPosition(viewPosition);
			Dimension extentSize = spreadScrollPane.getViewport().getExtentSize();
			Dimension viewSize = spreadScrollPane.getViewport().getViewSize();
			int extent = extentSize.height;
			int max = viewSize.height;
			int value = Math.max(0, Math.min(viewPosition.y, max - extent));
			
			scrollBar2.setValues(value,
					extent,
					0,
					max);

	 }
	 
	 public void setVerGanttPosition(int y){
		 // Only the viewport moves; scrollBar1 keeps its old value until the next updateScrollBar.
		 Point viewPosition = ganttScrollPane.getViewport().getViewPosition();
		 viewPosition.y = y;
		 ganttScrollPane.getViewport().setViewPosition(viewPosition);
	 }
}
