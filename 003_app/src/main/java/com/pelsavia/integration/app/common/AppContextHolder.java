package com.pelsavia.integration.app.common;

/**
 * Global holder for the application context. The error dialogs read it in static initialisers, so
 * setInstance must be called before either dialog class is loaded.
 */
public class AppContextHolder {

    private static ApplicationContext instance;

    public static ApplicationContext getInstance() {
        return instance;
    }

    /**
     * Replaces the previous instance. Callers must not pass null, because the dialogs dereference
     * the instance without checking.
     */
    public static void setInstance(ApplicationContext instance) {
        AppContextHolder.instance = instance;
    }

}
