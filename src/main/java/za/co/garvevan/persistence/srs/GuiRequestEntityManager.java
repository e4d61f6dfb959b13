/*
 * Stores and reads GUI request records through a container-injected JPA persistence context, and
 * uses OpenJPA casts for fetch groups and native SQL. storeGuiRequest walks the object graph
 * top-down. It persists the root, then types, instances and values, then sub requests and their
 * instance links. Lookups go by primary key or by a linked request oid through a named query, and
 * a missing row becomes DataNotFoundException. The update methods allow each target field to be
 * set only once, on managed entities, so changes reach the database when the surrounding
 * transaction flushes rather than through an explicit merge.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.persistence.srs.entity.GuiRequestEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestInstanceEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestRequestEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestRequestInstanceLinkEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestTypeEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestValueEntity;

/**
 * The unchecked suppression covers the raw List results of getResultList, which the query methods
 * assign to typed lists.
 */
@SuppressWarnings("unchecked")
@Stateless
public class GuiRequestEntityManager implements Serializable, IGuiRequestEntityManager{
    
    private static final long serialVersionUID = -2322073992023528591L;

    private Logger logger = Logger.getLogger(GuiRequestEntityManager.class);

    /**
     * Container-managed persistence context for the SRS unit; every method works through it, so
     * all reads and writes share the caller's transaction and its managed entities.
     */
    @PersistenceContext(unitName="SRSPersistenceUnit", name="SRSPersistenceUnit")
    EntityManager entityManager;
    
    @Resource(name="SrsDataSource")
    DataSource srsDatasource;
    
    /**
     * store the gui request
     * @param guiRequest
     */
    @Override
    public void storeGuiRequest(GuiRequestEntity guiRequest){
        
        // Collects the sub requests' oids for the single log line at the end; for example, oids 11
        // and 12 become "11, 12".
        StringBuilder requestOids = new StringBuilder();
        
        // The root is persisted first so that the children given a reference to it below point at
        // a managed entity.
        entityManager.persist(guiRequest);
                
        for (GuiRequestTypeEntity reqType : guiRequest.getInstanceTypeList()) {
            // Each child gets its back-reference set before it is persisted, so the link to its
            // parent is in place when it is stored; the same pattern repeats at every level below.
            reqType.setRequestEntity(guiRequest);
            entityManager.persist(reqType);
            
            for(GuiRequestInstanceEntity instance : reqType.getInstanceList()){
                instance.setRequestImageType(reqType);
                entityManager.persist(instance);
                
                for(GuiRequestValueEntity value : instance.getValueList()){
                    value.setRequestInstance(instance);
                    entityManager.persist(value);
                }
            }
        }

        // Sub requests are handled after the whole type tree; each carries its own instance links,
        // which the inner loop persists.
        for (GuiRequestRequestEntity reqRequest : guiRequest.getRequestList()) {
            reqRequest.setRequestEntity(guiRequest);
            entityManager.persist(reqRequest);

            // A separator is added only once the buffer holds something, so no leading comma
            // appears.
            if (requestOids.length() > 0) {
                requestOids.append(", ");
            }

            requestOids.append(reqRequest.getRequestOid());            
            
            
            for (GuiRequestRequestInstanceLinkEntity reqLink : reqRequest.getRequestInstanceList()) {
                reqLink.setGuirequestRequest(reqRequest);
                entityManager.persist(reqLink);
            }
        }

        // The id is read after all persists; an empty request list logs "()".
        logger.info("Stored GuiRequest id=" + guiRequest.getId() + " for request oids=(" + requestOids.toString() + ")");
    }
    
    /**
     * Retrieve GuiRequest without the detail fetch group
     * @param id
     * @return requested GuiRequest
     */
    @Override
    public GuiRequestEntity findGuiRequest(long id) throws DataNotFoundException{
        // Delegates with complete set to false, so no detail fetch group is added.
        return findGuiRequest(id, false);
    }


