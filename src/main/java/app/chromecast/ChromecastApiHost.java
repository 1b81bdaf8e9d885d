/*
 * Gives implementers the shared ChromecastApi singleton as the constant api.
 */
package app.chromecast;

public interface ChromecastApiHost {
    ChromecastApi api = ChromecastApi.instance;
}
