package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.RateType;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Matches resource assignments by their parent references and, when
 * PM interaction is enabled, by their conditional fields.
 */
public class AssignmentImporter extends BaseImporter
{
  // parent reference fields that may be empty on the node
  private static final Set<String> IDENTITY_FIELDS = new HashSet<String>();
  /**
   * These references may be absent on an assignment without failing the required-value check in
   * buildFilter.
   */
  static
  {
    IDENTITY_FIELDS.add("ResourceObjectId");
    IDENTITY_FIELDS.add("RoleObjectId");
    IDENTITY_FIELDS.add("CostAccountObjectId");
  }

  /**
   * Parallel arrays. parentObjects[i] names the type whose id field is parentObjectIds[i], and
   * conditionalParents[i] pairs with conditionalFields[i]. An empty conditionalParents entry marks
   * a plain field rather than a reference.
   */
  private String[] parentObjects;
  private String[] parentObjectIds;
  private String[] conditionalParents;
  private String[] conditionalFields;

  public AssignmentImporter(String sObjectName, String[] parentObjects, String[] parentObjectIds,
                            String[] conditionalParents, String[] conditionalFields, String[] additionalLoadFields)
  {
    // All parent id fields and conditional fields are loaded along with the extra fields, so
    // candidates can be compared on them.
    super(sObjectName, unionFields(additionalLoadFields, unionFields(parentObjectIds, conditionalFields)));
    this.parentObjects = parentObjects;
    this.parentObjectIds = parentObjectIds;
    this.conditionalParents = conditionalParents;
    this.conditionalFields = conditionalFields;
  }

  @Override
  public MatchResult resolve(Session session,
                             ImportNodeTracker container,
                             BusinessObject parentBO,
                             ImportNode node,
                             RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    if (objectName.equals("ResourceAssignment"))
    {
      return findAssignment(session, container, parentBO, node, txId);
    }

    throw new XMLImporterException(
      "Unable to import business objects of type " + objectName + ".");
  }

  /**
   * Use the information from the source node and destination node to
   * determine whether the source node represents the same business object
   * as the destination node.
   *
   * @param srcNode    the ImportNode to compare to the destination node.
   * @param dstNode    the ImportNode the source node should match.
   * @param boHelper   the helper for the business object type.
   * @param hmIdMap    contains maps of ObjectId values of children being
   *                   imported to the ObjectId values of previously imported parent
   *                   ObjectId values.
   * @return true if the source node matches the destination node,
   *         false otherwise.
   */
  @Override
  public boolean matches(ImportNode srcNode,
                         ImportNode dstNode,
                         InternalBOHelper<? extends BusinessObject> boHelper,
                         Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    if (objectName.equals("ResourceAssignment"))
    {
      return compareNodes(srcNode, dstNode, boHelper, hmIdMap);
    }

    throw new XMLImporterException(
      "Unable to compare business objects of type " + objectName + ".");
  }

