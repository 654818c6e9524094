/*
 * Adds a parent-link check to the inherited row validation for funding sources. The override runs
 * the superclass checks first. Then, only for a master row whose ParentFundingId changed, it loads
 * the parent through the server DAO in the same transaction and adds a localized field error if
 * none comes back. Errors accumulate in the BOFieldException passed through the calls.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.server.FundingSource;
import com.pelsavia.common.value.ObjectId;

public class FundingSourceUE extends UpdateEngineImpl
{

    public FundingSourceUE(PTransaction t) throws PhoenixException
    {
        super(t);
    }

    /**
     * Field validation for a row. Check if ParentFundingId is not null
     * then a funding source with this ID exists.
     */
    @Override
    protected BOFieldException performFieldValidationRow(
            BusinessObject     obj,
            boolean            isMasterRow,
            BOFieldException   fve
                    ) throws PhoenixException
    {
        // Inherited checks run first so their errors are kept; the returned exception may be a new
        // object, so it is reassigned.
        fve = super.performFieldValidationRow(obj, isMasterRow, fve);

        // Non-master rows get only the inherited checks.
        if (!isMasterRow)
            return fve;

        FundingSource fundingSource = (FundingSource) obj;

        // Unchanged parent links skip the lookup.
        if (fundingSource.isFieldChanged(FundingSourceDef.ID_ParentFundingId))
            fve = validateParentFunding(fundingSource, fve);

        return fve;
    }

    private BOFieldException
    validateParentFunding(FundingSource fundingSource, BOFieldException fve)
    throws PhoenixException
    {
        // check if FUNDING exists with ParentFundingId. if not, report error

        ObjectId parentFundingId = fundingSource.getParentFundingId();
        // A null parent id is accepted without any lookup.
        if (parentFundingId == null)
            return fve;

        FundingSource parentFundingSource = null;

        try // to see if the parent funding source exists
        {
            parentFundingSource = com.pelsavia.bo.base.server.ServerDAOFactory.getInstance().getDAO(FundingSource.class).load(getPTransaction(),
                    "FundingId", parentFundingId);
        }
        catch (Exception e)
        {
        }

        // Any exception thrown during the load also leaves this null, so it is reported the same
        // way as a missing parent.
        if (parentFundingSource == null)
        {
            String errMsg = getPTransaction().getStringLocalizer().
                    getLocalString("Err.ParentFundingSourceIdNotFound");

            fve = BOFieldException.addFieldError(fve,
                    "ParentFundingId", errMsg);
        }

        return fve;
    }

}
