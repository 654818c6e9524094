/*
 * Orders strings without regard to case by upper-casing both in the stored locale before a plain
 * compareTo; a null argument throws NullPointerException.
 */
package com.pelsavia.common.util;

import java.util.Comparator;
import java.util.Locale;

public class CaseInsensitiveStringComparator implements Comparator<String>
{
    private Locale locale;
    
    public CaseInsensitiveStringComparator(Locale currentLocale) 
    {
        this.locale = currentLocale;
    }
    
    public int compare(String a, String b)
    {
        return a.toUpperCase(this.locale).compareTo(b.toUpperCase(this.locale));
    }
}
