/*
 * Fills in a party profile's current request actions and roles right after the profile is loaded,
 * depending on which fetch groups the loading entity manager's fetch plan holds. Group names are
 * matched without regard to case. The detail group switches on both loads. The request-actions and
 * roles groups each switch on one. Request actions come from a named query keyed by the profile's
 * oid. Roles are loaded by touching their getter.
 */
package za.co.garvevan.persistence.party.listener;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.PostLoad;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.persistence.party.PartyProfileFetchType;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;

public class PartyProfileEntityListener {

	Logger logger = Logger.getLogger(getClass());

	@PostLoad
	public void loadTemporalFields(Object obj) {

		// The cast throws ClassCastException if this listener is attached to any entity type other
		// than PartyProfileEntity.
		PartyProfileEntity entity = (PartyProfileEntity) obj;

		// This is the entity manager that loaded the entity, so its fetch plan is the one the load
		// used and its queries run in the same context.
		OpenJPAEntityManager em = OpenJPAPersistence.getEntityManager(entity);

		if (logger.isDebugEnabled())
			logger.debug("postLoad for PartyProfile entity " + entity);

		boolean isLoadRequestActions = false;
		boolean isLoadRoles = false;

		for (String group : em.getFetchPlan().getFetchGroups()) {

			if (logger.isDebugEnabled())
				logger.debug("found group '" + group + "'");

			if (group.equalsIgnoreCase(PartyProfileFetchType.DETAIL.getFetchGroup())) {

				isLoadRequestActions = true;
				isLoadRoles = true;
				// Detail already covers both loads, so the remaining groups need no checking.
				break;
			} else if (group.equalsIgnoreCase(PartyProfileFetchType.REQUEST_ACTIONS.getFetchGroup()))
				isLoadRequestActions = true;

			else if (group.equalsIgnoreCase(PartyProfileFetchType.ROLES.getFetchGroup()))
				isLoadRoles = true;

		}

		if (isLoadRequestActions) {

			OpenJPAQuery query = em.createNamedQuery("PARTY.PartyProfileRequestActionsEntity_findCurrentWithProfileOid");
			query.setParameter(1, entity.getOid());
			List list = query.getResultList();

			if (logger.isDebugEnabled())
				logger.debug("  setting request actions list " + list.size());

			// The query result is copied into a new ArrayList before being set on the entity.
			entity.setRequestActionList(new ArrayList<>(list));

			// This prints the count to standard output on every such load, whatever the log level.
			System.out.println("Loading request actions:" + entity.getRequestActionList().size());
		}

		if (isLoadRoles) {

			// Accessing the role list forces it to be loaded
			entity.getRoleList();
		}

	}

}
