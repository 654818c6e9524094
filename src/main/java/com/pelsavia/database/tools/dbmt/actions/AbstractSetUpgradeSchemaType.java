/*
 * Works out the schema type an upgrade starts from and stores it in the job properties under the
 * product-upgrade key. A subclass supplies the lookup from the administrative connection string
 * and the product suite read from the properties. unProcess clears the stored value again.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.SQLException;

public abstract class AbstractSetUpgradeSchemaType 
        implements TransitionMap.TransitionOperation {
    
    public String process(WizardRunner runner, WizardInteractorData interactorData, String pageId, JobProperties jp)
            throws InteractorDataError, 
                   ValueNotFound, 
                   ConnectionNotFoundException, 
                   DBMTException {
        // Failures are reported by returning their localized message instead of throwing; the
        // upgrade property is then left unchanged, and null means success.
        try {
            // The cast fails with ClassCastException if the property holds something other than a
            // ProductSuiteType.
            ProductSuiteType type = (ProductSuiteType) jp.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);
            SchemaType upgradeFrom = getSchemaType(jp.getConnection(ConnectionClass.ADMINISTRATIVE), type);
            jp.setJobProperty(InstallSuiteOptionKeys.PRODUCT_UPGRADE_KEY, upgradeFrom);
        } catch (SQLException e) {
            return e.getLocalizedMessage();
        } catch (SchemaTypeNotFoundError e) {
            return e.getLocalizedMessage();
        }
        
        return null;
    }
    
    public void unProcess(WizardRunner runner, JobProperties jp) 
            throws InteractorDataError {
        jp.clearJobProperty(InstallSuiteOptionKeys.PRODUCT_UPGRADE_KEY);
    }
    
    /**
     * csSource receives the administrative connection string and catalog the product suite from
     * the properties.
     */
    protected abstract SchemaType getSchemaType(String csSource, ProductSuiteType catalog)
            throws SQLException, SchemaTypeNotFoundError;
}
