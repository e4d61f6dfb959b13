/*
 * Declares the accessors for a party row's generated oid, its creation and modification timestamps
 * and the name of its creator, the last setter coming from IEntityCreatedBy.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import za.co.garvevan.interfaces.persistence.IEntityCreatedBy;

public interface IPartyEntity extends Serializable, IEntityCreatedBy {
    
    public Long getOid();

    public void setOid(Long oid);
    
    public Timestamp getCreationTime();
    
    public void setCreationTime(Timestamp creationTime);
    
    public Timestamp getModificationTime();
    
    public void setModificationTime(Timestamp modificationTime);
    
    public String getCreatedBy();
    
    @Override
    public void setCreatedBy(String createdBy);
}
