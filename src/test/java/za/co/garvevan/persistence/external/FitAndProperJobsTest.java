/*
 * Tests the fit-and-proper service controller as it fetches a person's qualifications over REST,
 * totals CPD hours per FAIS main category, builds CPD cycles, and derives and stores the RE1
 * deadline. services() starts a local qualifications HTTP server fed from a JSON file and a
 * GreenMail SMTP server. It points the controller at both through system properties and writes the
 * settings rows the calculations read. SellingStatusJobsTest calls services() as well and depends
 * on the type and licence rows it inserts. Each test looks the controller up through
 * ServiceLocator and checks its results against rows written with TestRows.
 */
package za.co.garvevan.persistence.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.common.ValuesDTO;
import za.co.garvevan.dto.rating.CPDCycle;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.WebServiceException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.persistence.rating.IFitAndProperMIDataEntityManager;
import za.co.garvevan.persistence.rating.RatingFitAndProperProperties;
import za.co.garvevan.srs.integration.api.moodle.qualification.Category;
import za.co.garvevan.srs.integration.api.moodle.qualification.Cpd;
import za.co.garvevan.srs.integration.api.moodle.qualification.GetQualifications;
import za.co.garvevan.srs.integration.api.moodle.qualification.SubCategory;
import za.co.garvevan.stubs.qualifications.QualificationsServer;
import za.co.garvevan.xml.fais.LibertySellingStatusResponse;

/**
 * The qualifications fetch, the CPD totals and the derived fit-and-proper dates, against the
 * qualifications stand-in (port 18089) and GreenMail (port 13025), which system properties that
 * override the settings point at.
 */
public class FitAndProperJobsTest {

	private static QualificationsServer qualifications;

	/**
	 * Package-visible so SellingStatusJobsTest can count received messages; once it is non-null,
	 * services() treats the servers as already started.
	 */
	static GreenMail mail;

