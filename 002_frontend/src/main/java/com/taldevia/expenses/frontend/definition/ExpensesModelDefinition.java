/*
 * Holds the string names of thirteen entities and their fields as constants, with one public
 * static nested class per entity. Each nested class pairs an ENTITY_ constant with FIELD_
 * constants. Each FIELD_ constant is named FIELD_ plus its upper-cased value. A FIELDS array in
 * each class repeats those values as literals in declaration order. The outer ENTITIES array
 * gathers the thirteen entity names in the order the nested classes appear, and no methods or
 * mutable fields exist, so there is no call order to keep.
 */
package com.taldevia.expenses.frontend.definition;

/**
 * Acts only as a namespace: callers reach names through the nested classes, for example
 * ExpensesModelDefinition.EXPENSE.FIELD_AMOUNT, which yields amount.
 */
public class ExpensesModelDefinition {

   /**
    * Five names; parentuser and role are ordinary strings here, and nothing in this class ties
    * them to the USER definition.
    */
   public static class USERROLE {
      /**
       * As a static final String set from a literal, this is a compile-time constant, so classes
       * that read it get the value copied in when they compile; after changing it, those classes
       * must be rebuilt to see the new value.
       */
      public static final String ENTITY_USERROLE = "userrole";

      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_PARENTUSER = "parentuser";
      public static final String FIELD_ROLE = "role";

      /**
       * Lists the same five names as the FIELD_ constants above but as separate literals, so
       * changing one constant's value leaves this array holding the old name until it is edited
       * too; ENTITIES, by contrast, refers to constants and follows such changes.
       */
      public static final String[] FIELDS = new String[]{
            "creationdate",
            "id",
            "modificationdate",
            "parentuser",
            "role"
      };      
  }

   /**
    * With fifteen names this is the longest list after SAMPLE's eighteen; like every entity here
    * it includes creationdate, id and modificationdate.
    */
   public static class CONTRIBUTOR {
      public static final String ENTITY_CONTRIBUTOR = "contributor";

      public static final String FIELD_ANNUALGROSSSALARY = "annualgrosssalary";
      public static final String FIELD_ANNUALNETSALARY = "annualnetsalary";
      public static final String FIELD_CHILDCONTRIBUTORPERSONALEXPENSES = "childcontributorpersonalexpenses";
      public static final String FIELD_COLOR = "color";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MENSUALGROSSSALARY = "mensualgrosssalary";
      public static final String FIELD_MENSUALNETSALARY = "mensualnetsalary";
      public static final String FIELD_MENSUALNETSALARYAFTERTAX = "mensualnetsalaryaftertax";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_OWNER = "owner";
      public static final String FIELD_PERCENTAGEFROMTOTAL = "percentagefromtotal";
      public static final String FIELD_RESTAFTERMAISON = "restaftermaison";
      public static final String FIELD_RESTAFTERPERSONAL = "restafterpersonal";

      /**
       * Indices into this array follow the listed order, so inserting a new name before id, now at
       * index 5, would move id to index 6 and shift every later entry.
       */
      public static final String[] FIELDS = new String[]{
            "annualgrosssalary",
            "annualnetsalary",
            "childcontributorpersonalexpenses",
            "color",
            "creationdate",
            "id",
            "mensualgrosssalary",
            "mensualnetsalary",
            "mensualnetsalaryaftertax",
            "modificationdate",
            "name",
            "owner",
            "percentagefromtotal",
            "restaftermaison",
            "restafterpersonal"
      };      
  }

   /**
    * The two foreign-prefixed names are plain strings like the rest; nothing in this class ties
    * them to the CONTRIBUTOR or EXPENSETYPE definitions, so renaming an entity does not update
    * them.
    */
   public static class CONTRIBUTOREXPENSE {
      public static final String ENTITY_CONTRIBUTOREXPENSE = "contributorexpense";

      public static final String FIELD_AMOUNT = "amount";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_FOREIGNCONTRIBUTOR = "foreigncontributor";
      public static final String FIELD_FOREIGNEXPENSETYPE = "foreignexpensetype";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_OWNER = "owner";

      public static final String[] FIELDS = new String[]{
            "amount",
            "creationdate",
            "foreigncontributor",
            "foreignexpensetype",
            "id",
            "modificationdate",
            "owner"
      };      
  }

   /**
    * Its parentcontributor name and CONTRIBUTOR's childcontributorpersonalexpenses name are
    * independent strings, so changing one leaves the other as it was.
    */
   public static class CONTRIBUTORPERSONALEXPENSE {
      public static final String ENTITY_CONTRIBUTORPERSONALEXPENSE = "contributorpersonalexpense";

      public static final String FIELD_AMOUNT = "amount";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_DATE = "date";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_PARENTCONTRIBUTOR = "parentcontributor";
      public static final String FIELD_RESERVE = "reserve";

