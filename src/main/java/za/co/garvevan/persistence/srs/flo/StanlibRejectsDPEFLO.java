/*
 * Serializable value holder for one commission kind: its integer kind, a count and a BigDecimal
 * total. The fields have no access modifier, so code in the same package can set them without
 * going through the setters.
 */
package za.co.garvevan.persistence.srs.flo;

import java.io.Serializable;
import java.math.BigDecimal;

public class StanlibRejectsDPEFLO implements Serializable{

	Integer commissionkind;
	Integer commkindcount;
	BigDecimal totalcommperkind;
	
	public Integer getCommissionkind() {
		return commissionkind;
	}
	public void setCommissionkind(Integer commissionkind) {
		this.commissionkind = commissionkind;
	}
	public Integer getCommkindcount() {
		return commkindcount;
	}
	public void setCommkindcount(Integer commkindcount) {
		this.commkindcount = commkindcount;
	}
	public BigDecimal getTotalcommperkind() {
		return totalcommperkind;
	}
	public void setTotalcommperkind(BigDecimal totalcommperkind) {
		this.totalcommperkind = totalcommperkind;
	}
}
