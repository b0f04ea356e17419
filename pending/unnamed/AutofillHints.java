/*
 * Registers a fixed list of autofill content types through ContentTypeFactory.create once, when
 * the class is first initialized. Only the password, email address and phone number results are
 * kept, in public static fields, and the return values of the other calls are dropped. The
 * INSTANCE singleton holds no state of its own, so code reads the three hint fields directly.
 */
package unnamed;

public final class AutofillHints {
   public static final AutofillHints INSTANCE = new AutofillHints();
   /**
    * Each of the three final hint fields is assigned exactly once, inside the static block below.
    */
   public static final AutofillContentType PASSWORD_HINT;
   public static final AutofillContentType EMAIL_HINT;
   public static final AutofillContentType PHONE_HINT;

   static {
      // The create calls run once each, in the order listed, during class initialization.
      ContentTypeFactory.create("username");
      PASSWORD_HINT = ContentTypeFactory.create("password");
      EMAIL_HINT = ContentTypeFactory.create("emailAddress");
      ContentTypeFactory.create("newUsername");
      ContentTypeFactory.create("newPassword");
      ContentTypeFactory.create("postalAddress");
      ContentTypeFactory.create("postalCode");
      ContentTypeFactory.create("creditCardNumber");
      ContentTypeFactory.create("creditCardSecurityCode");
      ContentTypeFactory.create("creditCardExpirationDate");
      ContentTypeFactory.create("creditCardExpirationMonth");
      ContentTypeFactory.create("creditCardExpirationYear");
      ContentTypeFactory.create("creditCardExpirationDay");
      ContentTypeFactory.create("addressCountry");
      ContentTypeFactory.create("addressRegion");
      ContentTypeFactory.create("addressLocality");
      ContentTypeFactory.create("streetAddress");
      ContentTypeFactory.create("extendedAddress");
      ContentTypeFactory.create("extendedPostalCode");
      ContentTypeFactory.create("personName");
      ContentTypeFactory.create("personGivenName");
      ContentTypeFactory.create("personFamilyName");
      ContentTypeFactory.create("personMiddleName");
      ContentTypeFactory.create("personMiddleInitial");
      ContentTypeFactory.create("personNamePrefix");
      ContentTypeFactory.create("personNameSuffix");
      // The phone hint is the result of this call; the calls before and after it only register
      // their names.
      PHONE_HINT = ContentTypeFactory.create("phoneNumber");
      ContentTypeFactory.create("phoneNumberDevice");
      ContentTypeFactory.create("phoneCountryCode");
      ContentTypeFactory.create("phoneNational");
      ContentTypeFactory.create("gender");
      ContentTypeFactory.create("birthDateFull");
      ContentTypeFactory.create("birthDateDay");
      ContentTypeFactory.create("birthDateMonth");
      ContentTypeFactory.create("birthDateYear");
      ContentTypeFactory.create("smsOTPCode");
   }
}
