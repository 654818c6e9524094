/*
 * Keeps a static registry of service classes and starts them all by reflection. Each class is
 * started by calling its public static getService(String) with the same properties file name.
 * Registration and startup synchronize on the class, so a class registered during a startup pass
 * waits for that pass to finish.
 */
package com.pelsavia.infr;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ServiceStarter {

   public static final String GET_SERVICE_METHOD = "getService";

   /**
    * Because this is a set, registering the same class twice starts it only once.
    */
   private static Set<Class> services = new HashSet<Class>();

   public static synchronized void register(Class serviceClass) {
      services.add(serviceClass);
   }

   public static synchronized void startServices(String propFile) {

      Iterator<Class> it = services.iterator();

      while (it.hasNext()) {
         Class clazz = it.next();
         try {
            // The method must be public and take one String, and it must be static because invoke
            // is given a null target.
            Method method = clazz.getMethod(GET_SERVICE_METHOD, String.class);
            method.invoke(null, propFile);
         }
         catch (Exception e) {
            // A failure is logged per class, and the loop continues with the next class.
            SysServicesFactory.getSysServices().error(
               "Unable to start database " + propFile + " service", e);
         }
      }
   }

}
