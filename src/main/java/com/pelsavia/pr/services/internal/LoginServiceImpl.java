/*
 * Authenticates users and loads the per-user data the client needs once logged on. login checks
 * that configuration is ready, reads the Authentication settings and finds the user. It then picks
 * one path: subordinate switch, existing user session id, native password, WebSSO or LDAP. On
 * success it writes the user id, name, resource id and logged-on flag into the shared Session and
 * notifies the license manager. Later calls such as loadInitParameters and the hour-conversion
 * methods read the resource id from that Session, so they depend on a prior successful login. Hour
 * conversions live as a property blob in UserData under fixed paths, with defaults for anything
 * missing.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.authentication.AuthenticationException;
import com.pelsavia.pr.authentication.AuthenticationMode;
import com.pelsavia.pr.authentication.LdapAuthenticator;
import com.pelsavia.pr.authentication.LdapDetails;
import com.pelsavia.pr.authentication.LdapSecurityLevel;
import com.pelsavia.pr.common.beans.SettingsDynaBean;
import com.pelsavia.pr.common.dataif.IDrGreeting;
import com.pelsavia.pr.common.datarec.DrAppPrefer;
import com.pelsavia.pr.common.datarec.DrDocumentStatusCode;
import com.pelsavia.pr.common.datarec.DrGreeting;
import com.pelsavia.pr.common.datarec.DrRsrcDetail;
import com.pelsavia.pr.common.datarec.DrRtcLogon;
import com.pelsavia.pr.common.datarec.DrStatus;
import com.pelsavia.pr.common.datarec.DrUserHourConversion;
import com.pelsavia.pr.common.to.CustomActionDef;
import com.pelsavia.pr.common.to.InitParameters;
import com.pelsavia.pr.dao.CalendarDao;
import com.pelsavia.pr.dao.GenericDao;
import com.pelsavia.pr.dao.PreferencesDao;
import com.pelsavia.pr.dao.ResourceDao;
import com.pelsavia.pr.dao.SettingsDao;
import com.pelsavia.pr.dao.UserDao;
import com.pelsavia.pr.dao.UserDataDao;
import com.pelsavia.pr.dao.UserEngDao;
import com.pelsavia.pr.dao.UserSessionDao;
import com.pelsavia.pr.infr.CertificateException;
import com.pelsavia.pr.infr.ConfigurationAccessor;
import com.pelsavia.pr.infr.ConfigurationListener;
import com.pelsavia.pr.model.Calendar;
import com.pelsavia.pr.model.DocumentStatusCode;
import com.pelsavia.pr.model.Preferences;
import com.pelsavia.pr.model.Setting;
import com.pelsavia.pr.model.User;
import com.pelsavia.pr.model.UserData;
import com.pelsavia.pr.model.UserSession;
import com.pelsavia.pr.parsers.BlobPropertyList;
import com.pelsavia.pr.parsers.CalendarObj;
import com.pelsavia.pr.services.LicenseManagerService;
import com.pelsavia.pr.services.LoginService;
import com.pelsavia.pr.services.Session;
import com.pelsavia.pr.services.admin.AdminService;
import com.pelsavia.pr.services.admin.settings.SettingTypes;
import com.pelsavia.pr.utils.PropertyValueCodec;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.aop.scope.ScopedObject;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class LoginServiceImpl implements ConfigurationListener, LoginService {

    
    /**
     * Fallback hour conversions, used when a user has no settings rows or a stored path is empty,
     * e.g. 8 hours per day and 40 per week.
     */
    protected static final Double DEFAULT_HOURS_PER_YEAR = 2000.0;
    protected static final Double DEFAULT_HOURS_PER_MONTH = 172.0;
    protected static final Double DEFAULT_HOURS_PER_WEEK = 40.0;
    protected static final Double DEFAULT_HOURS_PER_DAY = 8.0;

    /**
     * Detail text for status code 19, returned when the configured mode is null or matches no
     * branch in login.
     */
    protected static final String UNSUPPORTED_AUTHENTICATION_MODE =
        "Authentication Mode not yet supported";
    /**
     * Detail text shared by status codes 8 (bad credentials), 20 (no LDAP server accepted) and 21
     * (LDAP certificate failure).
     */
    protected static final String INVALID_LOGIN_ERROR =
        "Invalid username or password.";
    /**
     * Detail text for status code 3, returned when a non-admin user lacks timesheet access.
     */
    protected static final String UNAUTHORIZED_ERROR =
        "You are not authorized to use Timesheet module.";
    protected static final String NO_LICENSE =
        "You do not have a license to run Timesheets.";

    /**
     * Property paths of the hour conversion values inside the user settings data.
     */
    private static final String HOURS_PER_DAY_PATH = "UserSettings/HoursPerTime/HoursPerDay";
    private static final String HOURS_PER_WEEK_PATH = "UserSettings/HoursPerTime/HoursPerWeek";
    private static final String HOURS_PER_MONTH_PATH = "UserSettings/HoursPerTime/HoursPerMonth";
    private static final String HOURS_PER_YEAR_PATH = "UserSettings/HoursPerTime/HoursPerYear";
    /**
     * Starting blob for BlobPropertyList when a user has no settings data; writeHourConversion
     * adds the four HoursPerTime paths into it.
     */
    private static final String DEFAULT_USER_SETTINGS_DATA = "(0||UserSettings()())";
    private AdminService adminService;
    private UserDao userDao;
    private PreferencesDao preferencesDao;
    private ResourceDao resourceDao;
    /**
     * Generic DAO whose getList result convertDocumentStatusCodes treats as a list of
     * DocumentStatusCode entities.
     */
    private GenericDao documentStatusCodeDao;
    /**
     * Per-user state written by login and read by the other methods. It is cast to ScopedObject in
     * several places, so the injected bean must implement that interface; getTargetObject hands
     * the underlying Session to the license manager.
     */
    private Session session;

    private UserDataDao userDataDao;

    private SettingsDao settingsDao;
    
    private LicenseManagerService licenseManagerService;
    private UserEngDao userEngDao;

    private CalendarDao calendarDao;
    private UserSessionDao userSessionDao;

    /**
     * login rejects requests while this reports not initialised or dirty, and configurationChanged
     * does nothing until it is initialised.
     */
    private ConfigurationAccessor configurationAccessor;
    
    @Resource
    public void setAdminService(AdminService adminService) {
        this.adminService = adminService;
    }

    /**
     * Assigns the same field as setPreferencesDao, so whichever injection runs last decides which
     * DAO is used.
     */
    @Resource
    public void setPreferenceDao(PreferencesDao preferenceDao) {
        this.preferencesDao = preferenceDao;
    }

    @Resource
    public void setResourceDao(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }

    @Resource
    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    @Resource
    public void setLicenseManagerService(LicenseManagerService licenseManagerService) {
        this.licenseManagerService = licenseManagerService;
    }

    @Resource
    public void setPreferencesDao(PreferencesDao preferencesDao) {
        this.preferencesDao = preferencesDao;
    }

    @Resource
    public void setSession(Session session) {
        this.session = session;
    }

    @Resource
    public void setUserDataDao(UserDataDao userDataDao) {
        this.userDataDao = userDataDao;
    }

    @Resource
    public void setSettingsDao(SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    @Resource
    public void setUserEngDao(UserEngDao userEngDao) {
        this.userEngDao = userEngDao;
    }

    @Resource
    public void setCalendarDao(CalendarDao calendarDao) {
        this.calendarDao = calendarDao;
    }

    @Resource
    public void setUserSessionDao(UserSessionDao userSessionDao) {
        this.userSessionDao = userSessionDao;
    }

    /**
     * The DAO injected here must return DocumentStatusCode entities from getList, or the loop in
     * convertDocumentStatusCodes fails with a ClassCastException.
     */
    @Resource
    public void setDocumentStatusCodeDao(GenericDao documentStatusCodeDao) {
        this.documentStatusCodeDao = documentStatusCodeDao;
    }

    @Resource
    public void setConfigurationAccessor(ConfigurationAccessor configurationAccessor) {
        this.configurationAccessor = configurationAccessor;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRED)
    public DrStatus loginAdmin(String username, String password, boolean isEncrypted) {
        DrRtcLogon logon = new DrRtcLogon();
        logon.setUsername(username);
        logon.setPassword(password);
        logon.setIsApplication(false);
        if (!isEncrypted) {
            PropertyValueCodec codec = new PropertyValueCodec();
            logon.setPassword(codec.encode(logon.getPassword()));
        }
        return login(logon, true);
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public DrStatus login(DrRtcLogon logon) {
        return login(logon, false);
    }

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public DrStatus login(DrRtcLogon logon, boolean isAdmin) {
        DrStatus status = null;
        // Status code 5, with no detail text, is returned while configuration is not initialised
        // or has pending changes, before any settings or user lookup.
        if (!configurationAccessor.isInited() || configurationAccessor.isDirty()) {
            status = new DrStatus();
            status.setSuccess(false);
            status.setStatusCode(5);
            return status;
        }
        // These settings supply the mode and, for LDAP, the indexed per-server properties read by
        // buildLdapDetails.
        final SettingsDynaBean settings = adminService.loadSettings("Authentication");
        
        final AuthenticationMode mode = (AuthenticationMode) settings.get("authenticationMode");

        if (mode == null) {
            return unsupportedModeStatus();
        }
        // An unknown user name yields the same code 8 as a wrong password, and this happens before
        // any mode-specific check.
        User user = userDao.findByName(logon.getUsername());
        if (user == null) {
            return invalidCredentialsStatus();
        }
        // Non-admin users need a resource and a positive isTSUser answer; otherwise status code 3
        // is returned and no password is checked.
        if (!isAdmin) {
            if (lacksTimesheetAccess(user)) {
                status = new DrStatus();
                status.setSuccess(false);
                status.setDetail(UNAUTHORIZED_ERROR);
                status.setStatusCode(3); // constant value for not authorized error.
                return status;
            }
        }
        status = null;
        if (logon.getIsSubordinateLogin()) {
            // only a user already logged on in this session may switch to a subordinate
            status = session.isLoggedOn() ? buildUserStatus(user) : invalidCredentialsStatus();
        }
        else if ((logon.getUSessionId() != null) && (logon.getUSessionId().trim().length() > 0)) {
            // Branch order matters: a subordinate switch is tested first, then a non-blank user
            // session id, and only then the configured mode. So a logon carrying session id "42"
            // under LDAP mode goes to sessionLogin and never contacts LDAP.
            status = sessionLogin(logon, user);
        }
        else if (mode == AuthenticationMode.NATIVE) {
            // Compares decoded stored and submitted passwords.
            status = nativeLogin(logon, user);
        }
        else if (mode == AuthenticationMode.WebSSO) {
            // WebSSO accepts the user found by name without any password check.
            status = buildUserStatus(user);
        }
        else if (mode == AuthenticationMode.LDAP) {
            try {
                // Servers are tried in configured order. A CertificateException from building the
                // details ends the login with code 21 before any server is contacted.
                status = ldapLogin(logon, user, buildLdapDetails(settings));
            }
            catch (CertificateException e) {
                LoggerFactory.getLogger(LoginService.class).error(
                        "Ldap Authentication failed with exception", e);
                status = new DrStatus();
                status.setSuccess(false);
                status.setDetail(INVALID_LOGIN_ERROR);
                status.setStatusCode(21);
                return status;
            }
        }
        else {
            // Any other mode value is logged and reported with code 19.
            LoggerFactory.getLogger(LoginService.class).info(
                    "Invalid Authentication mode specified " + mode);
            return unsupportedModeStatus();
        }
        // Every branch that reaches this point has assigned status, including the subordinate path
        // when the session is not logged on, which returns a code 8 failure.
        if (status.getSuccess()) {
            if (logon.getIsSubordinateLogin()) {
                // The current session user id is read before setUserId overwrites it, so the
                // license manager receives both the primary id and the subordinate id.
                Integer primaryResourceId = session.getUserId();
                Integer subordinateResourceId = user.getUserId();
                session.setUserId(user.getUserId());
                licenseManagerService.handleSubordinateCase(
                        (Session) ((ScopedObject) session).getTargetObject(), subordinateResourceId,
                        primaryResourceId);
            }
            else {
                session.setUserId(user.getUserId());
                // A non-subordinate login queues a user-session insert for the underlying Session
                // object.
                licenseManagerService.queueUserSessionInsert((Session) ((ScopedObject) session).getTargetObject());
            }
            // The name stored is the text the client sent, which findByName matched, not a value
            // re-read from the user record.
            session.setUserName(logon.getUsername());
            // The resource id is set only when the user has a resource. An admin without one, who
            // skips the access check, leaves any earlier resource id in the Session.
            if (user.getResource() != null) {
                session.setResourceId(user.getResource().getResourceId());
            }
            session.setLoggedOn(true);
        }
        return status;
    }

    private static LdapDetails[] buildLdapDetails(SettingsDynaBean settings)
            throws CertificateException {
        // The server count comes from the size of the indexed ldapServer property. Every other
        // property is read at the same index, so each indexed list must be at least that long. A
        // null port or flag would throw when unboxed.
        final int N = settings.size(settings.getDynaProperty("ldapServer"));
        LdapDetails[] details = new LdapDetails[N];
        for (int i = 0; i < N; i++) {
            String server = (String) settings.get("ldapServer", i);
            String baseDn = (String) settings.get("ldapBaseDN", i);
            String adminDN = (String) settings.get("ldapUserName", i);
            String adminPass = (String) settings
                    .get("ldapPassword", i);
            int port = (Integer) settings.get("ldapPort", i);
            boolean secure = (Boolean) settings.get("ldapSSL", i);
            boolean chaseReferral = (Boolean) settings.get(
                    "ldapChaseReferral", i);
            String userKey = (String) settings.get("ldapUserKey", i);
            LdapSecurityLevel securityLevel = (LdapSecurityLevel) settings.get(
                    "ldapSecurityLevel", i);
            boolean useCertificate = false;

            // ldapUseCertificate is optional per server and defaults to false when absent at that
            // index.
            if (settings.contains("ldapUseCertificate", i)) {
                useCertificate = (Boolean) settings.get(
                        "ldapUseCertificate", i);
            }

            // Index order is kept, so ldapLogin tries servers in the order they are configured.
            details[i] = new LdapDetails().setChaseReferral(chaseReferral).setAdminDN(adminDN)
                    .setAdminPass(adminPass).setUseCertificate(useCertificate).setContext(baseDn)
                    .setSecure(secure).setServer(server).setPort(port).setUserKey(userKey)
                    .setSecurityLevel(securityLevel);
        }
        return details;
    }

    /**
     * Builds a success status carrying the user id as text, the same content as
     * buildSuccessStatus.
     */
    private static DrStatus buildUserStatus(User user) {
        DrStatus status = new DrStatus();
        status.setSuccess(true);
        status.setDetail(user.getUserId().toString());
        return status;
    }

    /**
     * Builds the same code 3 status that login assembles inline for users without timesheet
     * access.
     */
    private static DrStatus unauthorizedStatus() {
        DrStatus status = new DrStatus();
        status.setSuccess(false);
        status.setDetail(UNAUTHORIZED_ERROR);
        status.setStatusCode(3); // constant value for not authorized error.
        return status;
    }

    private boolean lacksTimesheetAccess(User user) {
        // The resource check runs first, so isTSUser is only queried for users who have a
        // resource.
        return user.getResource() == null || !userEngDao.isTSUser(user.getUserId());
    }

    private static DrStatus unsupportedModeStatus() {
        DrStatus status = new DrStatus();
        status.setSuccess(false);
        status.setDetail(UNSUPPORTED_AUTHENTICATION_MODE);
        // Code 19 marks a null or unrecognised authentication mode.
        status.setStatusCode(19);
        return status;
    }

    private static DrStatus ldapLogin(DrRtcLogon logon, User user, LdapDetails[] details) {
        String password;
        // Returns success on the first server whose authenticate call does not throw. For example,
        // with three servers where the first rejects and the second accepts, the third is never
        // contacted. If none accepts, the result is code 20.
        for (LdapDetails ldapDetails : details) {
            LdapAuthenticator ldapAuthenticator = new LdapAuthenticator(ldapDetails);
            try {
                // The submitted password is decoded again for every server. A blank result skips
                // authenticate, so a blank password fails on all servers and ends with code 20.
                password = new PropertyValueCodec().decode(logon.getPassword());
                if (password == null || "".equals(password)) {
                    // Don't authenticate with blank passwords.
                    LoggerFactory.getLogger(LoginService.class).info(
                            "Password cannot be blank" + ldapDetails);
                }
                else {
                    // The user name sent by the client is what LDAP checks; the user record only
                    // supplies the id placed in the detail.
                    ldapAuthenticator.authenticate(logon.getUsername(), password);
                    DrStatus status = new DrStatus();
                    status.setDetail(user.getUserId().toString());
                    status.setSuccess(true);
                    return status;
                }
            }
            catch (AuthenticationException e) {
                // We can safely ignore this exception
                // We're only interested in finding at least one server that
                // allows the
                // user to log in. If we don't find any, then we'll treat it as
                // invalid
                // credentials.
                LoggerFactory.getLogger(LoginService.class).info(
                        "Cannot find user in LDAP server " + ldapDetails);
            }
        }
        DrStatus status = new DrStatus();
        status.setSuccess(false);
        status.setDetail(INVALID_LOGIN_ERROR);
        status.setStatusCode(20); // constant value for ldap login failed.
        return status;
    }

    private DrStatus sessionLogin(DrRtcLogon logon, User user) {
        // The session id text is parsed with Long.valueOf, so non-numeric text throws
        // NumberFormatException out of login. The client address comes from the Session.
        String sessionUsername = getUserWithUSessionId(Long.valueOf(logon.getUSessionId()),
                session.getIpAddress());
        // A null result from the lookup never equals the user name, so an unknown or mismatched
        // session gives code 8.
        if (user.getUserName().equals(sessionUsername)) {
            return buildSuccessStatus(user);
        }
        return invalidCredentialsStatus();
    }

    private DrStatus nativeLogin(DrRtcLogon logon, User user) {
        String userPassword = user.getPasswd();
        // A null submitted password becomes an empty string; otherwise it is decoded to plain
        // text.
        String submittedPassword = logon.getPassword() != null ? new PropertyValueCodec().decode(logon
                .getPassword()) : "";
        // A null stored password is treated as empty, and only a non-empty stored value is decoded
        // before the plain-text comparison.
        userPassword = userPassword == null ? "" : userPassword;
        if (userPassword.length() > 0) {
            userPassword = new PropertyValueCodec().decode(userPassword);
        }
        if (!userPassword.equals(submittedPassword)) {
            return invalidCredentialsStatus();
        }
        return buildSuccessStatus(user);
    }

    private static DrStatus buildSuccessStatus(User user) {
        DrStatus status = new DrStatus();
        status.setSuccess(true);
        status.setDetail(user.getUserId().toString());
        return status;
    }

    private static DrStatus invalidCredentialsStatus() {
        DrStatus status = new DrStatus();
        status.setSuccess(false);
        status.setDetail(INVALID_LOGIN_ERROR);
        // Code 8 is the generic bad-credentials result, used for unknown users, wrong passwords,
        // bad session ids and subordinate switches from a logged-off session.
        status.setStatusCode(8);
        return status;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void logout() {
        // Flags the Session for invalidation and queues deletion of its user-session record. The
        // loggedOn flag is not cleared here.
        session.setInvalidateSession(true);
        licenseManagerService.queueUserSessionDelete((Session) ((ScopedObject) session).getTargetObject());
    }

    @Override
    @Transactional(readOnly = true)
    public InitParameters loadInitParameters() {
        DrAppPrefer appPrefer = loadPreferences();
        InitParameters initParameters = new InitParameters();
        initParameters.setAppPrefer(appPrefer);
        DrRsrcDetail rsrcDetail = buildResourceDetail();
        initParameters.setCurrentRsrcDetail(rsrcDetail);
        initParameters.getUserHourConversion();
        if (appPrefer.getUseCalendarHoursPerTimePeriod()) {
            // Used only when calendar-based hours are turned on. Only the first conversion is
            // taken, so with several user-data rows the rest are ignored.
            List conversions = getUserHourConversion();
            if (conversions.size() > 0) {
                DrUserHourConversion userHourConversion = (DrUserHourConversion) conversions.get(0);
                initParameters.setUserHourConversion(userHourConversion);
            }
        }
        initParameters.setDocumentStatusCodes(convertDocumentStatusCodes());
        return initParameters;
    }

    private List convertDocumentStatusCodes() {
        // Each entity contributes its code and id in the order the DAO returns them; an empty DAO
        // list gives an empty result.
        List<DocumentStatusCode> domDocCodes = documentStatusCodeDao.getList();
        List<DrDocumentStatusCode> docCodes = new ArrayList<DrDocumentStatusCode>(
                domDocCodes.size());
        for (DocumentStatusCode domCode : domDocCodes) {
            DrDocumentStatusCode code = new DrDocumentStatusCode();
            code.setDocStatusCode(domCode.getDocumentStatusCode());
            code.setDocStatusId(domCode.getDocumentStatusId());
            docCodes.add(code);
        }
        return docCodes;
    }

    private DrRsrcDetail buildResourceDetail() {
        // Loads the resource for the session's resource id. The nullable counts and role id are
        // copied only when present, leaving DrRsrcDetail's own values otherwise.
        com.pelsavia.pr.model.Resource resource = (com.pelsavia.pr.model.Resource) resourceDao
                .get(session.getResourceId());
        DrRsrcDetail detail = new DrRsrcDetail();
        detail.setRsrcId(resource.getResourceId());
        detail.setRsrcName(resource.getResourceName());
        detail.setEmailAddr(resource.getEmailAddress());
        detail.setRsrcShortName(resource.getResourceShortName());
        detail.setOfficePhone(resource.getOfficePhone());
        detail.setTimesheetFlag(resource.getTimesheetFlag());
        detail.setOtFlag(resource.getOtFlag());
        if (resource.getTransferCompleteDayCount() != null) {
            detail.setXferCompleteDayCnt(resource.getTransferCompleteDayCount());
        }
        if (resource.getTransferNostartDayCount() != null) {
            detail.setXferNotstartDayCnt(resource.getTransferNostartDayCount());
        }
        if (resource.getRoleId() != null) {
            detail.setRoleId(resource.getRoleId());
        }
        return detail;
    }

    protected DrAppPrefer loadPreferences() {
        // Combines four sources: the Preferences row, the timesheet settings map, the resource's
        // calendar and the Application settings. The hours-per-period values are unboxed with
        // doubleValue, so they must not be null.
        Preferences pref = preferencesDao.load();
        DrAppPrefer appPrefer = new DrAppPrefer();
        appPrefer.setTsApprovalLevel(pref.getTimesheetApprovalLevel());
        appPrefer.setHrDecimalCnt(pref.getHourDecimalCount());
        appPrefer.setFutureTsHrsFlag(pref.getFutureTsHoursFlag());
        appPrefer.setFutureTsCnt(pref.getFutureTimesheetCount());
        appPrefer.setPastTsCnt(pref.getPastTimesheetCount());
        appPrefer.setNotstartTaskHrsFlag(pref.getNotStartTaskHoursFlag());
        appPrefer.setCompleteTaskHrsFlag(pref.getCompleteTaskHoursFlag());
        appPrefer.setPrestartTaskHrsFlag(pref.getPreStartTaskHoursFlag());
        appPrefer.setPostendTaskHrsFlag(pref.getPostEndTaskHoursFlag());
        appPrefer.setTsDailyFlag(pref.getDailyFlag());
        appPrefer.setDayHrCnt(pref.getHoursPerDay().doubleValue());
        appPrefer.setWeekHrCnt(pref.getHoursPerWeek().doubleValue());
        appPrefer.setMonthHrCnt(pref.getHoursPerMonth().doubleValue());
        appPrefer.setYearHrCnt(pref.getHoursPerYear().doubleValue());
        appPrefer.setMinuteChar(pref.getMinuteCharacter());
        appPrefer.setHourChar(pref.getHourCharacter());
        appPrefer.setDayChar(pref.getDayCharacter());
        appPrefer.setYearChar(pref.getYearCharacter());
        appPrefer.setWeekChar(pref.getWeekCharacter());
        appPrefer.setMonthChar(pref.getMonthCharacter());
        appPrefer.setXferCompleteDayCnt(pref.getXferCompleteDayCount());
        appPrefer.setXferNotstartDayCnt(pref.getXferNotStartDayCount());
        appPrefer.setUseCalendarHoursPerTimePeriod(pref.getUseCalendarHoursPerTimePeriod());
        appPrefer.setDatabaseVersion(pref.getDatabaseVersion());
        appPrefer.setWeekStartDayNum(pref.getWeekStartDay());

        // Each flag is true only when its setting exists with value Y in any case. A missing
        // setting reads as false.
        Map<String, Setting> settingsMap = settingsDao.loadTimesheetsSettings();
        Setting temp;
        appPrefer.setEnableTSAuditFlag(isEnabled(settingsMap.get(SettingsDao.TIMESHEET_AUDIT_FLAG)));
        appPrefer.setLogHoursCompletedAsgnFlag(isEnabled(settingsMap.get(SettingsDao.LOG_HOURS_ON_COMPLETED_ACTIVITIES)));
        appPrefer.setMaxTimesheetResourceHourFlag(isEnabled(settingsMap.get(SettingsDao.LIMIT_HOURS_PER_DAY_FLAG)));
        appPrefer.setEnablePasswordPolicy(isEnabled(settingsMap.get(SettingsDao.ENFORCE_PASSWORD_POLICY)));
        // The maximum hours value is copied only when that setting exists; otherwise DrAppPrefer
        // keeps its own value.
        if((temp = settingsMap.get(SettingsDao.MAX_HOURS_PER_DAY)) != null) {
            appPrefer.setMaxTimesheetResourceHours(temp.getSettingValue());
        }
        com.pelsavia.pr.model.Resource resource = resourceDao.getResourceAndCalendar(session.getResourceId());
        Calendar calendar;
        // A resource without its own calendar falls back to the default global calendar, so a
        // calendar is always available for the minute count.
        if((calendar = resource.getCalendar()) == null) {
            calendar = calendarDao.loadDefaultGlobalCalendar();
        }
        appPrefer.setDefaultMinuteCnt(CalendarObj.getStandardMinuteCnt(calendar.getCalendarData()));
        
        SettingsDynaBean bean = adminService.loadSettings(SettingTypes.Application.name());
        // Reads two fixed button slots, customButton1Text/Url and customButton2Text/Url. A slot is
        // kept only if both title and URL are non-blank. For example, title Help with a blank URL
        // in slot 1 and both fields set in slot 2 gives a list of one.
        final int N = 2;
        final List<CustomActionDef> customButtons = new ArrayList<CustomActionDef>();
        for (int i = 1; i <= N; i++) {
            final String title = (String) bean.get("customButton" + i + "Text");
            final String url = (String) bean.get("customButton" + i + "Url");
            if (StringUtils.isNotBlank(title) && StringUtils.isNotBlank(url)) {
                customButtons.add(new CustomActionDef(title, url));
            }
        }
        appPrefer.setCustomActions(customButtons);
        
       
        return appPrefer;
    }
    
    private static boolean isEnabled(Setting setting) {
        // A null setting counts as disabled.
        if(setting != null)
            return "Y".equalsIgnoreCase(setting.getSettingValue());
        return false;
    }

    @Override
    @Transactional
    public void setUserHourConversion(DrUserHourConversion hourConversion) {
        // Saves the four conversion values for the session's resource. With no rows, a new
        // pm_settings row is created for the session user from the default blob. Otherwise every
        // existing row is rewritten.
        List userDatas = userDataDao.getUserDateByResource(session.getResourceId());
        if (userDatas == null || userDatas.isEmpty()) {
            UserData userData = new UserData();
            userData.setTopicName("pm_settings");
            userData.setUser((User) userDao.get(session.getUserId()));
            userData.setUserData(writeHourConversion(DEFAULT_USER_SETTINGS_DATA, hourConversion));
            userDataDao.save(userData);
            return;
        }
        for (Iterator ite = userDatas.iterator(); ite.hasNext();) {
            String converted;
            UserData userData = (UserData) ite.next();
            String data = userData.getUserData();
            // An empty stored blob is replaced by the default blob so that BlobPropertyList has a
            // root to write into.
            if (data == null || data.length() == 0) {
                data = DEFAULT_USER_SETTINGS_DATA;
            }
            converted = writeHourConversion(data, hourConversion);
            // A null result means the blob could not be parsed or written; that row is left
            // unchanged and not saved.
            if (converted != null) {
                userData.setUserData(converted);
                userDataDao.save(userData);
            }
        }
    }

    private String writeHourConversion(String userData, DrUserHourConversion hourConversion) {
        try {

            // Parses the blob, sets the four HoursPerTime paths and serialises it again. Any
            // exception is printed and null is returned, so the caller skips saving.
            BlobPropertyList pList = new BlobPropertyList(userData);
            // Values are stored as Double text, e.g. 7.5 becomes "7.5" and 8 becomes "8.0".
            pList.setPropertyValueWithPath(HOURS_PER_DAY_PATH, formatDouble(hourConversion
                    .getHoursPerDay()));
            pList.setPropertyValueWithPath(HOURS_PER_WEEK_PATH, formatDouble(hourConversion
                    .getHoursPerWeek()));
            pList.setPropertyValueWithPath(HOURS_PER_MONTH_PATH, formatDouble(hourConversion
                    .getHoursPerMonth()));
            pList.setPropertyValueWithPath(HOURS_PER_YEAR_PATH, formatDouble(hourConversion
                    .getHoursPerYear()));
            String result = pList.toString();
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static DrUserHourConversion readHourConversion(UserData userData) {
        DrUserHourConversion hourConversion = new DrUserHourConversion();
        try {

            // Missing or empty paths fall back to the defaults. For example, a blob holding only
            // HoursPerDay 7.5 gives 7.5, 40, 172 and 2000.
            BlobPropertyList pList = new BlobPropertyList(userData.getUserData());
            String hoursPerDay = pList.getPropertyValue(HOURS_PER_DAY_PATH);
            String hoursPerWeek = pList.getPropertyValue(HOURS_PER_WEEK_PATH);
            String hoursPerMonth = pList.getPropertyValue(HOURS_PER_MONTH_PATH);
            String hoursPerYear = pList.getPropertyValue(HOURS_PER_YEAR_PATH);

            // All four values are parsed before any setter runs. A parse or format failure
            // therefore leaves every field of the returned object unset, rather than a mix of
            // values.
            Double hpd = hoursPerDay == null || hoursPerDay.length() == 0 ? DEFAULT_HOURS_PER_DAY
                    : Double.valueOf(hoursPerDay);
            Double hpw = hoursPerWeek == null || hoursPerWeek.length() == 0 ? DEFAULT_HOURS_PER_WEEK
                    : Double.valueOf(hoursPerWeek);
            Double hpm = hoursPerMonth == null || hoursPerMonth.length() == 0 ? DEFAULT_HOURS_PER_MONTH
                    : Double.valueOf(hoursPerMonth);
            Double hpy = hoursPerYear == null || hoursPerYear.length() == 0 ? DEFAULT_HOURS_PER_YEAR
                    : Double.valueOf(hoursPerYear);

            hourConversion.setHoursPerDay(hpd);
            hourConversion.setHoursPerMonth(hpm);
            hourConversion.setHoursPerWeek(hpw);
            hourConversion.setHoursPerYear(hpy);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return hourConversion;
    }

    private static String formatDouble(double d) {
        // Double text form, e.g. 40.0 becomes "40.0".
        return Double.valueOf(d).toString();
    }

    @Override
    @Transactional(readOnly = true)
    public List getUserHourConversion() {
        List hourConversions = new ArrayList();
        // Returns one conversion per user-data row of the session's resource, or a single default
        // entry when there are none.
        List datas = userDataDao.getUserDateByResource(session.getResourceId());
        if (datas.isEmpty()) {
            DrUserHourConversion entity = new DrUserHourConversion();
            entity.setHoursPerDay(DEFAULT_HOURS_PER_DAY);
            entity.setHoursPerMonth(DEFAULT_HOURS_PER_MONTH);
            entity.setHoursPerWeek(DEFAULT_HOURS_PER_WEEK);
            entity.setHoursPerYear(DEFAULT_HOURS_PER_YEAR);
            hourConversions.add(entity);
        }
        for (Iterator ite = datas.iterator(); ite.hasNext();) {
            UserData data = (UserData) ite.next();
            DrUserHourConversion hourConversion = readHourConversion(data);
            hourConversions.add(hourConversion);
        }
        return hourConversions;
    }

    @Override
    public IDrGreeting loadGreeting() {
        DrGreeting greeting = new DrGreeting();
        // The version and authentication type are fixed here and do not follow the Authentication
        // settings that login reads. The edit permissions come from the Application settings as
        // Booleans.
        greeting.setMajorVersion(70);
        greeting.setMinorVersion(0);
        SettingsDynaBean bean = adminService
                .loadSettings(com.pelsavia.pr.services.admin.settings.SettingTypes.Application.name());
        greeting.setAllowEditDocumentPath((Boolean) bean.get("editWPAndDocDetails"));
        greeting.setAllowEditSubordinateTimeSheets((Boolean) bean.get("editSubordinateTimesheets"));
        greeting.setEnableEditStepUDFs((Boolean) bean.get("editStepUDFValuesByPrimaryResource"));
        greeting.setAuthType("native");
        greeting.setReady(true);
        String hostName;
        try {
            // If the local host name cannot be resolved, localhost is reported instead.
            hostName = InetAddress.getLocalHost().getHostName();
        }
        catch (IOException e) {
            hostName = "localhost";
        }
        greeting.setServerName(hostName);
        greeting.setServerType("J2EE");
        greeting.setServerTimeZone(TimeZone.getDefault());
        return greeting;
    }

    @Override
    @Transactional(readOnly = true)
    public String getUserWithUSessionId(Long userSsesionId, String address) {
        UserSession userSession = (UserSession) userSessionDao.get(userSsesionId);
        if (userSession != null) {
            String hdCode = userSession.getHardDriveCode();
            if (hdCode.startsWith(address) || hdCode.startsWith("192.168.")
                    || hdCode.equals("127.0.0.1")) {
                return userSession.getUser().getUserName();
            }
        }
        return null;
    }

    @Override
    public void configurationChanged() {
        // Nothing happens until configuration is initialised. After that, kickoff is called with
        // the user id of each active session held by the license manager.
        if(!configurationAccessor.isInited())
            return;
        Map<Integer, Session> sessions = licenseManagerService.getActiveSessions();
        for(Session s: sessions.values()) {
            licenseManagerService.kickoff(s.getUserId());
        }
    }

}
