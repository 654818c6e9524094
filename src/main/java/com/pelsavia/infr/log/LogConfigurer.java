/*
 * Contract for applying settings to the logging system; CommonsLoggingLogMgrImpl calls it through
 * Log4JConfigurer.
 */
package com.pelsavia.infr.log;

import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsManager;

interface LogConfigurer
{
    void configureLogger( SettingsManager settingsManager, MetaConfigProvider mcp );
}
