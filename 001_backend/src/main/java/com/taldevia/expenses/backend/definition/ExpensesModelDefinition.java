/*
 * Fixes the string names of the backend's thirteen entities and of every field each one declares,
 * so other code can refer to them through constants instead of repeating literals. ENTITIES lists
 * every entity name. Each nested class, one per entity and in the same order as ENTITIES, pairs an
 * ENTITY_ constant equal to its ENTITIES entry with one FIELD_ constant per field and a FIELDS
 * array of those constants. Every array here is in case-sensitive ascending order, and every
 * entity includes creationDate, id and modificationDate. Nothing beyond building the arrays is
 * computed.
 */
package com.taldevia.expenses.backend.definition;

/**
 * Has only static members and nested static classes. No instance is ever needed to reach any of
 * the names.
 */
public class ExpensesModelDefinition {

  /**
   * The entries sort by character code, where upper-case letters come before lower-case ones. That
   * is why "UserRole" is at index 0 ahead of "contributor". The inline numbers mark array
   * positions, so inserting a name shifts every later position and its marker.
   */
  public static final String[] ENTITIES =
      /* 0 */{ "UserRole", /* 1 */"contributor", /* 2 */"contributorExpense",
          /* 3 */"contributorPersonalExpense", /* 4 */"dataEvent",
          /* 5 */"expense", /* 6 */"expenseCategory", /* 7 */"expenseType",
          /* 8 */"expenseTypeCategory", /* 9 */"language", /* 10 */"sample",
          /* 11 */"user", /* 12 */"userConnection" };

  /**
   * The entity this backend's UserRoleController handles. Its five fields all begin with a
   * lower-case letter and are listed alphabetically in FIELDS.
   */
  public static class USERROLE {

    /**
     * Same value as ENTITIES[0] and as the literal the controller passes to Model.getEntity and
     * BackEndModel.createEntity.
     */
    public static final String ENTITY_USERROLE =
        "UserRole";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    /**
     * The field the controller's parent-based queries filter on, through findByParentUser and
     * findByParentUserAndRole.
     */
    public static final String FIELD_PARENTUSER = "parentUser";

    public static final String FIELD_ROLE = "role";

    /**
     * Built from the FIELD_ constants rather than from literals, so a changed constant value is
     * carried into the array automatically.
     */
    public static final String[] FIELDS =
        /* 0 */{ USERROLE.FIELD_CREATIONDATE, /* 1 */USERROLE.FIELD_ID,
            /* 2 */USERROLE.FIELD_MODIFICATIONDATE,
            /* 3 */USERROLE.FIELD_PARENTUSER, /* 4 */USERROLE.FIELD_ROLE };
  }

  /**
   * Declares fifteen fields, the second largest set after SAMPLE.
   */
  public static class CONTRIBUTOR {

    public static final String ENTITY_CONTRIBUTOR =
        "contributor";

    public static final String FIELD_ANNUALGROSSSALARY = "annualGrossSalary";

    public static final String FIELD_ANNUALNETSALARY = "annualNetSalary";

    /**
     * Wrapped over two lines only for length; the value is a single string.
     */
    public static final String FIELD_CHILDCONTRIBUTORPERSONALEXPENSES =
        "childContributorPersonalExpenses";

    public static final String FIELD_COLOR = "color";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MENSUALGROSSSALARY = "mensualGrossSalary";

    public static final String FIELD_MENSUALNETSALARY = "mensualNetSalary";

    public static final String FIELD_MENSUALNETSALARYAFTERTAX =
        "mensualNetSalaryAfterTax";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_OWNER = "owner";

    public static final String FIELD_PERCENTAGEFROMTOTAL = "percentageFromTotal";

    public static final String FIELD_RESTAFTERMAISON = "restAfterMaison";

    public static final String FIELD_RESTAFTERPERSONAL = "restAfterPersonal";

