package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;

/**
 *  This create class sets the value for the resource code's field resourcecodetypeid from
 *  rcatval.rsrc_catg_type_id.
  */
public class CreateResourceResourceCodeEngine extends CreateEngineImpl
{
    public CreateResourceResourceCodeEngine(PTransaction pTran)
    {
        super(pTran);
    }


    /**
     * Fills the resource code type id of the default object with the type id of the code named
     * by the resource code id of the new object.
     */
    @Override
    protected BusinessObject createDefaultBO(BusinessObject newBO) throws PhoenixException
    {
        BusinessObject defaultBO = super.createDefaultBO(newBO);
        try
        {

            String  sql = "select rcatval.rsrc_catg_type_id from rcatval " +
            "where rcatval.rsrc_catg_id = ?";

            // Argument 4 gives the bind type for the single placeholder parameter.
            PrmRowSet rs = executeSelect(sql, Types.INTEGER, newBO.getValue(ResourceResourceCodeDef.ID_ResourceCodeId));

            if (rs == null)
                throw new BONotFoundException(ResourceCodeTypeDef.RESOURCECODETYPE_DEF, "Unable to load the associated resource code type");

            // When a row set is returned, only its first row is read; a code with no matching row
            // depends on how the row set behaves on an empty result.
            rs.first();
            defaultBO.setValue(ResourceResourceCodeDef.ID_ResourceCodeTypeId, new ObjectId(rs.getInt(1)));

            return defaultBO;
        } catch (IOException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch (PrmRowSetException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }

}
