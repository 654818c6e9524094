/*
 * Holds one process-wide StringLocalizer for pick-list code through a lazily created shared
 * instance. getLocalizer returns null until setLocalizer has been called.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.common.i18n.StringLocalizer;

public class PicklistContext
{

    private static PicklistContext s_instance;

    private StringLocalizer m_localizer;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static PicklistContext getInstance()
    {
        if( s_instance == null )
        {
            s_instance = new PicklistContext();
        }

        return s_instance;
    }

    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }

    public void setLocalizer( StringLocalizer localizer )
    {
        m_localizer = localizer;
    }
}
