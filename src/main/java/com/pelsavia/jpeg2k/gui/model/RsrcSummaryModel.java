package com.pelsavia.jpeg2k.gui.model;

import com.pelsavia.pr.common.datarec.DrRsrcSummary;

/** The unit side of a resource assignment: labor resources work in hours, others in their own unit. */
public class RsrcSummaryModel {
  private final DrRsrcSummary summary;

  public RsrcSummaryModel(DrRsrcSummary summary) { this.summary = summary; }

  /**
   * getUnitAbbrev relies on this check. A labor resource gives null (hours) whatever unit its
   * summary holds.
   */
  public boolean isLabor() { return "RT_Labor".equals(summary.getRsrcType()); }

  /** abbreviation of the unit, null for hours */
  public String getUnitAbbrev() { return isLabor() ? null : summary.getUnitAbbrev(); }
}
