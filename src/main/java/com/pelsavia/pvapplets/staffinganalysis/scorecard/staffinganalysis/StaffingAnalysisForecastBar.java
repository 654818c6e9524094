package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.util.Date;

/**
 * This is the actual bar renderer for an activity of a Staffing Analysis Gantt chart. The renderer
 * is built with the forcast start date and forcast finish date.
 * <p>
 */
public class StaffingAnalysisForecastBar extends StaffingAnalysisBar
{

	/**
	 * Creates a bar renderer.
	 * 
	 * @param options The options which specify how this concrete option type is to be built.
	 */
	public StaffingAnalysisForecastBar(StaffingAnalysisBarOptions options)
	{
		super(options);

		// The forecast colour is read once here; later option changes do not affect this bar.
		setDisplayedProperty(null);
		setBackground(m_options.getForecastColor());
	}

	/**
	 * Gets the forecast finish date for the specified activity.
	 * 
	 * @param projwbs The activity for which to get the forecast finish date.
	 * @return The finish date for activity.
	 */
	@Override
	protected Date getFinishDate(final Projwbs projwbs) throws PhoenixException
	{
		// Rows lacking either forecast date are not drawn by this bar, whatever their current
		// dates.
		return (Date) projwbs.getRawValue(ProjwbsDef.FLD_ForecastFinishDate);
	}

	/**
	 * Gets the forecast start date for the specified activity.
	 * 
	 * @param projwbs The activity for which to get the forecast start date.
	 * @return The forecast start date for activity.
	 */
	@Override
	protected Date getStartDate(Projwbs projwbs) throws PhoenixException
	{
		return (Date) projwbs.getRawValue(ProjwbsDef.FLD_ForecastStartDate);
	}
}
