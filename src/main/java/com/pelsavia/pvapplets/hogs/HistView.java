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
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

public class HistView extends ViewRoot implements TimescaleBounder {	

	private static final long serialVersionUID = -2778428619789425744L;
	HOGSManager manager;
	JScrollPane scrollPane;
	
	LowerTimescale timescale;	
	PlusMinusIcon minusIcon;
	PlusMinusIcon plusIcon;

public HistView(SpreadData data, HOGSManager mgr) {
	super(data);
	manager = mgr;	
	
	this.updateView();	
	this.addListeners();
}

/**
* Reset the top-level container so that the UI is rebuilt
*/
public void updateView() {
   //Clear internal components from before
	removeAll();
	
	ScrollablePanel rightPanel = new ScrollablePanel(true, false);
	rightPanel.setLayout(new BorderLayout(0,0));		

	timescale = manager.createNewLowerTimescale();
	timescale.addTimescaleListener(manager.getHDisplay());	

	ScrollablePanel panel1 = new ScrollablePanel(true, false);
	panel1.setLayout(new BorderLayout(0,0));
	panel1.add(manager.getHDisplay(), BorderLayout.CENTER);
	panel1.add(timescale, BorderLayout.SOUTH);	
	rightPanel.add(panel1, BorderLayout.CENTER);
	
	setLayout(new BorderLayout(0,0));
	scrollPane = new JScrollPane(	ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
														ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	scrollPane.setBorder(null);
	scrollPane.setViewportView(rightPanel);
	manager.getHDisplay().setSPane(scrollPane);
	
	ScrollablePanel panel2 = new ScrollablePanel();
	panel2.setLayout(new BorderLayout(0,0));
	panel2.add(scrollPane, BorderLayout.CENTER);

	JPanel eastPanel = new JPanel();
	eastPanel.setLayout(new BorderLayout());
	// make eastPanel as wide as a default vertical scroll bar
	JScrollBar dummy = new JScrollBar();
	eastPanel.setPreferredSize(new Dimension(dummy.getPreferredSize().width, 0));
	dummy = null;

	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new GridLayout(2, 1));
	// The button panel is as tall as the timescale, so the plus and minus icons line up beside it.
	buttonPanel.setPreferredSize(new Dimension(0, m_data.getTimeScaleHeight()));
	
	plusIcon = new PlusMinusIcon(m_data.getPlusIconURL());
	minusIcon = new PlusMinusIcon(m_data.getMinusIconURL());

	buttonPanel.add(plusIcon);
	buttonPanel.add(minusIcon);
	
	eastPanel.add(buttonPanel, BorderLayout.NORTH);
	panel2.add(eastPanel, BorderLayout.EAST);
	setBorder(BorderFactory.createLineBorder(Color.gray));
	this.add(panel2, BorderLayout.CENTER);

	//Listen for scroll events in the scroll panes
	scrollPane.getHorizontalScrollBar().addMouseListener(
		new MouseAdapter() {
			public void mouseReleased(MouseEvent evt) {
				JSHelper.callDefaultJSMethod("HPOS", String.valueOf(scrollPane.getViewport().getViewPosition().x));
			}
		}
	);

	scrollPane.getVerticalScrollBar().addMouseListener(
		new MouseAdapter() {
			public void mouseReleased(MouseEvent evt) {
				JSHelper.callDefaultJSMethod("VPOS", String.valueOf(scrollPane.getViewport().getViewPosition().y));
			}
		}
	);
}
	
public void addListeners() {
	//Update all components on a resize
	addComponentListener(
		new ComponentAdapter() {
			public void componentResized(ComponentEvent ce) {
				//Resize manager chart
				manager.getHDisplay().cascadeResize();				
				
				updateSplitPane();
			}	
		}
	);
		
	//Listen for various actions.
	addComponentListener(
		manager.getHRListener()
	);				
		
	//Synchronize the scrollpanes
	timescale.addTimescaleListener(
		new TimescaleAdapter() {
			private int lastDragAmt = Integer.MIN_VALUE;

			public void timescaleDragged(TimescaleEvent te) {
				// value to amount to move the viewport
				int value = te.getValue();
				// value returned is in the opposite direction on screen
				value *= -1;

				// Integer.MIN_VALUE marks "no drag in progress", so the first event of a drag is
				// not added to any previous amount.
				if (lastDragAmt != Integer.MIN_VALUE) {
					// add the amount moved by the last drag
					// because we scroll the view so that the
					// chart as a whole scrolls in the opposite
					// direction dragged (ie. drag right side view left)
					value += lastDragAmt;
				}
				
				final int width = m_data.getGraphWidth();
				Point viewPosition = scrollPane.getViewport().getViewPosition();
				viewPosition.x += value;

				if ( viewPosition.x < 0 ) {
					viewPosition.x = 0;
				}
	
				// The width of the graph might have shrunk in a past job
				// and another view might be set to display data that is now
				// to the right of the graph boundaries.
				// So we check if this is the case and limit the scrolling
				// to the display of the end of the graph.
				if ( ( viewPosition.x
						+ scrollPane.getViewport().getVisibleRect().width ) > width ) {
					// This keeps the right edge of the viewport at or one pixel past the end of
					// the graph, even if the graph has shrunk since this position was set.
					viewPosition.x = ( width 
						- scrollPane.getViewport().getVisibleRect().width ) + 1;
				}
					
				scrollPane.getViewport().setViewPosition(viewPosition);
				
				// The accumulated amount, not the single step, is kept for the next event, so each
				// step adds on top of everything moved so far in this drag.
				lastDragAmt = value;
			}
			
			public void dragComplete(TimescaleEvent te) {
				// Clearing the accumulator ends the drag, and only then is the final position
				// reported to the page.
				lastDragAmt = Integer.MIN_VALUE;
				JSHelper.callDefaultJSMethod("HPOS", String.valueOf(scrollPane.getViewport().getViewPosition().x));
			}
			
			public void changeComplete(TimescaleEvent te){
				JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(m_data.getTimeUnitWidth()));
			}
	   }
	);			
					
