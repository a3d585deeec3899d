/*
 * Spring Boot entry point with caching enabled: main calls initialize, which first runs the
 * inherited FrontendApplication initialization with this class and then registers two custom form
 * classes under the view names "comptes" and "contributoranalysis" on the stage navigator's view
 * provider.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationuiwicket.stage.WicketStage;
import com.taldevia.expenses.frontend.custom.comptes.ComptesForm;
import com.taldevia.expenses.frontend.custom.personal.ContributorAnalysisForm;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

@EnableCaching
@SpringBootApplication
public class ExpensesFrontendCustomApplication extends ExpensesFrontendApplication
{
  protected static void initialize(String[] args) throws Exception
  {
    // The base initialization runs before the registrations below, and those registrations reach
    // their view provider through WicketStage.getStage().
    ExpensesFrontendApplication.initialize(args, ExpensesFrontendCustomApplication.class);

    //--- Registers the custom views with the stage's view provider.
    //
    WicketStage.getStage().getNavigator().getViewProvider().registerView("comptes", ComptesForm.class);
    WicketStage.getStage().getNavigator().getViewProvider().registerView("contributoranalysis", ContributorAnalysisForm.class);
  }

  public static void main(String[] args) throws Exception
  {
    initialize(args);
  }
}
