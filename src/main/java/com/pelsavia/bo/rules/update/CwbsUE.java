/*
 * Gives the update engine for Cwbs objects its own field set and leaves the rest to the base
 * class. addExtraFields puts the short name, the name and, when its constant is defined, the
 * parent id into the set it is given. Row validation is left entirely to the base class, and the
 * business rule returns an empty list.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.CwbsDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CwbsUE extends UpdateEngineImpl
{
    public CwbsUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // Add CwbsName & CwbsShortName to the set
        fieldSet.add(CwbsDef.FLD_CwbsShortName);
        fieldSet.add(CwbsDef.FLD_CwbsName);

        // Add ParentCwbsId to the set
        if (CwbsDef.FLD_ParentCwbsId != null)
        {
            fieldSet.add(CwbsDef.FLD_ParentCwbsId);
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                         boolean bUserChanged,
                                                         BOFieldException bfe) throws PhoenixException
    {
        // Always call super
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        return bfe;
    }

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
    {
        // A new empty list on each call, so no extra business objects come out of this rule.
        return new ArrayList<BusinessObject>(); 
    }
}
