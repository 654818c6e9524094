/*
 * Shows the Gantt chart in a scroll pane, with a timescale as the column header and plus/minus
 * zoom icons in the upper-right corner. The constructor calls updateView to build the components
 * and then addListeners to wire them. The two methods share the timescale, scrollPane, icon and
 * listener fields. Later calls to updateView rebuild every component and re-attach the stored
 * listeners. Scroll positions, timescale density and legend visibility are pushed out to page
 * JavaScript as strings. The class also offers positioning, legend placement and printing for the
 * hosting applet.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.BorderLayout;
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

import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

public class GanttView extends ViewRoot implements TimescaleBounder {
	private static final long serialVersionUID = -8626217145978355222L;

	HOGSManager hogsManager;
    JScrollPane scrollPane;
    PlusMinusIcon minusIcon;
    PlusMinusIcon plusIcon;
    TimescaleDisplay timescale;
    /**
     * Shared mouse listener for both icons and the Gantt display; it stays null until addListeners
     * runs, so the first updateView call attaches nothing.
     */
    MouseListener iconListener;
    /**
     * Kept so that updateView can attach it to each newly created timescale.
     */
    TimescaleAdapter timescaleDragListener;
    
    public GanttView(SpreadData data, HOGSManager mgr) {
        super(data);
        hogsManager = mgr;
        updateView();
        addListeners();
    }
    
    public void updateView() {
        removeAll();
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridLayout(2,1));
        plusIcon = new PlusMinusIcon(m_data.getPlusIconURL());
        minusIcon = new PlusMinusIcon(m_data.getMinusIconURL());
        buttonPanel.add(plusIcon);
        buttonPanel.add(minusIcon);
        
        scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportView(hogsManager.getGDisplay()); 
        timescale = hogsManager.createNewTimescale();
        timescale.addTimescaleListener(hogsManager.getGDisplay());
        // Both checks are false on the constructor's first call; on later rebuilds the new
        // timescale and icons get the listeners that were created earlier.
        if (timescaleDragListener != null)
            timescale.addTimescaleListener(timescaleDragListener);
        if (iconListener != null) {
            plusIcon.addMouseListener(iconListener);
            minusIcon.addMouseListener(iconListener);
        }
        scrollPane.setColumnHeaderView(timescale);
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, buttonPanel);
        
        this.setLayout(new BorderLayout(0, 0));
        this.add(scrollPane, BorderLayout.CENTER);
        
        // The viewport x is sent as a decimal string when the mouse is released on the scroll bar,
        // not on every scroll step.
        scrollPane.getHorizontalScrollBar().addMouseListener(new MouseAdapter(){
        	public void mouseReleased(MouseEvent evt){
        		//set the horizontal slider position and save to user prefs
	        	JSHelper.callDefaultJSMethod("HPOS", scrollPane.getViewport().getViewPosition().x + "");
        	}
        });       
        
        scrollPane.getVerticalScrollBar().addMouseListener(new MouseAdapter(){
        	public void mouseReleased(MouseEvent evt){
            	//save the vertical scroll position
	        	JSHelper.callDefaultJSMethod("GANTT_VPOS", scrollPane.getViewport().getViewPosition().y + "");
        	}
       	});
        
    }
    
    public void addListeners() {
        this.addComponentListener(hogsManager.getHRListener());
        
        timescaleDragListener = new TimescaleAdapter(){
            
            // Integer.MIN_VALUE marks that no drag step has been applied yet in the current drag;
            // dragComplete resets it.
            private int lastDragAmt = Integer.MIN_VALUE;
            
            @Override
            public void timescaleDragged(TimescaleEvent te) {
                int value = te.getValue();
                // The drag amount is negated and then added to the previous step's applied amount.
                // For example, values 5 and then 3 move the view by -5 and then by -8.
                value *= -1;
                if (lastDragAmt != Integer.MIN_VALUE) {
                    value += lastDragAmt;
                }
                int width = m_data.getGraphWidth();
                Point viewPosition = scrollPane.getViewport().getViewPosition();
                viewPosition.x += value;
                
                // Clamps to the graph. With a graph width of 1000, a visible width of 300 and x =
                // 750, the end 1050 exceeds 1000, so x becomes 1000 - 300 + 1 = 701.
                if (viewPosition.x < 0)
                    viewPosition.x = 0;
                if (viewPosition.x + scrollPane.getViewport().getVisibleRect().width > width)
                    viewPosition.x = width - scrollPane.getViewport().getVisibleRect().width + 1;
            
                scrollPane.getViewport().setViewPosition(viewPosition);
                lastDragAmt = value;
            }

            @Override
            public void dragComplete(TimescaleEvent te) {
                lastDragAmt = Integer.MIN_VALUE;
                //set the horizontal slider position and save to user prefs
                JSHelper.callDefaultJSMethod("HPOS", scrollPane.getViewport().getViewPosition().x + "");
            }

            @Override
            public void changeComplete(TimescaleEvent te) {
            	// Reads the timescale field, which always holds the timescale built by the latest
            	// updateView.
            	timescale.revalidate();
            	//save the time scale 'time density' value
            	JSHelper.callDefaultJSMethod("TSDENSITY", m_data.getTimeUnitWidth() + "");
            }};
        timescale.addTimescaleListener(timescaleDragListener);
        
        hogsManager.getGDisplay().addComponentListener(new ComponentAdapter(){

			@Override
            public void componentResized(ComponentEvent ce) {
                hogsManager.getGDisplay().revalidate();
            }});
        
        // Context menu offering Print and a Gantt legend visibility toggle; both items share one
        // ActionListener that tells them apart by event source.
        final JPopupMenu popup = new JPopupMenu();
        final JMenuItem print = new JMenuItem(m_data.getPrintLabel());
        popup.add(print);
        final JCheckBoxMenuItem showGLegend = new JCheckBoxMenuItem(m_data.getShowGLegendLabel());
        showGLegend.setState(m_data.isShowGLegend());
        popup.add(showGLegend);
        
        ActionListener printListener = new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == print){
                    // The root pane's parent must be a HOGSApplet, otherwise this cast throws
                    // ClassCastException.
                    HOGSApplet appObj = (HOGSApplet)getRootPane().getParent();
                    appObj.invokePrint();
                }
                if (e.getSource() == showGLegend){
                    // The return value of setShowGLegend becomes the checkbox state. The value is
                    // then saved through page JavaScript and the chart repainted so the legend
                    // appears or disappears.
                    showGLegend.setState(m_data.setShowGLegend(!m_data.isShowGLegend()));
                    saveLegendState("SHOW_GANTT_LEGEND", m_data.isShowGLegend()+ "");
                    hogsManager.getGDisplay().repaint();
                }
            }

          
        };
        
        print.addActionListener(printListener);
        showGLegend.addActionListener(printListener);
        MouseListener listener = new MouseAdapter(){
            
            // Popups are shown only for events from the Gantt display, not from the icons that
            // share this listener.
            public void mouseReleased(MouseEvent me) {
                if (me.getSource() == hogsManager.getGDisplay()){
                    showPopup(me);
                }
            }

            // Whether isPopupTrigger is set on press or on release depends on the platform, so
            // both events route to showPopup.
            public void mousePressed(MouseEvent me) {
                mouseReleased(me);
            }

            public void mouseClicked(MouseEvent me) {
                // The minus icon shrinks the timescale and the plus icon enlarges it; revalidate
                // lets the layout pick up the new size.
                boolean increase = true;
                if (me.getSource() == minusIcon) {
                    increase = false;
                    timescale.resizeTimescale(increase);
                    timescale.revalidate();
                }
                if (me.getSource() == plusIcon) {
                    timescale.resizeTimescale(increase);
                    timescale.revalidate();
                }
                if (me.getSource() == hogsManager.getGDisplay()){
                    showPopup(me);
                }
            }
            
            // The checkbox is resynced from the data before showing, in case the legend state was
            // changed elsewhere.
            private void showPopup(MouseEvent me){
                if (me.isPopupTrigger()) {
                    showGLegend.setState(m_data.isShowGLegend());
                    popup.show(me.getComponent(), me.getX(), me.getY());
                }              
            }
        };
        plusIcon.addMouseListener(listener);
        minusIcon.addMouseListener(listener);
        hogsManager.getGDisplay().addMouseListener(listener);
        iconListener = listener;
    }
    
    public void shiftViewTo(double timeunit) {
        // The fraction is truncated to whole pixels, e.g. 2.5 units × 40 px per unit = 100.
        int offset = (int)(timeunit * m_data.getTimeUnitWidth());
        setTimeScaleHorPosition(offset);
    }

	public void setLegendLocation() {
		JLayeredPane pane = this.getRootPane().getLayeredPane();
		GanttLegend ganttLegend = hogsManager.getGLegend();
		Rectangle rect = scrollPane.getBounds();
		JScrollBar scrollBar = scrollPane.getHorizontalScrollBar();
		// With no horizontal scroll bar, the legend sits flush against the bottom of the scroll
		// pane instead of 10 px above the bar.
		int scrollBarHeight = 0;
		if(scrollBar != null)
			scrollBarHeight = scrollBar.getHeight() + 10;

		// Puts the scroll pane bounds into layered-pane coordinates. The legend goes at x = 10 and
		// is bottom-aligned above the scroll bar, e.g. y = 20 + 400 - (16 + 10) - 50 = 344.
		rect = SwingUtilities.convertRectangle(this, rect, pane);
		ganttLegend.setLocation(10,
				rect.y + rect.height - scrollBarHeight - ganttLegend.getHeight());
	}
    
	/**
	 * Prints the timescale, then shifts down by its height and prints the chart below it. These
	 * translations are applied to the passed Graphics and stay in effect after return.
	 */
	public void printJob(Graphics g2d, Rectangle rect, int pageIndex){
	    timescale.print(g2d);
	    g2d.translate(0, m_data.getTimeScaleHeight());
	    hogsManager.getGDisplay().print(g2d);
        if (pageIndex == 0) {
            // The legend is printed only on the first page, in the bottom-right corner of the
            // chart area within the given page width.
            g2d.translate((int)(rect.getWidth() - hogsManager.getGLegend().getWidth()),
                    hogsManager.getGDisplay().getHeight() - hogsManager.getGLegend().getHeight());
            hogsManager.getGLegend().print(g2d);
        }
	}

	@Override
	public int getBoundWidth() {
		return getWidth();
	}

	@Override
	public void syncSize() {
		repaint();
	}
	
	public void saveLegendState(String name, String value) {
        try {
            String methodName = m_data.getJSMethodName();
            // Skips the call when no JavaScript method name is configured or the name is blank;
            // any failure in the call is swallowed.
            if(methodName != null && methodName.trim().length() > 0){
            	JSObject win = PApplet.getWindow((JApplet) getRootPane()
            			.getParent());
            	// The configured page function receives the setting name and its string value,
            	// e.g. SHOW_GANTT_LEGEND and true.
            	win.call(m_data.getJSMethodName(), name, value);
            	win = null;
            }
        }	catch (Exception e) {
        	//do nothing - cannot find the JS method
        }
	}
	
	public void setTimeScaleHorPosition(int x){
		Point viewPosition = scrollPane.getViewport().getViewPosition();
		// Only x is replaced and y is kept. Unlike dragging, no clamping is applied here.
		viewPosition.x = x;					
		scrollPane.getViewport().setViewPosition(viewPosition);
	}
	
	public void setVerScrollPosition(int y){
		Point viewPosition = scrollPane.getViewport().getViewPosition();
		viewPosition.y = y;					
		scrollPane.getViewport().setViewPosition(viewPosition);
	}
	
}
