package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.interactor.StaffingAnalysisBarReshapeInteractor;

import ilog.views.IlvPoint;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.interactor.IlvActivityGraphicSelection;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.graphic.renderer.IlvActivityCompositeRenderer;
import ilog.views.graphic.composite.internal.IlvInvisibleSelection;

/**
 * StaffingAnalysisBarRenderer
 * <p>
 * Class that creates renderers for drawing Staffing Analysis activities.
 */
public class StaffingAnalysisBarRenderer extends IlvActivityCompositeRenderer
{
	/**
	 * Kept so callers can reach the forecast renderer through getForecastBar.
	 */
	private IlvActivityBar m_forecastBar;

	/**
	 * The current bar takes the top half of the row and the forecast bar the bottom half; both
	 * draw into the same row.
	 */
	public StaffingAnalysisBarRenderer(final StaffingAnalysisBarOptions options, final IlvTimeConverter timeConverter)
	{
		// Add activity renderers
		addRenderer(createCurrentBar(options, timeConverter));

		m_forecastBar = createForecastBar(options);
		addRenderer(m_forecastBar);
	}

	@Override
	public IlvSelection makeSelection(final IlvActivityGraphic ag)
	{
		IlvActivity obj = ag.getActivity();

		if (obj instanceof GanttTreeNode)
		{
			GanttTreeNode node = (GanttTreeNode) obj;
			// Only non-group tree nodes get a selection that opens the reshape interactor; group
			// rows and other activities get an invisible selection.
			if (!node.isGroup())
			{
				IlvActivityGraphicSelection bioGs = new IlvActivityGraphicSelection(ag)
				{
					@Override
					public String getDefaultInteractor()
					{
						// The interactor is named by canonical class name, so renaming or moving
						// that class changes the looked-up interactor.
						return StaffingAnalysisBarReshapeInteractor.class.getCanonicalName();
					}
				};

				return bioGs;
			}
		}

		return new IlvInvisibleSelection(ag);
	}

	/**
	 * Creates a {@link StaffingAnalysisCurrentBar} renderer.
	 * 
	 * @param options The options which specify how this concrete option type is to be built.
	 * @param timeConverter The time converter to get time conversions.
	 */
	protected IlvActivityBar createCurrentBar(final StaffingAnalysisBarOptions options, final IlvTimeConverter timeConverter)
	{
		final StaffingAnalysisCurrentBar currentBar = new StaffingAnalysisCurrentBar(options, timeConverter);
		// A bottom margin of 0.5 keeps this bar in the upper half of the row.
		currentBar.setBottomMargin(0.5f);
		return currentBar;
	}

	/**
	 * Creates a {@link StaffingAnalysisForecastBar} renderer.
	 */
	protected final IlvActivityBar createForecastBar(final StaffingAnalysisBarOptions options)
	{
		final StaffingAnalysisForecastBar forecastBar = new StaffingAnalysisForecastBar(options);
		// A top margin of 0.5 pushes the forecast bar into the lower half, below the current bar.
		forecastBar.setTopMargin(0.5f);
		return forecastBar;
	}

	@Override
	public String getToolTipText(final IlvActivityGraphic ag, final IlvPoint point, final IlvTransformer transformer)
	{
		return getTooltipText(ag.getActivity(), point, transformer);
	}

	/**
	 * Returns the tooltip text for specified activity.
	 * 
	 * @param activity The activity for which the tooltip text is returned.
	 */
	protected String getTooltipText(final IlvActivity activity, final IlvPoint point, final IlvTransformer transformer)
	{
		// Only the activity name is shown; point and transformer are unused here.
		return activity.getName();
	}

	/**
	 * Returns forecast activity renderer.
	 */
	public final IlvActivityBar getForecastBar()
	{
		return m_forecastBar;
	}
}
