package za.co.garvevan.persistence.srs;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.persistence.srs.entity.GuiRequestEntity;

/**
 * Interface for managing retrieveal of GuiRequests
 */
@Local
public interface IGuiRequestEntityManager {
    
    /**
     * store the gui request
     * @param guiRequest 
     */
    public void storeGuiRequest(GuiRequestEntity guiRequest);
    
    /**
     * Retrieve GuiRequest without the detail fetch group
     * @param id
     * @return requested GuiRequest
     */
    public GuiRequestEntity findGuiRequest(long id) throws DataNotFoundException;

    /**
     *
     * Retrieve last GuiRequest using a linked request oid, with complete requests, types, instances, and values filled in if complete = true
     * @param requestId
     * @param complete
     * @return requested GuiRequest
     */
    public GuiRequestEntity findGuiRequestWithRequestId(long requestId, boolean complete) throws DataNotFoundException;


    /**
     * Retrieve last GuiRequest with complete requests, types, instances, and values filled in if complete = true
     * @param id
     * @param complete
     * @return requested GuiRequest
     */
    public GuiRequestEntity findGuiRequest(long id, boolean complete) throws DataNotFoundException;

    /**
     * Find a list of GuiRequest request linked oids
     * @param partyOid
     * @return
     */
    public List<Long> findRequestIdsForPartyOid(long partyOid);

    /**
     * Find all open request ids for the partyOid and a list of request type
     * @param partyOid
     * @param requestKinds
     * @return
     */
    public List<Long> findRequestIdsForPartyOid(long partyOid, RequestKindType ... requestKinds);

    /**
     * Retrieves the target party Oid from GuiRequest
     *
     * @param guiRequestId
     * @return
     */
    public Long retrieveTargetPartyOidForGuiRequest(Long guiRequestId) throws DataNotFoundException;

    /**
     * Retrieves the target party Oid from GuiRequest using a linked request oid.
     *
     * @param requestOid
     * @return
     */
    public Long retrieveTargetPartyOidForLinkedRequest(Long requestOid) throws DataNotFoundException;

    /**
     * Retrieve target agreement nr for a GuiRequest
     *
     * @param guiRequestId
     * @return agreement nr
     */
    public Long retrieveTargetAgreementNrForGuiRequest(Long guiRequestId) throws DataNotFoundException;

    /**
     * Update target party oid for a GuiRequest
     *
     * @param guiRequestId
     * @param partyOid
     */
    public void updateTargetPartyOidForGuiRequest(Long guiRequestId, long partyOid) throws DataNotFoundException, DataUpdateException;

    /**
     * Update target agreement number for a GuiRequest
     *
     * @param guiRequestId
     * @param agreementNr
     */
    public void updateTargetAgreementNrForGuiRequest(Long guiRequestId, long agreementNr) throws DataNotFoundException, DataUpdateException;

    /**
     * Update request oid for a GuiRequestRequest
     *
     * @param guiRequestRequestId
     * @param requestOid
     */
    public void updateRequestOidForGuiRequestRequest(Long guiRequestRequestId, long requestOid) throws DataNotFoundException, DataUpdateException;

    /**
     * Get all request ids for templates matching the given request kinds
     * @param requestKindTypes
     * @return
     */
    public List<Long> findRequestIdsForTemplateRequestKinds(RequestKindType[] requestKindTypes);
}
