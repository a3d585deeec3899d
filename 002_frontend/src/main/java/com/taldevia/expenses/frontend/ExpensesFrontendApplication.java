/*
 * Thin subclass of FrontendApplication whose initialize passes the command-line arguments and the
 * concrete application class straight to the parent's initialize.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationfrontend.wicket.FrontendApplication;

public class ExpensesFrontendApplication extends FrontendApplication
{
  protected static void initialize(String[] args, Class<? extends FrontendApplication> anApplicationClass) throws Exception
  {
    FrontendApplication.initialize(args, anApplicationClass);
  }
}
