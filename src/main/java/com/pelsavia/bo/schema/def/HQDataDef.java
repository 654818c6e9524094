/*
 * Describes the HQData business object to the shared StaticBusinessObjectDef framework by mapping
 * four fields onto columns of the hqdata table in the PMDB schema. It also builds name and
 * integration-name lookup maps from the field array and hands everything to the superclass
 * constructor through the single HQDATA_DEF instance. Static initializers run in textual order, so
 * fieldDefs and both maps are filled before HQDATA_DEF is constructed. All four fields together
 * form the primary key, and there are no joins or name fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class HQDataDef extends StaticBusinessObjectDef
{
// Static (Constant) Attributes

    public final static String HQDATA_BO_NAME = "HQData";
    public final static String HQDATA_SERVER_BO_NAME = "HQData";
    public final static String HQDATA_INTEGRATION_BO_NAME = "";
    
    private static final String tableName = "hqdata";
    private static final String schemaName = "PMDB";
    
    /**
     * Each ID is both the first FieldDef argument and that entry's position in fieldDefs (0 to 3),
     * so when adding a field, keep the constant, the constructor argument and the array order
     * equal.
     */
    public final static int ID_SessionId = 0;
    public final static String FLD_SessionId = "SessionId";
    public final static int ID_ContextId = 1;
    public final static String FLD_ContextId = "ContextId";
    public final static int ID_ForeignKeyId = 2;
    public final static String FLD_ForeignKeyId = "ForeignKeyId";
    public final static int ID_Value = 3;
    public final static String FLD_Value = "Value";
    
    /**
     * The key spans every field, Value included, so two rows that differ only in Value are
     * separate records rather than one record with two values.
     */
    private static final int[] primaryKeyIds = { ID_SessionId, ID_ContextId, ID_ForeignKeyId,
                                           ID_Value };
    private static final int[] secondaryKeyIds = { };
    /**
     * No field supplies a display name, so null rather than an array is what reaches the
     * superclass as nameFieldNames.
     */
    private static final String[] nameFieldNames = null;
    private static final String defaultSortField = null;
    
    private static final JoinedObjectDef[] joinedObjectDefs = { };
    
    /**
     * Each entry maps its property to a column through an "=table.column" expression. All four
     * share the same type code and the same 1111 code in the oracleType position. Value is the
     * only one marked FieldAccess.ReadOnly; the three identifier fields use FieldAccess.None.
     */
    private static final FieldDef[] fieldDefs =
        {
    			new FieldDef(ID_SessionId,
    					FLD_SessionId,
                        "=hqdata.session_id",
                        "",
                        "",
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
                        null,
                        null,
                        null,
                        null, null,
                        null,
                        null, null),
                new FieldDef(ID_ContextId,
                        FLD_ContextId,
                        "=hqdata.context_id",
                        "",
                        "",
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
                        null,
                        null,
                        null,
                        null, null,
                        null,
                        null, null),
                new FieldDef(ID_ForeignKeyId,
                        FLD_ForeignKeyId,
                        "=hqdata.fk_id",
                        "",
                        "",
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
                        null,
                        null,
                        null,
                        null, null,
                        null,
                        null, null),
                new FieldDef(ID_Value,
                        FLD_Value,
                        "=hqdata.value",
                        "",
                        "",
                        4006,
                        FieldAccess.ReadOnly,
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
                        null,
                        null,
                        null,
                        null, null,
                        null,
                        null, null)          		

        };

    /**
     * The three search getters return these objects directly: zero-length arrays and a null
     * display field.
     */
    private static String[] searchIndices = new String [0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String [0];

    /**
     * This map must stay below fieldDefs, because static initializers run top to bottom. Declared
     * earlier, it would be computed while fieldDefs is still null.
     */
    private static final Map<String, Integer> fieldIdsByName =
            StaticBusinessObjectDef.fieldIndexByName(fieldDefs);

    /**
     * It is built from the same array as fieldIdsByName. None of the FieldDefs here passes an
     * integration string in its final argument.
     */
    private static final Map<String, Integer> fieldIdsByKey =
            StaticBusinessObjectDef.fieldIndexByIntegrationName(fieldDefs);

    /**
     * This is the only instance, because the constructor is private. It is declared after both
     * maps so that the constructor passes them to super already built; moved above them, it would
     * pass nulls.
     */
    public final static HQDataDef HQDATA_DEF =
            new HQDataDef();

// Private Constructor

    private HQDataDef()
    {
        // Arguments are positional and must follow the superclass order shown in the trailing
        // comments. The two -1 values give auditFieldId and childFieldId, and the three false
        // flags set useADG, thinSchema and hasCRUDTriggers.
        super(HQDATA_BO_NAME,                             // baseName
        		HQDATA_SERVER_BO_NAME,                             // serverName
        		HQDATA_INTEGRATION_BO_NAME,		// IntegrationName
        		tableName,                             // tableName
        		schemaName,                             // schemaName
                false,                             // useADG
                false,                             // thinSchema
                primaryKeyIds,                          // primaryKeyIds
                secondaryKeyIds,                        // secondaryKeyIds
                -1,                          // auditFieldId
                -1,      	                          // childFieldId
                fieldDefs,                             // fieldDefs
                fieldIdsByName,                         // fieldIdsByName
        		fieldIdsByKey,						   // fieldIdsByKey
                joinedObjectDefs,                           // joinedObjectDefs
                nameFieldNames,  // fields used to build NameValue attributes
                defaultSortField, // default sort field used for lists
                false);  // hasCRUDTriggers
    }

    /**
     * Customized toString implementation that includes the corresponding
     * baseName.
     */
    @Override
    public String toString()
    {
        // Reads the static name constant, so the text does not depend on any state the superclass
        // holds.
        return "BusinessObjectDef[" + HQDATA_BO_NAME + "]";
    }

    // Generic Custom Finder implementation

    @Override
    public boolean canCreate()
    {
        // Always false, so this definition reports that new HQData records cannot be created
        // through it.
        return false;
    }


    /**
     * No copy is made, so every caller receives the same shared array instance.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
