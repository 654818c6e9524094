/*
 * Action that shows only the scorecard: the inherited layout-change handling runs first, then the
 * application is told to switch, and the tooltip comes from a localization key.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

public class ShowScorecardOnlyAction extends LayoutChangeAction
{

    private static final long serialVersionUID = -715754636514063910L;

    public ShowScorecardOnlyAction(StaffingAnalysisApp a_app, StringLocalizer a_localizer)
    {
        super(a_app, a_localizer);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // This runs before the switch, in the same order as the other layout actions.
        super.actionPerformed(e);

        m_app.showScorecardOnly();
    }

    @Override
    public String getTooltipI18NKey()
    {
        return "staffinganalysis.icon.scorecardOnly";
    }

}
