/*
 * Finds the existing EPS, project or other named object that an imported row stands for, matching
 * on a name compared without regard to case. For EPS and Project rows, findObject first rejects a
 * name equal to an Id of the other of those two types. It then loads by name through boHelper and
 * writes the stored Id back into the record. Project matches also carry the WBS object id and are
 * flagged when the project cannot take an import. Other business objects match by name, or by
 * fallback value within a linked parent that already exists, through loadMatch.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

public class ProjectOrEpsLookup
  extends AbstractMatcher
{
  protected String fallbackField;
  protected String nameField;
  protected String linkField;
  protected String idField;
  
  /**
   * The argument order (name, link, id, fallback) differs from the field order; both the name and
   * fallback fields are registered as text fields.
   */
  public ProjectOrEpsLookup(String bo, String nameField, String linkField, String idField, String fallbackField, String[] columns)
  {
    super(bo, columns);
    this.linkField = linkField;
    this.idField = idField;
    this.nameField = nameField;
    this.fallbackField = fallbackField;
    textFields = new HashSet();
    textFields.add(nameField);
    textFields.add(fallbackField);
  }
  
  @Override
  public String[] getMatchColumns()
  {
    if (matchColumns != null) {
      return matchColumns;
    }
    return new String[] { idField, nameField, fallbackField };
  }
  
  @Override
  public MatchResult findObject(Session session, IdMapping idMapping, BusinessObject previousItem, ImportNode currentRecord, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    String id = null;
    ObjectId linkObjId = null;
    
    String name = currentRecord.getValue(nameField);
    checkRequired(nameField, name);
    // The name filter is built once and reused by all three paths; the name is lowered on both
    // sides of the comparison.
    String nameFilter = "LOWER(" + nameField + ") = " + 
      quote(name.toLowerCase());
    
    if (boName.equals("EPS"))
    {
      // an EPS id must not collide with an existing project id
      InternalBOHelper helper = 
        (InternalBOHelper)BOHelperMap.getBOHelper("Project");
      PRequestOptions pRequestOptions = 
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, 
        Boolean.TRUE);
      // Any row of the other type with that Id raises an exception before the EPS itself is looked
      // up.
      BOIterator boIterator = helper.load(session, 
        previousItem, new String[] { "ObjectId", "Id" }, "LOWER(Id) = " + 
        quote(name.toLowerCase()), null, 
        pRequestOptions, txId);
      if (boIterator.hasNext())
      {
        throw new XMLImporterException("Unable to import EPS with Id of " + name + ".  " + 
          "The Id is not allowed to match a Project Id in the database.");
      }
      pRequestOptions = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, 
        Boolean.TRUE);
      boIterator = boHelper.load(session, 
        previousItem, getMatchColumns(), nameFilter, null, 
        pRequestOptions, 
        txId);
      if ((boIterator == null) || (!boIterator.hasNext())) {
        return null;
      }
      // Only the first EPS returned is used, and its stored Id replaces the name in the record, so
      // later steps see the database value instead of the imported case.
      EPS eps = (EPS)boIterator.next();
      currentRecord.setValue(nameField, eps.getId());
      return new MatchResult(eps, eps.getObjectId());
    }
    if (boName.equals("Project"))
    {
      // a project id must not collide with an existing EPS id
      InternalBOHelper helper = 
        (InternalBOHelper)BOHelperMap.getBOHelper("EPS");
      PRequestOptions pRequestOptions = 
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, 
        Boolean.TRUE);
      BOIterator boIterator = helper.load(session, 
        previousItem, new String[] { "ObjectId", "Id" }, "LOWER(Id) = " + 
        quote(name.toLowerCase()), null, 
        pRequestOptions, txId);
      if (boIterator.hasNext())
      {
        throw new XMLImporterException("Unable to import Project with Id of " + name + ".  " + 
          "The Id is not allowed to match an EPS Id in the database.");
      }
      pRequestOptions = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, 
        Boolean.TRUE);
      boIterator = boHelper.load(session, 
        previousItem, getMatchColumns(), nameFilter, null, 
        pRequestOptions, 
        txId);
      if ((boIterator == null) || (!boIterator.hasNext())) {
        return null;
      }
      Project project = (Project)boIterator.next();
      // The match carries the project's ObjectId together with its WBS object id.
      MatchResult matchResult = 
        new MatchResult(project, project.getObjectId(), 
        project.getWBSObjectId());
      // Any one of these four conditions sets status 1 and a message, but the project is still
      // returned as the match.
      if ((project.getMSProjectManagedFlag()) || 
        (project.getContainsSummaryDataOnly()) || 
        (project.getCheckOutStatus()) || 
        (project.getStatus().equals(ProjectStatus.REQUESTED)))
      {
        matchResult.setStatus(1);
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot import to a ");
        // When several conditions hold, the message names only the first in this order: checked
        // out, MSP managed, summary data only, requested.
        if (project.getCheckOutStatus())
        {
          sb.append("checked out project.");
        }
        else if (project.getMSProjectManagedFlag())
        {
          sb.append("MSP managed project.");
        }
        else if (project.getContainsSummaryDataOnly())
        {
          sb.append("summary data only project.");
        }
        else if (project.getStatus().equals(ProjectStatus.REQUESTED))
        {
          sb.append(" requested project.");
        }
        sb.append("\n");
        matchResult.setMessage(sb.toString());
      }
      currentRecord.setValue(nameField, project.getId());
      return matchResult;
    }
    ObjectId currPk = null;
    // For other business objects the id column may be absent; then no link is resolved and the
    // filter stays the name test alone.
    id = currentRecord.getValue(idField);
    if (id != null)
    {
      currPk = ObjectId.fromString(id);
      linkObjId = idMapping.findInsertedObjectId(linkField, currPk);
    }
    // A link inserted by this import keeps the name-only filter; otherwise the link is resolved
    // among existing ids and the fallback value goes through checkRequired.
    if (linkObjId == null)
    {
      if (currPk != null) {
        linkObjId = idMapping.findExistingObjectId(linkField, currPk);
      }
      String fallbackNameValue = currentRecord.getValue(fallbackField);
      checkRequired(fallbackField, fallbackNameValue);
      
      // also accept a match on the fallback field within the linked parent
      if (linkObjId != null)
      {
        // Example: name 'Alpha', fallback 'Beta' and link 4 give 'LOWER(<nameField>) = ' +
        // quote('alpha') + ' or (LOWER(<fallbackField>) = ' + quote('beta') + ' and <idField> =
        // 4)'.
        StringBuilder filter = new StringBuilder();
        filter.append(nameFilter);
        
        filter.append(" or (");
        filter.append("LOWER(");
        filter.append(fallbackField);
        filter.append(") = ");
        filter.append(quote(fallbackNameValue.toLowerCase()));
        filter.append(" and ");
        filter.append(idField);
        filter.append(" = ");
        filter.append(linkObjId.toString());
        filter.append(")");
        nameFilter = filter.toString();
      }
    }
    return loadMatch(session, previousItem, getMatchColumns(), nameFilter
      .toString(), txId);
  }
  
  @Override
  public boolean matches(ImportNode currentRecord, ImportNode prevRecord, InternalBOHelper parentBOHelper, Map idMapping)
    throws XMLImporterException
  {
    // Under a Project parent the link is not compared, only the name and fallback values.
    if ("Project".equals(parentBOHelper.getClassName())) {
      return (sameValue(currentRecord, prevRecord, nameField)) && 
        (sameValue(currentRecord, prevRecord, fallbackField));
    }
    return (sameParent(currentRecord, prevRecord, linkField, idField, idMapping)) && 
      (sameValue(currentRecord, prevRecord, nameField)) && 
      (sameValue(currentRecord, prevRecord, fallbackField));
  }
}
