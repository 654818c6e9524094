/*
 * Turns a classpath properties file into a SettingsDynaBean. init loads the file, readProperties
 * picks out every key ending in ".name", and readProperty gathers that key's sibling entries
 * (group, type, datatype, namespace, encrypted, converter, default, validator) into one
 * SettingsDynaProperty. Converters and validators come from a class named in the file or, failing
 * that, from the static per-datatype defaults. A missing, unknown or invalid definition is logged
 * and raised as SettingsConfigurationException, which aborts the whole load. Subclasses fix the
 * namespace in their constructor and call init with their own file and bean id; getBean returns
 * null until init has succeeded.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.BooleanPropertyConverter;
import com.pelsavia.pr.common.beans.EnumerationPropertyConverter;
import com.pelsavia.pr.common.beans.IndexedSettingsDynaProperty;
import com.pelsavia.pr.common.beans.IntegerPropertyConverter;
import com.pelsavia.pr.common.beans.MappedSettingsDynaProperty;
import com.pelsavia.pr.common.beans.PropertyConversionException;
import com.pelsavia.pr.common.beans.PropertyConverter;
import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.PropertyValidator;
import com.pelsavia.pr.common.beans.SettingsDynaBean;
import com.pelsavia.pr.common.beans.SettingsDynaClass;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;
import com.pelsavia.pr.common.beans.StringPropertyConverter;
import com.pelsavia.pr.common.utils.Closer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;

public abstract class BaseSettings 
{
    /**
     * The set of valid types.
     */
    private final static Set validTypes;

    /**
     * The maping of java types to converters.
     */
    private final static Map defaultConverters;

    /**
     * The maping of java types to validators.
     */
    private final static Map defaultValidators;
       
    /**
     * Contains the different values.
     */
    private SettingsDynaBean bean;

    /**
     * The namespaces of the settings.
     */
    private final String namespace;
       
    /**
     * Static initializer.
     */
    static
    {
        // Accepted values of a property's .type entry; any other value, including a missing one,
        // makes readProperty throw.
        validTypes = new HashSet();
        validTypes.add("simple");
        validTypes.add("indexed");
        validTypes.add("mapped");

        // Datatypes that need no .converter entry; enum datatypes are handled separately in
        // createConverter, and any other datatype without a named converter is rejected.
        defaultConverters = new HashMap();
        defaultConverters.put(Integer.class,
                              IntegerPropertyConverter.class);
        defaultConverters.put(Boolean.class,
                              BooleanPropertyConverter.class);
        defaultConverters.put(String.class,
                              StringPropertyConverter.class);

        // Only String properties get a validator without a .validator entry; every other datatype
        // falls back to DoNothingPropertyValidator.
        defaultValidators = new HashMap();
        defaultValidators.put(String.class,
                              StringPropertyValidator.class);
    }

    /**
     * Creates an instance of this class.
     * @param namespace         The namespace
     */
    BaseSettings(String namespace)
    {
        // Package-private, so only classes in this package can create or extend it.
        this.namespace = namespace;
    }

    /**
     * Initilalize this class with the properties from the given
     * directive path and the id for this bean.
     * @param propertyFilePath  The file path to derive the properties
     * @param id                The identifier this bean is linked to.
     * @throws SettingsConfigurationException
     */
    public void init(String propertyFilePath,
                     String id)
    {
        // Declared outside the try so the finally block can reach it even when loading fails.
        InputStream is = null;
        try
        {
            // Read properties
            ClassPathResource benefitResource =
                new ClassPathResource(propertyFilePath);
            
            // Read properties file
            Properties reverseMapping = new Properties();
            is = benefitResource.getInputStream();
            reverseMapping.load(is);
            
            // Extract the dyna properties itself
            SettingsDynaProperty[] properties = readProperties(reverseMapping);
            
            // generate bean
            SettingsDynaClass dynaClass = new SettingsDynaClass(id, properties);
            // The bean is replaced only after every property has been read, so a failed init
            // leaves any earlier bean in place.
            this.bean = new SettingsDynaBean(dynaClass);
            this.bean.setNamespace(this.namespace);
        }
        catch (IOException t)
        {
            // Only I/O failures are caught here, such as a missing classpath resource or an
            // unreadable file; a SettingsConfigurationException from readProperties passes through
            // unchanged.
            LoggerFactory.getLogger(BaseSettings.class).
                error("Unable to load bean definition" +
                                    " on initialization", t);
            throw new SettingsConfigurationException
                            ("Unable to load bean definition on initialization", t);
        }
        finally
        {
            // Runs on both success and failure, so the stream from getInputStream is handed back
            // either way.
            Closer.close(is);
        }
    }
    
	/**
     * Contructs a proper dyna property class
     * from the set of mappings provided
     * @param mappings  The mappings from which to build the dyna properties from.
     * @return  A list of dyna properties.
     */
    private SettingsDynaProperty[] readProperties(Map mappings)
    {
        List propertyList = new ArrayList();
        // Properties is a hashtable, so the resulting array follows hash order, not the order of
        // lines in the file.
        for (Iterator i = mappings.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry)i.next();
            
            String key = (String)entry.getKey();
            // Only keys ending in ".name" pass both checks, so each property is built once; its
            // other entries are looked up as siblings inside readProperty. For example
            // app.timeout.name creates a property, while app.timeout.default with no matching name
            // key creates none.
            if ( isPropertyKey(key) && isNameKey(key) )
            {
                propertyList.add(readProperty(mappings, key));
            }
        }

        LoggerFactory.getLogger(BaseSettings.class).info
                  ("A total of " + propertyList.size() + " properties have been read.");

        // An empty file yields an empty array rather than null.
        return (SettingsDynaProperty[])propertyList.toArray
                    (new SettingsDynaProperty[propertyList.size()]);
    }

    /**
     * Contructs the property instance.
     * 
     * @param mappings      The mapping to parse the property values from
     * @param propertyName  a key within the mappings bearing the property name
     * @return  a SettingsDynaProperty instance.
     * @throws SettingsConfigurationException
     */
    private SettingsDynaProperty readProperty(Map mappings, String propertyName)
    {
        // The caller guarantees the ".name" suffix, so this strips it to get the prefix shared by
        // the sibling keys: app.timeout.name gives app.timeout, from which app.timeout.group,
        // app.timeout.type and so on are built.
        String keyStem = propertyName.substring(0, propertyName.lastIndexOf(".name"));
        
        String name = (String) mappings.get(propertyName);
        // The value of the .name key, not the key itself, becomes the property's name; a blank
        // value aborts the load.
        if (StringUtils.isEmpty(name))
        {
            LoggerFactory.getLogger(BaseSettings.class).error("Settings must include a name.");
            throw new SettingsConfigurationException("Settings must include a name");
        }
        
        String group = (String) mappings.get(
                new StringBuilder(keyStem).append(".group").toString());
        if (StringUtils.isEmpty(group))
        {
            LoggerFactory.getLogger(BaseSettings.class).error
                                ("Error occured generating bean defintion, "
                                + " group is required and missing on property " 
                                + name);
            throw new SettingsConfigurationException
                                ("Error occured generating bean defintion, "
                                + " group is required and missing on property " 
                                + name);
            
        }

        String type = (String) mappings.get(
                new StringBuilder(keyStem).append(".type").toString());
        
        String namespace = (String) mappings.get(
                new StringBuilder(keyStem).append(".namespace").toString());
        // A missing .type entry gives null, which the set does not contain, so it fails here just
        // like an unrecognised type.
        if (!validTypes.contains(type))
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unknown type " + type + " ignoring property " + name);
            throw new SettingsConfigurationException("Unknown type " + type + " ignoring property " + name);
        }
          
        String datatype = (String) mappings.get(
                new StringBuilder(keyStem).append(".datatype").toString());
        // Only emptiness is checked here; a name that is not a loadable class fails in
        // Class.forName below and is reported by the ClassNotFoundException handler.
        if (StringUtils.isEmpty(datatype))
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unknown datatype " + datatype + " ignoring property " + name);
            throw new SettingsConfigurationException("Unknown datatype " + datatype + " ignoring property " + name);
        }
            
        try
        {           
            // Needs a fully qualified class name such as java.lang.Integer; this class also
            // selects the default converter and validator.
            Class dataTypeClass = Class.forName(datatype);           
            SettingsDynaProperty p = null;

            // Use the type part to create a simple, indexed or mapped property.
            if ("simple".equals(type)) 
            {
                p = new SettingsDynaProperty(name, dataTypeClass);    
            }
            else if ("indexed".equals(type))
            {
                p = new IndexedSettingsDynaProperty(name, dataTypeClass);
            }
            else
            {
                // Reached only for "mapped", since validTypes has already rejected anything other
                // than the three names.
                p = new MappedSettingsDynaProperty(name, dataTypeClass);
            }

            String encrypted = (String) mappings.get(
                    new StringBuilder(keyStem).append(".encrypted").toString());
            // Missing or empty means false; otherwise Boolean.parseBoolean applies, so only "true"
            // in any letter case turns encryption on and a value like "yes" gives false.
            p.setEncrypted(StringUtils.isEmpty(encrypted) ? false : Boolean.parseBoolean(encrypted)); 

            // Obtains the converter
            PropertyConverter converter = createConverter(
                    (String) mappings.get(new StringBuilder(keyStem).append(".converter").toString()),
                    dataTypeClass);              
            // The converter is created before the default is read because the default string is
            // converted with it below.
            p.setConverter(converter);
            p.setGroup(group);
            
            // An empty or absent per-property namespace leaves the property's own namespace
            // untouched; the bean-wide namespace is set separately in init.
            if (namespace != null && !"".equals(namespace))
            {
                p.setNamespace(namespace);     
            }
            
            String defaultStr = (String) mappings.get(
                    new StringBuilder(keyStem).append(".default").toString());
            
            // Without a .default entry no default is set; a default the converter cannot parse
            // raises PropertyConversionException, handled below.
            if (defaultStr != null)
            {
                Object defaultValue = converter.convertToObject(p, defaultStr);
                p.setDefaultValue(defaultValue);
            }

            PropertyValidator validator = createValidator(
                    (String) mappings.get(new StringBuilder(keyStem).append(".validator").toString()),
                    dataTypeClass);

            p.setValidator( validator );
            // Checks the default at load time, so a rejected default stops the load through the
            // PropertyValidationException handler; this also runs when no .default entry was
            // given, with whatever getDefaultValue then returns.
            validator.validate(p, p.getDefaultValue());

            return p;
        }
        catch (ClassNotFoundException e1)
        {
            // Each checked failure is logged and rethrown as the unchecked
            // SettingsConfigurationException, with the original exception as its cause.
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate datatype " + datatype + " for property " 
                + keyStem + ". Ignoring property " + name, e1);
            throw new SettingsConfigurationException ("Unable to instantiate datatype " + datatype + " for property " 
                + keyStem + ". Ignoring property " + name, e1);
        }
        catch (PropertyConversionException e)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to convert to datatype " + datatype + " for property " 
                + keyStem + ". Ignoring property " + name, e);
            throw new SettingsConfigurationException ("Unable to convert to datatype " + datatype + " for property " 
                + keyStem + ". Ignoring property " + name, e);
        }
        catch (PropertyValidationException validationExp)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Incorrect default value for property "
                + keyStem + ". Ignoring property " + name, validationExp);
            throw new SettingsConfigurationException ("Incorrect default value for  property "
                + keyStem + ". Ignoring property " + name, validationExp);
        }
    }

    /**
     * Picks the converter in a fixed order: a class named in the .converter entry, then the
     * default for the datatype, then EnumerationPropertyConverter for an enum datatype. For
     * example java.lang.Boolean with no entry gets BooleanPropertyConverter, while
     * java.lang.Double with no entry throws.
     */
    private static PropertyConverter createConverter(String converterStr, Class type)
    {
        // Creates the property converter.
        PropertyConverter converter = null;
        try
        {
            if (converterStr != null && converterStr.length() > 0)
            {
                // A named converter wins even over the datatype default; the class needs an
                // accessible no-argument constructor, and lookup or instantiation failures are
                // wrapped below.
                converter = (PropertyConverter) Class.forName(converterStr).newInstance();                                    
            }
            else if (defaultConverters.containsKey(type))
            {
                Class converterType = (Class) defaultConverters.get(type);
                converter = (PropertyConverter) converterType.newInstance();
            }
            else if (type.isEnum())
            {
                converter = new EnumerationPropertyConverter(type);
            }
            else
            {
                // Thrown inside the try but matched by none of the catches below, so it reaches
                // the caller unchanged.
                throw new SettingsConfigurationException("Converter is required for data type " + type.getName());
            }
        }
        catch(ClassNotFoundException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate converter " + converterStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate converter " + converterStr, ex);
        }
        catch(InstantiationException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate converter " + converterStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate converter " + converterStr, ex);
        }
        catch(IllegalAccessException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate converter " + converterStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate converter " + converterStr, ex);
        }

        return converter;
    }

    /**
     * Chooses the validator in order: the class named in .validator, then the datatype default,
     * then DoNothingPropertyValidator, so unlike createConverter it never fails for lack of a
     * match. An Integer property without a .validator entry therefore accepts any value.
     */
    private static PropertyValidator createValidator(String validatorStr, Class type)
    {
        // Creates the property validator.
        PropertyValidator validator = null;
        try
        {
            if (validatorStr != null && validatorStr.length() > 0)
            {
                // A new instance is made for each property, so no validator object is shared
                // between properties.
                validator = (PropertyValidator) Class.forName(validatorStr).newInstance();
            }
            else if (defaultValidators.containsKey(type))
            {
                Class validatorType = (Class) defaultValidators.get(type);
                validator = (PropertyValidator) validatorType.newInstance();
            }
            else
            {
                validator = new DoNothingPropertyValidator();
            }
        }
        catch(ClassNotFoundException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate validator of type "
               + validatorStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate validator of type "
               + validatorStr, ex);
        }
        catch(InstantiationException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate validator of type "
               + validatorStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate validator of type "
               + validatorStr, ex);
        }
        catch(IllegalAccessException ex)
        {
            LoggerFactory.getLogger(BaseSettings.class).warn("Unable to instantiate validator of type "
               + validatorStr, ex);
            throw new SettingsConfigurationException("Unable to instantiate validator of type "
                 + validatorStr, ex);
        }
        return validator;
    }

    /**
     * Used together with isNameKey, so in practice only keys ending in ".name" get through the
     * filter in readProperties.
     */
    private static boolean isPropertyKey(String key)
    {
        return (key.endsWith(".group")
                || key.endsWith(".namespace")
                || key.endsWith(".name")
                || key.endsWith(".type")
                || key.endsWith(".datatype")
                || key.endsWith(".default"));
    }

    private static boolean isNameKey(String key)
    {
        return key.endsWith(".name");
    }
    
    /**
     * Gets the dyna settings bean
     * @return the dyna settings bean
     */
    public SettingsDynaBean getBean()
    {
        // Null until init has completed once without error.
        return this.bean;
    }
}
