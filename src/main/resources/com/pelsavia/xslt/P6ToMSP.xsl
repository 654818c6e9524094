<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns a full project export into MS Project XML: the project, its activities as tasks (with their
     predecessor links), resources and assignments. A task's UID is the text of the activity's UDF of type
     $mspUDFTypeId, else its position. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="http://schemas.microsoft.com/project">
  <xsl:output method="xml" indent="yes"/>
  <xsl:param name="mspUDFTypeId" select="''"/>
  <xsl:key name="act" match="*[local-name()='Activity'][*[local-name()='ObjectId']]" use="*[local-name()='ObjectId']"/>
  <xsl:key name="rsrc" match="*[local-name()='Resource'][*[local-name()='ObjectId']]" use="*[local-name()='ObjectId']"/>
  <xsl:variable name="acts" select="//*[local-name()='Activity'][*[local-name()='ObjectId']]"/>
  <xsl:variable name="rsrcs" select="//*[local-name()='Resource'][*[local-name()='ObjectId']]"/>

  <xsl:template name="uid">
    <xsl:param name="a"/>
    <xsl:variable name="udf" select="$a/*[local-name()='UDF'][*[local-name()='TypeObjectId']=$mspUDFTypeId]/*[local-name()='TextValue']"/>
    <xsl:choose>
      <xsl:when test="string($udf)"><xsl:value-of select="$udf"/></xsl:when>
      <xsl:otherwise>
        <xsl:for-each select="$acts">
          <xsl:if test="generate-id(.)=generate-id($a)"><xsl:value-of select="position()"/></xsl:if>
        </xsl:for-each>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="/">
    <xsl:variable name="p" select="(//*[local-name()='Project'][*[local-name()='ObjectId']])[1]"/>
    <Project>
      <Name><xsl:value-of select="$p/*[local-name()='Name']"/></Name>
      <Title><xsl:value-of select="$p/*[local-name()='Id']"/></Title>
      <StartDate><xsl:value-of select="$p/*[local-name()='PlannedStartDate']"/></StartDate>
      <Tasks>
        <xsl:for-each select="$acts">
          <xsl:variable name="oid" select="*[local-name()='ObjectId']"/>
          <Task>
            <UID><xsl:call-template name="uid"><xsl:with-param name="a" select="."/></xsl:call-template></UID>
            <ID><xsl:value-of select="position()"/></ID>
            <Name><xsl:value-of select="*[local-name()='Name']"/></Name>
            <Start><xsl:value-of select="*[local-name()='StartDate']"/></Start>
            <Finish><xsl:value-of select="*[local-name()='FinishDate']"/></Finish>
            <xsl:if test="string(*[local-name()='PlannedDuration'])">
              <Duration>PT<xsl:value-of select="*[local-name()='PlannedDuration']"/>H0M0S</Duration>
            </xsl:if>
            <xsl:for-each select="//*[local-name()='Relationship'][*[local-name()='SuccessorActivityObjectId']=$oid]">
              <xsl:variable name="type" select="*[local-name()='Type']"/>
              <PredecessorLink>
                <PredecessorUID><xsl:call-template name="uid"><xsl:with-param name="a" select="key('act', *[local-name()='PredecessorActivityObjectId'])"/></xsl:call-template></PredecessorUID>
                <Type>
                  <xsl:choose>
                    <xsl:when test="$type='Finish to Finish'">0</xsl:when>
                    <xsl:when test="$type='Start to Finish'">2</xsl:when>
                    <xsl:when test="$type='Start to Start'">3</xsl:when>
                    <xsl:otherwise>1</xsl:otherwise>
                  </xsl:choose>
                </Type>
                <LinkLag><xsl:value-of select="round(sum(*[local-name()='Lag']) * 600)"/></LinkLag>
              </PredecessorLink>
            </xsl:for-each>
          </Task>
        </xsl:for-each>
      </Tasks>
      <Resources>
        <xsl:for-each select="$rsrcs">
          <Resource>
            <UID><xsl:value-of select="position()"/></UID>
            <ID><xsl:value-of select="position()"/></ID>
            <Name><xsl:value-of select="*[local-name()='Name']"/></Name>
          </Resource>
        </xsl:for-each>
      </Resources>
      <Assignments>
        <xsl:for-each select="//*[local-name()='ResourceAssignment'][key('act', *[local-name()='ActivityObjectId'])]">
          <xsl:variable name="r" select="key('rsrc', *[local-name()='ResourceObjectId'])"/>
          <Assignment>
            <UID><xsl:value-of select="position()"/></UID>
            <TaskUID><xsl:call-template name="uid"><xsl:with-param name="a" select="key('act', *[local-name()='ActivityObjectId'])"/></xsl:call-template></TaskUID>
            <ResourceUID>
              <xsl:for-each select="$rsrcs">
                <xsl:if test="generate-id(.)=generate-id($r)"><xsl:value-of select="position()"/></xsl:if>
              </xsl:for-each>
            </ResourceUID>
          </Assignment>
        </xsl:for-each>
      </Assignments>
    </Project>
  </xsl:template>
</xsl:stylesheet>
