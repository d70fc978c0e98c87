package dalletro

/**
 * Log tag shared by code in the dalletro package.
 */
const val TAG = "DalleTroLayout"
