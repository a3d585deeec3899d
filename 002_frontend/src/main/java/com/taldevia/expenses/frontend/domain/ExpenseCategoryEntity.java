/*
 * Wraps one expense category record and exposes its name and owning user as typed accessors over
 * keyed values in the wrapped entity. The owner is stored only as an integer id under "owner".
 * getOwner and getOwnerEntity look that id up as a "user" record through the current session on
 * each call. The setters reduce an entity back to its id.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class ExpenseCategoryEntity extends WicketFrontendEntityWrapper {

    private static final long serialVersionUID = 1L;

    /**
     * Asks the current session's data manager for a new "expensecategory" record, so a live Wicket
     * session is required.
     */
    public ExpenseCategoryEntity() throws Exception {
        super(WicketSession.getSession().getDataManager().create("expensecategory"));
    }

    public ExpenseCategoryEntity(FrontendEntity anEntity) {
        super(anEntity);
    }

    /**
     * Wraps each element in order. A null array gives null, and an empty array gives an empty
     * list.
     */
    public static List<ExpenseCategoryEntity> buildList(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            List<ExpenseCategoryEntity> aWrappers = new ArrayList<>();
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers.add(new ExpenseCategoryEntity(anEntities[i]));
            }
            return aWrappers;
        }
        return null;
    }

    public static ExpenseCategoryEntity[] buildArray(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            ExpenseCategoryEntity[] aWrappers = new ExpenseCategoryEntity[anEntities.length];
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers[i] = new ExpenseCategoryEntity(anEntities[i]);
            }
            return aWrappers;
        }
        return null;
    }

    public void setName(String aName) {
        this.entity.getData().setString("name", aName);
    }

    public String getName() {
        return this.entity.getData().getString("name");
    }

    /**
     * Wraps whatever getOwner resolves in a UserEntity. A missing owner id stays null rather than
     * becoming an empty wrapper.
     */
    public UserEntity getOwnerEntity() throws Exception {
        FrontendEntity anEntity = getOwner();
        if (anEntity != null) {
            return new UserEntity(anEntity);
        } else {
            return null;
        }
    }

    /**
     * Only the underlying entity's id is kept, so a later change of owner on the user side is not
     * copied here.
     */
    public void setOwnerEntity(UserEntity anOwner) {
        if (anOwner != null) {
            setOwner(anOwner.getEntity());
        } else {
            setOwner(null);
        }
    }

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
}
