/*
 * Checks that LoginServiceImpl refuses a subordinate login when its Session is new and not logged
 * on. The user is still found by name, isTSUser answers true and native authentication is
 * configured. Each collaborator is a proxy built by answering, in which one named method returns a
 * fixed value.
 */
package com.pelsavia.pr.services.internal;

import static org.junit.Assert.*;

import com.pelsavia.pr.authentication.AuthenticationMode;
import com.pelsavia.pr.common.beans.SettingsDynaBean;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;
import com.pelsavia.pr.common.datarec.DrRtcLogon;
import com.pelsavia.pr.dao.UserDao;
import com.pelsavia.pr.dao.UserEngDao;
import com.pelsavia.pr.infr.ConfigurationAccessor;
import com.pelsavia.pr.model.Resource;
import com.pelsavia.pr.model.User;
import com.pelsavia.pr.services.Session;
import com.pelsavia.pr.services.admin.AdminService;

import java.lang.reflect.Proxy;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;
import org.junit.Test;

public class LoginServiceImplTest {
    @Test
    public void subordinateLoginIsRefusedToASessionThatIsNotLoggedOn() {
        // This user, with an id, a name and a resource, is what findByName returns for any name.
        User user = new User();
        user.setUserId(7);
        user.setUserName("sub");
        user.setResource(new Resource());
        // The settings bean has one property, authenticationMode, set to NATIVE; loadSettings
        // returns it.
        SettingsDynaBean settings = new SettingsDynaBean(new BasicDynaClass("Authentication", SettingsDynaBean.class,
            new DynaProperty[] { new SettingsDynaProperty("authenticationMode", AuthenticationMode.class) }));
        settings.set("authenticationMode", AuthenticationMode.NATIVE);

        LoginServiceImpl service = new LoginServiceImpl();
        service.setConfigurationAccessor(answering(ConfigurationAccessor.class, "isInited", true));
        service.setAdminService(answering(AdminService.class, "loadSettings", settings));
        service.setUserDao(answering(UserDao.class, "findByName", user));
        service.setUserEngDao(answering(UserEngDao.class, "isTSUser", true));
        // A new Session, never logged on, is the condition under test.
        service.setSession(new Session());
        DrRtcLogon logon = new DrRtcLogon();
        logon.setUsername("sub");
        logon.setIsSubordinateLogin(true);

        // getSuccess false means the login was refused.
        assertFalse(service.login(logon).getSuccess());
    }

    /** An implementation whose one named method answers the value; the others answer false or null. */
    private static <T> T answering(Class<T> type, String method, Object answer) {
        // Only method names are compared, so every overload of the named method gets the answer.
        // Other methods return false if their return type is boolean, because a proxy cannot
        // return null for a primitive, and null otherwise.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (proxy, m, args) -> m.getName().equals(method) ? answer : m.getReturnType() == boolean.class ? false : null));
    }
}
