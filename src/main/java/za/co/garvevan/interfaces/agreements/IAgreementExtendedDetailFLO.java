package za.co.garvevan.interfaces.agreements;

import java.util.Date;

/**
 * The agreement summary with its status reason, sales category and the agreements and parties it
 * is linked to.
 */
public interface IAgreementExtendedDetailFLO extends IAgreementDetailFLO {

    Date getStartDate();

    Date getStatusStartDate();

    String getStatusReason();

    Date getStatusReasonStartDate();

    String getSalesCategory();

    Date getSalesCategoryStartDate();

    Long getCurrentAccountId();

    Long getPaysToAgmNr();

    Long getManagedByAgmNr();

    Long getHasHomePartyOid();

    Long getBelongsToAgmNr();

    Integer getAddendum();

    Integer getBelongsToAddendum();

    String getLimraTenure();

    Integer getManpower();
}
