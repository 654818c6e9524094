package com.pelsavia.common.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up localized strings by key for one locale.
 */
public interface StringLocalizer
{
  String getLocalString(String key);

  /** The looked-up string formatted with MessageFormat. */
  String getFormattedLocalString(String key, Object[] args);

  /** The looked-up string escaped for use inside a JavaScript string literal. */
  String getJSLocalString(String key);

  Locale getLocale();

  ResourceBundle getResourceBundle();
}
