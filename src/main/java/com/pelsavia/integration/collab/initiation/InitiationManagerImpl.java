/*
 * Serves initiation-stage and review queries for one session by forwarding each call to the
 * IInitiationManager mediator given at construction, tagged with this manager's session id. The
 * same mediator is handed to CollabManager and kept in m_mediator. Both getStages overloads reach
 * it through getManagerMediator, and getMyReviews reads the field directly. The filtered getStages
 * overload first fetches the full stage list, then picks stages out of it by 1-based number.
 */
package com.pelsavia.integration.collab.initiation;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.collab.CollabManager;
import com.pelsavia.integration.network.IInitiationManager;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Provide server-side Initiation Manager implementation.
 * 
 */
public class InitiationManagerImpl extends CollabManager
	implements InitiationManager, Serializable
{
    private static final long serialVersionUID = 1L;
    private IInitiationManager m_mediator;

    public InitiationManagerImpl(Session session, String sessionId,
    		IInitiationManager mdtr)
    {
        super(session, sessionId, mdtr);
        // Same reference as passed to super; getManagerMediator returns it, and getMyReviews calls
        // it directly.
        m_mediator = mdtr;
    }
    
    /* (non-Javadoc)
	 * @see com.pelsavia.integration.collab.initiation.InitiationManager#getStages(java.lang.String)
	 */
    public InitiationStage[] getStages(String projObjectId)
        throws ServerException, PhoenixException, RemoteException
    {
        return getManagerMediator().getStages(getSessionId(),projObjectId);
    }
    
    /* (non-Javadoc)
	 * @see com.pelsavia.integration.collab.initiation.InitiationManager#getStages(java.lang.String, int[])
	 */
    public InitiationStage[] getStages(String strProjId, int[] intReviewStageNumbers)
    			throws ServerException, PhoenixException, RemoteException
    {
    	// A null or empty selection is rejected before any remote call is made.
    	if (intReviewStageNumbers == null || intReviewStageNumbers.length == 0)
    		throw new IllegalArgumentException("Stage array cannot be null or empty.");
    	
    	InitiationStage[] iStage = getStages(strProjId);
    	// A null full list from the mediator passes through as null.
    	if (iStage == null)
    		return null;
    	
    	// Valid stage numbers are 1..intMaxStages, and results keep the requested order. Example:
    	// with 3 stages and input {2, 5, 1}, 5 is dropped and the result is iStage[1] then
    	// iStage[0]. A repeated number yields the same stage twice.
    	int intMaxStages = iStage.length;
    	List<InitiationStage> retval = new ArrayList<InitiationStage>();
   
    	int intStageNo;
    	for (int i = 0; i < intReviewStageNumbers.length; ++i)
    	{
    		intStageNo = intReviewStageNumbers[i];
    		// stage numbers are 1-based; out-of-range numbers are skipped
    		if (intStageNo >= 1 && intStageNo <= intMaxStages)
    			retval.add(iStage[intStageNo - 1]);
    	}  // for each int
    	
    	// Returns null rather than an empty array when no requested number was in range.
    	if (retval.size() == 0)
    		return null;
    	
    	InitiationStage[] ret = new InitiationStage[retval.size()];
    	return retval.toArray(ret);
    }

	public String getMyReviews(boolean hideNotActive)
		throws ServerException, RemoteException
	{
		return m_mediator.getUserReviews(getSessionId(), hideNotActive);
	}

	// this method can only be used by managers extending this class 
    protected final IInitiationManager getManagerMediator()
    {  return m_mediator;  }
}
