package com.pelsavia.integration.client.xml.sync.store;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.UDFValueHelper;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.LoadFields;
import com.pelsavia.integration.client.xml.sync.persistence.PersistenceProvider;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Caches objects loaded per filter key and tracks which of them have been matched to request
 * nodes.
 */
public class Store {

	/**
	 * Field list used when reading UDFValue records from the persistence provider.
	 */
	private static final String[] UDF_VALUE_FIELD_NAMES = new String[] { "CodeValue", "ConditionalIndicator", "Cost", "CreateDate",
			"CreateUser", "Description", "Double", "FinishDate", "ForeignObjectId", "Indicator", "Integer", "IsBaseline",
			"IsUDFTypeCalculated", "IsUDFTypeConditional", "LastUpdateDate", "LastUpdateUser", "ProjectObjectId", "StartDate",
			"Text", "UDFCodeObjectId", "UDFTypeDataType", "UDFTypeObjectId", "UDFTypeSubjectArea", "UDFTypeTitle" };

	/**
	 * All three maps are keyed by the same filter key string; load starts the matched list empty.
	 */
	private Map<String, List<Node>> loadedNodes = new HashMap<String, List<Node>>();
	private Map<String, List<Node>> matchedNodes = new HashMap<String, List<Node>>();
	private Map<String, List<Node>> unmatchedNodes = new HashMap<String, List<Node>>();

	private Session session;
	private LoadFields loadFields;
	private PersistenceProvider persistenceProvider;
	private InternalBOHelper<? extends BusinessObject> boHelper;

	public Store(Session session, LoadFields loadFields, PersistenceProvider persistenceProvider,
			InternalBOHelper<? extends BusinessObject> boHelper) {
		this.session = session;
		this.loadFields = loadFields;
		this.persistenceProvider = persistenceProvider;
		this.boHelper = boHelper;
	}

	/**
	 * @param filterKey
	 * @return true if loaded object/objects are not in the store already, false if they were already in the store
	 * @throws SyncRuntimeException
	 */
	public boolean load(String filterKey) throws SyncRuntimeException {
		try {
			List<Node> allBO = loadedNodes.get(filterKey);
			// A repeated key is not reloaded; the cached list stays authoritative.
			if (allBO != null)
				return false;
			BOIterator<? extends BusinessObject> boIter = persistenceProvider.load(session, loadFields.getLoadFields(), filterKey,
					null, boHelper);
			List<Node> bos = new ArrayList<Node>();
			while (boIter.hasNext()) {
				BusinessObject bo = boIter.next();
				NodeImpl node = new NodeImpl(boHelper.getClassName());
				for (String sFieldName : loadFields.getLoadFieldSet()) {
					int fieldType = boHelper.getFieldType(sFieldName);
					// Enum field types are read as enum objects and stored by
					// description; a null enum stays null.
					if (fieldType >= FieldTypes.ENUM_START_INDEX) {
						EnumType enumType = (EnumType) boHelper.getValueAsObject(bo, sFieldName);
						node.setValue(sFieldName, enumType == null ? null : enumType.getDescription());
						continue;
					}
					String sValue = boHelper.getValue(bo, sFieldName);
					node.setValue(sFieldName, sValue);
				}
				bos.add(node);
			}

			// if this is load of UDF then also load the UDFValues
			if (loadFields.getUDFTypeObjectId() != null)
				loadUdfValues(filterKey, bos);

			loadedNodes.put(filterKey, bos);
			// The unmatched list is a copy, so removing matches from it leaves loadedNodes intact.
			unmatchedNodes.put(filterKey, new ArrayList<Node>(bos));
			matchedNodes.put(filterKey, new ArrayList<Node>());
			return true;
		} catch (BusinessObjectException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		} catch (ServerException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		} catch (NetworkException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		} catch (MultipartObjectIdException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		}
	}

