package callbacks;

/**
 * Hands a result back as JSON text: to the web page that called a bridge handler, or to the
 * native caller that asked for it.
 */
public interface JsonResultCallback {

    void onResult(String json);
}
