/*
 * Matches incoming activity expense nodes to database rows only when both ActivityObjectId and
 * ExpenseItem agree, searching among the rows loaded for the current project.
 */
package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;

public class ActivityExpenseHandler extends DefaultHandler
{
    public ActivityExpenseHandler(SyncContext syncContext)
    {
        super(syncContext);
        
        configureMatchRule("<MatchRule><And><Field>ActivityObjectId</Field><Field>ExpenseItem</Field></And></MatchRule>");
    }

    @Override
    public String getFilterKey(Node node)
    {
        // Every node gets the same project-wide key, so all expenses draw from one unmatched pool.
        return "ProjectObjectId = " + syncContext.getCurrDbProjectObjectId();
    }
}
