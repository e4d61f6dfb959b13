/*
 * Stateless bean that looks up address classification rows by suburb and flattens such a list into
 * one DTO. The finder runs a named query with a named suburb parameter, and its list can be passed
 * straight to the builder. The builder copies fields from the first element only.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.dto.hierarchy.MiHierarchyNodeAddressClassificationDTO;
import za.co.garvevan.persistence.rating.entity.MiHierarchyNodeAddressClassificationEntity;

@Stateless
public class MiHierarchyNodeAddressClassificationEntityManager implements IMiHierarchyNodeAddressClassificationEntityManager, Serializable {

	private Logger logger = Logger.getLogger(MiHierarchyNodeAddressClassificationEntityManager.class);

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;

	@Override
	public List<MiHierarchyNodeAddressClassificationEntity> findByMIHierNodeAddressClassBySuburb(String suburb) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		List<MiHierarchyNodeAddressClassificationEntity> nodeAddressClassifications = null;

		// An unmatched suburb yields an empty list, since JPA's getResultList reports no rows that
		// way.
		try {
			nodeAddressClassifications = jpaEntityManager.createNamedQuery("MiHierarchyNodeAddressClassificationEntity.findBySuburb").setParameter("suburb", suburb)
					.getResultList();
			return nodeAddressClassifications;
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@Override
	public MiHierarchyNodeAddressClassificationDTO buildMiHierarchyNodeAddressClassificationDTO(List<MiHierarchyNodeAddressClassificationEntity> classificationsEntity){
			//mapping address classification 
			MiHierarchyNodeAddressClassificationDTO addressClassificationDTO = new MiHierarchyNodeAddressClassificationDTO();
			// The size check guards get(0) against IndexOutOfBoundsException. With an empty list,
			// the DTO is returned with every field at its default; a null list throws
			// NullPointerException here.
			if(classificationsEntity.size() != 0){
				
				// Only element 0 is read. For three rows matching the same suburb, the DTO
				// reflects the first row in query order and the other two are ignored.
				addressClassificationDTO.setLibertyArea(classificationsEntity.get(0).getLibertyArea());
				addressClassificationDTO.setMainTown(classificationsEntity.get(0).getMainTown());
				addressClassificationDTO.setMetro(classificationsEntity.get(0).getMetro());
				addressClassificationDTO.setOutlying(classificationsEntity.get(0).getOutlying());
				addressClassificationDTO.setProvince(classificationsEntity.get(0).getProvince());
				addressClassificationDTO.setSuburb(classificationsEntity.get(0).getSuburb());
				addressClassificationDTO.setTown(classificationsEntity.get(0).getTown());
				addressClassificationDTO.setProvinceCode(classificationsEntity.get(0).getProvinceCode());
			}
			return addressClassificationDTO;
	}

}
