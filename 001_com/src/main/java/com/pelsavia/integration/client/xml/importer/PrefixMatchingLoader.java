package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * A uniqueness checker that loads the existing objects whose unique field starts with the same
 * lowercase prefix (up to 3 characters) as the node's value, once per prefix.
 */
public class PrefixMatchingLoader<T extends BusinessObject> extends UniqueConstraintChecker<T>
{
    private static final int PREFIX_LIMIT = 3;
    private final String uniqueFieldName;
    private final Set<String> loadedPrefixes = new HashSet<String>();

    public PrefixMatchingLoader(ImportNodeTracker tracker, InternalBOHelper<T> boHelper, Session session,
            String[] fields, String uniqueFieldName) throws BusinessObjectException
    {
        super(tracker, boHelper, session, fields, null, null);
        this.uniqueFieldName = uniqueFieldName;
    }

    @Override
    protected void loadMatchCandidates(ImportNode node, RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        String value = node.getValue(uniqueFieldName);
        if (value == null)
            return;
        String prefix = (value.length() > PREFIX_LIMIT ? value.substring(0, PREFIX_LIMIT) : value).toLowerCase();
        if (!loadedPrefixes.add(prefix))
            return;
        if (loadedBOs == null)
            loadedBOs = new LinkedList<BusinessObject>();
        // A shorter value can only collide with an equal value.
        String escaped = WhereClauseHelper.escapeSqlString(prefix);
        String where = "LOWER(" + uniqueFieldName + ")" + (prefix.length() >= PREFIX_LIMIT
            ? " like '" + escaped + "%'" : " = '" + escaped + "'");
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        BOIterator<T> it = boHelper.load(session, fieldsToLoad, where, null, opts, txId);
        while (it.hasNext())
            loadedBOs.add(it.next());
    }
}
