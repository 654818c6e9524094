package com.pelsavia.bo.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;

/**
 * Client side / Server side calendar facade factory.
 * CalendarFacade factory for both client-side and server-side logic.
 * Client-side loading can be changed at runtime to point to various implementations.
 * The client-side has a single factory method for obtaining an instance of this calendar interface
 * based on a calendar object ID.
 */
public class CalendarFacadeFactory
{
  /**
   * All calendar fields except the listed ones, fixed once when the class loads. Every client-side
   * load requests this field list.
   */
  public static final String CALENDAR_FIELDS;

  static
  {
    String blacklist = "ProjectName,ProjectCount,ResourceCount";
    CALENDAR_FIELDS = BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(blacklist);
  }

  /*%
   * CALENDAR FACADE-LOADER:
   * This is a hook to control the process of loading a client-side calendar facade.
   * Production code should not change this.
   */
  private static CalendarFacadeLoader loader = new ProductionCalendarFacadeLoader();

  /**
   * Hook into the loading process.
   *
   * @param loader    A loader.
   */
  public static void setCalendarFacadeLoader(CalendarFacadeLoader loader)
  {
    // Replaces the loader process-wide for every later loadClientSideCalendarFacade call. The
    // field is static, not volatile, and unsynchronised.
    CalendarFacadeFactory.loader = loader;
  }

  /**
   * Server-side: Create an instance of the calendar interface from a BOCalendar.
   *
   * @param boCal    A BO calendar object.
   * @return Reference to the calendar interface.
   */
  public static CalendarFacade createCalendarFacade(BOCalendar boCal)
  {
    return new ServerSideCalendarFacade(boCal);
  }

  /**
   * Client-side: Create an instance of the calendar interface from a client-side BOCalendar.
   *
   * @param boCal    A BO calendar object.
   * @return Reference to the calendar interface.
   */
  public static CalendarFacade createCalendarFacade(
    com.pelsavia.bo.schema.client.BOCalendar boCal)
  {
    return new ClientSideCalendarFacade(boCal);
  }

  /**
   * Client-side: Load an instance of a calendar interface given a calendar id.
   *
   * @param session    The server connection.
   * @param calId      Calendar object id.
   * @return Reference to the calendar interface.
   * @throws PhoenixException
   */
  public static CalendarFacade loadClientSideCalendarFacade(PSessionCommands session,
    ObjectId calId) throws PhoenixException

  {
    // The result may be null when no calendar exists for calId, as the production loader shows.
    return loader.loadClientSideCalendarFacade(session, calId);
  }

  /*%
   * PRODUCTION CALENDAR FACADE-LOADER:
   * A production implementation of the calendar facade loader.
   */
  public static class ProductionCalendarFacadeLoader
    implements CalendarFacadeLoader
  {
    @Override
    public CalendarFacade loadClientSideCalendarFacade(PSessionCommands session,
      ObjectId calId) throws PhoenixException
    {
      // Loads only the CALENDAR_FIELDS columns of the calendar with this id.
      com.pelsavia.bo.schema.client.BOCalendar boCal =
        ClientDAOFactory.getInstance().getDAO(
        com.pelsavia.bo.schema.client.BOCalendar.class).load(session, CALENDAR_FIELDS, calId);

      if (boCal == null)
      {
        return null;
      }

      return createCalendarFacade(boCal);
    }
  }
}
