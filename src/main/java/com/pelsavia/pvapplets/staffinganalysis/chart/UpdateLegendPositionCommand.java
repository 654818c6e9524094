/*
 * Single-method callback that is handed a Point when a legend update is reported.
 */
package com.pelsavia.pvapplets.staffinganalysis.chart;

import java.awt.Point;

public interface UpdateLegendPositionCommand
{
  public void legendUpdated(Point p);
}
