/*
 * Caches one localizer per locale in a static map guarded by the class lock. Changing the class
 * empties the cache so later calls build instances of the new class.
 */
package com.pelsavia.common.i18n;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Hands out one StringLocalizer per locale, of the class set by setStringLocalizerImpl (which
 * needs a public constructor taking a Locale).
 */
public class StringLocalizerFactory
{
  private static Class<? extends StringLocalizer> s_impl = StringLocalizerImpl.class;
  private static final Map<Locale, StringLocalizer> s_cache = new HashMap<Locale, StringLocalizer>();

  public static synchronized void setStringLocalizerImpl(Class<? extends StringLocalizer> impl)
  {
    if (impl != s_impl)
    {
      s_impl = impl;
      // Without clearing, localizers of the previous class would still be returned for cached
      // locales.
      s_cache.clear();
    }
  }

  public static synchronized StringLocalizer getStringLocalizer(Locale locale)
  {
    // A null locale is cached under the default locale.
    if (locale == null)
      locale = Locale.getDefault();
    StringLocalizer sl = s_cache.get(locale);
    if (sl == null)
    {
      try
      {
        // Creates the instance through reflection. Any failure, such as a missing public
        // constructor, is rethrown unchecked, and nothing is cached.
        sl = s_impl.getConstructor(Locale.class).newInstance(locale);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot create " + s_impl.getName(), e);
      }
      s_cache.put(locale, sl);
    }
    return sl;
  }

  public static StringLocalizer getStringLocalizer(String language, String country, String variant)
  {
    // Null parts become empty strings, so (null, null, null) looks up the locale with an empty
    // language.
    return getStringLocalizer(new Locale(language == null ? "" : language,
        country == null ? "" : country, variant == null ? "" : variant));
  }
}
