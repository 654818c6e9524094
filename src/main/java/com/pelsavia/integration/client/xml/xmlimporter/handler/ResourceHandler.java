/*
 * Imports resources the same way as the base handler, but turns business-rule failures into a
 * clearer message when the user lacks full resource access. importAll runs the inherited
 * runImport. On a BusinessRuleException it asks SecurityHelper whether the session can access all
 * resources; other failures are wrapped as in the base class.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

public class ResourceHandler
    extends BusinessObjectHandler
{
    //
    // ==================================================================
    // Constructors
    // ==================================================================
    //
    public ResourceHandler(ImportContext xmlc)
    {
        // All queues and request options come from BusinessObjectHandler; nothing is added here.
        super(xmlc);
    }



    //
    // ==================================================================
    // Business Object Handler method overrides
    // ==================================================================
    //
    @Override
    public void importAll(RemoteTXId txId)
        throws XMLImporterException
    {
        try
        {
            // Same queued import order as the base class: deletes, creates, updates, UDF values,
            // then code assignments.
            runImport(txId);
        }
        catch(BusinessRuleException e)
        {
            // The server message is kept unless the access check below fails.
            String errmsg = e.getMessage();
            // The hint replaces the message only when the session lacks all-resource access, and
            // the original exception stays as the cause either way. If the check itself fails, its
            // own XMLImporterException is thrown instead.
            if (!checkResourceAccess(context.getSession()))
            {
                errmsg = "Error occurred when importing resources. " +
                    "You may be attempting to import resources outside of your resource access hierarchy.";
            }
            throw new XMLImporterException(errmsg, e);
        }
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }


    //
    // ==================================================================
    // Support methods
    // ==================================================================
    //
    private boolean checkResourceAccess(Session session)
        throws XMLImporterException
    {
        try
        {
            // All three checked failures of the check are wrapped into XMLImporterException, so
            // importAll only has to handle one exception type from here.
            return SecurityHelper.hasAllResourceAccess(session);
        }
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

}
