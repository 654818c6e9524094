/*
 * Describes a business object over table riskx in database PMDB with eleven fields, each mapped to
 * a column, and a single-field primary key, RiskId. The field definitions and the name maps
 * derived from them are built as static fields. They are then passed to StaticBusinessObjectDef by
 * the one instance created at the end of the class. getInstance returns that instance; canCreate
 * reports false, and the search accessors return an empty index list, a null display field and an
 * empty stored-field list.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxRiskDef extends StaticBusinessObjectDef
{
    public static final String PXRISK_BO_NAME =
		                            "PxRisk";
    public static final String PXRISK_INTEGRATION_BO_NAME =
		                            "";
    public static final String PXRISK_SERVER_BO_NAME =
		                            "PxRisk";

    private static final String tableName = "riskx";
    private static final String dbName = "PMDB";
    private static final String auditTableName = null;
    private static final String historyTableName = null;
    
    /**
     * IDs 0 through 10 follow the order of the entries in fieldDefs, so a new field appended at
     * the end would take ID 11.
     */
    public static final int ID_RiskId = 0;
    public static final String FLD_RiskId = "RiskId";
    public static final int ID_ScoreColor = 1;
    public static final String FLD_ScoreColor = "ScoreColor";
    public static final int ID_Score = 2;
    public static final String FLD_Score = "Score";
    public static final int ID_ScoreText = 3;
    public static final String FLD_ScoreText = "ScoreText";
    public static final int ID_RiskExposure = 4;
    public static final String FLD_RiskExposure = "RiskExposure";
    public static final int ID_IdentifiedShortName = 5;
    public static final String FLD_IdentifiedShortName = "IdentifiedShortName";
    public static final int ID_IdentifiedName = 6;
    public static final String FLD_IdentifiedName = "IdentifiedName";
    public static final int ID_StartDate = 7;
    public static final String FLD_StartDate = "StartDate";
    public static final int ID_FinishDate = 8;
    public static final String FLD_FinishDate = "FinishDate";
    public static final int ID_CreateDate = 9;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 10;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * Only field ID 0, RiskId, makes up the key; the value is a literal, so renumbering ID_RiskId
     * would not change it.
     */
    private static final int[] primaryKeyIds = new int[] {
        0};

    private static final int[] altKeyIds = new int[] {
    };

    private static final String[] keyFieldNames = null;

    private static final String aliasName = null;

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
    };

    /**
     * Each FieldDef binds a name to an '='-prefixed riskx column. The third-to-last and
     * second-to-last entries, StartDate and FinishDate, read ExposureStartDate and
     * ExposureFinishDate. The short and full identified names come from IdentifiedByResourceId and
     * IdentifiedByResourceName. Only CreateDate and LastUpdateDate are ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_RiskId, FLD_RiskId, "=riskx.risk_id", 0x0fa6, FieldAccess.None, false, false, null, null), // RiskId

        new FieldDef(ID_ScoreColor, FLD_ScoreColor, "=riskx.scorecolor", 0x0faa, FieldAccess.None, false, false, null, null), // ScoreColor

        new FieldDef(ID_Score, FLD_Score, "=riskx.score", 0x0fa7, FieldAccess.None, false, false, null, null), // Score

        new FieldDef(ID_ScoreText, FLD_ScoreText, "=riskx.scoretext", 0x0faa, FieldAccess.None, false, false, null, null), // ScoreText

        new FieldDef(ID_RiskExposure, FLD_RiskExposure, "=riskx.Exposure", 0x0fa2, FieldAccess.None, false, false, null, null), // RiskExposure

        new FieldDef(ID_IdentifiedShortName, FLD_IdentifiedShortName, "=riskx.IdentifiedByResourceId", 0x0faa, FieldAccess.None, false, false, null, null), // IdentifiedShortName

        new FieldDef(ID_IdentifiedName, FLD_IdentifiedName, "=riskx.IdentifiedByResourceName", 0x0faa, FieldAccess.None, false, false, null, null), // IdentifiedName

        new FieldDef(ID_StartDate, FLD_StartDate, "=riskx.ExposureStartDate", 0x0faf, FieldAccess.None, false, false, null, null), // StartDate

        new FieldDef(ID_FinishDate, FLD_FinishDate, "=riskx.ExposureFinishDate", 0x0fb0, FieldAccess.None, false, false, null, null), // FinishDate

        new FieldDef(ID_CreateDate, FLD_CreateDate, "=riskx.create_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // CreateDate

        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=riskx.update_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // LastUpdateDate
        };

    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };


    /**
     * Evaluated in static initialization from fieldDefs, which is already assigned because it is
     * declared above.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    /**
     * Derived from the same fieldDefs array as fieldIdsByName, so the two maps describe the same
     * eleven fields.
     */
    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static PxRiskDef getInstance()
    {
        return PXRISK_DEF;
    }

    private PxRiskDef()
    {
        // The arrays and maps passed here are non-null only because PXRISK_DEF is declared after
        // them.
        super(PXRISK_BO_NAME, PXRISK_SERVER_BO_NAME, PXRISK_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjectDefs, keyFieldNames, aliasName, false, historyTableName, auditTableName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[PxRisk]";
    }

    @Override
    public boolean canCreate()
    {
        return false;
    }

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

    /**
     * Must stay below every other static field, because Java runs static initializers in textual
     * order and an earlier instance would see null fieldDefs, key arrays and maps.
     */
    public static final PxRiskDef PXRISK_DEF =
        new PxRiskDef();
}
