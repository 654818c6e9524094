package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Zooms into on the actual activity logic graph.
 */
public class ZoomInTraceLogicAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 3162572870483940136L;

  private ZoomableGraph m_zoomGraph;

  /**
   * Constructor.
   *
   * @param  gc   The GanttContext for this Action.
   * @param  zg   The ZoomableGraph to zoom in on.
   */
  public ZoomInTraceLogicAction(GanttContext gc, ZoomableGraph zg)
  {
    // Key for the zoom in command's localized text.
    super("gantt.tracelogic.zoomin", gc);

    setIcon("/icons/ZoomIn.gif");

    m_zoomGraph = zg;
  }


  /**
   * Zoom in on the actual activity logic graph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // The zoom step and any limit are set by the graph.
    m_zoomGraph.zoomIn();
  }
}
