package za.co.garvevan.persistence.srs;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FsbRegistrationResponse;

/**
 * interface for database operations relating to {@link FsbRegistrationResponse}
 *
 */
public interface IFSBRegistrationResponseManager {

    /**
     * persist a new FsbRegistrationResponse.
     *
     * @param FsbRegistrationResponse response to store
     */
    public void persist(FsbRegistrationResponse FsbRegistrationResponse);

    /**
     * update an existing FsbRegistrationResponse in the database
     *
     * @param fsbRegistrationResponse response details
     */
    public void update(FsbRegistrationResponse fsbRegistrationResponse);


    /**
     * Find FsbRegistrationResponse entity by OId
     * @param oid
     * @exception DataNotFoundException if no such oid
     * @return instance requested
     */
    public FsbRegistrationResponse findFsbRegistrationResponseByOid(long oid) throws DataNotFoundException;

    /**
     * Find FSBRegistrationResponse entity by carrierCode
     * @param carrierCode
     * @exception DataNotFoundException if no such carrier code
     * @return instance requested
     */
    public FsbRegistrationResponse findFSBRegResponseCarrierCode(String carrierCode)
            throws DataNotFoundException;

}
