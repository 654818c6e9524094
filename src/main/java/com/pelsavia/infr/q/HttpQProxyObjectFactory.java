/*
 * Creates HTTP-based QProxy objects, pointing each new one at the URL given when the factory was
 * built before returning it to the caller.
 */
package com.pelsavia.infr.q;

import com.pelsavia.infr.q.httpq.HttpQProxyObject;

import java.net.URL;

/**
 * Factory to create an HTTP qproxy object
 */
public class HttpQProxyObjectFactory extends QProxyObjectFactory
{
   /**
    * The one-argument superclass constructor marks this factory as not in-process.
    */
   public HttpQProxyObjectFactory (URL targetURL)
   {
      super(HttpQProxyObject.class.getName());
      this.targetURL = targetURL;
   }
   
   @Override
   public QProxyObject createQProxyObject ()
   {
    	  QProxyObject qpo = super.createQProxyObject();
    	  // Each new object is aimed at the same stored URL; init must have loaded the class
    	  // before this call, or the superclass throws.
    	  qpo.initQ(this.targetURL);
          return qpo;
   }
   
   private URL targetURL;
}
