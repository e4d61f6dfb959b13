/*
 * Maps a row of AGREEMENT.REQCATEGORY, taking its id and audit columns from the modifyable
 * agreement base. Its kinds load eagerly, so the list is filled whenever a category is read,
 * including through the findAll named query.
 */
package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * A category of request kinds. Its kinds are REQCATEGORY_KINDS rows, each saved on its own.
 */
@Entity
@Table( name = "REQCATEGORY", schema = "AGREEMENT" )
@NamedQueries( { @NamedQuery( name = "AGM_RequestCategory_findAll", query = "select object(o) from RequestCategoryEntity o" ) } )
public class RequestCategoryEntity extends AbstractModifyableAgreementEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    // mappedBy puts ownership of the link on the requestCategoryEntity field of each kind, so
    // adding a kind to this list alone writes nothing; that field must be set on the kind.
    @OneToMany( mappedBy = "requestCategoryEntity", fetch = FetchType.EAGER )
    private List<RequestCategoryKindsEntity> requestCategoryKindsList;

    public List<RequestCategoryKindsEntity> getRequestCategoryKindsList()
    {
        return requestCategoryKindsList;
    }

    public void setRequestCategoryKindsList( List<RequestCategoryKindsEntity> requestCategoryKindsList )
    {
        this.requestCategoryKindsList = requestCategoryKindsList;
    }
}
