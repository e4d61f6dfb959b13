package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Mapped base for agreement rows keyed by a database identity ID. The id stays null until the row
 * is persisted.
 */
@MappedSuperclass
public abstract class AbstractBasicAgreementEntity implements IAgreementEntity, Serializable, Cloneable
{
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    @Column( name = "ID" )
    private Long id;

    @Override
    public Long getId()
    {
        return id;
    }

    @Override
    public void setId( Long id )
    {
        this.id = id;
    }
}
