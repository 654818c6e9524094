package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.util.SqlTokenizer;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalculateEngineImpl implements CalculateEngine {
	private static final Pattern ACTIVITY_CODE_PREFIXES = Pattern.compile("\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+");
	public static final Pattern PROJCODE_PREFIXES = Pattern.compile("\\b(ProjectCode)(Id)?[:_][0-9]+");
	static final Pattern udfPattern = Pattern.compile("\\b(" + '(' + "UDF" + ')' + '|' + '(' + "UDFTypeId" + ')' + '|' + '(' + "CODENAME" + ')' + '|' + '(' + "CODEDESC" + ')' + ')' + "[:_][0-9]+");

	private final Pattern SELECT_PATTERN  = Pattern.compile("select", Pattern.CASE_INSENSITIVE);
	private final Pattern FROM_PATTERN    = Pattern.compile("from", Pattern.CASE_INSENSITIVE);
	private final Pattern WHERE_PATTERN   = Pattern.compile("where", Pattern.CASE_INSENSITIVE);

	protected LDBEngine ldbEngine;

	private final Set<String> tableNames = new LinkedHashSet<String>();
	private final Set<String> udfFieldNames = new HashSet<String>();
	private final List<FieldDef> fieldDefs = new ArrayList<FieldDef>();
	private final List<String> fieldAliases = new ArrayList<String>();
	private final Set<String> aliasNames = new HashSet<String>();

	protected Set<FieldDef> calculatedFields = new LinkedHashSet<FieldDef>();

	private List<String> fieldNameList = null;
	private List<String> orderByPhysicalNames;
	private List<String> orderByDirections;
	private StringBuilder extraSelectFields;
	private StringBuilder whereBuffer;
	protected Map<String, UDFCalculations.UDFTypeCalcInfo> udfCalcInfos = new HashMap<String, UDFCalculations.UDFTypeCalcInfo>();
	
	private final Set<String> calcFieldSet = new HashSet<String>();

	protected static class JoinedFieldInfo {
		protected String joinTable = null;
		protected String innerTable = null;
		protected String joinColumn = null;
		protected String joinCondition = null;
		protected String joinType = null;
	}

	protected String mapLogicalToPhysical(String sql, Set<String> tables) throws PhoenixException {
		if (tables == null) {
			tables = tableNames;
		}
		StringBuilder builder = new StringBuilder(256);
		SqlTokenizer tokenizer = new SqlTokenizer( sql, new String[] { "UDF:", "PC:" } );
		boolean[] flags = new boolean[3];
		boolean processInner = false;
		{
			PTransaction transaction = ldbEngine.getPTransaction();
			PRequestOptions options = transaction.getRequest().getRequestOptions();
			processInner = (options != null) ? "true".equals(options.getOption(PRequestOptionItem.PROCESS_INNER_SQL)) : false;
		}
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken(flags);
			if (processInner) {
				if (SELECT_PATTERN.matcher(token).find()) {
					token = rewriteInnerSelect(token);
				}
			}
			if (!flags[0] || flags[1]) {
				builder.append(token);
				continue;
			}
			if (flags[2]) {
				JoinedFieldInfo info = createJoinedFieldInfo(token.substring(LDBEngine.PC_IDENTIFIER_LEN, token.length()));
				tableNames.add(info.joinColumn);
				builder.insert(0, info.joinCondition + " AND ");
				builder.append(info.joinType);
			}
			else {
				String name;
				if (token.indexOf('.') != -1) {
					name = token.substring(0, token.indexOf('.'));
					if (!(name.matches("u[vc][0-9]+"))) {
						tables.add(name);
					}
				}
				else {
					name = token;
					FieldDef def = findField(name);
					if (def != null) {
						if (def.isCalculated() && !(def.getName().startsWith("UDF_"))) {
							throw new PhoenixException("LDBEngine.mapLogicalToPhysical: Can't filter on calculated field '" + name + "'");
						}
						token = def.getDependentFieldNames();
						String testTables = def.getAuxTables();
						if (testTables != null) {
							testTables = testTables.trim();
							if (testTables.length() > 0) {
								tables.addAll( Arrays.asList(testTables.split("\\s*,\\s*")) );
							}
						}
						Set joinedTables = def.getJoinedTables();
						if (joinedTables != null && !(joinedTables.isEmpty())) {
							tables.addAll(joinedTables);
						}
					}
				}
				builder.append(token);
			}
		}
		return builder.toString();
	}

	protected String rewriteInnerSelect(String sql) throws PhoenixException {
		Matcher fromMatcher = this.FROM_PATTERN.matcher(sql);
		fromMatcher.find();
		int fromIndex = fromMatcher.start();

		Matcher whereMatcher = this.WHERE_PATTERN.matcher(sql);
		whereMatcher.find();
		int whereIndex = whereMatcher.start();
		if (whereIndex > -1) {
			Set<String> fromTables = new HashSet<String>();
			String fromClause = sql.substring(fromIndex + 5, whereIndex);
			String[] fromArray = fromClause.split(",");
			for (String element : fromArray) {
				fromTables.add(element.trim());
			}
			Set<String> whereTables = new HashSet<String>();
			String selectFilter = buildFromAndWhereClause(sql.substring(whereIndex + 5), fromTables, whereTables, false);

			Matcher selectMatcher = SELECT_PATTERN.matcher(sql);
			selectMatcher.find();
			int selectIndex = selectMatcher.start() + 7;

			String selectedFields = sql.substring(selectIndex, fromIndex);
			StringBuilder tokenBuffer = new StringBuilder(64);
			tokenBuffer.append(sql.substring(0, selectIndex));
			String[] selectedArray = selectedFields.split(",");
			int fieldIndex = 0;
			for (fieldIndex = 0; fieldIndex < selectedArray.length; fieldIndex++) {
				if (fieldIndex > 0) {
					tokenBuffer.append(',');
				}
				tokenBuffer.append(resolveField(selectedArray[fieldIndex].trim(), false, false, false));
			}
			tokenBuffer.append(selectFilter);
			sql = tokenBuffer.toString();
		}
		return sql;
	}

	String buildPagingClause(String sql, PagingParam pagingParams, Map<String, FieldDef> fieldMap) throws PhoenixException {
		this.fieldNameList = new ArrayList<String>(5);
		this.orderByPhysicalNames = new ArrayList<String>(5);
		this.orderByDirections = new ArrayList<String>();
		this.extraSelectFields = new StringBuilder();
		this.whereBuffer = new StringBuilder();
		String[] keyFields = getKeyFields();
		int lastIndex = 0;
		if ((sql != null) && (sql.trim().length() > 0)) {
			lastIndex = sql.toLowerCase().lastIndexOf('\'');
			if (lastIndex > 0) {
				String temp = sql.substring(lastIndex + 1);
				sql = sql.substring(0, lastIndex + 1);
				StringTokenizer tokenizer = new StringTokenizer(temp, " ");
				if (temp.startsWith(" ")) {
					sql = sql + " ";
				}
				boolean first = true;
				while (tokenizer.hasMoreTokens()) {
					String temp2 = tokenizer.nextToken().replace(':', '_');
					if (first) {
						first = false;
						sql = sql + temp2;
					}
					else {
						sql = sql + ' ' + temp2;
					}
				}
			}
		}
		if ((sql == null) || (sql.trim().length() == 0) || (sql.toLowerCase().indexOf("order by") < 0)) {
			if ((sql == null) || (sql.trim().length() == 0)) {
				sql = "order by " + keyFields[0];
			}
			else {
				sql = sql + " order by " + keyFields[0];
			}
			for (int i = 1; i < keyFields.length; i++) {
				sql = sql + "," + keyFields[i]; //$NON-NLS-1$
			}
		}
		int orderByPos = sql.toLowerCase().indexOf("order by ", lastIndex);
		if (orderByPos >= 0) {
			String[] keyAliases = new String[keyFields.length];
			boolean[] bAliases = new boolean[keyFields.length];
			for (int i = 0; i < keyFields.length; i++) {
				keyAliases[i] = null;
				bAliases[i] = false;
				FieldDef def = findField(keyFields[i]);
				if (def == null) {
					throw new PhoenixException("Cannot find the ORDER BY field: " + keyFields[i]);
				}
				int index = this.fieldDefs.indexOf(def);
				if (index != -1) {
					keyAliases[i] = (this.fieldAliases.get(index));
				}
			}
			String rest = sql.substring(orderByPos + 9);
			String prelude = sql.substring(0, orderByPos);
			StringTokenizer tokenizer = new StringTokenizer(rest, ",");
			String orderBy = null;
			
			boolean direction = true;
			if (pagingParams != null) {
				direction = pagingParams.isFetchForwardFlag();
			}
			FieldDef def;
			int dbType = this.ldbEngine.getDBType();
			while (tokenizer.hasMoreTokens()) {
				String orderByField = tokenizer.nextToken().trim();
				if (hasDecodeOrCase(orderByField, dbType)) {
					orderByField = readDecodeArgsForDb(orderByField, tokenizer, dbType);
				}
				String orderByName = orderByField;
				String orderByDirection = "asc";
				int lastSpce = orderByField.lastIndexOf(' ');
				if (lastSpce > 0) {
					orderByName = orderByField.substring(0, lastSpce);
					orderByDirection = orderByField.substring(lastSpce + 1).trim();
				}
				if (orderBy == null) {
					orderBy = "order by " + orderByName;
				}
				else {
					orderBy = orderBy + ", " + orderByName;
				}
				if (!direction) {
					if ("asc".equalsIgnoreCase(orderByDirection)) {
						orderByDirection = "desc";
					}
					else {
						orderByDirection = "asc";
					}
				}
				orderBy += " " + orderByDirection;
				this.fieldNameList.add(orderByName);
				this.orderByDirections.add(orderByDirection);
				for (int i = 0; i < keyFields.length; i++) {
					if ((orderByName.equalsIgnoreCase(keyFields[i])) || ((keyAliases[i] != null) && (orderByName.equalsIgnoreCase(keyAliases[i])))) {
						bAliases[i] = true;
					}
				}
			}
			for (int i = 0; i < keyFields.length; i++) {
				if (!bAliases[i]) {
					this.fieldNameList.add(keyFields[i]);
					String orderByDirection = direction ? "asc" : "desc";
					orderBy = orderBy + ", " + keyFields[i] + " " + orderByDirection;
					this.orderByDirections.add(orderByDirection);
				}
			}
			int sz = this.fieldNameList.size();
			for (int i = 0; i < sz; i++) {
				String logicalOrderByName = this.fieldNameList.get(i).replace(':', '_');
				if (!(this.fieldAliases.contains(logicalOrderByName))) {
					String alias1 = logicalOrderByName.trim();
					String sel = resolveField(logicalOrderByName, true, false, false);
					if ((sel != null) && (sel.trim().length() > 0)) {
						if (!hasDecodeOrCase(sel, dbType)) {
							if (this.extraSelectFields.length() > 0) {
								this.extraSelectFields.append(',');
							}
							this.extraSelectFields.append(sel);
						}
					}
					def = findField(alias1);
					if (def == null) {
						if (!hasDecodeOrCase(alias1, dbType)) {
							throw new PhoenixException("Cannot find the ORDER BY field: " + alias1);
						}
						def = fieldMap.get(alias1);
					}
					int index = this.fieldDefs.indexOf(def);
					String physicalOrderByAlias = this.fieldAliases.get(index);
					this.orderByPhysicalNames.add(physicalOrderByAlias);
				}
				else {
					int index = this.fieldAliases.indexOf(logicalOrderByName);
					def = this.fieldDefs.get(index);
					this.orderByPhysicalNames.add(logicalOrderByName);
				}
				FieldDef fieldDef = def;
				if (logicalOrderByName.indexOf('.') <= 0) {
					if (fieldDef.getDependentFieldNames() == null) {
						throw new PhoenixException("Cannot find ORDER BY field: " + logicalOrderByName);
					}
					this.fieldNameList.set(i, fieldDef.getDependentFieldNames());
				}
			}
			String startString = null;
			if (pagingParams != null) {
				startString = pagingParams.getStartValues();
			}
			if ((startString != null) && (startString.trim().length() > 0) && (!("null".equalsIgnoreCase(startString)))) {
				String startValuesStr = startString;
				String[] startValues = new String[sz];
				int[] startTypes = new int[sz];
				int k = 0;
				StringTokenizer tok = new StringTokenizer(startValuesStr, "|");
				while (tok.hasMoreTokens()) {
					startValues[k] = tok.nextToken();
					startTypes[(k++)] = Integer.parseInt(tok.nextToken());
				}
				buildStartValueCondition(startValues, startTypes);

				if (prelude.length() > 0)
					prelude = prelude + " AND " + whereBuffer.toString();
				else
					prelude = whereBuffer.toString();
			}
			String hint = "";
			if (1 == dbType) {
				boolean uoh = false;
				PRequestOptions reqOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
				uoh = reqOptions != null && reqOptions.getOption(PRequestOptionItem.USE_OPTION_HINT) != null;
				if (uoh) {
					hint = " option (hash join)";
				}
			}
			if (prelude.length() > 0)
				sql = "(" + prelude + ") " + orderBy + hint;
			else {
				sql = orderBy + hint;
			}
		}
		return sql;
	}

	/** Build the where clause */
	private void buildStartValueCondition(String[] startValues, int[] startTypes ) {
		boolean bWriteAll = true;
		appendWhere("(");
		int orderByFieldSize = this.fieldNameList.size();
		for (int i = 0; i < orderByFieldSize; i++) {
			if ((i > 0) && (this.whereBuffer.length() > 1)) {
				appendWhere(" OR ");
			}
			appendWhere("(");
			for (int j = 0; j <= i; j++) {
				String field = this.fieldNameList.get(j);
				String startValue = startValues[j];
				String condition = "=";
				if (j == i) {
					condition = this.orderByDirections.get(i);
				}
				if (j > 0) {
					appendWhere(" AND ");
				}
				bWriteAll = appendValueComparison(field, startTypes[j], condition, startValue);
			}
			if (bWriteAll) {
				appendWhere(")");
			}
		}
		appendWhere(")");
	}

	private boolean appendValueComparison(String whereField, int whereType, String cond, String whereValue) {
		String appendStr = "";
		switch (whereType) {
			case Types.VARCHAR:
			case Types.CHAR:
			case Types.CLOB:
			case Types.LONGVARCHAR:
			case Types.BLOB:
				appendStr = "'";
				break;
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
				if (!("NULL".equalsIgnoreCase(whereValue))) {
					long lValue = Long.parseLong(whereValue);
					whereValue = Formatter.getDBDateString(new java.util.Date(lValue));
				}
				break;
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.BIGINT:
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.NUMERIC:
			case Types.DECIMAL:
				if (!("NULL".equalsIgnoreCase(whereValue))) {
					new java.math.BigDecimal(whereValue.trim());
				}
				break;
			default:
				break;
		}
		boolean asc = "asc".equalsIgnoreCase(cond);
		boolean desc = "desc".equalsIgnoreCase(cond);
		int DB_TYPE = ldbEngine.getDBType();
		if ((desc || asc) && "NULL".equalsIgnoreCase(whereValue) 
			&& ((DB_TYPE == 1 && !asc) 
				|| (DB_TYPE != 1 && asc))) {
		    removeLastCondition();
		    return false;
		}
		if ("asc".equalsIgnoreCase(cond)) {
			cond = ">";
		}
		else if ("desc".equalsIgnoreCase(cond)) {
			cond = "<";
		}
		appendWhere("(");
		appendWhere(whereField);
		if ("NULL".equalsIgnoreCase(whereValue)) {
			if ("=".equals(cond)) {
				appendWhere(" IS NULL");
			}
			else if ((DB_TYPE == 1 && asc) 
				|| (DB_TYPE != 1 && !asc)) {
			    appendWhere(" IS NOT NULL");
			}
		}
		else {
			String literal = (appendStr.length() > 0) ? whereValue.replace("'", "''") : whereValue;
			appendWhere(cond + appendStr + literal + appendStr);
			if (("<".equals(cond) || ">".equals(cond)) 
				&& ((DB_TYPE == 1 && !asc)
					|| (DB_TYPE != 1 && asc))) {
				appendWhere(" OR ");
				appendWhere(whereField);
				appendWhere(" IS NULL");
			}
		}
		appendWhere(")");
		return true;
	}

	private void appendWhere(String str) {
		this.whereBuffer.append(str);
	}

	private void removeLastCondition() {
		String whereStr = this.whereBuffer.toString();
		int iLastOrIndex = whereStr.lastIndexOf(") OR ");
		if (iLastOrIndex <= 0) {
			iLastOrIndex = 1;
		} else {
			iLastOrIndex += 1;
		}
		this.whereBuffer.delete(iLastOrIndex, whereStr.length());
	}
	
	String resolveField(String fieldName, boolean orderByField, boolean dependent, boolean rollup) throws PhoenixException {
		StringBuilder builder;
		FieldDef    fieldDef = null;
		String tableName;
		String alias;
		String columnField;
		int periodPos;
		fieldName = fieldName.trim();
		int index = fieldName.indexOf(' ');
		if (index < 0) {
			alias = fieldName;
			columnField = fieldName;
		}
		else {
			columnField = fieldName.substring(0, index);
			alias = fieldName.substring(index + 1).trim();
		}
		if ((periodPos = alias.indexOf('.')) >= 0) {
			alias = alias.substring(periodPos + 1, alias.length());
		}
		String fName = columnField;
		if ((periodPos = columnField.indexOf('.')) != -1) {
			fName = columnField.substring(periodPos + 1);
		}
		fieldDef = findField(fName);
		if (fieldDef != null && (index = fieldDefs.indexOf(fieldDef)) != -1) {
			if (orderByField) {
				return "";
			}
			aliasNames.remove(alias);
			if (fieldAliases.get(index).compareToIgnoreCase(alias) == 0) {
				fieldDefs.remove(index);
				fieldAliases.remove(index);
				fieldDefs.add(fieldDef);
				fieldAliases.add(alias);
				return "";
			}
		}
		if (orderByField) {
			aliasNames.add(alias);
		}
		else if (aliasNames.contains(alias)) {
			aliasNames.remove(alias);
		}
		builder = new StringBuilder();
		if (fieldDef == null) {
			if (udfPattern.matcher(fName).matches() || ACTIVITY_CODE_PREFIXES.matcher(fName).matches() || PROJCODE_PREFIXES.matcher(fName).matches()) {
				fieldDef = new FieldDef(columnField, null, 4000);
				builder.append("NULL ").append(columnField);
			}
			else {
				String fieldNameOnly;
				if ((index = columnField.indexOf('.')) >= 0) {
					fieldNameOnly = columnField.substring(index + 1);
					int spaceIndex = index - 1;
					while ((spaceIndex >= 0) && (Character.isJavaIdentifierStart(columnField.charAt(spaceIndex)))) {
						--spaceIndex;
					}
					tableName = columnField.substring(spaceIndex + 1, index).trim();
					if (tableName.length() > 0) {
						tableNames.add(tableName);
					}
				}
				else {
					fieldNameOnly = columnField;
					builder.append(getTableName()).append('.');
				}
				fieldDef = new FieldDef(fieldNameOnly, null, 4000);
				builder.append(columnField).append(' ').append(alias);
			}
		}
		else {
            String calcFormula;
			
			UDFCalculations.UDFTypeCalcInfo udfCalcInfo = udfCalcInfos.get(fName);
			if (udfCalcInfo != null) {
				if (udfCalcInfo.parser != null) {
					fieldDefs.add(fieldDef);
					fieldAliases.add(alias);
					if (ldbEngine.getDBType() == 1) {
						if (calcFieldSet.contains(fName)) {
							return fieldDef.getPhysicalName() + " " + alias;
						}
						String calcTable = "uf" + fName.substring("UDF_".length()) + ".proj_id=PROJECT.proj_id";
						udfFieldNames.remove(calcTable);
					}
					return "";
				}
				else if (rollup) { 
					fieldDefs.add(fieldDef);
					fieldAliases.add(alias);
					return fieldDef.getPhysicalName() + " " + alias;
				}
			}
			String dependentFieldNames = (!rollup || !fieldDef.isRollupCalc()) ? 
					fieldDef.getDependentFieldNames()
					: (calcFormula = fieldDef.getRollupDependentFieldNames()) != null ? 
							calcFormula
							: fieldDef.isCalculated() ? fieldDef.getDependentFieldNames() 
									: null;
			if (fieldDef.isSynonym()) {
				aliasNames.add(alias);
				StringTokenizer toks = new StringTokenizer(fieldDef.getSynonymDepends(), ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), true, false, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				toks = new StringTokenizer(dependentFieldNames, ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), false, true, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				calculatedFields.add(fieldDef);
			}
			else if ((!rollup && fieldDef.isCalculated()) 
				|| (rollup && fieldDef.isRollupCalc()) 
				|| fieldDef.isSpread()
				|| isSpendingOrBenefitPlanPv(getBODef().getBOName(), fieldDef.getName())) {
				StringTokenizer toks = new StringTokenizer(dependentFieldNames, ", ");
				while (toks.hasMoreTokens()) {
					String tok = resolveField(toks.nextToken(), true, dependent, rollup);
					if (tok.length() > 0) {
						if (builder.length() > 0) {
							builder.append(',');
						}
						builder.append(tok);
					}
				}
				if ((!fieldDef.isSpread()) && (!calculatedFields.contains(fieldDef)) && (!dependent)) {
					calculatedFields.add(fieldDef);
				}
			}
			else {
				builder.append(dependentFieldNames).append(' ').append(alias);
			}
			if (!rollup || (fieldDef.isRollup() && !fieldDef.isRollupCalc() && !fieldDef.isCalculated())) {
				Set joinedTables = fieldDef.getJoinedTables();
				if (joinedTables != null) {
					tableNames.addAll(joinedTables);
				}
			}
		}
		if (fieldAliases.indexOf(alias) == -1) {
			fieldDefs.add(fieldDef);
			fieldAliases.add(alias);
		}
		return builder.toString();
	}
}
