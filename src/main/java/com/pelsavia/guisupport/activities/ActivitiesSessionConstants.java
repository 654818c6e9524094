/*
 * Copies a fixed set of named values between a RemoteDataStore and a session, in either direction.
 * The static set lists the keys. storeInSession copies store properties into session attributes,
 * and storeInStore copies session attributes back into the store. A key whose value is null is
 * skipped, so an absent value never clears one already present on the other side.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remoting.RemoteDataStore;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ActivitiesSessionConstants
{
   public static final String ACTIVITIES_PROMPT_FOR_CONSTRAINT = "activities.prompt_for_constraint";
   public static final String ACTIVITIES_SET_CONSTRAINT = "activities.set_constraint";

   /**
    * Both copy methods only move keys listed here, so a new key must be added in the static block
    * below or it is never transferred.
    */
   private static final Set<String> sessionAttributeNames = new HashSet<String>();
   static {
      sessionAttributeNames.add(ACTIVITIES_PROMPT_FOR_CONSTRAINT);
      sessionAttributeNames.add(ACTIVITIES_SET_CONSTRAINT);
      //add new data items here...
   }

   public static void storeInSession(RemoteDataStore dataStore, PSessionCommands session){
      Serializable attribute;
      for(String con:sessionAttributeNames) {
         attribute = dataStore.getProperty(con);
         if(attribute!=null)
            session.setAttribute(con, attribute);
      }
   }

   public static void storeInStore(PSessionCommands session, RemoteDataStore dataStore) {
      Serializable v;
      for(String con:sessionAttributeNames) {
         // The cast expects these attributes to be Serializable; any other stored value makes this
         // throw ClassCastException.
         v= (Serializable) session.getAttribute(con);
         if(v!=null)
            dataStore.setProperty(con, v);
      }
   }
}
