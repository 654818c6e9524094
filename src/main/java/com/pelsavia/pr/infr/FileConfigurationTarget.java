/*
 * Writes configuration properties to a properties file, then tells each registered listener that
 * the configuration changed. Credentials are encoded in place before writing. An optional
 * directory entry in the map chooses where the file goes, and it is removed so it is not itself
 * stored. The listener array is replaced as a whole through the setter.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.common.utils.Closer;
import com.pelsavia.pr.utils.PropertyValueCodec;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class FileConfigurationTarget implements ConfigurationTarget
{
    /**
     * Listeners are notified in array order after each successful store. The array starts empty,
     * so write works without a setter call.
     */
    private ConfigurationListener[] configurationListeners;

    public FileConfigurationTarget()
    {
        this.configurationListeners = new ConfigurationListener[0];
    }

    @Override
    public void write(final Properties props) throws IOException {
        BufferedOutputStream bos = null;
        try {
            // Encoding changes the caller's Properties. It happens before the path is resolved, so
            // the map stays encoded even if opening the file then fails.
            encodeCredentials(props);
            // remove both reads the location and keeps the entry out of the stored file.
            String sPropertyFileLocation = (String) props.remove("primavera.configuration.home");
            if (sPropertyFileLocation == null || sPropertyFileLocation.length() == 0) {
                final FileConfigurationHelper helper = new FileConfigurationHelper();
                sPropertyFileLocation = helper.getConfigurationFilePath();
                bos = new BufferedOutputStream(new FileOutputStream(sPropertyFileLocation));
            }
            else {
                final FileConfigurationHelper helper = new FileConfigurationHelper();
                sPropertyFileLocation = helper.toConfigurationFilePath(sPropertyFileLocation);
                bos = new BufferedOutputStream(new FileOutputStream(sPropertyFileLocation));
            }
            // Listeners run only after store returns; if store throws, none are notified.
            props.store(bos, null);
            for (final ConfigurationListener configurationListener : this.configurationListeners) {
                configurationListener.configurationChanged();
            }
        }
        finally {
            Closer.close(bos);
        }
    }
    
    private static void encodeCredentials(final Properties props) {
        final PropertyValueCodec propertyValueCodec = new PropertyValueCodec();
        final String userName = propertyValueCodec.encode(props.getProperty("jdbc.username"));
        props.setProperty("jdbc.username", userName);
        final String password = propertyValueCodec.encode(props.getProperty("jdbc.password"));
        props.setProperty("jdbc.password", password);
        final String certificatePassword = propertyValueCodec.encode(props.getProperty("certificate.password"));
        props.setProperty("certificate.password", certificatePassword);
    }
    
    public void setConfigurationListeners(final ConfigurationListener[] configurationListeners) {
        this.configurationListeners = configurationListeners;
    }
}
