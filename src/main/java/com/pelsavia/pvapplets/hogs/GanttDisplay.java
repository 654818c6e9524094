/*
 * Paints the Gantt chart area and turns mouse input into row expansion and tooltips. Painting and
 * hit testing walk the lists from getGanttBars the same way: the first list is skipped, each later
 * list holds one showing group's bars, and a running top grows by the group height after each
 * list. A bar's hit area sits at that top plus its configured offset. A click on a row or on a
 * summary bar's icon toggles the group's expansion, loads its data, notifies expansion listeners
 * and resizes the panel. Hovering over a bar shows its labels in a tooltip, and timescale events
 * repaint only once a change completes.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.common.util.EncodingUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.ToolTipManager;

public class GanttDisplay extends ScrollablePanel implements TimescaleListener
{
	private static final long serialVersionUID = 4282998121459902620L;
	public final static int CLICK_INTERVAL = 0;
	/**
	 * Smallest hit width in pixels given to an ordinary bar in ganttElementFromPoint, so a bar of
	 * near-zero duration can still be hovered.
	 */
	public final static float MIN_BAR_WIDTH = 4f;
	private final static float[] dash1 = { 2f };
	/**
	 * A single-value dash array gives equal 2 px on and 2 px off segments; drawDataDate uses this
	 * stroke for its line.
	 */
	private final static BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

	protected List<GroupExpansionListener> expansionListeners = new Vector<GroupExpansionListener>();
	protected List<GanttBarGroup> selectedBarGroups = new Vector<GanttBarGroup>();
	protected List<GroupSelectionListener> selectionListeners = new Vector<GroupSelectionListener>();
	SpreadData m_spreadData;


	public GanttDisplay(SpreadData data)
	{
		super();
		m_spreadData = data;
		setBackground(m_spreadData.getBgColor());

		GanttMouseListener listener = new GanttMouseListener();
		addMouseListener(listener);
		addMouseMotionListener(listener);
		// These delays are set on the shared ToolTipManager, so they apply to every tooltip in the
		// application, not just this panel.
		ToolTipManager.sharedInstance().setInitialDelay(1000);
		ToolTipManager.sharedInstance().setReshowDelay(1000);
		// Any non-null text registers the panel with the tooltip manager; mouseMoved then replaces
		// it with a bar's details or clears it.
		setToolTipText("empty");
	}


	public Dimension getPreferredSize()
	{
		// The size is recomputed from the spread data on each call, so it follows the number of
		// showing rows.
		return new Dimension(m_spreadData.getGraphWidth(), m_spreadData.getGanttHeight());
	}


	public void addSelectionListener(GroupSelectionListener gsl)
	{
		if (gsl != null) selectionListeners.add(gsl);
	}


	public void removeSelectionListener(GroupSelectionListener gsl)
	{
		if (gsl != null) selectionListeners.remove(gsl);
	}


	public void addExpansionListener(GroupExpansionListener gsl)
	{
		if (gsl != null) expansionListeners.add(gsl);
	}


	public void removeExpansionListener(GroupExpansionListener gsl)
	{
		if (gsl != null) expansionListeners.remove(gsl);
	}


	public void paintComponent(Graphics g)
	{
		// Layers are drawn back to front so grid lines and the data-date line sit under the bars;
		// on success the method returns before the fallback below.
		if (m_spreadData.hasGanttData()) {
			try {
				drawBackground(g);
				drawVerticalLines(g);
				drawHorizontalLines(g);
				drawDataDate(g);
				drawBars(g);
				return;
			} catch (Exception e) {
				// A failure while painting is printed, then the background fill below covers
				// whatever was partly drawn.
				System.out.println("exception: " + e.toString());
				e.printStackTrace();
			}
		}

		drawBackground(g);
	}


	public void drawBackground(Graphics g)
	{
		g.setColor(m_spreadData.getBgColor());
		g.fillRect(0, 0, getWidth(), getHeight());
	}


	public void drawDataDate(Graphics g)
	{
		drawDataDate(g, 0, getHeight());
	}


	public void drawDataDate(Graphics g, int top, int height)
	{
		float dataDate = m_spreadData.getGanttDataDate();

		// A NaN data date means none is set and no line is drawn; otherwise x is the date times
		// the unit width, so 12.5 units at 8 px gives x 100.
		if (!Float.isNaN(dataDate)) {
			Graphics2D g2d = (Graphics2D)g;
			// Stroke and color are saved and restored so later painting is neither dashed nor
			// blue.
			Stroke stroke = g2d.getStroke();
			Color color = g.getColor();
			int x = (int)(dataDate * m_spreadData.getTimeUnitWidth());

			g.setColor(Color.blue);
			g2d.setStroke(dashed);
			g.drawLine(x, top, x, top + height);
			g.setColor(color);
			g2d.setStroke(stroke);
		}
	}


	public void drawVerticalLines(Graphics g)
	{
		Color color = g.getColor();

		g.setColor(Color.lightGray);
		Iterator<TimescaleGroup> groups = m_spreadData.getTimescaleGroupElements();
		TimescaleGroup grp;
		int timeUnitWidth = m_spreadData.getTimeUnitWidth();

		while (groups.hasNext()) {
			grp = groups.next();
			// Only group lines that fall within the panel width are drawn in this overload; the
			// ranged overload draws every group.
			if ((int)(timeUnitWidth * grp.m_offset) < getWidth()) {
				g.drawLine((int)(timeUnitWidth * grp.m_offset), 0, (int)(timeUnitWidth * grp.m_offset), getHeight());
			}
		}

		g.setColor(color);
	}


	/**
	 * Draws every group line within the strip from top to top plus height, with no width check;
	 * updateGantt uses it to redraw a single row.
	 */
	public void drawVerticalLines(Graphics g, int top, int height)
	{
		Color color = g.getColor();

		g.setColor(Color.lightGray);
		Iterator<TimescaleGroup> groups = m_spreadData.getTimescaleGroupElements();
		TimescaleGroup grp;

		while (groups.hasNext()) {
			grp = groups.next();
			g.drawLine((int)(m_spreadData.getTimeUnitWidth() * grp.m_offset), top,
				(int)(m_spreadData.getTimeUnitWidth() * grp.m_offset), top + height);
		}

		g.setColor(color);
	}


	public void drawHorizontalLines(Graphics g)
	{
		g.setColor(Color.lightGray);

		// A grid line goes at every fifth row: with 12 showing rows of 20 px, lines fall at y 0,
		// 100 and 200. The light gray color stays set on the graphics afterwards.
		for (int i = 0; i < m_spreadData.getShowingBarGroupCount(); i += 5) {
			int lineY = i * m_spreadData.getBarGroupHeight();
			g.drawLine(0, lineY, getWidth(), lineY);
		}
	}


	public void drawBars(Graphics g)
	{
		Iterator<List<GanttElement>> bars = m_spreadData.getGanttBars();
		GanttElement bar;
		GanttBarGroup thisGroup;
		int barGroupHeight = 0;
		int top = 0;
		int timeWidth = m_spreadData.getTimeUnitWidth();
		bars.next();  // the root

		// All bars in one list are painted with the same row top; an empty list advances top by
		// the last height seen, which is zero before any bar.
		while (bars.hasNext()) {
			Iterator<GanttElement> group = bars.next().iterator();

			while (group.hasNext()) {
				bar = group.next();
				thisGroup = bar.getParent();
				barGroupHeight = getBarGroupHeight(thisGroup);
				bar.paintBar(g, timeWidth, top, m_spreadData.getImageUtil());
			}

			top += barGroupHeight;
		}
	}


	public void updateGantt(Graphics g, int top, int height)
	{
		drawVerticalLines(g, top, height);
		drawDataDate(g, top, height);
	}


	/**
	 * Returns the row top and the first bar whose hit rectangle holds the point, or null. With
	 * iconOnly set, only summary bars can match, through the icon area left of their start.
	 */
	public List<Object> ganttElementFromPoint(Point pt, boolean iconOnly)
	{
		GanttElement bar = null;
		GanttBarGroup backup = null;
		Iterator<List<GanttElement>> bars = m_spreadData.getGanttBars();
		int barGroupHeight = m_spreadData.getBarGroupHeight();
		int top = 0, timeWidth = m_spreadData.getTimeUnitWidth();
		// 20 by 20 is the fallback if plus.gif cannot be loaded; the loaded icon's size replaces
		// it.
		int iconWidth = 20;
		int iconHeight = 20;
		ImageUtil util = m_spreadData.getImageUtil();

		try {
			ImageIcon icon = util.getImage("plus.gif");

			iconWidth = icon.getIconWidth();
			iconHeight = icon.getIconHeight();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		bars.next();  // the root

		while (bars.hasNext()) {
			Iterator<GanttElement> group = bars.next().iterator();

			while (group.hasNext()) {
				bar = group.next();

				int barTop = bar.getConfig().m_offset;
				backup = bar.getParent();

				// This empty rectangle contains no point, so in icon-only mode a bar that is not a
				// summary bar is never hit.
				Rectangle rect = new Rectangle(-1, -1, 0, 0);
				float diff = bar.getEndOffset() - bar.getStartOffset();

				if (iconOnly) {
					if (bar instanceof SummaryBar) {
						// The icon sits 5 px left of the bar start: start 10 at 8 px per unit with
						// a 9 px icon gives x 66 and width 9.
						rect = new Rectangle((int)(bar.getStartOffset() * timeWidth - 5f - iconWidth),
								top + barTop, iconWidth, iconHeight);
					}
				} else if (bar instanceof GanttMilestone) {
					rect = new Rectangle((int)(bar.getStartOffset() * timeWidth), top + barTop, bar.getConfig().m_iHeight, // the milestone has to be square
						bar.getConfig().m_iHeight);
				} else if (bar instanceof SummaryBar) {
					// Summary bars get at least 10 px of width and a 10 px tall target that also
					// spans the icon and the 5 px gap before the bar.
					if (diff * timeWidth < 10) {
						diff = 10 / (float)timeWidth;
					}

					rect = new Rectangle((int)(bar.getStartOffset() * timeWidth - 5f - iconWidth),
							top + barTop, (int)(diff * timeWidth + 5f + iconWidth), 10);
				} else {
					// Short bars are widened to MIN_BAR_WIDTH: at 8 px per unit any bar under half
					// a unit becomes 0.5 units, 4 px wide.
					if (diff * timeWidth < MIN_BAR_WIDTH) {
						diff = MIN_BAR_WIDTH / (float)timeWidth;
					}

					rect = new Rectangle((int)(bar.getStartOffset() * timeWidth), top + barTop, (int)(diff * timeWidth),
							bar.getConfig().m_iHeight);
				}

				if (rect.contains(pt)) {
					List<Object> result = new Vector<Object>();
					result.add(Integer.valueOf(top));
					result.add(bar);
					return result;
				}

				// The height is read after the test, so top advances by this group's height once
				// its list is done.
				barGroupHeight = getBarGroupHeight(backup);
			}

			top += barGroupHeight;
		}

		return null;
	}


	/**
	 * Finds the showing row under the point, using each list's first bar to reach its group; a row
	 * spans the full panel width. Returns the row top and group, or null past the last row.
	 */
	public List<Object> barGroupFromPoint(Point pt)
	{
		GanttElement bar = null;
		GanttBarGroup backup = null;
		Iterator<List<GanttElement>> bars = m_spreadData.getGanttBars();
		int barGroupHeight = 0;
		int top = 0;
		bars.next();  // the root

		while (bars.hasNext()) {
			Iterator<GanttElement> group = bars.next().iterator();

			if (group.hasNext()) {
				bar = group.next();
				backup = bar.getParent();
				barGroupHeight = getBarGroupHeight(backup);

				Rectangle rect = new Rectangle(0, top, getWidth(), barGroupHeight);

				if (rect.contains(pt)) {
					List<Object> result = new Vector<Object>();
					result.add(Integer.valueOf(top));
					result.add(backup);

					return result;
				}
			}

			top += barGroupHeight;
		}

		return null;
	}


	public GanttBarGroup getSelectedGroup()
	{
		if (selectedBarGroups.size() > 0) {
			return selectedBarGroups.get(0);
		} else {
			return null;
		}
	}


	public Iterator<GanttBarGroup> getSelectedGroups()
	{
		// Returns null rather than an empty iterator when nothing is selected, so callers must
		// check before iterating.
		if (selectedBarGroups.size() > 0) {
			return selectedBarGroups.iterator();
		} else {
			return null;
		}
	}


	/**
	 *  Return the pixels from the top to the top of the given group
	 *
	 * @param group  the group to locate
	 *
	 * @return pixel offset of the group
	 */
	public int computeTopRow(GanttBarGroup group)
	{
		int result = 0;

		// Unlike drawing and hit testing, the first list is not skipped here, and a list with no
		// bars adds no height. If the group is never found, the result is the height of all rows.
		Iterator<List<GanttElement>> barGroups = m_spreadData.getGanttBars();
		List<GanttElement> bars;
		Iterator<GanttElement> it;
		GanttElement element;
		GanttBarGroup thisGroup;

		while (barGroups.hasNext()) {
			bars = barGroups.next();
			it = bars.iterator();

			if (it.hasNext()) {
				element = it.next();
				thisGroup = element.getParent();

				if (thisGroup.equals(group)) {
					break;
				}

				result += getBarGroupHeight(thisGroup);
			}
		}

		return result;
	}


	public int getBarGroupHeight(GanttBarGroup group)
	{
		// Every group gets the same height from the spread data; the group argument is not
		// consulted.
		return m_spreadData.getBarGroupHeight();
	}


	protected void fireValueChanged(GroupSelectionEvent gse)
	{
	}


	protected void fireStateChanged(GroupExpansionEvent gse)
	{
		// Listeners are called in order; an exception from one is printed and the rest are still
		// notified.
		Iterator<GroupExpansionListener> events = expansionListeners.iterator();
		GroupExpansionListener listener;

		while (events.hasNext()) {
			listener = events.next();

			try {
				listener.stateChanged(gse);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Toggles expansion of the group in result, which holds the row top as an Integer followed by
	 * the group, as built by the mouse listener.
	 */
	public void doDoubleClick(MouseEvent me, List<?> result)
	{
		int topRow = ((Integer)result.get(0)).intValue();
		GanttElement bar = null;
		GanttBarGroup group = (GanttBarGroup)result.get(1);
		Graphics g = getGraphics();
		Iterator<GanttElement> bars = null;

		if (!group.isExpanded()) { //expand it
			group.setExpanded(true);

			// The event source must be this panel type; the wait cursor stays on while the group
			// loads its data.
			GanttDisplay g_disp = (GanttDisplay)me.getSource();
			Cursor old_cursor = g_disp.getCursor();
			g_disp.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			group.loadData(m_spreadData);

			// Grid and data-date lines are redrawn at once over the row's strip through
			// getGraphics, ahead of the full repaint below.
			updateGantt(g, topRow, getBarGroupHeight(group));
			g_disp.setCursor(old_cursor);

			bars = group.getBarElements();

			while (bars.hasNext()) {
				bar = bars.next();
				topRow += bar.getConfig().m_offset;
			}

			fireValueChanged(new GroupSelectionEvent(group, true));
			fireStateChanged(new GroupExpansionEvent(group, true));
		} else { //collapse it
			group.setExpanded(false);
			fireStateChanged(new GroupExpansionEvent(group, false));
		}

		// Expanding or collapsing changes how many rows show, so the size is reset and revalidate
		// lets an enclosing scroll pane update before the repaint.
		Dimension size = new Dimension(m_spreadData.getGraphWidth(), m_spreadData.getGanttHeight());
		setPreferredSize(size);
		revalidate();
		repaint();
	}


	public void timescaleChanged(TimescaleEvent te)
	{
	}


	public void changeComplete(TimescaleEvent te)
	{
		// Of the timescale callbacks only a completed change repaints and revalidates; changes and
		// drags in progress are ignored.
		repaint();
		revalidate();
	}


	public void timescaleDragged(TimescaleEvent te)
	{
	}


	public void dragComplete(TimescaleEvent te)
	{
	}

	class GanttMouseListener extends MouseAdapter implements MouseMotionListener
	{
		public void mouseClicked(final MouseEvent me)
		{
			List<?> result = null;

			// A double click targets the whole row under the point; a single click counts only on
			// a summary bar's icon. Other click counts do nothing.
			if (me.getClickCount() == 2) {
				result = barGroupFromPoint(me.getPoint());
			} else if (me.getClickCount() == 1) {
				result = ganttElementFromPoint(me.getPoint(), true);

				if (result != null) {
					// The bar hit is swapped for its parent group so both paths give doDoubleClick
					// the same top and group pair, making a single click on the icon toggle the
					// group.
					List<Object> temp = new ArrayList<Object>();
					temp.add(result.get(0));

					GanttElement element = (GanttElement)result.get(1);
					temp.add(element.getParent());

					result = temp;
				}
			}

			if (result != null) {
				doDoubleClick(me, result);
			}
		}


		public void mouseMoved(MouseEvent me)
		{
			Component component = (Component)me.getSource();
			// Hovering tests the full bar areas, not just the icons.
			List<?> result = ganttElementFromPoint(me.getPoint(), false);

			if (result != null) {
				GanttElement bar = (GanttElement)result.get(1);
				// Each value passes through EncodingUtil.encodeHTML before going into the HTML:
				// bar name and type on the first line, then the start and finish labels with their
				// values.
				StringBuilder toolTipText = new StringBuilder()
						.append("<html>")
						.append(EncodingUtil.encodeHTML(bar.getName())).append("  ")
						.append(EncodingUtil.encodeHTML(bar.getConfig().m_name)).append("<BR>")
						.append(EncodingUtil.encodeHTML(m_spreadData.getGanttPopupStartLabel())).append(" ")
						.append(EncodingUtil.encodeHTML(bar.getStartLabel())).append("<BR>")
						.append(EncodingUtil.encodeHTML(m_spreadData.getGanttPopupFinishLabel())).append(" ")
						.append(EncodingUtil.encodeHTML(bar.getEndLabel()));

				setToolTipText(toolTipText.toString());
				component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			} else {
				// Null text removes the tooltip, and the default cursor replaces the hand shown
				// over bars.
				setToolTipText(null);
				component.setCursor(Cursor.getDefaultCursor());
			}
		}
	}
}
