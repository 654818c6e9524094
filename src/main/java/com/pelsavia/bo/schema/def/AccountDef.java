/*
 * Declares the static schema for Account rows: field ids and names, the account column behind each
 * field, the keys that link an account to a parent account, joins to other objects, a sequence
 * number and two uniqueness rules. The arrays and lookup maps are built by static initializers in
 * textual order. They are handed to StaticBusinessObjectDef through the private constructor, which
 * runs only while the ACCOUNT_DEF singleton is initialized. Overrides report the definition as
 * global, return false from canCreate, and expose empty full-text search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Field and index definitions of the global static {@link com.pelsavia.bo.schema.client.Account} object
 *
 * Static information for the Account class.
 */
public class AccountDef extends StaticBusinessObjectDef {

	/**
	 * The primavera name for this class
	 */
	public static final String ACCOUNT_BO_NAME = "Account";
	/**
	 * The name to use in the integration layer
	 */
	public static final String ACCOUNT_INTEGRATION_BO_NAME = "CostAccount";
	/**
	 * The name to use in the server layer
	 */
	public static final String ACCOUNT_SERVER_BO_NAME = "Account";
	/**
	 * Table name passed to the base definition; it matches the account prefix used in every column
	 * expression and join clause below.
	 */
	private static final String tableName2 = "account";
	/**
	 * Database name, handed to the base constructor next to the table name.
	 */
	private static final String databaseName = "PMDB";

	/**
	 * Field id for ObjectId
	 */
	public static final int ID_AccountId = 0;
	/**
	 * Field name for ObjectId
	 */
	public static final String FLD_AccountId = "AccountId";
	/**
	 * Field id for ParentObjectId
	 */
	public static final int ID_ParentAccountId = 1;
	/**
	 * Field name for ParentObjectId
	 */
	public static final String FLD_ParentAccountId = "ParentAccountId";
	/**
	 * Field id for Id
	 */
	public static final int ID_AccountCode = 2;
	/**
	 * Field name for Id
	 */
	public static final String FLD_AccountCode = "AccountCode";
	/**
	 * Field id for Name
	 */
	public static final int ID_AccountName = 3;
	/**
	 * Field name for Name
	 */
	public static final String FLD_AccountName = "AccountName";
	/**
	 * Field id for Description
	 */
	public static final int ID_AccountDescription = 4;
	/**
	 * Field name for Description
	 */
	public static final String FLD_AccountDescription = "AccountDescription";
	/**
	 * Field id for SequenceNumber
	 */
	public static final int ID_SequenceNumber = 5;
	/**
	 * Field name for SequenceNumber
	 */
	public static final String FLD_SequenceNumber = "SequenceNumber";
	/**
	 * Field id for CreateDate
	 */
	public static final int ID_CreateDate = 6;
	/**
	 * Field name for CreateDate
	 */
	public static final String FLD_CreateDate = "CreateDate";
	/**
	 * Field id for LastUpdateDate
	 */
	public static final int ID_LastUpdateDate = 7;
	/**
	 * Field name for LastUpdateDate
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	/**
	 * Field id for CreateUser
	 */
	public static final int ID_CreateUser = 8;
	/**
	 * Field name for CreateUser
	 */
	public static final String FLD_CreateUser = "CreateUser";
	/**
	 * Field id for LastUpdateUser
	 */
	public static final int ID_LastUpdateUser = 9;
	/**
	 * Field name for LastUpdateUser
	 */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	// static initialization ---------------------------------------------------

	private static final int[] primaryKeyIds = {
			ID_AccountId
	};

	/**
	 * ParentAccountId is the same field that the AccountParent and AccountChild joins, the
	 * sequence number and both unique constraints use to tie an account to its parent.
	 */
	private static final int[] parentKeyIds = {
			ID_ParentAccountId
	};
    // @formatter:off
    private static final String[] uniqueKeyFields = {FLD_AccountCode, FLD_AccountName };
    /**
     * No default ordering clause is supplied; null is passed straight to the base constructor.
     */
    private static final String orderByClause = null;

