/*
 * Uniqueness checker for code values that also enforces a code type's maximum length.
 * resolveSpecialFieldLimit cuts an over-long CodeValue on both the imported node and its reference
 * node and logs the change. The limit comes from the code type node found through the context's
 * database lookup, defaulting to 7 when the type sets none. doLoad loads existing values into the
 * store at most once per database code type, unless the context reports the project exists, in
 * which case the inherited load runs.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

public class CodeValueUniquenessChecker extends UniquenessCheckerImpl

{
    /**
     * Used when a code type's Length is null or empty, and written back onto that type node.
     */
    private static final String DEFAULT_CODE_VALUE_LIMIT = "7";

    private final Set<ObjectId> m_codeTypeOidSet = new HashSet<ObjectId>();
    
    public CodeValueUniquenessChecker(
        ImportContext context,
        ImportHandler handler,
        Store store)
        throws XMLImporterException
    {
        super(context, handler, store);

    }
    
    protected void resolveSpecialFieldLimit(Node node, Node refNode)
    {
        try
        {
            String codeLength = getFieldLimitLength(node);
            int limit = Integer.parseInt(codeLength);
        
            String value = node.getValue("CodeValue");
            if (value != null && value.length() > limit)
            {
                // The value is cut and then trimmed, e.g. limit 7 turns "MECHANICAL" into
                // "MECHANI"; trimming can make it shorter than the limit when a space falls at the
                // cut.
                String newValue = value.substring(0, limit).trim();
                
                String msg = MessageFormat.format(
                    "{0} : CodeValue was shortened from ''{1}'' to ''{2}''.",
                    LogHelper.getDescriptor(node, m_context.getBOHelper()),
                    value,
                    newValue);
    
                m_logger.log(Level.CONFIG, msg);
                
                node.setValue("CodeValue", newValue);
                // The reference node is updated too, so both nodes carry the same shortened value.
                refNode.setValue("CodeValue", newValue);
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a non-numeric Length or a missing code type node, is logged at
            // CONFIG and the value is left unchanged.
            m_logger.log(
                Level.CONFIG,
                " XMLImportCodeValueUniquenessChecker: Error while converting code length.",
                e);
        }
    }
    
    protected String getFieldLimitLength(Node node)
    {
        String sCodeTypeOid = node.getValue("CodeTypeObjectId");
        ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);

        // The type node is looked up under the node's name plus "Type", using the old object id
        // taken from the imported data.
        Node codeTypeNode =
            m_context.getDbLookup().getNodeByOldId(
                node.getName() + "Type",
                codeTypeOid);
        
        String len = codeTypeNode.getValue("Length");
        if (len == null || len.length() == 0) // use default
        {
        	len = DEFAULT_CODE_VALUE_LIMIT;
            // Storing the default on the type node means later calls for the same type read it
            // back directly.
            codeTypeNode.setValue("Length", len);
        }
        
        return len;
    }

    protected void doLoad(Node node) throws XMLImporterException
    {
        //If project is newly created, fall back to the default load
        if(m_context.isProjectExists())
        {
            super.doLoad(node);
            return;
        }
        
        ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
        
        String codeTypeName = m_context.getBOHelper().getClassName() + "Type";
        
        // Maps the imported code type id to its database id; a null result means the type is not
        // in the database, so there are no existing values to check against.
        ObjectId dbCodeTypeOid = m_context.getDbLookup().getNewId(codeTypeName, codeTypeOid);

        //If no type found, no need to check
        if(dbCodeTypeOid == null)
            return;
        
        //If type's already loaded, no need to reload
        if(m_codeTypeOidSet.contains(dbCodeTypeOid))
            return;
        
        // Loads by the handler's filter key, so each database code type triggers one load; the id
        // is recorded only after load returns, so a failed load is tried again.
        m_store.load(m_handler.getFilterKey(node));
        
        m_codeTypeOidSet.add(dbCodeTypeOid);
    }
}