    /**
     * Retrieve last GuiRequest with complete requests, types, instances, and values filled in if complete = true
     *
     * @param id
     * @param complete
     * @return GuiRequest
     */
    @Override
    public GuiRequestEntity findGuiRequest(long id, boolean complete) throws DataNotFoundException {
      
        // The cast to the OpenJPA entity manager exposes the fetch plan, which the standard
        // EntityManager does not offer.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        if(complete){
            // Adds the detail fetch group to the entity manager's fetch plan before the find, so
            // fields mapped into that group load along with the root.
            jpaEntityManager.getFetchPlan().addFetchGroup("detail");
        }
        
        GuiRequestEntity entity = jpaEntityManager.find(GuiRequestEntity.class, id);

        // find returns null for an unknown key; that case becomes a checked DataNotFoundException
        // carrying the id.
        if(entity == null){
            throw new DataNotFoundException("No such GuiRequest for the given id " + id);
        }
        
        if(!complete) return entity;
        
        return entity;
    }

    /**
     * Retrieve last GuiRequest using a request oid
     *
     * @param requestId
     * @param complete
     * @return GuiRequest
     */
    @Override
    public GuiRequestEntity findGuiRequestWithRequestId(long requestId, boolean complete) throws DataNotFoundException {

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        if (complete) {
            jpaEntityManager.getFetchPlan().addFetchGroup("detail");
        }

        // The named query binds the linked request oid as positional parameter 1; the same query
        // backs retrieveTargetPartyOidForLinkedRequest.
        Query query = jpaEntityManager.createNamedQuery("SRS.GuiRequestEntity_findWithLinkedRequestOid");
        query.setParameter(1, requestId);

        GuiRequestEntity entity = null;
        try{
            // No match raises NoResultException, which is mapped below with the original kept as
            // cause; more than one match is not caught here.
            entity = (GuiRequestEntity)query.getSingleResult();
        }catch(NoResultException e){
            throw new DataNotFoundException("No such GuiRequest for the given request id " + requestId, e);
        }

        if (!complete) return entity;

        return entity;
    }

    /**
     * Find a list of GuiRequest request linked oids
     *
     * @param partyOid
     * @return
     */
    @Override
    public List<Long> findRequestIdsForPartyOid(long partyOid){

        // Returns the request oids of the sub requests that the named query matches for the party,
        // in query order; an empty result gives an empty list, not null.
        Query query = entityManager.createNamedQuery("SRS.GuiRequestRequestEntity_findWithLinkedPartyOid").setParameter(1, partyOid);
        List<Long> resultList = new ArrayList<Long>();

        List<GuiRequestRequestEntity> list = query.getResultList();
        for (GuiRequestRequestEntity requestEntity : list) {
            resultList.add(requestEntity.getRequestOid());
        }

        return resultList;
    }

    /**
     * Find all open request ids for the partyOid and a list of request type
     *
     * @param partyOid
     * @param requestKinds
     * @return
     */
    @Override
    public List<Long> findRequestIdsForPartyOid(long partyOid, RequestKindType... requestKinds){

        // Builds the IN list from each kind's value joined by " ,". For example, kinds yielding 2
        // and 5 give "2 ,5", so the clause reads REQUEST_KIND in (2 ,5). With no kinds the list is
        // empty.
        StringBuilder builder = new StringBuilder();
        for(RequestKindType requestKind : requestKinds){
            if(builder.length() != 0) {
                builder.append(" ,");
            }
            builder.append(requestKind.getRequestKind());
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // The party oid sits on the parent GUIREQUEST row, hence the join. REQUEST_OID 0 marks a
        // sub request whose oid has not been set yet (see updateRequestOidForGuiRequestRequest),
        // so those rows are left out.
        String queryString = "select r.* from SRS.GUIREQUEST_REQUEST r "
                                + " join SRS.GUIREQUEST g on g.id = r.GUIREQUEST_ID "
                                + " where g.PARTY_OID = ?1 AND r.REQUEST_OID <> 0 AND r.REQUEST_KIND in ("
                                + builder.toString() + ")";

        OpenJPAQuery query = jpaEntityManager.createNativeQuery(queryString).setParameter(1, partyOid);
        // Setting the result class makes OpenJPA map each native row onto GuiRequestRequestEntity,
        // so getRequestOid can be read below.
        query.setResultClass(GuiRequestRequestEntity.class);

        List<Long> resultList = new ArrayList<Long>();

        List<GuiRequestRequestEntity> list = query.getResultList();
        for (GuiRequestRequestEntity requestEntity : list) {
            resultList.add(requestEntity.getRequestOid());
        }


        return resultList;
    }

    /**
     * Retrieves the target party Oid from GuiRequest
     *
     * @param guiRequestId
     * @return
     */
    @Override
    public Long retrieveTargetPartyOidForGuiRequest(Long guiRequestId) throws DataNotFoundException{

        // Primary-key lookup; the returned party oid is null until
        // updateTargetPartyOidForGuiRequest has set it.
        GuiRequestEntity request = entityManager.find(GuiRequestEntity.class, guiRequestId);
        if(request == null){
            throw new DataNotFoundException("No such GuiRequest for the given id " + guiRequestId);
        }

        logger.info("Retrieved target PartyOid for requestId=" + guiRequestId + " ,partyOid=" + request.getPartyOid());

        return request.getPartyOid();
    }

    /**
     * Retrieves the target party Oid from GuiRequest using a linked request oid.
     *
     * @param requestOid
     * @return
     */
    @Override
    public Long retrieveTargetPartyOidForLinkedRequest(Long requestOid) throws DataNotFoundException {

        GuiRequestEntity request = null;

        try{
            // Uses the same linked-request-oid named query as findGuiRequestWithRequestId, but
            // without a fetch group, since only the party oid is read.
            request = (GuiRequestEntity) entityManager.createNamedQuery("SRS.GuiRequestEntity_findWithLinkedRequestOid").setParameter(1, requestOid).getSingleResult();
            return request.getPartyOid();
        } catch (NoResultException e){
            throw new DataNotFoundException("No such GuiRequest for the given request oid " + requestOid, e);
        }
    }

    /**
     * Update target party oid for a GuiRequest
     *
     * @param guiRequestId
     * @param partyOid
     */
    @Override
    public void updateTargetPartyOidForGuiRequest(Long guiRequestId, long partyOid) throws DataNotFoundException, DataUpdateException{

        GuiRequestEntity request = entityManager.find(GuiRequestEntity.class, guiRequestId);
        if(request == null){
            throw new DataNotFoundException("No such GuiRequest for the given id " + guiRequestId);
        }

        // The party oid can be set only once. Any non-null value, even one equal to partyOid,
        // makes the call fail with DataUpdateException and leaves the entity unchanged.
        if(request.getPartyOid() != null){
            logger.warn("Unable to update target partyOid as it has already been set. RequestId=" + guiRequestId + " ,oldPartyOid=" + request.getPartyOid() + " ,newPartyOid=" + partyOid);
            throw new DataUpdateException("Target party oid has already been set for requestId (" + guiRequestId + "), can not update to (" + partyOid + ")");
        }

        logger.info("Updating target partyOid for requestId=" + guiRequestId + " ,oldPartyOid=" + request.getPartyOid() + " ,newPartyOid=" + partyOid);

        // The entity came from find and is managed, so the setter alone is enough; the update is
        // written when the persistence context flushes.
        request.setPartyOid(partyOid);
    }

    /**
     * Retrieve target agreement nr for a GuiRequest
     *
     * @param guiRequestId
     * @return agreement nr
     */
    @Override
    public Long retrieveTargetAgreementNrForGuiRequest(Long guiRequestId) throws DataNotFoundException {

        // Returns null while no agreement number has been set.
        GuiRequestEntity request = entityManager.find(GuiRequestEntity.class, guiRequestId);
        if(request == null){
            throw new DataNotFoundException("No such GuiRequest for the given id " + guiRequestId);
        }

        logger.info("Retrieved target AgreementNr for requestId=" + guiRequestId + " ,partyOid=" + request.getAgreementNr());

        return request.getAgreementNr();
    }

    /**
     * Update target agreement number for a GuiRequest
     *
     * @param guiRequestId
     * @param agreementNr
     */
    @Override
    public void updateTargetAgreementNrForGuiRequest(Long guiRequestId, long agreementNr) throws DataNotFoundException, DataUpdateException{

        GuiRequestEntity request = entityManager.find(GuiRequestEntity.class, guiRequestId);
        if(request == null){
            throw new DataNotFoundException("No such GuiRequest for the given id " + guiRequestId);
        }

        // Same set-once rule as the party oid: only a null agreement number may be replaced.
        if(request.getAgreementNr() != null){
            logger.warn("Unable to update target agreementNr as it has already been set. RequestId=" + guiRequestId + " ,oldAgreementNr=" + request.getAgreementNr() + " ,newAgreementNr=" + agreementNr);
            throw new DataUpdateException("Target agreement nr has already been set for requestId (" + guiRequestId + "), can not update to (" + agreementNr + ")");
        }

        logger.info("Updating target agreementNr for requestId=" + guiRequestId + " ,oldAgreementNr=" + request.getAgreementNr() + " ,newAgreementNr=" + agreementNr);

        request.setAgreementNr(agreementNr);
    }

    /**
     * Update request oid for a GuiRequestRequest
     *
     * @param guiRequestRequestId
     * @param requestOid
     */
    @Override
    public void updateRequestOidForGuiRequestRequest(Long guiRequestRequestId, long requestOid) throws DataNotFoundException, DataUpdateException {

        GuiRequestRequestEntity request = entityManager.find(GuiRequestRequestEntity.class, guiRequestRequestId);
        if(request == null){
            throw new DataNotFoundException("No such GuiRequest sub request for the given id " + guiRequestRequestId);
        }

        // For sub requests, 0 rather than null means unset, which matches the REQUEST_OID <> 0
        // filter in the native queries. Passing 0 here leaves the row in that unset state, and it
        // can be updated again.
        if(request.getRequestOid() != 0L){
            logger.warn("Unable to update requestOid as it has already been set.  ,old RequestOid=" + request.getRequestOid() + " ,new RequestOid=" + requestOid);
            throw new DataUpdateException("Request oid has already been set for GuiRequest sub request Id (" + guiRequestRequestId + "), can not update oid to  (" + requestOid + ")");
        }

        logger.info("Updating requestOid for requestRequestId=" + guiRequestRequestId + " ,old RequestOid=" + request.getRequestOid() + " ,new RequestOid=" + requestOid);

        request.setRequestOid(requestOid);
    }

    /**
     * Get all request ids for templates matching the given request kinds
     *
     * @param requestKindTypes
     * @return
     */
    @Override
    public List<Long> findRequestIdsForTemplateRequestKinds(RequestKindType[] requestKindTypes) {

        // Builds the IN list the same way as the party-based variant.
        StringBuilder builder = new StringBuilder();
        for(RequestKindType requestKind : requestKindTypes){
            if(builder.length() != 0) {
                builder.append(" ,");
            }
            builder.append(requestKind.getRequestKind());
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        // Unlike the party-based variant there is no join, so matching sub requests under every
        // GuiRequest are returned, again skipping those with oid 0.
        String queryString = "select r.* from SRS.GUIREQUEST_REQUEST r "
                                + " where r.REQUEST_OID <> 0 AND r.REQUEST_KIND in ("
                                + builder.toString() + ")";

        OpenJPAQuery query = jpaEntityManager.createNativeQuery(queryString);
        query.setResultClass(GuiRequestRequestEntity.class);

        List<Long> resultList = new ArrayList<Long>();

        List<GuiRequestRequestEntity> list = query.getResultList();
        for (GuiRequestRequestEntity requestEntity : list) {
            resultList.add(requestEntity.getRequestOid());
        }

        return resultList;
    }
}
