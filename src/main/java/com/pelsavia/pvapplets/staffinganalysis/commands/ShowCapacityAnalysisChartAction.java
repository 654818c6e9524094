/*
 * Action that switches the application to the capacity analysis chart: it runs the inherited
 * layout-change handling, then calls the application, and it reports the localization key for its
 * tooltip.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

public class ShowCapacityAnalysisChartAction extends LayoutChangeAction
{
    private static final long serialVersionUID = 6747303212917658363L;

    public ShowCapacityAnalysisChartAction(StaffingAnalysisApp a_app, StringLocalizer a_localizer)
    {
        super(a_app, a_localizer);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The inherited handling runs first, and only then does the view switch.
        super.actionPerformed(e);

        m_app.showCapacityAnalysis();
    }

    @Override
    public String getTooltipI18NKey()
    {
        return "staffinganalysis.icon.capacityAnalysisChart";
    }
}
