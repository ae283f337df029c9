/*
 * Collects the app's user-facing text keys as shared constants. Each public static final field
 * wraps one Android R.string id in a moko-resources StringResource, so UI code can pass a
 * platform-neutral handle around and resolve the localized text later. Nothing here produces text:
 * a field holds only the integer id, and the actual string comes from the resource tables for the
 * current locale when a caller resolves it. No field reads another, so declaration order has no
 * runtime effect. All of them are created together during class initialization, the first time any
 * one is touched.
 */
package app.ui9;

import com.dalsadex.R;
import dev.icerock.moko.resources.StringResource;

/**
 * The class is abstract and declares no constructor, so it cannot be instantiated directly and
 * serves only as a holder of static members reached as StringResources.name. Adding a constant
 * needs a matching entry in the string resources first, because R.string.key must exist for this
 * class to compile. Deleting a key from the resources likewise breaks the build here until its
 * field is removed too.
 */
public abstract class StringResources {
    /**
     * Each constant stores only the resource id, never the text, so the same object stays valid
     * across language changes. Resolving it after the locale switches gives the new translation
     * without touching anything in this class. Because the fields are final and each is created
     * once, callers can compare them by reference or use them as map keys.
     */
    public static final StringResource ok = new StringResource(R.string.ok);
    public static final StringResource retry = new StringResource(R.string.retry);
    public static final StringResource yes = new StringResource(R.string.yes);
    public static final StringResource no = new StringResource(R.string.no);
    public static final StringResource back = new StringResource(R.string.back);
    public static final StringResource search = new StringResource(R.string.search);
    /**
     * Most field names are the camelCase form of their key's snake_case name, so search_customer
     * becomes searchCustomer. That convention lets a maintainer find the field for a key, and the
     * entries that break it are noted where they appear. Keep it when adding fields.
     */
    public static final StringResource searchCustomer = new StringResource(R.string.search_customer);
    public static final StringResource message = new StringResource(R.string.message);
    public static final StringResource add = new StringResource(R.string.add);
    public static final StringResource addItemDefaultText = new StringResource(R.string.add_item_default_text);
    public static final StringResource edit = new StringResource(R.string.edit);
    public static final StringResource save = new StringResource(R.string.save);
    public static final StringResource photo = new StringResource(R.string.photo);
    public static final StringResource remove = new StringResource(R.string.remove);
    public static final StringResource logout = new StringResource(R.string.logout);
    public static final StringResource delete = new StringResource(R.string.delete);
    public static final StringResource cancel = new StringResource(R.string.cancel);
    public static final StringResource selected = new StringResource(R.string.selected);
    public static final StringResource totalOrders = new StringResource(R.string.total_orders);
    public static final StringResource close = new StringResource(R.string.close);
    public static final StringResource settings = new StringResource(R.string.settings);
    public static final StringResource check = new StringResource(R.string.check);
    public static final StringResource apply = new StringResource(R.string.apply);
    public static final StringResource fullName = new StringResource(R.string.full_name);
    public static final StringResource returnText = new StringResource(R.string.return_text);
    public static final StringResource basicInformation = new StringResource(R.string.basic_information);
    /**
     * inTotal, total and orderPreviewInTotal point at three separate keys, so each screen can
     * carry its own wording in each language. Repointing one field at another's key would silently
     * change that screen's text in any language where the translations differ.
     */
    public static final StringResource inTotal = new StringResource(R.string.in_total);
    public static final StringResource orderNumber = new StringResource(R.string.order_number);
    public static final StringResource show = new StringResource(R.string.show);
    public static final StringResource historyOfChanges = new StringResource(R.string.history_of_changes);
    public static final StringResource warning = new StringResource(R.string.warning);
    public static final StringResource synchronize = new StringResource(R.string.synchronize);
    public static final StringResource customers = new StringResource(R.string.customers);
    public static final StringResource customer = new StringResource(R.string.customer);
    public static final StringResource accept = new StringResource(R.string.accept);
    public static final StringResource date = new StringResource(R.string.date);
    public static final StringResource phoneNumber = new StringResource(R.string.phone_number);
    public static final StringResource country = new StringResource(R.string.country);
    public static final StringResource all = new StringResource(R.string.all);
    public static final StringResource sum = new StringResource(R.string.sum);
    /**
     * A StringResource carries no format arguments. If a text such as this one has placeholders,
     * the caller must supply the values when it resolves the string; nothing in this class fills
     * them in.
     */
    public static final StringResource fromDateToDate = new StringResource(R.string.from_date_to_date);
    public static final StringResource total = new StringResource(R.string.total);
    public static final StringResource sellingPrice = new StringResource(R.string.selling_price);
    public static final StringResource purchasePrice = new StringResource(R.string.purchase_price);
    public static final StringResource numberAndDate = new StringResource(R.string.number_and_date);
    /**
     * The key behind this field names the app explicitly, while the field name says AppName. A
     * search for the key's camelCase form will not find this field.
     */
    public static final StringResource madeWithAppName = new StringResource(R.string.made_with_dalsadex);
    public static final StringResource finish = new StringResource(R.string.finish);
    public static final StringResource sellers = new StringResource(R.string.sellers);
    /**
     * The two access errors, for editing and for viewing data, are separate keys. Screens that
     * only block one of the two can show the matching message.
     */
    public static final StringResource cannotEditDataError = new StringResource(R.string.cannot_edit_data_error);
    public static final StringResource cannotSeeDataError = new StringResource(R.string.cannot_see_data_error);
    public static final StringResource categories = new StringResource(R.string.categories);
    public static final StringResource promoCode = new StringResource(R.string.promo_code);
    /**
     * userNotActiveError and accessBlocked are distinct keys, so an inactive account and a blocked
     * one can be reported with different wording.
     */
    public static final StringResource userNotActiveError = new StringResource(R.string.user_not_active_error);
    public static final StringResource accessBlocked = new StringResource(R.string.access_blocked);

    // units
    public static final StringResource unitPieces = new StringResource(R.string.unit_pieces);
    public static final StringResource unitKilograms = new StringResource(R.string.unit_kilograms);
    public static final StringResource unitLiters = new StringResource(R.string.unit_liters);
    public static final StringResource unitMeters = new StringResource(R.string.unit_meters);
    /**
     * Short forms exist only for liters and meters; pieces and kilograms have no short key. Code
     * that needs an abbreviation for every unit cannot get one from this class for those two
     * units.
     */
    public static final StringResource unitLitersShort = new StringResource(R.string.unit_liters_short);
    public static final StringResource unitMetersShort = new StringResource(R.string.unit_meters_short);

    // share invoice
    public static final StringResource shareInvoice = new StringResource(R.string.share_invoice);
    /**
     * Separate from shareInvoice so the prompt that also offers going back can be worded
     * differently from the plain share action.
     */
    public static final StringResource shareInvoiceOrGoBack = new StringResource(R.string.share_invoice_or_go_back);
    public static final StringResource displayContactsAndMarketName = new StringResource(R.string.display_contacts_and_market_name);
    /**
     * The two invoice format choices are separate keys. Offering a further format needs both a new
     * resource entry and a new field here.
     */
    public static final StringResource excelInvoiceFormat = new StringResource(R.string.excel_invoice_format);
    public static final StringResource pdfInvoiceFormat = new StringResource(R.string.pdf_invoice_format);

    // sections
    public static final StringResource orders = new StringResource(R.string.orders);
    public static final StringResource products = new StringResource(R.string.products);
    public static final StringResource finance = new StringResource(R.string.finance);
    public static final StringResource reports = new StringResource(R.string.reports);
    /**
     * menu is both a section label here and the prefix of the menu group further down; those
     * grouped fields use their own menu_ keys, not this one.
     */
    public static final StringResource menu = new StringResource(R.string.menu);

    /**
     * Placed outside any named group and used as a shared connectivity message. Its key has no
     * screen prefix, so any screen can use it without implying a particular feature.
     */
    public static final StringResource checkInternetConnection = new StringResource(R.string.check_internet_connection);

