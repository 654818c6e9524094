package com.pelsavia.guisupport.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.RemoteCachedUserDataLoader;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Base for loaders that build a server session from properties and can take user data cached by
 * the caller through RemoteCachedUserDataLoader instead of loading it.
 */
public abstract class AbstractRemoteDataLoader implements RemoteCachedUserDataLoader, RemoteDataLoader
{
    static final long serialVersionUID = 8462342152479549034L;

    // ---------------------------------------------------------------------------------------
    // data constants
    // ---------------------------------------------------------------------------------------

    public static final String GROUP_SORT_DEF                     = "gs_def";

    /** BO info constants **/
    public static final String COLUMNS                            = "columns";
    /**
     * Key values are the literal strings below and some differ from their constant names, e.g.
     * TARGET_PROJ_ID is "ptarget_proj_id" and AIA_ENABLED is upper case, so match on the value.
     */
    public static final String DISPLAYABLE_COLUMNS                = "view_columns";
    public static final String ROLLUP_COLUMNS                     = "rollup_columns";
    public static final String GROUP_COLUMN_HELPER                = "group_column_helper";
    public static final String COLUMN_LABELS                      = "column_labels";
    public static final String USER_ACCESS_CONTROL                = "user_privileges";
    public static final String UDF_FIELD_DEFS                     = "udf_field_defs";
    public static final String VIEW_ID                            = "view_id";
    public static final String REQUEST_OPTIONS                    = "request_options";
    public static final String ACTIVITIES_TRUNCATED               = "activities_truncated";
    public static final String ACTIVITIES_CODE_VALUE_TRUNCATED    = "activities_code_value_truncated";
    public static final String ACTIVITY_COUNT                     = "activity_count";
    public static final String WBS_COUNT                          = "wbs_count";
    public static final String SECURE_CODE_TYPE_IDS               = "secure_code_type_ids";
    public static final String ERROR_IDS                          = "error_ids";
    public static final String FINANCIAL_PERIODS                  = "financial_periods";
    public static final String ACCESSIBLE_OBS                     = "accessible_obs";
    public static final String SUPER_USER                         = "super_user";
    public static final String ASSIGN_SECURE_CODES                = "assign_secure_codes";
    public static final String ACTIVITY_TYPEID_PROJECTID_MAP      = "activity_typeid_projectid_map";
    public static final String CAN_EDIT                           = "can_edit";
    public static final String DEFAULT_PROJECT_ID                 = "default_project_id";
    public static final String DEFAULT_PROJECTS_WBS_ID            = "default_project_wbs";
    public static final String AIA_ENABLED                        = "AIA_ENABLED";
    public static final String SRC_PROJ_ID                        = "src_proj_id";
    public static final String BASELINE_PROJ_ID                   = "baseline_proj_id";
    public static final String TARGET_PROJ_ID                     = "ptarget_proj_id";
    public static final String WBS_ID                             = "wbs_id";
    public static final String AUTO_VIEW_ENABLED                  = "auto_view_enabled";
    public static final String MAX_APPLET_MEMORY                  = "max_applet_mem";
    public static final String DOCUMENT_PARENT_UUID               = "doc_to_parent_uuid";
    
    //  ---------------------------------------------------------------------------------------
    //  Cached row sets with user data, set through setCachedUserInfo.
    //  ---------------------------------------------------------------------------------------
    protected transient Object[] m_userInfoPrmRowSets = null;
    
    // ---------------------------------------------------------------------------------------
    // helper methods
    // ---------------------------------------------------------------------------------------
    /**
     * Helper method to create new server session.
     * @param properties properties for new session creation
     * @return PSessionCommands server session
     */
    protected PSessionCommands createSession(Properties properties)
    {
        // Each value is read with getProperty, so a missing key gives null, which is passed to the
        // session unchanged.
        String sUserId = properties.getProperty(RemotePropertyKeys.USER_ID);
        
        String sDbId = properties.getProperty(RemotePropertyKeys.DB_ID);

        String lang = properties.getProperty(RemotePropertyKeys.LANGUAGE);

        String country = properties.getProperty(RemotePropertyKeys.COUNTRY);

        String variant = properties.getProperty(RemotePropertyKeys.VARIANT);

        String brand = properties.getProperty(RemotePropertyKeys.BRAND);
        
        String reqLoc = properties.getProperty(RemotePropertyKeys.REQUESTOR_LOCALE);
        
        String sSessionId = properties.getProperty(RemotePropertyKeys.USESSION_ID);
  
        // Always an AppletSession; ViewDataLoader casts the result to AppletSession on that basis.
        PSessionCommands sess = new AppletSession(sUserId, sDbId, sSessionId, lang, country, variant, brand, reqLoc);
        
        return sess;
    }

    
    /**
     * Helper method for loading user data. Method first tries to load from cached 
     * rowsets that contain user data. If rowset does not exists then method will
     * load data from server 
     * @param sess server session
     * @return User bo data
     * @throws PhoenixException
     */
    protected User loadUser(PSessionCommands sess) throws PhoenixException
    {
        // The cached path needs only one row set, at index 0; the server path loads by the
        // session's user id.
        User user;
        // Check the passed-in user data.
        if (m_userInfoPrmRowSets != null && m_userInfoPrmRowSets.length > 0)
        {
            user = new User(sess);
            // Reads row 1 of the cached User row set.
            user.setBOValue((PrmRowSet)m_userInfoPrmRowSets[0], 1);
        }
        else
        {
            // load from server
            user = ClientDAOFactory
                            .getInstance()
                            .getDAO(User.class)
                            .load(sess,
                                            UserDef.USER_DEF.getQueryFields(),
                                            new ObjectId(sess.getUserId()));           
        }
        return user;        
    }

