/*
 * After a UI view is created, this engine inserts a default preference under the "UIView."
 * namespace for each field that depends directly on the group calc field. adjustDefaults counts
 * the existing UI view preference rows and marks the new view as default when there are none. The
 * other two overrides tell the inherited engine which field holds the view id and which field
 * takes like escapes.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.server.UIView;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * After creating a new UIView, add dependent data.
 */
public class CreateUIViewEngine extends AbstractCreateViewPrefEngine
{

    /**
     * Read from the schema definition once per engine instance, so every getDependentBOs call
     * reuses the same array.
     */
    private final String[] dependentGroupCalcFields = UIViewDef.UIVIEW_DEF.getDirectDependentFields(UIViewDef.FLD_GroupCalc);

    public CreateUIViewEngine( PTransaction pTran )
    {
        super( pTran );
    }

    @Override
    protected List<? extends BusinessObject> getDependentBOs( BusinessObject[] newBOs ) 
        throws PhoenixException 
    {
        String ns = "UIView.";

        List<? extends BusinessObject> ret = new ArrayList<BusinessObject>();

        for (int i = 0; i < newBOs.length; i++)
        {
            BusinessObject bo = newBOs[i];

            try
            {
                // Insert a default value for each field that depends on the group calc setting.
                for (int j = 0; j < dependentGroupCalcFields.length; j++)
                {
                    // A failure on any field ends both loops and is rethrown as a PhoenixException
                    // by the catch below, so later fields and objects are skipped.
                    insertDefaultViewPref(bo, ns, dependentGroupCalcFields[j]);
                }
            }
            catch (PrmRowSetException e)
            {
                throw new PhoenixException(e.getMessage(), e);
            }
        }

        // Nothing is added to this list, so it is returned empty.
        return ret;
    }

    /**
     * For example, a count of 0 sets the default flag on defaultBO, while a count of 3 leaves the
     * flag as it was.
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException {
        String sSql = "select count(*) as UIViewRowCount from VIEWPREF where view_pref_type = ?";

        PrmBindParam[] bindParam = {
            new PrmBindParam(Types.VARCHAR, "VT_UIVIEW") };

        // A SQLException or IOException is swallowed, and a null result set skips the check, so a
        // failed count leaves the flag unchanged.
        try {
            ResultSet rs = executeSelect(sSql, bindParam);
            if (rs != null && rs.next()) {
                if (rs.getInt("UIViewRowCount") == 0) {
                    //First view in the viewpref table should be default view.
                    UIView defaultUIView = (UIView) defaultBO;
                    defaultUIView.setIsDefault(true);
                }
            }
        } catch (SQLException e) {
        } catch (IOException ioe) {}
    }

    @Override
    protected String getViewPrefIdFieldName() { return UIViewDef.FLD_UIViewId; }

    /**
     * Returns true for exactly one field name. Any other name, including null, gives false.
     */
    @Override
    protected boolean addLikeEscapes(String fieldName) {

        // Only the activity not-editable fields allow like escapes.
        return UIViewDef.FLD_ActivityNotEditableFields.equals(fieldName);
    }

}
