package za.co.garvevan.persistence.agreement.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.Version;

/**
 * Mapped base for agreement rows that keep audit data: when the row was created, who created it,
 * and when it was last changed. The modification time is the optimistic-lock version.
 */
@MappedSuperclass
public abstract class AbstractModifyableAgreementEntity extends AbstractBasicAgreementEntity implements IModifyableAgreementEntity
{
    private static final long serialVersionUID = 1L;

    @Column( name = "CREATIONTIME", updatable = false )
    private Timestamp creationTime;

    @Version
    @Column( name = "MODIFICATIONTIME" )
    private Timestamp modificationTime;

    @Column( name = "CREATEDBY" )
    private String createdBy;

    /**
     * Stamps the creation time only when it is unset.
     */
    @PrePersist
    protected void prePersist()
    {
        if( creationTime == null )
        {
            creationTime = new Timestamp( System.currentTimeMillis() );
        }
    }

    @Override
    public Timestamp getCreationTime()
    {
        return creationTime;
    }

    @Override
    public void setCreationTime( Timestamp creationTime )
    {
        this.creationTime = creationTime;
    }

    @Override
    public Timestamp getModificationTime()
    {
        return modificationTime;
    }

    @Override
    public void setModificationTime( Timestamp modificationTime )
    {
        this.modificationTime = modificationTime;
    }

    @Override
    public String getCreatedBy()
    {
        return createdBy;
    }

    @Override
    public void setCreatedBy( String createdBy )
    {
        this.createdBy = createdBy;
    }
}
