package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Sets up the print information
 *
 */
public class TraceLogicPrintSetupAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -2753193358895467580L;

  // Instance of ZoomableGraph.
  private ZoomableGraph m_zoomableGraph;

  /**
   * Constructor.
   *
   * @param  gc  The GanttContext for this Action.
   * @param  zoomableGraph  The ZoomableGraph to setup.
   */
  public TraceLogicPrintSetupAction(GanttContext gc, ZoomableGraph zoomableGraph)
  {
    // Key for the print setup command's localized text.
    super("gantt.tracelogic.printsetup", gc);

    setIcon("/icons/printsetup.gif");

    // Setup is stored in the graph, so a later print on the same graph can use it.
    m_zoomableGraph = zoomableGraph;
  }


  /**
   * Sets up the print information in a ZoomableGraph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // The graph does the setup; this action holds no print state.
    m_zoomableGraph.printSetup();
  }
}
