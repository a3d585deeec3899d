/*
 * REST client for the expenses backend that maps each entity to a resource name and delegates
 * every call to the BackEndRestClient helpers. The helpers are getDataTarget, get, create, delete,
 * add, getAll and getAllFromParent. Target getters return a WebTarget for requests beyond the
 * typed helpers. Typed methods pass the resource name and, where needed, the entity class, then
 * cast the helper's result. Entities differ in which list methods they offer: some have getAll,
 * two have only a list by parent, and expenseCategory and expenseTypeCategory have no list method.
 */
package com.taldevia.expenses.backend.client;

import com.taldevia.applicationbackend.client.BackEndRestClient;
import com.taldevia.applicationbackend.json.EntityList;
import com.taldevia.expenses.backend.domain.ContributorEntity;
import com.taldevia.expenses.backend.domain.ContributorExpenseEntity;
import com.taldevia.expenses.backend.domain.ContributorPersonalExpenseEntity;
import com.taldevia.expenses.backend.domain.DataEventEntity;
import com.taldevia.expenses.backend.domain.ExpenseCategoryEntity;
import com.taldevia.expenses.backend.domain.ExpenseEntity;
import com.taldevia.expenses.backend.domain.ExpenseTypeCategoryEntity;
import com.taldevia.expenses.backend.domain.ExpenseTypeEntity;
import com.taldevia.expenses.backend.domain.LanguageEntity;
import com.taldevia.expenses.backend.domain.SampleEntity;
import com.taldevia.expenses.backend.domain.UserConnectionEntity;
import com.taldevia.expenses.backend.domain.UserEntity;
import com.taldevia.expenses.backend.domain.UserRoleEntity;

import javax.ws.rs.client.WebTarget;

public class ExpensesBackendClient extends BackEndRestClient {

    /**
     * Default Constructor
     * @param aRoot Back End Server root's URL
     */
    public ExpensesBackendClient(final String  aRoot) {
        // Hands the root to BackEndRestClient; every method below goes through that parent's
        // helpers.
        super(aRoot);
    }

    /**
     * Each target getter passes its resource name exactly as written. This one uses "UserRole"
     * with a capital U, which the typed UserRole methods below also use.
     */
    public WebTarget getUserRoleTarget() {
        return(getDataTarget("UserRole"));
    }

    public WebTarget getContributorTarget() {
        return(getDataTarget("contributor"));
    }

    /**
     * Returns the target for contributorExpense. The same name string appears in every
     * contributorExpense method below, so a rename must change all of them together.
     */
    public WebTarget getContributorExpenseTarget() {
        return(getDataTarget("contributorExpense"));
    }

    public WebTarget getContributorPersonalExpenseTarget() {
        return(getDataTarget("contributorPersonalExpense"));
    }

    public WebTarget getDataEventTarget() {
        return(getDataTarget("dataEvent"));
    }

    public WebTarget getExpenseTarget() {
        return(getDataTarget("expense"));
    }

    public WebTarget getExpenseCategoryTarget() {
        return(getDataTarget("expenseCategory"));
    }

    public WebTarget getExpenseTypeTarget() {
        return(getDataTarget("expenseType"));
    }

    public WebTarget getExpenseTypeCategoryTarget() {
        return(getDataTarget("expenseTypeCategory"));
    }

    public WebTarget getLanguageTarget() {
        return(getDataTarget("language"));
    }

    public WebTarget getSampleTarget() {
        return(getDataTarget("sample"));
    }

    public WebTarget getUserTarget() {
        return(getDataTarget("user"));
    }

    public WebTarget getUserConnectionTarget() {
        return(getDataTarget("userConnection"));
    }

    /**
     * The class argument tells the parent which type to build. The cast to UserRoleEntity throws
     * ClassCastException if the parent returns something else.
     */
    public UserRoleEntity getUserRole(final int anId) {
        return((UserRoleEntity)get("UserRole", UserRoleEntity.class, anId));
    }

