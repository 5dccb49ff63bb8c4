// Stand-in for the HeyTap (OPPO) push SDK's CompatibleDataMessageCallbackService (push service; not served here).
// The real one receives data messages from the vendor's push channel; nothing arrives here, so,
// like the DataMessageCallbackService stand-in it builds on, it offers no binding and stops as
// soon as it is started.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
