/*
 * Lays out a Gantt display above a histogram display in a vertical split, each with its own
 * timescale. Both sit inside one horizontally scrolling pane, with a separate vertical scrollbar
 * and zoom icons on the right. The Gantt scroll pane shows no scrollbars: the custom scrollbar's
 * value is copied into that viewport's y position, and updateScrollBar rebuilds the bar's range
 * from the viewport after resizes. Horizontal position, vertical position and timescale density
 * are reported to the page through JSHelper after user actions. setTimeScaleHorPosition and
 * setVerScrollPosition set those positions directly. updateView has to run before addListeners,
 * because the listeners attach to components that updateView creates.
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

import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * Acts as the container of GDisplay, HDisplay, and their corresponding TimeScales
 */
public class GanttHistView extends ViewRoot implements TimescaleBounder
{
    private static final long serialVersionUID = -6825684627416254284L;

    HOGSManager manager;
    private JPanel buttonPanel1;
    private JScrollBar scrollBar;
    JScrollPane ganttScrollPane;
    JScrollPane horizontalScrollPane;
    private JSplitPane splitPane;
    private JSplitPane splitPane1;
    private LowerTimescale timescale2;
    PlusMinusIcon minusIcon;
    PlusMinusIcon plusIcon;
    /**
     * Created lazily from the Gantt viewport on the first scrollbar adjustment. After that only
     * its y is updated, so its x keeps the value read at that first adjustment.
     */
    Point scrollPosition;

    private ScrollablePanel panel1;
    private ScrollablePanel panel2;
    private ScrollablePanel panel3;
    private ScrollablePanel panel5;
    ScrollablePanel contentPanel;
    TimescaleDisplay timescale;

    /**
     * Constructor
     * @param data
     * @param mgr
     */
    public GanttHistView(SpreadData data, HOGSManager mgr)
    {
        super(data);
        manager = mgr;
        // The constructor builds the components first and then wires listeners to them.
        updateView();
        addListeners();
    }

    /**
     * Builds the view
     *
     */
    public void updateView()
    {
        // Clears earlier children so each call rebuilds the whole layout.
        removeAll();
        contentPanel = new ScrollablePanel(true, false);
        contentPanel.setLayout(new BorderLayout(0, 0));

        timescale = manager.createNewTimescale();
        panel1 = new ScrollablePanel(true, false);
        panel1.setLayout(new BorderLayout(0, 0));
        panel1.add(timescale, BorderLayout.NORTH);
        // Both scrollbars are suppressed here. Vertical movement comes from scrollBar, and
        // horizontal movement comes from the outer horizontalScrollPane, so the Gantt display
        // scrolls together with its timescale and the histogram.
        ganttScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        ganttScrollPane.setViewportView(manager.getGDisplay());
        ganttScrollPane.setBorder(null);
        panel1.add(ganttScrollPane, BorderLayout.CENTER);
        splitPane1 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane1.setDividerSize(5);
        splitPane1.setTopComponent(panel1);

        timescale2 = manager.createNewLowerTimescale();
        panel2 = new ScrollablePanel(true, false);
        panel2.setLayout(new BorderLayout(0, 0));
        panel2.add(manager.getHDisplay(), BorderLayout.CENTER);
        panel2.add(timescale2, BorderLayout.SOUTH);

        splitPane1.setBottomComponent(panel2);
        // Each timescale notifies both displays and the other timescale, so a change made on
        // either ruler reaches everything.
        timescale.addTimescaleListener(manager.getGDisplay());
        timescale2.addTimescaleListener(manager.getGDisplay());
        timescale.addTimescaleListener(manager.getHDisplay());
        timescale2.addTimescaleListener(manager.getHDisplay());
        timescale.addTimescaleListener(timescale2);
        timescale2.addTimescaleListener(timescale);
        contentPanel.add(splitPane1, BorderLayout.CENTER);
        horizontalScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        horizontalScrollPane.setViewportView(contentPanel);
        horizontalScrollPane.setBorder(null);
        // The histogram display is given both scroll panes.
        manager.getHDisplay().setSPane(horizontalScrollPane);
        manager.getHDisplay().setGPane(ganttScrollPane);
        panel3 = new ScrollablePanel();
        // With a null layout, buttonPanel1 and scrollBar are placed only by the setBounds calls in
        // updateScrollBar.
        panel3.setLayout(null);
        buttonPanel1 = new JPanel();
        buttonPanel1.setLayout(new GridLayout(2, 1));
        buttonPanel1.setPreferredSize(new Dimension(0, m_data.getTimeScaleHeight()));
        plusIcon = new PlusMinusIcon(m_data.getPlusIconURL());
        minusIcon = new PlusMinusIcon(m_data.getMinusIconURL());
        buttonPanel1.add(plusIcon);
        buttonPanel1.add(minusIcon);
        panel3.add(buttonPanel1);
        int ganttHeight = m_data.getGanttHeight();

        // The maximum falls back to 100 when the Gantt height is not positive; updateScrollBar
        // later replaces the range with the viewport's own sizes.
        scrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 10, 0, (ganttHeight > 0) ? ganttHeight : 100);
        // The column is as wide as the scrollbar; its height comes from the BorderLayout.
        panel3.setPreferredSize(new Dimension(scrollBar.getPreferredSize().width, 0));
        panel3.add(scrollBar);
        panel5 = new ScrollablePanel();
        panel5.setLayout(new BorderLayout(0, 0));
        panel5.add(horizontalScrollPane, BorderLayout.CENTER);
        panel5.add(panel3, BorderLayout.EAST);
        setLayout(new BorderLayout());
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setRightComponent(panel5);
        splitPane.setDividerSize(1);
        add(splitPane, BorderLayout.CENTER);

