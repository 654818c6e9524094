/*
 * Adds role-list handling to the PortfolioUE rules. When a user changes the role list, it must be
 * non-blank. On save, a changed list replaces the portfolio's member rows in rolfolio for this
 * portfolio's id.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.server.RolePortfolio;

public class RolePortfolioUE extends PortfolioUE
{
	public RolePortfolioUE(PTransaction pTran)
	{
		super(pTran);
	}

	@Override
	protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
		throws PhoenixException
	{
		bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

		if (!bUserChanged)
			return bfe;

		RolePortfolio port = (RolePortfolio) bo;

		// validate the role list and check if it is empty 
		if (port.isFieldChanged(RolePortfolioDef.ID_RoleList))
		{
			String strRoleList = port.getRoleList();
			// A list of only spaces counts as empty and gets err.RolePortMustHaveRole, titled with
			// the RolePortfolio object name.
			if (strRoleList == null || strRoleList.trim().equals(""))
			{
				String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.RolePortMustHaveRole",
					new String[]
				{
					getPTransaction().getObjectTitle("RolePortfolio")
				});
				bfe = BOFieldException.addFieldError(bfe, "RoleList", sError);
			}
		}

		return bfe;
	}

	@Override
	public void performUpdatesWithinTransaction(BusinessObject bo)
		throws PhoenixException
	{
		// Store the changed role list as the portfolio's members.
		RolePortfolio rolePortfolio = (RolePortfolio) bo;
		// The raw role list string is passed unchanged to replacePortfolioMembers; an unchanged
		// list leaves the members as they are.
		if (rolePortfolio.isFieldChanged(RolePortfolioDef.ID_RoleList))
			replacePortfolioMembers("rolfolio", "rlfolio_id", "role_id",
				rolePortfolio.getObjectId().toString(), rolePortfolio.getRoleList(), true);
	}
}
