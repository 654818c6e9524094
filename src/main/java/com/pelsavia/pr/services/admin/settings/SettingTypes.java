package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.SettingsDynaBean;

/** The groups of settings AdminService loads and saves by name; getSettings gives a new, empty bean of the group. */
public enum SettingTypes
{
    Application { BaseSettings create() { ApplicationSettings s = new ApplicationSettings(); s.init(); return s; } },
    Authentication { BaseSettings create() { AuthenticationSettings s = new AuthenticationSettings(); s.init(); return s; } },
    Database { BaseSettings create() { DatabaseSettings s = new DatabaseSettings(); s.init(); return s; } },
    Logging { BaseSettings create() { LoggingSettings s = new LoggingSettings(); s.init(); return s; } };

    /**
     * Each constant builds and initializes its own settings class, so a new group needs a constant
     * with its own create.
     */
    abstract BaseSettings create();

    public SettingsDynaBean getSettings()
    {
        // A fresh settings object is built on every call, so beans are never shared between calls.
        return create().getBean();
    }
}