    /**
     * Fifteen entries at positions 0 to 14. childContributorPersonalExpenses falls between
     * annualNetSalary and color because "ch" sorts before "co".
     */
    public static final String[] FIELDS =
        /* 0 */{ CONTRIBUTOR.FIELD_ANNUALGROSSSALARY,
            /* 1 */CONTRIBUTOR.FIELD_ANNUALNETSALARY,
            /* 2 */CONTRIBUTOR.FIELD_CHILDCONTRIBUTORPERSONALEXPENSES,
            /* 3 */CONTRIBUTOR.FIELD_COLOR, /* 4 */CONTRIBUTOR.FIELD_CREATIONDATE,
            /* 5 */CONTRIBUTOR.FIELD_ID,
            /* 6 */CONTRIBUTOR.FIELD_MENSUALGROSSSALARY,
            /* 7 */CONTRIBUTOR.FIELD_MENSUALNETSALARY,
            /* 8 */CONTRIBUTOR.FIELD_MENSUALNETSALARYAFTERTAX,
            /* 9 */CONTRIBUTOR.FIELD_MODIFICATIONDATE, /* 10 */CONTRIBUTOR.FIELD_NAME,
            /* 11 */CONTRIBUTOR.FIELD_OWNER,
            /* 12 */CONTRIBUTOR.FIELD_PERCENTAGEFROMTOTAL,
            /* 13 */CONTRIBUTOR.FIELD_RESTAFTERMAISON,
            /* 14 */CONTRIBUTOR.FIELD_RESTAFTERPERSONAL };
  }

  /**
   * Carries two fields that share the prefix "foreign"; in FIELDS, foreignContributor precedes
   * foreignExpenseType because "C" sorts before "E".
   */
  public static class CONTRIBUTOREXPENSE {

    public static final String ENTITY_CONTRIBUTOREXPENSE =
        "contributorExpense";

    public static final String FIELD_AMOUNT = "amount";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_FOREIGNCONTRIBUTOR = "foreignContributor";

    public static final String FIELD_FOREIGNEXPENSETYPE = "foreignExpenseType";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_OWNER = "owner";

    public static final String[] FIELDS =
        /* 0 */{ CONTRIBUTOREXPENSE.FIELD_AMOUNT,
            /* 1 */CONTRIBUTOREXPENSE.FIELD_CREATIONDATE,
            /* 2 */CONTRIBUTOREXPENSE.FIELD_FOREIGNCONTRIBUTOR,
            /* 3 */CONTRIBUTOREXPENSE.FIELD_FOREIGNEXPENSETYPE,
            /* 4 */CONTRIBUTOREXPENSE.FIELD_ID,
            /* 5 */CONTRIBUTOREXPENSE.FIELD_MODIFICATIONDATE,
            /* 6 */CONTRIBUTOREXPENSE.FIELD_OWNER };
  }

  /**
   * Declares both date and creationDate as separate fields. creationDate comes first in FIELDS
   * because "c" sorts before "d".
   */
  public static class CONTRIBUTORPERSONALEXPENSE {

    public static final String ENTITY_CONTRIBUTORPERSONALEXPENSE =
        "contributorPersonalExpense";

    public static final String FIELD_AMOUNT = "amount";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_DATE = "date";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_PARENTCONTRIBUTOR = "parentContributor";

    public static final String FIELD_RESERVE = "reserve";

    public static final String[] FIELDS =
        /* 0 */{ CONTRIBUTORPERSONALEXPENSE.FIELD_AMOUNT,
            /* 1 */CONTRIBUTORPERSONALEXPENSE.FIELD_CREATIONDATE,
            /* 2 */CONTRIBUTORPERSONALEXPENSE.FIELD_DATE,
            /* 3 */CONTRIBUTORPERSONALEXPENSE.FIELD_ID,
            /* 4 */CONTRIBUTORPERSONALEXPENSE.FIELD_MODIFICATIONDATE,
            /* 5 */CONTRIBUTORPERSONALEXPENSE.FIELD_NAME,
            /* 6 */CONTRIBUTORPERSONALEXPENSE.FIELD_PARENTCONTRIBUTOR,
            /* 7 */CONTRIBUTORPERSONALEXPENSE.FIELD_RESERVE };
  }

