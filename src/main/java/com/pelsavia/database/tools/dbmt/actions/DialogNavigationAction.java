/*
 * Standard dialog buttons; the localized name and description are looked up once, when each
 * constant is initialized, and cached in fields rather than fetched per call.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public enum DialogNavigationAction
{
    CANCEL("dbmt.standard.buttons.cancel.name",
           "dbmt.standard.buttons.cancel.desc"), 
    OK("dbmt.standard.buttons.ok.name",
       "dbmt.standard.buttons.ok.desc");

    private final String m_nameText;
    private final String m_descText;

    private DialogNavigationAction(String nameKey, String descKey)
    {
        m_nameText = StringLocalizer.get(nameKey);
        m_descText = StringLocalizer.get(descKey);
    }

    public String getName()
    {
        return m_nameText;
    }

    public String getDesc()
    {
        return m_descText;
    }

}
