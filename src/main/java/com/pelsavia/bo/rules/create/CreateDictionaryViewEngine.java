/*
 * Creation engine for dictionary views, built on AbstractCreateViewPrefEngine. It names the view
 * preference id field and calls insertDefaultViewPref for each new view while dependents are
 * gathered.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.List;

public class CreateDictionaryViewEngine
extends AbstractCreateViewPrefEngine
{
    public CreateDictionaryViewEngine(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected String getViewPrefIdFieldName()
    {
        return DictionaryViewDef.FLD_ViewPrefId;
    }

    @Override
    protected List<? extends BusinessObject> getDependentBOs(BusinessObject[] newBOs)
        throws PhoenixException
    {
        // The namespace prefix is passed to insertDefaultViewPref together with the
        // ActivityCodeSelectedProjects field.
        String ns = "DictionaryView.";

        for(int i=0; i < newBOs.length; i++)
        {
            BusinessObject bo = newBOs[i];
            try
            {
                insertDefaultViewPref(bo, ns, DictionaryViewDef.FLD_ActivityCodeSelectedProjects);
            }
            catch(PrmRowSetException e)
            {
                // A row set failure stops the loop as a PhoenixException, so views after the
                // failing one are not processed.
                throw new PhoenixException(e.getMessage(), e);
            }
        }

        // No dependent objects are returned; the only work done is the insertDefaultViewPref
        // calls.
        return null;
    }
}
