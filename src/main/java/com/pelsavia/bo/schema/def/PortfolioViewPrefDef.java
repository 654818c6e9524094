/*
 * Defines the PortfolioViewPref business object as a single fixed schema description of a stored
 * view's settings. Four fields map to columns of the viewpref alias. A read-only synonym field
 * lists the names of the remaining twenty-nine, and each of those twenty-nine uses the text
 * PortfolioViewId as its expression instead of a column, with several carrying a preset string in
 * their eighth argument. A join to User goes through the UserId field. As in the other schema
 * classes, a static block fills the field array in ID order, name maps are derived from it, and
 * the private constructor passes everything to StaticBusinessObjectDef and adds a unique
 * constraint on the key field.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.ArrayList;
import java.util.Map;

public class PortfolioViewPrefDef extends StaticBusinessObjectDef
{
    /**
     * The plain name and the server name are both PortfolioViewPref. The integration name is an
     * empty string, unlike Phase, which has WBSCategory.
     */
    public static final String PORTFOLIOVIEWPREF_BO_NAME
        = "PortfolioViewPref";

    public static final String PORTFOLIOVIEWPREF_INTEGRATION_BO_NAME
        = "";
    public static final String PORTFOLIOVIEWPREF_SERVER_BO_NAME
        = "PortfolioViewPref";

    /**
     * Used both in the column expressions, such as "=viewpref.view_pref_id", and on the left side
     * of the User join condition.
     */
    private static final String tableAlias
        = "viewpref";

    private static final String databaseName
        = "PMDB";

    /**
     * Each ID equals the position of its FieldDef in fieldDefs65, because the static block adds
     * fields 0 through 33 in that order. The key array, the join and the unique constraint refer
     * to fields by these positions, and AllFieldsSynonym lists fields 5 through 33 by name in this
     * same order.
     */
    public static final int ID_PortfolioViewId = 0;
    public static final String FLD_PortfolioViewId = "PortfolioViewId";
    public static final int ID_PortfolioViewName = 1;
    public static final String FLD_PortfolioViewName = "PortfolioViewName";
    public static final int ID_PortfolioViewType = 2;
    public static final String FLD_PortfolioViewType = "PortfolioViewType";
    public static final int ID_UserId = 3;
    public static final String FLD_UserId = "UserId";
    /**
     * Fields 0 to 3 are bound to table columns, field 4 is the synonym, and fields 5 to 33 are the
     * settings it names.
     */
    public static final int ID_AllFieldsSynonym = 4;
    public static final String FLD_AllFieldsSynonym = "AllFieldsSynonym";
    /**
     * From here down to WaterlineSortOrder2, every field is built with the expression
     * "PortfolioViewId" rather than an "=" column reference.
     */
    public static final int ID_ViewType = 5;
    public static final String FLD_ViewType = "ViewType";
    public static final int ID_PieData = 6;
    public static final String FLD_PieData = "PieData";
    public static final int ID_XAxisData = 7;
    public static final String FLD_XAxisData = "XAxisData";
    public static final int ID_YAxisData = 8;
    public static final String FLD_YAxisData = "YAxisData";
    public static final int ID_GroupBy = 9;
    public static final String FLD_GroupBy = "GroupBy";
    public static final int ID_BubbleSize = 10;
    public static final String FLD_BubbleSize = "BubbleSize";
    public static final int ID_ColorTheme = 11;
    public static final String FLD_ColorTheme = "ColorTheme";
    public static final int ID_Show3D = 12;
    public static final String FLD_Show3D = "Show3D";
    public static final int ID_ShowEmptyAssignments = 13;
    public static final String FLD_ShowEmptyAssignments = "ShowEmptyAssignments";
    public static final int ID_ShowPieData = 14;
    public static final String FLD_ShowPieData = "ShowPieData";
    public static final int ID_ShowGroupBy = 15;
    public static final String FLD_ShowGroupBy = "ShowGroupBy";
    public static final int ID_ShowPercentage = 16;
    public static final String FLD_ShowPercentage = "ShowPercentage";
    public static final int ID_ShowHorizontalGridlines = 17;
    public static final String FLD_ShowHorizontalGridlines = "ShowHorizontalGridlines";
    public static final int ID_ShowVerticalGridlines = 18;
    public static final String FLD_ShowVerticalGridlines = "ShowVerticalGridlines";
    /**
     * The column fields are among those that supply a string in the eighth constructor argument.
     * ColumnData passes "ResourceId;StartDate;FinishDate", ColumnSortBy passes "Name" and
     * ColumnSortOrder passes "SO_ASC", while ColumnGroupBy passes null.
     */
    public static final int ID_ColumnData = 19;
    public static final String FLD_ColumnData = "ColumnData";
    public static final int ID_ColumnSortBy = 20;
    public static final String FLD_ColumnSortBy = "ColumnSortBy";
    public static final int ID_ColumnSortOrder = 21;
    public static final String FLD_ColumnSortOrder = "ColumnSortOrder";
    public static final int ID_ColumnGroupBy = 22;
    public static final String FLD_ColumnGroupBy = "ColumnGroupBy";
    public static final int ID_ShowProjectRequests = 23;
    public static final String FLD_ShowProjectRequests = "ShowProjectRequests";
    public static final int ID_ShowTitleBand = 24;
    public static final String FLD_ShowTitleBand = "ShowTitleBand";
    public static final int ID_ShowRollupBand = 25;
    public static final String FLD_ShowRollupBand = "ShowRollupBand";
    /**
     * Of the waterline fields, WaterlineEnabled, WaterlineFilterType, WaterlineSortBy1,
     * WaterlineSortOrder1 and WaterlineSortOrder2 carry an eighth-argument string.
     * WaterlineFilterParam, WaterlineFilterValue and WaterlineSortBy2 pass null.
     */
    public static final int ID_WaterlineEnabled = 26;
    public static final String FLD_WaterlineEnabled = "WaterlineEnabled";
    public static final int ID_WaterlineFilterParam = 27;
    public static final String FLD_WaterlineFilterParam = "WaterlineFilterParam";
    public static final int ID_WaterlineFilterType = 28;
    public static final String FLD_WaterlineFilterType = "WaterlineFilterType";
    public static final int ID_WaterlineFilterValue = 29;
    public static final String FLD_WaterlineFilterValue = "WaterlineFilterValue";
    public static final int ID_WaterlineSortBy1 = 30;
    public static final String FLD_WaterlineSortBy1 = "WaterlineSortBy1";
    public static final int ID_WaterlineSortOrder1 = 31;
    public static final String FLD_WaterlineSortOrder1 = "WaterlineSortOrder1";
    public static final int ID_WaterlineSortBy2 = 32;
    public static final String FLD_WaterlineSortBy2 = "WaterlineSortBy2";
    public static final int ID_WaterlineSortOrder2 = 33;
    public static final String FLD_WaterlineSortOrder2 = "WaterlineSortOrder2";
    
    /**
     * PortfolioViewId, at position 0, is the sole key field, and it is also the field the unique
     * constraint covers.
     */
    private static final int[] keyFieldIndexes
        = { ID_PortfolioViewId };

    private static final int[] secondaryKeyFieldIndexes
        = { };

    /**
     * Looked up by field name, so the name must match FLD_PortfolioViewName exactly.
     */
    private static final String[] nameFieldNames
        = { FLD_PortfolioViewName };

    private static final String defaultSortField
        = null;

    /**
     * The one join links to User through the condition "viewpref.user_id*=users.user_id", built
     * from tableAlias. It uses this object's UserId field, index 3, and DeleteMethod.Nothing. The
     * index 1 in the second array belongs to the User definition and is passed through unchanged.
     */
    private static final JoinedObjectDef[] joinedObjectDefs
        = {
            new JoinedObjectDef(
                "User",
                tableAlias + ".user_id*=users.user_id",
                PORTFOLIOVIEWPREF_BO_NAME,
                new int[] { ID_UserId },
                "User",
                new int[] { 1 },
                DeleteMethod.Nothing,
                false)
        };
        
    /**
     * Assigned once, at the end of the next static block. Both name maps are computed from it
     * afterwards, so that block must stay above theirs.
     */
    private static final FieldDef[] fieldDefs65;
    static
    {
        // Fields are gathered in a list and copied into an array at the end, so the order of the
        // add calls fixes each field's index.
        ArrayList<FieldDef> tmp = new ArrayList<FieldDef>();
        
        FieldDef fd = null;

        // Every field in this class passes null as its last argument, where PhaseDef passes a tag
        // string. Only fields 0 to 2 pass true as the third boolean.
        fd = new FieldDef(
            ID_PortfolioViewId,
            FLD_PortfolioViewId,
            "=" + tableAlias + ".view_pref_id",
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
            null);
        tmp.add(fd);


        // The field named by nameFieldNames, bound to the view_pref_name column.
        fd = new FieldDef(
            ID_PortfolioViewName,
            FLD_PortfolioViewName,
            "=" + tableAlias + ".view_pref_name",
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
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // Bound to the view_pref_type column. It is a separate field from ViewType at index 5,
        // which has no column of its own.
        fd = new FieldDef(
            ID_PortfolioViewType,
            FLD_PortfolioViewType,
            "=" + tableAlias + ".view_pref_type",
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
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The join above reads this field through index 3, so moving it breaks the User link.
        fd = new FieldDef(
            ID_UserId,
            FLD_UserId,
            "=" + tableAlias + ".user_id",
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
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The expression is a comma-separated list of the FLD_ names of fields 5 through 33, in ID
        // order, twenty-nine names in all. A setting field added later is not covered unless its
        // name is appended here. This is the only field that is ReadOnly, passes 1111 as its first
        // number and passes true as its second boolean.
        fd = new FieldDef(
            ID_AllFieldsSynonym,
            FLD_AllFieldsSynonym,
            "ViewType,PieData,XAxisData,YAxisData,GroupBy,BubbleSize,ColorTheme,Show3D,ShowEmptyAssignments,ShowPieData,ShowGroupBy,ShowPercentage,ShowHorizontalGridlines,ShowVerticalGridlines,ColumnData,ColumnSortBy,ColumnSortOrder,ColumnGroupBy,ShowProjectRequests,ShowTitleBand,ShowRollupBand,WaterlineEnabled,WaterlineFilterParam,WaterlineFilterType,WaterlineFilterValue,WaterlineSortBy1,WaterlineSortOrder1,WaterlineSortBy2,WaterlineSortOrder2",
            "",
            "",
1111,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false,
            true,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // This is the first of the twenty-nine setting fields. None of them has a column
        // expression, and each has its name listed in AllFieldsSynonym.
        fd = new FieldDef(
            ID_ViewType,
            FLD_ViewType,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // PieData, XAxisData, YAxisData, GroupBy and BubbleSize repeat the same arguments as
        // ViewType, differing only in ID and name.
        fd = new FieldDef(
            ID_PieData,
            FLD_PieData,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_XAxisData,
            FLD_XAxisData,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_YAxisData,
            FLD_YAxisData,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_GroupBy,
            FLD_GroupBy,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_BubbleSize,
            FLD_BubbleSize,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ColorTheme,
            FLD_ColorTheme,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The Show flags from here to ShowVerticalGridlines pass null in the eighth argument. The
        // later flags pass the strings "true" or "false" there, not Java booleans.
        fd = new FieldDef(
            ID_Show3D,
            FLD_Show3D,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowEmptyAssignments,
            FLD_ShowEmptyAssignments,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowPieData,
            FLD_ShowPieData,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowGroupBy,
            FLD_ShowGroupBy,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowPercentage,
            FLD_ShowPercentage,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowHorizontalGridlines,
            FLD_ShowHorizontalGridlines,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowVerticalGridlines,
            FLD_ShowVerticalGridlines,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // This is the first setting field with a non-null eighth argument: three names separated
        // by semicolons.
        fd = new FieldDef(
            ID_ColumnData,
            FLD_ColumnData,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "ResourceId;StartDate;FinishDate",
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
            null);
        tmp.add(fd);


        // The value "Name" here is also used by WaterlineSortBy1.
        fd = new FieldDef(
            ID_ColumnSortBy,
            FLD_ColumnSortBy,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "Name",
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
            null);
        tmp.add(fd);


        // The value "SO_ASC" here is also used by WaterlineSortOrder1 and WaterlineSortOrder2.
        fd = new FieldDef(
            ID_ColumnSortOrder,
            FLD_ColumnSortOrder,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "SO_ASC",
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
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ColumnGroupBy,
            FLD_ColumnGroupBy,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // Passes the string "false", whereas ShowTitleBand and ShowRollupBand below pass "true".
        fd = new FieldDef(
            ID_ShowProjectRequests,
            FLD_ShowProjectRequests,
            "PortfolioViewId",
            "",
            "",
4010,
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
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowTitleBand,
            FLD_ShowTitleBand,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "true",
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
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_ShowRollupBand,
            FLD_ShowRollupBand,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "true",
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
            null);
        tmp.add(fd);


        // Passes the string "false" in the eighth argument, like ShowProjectRequests.
        fd = new FieldDef(
            ID_WaterlineEnabled,
            FLD_WaterlineEnabled,
            "PortfolioViewId",
            "",
            "",
4010,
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
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_WaterlineFilterParam,
            FLD_WaterlineFilterParam,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The only field that passes "lessThan" in the eighth argument. The param and value fields
        // around it pass null.
        fd = new FieldDef(
            ID_WaterlineFilterType,
            FLD_WaterlineFilterType,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "lessThan",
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
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_WaterlineFilterValue,
            FLD_WaterlineFilterValue,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The first sort pair passes "Name" and "SO_ASC". The second pair passes only "SO_ASC",
        // because WaterlineSortBy2 passes null.
        fd = new FieldDef(
            ID_WaterlineSortBy1,
            FLD_WaterlineSortBy1,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "Name",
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
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_WaterlineSortOrder1,
            FLD_WaterlineSortOrder1,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "SO_ASC",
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
            null);
        tmp.add(fd);


        fd = new FieldDef(
            ID_WaterlineSortBy2,
            FLD_WaterlineSortBy2,
            "PortfolioViewId",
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
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null);
        tmp.add(fd);


        // The last field added, at index 33, which keeps the array at thirty-four entries and
        // matches the final name in the AllFieldsSynonym list.
        fd = new FieldDef(
            ID_WaterlineSortOrder2,
            FLD_WaterlineSortOrder2,
            "PortfolioViewId",
            "",
            "",
4010,
            FieldAccess.None,
            "SO_ASC",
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
            null);
        tmp.add(fd);


        // A sized-zero array lets toArray allocate an array of exactly thirty-four elements.
        fieldDefs65 = tmp.toArray(new FieldDef[0]);
    }

    /**
     * Kept empty, with searchDisplayField null and searchStoredFields empty, so the search getters
     * return these fixed values.
     */
    private static String[] searchIndices
        = {  };

    private static String searchDisplayField
        = null;

    private static String[] searchStoredFields
        = {};
    
    /**
     * Built by an inherited static helper from fieldDefs65. It relies on that array being filled
     * by the block above.
     */
    private static final Map<String, Integer> fieldIndexesByName;
    static
    {
        fieldIndexesByName = fieldIndexByName(fieldDefs65);
    }
    /**
     * This block and the one before it must stay ahead of the PORTFOLIOVIEWPREF_DEF declaration,
     * since static fields initialize in textual order and the constructor reads both maps.
     */
    private static final Map<String, Integer> fieldIndexesByAltName;
    static
    {
        fieldIndexesByAltName = fieldIndexByIntegrationName(fieldDefs65);
    }

    /** Singleton instance. */
    public static final PortfolioViewPrefDef PORTFOLIOVIEWPREF_DEF
        = new PortfolioViewPrefDef();

    
    /**
     * Private, so PORTFOLIOVIEWPREF_DEF is the only instance. Unlike PhaseDef, it sets no sequence
     * number and does not override isGlobal.
     */
    private PortfolioViewPrefDef()
    {
        super(
            PORTFOLIOVIEWPREF_BO_NAME,
            PORTFOLIOVIEWPREF_SERVER_BO_NAME,
            PORTFOLIOVIEWPREF_INTEGRATION_BO_NAME,
            tableAlias,
            databaseName,
            false,
            false,
            keyFieldIndexes,
            secondaryKeyFieldIndexes,
            -1,
            -1,
            fieldDefs65,
            fieldIndexesByName,
            fieldIndexesByAltName,
            joinedObjectDefs,
            nameFieldNames,
            defaultSortField,
            false
            );
        // The index 0 is ID_PortfolioViewId, so the constraint covers the key field alone. This
        // has to follow super(...) because it passes this.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this, new int[] { 0 }, "null")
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
        // For example, this yields "BusinessObjectDef[PortfolioViewPref]".
        return "BusinessObjectDef[" + PORTFOLIOVIEWPREF_BO_NAME + "]";
    }

    /**
     * Returns true, whereas PhaseDef returns false.
     */
    public boolean canCreate() { return true;  }

    /**
     * Returns the same empty array on every call, just as getSearchStoredFields does.
     * getSearchDisplayField always returns null.
     */
    public String[] getSearchIndices(){ return searchIndices;   }
    public String getSearchDisplayField(){ return searchDisplayField;   }
    public String[] getSearchStoredFields(){ return searchStoredFields; }

}
