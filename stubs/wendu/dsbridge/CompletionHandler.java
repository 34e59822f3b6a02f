package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (DSBridge is not served): how a bridge method answers the page.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
