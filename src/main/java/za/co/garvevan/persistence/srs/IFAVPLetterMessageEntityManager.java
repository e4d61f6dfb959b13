/*
 * Local EJB contract to find letter messages by agreement and partner ids or by oid, each failing
 * with DataNotFoundException, and to persist or remove them.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.FAVPLetterMessageEntity;

@Local
public interface IFAVPLetterMessageEntityManager {

    FAVPLetterMessageEntity findFAVPLetterMsgByAgreementIdAndPartnerId(
            long agreementId, long partnerId) throws DataNotFoundException;

    FAVPLetterMessageEntity findFAVPLetterMsgByOid(long oid) throws DataNotFoundException;

    void persist(FAVPLetterMessageEntity letterMessage);

    void remove(FAVPLetterMessageEntity letterMessage);
}
