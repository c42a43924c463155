/*
 * Single callback that delivers a Boolean result, which may be null.
 */
package ui.listener;

public interface ResultCallback {
    void onResult(Boolean result);
}
