/*
 * Maps a row of AGREEMENT.REQCATEGORY_KINDS that links one request category to one request kind,
 * and takes its id and audit fields from its abstract base class. The kind is stored as a raw int
 * and converted through RequestKindType on every read and write, so callers only ever handle the
 * enum-like type. clone and toString build on the inherited fields.
 */
package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import za.co.garvevan.interfaces.agreements.requests.RequestKindType;

@Entity
@Table( name = "REQCATEGORY_KINDS", schema = "AGREEMENT" )
public class RequestCategoryKindsEntity extends AbstractModifyableAgreementEntity implements Serializable
{
    private static final long serialVersionUID = 6958828792103749272L;

    /**
     * Several rows can point at the same category through the Category_Id foreign key.
     */
    @ManyToOne
    @JoinColumn( name = "Category_Id" )
    private RequestCategoryEntity requestCategoryEntity;

    @Column( name = "Request_Kind" )
    private int                   requestKind;

    /**
     * The stored int is converted on each call, and the result for a code with no matching type
     * depends on RequestKindType.getRequestKindTypeForKind.
     */
    public RequestKindType getRequestKind()
    {
        return RequestKindType.getRequestKindTypeForKind( requestKind );
    }

    /**
     * Only the numeric code of the type is stored, and passing null throws a NullPointerException
     * when getRequestKind is called on it.
     */
    public void setRequestKind( RequestKindType requestKind )
    {
        this.requestKind = requestKind.getRequestKind();
    }

    /**
     * @return the requestCategoryEntity
     */
    public RequestCategoryEntity getRequestCategoryEntity()
    {
        return requestCategoryEntity;
    }

    /**
     * @param categoryEntity the requestCategoryEntity to set
     */
    public void setRequestCategoryEntity( RequestCategoryEntity categoryEntity )
    {
        this.requestCategoryEntity = categoryEntity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    @Override
    public RequestCategoryKindsEntity clone()
    {
        // The copy comes from the base class clone. The catch turns the checked
        // CloneNotSupportedException into an unchecked InternalError, so callers need no throws
        // clause.
        try
        {
            final RequestCategoryKindsEntity newObj = (RequestCategoryKindsEntity) super.clone();

            return newObj;
        }
        catch( final CloneNotSupportedException e )
        {
            throw new InternalError( e.toString() );
        }
    }

    @Override
    public String toString()
    {
        // The category appears only as its hex identity-style hash code, or as null when it is
        // unset, rather than through its own toString.
        return "oid=" + this.getId() + " ,kind=" + getRequestKind().getRequestKind() + " ,modificationTime="
        + this.getModificationTime() + " ,creationTime=" + this.getCreationTime() + " ,createdBy=" + this.getCreatedBy() + " ,obj=@" + Integer.toHexString( this.hashCode() )
        + " ,pReqCategory=" + ( this.getRequestCategoryEntity() == null ? null : Integer.toHexString( this.getRequestCategoryEntity().hashCode() ) );
    }

}
