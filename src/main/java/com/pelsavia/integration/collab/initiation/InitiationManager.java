package com.pelsavia.integration.collab.initiation;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;

import java.rmi.RemoteException;

/**
 * InitiationManager will handle the managment of Initiations flow.
 */
public interface InitiationManager
{
    /**
     * Fetch all initiation guideline stages associated to the subject.     
     * 
     * @param subjectUUID WorkFlow uuid
     * @return an array of InitiationStage beans.
     * @throws ServerException any server-related errors resulting from incorrect usage.
     * @throws PhoenixException any unexpected, internal server errors.
     * @throws RemoteException any error associated with the remote connection.
     */
    public InitiationStage[] getStages(String subjectUUID) throws ServerException, PhoenixException,
                                                                  RemoteException;

    /**
     * Fetches related InitiationStage beans based on the stage number.
     * 
     * @param subjectUUID WorkFlow uuid
     * @param stages an array of Initiation Stage numbers for which the Initiation Stage beans
     *            should be fetched; must not be null or empty.
     * @return an array of InitiationStage beans for specified stage numbers, or null if none
     *         of the stage numbers matched a stage.
     * @throws ServerException any server-related errors resulting from incorrect usage.
     * @throws PhoenixException any unexpected, internal server errors.
     * @throws RemoteException any error associated with the remote connection.
     */
    public InitiationStage[] getStages(String subjectUUID, int[] stages) throws ServerException, PhoenixException,
                                                                                RemoteException;
}