      public static final String[] FIELDS = new String[]{
            "amount",
            "creationdate",
            "date",
            "id",
            "modificationdate",
            "name",
            "parentcontributor",
            "reserve"
      };      
  }

   /**
    * Holds eight names, including key, time and type; FIELD_TYPE here and EXPENSE.FIELD_TYPE share
    * the value type, so a bare string cannot tell which entity a name came from.
    */
   public static class DATAEVENT {
      public static final String ENTITY_DATAEVENT = "dataevent";

      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_DATAID = "dataid";
      public static final String FIELD_DATANAME = "dataname";
      public static final String FIELD_ID = "id";
      public static final String FIELD_KEY = "key";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_TIME = "time";
      public static final String FIELD_TYPE = "type";

      public static final String[] FIELDS = new String[]{
            "creationdate",
            "dataid",
            "dataname",
            "id",
            "key",
            "modificationdate",
            "time",
            "type"
      };      
  }

   /**
    * Thirteen names; its foreigncategory value equals EXPENSETYPE.FIELD_FOREIGNCATEGORY and its
    * date value equals CONTRIBUTORPERSONALEXPENSE.FIELD_DATE, so comparisons by value match across
    * entities.
    */
   public static class EXPENSE {
      public static final String ENTITY_EXPENSE = "expense";

      public static final String FIELD_AMOUNT = "amount";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_DATE = "date";
      public static final String FIELD_DETAIL = "detail";
      public static final String FIELD_FOREIGNCATEGORY = "foreigncategory";
      public static final String FIELD_ID = "id";
      public static final String FIELD_IDENTIFIER = "identifier";
      public static final String FIELD_LABEL = "label";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_OWNER = "owner";
      public static final String FIELD_SOLDEAFTER = "soldeafter";
      public static final String FIELD_SOLDEBEFORE = "soldebefore";
      public static final String FIELD_TYPE = "type";

      public static final String[] FIELDS = new String[]{
            "amount",
            "creationdate",
            "date",
            "detail",
            "foreigncategory",
            "id",
            "identifier",
            "label",
            "modificationdate",
            "owner",
            "soldeafter",
            "soldebefore",
            "type"
      };      
  }

   /**
    * Five names, identical in value to USERROLE's set except that name and owner take the place of
    * parentuser and role.
    */
   public static class EXPENSECATEGORY {
      public static final String ENTITY_EXPENSECATEGORY = "expensecategory";

      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_OWNER = "owner";

      public static final String[] FIELDS = new String[]{
            "creationdate",
            "id",
            "modificationdate",
            "name",
            "owner"
      };      
  }

   /**
    * Eleven names, listed alphabetically from active to owner, so FIELDS[0] is active and
    * FIELDS[10] is owner.
    */
   public static class EXPENSETYPE {
      public static final String ENTITY_EXPENSETYPE = "expensetype";

      public static final String FIELD_ACTIVE = "active";
      public static final String FIELD_ANNUALAMOUNT = "annualamount";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_FOREIGNCATEGORY = "foreigncategory";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MENSUALAMOUNT = "mensualamount";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_NOMINAL = "nominal";
      public static final String FIELD_NUMBER = "number";
      public static final String FIELD_OWNER = "owner";

      public static final String[] FIELDS = new String[]{
            "active",
            "annualamount",
            "creationdate",
            "foreigncategory",
            "id",
            "mensualamount",
            "modificationdate",
            "name",
            "nominal",
            "number",
            "owner"
      };      
  }

   /**
    * Same five names as EXPENSECATEGORY plus color, a value also used by CONTRIBUTOR.FIELD_COLOR.
    */
   public static class EXPENSETYPECATEGORY {
      public static final String ENTITY_EXPENSETYPECATEGORY = "expensetypecategory";

      public static final String FIELD_COLOR = "color";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_NAME = "name";
      public static final String FIELD_OWNER = "owner";

      public static final String[] FIELDS = new String[]{
            "color",
            "creationdate",
            "id",
            "modificationdate",
            "name",
            "owner"
      };      
  }

   /**
    * The shortest definition, four names: code plus the three present in every entity.
    */
   public static class LANGUAGE {
      public static final String ENTITY_LANGUAGE = "language";

      public static final String FIELD_CODE = "code";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";

      public static final String[] FIELDS = new String[]{
            "code",
            "creationdate",
            "id",
            "modificationdate"
      };      
  }

   /**
    * Unlike the other entities, its names are not alphabetical overall; the typed names come first
    * and the three shared names last, both in the constants and in FIELDS.
    */
   public static class SAMPLE {
      public static final String ENTITY_SAMPLE = "sample";

