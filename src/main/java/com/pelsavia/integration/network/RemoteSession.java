/*
 * A single remote type joining the five interfaces it extends.
 */
package com.pelsavia.integration.network;

import java.rmi.Remote;

public abstract interface RemoteSession
  extends IBusinessObjectManager, IJobManager, ISystemManager, ITransactionManager, IUserSessionManager, Remote {}
