package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Swing tree model over GanttBarGroup nodes; every node passed in is cast to GanttBarGroup, so
 * foreign node types throw ClassCastException.
 */
public class GanttData implements TreeModel
{
	private boolean m_showLegend = true;
	private String m_popupFinishLabel;
	private String m_popupStartLabel;
	private List<TreeModelListener> m_listeners;
	/**
	 * -1 marks "never set"; getStartOffset falls back to the data date unless the start offset is
	 * above zero.
	 */
	private float m_fDataDate = -1, m_fStartOffset = -1;
	private GanttBarGroup m_root;
	private SpreadData m_data;
	private GanttElementConfig[] m_config;
 	public int m_iTotalBarHeight;

	/**
	 * Constructor for GanttData
	 *
	 * @param name  default name for the root Gantt Bar Group
	 */
	public GanttData(String name, SpreadData data)
	{
		m_data = data;
		m_root = new GanttBarGroup(name, true);
		m_listeners = new Vector<TreeModelListener>();
	}


	/**
	 * return the number of bar configurations
	 *
	 * @return int  number of bar configurations
	 */
	public int getBarCount()
	{
		// Throws NullPointerException until setConfigCount has allocated the configuration array.
		return m_config.length;
	}


	public int getBarHeight()
	{
		return m_iTotalBarHeight;
	}


	/**
	 * @see javax.swing.tree.TreeModel#getChild
	 */
	public Object getChild(Object parent, int index)
	{
		return ((GanttBarGroup)parent).getChildAt(index);
	}


	/**
	 * @see javax.swing.tree.TreeModel#getChildCount
	 */
	public int getChildCount(Object parent)
	{
		return ((GanttBarGroup)parent).getChildCount();
	}


	/**
	 * number of configurations for the gantt bars
	 *
	 * @param count  number of configurations
	 */
	public void setConfigCount(int count)
	{
		// Replaces any earlier configurations with empty slots; each index must be filled by
		// addConfig before the type arrays or lookups read it.
		m_config = new GanttElementConfig[count];
	}


	public int getConfigCount()
	{
		return m_config.length;
	}


	/**
	 * set the data date
	 *
	 * @param value  data date (offset based on start offset)
	 */
	public void setDataDate(float value)
	{
		m_fDataDate = value;
	}


	/**
	 * get the data date
	 *
	 * @return data date, -1 if it was never set
	 * @see #setDataDate
	 */
	public float getDataDate()
	{
		return m_fDataDate;
	}


	/**
	 * Return the bar lists of all the expanded nodes
	 *
	 * @return Expanded Elements
	 * @see com.pelsavia.pvapplets.hogs.GanttElement
	 */
	public Iterator<List<GanttElement>> getExpandedSubElements()
	{
		List<List<GanttElement>> v = new ArrayList<List<GanttElement>>();
		m_root.addExpandedSubs(v);

		return v.iterator();
	}


	/**
	 * create and return a TreeExpansionListener for this gantt data
	 *
	 * @param display  Attach the display as a listener
	 * @return TreeExpansionListener
	 */
	public TreeExpansionListener getExpansionListener(GanttDisplay display)
	{
		return new GanttExpansionListener(this, display);
	}


	public GanttElementConfig[] getGanttElementConfig()
	{
		return m_config;
	}


	public int getHeight()
	{
		// Height counts one bar height per showing group, excluding the root.
		return getShowingBarGroupCount() * getBarHeight();
	}


	/**
	 * @see javax.swing.tree.TreeModel#getIndexOfChild
	 */
	public int getIndexOfChild(Object parent, Object child)
	{
		// The child is cast as well, so only GanttBarGroup children can be located.
		return ((GanttBarGroup)parent).getIndexOfChild((GanttBarGroup)child);
	}


	/**
	 * @see javax.swing.tree.TreeModel#isLeaf
	 */
	public boolean isLeaf(Object node)
	{
		// A childless group that is not yet loaded is not a leaf, which lets the tree offer
		// expansion before its data loads.
		return ((GanttBarGroup)node).getChildCount() == 0 && ((GanttBarGroup)node).isLoaded();
	}


	/**
	 * set the label for popup finish date, should not end with a colon
	 *
	 * @param text  popup finish date label
	 * @see #setPopupStartLabel
	 * @see #getPopupStartLabel
	 * @see #getPopupFinishLabel
	 */
	public void setPopupFinishLabel(String text)
	{
		m_popupFinishLabel = text;
	}


	/**
	 * return the label for popup finish date, should not end with a colon
	 *
	 * @return popup finish date label
	 * @see #setPopupStartLabel
	 * @see #setPopupFinishLabel
	 * @see #getPopupStartLabel
	 */
	public String getPopupFinishLabel()
	{
		return m_popupFinishLabel;
	}


