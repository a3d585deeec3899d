/*
 * Wraps one contributor personal expense record from the session's data manager and exposes its
 * amount, date, name, reserve flag and parent contributor as typed accessors. Each getter and
 * setter reads or writes one keyed value in the wrapped entity's data. The parent contributor is
 * stored only as an integer id under "parentcontributor". The entity-returning methods resolve
 * that id through the current session on every call, and the setters reduce an entity back to its
 * id. The nullable boxed accessors are the base forms, and the primitive, BigDecimal and
 * default-value variants are built on top of them.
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
public class ContributorPersonalExpenseEntity extends WicketFrontendEntityWrapper {

    private static final long serialVersionUID = 1L;

    /**
     * Asks the current session's data manager for a new "contributorpersonalexpense" record. This
     * needs a live Wicket session and passes on any exception that create throws.
     */
    public ContributorPersonalExpenseEntity() throws Exception {
        super(WicketSession.getSession().getDataManager().create("contributorpersonalexpense"));
    }

    public ContributorPersonalExpenseEntity(FrontendEntity anEntity) {
        super(anEntity);
    }

    /**
     * Wraps each element in array order. A null array gives null rather than an empty list, while
     * an empty array gives an empty list. Elements are wrapped as they are, so a null element
     * becomes a wrapper around null.
     */
    public static List<ContributorPersonalExpenseEntity> buildList(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            List<ContributorPersonalExpenseEntity> aWrappers = new ArrayList<>();
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers.add(new ContributorPersonalExpenseEntity(anEntities[i]));
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Works the same way as buildList but fills an array of the same length, index for index.
     */
    public static ContributorPersonalExpenseEntity[] buildArray(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            ContributorPersonalExpenseEntity[] aWrappers = new ContributorPersonalExpenseEntity[anEntities.length];
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers[i] = new ContributorPersonalExpenseEntity(anEntities[i]);
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Falls back to aDefaultValue only when no amount is stored. For example, with nothing stored,
     * getAmountPrimitive(0.0) returns 0.0, while a stored 12.5 returns 12.5.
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
     * (Double) cast selects the boxed overload, because a bare null would be ambiguous between the
     * Double and BigDecimal overloads and would not compile.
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
     * than its full binary expansion. An unset amount gives null, not zero.
     */
    public BigDecimal getAmountBigDecimal() {
        Double anAmount = getAmount();
        if (anAmount != null) {
            return BigDecimal.valueOf(anAmount.doubleValue());
        } else {
            return null;
        }
    }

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

    public void setName(String aName) {
        this.entity.getData().setString("name", aName);
    }

    public String getName() {
        return this.entity.getData().getString("name");
    }

    public ContributorEntity getParentContributorEntity() throws Exception {
        FrontendEntity anEntity = getParentContributor();
        if (anEntity != null) {
            return new ContributorEntity(anEntity);
        } else {
            return null;
        }
    }

    public void setParentContributorEntity(ContributorEntity aParentContributor) {
        if (aParentContributor != null) {
            setParentContributor(aParentContributor.getEntity());
        } else {
            setParentContributor(null);
        }
    }

    /**
     * Returns null without a lookup when no id is stored. Otherwise it fetches the "contributor"
     * record by id from the session's data manager each time, with no caching here.
     */
    public FrontendEntity getParentContributor() throws Exception {
        Integer anEntityId = getParentContributorId();
        if (anEntityId != null) {
            return WicketSession.getSession().getDataManager().get("contributor", anEntityId);
        } else {
            return null;
        }
    }

    /**
     * Only the given entity's id is kept, so passing null clears the link.
     */
    public void setParentContributor(FrontendEntity aParentContributor) {
        if (aParentContributor != null) {
            setParentContributorId(aParentContributor.getEntityId());
        } else {
            setParentContributorId(null);
        }
    }

    public Integer getParentContributorId() {
        return this.entity.getData().getInteger("parentcontributor");
    }

    public void setParentContributorId(Integer aParentContributor) {
        this.entity.getData().setInteger("parentcontributor", aParentContributor);
    }

    /**
     * The Integer default is unboxed to int on return. If no id is stored and aDefaultValue is
     * null, this throws NullPointerException.
     */
    public int getParentContributorIdPrimitive(Integer aDefaultValue) {
        Integer aValue = getParentContributorId();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setParentContributorId(int aParentContributor) {
        setParentContributorId(Integer.valueOf(aParentContributor));
    }

    /**
     * aDefaultValue is used only when the flag is unset, so a stored false still returns false.
     */
    public boolean isReservePrimitive(boolean aDefaultValue) {
        Boolean aValue = isReserve();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setReserve(boolean aReserve) {
        setReserve(Boolean.valueOf(aReserve));
    }

    public void setReserve(Boolean aReserve) {
        this.entity.getData().setBoolean("reserve", aReserve);
    }

    public Boolean isReserve() {
        return this.entity.getData().getBoolean("reserve");
    }
}
