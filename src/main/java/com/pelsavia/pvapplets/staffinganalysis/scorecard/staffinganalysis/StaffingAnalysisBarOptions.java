/*
 * Holds the four staffing analysis bar colors, each given a fixed default and replaceable through
 * its setter.
 */
package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis;

import java.awt.Color;

public class StaffingAnalysisBarOptions
{
	private Color m_progressColor;
	private Color m_futureWorkColor;
	private Color m_forecastColor;
	private Color m_epsColor;

	public StaffingAnalysisBarOptions()
	{
		m_progressColor = Color.BLUE;
		m_futureWorkColor = Color.GREEN;
		m_forecastColor = new Color(0xFF8C00);
		m_epsColor = Color.YELLOW;
	}

	public Color getForecastColor()
	{
		return m_forecastColor;
	}

	/**
	 * The forecast bar copies this color only in its constructor, so later calls leave existing
	 * forecast bars unchanged.
	 */
	public void setForecastColor(final Color forecastColor)
	{
		m_forecastColor = forecastColor;
	}

	public Color getFutureWorkColor()
	{
		return m_futureWorkColor;
	}

	public void setFutureWorkColor(final Color futureWorkColor)
	{
		m_futureWorkColor = futureWorkColor;
	}

	public Color getProgressColor()
	{
		return m_progressColor;
	}

	/**
	 * The current bar reads the progress, future-work and EPS colors on every draw.
	 */
	public void setProgressColor(final Color progressColor)
	{
		m_progressColor = progressColor;
	}

	public Color getEpsColor()
	{
		return m_epsColor;
	}

	public void setEpsColor(final Color epsColor)
	{
		m_epsColor = epsColor;
	}
}
