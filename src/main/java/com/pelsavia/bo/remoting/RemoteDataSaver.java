package com.pelsavia.bo.remoting;

import java.io.Serializable;

/**
 * Interface describing methods to send data to the server.
 *
 * @see RemoteDataLoader
 */
public interface RemoteDataSaver extends Serializable
{
    /**
     * Save a RemoteDataStore to the remote datasource.
     * This method is called when the client session wishes to save data.
     *
     * @see DefaultRemoteDataStore
     */
    public void save(RemoteDataStore rds) throws RemoteDataException;

    /**
     * Gets the updates from the datasource and adds them to the existing store
     * This method is called when the client session wishes to save data to the
     * remote datasource and desires the updates to be merged with the saved store.
     *
     * @see DefaultRemoteDataStore
     */
    public RemoteDataStore updateStore(RemoteDataStore rds) throws RemoteDataException;
}
