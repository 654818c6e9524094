/*
 * Matches ResourceAssignment nodes to existing records using several parent references plus
 * optional conditional fields; any other object name makes findMatch and isMatch throw.
 * findMatchResourceAssignment builds an and-joined filter from each parent's resolved id. When the
 * importexport.PMInterAction property is yes or true, it first copies selected conditional values
 * from the node into m_fieldNameValue. loadReturnAll then keeps only candidates whose StartDate
 * and RateType agree with those values. The map is cleared after each load, so it carries state
 * only between those two steps. With several candidates, the first one not yet matched or updated
 * in this import wins; if every candidate is taken, the object is skipped with a log message.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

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
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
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

/**
 * Class for matching an child BO to an existing db record, using a parent,
 * conditional parents (anywhere up the parent chain),
 * and one flat field.
 *
 * NOTE: Only ResourceAssignments are supported.
 *
 */

public class ParentMatchMakerWithConditions extends AbstractMatchMaker {

	private static final String MATCH_AS_XER = "importexport.PMInterAction";

	/**
	 * Parent id fields in this set may be missing from the node: checkNotNull is not called for
	 * them, and an unresolved id becomes an "is null" condition.
	 */
	private static final Set<String> s_AssignmentByPassNullChecking = new HashSet<String>();
	static {
		// these fields bypass the null checking
		s_AssignmentByPassNullChecking.add("ResourceObjectId");
		s_AssignmentByPassNullChecking.add("RoleObjectId");
		s_AssignmentByPassNullChecking.add("CostAccountObjectId");
	}

	/**
	 * m_parentObjects[i] names the parent type whose source id sits in the node field
	 * m_parentObjectIds[i]; the two arrays are read by the same index.
	 */
	private String[] m_parentObjects;
	private String[] m_parentObjectIds;
	/**
	 * Read by index with m_conditionalFields. An empty conditional parent marks its field as a
	 * plain value to compare, while a non-empty one marks a further parent reference that is
	 * compared only in XER mode.
	 */
	private String[] m_conditionalParents;
	private String[] m_conditionalFields;

	/**
	 * Holds conditional field values from the node being matched; it is filled just before the
	 * load in findMatchResourceAssignment and cleared right after it.
	 */
	private Map<String, String> m_fieldNameValue = new HashMap<String, String>();

	public ParentMatchMakerWithConditions(String sObjectName,
			String[] parentObjects, String[] parentObjectIds,
			String[] conditionalParents, String[] conditionalFields,
			String[] additionalLoadFields) {

		// The base class receives the additional load fields combined with the parent id and
		// conditional field names, so the fields compared later are requested.
		super(sObjectName, combineFields(additionalLoadFields,
				combineFields(parentObjectIds, conditionalFields)));

		m_parentObjects = parentObjects;
		m_parentObjectIds = parentObjectIds;
		m_conditionalParents = conditionalParents;
		m_conditionalFields = conditionalFields;

	}

	public MatchOptions findMatch(Session session,
			ReferenceContainer container, BusinessObject parentBO,
			ImportNode node, RemoteTXId txId) throws BusinessObjectException,
			ServerException, NetworkException, XMLImporterException {

		// The object name is fixed at construction, so an unsupported type fails on every call,
		// not just on some nodes.
		if (sObjectName.equals("ResourceAssignment"))
			return findMatchResourceAssignment(session, container, parentBO,
					node, txId);
		else
			throw new XMLImporterException(
					"Unable to import business objects of type " + sObjectName
							+ ".");
	}

	public boolean isMatch(ImportNode srcNode, ImportNode dstNode,
			InternalBOHelper<? extends BusinessObject> boHelper,
			Map<String, Map<String, String>> hmIdMap)
			throws XMLImporterException {

		if (sObjectName.equals("ResourceAssignment"))
			return isResourceAssignmentMatch(srcNode, dstNode, boHelper,
					hmIdMap);
		else
			throw new XMLImporterException(
					"Unable to compare business objects of type " + sObjectName
							+ ".");

	}

	protected MatchOptions[] loadReturnAll(Session session, BusinessObject parentBO,
	        String[] fields,
	        String sFilter,
	        RemoteTXId txId)
	throws BusinessObjectException, ServerException, NetworkException, XMLImporterException {

		// The filtering path runs only in XER mode, for ResourceAssignment, and when conditional
		// values were collected; in every other case the base loader is used with the combined
		// fields.
		if (matchAsXER() && boHelper.getClassName().equals("ResourceAssignment") && m_fieldNameValue.size() != 0) {
			
			String[] customFields = null;
			
			// The collected field names are appended to the requested fields so that StartDate or
			// RateType are present on the loaded objects for resourceAssignmentFieldsMatch.
			if (fields == null)
				customFields = m_fieldNameValue.keySet().toArray(new String[0]);
			else {
			List<String> names = new ArrayList<String>(Arrays.asList(fields));
			names.addAll(m_fieldNameValue.keySet());
				customFields = names.toArray(new String[0]);
			}
				
			PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
			
			// Ensure we have all the properties needed for matching
			BOIterator iter = boHelper.load(session, 
					parentBO, 
					combineFields(customFields, getLoadFields()), 
					sFilter, 
					null, 
					opts, 
					txId);
			
			// Candidates that fail resourceAssignmentFieldsMatch are dropped. An empty array
			// therefore means rows were loaded but none agreed, whereas null means the load
			// returned nothing.
			if (iter != null && iter.hasNext()) {
				List<MatchOptions> options = new ArrayList<MatchOptions>();
				while (iter.hasNext()) {
				BusinessObject bo = iter.next();
					if (resourceAssignmentFieldsMatch(bo))
						options.add(new MatchOptions(bo, bo.getObjectId()));
				}
				return options.toArray(new MatchOptions[options.size()]);
			}
			else
				return null;
		}
	
		// pass the combined fields and the unmodified filter directly
		// to the super class
		return super.loadReturnAll(session, parentBO, combineFields(fields, getLoadFields()), sFilter, txId);
		
	}


