/*
 * Stores the product suite given at construction as the job's product-suite property when the
 * wizard transition runs, and clears that property when the transition is undone.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public class SetProductSuiteTransOp
    implements TransitionMap.TransitionOperation
{
    private final ProductSuiteType m_suite;

    public SetProductSuiteTransOp(final ProductSuiteType suite)
    {
        m_suite = suite;
    }
    
    /**
     * SetPMUpgradeSchemaInfoListTransOp reads this property to choose whose highest-version
     * schemas to list, so this operation must run before that one.
     */
    public String process(WizardRunner runner,
                          WizardInteractorData data,
                          String pageName,
                          JobProperties jobProperties)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException
    {
        // store the configured suite in job properties
        jobProperties.setJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY, m_suite);

        // Null means success, because a string returned from process() is treated as an error
        // message.
        return null;
    }

    public void unProcess(WizardRunner runner, JobProperties jobProperties)
        throws InteractorDataError
    {
        // Clearing the property on back-out keeps later operations from seeing a stale suite.
        jobProperties.clearJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);
    }
}
