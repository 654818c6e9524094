package com.pelsavia.infr.admin;

import java.util.Collection;

/**
 * Receives notifications about setting changes. The eventType argument carries one of the
 * constants declared below.
 */
public interface SettingsListener
{
	   /** Constant indicating a change event.*/
	   public static final int CHANGE = 1; 

	   /** Constant indicating an addition event.*/
	   public static final int ADDITION = 2; 

	   /** Constant indicating a removal event.*/
	   public static final int REMOVAL = 3; 

	   /**
	    * Called when a setting is changed or added.
		*
		* @param settingName	The name of the setting.
		* @param eventType		One of the event constants defined in this interface.
	    */
	   void updated(String settingName, int eventType);


	   /**
	    * Called when a setting is added or removed.
		*
		* @param settingName	The name of the setting.
		* @param eventType		One of the event constants defined in this interface.
		* @param valueIndex		The index of the value of the setting that was added or removed.
		* @param values			A Collection of the new values of the setting. 
	    */
	   void updated(String settingName, int eventType, int valueIndex, Collection<String> values);
}
