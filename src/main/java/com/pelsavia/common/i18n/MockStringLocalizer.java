/*
 * Serves as a localizer where no resource bundle is wanted, such as tests.
 */
package com.pelsavia.common.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * StringLocalizer without resources: every key stands for itself.
 */
public class MockStringLocalizer implements StringLocalizer
{
  public String getLocalString(String key)
  {
    return key;
  }

  public String getFormattedLocalString(String key, Object[] args)
  {
    return key;
  }

  public String getJSLocalString(String key)
  {
    return key;
  }

  public Locale getLocale()
  {
    // Gives the default locale at the time of each call.
    return Locale.getDefault();
  }

  public ResourceBundle getResourceBundle()
  {
    // There is no bundle behind this localizer.
    return null;
  }
}
