/*
 * Loads existing records into the store in batches keyed by a lowercase prefix of one configured
 * unique field, so each distinct prefix of up to three characters costs one server query. doLoad
 * works out the prefix, skips prefixes already seen, builds a case-insensitive where clause and
 * records the prefix after loading.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;

import java.util.HashSet;
import java.util.Set;

public class PrefixUniquenessChecker extends UniquenessCheckerImpl
{
    private static final int PREFIX_LIMIT = 3;
    
    private String m_uniqueFieldName;
    
    private Set<String> m_prefixSet = new HashSet<String>();
    
    public PrefixUniquenessChecker(
        ImportContext context,
        ImportHandler handler,
        Store store,
        String uniqueFieldName)
        throws XMLImporterException
    {
        super(context, handler, store);
        
        m_uniqueFieldName = uniqueFieldName;
    }

    private String getPrefix(Node node)
    {
        String fldValue = node.getValue(m_uniqueFieldName);
        
        if (fldValue == null)
            return null;
        
        // Values of three characters or fewer are used whole, e.g. "Ab" becomes "ab"; longer
        // values are cut, e.g. "Alpha" becomes "alp".
        if (fldValue.length() <= PREFIX_LIMIT)
            return fldValue.toLowerCase();
        
        String prefix = fldValue.substring(0, PREFIX_LIMIT);
        return prefix.toLowerCase();
    }
    
    protected void doLoad(Node node) throws XMLImporterException
    {
        String prefix = getPrefix(node);
        
        if (prefix == null)
            return;
        
        if (m_prefixSet.contains(prefix))
            return;
        
        // quote characters from imported data must not end the SQL literal
        String escapedPrefix = prefix.replace("'", "''");
        
        String sWhereClause;
        // A full three-character prefix matches with LIKE, e.g. "alp" gives LOWER(field) like
        // 'alp%'; a shorter value must match exactly.
        if (prefix.length() >= PREFIX_LIMIT)
        {
            sWhereClause = "LOWER(" + m_uniqueFieldName + ") like '" + escapedPrefix + "%'";
        }
        else
        {
            sWhereClause = "LOWER(" + m_uniqueFieldName + ") = '" + escapedPrefix + "'";            
        }
        
        m_store.load(sWhereClause);
        
        // Added only after load returns, so a prefix whose load threw is tried again for the next
        // node.
        m_prefixSet.add(prefix);
    }
}
