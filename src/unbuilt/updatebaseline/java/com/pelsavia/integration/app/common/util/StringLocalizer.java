/*
 * Wraps a ResourceBundle loaded for a chosen locale and returns its strings with defaults, an
 * optional pseudo-translation marker, and MessageFormat substitution of string arguments.
 * setLanguage loads the bundle and getLocalString reads it; each getFormattedLocalString overload
 * packs its parameters into an array and ends in the array version, which formats the looked-up
 * pattern.
 */
package com.pelsavia.integration.app.common.util;

import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.StrUtil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up strings in a resource bundle under com.pelsavia.integration.app.common.resources,
 * falling back to a caller default and then to the key itself when no bundle or entry exists.
 */
public class StringLocalizer
{
    /**
     * Defaults that the constructor overwrites through its arguments.
     */
    String baseName = "strings";
    String language = "en";
    String country = "";
    String variant = "";

    ResourceBundle resourceBundle = null;

    public StringLocalizer(String bundleName, String lang, String country, String variant)
    {
        baseName = bundleName;
        setLanguage(lang, country, variant);
    }

    public void setLanguage(String lang, String country, String variant)
    {
        language = lang;
        this.country = country;
        this.variant = variant;
        // Cleared first so a failed load leaves no bundle from the previous locale in place.
        resourceBundle = null;

        try
        {
             // ResourceBundle.getBundle itself falls back from the requested locale to less
             // specific ones and to the base bundle before throwing.
             resourceBundle = ResourceBundle.getBundle("com.pelsavia.integration.app.common.resources." + baseName,
                 new Locale(lang, country, variant));
        }
        catch (MissingResourceException e)
        {
            System.out.println("Unable to load resource bundle for " + baseName + "_" + lang + "_" + country);
        }
    }

    public String getLocalString(String lookupKey, String strDefault)
    {
        boolean bDoPseudoTranslate = false;
        String sValue = null;

        if(resourceBundle == null)
        {
           // Without a bundle the caller's default is returned as is, possibly null, with no
           // pseudo-translation or key fallback.
           return strDefault;
        }

        // "xx" is the pseudo-translation language
        if(language.equals("xx"))
        {
            bDoPseudoTranslate = true;
        }

        if (resourceBundle != null)
        {
            try
            {
                // A missing key throws MissingResourceException, which is ignored so the default
                // and then the key are used.
                sValue = resourceBundle.getString(lookupKey);
            }
            catch (MissingResourceException e)
            {
            }
        }

        if(sValue == null)
        {
            sValue = strDefault;
            if(sValue == null)
                sValue = lookupKey;
        }

        // Pseudo-translation wraps the result, turning "Save" into "_XXXSaveXXX_".
        if(bDoPseudoTranslate)
        {
            sValue = "_XXX" + sValue;
            sValue += "XXX_";
        }

        return sValue;
    }

    public String getFormattedLocalString(String lookupKey, String strDefault, String[] sValues)
    {
        String m_TransPattern = getLocalString(lookupKey, strDefault);
        // An empty or null pattern is reported through the shared context's showMessage, and the
        // unformatted default is returned.
        if (m_TransPattern == null || m_TransPattern.length() == 0)
        {
            ApplicationContextHolder.getContext().showMessage("Missing i18n string " + lookupKey);
            return (strDefault);
        }

         // replace apostrophes with 2 apostrophes so MessageFormat keeps them literally
            m_TransPattern = StrUtil.searchAndReplace(m_TransPattern, "'", "''",
                Locale.getDefault(), false, true);

        // For example "Can't open {0}" with "a.txt" becomes "Can't open a.txt"; a null argument
        // prints as the text null.
        String formatedStr = MessageFormat.format(m_TransPattern, (Object[])sValues);

        return(formatedStr);
    }

    public String getFormattedLocalString(String lookupKey, String strDefault, String param0)
    {
        String sValues[];
        sValues = new String[1];
        sValues[0] = param0;
        return(getFormattedLocalString(lookupKey, strDefault, sValues));
    }

    public String getFormattedLocalString(String lookupKey, String strDefault, String param0,
        String param1, String param2, String param3)
    {
        String sValues[];

        sValues = new String[4];
        sValues[0] = param0;
        sValues[1] = param1;
        sValues[2] = param2;
        sValues[3] = param3;
        return(getFormattedLocalString(lookupKey, strDefault, sValues));
    }

    public String getFormattedLocalString(String lookupKey, String strDefault, String param0,
        String param1, String param2)
    {
        // The fourth slot is null, so a pattern using {3} would show the text null.
        return(getFormattedLocalString(lookupKey, strDefault, param0, param1, param2, null));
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
