/*
 * Validates user-defined code objects in two places. When the type id changes, performBizRule
 * loads that id's udftype row and requires it to be a CODE data type for PROJECT_ISSUE. Field
 * validation runs the inherited checks first, then sends each changed short name or code name to
 * engineUtils.checkEmptyString. Loaded rows are kept in rowSetCache for as long as this engine
 * instance lives, so later objects with the same type id skip the query.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDefinedCodeUE extends UpdateEngineImpl {

	/** Cache to avoid executing the same SQL query statements. */
	private final Map<Object, PrmRowSet> rowSetCache = new HashMap<Object, PrmRowSet>();
	
	public UserDefinedCodeUE(PTransaction pTran) throws PhoenixException {
		super(pTran);
	}
	
	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException {
		try {
			if (bo.isFieldChanged(UserDefinedCodeDef.ID_UDFTypeId)) {
				final Object value = bo.getValue(UserDefinedCodeDef.ID_UDFTypeId);
				if (value!=null) {
					// The cache key is the raw field value, so the same id held in two different
					// object types would use two separate entries.
					PrmRowSet rowSet = rowSetCache.get(value);
					if (rowSet==null) {
						rowSet = executeSelect(
							"select udftype.table_name, udftype.logical_data_type from udftype where udftype.udf_type_id = ?", 
							java.sql.Types.INTEGER, value
						);
						// A type id with no udftype row throws before it is cached, so that id is
						// queried again on the next call.
						if (rowSet==null || rowSet.size()==0) {
							throw new BONotFoundException(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, "Unable to load associated type object.");
						}
						rowSetCache.put(value, rowSet);
					}
					
					// The row set may come from the cache with its cursor already moved by an
					// earlier call, so it is rewound before being read.
					rowSet.first();
					final UDFBusinessObjectType udfboType = UDFBusinessObjectType.getUDFBusinessObjectType(rowSet.getString(1));
					final UDFDataType udfDataType = UDFDataType.getUDFDataType(rowSet.getString(2));
					
					// Both values must match; for example, a PROJECT_ISSUE type whose data type is
					// not CODE is still rejected.
					if (UDFBusinessObjectType.PROJECT_ISSUE != udfboType || UDFDataType.CODE != udfDataType) {
            throw new BusinessRuleException("The associated UDFType should have the CODE data type for ProjectIssue.");
          }
				}
			}
		} catch (IOException ex) {
			throw new PhoenixException(ex.getMessage(), ex);
		} catch (PrmRowSetException ex) {
			throw new PhoenixException(ex.getMessage(), ex);
		}
		// Always returns null, so this rule never hands back extra business objects.
		return null;
	}
	


	// this forces the fields to be non empty strings
	@Override
	protected BOFieldException performFieldValidationRow(BusinessObject bo,
			boolean bUserChanged, BOFieldException bfe) throws PhoenixException {
		// The inherited validation runs first, and every later check receives and returns the same
		// accumulated bfe, so earlier errors are kept.
		bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

		// Only changed fields are checked, so a stored value that was already empty and is left
		// untouched is not flagged here.
		if( bo.isFieldChanged( UserDefinedCodeDef.ID_ShortName ) )
		{
			bfe = engineUtils.checkEmptyString( bo, UserDefinedCodeDef.ID_ShortName, "ShortName", bfe );
		}

		if( bo.isFieldChanged( UserDefinedCodeDef.ID_UDFCodeName ) )
		{
			bfe = engineUtils.checkEmptyString( bo, UserDefinedCodeDef.ID_UDFCodeName, "UDFCodeName", bfe );
		}

		return bfe;
	}
}