	final JPopupMenu popup = new JPopupMenu();
	final JMenuItem print = new JMenuItem(m_data.getPrintLabel());
	popup.add(print);
	final JCheckBoxMenuItem showHLegend = 
		new JCheckBoxMenuItem(m_data.getShowHLegendLabel());	
	popup.add(showHLegend);
	showHLegend.setState(m_data.isShowHLegend());
		
	final ActionListener printListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			//Check which Item was selected
			if (e.getSource() == print) {			
			    final HOGSApplet appObj =
			        (HOGSApplet) getRootPane().getParent();
			    appObj.invokePrint();
			}
			//Toggle legend info
			if (e.getSource() == showHLegend) {
				// The check mark is set from the value that setShowHLegend returns, not from the
				// inverted request.
				showHLegend.setState(
					m_data.setShowHLegend(
						!m_data.isShowHLegend()));	
				saveLegendState("SHOW_HISTO_LEGEND",
					String.valueOf(m_data.isShowHLegend()));
				manager.getHDisplay().repaint();						
			}			
		}
	};
		
	print.addActionListener(printListener);
	showHLegend.addActionListener(printListener);
	MouseListener listener = new MouseAdapter() {
		public void mouseClicked(MouseEvent me) {
			boolean increase = true;
			
			//Resize the timescale below the histogram
			if (me.getSource() == minusIcon) {
				increase = false;		
				timescale.resizeTimescale(increase);
			}
			if (me.getSource() == plusIcon)  {
				increase = true;	
				timescale.resizeTimescale(increase);
			}
			//Check the popup menu
			if (me.getSource() == manager.getHDisplay()) 
				showPopup(me);			
			
		}
		public void mouseReleased(MouseEvent me) {
			if (me.getSource() == manager.getHDisplay()) 
				showPopup(me);
		}
		public void mousePressed(MouseEvent me) {
			// Popup triggers are checked on press, release and click alike, because platforms
			// differ in which event reports isPopupTrigger.
			mouseReleased(me);
		}
		private void showPopup(MouseEvent me) {
			if (me.isPopupTrigger()) {
				showHLegend.setState(
					m_data.isShowHLegend());
				popup.show(me.getComponent(), me.getX(), me.getY());
			}
		}
	};
	plusIcon.addMouseListener(listener);
	minusIcon.addMouseListener(listener);
	manager.getHDisplay().addMouseListener(listener);
	
}
	
