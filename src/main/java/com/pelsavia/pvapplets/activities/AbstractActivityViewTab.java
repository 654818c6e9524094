package com.pelsavia.pvapplets.activities;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.preferences.AbstractPreferenceTab;

/**
 * Base of the activity view customize tabs (columns, group, filter, Gantt options, docking, PERT).
 * A tab is shown either as a tab of the customize dialog or laid out on its own (isTab false).
 */
public abstract class AbstractActivityViewTab extends AbstractPreferenceTab
{
    /**
     * Fixed at construction. False means the tab is laid out on its own, not inside the customize
     * dialog.
     */
    protected final boolean m_isTab;

    protected AbstractActivityViewTab(StringLocalizer localizer, boolean isTab)
    {
        super(localizer);
        m_isTab = isTab;
    }
}
