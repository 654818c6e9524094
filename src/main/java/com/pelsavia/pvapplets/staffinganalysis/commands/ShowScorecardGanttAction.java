/*
 * Action that switches the application to the scorecard-plus-Gantt layout after the inherited
 * layout-change handling, and names the localization key for its tooltip.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

public class ShowScorecardGanttAction extends LayoutChangeAction
{
    private static final long serialVersionUID = 2759322769822686023L;

    public ShowScorecardGanttAction(StaffingAnalysisApp a_app, StringLocalizer a_localizer)
    {
        super(a_app, a_localizer);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The base-class step comes first, and the layout call follows it.
        super.actionPerformed(e);

        m_app.showScorecardAndGantt();
    }

    @Override
    public String getTooltipI18NKey()
    {
        return "staffinganalysis.icon.scorecardGantt";
    }
}