    /**
     * Takes no id or data, only the resource name and class; the parent's create decides what is
     * returned.
     */
    public UserRoleEntity createUserRole() {
        return((UserRoleEntity)create("UserRole", UserRoleEntity.class));
    }

    /**
     * Declares Exception because the parent's delete does, so callers must handle a failure of the
     * remote delete.
     */
    public void deleteUserRole(final int anId) throws Exception {
        delete("UserRole", anId);
    }

    /**
     * Sends aData under the UserRole resource and returns the parent's result cast to
     * UserRoleEntity, which callers should use in place of the argument.
     */
    public UserRoleEntity addUserRole(final UserRoleEntity aData) throws Exception {
        return((UserRoleEntity)add("UserRole", UserRoleEntity.class, aData));
    }

    /**
     * Lists role entries through the "parentUser" relation and the given user id. The EntityList
     * cast is unchecked, so an element of another type would fail only when it is read.
     */
    public EntityList<UserRoleEntity> getAllUserRoleFromParentUser(final int aParentId) {
        return((EntityList<UserRoleEntity>)getAllFromParent("UserRole","parentUser", aParentId));
    }

    /**
     * Unlike get, getAll receives only the resource name and no class, so the element type rests
     * on the unchecked cast.
     */
    public EntityList<ContributorEntity> getAllContributor() {
        return((EntityList<ContributorEntity>)getAll("contributor"));
    }

    public ContributorEntity getContributor(final int anId) {
        return((ContributorEntity)get("contributor", ContributorEntity.class, anId));
    }

    public ContributorEntity createContributor() {
        return((ContributorEntity)create("contributor", ContributorEntity.class));
    }

    public void deleteContributor(final int anId) throws Exception {
        delete("contributor", anId);
    }

    public ContributorEntity addContributor(final ContributorEntity aData) throws Exception {
        return((ContributorEntity)add("contributor", ContributorEntity.class, aData));
    }

    /**
     * Lists every contributorExpense entry through getAll with that single resource name.
     */
    public EntityList<ContributorExpenseEntity> getAllContributorExpense() {
        return((EntityList<ContributorExpenseEntity>)getAll("contributorExpense"));
    }

    public ContributorExpenseEntity getContributorExpense(final int anId) {
        return((ContributorExpenseEntity)get("contributorExpense", ContributorExpenseEntity.class, anId));
    }

    public ContributorExpenseEntity createContributorExpense() {
        return((ContributorExpenseEntity)create("contributorExpense", ContributorExpenseEntity.class));
    }

    public void deleteContributorExpense(final int anId) throws Exception {
        delete("contributorExpense", anId);
    }

    public ContributorExpenseEntity addContributorExpense(final ContributorExpenseEntity aData) throws Exception {
        return((ContributorExpenseEntity)add("contributorExpense", ContributorExpenseEntity.class, aData));
    }

    /**
     * This entity has no getAll method here. Its entries are listed per contributor through
     * getAllContributorPersonalExpenseFromParentContributor.
     */
    public ContributorPersonalExpenseEntity getContributorPersonalExpense(final int anId) {
        return((ContributorPersonalExpenseEntity)get("contributorPersonalExpense", ContributorPersonalExpenseEntity.class, anId));
    }

    public ContributorPersonalExpenseEntity createContributorPersonalExpense() {
        return((ContributorPersonalExpenseEntity)create("contributorPersonalExpense", ContributorPersonalExpenseEntity.class));
    }

    public void deleteContributorPersonalExpense(final int anId) throws Exception {
        delete("contributorPersonalExpense", anId);
    }

    public ContributorPersonalExpenseEntity addContributorPersonalExpense(final ContributorPersonalExpenseEntity aData) throws Exception {
        return((ContributorPersonalExpenseEntity)add("contributorPersonalExpense", ContributorPersonalExpenseEntity.class, aData));
    }

