/*
 * Matches an imported object that has a single name to an existing object by that name compared
 * without regard to case. findObject passes the name to checkRequired and builds a filter on the
 * lowered name. For ResourceCurve it loads through boHelper itself, so it can pass a false flag
 * into the MatchResult of a default curve. Other business objects go through loadMatch. matches
 * compares only the name.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

public class ResourceCurveLookup
  extends AbstractMatcher
{
  protected String nameField;
  
  public ResourceCurveLookup(String bo, String nameField, String[] columns)
  {
    super(bo, columns);
    this.nameField = nameField;
    textFields = new HashSet();
    // The name field is the only text field of this matcher.
    textFields.add(nameField);
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    // The default match is on the name column alone.
    return new String[] { nameField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    String name = currentRecord.getValue(nameField);
    checkRequired(nameField, name);
    
    StringBuilder filter = new StringBuilder();
    filter.append("LOWER(");
    filter.append(nameField);
    filter.append(") = ");
    filter.append(quote(name.toLowerCase()));
    if (boName.equals("ResourceCurve"))
    {
      PRequestOptions pRequestOptions = 
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, 
        Boolean.TRUE);
      BOIterator boIterator = boHelper.load(session, 
        previousItem, getMatchColumns(), filter
        .toString(), null, pRequestOptions, txId);
      // A null or empty iterator gives a null result; otherwise only the first curve found is
      // used.
      if ((boIterator == null) || (!boIterator.hasNext())) {
        return null;
      }
      ResourceCurve resourceCurve = (ResourceCurve)boIterator.next();
      // A default curve gets the three-argument MatchResult with false, and any other curve uses
      // the two-argument form.
      if (resourceCurve.getIsDefault()) {
        return new MatchResult(resourceCurve, resourceCurve
          .getObjectId(), false);
      }
      return new MatchResult(resourceCurve, resourceCurve
        .getObjectId());
    }
    return loadMatch(session, previousItem, getMatchColumns(), filter
      .toString(), txId);
  }
  
  @Override
  public boolean matches(ImportNode currentRecord, ImportNode prevRecord, InternalBOHelper parentBOHelper, Map idMapping)
    throws XMLImporterException
  {
    return sameValue(currentRecord, prevRecord, nameField);
  }
}
