/*
 * Checks that ConfigurationPropertyPlaceholderConfigurer loads a property file and then replaces
 * the JDBC url, user name and password with values from its ConfigurationAccessor, while other
 * keys from the file are kept. The accessor is a proxy that reports itself initialized and answers
 * false to every other boolean method. It returns fixed values for the url and privileged user and
 * password getters, and null for anything else.
 */
package com.pelsavia.pr.infr;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.Test;
import org.springframework.core.io.FileSystemResource;

public class ConfigurationPropertyPlaceholderConfigurerTest {
    @Test
    public void privilegedValuesWinOverThePropertyFile() throws Exception {
        // The temporary file is deleted when the JVM exits.
        File file = File.createTempFile("prconf", ".properties");
        file.deleteOnExit();
        FileWriter w = new FileWriter(file);
        w.write("jdbc.url=jdbc:file\njdbc.username=pubuser\njdbc.password=pubpass\nother=kept\n");
        w.close();
        ConfigurationPropertyPlaceholderConfigurer configurer = new ConfigurationPropertyPlaceholderConfigurer();
        configurer.setLocation(new FileSystemResource(file));
        configurer.setConfigurationAccessor((ConfigurationAccessor) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ConfigurationAccessor.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    String n = m.getName();
                    // Reports the accessor as initialized; every other boolean method answers
                    // false.
                    if (n.equals("isInited")) return true;
                    if (m.getReturnType() == boolean.class) return false;
                    // The three getters each return a value that differs from the file's, and any
                    // other method returns null.
                    return n.equals("getUrl") ? "jdbc:priv" : n.equals("getPrivUserName") ? "privuser"
                        : n.equals("getPrivUserPass") ? "privpass" : null;
                }
            }));
        Properties props = new Properties();
        // After the file is read, the accessor's values replace the three jdbc keys.
        configurer.loadProperties(props);
        assertEquals("jdbc:priv", props.getProperty("jdbc.url"));
        assertEquals("privuser", props.getProperty("jdbc.username"));
        assertEquals("privpass", props.getProperty("jdbc.password"));
        // A key the accessor has no value for keeps the value from the file.
        assertEquals("kept", props.getProperty("other"));
    }
}
