/*
 * Maps the AGREEMENT.REQUESTKIND table, where each row gives a request kind an id, a name, the
 * number of authorisers it requires and a conversion timestamp. The named query
 * AGREEMENT.RequestKind_findAll loads every row, and clone gives callers a copy of a loaded row.
 */
package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the REQUESTKIND database table.
 * 
 */
@Entity
@Table( name = "REQUESTKIND", schema = "AGREEMENT" )
@NamedQueries( { @NamedQuery( name = "AGREEMENT.RequestKind_findAll", query = "select object(o) from RequestKindEntity o" ) } )
public class RequestKindEntity implements Serializable, Cloneable
{
    private static final long serialVersionUID = -2520252900937049118L;

    // The database assigns the id through an identity column, so it stays null on a new instance
    // until the row is inserted.
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    @Column( name = "ID" )
    private Short             id;

    @Column( name = "name" )
    private String            name;

    // This field is a primitive int, so an instance built in code reads zero required authorisers
    // until the value is set.
    @Column(name = "REQUIRED_AUTHORISERS")
    private int requiredAuthorisers;

    @Column(name = "CONVERSION_TIME")
    private java.sql.Timestamp conversionTime;

    public Short getId()
    {
        return this.id;
    }

    public void setId( final Short id )
    {
        this.id = id;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName( final String categoryName )
    {
        this.name = categoryName;
    }

    /**
     * @return the conversionTime
     */
    public Timestamp getConversionTime()
    {
        return conversionTime;
    }

    /**
     * @param convertionTime the convertionTime to set
     */
    public void setConversionTime( Timestamp convertionTime )
    {
        this.conversionTime = convertionTime;
    }

    public int getRequiredAuthorisers()
    {
        return requiredAuthorisers;
    }

    public void setRequiredAuthorisers( int requiredAuthorisers )
    {
        this.requiredAuthorisers = requiredAuthorisers;
    }

    // Object.clone makes a shallow copy: the Short, String and Timestamp references are shared.
    // Timestamp is mutable, so changing it through one copy changes the other. The class
    // implements Cloneable, so the catch only satisfies the checked exception.
    @Override
    public RequestKindEntity clone()
    {
        try
        {
            return (RequestKindEntity) super.clone();
        }
        catch( final CloneNotSupportedException e )
        {
            throw new InternalError( e.toString() );
        }
    }
}
