package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.collab.initiation.InitiationStage;

import java.rmi.RemoteException;

/**
 * <p>Represents the Initiation business object.</p>
 * 
 */
public class InitiationBase extends BusinessObject
{
    /**
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     */
    protected InitiationBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    /**
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     *
     * @param objId The business object's OBJECT_ID.
     */
    protected InitiationBase(Session session, BusinessObjectDef boDef,
                              ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    /**
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     *
     * @param session The Session context in which this business object lives
     * @param boDef The class definition for this business object
     * @param rowSet The data object used to initializing the business object
     * @param iIndex The zero-based index into the rowSet used to initialize
     *              this business object
     */
    protected InitiationBase(Session session, BusinessObjectDef boDef,
                           PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * <p>Loads all the stages for this initiation business object.</p>
     * 
     * @return array of stages in this initiation.
     * @throws ServerException {@include.ex}
     * @throws BusinessObjectException {@include.bolex}
     * @throws RemoteException if the remote call fails.
     */
    protected InitiationStage[] loadAllStages()
            throws ServerException, BusinessObjectException,
            RemoteException
    {
        return m_session.getInitiationManager().getStages( 
            getObjectId().toString() );
    }

    /**
     * <p>Loads the given stages for this initiation business object.</p>
     * 
     * @param stageNumbers the stages to return.
     * @return array of stages in this initiation.
     * @throws ServerException {@include.ex}
     * @throws BusinessObjectException {@include.bolex}
     * @throws RemoteException if the remote call fails.
     */
    protected InitiationStage[] loadStages( int[] stageNumbers ) 
        throws ServerException, BusinessObjectException,
            RemoteException
    {
        return m_session.getInitiationManager().getStages( 
            getObjectId().toString(), stageNumbers );
    }
}
