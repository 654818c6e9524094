/*
 * Forwards search work to a server PrmGlobalSearch object: listing the indexable business objects
 * of an index, running a textual search, and indexing a map of business object IDs synchronously.
 * The constructor has the per-instance proxy create the server object. Each method then calls that
 * object directly in process, after looking it up by the proxy's ID, or sends its arguments
 * through the proxy. Every remote path here checks the proxy's exception before using any result,
 * and rethrows or wraps it.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

import java.io.Serializable;

public class PrmGlobalSearch {

    // In-process calls go straight to the server object; otherwise they are sent through the proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public java.lang.String[] getIndexableBOs(java.lang.String index) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrmGlobalSearch) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getIndexableBOs(index);
        }
        else {
            this.proxyObject.addParm(index, String.class);
            this.proxyObject.executeMethod("getIndexableBOs");
            
            // getIndexableBOs declares no checked exceptions, so only a RuntimeException is
            // rethrown as is. Any other exception is wrapped in UndeclaredThrowableException.
            Exception exception = this.proxyObject.getException();
            if (exception != null) {
                if (exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) exception;
                
                throw new java.lang.reflect.UndeclaredThrowableException(exception);
            }
            
            return (java.lang.String[]) this.proxyObject.getResult();
        }
    }

    public com.pelsavia.infr.srvcs.SearchResults search(java.lang.String index, com.pelsavia.infr.srvcs.TextualSearchCriteria searchCriteria) throws com.pelsavia.PhoenixException {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrmGlobalSearch) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).search(index, searchCriteria);
        }
        else {
            this.proxyObject.addParm(index, String.class);
            this.proxyObject.addParm(searchCriteria, com.pelsavia.infr.srvcs.TextualSearchCriteria.class);
            this.proxyObject.executeMethod("search");
            
            Exception exception = this.proxyObject.getException();
            if (exception != null) {
                // PhoenixException is tested first so it reaches the caller as the declared type.
                // A RuntimeException passes through unchanged, and anything else is wrapped.
                if (exception instanceof com.pelsavia.PhoenixException) throw (com.pelsavia.PhoenixException) exception;
                if (exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) exception;
                
                throw new java.lang.reflect.UndeclaredThrowableException(exception);
            }
            
            return (com.pelsavia.infr.srvcs.SearchResults) this.proxyObject.getResult();
        }
    }

    public void indexSynchronously(java.lang.String indexName, java.util.Map<java.lang.String,java.util.List<com.pelsavia.common.value.ObjectId>> boNameMap) throws com.pelsavia.PhoenixException {
        // A void method: the in-process call returns nothing, and the remote path reads only the
        // exception, never the result.
        if (proxyManager.isInProcess()) {
            ((com.pelsavia.bo.remotable.PrmGlobalSearch) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).indexSynchronously(indexName, boNameMap);
        }
        else {
            this.proxyObject.addParm(indexName, String.class);
            // The Map is cast to Serializable before it is added. A map class that is not
            // Serializable throws ClassCastException here, after indexName has already been added.
            // The nested List values travel inside the map.
            this.proxyObject.addParm((Serializable) boNameMap, java.util.Map.class);
            this.proxyObject.executeMethod("indexSynchronously");
            
            Exception exception = this.proxyObject.getException();
            if (exception != null) {
                if (exception instanceof com.pelsavia.PhoenixException) throw (com.pelsavia.PhoenixException) exception;
                if (exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) exception;
                
                throw new java.lang.reflect.UndeclaredThrowableException(exception);
            }
        }
    }

    protected void finalize() throws java.lang.Throwable {
        if (proxyManager.isInProcess()) {
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        }
        else {
            this.proxyObject.executeFinalizer();
        }
        super.finalize();
    }

    public PrmGlobalSearch() {
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.PrmGlobalSearch");
    }

}
