/*
 * Holds one process-wide factory, a PmClientDAOFactory by default, that maps business object
 * classes to DAOs; setInstance replaces it for every later getInstance call.
 */
package com.pelsavia.bo.base.client;

public abstract class ClientDAOFactory
{
    private static ClientDAOFactory instance = new PmClientDAOFactory();

    public static ClientDAOFactory getInstance()
    {
        return instance;
    }

    public static void setInstance(ClientDAOFactory factory)
    {
        instance = factory;
    }

    public abstract <T extends BusinessObject> void setDAO(Class<T> boClass, ClientDAO<T> dao);

    public abstract <T extends BusinessObject> ClientDAO<T> getDAO(Class<T> boClass);

}
