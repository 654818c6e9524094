/*
 * Client base that builds an AppletSession from a Properties of settings and points the global
 * QProxyObjectFactory at the server URL. It then loads the user, the global preferences and the
 * currency, and uses them to install a UserFormatter and the user object in that session. The
 * settings constructor runs these three steps in that order, because the formatter step needs both
 * the session and the factory. If the single batched server call fails, the same objects are
 * loaded one by one through client DAOs. saveUserGUI stores a sort column and direction on
 * m_propertiesObject, writing only when they changed.
 */
package com.pelsavia.pvapplets.common.pmapp;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.q.HttpQProxyObjectFactory;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.QProxyObjectFactory;

import java.io.Serializable;
import java.net.URL;
import java.util.Properties;

import javax.swing.JComponent;

public abstract class HttpBREClientBase  implements Serializable
{
    private static final long serialVersionUID = 4638025092804538542L;
	/**
	 * These keys match the applet parameter names that AppletBase copies into m_params, e.g.
	 * "UserId".
	 */
	public static final String USER_ID = "UserId";
	public static final String DB_ID = "DBId";
	public static final String PROJECT_ID = "ProjectId";
	public static final String LANGUAGE = "Language";
	public static final String COUNTRY = "Country";
	public static final String VARIANT = "Variant";
	public static final String BRAND = "Brand";
	public static final String SERVER_URL = "ServerURL";
	public static final String PING_URL = "PingURL";
	public static final String USESSION_ID = "USessionId";
	public static final String REQUESTOR_LOCALE = "RequestorLocale";
	public static final String USE_COMPRESSION = "Compress";
	
	protected  PrmCurrency m_currency;
	protected  GlobalPreferences m_globalPreferences;
	protected PSessionCommands m_session;
	protected Properties  m_settings ;
	protected BusinessObject m_propertiesObject;
	
	public HttpBREClientBase(Properties settings)
	{
		m_settings = settings;
		
		initSession();
		initBOLayer();
		initFormatter();
					
	}
	
    /**
     * Leaves the settings, the session and the loaded objects unset; setSession can supply a
     * session later.
     */
    public HttpBREClientBase()
    {
    }

	public void setSession(PSessionCommands session) 
	{
		m_session = session;
	}
	protected void initSession()
    {
        // Any missing setting reaches the AppletSession constructor as null.
        String userId = m_settings.getProperty(USER_ID);
        String dbId = m_settings.getProperty(DB_ID);
        String language = m_settings.getProperty(LANGUAGE);
        String country = m_settings.getProperty(COUNTRY);
        String variant = m_settings.getProperty(VARIANT);
        String brand = m_settings.getProperty(BRAND);
        String reqLocale =  m_settings.getProperty(REQUESTOR_LOCALE);
		String usessionId = m_settings.getProperty(USESSION_ID);
		
        // initialize m_session
		m_session = new AppletSession(userId, dbId, usessionId, language, country, variant, brand, reqLocale);
    }
	