	/**
	 * set the label for popup start date, should not end with a colon
	 *
	 * @param text  popup start date label
	 * @see #getPopupFinishLabel
	 * @see #setPopupFinishLabel
	 * @see #getPopupStartLabel
	 */
	public void setPopupStartLabel(String text)
	{
		m_popupStartLabel = text;
	}


	/**
	 * get the label for popup start date, should not end with a colon
	 *
	 * @return popup start date label
	 * @see #setPopupFinishLabel
	 * @see #getPopupFinishLabel
	 * @see #setPopupStartLabel
	 */
	public String getPopupStartLabel()
	{
		return m_popupStartLabel;
	}


	/**
	 * @see javax.swing.tree.TreeModel#getRoot
	 */
	public Object getRoot()
	{
		return m_root;
	}


	/**
	 * set whether to show legend for Gantt Bar Layout
	 *
	 * @param showLegend  set show legend
	 * @see #isShowLegend
	 */
	public void setShowLegend(boolean showLegend)
	{
		m_showLegend = showLegend;
	}


	/**
	 * get whether to show legend for Gantt Bar Layout
	 *
	 * @return the value of showLegend
	 * @see #setShowLegend
	 */
	public boolean isShowLegend()
	{
		return m_showLegend;
	}


	public int getShowingBarCount()
	{
		return m_root.getExpandedBarCount();
	}


	public int getShowingBarGroupCount()
	{
		// The root is counted by the expanded group count but never drawn as a row, hence the
		// minus one.
		return m_root.getExpandedBarGroupCount() - 1;  // the root does not count
	}


	/**
	 * set the start offset
	 *
	 * @param value  start offset
	 */
	public void setStartOffset(float value)
	{
		m_fStartOffset = value;
	}


	/**
	 * if start offset is not positive, return the data date
	 *
	 * @return Returns the start offset or data date.
	 */
	public float getStartOffset()
	{
		// Zero counts as unset too, so a start offset of exactly 0 yields the data date.
		if (m_fStartOffset > 0) {
			return m_fStartOffset;
		} else {
			return m_fDataDate;
		}
	}


	public int getTimeUnitCount()
	{
		return m_data.getTimeUnitCount();
	}


	/**
	 * return the number of bars including summary bars
	 *
	 * @return total number of bars
	 */
	public int getTotalBarCount()
	{
		return m_root.getTotalBarCount();
	}


	public void setTotalBarHeight(int i)
	{
		m_iTotalBarHeight = i;
	}


	/**
	 * organize the colors for bars in an array that is easier to work with for the layout
	 *
	 * @return  array of colors for the layout
	 */
	public Color[][] getTypeColors()
	{
		// Column 0 holds the start color and column 1 the end color; the end color may be null.
		Color[][] colors = new Color[m_config.length][2];

		for (int i = 0; i < m_config.length; i++) {
			colors[i][0] = m_config[i].m_startColor;
			colors[i][1] = m_config[i].m_endColor;
		}

		return colors;
	}


	/**
	 * organize the names for the bars into an array for easier processing in the layout manager
	 *
	 * @return  String array
	 */
	public String[] getTypeNames()
	{
		String[] types = new String[m_config.length];

		for (int i = 0; i < m_config.length; i++) {
			types[i] = m_config[i].m_name;
		}

		return types;
	}


	/**
	 * create a bar configuration at the given index.
	 *
	 * @param name  configuration name
	 * @param index  position in the configuration array
	 * @param startColor  starting color of the bar
	 * @param endColor  end color of the bar
	 */
	public void addConfig(String name, int index, String bclass, Color startColor, Color endColor, int height, int offset)
	{
		// Index must lie in the range set by setConfigCount, or ArrayIndexOutOfBoundsException is
		// thrown.
		m_config[index] = new GanttElementConfig(name, bclass, startColor, endColor, height, offset);
	}


	/**
	 * @see javax.swing.tree.TreeModel#addTreeModelListener
	 */
	public void addTreeModelListener(TreeModelListener l)
	{
		m_listeners.add(l);
	}


	/**
	 * look up a configuration given the bar name
	 * 
	 * @param name
	 * @return The matching configuration, null if not found.
	 */
	public GanttElementConfig lookupBarConfig(String name)
	{
		for (int i = 0; i < m_config.length; i++) {
			// The first configuration with a matching name wins; a null name throws
			// NullPointerException.
			if (name.equals(m_config[i].m_name)) {
				return m_config[i];
			}
		}

		return null;
	}


	/**
	 * @see javax.swing.tree.TreeModel#removeTreeModelListener
	 */
	public void removeTreeModelListener(TreeModelListener l)
	{
		m_listeners.remove(l);
	}


	/**
	 * @see javax.swing.tree.TreeModel#valueForPathChanged
	 */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
		// Editing nodes through the tree is ignored; only a message is printed.
		System.out.println("illegal attemp change gantt");
	}
}
