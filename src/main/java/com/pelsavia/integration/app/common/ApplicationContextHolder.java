/*
 * Gives static access to the shared ApplicationContext by forwarding get and set calls to
 * ApplicationContextFactory.
 */
package com.pelsavia.integration.app.common;

public class ApplicationContextHolder 
{
   public static ApplicationContext getContext()
   {
      return ApplicationContextFactory.getApplicationContext();
   }
   
   public static void setContext(ApplicationContext context)
   {
      ApplicationContextFactory.setApplicationContext(context);
      
   }
}
