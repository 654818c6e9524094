/*
 * Abstract action that stores the triggering component's name as the layout preference in the app
 * properties; subclasses supply only the tooltip key.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

public abstract class LayoutChangeAction extends BaseStaffingAnalysisAppAction
{
  private static final long serialVersionUID = -2566716946693683804L;

  public LayoutChangeAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // The event source must be a JComponent whose name is the layout value; any other source type
    // fails the cast.
    JComponent c = (JComponent)e.getSource();
    String value = c.getName();
    m_app.getProperties().setProperty(StaffingAnalysisViewPrefDef.FLD_Layout, value);
  }

  @Override
  public abstract String getTooltipI18NKey();
}
