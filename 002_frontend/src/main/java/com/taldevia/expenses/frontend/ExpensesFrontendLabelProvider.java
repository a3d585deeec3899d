/*
 * Spring bean named "labelProvider" that adds nothing to WebLabelProvider; its empty constructor
 * just runs the parent's constructor and passes on any exception it throws.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationuiwicket.label.WebLabelProvider;

import org.springframework.stereotype.Component;

@Component("labelProvider")
public class ExpensesFrontendLabelProvider extends WebLabelProvider
{
  public ExpensesFrontendLabelProvider() throws Exception
  {
  }
}