    /**
     * Each of the five joins gives a name, a join clause, this object's name and source field ids,
     * a target name and its field ids, a DeleteMethod and a flag. AccountParent and AccountChild
     * join account to itself in opposite directions, with DeleteMethod.Nothing and
     * DeleteMethod.DeleteRow. Project, Assignment and ActivityExpense join acct_id to that column
     * in another table and use UpdateToNull. These three are the only joins whose last flag is
     * true, and their target ids are literal numbers rather than constants.
     */
    private static final JoinedObjectDef[] joinedObjects2 = {
                new JoinedObjectDef("AccountParent",
                                    "account.parent_acct_id*=account.acct_id",
                                    ACCOUNT_BO_NAME,
                                    new int[] { ID_ParentAccountId },
                                    "Account",
                                    new int[] { ID_AccountId },
                                    DeleteMethod.Nothing,
                                    false),
                new JoinedObjectDef("AccountChild",
                                    "account.acct_id*=account.parent_acct_id",
                                    ACCOUNT_BO_NAME,
                                    new int[] { ID_AccountId },
                                    "Account",
                                    new int[] { ID_ParentAccountId },
                                    DeleteMethod.DeleteRow,
                                    false),
                new JoinedObjectDef("Project",
                                    "account.acct_id*=project.acct_id",
                                    ACCOUNT_BO_NAME,
                                    new int[] { ID_AccountId },
                                    "Project",
                                    new int[] { 12 },
                                    DeleteMethod.UpdateToNull,
                                    true),
                new JoinedObjectDef("Assignment",
                                    "account.acct_id*=taskrsrc.acct_id",
                                    ACCOUNT_BO_NAME,
                                    new int[] { ID_AccountId },
                                    "Assignment",
                                    new int[] { 104 },
                                    DeleteMethod.UpdateToNull,
                                    true),
                new JoinedObjectDef("ActivityExpense",
                                    "account.acct_id*=projcost.acct_id",
                                    ACCOUNT_BO_NAME,
                                    new int[] { ID_AccountId },
                                    "ActivityExpense",
                                    new int[] { 6 },
                                    DeleteMethod.UpdateToNull,
                                    true)
    };

	/**
	 * For each entry, the first argument, the position in the array and the matching ID_ constant
	 * all run 0 through 9, so a new field needs a new ID_/FLD_ pair, an entry at that position and
	 * that number as its first argument. The third argument maps the field to an account column,
	 * and the last is a pipe-separated list of key,value pairs. Only the code and name entries
	 * carry parseNumber values (20 and 100) and notEmpty,true. The four audit fields mark
	 * read-only access twice, once through FieldAccess.ReadOnly and once through access,ReadOnly.
	 */
	private static final FieldDef[] fieldDefs2 = {
			new FieldDef(0,
					FLD_AccountId,
					"=account.acct_id",
					"",
					"",
					4006,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					true,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"filterable,true|orderable,true|name,ObjectId"
			),
			new FieldDef(1,
					FLD_ParentAccountId,
					"=account.parent_acct_id",
					"",
					"",
					4006,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"filterable,true|orderable,true|name,ParentObjectId"
			),
			new FieldDef(2,
					FLD_AccountCode,
					"=account.acct_short_name",
					"",
					"",
					4010,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					true,
					false,
					null,
					null,
					null,
					null,
					FieldDef.parseNumber("20"),
					null,
					null,
					"filterable,true|orderable,true|name,Id|lengthConstraint,MaxCostAccountLength|notEmpty,true"
			),
			new FieldDef(3,
					FLD_AccountName,
					"=account.acct_name",
					"",
					"",
					4010,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					true,
					false,
					null,
					null,
					null,
					null,
					FieldDef.parseNumber("100"),
					null,
					null,
					"filterable,true|orderable,true|name,Name|notEmpty,true"
			),
			new FieldDef(4,
					FLD_AccountDescription,
					"=account.acct_descr",
					"",
					"",
					4018,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"filterable,false|orderable,false|name,Description"
			),
			new FieldDef(5,
					FLD_SequenceNumber,
					"=account.acct_seq_num",
					"",
					"",
					4007,
					FieldAccess.None,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					true,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"filterable,true|orderable,true|name,SequenceNumber"
			),
			new FieldDef(6,
					FLD_CreateDate,
					"=account.create_date",
					"",
					"",
					4001,
					FieldAccess.ReadOnly,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
			),
			new FieldDef(7,
					FLD_LastUpdateDate,
					"=account.update_date",
					"",
					"",
					4001,
					FieldAccess.ReadOnly,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
			),
			new FieldDef(8,
					FLD_CreateUser,
					"=account.create_user",
					"",
					"",
					4010,
					FieldAccess.ReadOnly,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
			),
			new FieldDef(9,
					FLD_LastUpdateUser,
					"=account.update_user",
					"",
					"",
					4010,
					FieldAccess.ReadOnly,
					null,
					null,
					FieldRollupType.NONE,
					null,
					null,
					1111, null,
					false,
					false,
					false,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
			)

	};

