/*
 * Resolves display strings for one locale from a resource bundle named by a configurable prefix.
 * If no entry is found, the caller's default is used, then the key. setLanguage loads the bundle
 * into a field that every later lookup reads. The formatting methods build on getLocalString: they
 * escape apostrophes, then fill MessageFormat placeholders.
 */
package com.pelsavia.integration.app.common.util;

import com.pelsavia.integration.app.common.StrUtil;
import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up strings in the bundle com.pelsavia.integration.app.common.resources.<prefix> for the
 * chosen locale, and falls back to caller-supplied defaults.
 */
public class StringLocalizer 
{

  private static final String MARK_PREFIX = "XXX_";
  private static final String MARK_SUFFIX = "_XXX";
  
  String prefix = "strings"; 
  String language = "en";
  String country = "";
  String variant = "";
  
  ResourceBundle bundle = null;
  
  public StringLocalizer() 
  {

  }

  public StringLocalizer(String language, String country, String variant) 
  {
    setLanguage(language, country, variant);
  }

  public StringLocalizer(String prefix, String language, String country, String variant) 
  {
    // Prefix first: setLanguage builds the bundle name from it, while setPrefix alone never
    // reloads.
    setPrefix(prefix);
    setLanguage(language, country, variant);
  }

  public void setPrefix(String prefix) 
  {
    if (prefix != null)
      this.prefix = prefix;
  }

  public void setLanguage(String language, String country, String variant) 
  {
    this.language = language;
    this.country = country;
    this.variant = variant;
    
    // Cleared first so a failed load leaves no bundle from the previous locale.
    bundle = null;

    try 
    {
      bundle = ResourceBundle.getBundle("com.pelsavia.integration.app.common.resources." + prefix, new Locale(language, country, variant));
    } 
    catch (MissingResourceException mre) 
    {
      // no bundle: getLocalString returns the default values
    }
  }

  
  public String getLocalString(String key, String defaultValue) 
  {
    String result = null;
    boolean mark = false;
    
    // Without a bundle the default is returned unchanged, even null, and no markers are added.
    if (bundle == null)
      return defaultValue;

    if (language.equals("xx"))
      mark = true;

    if (bundle != null)
    {
      try 
      {
        result = bundle.getString(key);
      } 
      catch (MissingResourceException e)
      {
        result = null;
      }
    }
    
    // Fallback order is bundle value, then default, then the key, so with a bundle loaded the
    // result is never null.
    if (result == null)
    {
      result = defaultValue;
      if (result == null)
        result = key;
    }

    // Language code xx wraps every string that gets past the bundle check in the two marker
    // constants.
    if (mark) 
    {
      result = new String(MARK_SUFFIX) + result
          + new String(MARK_PREFIX);
    }

    return result;
  }


  public String getFormattedLocalString(String key, String defaultValue,
      String[] entries) 
  {
    String value = getLocalString(key, defaultValue);

    // This can be null only when no bundle is loaded and the default is null; then the miss is
    // logged and that null default returned.
    if (value == null || value.length()==0)
    {
      ApplicationContextFactory.getApplicationContext().log("Missing i18n string " + key);
      return defaultValue;
    }
    
    // Doubling apostrophes keeps MessageFormat from reading them as quote marks: It's {0} becomes
    // It''s {0} and formats back to It's plus the argument.
    value = StrUtil.searchAndReplace(value, "'", "''", java.util.Locale
        .getDefault(), false, true);

    return MessageFormat.format(value, (Object[]) entries);
  }

  public String getFormattedLocalString(String key, String defaultValue,
      String entry)
  {
    return getFormattedLocalString(key,defaultValue,new String[] {entry});
  }

  public String getFormattedLocalString(String key, String defaultValue,
      String entry1, String entry2, String entry3, String entry4)
  {
    return getFormattedLocalString(key,defaultValue,new String[] {entry1, entry2, entry3, entry4});
  }


  public String getFormattedLocalString(String key, String defaultValue,
      String entry1, String entry2, String entry3)
  {
    return getFormattedLocalString(key,defaultValue,entry1, entry2, entry3, null);
  }

  public String getCountry()
  {
    return country;
  }

  public String getVariant()
  {
    return variant;
  }

}
