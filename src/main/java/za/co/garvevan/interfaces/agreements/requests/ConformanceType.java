package za.co.garvevan.interfaces.agreements.requests;

/**
 * How a property value is stored. The description is the stem of the value column
 * ("&lt;description&gt;val") and of the property table (AGREEMENT.&lt;description&gt;property, with its
 * temporal copy temp&lt;description&gt;property). The class name is the scalar result class of a
 * property lookup; the safe class name is the type the request enquiry reads the column as.
 */
public enum ConformanceType {

    STRING("string", "java.lang.String", "java.lang.String", "STRINGPROPERTY"),
    LONG("long", "java.lang.Long", "java.lang.Long", "LONGPROPERTY"),
    INTEGER("integer", "java.lang.Integer", "java.lang.Integer", "INTEGERPROPERTY"),
    BOOLEAN("boolean", "java.lang.Integer", "java.lang.Boolean", "BOOLEANPROPERTY"),
    DATE("date", "java.sql.Date", "java.sql.Date", "DATEPROPERTY"),
    CURRENCYAMOUNT("currencyamount", "java.math.BigDecimal", "java.math.BigDecimal", "CURRENCYAMOUNTPROPERTY");

    private final String description;
    private final String className;
    private final String safeClassName;
    private final String tableName;

    private ConformanceType(String description, String className, String safeClassName, String tableName) {
        this.description = description;
        this.className = className;
        this.safeClassName = safeClassName;
        this.tableName = tableName;
    }

    public String getDescription() {
        return description;
    }

    public String getClassName() {
        return className;
    }

    public String getSafeClassName() {
        return safeClassName;
    }

    public String getTableName() {
        return tableName;
    }
}
