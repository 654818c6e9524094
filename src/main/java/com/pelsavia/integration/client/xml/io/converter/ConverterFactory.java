/*
 * Picks a Convertible for an object name, with a new instance per call. Names with a specialised
 * subclass get it, and every other name, null included, gets a DefaultConverter.
 */
package com.pelsavia.integration.client.xml.io.converter;

import java.util.logging.Logger;

public class ConverterFactory
{
    /**
     * Names are matched case-sensitively with equals on the constant, so a null objectName falls
     * through to the default without an exception.
     */
    public static Convertible getConverter(String objectName, Logger logger)
    {
        if ("Calendar".equals(objectName))
            return new CalendarConverter(logger);

        if ("GlobalProfile".equals(objectName))
            return new GlobalProfileConverter(logger);

        if ("ProjectPortfolio".equals(objectName))
            return new ProjectPortfolioConverter(logger);

        if ("ProjectProfile".equals(objectName))
            return new ProjectProfileConverter(logger);

        if ("ProjectResource".equals(objectName))
            return new ProjectResourceConverter(logger);

        if ("ResourceAssignment".equals(objectName))
            return new ResourceAssignmentConverter(logger);

        if ("ResourceCurve".equals(objectName))
            return new ResourceCurveConverter(logger);

        if ("ResourceTeam".equals(objectName))
            return new ResourceTeamConverter(logger);

        if ("RoleTeam".equals(objectName))
            return new RoleTeamConverter(logger);

        if ("Shift".equals(objectName))
            return new ShiftConverter(logger);

        if ("UDFValue".equals(objectName))
            return new UDFValueConverter(logger);

        if ("User".equals(objectName))
            return new UserConverter(logger);

        return new DefaultConverter(logger);
    }

}
