package com.pelsavia.pvapplets.hogs;

import java.awt.Graphics;

import org.xml.sax.Attributes;

/**
 * One bar of a group, with offsets in time units; painting is delegated to the class of its
 * configuration.
 */
public abstract class GanttElement
{
	protected GanttBarGroup m_parent;
	protected GanttElementConfig m_config;
	protected String m_endLabel, m_leftLabel;
	protected String m_rightLabel, m_startLabel;
	protected float m_endOffset, m_startOffset;


	/**
	 * Constructor
	 *
	 * @param attrs  Attributes used to set left-labels, right-labels, start-labels, end-labels, start-offset, end-offset
	 */
	public GanttElement(Attributes attrs, int timeScaleCount)
	{
		m_leftLabel = attrs.getValue("left-label");
		m_rightLabel = attrs.getValue("right-label");
		m_startLabel = attrs.getValue("start-label");
		m_endLabel = attrs.getValue("end-label");

		try {
			String attrValue = attrs.getValue("start-offset");

			if (attrValue != null) {
				// Start is clamped to at least 0 and end to at most the timescale count; a missing
				// attribute leaves 0.
				m_startOffset = Math.max(Float.parseFloat(attrValue), 0);
			}

			attrValue = attrs.getValue("end-offset");

			if (attrValue != null) {
				m_endOffset = Math.min(Float.parseFloat(attrValue), timeScaleCount);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}


	public String getName()
	{
		// The name comes from the parent group, so the parent must be set first.
		return m_parent.toString();
	}


	/**
	 * Return the string for the left label in the Gantt Bar
	 *
	 * @return left label string
	 * @see #setLeftLabel
	 * @see #getRightLabel
	 */
	public String getLeftLabel()
	{
		return m_leftLabel;
	}


	/**
	 * Return the string for the right label in the Gantt Bar
	 *
	 * @return right label string
	 * @see #setRightLabel
	 */
	public String getRightLabel()
	{
		return m_rightLabel;
	}


	/**
	 * Return the string for the start label in the Gantt Bar
	 *
	 * @return start label string
	 * @see #setStartLabel
	 */
	public String getStartLabel()
	{
		return m_startLabel;
	}


	/**
	 * Return the string for the end label in the Gantt Bar
	 *
	 * @return end label string
	 * @see #setEndLabel
	 */
	public String getEndLabel()
	{
		return m_endLabel;
	}


	/**
	 * Return the start offset for the Gantt Bar
	 *
	 * @return start offset
	 * @see #setStartOffset
	 */
	public float getStartOffset()
	{
		return m_startOffset;
	}


	/**
	 * Return the end offset for the Gantt Bar
	 *
	 * @return end offset
	 * @see #setEndOffset
	 */
	public float getEndOffset()
	{
		return m_endOffset;
	}


	/**
	 * GanttElementConfiguration for this object
	 * 
	 * @return the configuration of this element
	 */
	public GanttElementConfig getConfig()
	{
		return m_config;
	}


	public GanttBarGroup getParent()
	{
		return m_parent;
	}


	public void setConfig(String id, GanttElementConfig[] configPool)
	{
		for (int i = 0; i < configPool.length; i++) {
			if (configPool[i].m_name.equals(id)) {
				m_config = configPool[i];
				return;
			}
		}

		// Unknown ids fall back to the first configuration; an empty pool throws
		// ArrayIndexOutOfBoundsException.
		m_config = configPool[0];
	}

	public void setConfig(GanttElementConfig config)
	{
		m_config = config;
	}

	/**
	 * Set the left-side label for the Gantt Bar
	 *
	 * @param label String
	 * @see #getLeftLabel
	 * @see #setRightLabel
	 */
	public void setLeftLabel(String label)
	{
		m_leftLabel = label;
	}


	/**
	 * Set the right-side label for the Gantt Bar
	 *
	 * @param label String
	 * @see #getRightLabel
	 */
	public void setRightLabel(String label)
	{
		m_rightLabel = label;
	}


	/**
	 * Set the string for the start label in the Gantt Bar
	 *
	 * @param startLabel String
	 * @see #getStartLabel
	 */
	public void setStartLabel(String startLabel)
	{
		m_startLabel = startLabel;
	}


	/**
	 * Set the string for the end label in the Gantt Bar
	 *
	 * @param endLabel String
	 * @see #getEndLabel
	 */
	public void setEndLabel(String endLabel)
	{
		m_endLabel = endLabel;
	}


	/**
	 * Set the start offset for the Gantt Bar
	 *
	 * @param startOffset  start offset
	 * @see #getStartOffset
	 */
	public void setStartOffset(float startOffset)
	{
		m_startOffset = startOffset;
	}


	/**
	 * Set the end offset for the Gantt Bar
	 *
	 * @param endOffset  end offset
	 * @see #getEndOffset
	 */
	public void setEndOffset(float endOffset)
	{
		m_endOffset = endOffset;
	}


	public void setParent(GanttBarGroup parent)
	{
		m_parent = parent;
	}


	/**
	 * get the GanttElementClass type, used as the handler for painting
	 *
	 * @return Gantt Element Class
	 */
	public GanttElementClass getElementClass()
	{
		return m_config.getElementClass();
	}


	public void paintBar(Graphics g, int timeUnitWidth, int top, ImageUtil util)
	{
		GanttElementClass elementClass = getElementClass();
		elementClass.paintBar(g, this, timeUnitWidth, top, util);
	}
}
