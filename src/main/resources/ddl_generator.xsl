<?xml version="1.0"?>
<!-- Turns a custom column worklist (InsertExpCustomFieldInfo) into a ScriptRunner script.
     GCDF columns become ALTER TABLE ... ADD; CSDF worklists give no statements (their target
     table is not known here). Parameter dbtype: the server's short name, or / ss. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>
  <xsl:param name="dbtype" select="'or'"/>
  <xsl:template match="/WORKLIST[@TYPE='GCDF']">
    <xsl:for-each select="COLUMN">
      <xsl:text>--METADATA NAME:</xsl:text><xsl:value-of select="@CDI_NAME"/>
      <xsl:text> TYPE:COLUMN TABLE_NAME:</xsl:text><xsl:value-of select="@CDI_TABLE"/>
      <xsl:text> CHANGE:ALTER&#10;ALTER TABLE </xsl:text><xsl:value-of select="@CDI_TABLE"/>
      <xsl:text> ADD </xsl:text><xsl:value-of select="concat(@CDI_NAME, ' ', @CDI_TYPE)"/>
      <xsl:if test="@CDI_LENGTH &gt; 0">(<xsl:value-of select="@CDI_LENGTH"/>)</xsl:if>
      <xsl:choose>
        <xsl:when test="$dbtype = 'ss'"><xsl:text>&#10;GO&#10;</xsl:text></xsl:when>
        <xsl:otherwise><xsl:text>&#10;/&#10;</xsl:text></xsl:otherwise>
      </xsl:choose>
    </xsl:for-each>
  </xsl:template>
  <xsl:template match="/"><xsl:apply-templates select="WORKLIST[@TYPE='GCDF']"/></xsl:template>
</xsl:stylesheet>