        horizontalScrollPane.getHorizontalScrollBar().addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent evt)
            {
                // The horizontal offset is reported once per mouse release rather than on every
                // scroll step.
                JSHelper.callDefaultJSMethod("HPOS", String.valueOf(horizontalScrollPane.getViewport().getViewPosition().x));
            }
        });
    }

    /**
     * Adds listeners to the class
     *
     */
    public void addListeners()
    {
        addComponentListener(manager.getHRListener());
        panel2.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent ce)
            {
                // Resizing the histogram pane moves the legends and resyncs the vertical scrollbar
                // with the new viewport size.
                setLegendLocation();
                manager.getHDisplay().revalidate();
                manager.getHDisplay().repaint();
                updateScrollBar();
            }

        });

        TimescaleAdapter adapter = new TimescaleAdapter()
        {
            // Integer.MIN_VALUE marks that no drag is in progress.
            private int lastDragAmt = Integer.MIN_VALUE;

            public void timescaleDragged(TimescaleEvent te)
            {
                // The value of the drag is backwards
                int value = te.getValue();
                value *= -1;

                if (lastDragAmt != Integer.MIN_VALUE)
                {
                    // Each event adds the previously applied amount. For negated values 5 then 3,
                    // the view first shifts by 5 and then by 8, and lastDragAmt becomes 8.
                    value += lastDragAmt;
                }

                // Update the position with the width change
                int width = m_data.getGraphWidth();
                Point viewPosition = horizontalScrollPane.getViewport().getViewPosition();

                viewPosition.x += value;

                if (viewPosition.x < 0)
                {
                    viewPosition.x = 0;
                }

                // Keeps the view inside the graph. For width 1000, visible width 400 and x 700, x
                // becomes 1000-400+1 = 601.
                if ((viewPosition.x + horizontalScrollPane.getViewport().getVisibleRect().width) > width)
                {
                    viewPosition.x = width - horizontalScrollPane.getViewport().getVisibleRect().width + 1;
                }

                horizontalScrollPane.getViewport().setViewPosition(viewPosition);

                lastDragAmt = value;

            }

            public void dragComplete(TimescaleEvent te)
            {
                // Clears the accumulated amount so the next drag starts fresh before the final
                // position is reported.
                lastDragAmt = Integer.MIN_VALUE;

                JSHelper.callDefaultJSMethod("HPOS", String.valueOf(horizontalScrollPane.getViewport().getViewPosition().x));
            }

            public void changeComplete(TimescaleEvent te)
            {
                // After a zoom, the content panel takes the new graph width and keeps its current
                // height, so the horizontal scroll range follows.
                contentPanel.setPreferredSize(new Dimension(m_data.getGraphWidth(), contentPanel.getHeight()));
                contentPanel.revalidate();

                JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(m_data.getTimeUnitWidth()));
                contentPanel.repaint();
            }
        };

        timescale.addTimescaleListener(adapter);
        timescale2.addTimescaleListener(adapter);
        scrollBar.addAdjustmentListener(new AdjustmentListener()
        {
            public void adjustmentValueChanged(AdjustmentEvent ae)
            {
                if (scrollPosition == null)
                {
                    scrollPosition = ganttScrollPane.getViewport().getViewPosition();
                }
                // Only y follows the scrollbar; x stays at the cached value.
                scrollPosition.y = ae.getValue();
                ganttScrollPane.getViewport().setViewPosition(scrollPosition);
            }
        });

        scrollBar.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent evt)
            {
                JSHelper.callDefaultJSMethod("GANTT_VPOS", String.valueOf(ganttScrollPane.getViewport().getViewPosition().y));
            }
        });

        addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent ce)
            {
                updateScrollBar();
                // Every resize of the view also resets both dividers through updateSplitPane.
                updateSplitPane();
            }
        });

        manager.getGDisplay().addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent ce)
            {
                updateScrollBar();
            }
        });

        final JPopupMenu popup = new JPopupMenu();
        final JMenuItem print = new JMenuItem(m_data.getPrintLabel());
        popup.add(print);
        final JCheckBoxMenuItem showGLegend = new JCheckBoxMenuItem(m_data.getShowGLegendLabel());
        showGLegend.setState(m_data.isShowGLegend());
        popup.add(showGLegend);
        final JCheckBoxMenuItem showHLegend = new JCheckBoxMenuItem(m_data.getShowHLegendLabel());
        showHLegend.setState(m_data.isShowHLegend());
        popup.add(showHLegend);

        // finish the pop up menu
        ActionListener printListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (e.getSource() == print)
                {
                    // The cast expects this view's root pane to sit directly in a HOGSApplet.
                    HOGSApplet appObj = (HOGSApplet) getRootPane().getParent();
                    appObj.invokePrint();
                }
                if (e.getSource() == showGLegend)
                {
                    // The toggled value returned by the setter drives the checkbox. The new state
                    // is then saved to the page and the display is repainted.
                    showGLegend.setState(m_data.setShowGLegend(!m_data.isShowGLegend()));
                    saveLegendState("SHOW_GANTT_LEGEND", String.valueOf(m_data.isShowGLegend()));
                    manager.getGDisplay().repaint();
                }
                if (e.getSource() == showHLegend)
                {
                    showHLegend.setState(m_data.setShowHLegend(!m_data.isShowHLegend()));
                    saveLegendState("SHOW_HISTO_LEGEND", String.valueOf(m_data.isShowHLegend()));
                    manager.getHDisplay().repaint();
                }
            }
        };

        print.addActionListener(printListener);
        showGLegend.addActionListener(printListener);
        showHLegend.addActionListener(printListener);

        MouseListener listener = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent me)
            {
                boolean increase = true;

                // Zooming goes through the upper timescale only; its registered listeners pass the
                // change on to the other ruler and the displays.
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

                if (me.getSource() == manager.getGDisplay() || me.getSource() == manager.getHDisplay())
                {
                    showPopup(me);
                }
            }

            public void mouseReleased(MouseEvent me)
            {
                if (me.getSource() == manager.getGDisplay() || me.getSource() == manager.getHDisplay())
                {
                    showPopup(me);
                }
            }

            // Presses, releases and clicks on either display all go through showPopup, so the menu
            // opens on whichever event isPopupTrigger accepts.
            public void mousePressed(MouseEvent me)
            {
                mouseReleased(me);
            }

            private void showPopup(MouseEvent me)
            {
                if (me.isPopupTrigger())
                {
                    // The check states are refreshed from the data each time, so the menu shows
                    // the current legend visibility.
                    showGLegend.setState(m_data.isShowGLegend());
                    showHLegend.setState(m_data.isShowHLegend());
                    popup.show(me.getComponent(), me.getX(), me.getY());
                }
            }

        };

        plusIcon.addMouseListener(listener);
        minusIcon.addMouseListener(listener);
        manager.getGDisplay().addMouseListener(listener);
        manager.getHDisplay().addMouseListener(listener);
    }

    /**
     * Updates the main scrollbar.
     *
     */
    public void updateScrollBar()
    {
        Dimension gantt = new Dimension(m_data.getGraphWidth(), m_data.getGanttHeight());
        Rectangle viewport = ganttScrollPane.getViewport().getVisibleRect();
        int top = m_data.getTimeScaleHeight();
        int height = viewport.height;

        // The scrollbar starts below the button panel, at the timescale height, and is as tall as
        // the visible Gantt viewport.
        scrollBar.setBounds(0, top, scrollBar.getPreferredSize().width, height);
        buttonPanel1.setBounds(0, 0, panel3.getWidth(), top);
        // The bar is disabled when the whole Gantt height fits; its old values are left in place.
        if (gantt.height <= viewport.height)
        {
            if (scrollBar.isEnabled())
            {
                scrollBar.setEnabled(false);
            }
        }
        else
        {
            if (!scrollBar.isEnabled())
            {
                scrollBar.setEnabled(true);
            }
            Dimension extentSize = ganttScrollPane.getViewport().getExtentSize();
            Dimension viewSize = ganttScrollPane.getViewport().getViewSize();
            Point viewPosition = ganttScrollPane.getViewport().getViewPosition();
            int extent = extentSize.height;
            int max = viewSize.height;
            // Clamps the position into 0..max-extent. For a view height of 800, an extent of 300
            // and y 600, the value is 500. When max is smaller than extent, the value is 0.
            int value = Math.max(0, Math.min(viewPosition.y, max - extent));

            scrollBar.setValues(value, extent, 0, max);
        }

        panel3.revalidate();
        panel3.repaint();
    }

    /**
     * Shifts the view horizontally so no white space is exposed.
     * @param timeunit
     */
    public void shiftViewTo(double timeunit)
    {
        // Converts time units to pixels, truncating the result: 2.5 units at 40 px give 100. The
        // view only moves right, to uncover that offset; it is never moved left.
        int offset = (int) (timeunit * m_data.getTimeUnitWidth());
        Point viewPosition = horizontalScrollPane.getViewport().getViewPosition();

        if (viewPosition.x < offset)
        {
            viewPosition.x = offset;
            horizontalScrollPane.getViewport().setViewPosition(viewPosition);
        }
    }

    /**
     * Updates the divider size.
     *
     */
    public void updateSplitPane()
    {
        // A divider at 0 collapses the left side of the horizontal split, and the Gantt/histogram
        // split is set to half.
        splitPane.setDividerLocation(0);
        splitPane1.setDividerLocation(0.5);
    }

    /**
     * Sets the location of the legends in the histogram pane
     *
     */
    public void setLegendLocation()
    {
        int iLegendVOffset = 10;
        int iLegendHOffset = 10;
        int timescaleHeight = m_data.getTimeScaleHeight();
        Dimension viewSize = getSize();
        JLayeredPane pane = getRootPane().getLayeredPane();
        GanttLegend ganttLegend = manager.getGLegend();
        HistogramLegend histogramLegend = manager.getHLegend();

        // Nothing is sized or moved until both this view and the layered pane are showing.
        if (isShowing() && pane.isShowing())
        {
            // set the gantt legend location based on the gantt pane and the size
            int divider = splitPane1.getDividerLocation();
            Rectangle rect = getBounds();

            // The rectangle is cut to the Gantt area above the divider and converted into
            // layered-pane coordinates.
            rect.height = divider;
            rect = SwingUtilities.convertRectangle(this, rect, pane);
            int x = 0;
            int y = 0;

            // The legend is shown only if the Gantt area below the timescale fits it plus the
            // offset. For divider 200, timescale 40 and legend height 100, 160 > 110, so it shows
            // with its bottom 10 px above the area's bottom.
            if ((divider - timescaleHeight) > (ganttLegend.getHeight() + iLegendVOffset))
            {
                ganttLegend.setVisible(true);

                // Negative stored sizes fall back to 10 px.
                if (ganttLegend.m_iWidth < 0)
                {
                    ganttLegend.m_iWidth = 10;
                }

                if (ganttLegend.m_iHeight < 0)
                {
                    ganttLegend.m_iHeight = 10;
                }

                ganttLegend.setSize(ganttLegend.m_iWidth, ganttLegend.m_iHeight);
                y = (rect.y + rect.height) - ganttLegend.getHeight() - iLegendVOffset;
            }
            else
            {
                ganttLegend.setVisible(false);
            }

            // Unless the view is at least 30 px wider than the legend, the legend is squeezed to
            // the view width and placed at x 1.
            if ((viewSize.width - 30) >= ganttLegend.getWidth())
            {
                x = 2 * iLegendHOffset;
            }
            else
            {
                x = 1;
                ganttLegend.setSize((Math.max(viewSize.width, 0)), ganttLegend.getHeight());
            }

            ganttLegend.setLocation(x, y);

            // handle histogram and cummalitive values
            HistValueLabel values = manager.getHValues();
            HistValueLabel cumValues = manager.getHCValues();

            rect = getBounds();
            rect.y = divider + splitPane1.getDividerSize();
            rect.height = splitPane1.getBottomComponent().getHeight();
            // The converted rectangle is not assigned here, so rect stays in this view's
            // coordinates for the checks below.
            SwingUtilities.convertRectangle(this, rect, pane);
            histogramLegend.setSize(histogramLegend.m_iWidth, histogramLegend.m_iHeight);

            if ((rect.height - timescaleHeight) > (histogramLegend.getHeight() + iLegendVOffset))
            {
                histogramLegend.setVisible(true);
                // When the histogram legend is hidden, y keeps the value left from the Gantt
                // legend step.
                y = divider + 2 * iLegendVOffset;
            }
            else
            {
                histogramLegend.setVisible(false);
            }

            if ((viewSize.width - 30) >= histogramLegend.getWidth())
            {
                x = 2 * iLegendHOffset;
            }
            else
            {
                x = 1;
                histogramLegend.setSize((Math.max(viewSize.width, 0)), histogramLegend.getHeight());
            }

            // The value label sits at the top left of the histogram, and the histogram legend
            // follows to its right. The cumulative label is aligned 20 px in from the right edge.
            values.setLocation(10, divider + splitPane1.getDividerSize());
            histogramLegend.setLocation((values.getWidth() + x), y);
            cumValues.setLocation((rect.width - (cumValues.getWidth() + 20)), (divider + splitPane1.getDividerSize()) + 1);
        }
    }

    /**
     * Returns the width of the bound, i.e. for the timescale to bound under it.
     */
    public int getBoundWidth()
    {
        // The timescale is bounded by this view's current width.
        return getWidth();
    }

    /**
     * Lets the bounding panel know that its size has been updated.
     */
    public void syncSize()
    {
        repaint();
    }

    /**
     * Get the GanttHistView height.
     * @return int
     */
    public int getGanttHistHeight()
    {
        // Adds the Gantt data height to the current on-screen height of the histogram pane.
        return (m_data.getGanttHeight() + splitPane1.getBottomComponent().getHeight());
    }

    /**
     * Get the GanttHistView width.
     * @return int
     */
    public int getGanttHistWidth()
    {
        return m_data.getGraphWidth();
    }

    /**
     * Prepares the Gantt chart and Histogram to be printed.
     * @param g2d
     * @param rect
     * @param pageIndex
     */
    public void printJob(Graphics g2d, Rectangle rect, int pageIndex)
    {
        int histStartHeight = 0;

        // The histogram starts at whichever is lower on the page, the Gantt height or the divider.
        if (m_data.getGanttHeight() < splitPane1.getDividerLocation())
        {
            histStartHeight = splitPane1.getDividerLocation();
        }
        else
        {
            histStartHeight = m_data.getGanttHeight();
        }

        // All translations below add up on g2d, so each one is relative to the previous origin.
        timescale.print(g2d);
        // shift the graphics vertically to accommodate the timescale.
        g2d.translate(0, timescale.getHeight());
        manager.getGDisplay().print(g2d);

        // Legends are printed only on the first page, right-aligned within rect.
        if (pageIndex == 0)
        {
            // shift the graphics horizontally to accommodate the legend.
            g2d.translate((int) (rect.getWidth() - manager.getGLegend().getWidth()), 0);
            manager.getGLegend().print(g2d);
            // move the graphics back to the starting point.
            g2d.translate(0 - (int) (rect.getWidth() - manager.getGLegend().getWidth()), 0);
        }

        // move the graphics to the starting position of the histogram.
        g2d.translate(0, histStartHeight);
        panel2.print(g2d);
        // move the graphics to the starting position of histogram value labels
        g2d.translate((int) rect.getX(), (int) rect.getY());
        manager.getHValues().print(g2d);

        if (pageIndex == 0)
        {
            // shift the graphics horizontally to accommodate the legend.
            g2d.translate((int) (rect.getWidth() - manager.getHLegend().getWidth()), 0);
            manager.getHLegend().print(g2d);
        }
    }

    /**
     * Save the legend visibility state
     */
    public void saveLegendState(String name, String value)
    {
        try
        {
            String methodName = m_data.getJSMethodName();

            // The page is called only when a method name is configured. Any exception is
            // swallowed, so a failed save never blocks the legend toggle.
            if (methodName != null && methodName.trim().length() > 0)
            {
                JSObject win = PApplet.getWindow((JApplet) getRootPane().getParent());

                win.call(m_data.getJSMethodName(), new Object[] { name, value });
                win = null;
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Set the timescale offset
     * @param x
     */
    public void setTimeScaleHorPosition(int x)
    {
        Point viewPosition = horizontalScrollPane.getViewport().getViewPosition();

        viewPosition.x = x;
        // The x position is applied as given, without clamping to the graph width.
        horizontalScrollPane.getViewport().setViewPosition(viewPosition);
    }

    /**
     * Set the vertical scroll position
     * @param y
     */
    public void setVerScrollPosition(int y)
    {
        Point viewPosition = ganttScrollPane.getViewport().getViewPosition();

        viewPosition.y = y;
        ganttScrollPane.getViewport().setViewPosition(viewPosition);

        Dimension extentSize = ganttScrollPane.getViewport().getExtentSize();
        Dimension viewSize = ganttScrollPane.getViewport().getViewSize();
        int extent = extentSize.height;
        int max = viewSize.height;
        // The scrollbar is resynced with the same clamp as updateScrollBar so its thumb matches
        // the new position.
        int value = Math.max(0, Math.min(viewPosition.y, max - extent));

        scrollBar.setValues(value, extent, 0, max);
    }
}
