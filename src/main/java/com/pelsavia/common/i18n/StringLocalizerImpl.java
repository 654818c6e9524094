/*
 * Looks up strings in one bundle loaded once per instance and falls back to the key. The formatted
 * and JavaScript variants both start from getLocalString.
 */
package com.pelsavia.common.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * StringLocalizer over the bundle com.pelsavia.common.resources.resource_strings; a missing key
 * (or bundle) gives the key itself.
 */
public class StringLocalizerImpl implements StringLocalizer
{
  public static final String BUNDLE = "com.pelsavia.common.resources.resource_strings";

  protected Locale m_locale;
  protected ResourceBundle m_bundle;

  public StringLocalizerImpl(Locale locale)
  {
    try
    {
      initLocale(locale);
    }
    catch (MissingResourceException e)
    {
      // initLocale has already stored the locale, so getLocale still returns it while every lookup
      // gives back the key.
      m_bundle = null;
    }
  }

  protected void initLocale(Locale locale) throws MissingResourceException
  {
    m_locale = locale;
    m_bundle = ResourceBundle.getBundle(BUNDLE, locale);
  }

  public String getLocalString(String key)
  {
    // Returning the key here keeps getString from being called with a null key.
    if (m_bundle == null || key == null)
      return key;
    try
    {
      return m_bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  public String getFormattedLocalString(String key, Object[] args)
  {
    String s = getLocalString(key);
    // The string, or the key itself when it is missing, is used as a MessageFormat pattern, so
    // "{0} days" with {3} gives "3 days".
    return args == null || s == null ? s : new MessageFormat(s, m_locale).format(args);
  }

  public String getJSLocalString(String key)
  {
    String s = getLocalString(key);
    if (s == null)
      return null;
    StringBuilder sb = new StringBuilder(s.length());
    for (char c : s.toCharArray())
    {
      switch (c)
      {
        // Backslash and both quote kinds get a backslash, so it's becomes it\'s.
        case '\\': case '\'': case '"': sb.append('\\').append(c); break;
        // Line breaks become the two-character escapes, so the text stays on one line inside a
        // script literal.
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public ResourceBundle getResourceBundle()
  {
    return m_bundle;
  }
}
