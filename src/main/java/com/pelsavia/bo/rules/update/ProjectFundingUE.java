package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectFundingDef;

import java.util.Set;

/**
 * UpdateEngine of ProjectFunding object. This class extends the UpdateEngine base
 * class and implements the complex field validation rules. <P>
 *
 *
 */
public class ProjectFundingUE extends UpdateEngineImpl
{
    /**
     * Constructor.
     *
     * @param pTran PTransaction
     */
    public ProjectFundingUE(final PTransaction pTran)
    {
        super(pTran);
    }

     /**
     * Called to indicate if we need to change any additional fields.
     *
     * @param bo business object to be updated
     * @param fieldSet Fields changed by user
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // The project id is always added, whatever changed, so the project check below runs on
        // every update.
        fieldSet.add(ProjectFundingDef.FLD_ProjectId);
    }

    /**
     * Implements validation for fields that the user has changed.
     *
     *  @param bo business object to be updated
     *  @param bUserChanged boolean indicating if this field has changed
     *  @param bfe BOFieldException
     *  @return BOFieldException
     *  @exception PhoenixException if an error occurs
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // Only user changes are validated here, and the base validation has already run.
        if (!bUserChanged) {
            return bfe;
        }

        // The project id is passed to the shared project id check.
        return engineUtils.validateProjId(getPTransaction(), bo, ProjectFundingDef.ID_ProjectId, bfe);
    }
}
