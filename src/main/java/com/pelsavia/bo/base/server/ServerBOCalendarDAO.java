/*
 * Decides whether the requesting user may create, update or delete a calendar, while loading and
 * saving come from ServerDAOImpl. Create checks the incoming calendar type. Delete checks only
 * privilege 47 on the WBS when a context is given, and otherwise checks the stored type. Update
 * needs the delete rights, plus global privilege 38 when the update changes the stored type.
 * Project calendars need privilege 47, resource calendars global privilege 125, and global
 * calendars global privilege 38.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.Types;

public class ServerBOCalendarDAO extends ServerDAOImpl<BOCalendar>
{
  public ServerBOCalendarDAO()
  {
    // Binds the inherited ServerDAOImpl behaviour to BOCalendar, as the factory does for each
    // generic DAO.
    setClass(BOCalendar.class);
  }

  @Override
  public boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet,
    ObjectId wbsContextId) throws PhoenixException
  {
    String calType = null;
    try
    {
      // The type comes from the incoming row as a string, since the object does not exist yet.
      calType = prmRowSet.getString(BOCalendarDef.FLD_CalendarType);
    }
    catch (PrmRowSetException e)
    {
      throw new PhoenixException(e.getMessage(), e);
    }

    // Any type not listed below falls to default and creation is refused.
    switch (CalendarType.getCalendarType(calType))
    {
      case PROJECT:
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbs(
          req, wbsContextId.toString(),
          "47");

      case RESOURCE:
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
          req, "125");

      case GLOBAL:
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
          req, "38");

      default:
        return false;
    }
  }

  @Override
  public boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId,
    ObjectId wbsContextId) throws PhoenixException
  {
    return canUserDeleteCalendar(req, objId, wbsContextId);
  }

  @Override
  public boolean canUserUpdateBusinessObject(PRequest request, ObjectId objId,
    PrmRowSet prmRowSet, ObjectId wbsContextId) throws PhoenixException
  {
    // Computed before anything else so that every outcome of an update includes the delete rights.
    boolean canDelete = canUserDeleteCalendar(request, objId, wbsContextId);

    String existingCalTypeString = null, newCalTypeString = null;
    CalendarType calTypeEnum;

    /*
     * Without a calendar type in the update, the delete privilege decides.
     */
    if (!prmRowSet.doesColumnExist(BOCalendarDef.FLD_CalendarType))
    {
      return canDelete;
    }

    try
    {
      PTransaction ptrx = PTransactionFactory.createPTransaction(request,
        false, false);
      // Only the CalendarType field of the stored calendar is loaded.
      BOCalendar existingCal = ServerDAOFactory.getInstance().getDAO(
        BOCalendar.class).load(ptrx, BOCalendarDef.FLD_CalendarType, objId);
      calTypeEnum = (CalendarType) existingCal
        .getValue(BOCalendarDef.FLD_CalendarType);
      existingCalTypeString = calTypeEnum.toString();
      newCalTypeString = prmRowSet.getString(BOCalendarDef.FLD_CalendarType);
    }
    catch (PrmRowSetException e)
    {
      throw new PhoenixException(e.getMessage(), e);
    }

    // Compares the stored type's toString text with the raw incoming string; for example, stored
    // RESOURCE with incoming GLOBAL takes the else branch.
    if (existingCalTypeString.equals(newCalTypeString))
    {
      return canDelete;
    }
    else
    {
      // Changing a calendar's type also needs global privilege 38, on top of the delete rights.
      return canDelete
        && PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
          request, "38");
    }
  }

  private boolean canUserDeleteCalendar(PRequest request, ObjectId objId,
    ObjectId wbsContextId) throws PhoenixException
  {
    // With a WBS context, the stored calendar is never loaded and only privilege 47 on that WBS
    // counts.
    if (wbsContextId != null)
    {// Local project calendar
      return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbs(request,
        wbsContextId.toString(),
        "47");
    }

    PTransaction ptrx = PTransactionFactory.createPTransaction(request, false,
      false);
    ServerDAO<BOCalendar> calDAO = ServerDAOFactory.getInstance().getDAO(
      BOCalendar.class);

    // Loads just the two fields read below.
    String fields = "ResourceCount,CalendarType";
    BOCalendar calendar = calDAO.load(ptrx, fields, objId);
    CalendarType calendarType = calendar.getCalendarType();

    switch (calendarType)
    {
      case RESOURCE:
        // Global privilege 125 alone allows deleting any resource calendar.
        if (PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(request,
          "125"))
        {
          return true;
        }

        else if (PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
          request, "100"))
        {
          String resourceCalId = null;

          // If this Resource Calendar is associated with current user, and has
          // only one resource using this. Only then have the
          // delete priv.

          StringBuilder builder = new StringBuilder(32);
          // Selects the resources linked to the requesting user, whose id is parsed from its
          // string form into an integer bind value.
          builder.append("UserId = ?");
          PrmBindParam[] params = { new PrmBindParam(
            Types.INTEGER, Integer.valueOf(request.getUserId()
              .toString())) };

          Resource[] resources = ServerDAOFactory.getInstance().getDAO(
            Resource.class).load(PTransactionFactory.createPTransaction(
            request, false, false), ResourceDef.FLD_CalendarId,
            builder.toString(), params);

          // Only the first matching resource's calendar is considered; with no match resourceCalId
          // stays null, so the comparison below fails.
          if ((resources != null) && (resources.length > 0))
          {
            resourceCalId = resources[0].getCalendarId().toString();
          }

          // For example, with privilege 100, if the user's resource uses this calendar and
          // ResourceCount is 1, deletion is allowed; with ResourceCount 2 it is not.
          return (objId.toString().equals(resourceCalId))
            && (calendar.getResourceCount() == 1);
        }
        // Neither global privilege 125 nor 100: refused.
        return false;
      case GLOBAL:
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(
          request, "38");

      // A project calendar reaches here only when no WBS context was given, and is refused.
      default:
        return false;
    }
  }
}
