package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;

import java.util.Date;

/**
 * Base for the two stacked bars of a staffing analysis row; subclasses pick which start and finish
 * fields of the Projwbs give the bar its extent.
 */
public class StaffingAnalysisBar extends IlvActivityBar
{
	/**
	 * The options which specify how this concrete option type is to be built.
	 */
	protected StaffingAnalysisBarOptions m_options;

	/**
	 * Creates a bar renderer.
	 */
	protected StaffingAnalysisBar(StaffingAnalysisBarOptions options)
	{
		m_options = options;
	}

	@Override
	public IlvRect getBounds(final IlvActivityGraphic ag, final IlvTransformer t)
	{
		// Group nodes, non-GanttTreeNode activities and a failed field read all keep the
		// definition rect unchanged.
		IlvRect bounds = ag.getDefinitionRect();

		try
		{
			IlvActivity obj = ag.getActivity();

			if (obj instanceof GanttTreeNode)
			{
				GanttTreeNode node = (GanttTreeNode) obj;
				if (!node.isGroup())
				{
					Projwbs projwbs = (Projwbs) (Object) node.getBO();
					// The row's own time converter is used here, not one held by a subclass.
					setBounds(ag.getGanttRow().getTimeConverter(), bounds, getStartDate(projwbs), getFinishDate(projwbs));
				}
			}
		}
		catch (PhoenixException ex)
		{
			ex.printStackTrace();
		}

		// A null transformer leaves the bounds in definition coordinates.
		if (t != null)
		{
			t.apply(bounds);
		}

		return bounds;
	}

	/**
	 * Specifies the coordinates of the rectangle bounds using the time
	 * converter.
	 * 
	 * @param tc The time converter to use to convert the dates.
	 * @param bounds The bounds to set.
	 * @param startDate The start date of the bounds.
	 * @param finishDate The finish date of the bounds.
	 */
	protected void setBounds(IlvTimeConverter tc, IlvRect bounds, Date startDate, Date finishDate)
	{
		// With either date null the bar gets zero width, so it still has a position but no visible
		// extent.
		if ((startDate != null) && (finishDate != null))
		{
			// Dates become x units of the time axis; a finish before the start gives a negative
			// width.
			double sd = tc.getUnits(startDate);
			double fd = tc.getUnits(finishDate);

			bounds.x = (float) sd;
			bounds.width = (float) (fd - sd);

			// Margins are fractions of the row height. With a height of 20 and a bottom margin of
			// 0.5, y stays and height becomes 10, the upper half of the row.
			bounds.y += bounds.height * getTopMargin();
			bounds.height -= bounds.height * getTopMargin() + bounds.height
					* getBottomMargin();
		}
		else
			bounds.width = 0f;
	}

	/**
	 * Draws a bar.
	 * 
	 * @param g the graphic object.
	 * @param ag the graphic object to draw.
	 * @param t the current transformer.
	 */
	public void draw(final java.awt.Graphics g, final IlvActivityGraphic ag, final IlvTransformer t)
	{
		// Group rows and rows missing either date are skipped entirely rather than drawn empty.
		if (canDrawNode(ag.getActivity()))
		{
			super.draw(g, ag, t);
		}
	}

	/**
	 * Determines if the node associated with the specified activity can be
	 * drawn.
	 * 
	 * @param activity The activity to be drawn.
	 * @return <code>true</code> if the node associated with the specified
	 *         activity can be drawn, otherwise <code>false</code>.
	 */
	protected boolean canDrawNode(IlvActivity activity)
	{
		// Only non-group GanttTreeNode rows with both dates present are drawable; a read failure
		// counts as not drawable.
		if (activity instanceof GanttTreeNode)
		{
			Projwbs projwbs;
			GanttTreeNode node = (GanttTreeNode) activity;
			if (!node.isGroup())
			{
				projwbs = (Projwbs) (Object) node.getBO();
			}
			else
			{
				return false;
			}

			try
			{
				Date startDate = getStartDate(projwbs);
				Date finishDate = getFinishDate(projwbs);

				return (startDate != null) && (finishDate != null);
			}
			catch (PhoenixException ex)
			{
				ex.printStackTrace();
			}
		}

		return false;
	}

	protected Date getFinishDate(final Projwbs projwbs) throws PhoenixException
	{
		return (Date) projwbs.getRawValue(ProjwbsDef.FLD_FinishDate);
	}

	protected Date getStartDate(final Projwbs projwbs) throws PhoenixException
	{
		return (Date) projwbs.getRawValue(ProjwbsDef.FLD_StartDate);
	}
}
