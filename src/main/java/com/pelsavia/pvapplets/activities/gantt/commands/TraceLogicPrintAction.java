package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Prints the Trace Logic Graph.
 *
 */
public class TraceLogicPrintAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -6863911175749247783L;

  //Instance of ZoomableGraph.
  ZoomableGraph m_zoomableGraph;

  /**
   * Constructor.
   *
   * @param  gc  The GanttContext for this Action.
   * @param  zg  The ZoomableGraph to print.
   */
  public TraceLogicPrintAction(GanttContext gc, ZoomableGraph zg)
  {
    // The key resolves the action's localized text through BaseAction.
    super("gantt.tracelogic.print", gc);

    setIcon("/icons/print.gif");

    // The same ZoomableGraph may be shared with the zoom and print preview actions.
    m_zoomableGraph = zg;
  }


  /**
   * Print for the given graph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // Printing, including any dialog, is left to the graph.
    m_zoomableGraph.print();
  }
}
