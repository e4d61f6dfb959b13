/*
 * Lists the columns a request search can sort by, each carrying the column or alias expression
 * used for it. None has no column, so getColumnName returns null for it and callers must check for
 * that before building a sort clause.
 */
package za.co.garvevan.persistence.agreement;

public enum RequestSearchSortColumn
{
   /**
    * Uses the no-argument constructor, which leaves columnName null.
    */
   None,
   RequestDate("requestdate"),
   RequestKind("request.kind"),
   Status("CURRENTSTATUS_ID"),
   AgreementId("TOPAGM_ID"),
   /**
    * Some values are qualified with an alias, such as thirteen.longval, so they only resolve in a
    * query that defines that alias.
    */
   ConsultantCode("thirteen.longval"),
   PolicyNr("POLICYREFERENCE"),
   WorkFlowNr("strprop.stringval");
   
   String columnName;
   
   private RequestSearchSortColumn()
   {
      this.columnName = null;
   }
   
   private RequestSearchSortColumn(String columnName)
   {
      this.columnName = columnName;
   }
   
   public String getColumnName()
   {
      return columnName;
   }
}