    /**
     * Uses the relation name "parentContributor" with the contributor's id. A wrong relation name
     * would reach a different list on the server.
     */
    public EntityList<ContributorPersonalExpenseEntity> getAllContributorPersonalExpenseFromParentContributor(final int aParentId) {
        return((EntityList<ContributorPersonalExpenseEntity>)getAllFromParent("contributorPersonalExpense","parentContributor", aParentId));
    }

    /**
     * dataEvent offers the full set: getAll, get, create, delete and add.
     */
    public EntityList<DataEventEntity> getAllDataEvent() {
        return((EntityList<DataEventEntity>)getAll("dataEvent"));
    }

    public DataEventEntity getDataEvent(final int anId) {
        return((DataEventEntity)get("dataEvent", DataEventEntity.class, anId));
    }

    public DataEventEntity createDataEvent() {
        return((DataEventEntity)create("dataEvent", DataEventEntity.class));
    }

    public void deleteDataEvent(final int anId) throws Exception {
        delete("dataEvent", anId);
    }

    public DataEventEntity addDataEvent(final DataEventEntity aData) throws Exception {
        return((DataEventEntity)add("dataEvent", DataEventEntity.class, aData));
    }

    /**
     * Lists every expense through getAll("expense"), the same resource name the spreadsheet import
     * uses in BackEndModel.
     */
    public EntityList<ExpenseEntity> getAllExpense() {
        return((EntityList<ExpenseEntity>)getAll("expense"));
    }

    public ExpenseEntity getExpense(final int anId) {
        return((ExpenseEntity)get("expense", ExpenseEntity.class, anId));
    }

    public ExpenseEntity createExpense() {
        return((ExpenseEntity)create("expense", ExpenseEntity.class));
    }

    public void deleteExpense(final int anId) throws Exception {
        delete("expense", anId);
    }

    /**
     * Returns the parent's result for the sent expense, cast to ExpenseEntity.
     */
    public ExpenseEntity addExpense(final ExpenseEntity aData) throws Exception {
        return((ExpenseEntity)add("expense", ExpenseEntity.class, aData));
    }

    /**
     * expenseCategory has no list method here; getExpenseCategoryTarget is the way to reach its
     * collection.
     */
    public ExpenseCategoryEntity getExpenseCategory(final int anId) {
        return((ExpenseCategoryEntity)get("expenseCategory", ExpenseCategoryEntity.class, anId));
    }

    public ExpenseCategoryEntity createExpenseCategory() {
        return((ExpenseCategoryEntity)create("expenseCategory", ExpenseCategoryEntity.class));
    }

    public void deleteExpenseCategory(final int anId) throws Exception {
        delete("expenseCategory", anId);
    }

    public ExpenseCategoryEntity addExpenseCategory(final ExpenseCategoryEntity aData) throws Exception {
        return((ExpenseCategoryEntity)add("expenseCategory", ExpenseCategoryEntity.class, aData));
    }

    public EntityList<ExpenseTypeEntity> getAllExpenseType() {
        return((EntityList<ExpenseTypeEntity>)getAll("expenseType"));
    }

    public ExpenseTypeEntity getExpenseType(final int anId) {
        return((ExpenseTypeEntity)get("expenseType", ExpenseTypeEntity.class, anId));
    }

    public ExpenseTypeEntity createExpenseType() {
        return((ExpenseTypeEntity)create("expenseType", ExpenseTypeEntity.class));
    }

    public void deleteExpenseType(final int anId) throws Exception {
        delete("expenseType", anId);
    }

    public ExpenseTypeEntity addExpenseType(final ExpenseTypeEntity aData) throws Exception {
        return((ExpenseTypeEntity)add("expenseType", ExpenseTypeEntity.class, aData));
    }

