package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BODefaults;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.common.NotificationHelper;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.fieldcalc.UserFieldCalc;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.bo.schema.server.NotebookTopic;
import com.pelsavia.bo.schema.server.ProjectCodeType;
import com.pelsavia.bo.schema.server.ProjectPortfolio;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.ResourceCodeType;
import com.pelsavia.bo.schema.server.ResourcePortfolio;
import com.pelsavia.bo.schema.server.RolePortfolio;
import com.pelsavia.bo.schema.server.Roles;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UserCE extends CalculateEngineImpl {

    static {
        CalculateEngineImpl.initFieldDefs(UserDef.USER_DEF);
    }

    public UserCE(LDBEngine engine) {
        super(engine, UserDef.USER_DEF);
    }

    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {

        UserFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
    }

    @SuppressWarnings("unused")
    private final boolean unusedFlag = false;

    public void calc_PMSettings(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colPMSettings = findColumnIdByFieldId(UserDef.ID_PMSettings, fieldColMap);
        PRequestOptions prOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        if (prOptions == null || (prOptions.getOption(PRequestOptionItem.API) == null)) {

            prs.first();
            if (prs.getObject(UserDef.FLD_PMSettings) == null)
                loadPmAndWebSettingsFromDb(prs, fieldColMap);

            prs.first();
            parsePmSettingsBlob(prs, fieldColMap, colPMSettings);
        } else {
            if (!pmSettingsLoaded) loadUserDataTopics(prs, fieldColMap);
            prs.beforeFirst();
            while (prs.next()) {
                parsePmSettingsBlob(prs, fieldColMap, colPMSettings);
            }
        }
    }

    public void calc_PhoenixWebSettings(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {

        int colPWEBSettings = findColumnIdByFieldId(UserDef.ID_PhoenixWebSettings, fieldColMap);

        PRequestOptions prOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
        if (prOptions == null || (prOptions.getOption(PRequestOptionItem.API) == null)) {

            prs.first();
            if (prs.getObject(UserDef.FLD_PhoenixWebSettings) == null)
                loadPmAndWebSettingsFromDb(prs, fieldColMap);

            prs.first();
            parseWebSettingsBlob(prs, fieldColMap, colPWEBSettings);
        } else {
            if (!pwebSettingsLoaded) loadUserDataTopics(prs, fieldColMap);
            prs.beforeFirst();
            while (prs.next()) {
                parseWebSettingsBlob(prs, fieldColMap, colPWEBSettings);
            }
        }

        prs.first();
        if (prs.columnExists(UserDef.FLD_NotificationSettings)) {
            if (prs.getObject(UserDef.FLD_NotificationSettings) == null)
                loadNotificationSettings(prs, fieldColMap);
        }
    }

    public void calc_UserSet(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int userIdIndex = prs.findColumn(UserDef.FLD_UserId);
        Map<Integer, Map<String, String>> userIdToKeyValuesMap = new HashMap<Integer, Map<String, String>>();

        prs.beforeFirst();
        Integer userId;
        while (prs.next()) {
            userId = prs.getInt(userIdIndex);

            userIdToKeyValuesMap.put(userId, null);
        }

        if (userIdToKeyValuesMap.size() > 0) {
            Set<String> fields = getUserSetFieldNames(prs);

            if (fields.size() > 0) {
                String sql;

                List<PrmBindParam> bindParams = new ArrayList<PrmBindParam>();

                sql = buildUserSetSql(userIdToKeyValuesMap.keySet(), fields, bindParams);

                PrmRowSet resultSet = ldbEngine.executeSelect(sql, bindParams.toArray(new PrmBindParam[bindParams.size()]));

                while (resultSet.next()) {
                    userId = resultSet.getInt(1);
                    Map<String, String> keyValues = getOrCreateKeyValues(userIdToKeyValuesMap, userId);

                    String userSetKey = resultSet.getString(2);
                    String userSetValue = resultSet.getString(3);

                    putUserSetValue(keyValues, userSetKey, userSetValue);
                }

                resultSet.close();

                int userIdInt;
                Map<String, String> columnValueMap;
                prs.beforeFirst();
                while (prs.next()) {
                    userIdInt = prs.getInt(userIdIndex);

                    columnValueMap = userIdToKeyValuesMap.get(userIdInt);

                    applyColumnValues(prs, fields, columnValueMap);
                }
            }
        }
    }

    protected void applyColumnValues(PrmRowSet prs, Set<String> fields, Map<String, String> columnValueMap)
            throws PrmRowSetException, com.pelsavia.PhoenixException, SQLException {
        int colIndex;
        String value;
        for (String field : fields) {
            value = null;

            if (columnValueMap != null) value = columnValueMap.get(field);

            if (value != null) {
                int type;
                colIndex = prs.findColumn(field);
                type = prs.getMetaData().getColumnType(colIndex);

                if (type == Types.BOOLEAN) {

                    prs.updateBoolean(field, Boolean.parseBoolean(value));
                    continue;
                } else if (type == Types.VARCHAR) {

                    prs.updateString(prs.getColumnIndex(field), value);
                    continue;
                } else if (type == Types.INTEGER) {
                    prs.updateObject(prs.getColumnIndex(field), Integer.valueOf(value));
                    continue;
                }

                prs.updateString(field, value);
            } else {

                if (UserDef.USER_DEF.findField(field).isNotNull()) {
                    prs.updateString(field, (String) BODefaults.getDBDefaultValue(getBODef(), ldbEngine.getPTransaction().getBrand(), field));
                }
            }
        }
    }

    protected void putUserSetValue(Map<String, String> keyValues, String userSetKey, String userSetValue) {
        if (userSetValue == null) userSetValue = "";
        keyValues.put(userSetKey, userSetValue);
    }

    protected Map<String, String> getOrCreateKeyValues(Map<Integer, Map<String, String>> userIdToKeyValuesMap, Integer userId) {
        Map<String, String> keyValues;
        keyValues = userIdToKeyValuesMap.get(userId);

        if (keyValues == null) {
            keyValues = new HashMap<String, String>();
            userIdToKeyValuesMap.put(userId, keyValues);
        }
        return keyValues;
    }

    protected Set<String> getUserSetFieldNames(PrmRowSet prs) throws PrmRowSetException {
        Set<String> fields = new HashSet<String>();
        for (String element : userSetDependentFields) {
            if (prs.getColumnIndex(element) > 0)
                fields.add(element);
        }
        return fields;
    }

    protected String buildUserSetSql(Set<Integer> set, Set<String> set1, List<PrmBindParam> list) {
        StringBuilder builder = new StringBuilder(100);
        builder.append("select uset.user_id, uset.setting_name, uset.setting_value from userset uset where ");

        if (set.size() == 1) {
            builder.append("uset.user_id = ?");
            list.add(new PrmBindParam(Types.INTEGER, set.iterator().next()));
        } else {
            builder.append(SQLStatementUtil.getKeyORClause("uset.user_id", set));
        }

        builder.append(" and ");
        if (set1.size() == 1) {
            builder.append("uset.setting_name = ?");
            list.add(new PrmBindParam(Types.VARCHAR, set1.iterator().next()));
        } else {
            builder.append(SQLStatementUtil.getORClause("uset.setting_name", set1.toArray(), Types.VARCHAR));
        }
        return builder.toString();
    }

    public void calc_NOTIFICATION_IssueAddedWithPriority(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colNotifyPrefs = findColumnId(UserDef.FLD_NotificationSettings, fieldColMap);
        int colIssueAddedWithPriority = findColumnId(UserDef.FLD_NOTIFICATION_IssueAddedWithPriority, fieldColMap);

        prs.beforeFirst();
        while (prs.next()) {
            String selectedNotifyPrefs = prs.getString(colNotifyPrefs);
            prs.updateString(colIssueAddedWithPriority, NotificationHelper.isAnIssuePrioritySelected(selectedNotifyPrefs) ? "Y" : "N");
        }
    }

    public void calc_NOTIFICATION_IssueAddPriority(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colNotifyPrefs = findColumnId(UserDef.FLD_NotificationSettings, fieldColMap);
        int colIssueAddPriorityDest = findColumnId(UserDef.FLD_NOTIFICATION_IssueAddPriority, fieldColMap);

        prs.beforeFirst();
        while (prs.next()) {
            String allNotifyPrefs = prs.getString(colNotifyPrefs);

            String selectedPriority = NotificationHelper.getSelectedPriority(allNotifyPrefs);
            prs.updateString(colIssueAddPriorityDest, selectedPriority);
        }
    }

    public void calc_NOTIFICATION_IssueAssignedIssueCode(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colNotifyPrefs = findColumnId(UserDef.FLD_NotificationSettings, fieldColMap);
        int colIssueCode = findColumnId(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCode, fieldColMap);
        int colIssueCodeTypeId = findColumnId(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId, fieldColMap);
        int colIssueCodeId = findColumnId(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeId, fieldColMap);

        String[] issueCodeIds;

        prs.beforeFirst();
        while (prs.next()) {
            String allNotifyPrefs = prs.getString(colNotifyPrefs);

            prs.updateString(colIssueCode, NotificationHelper.checkIssuesWithIssueCode(allNotifyPrefs) ? "Y" : "N");
            issueCodeIds = NotificationHelper.extractIssueCodeIds(allNotifyPrefs);

            prs.updateString(colIssueCodeTypeId, issueCodeIds == null ? "" : issueCodeIds[0]);
            prs.updateString(colIssueCodeId, issueCodeIds == null ? "" : issueCodeIds[1]);
        }
    }

    public void calc_NOTIFICATION_IssueModified(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueModified, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssueHaveProjectAccessRights(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueHaveProjectAccessRights, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssueHaveIssueAccessRights(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueHaveIssueAccessRights, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssueAmProjectOwner(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueAmProjectOwner, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssueAmIssueOwner(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueAmIssueOwner, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssueAmAssignedRsrcToActivity(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssueAmAssignedRsrcToActivity, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_IssuesBeenInvitedToWorkgroup(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_IssuesBeenInvitedToWorkgroup, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsEventAdded(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsEventAdded, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsEventModified(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsEventModified, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsHaveProjectAccessRights(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsHaveProjectAccessRights, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsAmProjectOwner(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsAmProjectOwner, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsAmAssignedAsProjectRsrc(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsAmAssignedAsProjectRsrc, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsBeenInvitedToProject(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsBeenInvitedToProject, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsAmAssignedAsActivityRsrc(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsAmAssignedAsActivityRsrc, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsBeenInvitedToWorkgroup(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsBeenInvitedToWorkgroup, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_EventsForActivityBeenInvitedToWorkgroup, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_InvitationInvitedToWorkgroup(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_InvitationInvitedToWorkgroup, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_InitiationProjectInitiation(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_InitiationProjectInitiation, prs, fieldColMap);
    }

    public void calc_NOTIFICATION_InvitationInvitedToProject(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        calcNotificationFlag(UserDef.ID_NOTIFICATION_InvitationInvitedToProject, prs, fieldColMap);
    }

    private void calcNotificationFlag(int fieldId, PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colNotifyPrefs = findColumnId(UserDef.FLD_NotificationSettings, fieldColMap);
        String strFieldName = UserDef.USER_DEF.getFieldName(fieldId);
        int colFieldDest = findColumnId(strFieldName, fieldColMap);

        prs.beforeFirst();
        while (prs.next()) {
            String allNotifyPrefs = prs.getString(colNotifyPrefs);

            prs.updateString(colFieldDest, NotificationHelper.getFieldValue(allNotifyPrefs, fieldId));

        }
    }

    private String firstToken(String sInput) {
        int iStartIndex = 0;
        int iIndex;

        if (sInput.startsWith(",")) {
            iStartIndex = 1;
        }

        iIndex = sInput.indexOf(',', iStartIndex);

        if (iIndex < 0) {

            return "";
        } else {
            return sInput.substring(iStartIndex, iIndex);
        }
    }

    public void calc_HomePortfolioId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colProjectPortfolios = findColumnId(UserDef.FLD_ProjectPortfolios, fieldColMap);
        int colHomePortfolioId = findColumnId(UserDef.FLD_HomePortfolioId, fieldColMap);

        String sProjPortfolios;
        String sHomePortId;
        String sFirstPortfolio;

        prs.beforeFirst();
        while (prs.next()) {
            sHomePortId = prs.getString(colHomePortfolioId);

            if (sHomePortId != null && sHomePortId.startsWith("Portfolio:")) {
                sProjPortfolios = ',' + prs.getString(colProjectPortfolios) + ',';
                sFirstPortfolio = null;

                if (sProjPortfolios.indexOf(',' + sHomePortId.substring("Portfolio:".length()) + ',') < 0) {

                    sFirstPortfolio = firstToken(sProjPortfolios);
                    if (sFirstPortfolio == null || sFirstPortfolio.length() == 0) {
                        prs.updateObject(colHomePortfolioId, "EPS");
                    } else {
                        prs.updateObject(colHomePortfolioId, "Portfolio:" + sFirstPortfolio);
                    }
                }
            }
        }
    }

    public void calc_PortfolioOrganizeBy(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colProjectPortfolios = findColumnId(UserDef.FLD_ProjectPortfolios, fieldColMap);
        int colPortfolioOrganizeBy = findColumnId(UserDef.FLD_PortfolioOrganizeBy, fieldColMap);

        String sProjPortfolios;
        String sPortOrgBy;
        String sFirstPortfolio;
        int iIndex;

        prs.beforeFirst();
        while (prs.next()) {
            sPortOrgBy = prs.getString(colPortfolioOrganizeBy);

            if (sPortOrgBy == null || sPortOrgBy.length() == 0) continue;

            if (sPortOrgBy.startsWith("Portfolio:") && !sPortOrgBy.equals("Portfolio:AllSelected")) {
                sProjPortfolios = ',' + prs.getString(colProjectPortfolios) + ',';
                sFirstPortfolio = null;

                iIndex = sPortOrgBy.indexOf(':');
                sPortOrgBy = sPortOrgBy.substring(iIndex + 1);

                if (sPortOrgBy != null && sPortOrgBy.length() > 0 && sProjPortfolios.indexOf(',' + sPortOrgBy + ',') < 0) {

                    sFirstPortfolio = firstToken(sProjPortfolios);

                    if (sFirstPortfolio == null || sFirstPortfolio.length() == 0) {
                        prs.updateObject(colPortfolioOrganizeBy, "EPS");
                    } else {
                        prs.updateObject(colPortfolioOrganizeBy, "Portfolio:" + sFirstPortfolio);
                    }
                }

            }

        }
    }

    protected void loadNotificationSettings(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        if (findColumnId(UserDef.FLD_NotificationSettings, fieldColMap) == -1) return;
        String userId = prs.getString(findColumnId(UserDef.FLD_UserId, fieldColMap));

        String sql = "select notify_prefs, user_name from users where user_id = ?";

        String prototypeUser = SystemFacadeFactory.getSystemFacade().getStringSetting("Application.PrototypeUser");
        PrmBindParam[] bindParams;
        if (prototypeUser != null && prototypeUser.length() > 0) {
            bindParams = new PrmBindParam[2];
            bindParams[1] = new PrmBindParam(Types.VARCHAR, prototypeUser.toUpperCase());
            sql += " or UPPER(user_name) = ?";
        } else {
            bindParams = new PrmBindParam[1];
        }
        bindParams[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(userId));

        ResultSet rs = null;
        boolean prototypeMatched = false;
        try {
            rs = ldbEngine.executeSelect(sql, bindParams);
            while (rs.next()) {
                String dbValue = rs.getString(1);
                String username = rs.getString(2);
                if (!prototypeMatched) prs.updateObject(UserDef.FLD_NotificationSettings, dbValue);
                if (prototypeUser == null || !prototypeUser.equalsIgnoreCase(username)) prototypeMatched = true;
            }
        } finally {
            DbCloser.closeResultSet(rs);
        }
    }

    private void loadUserDataTopics(PrmRowSet prsUser, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException {

        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);
        int colPmSettings = findColumnIdByFieldId(UserDef.ID_PMSettings, fieldColMap);
        int colPwebSettings = findColumnIdByFieldId(UserDef.ID_PhoenixWebSettings, fieldColMap);
        String sTopicNames = "";
        String sDelimit = "";

        if (colPmSettings != -1 && !pmSettingsLoaded) {
            sTopicNames += "'pm_settings'";
            sDelimit = ",";
            pmSettingsLoaded = true;
        }
        if (colPwebSettings != -1 && !pwebSettingsLoaded) {

            sTopicNames += sDelimit;
            sTopicNames += "'pweb_settings'";
            pwebSettingsLoaded = true;
        }

        Set userIds = new HashSet<>();
        userIds.addAll(prsUser.getColumnValues(colUserId));

        String sql = "SELECT user_id, topic_name, user_data from userdata where (topic_name in (" + sTopicNames + "))";
        PrmRowSet prsUserData;
        if (userIds.size() == 1) {
            sql += " AND (user_id = ?)";
            prsUserData = ldbEngine.executeSelect(sql, Types.INTEGER, userIds.iterator().next());
        } else {
            sql += " AND " + SQLStatementUtil.getKeyORClause("user_id", userIds);
            prsUserData = ldbEngine.executeSelect(sql);
        }
        PrmRowSetKeyColumn tempKeyCol = new PrmRowSetKeyColumn(prsUser);
        tempKeyCol.setKeyColumn(colUserId);

        prsUserData.beforeFirst();
        while (prsUserData.next()) {
            int userId = prsUserData.getInt(1);
            int row = tempKeyCol.findRowByKey(userId);
            if (row > 0) {
                prsUser.absolute(row);

                String topic = prsUserData.getString(2);
                String userSettings = prsUserData.getString(3);

                if ("pm_settings".equalsIgnoreCase(topic)) {
                    prsUser.updateObject(colPmSettings, userSettings);
                } else {
                    prsUser.updateObject(colPwebSettings, userSettings);
                }
            }
        }
    }

    private boolean pmSettingsLoaded = false;
    private boolean pwebSettingsLoaded = false;

    protected void loadPmAndWebSettingsFromDb(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException {
        String prototypeUser = SystemFacadeFactory.getSystemFacade().getStringSetting("Application.PrototypeUser");
        String userId = prs.getString(findColumnId(UserDef.FLD_UserId, fieldColMap));
        int colPMSettings = findColumnId(UserDef.FLD_PMSettings, fieldColMap);
        int colPhoenixWebSettings = findColumnId(UserDef.FLD_PhoenixWebSettings, fieldColMap);
        String sTopicNames = "";
        String sDelimit = "";

        if (colPMSettings != -1 && !pmSettingsLoaded) {
            sTopicNames += "'pm_settings'";
            sDelimit = ",";
            pmSettingsLoaded = true;
        }
        if (colPhoenixWebSettings != -1 && !pwebSettingsLoaded) {
            sTopicNames += sDelimit;
            sTopicNames += "'pweb_settings'";
            pwebSettingsLoaded = true;
        }

        if (sTopicNames.length() == 0) return;

        String sql = "SELECT ud.topic_name,ud.user_data, u.user_name from userdata ud, users u where (ud.user_id = u.user_id) AND (ud.topic_name in (" + sTopicNames + "))";
        PrmBindParam[] bindParams;

        // the prototype user's settings are also read as a fallback for users without their own
        if (prototypeUser != null && prototypeUser.length() > 0) {
            bindParams = new PrmBindParam[]{new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)), new PrmBindParam(Types.VARCHAR, prototypeUser.toUpperCase())};
            sql += " AND ((ud.user_id = ?) OR (UPPER(u.user_name) = ?))";
        } else {
            bindParams = new PrmBindParam[]{new PrmBindParam(Types.INTEGER, Integer.valueOf(userId))};
            sql += " AND (ud.user_id = ?)";
        }

        ResultSet rs = null;
        boolean pmSettingsPrototypeMatched = false;
        boolean webSettingsPrototypeMatched = false;
        try {
            rs = ldbEngine.executeSelect(sql, bindParams);
            while (rs.next()) {
                String topic = rs.getString(1);
                String userSettings = rs.getString(2);
                String username = rs.getString(3);

                if ("pm_settings".equalsIgnoreCase(topic)) {
                    if (!pmSettingsPrototypeMatched) prs.updateObject(UserDef.FLD_PMSettings, userSettings);
                    if (prototypeUser == null || !prototypeUser.equals(username)) pmSettingsPrototypeMatched = true;
                } else {
                    if (!webSettingsPrototypeMatched) prs.updateObject(UserDef.FLD_PhoenixWebSettings, userSettings);
                    if (prototypeUser == null || !prototypeUser.equalsIgnoreCase(username)) webSettingsPrototypeMatched = true;
                }
            }
        } finally {
            DbCloser.closeResultSet(rs);
        }
    }

    private void applyDefaultValue(PrmRowSet prs, Map<String, Integer> fieldColMap, String sFieldName) throws com.pelsavia.PhoenixException, PrmRowSetException {
        if (findColumnId(sFieldName, fieldColMap) == -1) return;

        prs.updateObject(sFieldName, BODefaults.getDBDefaultValue(getBODef(), ldbEngine.getPTransaction().getBrand(), sFieldName));
    }

    private void parsePmSettingsBlob(PrmRowSet prs, Map<String, Integer> fieldColMap, int colPMSettings) throws PrmRowSetException {

        String sPmsettings = prs.getString(colPMSettings);

        try {

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_SmallScaleUnitType);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_SmallScaleUseFraction);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ShowTimeUnit);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_SmallScaleDecimalCount);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DurationUnitType);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DurationUseFraction);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DurationDecimalCount);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ShowDurationTimeUnit);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_UnitsPerTimeShowAsPercentage);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateFormatType);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateTimeFormatType);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateShowMinutes);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateShowFourDigitYear);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateUseMonthName);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateUseLeadingZero);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_DateSeparator);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_CurrencyShowSymbol);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_CurrencyShowDecimals);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ResourceOpenProjectsType);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ResourceOpenProjectsPriority);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ResourceRemainSpreadType);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_RespectActivityDurationType);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_EndFinDatesIndex);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_StartFinDatesIndex);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_ResourceSpreadDateUnit);

            applyDefaultValue(prs, fieldColMap, UserDef.FLD_RateSourcePreference);
            applyDefaultValue(prs, fieldColMap, UserDef.FLD_AssignmentStaffingPreference);

            if (sPmsettings == null || sPmsettings.length() == 0) return;

            BlobPropertyList bplvSettings = new BlobPropertyList(sPmsettings, false);

            BlobNode bnTimeFormat = bplvSettings.findNode("/UserSettings/TimeFormat");

            if (bnTimeFormat != null) {

                String timeUnit = bnTimeFormat.getAttribute("ShowTimeUnit");

                if (timeUnit != null && findColumnId(UserDef.FLD_ShowTimeUnit, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_ShowTimeUnit, timeUnit);
                }

                String unitDuration = bnTimeFormat.getAttribute("ShowDuration");

                if (unitDuration != null && findColumnId(UserDef.FLD_ShowDurationTimeUnit, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_ShowDurationTimeUnit, unitDuration);
                }
            }

            BlobNode bnSmallScale = bplvSettings.findNode("/UserSettings/TimeFormat/SmallScale");

            if (bnSmallScale != null) {

                String smallScaleUnitType = bnSmallScale.getAttribute("QtyType");

                if (smallScaleUnitType != null && findColumnId(UserDef.FLD_SmallScaleUnitType, fieldColMap) != -1) {

                    prs.updateObject(UserDef.FLD_SmallScaleUnitType, smallScaleUnitType);
                }

                String smallScaleUseFraction = bnSmallScale.getAttribute("FractionAsSubUnit");

                if (smallScaleUseFraction != null && findColumnId(UserDef.FLD_SmallScaleUseFraction, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_SmallScaleUseFraction, smallScaleUseFraction);
                }

                String timeUnit = bnSmallScale.getAttribute("ShowTimeUnit");

                if (timeUnit != null && findColumnId(UserDef.FLD_ShowTimeUnit, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_ShowTimeUnit, timeUnit);
                }

                String unitDecimal = bnSmallScale.getAttribute("DecimalCount");

                if (unitDecimal != null && findColumnId(UserDef.FLD_SmallScaleDecimalCount, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_SmallScaleDecimalCount, unitDecimal);
                }

            }

            BlobNode bnDuration = bplvSettings.findNode("/UserSettings/TimeFormat/Duration");

            if (bnDuration != null) {

                String durationUnitType = bnDuration.getAttribute("QtyType");

                if (durationUnitType != null && findColumnId(UserDef.FLD_DurationUnitType, fieldColMap) != -1) {

                    prs.updateObject(UserDef.FLD_DurationUnitType, durationUnitType);
                }

                String durationUseFraction = bnDuration.getAttribute("FractionAsSubUnit");

                if (durationUseFraction != null && findColumnId(UserDef.FLD_DurationUseFraction, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DurationUseFraction, durationUseFraction);
                }

                String unitDecimal = bnDuration.getAttribute("DecimalCount");

                if (unitDecimal != null && findColumnId(UserDef.FLD_DurationDecimalCount, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DurationDecimalCount, unitDecimal);
                }

            }

            BlobNode bnUnitsPerTime = bplvSettings.findNode("/UserSettings/TimeFormat/UnitsPerTime");

            if (bnUnitsPerTime != null) {

                String unitPT = bnUnitsPerTime.getAttribute("ShowAsPercentage");

                if (unitPT != null && findColumnId(UserDef.FLD_UnitsPerTimeShowAsPercentage, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_UnitsPerTimeShowAsPercentage, unitPT);
                }
            }

            BlobNode bnDateFormat = bplvSettings.findNode("/UserSettings/DateFormat");

            String dateFormat;

            if (bnDateFormat != null) {

                dateFormat = bnDateFormat.getAttribute("DateOrder");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateFormatType, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateFormatType, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("TimeFormat");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateTimeFormatType, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateTimeFormatType, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("ShowMinutes");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateShowMinutes, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateShowMinutes, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("tFourDigitYear");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateShowFourDigitYear, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateShowFourDigitYear, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("UseMonthNames");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateUseMonthName, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateUseMonthName, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("UseLeadingZeroes");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateUseLeadingZero, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_DateUseLeadingZero, dateFormat);
                }

                dateFormat = bnDateFormat.getAttribute("DateSeparator");

                if (dateFormat != null && findColumnId(UserDef.FLD_DateSeparator, fieldColMap) != -1) {

                    prs.updateObject(UserDef.FLD_DateSeparator, dateFormat);
                }

            }

            BlobNode bnCFormat = bplvSettings.findNode("/UserSettings/CurrencyFormat");

            if (bnCFormat != null) {

                String showCurrencySymbol = bnCFormat.getAttribute("ShowCurrencySymbol");

                if (showCurrencySymbol != null && findColumnId(UserDef.FLD_CurrencyShowSymbol, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_CurrencyShowSymbol, showCurrencySymbol);
                }

                String showCurrencyDecimals = bnCFormat.getAttribute("ShowCurrencyDecimals");

                if (showCurrencyDecimals != null && findColumnId(UserDef.FLD_CurrencyShowDecimals, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_CurrencyShowDecimals, showCurrencyDecimals);
                }

            }

            BlobNode bnLastSession = bplvSettings.findNode("/UserSettings/LASTUSESSION");

            if (bnLastSession != null) {

                String sResourceOpenProjectsType = bnLastSession.getAttribute("other_projects_mode");

                if (sResourceOpenProjectsType != null && findColumnId(UserDef.FLD_ResourceOpenProjectsType, fieldColMap) != -1) {

                    prs.updateObject(UserDef.FLD_ResourceOpenProjectsType, sResourceOpenProjectsType);
                }

                String sResOpenProjPriority = bnLastSession.getAttribute("other_projects_priority");

                if (sResOpenProjPriority != null && sResOpenProjPriority.length() == 0) {

                    sResOpenProjPriority = "0";

                }

                if (sResOpenProjPriority != null && findColumnId(UserDef.FLD_ResourceOpenProjectsPriority, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_ResourceOpenProjectsPriority, sResOpenProjPriority);
                }

                String sResourceRemainSpreadType = bnLastSession.getAttribute("remain_qty_spreads_mode");

                if (sResourceRemainSpreadType != null && findColumnId(UserDef.FLD_ResourceRemainSpreadType, fieldColMap) != -1) {

                    prs.updateObject(UserDef.FLD_ResourceRemainSpreadType, sResourceRemainSpreadType);
                }
            }

            BlobNode bnGeneral = bplvSettings.findNode("/UserSettings/General");

            if (bnGeneral != null) {

                if ((findColumnId(UserDef.FLD_StartFinDatesIndex, fieldColMap) != -1) || (findColumnId(UserDef.FLD_EndFinDatesIndex, fieldColMap) != -1)) {

                    applyFinDatesIndexes(prs, fieldColMap, bnGeneral);
                }

                String spreadDateUnit = bnGeneral.getAttribute("SpreadDateUnit");

                if (spreadDateUnit != null && findColumnId(UserDef.FLD_ResourceSpreadDateUnit, fieldColMap) != -1) {

                    prs.updateString(UserDef.FLD_ResourceSpreadDateUnit, spreadDateUnit);
                }
            }

            BlobNode bnSearchTemplates = bplvSettings.findNode("/UserSettings/SearchTemplates");

            if (bnSearchTemplates != null) {
                if (findColumnId(UserDef.FLD_SearchTemplate, fieldColMap) != -1 || (findColumnId(UserDef.FLD_SearchTemplateCount, fieldColMap) != -1)) {

                    applySearchTemplates(bnSearchTemplates, prs, fieldColMap);
                }
            }

            boolean[] defaultValueIsSameAsId = {true, false, false};
            for (int i = 0; i < baselineProjectIdMapFields.length; i++) {
                if (findColumnId(baselineProjectIdMapFields[i], fieldColMap) != -1) {
                    Map<String, String> map = extractBaselineProjectMap(bplvSettings, currentBaselineNames[i], defaultValueIsSameAsId[i]);
                    if (map != null) prs.updateObject(baselineProjectIdMapFields[i], map);
                }
            }

            if (findColumnId(UserDef.FLD_RespectActivityDurationType, fieldColMap) != -1) {
                BlobNode bnCalculations = bplvSettings.findNode("/UserSettings/Calculations");
                if (bnCalculations != null) {
                    String s = bnCalculations.getAttribute("RedistributeTaskUnits");
                    if (s != null) prs.updateString(UserDef.FLD_RespectActivityDurationType, s);
                }
            }

            if (findColumnId(UserDef.FLD_RateSourcePreference, fieldColMap) != -1) {
                BlobNode bnRsrcStaff = bplvSettings.findNode("/UserSettings/RsrcStaff");
                if (bnRsrcStaff != null) {
                    String s = bnRsrcStaff.getAttribute("PreserveRateSourceAndCosts");
                    if (s != null) prs.updateString(UserDef.FLD_RateSourcePreference, s);
                }
            }

            if (findColumnId(UserDef.FLD_AssignmentStaffingPreference, fieldColMap) != -1) {
                BlobNode bnRsrcStaff = bplvSettings.findNode("/UserSettings/RsrcStaff");
                if (bnRsrcStaff != null) {
                    String s = bnRsrcStaff.getAttribute("KeepExistingOvertimeFactorAndUnitsPerTime");
                    if (s != null) prs.updateString(UserDef.FLD_AssignmentStaffingPreference, s);
                }
            }

        } catch (Exception e) {
            String sUserName;

            try {
                sUserName = prs.getString("UserName");
            } catch (Exception exUsername) {
                sUserName = "<unknown>";
            }

            LogMgrRegistry.getLogger2(UserCE.class).error("Problem loading PM settings for user \"" + sUserName + "\". Some settings may revert to defaults.", e);
        }
    }

    private void applyFinDatesIndexes(PrmRowSet prs, Map<String, Integer> fieldColMap, BlobNode bnGeneral) throws com.pelsavia.PhoenixException, IOException, PrmRowSetException {
        String startIndex = bnGeneral.getAttribute("StartFinDatesIndex");
        String endIndex = bnGeneral.getAttribute("EndFinDatesIndex");

        if (startIndex != null && endIndex != null) {

            PrmBindParam[] bindParams = {
                    new PrmBindParam(Types.INTEGER, Integer.valueOf(startIndex)),
                    new PrmBindParam(Types.INTEGER, Integer.valueOf(endIndex))
            };

            PrmRowSet prsFinDates = ldbEngine.executeSelect("select fin_dates_name from findates where fin_dates_id in (?, ?)", bindParams);

            // only apply the indexes when both financial periods still exist
            if (prsFinDates.size() == 2) {

                if (findColumnId(UserDef.FLD_StartFinDatesIndex, fieldColMap) != -1) {
                    prs.updateInt(UserDef.FLD_StartFinDatesIndex, Integer.parseInt(startIndex));
                }

                if (findColumnId(UserDef.FLD_EndFinDatesIndex, fieldColMap) != -1) {
                    prs.updateInt(UserDef.FLD_EndFinDatesIndex, Integer.parseInt(endIndex));
                }
            }
        }
    }

    private Map<String, String> extractBaselineProjectMap(BlobPropertyList bpl, String propertyKey, boolean includeSameValuesInMap) {

        BlobNode bn = bpl.findNode("/UserSettings/Projects");
        if (bn != null) {
            List<BlobNode> listProjectNodes = bn.getChildren();
            if (listProjectNodes != null && listProjectNodes.size() > 0) {
                String sProjectId;
                String sBLProjectId;
                Map<String, String> hm = new HashMap<String, String>();
                for (BlobNode bnProject : listProjectNodes) {
                    sProjectId = bnProject.getName();
                    sBLProjectId = bnProject.getAttribute(propertyKey);
                    if (includeSameValuesInMap && sBLProjectId == null) sBLProjectId = sProjectId;
                    hm.put(sProjectId, sBLProjectId);
                }
                return hm;
            }
        }
        return null;
    }

    private void putDbDefaultValue(Map<String, String> hm, String sFieldName) throws com.pelsavia.PhoenixException {
        Object oDBDefaultValue = BODefaults.getDBDefaultValue(getBODef(), ldbEngine.getPTransaction().getBrand(), sFieldName);
        if (oDBDefaultValue != null) hm.put(sFieldName, oDBDefaultValue.toString());
    }

    private void parseWebSettingsBlob(PrmRowSet prs, Map<String, Integer> fieldColMap, int colPWEBSettings) throws PrmRowSetException {

        Map<String, String> mSettings = null;

        String pwebsettings = prs.getString(colPWEBSettings);

        try {

            mSettings = new HashMap<String, String>();

            putDbDefaultValue(mSettings, "NewProjectDurationType");
            putDbDefaultValue(mSettings, "AlertsScheme");
            putDbDefaultValue(mSettings, "StyleSheet");
            putDbDefaultValue(mSettings, "MemoTypes");
            putDbDefaultValue(mSettings, "HealthUnits");
            putDbDefaultValue(mSettings, "HomePortfolioId");
            putDbDefaultValue(mSettings, "PortfolioOrganizeBy");
            putDbDefaultValue(mSettings, "ProjectsLastProject");
            putDbDefaultValue(mSettings, "ProjectsLastProjectId");
            putDbDefaultValue(mSettings, "OrderProjectsBy");
            putDbDefaultValue(mSettings, "MyLinks");
            putDbDefaultValue(mSettings, "PerfLinks");

            putDbDefaultValue(mSettings, "ThreshPerfSchedToDateExcept");
            putDbDefaultValue(mSettings, "ThreshPerfSchedToDateWarn");
            putDbDefaultValue(mSettings, "ThreshPerfSchedToDateCrit");
            putDbDefaultValue(mSettings, "ThreshPerfCostToDateExcept");
            putDbDefaultValue(mSettings, "ThreshPerfCostToDateWarn");
            putDbDefaultValue(mSettings, "ThreshPerfCostToDateCrit");
            putDbDefaultValue(mSettings, "ThreshPerfSchedAtCompExcept");
            putDbDefaultValue(mSettings, "ThreshPerfSchedAtCompWarn");
            putDbDefaultValue(mSettings, "ThreshPerfSchedAtCompCrit");
            putDbDefaultValue(mSettings, "ThreshPerfCostAtCompExcept");
            putDbDefaultValue(mSettings, "ThreshPerfCostAtCompWarn");
            putDbDefaultValue(mSettings, "ThreshPerfCostAtCompCrit");
            putDbDefaultValue(mSettings, "ThreshEVSchedToDateExcept");
            putDbDefaultValue(mSettings, "ThreshEVSchedToDateWarn");
            putDbDefaultValue(mSettings, "ThreshEVSchedToDateCrit");
            putDbDefaultValue(mSettings, "ThreshEVCostToDateExcept");
            putDbDefaultValue(mSettings, "ThreshEVCostToDateWarn");
            putDbDefaultValue(mSettings, "ThreshEVCostToDateCrit");
            putDbDefaultValue(mSettings, "ThreshEVSchedAtCompExcept");
            putDbDefaultValue(mSettings, "ThreshEVSchedAtCompWarn");
            putDbDefaultValue(mSettings, "ThreshEVSchedAtCompCrit");
            putDbDefaultValue(mSettings, "ThreshEVCostAtCompExcept");
            putDbDefaultValue(mSettings, "ThreshEVCostAtCompWarn");
            putDbDefaultValue(mSettings, "ThreshEVCostAtCompCrit");
            putDbDefaultValue(mSettings, "ThreshIndexCPIExcept");
            putDbDefaultValue(mSettings, "ThreshIndexCPIWarn");
            putDbDefaultValue(mSettings, "ThreshIndexCPICrit");
            putDbDefaultValue(mSettings, "ThreshIndexSPIExcept");
            putDbDefaultValue(mSettings, "ThreshIndexSPIWarn");
            putDbDefaultValue(mSettings, "ThreshIndexSPICrit");
            putDbDefaultValue(mSettings, "ThreshIndexTCPIExcept");
            putDbDefaultValue(mSettings, "ThreshIndexTCPIWarn");
            putDbDefaultValue(mSettings, "ThreshIndexTCPICrit");
            putDbDefaultValue(mSettings, "MaxRowsInTrees");
            putDbDefaultValue(mSettings, "NumberRowsInTable");

            putDbDefaultValue(mSettings, "ActivityViewId");

            String sActColInfo = "";
            sActColInfo += "<column LogicalName=\"StartDate\" />";
            sActColInfo += "<column LogicalName=\"FinishDate\" />";
            sActColInfo += "<column LogicalName=\"RemainingDuration\" />";
            sActColInfo += "<column LogicalName=\"PercentComplete\" />";
            sActColInfo += "<column LogicalName=\"PrimaryResourceId\" />";
            mSettings.put("ActivityColumnInfo", sActColInfo);
            sActColInfo = "";
            sActColInfo += "<column LogicalName=\"StartDate\" />";
            sActColInfo += "<column LogicalName=\"FinishDate\" />";
            sActColInfo += "<column LogicalName=\"PercentComplete\" />";
            mSettings.put("PortfolioActivityColumnInfo", sActColInfo);
            putDbDefaultValue(mSettings, "AssignmentColumnInfo");
            putDbDefaultValue(mSettings, "PortfolioAssignmentColumnInfo");
            putDbDefaultValue(mSettings, "ActivityExpenseColumnInfo");

            putDbDefaultValue(mSettings, "ShowProjectSummary");
            putDbDefaultValue(mSettings, "ShowProjectHealth");
            putDbDefaultValue(mSettings, "ShowProjectPerformance");
            putDbDefaultValue(mSettings, "ProjectPerfType");
            putDbDefaultValue(mSettings, "ShowOverAllocatedResources");
            putDbDefaultValue(mSettings, "ShowCriticalPathActivities");
            putDbDefaultValue(mSettings, "ShowProjectMilestones");
            putDbDefaultValue(mSettings, "ShowCritPathLateActivities");
            putDbDefaultValue(mSettings, "ShowUpcomingActivities");
            putDbDefaultValue(mSettings, "UpcomingActivityInDays");
            putDbDefaultValue(mSettings, "ShowCompletedActivities");
            putDbDefaultValue(mSettings, "ShowPMIssues");
            putDbDefaultValue(mSettings, "ShowPMRisks");
            putDbDefaultValue(mSettings, "ShowPMDocuments");

            putDbDefaultValue(mSettings, "ActivitySpreadDetailsView");
            putDbDefaultValue(mSettings, "ActivityCodes");
            putDbDefaultValue(mSettings, "ActivityHierarchyDetailsView");
            putDbDefaultValue(mSettings, "ActivityHierarchyLabelType");
            putDbDefaultValue(mSettings, "ShowResourceAssignments");
            putDbDefaultValue(mSettings, "ShowSteps");
            putDbDefaultValue(mSettings, "ShowPreviousActivities");
            putDbDefaultValue(mSettings, "ShowExpenses");
            putDbDefaultValue(mSettings, "ShowNotebook");
            putDbDefaultValue(mSettings, "ShowActivityDocuments");
            putDbDefaultValue(mSettings, "ActivityDetailsTab");

            putDbDefaultValue(mSettings, "LevelResourcesDuringScheduling");
            putDbDefaultValue(mSettings, "IgnoreProjectRelationships");
            putDbDefaultValue(mSettings, "MakeOpenEndedActivityCritical");
            putDbDefaultValue(mSettings, "CriticalActivityFloatThreshold");
            putDbDefaultValue(mSettings, "ComputeTotalFloatType");
            putDbDefaultValue(mSettings, "UseExpectedFinishDates");
            putDbDefaultValue(mSettings, "OutOfSequenceActivityType");
            putDbDefaultValue(mSettings, "CalculateStartToStartLagFrom");
            putDbDefaultValue(mSettings, "ConstraintsOverRelationships");

            putDbDefaultValue(mSettings, "ShowResourceTeam");
            putDbDefaultValue(mSettings, "ShowTeamSummary");
            putDbDefaultValue(mSettings, "ShowStaffingNeeds");
            putDbDefaultValue(mSettings, "ResourceTeams");
            putDbDefaultValue(mSettings, "CurrentResourceTeam");
            putDbDefaultValue(mSettings, "RoleTeams");
            putDbDefaultValue(mSettings, "CurrentRoleTeam");

            putDbDefaultValue(mSettings, "CurrentProjectPortfolio");
            putDbDefaultValue(mSettings, "CurrentProjectPortfolioRM");
            putDbDefaultValue(mSettings, "CurrentProjectCodeRM");
            putDbDefaultValue(mSettings, "CurrentProjectRoleRM");
            putDbDefaultValue(mSettings, "ResourceCodes");
            putDbDefaultValue(mSettings, "ShowPortProjectPerformance");
            putDbDefaultValue(mSettings, "ShowProjectIssues");
            putDbDefaultValue(mSettings, "ShowPARisks");
            putDbDefaultValue(mSettings, "PortPerformanceType");
            putDbDefaultValue(mSettings, "ShowPortfolioGeneralInfo");

            putDbDefaultValue(mSettings, "ShowPortfolioScheduleInfo");
            putDbDefaultValue(mSettings, "ShowPortfolioEarnedValueInfo");
            putDbDefaultValue(mSettings, "ShowPortfolioLaborUnits");
            putDbDefaultValue(mSettings, "ProjectPortfolios");
            putDbDefaultValue(mSettings, "ProjectCodes");
            putDbDefaultValue(mSettings, "EPSNodes");
            putDbDefaultValue(mSettings, "PortfolioNotebookTopics");
            putDbDefaultValue(mSettings, "ROITimescaleType");

            putDbDefaultValue(mSettings, "FavoriteResourceCodes");
            putDbDefaultValue(mSettings, "FavoriteResourceTeams");
            putDbDefaultValue(mSettings, "FavoriteResourceRoles");

            putDbDefaultValue(mSettings, "RsrcStaffItemCount");
            putDbDefaultValue(mSettings, "RsrcStaffShowRsrcAssignments");
            putDbDefaultValue(mSettings, "RsrcStaffShowNotebook");
            putDbDefaultValue(mSettings, "RsrcStaffShowSteps");

            putDbDefaultValue(mSettings, "SpreadShowPerformance");
            putDbDefaultValue(mSettings, "SpreadShowLaborUnits");
            putDbDefaultValue(mSettings, "SpreadShowPeriodValues");
            putDbDefaultValue(mSettings, "SpreadTimescale");
            putDbDefaultValue(mSettings, "HistogramShowPerformance");
            putDbDefaultValue(mSettings, "HistogramShowLaborUnits");
            putDbDefaultValue(mSettings, "HistogramShowCumulativeCurves");
            putDbDefaultValue(mSettings, "HistogramTimescale");
            putDbDefaultValue(mSettings, "GraphicSize");
            putDbDefaultValue(mSettings, "TSACustViewSumDetails");

            putDbDefaultValue(mSettings, "ProjectMaxRows");
            putDbDefaultValue(mSettings, "ResourceMaxRows");
            putDbDefaultValue(mSettings, "PortfolioMaxRows");

            putDbDefaultValue(mSettings, "ActivityFilterType");
            putDbDefaultValue(mSettings, "ActivityFinishingInDays");
            putDbDefaultValue(mSettings, "ActivityMaxRows");
            putDbDefaultValue(mSettings, "ActivitySortType");
            putDbDefaultValue(mSettings, "ActivityListDetailsView");

            putDbDefaultValue(mSettings, "ShowActivityFinishingSoon");
            putDbDefaultValue(mSettings, "ShowActHierGeneralTab");
            putDbDefaultValue(mSettings, "ShowActHierStepsTab");
            putDbDefaultValue(mSettings, "ShowActHierStatusTab");
            putDbDefaultValue(mSettings, "ShowActHierResourcesTab");
            putDbDefaultValue(mSettings, "ShowActHierNotebookTab");
            putDbDefaultValue(mSettings, "ShowActHierRelationshipsTab");
            putDbDefaultValue(mSettings, "ShowActHierCodesTab");
            putDbDefaultValue(mSettings, "ShowActHierExpensesTab");
            putDbDefaultValue(mSettings, "ShowActHierDocsTab");
            putDbDefaultValue(mSettings, "EarnedValueDisplayType");

            putDbDefaultValue(mSettings, "SpreadSourceType");

            putDbDefaultValue(mSettings, "ScoreUseSelectProjCode");
            putDbDefaultValue(mSettings, "ThresholdProjScoreHigh");
            putDbDefaultValue(mSettings, "ThresholdProjScoreMedium");

            putDbDefaultValue(mSettings, "ShowActHierUserDefTab");
            putDbDefaultValue(mSettings, "ShowActHierGeneralTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierStepsTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierStatusTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierResourcesTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierNotebookTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierRelationshipsTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierCodesTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierExpensesTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierDocsTabSeq");
            putDbDefaultValue(mSettings, "ShowActHierUserDefTabSeq");

            mSettings.put("ProjectScoreCodeList", "");

            putDbDefaultValue(mSettings, "ProjectDetailsGeneralSubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsROISubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsNotebookSubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsFundingSubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsCodesSubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsSettingsSubTab");
            putDbDefaultValue(mSettings, "ProjectDetailsUserDefSubTab");

            putDbDefaultValue(mSettings, "ProjectDetailsGeneralSubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsROISubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsNotebookSubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsFundingSubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsCodesSubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsSettingsSubTabSeq");
            putDbDefaultValue(mSettings, "ProjectDetailsUserDefSubTabSeq");

            putDbDefaultValue(mSettings, "PMTeamSpreadLaborUnits");
            putDbDefaultValue(mSettings, "RMHistogramUnitsPreference");
            putDbDefaultValue(mSettings, "PMTeamSpreadTimescale");
            putDbDefaultValue(mSettings, "RMHistogramTimescalePreference");
            putDbDefaultValue(mSettings, "PMTeamShowAllProjects");
            putDbDefaultValue(mSettings, "PMTeamLimitLine");
            putDbDefaultValue(mSettings, "PMTeamPlanningLimitLine");

            putDbDefaultValue(mSettings, "Show3D");
            putDbDefaultValue(mSettings, "ResAnalysisColorPalette");
            putDbDefaultValue(mSettings, "ResAnalysisChartType");
            putDbDefaultValue(mSettings, "ResAnalysisFilterType");
            putDbDefaultValue(mSettings, "ResAnalysisFilterId");
            putDbDefaultValue(mSettings, "ResAnalysisGroupType");
            putDbDefaultValue(mSettings, "ResAnalysisGroupId");
            putDbDefaultValue(mSettings, "ResAnalysisUseAllDates");
            putDbDefaultValue(mSettings, "ResAnalysisStartDate");
            putDbDefaultValue(mSettings, "ResAnalysisFinishDate");
            putDbDefaultValue(mSettings, "ResAnalysisLimitLine");
            putDbDefaultValue(mSettings, "ResAnalysisPlanningLimitLine");

            putDbDefaultValue(mSettings, "ResourcePlanningWorksheetID");
            putDbDefaultValue(mSettings, "ResourcePlanningWorksheetIDType");
            putDbDefaultValue(mSettings, "ResourcePlanningWorksheetDate");
            putDbDefaultValue(mSettings, "RPUnitType");
            putDbDefaultValue(mSettings, "RPTimescaleType");
            putDbDefaultValue(mSettings, "ResourcePlanningDecimalCount");
            putDbDefaultValue(mSettings, "ResourcePlanningShowAvailability");
            putDbDefaultValue(mSettings, "ResourcePlanningHideWBSifEmpty");
            putDbDefaultValue(mSettings, "ResourcePlanningHideOtherAssignments");
            putDbDefaultValue(mSettings, "ResourcePlanningAutoSummarizeProjects");
            putDbDefaultValue(mSettings, "ResourcePlanningSelectedColumnInfo");
            putDbDefaultValue(mSettings, "ResourcePlanningShowOpenRoles");
            putDbDefaultValue(mSettings, "ProjectUDFColumnInfo");
            putDbDefaultValue(mSettings, "ResourceUDFColumnInfo");
            putDbDefaultValue(mSettings, "WbsUDFColumnInfo");
            putDbDefaultValue(mSettings, "ActivityUDFColumnInfo");

            String sIssColInfo = "";
            sIssColInfo += "<column LogicalName=\"IssuePriority\" />";
            sIssColInfo += "<column LogicalName=\"ResponsibleManager\" />";
            sIssColInfo += "<column LogicalName=\"ResourceName\" />";
            sIssColInfo += "<column LogicalName=\"ResolveDate\" />";
            sIssColInfo += "<column LogicalName=\"IssueStatusCode\" />";
            sIssColInfo += "<column LogicalName=\"Notes\" />";
            mSettings.put("IssuesUDFColumnInfo", sIssColInfo);

            String sRisksColumnInfo = "";
            sRisksColumnInfo += "<column LogicalName=\"RiskPriority\" />";
            sRisksColumnInfo += "<column LogicalName=\"ResourceName\" />";
            sRisksColumnInfo += "<column LogicalName=\"RiskType\" />";
            sRisksColumnInfo += "<column LogicalName=\"RiskStatusCode\" />";
            mSettings.put("RisksColumnInfo", sRisksColumnInfo);

            String sStepsColumnInfo = "";
            sStepsColumnInfo += "<column LogicalName=\"Weight\" />";
            sStepsColumnInfo += "<column LogicalName=\"StepPercent\" />";
            sStepsColumnInfo += "<column LogicalName=\"PercentComplete\" />";
            sStepsColumnInfo += "<column LogicalName=\"CompleteFlag\" />";
            sStepsColumnInfo += "<column LogicalName=\"Description\" />";
            mSettings.put("ActivityStepsUDFColumnInfo", sStepsColumnInfo);

            putDbDefaultValue(mSettings, "RisksDisplay");
            putDbDefaultValue(mSettings, "PMIssuesFilter");
            putDbDefaultValue(mSettings, "PMIssuesFilterDescription");
            putDbDefaultValue(mSettings, "PMIssuesSortBy");
            putDbDefaultValue(mSettings, "PMIssuesSortOrder");
            putDbDefaultValue(mSettings, "PMIssuesShowTitle");
            putDbDefaultValue(mSettings, "PMIssuesShowCodeValue");
            putDbDefaultValue(mSettings, "PMIssuesShowCodeDesc");
            putDbDefaultValue(mSettings, "PMIssuesHideBandIfEmpty");
            putDbDefaultValue(mSettings, "PMIssueGroups");
            putDbDefaultValue(mSettings, "PMIssuesShowRollups");

            putDbDefaultValue(mSettings, "PMActListSortBy");
            putDbDefaultValue(mSettings, "PMActListSortOrder");
            putDbDefaultValue(mSettings, "PMActListFirstColumn");
            putDbDefaultValue(mSettings, "PMActListShowTitle");
            putDbDefaultValue(mSettings, "PMActListShowCodeValue");
            putDbDefaultValue(mSettings, "PMActListShowCodeDesc");
            putDbDefaultValue(mSettings, "PMActListHideBandIfEmpty");
            putDbDefaultValue(mSettings, "PMActListGroups");
            putDbDefaultValue(mSettings, "PMActListShowRollups");
            putDbDefaultValue(mSettings, "PMActListFilter");
            putDbDefaultValue(mSettings, "PMActListFilterDescription");

            putDbDefaultValue(mSettings, "PersonalWorkspaceMigrated");
            putDbDefaultValue(mSettings, "CurrentDashboard");
            putDbDefaultValue(mSettings, "SelectedDashboards");
            putDbDefaultValue(mSettings, "UserDashboards");
            putDbDefaultValue(mSettings, "ScorecardColumnWidths");
            putDbDefaultValue(mSettings, "StatisticsColumnWidths");

            putDbDefaultValue(mSettings, "ProjectWorkflowsFilter");
            putDbDefaultValue(mSettings, "DocumentWorkflowsFilter");

            putDbDefaultValue(mSettings, "PortfolioIssuesColorPalette");
            putDbDefaultValue(mSettings, "PortfolioIssuesChartType");
            putDbDefaultValue(mSettings, "PortfolioIssuesFilter");
            putDbDefaultValue(mSettings, "PortfolioIssuesFilterDescription");
            putDbDefaultValue(mSettings, "PortfolioIssuesSortBy");
            putDbDefaultValue(mSettings, "PortfolioIssuesSortOrder");
            putDbDefaultValue(mSettings, "PortfolioIssuesShowTitle");
            putDbDefaultValue(mSettings, "PortfolioIssuesShowCodeValue");
            putDbDefaultValue(mSettings, "PortfolioIssuesShowCodeDesc");
            putDbDefaultValue(mSettings, "PortfolioIssuesHideBandIfEmpty");
            putDbDefaultValue(mSettings, "PortfolioIssueGroups");
            putDbDefaultValue(mSettings, "PortfolioIssuesShowRollups");

            if (pwebsettings != null && pwebsettings.length() > 0) {
                Element eElementRoot = null;
                Node nodeElement = null;
                Node nodeValue = null;
                Element eCommon = null;
                String webpmContent;

                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

                dbFactory.setValidating(false);

                dbFactory.setNamespaceAware(true);

                // stored settings are user data; do not resolve external entities or DTDs
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                dbFactory.setExpandEntityReferences(false);

                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

                Document doc = dBuilder.parse(new InputSource(new StringReader(pwebsettings)));

                NodeList eList = doc.getElementsByTagName("webpm");
                if (eList.getLength() != 1) {
                    throw new com.pelsavia.PhoenixException("UserCE.parseWEBSettings:  Multiple webpm tags found.");
                }

                eElementRoot = (Element) eList.item(0);
                eList = eElementRoot.getChildNodes();
                for (int i = 0; i < eList.getLength(); i++) {
                    if (eList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                        String nodeName = eList.item(i).getNodeName();

                        nodeValue = eList.item(i).getFirstChild();

                        // webpm values are normally Base64URL encoded; fall back to the raw text
                        if (nodeValue != null) {
                            try {

                                webpmContent = Base64URLEncoder.decode(nodeValue.getNodeValue());
                            } catch (Exception decodeError) {

                                webpmContent = nodeValue.getNodeValue();
                            }
                        } else webpmContent = "";
                        mSettings.put(nodeName, webpmContent);
                    }
                }

                eList = doc.getElementsByTagName("common");

                if (eList.getLength() != 1) {
                    throw new com.pelsavia.PhoenixException("UserCE.parseWEBSettings:  Multiple common tags found.");
                }

                eCommon = (Element) eList.item(0);
                eList = eCommon.getChildNodes();

                for (int ceList = 0; ceList < eList.getLength(); ceList++) {

                    if (eList.item(ceList).getNodeType() == Node.ELEMENT_NODE) {

                        Element curElement = (Element) eList.item(ceList);

                        String tagName = curElement.getNodeName();

                        nodeValue = curElement.getFirstChild();
                        if (nodeValue == null) mSettings.put(tagName, "");
                        else mSettings.put(tagName, nodeValue.getNodeValue());
                    }
                }
            }

        } catch (Exception e) {
            String sUserName;

            try {
                sUserName = prs.getString("UserName");
            } catch (Exception exUsername) {
                sUserName = "<unknown>";
            }

            LogMgrRegistry.getLogger2(UserCE.class).error("Problem loading web settings for user \"" + sUserName + "\". Some settings will revert to defaults.", e);
        }

        for (Map.Entry<String, String> me : mSettings.entrySet()) {
            String sFieldName = me.getKey();
            String sFieldValue = me.getValue();

            if (sFieldValue == null) continue;

            if (findColumnId(sFieldName, fieldColMap) == -1) continue;

            FieldDef userFieldDef = findField(sFieldName);

            boolean isIntegerField = userFieldDef.getLogicalType() == FieldType.INT;

            boolean isNumericField = userFieldDef.getLogicalType() == FieldType.DOUBLE || userFieldDef.getLogicalType() == FieldType.DURATION;

            if (isIntegerField) {
                try {
                    Integer value = Integer.parseInt(sFieldValue);
                    prs.updateInt(sFieldName, value);
                } catch (NumberFormatException nfe) {

                    try {
                        int defaultValue = Integer.parseInt(userFieldDef.getDefaultValue(ldbEngine.getPTransaction().getBrand()));
                        prs.updateInt(sFieldName, defaultValue);
                    } catch (NumberFormatException nfex) {

                        prs.updateObject(sFieldName, null);
                    }
                }
            } else if (isNumericField) {
                try {

                    double doubleValue = Double.parseDouble(sFieldValue);
                    prs.updateDouble(sFieldName, doubleValue);
                } catch (NumberFormatException nfe) {

                    try {
                        double defaultValue = Double.parseDouble(userFieldDef.getDefaultValue(ldbEngine.getPTransaction().getBrand()));
                        prs.updateDouble(sFieldName, defaultValue);
                    } catch (NumberFormatException nfex) {

                        prs.updateObject(sFieldName, null);
                    }
                }
            } else {

                prs.updateObject(sFieldName, sFieldValue);
            }
        }

    }

    private static String toIdList(String ids) {
        StringBuilder sb = new StringBuilder();
        StringTokenizer st = new StringTokenizer(ids, ",");
        while (st.hasMoreTokens()) {
            if (sb.length() > 0) sb.append(',');
            sb.append(Integer.parseInt(st.nextToken().trim()));
        }
        return sb.toString();
    }

    public void calc_ProjectPortfolios(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException {
        int colPortfolios = findColumnId(UserDef.FLD_ProjectPortfolios, fieldColMap);

        String projectPortfolios;
        PrmBindParam[] bindParams;
        String baseSQL = "SELECT pfolio.pfolio_id PortfolioId FROM pfolio WHERE pfolio.pfolio_type = ? and pfolio.pfolio_id";

        StringBuilder buf = new StringBuilder(256);
        String sql;

        PrmRowSet prsTmp;
        PRequestOptions prOptions;

        prs.beforeFirst();
        while (prs.next()) {
            projectPortfolios = prs.getString(colPortfolios);

            if (projectPortfolios == null || projectPortfolios.length() == 0) continue;

            prOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();

            if (prOptions != null) {
                Object loadAll = prOptions.getOption(PRequestOptionItem.PROJECT_PORTFOLIO_LOAD_ALL_TYPES);
                if (loadAll != null && loadAll.equals(Boolean.TRUE)) {
                    prs.updateObject(colPortfolios, projectPortfolios);
                    return;
                }

            }

            sql = baseSQL;

            if (projectPortfolios.indexOf(',') < 0) {

                bindParams = new PrmBindParam[]{new PrmBindParam(Types.VARCHAR, PortfolioType.MANUAL.toString()), new PrmBindParam(Types.INTEGER, Integer.valueOf(projectPortfolios))};
                sql += " = ?";
            } else {

                bindParams = new PrmBindParam[]{new PrmBindParam(Types.VARCHAR, PortfolioType.MANUAL.toString())};
                sql += " in (" + toIdList(projectPortfolios) + ")";
            }

            prsTmp = ldbEngine.executeSelect(sql, bindParams);
            buf.setLength(0);

            boolean firstRow = true;
            String pid;

            while (prsTmp.next()) {
                pid = prsTmp.getString(1);
                if (firstRow) firstRow = false;
                else buf.append(',');
                buf.append(pid);
            }
            prs.updateObject(colPortfolios, buf.toString());
        }
    }

    public void calc_CurrentRoleTeamId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colRoleTeams = findColumnIdByFieldId(UserDef.ID_CurrentRoleTeam, fieldColMap);
        int colCurrentRoleTeamId = findColumnIdByFieldId(UserDef.ID_CurrentRoleTeamId, fieldColMap);

        String roleTeams;

        prs.beforeFirst();
        while (prs.next()) {
            roleTeams = prs.getString(colRoleTeams);
            if (roleTeams != null && roleTeams.length() > 0) {
                prs.updateInt(colCurrentRoleTeamId, Integer.parseInt(roleTeams));
            }
        }
    }

    public void calc_CurrentRoleTeamName(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colRoleTeams = findColumnIdByFieldId(UserDef.ID_CurrentRoleTeam, fieldColMap);
        int colCurrentRoleTeamName = findColumnIdByFieldId(UserDef.ID_CurrentRoleTeamName, fieldColMap);

        String roleTeams;
        String whereClause;
        RolePortfolio[] tPortfolios;
        prs.beforeFirst();
        while (prs.next()) {
            roleTeams = prs.getString(colRoleTeams);
            if (roleTeams != null && roleTeams.length() > 0) {
                whereClause = "PortfolioId IN (" + toIdList(roleTeams) + ")";
                tPortfolios = ServerDAOFactory.getInstance().getDAO(RolePortfolio.class).load(ldbEngine.getPTransaction(), "PortfolioId, PortfolioName", whereClause);
                if (tPortfolios != null && tPortfolios.length > 0) {
                    prs.updateString(colCurrentRoleTeamName, tPortfolios[0].getPortfolioName());
                }
            }
        }
    }

    public void calc_CurrentProjectPortfolioIdRM(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colResourceMgtPortfolios = findColumnIdByFieldId(UserDef.ID_CurrentProjectPortfolioRM, fieldColMap);
        int colCurrentProjectPortfolioRM = findColumnIdByFieldId(UserDef.ID_CurrentProjectPortfolioIdRM, fieldColMap);

        String resourceMgtPortfolios;

        prs.beforeFirst();
        while (prs.next()) {
            resourceMgtPortfolios = prs.getString(colResourceMgtPortfolios);
            if (resourceMgtPortfolios != null && resourceMgtPortfolios.length() > 0) {
                prs.updateInt(colCurrentProjectPortfolioRM, Integer.parseInt(resourceMgtPortfolios));
            }
        }
    }

    public void calc_CurrentProjectPortfolioNameRM(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colResourceMgtPortfolios = findColumnIdByFieldId(UserDef.ID_CurrentProjectPortfolioRM, fieldColMap);
        int colCurrentProjectPortfolioNameRM = findColumnIdByFieldId(UserDef.ID_CurrentProjectPortfolioNameRM, fieldColMap);

        String resourceMgtPortfolios;
        String whereClause;
        ProjectPortfolio[] tPortfolios;
        prs.beforeFirst();
        while (prs.next()) {
            resourceMgtPortfolios = prs.getString(colResourceMgtPortfolios);
            if (resourceMgtPortfolios != null && resourceMgtPortfolios.length() > 0) {
                whereClause = "PortfolioId IN (" + toIdList(resourceMgtPortfolios) + ")";
                tPortfolios = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).load(ldbEngine.getPTransaction(), "PortfolioId, PortfolioName", whereClause);
                if (tPortfolios != null && tPortfolios.length > 0) {
                    prs.updateString(colCurrentProjectPortfolioNameRM, tPortfolios[0].getPortfolioName());
                }
            }
        }
    }

    public void calc_CurrentProjectCodeIdRM(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colResourceMgtProjectCodes = findColumnIdByFieldId(UserDef.ID_CurrentProjectCodeRM, fieldColMap);
        int colCurrentProjectCodeIdRM = findColumnIdByFieldId(UserDef.ID_CurrentProjectCodeIdRM, fieldColMap);

        String resourceMgtProjectCodes;

        prs.beforeFirst();
        while (prs.next()) {
            resourceMgtProjectCodes = prs.getString(colResourceMgtProjectCodes);
            if (resourceMgtProjectCodes != null && resourceMgtProjectCodes.length() > 0) {
                prs.updateInt(colCurrentProjectCodeIdRM, Integer.parseInt(resourceMgtProjectCodes));
            }
        }
    }

    public void calc_CurrentProjectCodeNameRM(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colResourceMgtProjectCodes = findColumnIdByFieldId(UserDef.ID_CurrentProjectCodeRM, fieldColMap);
        int colCurrentProjectCodeNameRM = findColumnIdByFieldId(UserDef.ID_CurrentProjectCodeNameRM, fieldColMap);

        String resourceMgtProjectCodes;
        PRequestOptions prOptions = null;
        ProjectCodeType[] tProjectCodes;

        prs.beforeFirst();
        while (prs.next()) {
            resourceMgtProjectCodes = prs.getString(colResourceMgtProjectCodes);
            if (resourceMgtProjectCodes != null && resourceMgtProjectCodes.length() > 0) {
                prOptions = new PRequestOptions();
                prOptions.addBindParam(Types.INTEGER, Integer.valueOf(resourceMgtProjectCodes));
                PRequestOptions savedOptions = ldbEngine.getPTransaction().getRequest().getRequestOptions();
                ldbEngine.getPTransaction().getRequest().setRequestOptions(prOptions);
                try {
                    tProjectCodes = ServerDAOFactory.getInstance().getDAO(ProjectCodeType.class).load(ldbEngine.getPTransaction(), "ProjectCodeType",
                            "ProjectCodeTypeId = ?");
                } finally {
                    ldbEngine.getPTransaction().getRequest().setRequestOptions(savedOptions);
                }
                if (tProjectCodes != null && tProjectCodes.length > 0) {
                    prs.updateString(colCurrentProjectCodeNameRM, tProjectCodes[0].getProjectCodeType());
                }
            }

        }
    }

    public void calc_ActivityCodeNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colActivityCodeTypes = findColumnIdByFieldId(UserDef.ID_ActivityCodes, fieldColMap);
        int colActivityCodeNames = findColumnIdByFieldId(UserDef.ID_ActivityCodeNames, fieldColMap);

        StringBuilder sbCodeIds;
        StringBuilder sbCodeNames;

        String activityCodeTypesStr;
        String whereClause;
        ActivityCodeType[] tCodes;
        String activityCodeTypeId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbCodeNames = new StringBuilder();
            sbCodeIds = new StringBuilder();
            activityCodeTypesStr = prs.getString(colActivityCodeTypes);
            if (activityCodeTypesStr != null && activityCodeTypesStr.length() > 0) {
                whereClause = "ActivityCodeTypeId IN (" + toIdList(activityCodeTypesStr) + ")";
                tCodes = ServerDAOFactory.getInstance().getDAO(ActivityCodeType.class).load(ldbEngine.getPTransaction(), "ActivityCodeTypeId, ActivityCodeType", whereClause);
                if (tCodes != null && tCodes.length > 0) {
                    // keep the stored order; ids and names are separated by \u0001
                    stTokens = new StringTokenizer(activityCodeTypesStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        activityCodeTypeId = stTokens.nextToken();
                        for (ActivityCodeType tCode : tCodes) {
                            if (tCode.getActivityCodeTypeId().toString().equals(activityCodeTypeId)) {
                                if (!sbCodeIds.toString().trim().equals("")) {
                                    sbCodeIds.append('\1');
                                    sbCodeNames.append('\1');
                                }
                                sbCodeIds.append(tCode.getActivityCodeTypeId().toString());
                                sbCodeNames.append(tCode.getActivityCodeType());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colActivityCodeTypes, sbCodeIds.toString());
            prs.updateString(colActivityCodeNames, sbCodeNames.toString());
        }
    }

    public void calc_ResourceTeamNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colResourceTeams = findColumnIdByFieldId(UserDef.ID_ResourceTeams, fieldColMap);
        int colResourceTeamNames = findColumnIdByFieldId(UserDef.ID_ResourceTeamNames, fieldColMap);

        fillPortfolioNames(prs, colResourceTeams, colResourceTeamNames);

        return;
    }

    public void calc_FavoriteResourceTeamNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colFavoriteResourceTeams = findColumnIdByFieldId(UserDef.ID_FavoriteResourceTeams, fieldColMap);
        int colFavoriteResourceTeamNames = findColumnIdByFieldId(UserDef.ID_FavoriteResourceTeamNames, fieldColMap);

        fillPortfolioNames(prs, colFavoriteResourceTeams, colFavoriteResourceTeamNames);

        return;
    }

    private void fillPortfolioNames(PrmRowSet prs, int colResourceTeams, int colResourceTeamNames) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        StringBuilder sbTeamIds;
        StringBuilder sbTeamNames;

        String resourceTeamsStr;
        String whereClause;
        ResourcePortfolio[] tPortfolios;
        String portfolioId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbTeamNames = new StringBuilder();
            sbTeamIds = new StringBuilder();

            resourceTeamsStr = prs.getString(colResourceTeams);
            if (resourceTeamsStr != null && resourceTeamsStr.length() > 0) {
                whereClause = "PortfolioId IN (" + toIdList(resourceTeamsStr) + ")";
                tPortfolios = ServerDAOFactory.getInstance().getDAO(ResourcePortfolio.class).load(ldbEngine.getPTransaction(), "PortfolioId, PortfolioName", whereClause);
                if (tPortfolios != null && tPortfolios.length > 0) {
                    stTokens = new StringTokenizer(resourceTeamsStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        portfolioId = stTokens.nextToken();
                        for (ResourcePortfolio tPortfolio : tPortfolios) {
                            if (tPortfolio.getPortfolioId().toString().equals(portfolioId)) {
                                if (!sbTeamIds.toString().trim().equals("")) {
                                    sbTeamIds.append('\1');
                                    sbTeamNames.append('\1');
                                }
                                sbTeamIds.append(tPortfolio.getPortfolioId().toString());
                                sbTeamNames.append(tPortfolio.getPortfolioName());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colResourceTeams, sbTeamIds.toString());
            prs.updateString(colResourceTeamNames, sbTeamNames.toString());
        }
    }

    public void calc_RoleTeamNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colRoleTeams = findColumnIdByFieldId(UserDef.ID_RoleTeams, fieldColMap);
        int colRoleTeamNames = findColumnIdByFieldId(UserDef.ID_RoleTeamNames, fieldColMap);

        StringBuilder sbTeamIds;
        StringBuilder sbTeamNames;

        String roleTeamsStr;
        String whereClause;
        RolePortfolio[] tPortfolios;
        String portfolioId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbTeamNames = new StringBuilder();
            sbTeamIds = new StringBuilder();

            roleTeamsStr = prs.getString(colRoleTeams);
            if (roleTeamsStr != null && roleTeamsStr.length() > 0) {
                whereClause = "PortfolioId IN (" + toIdList(roleTeamsStr) + ")";
                tPortfolios = ServerDAOFactory.getInstance().getDAO(RolePortfolio.class).load(ldbEngine.getPTransaction(), "PortfolioId, PortfolioName", whereClause);
                if (tPortfolios != null && tPortfolios.length > 0) {
                    stTokens = new StringTokenizer(roleTeamsStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        portfolioId = stTokens.nextToken();
                        for (RolePortfolio tPortfolio : tPortfolios) {
                            if (tPortfolio.getPortfolioId().toString().equals(portfolioId)) {
                                if (!sbTeamIds.toString().trim().equals("")) {
                                    sbTeamIds.append('\1');
                                    sbTeamNames.append('\1');
                                }
                                sbTeamIds.append(tPortfolio.getPortfolioId().toString());
                                sbTeamNames.append(tPortfolio.getPortfolioName());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colRoleTeams, sbTeamIds.toString());
            prs.updateString(colRoleTeamNames, sbTeamNames.toString());
        }
    }

    public void calc_FavoriteResourceRoleNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colFavoriteResourceRoles = findColumnIdByFieldId(UserDef.ID_FavoriteResourceRoles, fieldColMap);
        int colFavoriteResourceRoleNames = findColumnIdByFieldId(UserDef.ID_FavoriteResourceRoleNames, fieldColMap);

        StringBuilder sbRoleIds;
        StringBuilder sbRoleNames;

        String roleStr;
        String whereClause;
        Roles[] tRoles;
        String roleId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbRoleNames = new StringBuilder();
            sbRoleIds = new StringBuilder();

            roleStr = prs.getString(colFavoriteResourceRoles);
            if (roleStr != null && roleStr.length() > 0) {
                whereClause = "RoleId IN (" + toIdList(roleStr) + ")";
                tRoles = ServerDAOFactory.getInstance().getDAO(Roles.class).load(ldbEngine.getPTransaction(), "RoleId, RoleName", whereClause);
                if (tRoles != null && tRoles.length > 0) {
                    stTokens = new StringTokenizer(roleStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        roleId = stTokens.nextToken();
                        for (Roles tRole : tRoles) {
                            if (tRole.getRoleId().toString().equals(roleId)) {
                                if (!sbRoleIds.toString().trim().equals("")) {
                                    sbRoleIds.append('\1');
                                    sbRoleNames.append('\1');
                                }
                                sbRoleIds.append(tRole.getRoleId().toString());
                                sbRoleNames.append(tRole.getRoleName());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colFavoriteResourceRoles, sbRoleIds.toString());
            prs.updateString(colFavoriteResourceRoleNames, sbRoleNames.toString());
        }
    }

    public void calc_FavoriteResourceCodeNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colFavoriteResourceCodeIds = findColumnIdByFieldId(UserDef.ID_FavoriteResourceCodes, fieldColMap);
        int colFavoriteResourceCodeNames = findColumnIdByFieldId(UserDef.ID_FavoriteResourceCodeNames, fieldColMap);

        getResourceCodeNames(prs, colFavoriteResourceCodeIds, colFavoriteResourceCodeNames);
    }

    public void calc_ResourceCodeNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colResourceCodeTypeIds = findColumnIdByFieldId(UserDef.ID_ResourceCodes, fieldColMap);
        int colResourceCodeNames = findColumnIdByFieldId(UserDef.ID_ResourceCodeNames, fieldColMap);

        getResourceCodeNames(prs, colResourceCodeTypeIds, colResourceCodeNames);

        return;
    }

    public void getResourceCodeNames(PrmRowSet prs, int colIds, int colNames) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        StringBuilder sbCodeIds;
        StringBuilder sbCodeNames;

        String codeIds;
        String whereClause;
        ResourceCodeType[] tCodes;
        String codeId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbCodeNames = new StringBuilder();
            sbCodeIds = new StringBuilder();

            codeIds = prs.getString(colIds);
            if (codeIds != null && codeIds.length() > 0) {
                whereClause = "ResourceCodeTypeId IN (" + toIdList(codeIds) + ")";
                tCodes = ServerDAOFactory.getInstance().getDAO(ResourceCodeType.class).load(ldbEngine.getPTransaction(), "ResourceCodeTypeId, ResourceCodeType", whereClause);
                if (tCodes != null && tCodes.length > 0) {
                    stTokens = new StringTokenizer(codeIds, ",");
                    while (stTokens.hasMoreTokens()) {
                        codeId = stTokens.nextToken();
                        for (ResourceCodeType tCode : tCodes) {
                            if (tCode.getResourceCodeTypeId().toString().equals(codeId)) {
                                if (!sbCodeIds.toString().trim().equals("")) {
                                    sbCodeIds.append('\1');
                                    sbCodeNames.append('\1');
                                }
                                sbCodeIds.append(tCode.getResourceCodeTypeId().toString());
                                sbCodeNames.append(tCode.getResourceCodeType());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colIds, sbCodeIds.toString());
            prs.updateString(colNames, sbCodeNames.toString());
        }
    }

    public void calc_ProjectPortfolioNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colProjectPortfolios = findColumnIdByFieldId(UserDef.ID_ProjectPortfolios, fieldColMap);
        int colProjectPortfolioNames = findColumnIdByFieldId(UserDef.ID_ProjectPortfolioNames, fieldColMap);

        StringBuilder sbPortfolioIds;
        StringBuilder sbPortfolioNames;

        String projectPortfoliosStr;
        String whereClause;
        ProjectPortfolio[] tPortfolios;
        String portfolioId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbPortfolioNames = new StringBuilder();
            sbPortfolioIds = new StringBuilder();

            projectPortfoliosStr = prs.getString(colProjectPortfolios);
            if (projectPortfoliosStr != null && projectPortfoliosStr.length() > 0) {
                whereClause = "PortfolioId IN (" + toIdList(projectPortfoliosStr) + ")";
                tPortfolios = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).load(ldbEngine.getPTransaction(), "PortfolioId, PortfolioName", whereClause);
                if (tPortfolios != null && tPortfolios.length > 0) {
                    stTokens = new StringTokenizer(projectPortfoliosStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        portfolioId = stTokens.nextToken();
                        for (ProjectPortfolio tPortfolio : tPortfolios) {
                            if (tPortfolio.getPortfolioId().toString().equals(portfolioId)) {
                                if (!sbPortfolioIds.toString().trim().equals("")) {
                                    sbPortfolioIds.append('\1');
                                    sbPortfolioNames.append('\1');
                                }
                                sbPortfolioIds.append(tPortfolio.getPortfolioId().toString());
                                sbPortfolioNames.append(tPortfolio.getPortfolioName());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colProjectPortfolios, sbPortfolioIds.toString());
            prs.updateString(colProjectPortfolioNames, sbPortfolioNames.toString());
        }
    }

    public void calc_ProjectCodeNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colProjectCodeTypes = findColumnIdByFieldId(UserDef.ID_ProjectCodes, fieldColMap);
        int colProjectCodeNames = findColumnIdByFieldId(UserDef.ID_ProjectCodeNames, fieldColMap);

        StringBuilder sbCodeIds;
        StringBuilder sbCodeNames;

        String projectCodeTypesStr;
        String whereClause;
        ProjectCodeType[] tCodes;
        String codeId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbCodeNames = new StringBuilder();
            sbCodeIds = new StringBuilder();

            projectCodeTypesStr = prs.getString(colProjectCodeTypes);
            if (projectCodeTypesStr != null && projectCodeTypesStr.length() > 0) {
                whereClause = "ProjectCodeTypeId IN (" + toIdList(projectCodeTypesStr) + ")";
                tCodes = ServerDAOFactory.getInstance().getDAO(ProjectCodeType.class).load(ldbEngine.getPTransaction(), "ProjectCodeTypeId, ProjectCodeType", whereClause);
                if (tCodes != null && tCodes.length > 0) {
                    stTokens = new StringTokenizer(projectCodeTypesStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        codeId = stTokens.nextToken();
                        for (ProjectCodeType tCode : tCodes) {
                            if (tCode.getProjectCodeTypeId().toString().equals(codeId)) {
                                if (!sbCodeIds.toString().trim().equals("")) {
                                    sbCodeIds.append('\1');
                                    sbCodeNames.append('\1');
                                }
                                sbCodeIds.append(tCode.getProjectCodeTypeId().toString());
                                sbCodeNames.append(tCode.getProjectCodeType());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colProjectCodeTypes, sbCodeIds.toString());
            prs.updateString(colProjectCodeNames, sbCodeNames.toString());
        }
    }

    public void calc_PortfolioNotebookTopicNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colPortfolioNotebookTopicIds = findColumnIdByFieldId(UserDef.ID_PortfolioNotebookTopics, fieldColMap);
        int colPortfolioNotebookTopicNames = findColumnIdByFieldId(UserDef.ID_PortfolioNotebookTopicNames, fieldColMap);

        StringBuilder sbTopicIds;
        StringBuilder sbTopicNames;

        String topicIdsStr;
        String whereClause;
        NotebookTopic[] tTopics;
        String topicId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbTopicNames = new StringBuilder();
            sbTopicIds = new StringBuilder();

            topicIdsStr = prs.getString(colPortfolioNotebookTopicIds);
            if (topicIdsStr != null && topicIdsStr.length() > 0) {
                whereClause = "AvailableForProject='Y' AND TopicId IN (" + toIdList(topicIdsStr) + ")";
                tTopics = ServerDAOFactory.getInstance().getDAO(NotebookTopic.class).load(ldbEngine.getPTransaction(), "TopicId, NotebookTopic", whereClause);
                if (tTopics != null && tTopics.length > 0) {
                    stTokens = new StringTokenizer(topicIdsStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        topicId = stTokens.nextToken();
                        for (NotebookTopic tTopic : tTopics) {
                            if (tTopic.getTopicId().toString().equals(topicId)) {
                                if (!sbTopicIds.toString().trim().equals("")) {
                                    sbTopicIds.append('\1');
                                    sbTopicNames.append('\1');
                                }
                                sbTopicIds.append(tTopic.getTopicId().toString());
                                sbTopicNames.append(tTopic.getNotebookTopic());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colPortfolioNotebookTopicIds, sbTopicIds.toString());
            prs.updateString(colPortfolioNotebookTopicNames, sbTopicNames.toString());
        }
    }

    public void calc_EPSNodeNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colEPSNodes = findColumnIdByFieldId(UserDef.ID_EPSNodes, fieldColMap);
        int colEPSNodeNames = findColumnIdByFieldId(UserDef.ID_EPSNodeNames, fieldColMap);

        StringBuilder sbWbsIds;
        StringBuilder sbWbsNames;

        String wbsIdsStr;
        String whereClause;
        Projwbs[] tWbs;
        String wbsId;
        StringTokenizer stTokens;
        prs.beforeFirst();
        while (prs.next()) {
            sbWbsNames = new StringBuilder();
            sbWbsIds = new StringBuilder();

            wbsIdsStr = prs.getString(colEPSNodes);
            if (wbsIdsStr != null && wbsIdsStr.length() > 0) {
                whereClause = "WbsId IN (" + toIdList(wbsIdsStr) + ")";
                tWbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(ldbEngine.getPTransaction(), "WbsId, Name", whereClause);
                if (tWbs != null && tWbs.length > 0) {
                    stTokens = new StringTokenizer(wbsIdsStr, ",");
                    while (stTokens.hasMoreTokens()) {
                        wbsId = stTokens.nextToken();
                        for (Projwbs tWb : tWbs) {
                            if (tWb.getWbsId().toString().equals(wbsId)) {
                                if (!sbWbsIds.toString().trim().equals("")) {
                                    sbWbsIds.append('\1');
                                    sbWbsNames.append('\1');
                                }
                                sbWbsIds.append(tWb.getWbsId().toString());
                                sbWbsNames.append(tWb.getName());
                                break;
                            }
                        }
                    }
                }
            }
            prs.updateString(colEPSNodes, sbWbsIds.toString());
            prs.updateString(colEPSNodeNames, sbWbsNames.toString());
        }
    }

    public void calc_HasTSApprovalPermission(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colUserId = findColumnId(UserDef.FLD_UserId, fieldColMap);
        int colHasTSApprovalPermission = findColumnId(UserDef.FLD_HasTSApprovalPermission, fieldColMap);
        int colIsProjectManager = findColumnId(UserDef.FLD_IsProjectManager, fieldColMap);
        int colTSApprovalGlobal = findColumnIdByFieldId(UserDef.ID_IsResourceManager, fieldColMap);

        String userIdStr;

        AbstractUserPrivsCache abstractUserPrivsCache;
        prs.beforeFirst();
        while (prs.next()) {
            userIdStr = prs.getString(colUserId);
            boolean isProjectManager = false;

            boolean globalTSAP = false;

            abstractUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(ldbEngine.getPTransaction().getDBID());
            if (abstractUserPrivsCache.userHasGlobalPriv(ldbEngine.getPTransaction().getRequest(), userIdStr, "27")) {
                isProjectManager = true;
                globalTSAP = true;
            } else if ("Y".equalsIgnoreCase(prs.getString(colIsProjectManager))) isProjectManager = true;

            prs.updateObject(colHasTSApprovalPermission, isProjectManager ? "Y" : "N");
            prs.updateObject(colTSApprovalGlobal, globalTSAP ? "Y" : "N");
        }
    }

    public void calc_IsProjectManager(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, com.pelsavia.PhoenixException, PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);
        int colIsProjectManager = findColumnIdByFieldId(UserDef.ID_IsProjectManager, fieldColMap);

        String userIdStr;
        StringBuilder sql = new StringBuilder("select count(*) from PROFPRIV, USEROBS where USEROBS.PROF_ID = PROFPRIV.PROF_ID and USEROBS.USER_ID = ? and PROFPRIV.PRIV_NUM = ? and PROFPRIV.ALLOW_FLAG = ?");
        PrmBindParam[] bindParams;
        PrmRowSet prsTmp;
        int profCount = 0;

        prs.beforeFirst();
        while (prs.next()) {
            userIdStr = prs.getString(colUserId);
            bindParams = new PrmBindParam[3];
            bindParams[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(userIdStr));
            bindParams[1] = new PrmBindParam(Types.INTEGER, Integer.valueOf("16"));
            bindParams[2] = new PrmBindParam(Types.CHAR, 'Y');

            prsTmp = ldbEngine.executeSelect(sql.toString(), bindParams);
            profCount = 0;
            if (prsTmp != null && prsTmp.size() > 0) {
                prsTmp.first();
                profCount = prsTmp.getInt(1);
            }
            prs.updateObject(colIsProjectManager, profCount > 0 ? "Y" : "N");
        }
    }

    public void calc_PMProjectIds(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException, PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);
        int colPMProjectIds = findColumnIdByFieldId(UserDef.ID_PMProjectIds, fieldColMap);
        int colIsProjectManager = findColumnIdByFieldId(UserDef.ID_IsProjectManager, fieldColMap);

        String userIdStr;
        String isProjectManager;
        String projectList;

        StringBuilder sql;
        PrmBindParam[] bindParams;
        PrmRowSet prsTmp;
        StringBuilder sbProjIdList;
        prs.beforeFirst();
        while (prs.next()) {
            userIdStr = prs.getString(colUserId);
            isProjectManager = prs.getString(colIsProjectManager);
            projectList = null;

            if ("Y".equalsIgnoreCase(isProjectManager)) {
                sql = new StringBuilder();
                sql.append("SELECT DISTINCT projwbs.proj_id ProjectId")
                        .append(" FROM projwbs, userobs, profpriv")
                        .append(" WHERE userobs.obs_id=projwbs.obs_id")
                        .append(" AND userobs.prof_id=profpriv.prof_id")
                        .append(" AND userobs.user_id=?")
                        .append(" AND profpriv.priv_num=?")
                        .append(" AND profpriv.allow_flag=?");
                bindParams = new PrmBindParam[3];
                bindParams[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(userIdStr));
                bindParams[1] = new PrmBindParam(Types.INTEGER, Integer.valueOf("16"));
                bindParams[2] = new PrmBindParam(Types.CHAR, 'Y');

                prsTmp = ldbEngine.executeSelect(sql.toString(), bindParams);
                sbProjIdList = new StringBuilder();

                if (prsTmp != null && prsTmp.size() > 0) {
                    prsTmp.first();
                    sbProjIdList.append(prsTmp.getString(1));
                    while (prsTmp.next()) {
                        sbProjIdList.append(',').append(prsTmp.getString(1));
                    }
                }
                projectList = sbProjIdList.toString();
            }
            prs.updateString(colPMProjectIds, projectList);
        }
    }

    public void calc_IsWbsLevelPM(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException, PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);
        int colIsWbsLevelPM = findColumnIdByFieldId(UserDef.ID_IsWbsLevelPM, fieldColMap);
        int colPMWbsIds = findColumnIdByFieldId(UserDef.ID_PMWbsIds, fieldColMap);
        int colIsProjectManager = findColumnIdByFieldId(UserDef.ID_IsProjectManager, fieldColMap);

        String userIdStr;
        String isWbsLevelPM;
        String isProjectManager;
        String sProjNodeFlag;
        StringBuilder sql;
        PrmBindParam[] bindParams;
        PrmRowSet prsTmp;
        StringBuilder sbWbsIdList;
        prs.beforeFirst();
        while (prs.next()) {
            userIdStr = prs.getString(colUserId);
            isProjectManager = prs.getString(colIsProjectManager);

            isWbsLevelPM = "N";

            sbWbsIdList = new StringBuilder();

            if ("Y".equalsIgnoreCase(isProjectManager)) {
                sql = new StringBuilder();
                sql.append("SELECT DISTINCT projwbs.wbs_id WbsId,projwbs.proj_node_flag ProjectNode")
                        .append(" FROM projwbs, userobs, profpriv")
                        .append(" WHERE userobs.obs_id=projwbs.obs_id")
                        .append(" AND userobs.prof_id=profpriv.prof_id")
                        .append(" AND userobs.user_id=?")
                        .append(" AND profpriv.priv_num=?")
                        .append(" AND profpriv.allow_flag=?");
                bindParams = new PrmBindParam[3];
                bindParams[0] = new PrmBindParam(Types.INTEGER, Integer.valueOf(userIdStr));
                bindParams[1] = new PrmBindParam(Types.INTEGER, Integer.valueOf("16"));
                bindParams[2] = new PrmBindParam(Types.CHAR, 'Y');

                prsTmp = ldbEngine.executeSelect(sql.toString(), bindParams);

                if (prsTmp != null && prsTmp.size() > 0) {
                    prsTmp.beforeFirst();
                    while (prsTmp.next()) {
                        sProjNodeFlag = prsTmp.getString(2);
                        if ("N".equalsIgnoreCase(sProjNodeFlag)) isWbsLevelPM = "Y";
                        if (sbWbsIdList.length() > 0) sbWbsIdList.append(',');
                        sbWbsIdList.append(prsTmp.getString(1));
                    }
                }
            }
            prs.updateObject(colIsWbsLevelPM, isWbsLevelPM);
            prs.updateString(colPMWbsIds, sbWbsIdList.toString());
        }
    }

    public void calc_PMWbsIds(PrmRowSet prs, Map<String, Integer> fieldColMap) {

    }

    public void calc_IsSuperAdmin(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);
        int colIsSuperAdmin = findColumnIdByFieldId(UserDef.ID_IsSuperAdmin, fieldColMap);

        String userIdStr;

        AbstractUserPrivsCache abstractUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(ldbEngine.getPTransaction().getDBID());
        prs.beforeFirst();
        while (prs.next()) {
            userIdStr = prs.getString(colUserId);

            prs.updateObject(colIsSuperAdmin, abstractUserPrivsCache.isSuperUser(ldbEngine.getPTransaction().getRequest(), userIdStr) ? "Y" : "N");
        }
    }

    public void calc_OldUserPassword(PrmRowSet prs, Map<String, Integer> fieldColMap) {
    }

    private static final String[] baselineProjectIdMapFields = new String[]{UserDef.FLD_BaselineProjectIdMap, UserDef.FLD_BaselineProjectIdMap2, UserDef.FLD_BaselineProjectIdMap3};
    private static final String[] currentBaselineNames = new String[]{"Current Baseline", "Current Baseline1", "Current Baseline2"};

    private static final String[] userSetDependentFields = UserDef.USER_DEF.getDirectDependentFields(UserDef.FLD_UserSet);

    private void applySearchTemplates(BlobNode bnSearchTemplates, PrmRowSet prs, Map<String, Integer> fieldColMap) throws PrmRowSetException {
        if (bnSearchTemplates != null) {
            List<BlobNode> listTemplateNodes = bnSearchTemplates.getChildren();
            List<SearchTemplate> listSearchTemplates = new ArrayList<SearchTemplate>();
            for (BlobNode bnTemplate : listTemplateNodes) {
                SearchTemplate template = new SearchTemplate();
                String s = Base64URLEncoder.decode(bnTemplate.getAttribute("name"));
                template.setName(s);
                s = bnTemplate.getAttribute("show_over_alloc_rsrcs");
                template.setShowOverAllocRsrcs(s != null && s.equalsIgnoreCase("true"));
                s = bnTemplate.getAttribute("activity_dates");
                template.setActivityDates(s != null && s.equalsIgnoreCase("true"));
                s = bnTemplate.getAttribute("sort_results");
                template.setSortResults(s != null && s.equalsIgnoreCase("true"));
                s = bnTemplate.getAttribute("template_id");
                if (s != null) {
                    try {
                        template.setID(Integer.parseInt(s));
                    } catch (NumberFormatException e) {
                        // an invalid id leaves the template without one
                    }
                }
                if (!template.isActivityDates()) {
                    template.setStartDate(bnTemplate.getAttribute("start_date"));
                    template.setFinishDate(bnTemplate.getAttribute("finish_date"));
                }
                BlobNode bnFilterList = bnTemplate.getChild("FilterList");
                if (bnFilterList != null) {
                    BlobNode bnItem1 = bnFilterList.getChild("Item1");
                    s = bnItem1.getAttribute("source_field");
                    template.setMatchAll(s != null && s.equalsIgnoreCase("bool_and"));
                    List<BlobNode> listCriterionNodes = bnItem1.getChildren();
                    for (BlobNode bnCriterion : listCriterionNodes) {
                        Criterion criterion = new Criterion();
                        s = bnCriterion.getAttribute("source_field");
                        criterion.setColumnName(s);
                        s = bnCriterion.getAttribute("arg1");
                        criterion.setValue(s);
                        s = bnCriterion.getAttribute("arg2");
                        if (s != null) {
                            try {
                                criterion.setProficiency(Integer.parseInt(s));
                            } catch (NumberFormatException e) {
                                // an invalid proficiency is ignored
                            }
                        }
                        template.addCriterion(criterion);
                    }
                }

                listSearchTemplates.add(template);
            }
            int colSearchTemplate = findColumnId(UserDef.FLD_SearchTemplate, fieldColMap);
            int colSearchTemplateCount = findColumnId(UserDef.FLD_SearchTemplateCount, fieldColMap);
            if (colSearchTemplate >= 0) {
                prs.updateObject(colSearchTemplate, listSearchTemplates.toArray(new SearchTemplate[listSearchTemplates.size()]));
            }
            if (colSearchTemplateCount >= 0) {
                prs.updateObject(colSearchTemplateCount, String.valueOf(listSearchTemplates.size()));
            }
        }
    }

    public void calc_ProfileName(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        int colProfIDs = findColumnIdByFieldId(UserDef.ID_ProfileId, fieldColMap);

        Integer profID;
        StringBuilder sql = null;
        PrmBindParam[] bindParams;
        PrmRowSet prsTemImport;
        StringBuilder profNames = null;
        prs.beforeFirst();
        while (prs.next()) {
            profID = Integer.valueOf(prs.getString(colProfIDs));

            String field = "prof_name";
            sql = new StringBuilder();
            sql.append("SELECT ").append(field).append(" FROM profile").append(" WHERE prof_id = ?");
            bindParams = new PrmBindParam[1];
            bindParams[0] = new PrmBindParam(Types.INTEGER, profID);

            prsTemImport = ldbEngine.executeSelect(sql.toString(), bindParams);

            profNames = new StringBuilder();
            if (prsTemImport != null && prsTemImport.size() > 0) {
                prsTemImport.first();
                profNames.append(prsTemImport.getString(field));
            }
            prs.updateString(UserDef.FLD_ProfileName, profNames.toString());
        }
    }

    public void calc_ResourceId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);

        Integer userId;
        StringBuilder sql = null;
        PrmBindParam[] bindParams;
        PrmRowSet prsResourceId;
        String field;
        String resourceId = null;
        String resourceShortName = null;
        String resourceName = null;
        prs.beforeFirst();
        while (prs.next()) {
            userId = Integer.valueOf(prs.getString(colUserId));
            field = "rsrc_id , rsrc_short_name, rsrc_name";
            sql = new StringBuilder();
            sql.append("SELECT ").append(field).append(" FROM rsrc").append(" WHERE user_id = ?");
            bindParams = new PrmBindParam[1];
            bindParams[0] = new PrmBindParam(Types.INTEGER, userId);

            prsResourceId = ldbEngine.executeSelect(sql.toString(), bindParams);

            if (prsResourceId != null && prsResourceId.size() > 0) {
                prsResourceId.beforeFirst();
                while (prsResourceId.next()) {
                    resourceId = prsResourceId.getString(1);
                    resourceShortName = prsResourceId.getString(2);
                    resourceName = prsResourceId.getString(3);

                    prs.updateString(UserDef.FLD_ResourceId, resourceId);
                    prs.updateString(UserDef.FLD_ResourceShortName, resourceShortName);
                    prs.updateString(UserDef.FLD_ResourceName, resourceName);
                }

            } else {
                prs.updateString(UserDef.FLD_ResourceId, "");
                prs.updateString(UserDef.FLD_ResourceShortName, "");
                prs.updateString(UserDef.FLD_ResourceName, "");
            }
        }
    }

    public void calc_ResourceAccessId(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        int colUserId = findColumnId(UserDef.FLD_UserId, fieldColMap);

        Integer userId;
        StringBuilder sql = null;
        PrmBindParam[] bindParams;
        PrmRowSet prsResourceAccessId;
        String field;
        StringBuilder resourceAccessId = null;
        StringBuilder resourceAccessName = null;
        prs.beforeFirst();
        while (prs.next()) {
            userId = Integer.valueOf(prs.getString(colUserId));

            field = "RrscSec.rsrc_id , Rsrc.rsrc_name";
            sql = new StringBuilder();
            sql.append("SELECT ").append(field)
                    .append(" FROM rsrc Rsrc , rsrcsec RrscSec ")
                    .append(" WHERE Rsrc.rsrc_id = RrscSec.rsrc_id")
                    .append(" AND RrscSec.user_id = ?");
            bindParams = new PrmBindParam[1];
            bindParams[0] = new PrmBindParam(Types.INTEGER, userId);

            prsResourceAccessId = ldbEngine.executeSelect(sql.toString(), bindParams);

            resourceAccessId = new StringBuilder();
            resourceAccessName = new StringBuilder();
            if (prsResourceAccessId != null && prsResourceAccessId.size() > 0) {
                prsResourceAccessId.first();

                resourceAccessId.append(prsResourceAccessId.getString(1));
                resourceAccessName.append(prsResourceAccessId.getString(2));
            }
            prs.updateString(UserDef.FLD_ResourceAccessId, resourceAccessId.toString());
            prs.updateString(UserDef.FLD_ResourceAccessName, resourceAccessName.toString());

        }
    }

    public void calc_ObsNames(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);

        Integer userId;
        StringBuilder sql = null;
        PrmBindParam[] bindParams;
        PrmRowSet prsObsName;
        StringBuilder obsNames = null;
        prs.beforeFirst();
        while (prs.next()) {
            userId = Integer.valueOf(prs.getString(colUserId));

            sql = new StringBuilder();
            sql.append("SELECT ").append("Obs.obs_name")
                    .append(" FROM obs Obs , userobs UserObs")
                    .append(" WHERE Obs.obs_id = UserObs.obs_id")
                    .append(" AND UserObs.user_id = ? ");

            bindParams = new PrmBindParam[1];
            bindParams[0] = new PrmBindParam(Types.INTEGER, userId);

            prsObsName = ldbEngine.executeSelect(sql.toString(), bindParams);

            obsNames = new StringBuilder();
            if (prsObsName != null && prsObsName.size() > 0) {
                prsObsName.beforeFirst();
                String delim = "";
                while (prsObsName.next()) {
                    obsNames.append(delim);
                    delim = ",";

                    obsNames.append(prsObsName.getString(1));

                }
                prs.updateString(UserDef.FLD_ObsNames, obsNames.toString());
            } else {
                prs.updateString(UserDef.FLD_ObsNames, obsNames.toString());
            }
        }

    }

    public void calc_UserLicenses(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, com.pelsavia.PhoenixException {
        int colUserId = findColumnIdByFieldId(UserDef.ID_UserId, fieldColMap);

        Integer userId;
        StringBuilder sql = null;
        PrmBindParam[] bindParams;
        PrmRowSet prsUserLicenses;
        StringBuilder userLicenses = null;
        prs.beforeFirst();
        while (prs.next()) {
            userId = Integer.valueOf(prs.getString(colUserId));
            sql = new StringBuilder();
            sql.append("SELECT ").append("db_engine_type").append(" FROM usereng").append(" WHERE user_id = ? ");
            bindParams = new PrmBindParam[1];
            bindParams[0] = new PrmBindParam(Types.INTEGER, userId);
            prsUserLicenses = ldbEngine.executeSelect(sql.toString(), bindParams);

            userLicenses = new StringBuilder();
            if (prsUserLicenses != null && prsUserLicenses.size() > 0) {
                prsUserLicenses.beforeFirst();
                String delim = "";
                while (prsUserLicenses.next()) {
                    userLicenses.append(delim);
                    delim = ",";
                    userLicenses.append(prsUserLicenses.getString(1));
                }
                prs.updateString(UserDef.FLD_UserLicenses, userLicenses.toString());
            } else {
                prs.updateString(UserDef.FLD_UserLicenses, userLicenses.toString());
            }
        }
    }

}