  /**
   * dataId sorts before dataName because "I" precedes "N". The two key-like names, key and id, sit
   * apart because the list is purely alphabetical.
   */
  public static class DATAEVENT {

    public static final String ENTITY_DATAEVENT =
        "dataEvent";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_DATAID = "dataId";

    public static final String FIELD_DATANAME = "dataName";

    public static final String FIELD_ID = "id";

    public static final String FIELD_KEY = "key";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_TIME = "time";

    public static final String FIELD_TYPE = "type";

    public static final String[] FIELDS =
        /* 0 */{ DATAEVENT.FIELD_CREATIONDATE, /* 1 */DATAEVENT.FIELD_DATAID,
            /* 2 */DATAEVENT.FIELD_DATANAME, /* 3 */DATAEVENT.FIELD_ID,
            /* 4 */DATAEVENT.FIELD_KEY, /* 5 */DATAEVENT.FIELD_MODIFICATIONDATE,
            /* 6 */DATAEVENT.FIELD_TIME, /* 7 */DATAEVENT.FIELD_TYPE };
  }

  /**
   * Thirteen fields. id comes directly before identifier because a string that is a prefix of
   * another sorts first. soldeAfter precedes soldeBefore.
   */
  public static class EXPENSE {

    public static final String ENTITY_EXPENSE =
        "expense";

    public static final String FIELD_AMOUNT = "amount";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_DATE = "date";

    public static final String FIELD_DETAIL = "detail";

    public static final String FIELD_FOREIGNCATEGORY = "foreignCategory";

    public static final String FIELD_ID = "id";

    public static final String FIELD_IDENTIFIER = "identifier";

    public static final String FIELD_LABEL = "label";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_OWNER = "owner";

    public static final String FIELD_SOLDEAFTER = "soldeAfter";

    public static final String FIELD_SOLDEBEFORE = "soldeBefore";

    public static final String FIELD_TYPE = "type";

    /**
     * type is last at position 12, after the two solde names, since "t" follows "s".
     */
    public static final String[] FIELDS =
        /* 0 */{ EXPENSE.FIELD_AMOUNT, /* 1 */EXPENSE.FIELD_CREATIONDATE,
            /* 2 */EXPENSE.FIELD_DATE, /* 3 */EXPENSE.FIELD_DETAIL,
            /* 4 */EXPENSE.FIELD_FOREIGNCATEGORY, /* 5 */EXPENSE.FIELD_ID,
            /* 6 */EXPENSE.FIELD_IDENTIFIER, /* 7 */EXPENSE.FIELD_LABEL,
            /* 8 */EXPENSE.FIELD_MODIFICATIONDATE, /* 9 */EXPENSE.FIELD_OWNER,
            /* 10 */EXPENSE.FIELD_SOLDEAFTER, /* 11 */EXPENSE.FIELD_SOLDEBEFORE,
            /* 12 */EXPENSE.FIELD_TYPE };
  }

  /**
   * The smallest set that still has an owner field: five names in all.
   */
  public static class EXPENSECATEGORY {

    public static final String ENTITY_EXPENSECATEGORY =
        "expenseCategory";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_OWNER = "owner";

    public static final String[] FIELDS =
        /* 0 */{ EXPENSECATEGORY.FIELD_CREATIONDATE,
            /* 1 */EXPENSECATEGORY.FIELD_ID,
            /* 2 */EXPENSECATEGORY.FIELD_MODIFICATIONDATE,
            /* 3 */EXPENSECATEGORY.FIELD_NAME,
            /* 4 */EXPENSECATEGORY.FIELD_OWNER };
  }

  /**
   * Eleven fields. nominal precedes number because "o" sorts before "u" at the second letter.
   */
  public static class EXPENSETYPE {

    public static final String ENTITY_EXPENSETYPE =
        "expenseType";

    public static final String FIELD_ACTIVE = "active";

    public static final String FIELD_ANNUALAMOUNT = "annualAmount";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_FOREIGNCATEGORY = "foreignCategory";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MENSUALAMOUNT = "mensualAmount";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_NOMINAL = "nominal";

