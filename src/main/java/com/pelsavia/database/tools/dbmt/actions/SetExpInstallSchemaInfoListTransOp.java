/*
 * Builds the schema list for an EXP install from the schema type chosen earlier in the wizard.
 * process reads that type from the job properties and asks getSchemaTypes for the matching schema
 * of the highest-version EXP product known to the application context. It stores the resulting
 * one-element list under the schema info list key, and unProcess clears it again. The nested
 * InvalidSelection types turn a localization key, plus the mapped and raw values, into a message
 * for the user.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetExpInstallSchemaInfoListTransOp implements TransitionMap.TransitionOperation {
    
    public SetExpInstallSchemaInfoListTransOp(ApplicationContextLogic contextLogic) {
        m_context = contextLogic;
    }
    
    public ApplicationContextLogic getContextLogic() {
        return m_context;
    }

    public String process(WizardRunner r, WizardInteractorData d, String p, JobProperties opts) throws
        InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException,
        DBMTException {
        
        try {
            // The property is cast to SchemaType, matching what SetExpSchemaTypeTransOp stores; a
            // value of any other type fails with ClassCastException.
            final List<SchemaInfo> productSchemas = getSchemaTypes(d, opts, (SchemaType) opts.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY));
            opts.setJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY, productSchemas);
        }
        catch (InvalidSelection ex) {
            // An InvalidSelection is not propagated; it becomes the returned error text, for
            // example InvalidProductSelection: followed by its localized message.
            return ex.getClass().getSimpleName() + ": " + ex.getLocalizedMessage();
        }

        return null;
    }

    public void unProcess(WizardRunner r, JobProperties opts) throws
        InteractorDataError {
        // Clears the product key as well as the list, although process sets only the list.
        opts.clearJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY);
        opts.clearJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY);
    }

    /**
     * Indexes every schema of the chosen product by type, so a later schema with the same type
     * replaces an earlier one, then looks up the selected type. The list always holds exactly one
     * element, and that element is null when the product has no schema of that type.
     */
    protected List<SchemaInfo> getSchemaTypes(WizardInteractorData data,
        JobProperties opts,
        SchemaType selectedSchemaType) throws InteractorDataError, InvalidSelection {

        final List<SchemaInfo> resultList = new ArrayList<SchemaInfo>();

        ProductInfo productInfo = getProductInfo();
        Map<SchemaType, SchemaInfo> productSchemas = new HashMap<SchemaType, SchemaInfo>();

        // getAllSchemas is treated as a set of SchemaInfo through an unchecked raw cast.
        for (SchemaInfo i : (Set<SchemaInfo>) (Set) productInfo.getAllSchemas())
            productSchemas.put(i.getSchemaType(), i);

        resultList.add(productSchemas.get(selectedSchemaType));

        return resultList;
    }

    /**
     * Linear scan for the greatest version: a product replaces the current pick only when it is
     * strictly newer, so among equal versions the first in the list wins, and an empty list yields
     * null.
     */
    protected ProductInfo getProductInfo() {

        List<ProductInfo> productList = m_context.getApp().getSuiteInfo(ProductSuiteType.EXP);

        // pick the product with the highest version
        ProductInfo pi = null;
        for (ProductInfo p : productList) {
            if ((pi == null) || (pi.getVersion()
                .compareTo(p.getVersion()) < 0)) {
                pi = p;
            }
        }

        return pi;
    }

    protected class InvalidProductOptionSelection extends InvalidSelection {
        protected InvalidProductOptionSelection(String mappedValue, String rawValue) {
            super(mappedValue, rawValue);

        }

        @Override
        protected String getLocalizationKey() {
            return SCHEMA_OPTION_NOT_FOUND_KEY;
        }

        private static final long serialVersionUID = -6807835450841341496L;
    }

    protected class InvalidProductSelection extends InvalidSelection {
        protected InvalidProductSelection(String mappedValue, String rawValue) {
            super(mappedValue, rawValue);
        }

        @Override
        protected String getLocalizationKey() {
            return PRODUCT_NOT_FOUND_KEY;
        }

        private static final long serialVersionUID = 7446209903046859471L;

    }

    /**
     * These are inner, non-static classes, so each instance needs an enclosing
     * SetExpInstallSchemaInfoListTransOp. Message arguments are passed as the mapped value and
     * then the raw value, so localized strings must use them in that order; each subclass supplies
     * only the key.
     */
    protected abstract class InvalidSelection extends Exception {
        protected InvalidSelection(String mappedValue, String rawValue) {
            m_mappedValue = mappedValue;
            m_rawValue = rawValue;
        }

        @Override
        public String getLocalizedMessage() {
            return StringLocalizer.get(getLocalizationKey(), new String[] {m_mappedValue, m_rawValue});
        }
        
        protected abstract String getLocalizationKey();
        
        protected final String m_rawValue;
        protected final String m_mappedValue;
    }

    private final ApplicationContextLogic m_context;
    /**
     * StringLocalizer keys returned by the two InvalidSelection subclasses.
     */
    private static final String PRODUCT_NOT_FOUND_KEY = "dbmt.action.error.setschemainfotrans.product.notfound";
    private static final String SCHEMA_OPTION_NOT_FOUND_KEY = "dbmt.action.error.setschemainfotrans.productoption.notfound";
}
