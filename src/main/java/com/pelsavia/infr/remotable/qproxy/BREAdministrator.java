/*
 * Gives callers the same administrative methods as com.pelsavia.infr.remotable.BREAdministrator,
 * and sends each call either straight to a matching instance or through a QProxyObject. The
 * constructor creates one proxy object from the shared QProxyContext and has it build a remotable
 * BREAdministrator by class name. The proxy's ID is the link that later calls use. Every method
 * first asks the context whether it runs in process. If it does, it fetches the real object by
 * that ID from the RemoteQManager's QProxyObjectState and calls it. If not, it pushes arguments,
 * executes the method by name, and rethrows any recorded exception. finalize releases the
 * remote-side object the same two ways.
 */
package com.pelsavia.infr.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The public method set here mirrors the remotable class one for one, and each proxied call names
 * its target method as a string literal. Renaming or re-typing a method on either side must
 * therefore be done on both, or the proxied call will no longer line up.
 */
public class BREAdministrator {

	/**
	 * Static, so every instance shares one context; isInProcess() is asked again on each call
	 * rather than fixed at construction.
	 */
	private static QProxyContext qContext = QProxyContext.getInstance();

	/**
	 * Created once per facade and reused for every call, so its ID stays fixed for the facade's
	 * lifetime and keys the in-process lookup and the finalizer cleanup.
	 */
	private QProxyObject proxyObject;

	public BREAdministrator() {
		proxyObject = qContext.createProxyObject();
		String constructorParm = com.pelsavia.infr.remotable.BREAdministrator.class.getName();
		// The constructor target is given as a class name string rather than a Class object, and
		// only the remotable class is named here.
		proxyObject.executeConstructor(constructorParm);
	}

	public Map<String, String> getConfigurationNames() throws PhoenixException,
			SQLException {

		// The in-process path skips the proxy's parameter and exception plumbing entirely, so
		// exceptions reach the caller exactly as the real object throws them.
		if (qContext.isInProcess()) {
			// The lookup uses the ID of the proxy object created in the constructor; the cast
			// assumes the stored object is the remotable administrator built there.
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			return theAdmin.getConfigurationNames();
		} else {
			proxyObject.executeMethod("getConfigurationNames");
			// On the proxied path a failure is not thrown by executeMethod but recorded on the
			// proxy, so it must be read back here after the call returns.
			Exception exception = proxyObject.getException();

			// Recorded exceptions are narrowed to the checked types this method declares, then
			// RuntimeException; any other checked type, such as an IOException, cannot be rethrown
			// as is and is wrapped in UndeclaredThrowableException at the last branch.
			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
			// Unchecked cast of whatever the remote getConfigurationNames produced; a result of a
			// different type would only fail later, when the map's entries are used.
			return (Map<String, String>) proxyObject.getResult();
		}
	}