    // @formatter:on

	// Full text search fields are left empty
	private static String[] searchIndices = {};
	/**
	 * This null display field, together with the empty index and stored-field arrays, is what the
	 * search getters at the end of the class return.
	 */
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = {};

	/**
	 * Maps each field name to its index in fieldDefs2. It must stay declared after that array,
	 * because a static initializer cannot read, by simple name, a field declared further down.
	 */
	private static final Map<String, Integer> fieldNameIndex = StaticBusinessObjectDef.fieldIndexByName(fieldDefs2);
	/**
	 * A second lookup, keyed by integration name instead of field name; the constructor passes
	 * both maps on.
	 */
	private static final Map<String, Integer> fieldIdIndex = StaticBusinessObjectDef.fieldIndexByIntegrationName(fieldDefs2);

	/**
	 * Singleton instance of this class.
	 */
	public final static AccountDef ACCOUNT_DEF = new AccountDef();

	@Override
	public boolean isGlobal() {
		// Returns true unconditionally, with no dependence on instance state.
		return true;
	}

	/**
	 * This constructor runs only from the ACCOUNT_DEF initializer, which comes after every array
	 * and map it passes on. Non-constant static fields are initialized in textual order, so moving
	 * the singleton above them would hand nulls to the base constructor.
	 */
	private AccountDef() {
		// Passes "Account" as the object and server name and "CostAccount" as the integration
		// name, then the table, database, key arrays, field definitions and both maps, the joins,
		// uniqueKeyFields and the null ordering clause.
		super(ACCOUNT_BO_NAME, ACCOUNT_SERVER_BO_NAME, ACCOUNT_INTEGRATION_BO_NAME, tableName2, databaseName, false, false, primaryKeyIds, parentKeyIds, -1, -1, fieldDefs2, fieldNameIndex, fieldIdIndex, joinedObjects2, uniqueKeyFields, orderByClause, false);

		// Initialize sequence number and unique constraint definitions
		//
		sequenceNumber = new SequenceNumberDef(this, new int[] { ID_ParentAccountId, ID_SequenceNumber });
		// Each constraint pairs a field with ParentAccountId, so code and name are each checked
		// together with the parent, just as the sequence number above is keyed by parent.
		// uniqueKeyFields, by contrast, lists code and name without the parent.
		uniqueConstraints = new UniqueConstraintDef[] {
				new UniqueConstraintDef(this, new int[] { ID_ParentAccountId, ID_AccountCode }, "null"),
				new UniqueConstraintDef(this, new int[] { ID_ParentAccountId, ID_AccountName }, "null"),
		};
	}

	@Override
	public String toString() {
		// Returns a fixed label that does not depend on any field values.
		return "BusinessObjectDef[Account]";
	}

	@Override
	public boolean canCreate() {
		// Returns false unconditionally, so this definition always reports that it cannot create
		// objects.
		return false;
	}

	@Override
	public String[] getSearchIndices() {
		// Returns the class's own empty array; no full-text indices are declared.
		return searchIndices;
	} // of method

	@Override
	public String getSearchDisplayField() {
		return searchDisplayField;
	} // of method

	@Override
	public String[] getSearchStoredFields() {
		// Returns the class's own empty array, matching the empty indices above.
		return searchStoredFields;
	} // of method

} // of class
