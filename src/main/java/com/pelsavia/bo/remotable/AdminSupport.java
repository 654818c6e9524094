/*
 * Admin-side helpers backed by the system facade. They list the configured databases, check a
 * login against the privileged user resolved from the meta-database JDBC settings, and build a
 * localized login prompt that names the meta database when its name can be parsed from the JDBC
 * URL.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.admin.common.JdbcUrlParser;
import com.pelsavia.infr.db.PrivUserResolver;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class AdminSupport {
    
    public Collection<Map<String,String>> getDBList() {
        return SystemFacadeFactory.getSystemFacade().getDBList();
    }
    
    public boolean verifyLogin(String strUser, String strPassword) {
      try {
        MetaCfg mcfg = SystemFacadeFactory.getSystemFacade().getMetaConfig();
        PrivUserResolver resolver = new PrivUserResolver( mcfg.getMetaJDBCURL(), mcfg.getMetaJDBCUser(), mcfg.getMetaJDBCPasswd(), mcfg.getMetaJDBCGroupId());        
        // Any exception, including the NullPointerException that a null user or password causes in
        // equals, is caught below and yields false instead of propagating.
        return strUser.equals( resolver.getPriviledgedUser() ) && strPassword.equals(resolver.getPriviledgedPassword() );
      } catch( Exception e ) {
          return false;
      }
    }
    
    public String getDBLoginLabelText() {
      String strDbName = null;
      
      try {
         // If parsing fails, the stack trace is printed and strDbName stays null, so the generic
         // prompt is used.
         strDbName = JdbcUrlParser.extractDatabaseName(SystemFacadeFactory.getSystemFacade().getMetaConfig().getMetaJDBCURL() );
      }
      catch(PhoenixException e) {
         e.printStackTrace();
      }
      
      String strRet = null;
      
      StringLocalizer localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
      if (strDbName != null)
      {
         // The database name fills the first placeholder of the formatted prompt.
         strRet = localizer.getFormattedLocalString("services.adminpassword_db.prompt", new Object[] {strDbName});
      }
      
      // if there is any chance of returning a null login prompt, fall back to the default login prompt text.
      if (strRet == null)
         strRet = localizer.getLocalString("services.adminpassword.prompt");
      
      return strRet; 
      
    }    
}