	public void submitDeletions(List<String> deletedConfig)
			throws PhoenixException, SQLException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.submitDeletions(deletedConfig);
		} else {
			// The cast to Serializable is checked at run time: passing a List implementation that
			// isn't Serializable throws ClassCastException here, before anything is sent. The
			// List.class token matches the remote method's declared parameter type.
			proxyObject.addParm((Serializable) deletedConfig, List.class);

			proxyObject.executeMethod("submitDeletions");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }			}
		}
	}

	public void submitChanges(String configName, String config,
			String oldConfigName) throws PhoenixException, SQLException,
			IOException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.submitChanges(configName, config, oldConfigName);
		} else {
			// Three String parameters are pushed in the same order as the remotable
			// submitChanges(String, String, String); keep the order in step with that signature,
			// since only the method name is given to executeMethod.
			proxyObject.addParm(configName, String.class);
			proxyObject.addParm(config, String.class);
			proxyObject.addParm(oldConfigName, String.class);

			proxyObject.executeMethod("submitChanges");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof IOException) {
                  throw (IOException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }			}
		}
	}

	public FolderNode getConfiguration(
			String configName, boolean getFactoryDefault)
			throws PhoenixException, SQLException, IOException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());

			return (theAdmin.getConfiguration(configName, getFactoryDefault));
		} else {
			proxyObject.addParm(configName, String.class);
			// The boolean is autoboxed to Boolean, while boolean.class records the primitive
			// parameter type of the remotable getConfiguration.
			proxyObject.addParm(getFactoryDefault, boolean.class);

			proxyObject.executeMethod("getConfiguration");

			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof IOException) {
                  throw (IOException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }			}
			// Read only after the exception check, so a failed call never returns a stale or null
			// result silently.
			return (FolderNode) proxyObject
					.getResult();
		}
	}

	/**
	 * Only PhoenixException is declared, so if the remote call records any other checked
	 * exception, for example an SQLException, the caller gets it wrapped in
	 * UndeclaredThrowableException.
	 */
	public void ocmCollection() throws PhoenixException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.ocmCollection();
		} else {
			proxyObject.executeMethod("ocmCollection");

			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void testConnection(Map<String, String> configProps)
	   throws PhoenixException, SQLException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());

			theAdmin.testConnection(configProps);
		} else {
			// The whole map, including the encrypted password entry, travels as one Serializable
			// argument; the remotable side pulls out the individual properties.
			proxyObject.addParm((Serializable) configProps, Map.class);

			proxyObject.executeMethod("testConnection");

			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}

		}
	}

	public void clearSessions(Map<String, String> configProps) throws SQLException,
			PhoenixException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.clearSessions(configProps);
		} else {
			proxyObject.addParm((Serializable) configProps, Map.class);

			proxyObject.executeMethod("clearSessions");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               // SQLException is tested before PhoenixException here, unlike the neighbouring
               // methods; both are declared, so each is rethrown unwrapped either way.
               if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void resetLoginFailures(Map<String, String> configProps) throws SQLException,
		PhoenixException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.resetLoginFailures(configProps);
		} else {
			proxyObject.addParm((Serializable) configProps, Map.class);

			proxyObject.executeMethod("resetLoginFailures");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void deleteConfigurations(List<String> deletedConfig)
	   throws PhoenixException, SQLException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.deleteConfigurations(deletedConfig);
		} else {
			// Same wire shape as submitDeletions, but the call is dispatched to the separately
			// named remote deleteConfigurations method.
			proxyObject.addParm((Serializable) deletedConfig, List.class);

			proxyObject.executeMethod("deleteConfigurations");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void updateConfiguration(String configName, String config,
			String oldConfigName) throws PhoenixException, SQLException,
			IOException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());
			theAdmin.updateConfiguration(configName, config, oldConfigName);
		} else {
			// Like submitChanges, three Strings in the remotable method's order; the third is
			// passed through under whatever name the remotable signature gives it.
			proxyObject.addParm(configName, String.class);
			proxyObject.addParm(config, String.class);
			proxyObject.addParm(oldConfigName, String.class);

			proxyObject.executeMethod("updateConfiguration");
			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof SQLException) {
                  throw (SQLException)exception;
               }
               else if (exception instanceof IOException) {
                  throw (IOException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void testDirectoryConnection(Map<String, String> dirInfo)
			throws PhoenixException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());

			theAdmin.testDirectoryConnection(dirInfo);
		} else {
			// Only PhoenixException is declared, so connection problems reported as other checked
			// exceptions reach the caller wrapped in UndeclaredThrowableException.
			proxyObject.addParm((Serializable) dirInfo, Map.class);

			proxyObject.executeMethod("testDirectoryConnection");

			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	public void testEventQueueConnection(Map<String, String> dirInfo,
			Map<String, String> eventQueueInfo, boolean sendTestMessage)
			throws PhoenixException {

		if (qContext.isInProcess()) {
			com.pelsavia.infr.remotable.BREAdministrator theAdmin = (com.pelsavia.infr.remotable.BREAdministrator) RemoteQManagerFactory
					.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID());

			theAdmin.testEventQueueConnection(dirInfo, eventQueueInfo, sendTestMessage);
		} else {
			// Two maps and a boolean are pushed in the remotable signature's order: directory
			// settings first, then queue settings, then the test-message flag.
			proxyObject.addParm((Serializable) dirInfo, Map.class);
			proxyObject.addParm((Serializable) eventQueueInfo, Map.class);
			proxyObject.addParm(sendTestMessage, boolean.class);

			proxyObject.executeMethod("testEventQueueConnection");

			Exception exception = proxyObject.getException();

			if (exception != null) {
               if (exception instanceof PhoenixException) {
                  throw (PhoenixException)exception;
               }
               else if (exception instanceof RuntimeException) {
                  throw (RuntimeException)exception;
               }
               else {
        	      throw new UndeclaredThrowableException(exception);
               }
			}
		}
	}

	/**
	 * Cleanup runs only when the garbage collector finalizes this facade, so the held object may
	 * outlive its last use for an unbounded time.
	 */
	@Override
	protected void finalize() throws Throwable {
		// In process, the real administrator sits in the shared QProxyObjectState keyed by this
		// proxy's ID; removing the entry stops that state from holding it after the facade is
		// gone.
		if (qContext.isInProcess()) {
			RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState()
					.removeObject(proxyObject.getID());
		} else {
			// Out of process, the proxy is asked to run the finalizer on its side instead of
			// touching the local state.
			proxyObject.executeFinalizer();
		}

		// Called after the cleanup above; an exception thrown by the cleanup would skip this call.
		super.finalize();
	}
}
