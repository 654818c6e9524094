/*
 * Writes the project id directly onto the new object instead of the default object. The id comes
 * from a parameterised select on the task table keyed by the expense's activity id. I/O and
 * row-set failures are rethrown as PhoenixException carrying their original message.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;

/**
 * Fills the project id from the task row of the activity when the caller left it unset.
 */
public class CreateActivityPeriodActualEngine extends CreateEngineImpl {

  public CreateActivityPeriodActualEngine(PTransaction pTran) {
    super(pTran);
  }

  @Override
  protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
      throws PhoenixException {
    try {
      // A project id that the caller already set is kept, and the lookup runs only when it is
      // unchanged.
      if (!newBO.isFieldChanged(ActivityPeriodActualDef.ID_ProjectId)) {
        ObjectId activityId = (ObjectId) newBO.getValue(ActivityPeriodActualDef.ID_ActivityId);
        PrmRowSet rs =
            executeSelect("select proj_id, act_start_date from task where task_id = ?", 4, activityId);
        // Only the first returned row is read, and its proj_id column becomes the new ObjectId.
        rs.first();
        newBO.setValue(ActivityPeriodActualDef.ID_ProjectId, new ObjectId(rs.getInt("proj_id")));
      }
    } catch(IOException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    } catch(PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }
}
