package com.pelsavia.jpeg2k.controls.table;

/** An activity field: the key of its label and how its value is read. */
public class FieldDescriptor {
  /**
   * A Messages key, not the shown text; FieldList looks it up.
   */
  public final String labelKey;
  public final FieldFormatter formatter;

  public FieldDescriptor(String labelKey, FieldFormatter formatter) {
    this.labelKey = labelKey;
    this.formatter = formatter;
  }
}
