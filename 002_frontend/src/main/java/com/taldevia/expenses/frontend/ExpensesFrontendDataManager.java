/*
 * Lazily created singleton that gives typed access to the session's generic data manager. Each
 * method fetches WicketSession.getSession().getDataManager() afresh and calls create, get,
 * getUnique, getAll or a facade variant with a lowercase entity-type key such as "expense". It
 * then wraps the returned FrontendEntity in the matching typed entity class, or builds a typed
 * list through that class's static buildList. Apart from the static instance it keeps no state, so
 * every call works against whatever session WicketSession.getSession() returns at that moment.
 */
package com.taldevia.expenses.frontend;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.expenses.frontend.domain.ContributorEntity;
import com.taldevia.expenses.frontend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.frontend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.expenses.frontend.domain.DataEventEntity;
import com.taldevia.expenses.frontend.domain.ExpenseCategoryEntity;
import com.taldevia.expenses.frontend.domain.ExpenseEntity;
import com.taldevia.expenses.frontend.domain.ExpenseTypeCategoryEntity;
import com.taldevia.expenses.frontend.domain.ExpenseTypeEntity;
import com.taldevia.expenses.frontend.domain.LanguageEntity;
import com.taldevia.expenses.frontend.domain.SampleEntity;
import com.taldevia.expenses.frontend.domain.UserConnectionEntity;
import com.taldevia.expenses.frontend.domain.UserEntity;
import com.taldevia.expenses.frontend.domain.UserRoleEntity;

import java.util.List;

public class ExpensesFrontendDataManager
{
  /**
   * Private, so getInstance is the only way to obtain an instance.
   */
  private ExpensesFrontendDataManager()
  {
  }

  /**
   * Returns the shared instance, creating it on the first call while the static field is still
   * null and handing back that same object on every later call.
   */
  public static ExpensesFrontendDataManager getInstance()
  {
    if ( dataManager == null )
    {
      dataManager = new ExpensesFrontendDataManager();
    }

    return dataManager;
  }

  /**
   * Wraps whatever the session data manager's create returns for the key "userrole"; unlike the
   * lookup methods there is no null check, so a wrapper is always constructed.
   */
  public UserRoleEntity createUserRole() throws Exception
  {
    return new UserRoleEntity( WicketSession.getSession().getDataManager().create("userrole"));
  }

  /**
   * Looks up by numeric id; when the data manager returns null the method returns null rather than
   * a wrapper around null, so callers must check the result.
   */
  public UserRoleEntity getUserRole(Integer anId) throws Exception
  {
    UserRoleEntity userRole = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("userrole", anId);

    if ( anEntity != null )
    {
      userRole = new UserRoleEntity(anEntity);
    }

    return userRole;
  }

  /**
   * Finds the single userrole matching both a parent user and a role name; aParentUser must not be
   * null, since its getEntityId is called before the lookup.
   */
  public UserRoleEntity findUserRoleByParentUserAndRole (FrontendEntity aParentUser, String aRole) throws Exception
  {
    UserRoleEntity userRole = null;
    // Field names and values are paired by position, so the two arrays must stay in the same
    // order; for a parent with entity id 7 and role "admin" this passes fields {"parentuser",
    // "role"} with values {7, "admin"}.
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getUnique("userrole", new String[] { "parentuser", "role" }, new Object[] { aParentUser.getEntityId(), aRole});

    if ( anEntity != null )
    {
      userRole = new UserRoleEntity( anEntity );
    }

    return userRole;
  }

  /**
   * Turns the raw list from getAll into ContributorEntity objects through buildList; every getAll
   * method below follows the same pattern with its own type key.
   */
  public List<ContributorEntity> getAllContributors() throws Exception
  {
    return ContributorEntity.buildList( WicketSession.getSession().getDataManager().getAll("contributor"));
  }

  public ContributorEntity createContributor() throws Exception
  {
    return new ContributorEntity( WicketSession.getSession().getDataManager().create("contributor"));
  }

  public ContributorEntity getContributor(Integer anId) throws Exception
  {
    ContributorEntity contributor = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("contributor", anId);

    if ( anEntity != null )
    {
      contributor = new ContributorEntity(anEntity);
    }

    return contributor;
  }

  /**
   * Single-field unique lookup on "name"; a null from getUnique becomes a null result.
   */
  public ContributorEntity findContributorByName (String aName) throws Exception
  {
    ContributorEntity contributor = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getUnique("contributor", new String[] { "name" }, new Object[] { aName});

    if ( anEntity != null )
    {
      contributor = new ContributorEntity( anEntity );
    }

    return contributor;
  }

  /**
   * Type "contributorexpense" has list, create and id lookup, but no find-by-field method here.
   */
  public List<ContributorExpenseEntity> getAllContributorExpenses() throws Exception
  {
    return ContributorExpenseEntity.buildList( WicketSession.getSession().getDataManager().getAll("contributorexpense"));
  }

  public ContributorExpenseEntity createContributorExpense() throws Exception
  {
    return new ContributorExpenseEntity( WicketSession.getSession().getDataManager().create("contributorexpense"));
  }

