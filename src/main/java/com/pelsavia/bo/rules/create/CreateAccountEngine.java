package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.server.Account;

public class CreateAccountEngine extends CreateEngineImpl {
	public CreateAccountEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * When the caller did not set the parent account id, the default parent account is cleared,
	 * so the new account has no parent.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
		Account newAccount = (Account) newBO;
		if (!newAccount.isFieldChanged(AccountDef.ID_ParentAccountId)) {
			Account dftAccount = (Account) defaultBO;
			dftAccount.setParentAccountId(null);
		}

	}
}
