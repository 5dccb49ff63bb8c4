package unnamed;

// Declare the StateListener interface
public interface StateListener {
     /**
      * Reports both the Bluetooth and location states together on each change.
      */
     void onStateChanged(boolean bluetoothState, boolean locationState);
}
