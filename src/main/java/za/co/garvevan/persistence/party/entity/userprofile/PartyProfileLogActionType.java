/*
 * Three kinds of logged profile action; ordinals follow declaration order.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

public enum PartyProfileLogActionType {

    CONCURRENT_SESSION, PAGE_ACTION_VIEW, LOGON_SESSION;
   

}
