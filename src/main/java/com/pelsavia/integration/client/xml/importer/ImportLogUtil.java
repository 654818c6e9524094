package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

/**
 * ImportLogUtil is a class that contains utility methods to generate
 * descriptions of import objects and nodes for use in logging. All methods in
 * this class may be used.
 */
public class ImportLogUtil {

	/**
	 * Creates a description of the specified <code>ImportNode</code>,
	 * incorporating the object type and ID value for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the node will also include the value for that field.
	 * 
	 * @param node
	 *            node containing object to describe.
	 * @param boHelper
	 *            helper for the entity type the object represents.
	 * @return retrieved description of object.
	 */
    public static <T extends BusinessObject> String describeNode(ImportNode node, InternalBOHelper<T> boHelper) {
		// A null id makes describeNode fall back to the node's key.
		return describeNode(node, boHelper, null);
	}

	/**
	 * Creates a description of the specified <code>ImportNode</code>,
	 * incorporating the object type and ID for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the node will also include the value for that field.
	 * 
	 * @param node
	 *            node containing object to describe.
	 * @param boHelper
	 *            helper for the entity type the object represents.
	 * @param boObjectId
	 *            objectId value to use.
	 * @return retrieved description of object.
	 */
    public static <T extends BusinessObject> String describeNode(ImportNode node, InternalBOHelper<T> boHelper, String boObjectId) {
		
		// Output shape, e.g. for class name Activity and logging value Design: "Activity 'Design'
		// (1234)".
		StringBuilder sb = new StringBuilder(boHelper.getClassName());

		String sLogFieldName = boHelper.getLoggingFieldName();
		
		// No logging field, or an empty value, leaves out the quoted part entirely.
		if (sLogFieldName != null && sLogFieldName.length() > 0) {
			String sLogFieldValue = node.getValue(sLogFieldName);
			if (sLogFieldValue != null && sLogFieldValue.length() > 0) {
				sb.append(" '");
				sb.append(sLogFieldValue);
				sb.append("'");
			}
		}
		
		sb.append(" (");
		// An empty explicit id counts as absent, and the key from describeKey is used instead.
		if (boObjectId != null && boObjectId.length() > 0) {
			sb.append(boObjectId);
		} else {
			sb.append(node.getObjectId(boHelper));
		}
		sb.append(')');

		return sb.toString();
	}

	/**
	 * Creates a description of the specified <code>BusinessObject</code>,
	 * incorporating the object type and ID value for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the BO will also include the value for that field.
	 * 
	 * @param bo
	 *            object to describe.
	 * @param boHelper
	 *            helper for the entity type the object represents.
	 * @return retrieved description of object.
	 */
    public static <T extends BusinessObject> String describeBo(BusinessObject bo, InternalBOHelper<T> boHelper) throws BusinessObjectException {
		// A null id makes describeBo fall back to bo.getObjectId().
		return describeBo(bo, boHelper, null);
	}

	/**
	 * Creates a description of the specified <code>BusinessObject</code>,
	 * incorporating the object type and ID value for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the BO will also include the value for that field.
	 * If an explicit object id value is provided, it will be used for the description.
	 * 
	 * @param bo
	 *            object to describe
	 * @param boHelper
	 *            helper for the entity type the object represents.
	 * @param boObjectId
	 *            object id value to use.
	 * @return retrieved description of object.
	 */
    public static <T extends BusinessObject> String describeBo(BusinessObject bo, InternalBOHelper<T> boHelper, String boObjectId) throws BusinessObjectException {
		
		StringBuilder sb = new StringBuilder(boHelper.getClassName());

		String sLogFieldName = boHelper.getLoggingFieldName();
		
		if (sLogFieldName != null && sLogFieldName.length() > 0) {
			// The value is read from the business object through the helper, which may throw
			// BusinessObjectException.
			String sLogFieldValue = boHelper.getValue(bo, sLogFieldName);
			if (sLogFieldValue != null && sLogFieldValue.length() > 0) {
				sb.append(" '");
				sb.append(sLogFieldValue);
				sb.append("'");
			}
		}

		sb.append(" (");
		if (boObjectId != null && boObjectId.length() > 0) {
			sb.append(boObjectId);
		} else {
			// A null object id is appended as the text "null".
			sb.append(bo.getObjectId());
		}
		sb.append(')');

		return sb.toString();
	}
	
	/**
	 * Creates a description of the specified <code>ImportNode</code>,
	 * incorporating the object type ID for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the node will also include the value for that field.
	 * 
	 * @param node
	 *            node containing object to describe.
	 * @param sObjectName
	 *            name of entity type the object represents.
	 * @param boObjectId
	 *            objectId value to use.
	 * @return retrieved description of object.
	 */
	@SuppressWarnings("unchecked")
	public static String describeNodeByName(ImportNode node, String sObjectName, String boObjectId) {
        // getBOHelper can return null for an unknown name; describeNode then throws
        // NullPointerException on getClassName.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
		return describeNode(node, boHelper, boObjectId);
	}
	
	/**
	 * Creates a description of the specified <code>BusinessObject</code>,
	 * incorporating the object type and ID value for the Business Object type
	 * associated with it. If the BO type has a "logging" field defined, the 
	 * description of the BO will also include the value for that field.
	 * 
	 * @param bo
	 *            object to describe.
	 * @param sObjectName
	 *            name of entity type the object represents.
	 * @param createdObjectId
	 *            create the object id value to use.
	 * @return retrieved description of object.
	 */
	@SuppressWarnings("unchecked")
	public static String describeBoByName(BusinessObject bo, String sObjectName, String createdObjectId) throws BusinessObjectException {
        // Same lookup as describeNodeByName; an unknown name leads to a NullPointerException.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
		return describeBo(bo, boHelper, createdObjectId);
	}
}