    // validation
    public static final StringResource validationErrorFieldRequired = new StringResource(R.string.validation_error_field_required);
    /**
     * These validation texts are plain wrappers. Whether a message such as validationErrorMinValue
     * shows the actual limit depends on the resource text and on the caller passing the value, not
     * on anything in this class.
     */
    public static final StringResource validationErrorTooLongValue = new StringResource(R.string.validation_error_too_long_value);
    public static final StringResource validationErrorMustBeAnInteger = new StringResource(R.string.validation_error_must_be_an_integer);
    /**
     * Integer and double format errors use separate keys, so a field that expects whole numbers
     * can reject decimals with its own message.
     */
    public static final StringResource validationErrorMustBeADouble = new StringResource(R.string.validation_error_must_be_a_double);
    public static final StringResource validationErrorMinValue = new StringResource(R.string.validation_error_min_value);

    // upgrade required
    public static final StringResource upgradeRequiredTitle = new StringResource(R.string.upgrade_required_title);
    /**
     * The title and the update action are split into two keys so a dialog can place them
     * separately, for example as heading and button.
     */
    public static final StringResource upgradeRequiredUpdate = new StringResource(R.string.upgrade_required_update);

    // login
    public static final StringResource loginTitle = new StringResource(R.string.login_title);
    public static final StringResource loginSubmitButtonText = new StringResource(R.string.login_submit_button_text);
    /**
     * loginPassword and registrationPassword are separate keys, so the password label can differ
     * between the two flows without affecting each other.
     */
    public static final StringResource loginPassword = new StringResource(R.string.login_password);
    public static final StringResource loginHaveNotAccountQuestion = new StringResource(R.string.login_have_not_account_question);
    public static final StringResource loginRegister = new StringResource(R.string.login_register);
    /**
     * The forgot-password question is separate from forgotPasswordResetPassword below. The login
     * link and the reset screen can therefore be worded independently.
     */
    public static final StringResource loginForgotPasswordQuestion = new StringResource(R.string.login_forgot_password_question);
    public static final StringResource loginProblemsQuestion = new StringResource(R.string.login_problems_question);
    public static final StringResource loginSendMessage = new StringResource(R.string.login_send_message);

    // registration
    public static final StringResource registrationTitle = new StringResource(R.string.registration_title);
    public static final StringResource registrationAlreadyHaveAnAccount = new StringResource(R.string.registration_already_have_an_account);
    /**
     * registrationStep is a separate key from the numbered step titles StepOne to StepFour.
     * Changing one does not change the others.
     */
    public static final StringResource registrationStep = new StringResource(R.string.registration_step);
    public static final StringResource registrationEmail = new StringResource(R.string.registration_email);
    public static final StringResource registrationContinue = new StringResource(R.string.registration_continue);
    public static final StringResource registrationStepOne = new StringResource(R.string.registration_step_one);
    public static final StringResource registrationStepTwo = new StringResource(R.string.registration_step_two);
    public static final StringResource registrationStepTwoDescription = new StringResource(R.string.registration_step_two_description);
    public static final StringResource registrationRepeatCallRequest = new StringResource(R.string.registration_repeat_call_request);
    /**
     * Paired with registrationRepeatCallRequest. One labels the action and the other the waiting
     * state, so a screen can show whichever fits the timer's current state.
     */
    public static final StringResource registrationRepeatCallAvailableAfter = new StringResource(R.string.registration_repeat_call_available_after);
    public static final StringResource registrationStepThree = new StringResource(R.string.registration_step_three);
    public static final StringResource registrationTypeOfTrade = new StringResource(R.string.registration_type_of_trade);
    public static final StringResource registrationMarketName = new StringResource(R.string.registration_market_name);
    public static final StringResource registrationCurrency = new StringResource(R.string.registration_currency);
    public static final StringResource registrationRetailMarketType = new StringResource(R.string.registration_retail_market_type);
    /**
     * The retail and wholesale market types each have their own label key. A third type would need
     * both a new resource entry and a new field here.
     */
    public static final StringResource registrationWholesaleMarketType = new StringResource(R.string.registration_wholesale_market_type);
    public static final StringResource registrationStepFour = new StringResource(R.string.registration_step_four);
    public static final StringResource registrationPassword = new StringResource(R.string.registration_password);
    public static final StringResource registrationConfirmThePassword = new StringResource(R.string.registration_confirm_the_password);
    /**
     * The last registration text, after the four step titles above. It is a separate key from the
     * step titles, so the completion wording can change without touching them.
     */
    public static final StringResource registrationComplete = new StringResource(R.string.registration_complete);

    // forgot password
    public static final StringResource forgotPasswordResetPassword = new StringResource(R.string.forgot_password_reset_password);

    /**
     * errorAlertError and unknownError sit outside any named group and serve as generic error
     * texts. Screen-specific errors elsewhere in the class use their own prefixed keys.
     */
    public static final StringResource errorAlertError = new StringResource(R.string.error_alert_error);
    public static final StringResource unknownError = new StringResource(R.string.unknown_error);

    // photo picker
    public static final StringResource photoPickerGallery = new StringResource(R.string.photo_picker_gallery);
    /**
     * The gallery and camera labels are separate keys, one for each photo source.
     */
    public static final StringResource photoPickerCamera = new StringResource(R.string.photo_picker_camera);

    // products
    public static final StringResource productTotalProducts = new StringResource(R.string.product_total_products);
    /**
     * Product counts here are plain StringResource values, not quantity-dependent plural
     * resources. Any agreement between a number and its noun has to come from the text itself or
     * from the caller.
     */
    public static final StringResource productNumberOfProducts = new StringResource(R.string.product_number_of_products);
    public static final StringResource productAmountOfProducts = new StringResource(R.string.product_amount_of_products);
    public static final StringResource productPurchaseAmount = new StringResource(R.string.product_purchase_amount);
    public static final StringResource productSort = new StringResource(R.string.product_sort);
    /**
     * Each sort option has its own key, so adding a sort mode means a new resource entry and a new
     * field here in addition to the sorting code.
     */
    public static final StringResource productSortByDate = new StringResource(R.string.product_sort_by_date);
    public static final StringResource productSortAToZ = new StringResource(R.string.product_sort_a_to_z);
    public static final StringResource productSortIncreasingPrice = new StringResource(R.string.product_sort_increasing_price);
    public static final StringResource productSortDescendingPrice = new StringResource(R.string.product_sort_descending_price);
    /**
     * Showing out-of-stock items and cancelling that filter are two keys, so the toggle can be
     * labelled differently depending on whether the filter is active.
     */
    public static final StringResource productSortShowOutOfStock = new StringResource(R.string.product_sort_show_out_of_stock);
    public static final StringResource productCancelOutOfStockFilter = new StringResource(R.string.product_cancel_out_of_stock_filter);
    public static final StringResource productDeleteProductsConfirmationText = new StringResource(R.string.product_delete_products_confirmation_text);
    /**
     * Price-recalculation texts come in markup and markdown pairs: rise and reduce, enter markup
     * and enter markdown, plus a warning and a confirmation for each direction. Field prefixes
     * switch between product and products because each field follows its key, so search under both
     * prefixes when looking for these texts.
     */
    public static final StringResource productRecalculateAllPrices = new StringResource(R.string.product_recalculate_all_prices);
    public static final StringResource productRisePrices = new StringResource(R.string.product_rise_prices);
    public static final StringResource productReducePrices = new StringResource(R.string.product_reduce_prices);
    public static final StringResource productEnterMarkup = new StringResource(R.string.product_enter_markup);
    public static final StringResource productEnterMarkdown = new StringResource(R.string.product_enter_markdown);
    /**
     * Each recalculation direction has both a warning and a confirmation key, so a two-step flow
     * can show different text before and after the user commits.
     */
    public static final StringResource productsRecalculatePricesMarkupWarning = new StringResource(R.string.products_recalculate_prices_markup_warning);
    public static final StringResource productsRecalculatePricesMarkdownWarning = new StringResource(R.string.products_recalculate_prices_markdown_warning);
    public static final StringResource productsRecalculatePricesMarkupConfirmationText = new StringResource(R.string.products_recalculate_prices_markup_confirmation_text);
    public static final StringResource productsRecalculatePricesMarkdownConfirmationText = new StringResource(R.string.products_recalculate_prices_markdown_confirmation_text);
    public static final StringResource productsContactDevelopers = new StringResource(R.string.products_contact_developers);
    public static final StringResource productsPackagesShort = new StringResource(R.string.products_packages_short);
    public static final StringResource productsNoProductsCreated = new StringResource(R.string.products_no_products_created);
    /**
     * Paired with productDeleteProductsConfirmationText above: one asks before deleting, the other
     * reports a refused deletion. They are separate keys.
     */
    public static final StringResource productsCannotDeleteProductsError = new StringResource(R.string.products_cannot_delete_products_error);
    public static final StringResource productsAllProducts = new StringResource(R.string.products_all_products);
    public static final StringResource productsMove = new StringResource(R.string.products_move);
    public static final StringResource productsAddToCategory = new StringResource(R.string.products_add_to_category);
    /**
     * Category actions in the product list use products_ keys, which are distinct from the
     * category form keys further down even where the wording may match.
     */
    public static final StringResource productsCreateNewCategory = new StringResource(R.string.products_create_new_category);

