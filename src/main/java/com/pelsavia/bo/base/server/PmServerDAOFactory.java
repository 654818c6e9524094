/*
 * Maps each business-object class named in the BO manifest to its data access object: a generic
 * ServerDAOImpl bound to that class, after which TimesheetPeriod, FinancialPeriod and BOCalendar
 * get dedicated DAOs. ServerDAOFactory builds one of these as its default instance, and callers
 * look DAOs up by class through getDAO.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.bo.schema.manifest.BOManifest;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.TimesheetPeriod;

import java.util.HashMap;
import java.util.Map;

/**
 * Specialization of {@link ServerDAOFactory}. Not intended for direct use.
 */
public class PmServerDAOFactory extends ServerDAOFactory
{
  private Map<Class<? extends BusinessObject>, ServerDAO<? extends BusinessObject>> daoMap =
    new HashMap<Class<? extends BusinessObject>, ServerDAO<? extends BusinessObject>>();

  protected PmServerDAOFactory()
  {
    String[] boNames = BOManifest.getBONames();

    /*
     * Register generic ServerDAO for all BOs generated from schema
     */
    for (String name : boNames)
    {
      Class boClassForName = ServerBOManifest.getBOClassForName(name);
      ServerDAOImpl impl = new ServerDAOImpl();
      impl.setClass(boClassForName);
      daoMap.put(boClassForName, impl);
    }

    // for objects that have special handling, register specific ServerDAO
    daoMap.put(TimesheetPeriod.class, new ServerTimesheetPeriodDAO());
    // These puts run after the loop, so they overwrite the generic DAO already registered for the
    // same class.
    daoMap.put(FinancialPeriod.class, new ServerFinancialPeriodDAO());
    daoMap.put(BOCalendar.class, new ServerBOCalendarDAO());
  }

  @Override
  public <T extends BusinessObject> void setDAO(Class<T> cls, ServerDAO<T> dao)
  {
    // Replaces any DAO registered for the class, including those set in the constructor.
    daoMap.put(cls, dao);
  }

  @Override
  public <T extends BusinessObject> ServerDAO<T> getDAO(Class<T> cls)
  {
    // The cast holds because setDAO's signature ties each DAO's type to its key; a class never
    // registered gives null.
    @SuppressWarnings("unchecked")
    ServerDAO<T> dao = (ServerDAO<T>) daoMap.get(cls);
    return dao;
  }
}
