/*
 * Supplies Spring placeholder values from layered sources. Defaults are read from the classpath
 * first. When the configuration accessor reports it is initialized, settings rows are read from
 * the database over a separate JDBC connection, and they overwrite defaults that have the same
 * key. The superclass load runs last, so entries from its configured locations, if any, replace
 * both. The accessor and the namespace prefix must be injected before Spring calls loadProperties.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.model.Setting;
import com.pelsavia.pr.model.SettingId;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class ApplicationPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {

  private ConfigurationAccessor configurationAccessor;
  private String namespacePrefix;

  @Resource
  public void setConfigurationAccessor(final ConfigurationAccessor configurationAccessor) {
    this.configurationAccessor = configurationAccessor;
  }

  public void setNamespacePrefix(String namespacePrefix) {
    this.namespacePrefix = namespacePrefix;
  }

  @Override
  protected void loadProperties(Properties props) throws IOException {
    // first we need to load default properties
    props.load(new ClassPathResource("META-INF/spring/settings-default.properties").getInputStream());
    //check if env is initialized and try to read properties from DB
    if (this.configurationAccessor.isInited()) {
      // A standalone DriverManagerDataSource is built here because the application's pooled data
      // source may not exist yet while placeholders are resolved. It uses the privileged
      // credentials and passes the cipher-suite connection property from ConfigurationAccessor.
      DriverManagerDataSource ds = new DriverManagerDataSource();
      Properties connectionProperties = new Properties();
      connectionProperties.put(ConfigurationAccessor.ORACLE_ENCRYPTION_KEY,
        ConfigurationAccessor.ORACLE_ENCRYPTION_VALUE);
      ds.setConnectionProperties(connectionProperties);
      ds.setDriverClassName(this.configurationAccessor.getDriverName());
      ds.setUrl(this.configurationAccessor.getUrl());
      ds.setUsername(this.configurationAccessor.getPrivUserName());
      ds.setPassword(this.configurationAccessor.getPrivUserPass());
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      this.loadSettings(props, jdbcTemplate);
    }
    super.loadProperties(props);
  }

  private void loadSettings(Properties props, JdbcTemplate jdbcTemplate) {
    // The LIKE pattern is the prefix followed by %. A prefix of "app" therefore matches the
    // namespaces "app", "apps" and "app.mail". A null prefix yields the literal pattern "null%".
    List<Setting> settings = jdbcTemplate.query(
      "select namespace, setting_name, setting_value from settings where namespace like ?",
      new Object[] {this.namespacePrefix + "%"},
      new SettingsRowMapper());

    for (Setting setting : settings) {
      // Rows with a null value are skipped so the default survives. Every other row becomes the
      // key namespace.setting_name; for example, namespace "mail" and name "host" give
      // "mail.host".
      if (setting.getSettingValue() != null) {
        props.setProperty(setting.getId().getNamespace() + "." + setting.getId().getSettingName(),
          setting.getSettingValue());
      }
    }
  }

  private static class SettingsRowMapper implements RowMapper {

    private SettingsRowMapper() {
      // to prevent explicit instantiation.
    }

    /**
     * Columns are located by name rather than by position, so the select list can be reordered
     * without breaking the mapping.
     */
    public Object mapRow(ResultSet resultSet, int rowNum) throws SQLException {
      final int namespaceColumn = resultSet.findColumn("namespace");
      final int nameColumn = resultSet.findColumn("setting_name");
      final int valueColumn = resultSet.findColumn("setting_value");
      return new Setting(new SettingId(resultSet.getString(namespaceColumn), resultSet.getString(nameColumn)), resultSet.getString(valueColumn));
    }
  }
}
