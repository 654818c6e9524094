package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;

import java.awt.Color;
import java.util.Date;

/**
 * This is the actual bar renderer for an activity of a Staffing Analysis Gantt chart. The renderer
 * is built with the default start date and finish date. It also colors the bar in of a different
 * color to represent current activity completion.
 * <p>
 */
public class StaffingAnalysisCurrentBar extends StaffingAnalysisBar
{
	/**
	 * Progress fractions use this converter, while the bar bounds use the row's converter.
	 */
	private IlvTimeConverter m_converter;

	/**
	 * Creates a bar renderer.
	 * 
	 * @param options The options which specify how this concrete option type is to be built.
	 */
	public StaffingAnalysisCurrentBar(final StaffingAnalysisBarOptions options, final IlvTimeConverter timeConverter)
	{
		super(options);

		// No text property is drawn inside the bar.
		setDisplayedProperty(null);
		m_converter = timeConverter;
	}

	/**
	 * Overridden paint to draw the activity with one color if the start date is in the future and if
	 * the start date is in the past, draw the bar with multiple colors indicated remaining work.
	 * 
	 * @param g the graphic object.
	 * @param ag the graphic object to draw.
	 * @param t the current transformer.
	 */
	@Override
	public void draw(final java.awt.Graphics g, final IlvActivityGraphic ag, final IlvTransformer t)
	{
		try
		{
			final IlvActivity activity = ag.getActivity();
			if (activity instanceof GanttTreeNode)
			{
				final GanttTreeNode node = (GanttTreeNode) activity;
				if (!node.isGroup())
				{
					final Projwbs projwbs = (Projwbs) (Object) node.getBO();
					// Only PROJECT and EPS rows are painted; any other type draws nothing.
					if (ProjwbsType.PROJECT.toString().equals(projwbs.getRawValue(ProjwbsDef.FLD_ProjwbsType)))
					{
						final Date start = getStartDate(projwbs);
						final Date end = getFinishDate(projwbs);

						// Calculate complete percentage
						Date remainingStart = (Date) projwbs.getRawValue(ProjwbsDef.FLD_RemainingStart);
						// With no remaining start the finish date is used, so a started project
						// shows fully in progress colour.
						if (remainingStart == null)
						{
							remainingStart = end;
						}

						double dataOffset = m_converter.getUnits(remainingStart);
						double startOffset = m_converter.getUnits(start);

						// HAS STARTED => DRAW COLORED BAR

						if (dataOffset > startOffset)
						{
							double endOffset = m_converter.getUnits(end);
							// Share of the bar already done. With start at 0, remaining start at
							// 30 and finish at 120 units, frac is 0.25; it is clamped to 0 to 1.
							double frac = ((dataOffset - startOffset) / (endOffset - startOffset));

							if (frac < 0)
							{
								frac = 0.0d;
							}
							else if (frac > 1)
							{
								frac = 1.0d;
							}

							// Draw complete percentage color on bar
							final IlvRect bounds = getBounds(ag, t);
							// Pixel x where the progress colour ends and the future work colour
							// begins.
							int dataPt = (int) (bounds.x + (bounds.width * frac));

							// Draw completed portion of the bar in progress color
							setBackground(m_options.getProgressColor());
							// The whole bar is painted in progress colour first, then the
							// remaining part is painted over it.
							super.draw(g, ag, t);

							// Draw remaining work bar
							Color saveColor = g.getColor();

							// Set possible future work color
							g.setColor(m_options.getFutureWorkColor());
							// The rectangle is inset by one pixel at the top and trimmed at the
							// right and bottom so the bar outline stays visible.
							g.fillRect(dataPt, (int) bounds.y + 1, (int) ((bounds.x + (bounds.width - dataPt)) - 2f), (int) (bounds.height - 3f));

							// Resore initial color
							g.setColor(saveColor);
						}
						else
						{
							// NOT STARTED => DRAW MONOCHROME BAR
							setBackground(m_options.getFutureWorkColor());
							super.draw(g, ag, t);
						}
					}
					// It's an EPS, draw it with its own color
					else if (ProjwbsType.EPS.toString().equals(projwbs.getRawValue(ProjwbsDef.FLD_ProjwbsType)))
					{
						// Background is mutable renderer state shared across rows, so every branch
						// sets it before drawing.
						setBackground(m_options.getEpsColor());
						super.draw(g, ag, t);
					}
				}
			}
		}
		catch (PhoenixException ex)
		{
			ex.printStackTrace();
		}
	}
}
