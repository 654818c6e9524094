/*
 * Builds one-line log descriptors for an import node or a business object. The type's helper
 * supplies the class name and the logging field, and the object id is appended last. The
 * name-based overloads first look the helper up in BOHelperMap. The two-argument overloads pass a
 * null id, so the id comes from the node or the object.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

/**
 * Builds log descriptors of the form "ClassName 'logging field value' (objectId)"
 * for import nodes and business objects.
 *
 */
public class LogHelper {

	public static <T extends BusinessObject> String getDescriptor(ImportNode node, InternalBOHelper<T> boHelper) {
		return getDescriptor(node, boHelper, null);
	}

	public static <T extends BusinessObject> String getDescriptor(ImportNode node, InternalBOHelper<T> boHelper, String boObjectId) {
		// For example, class Activity with logging field value Dig and id 42 gives "Activity 'Dig'
		// (42)". With an empty or missing logging value it gives "Activity (42)".
		StringBuilder sb = new StringBuilder(boHelper.getClassName());
		String sLogFieldName = boHelper.getLoggingFieldName();
		if (sLogFieldName != null && sLogFieldName.length() > 0) {
			String sLogFieldValue = node.getValue(sLogFieldName);
			if (sLogFieldValue != null && sLogFieldValue.length() > 0 ) {
				sb.append(" '");
				sb.append(sLogFieldValue);
				sb.append("'");
			}
		}
		// append (objectId)
		sb.append(" (");
		// A null or empty override id falls back to the id read from the node through the helper.
		if (boObjectId != null && boObjectId.length() > 0) {			
			sb.append(boObjectId);
		}
		else {
			sb.append(node.getObjectId(boHelper));
		}
		sb.append(')');
		return sb.toString();
	}

	public static <T extends BusinessObject> String getDescriptor(BusinessObject bo, InternalBOHelper<T> boHelper) throws BusinessObjectException {
		return getDescriptor(bo, boHelper, null);
	}

	public static <T extends BusinessObject> String getDescriptor(BusinessObject bo, InternalBOHelper<T> boHelper, String boObjectId) throws BusinessObjectException {
		StringBuilder sb = new StringBuilder(boHelper.getClassName());
		String sLogFieldName = boHelper.getLoggingFieldName();
		if (sLogFieldName != null && sLogFieldName.length() > 0) {
			// Unlike the node variant, the value is read from the object through the helper, which
			// may throw BusinessObjectException.
			String sLogFieldValue = boHelper.getValue(bo, sLogFieldName);
			if (sLogFieldValue != null && sLogFieldValue.length() > 0 ) {
				sb.append(" '");
				sb.append(sLogFieldValue);
				sb.append("'");
			}
		}
		// append (objectId)
		sb.append(" (");
		// Same fallback as the node variant, but the id comes from the business object itself.
		if (boObjectId != null && boObjectId.length() > 0) {			
			sb.append(boObjectId);
		}
		else {
			sb.append(bo.getObjectId());
		}
		sb.append(')');
		return sb.toString();
	}
	
	public static String getDescriptor(ImportNode node, String sObjectName, String boObjectId) {
		InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
		return getDescriptor(node,boHelper, boObjectId);
	}
	
	public static String getDescriptor(BusinessObject bo,String sObjectName, String createdObjectId) throws BusinessObjectException {
		InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
		return getDescriptor(bo, boHelper,createdObjectId);
	}
}
