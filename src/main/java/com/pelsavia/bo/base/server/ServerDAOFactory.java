package com.pelsavia.bo.base.server;

/**
 * Class for returning the appropriate data access object for a given server
 * business object class.
 */
public abstract class ServerDAOFactory
{
  /**
   * Created eagerly at class load, so the PM factory's DAO registration runs before any lookup.
   */
  private static ServerDAOFactory instance = new PmServerDAOFactory();

  public static ServerDAOFactory getInstance()
  {
    return instance;
  }

  /**
   * Replaces the factory with a custom one.
   * 
   * @param factory
   *          the factory to use from now on.
   */
  public static void setInstance(ServerDAOFactory factory)
  {
    // Not synchronized; replace before other threads start requesting DAOs.
    ServerDAOFactory.instance = factory;
  }

  public abstract <T extends BusinessObject> void setDAO(Class<T> cls,
    ServerDAO<T> dao);

  public abstract <T extends BusinessObject> ServerDAO<T> getDAO(Class<T> cls);

}