    // product item
    public static final StringResource productItemInStock = new StringResource(R.string.product_item_in_stock);
    /**
     * Grouped under product item, but the field and its key carry no productItem prefix. A search
     * under that prefix will not find it.
     */
    public static final StringResource editProduct = new StringResource(R.string.edit_product);

    // product form
    public static final StringResource productFormGeneralInfo = new StringResource(R.string.product_form_general_info);
    public static final StringResource productFormCreateProduct = new StringResource(R.string.product_form_create_product);
    /**
     * productFormCreateProduct and productFormEditing are separate keys, so one form can switch
     * its title between creating and editing.
     */
    public static final StringResource productFormEditing = new StringResource(R.string.product_form_editing);
    public static final StringResource productFormProductName = new StringResource(R.string.product_form_product_name);
    public static final StringResource productFormPiece = new StringResource(R.string.product_form_piece);
    public static final StringResource productFormInPacks = new StringResource(R.string.product_form_in_packs);
    public static final StringResource productFormQuantity = new StringResource(R.string.product_form_quantity);
    public static final StringResource productFormPrice = new StringResource(R.string.product_form_price);
    public static final StringResource productFormNumberOfPacks = new StringResource(R.string.product_form_number_of_packs);
    /**
     * One per-pack label exists for each of the four unit keys above: pieces, liters, meters and
     * kilograms. The two sets line up one to one.
     */
    public static final StringResource productFormPcsPerPack = new StringResource(R.string.product_form_pcs_per_pack);
    public static final StringResource productFormLiterPerPack = new StringResource(R.string.product_form_liter_per_pack);
    public static final StringResource productFormMeterPerPack = new StringResource(R.string.product_form_meter_per_pack);
    public static final StringResource productFormKilogramPerPack = new StringResource(R.string.product_form_kilogram_per_pack);
    public static final StringResource productFormSaveAndExit = new StringResource(R.string.product_form_save_and_exit);
    /**
     * The two save actions differ only in what follows saving. They are separate keys so both
     * buttons can appear on the same form.
     */
    public static final StringResource productFormSaveAndAddMore = new StringResource(R.string.product_form_save_and_add_more);
    public static final StringResource productFormAlreadyExists = new StringResource(R.string.product_form_already_exists);
    public static final StringResource productFormPurchasePrice = new StringResource(R.string.product_form_purchase_price);
    public static final StringResource productFormSuccessfullyCreated = new StringResource(R.string.product_form_successfully_created);
    /**
     * A product-form-specific message, separate from the general validationErrorMustBeAnInteger.
     * The piece-amount case can therefore use its own wording.
     */
    public static final StringResource productFormPieceAmountNotIntegerError = new StringResource(R.string.product_form_piece_amount_not_integer_error);
    public static final StringResource productFormBarcode = new StringResource(R.string.product_form_barcode);
    public static final StringResource productFormProhibitDiscount = new StringResource(R.string.product_form_prohibit_discount);
    public static final StringResource productFormSpecifyCategory = new StringResource(R.string.product_form_specify_category);
    /**
     * Paired with productFormSpecifyCategory: one prompts for a category and the other reports
     * that a typed category was not found.
     */
    public static final StringResource productFormCategoryNotFound = new StringResource(R.string.product_form_category_not_found);

    // barcode detection
    public static final StringResource barcodeDetectionGrandCameraPermission = new StringResource(R.string.barcode_detection_grand_camera_permission);
    public static final StringResource barcodeDetectionBarcodeNotFound = new StringResource(R.string.barcode_detection_barcode_not_found);
    /**
     * A generic next label scoped to barcode detection. It is separate from menuNext, so the two
     * can be translated differently.
     */
    public static final StringResource barcodeDetectionNext = new StringResource(R.string.barcode_detection_next);

    // barcode settings
    public static final StringResource barcodeSettingsBarcodes = new StringResource(R.string.barcode_settings_barcodes);
    public static final StringResource barcodeSettingsBasicSettings = new StringResource(R.string.barcode_settings_basic_settings);
    /**
     * Sound, vibration and flashlight each have their own settings label key.
     */
    public static final StringResource barcodeSettingsSoundSignal = new StringResource(R.string.barcode_settings_sound_signal);
    public static final StringResource barcodeSettingsVibration = new StringResource(R.string.barcode_settings_vibration);
    public static final StringResource barcodeSettingsFlashlight = new StringResource(R.string.barcode_settings_flashlight);

    // product movement
    public static final StringResource productMovementProductMovement = new StringResource(R.string.product_movement_product_movement);
    /**
     * productMovementProductArrival and productMovementArrival are separate keys, as are the
     * singular Arrival and the plural Arrivals. Each screen can pick the form it needs.
     */
    public static final StringResource productMovementProductArrival = new StringResource(R.string.product_movement_product_arrival);
    public static final StringResource productMovementNote = new StringResource(R.string.product_movement_note);
    public static final StringResource productMovementArrival = new StringResource(R.string.product_movement_arrival);
    public static final StringResource productMovementArrivals = new StringResource(R.string.product_movement_arrivals);
    public static final StringResource productMovementSales = new StringResource(R.string.product_movement_sales);
    /**
     * Sales and consumption are separate movement kinds, each with its own label key.
     */
    public static final StringResource productMovementConsumption = new StringResource(R.string.product_movement_consumption);
    public static final StringResource productMovementAmount = new StringResource(R.string.product_movement_amount);
    public static final StringResource productMovementFilter = new StringResource(R.string.product_movement_filter);
    public static final StringResource productMovementAuthorDate = new StringResource(R.string.product_movement_author_date);
    /**
     * There are three empty-state texts: one for general movement content, one for edited items
     * and one for canceled items. A screen chooses one by which list is empty.
     */
    public static final StringResource productMovementEmptyContentText = new StringResource(R.string.product_movement_empty_content_text);
    public static final StringResource productMovementEmptyEditedItemsText = new StringResource(R.string.product_movement_empty_edited_items_text);
    public static final StringResource productMovementEmptyCanceledItemsText = new StringResource(R.string.product_movement_empty_canceled_items_text);

    // categories list
    public static final StringResource categoriesListTotalCategories = new StringResource(R.string.categories_list_total_categories);

    // category form
    public static final StringResource categoryFormParentCategory = new StringResource(R.string.category_form_parent_category);
    public static final StringResource categoryFormName = new StringResource(R.string.category_form_name);
    public static final StringResource categoryFormLinkProducts = new StringResource(R.string.category_form_link_products);
    /**
     * Distinct from productsCreateNewCategory, so the category form and the product list can word
     * the create action differently.
     */
    public static final StringResource categoryFormCreateCategory = new StringResource(R.string.category_form_create_category);

    // exit confirmation dialog
    public static final StringResource exitConfirmationDialogSaving = new StringResource(R.string.exit_confirmation_dialog_saving);
    /**
     * The saving-in-progress text and the save-changes prompt are separate keys for the two states
     * of the exit dialog.
     */
    public static final StringResource exitConfirmationDialogSaveChanges = new StringResource(R.string.exit_confirmation_dialog_save_changes);

    // menu
    public static final StringResource menuMarket = new StringResource(R.string.menu_market);
    public static final StringResource menuImportAndExport = new StringResource(R.string.menu_import_and_export);
    /**
     * Scoped to the menu, and separate from barcodeDetectionNext and registrationContinue.
     */
    public static final StringResource menuNext = new StringResource(R.string.menu_next);
    public static final StringResource menuChooseAnAction = new StringResource(R.string.menu_choose_an_action);
    public static final StringResource menuImport = new StringResource(R.string.menu_import);
    public static final StringResource menuExport = new StringResource(R.string.menu_export);
    /**
     * The export flow uses three texts in sequence: choosing an action, what to export and which
     * format. Each is a separate key.
     */
    public static final StringResource menuWhatToExport = new StringResource(R.string.menu_what_to_export);
    public static final StringResource menuChooseFormat = new StringResource(R.string.menu_choose_format);
    /**
     * A format label kept as a resource like the rest, so it can differ per locale if translated.
     */
    public static final StringResource menuJson = new StringResource(R.string.menu_json);
    public static final StringResource menuHelp = new StringResource(R.string.menu_help);
    public static final StringResource menuTraining = new StringResource(R.string.menu_training);
    public static final StringResource menuAttention = new StringResource(R.string.menu_attention);
    /**
     * Shown alongside menuAttention. The heading and the body are separate keys.
     */
    public static final StringResource menuSyncDataWarning = new StringResource(R.string.menu_sync_data_warning);

