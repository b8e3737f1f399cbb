package Util;

/**
 * The same general helpers as utGen (number and date formats, key filters, SQL runs), under the
 * name that the DAOs and some screens use.
 */
public class utLib extends utGen {
}
