package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

/**
 * 
 *         <p>
 *         A CollaborationLibrary is an "opened" integration library ready to be
 *         used when creating or accessing documents.
 *         </p>
 */
public interface CollaborationLibrary
{

    /**
     * Returns the opened library's name; libraries from the factory receive the name held in its
     * settings.
     */
    public String getLibraryName() throws PhoenixException;

    /**
     * Returns the CollaborationService for accessing the system.
     */
    public CollaborationService getSession() throws PhoenixException;

    /**
     * Closes this library.
     */
    public void close();

}
