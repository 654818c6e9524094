package com.pelsavia.jpeg2k.controls.table;

/** A column name and a cell's accessible text, spoken as "name value". */
class ColumnValue {
  private final String name, value;

  ColumnValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /**
   * Null parts print as "null"; for example, "Start" and "Mon" give "Start Mon".
   */
  @Override
  public String toString() { return name + " " + value; }
}
