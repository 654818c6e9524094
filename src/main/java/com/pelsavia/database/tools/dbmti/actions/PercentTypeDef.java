/*
 * Singleton type definition that parses text into a Double and reports unparsable text as an
 * invalid value string; normalization returns the text unchanged.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class PercentTypeDef
extends TypedTypeDef<Double>
{
  private static final PercentTypeDef s_inst = new PercentTypeDef();

  private PercentTypeDef() {
    super(Double.class);
  }

  public static PercentTypeDef inst() {
    return s_inst;
  }

  @Override
  protected Double readValue(String s)
  throws InvalidValueString
  {
    try {
      // Surrounding whitespace is trimmed before parsing, so " 12.5 " reads as 12.5.
      return new Double(Double.parseDouble(s.trim()));
    }
    catch (NumberFormatException nfe) {
      throw new InvalidValueString(this, s, "dbmt.typedef.error.baddouble");
    }
  }

  @Override
  public String getNomalizedString(String s) {
    return s;
  }
}
