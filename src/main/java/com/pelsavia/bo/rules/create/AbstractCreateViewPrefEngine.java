/*
 * Base create engine that stores view preference values as rows of vwprefdata, keyed by the
 * object's view pref id and a namespaced key. Subclasses supply the name of the field holding that
 * id. insertDefaultViewPref takes the field's current value, or its brand default when reading
 * fails, and passes any non-empty result to insertViewPrefData. That method chooses a plain
 * VARCHAR insert or a blob-column insert by the field's type. Every statement is queued on the
 * transaction as a batch update rather than run at once.
 */
package com.pelsavia.bo.rules.create;

import java.sql.Types;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.update.KeyedClobClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

public abstract class AbstractCreateViewPrefEngine extends CreateEngineImpl {
	protected AbstractCreateViewPrefEngine(PTransaction pTran) {
		super(pTran);
	}

	/**
	 * Names the business object field whose ObjectId value supplies view_pref_id for every row
	 * inserted.
	 */
	protected abstract String getViewPrefIdFieldName();

	// True when the field's type is FieldType.LONGSTRING, meaning its value goes to the blob column.
	protected boolean addLikeEscapes(String fieldName) {
		if (this.resolveDataSource().getFieldType(fieldName) == FieldType.LONGSTRING) {
			return true;
		}

		return false;
	}

	public void insertViewPrefData(BusinessObject businessObject, String namespacePrefix, String fieldName,
			String fieldValue) throws PrmRowSetException, PhoenixException {
		// Only Oracle takes the empty-blob path; every other type takes the single-insert blob
		// path.
		boolean isOracle = true;
		if (this.getDBType() != SQLConnectionPoolMgr.DBTYPE_ORACLE) {
			isOracle = false;
		}

		boolean isBlobField = this.addLikeEscapes(fieldName);
		int viewPrefId = ((ObjectId) businessObject.getValue(this.getViewPrefIdFieldName())).toInteger();
		// The namespace prefix is joined directly to the field name with no separator, so prefix
		// "a." and field "b" give the key "a.b".
		String keyName = namespacePrefix + fieldName;
		if (!isBlobField) {
			int[] bindParamTypes = new int[] { Types.INTEGER, Types.VARCHAR, Types.VARCHAR };
			Object[] bindParams = new Object[] { viewPrefId, keyName, fieldValue };
			String sql = "insert into vwprefdata (view_pref_id,view_pref_key,view_pref_value) values (?,?,?)";
			this.transaction.addBatchUpdate(new DMLClause(sql, bindParamTypes, bindParams));
		} else {
			String sql;
			int[] bindParamTypes;
			Object[] bindParams;
			// Oracle inserts an empty blob here and writes the value in a second batched step;
			// other databases bind the value directly as Types.CLOB.
			if (isOracle) {
				sql = "insert into vwprefdata(view_pref_id, view_pref_key, view_pref_value_blob) values(?,?,empty_blob())";
				bindParamTypes = new int[] { Types.INTEGER, Types.VARCHAR };
				bindParams = new Object[] { viewPrefId, keyName };
			} else {
				sql = "insert into vwprefdata(view_pref_id, view_pref_key, view_pref_value_blob) values(?,?,?)";
				bindParamTypes = new int[] { Types.INTEGER, Types.VARCHAR, Types.CLOB };
				bindParams = new Object[] { viewPrefId, keyName, fieldValue };
			}

			this.transaction.addBatchUpdate(new DMLClause(sql, bindParamTypes, bindParams));
			// On Oracle the empty blob is filled afterwards through a locking select.
			if (isOracle) {
				// The key is written into the SQL as a literal with each single quote doubled, so
				// it stays one string literal, while the id remains a bound parameter; this select
				// is queued after the empty-blob insert.
				sql = "select view_pref_value_blob from vwprefdata where view_pref_id = ? and view_pref_key = '"
						+ keyName.replace("'", "''") + "' for update";
				PrmRowSet oldPrmRowSet = businessObject.getPrmRowSet();
				PrmRowSetMetaData metaData = (PrmRowSetMetaData) oldPrmRowSet.getMetaData();
				PrmRowSet prmRowSet = businessObject.getNewRowSet();
				// Builds a fresh row set holding only the object's key fields, copied as ints from
				// the current row set, to supply the key values for the keyed blob write.
				String[] keyFieldNames = businessObject.getBODef().getKeyFieldNames();
				int[] keyFieldIndices = new int[keyFieldNames.length];

				for (int i = 0; i < keyFieldNames.length; ++i) {
					int oldColIndex = metaData.getColumnIndex(keyFieldNames[i]);
					prmRowSet.appendField(keyFieldNames[i], metaData.getColumnType(oldColIndex));
					keyFieldIndices[i] = prmRowSet.getColumnIndex(keyFieldNames[i]);
					prmRowSet.updateInt(keyFieldNames[i], oldPrmRowSet.getInt(oldColIndex));
				}

				KeyedClobClause dml = new KeyedClobClause(this.resolveDataSource(), sql, prmRowSet,
						businessObject.getPrmRowSetIndex(), new int[] { prmRowSet.getColumnIndex(fieldName) }, 1,
						keyFieldIndices, keyFieldIndices.length, false, -1);
				this.transaction.addBatchUpdate(dml);
			}
		}

	}

	/**
	 * Uses the field's current value as a string; if reading it throws PhoenixException, falls
	 * back to the field definition's default for the transaction's brand. Nothing is written when
	 * the result is null or empty.
	 */
	protected void insertDefaultViewPref(BusinessObject businessObject, String namespacePrefix, String fieldName)
			throws PrmRowSetException, PhoenixException {
		BusinessObjectDef boDef = businessObject.getBODef();
		FieldDef fieldDef = boDef.getFieldDef()[boDef.getFieldId(fieldName)];

		String value;
		try {
			value = businessObject.getValue(fieldName).toString();
		} catch (PhoenixException pe) {
			value = fieldDef.getDefaultValue(this.transaction.getBrand());
		}

		if (value != null && value.length() > 0) {
			this.insertViewPrefData(businessObject, namespacePrefix, fieldName, value);
		}

	}
}
