package com.pelsavia.bo.defs;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BODefFactory {
	/**
	 * Synchronized map, so concurrent first lookups do not corrupt the cache.
	 */
	private static Map<String,BusinessObjectDef> boDefCache = Collections.synchronizedMap(new HashMap<String,com.pelsavia.bo.defs.BusinessObjectDef>());
	private BODefFactory()
	{
	}
	
	static public BusinessObjectDef getBODef(Class<?> boCls)
	{		
		// The simple class name must match the def class prefix, so an interface named Project
		// resolves to ProjectDef in the schema package.
		return getBODef(boCls.getSimpleName());
	}
	
	static public BusinessObjectDef getBODef(String BOName)
	{
		BusinessObjectDef boDef = null;
		// The cache is keyed by the interned BO name
		String internBOName = BOName.intern(); 
			try 
			{
				if (boDefCache.containsKey(internBOName) ){
					boDef = boDefCache.get(internBOName);
				}
				else {
					String pkgName = "com.pelsavia.bo.schema.def";
					// Resolution is by naming convention: "Project" loads
					// com.pelsavia.bo.schema.def.ProjectDef and reads its static PROJECT_DEF
					// field.
					Class<?> cl = Class.forName(pkgName + "." + BOName + "Def");
					// Locale.ENGLISH keeps the upper-casing stable when the default locale has
					// special case rules.
					Field f = cl.getDeclaredField(BOName.toUpperCase(Locale.ENGLISH) + "_DEF");
					boDef = (BusinessObjectDef)f.get((Object)null);
					boDefCache.put(internBOName, boDef);
				}
				// Definitions with UDFs or calendars are wrapped in a new DynamicBusinessObjectDef
				// on every call; only the static def is cached.
				if( boDef.getCanHaveUDF() || boDef.getRequiresCalendar() ) {
					boDef = new DynamicBusinessObjectDef( boDef );
				}
			} 
			catch (ClassNotFoundException cfe) 
			{
			} 
			catch (IllegalAccessException iae) 
			{
			} 
			catch (NoSuchFieldException nsfe) 
			{
			}
		// Null when the class or field is missing or inaccessible, since those exceptions are
		// swallowed; a missing cache entry then makes line 37 throw NullPointerException.
		return boDef;
	}
}
