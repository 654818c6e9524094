/*
 * Gives the Gantt chart one StaffingAnalysisBarRenderer, built from the options and time
 * converter, for every activity.
 */
package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityRendererFactory;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;

public class StaffingAnalysisActivityRendererFactory implements IlvActivityRendererFactory
{
	IlvActivityRenderer renderer;

	public StaffingAnalysisActivityRendererFactory(final StaffingAnalysisBarOptions options, final IlvTimeConverter timeConverter)
	{
		renderer = new StaffingAnalysisBarRenderer(options, timeConverter);
	}

	@Override
	public IlvActivityRenderer createActivityRenderer(final IlvActivity activity)
	{
		// The activity is ignored, so all bars share this one renderer instance.
		return renderer;
	}
}
