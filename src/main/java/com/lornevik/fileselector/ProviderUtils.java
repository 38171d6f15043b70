/*
 * Lets selector code set the shared FileProvider authority by passing it straight to the parent's
 * initAuthority.
 */
package com.lornevik.fileselector;

/**
 * The file selector's view of the app's FileProvider authority. It is the same setting as
 * com.lornevik.utils.ProviderUtils, which it extends; setAuthority is the selector's name for it.
 */
public class ProviderUtils extends com.lornevik.utils.ProviderUtils {

    public static void setAuthority(String authority) {
        initAuthority(authority);
    }
}
