package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.XmlFieldSync;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.value.ObjectId;

import java.io.IOException;
import java.sql.Date;
import java.util.List;

public class ProjPortalSettingsUE extends UpdateEngineImpl
{
    /**
     * Constructor.
     * @param pTran PTransaction
     */
    public ProjPortalSettingsUE(final PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Implementation of domain-specific business rules.
     * @param object Object
     * @return Objects
     * @exception PhoenixException if an error occurs
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject object)
        throws PhoenixException
    {
        if (object.isChanged() == true) {
            // Keep audit information in sync
            ObjectId userId = getPTransaction().getUserId();
            User dbUser = ServerDAOFactory.getInstance().getDAO(User.class)
                    .load(getPTransaction(), "ActualName", userId);
            // The last-modified-by field takes the acting user's actual name and the last-modified
            // date the current time, and both are set only when the object has changes.
            object.setValue(ProjPortalSettingsDef.ID_LastModifiedBy, dbUser.getActualName());
            object.setValue(ProjPortalSettingsDef.ID_LastModifiedDate, new java.sql.Date(System.currentTimeMillis()));        
        }

        return null;
    }
    

    /**
     * Perform updates inside the transaction.
     * @param bo business object
     * @exception PhoenixException thrown if error occurs
     */
    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
        throws PhoenixException
    {
        // Apply the blob fields to the business object, then write the project property.
        try {    
            // The lookup runs before the blob fields are applied, so its result shows whether a
            // stored property already exists: null means no row yet and an insert follows,
            // otherwise an update.
            String sBlob = getProjPropValue(bo.getString(ProjPortalSettingsDef.ID_ProjectId), bo.getBOName());
            bo.setValue(ProjPortalSettingsDef.ID_Settings, sBlob);
            // Applying the blob fields after the assignment above lets the edited settings
            // overwrite the stored value before the settings are written back.
            XmlFieldSync.syncXmlField(bo, "Settings");

            // Execute the insert or update manually
            if (sBlob == null) {
                insertProjProp(bo.getString(ProjPortalSettingsDef.ID_ProjectId), bo.getBOName(), bo.getString(ProjPortalSettingsDef.ID_Settings));
            } else {
                updateProjProp(bo.getString(ProjPortalSettingsDef.ID_ProjectId), bo.getBOName(), bo.getString(ProjPortalSettingsDef.ID_Settings));
            }
        }
        catch (IOException  ioe) {
            // An IO failure is rethrown as a PhoenixException, keeping the original as its cause.
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }
}
