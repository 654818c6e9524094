/*
 * When a new WBS note has no project id supplied, this engine loads the note's WBS and copies that
 * WBS's project id onto the default object.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.WbsNote;

/**
 * When the project id was not given, the note's project id is taken from its WBS.
 */
public class CreateWbsNoteEngine extends CreateEngineImpl
{

  public CreateWbsNoteEngine(PTransaction pTran)
  {
    super(pTran);
  }

  @Override
  protected void adjustDefaults(BusinessObject defaultBO,
          BusinessObject      newBO) throws PhoenixException
  {

    WbsNote note = (WbsNote) newBO;
    if (!note.isFieldChanged(WbsNoteDef.ID_ProjectId))
    {
      // PROJWBS_DONT_HIDE_REQUESTED_PROJECTS is set on the request before the load below, so the
      // load runs with it. If the request has no options yet, a new set holding only this option
      // is created. This method does not remove the option afterwards.
      PRequestOptions ro = transaction.getRequest().getRequestOptions();

      if (ro == null)
      {
        PRequestOptions requestOptions =
         new PRequestOptions(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
          Boolean.TRUE);
        transaction.getRequest().setRequestOptions(requestOptions);
      }
      else // append request option
      {
        ro.setOption(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
         Boolean.TRUE);
      }

      // Only ProjectId and ProjwbsType are loaded, keyed by the note's WbsId.
      Projwbs curWBS =
       ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
        transaction,
        "ProjectId,ProjwbsType",
        note.getWbsId());

      // A missing WBS is reported against the WbsId field, with the id in the message, instead of
      // leaving the project id unset.
      if (curWBS == null)
      {
        throw new BOFieldException("WbsId", "WBS is not found. WbsId=" + note.getWbsId().toString());
      }

      ((WbsNote) defaultBO).setProjectId(curWBS.getProjectId());

    }
  } 
}
