package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.client.SettingsProvider;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

import java.io.Serializable;
import java.util.Map;

/** 
* Used to obtain information about server settings.
*/
public class SettingsProviderImpl implements SettingsProvider, Serializable{

/* Remoting - begin */
  // when local, the server-side object is used directly instead of going through the proxy object
  private static QProxyContext proxyFactory = QProxyContext.getInstance();
  /**
   * Handle to this proxy's server-side SettingsProviderImpl, used by every getter and by finalize.
   */
  private QProxyObject proxyObject;

  /** 
   * Returns a value for a server setting by assuming that the setting will be a boolean value.
   * 
   * @param name
   *          The name of the setting.
   */
  @Override
  public boolean getBooleanSetting(java.lang.String name){
    // Local mode fetches the registered server object by ID and delegates to it.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getBooleanSetting(name);
    }
    proxyObject.addParm(name, String.class);
    // Unlike the other classes, getException is not read here; the result is used directly.
    proxyObject.executeMethod("getBooleanSetting");
    // Unboxing assumes a non-null Boolean result; a null would throw NullPointerException.
    return ((Boolean) proxyObject.getResult()).booleanValue();
  }
  
  /** 
   * Returns a value for a server setting by assuming that the setting will be a boolean value.
   * 
   * @param name 
   *          The name of the setting.
   * @param defaultValue
   *          The default value.
   */
  @Override
  public boolean getBooleanSetting(java.lang.String name, boolean defaultValue){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getBooleanSetting(name, defaultValue);
    }
    proxyObject.addParm(name, String.class);
    // Added with boolean.class so the server selects the two-argument overload.
    proxyObject.addParm(defaultValue, boolean.class);
    proxyObject.executeMethod("getBooleanSetting");
    // The same unboxing rule holds: the result must be a non-null Boolean.
    return ((Boolean) proxyObject.getResult()).booleanValue();
  }
  
  /** 
   * Returns the value of the requested duplicated setting whose type is a string.
   * 
   * @param name
   *          The name of the setting.
   * @param attributeName 
   *          Name of the attribute in the setting to return.
   * @param key 
   *          The key to look for.
   * @param defaultValue 
   *          The default value.
   */
  @Override
  public java.lang.String getDuplicatedSetting(java.lang.String name, java.lang.String attributeName, java.lang.String key, java.lang.String defaultValue){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getDuplicatedSetting(name, attributeName, key, defaultValue);
    }
    // Four String parameters in signature order; name, attributeName, key and defaultValue must
    // not be reordered.
    proxyObject.addParm(name, String.class);
    proxyObject.addParm(attributeName, String.class);
    proxyObject.addParm(key, String.class);
    proxyObject.addParm(defaultValue, String.class);
    proxyObject.executeMethod("getDuplicatedSetting");
    return (java.lang.String) proxyObject.getResult();
  }
  
  /** 
   * Returns the map of setting attribute name value pairs of a duplicate setting which has the given attribute key.
   * 
   * @param name
   *          The name of the setting
   * @param attributeName 
   *          Name of the attribute identifier in the setting to match 
   * @param attributeKey 
   *          The key to look for.
   * @param type 
   *          The type of the attribute.
   */
  public Map<String, String> getAttributeDuplicatedSettingMapEx(java.lang.String name, java.lang.String attributeName, java.lang.String attributeKey, java.lang.String type){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      // This method has no @Override, so it is not part of SettingsProvider and is reached only
      // through this class.
      return obj.getAttributeDuplicatedSettingMapEx(name, attributeName, attributeKey, type);
    }
    proxyObject.addParm(name, String.class);
    proxyObject.addParm(attributeName, String.class);
    proxyObject.addParm(attributeKey, String.class);
    proxyObject.addParm(type, String.class);
    proxyObject.executeMethod("getAttributeDuplicatedSettingMapEx");
    // Unchecked cast of the server's result to a raw Map.
    return (java.util.Map) proxyObject.getResult();
  }
  
  /** 
   * Returns a value for a server setting by assuming that the setting will be an integer value.
   * 
   * @param name 
   *          The name of the setting.
   */
  @Override
  public int getIntSetting(java.lang.String name){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getIntSetting(name);
    }
    proxyObject.addParm(name, String.class);
    proxyObject.executeMethod("getIntSetting");
    // Unboxing assumes the server returns a non-null Integer.
    return ((Integer) proxyObject.getResult()).intValue();
  }
  
  /** 
   * Returns a value for a server setting by assuming that the setting will be an integer value.
   * 
   * @param name 
   *          The name of the setting.
   * @param defaultValue 
   *          The default value.
   */
  @Override
  public int getIntSetting(java.lang.String name, int defaultValue){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getIntSetting(name, defaultValue);
    }
    proxyObject.addParm(name, String.class);
    // Added with int.class so the server selects getIntSetting(String, int).
    proxyObject.addParm(defaultValue, int.class);
    proxyObject.executeMethod("getIntSetting");
    return ((Integer) proxyObject.getResult()).intValue();
  }
  
  /** 
   * Returns a value for a server setting by assuming that the setting will be a string value.
   * 
   * @param name 
   *          The name of the setting.
   */
  @Override
  public java.lang.String getStringSetting(java.lang.String name){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getStringSetting(name);
    }
    proxyObject.addParm(name, String.class);
    proxyObject.executeMethod("getStringSetting");
    return (java.lang.String) proxyObject.getResult();
  }
  
  /** 
   * Returns a value for a server setting by assuming that the setting will be a string value.
   * 
   * @param name 
   *          The name of the setting.
   * @param defaultValue 
   *          The default value.
   */
  @Override
  public java.lang.String getStringSetting(java.lang.String name, java.lang.String defaultValue){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getStringSetting(name, defaultValue);
    }
    proxyObject.addParm(name, String.class);
    // Two String parameters send this to the two-argument getStringSetting on the server.
    proxyObject.addParm(defaultValue, String.class);
    proxyObject.executeMethod("getStringSetting");
    return (java.lang.String) proxyObject.getResult();
  }
  
  /** 
   * Returns a value for a server MM setting by assuming that the setting will be a string value.
   * 
   * @param name 
   *          The name of the setting.
   * @param defaultValue 
   *          The default value.
   */
  @Override
  public java.lang.String getMMStringSetting(java.lang.String name, java.lang.String defaultValue) throws com.pelsavia.PhoenixException{
    // This getter declares PhoenixException and unwraps the stored exception the same way as the
    // other proxies.
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getMMStringSetting(name, defaultValue);
    }
    proxyObject.addParm(name, String.class);
    proxyObject.addParm(defaultValue, String.class);
    proxyObject.executeMethod("getMMStringSetting");
    // The result is read only after the exception check passes.
    Exception ex = proxyObject.getException();
    if (ex != null ) {
      if (ex instanceof com.pelsavia.PhoenixException) {
        throw (com.pelsavia.PhoenixException)ex;
      } else if (ex instanceof RuntimeException) {
        throw (RuntimeException)ex;
      } else {
        throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
    }
    return (java.lang.String) proxyObject.getResult();
  }
  
  /** 
   * Returns the refresh rate of the timestamp service. 
   */
  @Override
  public int getTimeStampServiceRefreshRate(){
    if (proxyFactory.isLocal()) {
      com.pelsavia.bo.remotable.SettingsProviderImpl obj = (com.pelsavia.bo.remotable.SettingsProviderImpl)
        RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
      return obj.getTimeStampServiceRefreshRate();
    }
    // No parameters are added; the no-argument server method is called.
    proxyObject.executeMethod("getTimeStampServiceRefreshRate");
    // Unboxing assumes the server returns a non-null Integer.
    return ((Integer) proxyObject.getResult()).intValue();
  }
  
  /**
   * Releases the server-side object, locally by ID or remotely through its finalizer, before the
   * superclass finalizer runs.
   */
  @Override
  protected void finalize() throws Throwable {
    if (proxyFactory.isLocal()) {
      RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().releaseObject(proxyObject.getID());
    } else {
      proxyObject.executeFinalizer();
    }
    super.finalize();
  }
  /**
   * The server instance is created here, so a proxy built any other way would have no object to
   * call.
   */
  public SettingsProviderImpl() {
    proxyObject = proxyFactory.createProxyObject();
    proxyObject.executeConstructor("com.pelsavia.bo.remotable.SettingsProviderImpl");
  }
/* Remoting - end */


}
