/*
 * Stateless bean that runs native SQL against the agreement persistence unit to read contract
 * enquiry rows and DPE or AUM batch report figures. Every query method fetches its base SQL by
 * name from QueryHelper, binds positional parameters and lets OpenJPA turn each row into a result
 * class such as ContractEnquiryFLO or DPEReportInfo. searchByContractNo is the only method that
 * builds its SQL piece by piece. It appends optional filters with their placeholders, then binds
 * the values in the same order through a running index, using toLongList and appendPlaceholders
 * for the list filters. The two single-result report methods return null when no row matches.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.constants.ISRSConstants;
import za.co.garvevan.dto.contracting.ContractEnquiryDTO;
import za.co.garvevan.dto.dpe.DPEReportInfo;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class ContractEnquiryEntityManager implements IContractEnquiryEntityManager, Serializable, ISRSConstants {

    private static final long serialVersionUID = 1L;
    
    @PersistenceContext(unitName = "SRSAgreementUnit", name = "SRSAgreementUnit")
    EntityManager entityManager;
    
    @PersistenceContext(unitName = "SRSPartyUnit", name = "SRSPartyUnit")
    EntityManager entityManagerSrsParty;
    
    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager srsEntityManager;

    private Logger logger = Logger.getLogger(getClass());

    /**
     * Returns the matching rows for one contract number, or an empty immutable list when the DTO
     * is null. The contract-number condition is appended straight after the stored SQL, so that
     * SQL must end where a predicate can follow.
     */
    @SuppressWarnings("unchecked")
    public List<IContractEnquiryFLO> searchByContractNo(ContractEnquiryDTO contractEnquiryDTO, boolean isLibertyActive)
    {
        if(contractEnquiryDTO == null)
        {
            return Collections.EMPTY_LIST;
        }

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        StringBuilder builder = new StringBuilder();
        builder.append(QueryHelper.getPersistentLayerQuery("Agreement", "CONTRACT_NO_ENQUIRY_LIBERTY_ACTIVE").getQuery()
                .trim());
        
        // The contract number is bound as parameter 1
        if(isLibertyActive)
        {
            // In Liberty-active mode only the first eight characters of the stored policy
            // reference are compared, so contract number 12345678 matches policy reference
            // 12345678AB. Otherwise the match is exact.
            builder.append(" substr(aph.policyreference,1,8) = ?");
        }
        else
        {
            builder.append(" aph.policyreference = ?");
        }
        boolean commKindFlag = false;
        // The single commission-kind filter is added only for a non-null, non-empty value, and it
        // always takes parameter 2, right after the contract number.
        if(contractEnquiryDTO.getCommKind() != null && !"".equals(contractEnquiryDTO.getCommKind())){
        	commKindFlag = true;
			builder.append(" AND CO.KIND = ?");
        }
		
        // List values start after the fixed parameters: at 3 when the kind filter took slot 2,
        // otherwise at 2. Example: kind set, kinds "5,7" and agreement number "100" bind
        // contract=1, kind=2, 5=3, 7=4, 100=5. The binding loops below must keep the same order as
        // these appends.
        int paramIndex = commKindFlag ? 3 : 2;
        List<Long> commKinds = null;
        List<Long> agmtNumbers = null;
        if (contractEnquiryDTO.getCommKindsSet() != null && !"".equals(contractEnquiryDTO.getCommKindsSet()))
		{
			// A value that parses to no numbers, such as " , ", leaves the list empty, and the IN
			// clause is then skipped rather than written as an empty IN ().
			commKinds = toLongList(String.valueOf(contractEnquiryDTO.getCommKindsSet()));
			if (!commKinds.isEmpty())
			{
				builder.append(" ");
				builder.append("AND aph.commissionkind in (");
				appendPlaceholders(builder, commKinds.size());
				builder.append(")");
			}
		}
		if (contractEnquiryDTO.getAgmtNumber() != null && !"".equals(contractEnquiryDTO.getAgmtNumber()))
		{
			agmtNumbers = toLongList(String.valueOf(contractEnquiryDTO.getAgmtNumber()));
			if (!agmtNumbers.isEmpty())
			{
				builder.append("AND CAST(CO.COMPOSITE_ID AS BIGINT) in (");
				appendPlaceholders(builder, agmtNumbers.size());
				builder.append(")");
			}
		}
        
        // WITH UR is DB2's uncommitted-read clause, so the query may see rows from transactions
        // that are not yet committed.
        builder.append(" WITH UR");
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
        jpaQuery.setParameter(1, contractEnquiryDTO.getContractNo());
        if (commKindFlag)
        {
            jpaQuery.setParameter(2, contractEnquiryDTO.getCommKind());
        }
        if (commKinds != null)
        {
            for (Long value : commKinds)
            {
                jpaQuery.setParameter(paramIndex++, value);
            }
        }
        if (agmtNumbers != null)
        {
            for (Long value : agmtNumbers)
            {
                jpaQuery.setParameter(paramIndex++, value);
            }
        }
		
        // OpenJPA builds one ContractEnquiryFLO per row from the result columns, so the column
        // names in the stored SQL must line up with that class.
        jpaQuery.setResultClass(ContractEnquiryFLO.class);

        return (List<IContractEnquiryFLO>) jpaQuery.getResultList();

    }

    /**
     * Splits on commas, trims each token and skips blanks: " 4, ,9" gives [4, 9], and an empty
     * string gives an empty list. A non-numeric token throws NumberFormatException out of the
     * search.
     */
    private static List<Long> toLongList(String values)
    {
        List<Long> result = new ArrayList<Long>();
        for (String token : values.split(","))
        {
            String trimmed = token.trim();
            if (trimmed.length() > 0)
            {
                result.add(Long.valueOf(trimmed));
            }
        }
        return result;
    }

    /**
     * Writes count comma-separated question marks, so 3 gives ?,?,? and 0 writes nothing.
     */
    private static void appendPlaceholders(StringBuilder builder, int count)
    {
        for (int i = 0; i < count; i++)
        {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
    
    /**
     * Binds the header to parameter 1 and the requested date to parameter 2. Positions come from
     * the index, not from the order of the setParameter calls.
     */
    @SuppressWarnings("unchecked")
    public List<StanlibDPEReplyQueryFLO> findNumberOfStanlibDPESProcessedByHeader(Date requestedDate, String header)
    {       
    	OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        StringBuilder builder = new StringBuilder();
        builder.append(QueryHelper.getPersistentLayerQuery("Agreement", "STANLIBDPESBYHEADER").getQuery().trim());
        
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
		jpaQuery.setParameter(2, requestedDate);
		jpaQuery.setParameter(1, header);

        jpaQuery.setResultClass(StanlibDPEReplyQueryFLO.class);
        return (List<StanlibDPEReplyQueryFLO>) jpaQuery.getResultList();
    }

    /**
     * Binds the batch id, the start date and the time of the call as parameters 1 to 3. No row
     * yields null; more than one row makes getSingleResult throw NonUniqueResultException.
     */
    public DPEReportInfo getSuccessfulDPEReportByBatchId(long batchId,Date startDate)
    {
    	DPEReportInfo dpeReportInfo = null;
        
        try
        {
        	OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

	        StringBuilder builder = new StringBuilder();
	        builder.append(QueryHelper.getPersistentLayerQuery("Agreement", "GET_SUCCESSFUL_DPE_BY_BATCHID").getQuery().trim());
	        
	        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
	        
	        jpaQuery.setParameter(1,batchId);
	        jpaQuery.setParameter(2,startDate);
	        jpaQuery.setParameter(3,new Date());
	        jpaQuery.setResultClass(DPEReportInfo.class);
	        
        	dpeReportInfo = (DPEReportInfo)jpaQuery.getSingleResult();
        }
        catch(NoResultException e)
        {
        }
        
        return dpeReportInfo;
    }
    
    /**
     * Same steps as getSuccessfulDPEReportByBatchId but with the AUM query, so callers must also
     * handle a null result here.
     */
    public DPEReportInfo getSuccessfulAUMTransactionsByBatchId(long batchId,Date startDate)
    {
        
    	DPEReportInfo dpeReportInfo = null;
        
        try
        {
        	OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

	        StringBuilder builder = new StringBuilder();
	        builder.append(QueryHelper.getPersistentLayerQuery("Agreement", "GET_SUCCESSFUL_AUM_BY_BATCHID").getQuery().trim());
	        
	        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
	        jpaQuery.setParameter(1,batchId);
	        jpaQuery.setParameter(2,startDate);
	        jpaQuery.setParameter(3,new Date());
	        
	        jpaQuery.setResultClass(DPEReportInfo.class);
	        
	        dpeReportInfo = (DPEReportInfo)jpaQuery.getSingleResult();
        }
        catch(NoResultException e)
        {
        }
        
        return dpeReportInfo;
    }
    
    

    /**
     * Binds the same three parameters as the single-result methods but returns every row; an empty
     * list means no match, so no NoResultException handling is needed.
     */
    @SuppressWarnings("unchecked")
    public List<DPEReportInfo> findSuccessfulDPEReportPerTypeByBatchId(long batchId,Date startDate)
    {

    	OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

        StringBuilder builder = new StringBuilder();
        builder.append(QueryHelper.getPersistentLayerQuery("Agreement", "FIND_SUCCESSFUL_DPE_PERTYPE_BY_BATCHID").getQuery().trim());

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(builder.toString());
        jpaQuery.setParameter(1,batchId);
        jpaQuery.setParameter(2,startDate);
        jpaQuery.setParameter(3,new Date());

        jpaQuery.setResultClass(DPEReportInfo.class);

        return (List<DPEReportInfo>) jpaQuery.getResultList();
    }

    
}
