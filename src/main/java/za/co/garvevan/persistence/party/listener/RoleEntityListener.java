/*
 * Fills in a role's current request actions and rules right after the role is loaded, depending on
 * which fetch groups the loading entity manager's fetch plan holds. Group names are matched
 * without regard to case. The detail group switches on both loads and stops the scan. The
 * request-actions and rules groups each switch on one. Each list comes from its own named query,
 * with the role's oid bound as positional parameter 1. The result is copied into a new ArrayList
 * on the entity.
 */
package za.co.garvevan.persistence.party.listener;

import java.util.ArrayList;

import javax.persistence.PostLoad;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.persistence.party.RoleFetchType;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;

public class RoleEntityListener {

	/**
	 * The logger is static, so all listener instances share it.
	 */
	static Logger logger = Logger.getLogger(RoleEntityListener.class);

	@PostLoad
	public void loadTemporalFields(Object obj) {

		RoleEntity entity = (RoleEntity) obj;

		OpenJPAEntityManager em = OpenJPAPersistence.getEntityManager(entity);

		if (logger.isDebugEnabled())
			logger.debug("postLoad for role entity " + entity);

		boolean isLoadRequestActions = false;
		boolean isLoadRules = false;

		for (String group : em.getFetchPlan().getFetchGroups()) {

			if (logger.isDebugEnabled())
				logger.debug("  --found group '" + group + "'");

			if (group.equalsIgnoreCase(RoleFetchType.DETAIL.getFetchGroup())) {

				isLoadRequestActions = true;
				isLoadRules = true;
				break;

			} else if (group.equalsIgnoreCase(RoleFetchType.REQUEST_ACTIONS.getFetchGroup()))
				isLoadRequestActions = true;

			else if (group.equalsIgnoreCase(RoleFetchType.RULES.getFetchGroup()))
				isLoadRules = true;

		}

		if (isLoadRequestActions) {

			OpenJPAQuery query = em.createNamedQuery("PARTY.RoleRequestActionsEntity_findCurrentWithRoleOid");
			query.setParameter(1, entity.getOid());

			if (logger.isDebugEnabled())
				logger.debug("  --requestActions found " + query.getResultList().size());

			entity.setRequestActionList(new ArrayList<>(query.getResultList()));

		}

		// Rules are queried separately from request actions, so with the detail group a single
		// load runs both queries.
		if (isLoadRules) {

			OpenJPAQuery query = em.createNamedQuery("PARTY.RoleRulesEntity_findCurrentWithRoleOid");
			query.setParameter(1, entity.getOid());

			if (logger.isDebugEnabled())
				logger.debug("  --rules found " + query.getResultList().size());

			entity.setRuleList(new ArrayList<>(query.getResultList()));

		}

	}
}
