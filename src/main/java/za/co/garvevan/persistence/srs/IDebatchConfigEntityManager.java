/*
 * Local EJB contract for reading debatch configuration: file configs by batch run or by id,
 * companies, templates and error messages.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.dpenum.DebatchErrorCode;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.Company;
import za.co.garvevan.persistence.srs.entity.DPEErrorMessage;
import za.co.garvevan.persistence.srs.entity.DPEFileConfig;
import za.co.garvevan.persistence.srs.entity.DPETemplate;

@Local
public interface IDebatchConfigEntityManager {

	/**
	 * Declares DataNotFoundException for a batch run with no config, unlike the plain by-id
	 * getters.
	 */
	public DPEFileConfig getConfigByBatchRun(String batchRunNumber) throws DataNotFoundException;
	public DPEFileConfig getConfigById(long dpeFileConfigId);
	public Company getCompanyById(long companyId);
	public DPETemplate getTemplateyById(long dpeTemplateId);
	public List<DPEErrorMessage> findAllErrorMessages();
	public DPEErrorMessage getErrorMessageByErrorCode(DebatchErrorCode errorCode) throws DataNotFoundException;
}