    /**
     * Helper method for loading global preferences data. Method first tries to load 
     * from cached rowsets that contain user data. If rowset does not exists then method will
     * load data from server 
     * @param sess server session
     * @return GlobalPreferences bo data
     * @throws PhoenixException
     */
    protected GlobalPreferences loadGlobalPreferences(PSessionCommands sess) throws PhoenixException
    {
        GlobalPreferences globalPreferences;
        
        // The cache is used only when all three row sets are present; index 1 holds Global
        // Preferences.
        if ((m_userInfoPrmRowSets != null) && (m_userInfoPrmRowSets.length > 2))
        {
           globalPreferences = new GlobalPreferences(sess);
           globalPreferences.setBOValue((PrmRowSet)m_userInfoPrmRowSets[1], 1);
        }
        else
        {
            GlobalPreferences[] globalPreferencesData = ClientDAOFactory
                    .getInstance().getDAO(GlobalPreferences.class).load(sess,
                            GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getQueryFields(), "");

            // Exactly one row is expected; zero or several rows throw PhoenixException.
            if (globalPreferencesData.length == 1)
                globalPreferences = globalPreferencesData[0];
            else
                throw new PhoenixException("Unable to load Global Preferences");
        }
        return globalPreferences;
    }
    
    /**
     * Helper method for loading currency data. Method first tries to load from cached 
     * rowsets that contain user data. If rowset does not exists then method will
     * load data from server 
     * @param sess server session
     * @return PrmCurrency bo data
     * @throws PhoenixException
     */
    protected PrmCurrency loadCurrency(PSessionCommands sess, User user, 
            GlobalPreferences globalPreferences) throws PhoenixException
    {
        PrmCurrency currency;
        
        // user and globalPreferences are read only on the server path, that is when fewer than
        // three row sets are cached.
        if ((m_userInfoPrmRowSets != null) && (m_userInfoPrmRowSets.length > 2))
        {
          currency = new PrmCurrency(sess);
          currency.setBOValue((PrmRowSet)m_userInfoPrmRowSets[2], 1); 
        }
        else
        {
            
            // A blank user currency falls back to the global one; if that is also null, blank or
            // non-numeric, Integer.valueOf throws NumberFormatException.
            String currencyId = user.getCurrencyId();
            //if no currency is selected for a user then the global preference currency is used
            if (currencyId == null || currencyId.length() == 0)
                currencyId = globalPreferences.getCurrencyId();
            
            currency = ClientDAOFactory
                    .getInstance().getDAO(PrmCurrency.class)
                            .load(sess, 
                            PrmCurrencyDef.PRMCURRENCY_DEF.getQueryFields(), 
                            new ObjectId(Integer.valueOf(currencyId)));         
        }
        
        return currency;
    }

    //----------------------------------------------------------------------------------------
    //	Implementation of the RemoteCachedUserDataLoader interface:
    //
    // The data cached for the user consists of row sets which represent
    // User, Global Preferences and Currency in this order.
    //----------------------------------------------------------------------------------------
    /** {@inheritDoc}
     * @see RemoteCachedUserDataLoader#askCachedUserInfo()
     */
    public boolean askCachedUserInfo()
    {
        // Always true, so the caller is asked to supply cached user data through
        // setCachedUserInfo.
        return true;
    }
    
    /** {@inheritDoc}
     * @see RemoteCachedUserDataLoader#setCachedUserInfo(Object)
     */
    public void setCachedUserInfo(Object userData)
    {
        // Expects an Object[] ordered User, Global Preferences, Currency; any other type throws
        // ClassCastException, and null makes every helper load from the server. The field is
        // transient, so it is also null after deserialization.
        m_userInfoPrmRowSets = (Object[])userData;
    }
    //End implementation of the RemoteCachedUserDataLoader interface.
    
    /**
     * generic helper method to set updated bo map
     * @param dataStore Data store
     * @param clazz bo type
     * @param bos array of business objects to add to updated map
     * @throws PhoenixException
     */
    protected void setChangedObjects(RemoteDataStore dataStore, Class<? extends BusinessObject> clazz, BusinessObject[] bos) throws PhoenixException
    {
        // A null array leaves the store unchanged; an empty array still sets an empty map for
        // clazz.
        if (bos != null)
        {
            Map<ObjectId, ObjectId> boIdMap = new HashMap<ObjectId, ObjectId>();
            for (BusinessObject bo : bos)
            {
                ObjectId oid = bo.getObjectId();
                // Each id maps to itself, so duplicate ids collapse to one entry.
                boIdMap.put(oid, oid);
            }
            dataStore.setUpdatedObjectIdMap(clazz, boIdMap);
        }
    }

}
