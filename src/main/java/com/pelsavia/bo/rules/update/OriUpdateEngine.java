package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.util.List;
import java.util.Set;

/**
 * Keeps a packed Data field in step with separate property fields; subclasses set the field
 * indexes, and -1 or null disables the work.
 */
public class OriUpdateEngine extends UpdateEngineImpl {

	protected int[] propertyFieldIndexes = null;

	/*
	 * The index of the Data field
	 */
	protected int dataFieldIndex = -1;

	protected int singlePropertyFieldIndex = -1;

    // This value determines the Blob data format. By default it is true.
    protected boolean prefixedBlobs = true;
    protected boolean blobFlag = false;

	/***************************************************************************
	 * Constructor.
	 * 
	 * @param pTran
     *            current PTransaction
	 * @throws PhoenixException
     *             if an error occurs
	 **************************************************************************/
	public OriUpdateEngine(PTransaction pTran) throws PhoenixException {
		super(pTran);
	}

	/***************************************************************************
	 * Some fields are calculated by this update engine. If a calculated field
	 * is dependent on other fields which are not necessarily being sent across
	 * BO services, we must illustrate that those dependent fields are being
	 * updated.
	 * 
	 * @param indexesOfChangedFields
     *            the current set of names of changed fields that should be
     *            added to
	 **************************************************************************/
	@Override
	protected void addExtraFields(BusinessObject bo,
			Set<String> indexesOfChangedFields)
			throws PhoenixException {
		// Index 0 is treated as unset, like -1, so a data field at index 0 is never updated.
		if (propertyFieldIndexes != null && dataFieldIndex > 0) {
			addChangedFieldName(bo, indexesOfChangedFields, propertyFieldIndexes, dataFieldIndex);
		}
	}

	/**
	 * Adds the Data field name once if any listed property field changed, so Data is saved with
	 * them.
	 */
	protected void addChangedFieldName(BusinessObject bo,
			Set<String> indexesOfChangedFields,
			int[] propertiesFields, int propertiesDataField)
			throws PhoenixException {

		// 1st search if "Properties..." field has been changed.
		for (int i = 0; i < propertiesFields.length; i++) {
			if (bo.isFieldChanged(propertiesFields[i])) {
				// If any is changed, add the "Data" field
				indexesOfChangedFields.add(bo.getFieldName(propertiesDataField));
				break;
			}
		}
	}
	
	/***************************************************************************
	 * If there are any changes, Update the "Data" field with the complete
	 * string of property list
	 **************************************************************************/
	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException {

		// The single property field is applied first; listed property fields are then merged into
		// the resulting blob.
		if (dataFieldIndex > 0) {
			updateBlobProperty(bo, singlePropertyFieldIndex, dataFieldIndex);
			if (propertyFieldIndexes != null) {
				updateBlobProperties(bo, propertyFieldIndexes, dataFieldIndex);
			}
		}
		
		return null;
	}

	/**
	 * Merges each changed property into the blob read from the data field, loading it at most
	 * once; returns true only if something was written.
	 */
	protected boolean updateBlobProperties(BusinessObject bo,
			int[] propIndex, int dataIndex) throws PhoenixException {

		if (propIndex == null) {
			return false;
		}

		boolean updated = false;
		BlobPropertyList blobList = null;
		for (int i = 0; i < propIndex.length; i++) {
			if (bo.isFieldChanged(propIndex[i])) {
				// Each time the property is changed, the new property should be
				// added to the end of the blob String.
				FieldDef fieldDef = bo.getBODef().findField(bo.getFieldName(propIndex[i]));
				String propertyPath = fieldDef.getPropertyPath();
				
				String propsList;

				// A property path longer than two characters not ending in the separator is
				// prefixed as "path=value"; otherwise the value must already be a property string.
				if (propertyPath != null && propertyPath.length() > 2 && 
					!propertyPath.endsWith(BlobPropertyList.PATH_SEPARATOR)) {
					
					propsList = propertyPath + '=' + bo.getValue(propIndex[i]);
				} else {
					propsList = (String) bo.getValue(propIndex[i]);
				}

				// Null or empty values leave the blob untouched.
				if (propsList != null && propsList.length() > 0) {
					if (blobList == null) {
						String blob = bo.getLongString(dataIndex).toString();
						blobList = new BlobPropertyList(blob, blobFlag);
					}

					blobList.loadFromPropertyString(propsList);
					updated = true;
				}
			}
		}

		// The stored format follows prefixedBlobs: encoded form when true, plain string when
		// false.
		if (updated) {
			if (prefixedBlobs){
				bo.setValue(dataIndex, new LongString(blobList.getEncodedString()));
			} else {
				bo.setValue(dataIndex, new LongString(blobList.toString()));
			}
		}

		return updated;
	}

	/**
	 * Rebuilds the whole data field from the single property field when it changed, replacing
	 * earlier contents.
	 */
	protected boolean updateBlobProperty(BusinessObject bo,
			int propIndex, int dataIndex) throws PhoenixException {
		boolean bFieldChanged = bo.isFieldChanged(propIndex);

		if (bFieldChanged) {
			String propsList = bo.getLongString(propIndex).toString();
			if (prefixedBlobs) {
				BlobPropertyList blobList = new BlobPropertyList(
						"ERPROP1", blobFlag);

				blobList.loadFromPropertyString(propsList);
				bo.setValue(dataIndex, new LongString(blobList
						.getEncodedString()));
			} else {
				BlobPropertyList blobList = new BlobPropertyList();

				blobList.loadFromPropertyString(propsList);
				bo.setValue(dataIndex, new LongString(blobList
						.toString()));
			}
		}

		return bFieldChanged;
	}

}