	/**
	 * Parses the expected dates at local midnight, and the dates returned by the controller must
	 * equal these exactly.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

	/** Starts the two services once for all the area's test classes; they stop with the JVM. */
	@BeforeClass
	public static synchronized void services() throws Exception {
		// A second caller, such as SellingStatusJobsTest's setup, returns here, so the ports are
		// not bound twice; because the method is synchronized, two classes starting at once cannot
		// both pass this check.
		if (mail != null) {
			return;
		}
		// The properties are set before anything is started or looked up, so the controller
		// resolves the qualifications URL and the mail port to these local servers; {id} takes the
		// id passed to getMoodleWebServiceData.
		System.setProperty("rest.Qualifications.url", "http://localhost:18089/qualifications/{id}");
		System.setProperty("mail.smtp.port", "13025");
		qualifications = new QualificationsServer(18089, new File("src/test/resources/qualifications-test.json"));
		qualifications.start();
		mail = new GreenMail(new ServerSetup(13025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		// Deleting the same keys first lets the insert succeed even when rows from an earlier run
		// remain. These values drive the expectations below: a three-year CPD window, one RE1
		// waiting year, RE1_Due_Date as the fixed deadline, RE1 as the RE1 exam code and SP as the
		// post-grouping qualification group.
		TestRows.sql("DELETE FROM SRS.FIT_PROPER_PROPERTIES WHERE PROPERTY_KEY IN ('CPD_Window_Years', 'CPD_Hours_Required', 'Adviser_Grouping_Date', "
				+ "'RE1_Waiting_Period_Years', 'RE2_Waiting_Period_Years', 'RE1_Due_Date', 'RE2_Due_Date', 'RE1_Exam_Code', 'RE2_Exam_Code', "
				+ "'Qualifications_Generic', 'Qualifications_post_31122009', 'Qualifications_pre_31122009')",
				"INSERT INTO SRS.FIT_PROPER_PROPERTIES VALUES ('CPD_Window_Years', '3'), ('CPD_Hours_Required', '10'), ('Adviser_Grouping_Date', '2010-01-01'), "
				+ "('RE1_Waiting_Period_Years', '1'), ('RE2_Waiting_Period_Years', '2'), ('RE1_Due_Date', '2012-06-30'), ('RE2_Due_Date', '2013-06-30'), "
				+ "('RE1_Exam_Code', 'RE1'), ('RE2_Exam_Code', 'RE5'), ('Qualifications_Generic', 'G'), ('Qualifications_post_31122009', 'SP'), "
				+ "('Qualifications_pre_31122009', 'S')");
		// Clears the settings the singleton has cached, so later calculations read the rows just
		// written.
		RatingFitAndProperProperties.getInstance().resetCache();
		// FAIS category 1.20 and a supervision type; Liberty (party role 1) is licensed for 1.20
		TestRows.sql("INSERT INTO SRS.TYPE VALUES (80401, '1.20'), (80402, 'Supervised')",
				"INSERT INTO PARTY.PARTYREGISTRATION (OID, ROLEPLAYERANCHOR, TYPE, STATUSCODE) VALUES (80206, 1, 1031, 7)",
				"INSERT INTO PARTY.FAISLICENCECATEGORY (OID, PARTYREGISTRATIONANCHOR, CATEGORYTYPEID) VALUES (80303, 80206, 80401)");
	}

	/**
	 * Looks the controller up on every call instead of holding it; the method is package-visible
	 * so SellingStatusJobsTest can use it.
	 */
	static IFitAndProperDetailsServiceController fitAndProper() throws Exception {
		return (IFitAndProperDetailsServiceController) ServiceLocator.lookupService(IFitAndProperDetailsServiceController.class);
	}

	@Test
	public void qualificationsComeFromTheServiceAndAnUnknownUserIsNotFound() throws Exception {
		// 80001 is a record in qualifications-test.json, and its first RE1 exam date is reused as
		// the CPD start in the last test.
		GetQualifications found = fitAndProper().getMoodleWebServiceData(80001);
		assertEquals("RE1", found.getRegulatoryExams().get(0).getExamCode());
		assertEquals(DAY.parse("2019-06-14"), found.getRegulatoryExams().get(0).getExamDate());
		assertEquals(5, found.getCpds().get(0).getCpdNumberOfHours());
		assertEquals("SP", found.getQualifications().get(0).getCategories().get(0).getSubCategory().get(0).getName());
		// An id the server has no record for must come back as DataNotFoundException carrying that
		// id, not as a web-service error.
		try {
			fitAndProper().getMoodleWebServiceData(80099);
			fail();
		} catch (DataNotFoundException e) {
			assertTrue(e.getMessage().contains("80099"));
		}
	}

	@Test(expected = WebServiceException.class)
	public void aServiceThatDoesNotAnswerIsAWebServiceError() throws Exception {
		// Nothing listens on 18090, so the connection fails and the controller must throw
		// WebServiceException.
		System.setProperty("rest.Qualifications.url", "http://localhost:18090/qualifications/{id}");
		try {
			fitAndProper().getMoodleWebServiceData(80001);
		} finally {
			// Restored in finally, before JUnit checks the expected exception, so later tests in
			// the same JVM still reach the server.
			System.setProperty("rest.Qualifications.url", "http://localhost:18089/qualifications/{id}");
		}
	}

	@Test
	public void cpdHoursAddUpPerMainCategoryWithinTheCycle() throws Exception {
		// Worked totals for the window: category 1 gets 5 (1.20 on the start day) + 4 (1.3) + 7
		// (1.20 on the end day) = 16. So both ends of the window count, and sub-categories are
		// grouped by the part before the dot. 2.1 gives 2=3, and the entry with no category is
		// reported under No FAIS Category.
		List<Cpd> cpds = Arrays.asList(cpd("2020-01-01", 5, "1.20"), cpd("2020-06-01", 3, "2.1"), cpd("2020-07-01", 4, "1.3"),
				cpd("2020-08-01", 2, null), cpd("2021-01-01", 7, "1.20"));
		List<ValuesDTO> totals = fitAndProper().getCPDTotalsPerCategoryForCPDCycle(cpds, DAY.parse("2020-01-01"), DAY.parse("2021-01-01"));
		assertEquals("[1=16, 2=3, No FAIS Category=2]", sorted(totals));
		// A window with no entries gives an empty list rather than zero totals.
		assertTrue(fitAndProper().getCPDTotalsPerCategoryForCPDCycle(cpds, DAY.parse("2022-01-01"), DAY.parse("2023-01-01")).isEmpty());
	}

	@Test
	public void cpdCyclesRunFromTheStoredStartToTheCycleOfToday() throws Exception {
		// A first-cycle start stored on the MI data row is used as it stands, with no
		// qualifications passed.
		TestRows.sql("INSERT INTO SRS.FIT_PROPER_MI_DATA (PARTY_OID, CPD_CYCLE1_START_DATE) VALUES (80002, '2015-02-01 00:00:00')");
		TreeSet<CPDCycle> cycles = fitAndProper().calculateAllCPDCycleDatesTillCurrent(80002, null);
		// Each cycle ends CPD_Window_Years (3) after its start, and the next cycle starts the day
		// after that end, so each new cycle begins one day later in the year.
		assertEquals(DAY.parse("2015-02-01"), cycles.first().getCycleStartDate());
		assertEquals(DAY.parse("2018-02-01"), cycles.first().getCycleEndDate());
		assertEquals(DAY.parse("2018-02-02"), cycles.higher(cycles.first()).getCycleStartDate());
		assertEquals(DAY.parse("2021-02-02"), cycles.higher(cycles.first()).getCycleEndDate());
		Date today = new Date();
		// Only the last cycle is checked against today, so the test holds whatever the current
		// date is.
		assertTrue(cycles.last().getCycleStartDate().before(today) && cycles.last().getCycleEndDate().after(today));
		// Party 80098 has neither a stored start nor qualifications, so no cycles are built.
		assertTrue(fitAndProper().calculateAllCPDCycleDatesTillCurrent(80098, null).isEmpty());
	}

	@Test
	public void re1DeadlineIsTheYearEndAfterTheWaitingPeriodOrTheFixedDateAndIsStored() throws Exception {
		// The deadline is computed from these type 1501 date rows.
		TestRows.sql("INSERT INTO PARTY.PARTYDATEPROPERTY (ROLEPLAYERANCHOR, TYPE, DATEVALUE) VALUES (80003, 1501, '2018-03-10'), (80004, 1501, '2009-05-01')");
		// Worked: a start in 2018 plus RE1_Waiting_Period_Years 1 gives 2019, and the deadline is
		// the last day of that year.
		assertEquals(DAY.parse("2019-12-31"), fitAndProper().calculateRE1Deadline(80003));
		// This start falls before Adviser_Grouping_Date and yields the RE1_Due_Date setting rather
		// than a computed year end.
		assertEquals(DAY.parse("2012-06-30"), fitAndProper().calculateRE1Deadline(80004));
		// With no start-date row there is no deadline.
		assertNull(fitAndProper().calculateRE1Deadline(80097));
		// Calculating the deadline also saves it on the party's MI data row, which is read back
		// here.
		IFitAndProperMIDataEntityManager miData = (IFitAndProperMIDataEntityManager) ServiceLocator.lookupService(IFitAndProperMIDataEntityManager.class);
		assertEquals(DAY.parse("2019-12-31"), miData.getFitAndProperMIDataForPartyOid(80003L).getRe1DueDate());
	}

	@Test
	public void withoutAStoredStartTheFirstCpdCycleStartsAtTheRe1PassWhenOnlyRe1IsRequired() throws Exception {
		// qualification group SP of category 1.20 and an industry start after the grouping date: RE1 only
		TestRows.sql("INSERT INTO PARTY.PARTYDATEPROPERTY (ROLEPLAYERANCHOR, TYPE, DATEVALUE) VALUES (80005, 1501, '2015-01-01')");
		// The qualifications of record 80001 are used for party 80005, so its RE1 pass date
		// becomes the start.
		GetQualifications qualifications = fitAndProper().getMoodleWebServiceData(80001);
		TreeSet<CPDCycle> cycles = fitAndProper().calculateAllCPDCycleDatesTillCurrent(80005, qualifications);
		// With no stored start, the first cycle starts on the RE1 exam date from the
		// qualifications and runs for the three-year window.
		assertEquals(DAY.parse("2019-06-14"), cycles.first().getCycleStartDate());
		assertEquals(DAY.parse("2022-06-14"), cycles.first().getCycleEndDate());
		IFitAndProperMIDataEntityManager miData = (IFitAndProperMIDataEntityManager) ServiceLocator.lookupService(IFitAndProperMIDataEntityManager.class);
		// The derived start is saved on the MI data row as the first-cycle start.
		assertEquals(DAY.parse("2019-06-14"), miData.getFitAndProperMIDataForPartyOid(80005L).getCpdCycle1StartDate());
		// A later Liberty category that the qualifications do not cover keeps the group found for 1.20.
		TestRows.sql("INSERT INTO SRS.TYPE VALUES (80403, '1.99')", "INSERT INTO PARTY.FAISLICENCECATEGORY (OID, PARTYREGISTRATIONANCHOR, CATEGORYTYPEID) VALUES (80304, 80206, 80403)",
				"INSERT INTO PARTY.PARTYDATEPROPERTY (ROLEPLAYERANCHOR, TYPE, DATEVALUE) VALUES (80006, 1501, '2015-01-01')");
		// Party 80006 has no MI data yet, so the start is derived again, now with the extra 1.99
		// category in place.
		try {
			assertEquals(DAY.parse("2019-06-14"), fitAndProper().calculateAllCPDCycleDatesTillCurrent(80006, qualifications).first().getCycleStartDate());
		} finally {
			// Removing the category leaves party role 1 licensed for 1.20 alone for the other
			// tests.
			TestRows.sql("DELETE FROM PARTY.FAISLICENCECATEGORY WHERE OID = 80304");
		}
	}

	/**
	 * Builds one CPD entry with a single category holding one sub-category; a null code leaves the
	 * categories unset, and the totals then report the entry under No FAIS Category.
	 */
	private static Cpd cpd(String date, long hours, String subCategoryCode) throws Exception {
		Cpd cpd = new Cpd();
		cpd.setCpdDate(DAY.parse(date));
		cpd.setCpdNumberOfHours(hours);
		if (subCategoryCode != null) {
			SubCategory subCategory = new SubCategory();
			subCategory.setCode(subCategoryCode);
			Category category = new Category();
			category.setSubCategory(Arrays.asList(subCategory));
			cpd.setCategories(Arrays.asList(category));
		}
		return cpd;
	}

	/**
	 * Renders each total as id=text and sorts the strings, so the assertion does not depend on the
	 * order the controller returns.
	 */
	private static String sorted(List<ValuesDTO> values) {
		List<String> texts = new ArrayList<String>();
		for (ValuesDTO value : values) {
			texts.add(value.getId() + "=" + value.getText());
		}
		java.util.Collections.sort(texts);
		return texts.toString();
	}
}
