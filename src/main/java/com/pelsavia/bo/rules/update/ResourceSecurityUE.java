/*
 * Enforces that a resource security row's resource and user cannot change after creation. On
 * insert it clears the all-resource-access flag of the row's user, and it checks a batch of
 * inserts for duplicate user ids against uniqueUserConstraint; updates skip that batch check.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.server.ResourceSecurity;
import com.pelsavia.bo.schema.server.User;

/**
 * This update engine checks whether there is a duplicate UserId in ResourceSecurity object.
 */
public class ResourceSecurityUE extends UpdateEngineImpl
{
    /**
     * UserId must be unique among ResourceSecurity rows.
     */
    private static UniqueConstraintDef uniqueUserConstraint = new UniqueConstraintDef(
            ResourceSecurityDef.RESOURCESECURITY_DEF, new int[] {
                ResourceSecurityDef.ID_UserId,
            }, null);

    public ResourceSecurityUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged,
            BOFieldException bfe) throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (!bUserChanged)
            return bfe;

        // Only updates are restricted; on insert both ids may be set freely.
        if (!calledByCreateEngine)
        {
            if (bo.isFieldChanged(ResourceSecurityDef.ID_ResourceId))
            {
                String sError = getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotChangeResourceIdInResourceSecurity");
                bfe = BOFieldException.addFieldError(bfe,
                        "ResourceId", sError);
            }
            if (bo.isFieldChanged(ResourceSecurityDef.ID_UserId))
            {
                String sError = getPTransaction().getStringLocalizer()
                        .getLocalString("err.CannotChangeUserIdInResourceSecurity");
                bfe = BOFieldException
                        .addFieldError(bfe, "UserId", sError);
            }
        }

        return bfe;
    }

    @Override
    public void performUpdatesWithinTransaction(BusinessObject object)
            throws PhoenixException
    {
        // The User is built from the id alone, with just the access flag set, and written through
        // its DAO in the same transaction, so a user given a resource security row stops having
        // access to all resources.
        if (calledByCreateEngine)
        {
            ResourceSecurity security = (ResourceSecurity)object;
            User user = new User(security.getUserId());
            user.setAllResourceAccessFlag(false);
            ServerDAOFactory.getInstance().getDAO(User.class).update(transaction, user);
        }
    }

    @Override
    protected BOFieldException validateBatchRules(BusinessObject[] bos, BOFieldException bfe)
            throws PhoenixException
    {
        // Duplicate user ids are looked for only in batches of inserts; updates cannot change
        // UserId, so they pass through.
        if (calledByCreateEngine)
        {
            return checkUniqueConstraintsInBatch(uniqueUserConstraint, uniqueUserConstraint, bos, bfe, false);
        }
        else
        {
            return bfe;
        }
    }
}