  public ContributorExpenseEntity getContributorExpense(Integer anId) throws Exception
  {
    ContributorExpenseEntity contributorExpense = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("contributorexpense", anId);

    if ( anEntity != null )
    {
      contributorExpense = new ContributorExpenseEntity(anEntity);
    }

    return contributorExpense;
  }

  /**
   * Type "contributorpersonalexpense" has only create and id lookup here, with no list or find
   * method.
   */
  public ContributorPersonalExpenseEntity createContributorPersonalExpense() throws Exception
  {
    return new ContributorPersonalExpenseEntity( WicketSession.getSession().getDataManager().create("contributorpersonalexpense"));
  }

  public ContributorPersonalExpenseEntity getContributorPersonalExpense(Integer anId) throws Exception
  {
    ContributorPersonalExpenseEntity contributorPersonalExpense = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("contributorpersonalexpense", anId);

    if ( anEntity != null )
    {
      contributorPersonalExpense = new ContributorPersonalExpenseEntity(anEntity);
    }

    return contributorPersonalExpense;
  }

  /**
   * Type "dataevent" offers the same list, create and id-lookup trio with no find method.
   */
  public List<DataEventEntity> getAllDataEvents() throws Exception
  {
    return DataEventEntity.buildList( WicketSession.getSession().getDataManager().getAll("dataevent"));
  }

  public DataEventEntity createDataEvent() throws Exception
  {
    return new DataEventEntity( WicketSession.getSession().getDataManager().create("dataevent"));
  }

  public DataEventEntity getDataEvent(Integer anId) throws Exception
  {
    DataEventEntity dataEvent = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("dataevent", anId);

    if ( anEntity != null )
    {
      dataEvent = new DataEventEntity(anEntity);
    }

    return dataEvent;
  }

  public List<ExpenseEntity> getAllExpenses() throws Exception
  {
    return ExpenseEntity.buildList( WicketSession.getSession().getDataManager().getAll("expense"));
  }

  public ExpenseEntity createExpense() throws Exception
  {
    return new ExpenseEntity( WicketSession.getSession().getDataManager().create("expense"));
  }

  public ExpenseEntity getExpense(Integer anId) throws Exception
  {
    ExpenseEntity expense = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("expense", anId);

    if ( anEntity != null )
    {
      expense = new ExpenseEntity(anEntity);
    }

    return expense;
  }

  /**
   * Looks up by the "identifier" field rather than the numeric id; findExpenseByIdentifier("X")
   * passes fields {"identifier"} and values {"X"} to getUnique and returns null when nothing
   * matches.
   */
  public ExpenseEntity findExpenseByIdentifier (String anIdentifier) throws Exception
  {
    ExpenseEntity expense = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getUnique("expense", new String[] { "identifier" }, new Object[] { anIdentifier});

    if ( anEntity != null )
    {
      expense = new ExpenseEntity( anEntity );
    }

    return expense;
  }

  /**
   * Builds ExpenseCategoryEntity objects from every stored "expensecategory" entity.
   */
  public List<ExpenseCategoryEntity> getAllExpenseCategorys() throws Exception
  {
    return ExpenseCategoryEntity.buildList( WicketSession.getSession().getDataManager().getAll("expensecategory"));
  }

  public ExpenseCategoryEntity createExpenseCategory() throws Exception
  {
    return new ExpenseCategoryEntity( WicketSession.getSession().getDataManager().create("expensecategory"));
  }

  public ExpenseCategoryEntity getExpenseCategory(Integer anId) throws Exception
  {
    ExpenseCategoryEntity expenseCategory = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("expensecategory", anId);

    if ( anEntity != null )
    {
      expenseCategory = new ExpenseCategoryEntity(anEntity);
    }

    return expenseCategory;
  }

  /**
   * Unique lookup on the "name" field of "expensecategory", returning null when getUnique finds
   * nothing.
   */
  public ExpenseCategoryEntity findExpenseCategoryByName (String aName) throws Exception
  {
    ExpenseCategoryEntity expenseCategory = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getUnique("expensecategory", new String[] { "name" }, new Object[] { aName});

    if ( anEntity != null )
    {
      expenseCategory = new ExpenseCategoryEntity( anEntity );
    }

    return expenseCategory;
  }

  /**
   * Type "expensetype" has list, create and id lookup but no find-by-field method here.
   */
  public List<ExpenseTypeEntity> getAllExpenseTypes() throws Exception
  {
    return ExpenseTypeEntity.buildList( WicketSession.getSession().getDataManager().getAll("expensetype"));
  }

  public ExpenseTypeEntity createExpenseType() throws Exception
  {
    return new ExpenseTypeEntity( WicketSession.getSession().getDataManager().create("expensetype"));
  }

  public ExpenseTypeEntity getExpenseType(Integer anId) throws Exception
  {
    ExpenseTypeEntity expenseType = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("expensetype", anId);

    if ( anEntity != null )
    {
      expenseType = new ExpenseTypeEntity(anEntity);
    }

    return expenseType;
  }

