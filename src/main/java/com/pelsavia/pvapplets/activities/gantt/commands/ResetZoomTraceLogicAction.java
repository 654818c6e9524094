package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Resets the zoom in the TraceLogic graph.
 *
 */
public class ResetZoomTraceLogicAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 1750919484577365889L;

  //Instance of ZoomableGraph.
  ZoomableGraph m_zoomableGraph;

  /**
   * Constructor.
   *
   * @param  gc  The GanttContext for this Action.
   * @param  zg  The ZoomableGraph to reset the zoom of.
   */
  public ResetZoomTraceLogicAction(GanttContext gc, ZoomableGraph zg)
  {
    // The key passed to BaseAction names this action; the same prefix style is shared by the other
    // trace logic commands.
    super("gantt.tracelogic.resetzoom", gc);

    setIcon("/icons/zoomTo100.png");

    // The graph is held, not looked up per click, so the action always resets the graph it was
    // built for.
    m_zoomableGraph = zg;
  }


  /**
   * Reset the zoom in the TraceLogic graph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // No null check: a null graph passed to the constructor fails here on the first click.
    m_zoomableGraph.resetZoom();
  }
}
