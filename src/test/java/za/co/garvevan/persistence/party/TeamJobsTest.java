/*
 * Checks the team manager against rows seeded through TestRows. It reads all teams, the teams of
 * one member party, and one team with its members, and checks that a missing team raises
 * DataNotFoundException. It also checks that updateTeam replaces a team's member list, keeps the
 * team's oid and stamps the given user on the new member rows.
 */
package za.co.garvevan.persistence.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.party.entity.TeamEntity;
import za.co.garvevan.persistence.party.entity.TeamPartiesEntity;

public class TeamJobsTest {

	/**
	 * The service is looked up again on every call rather than held in a field. The cast holds
	 * only if lookupService returns an ITeamEntityManager implementation.
	 */
	private ITeamEntityManager teams() throws Exception {
		return (ITeamEntityManager) ServiceLocator.lookupService(ITeamEntityManager.class);
	}

	@Test
	public void readsTeamsAndTheTeamsOfAUser() throws Exception {
		TestRows.sql("INSERT INTO PARTY.TEAM (OID, NAME) VALUES (1, 'T1')",
				"INSERT INTO PARTY.TEAM_PARTIES (OID, TEAM_OID, PARTY_OID) VALUES (1, 1, 100)");
		assertTrue(teams().findAllTeams().stream().anyMatch(t -> "T1".equals(t.getName())));
		List<TeamEntity> found = teams().findTeamForUserPartyOid(100);
		assertEquals(1, found.size());
		assertEquals(Long.valueOf(1), found.get(0).getOid());
		assertEquals(1, teams().findTeam(1).getTeamMembersList().size());
	}

	@Test(expected = DataNotFoundException.class)
	public void anUnknownTeamIsNotFound() throws Exception {
		teams().findTeam(9999);
	}

	@Test
	public void addsATeamThenReplacesItsMembers() throws Exception {
		TeamEntity team = new TeamEntity();
		team.setName("T2");
		TeamPartiesEntity member = new TeamPartiesEntity();
		member.setPartyOid(200L);
		List<TeamPartiesEntity> members = new ArrayList<>();
		members.add(member);
		team.setTeamMembersList(members);
		teams().addTeam(team);
		// The oid of the team just added is not returned by addTeam, so the team is found through
		// its only member, party 200, and then reloaded by that oid.
		TeamEntity stored = teams().findTeam(teams().findTeamForUserPartyOid(200).get(0).getOid());

		TeamPartiesEntity newcomer = new TeamPartiesEntity();
		newcomer.setPartyOid(201L);
		List<TeamPartiesEntity> replaced = new ArrayList<>();
		replaced.add(newcomer);
		stored.setTeamMembersList(replaced);
		teams().updateTeam(stored, "tester");

		// Party 200 now belongs to no team, so updateTeam removed the old member rows instead of
		// adding the newcomer beside them.
		assertTrue(teams().findTeamForUserPartyOid(200).isEmpty());
		TeamEntity updated = teams().findTeamForUserPartyOid(201).get(0);
		assertEquals(stored.getOid(), updated.getOid());
		assertEquals("tester", teams().findTeam(updated.getOid()).getTeamMembersList().get(0).getCreatedBy());
	}
}
