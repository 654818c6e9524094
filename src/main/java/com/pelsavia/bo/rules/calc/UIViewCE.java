package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.fieldcalc.UIViewFieldCalc;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calculate Engine for the UIView class.
 */
public class UIViewCE extends AbstractViewPrefCE {
    /**
     * Filled by the instance initializer, so each engine instance holds its own array.
     */
    public final String[] GROUP_CALC_FIELDS;

    public static final String VIEW_PREF_NAMESPACE = "UIView.";
    /**
     * Setting name giving the default view, e.g. "UIView.DefaultViewId".
     */
    public static final String UIVIEW_DEFAULT = VIEW_PREF_NAMESPACE + "DefaultViewId";
    public static final String UIVIEW_VIEWTYPE = "VT_UIVIEW";
    /**
     * Preference key linking a copied view back to its source view.
     */
    public static final String UIVIEW_ORIGUIVIEWID = VIEW_PREF_NAMESPACE + "OrigUIViewId";
    {
        GROUP_CALC_FIELDS = UIViewDef.UIVIEW_DEF.getDirectDependentFields(UIViewDef.FLD_GroupCalc);
    }

    /**
     * Constructor
     *
     * @param engine The engine
     */
    public UIViewCE(LDBEngine engine) {
        super(engine, UIViewDef.UIVIEW_DEF);
    }

    /** {@inheritDoc} */
    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException,
            PhoenixException, SQLException {
        UIViewFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }


    /**
     * Load the list of dashboard Ids for the views
     * @param prs the row set containing the UIViews
     * @param fieldColMap the map of fields to column
     * @throws SQLException if the query fails
     * @throws PrmRowSetException if the field can't be set
     * @throws PhoenixException on a persistence exception
     */
    public void calc_Dashboards(PrmRowSet prs,
            Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, IOException, PhoenixException {
        PrmRowSet rs = null;
        try {
            int colUIViewId = findColumnId(UIViewDef.FLD_UIViewId, fieldColMap);
            int colDashboardId = findColumnId(UIViewDef.FLD_Dashboards, fieldColMap);
            prs.beforeFirst();

            // One entry per distinct view id, each starting empty so every lookup in the result
            // loop succeeds.
            Map<Integer, List<String>> uiViewToDash = new HashMap<Integer, List<String>>();
            while (prs.next()) {
                uiViewToDash.put(prs.getInt(colUIViewId), new ArrayList<String>());
            }

            // An empty row set returns before any query is built, since an OR clause over no keys
            // has nothing to match.
            if (uiViewToDash.isEmpty()) {
                return;
            }

            Set<Integer> uiViewIds = uiViewToDash.keySet();
            int size = uiViewIds.size();
            if (size > 1) {
                // Only the single-view query orders by seq_num; with several views the dashboard
                // order follows whatever the database returns.
                String sql = "select dashboard_id, view_pref_id from vwprefdash where"
                    + SQLStatementUtil.getKeyORClause("view_pref_id", uiViewIds);
                rs = ldbEngine.executeSelect(sql);
            } else {
                Integer uiViewId = uiViewIds.iterator().next();
                PrmBindParam[] bindParam = { new PrmBindParam(Types.INTEGER, uiViewId) };
                String sql = "select dashboard_id, view_pref_id from vwprefdash where view_pref_id = ? order by seq_num ";
                rs = this.ldbEngine.executeSelect(sql, bindParam);
            }

            while (rs.next()) {
                Integer uiViewId = rs.getInt(2);
                List<String> dashboardId = uiViewToDash.get(uiViewId);
                dashboardId.add(String.valueOf(rs.getInt(1)));
            }

            rs.close();
            // Nulled after closing so the finally block does not close it again.
            rs = null;

            // Set the calculated field
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
            // Rows are located by view id, so each map entry writes back to its own row.
            keyColumn.setKeyColumn(colUIViewId);
            Iterator<Map.Entry<Integer, List<String>>> entries = uiViewToDash.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, List<String>> entry = entries.next();
                int row = keyColumn.findRowByKey(entry.getKey().intValue());
                prs.absolute(row);
                // A view with no dashboards is set to the CSV of an empty list, not left
                // unchanged.
                prs.updateObject(colDashboardId, StrUtil.collectionToCSV(entry.getValue()));
            }
        } finally {
            // Make sure the result set is closed.
            DbCloser.closeResultSet(rs);
        }
    }