    // promo code
    public static final StringResource promoCodeEnterPromoCode = new StringResource(R.string.promo_code_enter_promo_code);
    public static final StringResource promoCodeActivatePromoCode = new StringResource(R.string.promo_code_activate_promo_code);
    /**
     * Not-found and activated are the two outcome texts for a promo code attempt.
     */
    public static final StringResource promoCodeNoPromoCodeFound = new StringResource(R.string.promo_code_no_promo_code_found);
    public static final StringResource promoCodePromoCodeActivated = new StringResource(R.string.promo_code_promo_code_activated);

    // subscription
    public static final StringResource subscriptionSubscribe = new StringResource(R.string.subscription_subscribe);
    public static final StringResource subscriptionDescription = new StringResource(R.string.subscription_description);
    public static final StringResource subscriptionDisablingAdvertising = new StringResource(R.string.subscription_disabling_advertising);
    public static final StringResource subscriptionNoWatermarks = new StringResource(R.string.subscription_no_watermarks);
    /**
     * Purchase and manage are separate keys, so the same button position can switch its label
     * based on whether a subscription is active.
     */
    public static final StringResource subscriptionPurchaseSubscription = new StringResource(R.string.subscription_purchase_subscription);
    public static final StringResource subscriptionManageSubscription = new StringResource(R.string.subscription_manage_subscription);
    public static final StringResource subscriptionActive = new StringResource(R.string.subscription_active);
    public static final StringResource subscriptionPayAnnually = new StringResource(R.string.subscription_pay_annually);
    /**
     * Downgrade and upgrade are separate keys, as are cancel and change plan below.
     */
    public static final StringResource subscriptionDowngradePlan = new StringResource(R.string.subscription_downgrade_plan);
    public static final StringResource subscriptionUpgradePlan = new StringResource(R.string.subscription_upgrade_plan);
    public static final StringResource subscriptionPerMonth = new StringResource(R.string.subscription_per_month);
    /**
     * Period texts come in monthly and yearly pairs: per month and per year here, monthly and
     * annual billing below. Adding a billing period needs a key for each kind of pair.
     */
    public static final StringResource subscriptionPerYear = new StringResource(R.string.subscription_per_year);
    public static final StringResource subscriptionBillingAndPayment = new StringResource(R.string.subscription_billing_and_payment);
    public static final StringResource subscriptionBillingPeriod = new StringResource(R.string.subscription_billing_period);
    public static final StringResource subscriptionMonthlyBilling = new StringResource(R.string.subscription_monthly_billing);
    public static final StringResource subscriptionAnnualBilling = new StringResource(R.string.subscription_annual_billing);
    public static final StringResource subscriptionRenewalDate = new StringResource(R.string.subscription_renewal_date);
    public static final StringResource subscriptionYourStandardPlan = new StringResource(R.string.subscription_your_standard_plan);
    public static final StringResource subscriptionPremium = new StringResource(R.string.subscription_premium);
    public static final StringResource subscriptionConnectWithUs = new StringResource(R.string.subscription_connect_with_us);
    public static final StringResource subscriptionPaymentError = new StringResource(R.string.subscription_payment_error);
    /**
     * The payment error title and its description are separate keys, as are the two success texts
     * that follow.
     */
    public static final StringResource subscriptionPaymentErrorDescription = new StringResource(R.string.subscription_payment_error_description);
    public static final StringResource subscriptionPaymentWasSuccessful = new StringResource(R.string.subscription_payment_was_successful);
    public static final StringResource subscriptionSubscriptionActivated = new StringResource(R.string.subscription_subscription_activated);
    public static final StringResource subscriptionCancelPlan = new StringResource(R.string.subscription_cancel_plan);
    public static final StringResource subscriptionChangePlan = new StringResource(R.string.subscription_change_plan);
    public static final StringResource subscriptionStartFreeTrial = new StringResource(R.string.subscription_start_free_trial);
    public static final StringResource subscriptionSevenDaysFree = new StringResource(R.string.subscription_seven_days_free);
    /**
     * Trial and device-count texts are fixed strings. Any numbers they mention live in the
     * resource text, not in code here.
     */
    public static final StringResource subscriptionTwoDevices = new StringResource(R.string.subscription_two_devices);

    // customers list
    public static final StringResource customersListTotalCustomers = new StringResource(R.string.customers_list_total_customers);
    public static final StringResource customersListDeleteCustomerConfirmationText = new StringResource(R.string.customers_list_delete_customer_confirmation_text);
    /**
     * Singular and plural debt warnings are two ordinary keys, not one quantity-dependent plural
     * resource. The caller must pick between them by the number of customers involved.
     */
    public static final StringResource customersCustomerHasUnpaidDebt = new StringResource(R.string.customers_customer_has_unpaid_debt);
    public static final StringResource customersCustomersHasUnpaidDebt = new StringResource(R.string.customers_customers_has_unpaid_debt);
    /**
     * The empty-list text and the deletion-refused error are separate keys, matching the pattern
     * used for products.
     */
    public static final StringResource customersListNoCustomersCreated = new StringResource(R.string.customers_list_no_customers_created);
    public static final StringResource customersListCannotDeleteCustomersError = new StringResource(R.string.customers_list_cannot_delete_customers_error);

    // customer form
    public static final StringResource customerFormCreatingCustomer = new StringResource(R.string.customer_form_creating_customer);
    /**
     * Creating and editing titles are separate keys so one form can switch its heading.
     */
    public static final StringResource customerFormEditingCustomer = new StringResource(R.string.customer_form_editing_customer);
    public static final StringResource customerFormCityOrAddress = new StringResource(R.string.customer_form_city_or_address);
    /**
     * A label key. The validation message for the same field is invalidPersonalDiscount at the end
     * of the class, which uses a different key.
     */
    public static final StringResource customerFormPersonalDiscount = new StringResource(R.string.customer_form_personal_discount);
    public static final StringResource customerFormCreateCustomer = new StringResource(R.string.customer_form_create_customer);
    /**
     * Parallels productFormAlreadyExists. Each entity has its own duplicate message key.
     */
    public static final StringResource customerFormCustomerAlreadyExists = new StringResource(R.string.customer_form_customer_already_exists);

    // customer details
    public static final StringResource customerDetailsAmountOfOrders = new StringResource(R.string.customer_details_amount_of_orders);
    public static final StringResource customerDetailsAverageBill = new StringResource(R.string.customer_details_average_bill);
    /**
     * Order count, average bill and debt each have their own label key in customer details.
     */
    public static final StringResource customerDetailsDebt = new StringResource(R.string.customer_details_debt);

