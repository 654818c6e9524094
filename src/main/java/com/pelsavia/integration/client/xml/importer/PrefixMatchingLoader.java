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

import java.util.LinkedList;

/**
 * A uniqueness checker that loads the existing objects once, when the first node with a value in
 * its unique field arrives.
 */
public class PrefixMatchingLoader<T extends BusinessObject> extends UniqueConstraintChecker<T>
{
    /**
     * Names the field whose value must be present before any load happens.
     */
    private final String uniqueFieldName;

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
        // Nodes with no value in the unique field never trigger a load. Once loadedBOs is set,
        // every later node reuses it.
        if (node.getValue(uniqueFieldName) == null || loadedBOs != null)
            return;
        // Loaded once, without a filter, so no imported value goes into the query text; the
        // constraints then compare the candidates' values.
        loadedBOs = new LinkedList<BusinessObject>();
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
        // With null where and order clauses, every object the helper returns is read into memory.
        BOIterator<T> it = boHelper.load(session, fieldsToLoad, null, null, opts, txId);
        while (it.hasNext())
            loadedBOs.add(it.next());
    }
}
