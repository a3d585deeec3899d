/*
 * Shows a budget-sharing view as four Wicket tables (tax, contributors, contributors after tax,
 * expenses). It builds them from contributors and expense types loaded through
 * ExpensesFrontendDataManager, and can export the same data to an xlsx file. The constructor loads
 * the data, runs Computer on each contributor, builds a sorted expense list plus a total row, and
 * prepares every column list once. init then adds the tables, and each refresh method swaps one
 * table in place. The entityName and fieldName pair acts as an edit-mode switch: edit and display
 * set or clear it and reload the scene, and buildInteractionList picks the buttons to show from
 * it.
 */
package com.taldevia.expenses.frontend.custom.comptes;

import com.taldevia.applicationui.annotation.view.AnnotationView;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.table.DataTable;
import com.taldevia.applicationuiwicket.interaction.WicketInteractionSubmitButton;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.ExpensesFrontendDataManager;
import com.taldevia.expenses.frontend.custom.comptes.computer.Computer;
import com.taldevia.expenses.frontend.custom.comptes.contributor.column.ColumnContributor;
import com.taldevia.expenses.frontend.custom.comptes.contributor.column.ColumnContributorAction;
import com.taldevia.expenses.frontend.custom.comptes.expense.ExpenseData;
import com.taldevia.expenses.frontend.custom.comptes.expense.column.ColumnContributorExpense;
import com.taldevia.expenses.frontend.custom.comptes.expense.column.ColumnExpenseType;
import com.taldevia.expenses.frontend.custom.comptes.expense.column.ColumnExpenseTypeAction;
import com.taldevia.expenses.frontend.custom.comptes.tax.TaxData;
import com.taldevia.expenses.frontend.custom.comptes.tax.column.ColumnContributorTax;
import com.taldevia.expenses.frontend.custom.comptes.tax.column.ColumnTaxData;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.expenses.frontend.domain.ExpenseTypeEntity;
import com.taldevia.util.Util;
import com.taldevia.util.date.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;

@AnnotationView(identifier = "comptes")
public class ComptesForm extends WicketView {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the same list reference that is handed to TaxData, to every ExpenseData, to the two
     * contributor tables and to the exporter, so all of them work on these entities.
     */
    private final List<ContributorEntity> contributors;

    /**
     * Each column list is filled once in the constructor and reused by every refresh, so a column
     * added here shows up on every redraw.
     */
    private final List<IColumn<ContributorEntity, String>> contributorColumns = new ArrayList<>();
    private final List<IColumn<ContributorEntity, String>> contributorAfterTaxColumns = new ArrayList<>();
    private final ArrayList<IColumn<TaxData, String>> taxColumns = new ArrayList<>();
    private final ArrayList<IColumn<ExpenseData, String>> expenseColumns = new ArrayList<>();

    /**
     * One row per expense type, in Comparable order after the constructor sorts it; the total row
     * is never stored in this list.
     */
    private final List<ExpenseData> expenses = new ArrayList<>();

    /**
     * Aggregate row built from the sorted expenses; it is appended only to the list shown on
     * screen, so the export never receives it.
     */
    private final ExpenseData totalExpense;

    private final TaxData taxData;

    /**
     * Names the entity and field being edited; buildInteractionList treats both being non-null as
     * edit mode, and display clears both.
     */
    private String entityName;
    private String fieldName;

