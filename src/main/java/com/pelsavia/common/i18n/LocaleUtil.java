package com.pelsavia.common.i18n;

import java.util.Locale;

/**
 * Parses locale strings such as "en", "en_US" or "en-us_variant".
 */
public class LocaleUtil
{
  private static final LocaleUtil s_instance = new LocaleUtil();

  public static LocaleUtil getInstance()
  {
    return s_instance;
  }

  /** @return the locale, or null when the string holds no language. */
  public Locale parseLocale(String s)
  {
    if (s == null || s.trim().length() == 0)
      return null;
    // Splits on underscore or hyphen at most twice, so "en-us_var_x" keeps "var_x" as the variant.
    String[] p = s.trim().split("[_-]", 3);
    return new Locale(p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : "");
  }
}
