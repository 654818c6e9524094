/*
 * A ForwardLogic whose NextOp returns the page id given at construction, whatever the wizard data
 * holds.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmti.actions.NextOp;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * Null logic for simple cases
 */
public class StaticForward implements ForwardLogic
{
    private final String m_pageId;

    public StaticForward(String pageId)
    {
        m_pageId = pageId;
    }

    @Override
    public NextOp createNextOp()
    {
        // Each call builds a new NextOp, but all of them return the same id, which is null if null
        // was passed in.
        return new NextOp()
        {
            @Override
            public String findNextPage(WizardInteractorData data)
            {
                return m_pageId;
            }
        };
    }
}