    // sellers form
    public static final StringResource sellersFormCreatingSeller = new StringResource(R.string.sellers_form_creating_seller);
    public static final StringResource sellersFormSellerType = new StringResource(R.string.sellers_form_seller_type);
    /**
     * Salesman and administrator each have a type label. The permission labels that follow are
     * separate keys for each toggle.
     */
    public static final StringResource sellersFormSalesman = new StringResource(R.string.sellers_form_salesman);
    public static final StringResource sellersFormAdministrator = new StringResource(R.string.sellers_form_administrator);
    public static final StringResource sellersFormRights = new StringResource(R.string.sellers_form_rights);
    /**
     * Each seller permission has its own label key. Declaration order here carries no runtime
     * meaning, so any on-screen order of these labels comes from the code that uses them.
     */
    public static final StringResource sellersFormSeeAllProductsLabel = new StringResource(R.string.sellers_form_see_all_products_label);
    public static final StringResource sellersFormCreateNewProductsLabel = new StringResource(R.string.sellers_form_create_new_products_label);
    public static final StringResource sellersFormAllowEditProductLabel = new StringResource(R.string.sellers_form_allow_edit_product_label);
    /**
     * Separate from sellersFormAllowEditProductLabel, so the extra permission for older records
     * has its own text.
     */
    public static final StringResource sellersFormAllowEditAfterDayProductLabel = new StringResource(R.string.sellers_form_allow_edit_after_day_product_label);
    public static final StringResource sellersFormAllowDeleteProductsLabel = new StringResource(R.string.sellers_form_allow_delete_products_label);
    public static final StringResource sellersFormSeePurchasePriceLabel = new StringResource(R.string.sellers_form_see_purchase_price_label);
    /**
     * Wraps the product-movements permission key. The field name does not follow that key's
     * camelCase form, so code reaches this label only under this exact name, and a search for the
     * key's camelCase form will not find it.
     */
    public static final StringResource sellersFormSeeWelriZaLabel = new StringResource(R.string.sellers_form_see_product_movements_label);
    public static final StringResource sellersFormSeeProductsSummaryLabel = new StringResource(R.string.sellers_form_see_products_summary_label);
    public static final StringResource sellersFormAllowPriceRecalculationLabel = new StringResource(R.string.sellers_form_allow_price_recalculation_label);
    /**
     * The own-orders-only label is distinct from sellersFormSeeOwnSalesOnlyLabel further down. The
     * two restrictions are labelled separately.
     */
    public static final StringResource sellersFormSeeOwnOrdersOnlyLabel = new StringResource(R.string.sellers_form_see_own_orders_only_label);
    public static final StringResource sellersFormAllowCreateDebtOrdersLabel = new StringResource(R.string.sellers_form_allow_create_debt_orders_label);
    public static final StringResource sellersFormSeeFinanceSectionLabel = new StringResource(R.string.sellers_form_see_finance_section_label);
    public static final StringResource sellersFormSeeDebtNotebookLabel = new StringResource(R.string.sellers_form_see_debt_notebook_label);
    public static final StringResource sellersFormAllowCreateDebtsLabel = new StringResource(R.string.sellers_form_allow_create_debts_label);
    /**
     * Create debts and close debts are distinct permission labels, both separate from the
     * debt-order permission above.
     */
    public static final StringResource sellersFormAllowCloseDebtsLabel = new StringResource(R.string.sellers_form_allow_close_debts_label);
    public static final StringResource sellersFormAllowRecalculationUsdLabel = new StringResource(R.string.sellers_form_allow_recalculation_usd_label);
    /**
     * The expense permissions come as a see, create, edit and delete set, each with its own key.
     */
    public static final StringResource sellersFormSeeExpensesLabel = new StringResource(R.string.sellers_form_see_expenses_label);
    public static final StringResource sellersFormAllowCreateExpensesLabel = new StringResource(R.string.sellers_form_allow_create_expenses_label);
    public static final StringResource sellersFormAllowEditExpensesLabel = new StringResource(R.string.sellers_form_allow_edit_expenses_label);
    public static final StringResource sellersFormAllowDeleteExpensesLabel = new StringResource(R.string.sellers_form_allow_delete_expenses_label);
    public static final StringResource sellersFormSeeReportsLabel = new StringResource(R.string.sellers_form_see_reports_label);
    /**
     * Each report kind has its own visibility label: sales, products, customers and profit-loss. A
     * new report needs a new key here.
     */
    public static final StringResource sellersFormSeeSalesReportLabel = new StringResource(R.string.sellers_form_see_sales_report_label);
    public static final StringResource sellersFormSeeProductsReportLabel = new StringResource(R.string.sellers_form_see_products_report_label);
    public static final StringResource sellersFormSeeCustomersReportLabel = new StringResource(R.string.sellers_form_see_customers_report_label);
    public static final StringResource sellersFormSeeProfitLossReportLabel = new StringResource(R.string.sellers_form_see_profit_loss_report_label);
    public static final StringResource sellersFormSeeOwnSalesOnlyLabel = new StringResource(R.string.sellers_form_see_own_sales_only_label);
    public static final StringResource sellersFormAllowImportOrExportLabel = new StringResource(R.string.sellers_form_allow_import_or_export_label);
    public static final StringResource sellersFormSeeCustomerSectionLabel = new StringResource(R.string.sellers_form_see_customer_section_label);
    public static final StringResource sellersFormAllowEditCustomersLabel = new StringResource(R.string.sellers_form_allow_edit_customers_label);
    /**
     * Customer permissions follow the same see, edit and delete pattern as the other sections.
     */
    public static final StringResource sellersFormAllowDeleteCustomersLabel = new StringResource(R.string.sellers_form_allow_delete_customers_label);

    // sellers list
    public static final StringResource sellersListTotalSeller = new StringResource(R.string.sellers_list_total_seller);
    /**
     * Selecting a number of sellers and showing the selected sellers are separate keys, used at
     * different points of selection.
     */
    public static final StringResource sellersListSelectNumberOfSellers = new StringResource(R.string.sellers_list_select_number_of_sellers);
    public static final StringResource sellersListSelectedSellers = new StringResource(R.string.sellers_list_selected_sellers);
    public static final StringResource sellersListActiveUntil = new StringResource(R.string.sellers_list_active_until);
    public static final StringResource sellersListPay = new StringResource(R.string.sellers_list_pay);
    /**
     * Available sellers is distinct from the total seller count above.
     */
    public static final StringResource sellersListAvailableSellers = new StringResource(R.string.sellers_list_available_sellers);
    public static final StringResource sellersListDeleteSellersConfirmationText = new StringResource(R.string.sellers_list_delete_sellers_confirmation_text);

    // sellers premium plan
    public static final StringResource sellersPremiumPlanBusinessPlus = new StringResource(R.string.sellers_premium_plan_business_plus);
    public static final StringResource sellersPremiumPlanFirstAdvantage = new StringResource(R.string.sellers_premium_plan_first_advantage);
    public static final StringResource sellersPremiumPlanSecondAdvantage = new StringResource(R.string.sellers_premium_plan_second_advantage);
    /**
     * The plan's advantages are numbered first to third. A fourth advantage would need its own key
     * and field.
     */
    public static final StringResource sellersPremiumPlanThirdAdvantage = new StringResource(R.string.sellers_premium_plan_third_advantage);

    // settings
    public static final StringResource settingsChangeLanguage = new StringResource(R.string.settings_change_language);
    public static final StringResource settingsSafety = new StringResource(R.string.settings_safety);
    public static final StringResource settingsSuccess = new StringResource(R.string.settings_success);
    public static final StringResource settingsChangePassword = new StringResource(R.string.settings_change_password);
    /**
     * The change-password action and its success message are separate keys. settingsSuccess is a
     * further, general success text.
     */
    public static final StringResource settingsChangePasswordSuccess = new StringResource(R.string.settings_change_password_success);

    // change language
    public static final StringResource changeLanguageTranslationHelp = new StringResource(R.string.change_language_translation_help);
    /**
     * The help invitation and the action label are separate keys.
     */
    public static final StringResource changeLanguageIWantToHelp = new StringResource(R.string.change_language_i_want_to_help);

    // order list
    public static final StringResource orderListSortToday = new StringResource(R.string.order_list_sort_today);
    public static final StringResource orderListSortWeek = new StringResource(R.string.order_list_sort_week);
    public static final StringResource orderListSortMonth = new StringResource(R.string.order_list_sort_month);
    /**
     * Each preset period has its own key. Select period opens a custom range, which is labelled
     * separately.
     */
    public static final StringResource orderListSortThreeMonths = new StringResource(R.string.order_list_sort_three_months);
    public static final StringResource orderListSortYear = new StringResource(R.string.order_list_sort_year);
    public static final StringResource orderListSortAllPeriod = new StringResource(R.string.order_list_sort_all_period);
    public static final StringResource orderListSortSelectPeriod = new StringResource(R.string.order_list_sort_select_period);
    /**
     * Grouped with the order list sorts, but its key has no order_list prefix. A search by that
     * prefix will not find it.
     */
    public static final StringResource periodSheetTitle = new StringResource(R.string.period_sheet_title);
    public static final StringResource orderListChooseAll = new StringResource(R.string.order_list_choose_all);
    /**
     * Parallels the customer and seller delete confirmations. Each list has its own key.
     */
    public static final StringResource orderListDeleteOrderConfirmationText = new StringResource(R.string.order_list_delete_order_confirmation_text);

