package com.pelsavia.pvapplets.staffinganalysis.scorecard.staffinganalysis.interactor;

import com.pelsavia.guisupport.util.FinancialPeriodHelper;

import ilog.views.interactor.IlvSelectInteractor;

/**
 * Select interactor of the staffing analysis Gantt. In the Year/Period timescale it carries the
 * financial periods, so bars moved by {@link StaffingAnalysisBarReshapeInteractor} start on a
 * period start.
 */
public class StaffingAnalysisSelectInteractor extends IlvSelectInteractor
{
    /**
     * Null means no snapping, and the reshape interactor then keeps the dragged start as it is.
     */
    private final FinancialPeriodHelper m_financialPeriodHelper;

    /**
     * @param financialPeriodHelper the periods to snap to, or null for no snapping.
     */
    public StaffingAnalysisSelectInteractor(FinancialPeriodHelper financialPeriodHelper)
    {
        m_financialPeriodHelper = financialPeriodHelper;
    }

    public FinancialPeriodHelper getFinancialPeriodHelper()
    {
        return m_financialPeriodHelper;
    }
}
