/*
 * JPA entity mapping one row of the sales category map table, which ties a sales category to a
 * division, an agreement kind and a set of integer flag columns. The named queries read this table
 * by division, agreement kind or flag value. They return category names, division values or whole
 * entities, and the caller binds their positional parameters in the order ?1, ?2. The mapping
 * annotations sit on the fields, so the provider reads and writes the fields directly and the
 * accessors only serve callers.
 */
package za.co.garvevan.persistence.rating.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entity for storing the Sales Category mapping
 *
 */
@Entity
@Table(name = "SALESCATEGORIESMAP", schema = "SRS")
@NamedQueries({
        // The JPQL in these queries names Java fields such as division, agreementKindId,
        // FAISDetails and servicingpanel, not column names, so renaming a field breaks the
        // matching query. getFilteredSalesCategories lowercases only the stored division, so the
        // caller must pass ?1 already in lower case or no rows match. getSalesCategoryWithoutFAIS
        // keeps rows whose FAISDetails is 0, and getSalesCategoryForServicingPanel keeps rows
        // whose servicingpanel is 1 or 2.
        @NamedQuery(name = "getDivisions", query = "select distinct o.division from SalesCategoriesMapEntity o"),
        @NamedQuery(
                name = "getSalesCategories",
                query = "select object(o) from SalesCategoriesMapEntity o where o.division = ?1"),
        @NamedQuery(
                name = "getAllSalesCategories",
                query = "select o.salesCategory from SalesCategoriesMapEntity o"),
        @NamedQuery(
                name = "getFilteredSalesCategories",
                query = "select o.salesCategory from SalesCategoriesMapEntity o where lower(o.division) = ?1 and o.agreementKindId = ?2"),
        @NamedQuery(
                name = "getFilteredSalesCategoriesOnKind",
                query = "select o.salesCategory from SalesCategoriesMapEntity o where o.agreementKindId = ?1"),
        @NamedQuery(
                name = "getSalesCategoryScreensMapping",
                query = "select object(o) from SalesCategoriesMapEntity o where o.salesCategory = ?1 and o.agreementKindId =?2"),
        @NamedQuery(
                name = "getDivisionExtReference",
                query = "select distinct o.divisionExtReference from SalesCategoriesMapEntity o where o.agreementKindId =?1"),
        @NamedQuery(
                name = "getSalesCategoryWithoutFAIS",
                query = "select o.salesCategory from SalesCategoriesMapEntity o where o.FAISDetails = 0"),
        @NamedQuery(
                name = "getSalesCategoryForServicingPanel",
                query = "select object(o) from SalesCategoriesMapEntity o where o.servicingpanel in (1,2)"),
        @NamedQuery(
                name = "getAllSalesCategoriesEntities",
                query = "select object(o) from SalesCategoriesMapEntity o")

})
public class SalesCategoriesMapEntity
{

    // Primary key supplied by the caller: no generation strategy is declared, so salesCategoryId
    // must be set before a new entity is persisted, since an unset value stays 0.
    @Id
    @Column(name = "SALESCATEGORYID")
    int salesCategoryId;
    @Column(name = "SALESCATEGORY")
    String salesCategory;
    // The agreementKindId field is stored in the productKindId column, while the queries filter on
    // the field name. getFilteredSalesCategoriesOnKind, getSalesCategoryScreensMapping and
    // getDivisionExtReference take it as an int parameter.
    @Column(name = "productKindId")
    int agreementKindId;
    @Column(name = "agreementKind")
    String agreementKind;
    @Column(name = "division")
    String division;
    // Read by getDivisionExtReference, which returns each distinct value found among the rows of
    // one agreement kind.
    @Column(name = "divisionExtReference")
    String divisionExtReference;
    @Column(name = "partyType")
    String partyType;
    // From here on the int columns hold per-category settings; the queries above test only
    // FAISDetails against 0 and servicingpanel against 1 and 2.
    @Column(name = "partyTypeDetails")
    int partyTypeDetails;
    @Column(name = "addressDetails")
    int addressDetails;
    @Column(name = "agreementDetails")
    int agreementDetails;
    @Column(name = "distributionAndPaysTo")
    int distributionAndPaysTo;
    @Column(name = "agreementHierarchy")
    int agreementHierarchy;
    @Column(name = "medicalAidDetails")
    int medicalAidDetails;
    @Column(name = "associatedCodes")
    int associatedCodes;
    @Column(name = "providentFund")
    int providentFund;
    @Column(name = "paymentScheduler")
    int paymentScheduler;
    @Column(name = "associatedAgreements")
    int associatedAgreements;
    // The JPQL of getSalesCategoryWithoutFAIS names this field as FAISDetails, so that capitalised
    // name is part of the query.
    @Column(name = "FAISDetails")
    int FAISDetails;
    @Column(name = "AQCDetails")
    int AQCDetails;
    @Column(name = "incentiveDetails")
    int incentiveDetails;
    @Column(name = "franchiseIntoPool")
    int franchiseIntoPool;
    @Column(name = "FICADetails")
    int FICADetails;
    // getSalesCategoryForServicingPanel selects rows where this is 1 or 2; any other value leaves
    // the row out of that query.
    @Column(name = "servicingpanel")
    int servicingpanel;
    @Column(name = "adviserLinking")
    int adviserLinking;


