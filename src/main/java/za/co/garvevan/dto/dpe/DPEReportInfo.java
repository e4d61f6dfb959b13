package za.co.garvevan.dto.dpe;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Totals of the DPE or AUM transactions of a batch, in all or per DPE type. Used as a query result
 * class, so the column labels are DPETYPE, NUMBEROFRECORDS and TOTALAMOUNT.
 */
public class DPEReportInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dpeType;
    private long numberOfRecords;
    private BigDecimal totalAmount;

    public String getDpeType() {
        return dpeType;
    }

    public void setDpeType(String dpeType) {
        this.dpeType = dpeType;
    }

    public long getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(long numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