    // orders list
    public static final StringResource ordersListSearchTextFieldPlaceholder = new StringResource(R.string.orders_list_search_text_field_placeholder);
    public static final StringResource ordersListNoSalesCreated = new StringResource(R.string.orders_list_no_sales_created);
    public static final StringResource ordersListAllOrders = new StringResource(R.string.orders_list_all_orders);
    public static final StringResource ordersListUpdatedOrders = new StringResource(R.string.orders_list_updated_orders);
    /**
     * The list filters are all, updated, debt and canceled, each with its own key. They are
     * separate from the order status labels further down.
     */
    public static final StringResource ordersListDebtOrders = new StringResource(R.string.orders_list_debt_orders);
    public static final StringResource ordersListCanceledOrders = new StringResource(R.string.orders_list_canceled_orders);
    public static final StringResource ordersListNoOrdersFoundForPeriod = new StringResource(R.string.orders_list_no_orders_found_for_period);
    /**
     * Two empty-result texts, one when only a period filters the list and one when a status filter
     * also applies. The caller picks by which filters are active.
     */
    public static final StringResource ordersListNoOrdersFoundForPeriodAndStatus = new StringResource(R.string.orders_list_no_orders_found_for_period_and_status);

    // order form
    public static final StringResource orderFormCreateAnOrder = new StringResource(R.string.order_form_create_an_order);
    public static final StringResource orderFormOrderNote = new StringResource(R.string.order_form_order_note);
    public static final StringResource orderFormPaymentImmediately = new StringResource(R.string.order_form_payment_immediately);
    /**
     * Immediate payment and on-credit are the two payment choices, each with its own label.
     */
    public static final StringResource orderFormOnCredit = new StringResource(R.string.order_form_on_credit);
    public static final StringResource orderFormModel = new StringResource(R.string.order_form_model);
    public static final StringResource orderFormAmount = new StringResource(R.string.order_form_amount);
    public static final StringResource orderFormSum = new StringResource(R.string.order_form_sum);
    public static final StringResource orderFormDetails = new StringResource(R.string.order_form_details);
    public static final StringResource orderFormProduct = new StringResource(R.string.order_form_product);
    /**
     * A combined label for amount and cost. It is separate from orderFormAmount and orderFormSum,
     * which label those values individually.
     */
    public static final StringResource orderFormAmountXCost = new StringResource(R.string.order_form_amount_x_cost);
    public static final StringResource orderFormPrint = new StringResource(R.string.order_form_print);
    public static final StringResource orderFormCommission = new StringResource(R.string.order_form_commission);
    public static final StringResource orderFormDelivery = new StringResource(R.string.order_form_delivery);
    /**
     * Commission, delivery and discount labels here are form-specific. Order details and invoices
     * carry their own keys for the same fields.
     */
    public static final StringResource orderFormDiscount = new StringResource(R.string.order_form_discount);
    public static final StringResource orderFormAddCustomer = new StringResource(R.string.order_form_add_customer);
    public static final StringResource orderFormAddProduct = new StringResource(R.string.order_form_add_product);
    public static final StringResource orderFormNothingFound = new StringResource(R.string.order_form_nothing_found);
    public static final StringResource orderFormCreateOrder = new StringResource(R.string.order_form_create_order);
    public static final StringResource orderFormProductModelError = new StringResource(R.string.order_form_product_model_error);
    /**
     * The already-added dialog title and subtitle are separate keys.
     */
    public static final StringResource orderFormProductAlreadyAddedDialogTitle = new StringResource(R.string.order_form_product_already_added_dialog_title);
    public static final StringResource orderFormProductAlreadyAddedDialogSubtitle = new StringResource(R.string.order_form_product_already_added_dialog_subtitle);
    /**
     * The restore dialogs have a title and a subtitle for both create and edit. They are declared
     * out of pair order, which makes no difference because no field depends on another.
     */
    public static final StringResource orderFormCreateOrderRestoreDialogTitle = new StringResource(R.string.order_form_create_order_restore_dialog_title);
    public static final StringResource orderFormEditOrderRestoreDialogTitle = new StringResource(R.string.order_form_edit_order_restore_dialog_title);
    public static final StringResource orderFormEditOrderRestoreDialogSubtitle = new StringResource(R.string.order_form_edit_order_restore_dialog_subtitle);
    public static final StringResource orderFormCreateOrderRestoreDialogSubtitle = new StringResource(R.string.order_form_create_order_restore_dialog_subtitle);
    public static final StringResource orderFormProductNotFound = new StringResource(R.string.order_form_product_not_found);
    public static final StringResource orderFormCustomerNotFound = new StringResource(R.string.order_form_customer_not_found);
    /**
     * Product, customer and generic not-found messages are separate keys, so each lookup failure
     * can have its own text.
     */
    public static final StringResource orderFormNotFound = new StringResource(R.string.order_form_not_found);
    public static final StringResource orderFormQuantityError = new StringResource(R.string.order_form_quantity_error);
    public static final StringResource orderFormTheRestOfThePack = new StringResource(R.string.order_form_the_rest_of_the_pack);
    /**
     * Discount limits have two messages, one for an absolute amount and one for a percentage. The
     * caller chooses by the kind of discount entered.
     */
    public static final StringResource orderFormTooMuchDiscount = new StringResource(R.string.order_form_too_much_discount);
    public static final StringResource orderFormTooMuchPercentDiscount = new StringResource(R.string.order_form_too_much_percent_discount);
    /**
     * Reported when a customer is required but none is chosen. It is separate from
     * orderDetailsClientNotSpecified, which labels a missing customer in details.
     */
    public static final StringResource orderFormClientNotSelectedError = new StringResource(R.string.order_form_client_not_selected_error);
    public static final StringResource orderFormInStock = new StringResource(R.string.order_form_in_stock);
    public static final StringResource orderFormTypeCustomerName = new StringResource(R.string.order_form_type_customer_name);
    /**
     * The form's message for a prohibited discount. The preview has its own key,
     * orderPreviewDiscountNotAllowedError.
     */
    public static final StringResource orderFormDiscountProhibited = new StringResource(R.string.order_form_discount_prohibited);
    public static final StringResource orderFormSend = new StringResource(R.string.order_form_send);

    // order details
    public static final StringResource orderDetailsTotalNumberOfItems = new StringResource(R.string.order_details_total_number_of_items);
    /**
     * Order details labels for cost, commission and discount are separate from the order form's
     * keys, so the two screens can word the same values differently.
     */
    public static final StringResource orderDetailsDeliveryCost = new StringResource(R.string.order_details_delivery_cost);
    public static final StringResource orderDetailsCommission = new StringResource(R.string.order_details_commission);
    public static final StringResource orderDetailsDiscount = new StringResource(R.string.order_details_discount);
    public static final StringResource orderDetailsTotalStatus = new StringResource(R.string.order_details_total_status);
    /**
     * The amount to pay is a label separate from the total status label above.
     */
    public static final StringResource orderDetailsToPay = new StringResource(R.string.order_details_to_pay);
    public static final StringResource orderDetailsComment = new StringResource(R.string.order_details_comment);
    public static final StringResource orderDetailsCancelOrder = new StringResource(R.string.order_details_cancel_order);
    public static final StringResource orderDetailsReceipt = new StringResource(R.string.order_details_receipt);
    public static final StringResource orderDetailsCall = new StringResource(R.string.order_details_call);
    public static final StringResource orderDetailsClientNotSpecified = new StringResource(R.string.order_details_client_not_specified);
    public static final StringResource orderDetailsAmount = new StringResource(R.string.order_details_amount);
    public static final StringResource orderDetailsPriceAndSum = new StringResource(R.string.order_details_price_and_sum);
    /**
     * Pairs with orderDetailsCancelOrder as the subtitle of the same action.
     */
    public static final StringResource orderDetailsCancelOrderSubtitle = new StringResource(R.string.order_details_cancel_order_subtitle);

    // order preview
    public static final StringResource orderPreviewViewOrder = new StringResource(R.string.order_preview_view_order);
    /**
     * Preview-specific discount error, distinct from the form's prohibited-discount message.
     */
    public static final StringResource orderPreviewDiscountNotAllowedError = new StringResource(R.string.order_preview_discount_not_allowed_error);
    public static final StringResource orderPreviewInTotal = new StringResource(R.string.order_preview_in_total);

