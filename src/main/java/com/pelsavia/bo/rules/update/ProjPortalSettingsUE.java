package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.XmlFieldSync;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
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
            // Field 5 takes the acting user's actual name and field 4 the current time, and both
            // are set only when the object has changes.
            object.setValue(5, dbUser.getActualName());
            object.setValue(4, new java.sql.Date(System.currentTimeMillis()));        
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
            String sBlob = getProjPropValue(bo.getString(2), bo.getBOName());
            bo.setValue(3, sBlob);
            // Applying the blob fields after the assignment above lets the edited settings
            // overwrite the stored value before field 3 is written back.
            XmlFieldSync.syncXmlField(bo, "Settings");

            // Execute the insert or update manually
            if (sBlob == null) {
                insertProjProp(bo.getString(2), bo.getBOName(), bo.getString(3));
            } else {
                updateProjProp(bo.getString(2), bo.getBOName(), bo.getString(3));
            }
        }
        catch (IOException  ioe) {
            // An IO failure is rethrown as a PhoenixException, keeping the original as its cause.
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }
}
