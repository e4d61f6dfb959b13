package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;

/**
 * Serializable agreement summary. statusCode and status are separate fields, and setting one never
 * updates the other. All fields may be null until set.
 */
public class AgreementDetailFLO implements IAgreementDetailFLO, Serializable {

    /**
     * Keep this value fixed while serialized copies must stay readable; changing it makes them
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Long agreementNumber;
    private Long consCode;
    private Long statusCode;
    private String status;
    private Long kind;
    /**
     * java.util.Date is mutable, and the accessors store and return the same instance. A caller
     * that changes a passed-in or returned Date changes this object as well. The same applies to
     * statusStartDate.
     */
    private Date startDate;
    private Date statusStartDate;

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementDetailFLO#getAgreementNumber()
     */
    @Override
    public Long getAgreementNumber() {
        return agreementNumber;
    }

    /**
     * @param agreementNumber
     *            the agreementNumber to set
     */
    public void setAgreementNumber(Long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementDetailFLO#getConsCode()
     */
    @Override
    public Long getConsCode() {
        return consCode;
    }

    /**
     * @param consCode
     *            the consCode to set
     */
    public void setConsCode(Long consCode) {
        this.consCode = consCode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementDetailFLO#getStatusCode()
     */
    @Override
    public Long getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode
     *            the statusCode to set
     */
    public void setStatusCode(Long statusCode) {
        this.statusCode = statusCode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementDetailFLO#getStatus()
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementDetailFLO#getKind()
     */
    @Override
    public Long getKind() {
        return kind;
    }

    /**
     * @param kind
     *            the kind to set
     */
    public void setKind(Long kind) {
        this.kind = kind;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     *            the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

	public void setStatusStartDate(Date statusStartDate) {
		this.statusStartDate = statusStartDate;
	}

	public Date getStatusStartDate() {
		return statusStartDate;
	}
}
