/*
 * Picks the BusinessObjectConverter for a business object name. Twelve names each get a dedicated
 * converter. Any other name, including null, falls through to the generic BusinessObjectXmlMapper.
 * The logger is passed to whichever converter is built.
 */
package com.pelsavia.integration.client.xml.io.resources;

import java.util.logging.Logger;

public class BusinessObjectConverterFactory {

    /**
     * Names are matched by exact, case-sensitive equality, so "calendar" gets the generic mapper.
     * A new converter instance is created on every call and nothing is cached.
     */
    public static BusinessObjectConverter createMapper(String objectName, Logger log) {
        if ("Calendar".equals(objectName)) {
            return new CalendarXmlHandler(log);
        } else if("GlobalProfile".equals(objectName)) {
            return new GlobalProfileHandler(log);
        } else if("ProjectPortfolio".equals(objectName)) {
            return new ProjectPortfolioXmlHandler(log);
        } else if("ProjectProfile".equals(objectName)) {
            return new ProjectProfileXmlHandler(log);
        } else if("ProjectResource".equals(objectName)) {
            return new ProjectResourceHandler(log);
        } else if("ResourceAssignment".equals(objectName)) {
            return new ResourceAssignmentHandler2(log);
        } else if("ResourceCurve".equals(objectName)) {
            return new ResourceCurveXmlMapper(log);
        } else if("ResourceTeam".equals(objectName)) {
            return new ResourceTeamHandler(log);
        } else if("RoleTeam".equals(objectName)) {
            return new RoleTeamXmlMapper(log);
        } else if("Shift".equals(objectName)) {
            return new ShiftXmlHandler(log);
        } else if("UDFValue".equals(objectName)) {
            return new UdfValueXmlMapper(log);
        } else if("User".equals(objectName)) {
            return new UserXmlHandler(log);
        }
        return new BusinessObjectXmlMapper(log);
    }
}
