package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class that does the work of setting the required schema info objects in
 * the job properties for a schema upgrade operation.  Responsible for updating
 * two job properties:
 * <pre>
 *  1. {@link InstallSuiteOptionKeys#PM_PRODUCT_KEY}: SchemaType value ==
 *        getPmProduct(...) "PM" --> SchemaType.PM
 *        getPmProduct(...) "MM" --> SchemaType.MM
 *  2. {@link InstallSuiteOptionKeys#SCHEMA_INFO_LIST_KEY}: List&lt;SchemaInfo&gt; ==
 *        if ("PM".equals(getPmProduct(...)))
 *        {
 *            app.getSchemaInfo(SchemaType.PM)
 *            app.getSchemaInfo(SchemaType.JR)
 *        }
 *        else if ("MM".equals(getPmProduct(...)))
 *        {
 *            app.getSchemaInfo(SchemaType.MM)
 *        }
 * </pre>
 */
public abstract class SetPMSchemaInfoListTransOp
    implements TransitionMap.TransitionOperation
{
    /**
     * The context logic is kept for subclasses through getContextLogic and getProductInfo.
     */
    private final ApplicationContextLogic m_contextLogic;
    /**
     * The value map is a private copy of the caller's map, so later changes to the caller's map
     * have no effect here.
     */
    private final Map<String, String> m_valueMap = new HashMap<String, String>();

    /**
     * Default constructor.  Maps identity over the context.
     * @param contextLogic object passed from the interactor strategy.
     */
    public SetPMSchemaInfoListTransOp(final ApplicationContextLogic contextLogic)
    {
        // An empty map means getMappedValue returns every context value unchanged.
        this(contextLogic, new HashMap<String, String>());
    }

    /**
     * Overloaded ctor. that uses the supplied mapping of context value strings onto product values.
     * @param contextLogic object passed from the interactor strategy.
     * @param valueMap The context-to-product mapping
     */
    public SetPMSchemaInfoListTransOp(final ApplicationContextLogic contextLogic,
                                      final Map<String, String> valueMap)
    {
        m_contextLogic = contextLogic;
        m_valueMap.putAll(valueMap);
    }

    public String process(WizardRunner runner,
                          WizardInteractorData driver,
                          String pageName,
                          JobProperties jobProperties)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException, DBMTException
    {
        // Any failure while detecting the product, including an unknown name that makes
        // SchemaType.valueOf throw, is returned as an error message and PM_PRODUCT_KEY is left
        // unset.
        try
        {
            // set PM or MM as the selected pm product
            final String pmProduct = getPmProduct(driver, jobProperties);
            // getPmProduct must return the exact name of a SchemaType constant, since valueOf is
            // case-sensitive.
            jobProperties.setJobProperty(
                InstallSuiteOptionKeys.PM_PRODUCT_KEY, SchemaType.valueOf(pmProduct));
        }
        catch (Exception e)
        {
            // message returned from a page's process() method is assumed to be an error
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        }

        // The product is read back from the job property instead of being reused from the local
        // variable, so getSchemaTypes gets the enum's string form.
        try
        {
            // set the pm/mm schema info objects to use in other ops
            final List<SchemaInfo> params = getSchemaTypes(
                driver,
                jobProperties,
                jobProperties.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY).toString());

            // The schema info list is only stored when getSchemaTypes returns normally; on
            // InvalidSelection the product key stays set but the list does not.
            jobProperties.setJobProperty(
                InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY, params);
            return null;
        }
        catch (InvalidSelection ex)
        {
            // A message returned from process() is treated as an error, and null means success.
            return ex.getClass().getSimpleName() + ": " + ex.getLocalizedMessage();
        }
    }

    /**
     * Must return the PM product as "PM" or "MM".
     * @throws Exception
     */
    protected abstract String getPmProduct(final WizardInteractorData driver,
                                           final JobProperties jobProperties)
        throws InteractorDataError, Exception;

    /**
     * Must return the SchemaInfo objects:
     * <pre>
     * if PM:
     *   {
     *     app.getSchemaInfo(SchemaType.PM)
     *     app.getSchemaInfo(SchemaType.JR)
     *   }
     * else if MM:
     *   {
     *     app.getSchemaInfo(SchemaType.MM)
     *   }
     * else
     *   ERROR!
     * </pre>
     * If the value from getPmProduct(...) cannot be mapped into a supported option,
     * then {@link InvalidSelection} should be thrown.
     * @param pmProductValue Must be "PM" or "MM" (never null)
     * @return List of {@link SchemaInfo} objects as specified in the javadoc.
     * @throws InteractorDataError
     */
    protected abstract List<SchemaInfo> getSchemaTypes(
        final WizardInteractorData driver,
        final JobProperties jobProperties,
        final String pmProductValue)
        throws InteractorDataError, InvalidSelection, JobPropertyNotFound;

    /**
     * Gets the {@link ProductInfo} object for the highest
     * version of PM found.
     */
    protected ProductInfo getProductInfo()
    {
        // get list of product infos for the PM product
        final List<ProductInfo> prodInfoList = m_contextLogic.getApp().getSuiteInfo(ProductSuiteType.PM);

        // loop through to find the highest version
        ProductInfo prodInfo = null;

        // Keeps the entry with the greatest version. Ties keep the earlier entry, and an empty
        // list returns null.
        for (ProductInfo pi : prodInfoList)
        {
            if (prodInfo == null ||
                prodInfo.getVersion().compareTo(pi.getVersion()) < 0)
                prodInfo = pi;
        }

        return prodInfo;
    }

    /**
     * Retrieves the mapped value for the context value.
     * @param contextValue The context value
     * @return The mapped value (or the original if a mapping does not exist)
     */
    protected String getMappedValue(final String contextValue)
    {
        final String value = m_valueMap.get(contextValue);

        // A value with no mapping passes through unchanged; for example, with the map {"X"->"PM"},
        // "X" gives "PM" and "MM" gives "MM".
        return (value == null) ? contextValue : value;
    }

    /**
     * Removes the {@link InstallSuiteOptionKeys#PM_PRODUCT_KEY} and
     * {@link InstallSuiteOptionKeys#SCHEMA_INFO_LIST_KEY} job properties.
     */
    public void unProcess(WizardRunner runner, JobProperties jobProperties)
        throws InteractorDataError
    {
        // Clears both properties that process sets, in reverse order.
        jobProperties.clearJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY);
        jobProperties.clearJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY);
    }

    public ApplicationContextLogic getContextLogic()
    {
        return m_contextLogic;
    }

    /**
     * Exception signifying that a raw value from the interactor could not be
     * translated into a known option.
     */
    protected abstract class InvalidSelection
        extends Exception
    {
        /**
         * The mapped value and the raw value are the two arguments to the localized message
         * format, in that order.
         */
        protected final String m_mappedValue;

        protected final String m_rawValue;

        /**
         * Default constructor.
         */
        protected InvalidSelection(final String mappedValue, final String rawValue)
        {
            m_mappedValue = mappedValue;
            m_rawValue = rawValue;
        }

        /**
         * Should return the localization key to use for formatting
         * this exception's message.
         */
        protected abstract String getLocalizationKey();

        /**
         * Returns the formatted exception message.
         * @return String
         */
        public String getLocalizedMessage()
        {
            // Both messages are built from the subclass's key together with the mapped and raw
            // values.
            return StringLocalizer.get(getLocalizationKey(),
                                       new String[]{ m_mappedValue, m_rawValue });
        }
    }

    /**
     * Thrown if the product value is not a recognized product.
     */
    protected class InvalidProductSelection
        extends InvalidSelection
    {
        private static final long serialVersionUID = 7446209903046859471L;

        /**
         * Default constructor.
         */
        protected InvalidProductSelection(final String mappedValue, final String rawValue)
        {
            super(mappedValue, rawValue);
        }

        /**
         * Returns the localization key to use for formatting
         * this exception's message.
         * @return String
         */
        protected String getLocalizationKey()
        {
            // fully-qualified localization key to look up the message format for this exception
            return "dbmt.action.error.setschemainfotrans.product.notfound";
        }
    }

    /**
     * Thrown if a product option value is not a recognized value.
     */
    protected class InvalidProductOptionSelection
        extends InvalidSelection
    {
        private static final long serialVersionUID = -6807835450841341496L;

        /**
         * Default constructor.
         */
        protected InvalidProductOptionSelection(final String mappedValue, final String rawValue)
        {
            super(mappedValue, rawValue);
        }

        /**
         * Returns the localization key to use for formatting
         * this exception's message.
         * @return String
         */
        protected String getLocalizationKey()
        {
            // fully-qualified localization key to look up the message format for this exception
            return "dbmt.action.error.setschemainfotrans.productoption.notfound";
        }
    }
}
