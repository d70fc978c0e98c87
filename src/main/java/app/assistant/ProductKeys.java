/*
 * Constant keys that name entries in the voice assistant's product configuration: caller
 * parameter, cruise type, the old-man product id, acckey and rec entries, passenger rec, float
 * view text and type, and the start and end rec pages. There is also a passenger product
 * identifier, a fallback reply and a set of step codes.
 */
package app.assistant;

/**
 * 语音助手产品配置key
 */
public class ProductKeys {
    public static final String CALLER_PARAM_KEY = "param_caller";
    public static final String CRUISE_TYPE = "cruise";
    public static final String OLD_MAN_PRODUCT_ID_KEY = "psnger_old_man_product_id";
    public static final String OLD_MAN_PRODUCT_ACCKEY_KEY = "psnger_old_man_product_acckey";
    public static final String OLD_MAN_REC_KEY = "psnger_old_man_rec";
    public static final String PASSENGER_REC_KEY = "psnger_rec";
    public static final String FLOAT_VIEW_TEXT_KEY = "float_view_text";
    public static final String FLOAT_VIEW_TYPE_KEY = "float_view_type";
    public static final String START_REC_PAGE_KEY = "start_rec_page";
    public static final String END_REC_PAGE_KEY = "end_rec_page";

    /**
     * Product identifier string for the passenger product.
     */
    public static final String PASSENGER_PRODUCT = "ONLINE_CAR_HAILING_PASSENGER";

    /**
     * Reply telling the user that the assistant is better at looking up places.
     */
    public static final String FALLBACK_TIP = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    /**
     * Step codes numbered one to five in sequence.
     */
    public static class StepCodes {
        public static final int STEP_ONE = 1;
        public static final int STEP_TWO = 2;
        public static final int STEP_THREE = 3;
        public static final int STEP_FOUR = 4;
        public static final int STEP_FIVE = 5;
    }
}