    // order status
    public static final StringResource orderStatusPaid = new StringResource(R.string.order_status_paid);
    public static final StringResource orderStatusDebt = new StringResource(R.string.order_status_debt);
    /**
     * There are three status labels: paid, debt and declined. The list filter uses a separate
     * canceled key, so the status and filter wording can differ.
     */
    public static final StringResource orderStatusDeclined = new StringResource(R.string.order_status_declined);

    // order form success screen
    public static final StringResource orderFormSuccessScreenCreatedSuccessText = new StringResource(R.string.order_form_success_screen_created_success_text);
    /**
     * Created and updated success texts are separate keys. The success screen picks one by whether
     * the order was new.
     */
    public static final StringResource orderFormSuccessScreenUpdatedSuccessText = new StringResource(R.string.order_form_success_screen_updated_success_text);
    public static final StringResource orderFormSuccessScreenDisplayOrderStatus = new StringResource(R.string.order_form_success_screen_display_order_status);

    // order history
    public static final StringResource orderHistoryUpdated = new StringResource(R.string.order_history_updated);
    public static final StringResource orderHistoryProduct = new StringResource(R.string.order_history_product);
    /**
     * Added and removed product entries each have a history label, apart from the generic updated
     * and product labels.
     */
    public static final StringResource orderHistoryAddedProduct = new StringResource(R.string.order_history_added_product);
    public static final StringResource orderHistoryRemovedProduct = new StringResource(R.string.order_history_removed_product);

    // reports
    public static final StringResource reportsSum = new StringResource(R.string.reports_sum);
    public static final StringResource reportsItemsSold = new StringResource(R.string.reports_items_sold);
    /**
     * Several report metrics come in a general form and a for-period form, such as the average
     * check here and the debts amount next.
     */
    public static final StringResource reportsAverageCheckForPeriod = new StringResource(R.string.reports_average_check_for_period);
    public static final StringResource reportsAmountOfDebtsForPeriod = new StringResource(R.string.reports_amount_of_debts_for_period);
    public static final StringResource reportsAmountOfSoldProducts = new StringResource(R.string.reports_amount_of_sold_products);
    public static final StringResource reportsSoldPieces = new StringResource(R.string.reports_sold_pieces);
    /**
     * The sold totals split by unit into pieces, kilograms, liters and meters, matching the four
     * unit keys near the top of the class.
     */
    public static final StringResource reportsSoldKilograms = new StringResource(R.string.reports_sold_kilograms);
    public static final StringResource reportsSoldLiters = new StringResource(R.string.reports_sold_liters);
    public static final StringResource reportsSoldMeters = new StringResource(R.string.reports_sold_meters);
    public static final StringResource reportsDiscounts = new StringResource(R.string.reports_discounts);
    public static final StringResource reportsDebts = new StringResource(R.string.reports_debts);
    public static final StringResource reportsDiscount = new StringResource(R.string.reports_discount);
    public static final StringResource reportsOnDebt = new StringResource(R.string.reports_on_debt);
    /**
     * Several report texts have an Alternate sibling: on debt, sales, expenses and profit. Each
     * sibling is a separate key for the same concept, and which one a screen shows is decided by
     * its callers.
     */
    public static final StringResource reportsOnDebtAlternate = new StringResource(R.string.reports_on_debt_alternate);
    public static final StringResource reportsTotalOrdersAndProducts = new StringResource(R.string.reports_total_orders_and_products);
    public static final StringResource reportsHideOutOfStockItems = new StringResource(R.string.reports_hide_out_of_stock_items);
    public static final StringResource reportsAmountOfDebts = new StringResource(R.string.reports_amount_of_debts);
    public static final StringResource reportsTotalAmount = new StringResource(R.string.reports_total_amount);
    public static final StringResource reportsRemainder = new StringResource(R.string.reports_remainder);
    public static final StringResource reportsSold = new StringResource(R.string.reports_sold);
    public static final StringResource reportsSales = new StringResource(R.string.reports_sales);
    public static final StringResource reportsProductsAndLeftovers = new StringResource(R.string.reports_products_and_leftovers);
    public static final StringResource reportsProfitAndLoss = new StringResource(R.string.reports_profit_and_loss);
    public static final StringResource reportsSalesAlternate = new StringResource(R.string.reports_sales_alternate);
    public static final StringResource reportsPurchaseAmount = new StringResource(R.string.reports_purchase_amount);
    /**
     * Gross, plain and net profit are three separate keys, along with average profit further down.
     */
    public static final StringResource reportsGrossProfit = new StringResource(R.string.reports_gross_profit);
    public static final StringResource reportsExpenses = new StringResource(R.string.reports_expenses);
    public static final StringResource reportsExpensesAlternate = new StringResource(R.string.reports_expenses_alternate);
    public static final StringResource reportsDebtRepayments = new StringResource(R.string.reports_debt_repayments);
    public static final StringResource reportsProfit = new StringResource(R.string.reports_profit);
    public static final StringResource reportsProfitAlternate = new StringResource(R.string.reports_profit_alternate);
    public static final StringResource reportsNetProfit = new StringResource(R.string.reports_net_profit);
    public static final StringResource reportsAverageProfit = new StringResource(R.string.reports_average_profit);
    public static final StringResource reportsAverageConsumption = new StringResource(R.string.reports_average_consumption);
    /**
     * The empty-state text for reports that have no sales yet.
     */
    public static final StringResource reportsCreateYourFirstSaleToSeeThisReport = new StringResource(R.string.reports_create_your_first_sale_to_see_this_report);
    public static final StringResource reportsCacheInHand = new StringResource(R.string.reports_cache_in_hand);

    // finance
    public static final StringResource financeDebtNotebook = new StringResource(R.string.finance_debt_notebook);
    /**
     * Debt texts include both in and from forms, financeDebtIn and financeDebtFrom, as separate
     * keys.
     */
    public static final StringResource financeDebtIn = new StringResource(R.string.finance_debt_in);
    public static final StringResource financeTotalDebtors = new StringResource(R.string.finance_total_debtors);
    public static final StringResource financeOpened = new StringResource(R.string.finance_opened);
    public static final StringResource financeClosed = new StringResource(R.string.finance_closed);
    /**
     * Opened and closed describe debt states, while open and close are action labels. These are
     * four distinct keys.
     */
    public static final StringResource financeOpen = new StringResource(R.string.finance_open);
    public static final StringResource financeClose = new StringResource(R.string.finance_close);
    public static final StringResource financeOverpayment = new StringResource(R.string.finance_overpayment);
    public static final StringResource financePaid = new StringResource(R.string.finance_paid);
    public static final StringResource financeDebtFrom = new StringResource(R.string.finance_debt_from);
    public static final StringResource financeTotalDebt = new StringResource(R.string.finance_total_debt);
    public static final StringResource financePaidOut = new StringResource(R.string.finance_paid_out);
    public static final StringResource financeCloseDebt = new StringResource(R.string.finance_close_debt);
    public static final StringResource financeDebtPayments = new StringResource(R.string.finance_debt_payments);
    public static final StringResource financeShowCustomerOrders = new StringResource(R.string.finance_show_customer_orders);
    public static final StringResource financeCreatingDebt = new StringResource(R.string.finance_creating_debt);
    public static final StringResource financeCustomer = new StringResource(R.string.finance_customer);
    public static final StringResource financeRemindAfter = new StringResource(R.string.finance_remind_after);
    public static final StringResource financePaymentType = new StringResource(R.string.finance_payment_type);
    /**
     * Cash and cashless payment types each have a label. The field keeps its key's spelling.
     */
    public static final StringResource financeCache = new StringResource(R.string.finance_cache);
    public static final StringResource financeCashless = new StringResource(R.string.finance_cashless);
    public static final StringResource financeExchangeRates = new StringResource(R.string.finance_exchange_rates);
    public static final StringResource financeConvertTo = new StringResource(R.string.finance_convert_to);
    /**
     * Repayment entry prompts cover the amount and the amount in a currency. The exchange-rate
     * group below adds the USD rate, USD and currency amounts, and a general rate prompt.
     */
    public static final StringResource financeEnterRepaymentAmount = new StringResource(R.string.finance_enter_repayment_amount);
    public static final StringResource financeEnterTheAmountIn = new StringResource(R.string.finance_enter_the_amount_in);
    public static final StringResource financeEnterTheUsdRate = new StringResource(R.string.finance_enter_the_usd_rate);
    public static final StringResource financeAmountInUsd = new StringResource(R.string.finance_amount_in_usd);
    public static final StringResource financeAmountInCurrency = new StringResource(R.string.finance_amount_in_currency);
    public static final StringResource financeEnterTheExchangeRate = new StringResource(R.string.finance_enter_the_exchange_rate);
    /**
     * Recalculate and create are action labels used by the finance forms.
     */
    public static final StringResource financeRecalculate = new StringResource(R.string.finance_recalculate);
    public static final StringResource financeCreate = new StringResource(R.string.finance_create);
    public static final StringResource financeDebtPaymentTime = new StringResource(R.string.finance_debt_payment_time);
    /**
     * The reminder texts come as reminder in, remind in, its subtitle, set reminder and the
     * reminder itself, each a separate key.
     */
    public static final StringResource financeReminderIn = new StringResource(R.string.finance_reminder_in);
    public static final StringResource financeRemindIn = new StringResource(R.string.finance_remind_in);
    public static final StringResource financeRemindInSubtitle = new StringResource(R.string.finance_remind_in_subtitle);
    public static final StringResource financeSetReminder = new StringResource(R.string.finance_set_reminder);
    public static final StringResource financeDebtReminder = new StringResource(R.string.finance_debt_reminder);
    public static final StringResource financeExpenseNotebook = new StringResource(R.string.finance_expense_notebook);
    /**
     * Adding and editing an expense have separate titles.
     */
    public static final StringResource financeAddExpense = new StringResource(R.string.finance_add_expense);
    public static final StringResource financeEditExpense = new StringResource(R.string.finance_edit_expense);
    public static final StringResource financeEnterDescription = new StringResource(R.string.finance_enter_description);
    public static final StringResource financeEnterAmount = new StringResource(R.string.finance_enter_amount);
    public static final StringResource financeTotalForPeriod = new StringResource(R.string.finance_total_for_period);
    /**
     * A finance-scoped deletion message. No general deleted text is defined in this class.
     */
    public static final StringResource financeSuccessfullyDeleted = new StringResource(R.string.finance_successfully_deleted);
    public static final StringResource financeNoDebts = new StringResource(R.string.finance_no_debts);

