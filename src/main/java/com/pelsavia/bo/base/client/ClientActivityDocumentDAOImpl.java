/*
 * Creates ActivityDocument records, picking a create call that bypasses security or a normal one
 * from the management type of the joined WPDocument. The joined lookup runs before any create
 * request, and both branches send the object's row set and WBS context.
 */
package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.common.value.ObjectId;

public class ClientActivityDocumentDAOImpl extends ClientDAOImpl<ActivityDocument>
{

    public ClientActivityDocumentDAOImpl()
    {
        super(ActivityDocument.class);
    }

    @Override
    public ObjectId createWithTransactionAndOptions(BusinessObject bo, RemoteTXId txId, PRequestOptions options) throws PhoenixException
    {

        BusinessObject[] joindoc = loadJoinedObjects(
            bo,
            "WPDocument",
            "ManagementType");

        // With no joined object the type is empty, startsWith fails and the normal create is used;
        // a type beginning "DM_iM" takes the bypass branch.
        String doctype = joindoc.length > 0 ? ((ActivityDocument)joindoc[0]).getManagementType() : "";

        String boName = bo.getBOName();
        ObjectId newobject;
        if (doctype.startsWith("DM_iM"))
        {
            newobject = ReqMgrFactory.getReqMgr().createObjectWithWbsContextByPassSecurity(bo.getPSessionCommands().getRequest(txId, options), boName,bo.getPrmRowSet(), bo.getWbsContextId());
        }
        else
        {
            newobject = ReqMgrFactory.getReqMgr().createObjectWithWbsContext(bo.getPSessionCommands().getRequest(txId, options),boName,bo.getPrmRowSet(),bo.getWbsContextId());
        }

        return  newobject;
    }
}
