/*
 * Resolves an enum-like class by simple name in package com.pelsavia.enm and calls its methods
 * through reflection. forName builds an instance whose methods fill their Method handles and value
 * list on first use and keep them in fields. The static helpers look the class up on every call.
 * Instance paths rethrow failures as Error, while the static helpers log them through system
 * services and return null.
 */
package com.pelsavia.bo.common;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;

import java.lang.reflect.Method;

/**
 * Enum utility
 */
public class EnumInfo 
{

    /**
     * Class resolved by forName; every reflective lookup in the instance methods goes through it.
     */
    Class cls = null;
    /**
     * These two handles stay null until their first use, then are reused for later calls.
     */
    Method theGetDescriptionMethod = null;
    Method theGetMethod = null;
    
    String enumName = null;
    /**
     * Filled on the first getEnumValues call; later calls return this same array object.
     */
    String[] enumValues = null;
    
    /**
     * Built only through forName, which resolves the class in com.pelsavia.enm.
     */
    private EnumInfo(String e, Class c)
    {
        this.enumName = e;
        this.cls = c;
    }
    
    public static EnumInfo forName(String enumName) 
    {
        try 
        {            
            // For example, "Color" becomes "com.pelsavia.enm.Color".
            String fullName = "com.pelsavia.enm."+enumName;
            Class cls = Class.forName(fullName);
            return new EnumInfo(enumName, cls);
        }
        catch (Exception e)
        {
            // Any failure, such as an unknown class, becomes an unchecked Error with the same
            // message.
            throw new Error(e.getMessage(), e);
        }
    }

    public Object getEnumObject(String enumValue) throws Exception
    {
        if(theGetMethod == null)
        {
            Class[] paramTypes = new Class[1];
            paramTypes[0] = Class.forName("java.lang.String");
            // Looks up a method named "get" plus the enum name taking a String, e.g.
            // getColor(String) for "Color".
            theGetMethod = cls.getMethod("get" + enumName, paramTypes);            
        }
        Object[] params = new Object[1];
        params[0] = enumValue;
        // The null receiver means the lookup method must be static.
        return theGetMethod.invoke(null, params);
    }
    
    private String getDescription(Object enumObject, StringLocalizer localizer) throws Exception
    {
        if(theGetDescriptionMethod == null)
        {
            Class[] paramTypes = new Class[1];
            paramTypes[0] = Class.forName("com.pelsavia.common.i18n.StringLocalizer");
            theGetDescriptionMethod = cls.getMethod("getDescription", paramTypes);
        }
        Object[] params = new Object[1];
        params[0] = localizer;
        // Calls the enum object's own getDescription(StringLocalizer) and casts its result to
        // String.
        return (String) theGetDescriptionMethod.invoke(enumObject, params);
    }
    
    public String getDescription(String enumValue, StringLocalizer localizer)
    {
        try
        {
            // Maps the string to its enum object first, because the description is read from that
            // object.
            Object enumObject = this.getEnumObject(enumValue);
            return this.getDescription(enumObject, localizer);
        }
        catch (Exception e)
        {
            throw new Error(e.getMessage(), e);
        }
    }
    
    public String[] getEnumValues() throws Exception
    {
        if(enumValues == null)
        {
            // Null parameter types select the no-argument static getEnumValues.
            Method meth = cls.getMethod("getEnumValues", (Class[])null);
            enumValues = (String[])meth.invoke(null, (Object[]) null);
        }   
        return enumValues;
    }

    
    /**
     * Gets all the possible string values of an enum
     */
    public static String[] getEnumValues(String enumName) 
    {
        try 
        {            
            String fullName = "com.pelsavia.enm."+enumName;
            Class cls = Class.forName(fullName);
            Method meth = cls.getMethod("getEnumValues", (Class[])null);
            Object o = meth.invoke(null, (Object[]) null);
            return (String[]) o;
        }
        catch (Exception e) 
        {
            SysServiceable sysServices = 
               SysServicesFactory.getSysServices();
            // Unlike the instance methods, this helper logs the failure and returns null, so
            // callers must check for null.
            sysServices.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Gets all the possible string descriptions of an enum
     */
    public static String[] getEnumDescriptions(String enumName, StringLocalizer strLocalizer) 
    {
        try 
        {            
            String fullName = "com.pelsavia.enm." + enumName;
            Class cls = Class.forName(fullName);            
            // Expects a static getEnumDescriptions taking a StringLocalizer.
            Method meth = cls.getMethod("getEnumDescriptions", StringLocalizer.class);
            Object o = meth.invoke(null, strLocalizer);
            return (String[]) o;
        }
        catch (Exception e) 
        {
            SysServiceable sysServices = 
               SysServicesFactory.getSysServices();
            sysServices.error(e.getMessage(), e);
            return null;
        }
    }
}
