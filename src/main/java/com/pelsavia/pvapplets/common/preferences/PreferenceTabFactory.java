package com.pelsavia.pvapplets.common.preferences;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.List;

/** 
 * <b>Description: </b> This interface is responsible for creating a list of tabs when the
 * user activates the preference dialog.  Create the factory and then invoke the
 * preference handler with it.
 */
public interface PreferenceTabFactory
{
    /**
     * This tab creates a new list of tabs for you to attach to the preference dialog.
     * @param localizer the localizer that this tab shall use while preparing the 
     * panel.
     * @return the tab list for this dialog.
     */
    public List<PreferenceTab> getTabList(StringLocalizer localizer);
}
