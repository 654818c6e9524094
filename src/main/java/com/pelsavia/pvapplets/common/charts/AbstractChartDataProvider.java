/*
 * Extends the chart library's DataProvider so that charts can fetch their datasets as a list,
 * optional dataset colors, an error message, and threshold datasets that are held apart from the
 * regular ones.
 */
package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.utility.DataProvider;

import java.awt.Color;
import java.util.List;

public interface AbstractChartDataProvider extends DataProvider {
  List<Dataset> getDatasetsAsList();

  List<? extends Color> getDatasetColors();

  String getErrorMessage();

  /*
   * Threshold datasets are maintained separately.
   */
  List<ThresholdDataset> getThreshholdDatasets();
}
