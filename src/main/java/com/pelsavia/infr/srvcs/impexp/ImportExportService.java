package com.pelsavia.infr.srvcs.impexp;

import java.io.OutputStream;
import java.util.List;

/**
 * Interface for Project Import Export
 */
public interface ImportExportService {

	/** The method is used to  add a import job for the file
	* specified in the importProjectInfo bean.
	* @param jobOwnerUserId the userId of the owner of the job
	* @param importProjectInfo the object which holds the information on where to load the project file and other parameter for importing.
	* @param clobberImportOptions the list of clobber options.
	* @throws Exception
	*/

public void addImportJob(String jobOwnerUserId, ImportProjectInfo importProjectInfo, 
						 List<ClobberImportOptions> clobberImportOptions) throws Exception;


/** The method is used to  do a Export. This method does the actual Export.
 * @param out the OutputStream to which the export data will be written.
 * @param exportProjectInfo the bean with information to perform the export of a project.
 * @throws Exception
 */
public void doExport(OutputStream out, ExportProjectInfo exportProjectInfo) throws Exception;
}
