/*
 * Android activity that reuses Capacitor's BridgeActivity unchanged, adding no overrides or state.
 */
package sa.calsavo.driver;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
