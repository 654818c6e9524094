/*
 * Extends the settings contract with remote calls for an initiation's stages and a user's reviews,
 * so implementers must serve all three methods.
 */
package com.pelsavia.integration.network;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.integration.collab.initiation.InitiationStage;

import java.rmi.RemoteException;

public abstract interface IInitiationManager extends ICollabManager
{
  public abstract InitiationStage[] getStages(String sessionId, String initiationId)
    throws PhoenixException, ServerException, RemoteException;

  public abstract String getUserReviews(String sessionId, boolean pendingOnly)
    throws ServerException, RemoteException;
}
