/*
 * Maps rows of the AGREEMENT.INTEGERPROPERTY table, where each row holds one integer value for an
 * agreement, and exposes that integer column as an employee number. The named query
 * getEmployeeNumberDetails selects the rows whose integer value and property kind both match.
 * Callers bind the employee number as the first positional parameter and the property kind id as
 * the second. Every field is a primitive with a plain getter and setter, so an instance built in
 * code holds zero in any field that has not been set.
 */
package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name="INTEGERPROPERTY", schema="AGREEMENT")
@NamedQueries(
    {
        // Parameters are positional: ?1 is compared with employeeNumber (column integerval) and ?2
        // with propertyKindId, so the binding order matters. Nothing in this mapping makes that
        // pair unique, so the query can return more than one row.
        @NamedQuery(
                name="getEmployeeNumberDetails",
                query="select object(o) from EmployeeNumberDetailsEntity o where o.employeeNumber = ?1 and o.propertyKindId= ?2"
                )
     })
public class EmployeeNumberDetailsEntity
implements Serializable
{
    // OID is the only key and has no generated-value strategy, so a new row needs its id set
    // before it is persisted.
    @Id
    @Column(name="OID")
    long oId;
    
    // Column structuredact_id is exposed as agreementId, and JPQL queries must use this field name
    // rather than the column name.
    @Column(name="structuredact_id")
    long agreementId;
    
    @Column(name="propertyKind_id")
    long propertyKindId;
    
    @Column(name="conformanceType_id")
    int conformanceTypeId;
    
    @Column(name="specification_id")
    long specificationId;
    
    @Column(name="sequenceNo")
    long sequenceNo;
    
    @Column(name="valqual")
    long valqual;
    
    // The integerval column is read as the employee number, and the named query filters on this
    // field name.
    @Column(name="integerval")
    long employeeNumber;

    

    /**
     * @return the oId
     */
    public long getoId()
    {
        return oId;
    }

    public void setoId( long oId )
    {
        this.oId = oId;
    }

    /**
     * @return the agreementId
     */
    public long getAgreementId()
    {
        return agreementId;
    }

    public void setAgreementId( long agreementId )
    {
        this.agreementId = agreementId;
    }

    /**
     * @return the propertyKindId
     */
    public long getPropertyKindId()
    {
        return propertyKindId;
    }

    public void setPropertyKindId( long propertyKindId )
    {
        this.propertyKindId = propertyKindId;
    }

    /**
     * @return the specificationId
     */
    public long getSpecificationId()
    {
        return specificationId;
    }
    
    /**
     * @return the conformanceTypeId
     */
    public int getConformanceTypeId()
    {
        return conformanceTypeId;
    }

    /**
     * @param conformanceTypeId the conformanceTypeId to set
     */
    public void setConformanceTypeId( int conformanceTypeId )
    {
        this.conformanceTypeId = conformanceTypeId;
    }

    public void setSpecificationId( long specificationId )
    {
        this.specificationId = specificationId;
    }

    /**
     * @return the sequenceNo
     */
    public long getSequenceNo()
    {
        return sequenceNo;
    }

    public void setSequenceNo( long sequenceNo )
    {
        this.sequenceNo = sequenceNo;
    }

    /**
     * @return the valqual
     */
    public long getValqual()
    {
        return valqual;
    }

    public void setValqual( long valqual )
    {
        this.valqual = valqual;
    }

    /**
     * @return the employeeNumber
     */
    public long getEmployeeNumber()
    {
        return employeeNumber;
    }

    public void setEmployeeNumber( long employeeNumber )
    {
        this.employeeNumber = employeeNumber;
    }

}