    /**
     * Calculates the Users foreign key list assigned to a UIView
     * @param prs the row set containing the UIViews
     * @param fieldColMap the map of fields to column
     * @throws SQLException if the query fails
     * @throws PrmRowSetException if the field can't be set
     * @throws PhoenixException on a persistence exception
     */
    public void calc_Users(PrmRowSet prs,
            Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, IOException, PhoenixException {
        PrmRowSet rs = null;
        try {
            // Ordinal 0 is the view id and 7 the Users field.
            int colUIViewId = findColumnIdByFieldId(UIViewDef.ID_UIViewId, fieldColMap);
            int colUsers = findColumnIdByFieldId(UIViewDef.ID_Users, fieldColMap);
            prs.beforeFirst();

            Map<Integer, List<String>> uiViewToUsers = new HashMap<Integer, List<String>>();
            while (prs.next()) {
                uiViewToUsers.put(prs.getInt(colUIViewId), new ArrayList<String>());
            }

            if (uiViewToUsers.isEmpty()) {
                return;
            }

            Set<Integer> uiViewIds = uiViewToUsers.keySet();

            int size = uiViewIds.size();
            if (size > 1) {
                StringBuilder sql = new StringBuilder(250);
                sql.append("select user_id, ui_view_pref_id from users where ")
                    .append(SQLStatementUtil.getKeyORClause("ui_view_pref_id", uiViewIds));

                // Also include users whose assigned view has an OrigUIViewId preference pointing to one of these views.
                sql.append(" UNION select u.user_id, cast (v.view_pref_value As int ) from users u, vwprefdata v where u.ui_view_pref_id = v.view_pref_id ");
                sql.append(" and view_pref_key = '").append(UIVIEW_ORIGUIVIEWID).append("' ");
                sql.append(" and v.view_pref_id IN (select view_pref_id from vwprefdata where view_pref_key = '").append(UIVIEW_ORIGUIVIEWID);
                sql.append("' and ").append(SQLStatementUtil.getKeyORClause("view_pref_value", uiViewIds)).append(" )");


                rs = ldbEngine.executeSelect(sql.toString());

            } else {
                Integer uiViewId = uiViewIds.iterator().next();
                PrmBindParam[] bindParams = {
                    new PrmBindParam(Types.INTEGER, uiViewId),
                    new PrmBindParam(Types.VARCHAR, uiViewId.toString())
                };

                StringBuilder sql = new StringBuilder(250);
                sql.append("select user_id, ui_view_pref_id from users where ui_view_pref_id = ?");

                // The preference value is cast to int so it joins the map keys, which are
                // integers.
                sql.append(" UNION select u.user_id, cast ( v.view_pref_value As int ) from users u, vwprefdata v where u.ui_view_pref_id = v.view_pref_id ");
                sql.append(" and view_pref_key = '").append(UIVIEW_ORIGUIVIEWID).append("'");
                sql.append(" and v.view_pref_id IN (select view_pref_id from vwprefdata where view_pref_key = '").append(UIVIEW_ORIGUIVIEWID);
                sql.append("' and view_pref_value = ?)");

                rs = this.ldbEngine.executeSelect(sql.toString(), bindParams);
            }

            while (rs.next()) {
                Integer uiViewId = rs.getInt(2);
                // Every returned view id is a key in the map, since both union parts filter on
                // these ids.
                List<String> userIds = uiViewToUsers.get(uiViewId);
                userIds.add(String.valueOf(rs.getInt(1)));
            }

            rs.close();
            rs = null;

            // Set the calculated field
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prs);
            keyColumn.setKeyColumn(colUIViewId);

            Iterator<Map.Entry<Integer, List<String>>> entries = uiViewToUsers.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, List<String>> entry = entries.next();
                int row = keyColumn.findRowByKey(entry.getKey().intValue());
                prs.absolute(row);
                prs.updateObject(colUsers, StrUtil.collectionToCSV(entry.getValue()));
            }
        } finally {
            // Make sure the result set is closed.
            DbCloser.closeResultSet(rs);
        }
    }


    /**
     * Loads the group calc fields
     *
     * @param prs The row set containing the Object
     * @param fieldColMap the map of fields to column
     * @throws SQLException if the query fails
     * @throws PrmRowSetException if the field can't be set
     * @throws PhoenixException on a persistence exception
     * @throws IOException on a persistence exception
     */
    public void calc_GroupCalc(PrmRowSet prs,
            Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, IOException, PhoenixException {
        int viewPrefIdIndex = findColumnIdByFieldId(UIViewDef.ID_UIViewId, fieldColMap);
        loadViewPrefValues(prs, fieldColMap, viewPrefIdIndex);
    }

    /**
     * calculates the flag that indicates if this is the default UI view
     * @param prs The row set containing the Object
     * @param fieldColMap the map of fields to column
     * @throws SQLException if the query fails
     * @throws PrmRowSetException if the field can't be set
     * @throws PhoenixException on a persistence exception
     * @throws IOException on a persistence exception
     */
    public void calc_IsDefault(PrmRowSet prs,
            Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException, IOException, PhoenixException {

        final String columnName = UIViewDef.FLD_IsDefault;

        // May be null when no default is stored; then every view is marked "N".
        String defaultViewId = loadDefaultViewId();
        prs.beforeFirst();
        while (prs.next()) {
            String uiViewId = prs.getString(UIViewDef.FLD_UIViewId);
            String value = "N";
            // Compared as strings, so the stored setting must match the id text exactly.
            if (uiViewId.equals(defaultViewId)){
                value = "Y";
            }
            prs.updateString(columnName, value);
        }
    }


    /**
     * load the default view ID
     * @return the default
     * @throws PrmRowSetException if there's an issue loading the default
     * @throws PhoenixException on a persistence exception
     * @throws IOException on a persistence exception
     * @throws SQLException if there's a SQL error
     */
    private String loadDefaultViewId() throws PrmRowSetException, PhoenixException, IOException, SQLException {
        String defaultViewId = null;
        PrmBindParam[] bindParam = { new PrmBindParam(Types.VARCHAR, UIVIEW_VIEWTYPE),
                                     new PrmBindParam(Types.VARCHAR, UIVIEW_DEFAULT)};
        String sql = "SELECT setting_value FROM settings  WHERE namespace = ? and setting_name = ?";
        ResultSet rs = null;
        // The result set is closed before this method returns.
        try {
            rs = this.ldbEngine.executeSelect(sql, bindParam);
            if (rs.next()) {
                defaultViewId = rs.getString(1);
            }
        } finally {
            DbCloser.closeResultSet(rs);
        }
        return defaultViewId;
    }

    /** {@inheritDoc} */
    @Override
    protected void applyViewPrefValues(PrmRowSet prs,
            Map<String, String> columnValueMap) throws PrmRowSetException {
        String ns = VIEW_PREF_NAMESPACE;
        // Each GroupCalc-dependent field is filled from the "UIView." prefixed key.
        for (int i=0; i < this.GROUP_CALC_FIELDS.length; i++) {
            updateColumnFromMap(prs, columnValueMap, ns, GROUP_CALC_FIELDS[i]);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean isBlobField(String fieldName) {
        // strip out the namespace if it exists.
        int pos = fieldName.indexOf('.');
        // Only a dot after the first character counts, so "UIView.X" becomes "X" while ".X" is
        // left as it is.
        if (pos > 0) {
            fieldName = fieldName.substring(pos + 1);
        }
        return UIViewDef.FLD_ActivityNotEditableFields.equals(fieldName);
    }
}
