package com.pelsavia.guisupport.portfolios.scenarios;

import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.to.portfolios.ScenarioTO;

public class StaffingAnalysisScenario extends ScenarioTO {

	private static final long serialVersionUID = 686054769512341189L;

	/***
	 * The view preference itself.
	 */
	private transient StaffingAnalysisViewPref viewPref;

	/**
	 * @return the view
	 */
	public StaffingAnalysisViewPref getView() {
		return viewPref;
	}

	/**
	 * @param view
	 *            the view to set
	 */
	public void setView(StaffingAnalysisViewPref view) {
		viewPref = view;
	}
}