    public static final String FIELD_NUMBER = "number";

    public static final String FIELD_OWNER = "owner";

    public static final String[] FIELDS =
        /* 0 */{ EXPENSETYPE.FIELD_ACTIVE,
            /* 1 */EXPENSETYPE.FIELD_ANNUALAMOUNT,
            /* 2 */EXPENSETYPE.FIELD_CREATIONDATE,
            /* 3 */EXPENSETYPE.FIELD_FOREIGNCATEGORY, /* 4 */EXPENSETYPE.FIELD_ID,
            /* 5 */EXPENSETYPE.FIELD_MENSUALAMOUNT,
            /* 6 */EXPENSETYPE.FIELD_MODIFICATIONDATE,
            /* 7 */EXPENSETYPE.FIELD_NAME, /* 8 */EXPENSETYPE.FIELD_NOMINAL,
            /* 9 */EXPENSETYPE.FIELD_NUMBER, /* 10 */EXPENSETYPE.FIELD_OWNER };
  }

  /**
   * Same set of names as EXPENSECATEGORY plus color, which becomes position 0 and moves every
   * other field one place later.
   */
  public static class EXPENSETYPECATEGORY {

    public static final String ENTITY_EXPENSETYPECATEGORY =
        "expenseTypeCategory";

    public static final String FIELD_COLOR = "color";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_OWNER = "owner";

    public static final String[] FIELDS =
        /* 0 */{ EXPENSETYPECATEGORY.FIELD_COLOR,
            /* 1 */EXPENSETYPECATEGORY.FIELD_CREATIONDATE,
            /* 2 */EXPENSETYPECATEGORY.FIELD_ID,
            /* 3 */EXPENSETYPECATEGORY.FIELD_MODIFICATIONDATE,
            /* 4 */EXPENSETYPECATEGORY.FIELD_NAME,
            /* 5 */EXPENSETYPECATEGORY.FIELD_OWNER };
  }

  /**
   * The smallest entity, with four fields. code sorts before creationDate because "o" precedes
   * "r".
   */
  public static class LANGUAGE {

    public static final String ENTITY_LANGUAGE =
        "language";

    public static final String FIELD_CODE = "code";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String[] FIELDS =
        /* 0 */{ LANGUAGE.FIELD_CODE, /* 1 */LANGUAGE.FIELD_CREATIONDATE,
            /* 2 */LANGUAGE.FIELD_ID, /* 3 */LANGUAGE.FIELD_MODIFICATIONDATE };
  }

  /**
   * Most names here are an upper-case group, an underscore and a lower-case part, for example
   * NUMBER_bigdecimal. Because upper-case letters sort first, these fifteen names precede
   * creationDate, id and modificationDate in FIELDS.
   */
  public static class SAMPLE {

    public static final String ENTITY_SAMPLE =
        "sample";

    public static final String FIELD_BOOLEAN_BOOLEAN = "BOOLEAN_boolean";

    public static final String FIELD_DATE_DATE = "DATE_date";

    public static final String FIELD_DATE_TIME = "DATE_time";

    public static final String FIELD_DATE_TIMESTAMP = "DATE_timestamp";

    public static final String FIELD_FILEDATA_FILEDATA = "FILEDATA_filedata";

    public static final String FIELD_NUMBER_BIGDECIMAL = "NUMBER_bigdecimal";

    public static final String FIELD_NUMBER_DOUBLE = "NUMBER_double";

    public static final String FIELD_NUMBER_INTEGER = "NUMBER_integer";

    public static final String FIELD_NUMBER_LONG = "NUMBER_long";

    public static final String FIELD_STRING_COLOR = "STRING_color";

    public static final String FIELD_STRING_EMAIL = "STRING_email";

    public static final String FIELD_STRING_PASSWORD = "STRING_password";

    public static final String FIELD_STRING_TEXT = "STRING_text";

    public static final String FIELD_STRING_TEXTAREA = "STRING_textarea";

