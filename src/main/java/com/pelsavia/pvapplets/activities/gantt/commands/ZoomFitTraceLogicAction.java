package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Zooms to fit in the TraceLogic graph.
 **/
public class ZoomFitTraceLogicAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -1062150422180048407L;

  //Instance of ZoomableGraph.
  ZoomableGraph m_zoomableGraph;

  /**
   * Constructor.
   *
   * @param  gc  The GanttContext for this Action.
   * @param  zg  The ZoomableGraph to zoom to fit.
   */
  public ZoomFitTraceLogicAction(GanttContext gc, ZoomableGraph zg)
  {
    // Zooms the trace logic graph, not the gantt chart; ZoomToFitAction handles the gantt chart.
    super("gantt.tracelogic.zoomfit", gc);

    setIcon("/icons/zoom_tofit.gif");

    // A null graph is accepted here but fails on the first click.
    m_zoomableGraph = zg;
  }


  /**
   * Zoom to fit in the TraceLogic graph.
   *
   * @param  event  The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // The fit scale is worked out by the graph.
    m_zoomableGraph.zoomToFit();
  }
}
