package com.pelsavia.guisupport.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.schema.client.UIView;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper for loading not-editable activity fields
 * from the logged in user's UIView.
 */
public class ActivityFieldSecurityHelper
{

    /**
     * Fetch the field names marked "not editable" in the UIView.
     * @return Set of Strings (field names) that are not
     * editable in the attached user's UIView. Returns
     * an empty set if super user.
     * @throws PhoenixException
     */
    public static Set<String> loadNotEditableFields(PSessionCommands psession)
        throws PhoenixException
    {
        // Load the user's "not editable" fields
        Set fields = new HashSet();
        // A super user gets an empty set, so every field is editable for that user.
        if(ReqMgrFactory.getReqMgr().isSuperUser(psession.getRequest()))
        {
            // cannot restrict super user
            return fields;
        }
        // A null or empty view id also yields an empty set, which means no restrictions apply.
        String viewId = psession.getUserObject().getUIViewId();

        // Without an id for the view, pass along an empty set
        if(null != viewId &&
            viewId.length() > 0)
        {
            UIView uiViewBO =
                ClientDAOFactory.getInstance().getDAO(UIView.class).
                    load(psession,
                         UIViewDef.FLD_ActivityNotEditableFields,
                         ObjectId.fromString(viewId));
            if(null != uiViewBO)
            {
                fields.addAll(
                    StrUtil.csvToList(
                        uiViewBO.getRawString(UIViewDef.FLD_ActivityNotEditableFields)));

                // Expand the combined virtual fields into their
                // underlying activity date fields.
                if(fields.contains("StartActualStart"))
                {
                    fields.remove("StartActualStart");
                    fields.add(ActivityDef.FLD_StartDate);
                    fields.add(ActivityDef.FLD_ActualStart);
                }
                if(fields.contains("FinishActualFinish"))
                {
                    fields.remove("FinishActualFinish");
                    fields.add(ActivityDef.FLD_FinishDate);
                    fields.add(ActivityDef.FLD_ActualFinish);
                }
            }
        }
        return fields;
    }
}