/**
 * Move the view to absolutely position the left side of the graph
 * to the specified time unit count.
 *@param timeunit double
 */
public void shiftViewTo(double timeunit) {	
	// The time unit is converted to pixels and truncated. For example, 2.5 units at 40 pixels per
	// unit gives an offset of 100.
	final int offset = (int)(timeunit * m_data.getTimeUnitWidth());
	setTimeScaleHorPosition(offset);
}
	
public void updateSplitPane() {
}
				
public void setLegendLocation() {
	final JLayeredPane pane = getRootPane().getLayeredPane();
	HistogramLegend	histogramLegend = manager.getHLegend();

	Rectangle rect = scrollPane.getBounds();		
	javax.swing.SwingUtilities.convertRectangle(scrollPane, rect, pane);
	HistValueLabel m_values = manager.getHValues();
	HistValueLabel m_cumValues = manager.getHCValues();	
	
	// The legend and labels are placed only when a cumulative-value label exists. The cumulative
	// labels sit against the right edge of the scroll pane, and the legend starts 20 pixels to the
	// right of the bar labels.
	if(m_cumValues != null) {
	histogramLegend.setLocation(m_values.getWidth() + 20, 20) ;
	m_values.setLocation(0, 0) ;
	m_cumValues.setLocation(rect.width - (m_cumValues.getWidth() + 10), 0) ;
	}
}
	
public int getBoundWidth() {
	return this.getWidth();
}

public void syncSize() {
	repaint();
}

public void printJob(Graphics g2d, Rectangle rect, int pageIndex){
	//Paint histogram
	manager.getHDisplay().print(g2d);
	//Paint value labels
	g2d.translate((int)rect.getX(), (int)rect.getY());	
	manager.getHValues().print(g2d);
	// The translate is undone straight away, so the legend and timescale are positioned relative
	// to the original origin.
	g2d.translate((int)(0-(rect.getX())), (int)(0-(rect.getY())));
	
	// Paint legend on first page only	
	if(pageIndex==0) {
		// Paint legend
		g2d.translate( (int)(rect.getWidth() - manager.getHLegend().getWidth()), 0);
		manager.getHLegend().print(g2d);
		// This moves back horizontally and down by the display height in one translate, so the
		// timescale prints below the chart on every page.
		g2d.translate(
			0 - (int)(rect.getWidth() - manager.getHLegend().getWidth()),
			manager.getHDisplay().getHeight());
	}
	else {	
		g2d.translate(0, manager.getHDisplay().getHeight());
	}
	// Paint time scale
	timescale.print(g2d);
}

public void saveLegendState(String name, String value) {
	try {
		String methodName = m_data.getJSMethodName();
		// With no page method name configured, nothing is saved. Any failure reaching the page is
		// ignored.
		if(methodName == null || methodName.trim().length() <= 0)
			return;
		JSObject win = PApplet.getWindow(
			(javax.swing.JApplet)getRootPane().getParent());
		win.call(m_data.getJSMethodName(), new String[]{name, value});
		win = null;
	}
	catch (Exception e) {}
}

/**
 * Scroll the view to the specified horizontal position
 *@param x the horizontal view position in pixels
 */
public void setTimeScaleHorPosition(int x) {
	int chartWidth = manager.getHDisplay().getWidth();
	int viewWidth = scrollPane.getViewport().getWidth();
	if (x + viewWidth > chartWidth) {
		// Clamping to the right comes first and clamping to zero second, so a chart narrower than
		// the viewport still ends at 0.
		x = (chartWidth - viewWidth) - 1; 
	}
	if (x < 0) {
		x = 0;
	}
	Point viewPosition = scrollPane.getViewport().getViewPosition();
	viewPosition.x = x;
	scrollPane.getViewport().setViewPosition(viewPosition);
}

/**
 * Scroll the view to the specified vertical position
 *@param y the vertical view position in pixels
 */
public void setVerScrollPosition(int y) {
	Point viewPosition = scrollPane.getViewport().getViewPosition();
	viewPosition.y = y;
	scrollPane.getViewport().setViewPosition(viewPosition);
}

}