    /**
     * The order matters: contributors must exist before TaxData and each ExpenseData are built
     * from them, and the expenses are sorted before the total is built from that list.
     */
    public ComptesForm() throws Exception{
        this.contributors = ExpensesFrontendDataManager.getInstance().getAllContributors();
        this.taxData = new TaxData(this.contributors);

        final List<ExpenseTypeEntity> anExpenseTypes = ExpensesFrontendDataManager.getInstance().getAllExpenseTypes();
        // A null or empty type list leaves expenses empty, and a total row is still created from
        // the empty list.
        if (Util.isEmptyOrNull(anExpenseTypes) == false){
            for (ExpenseTypeEntity anExpenseType : anExpenseTypes){
                final ExpenseData aData = new ExpenseData(this.contributors, anExpenseType);
                this.expenses.add(aData);
            }
        }

        for (final ContributorEntity aContributor : this.contributors){
            Computer.compute(aContributor);
        }

        // Collections.sort needs ExpenseData to be Comparable; sorting here fixes the row order
        // for both the table and the export.
        Collections.sort(this.expenses);
        this.totalExpense = new ExpenseData(this.contributors, this.expenses);

        //--------------------------
        //Table Contributors
        this.contributorColumns.add(new ColumnContributorAction(this, 100, "Action"));
        // Arguments are the property key, a flag, a width of 100 and the header text; the Action
        // column before it takes no property key.
        this.contributorColumns.add(new ColumnContributor(this, "name", false, 100, "Nom"));

        this.contributorColumns.add(new ColumnContributor(this, "annualgrosssalary", true, 100, "Brut Annuel"));
        this.contributorColumns.add(new ColumnContributor(this, "annualnetsalary", true, 100, "Net Annuel"));
        this.contributorColumns.add(new ColumnContributor(this, "mensualgrosssalary", true, 100, "Brut Mensuel"));
        this.contributorColumns.add(new ColumnContributor(this, "mensualnetsalary", true, 100, "Net Mensuel"));
        this.contributorColumns.add(new ColumnContributor(this, "percentagefromtotal", false, 100, "%"));

        //--------------------------
        //Table Contributors after tax
        this.contributorAfterTaxColumns.add(new ColumnContributorAction(this, 100, "Action"));
        this.contributorAfterTaxColumns.add(new ColumnContributor(this, "name", false, 100, "Nom"));

        this.contributorAfterTaxColumns.add(new ColumnContributor(this, "mensualnetsalaryaftertax", true, 100, "Net Apres IR"));
        this.contributorAfterTaxColumns.add(new ColumnContributor(this, "restaftermaison", false, 100, "After Maison"));
        this.contributorAfterTaxColumns.add(new ColumnContributor(this, "restafterpersonal", false, 100, "After personal"));
        this.contributorAfterTaxColumns.add(new ColumnContributor(this, "percentagefromtotal", false, 100, "%"));

        //--------------------------
        //Table Expenses
        this.expenseColumns.add(new ColumnExpenseTypeAction(this, 100, "Action"));
        this.expenseColumns.add(new ColumnExpenseType(this, "foreigncategory", false, 100, "Categorie"));
        this.expenseColumns.add(new ColumnExpenseType(this, "name", false, 100, "Depense"));
        this.expenseColumns.add(new ColumnExpenseType(this, "active", true, 100, "Active?"));
        this.expenseColumns.add(new ColumnExpenseType(this, "nominal", true, 100, "Unit\u00e9"));
        this.expenseColumns.add(new ColumnExpenseType(this, "number", true, 100, "Nb"));
        this.expenseColumns.add(new ColumnExpenseType(this, "annualamount", true, 100, "Annuel"));
        this.expenseColumns.add(new ColumnExpenseType(this, "mensualamount", true, 100, "Mensuel"));
        // Adds one "Theorical" column per contributor, so with 3 contributors the expense table
        // has 8 fixed columns plus 3, giving 11.
        if (Util.isEmptyOrNull(this.contributors) == false){
            for (ContributorEntity aContributor : this.contributors){
                this.expenseColumns.add(new ColumnContributorExpense(this, aContributor, "amount", false, 100, "Theorical"));
            }
        }

        //--------------------------
        //Table Tax
        this.taxColumns.add(new ColumnTaxData(TaxData.NETTAXABLE, 100, "Imposable"));
        this.taxColumns.add(new ColumnTaxData(TaxData.ANNUALTAX, 100, "IR"));
        this.taxColumns.add(new ColumnTaxData(TaxData.MONTHLYTAX, 100, "IR/mois"));
        this.taxColumns.add(new ColumnTaxData(TaxData.PERCENTAGE, 100, "%"));
        if (Util.isEmptyOrNull(this.contributors) == false) {
            for (ContributorEntity aContributor : this.contributors) {
                this.taxColumns.add(new ColumnContributorTax(aContributor, TaxData.CONTRIBUTOR_TAX, 100, "IR"));
            }
        }
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Both names are compared case-insensitively, so entity "ExpenseType" with field "NAME"
     * matches a call with "expensetype" and "name". anEntityName must not be null. When entityName
     * is null, the first test is false and short-circuits before fieldName is dereferenced.
     */
    public boolean isEditingField(final String anEntityName, final String aFieldName){
        return anEntityName.equalsIgnoreCase(this.entityName) && this.fieldName.equalsIgnoreCase(aFieldName);
    }

    /**
     * Adds the four tables in a fixed order: tax, contributors, contributors after tax, expenses.
     */
    public void init() throws Exception{
        this.refreshTax();
        this.refreshContributors();
        this.refreshContributorsAfterTax();
        this.refreshExpenses();
    }

    /**
     * aRefresh is ignored; the state change takes effect through the scene reload instead of
     * refreshing individual components.
     */
    public void edit(final ArrayList<Component> aRefresh, final String anEntityName, final String aFieldName) throws Exception{
        this.setEntityName(anEntityName);
        this.setFieldName(aFieldName);
        this.getProcessor().getScene().reload();
    }

    /**
     * Clearing both names returns the view to read mode, so the next buildInteractionList offers
     * back, add and export instead of cancel and validate.
     */
    public void display(final ArrayList<Component> aRefresh) throws Exception{
        this.setEntityName(null);
        this.setFieldName(null);
        this.getProcessor().getScene().reload();
    }

    /**
     * addOrReplace under the fixed id "tax" swaps out any earlier table, so calling this again
     * never duplicates the component.
     */
    public void refreshTax() throws Exception{
        this.addOrReplace(new DataTable("tax", this.taxData, this.taxColumns));
    }

    public void refreshContributors() throws Exception{
        this.addOrReplace(new DataTable("contributors", this.contributors, this.contributorColumns));
    }

    public void refreshContributorsAfterTax() throws Exception{
        this.addOrReplace(new DataTable("contributorsAfterTax", this.contributors, this.contributorAfterTaxColumns));
    }

    /**
     * Copying first keeps the total row out of this.expenses; appending to the field directly
     * would add one more total row on every refresh.
     */
    public void refreshExpenses() throws Exception{
        final List<ExpenseData> anExpenses = new ArrayList<>(this.expenses);
        anExpenses.add(this.totalExpense);

        // The total is always the last row because it is appended after the sorted expenses.
        this.addOrReplace(new DataTable("expenses", anExpenses, this.expenseColumns));
    }

    /**
     * Writes to a new temp file flagged for deletion when the JVM exits; callers get a path that
     * is valid only for the life of the process.
     */
    public File exportXls() throws Exception{
        final File aTempFile = File.createTempFile("export", ".xlsx");
        aTempFile.deleteOnExit();

        // Receives the expense rows without the total, plus the same tax data and contributors
        // shown on screen.
        final ComptesExporter anExporter = new ComptesExporter(aTempFile.getPath(), this.taxData, this.contributors, this.expenses);
        anExporter.export();

        return aTempFile;
    }

    /**
     * Does nothing unless the application form reports validation mode.
     */
    public final void onSubmit() throws Exception {
        if(this.getApplicationForm().isValidationMode()){
            this.submitForValidate();
        }
    }

    /**
     * Recomputes every contributor and then the total row, so figures derived from edited values
     * are current before the tables are drawn again.
     */
    protected void submitForValidate() throws Exception{
        for (final ContributorEntity aContributor : this.contributors){
            Computer.compute(aContributor);
        }
        this.totalExpense.computeForTotal();
    }

    /**
     * In edit mode both cancel and validate appear at the top and again at the bottom, and every
     * one of them calls display. Otherwise the top bar offers back, add and export.
     */
    public void buildInteractionList(){
        if (this.entityName != null && this.fieldName != null) {
            this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(
                    InteractionComponentType.BUTTON,
                    InteractionPosition.FORM_TOP,
                    ButtonKey.CANCEL,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                        public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                            ComptesForm.this.display(aRefresh);
                        }
                    }
            ));

