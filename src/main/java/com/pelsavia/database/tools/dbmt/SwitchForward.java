/*
 * A ForwardLogic that chooses the next page by reading one field from the wizard data and
 * dispatching on its value. Matching ignores case, and the value selects a ForwardLogic registered
 * with addCase. A missing value, an unregistered value or a read error each give null as the next
 * page.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.actions.ForwardLogic;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.NextOp;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.HashMap;
import java.util.Map;

/**
 * Case switch logic for dispatching to the appropriate forwarding
 */
public class SwitchForward implements ForwardLogic
{
    private final Map<String, ForwardLogic> m_switchMap;
    private final String m_pageId;
    private final String m_fieldId;

    public SwitchForward(String pageId, String field)
    {
        // The switch page and field
        String localPageId = pageId;
        String localField = field;
        // A field written as "page/field" overrides the page. With pageId "p1", field "p2/choice"
        // reads choice on p2, while "choice" reads choice on p1. Parts after the second are
        // ignored.
        String[] options = field.split("/");
        if (options.length == 1)
        {
            localField = field;
        } else
        {
            localPageId = options[0];
            localField = options[1];
        }

        m_pageId = localPageId;
        m_fieldId = localField;

        m_switchMap = new HashMap<String, ForwardLogic>();
    }

    public void addCase(String value, ForwardLogic logic)
    {
        // Keys are stored uppercased to match the lookup below. Values that differ only by case
        // replace one another.
        m_switchMap.put(value.toUpperCase(), logic);
    }

    @Override
    public NextOp createNextOp()
    {
        return new NextOp()
        {
            @Override
            public String findNextPage(WizardInteractorData data)
            {
                String fieldValue = null;
                try
                {
                    // A failed read is logged on the user channel and ends with no next page.
                    fieldValue = data.getValue(m_pageId, m_fieldId);
                } catch (InteractorDataError e)
                {
                    DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
                    return null;
                }
                if (fieldValue == null)
                    return null;

                ForwardLogic forwardLogic = m_switchMap.get(fieldValue.toUpperCase());
                if (forwardLogic == null)
                {
                    // Unmatched values are logged only on the developer channel.
                    DBMTLogger.info(Channel.DEV, "No forward logic found for value " + fieldValue);
                    return null;
                }

                // Builds a fresh NextOp from the chosen logic, so a case can itself be another
                // SwitchForward.
                return forwardLogic.createNextOp().findNextPage(data);
            }
        };
    }
}
