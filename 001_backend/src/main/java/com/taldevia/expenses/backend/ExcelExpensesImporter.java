/*
 * Builds an Excel sheet importer with eight named columns, then turns each content line into an
 * ExcelExpense and collects the results in a TreeSet ordered by identifier. The constructor must
 * register every column before importData runs, because importData looks up each cell through
 * getColumn by name. The balance, debit and credit cells are read as formatted text and parsed by
 * DoubleConverter. The date is read as a raw cell date. The identifier has its first eight
 * characters removed. Lines whose shortened identifiers are equal collapse into one entry, and the
 * first line added is kept.
 */
package com.taldevia.expenses.backend;

import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.excel.ExcelColumn;
import com.taldevia.excel.ExcelDataImporter;
import com.taldevia.excel.ExcelLineImport;

import java.util.Date;
import java.util.TreeSet;

import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * Importer whose result type is a sorted set, so callers of processImport get expenses already
 * ordered by trimmed identifier.
 */
public class ExcelExpensesImporter extends ExcelDataImporter<TreeSet<ExcelExpensesImporter.ExcelExpense>> {

    // =================== Constants ====================
    private static final String SOLDEBEFORE = "SoldeBefore";
    private static final String SOLDEAFTER = "SoldeAfter";
    private static final String DATE = "Date";
    /**
     * Every value in this column needs at least eight characters, because importData strips that
     * many from it.
     */
    private static final String IDENTIFIER = "Numéro d'opération";
    private static final String LABEL = "Libellé";
    private static final String DEBIT = "Débit";
    private static final String CREDIT = "Crédit";
    private static final String DETAIL = "Détail";
    
    /**
     * Constructor
     * @param anImportName import name
     * @param aSheet sheet to import
     * @throws Exception
     */
    public ExcelExpensesImporter(final String anImportName, final XSSFSheet aSheet) throws Exception {
        super(anImportName, aSheet, true);
        
        // The balance, debit, credit and detail columns pass true as the first flag, while date,
        // identifier and label pass false.
        addColumn(new ExcelColumn(SOLDEBEFORE, true, false, null));
        addColumn(new ExcelColumn(SOLDEAFTER, true, false, null));
        addColumn(new ExcelColumn(DATE, false, false, null));
        addColumn(new ExcelColumn(IDENTIFIER, false, false, null));
        addColumn(new ExcelColumn(LABEL, false, false, null));
        addColumn(new ExcelColumn(DEBIT, true, false, null));
        addColumn(new ExcelColumn(CREDIT, true, false, null));
        addColumn(new ExcelColumn(DETAIL, true, false, null));
    }

    @Override
    protected TreeSet<ExcelExpense> importData() throws Exception {
        // The TreeSet orders entries with ExcelExpense.compareTo, so add ignores a second line
        // whose trimmed identifier equals one already present.
        final TreeSet<ExcelExpense> anEntities = new TreeSet<ExcelExpense>();
        for (ExcelLineImport aLine : getContent()) {
            final ExcelExpense anEntity = new ExcelExpense();
            // Each numeric field is parsed from the cell's formatted text and not from its numeric
            // value, so the result depends on how DoubleConverter reads that text.
            anEntity.setSoldeBefore(DoubleConverter.getInstance().parseFromString(aLine.getFormatedValue(getColumn(SOLDEBEFORE))));
            anEntity.setSoldeAfter(DoubleConverter.getInstance().parseFromString(aLine.getFormatedValue(getColumn(SOLDEAFTER))));
            // Reads the underlying cell directly with getDateCellValue, so the date column must
            // hold real date cells and not text.
            anEntity.setDate(aLine.getValue(getColumn(DATE)).getDateCellValue());
            anEntity.setIdentifier(aLine.getFormatedValue(getColumn(IDENTIFIER)));
            // Drop the 8-character prefix of the operation number
            anEntity.setIdentifier(anEntity.getIdentifier().substring(8, anEntity.getIdentifier().length()));
            anEntity.setLabel(aLine.getFormatedValue(getColumn(LABEL)));
            // Debit and credit are parsed independently, so both, one or neither may be set. The
            // caller decides which one to use.
            anEntity.setDebit(DoubleConverter.getInstance().parseFromString(aLine.getFormatedValue(getColumn(DEBIT))));
            anEntity.setCredit(DoubleConverter.getInstance().parseFromString(aLine.getFormatedValue(getColumn(CREDIT))));
            anEntity.setDetail(aLine.getFormatedValue(getColumn(DETAIL)));
            anEntities.add(anEntity);
        }
        return (anEntities);
    }

    /**
     * Imported expense line, ordered by identifier
     */
    public static class ExcelExpense implements Comparable<ExcelExpense>{
        /**
         * Every field stays null until importData sets it. A null identifier would make compareTo
         * throw while the entity is added to the set.
         */
        private Double soldeBefore = null;
        private Double soldeAfter = null;
        private Date date = null;
        private String identifier = null;
        private String label = null;
        private Double debit = null;
        private Double credit = null;
        private String detail = null;

        @Override
        public int compareTo(ExcelExpense anExpense) {
            // Compares only by identifier, so within the TreeSet the identifier alone defines both
            // ordering and duplicates. For example, "10" sorts before "9" because the comparison
            // is on strings.
            return (identifier.compareTo(anExpense.getIdentifier()));
        }

        public void setSoldeBefore(Double soldeBefore) {
            this.soldeBefore = soldeBefore;
        }

        public void setSoldeAfter(Double soldeAfter) {
            this.soldeAfter = soldeAfter;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setDebit(Double debit) {
            this.debit = debit;
        }
        public void setCredit(Double credit) {
            this.credit = credit;
        }
        public void setDetail(String detail) {
            this.detail = detail;
        }
        public Double getSoldeBefore() {
            return soldeBefore;
        }
        public Double getSoldeAfter() {
            return soldeAfter;
        }
        public Date getDate() {
            return date;
        }
        public String getIdentifier() {
            return identifier;
        }
        public String getLabel() {
            return label;
        }
        public Double getDebit() {
            return debit;
        }
        public Double getCredit() {
            return credit;
        }
        public String getDetail() {
            return detail;
        }
    }
}
