/*
 * Loads the applet's localized strings from a bundle of properties files, replacing the locale
 * setup that StringLocalizerImpl would otherwise do.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.common.i18n.StringLocalizerImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class AppletStringLocalizer extends StringLocalizerImpl
{
  public AppletStringLocalizer(Locale locale)
  {
    super(locale);
  }

  @Override
  protected void initLocale(Locale locale) throws MissingResourceException
  {
    m_locale = locale;

    // A bundle is loaded only when none is set yet; if one already exists, a later call just
    // updates m_locale and keeps the existing bundle.
    if (m_bundle == null)
    {
      m_bundle = ResourceBundle.getBundle(
        "com.pelsavia.common.resources.resource_strings",
        m_locale,
        new ResourceBundle.Control()
        {
          @Override
          public List<String> getFormats(String baseName)
          {
            // Limits lookup to .properties files, so no class-based bundle is tried.
            return ResourceBundle.Control.FORMAT_PROPERTIES;
          }

          /**
           * Removes en_US from the candidate locales so that the candidates
           * list is the same whether the locale is en or en_US.
           */
          @Override
          public List<Locale> getCandidateLocales(String baseName, Locale locale)
          {
            List<Locale> locales = super.getCandidateLocales(baseName, locale);
            Iterator<Locale> it = locales.iterator();
            while (it.hasNext())
            {
              Locale loc = it.next();
              // For en_US the default candidates are en_US, en and the root locale; after this
              // removal only en and root remain.
              if (loc.getCountry().equals(Locale.US.getCountry()) && loc.getLanguage().equals(Locale.ENGLISH.getLanguage()))
              {
                it.remove();
              }
            }
            return locales;
          }
        });
    }
  }
}