    public static final String FIELD_STRING_URL = "STRING_url";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    /**
     * Eighteen entries, the largest FIELDS array. The three shared lower-case fields take
     * positions 15 to 17 instead of their usual early places.
     */
    public static final String[] FIELDS =
        /* 0 */{ SAMPLE.FIELD_BOOLEAN_BOOLEAN, /* 1 */SAMPLE.FIELD_DATE_DATE,
            /* 2 */SAMPLE.FIELD_DATE_TIME, /* 3 */SAMPLE.FIELD_DATE_TIMESTAMP,
            /* 4 */SAMPLE.FIELD_FILEDATA_FILEDATA,
            /* 5 */SAMPLE.FIELD_NUMBER_BIGDECIMAL,
            /* 6 */SAMPLE.FIELD_NUMBER_DOUBLE, /* 7 */SAMPLE.FIELD_NUMBER_INTEGER,
            /* 8 */SAMPLE.FIELD_NUMBER_LONG, /* 9 */SAMPLE.FIELD_STRING_COLOR,
            /* 10 */SAMPLE.FIELD_STRING_EMAIL,
            /* 11 */SAMPLE.FIELD_STRING_PASSWORD, /* 12 */SAMPLE.FIELD_STRING_TEXT,
            /* 13 */SAMPLE.FIELD_STRING_TEXTAREA, /* 14 */SAMPLE.FIELD_STRING_URL,
            /* 15 */SAMPLE.FIELD_CREATIONDATE, /* 16 */SAMPLE.FIELD_ID,
            /* 17 */SAMPLE.FIELD_MODIFICATIONDATE };
  }

  /**
   * Eleven fields. password directly precedes passwordStatus, since a string that is a prefix of
   * another sorts first.
   */
  public static class USER {

    public static final String ENTITY_USER =
        "user";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_FIRSTNAME = "firstName";

    public static final String FIELD_ID = "id";

    public static final String FIELD_LANGUAGE = "language";

    public static final String FIELD_LASTNAME = "lastName";

    public static final String FIELD_LOGIN = "login";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_PASSWORD = "password";

    public static final String FIELD_PASSWORDSTATUS = "passwordStatus";

    /**
     * The plural field name, distinct from the entity name "UserRole" held in USERROLE.
     */
    public static final String FIELD_ROLES = "roles";

    public static final String FIELD_USERSTATUS = "userStatus";

    public static final String[] FIELDS =
        /* 0 */{ USER.FIELD_CREATIONDATE, /* 1 */USER.FIELD_FIRSTNAME,
            /* 2 */USER.FIELD_ID, /* 3 */USER.FIELD_LANGUAGE,
            /* 4 */USER.FIELD_LASTNAME, /* 5 */USER.FIELD_LOGIN,
            /* 6 */USER.FIELD_MODIFICATIONDATE, /* 7 */USER.FIELD_PASSWORD,
            /* 8 */USER.FIELD_PASSWORDSTATUS, /* 9 */USER.FIELD_ROLES,
            /* 10 */USER.FIELD_USERSTATUS };
  }

  /**
   * The last entity in ENTITIES, at index 12, matching its place as the final nested class.
   */
  public static class USERCONNECTION {

    public static final String ENTITY_USERCONNECTION =
        "userConnection";

    public static final String FIELD_CREATIONDATE = "creationDate";

    public static final String FIELD_ID = "id";

    public static final String FIELD_MODIFICATIONDATE = "modificationDate";

    public static final String FIELD_TOKEN = "token";

    /**
     * Holds the same string as USER.ENTITY_USER, so code comparing only values cannot tell this
     * field name from that entity name.
     */
    public static final String FIELD_USER = "user";

    /**
     * Five entries. user is at position 4 because "u" sorts after "t" in token.
     */
    public static final String[] FIELDS =
        /* 0 */{ USERCONNECTION.FIELD_CREATIONDATE,
            /* 1 */USERCONNECTION.FIELD_ID,
            /* 2 */USERCONNECTION.FIELD_MODIFICATIONDATE,
            /* 3 */USERCONNECTION.FIELD_TOKEN, /* 4 */USERCONNECTION.FIELD_USER };
  }
}
