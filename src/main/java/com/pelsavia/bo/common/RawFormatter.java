/*
 * A UserFormatter that returns strings unchanged but otherwise formats like the formatter it
 * copies. The static helpers replace a business object's formatter with one of these, but only
 * when the current formatter is a UserFormatter.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.support.Formatter;

/**
 * Makes business objects use a raw format for strings.
 * 
 */
public class RawFormatter extends UserFormatter {

        /**
         * Only the preferences, user settings and currency are copied. Cached currency values and
         * the force-full-value flag start at their defaults.
         */
        public RawFormatter(UserFormatter userFormatter) {
            super(userFormatter.getGlobalPref(), userFormatter.getUserSettings(), userFormatter.getCurrency());
        }

        @Override
        public String stringToString(String sString) {
            return sString;
        }
        
        static public void setFormatter(BusinessObject bo)
        {
            Formatter formatter = bo.getFormatter();
            // Formatters of any other type stay in place.
            if (formatter instanceof UserFormatter)
            {
                Formatter rawFormatter = createRawFormatter(formatter);
                bo.setFormatter(rawFormatter);
            }
        }

        static private Formatter createRawFormatter(Formatter formatter) {
            Formatter rawFormatter = new RawFormatter((UserFormatter) formatter);
            // The constructor does not copy the locale, so it is set here to keep locale-dependent
            // output the same.
            rawFormatter.setLocale(formatter.getLocale());
            return rawFormatter;
        }
        
        static public void setFormatters(BusinessObject[] boArray)
        {
            // A null array, and null entries inside it, are skipped without error.
            if (null == boArray)
                return;
            for ( int i = 0; i < boArray.length; i++ ) {
                if (null != boArray[i])
                    setFormatter(boArray[i]);
            }
        }
    }
