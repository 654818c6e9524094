/*
 * Applies the update rules for User business objects: it widens the fields fetched, adjusts
 * dependent values, validates the user's edits and writes changed settings to storage inside the
 * transaction. addExtraFields loads the home portfolio, organize-by, threshold, name and
 * notification fields so that performBizRule and performFieldValidationRow can compare them.
 * performUpdatesWithinTransaction routes changed field ids to three stores: a property-list blob
 * under the pm_settings topic, an XML blob under pweb_settings, and per-field rows in the userset
 * table keyed by namespace. Both blobs are read through loadBlobInfo, which can fall back to a
 * configured prototype user's blob, and are written back by saveUserBlob as an update or an
 * insert. The static field-id tables are shared by the change checks and the writers, so a field
 * id must be listed in the matching table for this class to write it into a blob or into userset.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.common.NotificationHelper;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.server.ProjectCode;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.util.XslTransformer;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.enm.ThresholdValue;
import com.pelsavia.infr.admin.XmlUtil2;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Extends UpdateEngineImpl and overrides its hooks for extra fields, business rules, row
 * validation and in-transaction updates; the private helpers below serve
 * performUpdatesWithinTransaction.
 */
public class UserUE extends UpdateEngineImpl
{
    /**
     * Namespace values written to userset.namespace; fieldNamespaces assigns one of these four to
     * each synchronized field id.
     */
    public static final String USERSET_PORTFOLIOS_NAMESPACE = "Portfolios";
    public static final String USERSET_TIMESHEET_NAMESPACE = "Timesheets";
    /**
     * Topic names stored in userdata.topic_name, used by loadBlobInfo to pick the blob and by
     * saveUserBlob when inserting a new row.
     */
    public static final String PM_SETTINGS = "pm_settings";
    public static final String PWEB_SETTINGS = "pweb_settings";
    public static final String PH_SETTINGS = "settings";
    /**
     * Tag of the element under which updateXmlElement appends any web setting element that the
     * document does not contain yet.
     */
    public static final String PH_WEBPM_SETTINGS = "webpm";
    public static final String PH_COMMON_SETTINGS = "common";
    /**
     * Property names under which writeBaselineMap stores a baseline id on a project node;
     * baselineSettingNames picks one of them for each map attribute.
     */
    public static final String PROPERTY_BASELINE_PRIMARY = "Current Baseline";
    public static final String PROPERTY_BASELINE_SECONDARY = "Current Baseline1";
    public static final String PROPERTY_BASELINE_TERTIARY = "Current Baseline2";
    public final static String USERSET_USERPREF_NAMESPACE = "UserPreference";
    public final static String USERSET_WEBMRU_NAMESPACE = "webmru";

    /**
     * List of fields that require the pweb_setting blob be regenerated.
     */
    private static final int[] webSettingFieldIds = {
        86, 87, 88, 89, 90, 91, 108, 109, 92, 93, 94, 95, 96, 97, 104, 105, 172, 81, 82, 83,
        84, 85, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 138, 133, 134, 135, 245, 246, 230, 232, 244, 247,
        257, 233, 234, 235, 236, 237, 238, 241, 239, 240, 242, 243, 231, 139, 144, 146, 145, 149, 150, 151, 152,
        154, 155, 216, 217, 218, 297, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 78, 79, 166, 167, 168, 169,
        170, 171, 173, 190, 189, 191, 177, 178, 184, 181, 186, 185, 192, 194, 196, 197, 110, 111, 112, 113, 114,
        115, 116, 117, 118, 119, 120, 121, 199, 200, 201, 202, 203, 204, 205, 206, 208, 210, 212, 214, 258, 259,
        260, 261, 262, 263, 264, 265, 266, 267, 268, 269, 270, 271, 272, 273, 274, 275, 276, 277, 278, 279, 280,
        281, 282, 283, 284, 285, 286, 287, 288, 289, 290, 222, 223, 224, 225, 226, 227, 228, 229, 80, 137, 176, 207,
        140, 141, 142, 143, 136, 132, 307, 309, 311, 313, 315, 317, 319, 321, 323, 325, 308, 310, 312, 314, 316,
        318, 320, 322, 324, 326, 327, 329, 331, 333, 335, 337, 339, 328, 330, 332, 334, 336, 338, 340, 342, 5, 6,
        343, 346, 344, 345, 386, 100, 98, 99, 101, 106, 102, 103, 107, 347, 349, 348, 365, 366, 367, 369, 370, 371,
        372, 368, 373, 374, 375, 377, 376, 378, 380, 381, 382, 383, 379, 384, 385, 350, 351, 352, 355, 356, 357,
        358, 359, 360, 361, 362, 363, 364, 417, 306, 418, 419, 420, 421, 422, 423, 424, 427, 428, 19
    };

    /**
     * List of fields stored in the PM settings blob.
     * Each index matches the path at the same index in pmSettingPaths.
     */
    private static final int[] pmSettingFieldIds = {
        53, 54, 55, 56, 58, 59, 60, 61, 62, 63, 66, 64, 65, 67, 68, 69, 70, 71, 72, 73,
        74, 75, 76, 77, 341, 147, 148, 291, 292, 293, 174, 175
    };

    /**
     * Each entry is a blob node path, a comma, then an attribute name, which setPmSettingValue
     * splits apart. This array and pmSettingFieldIds both hold 32 entries, so an id added to one
     * needs its path at the same index in the other. For example, field 341 sits at index 24 and
     * pairs with /UserSettings/SearchTemplates, the one path with no attribute part, and 291, 292
     * and 293 pair with the three BaselineIdMap attributes.
     */
    private static final String[] pmSettingPaths = {

        "/UserSettings/TimeFormat/SmallScale,QtyType",
        "/UserSettings/TimeFormat/SmallScale,FractionAsSubUnit",
        "/UserSettings/TimeFormat,ShowTimeUnit",
        "/UserSettings/TimeFormat/SmallScale,DecimalCount",
        "/UserSettings/TimeFormat/Duration,QtyType",
        "/UserSettings/TimeFormat/Duration,FractionAsSubUnit",
        "/UserSettings/TimeFormat/Duration,DecimalCount",
        "/UserSettings/TimeFormat,ShowDuration",
        "/UserSettings/TimeFormat/UnitsPerTime,ShowAsPercentage",
        "/UserSettings/DateFormat,DateOrder",
        "/UserSettings/DateFormat,tFourDigitYear",
        "/UserSettings/DateFormat,TimeFormat",
        "/UserSettings/DateFormat,ShowMinutes",
        "/UserSettings/DateFormat,UseMonthNames",
        "/UserSettings/DateFormat,UseLeadingZeroes",
        "/UserSettings/DateFormat,DateSeparator",
        "/UserSettings/CurrencyFormat,ShowCurrencySymbol",
        "/UserSettings/CurrencyFormat,ShowCurrencyDecimals",
        "/UserSettings/LASTUSESSION,other_projects_mode",
        "/UserSettings/LASTUSESSION,other_projects_priority",
        "/UserSettings/LASTUSESSION,remain_qty_spreads_mode",
        "/UserSettings/General,SpreadDateUnit",
        "/UserSettings/Startup,ViewCurrencyIndex",
        "/UserSettings/Calculations,RedistributeTaskUnits",
        "/UserSettings/SearchTemplates",
        "/UserSettings/RsrcStaff,PreserveRateSourceAndCosts",
        "/UserSettings/RsrcStaff,KeepExistingOvertimeFactorAndUnitsPerTime",
        "/UserSettings/Projects,BaselineIdMap",
        "/UserSettings/Projects,BaselineIdMap2",
        "/UserSettings/Projects,BaselineIdMap3",
        "/UserSettings/General,StartFinDatesIndex",
        "/UserSettings/General,EndFinDatesIndex"

    };