    // The accessors below only copy values in and out of the fields, with no checks; under field
    // access the provider does not call them.
    public int getSalesCategoryId()
    {
        return salesCategoryId;
    }

    public void setSalesCategoryId(int salesCategoryId)
    {
        this.salesCategoryId = salesCategoryId;
    }

    // getAllSalesCategories and the filtered queries return this as a bare string without
    // distinct, so a category held in several rows comes back once per row.
    public String getSalesCategory()
    {
        return salesCategory;
    }

    public void setSalesCategory(String salesCategory)
    {
        this.salesCategory = salesCategory;
    }

    public int getAgreementKindId()
    {
        return agreementKindId;
    }

    public void setAgreementKindId(int agreementKindId)
    {
        this.agreementKindId = agreementKindId;
    }


    public String getAgreementKind() {
        return agreementKind;
    }

    public void setAgreementKind(String agreementKind) {
        this.agreementKind = agreementKind;
    }

    // getSalesCategories matches this exactly, but getFilteredSalesCategories matches it through
    // lower(). A stored value whose case differs from the argument can therefore match one query
    // and not the other.
    public String getDivision()
    {
        return division;
    }

    public void setDivision(String division)
    {
        this.division = division;
    }

    public String getDivisionExtReference()
    {
        return divisionExtReference;
    }

    public void setDivisionExtReference(String divisionExtReference)
    {
        this.divisionExtReference = divisionExtReference;
    }

    public String getPartyType() {
        return partyType;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    public int getPartyTypeDetails() {
        return partyTypeDetails;
    }

    public void setPartyTypeDetails(int partyTypeDetails) {
        this.partyTypeDetails = partyTypeDetails;
    }

    public int getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(int addressDetails) {
        this.addressDetails = addressDetails;
    }

    public int getAgreementDetails() {
        return agreementDetails;
    }

    public void setAgreementDetails(int agreementDetails) {
        this.agreementDetails = agreementDetails;
    }

    public int getDistributionAndPaysTo() {
        return distributionAndPaysTo;
    }

    public void setDistributionAndPaysTo(int distributionAndPaysTo) {
        this.distributionAndPaysTo = distributionAndPaysTo;
    }

    public int getAgreementHierarchy() {
        return agreementHierarchy;
    }

    public void setAgreementHierarchy(int agreementHierarchy) {
        this.agreementHierarchy = agreementHierarchy;
    }

    public int getMedicalAidDetails() {
        return medicalAidDetails;
    }

    public void setMedicalAidDetails(int medicalAidDetails) {
        this.medicalAidDetails = medicalAidDetails;
    }

    public int getAssociatedCodes() {
        return associatedCodes;
    }

    public void setAssociatedCodes(int associatedCodes) {
        this.associatedCodes = associatedCodes;
    }

    public int getProvidentFund() {
        return providentFund;
    }

    public void setProvidentFund(int providentFund) {
        this.providentFund = providentFund;
    }

    public int getPaymentScheduler() {
        return paymentScheduler;
    }

    public void setPaymentScheduler(int paymentScheduler) {
        this.paymentScheduler = paymentScheduler;
    }

    public int getAssociatedAgreements() {
        return associatedAgreements;
    }

    public void setAssociatedAgreements(int associatedAgreements) {
        this.associatedAgreements = associatedAgreements;
    }

    public int getFAISDetails() {
        return FAISDetails;
    }

    public void setFAISDetails(int FAISDetails) {
        this.FAISDetails = FAISDetails;
    }

    public int getAQCDetails()
    {
        return AQCDetails;
    }

    public void setAQCDetails(int AQCDetails)
    {
        this.AQCDetails = AQCDetails;
    }

    public int getIncentiveDetails() {
        return incentiveDetails;
    }

    public void setIncentiveDetails(int incentiveDetails) {
        this.incentiveDetails = incentiveDetails;
    }

    public int getFranchiseIntoPool() {
        return franchiseIntoPool;
    }

    public void setFranchiseIntoPool(int franchiseIntoPool) {
        this.franchiseIntoPool = franchiseIntoPool;
    }

    public int getFICADetails() {
        return FICADetails;
    }

    public void setFICADetails(int FICADetails) {
        this.FICADetails = FICADetails;
    }

    public int getServicingpanel() {
        return servicingpanel;
    }

    public void setServicingpanel(int servicingpanel) {
        this.servicingpanel = servicingpanel;
    }

    public int getAdviserLinking()
    {
        return adviserLinking;
    }

    public void setAdviserLinking(int adviserLinking)
    {
        this.adviserLinking = adviserLinking;
    }
}