	/**
	 * Builds an and-joined condition over every named parent and appends each parent's name and
	 * resolved id to msgBuilder for the duplicate message. For example, two parents resolving to
	 * 10 and to nothing give "<first id field> = 10 and <second id field> is null". It returns an
	 * empty string when no parents are configured.
	 */
	private String getFilterFromParentObjects(String[] parentObjects,
			String[] parentObjectIds, ReferenceContainer container,
			ImportNode node, final StringBuilder msgBuilder, Set<String> byPassNullCheck)
			throws XMLImporterException {

		if (parentObjects == null || parentObjects.length == 0)
			return "";

		final StringBuilder filter = new StringBuilder(128);

		for (int index = 0; index < parentObjects.length; index++) {
			// Entries with a null or empty parent name are ignored, together with the id field at
			// the same index.
			if (parentObjects[index] == null
					|| parentObjects[index].length() == 0)
				continue; //skip nulls

			String sParentObjId = node.getValue(parentObjectIds[index]);
			
			// Only id fields outside the bypass set go through checkNotNull before conversion.
			if (!byPassNullCheck.contains(parentObjectIds[index]))
				checkNotNull(parentObjectIds[index], sParentObjId);
			
			ObjectId parentObjId = ObjectId.fromString(sParentObjId);
			
			// A parent created in this import does not end matching here, unlike ParentMatchMaker;
			// its new id goes into the filter.
			ObjectId objId = container.getObjectIdCreated(
					parentObjects[index], parentObjId);
			// The id created in this import is used; otherwise the matched-or-updated id is used.
			if (objId == null)
				objId = container.getObjectIdMatchedOrUpdated(parentObjects[index], parentObjId);

			// " and " is added only between conditions, so the first condition has no leading
			// joiner.
			if (filter.toString().length() > 0)
				filter.append(" and ");
			
			filter.append(parentObjectIds[index]);
			if (objId == null) {
				filter.append(" is null");
			} else {
				filter.append(" = ");
				filter.append(objId.toString());
			}

			msgBuilder.append(parentObjects[index]).append(": ").append(
					objId == null ? "null" : objId.toString()).append("  ");
		}
		return filter.toString();
	}

	/**
	 * Copies into m_fieldNameValue the node values of conditional fields whose conditional parent
	 * is exactly an empty string. Entries with a null or non-empty parent, and fields absent from
	 * the node, are left out.
	 */
	private void getFieldsToMatchManaully(String[] conditionalParents,
			String[] conditionalFields, ReferenceContainer container,
			ImportNode node) {

		if (conditionalParents == null || conditionalParents.length == 0)
			return;

		if (conditionalFields != null && conditionalFields.length > 0) {
			for (int index = 0; index < conditionalParents.length; index++) {

				if (conditionalParents[index] == null
						|| conditionalParents[index].length() > 0)
					continue; // ignore for parents

				String condField = conditionalFields[index];

				if (node.containsField(condField)) {
					String sValue = node.getValue(condField);
					m_fieldNameValue.put(condField, sValue);
				}

			}
		}
	}

	/**
	 * If property {@code System.getProperty("importexport.PMInterAction","")} is set to 'yes' or 'true'
	 * this method will return true, otherwise false.
	 * <p>
	 * This property is used to identify if XML or XER import is being performed as the behaviour of the
	 * import differs between the two formats.
	 * </p>
	 */
	private boolean matchAsXER (){
		// The property is read on every call and compared case-insensitively, so "YES" or "True"
		// also enable XER mode, and a change to it affects later matches.
		return (System.getProperty(MATCH_AS_XER,"").equalsIgnoreCase("yes") || System.getProperty(MATCH_AS_XER,"").equalsIgnoreCase("true"));		
	}
	