            // Unlike cancel, this button is tied to this form and so goes through its submit path;
            // its click handler then leaves edit mode the same way.
            this.addInteraction(new WicketInteractionSubmitButton(
                    this,
                    ButtonKey.VALIDATE,
                    InteractionPosition.FORM_TOP,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                        public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                            ComptesForm.this.display(aRefresh);
                        }
                    }
            ));

            this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(
                    InteractionComponentType.BUTTON,
                    InteractionPosition.FORM_BOTTOM,
                    ButtonKey.CANCEL,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                        public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                            ComptesForm.this.display(aRefresh);
                        }
                    }
            ));
            this.addInteraction(new WicketInteractionSubmitButton(
                    this,
                    ButtonKey.VALIDATE,
                    InteractionPosition.FORM_BOTTOM,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                    public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                        ComptesForm.this.display(aRefresh);
                    }
                })
            );
        } else {
            this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(
                    InteractionComponentType.BUTTON,
                    InteractionPosition.FORM_TOP,
                    ButtonKey.BACK,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                        public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                            ComptesForm.this.back(aRefresh);
                        }
                    }
            ));
            this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(
                    InteractionComponentType.BUTTON,
                    InteractionPosition.FORM_TOP,
                    ButtonKey.ADD,
                    new WicketClickProcessor() {
                        private static final long serialVersionUID = 1L;
                        public void onClick(final ArrayList<Component> aRefresh) throws Exception {
                            // Opens the create screen for the "expensetype" entity and leaves this
                            // view's data untouched.
                            ComptesForm.this.getViewNavigator().navigateToCreate("expensetype");
                        }
                    }
            ));
            // The download takes its file from one model and its suggested name from another.
            this.addInteraction(WicketStage.getStage().getComponentProvider().buildDownloadInteraction(
                    InteractionPosition.FORM_TOP,
                    ButtonKey.EXPORT,
                    "Export xlsx",
                    new ObjectModel<File>() {
                        private static final long serialVersionUID = 1L;

                        // Empty because the download only reads the file model.
                        @Override
                        public void setObject(final File aValue) throws Exception{

                        }
                        // Runs a fresh export each time the file is requested, so the download
                        // reflects the current data.
                        @Override
                        public File getObject() throws Exception{
                            return ComptesForm.this.exportXls();
                        }
                    },
                    new ObjectModel<String>(){
                        private static final long serialVersionUID = 1L;
                        @Override
                        public void setObject(final String aValue) throws Exception{

                        }
                        @Override
                        public String getObject() throws Exception{
                            // The name follows the pattern "ComptesGenerated_" then date, time and
                            // milliseconds, then ".xlsx". The pattern puts a space and colons in
                            // the name.
                            return "ComptesGenerated_"+ DateUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss.SSS")+".xlsx";
                        }
                    }
            ));
        }
    }
}
