/*
 * Wraps one expense record from the session's data manager and exposes its amount, date, detail,
 * identifier, label, type, SoldeBefore and SoldeAfter values, plus links to a category and an
 * owning user. Each accessor reads or writes one keyed value in the wrapped entity's data. Both
 * links are stored as integer ids: "foreigncategory" and "owner". The entity-returning methods
 * look them up through the current session as "expensecategory" and "user" records on each call.
 * The three double-valued fields share one pattern. A nullable boxed getter and setter form the
 * base, and the primitive, BigDecimal and default-value variants delegate to them.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@AnnotationGeneratedClass
public class ExpenseEntity extends WicketFrontendEntityWrapper {

    private static final long serialVersionUID = 1L;

    /**
     * Asks the current session's data manager for a new "expense" record. This needs a live Wicket
     * session and passes on any exception that create throws.
     */
    public ExpenseEntity() throws Exception {
        super(WicketSession.getSession().getDataManager().create("expense"));
    }

    public ExpenseEntity(FrontendEntity anEntity) {
        super(anEntity);
    }

    /**
     * Wraps each element in array order. A null array gives null rather than an empty list, and a
     * null element becomes a wrapper around null.
     */
    public static List<ExpenseEntity> buildList(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            List<ExpenseEntity> aWrappers = new ArrayList<>();
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers.add(new ExpenseEntity(anEntities[i]));
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Works the same way as buildList but fills an array of the same length, index for index.
     */
    public static ExpenseEntity[] buildArray(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            ExpenseEntity[] aWrappers = new ExpenseEntity[anEntities.length];
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers[i] = new ExpenseEntity(anEntities[i]);
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Falls back to aDefaultValue only when no amount is stored. With nothing stored,
     * getAmountPrimitive(0.0) returns 0.0, while a stored 19.99 returns 19.99.
     */
    public double getAmountPrimitive(double aDefaultValue) {
        Double aValue = getAmount();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setAmount(double anAmount) {
        setAmount(Double.valueOf(anAmount));
    }

    /**
     * Converts through doubleValue, so digits beyond double precision are lost before storage. The
     * (Double) cast on null selects the boxed overload, because a bare null would be ambiguous
     * between the Double and BigDecimal overloads.
     */
    public void setAmount(BigDecimal anAmount) {
        if (anAmount != null) {
            setAmount(anAmount.doubleValue());
        } else {
            setAmount((Double) null);
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so a stored 0.1 comes back as 0.1 rather
     * than its full binary expansion. An unset amount gives null.
     */
    public BigDecimal getAmountBigDecimal() {
        Double anAmount = getAmount();
        if (anAmount != null) {
            return BigDecimal.valueOf(anAmount.doubleValue());
        } else {
            return null;
        }
    }

    /**
     * Unlike the no-argument form, an unset amount gives BigDecimal.valueOf(aDefaultValue), so a
     * default of 0.0 returns 0.0 instead of null.
     */
    public BigDecimal getAmountBigDecimal(double aDefaultValue) {
        Double anAmount = getAmount();
        if (anAmount != null) {
            return BigDecimal.valueOf(anAmount.doubleValue());
        } else {
            return BigDecimal.valueOf(aDefaultValue);
        }
    }

    public void setAmount(Double anAmount) {
        this.entity.getData().setDouble("amount", anAmount);
    }

    public Double getAmount() {
        return this.entity.getData().getDouble("amount");
    }

    public void setDate(Date aDate) {
        this.entity.getData().setDate("date", aDate);
    }

    public Date getDate() {
        return this.entity.getData().getDate("date");
    }

    public void setDetail(String aDetail) {
        this.entity.getData().setString("detail", aDetail);
    }

    public String getDetail() {
        return this.entity.getData().getString("detail");
    }

    /**
     * Wraps the record resolved by getForeignCategory in an ExpenseCategoryEntity. A missing
     * category id stays null.
     */
    public ExpenseCategoryEntity getForeignCategoryEntity() throws Exception {
        FrontendEntity anEntity = getForeignCategory();
        if (anEntity != null) {
            return new ExpenseCategoryEntity(anEntity);
        } else {
            return null;
        }
    }

    public void setForeignCategoryEntity(ExpenseCategoryEntity aForeignCategory) {
        if (aForeignCategory != null) {
            setForeignCategory(aForeignCategory.getEntity());
        } else {
            setForeignCategory(null);
        }
    }

    /**
     * Returns null without a lookup when no category id is stored. Otherwise it fetches the
     * "expensecategory" record by id from the session's data manager every time.
     */
    public FrontendEntity getForeignCategory() throws Exception {
        Integer anEntityId = getForeignCategoryId();
        if (anEntityId != null) {
            return WicketSession.getSession().getDataManager().get("expensecategory", anEntityId);
        } else {
            return null;
        }
    }

    /**
     * Only the category's entity id is stored, so passing null clears the link.
     */
    public void setForeignCategory(FrontendEntity aForeignCategory) {
        if (aForeignCategory != null) {
            setForeignCategoryId(aForeignCategory.getEntityId());
        } else {
            setForeignCategoryId(null);
        }
    }

    public Integer getForeignCategoryId() {
        return this.entity.getData().getInteger("foreigncategory");
    }

    public void setForeignCategoryId(Integer aForeignCategory) {
        this.entity.getData().setInteger("foreigncategory", aForeignCategory);
    }

    /**
     * The Integer default is unboxed to int on return. If no category is stored and aDefaultValue
     * is null, this throws NullPointerException.
     */
    public int getForeignCategoryIdPrimitive(Integer aDefaultValue) {
        Integer aValue = getForeignCategoryId();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setForeignCategoryId(int aForeignCategory) {
        setForeignCategoryId(Integer.valueOf(aForeignCategory));
    }

    public void setIdentifier(String anIdentifier) {
        this.entity.getData().setString("identifier", anIdentifier);
    }

    public String getIdentifier() {
        return this.entity.getData().getString("identifier");
    }

    public void setLabel(String aLabel) {
        this.entity.getData().setString("label", aLabel);
    }

    public String getLabel() {
        return this.entity.getData().getString("label");
    }

    public UserEntity getOwnerEntity() throws Exception {
        FrontendEntity anEntity = getOwner();
        if (anEntity != null) {
            return new UserEntity(anEntity);
        } else {
            return null;
        }
    }

    public void setOwnerEntity(UserEntity anOwner) {
        if (anOwner != null) {
            setOwner(anOwner.getEntity());
        } else {
            setOwner(null);
        }
    }

    /**
     * Resolves the stored owner id as a "user" record through the session's data manager on each
     * call. It returns null when no id is stored.
     */
    public FrontendEntity getOwner() throws Exception {
        Integer anEntityId = getOwnerId();
        if (anEntityId != null) {
            return WicketSession.getSession().getDataManager().get("user", anEntityId);
        } else {
            return null;
        }
    }

    public void setOwner(FrontendEntity anOwner) {
        if (anOwner != null) {
            setOwnerId(anOwner.getEntityId());
        } else {
            setOwnerId(null);
        }
    }

    public Integer getOwnerId() {
        return this.entity.getData().getInteger("owner");
    }

    public void setOwnerId(Integer anOwner) {
        this.entity.getData().setInteger("owner", anOwner);
    }

    /**
     * The Integer default is unboxed to int on return. If no owner is stored and aDefaultValue is
     * null, this throws NullPointerException.
     */
    public int getOwnerIdPrimitive(Integer aDefaultValue) {
        Integer aValue = getOwnerId();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setOwnerId(int anOwner) {
        setOwnerId(Integer.valueOf(anOwner));
    }

    /**
     * Returns aDefaultValue only when SoldeAfter is unset. For example, with nothing stored,
     * getSoldeAfterPrimitive(0.0) returns 0.0.
     */
    public double getSoldeAfterPrimitive(double aDefaultValue) {
        Double aValue = getSoldeAfter();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setSoldeAfter(double aSoldeAfter) {
        setSoldeAfter(Double.valueOf(aSoldeAfter));
    }

    /**
     * Converts through doubleValue before storage. The (Double) cast selects the boxed overload
     * for null.
     */
    public void setSoldeAfter(BigDecimal aSoldeAfter) {
        if (aSoldeAfter != null) {
            setSoldeAfter(aSoldeAfter.doubleValue());
        } else {
            setSoldeAfter((Double) null);
        }
    }

    public BigDecimal getSoldeAfterBigDecimal() {
        Double aSoldeAfter = getSoldeAfter();
        if (aSoldeAfter != null) {
            return BigDecimal.valueOf(aSoldeAfter.doubleValue());
        } else {
            return null;
        }
    }

    /**
     * An unset value gives BigDecimal.valueOf(aDefaultValue) instead of null. A stored 250.5
     * returns 250.5 whatever the default is.
     */
    public BigDecimal getSoldeAfterBigDecimal(double aDefaultValue) {
        Double aSoldeAfter = getSoldeAfter();
        if (aSoldeAfter != null) {
            return BigDecimal.valueOf(aSoldeAfter.doubleValue());
        } else {
            return BigDecimal.valueOf(aDefaultValue);
        }
    }

    public void setSoldeAfter(Double aSoldeAfter) {
        this.entity.getData().setDouble("soldeafter", aSoldeAfter);
    }

    public Double getSoldeAfter() {
        return this.entity.getData().getDouble("soldeafter");
    }

    /**
     * Returns aDefaultValue only when SoldeBefore is unset, so a stored 0.0 still wins over any
     * default.
     */
    public double getSoldeBeforePrimitive(double aDefaultValue) {
        Double aValue = getSoldeBefore();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setSoldeBefore(double aSoldeBefore) {
        setSoldeBefore(Double.valueOf(aSoldeBefore));
    }

    /**
     * Converts through doubleValue before storage. The (Double) cast selects the boxed overload,
     * because a bare null would be ambiguous.
     */
    public void setSoldeBefore(BigDecimal aSoldeBefore) {
        if (aSoldeBefore != null) {
            setSoldeBefore(aSoldeBefore.doubleValue());
        } else {
            setSoldeBefore((Double) null);
        }
    }

    public BigDecimal getSoldeBeforeBigDecimal() {
        Double aSoldeBefore = getSoldeBefore();
        if (aSoldeBefore != null) {
            return BigDecimal.valueOf(aSoldeBefore.doubleValue());
        } else {
            return null;
        }
    }

    /**
     * An unset value gives BigDecimal.valueOf(aDefaultValue) instead of null, unlike the
     * no-argument form.
     */
    public BigDecimal getSoldeBeforeBigDecimal(double aDefaultValue) {
        Double aSoldeBefore = getSoldeBefore();
        if (aSoldeBefore != null) {
            return BigDecimal.valueOf(aSoldeBefore.doubleValue());
        } else {
            return BigDecimal.valueOf(aDefaultValue);
        }
    }

    public void setSoldeBefore(Double aSoldeBefore) {
        this.entity.getData().setDouble("soldebefore", aSoldeBefore);
    }

    public Double getSoldeBefore() {
        return this.entity.getData().getDouble("soldebefore");
    }

    public void setType(String aType) {
        this.entity.getData().setString("type", aType);
    }

    public String getType() {
        return this.entity.getData().getString("type");
    }
}
