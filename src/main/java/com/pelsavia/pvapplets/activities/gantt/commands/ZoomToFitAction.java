/*
 * Zooms the gantt chart to fit its displayed tasks by passing events to an IlvZoomToFitAction. The
 * wrapped action is built from the context's chart during construction and can be rebuilt for
 * another chart. With no chart, the action does nothing.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.action.IlvZoomToFitAction;

import java.awt.event.ActionEvent;

/**
 * Action used to zoom to fit all the displayed tasks.
 *
 */
public class ZoomToFitAction extends BaseAction
{
  /**
   * serial version id
   */
  private static final long serialVersionUID = -620561920998852129L;


  /**
   * Null while no chart is attached; setGanttChart replaces it.
   */
  IlvZoomToFitAction zoomToFitAction = null;

  public ZoomToFitAction(
    GanttContext gc)
  {
    super("gantt.action.zoomtofit", gc);

    setIcon("/icons/zoom_tofit.gif");

    // Runs during construction, so the context must already hold a gantt container.
    setGanttChart(gc.getGanttContainer().getChart());
  }


  public void actionPerformed(
    ActionEvent  ae)
  {
    // With no chart the event is dropped instead of throwing.
    if (zoomToFitAction != null)
    {
      zoomToFitAction.actionPerformed(ae);
    }
  }


  /**
   * Final because the constructor calls it, so a subclass cannot override it.
   */
  public final void setGanttChart(
    IlvGanttChart  chart)
  {
    if (chart != null)
    {
      // The name, accelerator and descriptions are copied now; later changes to them reach the
      // wrapped action only after another setGanttChart call.
      zoomToFitAction = new IlvZoomToFitAction(chart, getName(), getAccelerator(), getShortDescription(), getLongDescription());
    }
    else
    {
      zoomToFitAction = null;
    }
  }
}
