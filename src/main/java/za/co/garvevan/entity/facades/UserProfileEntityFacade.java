/*
 * Stateless session bean with no fields or methods, implementing IUserProfileEntityFacade.
 */
package za.co.garvevan.entity.facades;

import java.io.Serializable;

import javax.ejb.Stateless;

@Stateless
public class UserProfileEntityFacade implements Serializable, IUserProfileEntityFacade {

}
