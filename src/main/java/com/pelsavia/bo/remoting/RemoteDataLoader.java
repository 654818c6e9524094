package com.pelsavia.bo.remoting;

import java.io.Serializable;

/**
 * Interface describing methods to load data from the server.
 *
 * @see RemoteDataSaver
 */
public interface RemoteDataLoader extends Serializable
{
    /**
     * Load a RemoteDataStore from the remote datasource.
     * This method is called when the client session needs reference data.
     */
    public RemoteDataStore load() throws RemoteDataException;
}
