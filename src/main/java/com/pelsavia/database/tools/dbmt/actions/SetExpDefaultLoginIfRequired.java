/*
 * For EXP product suite jobs, pre-fills the username field of the page being initialized with exp;
 * pages of other suites are left as they are.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class SetExpDefaultLoginIfRequired implements TransitionMap.PageInitializer {
	@Override
	public String initializePage(JobProperties opts,
            WizardInteractorData d,
            String pageId) throws Exception {
		// For EXP the value is written unconditionally, replacing whatever the field already held.
		if (opts.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY)
				!= ProductSuiteType.EXP)
			return null;
		
		//default to the exp user
		d.getPageData(pageId).setValue("username", "exp");
		
		return null;
	}
}
