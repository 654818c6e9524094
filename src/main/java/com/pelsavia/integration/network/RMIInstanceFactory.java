/*
 * Looks up RMI remote objects by URL, with optional RMI-over-HTTP tunneling. A static initializer
 * installs one shared tunneling socket factory when none is set yet. getRemoteInstance sets that
 * factory's HTTP URL before each lookup. Every host is replaced by its IP address before
 * Naming.lookup, and lookup failures are rethrown as NetworkException subtypes.
 */
package com.pelsavia.integration.network;

import com.pelsavia.integration.common.rmi.RMIHttpToURLSocketFactory;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.RMISocketFactory;

public class RMIInstanceFactory
{
  /**
   * Null when another socket factory was already installed, which makes getRemoteInstance reject
   * tunnel URLs.
   */
  private static RMIHttpToURLSocketFactory httpSocketFactory = null;
  
  // Installs the HTTP tunneling socket factory unless another factory is already set
  static
  {
    try
    {
      // setSocketFactory throws once a factory is set, hence this check; exceptions are swallowed
      // so class loading continues.
      if (RMISocketFactory.getSocketFactory() == null)
      {
        httpSocketFactory = new RMIHttpToURLSocketFactory(null);
        RMISocketFactory.setSocketFactory(httpSocketFactory);
      }
    }
    catch (Exception ex) {}
  }
  
  public static Object getRemoteInstance(String sUrl)
    throws NetworkException
  {
    try
    {
      if (sUrl == null) {
        throw new MalformedRMIURLException("The RMI Url is null");
      }
      String sOrigUrl = sUrl.trim();
      
      int iIndex = sOrigUrl.indexOf(" http://");
      if (iIndex < 0) {
        iIndex = sOrigUrl.indexOf(" https://");
      }
      if (iIndex >= 0)
      {
        if (httpSocketFactory == null) {
          throw new RMIConnectionException("The HTTP tunneling was disabled. Please make sure that java.rmi.server.RMISocketFactory.getSocketFactory() returns null");
        }
        // The part after the space becomes the tunnel URL and the part before is looked up; both
        // have their hosts resolved.
        String sHttpURL = sOrigUrl.substring(iIndex + 1).trim();
        sOrigUrl = sOrigUrl.substring(0, iIndex).trim();
        sHttpURL = resolveUrlHost(sHttpURL);
        httpSocketFactory.setHttpUrl(sHttpURL);
      }
      else if ((sOrigUrl.indexOf("RemoteSession") >= 0) && (httpSocketFactory != null))
      {
        // Clears a tunnel URL left by an earlier call; plain URLs without RemoteSession leave it
        // unchanged.
        httpSocketFactory.setHttpUrl(null);
      }
      String sUrlWithIP = resolveUrlHost(sOrigUrl);
      
      return Naming.lookup(sUrlWithIP);
    }
    catch (MalformedURLException ex)
    {
      throw new MalformedRMIURLException(ex.getMessage());
    }
    catch (RemoteException ex)
    {
      throw new RMIConnectionException(ex.getMessage());
    }
    catch (NotBoundException ex)
    {
      throw new ServiceNotBoundException(ex.getMessage());
    }
  }
  
  // Replaces the host name in the URL with its IP address
  private static String resolveUrlHost(String sUrl)
    throws RMIConnectionException
  {
    String sOriURL = sUrl;
    
    String sPrefix = "rmi:";
    if (sUrl.startsWith("rmi:")) {
      sUrl = sUrl.substring("rmi:".length());
    } else if (sUrl.startsWith("http:")) {
      sUrl = sUrl.substring("http:".length());
      sPrefix = "http:";
    } else if (sUrl.startsWith("https:")) {
      sUrl = sUrl.substring("https:".length());
      sPrefix = "https:";
    }
    if (sUrl.startsWith("//"))
    {
      int iStartHost = "//".length();
      int iNextSlash = sUrl.indexOf("/", iStartHost);
      // A name must follow the host: //h:1099/S has its slash at index 8 of 10 and passes, but
      // //h:1099/ fails.
      if ((iNextSlash < 0) || (iNextSlash >= sUrl.length() - "/".length())) {
        throw new RMIConnectionException("Malformed RMI Url: " + sOriURL);
      }
      int iColon = sUrl.indexOf(":", iStartHost);
      int iEndHost;
      // For //h:1099/S the colon at index 3 makes h the host and keeps :1099/S as the suffix.
      if (iColon >= iStartHost) {
        iEndHost = iColon;
      } else {
        iEndHost = iNextSlash;
      }
      String sHostIPAddr = sUrl.substring(iStartHost, iEndHost);
      try
      {
        sHostIPAddr = InetAddress.getByName(sHostIPAddr).getHostAddress();
      }
      catch (UnknownHostException ex)
      {
        throw new RMIConnectionException("Unknown host: " + sHostIPAddr, ex);
      }
      return sPrefix + "//" + sHostIPAddr + sUrl.substring(iEndHost);
    }
    throw new RMIConnectionException("Malformed RMI Url: " + sOriURL);
  }
}
