package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;

public class CreateUserDefinedFieldTypeEngine extends CreateEngineImpl
{
    /**
     * Creates an instance of CreateUserDefinedFieldTypeEngine.
     * @param pTran PTransaction
     */
    public CreateUserDefinedFieldTypeEngine(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Fills in the type name only when the caller left it unchanged. The name is built from
     * the default object's id; for example, an id of 42 gives "user_field_42".
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO,
            BusinessObject      newBO)
            throws PhoenixException
    {
        UserDefinedFieldType newUDF = (UserDefinedFieldType) newBO;
        if (!newUDF.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFTypeName)) {
            // Give the type name a unique default built from the object id;
            // project issue codes get their own prefix.
            if (newUDF.getUDFBusinessObjectType() == UDFBusinessObjectType.PROJECT_ISSUE
                    && newUDF.getUDFDataType() == UDFDataType.CODE) {
                // Only project issue types of data type CODE get the "issue_code_" prefix; every
                // other combination uses "user_field_".
                newUDF.setValue("UDFTypeName", "issue_code_" + defaultBO.getObjectId());
            } else {
                newUDF.setValue("UDFTypeName", "user_field_" + defaultBO.getObjectId());
            }
        }
    }
}
