<?xml version="1.0" encoding="UTF-8"?>
<!-- Builds BREBootStrap.xml (read by infr.admin.MetaCfg) from the parameters SetupInfoFrame sets. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="yes"/>
  <xsl:param name="url"/>
  <xsl:param name="username"/>
  <xsl:param name="password"/>
  <xsl:param name="groupid"/>
  <xsl:param name="version"/>
  <xsl:param name="name"/>
  <xsl:param name="logdir"/>
  <xsl:template match="/">
    <BREBootStrap version="{$version}">
      <Database>
        <URL><xsl:value-of select="$url"/></URL>
        <UserName><xsl:value-of select="$username"/></UserName>
        <Password><xsl:value-of select="$password"/></Password>
        <PublicGroupId><xsl:value-of select="$groupid"/></PublicGroupId>
      </Database>
      <Configurations>
        <BRE name="{$name}" logDir="{$logdir}"/>
      </Configurations>
    </BREBootStrap>
  </xsl:template>
</xsl:stylesheet>