    protected void initBOLayer()
    {
        try
        {
            // A missing or malformed ServerURL makes the URL constructor throw; the exception is
            // printed and the factory is left unchanged, so initFormatter uses whatever factory is
            // current.
            QProxyObjectFactory.setFactory( 
                new HttpQProxyObjectFactory(new URL(m_settings.getProperty(SERVER_URL))));
            QProxyObjectFactory.getFactory().init();
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
    }
    
    protected void initFormatter()
    {
        try {
						
			QProxyObject qpo =
						QProxyObjectFactory.getFactory().createQProxyObject();
			
						
			// One server call returns an array, read as the user at index 0, the global
			// preferences at 1 and the currency at 2.
			qpo.executeStaticMethod( 
					"com.pelsavia.oriweb.preshelpers.BusinessObjectServlet",
					"loadAppletInitBOs");
	        Object[] bos =  (Object[]) qpo.getResult();
	        User user = new User(m_session);
	        user.setBOValue((PrmRowSet) bos[0], 1);
	 
	        m_globalPreferences = new GlobalPreferences(m_session);
	        m_globalPreferences.setBOValue((PrmRowSet) bos[1], 1);
			m_currency = new PrmCurrency(m_session);
			m_currency.setBOValue((PrmRowSet) bos[2], 1);
			UserFormatter formatter = new UserFormatter(m_globalPreferences, user, m_currency);
            formatter.setLocale(m_session.getRequestorLocale());
			// set formatter in session
			((AppletSession)m_session).setFormatter(formatter);
            ((AppletSession)m_session).setUserObject(user);
			
        } catch (Exception e) {
            				
				// Any failure in the batched path, including a short or mistyped result array,
				// falls back to loading each object separately.
				initFormatterOneByOne();
        }

    }
    
    protected void initFormatterOneByOne()
    {
        try{
              // prepare formatter
             User user;

             // getUserObject returns null on failure; the next call then throws, and the catch
             // below only prints the trace, so no formatter is set.
             user = getUserObject(); 

             // load global settings
             m_globalPreferences = loadGlobalPreferences();
             // The user's own currency wins; a null or empty id falls back to the currency in the
             // global preferences.
             String currencyId = user.getCurrencyId();
             if(currencyId == null || currencyId.length() == 0)
                 currencyId = m_globalPreferences.getCurrencyId();

             // load currency object
             m_currency = loadCurrency(currencyId);
             UserFormatter formatter = new UserFormatter(m_globalPreferences, user, m_currency);
             formatter.setLocale(m_session.getRequestorLocale());
             
             // set formatter in session
             ((AppletSession)m_session).setFormatter(formatter);
             ((AppletSession)m_session).setUserObject(user);
         
        }catch(Exception x){
        	x.printStackTrace();
        }
           
    }

    protected User getUserObject()
    {
        User u;
        try{
			// Loads the session's user by id with the fields of UserDef; any exception yields null
			// instead of propagating.
			u = ClientDAOFactory.getInstance().getDAO(User.class).
					load(m_session, UserDef.USER_DEF.getQueryFields(), new ObjectId (m_session.getUserId()));
			return u;
        }
        catch(Exception x){
			return null;
		}
        
    }
    public GlobalPreferences loadGlobalPreferences() throws PhoenixException
    {
          try
          {	  
				GlobalPreferences globalPreferences[] =
					ClientDAOFactory.getInstance().getDAO(GlobalPreferences.class)
							.load(m_session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getQueryFields(), "");
		          // Returns the first loaded row; an empty result or any other failure is wrapped
		          // in a PhoenixException.
		          return globalPreferences[0];
          }
          catch (Exception ex)
          {
              throw new PhoenixException("loadGlobalPreferences: ", ex);
          }
    }
   
 
    protected PrmCurrency loadCurrency(String currencyId) throws PhoenixException
    {
          // A null or empty id returns null without a server call.
          if (currencyId == null  || currencyId.length() == 0)
              return null;

          try
          {
              // Loads every currency with the listed fields and returns the first whose id matches
              // ignoring case, e.g. "usd" matches "USD"; returns null when none matches.
              PrmCurrency prmCurrencyList[] = 
                  ClientDAOFactory.getInstance().getDAO(PrmCurrency.class)
                         .load(m_session, "CurrencyId,DecimalDigits,CurrencySymbol,DecimalSymbol,DigitGroupingSymbol,PositiveCurrencyFormat,NegativeCurrencyFormat,CurrencyType,CurrencyName,GroupDigitCount,BaseExchangeRate", "");
              for(PrmCurrency c : prmCurrencyList)
              {
				if (c.getCurrencyId().equalsIgnoreCase(currencyId))
	                  return c;
              } 
			  return null;
          }
          catch (Exception ex)
          {
              throw new PhoenixException("loadCurrency: ", ex);
          }
    }   
	
	public abstract JComponent getGUIComponent();
	
	public void saveUserGUI(Directive sortInfo,String DBSortColumnField,String DBSortOrderField)
	{
		String sortFieldName = sortInfo.getColumnName(); 
		// Only ASCENDING is stored as ascending; every other direction is stored as
		// descending.
		String sortOrder = (sortInfo.getDirection()==Directive.ASCENDING) ? 
			SortOrder.ASCENDING.toString() : SortOrder.DESCENDING.toString(); 
		try
		{
			// m_propertiesObject must already be set; the update only happens when the stored
			// column or order differs from the requested one.
			if(!m_propertiesObject.getRawValue(DBSortColumnField).equals(sortFieldName) || 
				!m_propertiesObject.getRawValue(DBSortOrderField).equals(sortOrder))
			{
				PRequestOptions userOption = null;
				// For a User, the update carries an option to bypass user security on blob
				// updates; other objects are updated with null options.
				if(m_propertiesObject instanceof User)
					userOption =	new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE,"true");
				
				m_propertiesObject.setValue(DBSortColumnField,sortFieldName);
				m_propertiesObject.setValue(DBSortOrderField,sortOrder);
				
				// Both fields are set first, so a single update call persists the column and the
				// order together.
				ClientDAOFactory.getInstance().getDAO(m_propertiesObject.getClass()).updateWithOptions(m_propertiesObject,userOption);
				
			}
			
		}catch(PhoenixException phe)
		{
			System.out.println(phe.getMessage());
		}
    
	}
}
