package za.co.garvevan.persistence.srs;

import javax.ejb.Local;

import za.co.garvevan.persistence.srs.entity.ElectronicDocumentEntity;

/**
 * Two lookups of the same entity, one by content id and one by oid. Neither declares
 * DataNotFoundException.
 */
@Local
public interface IElectronicDocumentEntityManager {

    /**
     * Find electronic document using contentId
     * @param contentId
     */
    ElectronicDocumentEntity findElectronicDocumentByContentId(long contentId);

    /**
     * Find electronic document using oid
     * @param oid
     * @return
     */
    ElectronicDocumentEntity findElectronicDocumentByOid(long oid);
}