    // repayment
    public static final StringResource repaymentEditDebt = new StringResource(R.string.repayment_edit_debt);

    // photo
    public static final StringResource photoSavedToGallery = new StringResource(R.string.photo_saved_to_gallery);

    // invoice
    public static final StringResource invoiceNumber = new StringResource(R.string.invoice_number);
    /**
     * Invoice labels are their own keys, separate from the order details ones, so exported
     * invoices can be worded independently of the screens.
     */
    public static final StringResource invoiceCustomer = new StringResource(R.string.invoice_customer);
    public static final StringResource invoicePhoneNumber = new StringResource(R.string.invoice_phone_number);
    public static final StringResource invoiceOrderNumberFromDate = new StringResource(R.string.invoice_order_number_from_date);
    public static final StringResource invoiceAmount = new StringResource(R.string.invoice_amount);
    public static final StringResource invoiceStatus = new StringResource(R.string.invoice_status);
    public static final StringResource invoiceTotalForProducts = new StringResource(R.string.invoice_total_for_products);
    public static final StringResource invoiceCommission = new StringResource(R.string.invoice_commission);
    public static final StringResource invoiceComment = new StringResource(R.string.invoice_comment);
    public static final StringResource invoiceDiscount = new StringResource(R.string.invoice_discount);
    public static final StringResource invoiceMarket = new StringResource(R.string.invoice_market);
    /**
     * The per-unit piece count totals that follow again cover the four units, matching the unit
     * keys and the per-unit report totals.
     */
    public static final StringResource invoiceTotalItemsInTheAmountOf = new StringResource(R.string.invoice_total_items_in_the_amount_of);
    public static final StringResource invoiceTotalNumberOfPieces = new StringResource(R.string.invoice_total_number_of_pieces);
    public static final StringResource invoiceTotalNumberOfKilograms = new StringResource(R.string.invoice_total_number_of_kilograms);
    public static final StringResource invoiceTotalNumberOfLiters = new StringResource(R.string.invoice_total_number_of_liters);
    public static final StringResource invoiceTotalNumberOfMeters = new StringResource(R.string.invoice_total_number_of_meters);

    // sales report
    public static final StringResource salesReportTitle = new StringResource(R.string.sales_report_title);
    /**
     * Sales report column and heading texts are all separate keys. The per-day and per-period
     * totals can therefore differ in wording.
     */
    public static final StringResource salesReportPeriod = new StringResource(R.string.sales_report_period);
    public static final StringResource salesReportProductService = new StringResource(R.string.sales_report_product_service);
    public static final StringResource salesReportUnit = new StringResource(R.string.sales_report_unit);
    public static final StringResource salesReportPrice = new StringResource(R.string.sales_report_price);
    public static final StringResource salesReportRevenue = new StringResource(R.string.sales_report_revenue);
    public static final StringResource salesReportDiscountAmount = new StringResource(R.string.sales_report_discount_amount);
    public static final StringResource salesReportTotalPerDay = new StringResource(R.string.sales_report_total_per_day);
    public static final StringResource salesReportTotalForThePeriod = new StringResource(R.string.sales_report_total_for_the_period);

    // product report
    public static final StringResource productReportTitle = new StringResource(R.string.product_report_title);
    public static final StringResource productReportCurrentRemainder = new StringResource(R.string.product_report_current_remainder);
    /**
     * Product report labels, distinct from reportsRemainder and reportsSold, which serve the
     * in-app reports.
     */
    public static final StringResource productReportSold = new StringResource(R.string.product_report_sold);

    // customer report
    public static final StringResource customerReportTitle = new StringResource(R.string.customer_report_title);
    /**
     * Customer report columns have their own keys rather than reusing orderNumber or customer.
     */
    public static final StringResource customerReportOrderNumber = new StringResource(R.string.customer_report_order_number);
    public static final StringResource customerReportStatus = new StringResource(R.string.customer_report_status);
    public static final StringResource customerReportCustomer = new StringResource(R.string.customer_report_customer);

    // technical support
    public static final StringResource technicalSupport = new StringResource(R.string.technical_support);
    /**
     * Problem and wish are the two kinds of message a user can choose. The send action and its
     * result texts follow as separate keys.
     */
    public static final StringResource technicalSupportReportAProblem = new StringResource(R.string.technical_support_report_a_problem);
    public static final StringResource technicalSupportWish = new StringResource(R.string.technical_support_wish);
    public static final StringResource technicalSupportSend = new StringResource(R.string.technical_support_send);
    public static final StringResource technicalSupportHowCanWeHelpYou = new StringResource(R.string.technical_support_how_can_we_help_you);
    /**
     * The sent confirmation and the success-screen description are separate keys.
     */
    public static final StringResource technicalSupportMessageSend = new StringResource(R.string.technical_support_message_send);
    public static final StringResource technicalSupportSuccessScreenDesc = new StringResource(R.string.technical_support_success_screen_desc);

    // count down timer
    public static final StringResource countDownTimerPleaseWait = new StringResource(R.string.count_down_timer_please_wait);
    /**
     * The waiting texts have three parts: the plea, the reason and the option to disable waiting.
     * Each is its own key.
     */
    public static final StringResource countDownTimerEverySecondsCounts = new StringResource(R.string.count_down_timer_every_seconds_counts);
    public static final StringResource countDownTimerDisableWaiting = new StringResource(R.string.count_down_timer_disable_waiting);

    // YouTube Links
    public static final StringResource youtubeLinkProducts = new StringResource(R.string.youtube_link_products);
    public static final StringResource youtubeLinkOrders = new StringResource(R.string.youtube_link_orders);
    public static final StringResource youtubeLinkScanner = new StringResource(R.string.youtube_link_scanner);

    // Account conflict
    public static final StringResource accountConflictTitle = new StringResource(R.string.account_conflict_title);
    /**
     * The title, message and logout action for an account conflict. accountConflictLogout is
     * distinct from the general logout key.
     */
    public static final StringResource accountConflictMessage = new StringResource(R.string.account_conflict_message);
    public static final StringResource accountConflictLogout = new StringResource(R.string.account_conflict_logout);
    // Customer form
    public static final StringResource backPressedMessage = new StringResource(R.string.back_pressed_message);
    /**
     * The key carries the customer_form prefix that the field name drops. It is a different key
     * from customerFormPersonalDiscount, which labels the field.
     */
    public static final StringResource invalidPersonalDiscount = new StringResource(R.string.customer_form_invalid_personal_discount);
}
