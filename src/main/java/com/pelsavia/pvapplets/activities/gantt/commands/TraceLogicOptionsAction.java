package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.TraceLogicContainer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Displays the trace logic options.
 *
 */
public class TraceLogicOptionsAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 8267041847816995673L;

  // Instance of TraceLogicContainer.
  private TraceLogicContainer m_container;

  /**
   * Constructor.
   *
   * @param  gc    The GanttContext for this Action.
   * @param  tlc   The TraceLogicContainer that handles this request.
   */
  public TraceLogicOptionsAction(GanttContext gc, TraceLogicContainer tlc)
  {
    // The key prefix is "gantt.tracelogic", like the other trace logic graph commands.
    super("gantt.tracelogic.showoptions", gc);

    // Unlike the sibling actions, the icon is loaded through ImageIconFactory rather than a path
    // string.
    setIcon(ImageIconFactory.getInstance().getImageIcon("customize_wrench.png")); //$NON-NLS-1$

    // This container handles the request; a null one fails only when the action runs.
    m_container = tlc;
  }


  /**
   * Show the trace logic options.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // Options are shown by the container given at construction, not the context's current one.
    m_container.showTraceLogicOptions();
  }
}