    /**
     * Lower-cased baseline map attribute names and the blob properties they are written to.
     */
    private static Map<String, String> baselineSettingNames =
        new HashMap<String, String>();

    /**
     * Keys are lower-case because setPmSettingValue lower-cases the attribute before the lookup,
     * so BaselineIdMap2 resolves to PROPERTY_BASELINE_SECONDARY.
     */
    static
    {
        baselineSettingNames.put("baselineidmap",
            PROPERTY_BASELINE_PRIMARY);
        baselineSettingNames.put("baselineidmap2",
            PROPERTY_BASELINE_SECONDARY);
        baselineSettingNames.put("baselineidmap3",
            PROPERTY_BASELINE_TERTIARY);
    }

    /**
     * Field IDs and the userset namespaces they are stored under.
     */
    private static Map<Integer, String> fieldNamespaces =
        new HashMap<Integer, String>();

    /**
     * Each changed field id listed here is saved by syncNamespacedSettings as one userset row
     * under the namespace shown; an id not listed is never written to userset by this class.
     */
    static
    {
        fieldNamespaces.put(436, USERSET_WEBMRU_NAMESPACE);
        fieldNamespaces.put(438, USERSET_WEBMRU_NAMESPACE);
        fieldNamespaces.put(439, USERSET_WEBMRU_NAMESPACE);
        fieldNamespaces.put(437, USERSET_WEBMRU_NAMESPACE);
        fieldNamespaces.put(429, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(388, USERSET_PORTFOLIOS_NAMESPACE);
        fieldNamespaces.put(387, USERSET_PORTFOLIOS_NAMESPACE);
        fieldNamespaces.put(389, USERSET_PORTFOLIOS_NAMESPACE);
        fieldNamespaces.put(390, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(391, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(392, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(394, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(393, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(410, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(411, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(395, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(408, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(409, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(396, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(397, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(405, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(407, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(406, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(404, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(255, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(256, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(398, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(399, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(400, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(401, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(402, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(403, USERSET_TIMESHEET_NAMESPACE);
        fieldNamespaces.put(248, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(249, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(253, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(254, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(353, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(354, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(252, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(251, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(250, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(416, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(412, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(415, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(425, USERSET_USERPREF_NAMESPACE);
        fieldNamespaces.put(426, USERSET_USERPREF_NAMESPACE);
    }

    public UserUE(PTransaction tran)
    {
        super(tran);
    }

    /**
     * Adds to fieldNames the fields that the later rules read, so that they are loaded along with
     * the changed ones. fieldNames is a Set, so the home portfolio and organize-by names are kept
     * once even when the portfolio and project code branches both add them.
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldNames)
    {
        // Fetch the home portfolio and organize by fields needed to validate
        // them when the project portfolios change.
        if (bo.isFieldChanged(UserDef.ID_ProjectPortfolios))
        {
            fieldNames.add(UserDef.FLD_HomePortfolioId);
            fieldNames.add(UserDef.FLD_PortfolioOrganizeBy);
        }

        // Fetch the home portfolio and organize by fields needed to validate
        // them when the project codes change.
        if (bo.isFieldChanged(UserDef.ID_ProjectCodes))
        {
            fieldNames.add(UserDef.FLD_HomePortfolioId);
            fieldNames.add(UserDef.FLD_PortfolioOrganizeBy);
        }

        // When field 344 or 345 changes, both score threshold fields are loaded, so the validation
        // can compare the pair even when only one was edited.
        if( bo.isFieldChanged ( 344 ) ||
            bo.isFieldChanged ( 345 ) )
        {
            fieldNames.add(UserDef.FLD_ThresholdProjScoreHigh);
            fieldNames.add(UserDef.FLD_ThresholdProjScoreMedium);
        }

        // Each warn/crit pair is fetched together because performFieldValidationRow compares both
        // values whenever either one changes.
        if( bo.isFieldChanged ( UserDef.ID_ThreshPerfSchedToDateWarn ) ||
            bo.isFieldChanged ( UserDef.ID_ThreshPerfSchedToDateCrit ))
        {
            fieldNames.add(UserDef.FLD_ThreshPerfSchedToDateWarn);
            fieldNames.add(UserDef.FLD_ThreshPerfSchedToDateCrit);
        }

        if( bo.isFieldChanged ( UserDef.ID_ThreshPerfSchedAtCompWarn ) ||
            bo.isFieldChanged ( UserDef.ID_ThreshPerfSchedAtCompCrit ))
        {
            fieldNames.add(UserDef.FLD_ThreshPerfSchedAtCompWarn);
            fieldNames.add(UserDef.FLD_ThreshPerfSchedAtCompCrit);
        }

        // Fetch notification settings fields
        fieldNames.add(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeId);
        // These fields are loaded on every update, as is the call in performBizRule to
        // NotificationHelper.writeNotificationSettings, which has no condition.
        fieldNames.add(UserDef.FLD_NOTIFICATION_IssueAssignedIssueCodeTypeId);

        // Always fetch the user name and actual name fields.
        fieldNames.add(UserDef.FLD_UserName);
        fieldNames.add(UserDef.FLD_ActualName);
    }

    /**
     * Returns the first id of a comma separated list, skipping a leading comma.
     * Returns an empty string if no comma follows the first id.
     *
     * @param idList the comma separated list.
     * @return the first id, or an empty string.
     */
    private String firstListedId(String idList)
    {
        int start = 0;
        if (idList.startsWith(","))
        {
            start = 1;
        }

        // With ',3,5,' the leading comma sets start to 1 and the next comma is at 2, giving '3'.
        // With ',,', an empty list wrapped in commas, the comma at 1 gives an empty string.
        int index = idList.indexOf(',', start);
        if (index < 0)
        {
            return "";
        }

        return idList.substring(start, index);
    }

    /**
     * Implements a business rule to insure that a legal value for the homePortfolioId and portfolioOrganizeBy is set.
     * <p>They are adjusted to match an id in the project portfolios or project codes fields if they contain an
     * invalid value.</p>
     * @param bo The original BO.
     * @return always null.
     * @throws com.pelsavia.PhoenixException.
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        // Each block runs only when its field changed. The portfolio block runs before the project
        // code block, so both can adjust portfolioOrganizeBy in the same call.
        User user = (User)bo;

        if (user.isFieldChanged(UserDef.ID_ProjectPortfolios))
        {
            // Wrapping the list in commas lets the membership test search for ',id,' without
            // special cases for the first or last entry; the list '3,5' becomes ',3,5,'.
            String portfolios = ',' + user.getProjectPortfolios() + ',';

            String homePortfolioId = user.getHomePortfolioId();
            String portfolioId = null;

            // A bare id is treated as a portfolio id by adding the prefix, so '12' becomes
            // 'Portfolio:12'. This prefixed form stays local and is not written back unless the id
            // is replaced below; ids that already name a project code skip the portfolio check.
            if (homePortfolioId != null && homePortfolioId.length() > 0 &&
                !homePortfolioId.startsWith(
                "ProjectCode:") && !homePortfolioId.startsWith("Portfolio:"))
            {
                homePortfolioId = "Portfolio:" + homePortfolioId;
            }

            if (homePortfolioId != null && homePortfolioId.length() > 0 &&
                homePortfolioId.startsWith("Portfolio:"))
            {
                int len = "Portfolio:".length();
                // Example: home 'Portfolio:12' is absent from ',3,5,', so the home id is set to
                // '3', the first listed portfolio, without the prefix. An empty list sets it to an
                // empty string.
                if (portfolios.indexOf(
                    ',' + homePortfolioId.substring(len) + ',') < 0)
                {
                    portfolioId = firstListedId(portfolios);
                    user.setHomePortfolioId(portfolioId);
                }
            }

            // Ensure that the default or portfolio or project code is present.
            String portfolioOrganizeBy = user.getPortfolioOrganizeBy();
            // getPortfolioOrganizeBy must return a non-null value here, since startsWith is called
            // on it directly.
            if (portfolioOrganizeBy.startsWith("Portfolio:"))
            {
                int idx = portfolioOrganizeBy.indexOf(':');
                if (idx >= 0)
                {
                    String id = portfolioOrganizeBy.substring(idx+1);
                    if (id != null && id.length() > 0 && portfolios.indexOf(
                        ',' + id + ',') < 0)
                    {
                        // The replacement home id chosen above is reused, so both fields point at
                        // the same first listed portfolio. For organize-by 'Portfolio:9' and the
                        // list ',3,5,' the result is 'Portfolio:3'; an empty list falls back to
                        // 'EPS'.
                        if (portfolioId == null)
                        {
                            portfolioId = firstListedId(portfolios);
                        }

                        if (portfolioId != null && portfolioId.length() != 0)
                        {
                            user.setPortfolioOrganizeBy("Portfolio:" + portfolioId);
                        }
                        else
                        {
                            user.setPortfolioOrganizeBy("EPS");
                        }
                    }
                }
            }
        }

        if (user.isFieldChanged(UserDef.ID_ProjectCodes))
        {
            // Wrapped in commas for the same ',id,' membership test as the portfolio list.
            String projectCodes = ',' + user.getProjectCodes() + ',';
            String portfolioOrganizeBy = user.getPortfolioOrganizeBy();
            String homePortfolioId = user.getHomePortfolioId();

            String projectCodeId = null;

            // First verify the home portfolio id
            if (homePortfolioId != null &&
                homePortfolioId.length() > 0 &&
                homePortfolioId.startsWith("ProjectCode:"))
            {
                // Validate ProjectCodeId
                String code = homePortfolioId.substring("ProjectCode:".
                    length());
                // Any failure during the check, including one from the load, clears the home id
                // instead of failing the update.
                try
                {
                    // Only numeric ids may be placed into the filter.
                    if (!code.matches("\\d+") ||
                        !user.getProjectCodes().matches("[\\d,\\s]*"))
                    {
                        user.setHomePortfolioId("");
                    }
                    else
                    {
                        // Loads the project codes whose type id is in the user's list and whose id
                        // equals the home code. No match means the home code is not among the
                        // selected types, so the home id is cleared.
                        ProjectCode[] projCodes = ServerDAOFactory.
                                getInstance().getDAO(ProjectCode.class).load(transaction,
                            "ProjectCodeId",
                            "ProjectCodeTypeId in (" +
                            user.getProjectCodes() + ") and ProjectCodeId = " +
                            code);
                        if (projCodes.length == 0)
                        {
                            user.setHomePortfolioId("");
                        }
                    }
                }
                catch (Exception ex)
                {
                    user.setHomePortfolioId("");
                }
            }

            // Ensure that the default or portfolio or project code is present.
            if (portfolioOrganizeBy.startsWith("ProjectCode:"))
            {
                int idx = portfolioOrganizeBy.indexOf(':');
                if (idx >= 0)
                {
                    String id = portfolioOrganizeBy.substring(idx+1);
                    if (id != null && id.length() > 0 &&
                        projectCodes.indexOf(',' + id + ',') < 0)
                    {
                        projectCodeId = firstListedId(projectCodes);

                        if (projectCodeId != null && projectCodeId.length() != 0)
                        {
                            user.setPortfolioOrganizeBy("ProjectCode:" + projectCodeId);
                        }
                        else
                        {
                            user.setPortfolioOrganizeBy("EPS");
                        }
                    }
                }
            }
        }

        // The view currency index mirrors the primary key of the currency object as text. A
        // multi-part id cannot give a single key, so it is rethrown as a PhoenixException.
        if (user.isFieldChanged(UserDef.ID_CurrencyId))
        {
            try
            {
                user.setViewCurrencyIndex(String.valueOf(user.getCurrencyId().
                    getPrimaryKeyValue()));
            }
            catch (MultipartObjectIdException ex)
            {
                throw new PhoenixException("Invalid object id.", ex);
            }
        }

        // When field 421 changes, its original stored value, or an empty string if there is none,
        // is merged with the new value from getScorecardColumnWidths, so entries for other views
        // are kept.
        if (user.isFieldChanged(421) )
        {
            Object originalobj = user.getOriginalValue(421);
            StringBuffer original_column_widths = new StringBuffer( originalobj != null ? (String)originalobj : "" );
            String new_column_widths = user.getScorecardColumnWidths();

            user.setScorecardColumnWidths( parseStatsColumnWidths(original_column_widths, new_column_widths));
        }

        // Same merge for field 422, using the new value from getStatisticsColumnWidths.
        if (user.isFieldChanged(422) )
        {
            Object originalobj = user.getOriginalValue(422);
            StringBuffer original_column_widths = new StringBuffer( originalobj != null ? (String)originalobj : "" );
            String new_column_widths = user.getStatisticsColumnWidths();

            user.setStatisticsColumnWidths( parseStatsColumnWidths(original_column_widths, new_column_widths));
        }

        // Update notification settings
        NotificationHelper.writeNotificationSettings(user);

        return null;
    }

    /**
     * Replaces or appends one view's entry in a '//'-separated list of entries, each of which
     * starts with a view name and '|'. The view name is the text of new_column_widths before its
     * first '|'; with no '|' the result is an empty string. Example: original 'A|5,5//B|1,1' and
     * new 'B|10,20' give 'A|5,5//B|10,20', while new 'C|7' gives 'A|5,5//B|1,1//C|7'. A null
     * original is treated as empty; new_column_widths must not be null.
     */
    public String parseStatsColumnWidths (StringBuffer original_column_widths, String new_column_widths)
    {
        String result = "";
        String view = null;
        original_column_widths = original_column_widths == null ? new StringBuffer(32) : original_column_widths;

        int i = new_column_widths.indexOf('|');
        if (i != -1)
            view = new_column_widths.substring(0,i);

        if (view != null)
        {
            // See if we can find this view name in the current widths setting string.
            int x = original_column_widths.indexOf(view);
            // A match after the start counts as a view name only when '//' comes before it. The
            // search restarts two characters earlier, so for 'B' at 7 in 'A|5,5//B|1,1' it finds
            // '//B' at 5. A match at 0 is the first entry and needs no separator.
            if (x > 0)
                x = original_column_widths.indexOf("//" + view,
                                                   x - "//".length());

            if (x != -1)
            {
                // Replace the existing portion with the new column widths string.
                int startIndex = x > 0 ? x + "//".length() : 0;
                // The entry ends at the next '//' or at the end of the string, and the whole
                // entry, view name included, is overwritten by new_column_widths.
                int endIndex = original_column_widths.indexOf("//", startIndex);
                if (endIndex == -1)
                    endIndex = original_column_widths.length();

                original_column_widths.replace(startIndex, endIndex, new_column_widths);
                result = original_column_widths.toString();
            }
            else
            {
                // Append the new column widths string to the end.
                if (original_column_widths.length() > 0)
                    result = original_column_widths + "//";
                result += new_column_widths;
            }
        }
        return result;
    }

    /**
     * Validates the user name and the threshold pairs when the user changed them.
     */
    @Override
    public BOFieldException performFieldValidationRow(
        BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
        throws PhoenixException
    {
        // The base validation runs first and its errors are kept; the checks below only add to
        // bfe. Rows that the user did not change return right after the base checks.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
        if (!bUserChanged)
        {
            return bfe;
        }

        User user = (User)bo;
        // A missing or blank user name, such as '   ', adds a localized error on UserName.
        if (user.isFieldChanged(UserDef.ID_UserName))
        {
            String name = user.getUserName();
            if (name == null || name.trim().length() == 0)
            {
                String sUserError =
                    getPTransaction().getStringLocalizer().getLocalString(
                    "err.UserNameNotNull");
                bfe = BOFieldException.addFieldError(bfe,
                    "UserName",
                    sUserError);
            }
        }

        // Each pair is checked only when either of its fields changed. These two schedule pairs
        // pass int values straight to checkWarnBelowCrit, while the other pairs go through
        // checkThresholdPair, which parses the ThresholdValue text.
        if( user.isFieldChanged ( UserDef.ID_ThreshPerfSchedToDateWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshPerfSchedToDateCrit ) )
        {

            bfe = checkWarnBelowCrit(
                                bfe,
                                "Schedule To Date Variance of Performance",
                                user.getThreshPerfSchedToDateWarn(),
                                user.getThreshPerfSchedToDateCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshPerfCostToDateWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshPerfCostToDateCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Cost To Date Variance of Performance",
                                user.getThreshPerfCostToDateWarn(),
                                user.getThreshPerfCostToDateCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshPerfSchedAtCompWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshPerfSchedAtCompCrit ) )
        {

            bfe = checkWarnBelowCrit(
                                bfe,
                                "Schedule At Completion Variance of Performance",
                                user.getThreshPerfSchedAtCompWarn(),
                                user.getThreshPerfSchedAtCompCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshPerfCostAtCompWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshPerfCostAtCompCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Cost At Completion Variance of Performance",
                                user.getThreshPerfCostAtCompWarn(),
                                user.getThreshPerfCostAtCompCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshEVSchedToDateWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshEVSchedToDateCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Schedule To Date Variance of Earned Value",
                                user.getThreshEVSchedToDateWarn(),
                                user.getThreshEVSchedToDateCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshEVCostToDateWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshEVCostToDateCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Cost To Date Variance of Earned Value",
                                user.getThreshEVCostToDateWarn(),
                                user.getThreshEVCostToDateCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshEVSchedAtCompWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshEVSchedAtCompCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Schedule At Completion Variance of Earned Value",
                                user.getThreshEVSchedAtCompWarn(),
                                user.getThreshEVSchedAtCompCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshEVCostAtCompWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshEVCostAtCompCrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "Cost At Completion Variance of Earned Value",
                                user.getThreshEVCostAtCompWarn(),
                                user.getThreshEVCostAtCompCrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshIndexCPIWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshIndexCPICrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "CPI Variance",
                                user.getThreshIndexCPIWarn(),
                                user.getThreshIndexCPICrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshIndexSPIWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshIndexSPICrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "SPI Variance",
                                user.getThreshIndexSPIWarn(),
                                user.getThreshIndexSPICrit() );
        }

        if( user.isFieldChanged ( UserDef.ID_ThreshIndexTCPIWarn ) ||
            user.isFieldChanged ( UserDef.ID_ThreshIndexTCPICrit ) )
        {

            bfe = checkThresholdPair(
                                bfe,
                                "TCPI Variance",
                                user.getThreshIndexTCPIWarn(),
                                user.getThreshIndexTCPICrit() );
        }

        // A change to field 344 or 345 triggers the score check, which compares the high and
        // medium score values and names the field in its message with the localized
        // err.projscorelbl text.
        if( user.isFieldChanged ( 344 ) ||
            user.isFieldChanged ( 345 )  )
        {
            String sError = getPTransaction().getStringLocalizer().
                getLocalString("err.projscorelbl");

            bfe = checkScoreThreshold(
                bfe,
                "Project Score Threshold",
                sError,
                user.getThresholdProjScoreHigh(),
                user.getThresholdProjScoreMedium() );
        }

        return bfe;
    }


    /**
     * Check for a valid threshold pair.  The warn value must be less then the
     * crit.
     */
    protected BOFieldException checkThresholdPair(BOFieldException bfe,
                                String fieldName, ThresholdValue warnObj, ThresholdValue critObj)
        throws PhoenixException
    {
        // The threshold text must be a plain integer; otherwise Integer.parseInt throws
        // NumberFormatException out of validation. Values such as '15' and '30' pass on to the
        // comparison.
        int iWarn = Integer.parseInt(warnObj.toString());
        int iCrit = Integer.parseInt(critObj.toString());
        return checkWarnBelowCrit(bfe, fieldName, iWarn, iCrit);
    }

    /**
     * Check for that the warn value is less then the crit.
     */
    protected BOFieldException checkWarnBelowCrit(BOFieldException bfe,
                                String fieldName, int iWarn, int iCrit)
        throws PhoenixException
    {
        // Equal values also fail: warn 10 with crit 10 adds the localized err.warnvalueless error
        // under fieldName, and so does warn 12 with crit 10.
        if (iWarn >= iCrit)
        {
            String sError = getPTransaction().getStringLocalizer().
                getLocalString("err.warnvalueless");
            bfe = BOFieldException.addFieldError(bfe, fieldName, sError);
        }
        return bfe;
    }

    /**
     * Check the medium must be less than the high
     */
    protected BOFieldException checkScoreThreshold(BOFieldException bfe,
                     String fieldName, String sErrorfieldName,
                     int high, int medium)
        throws PhoenixException
    {
        // Medium must be strictly below high, so high 70 with medium 70 fails. The message is
        // err.highvaluegreater formatted with sErrorfieldName as its argument.
        if (medium >= high)
        {
            String sError = getPTransaction().getStringLocalizer().
                getFormattedLocalString("err.highvaluegreater",
                                        new Object[] { sErrorfieldName });
            bfe = BOFieldException.addFieldError(bfe, fieldName, sError);
        }
        return bfe;
    }

    /**
 * Writes changed settings to the user blobs and the userset table.
 */
@Override
public void performUpdatesWithinTransaction(BusinessObject bo)
    throws PhoenixException
{
    // The order matters for the pweb blob. When any of the three resource manager fields changed,
    // the blob is written again after the namespaced settings, and writePwebSettings itself writes
    // those fields. So it can run twice in one call, reloading the blob through loadBlobInfo each
    // time.
    User user = (User)bo;

    // Each blob is loaded and rewritten only when at least one of its listed fields changed, so
    // updates that touch neither list skip those queries.
    if (hasPmSettingChange(user))
    {
        writePmSettings(user);
    }

    if (hasPwebSettingChange(user))
    {
        writePwebSettings(user);
    }

    syncNamespacedSettings(user);

    if(user.isFieldChanged(UserDef.ID_CurrentRoleTeamId)
       || user.isFieldChanged(UserDef.ID_CurrentProjectCodeIdRM)
       || user.isFieldChanged(UserDef.ID_CurrentProjectPortfolioIdRM))
    {
        writePwebSettings(user);
    }

    //if all resource access flag is set to true, in that case remove all assigned resources
    //from RSRCSEC table for this user
    if(user.isFieldChanged(UserDef.ID_AllResourceAccessFlag))
    {
        // Rows are removed only when the flag changes to true; changing it to false leaves the
        // existing rsrcsec rows in place.
        boolean all_resource_access_flag = user.getAllResourceAccessFlag();
        if(all_resource_access_flag)
        {
            String userId = user.getUserId().toString();
            String sql = "delete from rsrcsec where user_id = "+ userId;
            addDMLSQLToTransaction(sql);
        }
    }
}

    /**
 * Put synchronized settings into userset table, if one was changed.
 */
private void syncNamespacedSettings(User user) throws PhoenixException
{
    // Walks the whole fieldNamespaces table in HashMap order, which is unspecified, and saves each
    // changed field as its own userset write.
    for (int fieldID : fieldNamespaces.keySet())
    {
        if (user.isFieldChanged(fieldID))
        {
            String namespace = fieldNamespaces.get(fieldID);
            saveUserSetting(user, fieldID, namespace);
        }
    }
}

    /**
     * Determine if any of the PM settings fields have changed.
     * @return true - setting fields have changed, false - no change in setting fields.
     */
    private boolean hasPmSettingChange(User user)
    {
        // If any of the settings fields are modified, then save the settings.
        for (int idx = 0; idx < pmSettingFieldIds.length; ++idx)
        {
            // Returns at the first changed id. An update that touches none of the 32 listed ids
            // returns false, and the pm_settings blob is not read.
            if (user.isFieldChanged(pmSettingFieldIds[idx]))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if any of the web settings fields have changed.
     * @return true - setting fields have changed, false - no change in setting fields.
     */
    private boolean hasPwebSettingChange(User user)
    {
        // Scans webSettingFieldIds only; the resource manager fields that also write this blob are
        // tested separately in performUpdatesWithinTransaction.
        for (int idx = 0; idx < webSettingFieldIds.length; ++idx)
        {
            if (user.isFieldChanged(webSettingFieldIds[idx]))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the blob text read by loadBlobInfo with the id of this user's own userdata row. An
     * empty id means the user has no row yet, so saveUserBlob inserts one.
     */
    private static class UserBlobInfo
    {
        private final String userDataId;
        private final String userBlob;

        public UserBlobInfo(String userDataId, String userBlob)
        {
            this.userDataId = userDataId;
            this.userBlob = userBlob;
        }

        public String getUserDataId()
        {
            return this.userDataId;
        }
        public String getUserBlob()
        {
            return this.userBlob;
        }
    }

    /**
     * Reads the userdata blob for topicName, preferring the user's own row. The object id text is
     * parsed as an integer for the bind parameter, so a non-numeric id throws
     * NumberFormatException. If only the prototype user's row comes back, its blob is used but the
     * data id stays empty, so the later save inserts a new row for this user and leaves the
     * prototype's row unchanged. With no rows at all the blob is null.
     */
    private UserBlobInfo loadBlobInfo(User user,String topicName)
        throws SQLException, IOException, PhoenixException
    {
        ResultSet rs = null;

        String sBlob = null;
        String sUserDataId = "";

        try
        {
            // When a prototype user is configured, its blob is read as well and
            // serves as a fallback if this user has none.
            String sPrototypeUser =
                SystemFacadeFactory.getSystemFacade().getStringSetting(
                "Application.PrototypeUser");

            // A null or empty setting turns off the prototype fallback, and the query then covers
            // this user only.
            boolean bHasProto = sPrototypeUser != null &&
                sPrototypeUser.length() > 0;



            String sUserId = user.getObjectId().toString();

            PrmBindParam []pbp;
            String sQuery;
            if (bHasProto)
            {
                pbp = new PrmBindParam[3];
                pbp[0] = new PrmBindParam(java.sql.Types.VARCHAR, topicName);
                pbp[1] = new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(sUserId) );
                pbp[2] = new PrmBindParam(java.sql.Types.VARCHAR,
                                          sPrototypeUser.toUpperCase());
                // This user is matched by id, while the prototype is matched by user name, with
                // both sides compared in upper case.
                sQuery = "SELECT ud.user_data_id,ud.user_id,ud.topic_name,ud.user_data " +
                    "FROM userdata ud, users u " +
                    "WHERE ud.user_id = u.user_id and ud.topic_name = ? " +
                    "AND (ud.user_id = ? OR UPPER(user_name) = ?)";
            }
            else
            {
                pbp = new PrmBindParam[2];
                pbp[0] = new PrmBindParam(java.sql.Types.VARCHAR, topicName);
                pbp[1] = new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(sUserId) );
                sQuery = "SELECT user_data_id,user_id,topic_name,user_data " +
                    "FROM userdata WHERE topic_name = ? AND user_id = ?";
            }

            rs = executeSelect(sQuery, pbp);


            // Every row overwrites sBlob, and the loop stops at this user's row. So this user's
            // blob wins when present; otherwise the last prototype row read is kept.
            while(rs.next())
            {
                int iUserId = rs.getInt("user_id");
                sBlob = rs.getString("user_data");

                if (sUserId.equals(String.valueOf(iUserId)))
                {
                    sUserDataId = rs.getString("user_data_id");
                    break;
                }
            }

        }
        finally
        {
            // The result set is closed even when the query or a row read throws.
            DbCloser.closeResultSet(rs);
        }
        return new UserBlobInfo(sUserDataId, sBlob);
    }


    /**
     * Write the PM settings page to a user blob.
     */
    private void writePmSettings(User user) throws PhoenixException
    {
        String sBlob = "";
        String sUserDataId = "";

        try
        {
            // Loads the stored pm_settings blob and applies only the changed fields on top of it,
            // so settings not in this update keep their stored values.
            UserBlobInfo blobInfo = loadBlobInfo(user, PM_SETTINGS);
            sBlob = blobInfo.getUserBlob();
            sUserDataId = blobInfo.getUserDataId();


            if (sBlob == null || sBlob.trim().length() == 0)
            {
                // Create an empty PropertyList.
                sBlob = "ERPROP1";
            }

            BlobPropertyList bpl;
            // A blob that the property list cannot parse is dropped and replaced by an empty list.
            // Its stored settings are lost, but the update goes on.
            try
            {
                bpl = new BlobPropertyList(sBlob, false);
            }
            catch (Exception ex)
            {
                bpl = new BlobPropertyList();
            }

            // Update the blob for modified setting fields.
            for (int idx = 0; idx < pmSettingFieldIds.length; ++idx)
            {
                if (user.isFieldChanged(pmSettingFieldIds[idx]))
                {
                    // The field name selects the row set column. The SearchTemplate column holds a
                    // SearchTemplate array and is rewritten as a node tree; every other column is
                    // set as one attribute.
                    String colName = user.getFieldName(pmSettingFieldIds[idx]);

                    if (colName.equals("SearchTemplate"))
                    {
                        // special logic to handle search templates.
                        writeSearchTemplates(bpl, pmSettingPaths[idx],
                                             (SearchTemplate[])user.getPrmRowSet().getObject(
                            colName));
                    }
                    else
                    {
                        setPmSettingValue(bpl, pmSettingPaths[idx],
                                          user.getPrmRowSet().getObject(colName));
                    }
                }
            }

            // The whole list is encoded again and saved. saveUserBlob updates this user's row when
            // loadBlobInfo found one and inserts a new row otherwise.
            sBlob = bpl.getEncodedString();

            saveUserBlob(user.getObjectId().toString(), sUserDataId, sBlob, PM_SETTINGS);
        }
        catch (SQLException sqle)
        {
            // SQL and I/O failures are wrapped as PhoenixException with the cause kept; other
            // exceptions pass through unwrapped.
            throw new PhoenixException
                ("UserUE.writePhoenixWebSettings:  " + sqle.getMessage(), sqle);
        }
        catch (IOException ioe)
        {
            throw new PhoenixException
                ("UserUE.writePhoenixWebSettings:  " + ioe.getMessage(), ioe);
        }
    }

    /**
     * Stores one field's current value as text in userset, keyed by the namespace and the field's
     * schema name. Unless uniqueness checking is skipped, it looks for an existing row by user id,
     * setting name and namespace, then adds an update or an insert statement. When the check is
     * skipped, it always inserts. SQL, I/O and multi-part id failures are rethrown as
     * PhoenixException.
     */
    private void saveUserSetting(User user, int fieldID, String namespace)
            throws PhoenixException
    {
        try
        {
            String fieldName = UserDef.USER_DEF.getFieldName(fieldID);
            int userId = user.getUserId().getPrimaryKeyValue();
            String fieldValue = user.getString(fieldID);

            if (!isSkipUniquenessChecking())
            {
                // Update the setting if it exists, else insert it.
                ResultSet rs = null;

                PrmBindParam[] pbp = new PrmBindParam[3];
                pbp[0] = new PrmBindParam(java.sql.Types.INTEGER, userId);
                pbp[1] = new PrmBindParam(java.sql.Types.VARCHAR, fieldName);
                pbp[2] = new PrmBindParam(java.sql.Types.VARCHAR, namespace);

                String sql = "select uset.setting_name "
                        + "from userset uset where uset.user_id = ? "
                        + "and uset.setting_name = ? "
                        + "and uset.namespace = ?";

                rs = executeSelect(sql, pbp);
                // Only the presence of a first row is tested, and the update matches on all three
                // key columns, so every existing row with that key receives the new value.
                boolean row = rs.first();

                if (row)
                {
                    updateUserSetting(namespace, fieldName, userId, fieldValue);
                }
                else
                {
                    insertUserSetting(namespace, fieldName, userId, fieldValue);
                }
            }
            else
            {
                insertUserSetting(namespace, fieldName, userId, fieldValue);
            }
        }
        catch (SQLException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch (IOException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch (MultipartObjectIdException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }

    /**
     * The type codes and the values are positional and must follow the placeholders in order: user
     * id, namespace, setting name, value.
     */
    private void insertUserSetting(String namespace, String fieldName,
            int userId, String fieldValue) throws PhoenixException
    {
        addParameterizedSQL(
                "insert into userset " + "(user_id,namespace,setting_name,setting_value) "
                + "values (?,?,?,?)", new int[]
                {
                    java.sql.Types.INTEGER, java.sql.Types.VARCHAR,
                    java.sql.Types.VARCHAR, java.sql.Types.VARCHAR
                },
                new Object[]
                {
                    userId, namespace, fieldName, fieldValue
                });
    }

    /**
     * Here the value comes first because setting_value is the first placeholder, followed by the
     * three key columns of the where clause.
     */
    private void updateUserSetting(String namespace, String fieldName,
            int userId, String fieldValue) throws PhoenixException
    {
        addParameterizedSQL("update userset set setting_value = ?"
                + " where user_id = ? and setting_name = ?"
                + " and namespace = ?", new int[]
                {
                    java.sql.Types.VARCHAR, java.sql.Types.INTEGER,
                    java.sql.Types.VARCHAR, java.sql.Types.VARCHAR
                },
                new Object[]
                {
                    fieldValue, userId, fieldName, namespace
                });
    }

    /**
     * Rewrites the pweb_settings XML blob. It parses the stored document or builds the default
     * one, sets an element for each changed web setting and resource manager field, serializes the
     * document and saves it. Any exception, including a null default document reaching
     * updateXmlElement, rolls the transaction back and is rethrown as a PhoenixException.
     */
    private void writePwebSettings(User user) throws PhoenixException
    {
        String sBlob = "";
        String sUserDataId = "";

        try
        {
            UserBlobInfo blobInfo = loadBlobInfo(user, PWEB_SETTINGS);
            sBlob = blobInfo.getUserBlob();
            sUserDataId = blobInfo.getUserDataId();

            Document doc = null;

            if (sBlob != null && sBlob.length() > 0)
            {
                // A blob that cannot be parsed is treated like a missing one and replaced by the
                // default document, so its stored values are lost.
                try
                {
                    doc = XmlUtil2.parseDocumentString(sBlob);
                }
                catch (Exception ex)
                {
                    // failed to parse doc
                    sBlob = null;
                }
            }
            if (sBlob == null || sBlob.length() == 0)
            {
                // build a default settings document
                doc = resolveDataSource();
            }

            // Update the blob for modified setting fields.
            for (int idx = 0; idx < webSettingFieldIds.length; ++idx)
            {
                if (user.isFieldChanged(webSettingFieldIds[idx]))
                {
                    String colName = user.getFieldName(webSettingFieldIds[idx]);
                    // Each web setting value is stored as the Base64URL encoding of its toString
                    // text, and the field name is used as the element tag.
                    String tagValue = Base64URLEncoder.encode(
                        user.getValue(webSettingFieldIds[idx]).toString());
                    updateXmlElement(doc, colName, tagValue);
                }
            }

            //Write changed resource manager fields back to the XML
            if(user.isFieldChanged(UserDef.ID_CurrentRoleTeamId))
            {
                // The resource manager ids are written as plain object id text, not encoded, and a
                // null id gives an empty value.
                ObjectId oid = user.getCurrentRoleTeamId();
                String tagValue = (oid != null)?oid.toString():"";
                String colName = UserDef.FLD_CurrentRoleTeam;
                updateXmlElement(doc, colName, tagValue);
            }

            if(user.isFieldChanged(UserDef.ID_CurrentProjectPortfolioIdRM))
            {
                ObjectId oid = user.getCurrentProjectPortfolioIdRM();
                String tagValue = (oid != null)?oid.toString():"";
                String colName = UserDef.FLD_CurrentProjectPortfolioRM;
                updateXmlElement(doc, colName, tagValue);
            }

            if(user.isFieldChanged(UserDef.ID_CurrentProjectCodeIdRM))
            {
                ObjectId oid = user.getCurrentProjectCodeIdRM();
                String tagValue = (oid != null)?oid.toString():"";
                String colName = UserDef.FLD_CurrentProjectCodeRM;
                updateXmlElement(doc, colName, tagValue);
            }


            sBlob = XmlUtil2.toXmlString(doc);

            saveUserBlob(user.getObjectId().toString(), sUserDataId, sBlob, PWEB_SETTINGS);
        }
        catch (Exception ex)
        {
            rollbackTransaction();
            throw new PhoenixException
                ("UserUE.writePhoenixWebSettings:  " + ex.getMessage(), ex);
        }
    }

    /**
     * Build the default web settings document from the bundled
     * pweb_settings.xsl.
     * @return the default document, or null if it could not be created.
     */
    Document resolveDataSource()
    {
        Document doc = null;
        try
        {
            // The stylesheet is loaded from the classpath and run with a single parameter, the
            // earned value display default, taken from the field definition for the transaction's
            // brand.
            XslTransformer xslTransformer =
                XslTransformer.create(
                    this.getClass().getResource(
                        "/com/pelsavia/bo/blob/pweb_settings.xsl"));
            xslTransformer.setParameter("evdt_default_value",
                                        UserDef.USER_DEF.findField("EarnedValueDisplayType").getDefaultValue(transaction.getBrand()));

            // The transform writes into a new empty DOM document, which becomes the default
            // settings tree.
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            DOMResult domResult = new DOMResult(doc);

            xslTransformer.transform(domResult);
            // Elements under webpm that have child elements are collapsed into Base64URL text, the
            // same encoded form that writePwebSettings gives each setting value.
            encodeNodeValues(doc, "/pweb_settings/settings/webpm/*[count(*)>0]");
        }
        catch (Exception ex)
        {
            // Any failure is logged and null is returned; writePwebSettings then fails when it
            // first uses the document.
            LogMgrRegistry.getLogger2(UserUE.class).error("Failed to create default web settings", ex);
            doc = null;
        }

        return doc;
    }

    /**
     * Modify the xml document in place and base64 encode the
     * contents of all nodes identified by the input "expression".
     * The inner markup of each node is encoded into a single Base64
     * text node.
     * @param xmlDoc Xml document
     * @param expression XPath expression
     */
    private void encodeNodeValues(final Document xmlDoc, String expression)
    {
        try
        {
            // The node list is evaluated once, before any node is changed, so the nodes rewritten
            // below do not change which elements are selected.
            XPath xpathEngine = XPathFactory.newInstance().newXPath();
            XPathExpression expr = xpathEngine.compile(expression);
            NodeList nodes = (NodeList)expr.evaluate(xmlDoc, XPathConstants.NODESET);

            // The identity transformer serializes each element. Because the XML declaration is
            // omitted, the serialized text starts with the element's own start tag.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

            for (int x=0; x<nodes.getLength(); ++x)
            {
                //extract the value for the child
                Element nodeEl = (Element)nodes.item(x);
                StringWriter sw = new StringWriter();
                transformer.transform(new DOMSource(nodeEl), new StreamResult(sw));
                String serialized = sw.toString();

                sw.close();

                //extract the state document from the serialized node document
                String data = serialized.substring(serialized.indexOf('>')+1);
                // The text after the first '>' and before the last '<' is the inner markup, so
                // '<grid><col w="5"/></grid>' yields '<col w="5"/>'. Elements without child
                // elements are not selected, so a self-closing tag never reaches this step.
                data = data.substring(0, data.lastIndexOf('<'));
                String encode = Base64URLEncoder.encode(data);

                //remove the existing <node/> and content
                for (Node childNode = nodeEl.getFirstChild();
                     childNode != null;
                     childNode = nodeEl.getFirstChild()
                     )
                {
                    // Children are removed one at a time by reading the first child again after
                    // each removal, until none is left.
                    nodeEl.removeChild(childNode);
                }

                //add a new text node with the encoded blob
                nodeEl.appendChild(xmlDoc.createTextNode(encode));
            }
        }
        catch(Exception ex)
        {
            // A failure is logged, and the document is left as far as the loop got, with some
            // nodes possibly already encoded.
            LogMgrRegistry.getLogger2(UserUE.class).error(
                "base64ComplexNodeValues failed creating new user blob", ex);
        }
    }


    /**
     * Modify a PM setting within a blob.
     * @param blobProps property list blob from the database.
     * @param sPath node path, node and attribute, delimited by commas.
     * @param value objects to set onto the blob.
     */
    private void setPmSettingValue(BlobPropertyList blobProps,
                                   String sPath, Object value)
        throws PhoenixException
    {
        // Example: '/UserSettings/DateFormat,DateOrder' splits into the node path
        // '/UserSettings/DateFormat' and the attribute 'DateOrder'.
        StringTokenizer st = new StringTokenizer(sPath, ",");

        String sPathName = "";
        String sAttrName = "";

        if (st.hasMoreTokens())
        {
            sPathName = st.nextToken();
        }
        else
        {
            throw new PhoenixException("UserUE.updatePMSettings: Node " +
                                       "path not defined.");
        }

        // Every path must carry an attribute after the comma; a path without one makes nextToken
        // throw NoSuchElementException.
        sAttrName = st.nextToken();

        BlobNode node = blobProps.findNode(sPathName);
        if (node == null)
        {
            // Need to create the entire node path if the node does not exist.
            node = blobProps.getOrCreateNode(sPathName);
        }

        // Strings, Integers and Doubles are stored as their toString text. A value of any other
        // type, or null, falls through both branches and leaves the attribute unchanged.
        if (value instanceof String ||
            value instanceof Integer ||
            value instanceof Double)
        {
            node.setAttribute(sAttrName, value.toString());
        }
        else if (value instanceof Map)
        {
            boolean foundit = false;
            // The attribute name is lower-cased to match baselineSettingNames, so 'BaselineIdMap3'
            // selects PROPERTY_BASELINE_TERTIARY; a map for any other attribute throws.
            String namespace = baselineSettingNames.get(sAttrName.toLowerCase());
            if( namespace != null )
            {
                //this should be an EPS to Baseline mapping.
                writeBaselineMap(node, namespace, (Map<String,String>)value);
                foundit = true;
            }

            if( foundit == false )
            {
                throw new PhoenixException("UserUE.updatePMSettings: Map " +
                                           "path not defined.");
            }
        }
    }


    /**
     * Update the XML document by updating or inserting a database field tag.
     * @param doc XML document object.
     * @param tagName database field tag.
     * @param tagValue database field value.
     */
    private void updateXmlElement(
        Document doc, String tagName, String tagValue)
        throws PhoenixException
    {
        Node exitNode = null;
        Node newNode = null;
        // Tags are searched across the whole document, not only under webpm, so a field name may
        // occur at most once anywhere in it.
        NodeList seList = doc.getElementsByTagName(tagName);

        if (seList == null || seList.getLength() == 0)
        {
            NodeList wpList = doc.getElementsByTagName(PH_WEBPM_SETTINGS);
            if (wpList == null)
            {
                throw new PhoenixException("UserUE.updateXmlDoc: <" +
                    PH_WEBPM_SETTINGS + "> tag not found.");
            }

            // A missing tag is appended, as a new element with a text child, under the first webpm
            // element.
            Node el = wpList.item(0);

            newNode = doc.createElement(tagName);
            Node textChild = doc.createTextNode(tagValue);
            newNode.appendChild(textChild);
            el.appendChild(newNode);
        }
        else
        {
            // Element should exist, update the value.
            if (seList.getLength() == 1)
            {
                Node valueEl = seList.item(0);
                // An existing element keeps its position. Its first child takes the new value, or
                // a text child is added when the element is empty.
                Node textChild = valueEl.getFirstChild();
                if (textChild == null)
                {
                    valueEl.appendChild(doc.createTextNode(tagValue));
                }
                else
                {
                    textChild.setNodeValue(tagValue);
                }
            }
            else
            {
                // Two or more elements with the same tag name make the write ambiguous, so it
                // fails and writePwebSettings rolls the transaction back.
                throw new PhoenixException("UserUE.updateXmlDoc: " +
                                           " Multiple " + tagName +" tags found.");
            }
        }
    }


    /**
     * The data id from loadBlobInfo decides the write. A non-empty id updates the clob of that
     * row; an empty one inserts a new userdata row for userId, with a newly allocated user_data_id
     * and the topic name.
     */
    private void saveUserBlob(String userId, String sUserDataId, String sBlob, String topicName)
        throws PhoenixException
    {
        if (sUserDataId.length() != 0)
        {
            // The userdata record exists, update it.
            String sWhereClause = "WHERE user_data_id = " + sUserDataId;
            updateUserDataClob(
                sBlob,
                sWhereClause);
        }

        else
        {
            // No userdata record exists yet.
            // Create a new record.
            ObjectId newKey = engineUtils.doGetNextKey(getDBID(), "userdata", "user_data_id");
            insertUserData(
                newKey, userId, topicName, sBlob);

        }
    }

    /**
     * Write search templates to a PM settings blob.
     */
    private void writeSearchTemplates(BlobPropertyList blobProps, String sPath,
                                      SearchTemplate[] templates)
    {
        // Existing templates are always cleared first, so the written set replaces the stored one;
        // a null array leaves the node empty.
        BlobNode topNode = blobProps.findNode(sPath);
        if (topNode != null)
        {
            // Remove all templates.
            topNode.clearChildren();
        }
        else
        {
            // Create search templates node if it does not exist.
            topNode = blobProps.getOrCreateNode(sPath);
        }

        if (templates == null)
        {
            return;
        }

        // Add each search resource template to the blob.
        for (int idx = 0; idx < templates.length; ++idx)
        {
            SearchTemplate srcTemp = templates[idx];
            // Templates are numbered from 1 by array position, as Template1, Template2 and so on,
            // and the name is Base64URL-encoded.
            BlobNode tempNode = new BlobNode("0", "", "Template" + (idx + 1));
            tempNode.setAttribute("name", Base64URLEncoder.encode(srcTemp.getName()));
            tempNode.setAttribute("template_id", String.valueOf(srcTemp.getID()));
            tempNode.setAttribute("show_over_alloc_rsrcs",
                                  String.valueOf(srcTemp.isShowOverAllocRsrcs()));
            tempNode.setAttribute("activity_dates", String.valueOf(srcTemp.isActivityDates()));
            tempNode.setAttribute("sort_results", String.valueOf(srcTemp.isSortResults()));

            // Start and finish dates are stored only when the template does not use activity
            // dates.
            if (!srcTemp.isActivityDates())
            {
                tempNode.setAttribute("start_date", srcTemp.getStartDate());
                tempNode.setAttribute("finish_date", srcTemp.getFinishDate());
            }

            // All criteria go under a single Item1 inside FilterList; match-all gives bool_and,
            // otherwise bool_or. Example: one template with three criteria yields
            // Template1/FilterList/Item1 holding Item1 to Item3.
            BlobNode filterNode = new BlobNode("0", "", "FilterList");
            BlobNode filterItemNode = new BlobNode("0", "", "Item1");
            filterNode.addChild(filterItemNode);
            filterNode.setAttribute("table_name", "rsrc");
            filterNode.setAttribute("source_field",
                                    srcTemp.isMatchAll() ? "bool_and" : "bool_or");
            tempNode.addChild(filterNode);

            // Write resource criteria.
            Criterion[] criterion = srcTemp.criteriaToArray();
            if (criterion != null)
            {
                for (int cIdx = 0; cIdx < criterion.length; ++cIdx)
                {
                    Criterion inc = criterion[cIdx];
                    BlobNode incNode = new BlobNode("0", "", "Item" + (cIdx + 1));
                    incNode.setAttribute("table_name", "rsrc");
                    incNode.setAttribute("source_field", inc.getColumnName());
                    incNode.setAttribute("operator", "=");
                    incNode.setAttribute("arg1", inc.getValue());

                    // Only non-default proficiency values are written.
                    if (inc.getProficiency() != 0)
                    {
                        incNode.setAttribute("arg2", String.valueOf(inc.getProficiency()));
                    }

                    filterItemNode.addChild(incNode);
                }
            }

            // A default sort by resource name is applied.
            BlobNode sortNode = new BlobNode("0", "", "GroupSortBy");
            BlobNode sbysNode = new BlobNode("0", "", "SortBys");
            BlobNode sortItemNode = new BlobNode("0", "", "Item1");
            // The sort is the same for every template whatever its content: one SortBys item on
            // rsrc_name, ascending.
            sortItemNode.setAttribute("source_field", "rsrc_name");
            sortItemNode.setAttribute("sort_type", "ASC");
            sbysNode.addChild(sortItemNode);
            sortNode.addChild(sbysNode);
            tempNode.addChild(sortNode);

            topNode.addChild(tempNode);
        }
    }

    /**
     * Write the baseline to eps mapping back to the pm_setting blob.
     */
    private void writeBaselineMap( BlobNode node, String PropertyName, Map<String, String> value )
    throws PhoenixException
    {
        // Each map entry pairs a project id with a baseline id. Example for BaselineIdMap2: the
        // entry 101 to 205 is checked, then sets Current Baseline1 to 205 on child node 101, while
        // 101 to 101, or to a blank value, removes that property.
        Set vals = value.entrySet();
        for (Object keyValue : vals)
        {
            Map.Entry epsmap = (Map.Entry)keyValue;
            String sEpsId = (String)epsmap.getKey();
            String sBaselineId = (String)epsmap.getValue();

            BlobNode cnode = node.getChild(sEpsId);

            if( sBaselineId == null ||
                sBaselineId.trim().equals("") ||
                sBaselineId.equals(sEpsId) )
            {
                //An empty baseline, or one equal to the project, removes the mapping;
                //the child node goes once it has no properties left.
                if( cnode != null )
                {
                    cnode.removeAttribute( PropertyName );
                    // The child node is dropped only when no property is left on it, so the other
                    // baseline slots of the same project stay.
                    if( cnode.toProperties("").isEmpty()  )
                    {
                        node.removeChild( sEpsId );
                    }
                }
                continue;
            }
            // A baseline not tied to the project throws BusinessRuleException and stops the loop;
            // entries already applied stay in the in-memory list.
            checkBaselineBelongsToProject(sEpsId, sBaselineId);

            if( cnode == null )
            {
                // A missing child is created under the project id, then fetched back by name
                // before the property is set.
                node.addChild( new BlobNode( "0", "", sEpsId ) );
                cnode = node.getChild( sEpsId );
            }
            cnode.setAttribute( PropertyName, sBaselineId);
        }
    }

    /**
     * Confirms that baselineId is a project row whose orig_proj_id is projectId. Non-numeric ids,
     * query failures and a zero count all end in BusinessRuleException, with any caught exception
     * attached as the cause.
     */
    private void checkBaselineBelongsToProject(String projectId, String baselineId)
        throws PhoenixException
    {
        String sErrorMessage = "";
        ResultSet rs = null;
        boolean valid = false;
        Exception ex = null;
        try
        {
            // Verify this baseline is associated with the specified project.
            PrmBindParam[] pbp = new PrmBindParam[]
            {
                new PrmBindParam(java.sql.Types.INTEGER,
                                 Integer.valueOf(projectId)),
                new PrmBindParam(java.sql.Types.INTEGER,
                                 Integer.valueOf(baselineId))
            };

            rs = executeSelect(
                "SELECT count(1) FROM project WHERE orig_proj_id = ? and proj_id = ?",
                pbp);
            if (rs.next())
            {
                if (rs.getInt(1) > 0)
                {
                    valid = true;
                }
            }
        }
        catch (Exception exception)
        {
            ex = exception;
        }
        finally
        {
            // The result set is closed before the validity check, so it is released whether the
            // check passes or throws.
            DbCloser.closeResultSet(rs);
        }
        if (!valid)
        {
            throw new BusinessRuleException(
                "Baseline "
                + baselineId
                + " does not belong to project "
                + projectId, ex);
        }
    }

}
