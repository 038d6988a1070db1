/*
 * Callback through which a caller is told that the stored history changed.
 */
package app.history;

public interface ResultListener {
    void onHistoryChanged();
}