	private void loadUdfValues(String filterKey, List<Node> nodes) throws MultipartObjectIdException, BusinessObjectException,
			ServerException, NetworkException {
		UDFValueHelper udfHelper = (UDFValueHelper) BOHelperMap.getBOHelper(UDFValue.class);

		// The filter is wrapped in parentheses so an "or" inside it cannot escape the UDF type
		// condition; for example "a or b" becomes "(a or b) and (UDFTypeObjectId = 5)".
		String whereClause = "(" + filterKey + ") and (UDFTypeObjectId = " + loadFields.getUDFTypeObjectId().toString() + ")";
		BOIterator<? extends BusinessObject> iterator = persistenceProvider.load(session, UDF_VALUE_FIELD_NAMES, whereClause, null,
				udfHelper);
		// Each node receives at most one UDF child, since a matched node is removed from this
		// working copy; extra values for the same ObjectId are ignored.
		List<Node> remaining = new ArrayList<Node>(nodes);
		while (iterator.hasNext()) {
			UDFValue value = (UDFValue) iterator.next();
			Node node = removeMatchingNode(remaining, "ObjectId", value.getForeignObjectId().toString());
			if (node != null) {
				NodeImpl udfNode = new NodeImpl("UDF");
				udfNode.setValue("TypeObjectId", value.getUDFTypeObjectId().toString());
				// Only the value field matching the configured data type is set; indicator and
				// unknown types get a UDF node with just TypeObjectId.
				if (loadFields.getUDFDataType() == UDFDataType.TEXT)
					udfNode.setValue("TextValue", value.getText());
				else if (loadFields.getUDFDataType() == UDFDataType.START_DATE)
					udfNode.setValue("StartDateValue", udfHelper.getValue(value, "StartDate"));
				else if (loadFields.getUDFDataType() == UDFDataType.FINISH_DATE)
					udfNode.setValue("FinishDateValue", udfHelper.getValue(value, "FinishDate"));
				else if (loadFields.getUDFDataType() == UDFDataType.COST)
					udfNode.setValue("CostValue", udfHelper.getValue(value, "Cost"));
				else if (loadFields.getUDFDataType() == UDFDataType.DOUBLE)
					udfNode.setValue("DoubleValue", udfHelper.getValue(value, "Double"));
				else if (loadFields.getUDFDataType() == UDFDataType.INTEGER)
					udfNode.setValue("IntegerValue", udfHelper.getValue(value, "Integer"));
				else if (loadFields.getUDFDataType() == UDFDataType.CODE)
					udfNode.setValue("CodeObjectId", value.getUDFCodeObjectId().toString());
				// UDF_TYPE_DATA_TYPE_INDICATOR is not supported...

				node.addChildNode(udfNode);
			}
		}
	}

	private Node removeMatchingNode(List<Node> bos, String field, String value) {
		Iterator<Node> iter = bos.iterator();
		while (iter.hasNext()) {
			Node node = iter.next();
			// Nodes lacking the field never match, because value is compared against it and is
			// never null.
			if (value.equals(node.getValue(field))) {
				iter.remove();
				return node;
			}
		}
		return null;
	}

	/**
	 * @param filterKey
	 * @return null if no object has been loaded under this filterKey before.
	 */
	public Iterator<Node> getAllBOIterator(String filterKey) {
		List<Node> allBO = loadedNodes.get(filterKey);
		if (allBO == null)
			return null;
		return allBO.iterator();
	}

	/**
	 * @param filterKey
	 * @return null if no matched list exists under this filterKey.
	 */
	public Iterator<Node> getMatchedBOIterator(String filterKey) {
		List<Node> matchedBO = matchedNodes.get(filterKey);
		if (matchedBO == null)
			return null;
		return matchedBO.iterator();
	}

	/**
	 * @param filterKey
	 * @return null if no object has been loaded under this filterKey before.
	 */
	public Iterator<Node> getUnmatchedBOIterator(String filterKey) {
		List<Node> unmatchedBO = unmatchedNodes.get(filterKey);
		if (unmatchedBO == null)
			return null;
		return unmatchedBO.iterator();
	}

	/**
	 * @param filterKey
	 * @return null if no object has been loaded under this filterKey before.
	 */
	public List<Node> getUnmatchedBOList(String filterKey) {
		return unmatchedNodes.get(filterKey);
	}

	/**
	 * Adds the node to the matched objects of the filterKey.
	 *
	 * @param node
	 *            node to add to the matched list
	 * @param filterKey
	 * @return false if no matched list exists under this filterKey.
	 */
	public boolean addMatch(Node node, String filterKey) {
		List<Node> matchedBO = matchedNodes.get(filterKey);
		// This returns false only if nothing has been loaded under this filterKey.
		if (matchedBO == null)
			return false;
		return matchedBO.add(node);
	}
}
