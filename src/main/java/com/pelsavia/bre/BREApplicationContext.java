package com.pelsavia.bre;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.AbstractXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.util.StringUtils;

/**
 * Spring context over XML files on the class path, named relative to a class (names starting
 * with '/' are absolute); several names are separated by commas, semicolons or blanks. Unlike
 * ClassPathXmlApplicationContext it does not refresh itself, so callers can set it up first.
 */
public class BREApplicationContext extends AbstractXmlApplicationContext
{
    private final Resource[] configResources;

    public BREApplicationContext(String paths, Class<?> contextClass, ApplicationContext parent)
    {
        super(parent);
        // Tokens are trimmed and empty ones dropped, so "a.xml, ,b.xml" gives two files.
        String[] names = StringUtils.tokenizeToStringArray(paths, CONFIG_LOCATION_DELIMITERS);
        configResources = new Resource[names.length];
        for (int i = 0; i < names.length; i++)
        {
            // With a class in com.pelsavia.bre, "rules.xml" loads com/pelsavia/bre/rules.xml.
            configResources[i] = new ClassPathResource(names[i], contextClass);
        }
    }

    @Override
    protected Resource[] getConfigResources()
    {
        // These resources are read only when the caller refreshes the context.
        return configResources;
    }
}
