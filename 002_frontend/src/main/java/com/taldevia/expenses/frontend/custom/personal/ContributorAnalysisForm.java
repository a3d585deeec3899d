/*
 * Shows one contributor's analysis. The view loads the contributor by the entity id in its
 * parameters and runs Computer.compute on it. init then draws a contributor table and a table of
 * the contributor's personal expenses, followed by a Total row. The refresh methods use
 * addOrReplace, so they can be called again to redraw either table. Buttons at the top of the form
 * go back or open creation of a new personal expense under this contributor.
 */
package com.taldevia.expenses.frontend.custom.personal;

import com.taldevia.applicationui.annotation.view.AnnotationView;
import com.taldevia.applicationuiwicket.component.event.click.WicketClickProcessor;
import com.taldevia.applicationuiwicket.component.table.EntityWrapperTable;
import com.taldevia.applicationuiwicket.navigation.parameter.WicketViewParameters;
import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.applicationuiwicket.view.WicketView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.expenses.frontend.ExpensesFrontendDataManager;
import com.taldevia.expenses.frontend.custom.comptes.computer.Computer;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.expenses.frontend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.Component;

@AnnotationView(
        identifier = "contributoranalysis"
        )
public class ContributorAnalysisForm extends WicketView {
    private static final long serialVersionUID = 1L;
    
    private final ContributorEntity contributor;

    public ContributorAnalysisForm(WicketViewParameters aViewParameters) throws Exception {
        super(aViewParameters);
        // The loaded contributor is kept for the life of the view and shared by both tables and
        // the Add button.
        this.contributor = ExpensesFrontendDataManager.getInstance().getContributor(aViewParameters.getEntityId(true));

        // The computation runs once, here in the constructor, before init builds the tables; the
        // refresh methods do not repeat it.
        Computer.compute(this.contributor);
    }

    @Override
    public void init() throws Exception {
        this.refreshContributor();
        this.refreshExpenses();
    }

    public void refreshContributor() throws Exception {
        // addOrReplace lets this method be called again to swap in a new table under the same id.
        this.addOrReplace(new EntityWrapperTable("contributor", this.contributor, this, "contributor"));
    }

    public void refreshExpenses() throws Exception {
        List<ContributorPersonalExpenseEntity> anExpenses = new ArrayList<ContributorPersonalExpenseEntity>();
        
        ContributorPersonalExpenseEntity[] aChildExpenses = this.contributor.getChildContributorPersonalExpensesEntities();
        // A null or empty child array leaves the list empty, so the table then holds only the
        // Total row.
        if (!Util.isEmptyOrNull(aChildExpenses)) {
            for (ContributorPersonalExpenseEntity aChildExpense : aChildExpenses) {
                anExpenses.add(aChildExpense);
            }
        }
        // total row, excluding reserve expenses
        ContributorPersonalExpenseEntity aTotalExpense = new ContributorPersonalExpenseEntity();
        aTotalExpense.setName("Total");
        if (!Util.isEmptyOrNull(aChildExpenses)) {
            for (ContributorPersonalExpenseEntity aChildExpense : aChildExpenses) {
                if (!aChildExpense.isReservePrimitive(false)) {
                    // Amounts are summed as BigDecimal, with 0.0 passed when an amount is read,
                    // e.g. 120.50 + 80.00 gives 200.50. The running total is read back from the
                    // Total entity on each step.
                    aTotalExpense.setAmount(aChildExpense.getAmountBigDecimal(0.0).add(aTotalExpense.getAmountBigDecimal(0.0)));
                }
            }
        }
        // The Total row is added last, so it sits below all the expenses.
        anExpenses.add(aTotalExpense);
        
        
        this.addOrReplace(new EntityWrapperTable("expenses", anExpenses, this, "contributorpersonalexpense"));
    }

    @Override
    public void buildInteractionList() {
        this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.BACK, new WicketClickProcessor() {
            private static final long serialVersionUID = 1L;
            @Override
            public void onClick(ArrayList<Component> aRefresh) throws Exception {
                // Back is handled by the view's own back method, which receives the click's
                // refresh list.
                ContributorAnalysisForm.this.back(aRefresh);
            }
        }));

        this.addInteraction(WicketStage.getStage().getComponentProvider().buildInteraction(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.ADD, new WicketClickProcessor() {
            private static final long serialVersionUID = 1L;
            @Override
            public void onClick(ArrayList<Component> aRefresh) throws Exception {
                // Opens creation of a child item in this contributor's
                // childcontributorpersonalexpenses collection, linked by the contributor's id.
                ContributorAnalysisForm.this.getViewNavigator().navigateToCreateChildItem(
                        "contributor", ContributorAnalysisForm.this.contributor.getId(),
                        "childcontributorpersonalexpenses");
            }
        }));
    }

    @Override
    public void onSubmit() throws Exception {
    }
}
