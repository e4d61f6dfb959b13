/*
 * Reads debatch configuration from the SRS persistence unit: file configs by batch run or id,
 * companies and templates by id, and error messages, either all of them or one by code. Each
 * method logs on entry, casts the injected EntityManager to OpenJPA's interface and runs a named
 * query or a find. The lookups that must yield one row throw DataNotFoundException on none or
 * several, while the by-id methods return null for an unknown id.
 */
package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.dpenum.DebatchErrorCode;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.Company;
import za.co.garvevan.persistence.srs.entity.DPEErrorMessage;
import za.co.garvevan.persistence.srs.entity.DPEFileConfig;
import za.co.garvevan.persistence.srs.entity.DPETemplate;

@Stateless
public class DebatchConfigEntityManager implements IDebatchConfigEntityManager {

    private Logger logger = Logger.getLogger(DebatchConfigEntityManager.class);

    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    @Override
    public DPEFileConfig getConfigByBatchRun(String batchRun) throws DataNotFoundException {

        logger.info("Entering DPEConfigEntityManager.findConfigByBatchRun - batchRun:" +
                    batchRun);

        DPEFileConfig fileConfig;

        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery query =
            jpaEntityManager.createNamedQuery("SRS.DPEFileConfig_findByBatchRun");
        query.setParameter(1, batchRun);
        logger.info("QUERY.findConfigByBatchRun: " + query.getQueryString());

        List resultList = query.getResultList();
        if (resultList != null && resultList.size() > 1) {
            throw new DataNotFoundException(resultList.size() +
                                            " config records found for batch run " +
                                            batchRun);
        }

        // A null or empty list yields null here, which the check below turns into
        // DataNotFoundException, so this method never returns null.
        fileConfig = (resultList == null || resultList.isEmpty()) ? null : (DPEFileConfig)resultList.get(0);

        if (fileConfig == null) {
            throw new DataNotFoundException("No config record found for batch run " +
                                            batchRun);
        }

        return fileConfig;

    }

    @Override
    public DPEFileConfig getConfigById(long id) {

        logger.info("Entering DPEConfigEntityManager.findConfigById - id:" +
                    id);

        DPEFileConfig object;
        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        object = (DPEFileConfig)jpaEntityManager.find(DPEFileConfig.class, id);
        return object;

    }

    @Override
    public Company getCompanyById(long id) {

        logger.info("Entering DPEConfigEntityManager.findCompanyById - id:" +
                    id);

        Company object;
        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        object = (Company)jpaEntityManager.find(Company.class, id);
        return object;
    }

    @Override
    public DPETemplate getTemplateyById(long id) {

        logger.info("Entering DPEConfigEntityManager.findTemplateyById - batchRun:" +
                    id);

        DPETemplate object;
        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        object = (DPETemplate)jpaEntityManager.find(DPETemplate.class, id);
        return object;
    }

    @Override
    public List<DPEErrorMessage> findAllErrorMessages() {
        
        logger.info("Entering DPEConfigEntityManager.findAllErrorMessages ");


        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery query =
            jpaEntityManager.createNamedQuery("SRS.DPEErrorMessage_findAllErrorMessages");
        logger.info("QUERY.findAllErrorMessages: " + query.getQueryString());

        return query.getResultList();
    }

    @Override
    public DPEErrorMessage getErrorMessageByErrorCode(DebatchErrorCode errorCode) throws DataNotFoundException {

        logger.info("Entering DPEConfigEntityManager.findByErrorCode - errorCode:" +
                    errorCode);

        OpenJPAEntityManager jpaEntityManager =
            OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery query =
            jpaEntityManager.createNamedQuery("SRS.DPEErrorMessage_findByErrorCode");
        query.setParameter(1, errorCode);
        logger.info("QUERY.findByErrorCode: " + query.getQueryString());

        List resultList = query.getResultList();
        if (resultList == null || resultList.size() != 1) {
            throw new DataNotFoundException("Expecting one record but " + (resultList == null ? 0 : resultList.size()) + " returned");
      }
        return (DPEErrorMessage)resultList.get(0);

    }

}
