/*
 * Builds one child Spring application context per database, under the shared system context, from
 * the subSystemConfig location. init(String) gives every DatabaseService bean in that child the
 * database id before refresh. It then stores the child by that id and subscribes to
 * Database.Instance setting changes. A REMOVAL update closes the matching child, and destroy
 * closes all stored children. setApplicationContext must have supplied a SystemApplicationContext
 * before init(String) runs.
 */
package com.pelsavia.bre;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.db.SubSystemInitializer;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * <p>
 * Initializer implementation to be used by common subsystems
 * Implements the {@link SubSystemInitializer} interface
 * </p>
 */
public class SubSystemInitializerImpl implements SettingsListener,
    SubSystemInitializer, ApplicationContextAware
{
    private AdminMgr adminManager;
    /**
     * Children keyed by database id. Entries are never removed, and a repeated id replaces the
     * earlier context in the map without closing it.
     */
    private ConcurrentHashMap<String, ConfigurableApplicationContext> contexts =
            new ConcurrentHashMap<String, ConfigurableApplicationContext>();
    private SystemApplicationContext systemContext;
    private String subSystemConfig;
    
    /**
     * Setter used by spring to set the AdminMgr
     * @param adminManager
     */
    public void setAdminManager(AdminMgr adminManager)
    {
        this.adminManager = adminManager;
    }
    
    public void setSubSystemConfig(String subSystemConfig)
    {
        this.subSystemConfig = subSystemConfig;
    }
    
    @Override
    public void init(String databaseId)
    {
        final BREApplicationContext context = new BREApplicationContext(
                subSystemConfig, SubSystemInitializerImpl.class, systemContext);
        context.setClassLoader(SubSystemInitializerImpl.class.getClassLoader());
        // Throws IllegalStateException if the system context is not active; in that case the child
        // is never refreshed or stored.
        systemContext.addChildApplicationContext(context);
        // Must be added before refresh: refresh runs the post-processor before any bean is
        // created, so every DatabaseService bean, such as SubSystemFacadeImpl through
        // setDatabaseId, receives databaseId.
        context.addBeanFactoryPostProcessor(new BeanFactoryPostProcessor()
        {
            @Override
            public void postProcessBeanFactory(
                    ConfigurableListableBeanFactory beanFactory)
                    throws BeansException
            {
                String [] services = 
                        beanFactory.getBeanNamesForType(DatabaseService.class);
                for (String svcName : services)
                { 
                    beanFactory.getBeanDefinition(svcName)
                        .getPropertyValues().addPropertyValue("databaseId", databaseId);
                }
            }
        });
        context.refresh();
        noOp();
        // Stored only after refresh succeeds, so a failed refresh leaves no entry for this id.
        this.contexts.put(databaseId, context);
        adminManager.addDuplicatedSettingListener(
                "Database.Instance", this);
        LogMgrRegistry.getLogger2(SubSystemInitializerImpl.class).info(
                "Sub system for database " + databaseId + " inited.");
    }
    
    // intentionally empty
    private void noOp()
    {
        
    }
    
    public void init()
    {
        LogMgrRegistry.getLogger2(SubSystemInitializerImpl.class).info(
                "Sub System Initializer initialized successfully");
    }
    
    public void destroy()
    {
        // Closes every stored context, including any already closed by a REMOVAL update.
        for(ConfigurableApplicationContext context : this.contexts.values())
        {
            context.close();
        }
        LogMgrRegistry.getLogger2(SubSystemInitializerImpl.class).info(
                "Sub System Initializer destroyed successfully");
    }

    @Override
    public void setApplicationContext(ApplicationContext ac)
            throws BeansException
    {
        // Any context that is not a SystemApplicationContext makes this cast throw
        // ClassCastException.
        systemContext = (SystemApplicationContext)ac;
    }

    @Override
    public void updated(String settingName, int updateType)
    {
    }

    /**
     * A REMOVAL update is treated as removal of a database instance. The id is converted to a string
     * because contexts are keyed by the string database id passed to init. Closed contexts are not
     * removed from the map.
     */
    @Override
    public void updated(String settingName, int updateType, int id,
            Collection<String> changedItem)
    {
        // Other update types are ignored; the numeric id must match the string key used in init,
        // e.g. id 5 looks up "5".
        if (updateType == SettingsListener.REMOVAL)
        {
            ConfigurableApplicationContext context = contexts.get(
                    String.valueOf(id));
            if (context != null)
            {
                context.close();
            }
        }
    }

}
