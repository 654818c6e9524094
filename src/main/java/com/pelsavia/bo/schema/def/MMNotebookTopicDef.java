/*
 * Defines the MMNotebookTopic business object over the memotype table of MMDB. Constant IDs and
 * names identify seven fields, and each FieldDef binds one of them to a column expression. One
 * joined definition links topics to MMWbsNote rows through memo_type_id. Class initialization
 * builds the lookup maps from fieldDefs before it creates the single shared instance,
 * MMNOTEBOOKTOPIC_DEF. The private constructor then attaches a sequence definition and a
 * uniqueness rule on the topic text.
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

public class MMNotebookTopicDef extends StaticBusinessObjectDef 
{
	public final static String MMNOTEBOOKTOPIC_BO_NAME = "MMNotebookTopic";
	public final static String MMNOTEBOOKTOPIC_SERVER_BO_NAME = "MMNotebookTopic";
	public final static String MMNOTEBOOKTOPIC_INTEGRATION_BO_NAME = "";
	private static final String tableName = "memotype";
	private static final String databaseName = "MMDB";

	/**
	 * Each ID_ value equals the position of its FieldDef in fieldDefs: TopicId is entry 0 and
	 * AvailableForActivity is entry 6. Adding or reordering fields therefore means renumbering
	 * these constants to match.
	 */
	public final static int ID_TopicId = 0;
	public final static String FLD_TopicId = "TopicId";
	public final static int ID_NotebookTopic = 1;
	public final static String FLD_NotebookTopic = "NotebookTopic";
	public final static int ID_UpperNotebookTopic = 2;
	public final static String FLD_UpperNotebookTopic = "UpperNotebookTopic";
	public final static int ID_SequenceNum = 3;
	public final static String FLD_SequenceNum = "SequenceNum";
	public final static int ID_AvailableForMethodology = 4;
	public final static String FLD_AvailableForMethodology = "AvailableForMethodology";
	public final static int ID_AvailableForWbs = 5;
	public final static String FLD_AvailableForWbs = "AvailableForWbs";
	public final static int ID_AvailableForActivity = 6;
	public final static String FLD_AvailableForActivity = "AvailableForActivity";

	/**
	 * The key is the TopicId field, while keyFieldNames names NotebookTopic instead; the
	 * superclass receives the two arrays as separate arguments.
	 */
	private static final int[] keyIds = { ID_TopicId };
	private static final int[] altKeyIds = { };
	private static final String[] keyFieldNames = { FLD_NotebookTopic };
	private static final String orderByClause = null;

	/**
	 * The join string pairs memotype.memo_type_id with wbsmemo.memo_type_id. The source side lists
	 * ID_TopicId, the field mapped to memotype.memo_type_id.
	 */
	private static final JoinedObjectDef joinedObjectDefs[] =
	{
		new JoinedObjectDef("MMWbsNote",
			"memotype.memo_type_id*=wbsmemo.memo_type_id",
			MMNOTEBOOKTOPIC_BO_NAME,
			new int[] { ID_TopicId }, 
			"MMWbsNote", 
			new int[] { 6 }, 
			DeleteMethod.DeleteRow, 
			false
		),
	};

	/**
	 * UpperNotebookTopic is computed with upper() and marked FieldAccess.ReadOnly, while the other
	 * six entries map a plain memotype column with FieldAccess.None. The three flag fields share
	 * one type code and the default "false".
	 */
	private
	static
	final
	FieldDef[] fieldDefs =
	{
		new FieldDef(ID_TopicId, FLD_TopicId,
		 "=memotype.memo_type_id",
		 "", "", 
		 4006, 
		 FieldAccess.None, 
		 null, 
		 null, 
		 FieldRollupType.NONE, 
		 null,
		 null,
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 false,
		 null, null, null, null,
		 null,
		 null,
		 null,
		 null
		),

		new FieldDef(ID_NotebookTopic, FLD_NotebookTopic,
		 "=memotype.memo_type", 
		 "", "", 
		 4010, 
		 FieldAccess.None, 
		 null, 
		 null, 
		 FieldRollupType.NONE, 
		 null, null, 1111, 
		 null, false, false, false, false, 
		 null, null, null, null, FieldDef.parseNumber("40"), null, null, null),

		new FieldDef(ID_UpperNotebookTopic, FLD_UpperNotebookTopic,
		 "=upper(memotype.memo_type)",
		 "", "", 
		 4010, FieldAccess.ReadOnly,   
		 null, 
		 null, 
		 FieldRollupType.NONE, 
		 null,
		 null,
		 1111, 
		 null,
		 false,
		 false,
		 false,
		 false,
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_SequenceNum, FLD_SequenceNum,
		 "=memotype.seq_num",
		 "", "", 
		 4007, 
		 FieldAccess.None, 
		 "0", 
		 null, 
		 FieldRollupType.NONE, 
		 null, 
		 null,
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 false, 
		 null, null, null, null, null, null , null, null
		),

		new FieldDef(ID_AvailableForMethodology, FLD_AvailableForMethodology,
		 "=memotype.tmpl_flag",
		 "", "",
		 4009, 
		 FieldAccess.None, 
		 "false", 
		 null, 
		 FieldRollupType.NONE, 
		 null, 
		 null,
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 false, 
		 null, null, null, null, 
		 FieldDef.parseNumber("1"), 
		 null, null, null
		),

		new FieldDef(ID_AvailableForWbs, FLD_AvailableForWbs,
		 "=memotype.wbs_flag",
		 "", "", 
		 4009, 
		 FieldAccess.None, 
		 "false", 
		 null, 
		 FieldRollupType.NONE, 
		 null, 
		 null, 
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 false, 
		 null, null, null, null, 
		 FieldDef.parseNumber("1"), 
		 null, null, null 
		),

		new FieldDef(ID_AvailableForActivity, FLD_AvailableForActivity,
		 "=memotype.task_flag",
		 "", "", 
		 4009, 
		 FieldAccess.None, 
		 "false", 
		 null, 
		 FieldRollupType.NONE, 
		 null, 
		 null, 
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 false, 
		 null, null, null, null, 
		 FieldDef.parseNumber("1"), 
		 null, null, null 
		)
	};

	private static String[]                searchIndices;
	private static String                  searchDisplayField;
	private static String[]                searchStoredFields;

	/**
	 * Both maps are final and filled once, from fieldDefs by the inherited helpers in the static
	 * block below, then handed to the superclass constructor.
	 */
	private static final Map<String, Integer>                fieldIndexByName;
	private static final Map<String, Integer>                fieldIndexByColumn;

	/**
	 * Static initializers run in textual order, so this block must stay above MMNOTEBOOKTOPIC_DEF.
	 * The constructor reads both maps, and if the instance were created first they would still be
	 * null.
	 */
	static
	{
		// The search getters return empty arrays rather than null, and no search display field is
		// set.
		searchIndices = new String[0];
		searchDisplayField = null;
		searchStoredFields = new String[0];
		fieldIndexByName = fieldIndexByName(fieldDefs);
		fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);
	}

	public static final MMNotebookTopicDef MMNOTEBOOKTOPIC_DEF =
			new MMNotebookTopicDef();

	private MMNotebookTopicDef()
	{
		super(MMNOTEBOOKTOPIC_BO_NAME,
			MMNOTEBOOKTOPIC_SERVER_BO_NAME,
			MMNOTEBOOKTOPIC_INTEGRATION_BO_NAME,
			tableName, databaseName,
			false, 
			false, 
			keyIds,
			altKeyIds, 
			-1,
			-1, 
			fieldDefs,
			fieldIndexByName, 
			fieldIndexByColumn, 
			joinedObjectDefs, 
			keyFieldNames, orderByClause,
			false);

		// These inherited fields are assigned only after super(...) returns, so the superclass
		// constructor never sees them set. The sequence uses SequenceNum alone.
		sequenceNumber = new SequenceNumberDef(this, new int[] { ID_SequenceNum });
		// The constraint covers NotebookTopic and passes the literal string "null", not a null
		// reference.
		uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { ID_NotebookTopic }, "null") };
	}

	public String toString()
	{
		return "BusinessObjectDef[MMNotebookTopic]";
	}

	/**
	 * Always false for this definition, whatever the field values.
	 */
	public boolean canCreate()
	{
		return false;
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes what every
	 * later caller sees.
	 */
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

}
