/*
 * Page initializer that sets each listed field of the page being prepared to the empty string,
 * clearing earlier input whenever the page is initialized.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Initializer that empties the given fields each time the page is shown.
 */
public class ResetFields implements TransitionMap.PageInitializer
{
    private final String[] m_fieldIds;

    public ResetFields(String[] fieldIds)
    {
        // Cloned so later changes to the caller's array do not change which fields are reset.
        m_fieldIds = fieldIds.clone();
    }

    public String initializePage(JobProperties opts, WizardInteractorData d, String pageId) throws InteractorDataError
    {
        for (String fieldId : m_fieldIds)
            d.getPageData(pageId).setValue(fieldId, "");
        return null;
    }
}