      /**
       * Each name here joins two lowercase parts with an underscore, and the constant name is
       * still FIELD_ plus the upper-cased value, so boolean_boolean becomes FIELD_BOOLEAN_BOOLEAN.
       */
      public static final String FIELD_BOOLEAN_BOOLEAN = "boolean_boolean";
      public static final String FIELD_DATE_DATE = "date_date";
      public static final String FIELD_DATE_TIME = "date_time";
      public static final String FIELD_DATE_TIMESTAMP = "date_timestamp";
      public static final String FIELD_FILEDATA_FILEDATA = "filedata_filedata";
      public static final String FIELD_NUMBER_BIGDECIMAL = "number_bigdecimal";
      public static final String FIELD_NUMBER_DOUBLE = "number_double";
      public static final String FIELD_NUMBER_INTEGER = "number_integer";
      public static final String FIELD_NUMBER_LONG = "number_long";
      public static final String FIELD_STRING_COLOR = "string_color";
      public static final String FIELD_STRING_EMAIL = "string_email";
      public static final String FIELD_STRING_PASSWORD = "string_password";
      public static final String FIELD_STRING_TEXT = "string_text";
      public static final String FIELD_STRING_TEXTAREA = "string_textarea";
      public static final String FIELD_STRING_URL = "string_url";
      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";

      /**
       * With eighteen entries, indices 0 to 14 hold the typed names and 15 to 17 hold
       * creationdate, id and modificationdate.
       */
      public static final String[] FIELDS = new String[]{
            "boolean_boolean",
            "date_date",
            "date_time",
            "date_timestamp",
            "filedata_filedata",
            "number_bigdecimal",
            "number_double",
            "number_integer",
            "number_long",
            "string_color",
            "string_email",
            "string_password",
            "string_text",
            "string_textarea",
            "string_url",
            "creationdate",
            "id",
            "modificationdate"
      };      
  }

   /**
    * Eleven names; the value of FIELD_LANGUAGE equals LANGUAGE.ENTITY_LANGUAGE, so a string alone
    * cannot tell an entity name from this field name.
    */
   public static class USER {
      public static final String ENTITY_USER = "user";

      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_FIRSTNAME = "firstname";
      public static final String FIELD_ID = "id";
      public static final String FIELD_LANGUAGE = "language";
      public static final String FIELD_LASTNAME = "lastname";
      public static final String FIELD_LOGIN = "login";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_PASSWORD = "password";
      public static final String FIELD_PASSWORDSTATUS = "passwordstatus";
      public static final String FIELD_ROLES = "roles";
      public static final String FIELD_USERSTATUS = "userstatus";

      /**
       * Alphabetical like most lists here: login sits at index 5 and roles at index 9.
       */
      public static final String[] FIELDS = new String[]{
            "creationdate",
            "firstname",
            "id",
            "language",
            "lastname",
            "login",
            "modificationdate",
            "password",
            "passwordstatus",
            "roles",
            "userstatus"
      };      
  }

   /**
    * Five names; the value of FIELD_USER equals USER.ENTITY_USER, another case where one string
    * serves as both an entity name and a field name.
    */
   public static class USERCONNECTION {
      public static final String ENTITY_USERCONNECTION = "userconnection";

      public static final String FIELD_CREATIONDATE = "creationdate";
      public static final String FIELD_ID = "id";
      public static final String FIELD_MODIFICATIONDATE = "modificationdate";
      public static final String FIELD_TOKEN = "token";
      public static final String FIELD_USER = "user";

      public static final String[] FIELDS = new String[]{
            "creationdate",
            "id",
            "modificationdate",
            "token",
            "user"
      };      
  }

   /**
    * Thirteen entries, one per nested class in declaration order. Because these refer to
    * compile-time constants, their values are inlined and reading them does not initialise the
    * nested classes. A new nested class must be added here by hand to appear in this list.
    */
   public static final String[] ENTITIES = new String[]{
      USERROLE.ENTITY_USERROLE,
      CONTRIBUTOR.ENTITY_CONTRIBUTOR,
      CONTRIBUTOREXPENSE.ENTITY_CONTRIBUTOREXPENSE,
      CONTRIBUTORPERSONALEXPENSE.ENTITY_CONTRIBUTORPERSONALEXPENSE,
      DATAEVENT.ENTITY_DATAEVENT,
      EXPENSE.ENTITY_EXPENSE,
      EXPENSECATEGORY.ENTITY_EXPENSECATEGORY,
      EXPENSETYPE.ENTITY_EXPENSETYPE,
      EXPENSETYPECATEGORY.ENTITY_EXPENSETYPECATEGORY,
      LANGUAGE.ENTITY_LANGUAGE,
      SAMPLE.ENTITY_SAMPLE,
      USER.ENTITY_USER,
      USERCONNECTION.ENTITY_USERCONNECTION
   };   
}
