/*
 * Switches a PERT chart container between showing only driving relationships and showing all of
 * them. One boolean holds the current mode; each action flips it, refreshes the label,
 * descriptions and icon, then passes the new mode to the container. The constructor applies the
 * initial mode the same way, so the button always shows the mode a click would switch to.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.tracelogic.PertChartContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Toggle action to show or hide the driving relationships
 *
 */
public class ToggleDrivingAction extends BaseAction
{

    private static final long serialVersionUID = 1L;
    private static final String SHOW_ALL_BTN      = "/icons/show_all_rel.gif";
    private static final String SHOW_DRIVING_BTN  = "/icons/show_driving_only.gif";

    /**
     * True while only driving relationships are shown; changed only in actionPerformed.
     */
    private boolean               m_showDrivingOnly;
    private PertChartContainer    m_container;

  public ToggleDrivingAction(
    GanttContext          ganttContext,
    boolean               showDrivingOnly,
    PertChartContainer    container)
  {
    super("gantt.action.showdriving", ganttContext);

    m_showDrivingOnly = showDrivingOnly;
    m_container = container;
    // Called here so the name, descriptions and icon match the starting mode instead of the
    // defaults set from the key passed to super.
    updateIconFields(m_showDrivingOnly);
  }


  public void actionPerformed(
    ActionEvent  event)
  {
    // The flag is flipped first so that both the icon refresh and the container receive the new
    // mode.
    m_showDrivingOnly = !m_showDrivingOnly;
    updateIconFields(m_showDrivingOnly);

    m_container.toggleDrivingRelationships(m_showDrivingOnly);
  }


  /**
   * Chooses resources by the mode: false gives the "gantt.action.showdriving" keys and the
   * driving-only icon, true gives "gantt.action.showall" and the show-all icon. For example, with
   * true the name is looked up under "gantt.action.showall.name".
   */
  private void updateIconFields(
    boolean  showDrivingOnly)
  {
    StringLocalizer localizer = m_context.getLocalizer();

    // Note that if the current image is of showing all relationships
    // then clicking on this button will simply show the driving relationships
    String          txt       = "gantt.action." +
      (!showDrivingOnly ? "showdriving" : "showall");

    setName(localizer.getLocalString(txt + ".name"));
    setShortDescription(localizer.getLocalString(txt + ".shortdesc"));
    setLongDescription(localizer.getLocalString(txt + ".longdesc"));
    setIcon(!showDrivingOnly? SHOW_DRIVING_BTN : SHOW_ALL_BTN);
  }
}
