package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.server.Roles;
import com.pelsavia.common.value.ObjectId;

import java.util.Set;

/**
 * Update engine for Roles rows; adds a parent-role existence check to the inherited field
 * validation.
 */
public class RolesUE extends UpdateEngineImpl
{
    public RolesUE(PTransaction pTran)
    {
        super(pTran);
    }

    /*
     * Add extra field (ParentRoleId) to field set.
     */
    @Override
    protected void addExtraFields(BusinessObject bo,
                                  Set<String> fieldSet)
    {
        // When the role short name changes, ParentRoleId is added to the field set even if it was
        // not itself edited.
        if (bo.isFieldChanged(RolesDef.ID_RoleShortName)) {
            fieldSet.add(RolesDef.FLD_ParentRoleId);
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
                                                         boolean bUserChanged,
                                                         BOFieldException bfe)
        throws PhoenixException
    {
        // Validate the object based on intrinsic object rules.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        // Only user edits get the parent-role check; changes made by the system return the
        // inherited result unchanged.
        if (!bUserChanged) {
            return bfe;
        }
        Roles role = (Roles)bo;

        // Check the parent role only when the parent role id has changed
        if (role.isFieldChanged(RolesDef.ID_ParentRoleId)) {
            bfe = checkParentRoleExists(role, bfe);
        }

        return bfe;
    }

    /*
     * Check if ParentRole exists.
     */
    private BOFieldException checkParentRoleExists(Roles roles,
                                                   BOFieldException e)
        throws PhoenixException
    {
        ObjectId parentRoleId = roles.getParentRoleId();
        // A null parent means a top-level role, so there is nothing to look up.
        if (parentRoleId == null){
            return (e);
        }

        Roles parentRole = null;
        try {
            parentRole = ServerDAOFactory.getInstance().getDAO(Roles.class).load(getPTransaction(),
                                                            "RoleId",
                                                            parentRoleId);
        }
        catch (Exception ex) {
            // a failed load is reported as a missing parent role below.
        }

        // Both a load that returns null and a load that throws end here as a single "parent not
        // found" field error.
        if (parentRole == null) {
            e = BOFieldException.addFieldError(e,
                   "ParentRoleId",
                   getPTransaction().getStringLocalizer().
                    getLocalString("Err.ParentRoleIdNotFound"));
        }

        return (e);
    }
}
