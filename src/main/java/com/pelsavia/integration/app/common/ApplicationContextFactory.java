/*
 * Keeps one process-wide ApplicationContext in a static field; getApplicationContext returns null
 * until setApplicationContext is first called, and each later set replaces it.
 */
package com.pelsavia.integration.app.common;

/**
* Holds the shared ApplicationContext instance.
*/
public class ApplicationContextFactory
{
   private static ApplicationContext s_context;

   public ApplicationContextFactory()
   {
   }

   public static ApplicationContext getApplicationContext()
   {
      return s_context;
   }

   public static void setApplicationContext( ApplicationContext context)
   {
      s_context = context;
   }
}
