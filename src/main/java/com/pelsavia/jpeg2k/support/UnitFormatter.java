package com.pelsavia.jpeg2k.support;

import com.pelsavia.jpeg2k.gui.model.RsrcSummaryModel;

import java.text.DecimalFormat;

/** Quantities of a resource as the user reads them, e.g. "1.5h/h" or "2kg/h". */
public final class UnitFormatter {
  private UnitFormatter() {
  }

  public static String format(RsrcSummaryModel model, String pattern, String timeUnit, Double value, boolean showUnit,
      boolean perTime) {
    // A null value is formatted as zero instead of throwing.
    StringBuilder b = new StringBuilder(new DecimalFormat(pattern).format(value == null ? 0d : value.doubleValue()));
    // Without a unit abbreviation the time unit is used instead, so 1.5 with pattern "0.#", time
    // unit "h", showUnit and perTime gives "1.5h/h".
    if (showUnit) b.append(model.getUnitAbbrev() == null ? timeUnit : model.getUnitAbbrev());
    // The time unit is appended independently of showUnit, so 2 with only perTime gives "2/h".
    if (perTime) b.append('/').append(timeUnit);
    return b.toString();
  }
}
