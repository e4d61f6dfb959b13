/*
 * Declares no methods; UserProfileEntityFacade implements it as a stateless bean.
 */
package za.co.garvevan.entity.facades;

public interface IUserProfileEntityFacade {

}
