/*
 * Defines the Phase business object as a single fixed schema description with seven fields. A
 * static block builds the field array in ID order, with each field bound to an expression on the
 * phase table alias and given a tag string. Two name-to-index maps are then derived from that
 * array. The private constructor hands all of this to StaticBusinessObjectDef, then attaches a
 * sequence number on SequenceNumber and a unique constraint on WBSCategoryName. Java runs static
 * initializers in textual order, so the array and maps are filled before the PHASE_DEF singleton
 * is constructed.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.ArrayList;
import java.util.Map;

public class PhaseDef extends StaticBusinessObjectDef
{
    /**
     * The plain name and the server name are both Phase. Only the integration name differs,
     * reading WBSCategory, and all three are passed to the superclass separately.
     */
    public static final String PHASE_BO_NAME
        = "Phase";

    public static final String PHASE_INTEGRATION_BO_NAME
        = "WBSCategory";
    public static final String PHASE_SERVER_BO_NAME
        = "Phase";

    /**
     * Prefixed to every column expression below: the key field's expression becomes
     * "=phase.phase_id", and renaming this alias renames all seven expressions at once.
     */
    private static final String tableAlias
        = "phase";

    private static final String databaseName
        = "PMDB";

    /**
     * Each ID equals the position of its FieldDef in fieldDefs64, because the static block adds
     * the fields in ascending ID order. The key indexes, the sequence number and the unique
     * constraint all refer to fields by these positions, so reordering the block or renumbering an
     * ID moves what they point at.
     */
    public static final int ID_PhaseId = 0;
    public static final String FLD_PhaseId = "PhaseId";
    public static final int ID_WBSCategoryName = 1;
    public static final String FLD_WBSCategoryName = "WBSCategoryName";
    public static final int ID_SequenceNumber = 2;
    public static final String FLD_SequenceNumber = "SequenceNumber";
    public static final int ID_CreateDate = 3;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 4;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 5;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 6;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * PhaseId, at position 0, is the sole key field. The secondary key list below is empty.
     */
    private static final int[] keyFieldIndexes
        = { ID_PhaseId };

    private static final int[] secondaryKeyFieldIndexes
        = { };

    /**
     * Referenced by field name rather than by index, unlike the key arrays. The name must
     * therefore match FLD_WBSCategoryName exactly.
     */
    private static final String[] nameFieldNames
        = { FLD_WBSCategoryName };

    private static final String defaultSortField
        = null;

    /**
     * Phase declares no joins to other business objects.
     */
    private static final JoinedObjectDef[] joinedObjectDefs
        = {};
        
    /**
     * Assigned once, at the end of the static block that follows. It must be complete before
     * fieldIndexesByName and fieldIndexesByAltName are computed from it further down.
     */
    private static final FieldDef[] fieldDefs64;
    static
    {
        // Fields are collected in a list and copied into an array only at the end, so the order of
        // the add calls fixes each field's position.
        ArrayList<FieldDef> tmp = new ArrayList<FieldDef>();
        
        FieldDef fd = null;

        // The last argument is a tag string of '|'-separated entries, each a key and a value split
        // by a comma. Its name entry reads ObjectId here, although the field constant is PhaseId.
        fd = new FieldDef(
            ID_PhaseId,
            FLD_PhaseId,
            "=" + tableAlias + ".phase_id",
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
            true,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "filterable,true|orderable,true|name,ObjectId");
        tmp.add(fd);


        // The only field here that passes a number, parsed from the text "100", and the only one
        // whose tags carry notEmpty,true. Its name tag reads Name, while the field constant is
        // WBSCategoryName.
        fd = new FieldDef(
            ID_WBSCategoryName,
            FLD_WBSCategoryName,
            "=" + tableAlias + ".phase_name",
            "",
            "",
4010,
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
            true,
            false,
            null,
            null,
            null,
            null,
            FieldDef.parseNumber("100"),
            null,
            null,
            "filterable,true|orderable,true|name,Name|notEmpty,true");
        tmp.add(fd);


        // This field is the one the constructor passes to SequenceNumberDef through its index 2.
        fd = new FieldDef(
            ID_SequenceNumber,
            FLD_SequenceNumber,
            "=" + tableAlias + ".seq_num",
            "",
            "",
4007,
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
            true,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "filterable,true|orderable,true|name,SequenceNumber");
        tmp.add(fd);


        // The four audit fields from here on share a pattern. Each is FieldAccess.ReadOnly,
        // repeats access,ReadOnly in its tag string, and passes false as its third boolean, where
        // the first three fields pass true.
        fd = new FieldDef(
            ID_CreateDate,
            FLD_CreateDate,
            "=" + tableAlias + ".create_date",
            "",
            "",
4001,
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
            null,
            null,
            null,
            null,
            "name,CreateDate|filterable,true|orderable,true|access,ReadOnly");
        tmp.add(fd);


        fd = new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate,
            "=" + tableAlias + ".update_date",
            "",
            "",
4001,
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
            null,
            null,
            null,
            null,
            "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly");
        tmp.add(fd);


        // The two user fields pass the same first number as WBSCategoryName, while the two date
        // fields pass a different one.
        fd = new FieldDef(
            ID_CreateUser,
            FLD_CreateUser,
            "=" + tableAlias + ".create_user",
            "",
            "",
4010,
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
            null,
            null,
            null,
            null,
            "name,CreateUser|filterable,true|orderable,true|access,ReadOnly");
        tmp.add(fd);


        fd = new FieldDef(
            ID_LastUpdateUser,
            FLD_LastUpdateUser,
            "=" + tableAlias + ".update_user",
            "",
            "",
4010,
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
            null,
            null,
            null,
            null,
            "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly");
        tmp.add(fd);


        // Converting to a sized-zero array lets toArray allocate an array of exactly seven
        // elements.
        fieldDefs64 = tmp.toArray(new FieldDef[0]);
    }

    /**
     * Kept empty, with searchDisplayField null and searchStoredFields empty, so the search getters
     * at the end return these fixed values.
     */
    private static String[] searchIndices
        = {  };

    private static String searchDisplayField
        = null;

    private static String[] searchStoredFields
        = {};
    
    /**
     * Computed by an inherited static helper from fieldDefs64. It works only because this block
     * comes after the one that fills that array.
     */
    private static final Map<String, Integer> fieldIndexesByName;
    static
    {
        fieldIndexesByName = fieldIndexByName(fieldDefs64);
    }
    /**
     * Same ordering rule: this block and the name map above must stay ahead of the PHASE_DEF
     * declaration, or the constructor would pass null maps to the superclass.
     */
    private static final Map<String, Integer> fieldIndexesByAltName;
    static
    {
        fieldIndexesByAltName = fieldIndexByIntegrationName(fieldDefs64);
    }

    /** Singleton instance. */
    public static final PhaseDef PHASE_DEF
        = new PhaseDef();

    /**
     * Overridden to return true unconditionally for Phase.
     */
    public boolean isGlobal(){  return true;    }
    
    /**
     * Private, so PHASE_DEF is the only instance.
     */
    private PhaseDef()
    {
        super(
            PHASE_BO_NAME,
            PHASE_SERVER_BO_NAME,
            PHASE_INTEGRATION_BO_NAME,
            tableAlias,
            databaseName,
            false,
            false,
            keyFieldIndexes,
            secondaryKeyFieldIndexes,
            -1,
            -1,
            fieldDefs64,
            fieldIndexesByName,
            fieldIndexesByAltName,
            joinedObjectDefs,
            nameFieldNames,
            defaultSortField,
            false
            );
        // Must run after super(...), because it passes this. The index 2 is ID_SequenceNumber.
        sequenceNumber = new SequenceNumberDef(
                this, 
                new int[] { 2 });
        // The index 1 is ID_WBSCategoryName, so the constraint covers the phase name field alone.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { 1 }, "null")
        };
    }
    
    /**
     * Return a compact, human-readable <code>String</code> representation
     * of this <code>BusinessObjectDef</code>.
     * @return  a <code>String</code> representation of this
     *      <code>BusinessObjectDef</code>
     */
    public String toString()
    {
        // For example, this yields "BusinessObjectDef[Phase]".
        return "BusinessObjectDef[" + PHASE_BO_NAME + "]";
    }

    /**
     * Returns false, unlike PortfolioViewPrefDef, which returns true.
     */
    public boolean canCreate() { return false;  }

    public String[] getSearchIndices(){ return searchIndices;   }
    public String getSearchDisplayField(){ return searchDisplayField;   }
    public String[] getSearchStoredFields(){ return searchStoredFields; }

}