    /**
     * expenseTypeCategory also has no list method; use getExpenseTypeCategoryTarget for anything
     * beyond single-entry calls.
     */
    public ExpenseTypeCategoryEntity getExpenseTypeCategory(final int anId) {
        return((ExpenseTypeCategoryEntity)get("expenseTypeCategory", ExpenseTypeCategoryEntity.class, anId));
    }

    public ExpenseTypeCategoryEntity createExpenseTypeCategory() {
        return((ExpenseTypeCategoryEntity)create("expenseTypeCategory", ExpenseTypeCategoryEntity.class));
    }

    public void deleteExpenseTypeCategory(final int anId) throws Exception {
        delete("expenseTypeCategory", anId);
    }

    public ExpenseTypeCategoryEntity addExpenseTypeCategory(final ExpenseTypeCategoryEntity aData) throws Exception {
        return((ExpenseTypeCategoryEntity)add("expenseTypeCategory", ExpenseTypeCategoryEntity.class, aData));
    }

    /**
     * Languages are listed through getAll; individual entries are then fetched by id with
     * getLanguage.
     */
    public EntityList<LanguageEntity> getAllLanguage() {
        return((EntityList<LanguageEntity>)getAll("language"));
    }

    public LanguageEntity getLanguage(final int anId) {
        return((LanguageEntity)get("language", LanguageEntity.class, anId));
    }

    public LanguageEntity createLanguage() {
        return((LanguageEntity)create("language", LanguageEntity.class));
    }

    public void deleteLanguage(final int anId) throws Exception {
        delete("language", anId);
    }

    public LanguageEntity addLanguage(final LanguageEntity aData) throws Exception {
        return((LanguageEntity)add("language", LanguageEntity.class, aData));
    }

    /**
     * sample follows the same five-method pattern as the other fully listed entities.
     */
    public EntityList<SampleEntity> getAllSample() {
        return((EntityList<SampleEntity>)getAll("sample"));
    }

    public SampleEntity getSample(final int anId) {
        return((SampleEntity)get("sample", SampleEntity.class, anId));
    }

    public SampleEntity createSample() {
        return((SampleEntity)create("sample", SampleEntity.class));
    }

    public void deleteSample(final int anId) throws Exception {
        delete("sample", anId);
    }

    public SampleEntity addSample(final SampleEntity aData) throws Exception {
        return((SampleEntity)add("sample", SampleEntity.class, aData));
    }

    /**
     * Lists all users. The roles of one user come from getAllUserRoleFromParentUser with that
     * user's id.
     */
    public EntityList<UserEntity> getAllUser() {
        return((EntityList<UserEntity>)getAll("user"));
    }

    public UserEntity getUser(final int anId) {
        return((UserEntity)get("user", UserEntity.class, anId));
    }

    public UserEntity createUser() {
        return((UserEntity)create("user", UserEntity.class));
    }

    public void deleteUser(final int anId) throws Exception {
        delete("user", anId);
    }

    public UserEntity addUser(final UserEntity aData) throws Exception {
        return((UserEntity)add("user", UserEntity.class, aData));
    }

    /**
     * Lists every userConnection entry through getAll.
     */
    public EntityList<UserConnectionEntity> getAllUserConnection() {
        return((EntityList<UserConnectionEntity>)getAll("userConnection"));
    }

    public UserConnectionEntity getUserConnection(final int anId) {
        return((UserConnectionEntity)get("userConnection", UserConnectionEntity.class, anId));
    }

    public UserConnectionEntity createUserConnection() {
        return((UserConnectionEntity)create("userConnection", UserConnectionEntity.class));
    }

    public void deleteUserConnection(final int anId) throws Exception {
        delete("userConnection", anId);
    }

    /**
     * Sends the connection data and returns the parent's result cast to UserConnectionEntity. Like
     * every add here, it declares Exception from the parent call.
     */
    public UserConnectionEntity addUserConnection(final UserConnectionEntity aData) throws Exception {
        return((UserConnectionEntity)add("userConnection", UserConnectionEntity.class, aData));
    }

}