  public List<ExpenseTypeCategoryEntity> getAllExpenseTypeCategorys() throws Exception
  {
    return ExpenseTypeCategoryEntity.buildList( WicketSession.getSession().getDataManager().getAll("expensetypecategory"));
  }

  public ExpenseTypeCategoryEntity createExpenseTypeCategory() throws Exception
  {
    return new ExpenseTypeCategoryEntity( WicketSession.getSession().getDataManager().create("expensetypecategory"));
  }

  public ExpenseTypeCategoryEntity getExpenseTypeCategory(Integer anId) throws Exception
  {
    ExpenseTypeCategoryEntity expenseTypeCategory = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("expensetypecategory", anId);

    if ( anEntity != null )
    {
      expenseTypeCategory = new ExpenseTypeCategoryEntity(anEntity);
    }

    return expenseTypeCategory;
  }

  /**
   * Same single-field "name" lookup as for expense categories, against the "expensetypecategory"
   * key.
   */
  public ExpenseTypeCategoryEntity findExpenseTypeCategoryByName (String aName) throws Exception
  {
    ExpenseTypeCategoryEntity expenseTypeCategory = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getUnique("expensetypecategory", new String[] { "name" }, new Object[] { aName});

    if ( anEntity != null )
    {
      expenseTypeCategory = new ExpenseTypeCategoryEntity( anEntity );
    }

    return expenseTypeCategory;
  }

  /**
   * Uses getAllFacade rather than getAll for the same "language" key, so language has two read
   * paths, this facade pair and the plain getAll/get pair below, both producing LanguageEntity
   * objects.
   */
  public List<LanguageEntity> getAllFacadeLanguages() throws Exception
  {
    return LanguageEntity.buildList( WicketSession.getSession().getDataManager().getAllFacade("language"));
  }

  /**
   * Facade counterpart of getLanguage, with the same handling of a null lookup result: null in,
   * null out.
   */
  public LanguageEntity getFacadeLanguage(Integer anId) throws Exception
  {
    LanguageEntity language = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().getFacade("language", anId);

    if ( anEntity != null )
    {
      language = new LanguageEntity(anEntity);
    }

    return language;
  }

  /**
   * Plain counterpart of getAllFacadeLanguages; only this plain path has a create method for
   * languages.
   */
  public List<LanguageEntity> getAllLanguages() throws Exception
  {
    return LanguageEntity.buildList( WicketSession.getSession().getDataManager().getAll("language"));
  }

  public LanguageEntity createLanguage() throws Exception
  {
    return new LanguageEntity( WicketSession.getSession().getDataManager().create("language"));
  }

  public LanguageEntity getLanguage(Integer anId) throws Exception
  {
    LanguageEntity language = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("language", anId);

    if ( anEntity != null )
    {
      language = new LanguageEntity(anEntity);
    }

    return language;
  }

  /**
   * Type "sample" offers list, create and id lookup in the same wrap-or-null pattern.
   */
  public List<SampleEntity> getAllSamples() throws Exception
  {
    return SampleEntity.buildList( WicketSession.getSession().getDataManager().getAll("sample"));
  }

  public SampleEntity createSample() throws Exception
  {
    return new SampleEntity( WicketSession.getSession().getDataManager().create("sample"));
  }

  public SampleEntity getSample(Integer anId) throws Exception
  {
    SampleEntity sample = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("sample", anId);

    if ( anEntity != null )
    {
      sample = new SampleEntity(anEntity);
    }

    return sample;
  }

  /**
   * Type "user" offers list, create and id lookup; user roles are found separately through
   * findUserRoleByParentUserAndRole.
   */
  public List<UserEntity> getAllUsers() throws Exception
  {
    return UserEntity.buildList( WicketSession.getSession().getDataManager().getAll("user"));
  }

  public UserEntity createUser() throws Exception
  {
    return new UserEntity( WicketSession.getSession().getDataManager().create("user"));
  }

  public UserEntity getUser(Integer anId) throws Exception
  {
    UserEntity user = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("user", anId);

    if ( anEntity != null )
    {
      user = new UserEntity(anEntity);
    }

    return user;
  }

  /**
   * Type "userconnection" offers list, create and id lookup with no find-by-field method.
   */
  public List<UserConnectionEntity> getAllUserConnections() throws Exception
  {
    return UserConnectionEntity.buildList( WicketSession.getSession().getDataManager().getAll("userconnection"));
  }

  public UserConnectionEntity createUserConnection() throws Exception
  {
    return new UserConnectionEntity( WicketSession.getSession().getDataManager().create("userconnection"));
  }

  public UserConnectionEntity getUserConnection(Integer anId) throws Exception
  {
    UserConnectionEntity userConnection = null;
    FrontendEntity anEntity = WicketSession.getSession().getDataManager().get("userconnection", anId);

    if ( anEntity != null )
    {
      userConnection = new UserConnectionEntity(anEntity);
    }

    return userConnection;
  }

  /**
   * Holds the single instance; it starts null and is set once, on the first getInstance call.
   */
  private static ExpensesFrontendDataManager dataManager = null;
}
