/*
 * For each new activity view, inserts a default view preference under the activity-view namespace
 * for every field that depends directly on the group-calculation field. The returned dependent
 * list is always empty.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.enm.ViewType;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.ArrayList;
import java.util.List;

public class CreateActivityViewEngine extends AbstractCreateViewPrefEngine
{
  /**
   * Computed once when the class loads and shared by all instances.
   */
  private static final String[] groupCalcDependentFields = ActivityViewDef.ACTIVITYVIEW_DEF.
    getDirectDependentFields(ActivityViewDef.FLD_GroupCalc);

  public CreateActivityViewEngine(PTransaction pTran) {
    super(pTran);
  }

  @Override
  protected List<? extends BusinessObject> getDependentBOs(BusinessObject[] newBOs)
      throws PhoenixException {
    List<? extends BusinessObject> ret = new ArrayList<BusinessObject>();
    // Preference names are prefixed with the view type's string form followed by a dot.
    String ns = ViewType.ACTIVITY_VIEW.toString() + '.';
    for (BusinessObject bo: newBOs) {
      try {
        for (int i = 0; i < groupCalcDependentFields.length; i++) {
          insertDefaultViewPref(bo, ns, groupCalcDependentFields[i]);
        }
      } catch (PrmRowSetException e) {
        // A row-set failure aborts the loop, so the remaining views get no default preferences.
        throw new PhoenixException( e.getMessage(), e);
      }
    }
    return ret;
  }

  @Override
  protected String getViewPrefIdFieldName() {
    return ActivityViewDef.FLD_ActivityViewId;
  }
}
