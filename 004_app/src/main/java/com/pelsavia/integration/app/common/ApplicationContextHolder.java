package com.pelsavia.integration.app.common;

/**
 * Static holder for the single application context; the error dialogs read it in static
 * initializers, so it must be set before those classes load.
 */
public class ApplicationContextHolder 
{
   /**
    * Null until setContext is called.
    */
   private static ApplicationContext context;
   
   public static ApplicationContext getContext()
   {
      return ApplicationContextHolder.context;
   }
   
   public static void setContext(ApplicationContext context)
   {
      ApplicationContextHolder.context = context;
      
   }
}
