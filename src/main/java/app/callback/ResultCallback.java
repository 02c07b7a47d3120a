package app.callback;

/**
 * Progress of a file download, reported on the main thread: onStart when it begins, onCode with
 * the percentage done (0 to 100) while it runs, onError with the path of the saved file once it
 * is complete, and onFinish when it has failed. The users read onError's argument as the saved
 * file and onFinish as the failure, so the calls keep those roles.
 */
public interface ResultCallback {

    void onStart();

    void onCode(int progress);

    void onError(String path);

    void onFinish();
}
