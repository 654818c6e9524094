package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.tracelogic.ZoomableGraph;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Previews the print data.
 *
 */
public class TraceLogicPrintPreviewAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = 7618806879255356628L;

  //Instance of ZoomableGraph.
  private ZoomableGraph m_zoomableGraph;

  /**
   * Constructor.
   *
   * @param  gc  The GanttContext for this Action.
   * @param  zoomableGraph  The ZoomableGraph to preview.
   */
  public TraceLogicPrintPreviewAction(GanttContext gc, ZoomableGraph zoomableGraph)
  {
    // Key for the preview command's localized text.
    super("gantt.tracelogic.printpreview", gc);

    setIcon("/icons/printpreview.gif");

    // A null graph is not rejected here and fails on the first click.
    m_zoomableGraph = zoomableGraph;
  }


  /**
   * Previews the print data for this graph.
   *
   * @param  event   The ActionEvent indicating that the action was performed.
   */
  public void actionPerformed(
    ActionEvent  event)
  {
    // Preview is built by the graph itself.
    m_zoomableGraph.printPreview();
  }
}
