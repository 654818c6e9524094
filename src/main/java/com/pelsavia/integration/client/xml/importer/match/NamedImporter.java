/*
 * Matches objects by a single field value with no parent or project condition in the filter.
 * resolve compares the lowercased field with the lowercased node value. ResourceCurve objects are
 * loaded directly so a default curve can be reported with a different MatchResult constructor, and
 * every other type goes through findOneUnderParent. matches only compares the raw field text,
 * case-sensitively.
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
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

public class NamedImporter extends BaseImporter
{
  protected String fieldName;

  public NamedImporter(String sObjectName, String sFieldName, String[] loadFields)
  {
    super(sObjectName, loadFields);
    fieldName = sFieldName;
    keyFields = new HashSet<String>();
    keyFields.add(sFieldName);
  }

  @Override
  public String[] getFields()
  {
    if(loadFields != null)
      return loadFields;
    // Default load list when none was given: just the key field.
    return new String[] { fieldName };
  }

  @Override
  public MatchResult resolve(Session session, ImportNodeTracker container,
      BusinessObject parentBO, ImportNode node, RemoteTXId txId)
      throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
  {
    String sValue = node.getValue(fieldName);
    requireNonEmpty(fieldName, sValue);
    
    // Both sides are lowercased, so node value "Std" gives "LOWER(f) = 'std'" and finds a stored
    // "STD" too.
    String sFilter = "LOWER(" + fieldName + ") = " + quoteString(sValue.toLowerCase());

    if (objectName.equals("ResourceCurve"))
    {  // find curve with given name; a default curve is matched with the flag set to false
      PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
      BOIterator boi = helper.load(session, parentBO,
          getFields(), sFilter, null, opts, txId);
      // Only the first loaded curve is examined; its default flag decides which MatchResult
      // constructor is used.
      if(boi != null && boi.hasNext())
      {
        ResourceCurve rc = (ResourceCurve)boi.next();
        if (rc.getIsDefault())
          return new MatchResult(rc, rc.getObjectId(), false);
        else
          return new MatchResult(rc, rc.getObjectId());
      }
      else
        return null;  // no curve found
    }

    return findOneUnderParent(session, parentBO,
        getFields(), sFilter, txId);
  }

  @Override
  public boolean matches(ImportNode srcNode, ImportNode dstNode,
      InternalBOHelper<? extends BusinessObject> boHelper,
      Map<String,Map<String,String>> hmIdMap)
      throws XMLImporterException
  {
    // No parent or id-map check is made, so two nodes with equal field text always match.
    return matchField(srcNode, dstNode, fieldName);
  }
}
