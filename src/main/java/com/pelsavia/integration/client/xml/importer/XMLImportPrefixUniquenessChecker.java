/*
 * Narrows what the uniqueness check loads from the server. For each import node it takes the
 * lowercase first three characters of one chosen field, queries existing objects whose value
 * shares that prefix, and appends them to the inherited m_loadedBos list. A set of already queried
 * prefixes means each distinct prefix costs one load per checker, so nodes "Alpha" and "ALPINE"
 * both map to "alp" and share one query.
 */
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
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.WhereClauseHelper;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * This uniqueness checker loads existing objects by the lowercase
 * prefix (up to 3 characters) of a unique field.
 *
 */
public class XMLImportPrefixUniquenessChecker<T extends BusinessObject> extends XMLImportUniquenessChecker<T>
{
  private static final int PREFIX_LIMIT = 3;
  /**
   * Field whose value supplies the prefix; it is also the column named in the where clause.
   */
  private String m_uniqueFieldName;
  
  public XMLImportPrefixUniquenessChecker(ReferenceContainer container, InternalBOHelper<T> boHelper,
                                          Session session, String[] fieldsToLoad, String uniqueFieldName)
                                          throws BusinessObjectException
  {
    super(container, boHelper, session, fieldsToLoad, null, null);
    m_uniqueFieldName = uniqueFieldName;
  }

  /**
   * Returns null when the node has no value for the field, so doLoad skips that node; values of
   * three characters or fewer are returned whole, e.g. "Ab" gives "ab".
   */
  private String getPrefix(ImportNode node)
  {
    String fldValue = node.getValue(m_uniqueFieldName);
    if (fldValue == null)
    {
      return null;
    }
    else if (fldValue.length() <= PREFIX_LIMIT)
    {
      return fldValue.toLowerCase();
    }

    String prefix = fldValue.substring(0, PREFIX_LIMIT);
    return prefix.toLowerCase();    
  }
    
  /**
   * Prefixes already queried; a prefix is added only after its load completes, so a load that
   * throws is tried again for the next node with that prefix.
   */
  private Set<String> m_prefixSet = new HashSet<String>();
  
  @Override
  protected void doLoad(ImportNode node, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException
  {
    String prefix = getPrefix(node);
    if (prefix == null)
    {
      return;
    }
    if (m_prefixSet.contains(prefix))
    {
      return;
    }
    
    if (m_loadedBos == null)
    {
      m_loadedBos = new LinkedList<BusinessObject>();
    }
    
    String sWhereClause;
    // A three-character prefix matches by LIKE, so "alp" gives LOWER(field) like 'alp%'; a shorter
    // whole value matches only stored values equal to it ignoring case.
    if (prefix.length() >= PREFIX_LIMIT)
    {
      sWhereClause = "LOWER(" + m_uniqueFieldName + ") like '" +
                     WhereClauseHelper.escapeSqlString(prefix) + "%'";
    }
    else
    {
      sWhereClause = "LOWER(" + m_uniqueFieldName + ") = '" +
                     WhereClauseHelper.escapeSqlString(prefix) + "'";
    }
    
    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator<T> boIter = m_boHelper.load(m_session, m_fieldsToLoad, sWhereClause, null, opts, txId);
    while (boIter.hasNext())
    {
      m_loadedBos.add(boIter.next());
    }
    
    m_prefixSet.add(prefix);
  }
}
