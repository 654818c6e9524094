/*
 * Static entry point that reads and replaces the application-wide context by passing each call
 * straight through to ApplicationContextFactory.
 */
package com.pelsavia.integration.app.common;

public class AppContextHolder {

    public static ApplicationContext getInstance() {
        return ApplicationContextFactory.getApplicationContext();
    }

    public static void setInstance(ApplicationContext instance) {
        ApplicationContextFactory.setApplicationContext(instance);
    }

}