  /**
   * Find all assignments under the parent that match the filter and the
   * recorded custom values.
   *
   * @param session      the Session to use
   * @param parentBO     the parent under which to find the children
   * @param fields       the fields to request from the Server.
   * @param sFilter      the filter to apply to find the objects
   * @param txId         the RemoteTXId for the transaction to which
   *                     this call participates
   *
   * @return an array of MatchResults (one for each matching child object).
   *
   * @throws BusinessObjectException if the matches cannot be determined.
   * @throws ServerException if the server cannot satisfy the request
   * @throws NetworkException if the network cannot satisfy the request
   * @throws XMLImporterException if an application specific error occurs.
   */
  @Override
  protected MatchResult[] findAllUnderParent(Session session, BusinessObject parentBO, String[] fields, String sFilter,
                                                    RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
           XMLImporterException
  {
    // The conditional path runs only when PM interaction is on, the helper is for
    // ResourceAssignment and conditions have been recorded. Otherwise the base lookup is used.
    if (isPmInterActionEnabled() &&
        helper.getClassName().equals("ResourceAssignment") &&
        customValues.size() != 0)
    {
      String[] customFields = null;

      // The recorded field names are added to the requested fields so matchesExisting can read
      // them from each loaded object.
      if (fields == null)
        customFields = customValues.keySet().toArray(new String[0]);
      else
      {
        List<String> names = new ArrayList<String>(Arrays.asList(fields));
        names.addAll(customValues.keySet());
        customFields = names.toArray(new String[0]);
      }

      PRequestOptions opts =
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

      BOIterator iter =
        helper.load(session, parentBO, unionFields(customFields, getFields()),
                    sFilter, null, opts, txId);
      if (iter != null && iter.hasNext())
      {
        List<MatchResult> options = new ArrayList<MatchResult>();
        while (iter.hasNext())
        {
          BusinessObject bo = iter.next();
          // validate with conditions where pm interaction is involved.
          if (matchesExisting(bo))
            options.add(new MatchResult(bo, bo.getObjectId()));
        }

        // Returns an empty array when rows were loaded but none met the conditions, and null when
        // nothing was loaded. findAssignment treats both as no match.
        return options.toArray(new MatchResult[options.size()]);
      }
      else
        return null;
    }
    else
      return super.findAllUnderParent(session, parentBO, unionFields(fields, getFields()), sFilter, txId);
  }

  /**
   * Builds "<idField> = <id>" or "<idField> is null" terms joined by " and ", e.g.
   * "ActivityObjectId = 12 and ResourceObjectId is null". Entries with no parent type are skipped,
   * and "" is returned when there are no parents. Each term is also written to msgBuilder as
   * "Type: id".
   */
  private String buildFilter(String[] parentObjects, String[] parentObjectIds,
                             ImportNodeTracker container,
                             ImportNode node,
                             StringBuilder msgBuilder, Set<String> byPassNullCheck)
    throws XMLImporterException
  {
    if ( (parentObjects == null) || (parentObjects.length == 0))
      return "";

    StringBuilder filter = new StringBuilder(128);

    for (int index = 0; index < parentObjects.length; index++)
    {
      if ( (parentObjects[index] != null) &&
          (parentObjects[index].length() != 0))
      {
        String sParentObjId = node.getValue(parentObjectIds[index]);
        if(!byPassNullCheck.contains(parentObjectIds[index]))
          requireValue(parentObjectIds[index], sParentObjId);

        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        ObjectId parentId =
          container.getCreatedId(parentObjects[index], parentObjId);
        parentId =
          container.getMatchedOrUpdatedId(parentObjects[index], parentObjId);

        // The separator goes only before the second and later terms.
        if (filter.toString().length() > 0)
          filter.append(" and ");

        filter.append(parentObjectIds[index]);
        if (parentId == null)
          filter.append(" is null");
        else
        {
          filter.append(" = ");
          filter.append(parentId.toString());
        }

        msgBuilder.append(parentObjects[index]);
        msgBuilder.append(": ");
        msgBuilder.append((parentId == null ? "null" : parentId.toString()));
        msgBuilder.append("  ");
      }
    }

    return filter.toString();
  }

  /**
   * For each conditional field whose conditionalParents entry is an empty string, records the
   * node's value under the field name, but only if the node marks the field writable.
   */
  private void recordConditions(String[] conditionalParents, String[] conditionalFields,
                                ImportNodeTracker container, ImportNode node)
  {
    if ( (conditionalParents != null) && (conditionalParents.length != 0))
    {
      if ( (conditionalFields != null) && (conditionalFields.length > 0))
      {
        for (int index = 0; index < conditionalParents.length; index++)
        {
          if ( (conditionalParents[index] != null) &&
              (conditionalParents[index].length() <= 0))
          {
            String condField = conditionalFields[index];
            if (node.containsField(condField))
            {
              String sValue = node.getValue(condField);
              customValues.put(condField, sValue);
            }
          }
        }
      }
    }
  }
  
  /**
   * Read from the system property on every call. "yes" or "true", in any case, turns it on; an
   * absent or other value leaves it off.
   */
  private boolean isPmInterActionEnabled()
  {
    return System.getProperty("importexport.PMInterAction", "").equalsIgnoreCase("yes") ||
           System.getProperty("importexport.PMInterAction", "").equalsIgnoreCase("true");
  }

  /**
   * State for one lookup: filled by recordConditions, read by findAllUnderParent and
   * matchesExisting, and cleared in findAssignment.
   */
  private Map<String, String> customValues = new HashMap<String, String>();

  private MatchResult findAssignment(Session session, ImportNodeTracker container, BusinessObject parentBO,
                                     ImportNode node, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
           XMLImporterException
  {
    StringBuilder parentMsg = new StringBuilder(128);
    String filter = buildFilter(parentObjects, parentObjectIds,
                                container, node, parentMsg, IDENTITY_FIELDS);
    if (filter == null)
      return null;

    if (isPmInterActionEnabled()) // save the additional state from the node.
      recordConditions(conditionalParents, conditionalFields, container, node);

    MatchResult[] options = findAllUnderParent(session, parentBO, null, filter, txId);
    // Cleared right after the load so this node's values never filter the next node's lookup.
    customValues.clear();

    if ( (options == null) || (options.length == 0))
      return null;

    // A single candidate is returned even if an earlier node already matched it.
    if (options.length == 1)
      return options[0];

    // With several candidates, the first one not yet matched or updated in this import wins, so
    // identical assignments map one to one. With existing A and B and three identical nodes: first
    // gets A, second gets B, third is excluded. The exclusion message carries the parent ids.
    Set<ObjectId> matchedAssignments = container.getMatchedOrUpdatedIds("ResourceAssignment");
    for (MatchResult option : options)
    {
      if (!matchedAssignments.contains(option.getObjectId()))
        return option;
    }
    MatchResult mo = new MatchResult();
    mo.exclude();

    StringBuilder exc = new StringBuilder(
      "Skipping duplicate resource assignment.  ");
    exc.append(parentMsg.toString());
    mo.setMessage(exc.toString());

    return mo;
  }

  /**
   * ANDs matchParent over entries that have a parent type. Entries without one are left to
   * compareFields, and an empty array gives true.
   */
  private boolean compareParents(String[] parentObjects,
                                 String[] parentObjectIds,
                                 ImportNode srcNode,
                                 ImportNode dstNode,
                                 Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    boolean matched = true;

    for (int index = 0; index < parentObjects.length; index++)
    {
      if ( (parentObjects[index] != null) &&
          (parentObjects[index].length() > 0))
        matched &= matchParent(srcNode, dstNode, parentObjects[index],
                               parentObjectIds[index], hmIdMap);
    }

    return matched;
  }

  /**
   * Compares only entries with no parent type. Both absent or both empty is a match, and one empty
   * or absent while the other is not is a mismatch. Otherwise matchField decides.
   */
  private boolean compareFields(String[] parentObjects,
                                String[] fieldIds,
                                ImportNode srcNode,
                                ImportNode dstNode)
    throws XMLImporterException
  {
    boolean matched = true;

    for (int index = 0; index < parentObjects.length; index++)
    {
      if ( (parentObjects[index] == null) ||
          (parentObjects[index].length() == 0))
      {
        String srcValue = srcNode.getValue(fieldIds[index]);
        String destValue = dstNode.getValue(fieldIds[index]);

        if ( (srcValue != null) && (destValue != null))
        {
          if ( (srcValue.length() == 0) || (destValue.length() == 0))
            matched &= ( (srcValue.length() == 0) && (destValue.length() == 0));
          else
            matched &= matchField(srcNode, dstNode, fieldIds[index]);
        }
        else
          matched &= ( (srcValue == null) && (destValue == null));
      }
    }

    return matched;
  }
  /**
   * Compares two assignment nodes by their parent references and, when
   * PM interaction is enabled, by their conditional fields.
   * @param srcNode    the ImportNode to compare to the destination node.
   * @param dstNode    the ImportNode the source node should match.
   * @param boHelper   the helper for the business object type.
   * @param hmIdMap    contains maps of ObjectId values of children being
   *                   imported to the ObjectId values of previously imported parent
   *                   ObjectId values.
   */
  public boolean compareNodes(ImportNode srcNode,
                              ImportNode dstNode,
                              InternalBOHelper<? extends BusinessObject> boHelper,
                              Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    boolean matched = true;

    matched &= compareParents(parentObjects, parentObjectIds, srcNode, dstNode,
                              hmIdMap);

    // With PM interaction on, conditional references and fields must agree as well. With it off,
    // parent references alone decide.
    if (isPmInterActionEnabled()) // match on conditions.
    {
      matched &= compareParents(conditionalParents, conditionalFields, srcNode,
                              dstNode, hmIdMap);
      
      matched &= compareFields(conditionalParents, conditionalFields, srcNode,
                               dstNode);
    }

    return matched;
  }

  /**
   * Of the recorded values, only StartDate and RateType are checked; other recorded fields do not
   * affect the result. Stops at the first mismatch.
   */
  private boolean matchesExisting(BusinessObject bo) throws BusinessObjectException
  {
    String[] fields = customValues.keySet().toArray(new String[0]);
    boolean matched = true;

    for (String fieldName : fields)
    {
      if ("StartDate".equals(fieldName))
      {
        BeginDate beginDate = ((ResourceAssignment)bo).getStartDate();
        // The recorded start date is an XSD date string and must compare equal to the stored begin
        // date.
        Date date = XSDHelper.getDateFromString(customValues.get(fieldName));
        matched &= beginDate.compareTo(date) == 0;
      }
      else if ("RateType".equals(fieldName))
      {
        RateType rateType = ((ResourceAssignment)bo).getRateType();
        String value = customValues.get(fieldName);
        // RateType is recorded as its integer value and compared with the stored enum's integer.
        matched &= rateType.intValue() == Integer.parseInt(value);
      }

      if (!matched)
        break;
    }

    return matched;
  }
}