	private MatchOptions findMatchResourceAssignment(Session session,
			ReferenceContainer container, BusinessObject parentBO,
			ImportNode node, RemoteTXId txId) throws BusinessObjectException,
			ServerException, NetworkException, XMLImporterException {
		
		final StringBuilder parentMsg = new StringBuilder(128);	
		String filter = getFilterFromParentObjects(m_parentObjects,
				m_parentObjectIds, container, node, parentMsg, s_AssignmentByPassNullChecking);
		
		if (filter == null)
			return null;
				
		// Outside XER mode m_fieldNameValue stays empty, so loadReturnAll takes the base path with
		// no field filtering.
		if (matchAsXER())
			getFieldsToMatchManaully(m_conditionalParents, m_conditionalFields, container, node);
		
		MatchOptions[] options = loadReturnAll(session, parentBO, null, filter, txId);
		// Clearing right after the load keeps this node's values from filtering candidates for the
		// next node.
		m_fieldNameValue.clear();
		
		if (options != null && options.length != 0) {
			if (options.length == 1) {
				return options[0];
			} else {
				// Among several candidates, the first one not yet matched or updated in this
				// import is taken. Repeated assignments on the same parents therefore pair with
				// distinct records in load order.
				Set<ObjectId> matchedAssignments = container
						.getMatchedOrUpdatedObjectIdSet("ResourceAssignment");
				for (MatchOptions option : options) {
					if (!matchedAssignments.contains(option.getObjectId())) {
						return option;
					}
				}
				// All candidates are already taken, so the object is skipped, and the log names
				// the resolved parents collected in parentMsg.
				MatchOptions mo = new MatchOptions();
				mo.skipObject();
				final StringBuilder exc = new StringBuilder(
						"Skipping duplicate resource assignment.  ");
				exc.append(parentMsg.toString());
				mo.setLogMessage(exc.toString());
				return mo;
			}
		}
		return null;
	}

	/**
	 * Combines compareParent over every non-empty parent entry with and. It keeps evaluating after
	 * a mismatch and returns true when every entry is empty.
	 */
	private boolean parentsMatch(String[] parentObjects, String[] parentObjectIds, ImportNode srcNode, ImportNode dstNode,
								Map<String, Map<String, String>> hmIdMap) throws XMLImporterException {
		boolean matched = true;
		
		for (int index = 0; index < parentObjects.length; index++) {
			if (parentObjects[index] != null && parentObjects[index].length() > 0)
				matched &= compareParent(srcNode, dstNode, parentObjects[index], parentObjectIds[index], hmIdMap);
		}
		
		return matched;		
	}
	
	/**
	 * For each entry whose parent is null or empty, a null value must be null on both sides and an
	 * empty string empty on both. Only two non-empty values reach compareFlat.
	 */
	private boolean fieldsMatch(String[] parentObjects, String[] fieldIds, ImportNode srcNode, ImportNode dstNode)
	 						throws XMLImporterException {
		boolean matched = true;
		
		for (int index = 0; index < parentObjects.length; index++) {
			if (parentObjects[index] == null || parentObjects[index].length() == 0) {
				String srcValue = srcNode.getValue(fieldIds[index]);
				String destValue = dstNode.getValue(fieldIds[index]);
				if (srcValue == null || destValue == null)
					matched &= (srcValue == null && destValue == null);
				else if (srcValue.length() == 0 || destValue.length() == 0)
					matched &= (srcValue.length() == 0 && destValue.length() == 0);
				else
					matched &= compareFlat(srcNode, dstNode, fieldIds[index]);
			}
		}
		
		return matched;
	}
	
	public boolean isResourceAssignmentMatch(ImportNode srcNode, ImportNode dstNode,
			InternalBOHelper<? extends BusinessObject> boHelper, Map<String, Map<String, String>> hmIdMap)
			throws XMLImporterException {
	
		boolean matched = parentsMatch(m_parentObjects, m_parentObjectIds, srcNode, dstNode, hmIdMap);
		
		// Conditional parents and conditional fields are compared only in XER mode; otherwise the
		// configured parents alone decide the match.
		if (matchAsXER()) {
			matched &= parentsMatch(m_conditionalParents, m_conditionalFields, srcNode, dstNode, hmIdMap);
			matched &= fieldsMatch(m_conditionalParents, m_conditionalFields, srcNode, dstNode);
		}
		return matched;
	}
	
	private boolean resourceAssignmentFieldsMatch(BusinessObject bo) throws BusinessObjectException { 
		// We are only interested in the fields that exist on the source not the entire
		// set of fields the bo may contain.
		String[] fields = m_fieldNameValue.keySet().toArray(new String[0]);
		boolean matched = true;
		for (String fieldName : fields) {
			// StartDate is parsed from the node text and compared with the record's BeginDate.
			// RateType text is parsed as an int and compared with the enum's intValue, so "2"
			// matches a rate type whose intValue is 2. Any other collected field is ignored here,
			// and the loop stops at the first mismatch.
			if ("StartDate".equals(fieldName)) {
				BeginDate beginDate = ((ResourceAssignment) bo).getStartDate();
				Date date = XSDHelper.getDateFromString(m_fieldNameValue
						.get(fieldName));
				matched &= (beginDate.compareTo(date) == 0);
			} else if ("RateType".equals(fieldName)) {
				RateType rateType = ((ResourceAssignment) bo).getRateType();
				String value = m_fieldNameValue.get(fieldName);
				matched &= (rateType.intValue() == Integer.parseInt(value));			
			} 
			if (!matched)
				break;
		}
		return matched;
	}

}
