package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Zooms out on the actual activity logic graph.
 *
 */
public class ZoomOutTraceLogicAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 4333949040217413881L;

  private ZoomableGraph m_zoomGraph;

  /**
   * Constructor.
   *
   * @param  gc   The GanttContext for this Action.
   * @param  zg   The ZoomableGraph to zoom out on.
   */
  public ZoomOutTraceLogicAction(GanttContext gc, ZoomableGraph zg)
  {
    // Key for the zoom out command's localized text.
    super("gantt.tracelogic.zoomout", gc);

    setIcon("/icons/ZoomOut.gif");

    m_zoomGraph = zg;
  }


  /**
   * Zoom out on the actual activity logic graph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // The zoom step and any limit are set by the graph.
    m_zoomGraph.zoomOut();
  }
}
