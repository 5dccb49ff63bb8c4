/*
 * Callback pair that is signalled when an action begins and when it ends.
 */
package unnamed;

public interface ActionCallback
{

    void onStart();

    void onStop();
}
