/*
 * Exercises the GUI request manager through the container. The store helper builds and saves a
 * full request graph, and the first test finds that graph by request id, by its own id and by
 * party, with an optional filter on request kind. The second test checks that the target party,
 * the target agreement number and a sub-request's oid can each be set once. A second set of any of
 * them raises DataUpdateException, and an unknown id raises DataNotFoundException.
 */
package za.co.garvevan.persistence.srs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.persistence.srs.entity.GuiRequestEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestImageTypeEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestInstanceEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestRequestEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestRequestInstanceLinkEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestTypeEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestValueEntity;
import za.co.garvevan.persistence.srs.entity.GuiRequestValueType;

/**
 * GUI request capture and lookup (J18) and write-once target linking (J19), through the running
 * container.
 */
public class SrsGuiRequestJobsTest {

	private static IGuiRequestEntityManager bean() {
		return SrsTests.bean(IGuiRequestEntityManager.class);
	}

	/**
	 * Builds a GUI request for a party with one current-image type. That type holds one
	 * java.lang.Long instance whose value is requestOid, turned into text by
	 * GuiRequestValueType.Long. The request also gets one sub-request of the given kind with that
	 * oid, linked back to the same instance. One storeGuiRequest call saves the whole graph.
	 */
	private static GuiRequestEntity store(long party, long requestOid, RequestKindType kind) {
		GuiRequestEntity gui = new GuiRequestEntity();
		gui.setGuiRequestKind(1L);
		gui.setPartyOid(party);
		GuiRequestTypeEntity type = new GuiRequestTypeEntity();
		type.setRequestImageType(GuiRequestImageTypeEntity.CurrentImage);
		GuiRequestInstanceEntity instance = new GuiRequestInstanceEntity();
		instance.setClassName("java.lang.Long");
		GuiRequestValueEntity value = new GuiRequestValueEntity();
		value.setValueType(GuiRequestValueType.Long);
		value.setValue(GuiRequestValueType.Long.convertToString(Long.valueOf(requestOid)));
		instance.getValueList().add(value);
		type.getInstanceList().add(instance);
		gui.getInstanceTypeList().add(type);
		GuiRequestRequestEntity request = new GuiRequestRequestEntity();
		request.setRequestKind(kind.getRequestKind());
		request.setRequestOid(requestOid);
		GuiRequestRequestInstanceLinkEntity link = new GuiRequestRequestInstanceLinkEntity();
		link.setRequestImageType(GuiRequestImageTypeEntity.CurrentImage);
		// The link points at the instance already added to the type, so the type and the
		// sub-request share one instance object.
		link.setRequestInstance(instance);
		request.getRequestInstanceList().add(link);
		gui.getRequestList().add(request);
		// Callers later read gui.getId() and the sub-request's id from the objects built here, so
		// the ids must be filled into them; the call's return value is not used.
		bean().storeGuiRequest(gui);
		return gui;
	}

	@Test
	public void guiRequestsAreStoredAndFoundByRequestAndParty() throws Exception {
		GuiRequestEntity gui = store(63001L, 63002L, RequestKindType.BOOK_REPORT);
		assertTrue(gui.getId() > 0);

		GuiRequestEntity found = bean().findGuiRequestWithRequestId(63002L, true);
		assertEquals(gui.getId(), found.getId());
		assertEquals(63002L, found.getRequestList().get(0).getRequestOid());
		assertEquals(GuiRequestImageTypeEntity.CurrentImage, found.getInstanceTypeList().get(0).getRequestImageType());
		assertEquals(Long.valueOf(63001L), bean().findGuiRequest(gui.getId()).getPartyOid());
		assertEquals(Arrays.asList(63002L), bean().findRequestIdsForPartyOid(63001L));
		// The kind arguments act as an any-of filter: the BOOK_REPORT request matches BOOK_REPORT
		// or SEGMENT_REPORT, while CONTRACT_REPORT alone gives an empty list.
		assertEquals(Arrays.asList(63002L), bean().findRequestIdsForPartyOid(63001L, RequestKindType.BOOK_REPORT, RequestKindType.SEGMENT_REPORT));
		assertTrue(bean().findRequestIdsForPartyOid(63001L, RequestKindType.CONTRACT_REPORT).isEmpty());
		assertTrue(bean().findRequestIdsForTemplateRequestKinds(new RequestKindType[] { RequestKindType.BOOK_REPORT }).contains(63002L));
		// Following request 63002 back leads to party 63001, the party the GUI request was stored
		// for.
		assertEquals(Long.valueOf(63001L), bean().retrieveTargetPartyOidForLinkedRequest(63002L));
		try {
			// With false as the second argument, a request id that has no row raises
			// DataNotFoundException.
			bean().findGuiRequestWithRequestId(63999L, false);
			fail();
		} catch (DataNotFoundException expected) {
		}
	}

	@Test
	public void targetsAreWrittenOnce() throws Exception {
		// An empty GUI request is enough to get an id, and its target party starts out null.
		GuiRequestEntity gui = new GuiRequestEntity();
		bean().storeGuiRequest(gui);
		assertNull(bean().retrieveTargetPartyOidForGuiRequest(gui.getId()));

		// The first set of each target succeeds. Any later set on the same id fails with
		// DataUpdateException even with a new value, and an id with no row fails with
		// DataNotFoundException instead.
		bean().updateTargetPartyOidForGuiRequest(gui.getId(), 63011L);
		bean().updateTargetAgreementNrForGuiRequest(gui.getId(), 63012L);
		assertEquals(Long.valueOf(63011L), bean().retrieveTargetPartyOidForGuiRequest(gui.getId()));
		assertEquals(Long.valueOf(63012L), bean().retrieveTargetAgreementNrForGuiRequest(gui.getId()));
		try {
			bean().updateTargetPartyOidForGuiRequest(gui.getId(), 63013L);
			fail();
		} catch (DataUpdateException expected) {
		}
		try {
			bean().updateTargetAgreementNrForGuiRequest(gui.getId(), 63013L);
			fail();
		} catch (DataUpdateException expected) {
		}
		try {
			bean().updateTargetPartyOidForGuiRequest(63999L, 1L);
			fail();
		} catch (DataNotFoundException expected) {
		}

		// The sub-request is stored with oid 0. Updating it to 63022 succeeds and makes the
		// party's request list return 63022, but a second update is refused.
		GuiRequestEntity withRequest = store(63021L, 0L, RequestKindType.BOOK_REPORT);
		// The oid update is keyed by the sub-request's own id, not by the GUI request id.
		long subRequest = withRequest.getRequestList().get(0).getId();
		bean().updateRequestOidForGuiRequestRequest(subRequest, 63022L);
		assertEquals(Arrays.asList(63022L), bean().findRequestIdsForPartyOid(63021L));
		try {
			bean().updateRequestOidForGuiRequestRequest(subRequest, 63023L);
			fail();
		} catch (DataUpdateException expected) {
		}
	}
}
